/*
 * Gives typed access to the course order dialog layout: fifteen final view references plus a
 * bindable CourseOrderDialogViewModel slot. Every inflate and bind factory resolves to
 * R.layout.dialog_course_order through the ViewDataBinding helpers and casts the result to this
 * abstract type, so callers read views straight from its fields. The view model can be written
 * only through the abstract setViewModel, which a subclass supplies, and is read back through
 * getViewModel.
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

import com.weldemex.zhishi.R;
import com.weldemex.zhishi.ui.course.viewmodel.CourseOrderDialogViewModel;

public abstract class DialogCourseOrderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivCheckVx;

    @NonNull
    public final android.widget.ImageView ivCheckZfb;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivImage;

    /**
     * Typed as TextView, not ImageView, so callers must use TextView methods on it.
     */
    @NonNull
    public final TextView ivPay;

    @NonNull
    public final android.widget.ImageView ivTjyh;

    @NonNull
    public final android.widget.LinearLayout llChoiceCoupon;

    @NonNull
    public final android.widget.LinearLayout llWx;

    @NonNull
    public final android.widget.LinearLayout llZfb;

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
     * Holds whatever setViewModel last stored; it stays null until a view model is set.
     */
    @Bindable
    protected CourseOrderDialogViewModel mViewModel;

    /**
     * Receives views that the subclass has already located and stores each one in its final field.
     * _localFieldCount is passed through to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected DialogCourseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView ivCheckVx, ImageView ivCheckZfb, ImageView ivClose, ImageView ivImage,
                                       TextView ivPay, ImageView ivTjyh, LinearLayout llChoiceCoupon, LinearLayout llWx,
                                       LinearLayout llZfb, TextView tvCouponPrice, TextView tvNoCoupon,
                                       TextView tvPayPrice, TextView tvPriceNow, TextView tvPriceOld, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckVx = ivCheckVx;
        this.ivCheckZfb = ivCheckZfb;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.ivPay = ivPay;
        this.ivTjyh = ivTjyh;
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

    public abstract void setViewModel(@Nullable CourseOrderDialogViewModel viewModel);

    @Nullable
    public CourseOrderDialogViewModel getViewModel() {
        // Returns null before any setViewModel call, or after setViewModel is called with null.
        return mViewModel;
    }

    @NonNull
    public static DialogCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if
        // none was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCourseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false leaves the root detached and without parent
        // layout params, so the caller must add it somewhere, for example as a dialog's content.
        return (DialogCourseOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_course_order, null, false, component);
    }

    @NonNull
    public static DialogCourseOrderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup group,
                                                   boolean attachToGroup) {
        return inflate(inflater, group, attachToGroup, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCourseOrderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup group,
                                                   boolean attachToGroup, @Nullable Object component) {
        // Passing group lets the inflater build layout params from it, and attachToGroup true also
        // adds the root to group.
        return (DialogCourseOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_course_order, group, attachToGroup, component);
    }

    @NonNull
    public static DialogCourseOrderBinding bind(@NonNull View foundView) {
        // For a view already inflated from dialog_course_order; it binds with the default
        // component.
        return bind(foundView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCourseOrderBinding bind(@NonNull View foundView, @Nullable Object component) {
        // The cast fails with ClassCastException if the library returns a binding of another type
        // for this layout.
        return (DialogCourseOrderBinding)bind(component, foundView, R.layout.dialog_course_order);
    }
}
