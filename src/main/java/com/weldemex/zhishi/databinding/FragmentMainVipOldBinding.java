/*
 * Gives typed access to the fragment_main_vip_old layout. It exposes seventeen views as public
 * final fields and one bindable MainVipViewModel, while FragmentMainVipOldBindingImpl supplies
 * setViewModel and does the rebinding. Every static entry point ends in the ViewDataBinding
 * library code with this layout's resource id. The inflate overloads build a new view tree, and
 * bind wraps a tree that is already inflated. Callers that leave out a binding component get
 * DataBindingUtil's default one.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.zhishi.R;
import com.weldemex.zhishi.ui.main.viewmodel.MainVipViewModel;

public abstract class FragmentMainVipOldBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPrice;

  @NonNull
  public final ImageView ivTjyh;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final LinearLayout llChoiceCoupon;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppAbout;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvNoCoupon;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCouponPrice;

  @NonNull
  public final TextView tvVipTimeout;

  /**
   * Only the subclass's setViewModel writes this field, and it also flags a rebind. getViewModel
   * just reads it, so it returns null until a model has been set.
   */
  @Bindable
  protected MainVipViewModel mViewModel;

  /**
   * Stores views that the subclass has already found. _localFieldCount is how many observable
   * slots the subclass may register, and FragmentMainVipOldBindingImpl passes 1.
   */
  protected FragmentMainVipOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPrice, ImageView ivTjyh, ImageView ivVip, ImageView ivVipStatus,
      LinearLayout llChoiceCoupon, LinearLayout llCouponPrice, RecyclerView recyclerView,
      TextView tvAppAbout, TextView tvBuyVip, TextView tvContent, TextView tvCouponPrice,
      TextView tvNoCoupon, TextView tvOldPrice, TextView tvPrice, TextView tvTitle,
      TextView tvUseCouponPrice, TextView tvVipTimeout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPrice = flPrice;
    this.ivTjyh = ivTjyh;
    this.ivVip = ivVip;
    this.ivVipStatus = ivVipStatus;
    this.llChoiceCoupon = llChoiceCoupon;
    this.llCouponPrice = llCouponPrice;
    this.recyclerView = recyclerView;
    this.tvAppAbout = tvAppAbout;
    this.tvBuyVip = tvBuyVip;
    this.tvContent = tvContent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvNoCoupon = tvNoCoupon;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUseCouponPrice = tvUseCouponPrice;
    this.tvVipTimeout = tvVipTimeout;
  }

  /**
   * FragmentMainVipOldBindingImpl implements this. Null is accepted, and the next rebind then
   * writes null name and description texts.
   */
  public abstract void setViewModel(@Nullable MainVipViewModel viewModel);

  @Nullable
  public MainVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainVipOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, so both inflate paths that take a root reach
    // inflateInternal the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainVipOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Either way the returned binding
    // wraps the layout's own root view.
    return ViewDataBinding.<FragmentMainVipOldBinding>inflateInternal(inflater, R.layout.fragment_main_vip_old, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainVipOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so no parent container resolves the root's layout params
    // until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainVipOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainVipOldBinding>inflateInternal(inflater, R.layout.fragment_main_vip_old, null, false, component);
  }

  public static FragmentMainVipOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainVipOldBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding registered for this layout id. The cast assumes view
    // was inflated from fragment_main_vip_old.
    return (FragmentMainVipOldBinding)bind(component, view, R.layout.fragment_main_vip_old);
  }
}
