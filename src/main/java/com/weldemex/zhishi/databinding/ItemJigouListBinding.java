/*
 * Keeps references to the image, the course-count texts, the title and the llXueshi container of
 * the item_jigou_list layout. inflate creates the layout and passes the root to bind. bind
 * resolves each child in field order and throws a NullPointerException that names the first ID it
 * cannot find.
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

public final class ItemJigouListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * llXueshi is a LinearLayout container rather than a text view, so callers that change its
   * contents or visibility affect every child inside it.
   */
  @NonNull
  public final LinearLayout llXueshi;

  @NonNull
  public final TextView tvCourseAll;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvTitle;

  private ItemJigouListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llXueshi, @NonNull TextView tvCourseAll, @NonNull TextView tvCourseNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llXueshi = llXueshi;
    this.tvCourseAll = tvCourseAll;
    this.tvCourseNum = tvCourseNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJigouListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJigouListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by addView only when requested, so parent must not
    // be null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_jigou_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJigouListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. If iv_image is absent, llXueshi and
    // the texts are never checked, and the message names iv_image.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llXueshi;
      LinearLayout llXueshi = ViewBindings.findChildViewById(rootView, id);
      if (llXueshi == null) {
        break missingId;
      }

      id = R.id.tv_course_all;
      TextView tvCourseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAll == null) {
        break missingId;
      }

      id = R.id.tv_course_num;
      TextView tvCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemJigouListBinding((ConstraintLayout) rootView, ivImage, llXueshi, tvCourseAll,
          tvCourseNum, tvTitle);
    }
    // The message carries the resource name, not the raw integer, so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
