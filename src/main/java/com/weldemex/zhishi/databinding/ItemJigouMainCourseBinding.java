/*
 * Holds the image, status container, status icon, hot label, time, title and tv_xueshi views of
 * the item_jigou_main_course layout. Both inflate overloads end in bind. bind resolves every child
 * by ID in a fixed order before building the holder, and it throws on the first absent view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

public final class ItemJigouMainCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * tvCourseStatus is typed ImageView despite its prefix, so callers must set a drawable on it
   * rather than text.
   */
  @NonNull
  public final ImageView tvCourseStatus;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXueshi;

  private ItemJigouMainCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llStatus, @NonNull ImageView tvCourseStatus, @NonNull TextView tvHot,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvXueshi) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llStatus = llStatus;
    this.tvCourseStatus = tvCourseStatus;
    this.tvHot = tvHot;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvXueshi = tvXueshi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJigouMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJigouMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching, and addView attaches the view afterwards. A null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_jigou_main_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJigouMainCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that the error path after the block reports the exact ID
    // that was not found.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // The generic result is assigned to an ImageView. If the layout declares a different view
      // type for this ID, this line throws ClassCastException instead of the missing-view error.
      id = R.id.tv_course_status;
      ImageView tvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xueshi;
      TextView tvXueshi = ViewBindings.findChildViewById(rootView, id);
      if (tvXueshi == null) {
        break missingId;
      }

      // The casted root and every found child go to the private constructor. No partially filled
      // binding can be returned.
      return new ItemJigouMainCourseBinding((ConstraintLayout) rootView, ivImage, llStatus,
          tvCourseStatus, tvHot, tvTime, tvTitle, tvXueshi);
    }
    // This is reached only by a break, so id names the child that caused it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
