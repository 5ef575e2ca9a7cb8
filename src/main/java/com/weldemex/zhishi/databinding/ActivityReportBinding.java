/*
 * Binds activity_report's title bar include and the tvInput view into final fields through a
 * single bind path that every inflate overload ends in. bind checks layout_title before tv_input
 * and throws a NullPointerException naming whichever one is missing first.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

/**
 * Binding for activity_report: the live report screen.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvInput;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards keeps the returned root as the layout's
    // own top view; parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layout_title = ViewBindings.findChildViewById(rootView, id);
      if (layout_title == null) {
        break missingId;
      }
      // The include's root is wrapped in its own LayoutTitleBarBinding, so its children are
      // reached through layoutTitle and not through this class.
      LayoutTitleBarBinding layoutTitle = LayoutTitleBarBinding.bind(layout_title);

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root of the bound tree is a LinearLayout.
      return new ActivityReportBinding((LinearLayout) rootView, layoutTitle, tvInput);
    }
    // Reached only by a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
