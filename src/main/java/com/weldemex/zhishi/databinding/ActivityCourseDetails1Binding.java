/*
 * Wraps the activity_course_details1 layout, whose root is itself a CoordinatorLayout, and exposes
 * that same object both as getRoot and as parentRlayout. Both inflate overloads build the tree and
 * pass it to bind, which casts the root instead of searching for children.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.zhishi.R;

public final class ActivityCourseDetails1Binding implements ViewBinding {

  @NonNull

  private final CoordinatorLayout rootView;

  @NonNull

  public final CoordinatorLayout parentRlayout;

  private ActivityCourseDetails1Binding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout parentRlayout) {
    this.rootView = rootView;
    this.parentRlayout = parentRlayout;
  }

  @Override
  @NonNull

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static ActivityCourseDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static ActivityCourseDetails1Binding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so root stays
    // the layout's own root and not the parent; attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_course_details1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static ActivityCourseDetails1Binding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView" instead of producing a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
    CoordinatorLayout parentRlayout = (CoordinatorLayout) rootView;

    return new ActivityCourseDetails1Binding((CoordinatorLayout) rootView, parentRlayout);
  }
}
