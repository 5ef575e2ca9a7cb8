/*
 * Holds the views of fragment_jigou_course_detail: a NestedScrollView root with a WebView and
 * three TextViews. Construction always goes through bind, whether the caller uses inflate or
 * supplies a root. bind looks up the children in a fixed order and calls the private constructor
 * only once all four are found.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldemex.zhishi.R;

/**
 * Binding for fragment_jigou_course_detail: the organisation course detail tab.
 */
public final class FragmentJigouCourseDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentJigouCourseDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView mWebView,
      @NonNull TextView tvCategory,
      @NonNull TextView tvCourseTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.tvCategory = tvCategory;
    this.tvCourseTime = tvCourseTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJigouCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJigouCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_jigou_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJigouCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If mWebView and tv_category are found but tv_course_time
    // is null, the break leaves id at R.id.tv_course_time, and the message names it.
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means bind only succeeds on a NestedScrollView root.
      return new FragmentJigouCourseDetailBinding((NestedScrollView) rootView, mWebView, tvCategory, tvCourseTime, tvTitle);
    }
    // getResourceName returns the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
