/*
 * Fills ActivityCourseOrderBinding for the activity_course_order layout. A static table assigns 15
 * view ids to slots 1 to 15, mapBindings walks the inflated tree into a 16-slot array whose slot 0
 * is the root LinearLayout, and the private constructor passes those slots to the base class in
 * the base class's parameter order. A dirty-flag field, read and written under synchronized(this),
 * tracks whether a rebind is pending. executeBindings writes nothing to the views and only clears
 * that flag.
 */
package com.weldemex.zhishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldemex.zhishi.R;

public class ActivityCourseOrderBindingImpl extends ActivityCourseOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvPriceNow, 4);
        sViewsWithIds.put(R.id.tvPriceOld, 5);
        sViewsWithIds.put(R.id.ll_choice_coupon, 6);
        sViewsWithIds.put(R.id.iv_tjyh, 7);
        sViewsWithIds.put(R.id.tv_coupon_price, 8);
        sViewsWithIds.put(R.id.tv_no_coupon, 9);
        sViewsWithIds.put(R.id.ll_wx, 10);
        sViewsWithIds.put(R.id.iv_check_vx, 11);
        sViewsWithIds.put(R.id.ll_zfb, 12);
        sViewsWithIds.put(R.id.iv_check_zfb, 13);
        sViewsWithIds.put(R.id.tv_pay_price, 14);
        sViewsWithIds.put(R.id.iv_pay, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus the 15 slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCourseOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the base constructor's parameter order, not slot order; ivCheckVx,
        // for example, comes from slot 11. The title bar slot is wrapped with
        // LayoutTitleBarBinding.bind only when it is non-null, otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (com.weldemex.module_core.databinding.LayoutTitleBarBinding) ((bindings[1] != null) ? com.weldemex.module_core.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[1]) : null)
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root element, so the view carries no
        // leftover tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the framework can later look it up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id value 2 is accepted and forwarded to setViewModel; any other id
        // leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setViewModel((com.weldemex.zhishi.ui.course.viewmodel.CourseOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weldemex.zhishi.ui.course.viewmodel.CourseOrderViewModel ViewModel) {
        // The model is only stored: no dirty flag is set and no rebind is requested, so the views
        // do not change when a new model arrives.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing changed and
        // never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
