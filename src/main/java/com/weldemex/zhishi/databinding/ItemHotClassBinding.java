/*
 * Keeps typed references to the picture, price block, rank, study count, title and VIP views of
 * the item_hot_class layout. inflate creates the layout and hands its root to bind. bind looks up
 * each child in a fixed order and throws on the first one missing. rlItem is the one field that is
 * not looked up, because it is the root view itself.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

public final class ItemHotClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout priceRoot;

  /**
   * rlItem is the same RelativeLayout object as rootView and getRoot(), not a separate child.
   * Changing its padding or click handling changes the whole item.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipDes;

  @NonNull
  public final TextView vipTag;

  private ItemHotClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout priceRoot, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvPrice, @NonNull TextView tvRank,
      @NonNull TextView tvStudyNum, @NonNull TextView tvTitle, @NonNull TextView tvVipDes,
      @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.priceRoot = priceRoot;
    this.rlItem = rlItem;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvRank = tvRank;
    this.tvStudyNum = tvStudyNum;
    this.tvTitle = tvTitle;
    this.tvVipDes = tvVipDes;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and attaching is done by addView. A
    // null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.item_hot_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotClassBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so any break reaches the error path with
    // the ID of the view that was not found.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.price_root;
      LinearLayout priceRoot = ViewBindings.findChildViewById(rootView, id);
      if (priceRoot == null) {
        break missingId;
      }

      // No null check is needed because this is only the root cast again. A root that is not a
      // RelativeLayout throws ClassCastException here, before the price and text lookups run.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_des;
      TextView tvVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDes == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      TextView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlItem, so both fields point to one
      // object.
      return new ItemHotClassBinding((RelativeLayout) rootView, ivPic, priceRoot, rlItem,
          tvDiscountPrice, tvPrice, tvRank, tvStudyNum, tvTitle, tvVipDes, vipTag);
    }
    // getResourceName turns the numeric ID into its resource name for the message. This point is
    // reached only through a break, so id is always assigned by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
