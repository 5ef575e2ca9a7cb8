/*
 * Gives typed access to the views of the item_buy_course layout: one ImageView and four TextViews
 * under a ConstraintLayout root. Both inflate overloads create the tree and delegate to bind,
 * which resolves the five ids in order and builds the binding only when all are found.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

public final class ItemBuyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvNewVipTag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimePrice;

  @NonNull
  public final TextView tvTitle;

  private ItemBuyCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvNewVipTag, @NonNull TextView tvStatus, @NonNull TextView tvTimePrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvNewVipTag = tvNewVipTag;
    this.tvStatus = tvStatus;
    this.tvTimePrice = tvTimePrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater builds the root's layout params from it but does not attach it.
    // attachToParent true then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyCourseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The ids mix naming styles, iv_image beside tvNewVipTag; each field name is the camel-case
      // form of its id.
      id = R.id.tvNewVipTag;
      TextView tvNewVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVipTag == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView tvTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePrice == null) {
        break missingId;
      }

      // R.id.tv_title is one constant shared with other item layouts, but the lookup only searches
      // under this rootView, so views in other rows cannot match.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBuyCourseBinding((ConstraintLayout) rootView, ivImage, tvNewVipTag, tvStatus,
          tvTimePrice, tvTitle);
    }
    // getResourceName returns package:type/entry text, so a missing price view gives a message
    // ending in id/tv_time_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
