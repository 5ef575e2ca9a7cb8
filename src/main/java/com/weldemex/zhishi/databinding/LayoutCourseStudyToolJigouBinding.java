/*
 * Binds layout_course_study_tool_jigou to typed fields for a FrameLayout and two TextViews, with
 * the LinearLayout root also serving as llBottom. The inflate overloads inflate without attaching,
 * add the result to the parent when asked, then hand it to bind. bind looks up each child by id
 * and throws, naming the first one that is missing.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

public final class LayoutCourseStudyToolJigouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomAddLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoined;

  private LayoutCourseStudyToolJigouBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomAddLayout, @NonNull LinearLayout llBottom, @NonNull TextView tvJoin,
      @NonNull TextView tvJoined) {
    this.rootView = rootView;
    this.bottomAddLayout = bottomAddLayout;
    this.llBottom = llBottom;
    this.tvJoin = tvJoin;
    this.tvJoined = tvJoined;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseStudyToolJigouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseStudyToolJigouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while the layout's own root is
    // returned for bind; attaching happens afterwards. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_course_study_tool_jigou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseStudyToolJigouBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_add_layout;
      FrameLayout bottomAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is llBottom, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_joined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the new binding is
      // non-null.
      return new LayoutCourseStudyToolJigouBinding((LinearLayout) rootView, bottomAddLayout,
          llBottom, tvJoin, tvJoined);
    }
    // Example: if tv_joined is absent, id still equals R.id.tv_joined, so the message ends with
    // that resource's name in package:id/tv_joined form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
