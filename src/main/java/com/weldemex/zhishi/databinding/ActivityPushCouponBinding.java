/*
 * Declares the typed view fields and the viewModel variable of the activity_push_coupon data
 * binding, and leaves setViewModel and the binding logic to a subclass. Every static entry point
 * goes through ViewDataBinding. inflate calls inflateInternal with the layout id, and bind calls
 * the inherited bind with it; the result is cast to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent, so callers need no DataBindingComponent of
 * their own.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.ui.mine.coupon.viewmodel.PushCouponViewModel;

/**
 * Data-binding base for activity_push_coupon: a pushed coupon and the course it applies to.
 */
public abstract class ActivityPushCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTargetType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final LayoutTitleBarBinding viewTitle;

  @Bindable
  protected PushCouponViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches. The
   * view arguments are assigned to the fields in the order given, so a subclass must pass them in
   * exactly this order.
   */
  protected ActivityPushCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      LinearLayout llDetails,
      TextView tvCouponPrice,
      TextView tvCouponTitle,
      TextView tvMoney,
      TextView tvOriginPrice,
      TextView tvPrice,
      TextView tvTargetType,
      TextView tvTime,
      TextView tvTitle,
      TextView tvType,
      TextView tvUse,
      LayoutTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llDetails = llDetails;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTitle = tvCouponTitle;
    this.tvMoney = tvMoney;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTargetType = tvTargetType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUse = tvUse;
    this.viewTitle = viewTitle;
  }

  /**
   * getViewModel only reflects what an implementation stores in mViewModel; null is accepted.
   */
  public abstract void setViewModel(@Nullable PushCouponViewModel viewModel);

  @Nullable
  public PushCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPushCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushCouponBinding>inflateInternal(inflater, R.layout.activity_push_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so no parent supplies layout
    // params for the root.
    return ViewDataBinding.<ActivityPushCouponBinding>inflateInternal(inflater, R.layout.activity_push_coupon, null, false, component);
  }

  @NonNull
  public static ActivityPushCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_push_coupon layout; the result of the inherited
    // bind is cast to this abstract type.
    return (ActivityPushCouponBinding)bind(component, view, R.layout.activity_push_coupon);
  }
}
