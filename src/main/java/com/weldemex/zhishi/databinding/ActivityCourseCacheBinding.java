/*
 * Gives typed access to the course cache screen's list, its cache and check-all texts, and an
 * included title bar under a LinearLayout root. Both inflate overloads end in bind. bind resolves
 * each required child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

public final class ActivityCourseCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final LayoutTitleBarBinding viewTitle;

  private ActivityCourseCacheBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCache, @NonNull TextView tvCheckAll,
      @NonNull LayoutTitleBarBinding viewTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCache = tvCache;
    this.tvCheckAll = tvCheckAll;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView runs only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCacheBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Children are checked in a fixed order, recyclerView first, so only the first absent id is
    // ever reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The included title bar is wrapped through LayoutTitleBarBinding.bind, so its inner views
      // are reached through that binding.
      LayoutTitleBarBinding binding_viewTitle = LayoutTitleBarBinding.bind(viewTitle);

      // This is reached only after all four lookups succeed. The cast requires a LinearLayout
      // root, or ClassCastException is thrown.
      return new ActivityCourseCacheBinding((LinearLayout) rootView, recyclerView, tvCache,
          tvCheckAll, binding_viewTitle);
    }
    // For example, a layout without view_title passes the first three checks and reports a name
    // ending in :id/view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
