/*
 * Gives typed access to the dialog_live_goods_list layout: a LinearLayout root with a close
 * ImageView, three RecyclerViews for coupons, goods and vip, and titles for the coupon and goods
 * sections. inflate hands the new root to bind, which resolves the six ids in order and throws
 * NullPointerException at the first one it cannot find. The lists are handed over exactly as
 * found, with no adapter set here, so filling them is up to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

public final class DialogLiveGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The three lists are independent RecyclerViews; each needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewCoupon;

  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final RecyclerView recyclerViewVip;

  /**
   * Only the coupon and goods lists have a title field; recyclerViewVip has none in this binding.
   */
  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvGoodsTitle;

  private DialogLiveGoodsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerViewCoupon, @NonNull RecyclerView recyclerViewGoods,
      @NonNull RecyclerView recyclerViewVip, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerViewCoupon = recyclerViewCoupon;
    this.recyclerViewGoods = recyclerViewGoods;
    this.recyclerViewVip = recyclerViewVip;
    this.tvCouponTitle = tvCouponTitle;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not parent, is what bind receives. Passing
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_live_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.ivClose is the same id constant the course order dialog uses. The search stays inside
      // this rootView, so the other layout's view is never matched.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Ids mix styles: recyclerView_coupon maps to the field recyclerViewCoupon, while
      // tvCouponTitle keeps its camelCase spelling.
      id = R.id.recyclerView_coupon;
      RecyclerView recyclerViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoupon == null) {
        break missingId;
      }

      id = R.id.recyclerView_goods;
      RecyclerView recyclerViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoods == null) {
        break missingId;
      }

      id = R.id.recyclerView_vip;
      RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogLiveGoodsListBinding((LinearLayout) rootView, ivClose, recyclerViewCoupon,
          recyclerViewGoods, recyclerViewVip, tvCouponTitle, tvGoodsTitle);
    }
    // For example, if recyclerView_vip is absent, the message names that id, and tvCouponTitle and
    // tvGoodsTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
