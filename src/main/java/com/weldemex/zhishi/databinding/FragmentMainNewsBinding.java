/*
 * Binds the news screen: a LinearLayout root holding a search icon, a title, a SlidingTabLayout
 * and a HackyViewPager. inflate builds the tree from R.layout.fragment_main_news and calls bind,
 * which looks up the four children in order and throws at the first missing one, naming its id.
 * getRoot returns the LinearLayout root.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;
import com.weldemex.zhishi.view.HackyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentMainNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Tab strip from the flyco tablayout library; nothing here links it to viewPager, so that
   * pairing is left to the caller.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as HackyViewPager, so the view under R.id.viewPager must be that class or the lookup
   * cast fails.
   */
  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentMainNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_main_news, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any lookup leaves id at the failed id and falls through to the throw.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Checked cast to SlidingTabLayout; a view of another class under this id throws
      // ClassCastException rather than being treated as missing.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout fails here after all
      // four lookups pass.
      return new FragmentMainNewsBinding((LinearLayout) rootView, ivSearch, tabLayout, tvTitle,
          viewPager);
    }
    // Example: if the layout has no tv_title, the search and tab lookups succeed and the message
    // names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
