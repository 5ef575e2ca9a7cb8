/*
 * Gives typed access to the item_class_list layout: one ImageView and six TextViews under a
 * LinearLayout root. Both inflate paths build that tree and hand it to bind. bind looks up the
 * seven ids in a fixed order and returns a binding only if every one is found.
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

public final class ItemClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvNewVipTag;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTag;

  /**
   * Called only from bind, which passes the views in the same order as its lookups.
   */
  private ItemClassListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvNewVipTag, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvStudyNum, @NonNull TextView tvTitle, @NonNull TextView tvVipTag) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvNewVipTag = tvNewVipTag;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvStudyNum = tvStudyNum;
    this.tvTitle = tvTitle;
    this.tvVipTag = tvVipTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by the next lines,
    // which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // tvNewVipTag and tvVipTag are both required, so this layout must define both or bind
      // throws.
      id = R.id.tvNewVipTag;
      TextView tvNewVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVipTag == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      // tv_title is the same R.id constant used by other item layouts, but the search stays under
      // this rootView, so only this row's title can match.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTag;
      TextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ItemClassListBinding((LinearLayout) rootView, ivPic, tvNewVipTag, tvOriginalPrice,
          tvPrice, tvStudyNum, tvTitle, tvVipTag);
    }
    // For a tree missing only tv_study_num the message ends in id/tv_study_num, because
    // getResourceName returns package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
