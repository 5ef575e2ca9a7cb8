/*
 * Declares the data-binding base for the activity_course_order layout. It holds view references
 * for the order screen's title bar, course image and prices, coupon row, the two payment options
 * with their check marks, and the pay button, plus a bindable CourseOrderViewModel slot. The
 * static inflate and bind methods pass the layout id to ViewDataBinding's inflateInternal and
 * bind, which build the concrete subclass for that layout. That subclass,
 * ActivityCourseOrderBindingImpl in this document, fills the fields and implements setViewModel.
 * Overloads without a component use DataBindingUtil's default component.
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
import com.weldemex.zhishi.ui.course.viewmodel.CourseOrderViewModel;

public abstract class ActivityCourseOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckVx;

  @NonNull
  public final ImageView ivCheckZfb;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView ivPay;

  @NonNull
  public final ImageView ivTjyh;

  /**
   * A nested binding for the included title bar. The subclass passes null here if the include's
   * view was not found during mapping.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llChoiceCoupon;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llZfb;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvNoCoupon;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setViewModel; until that is called, getViewModel returns null.
   */
  @Bindable
  protected CourseOrderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects this binding tracks; the subclass in this
   * document passes 0.
   */
  protected ActivityCourseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheckVx, ImageView ivCheckZfb, ImageView ivImage, TextView ivPay,
      ImageView ivTjyh, LayoutTitleBarBinding layoutTitle, LinearLayout llChoiceCoupon,
      LinearLayout llWx, LinearLayout llZfb, TextView tvCouponPrice, TextView tvNoCoupon,
      TextView tvPayPrice, TextView tvPriceNow, TextView tvPriceOld, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckVx = ivCheckVx;
    this.ivCheckZfb = ivCheckZfb;
    this.ivImage = ivImage;
    this.ivPay = ivPay;
    this.ivTjyh = ivTjyh;
    this.layoutTitle = layoutTitle;
    this.llChoiceCoupon = llChoiceCoupon;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.tvCouponPrice = tvCouponPrice;
    this.tvNoCoupon = tvNoCoupon;
    this.tvPayPrice = tvPayPrice;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceOld = tvPriceOld;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which also routes setVariable for the view model's variable id to
   * this method.
   */
  public abstract void setViewModel(@Nullable CourseOrderViewModel viewModel);

  @Nullable
  public CourseOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has set a default component,
    // in which case that component is passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight to the framework here
    // instead of being handled by an explicit addView.
    return ViewDataBinding.<ActivityCourseOrderBinding>inflateInternal(inflater, R.layout.activity_course_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseOrderBinding>inflateInternal(inflater, R.layout.activity_course_order, null, false, component);
  }

  public static ActivityCourseOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's protected bind matches the view against the layout id and returns a general
    // ViewDataBinding, so the cast is needed to return this type.
    return (ActivityCourseOrderBinding)bind(component, view, R.layout.activity_course_order);
  }
}
