/*
 * Binds a news list page whose LinearLayout root contains two included layouts, an empty-state
 * view and a smart recycler. bind finds each included root by id and wraps it in that layout's own
 * binding class, so the fields are nested bindings rather than views. Lookups run in order and the
 * first missing id is reported by name.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutEmptyBinding;
import com.weldemex.module_core.databinding.LayoutSmartRecyclerviewBinding;
import com.weldemex.zhishi.R;

public final class FragmentMainNewsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the empty-state layout; reach its views through this object, not by id on
   * the root.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  /**
   * Nested binding for the included recycler layout, built from the view found under
   * smart_recycler.
   */
  @NonNull
  public final LayoutSmartRecyclerviewBinding smartRecycler;

  private FragmentMainNewsChildBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull LayoutSmartRecyclerviewBinding smartRecycler) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.smartRecycler = smartRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNewsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses fragment_main_news_child; both included layouts must be present in it or bind throws.
    View root = inflater.inflate(R.layout.fragment_main_news_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewsChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_empty;
      // Fetched as plain View, since only its presence is checked here and the typed views inside
      // are resolved by LayoutEmptyBinding.bind.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs before smart_recycler is looked up, so if this call throws, the second lookup never
      // happens.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.smart_recycler;
      View smartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (smartRecycler == null) {
        break missingId;
      }
      // Binds the included recycler layout from its own root view; any failure inside that call
      // propagates out of this bind unchanged.
      LayoutSmartRecyclerviewBinding binding_smartRecycler = LayoutSmartRecyclerviewBinding.bind(smartRecycler);

      // The root is cast to LinearLayout; the included roots are not cast because they go straight
      // to their binding classes.
      return new FragmentMainNewsChildBinding((LinearLayout) rootView, binding_layoutEmpty,
          binding_smartRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
