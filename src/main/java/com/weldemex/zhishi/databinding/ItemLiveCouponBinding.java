/*
 * Declares the data-binding holder for item_live_coupon, with background, price, money, type,
 * timeout and received views and a bindable coupon template item. Setting the item is left to a
 * subclass. The static inflate and bind overloads all go through ViewDataBinding, using the
 * default binding component unless one is supplied.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldemex.module_core.bean.CouponTemplatesBean;
import com.weldemex.zhishi.R;

public abstract class ItemLiveCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBgd;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvGot;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvType;

  /**
   * The current coupon template is stored here by setItemData implementations and returned by
   * getItemData. It may be null.
   */
  @Bindable
  protected CouponTemplatesBean mItemData;

  /**
   * The binding component, the root and the local field count go to ViewDataBinding before the
   * view references are stored.
   */
  protected ItemLiveCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBgd, LinearLayout llPrice, TextView tvGot, TextView tvMoney,
      TextView tvTimeOut, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBgd = clBgd;
    this.llPrice = llPrice;
    this.tvGot = tvGot;
    this.tvMoney = tvMoney;
    this.tvTimeOut = tvTimeOut;
    this.tvType = tvType;
  }

  /**
   * An implementation decides which views change for a given coupon and schedules a rebind.
   */
  public abstract void setItemData(@Nullable CouponTemplatesBean itemData);

  @Nullable
  public CouponTemplatesBean getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemLiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component-taking overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding. If attachToRoot is true,
    // root must be non-null.
    return ViewDataBinding.<ItemLiveCouponBinding>inflateInternal(inflater, R.layout.item_live_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveCouponBinding>inflateInternal(inflater, R.layout.item_live_coupon, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemLiveCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind result is cast to this type, so the view has to come from
    // item_live_coupon.
    return (ItemLiveCouponBinding)bind(component, view, R.layout.item_live_coupon);
  }
}
