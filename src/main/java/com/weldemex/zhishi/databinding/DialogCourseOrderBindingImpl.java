/*
 * Implements the course order binding by walking the inflated tree once with mapBindings. That
 * walk fills a 16-slot array: slot 0 is the root LinearLayout, and slots 1 to 15 follow the id
 * table in the static block. The private constructor then passes those slots to the parent's
 * fields. The view model arrives through setVariable or setViewModel, and both only store it. The
 * dirty flags, guarded by synchronized blocks, record whether a rebind is pending, and
 * executeBindings only clears them, so no view is updated from the view model here.
 */
package com.weldemex.zhishi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldemex.zhishi.R;

public class DialogCourseOrderBindingImpl extends DialogCourseOrderBinding  {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The constructor casts by these same
        // slot numbers, so any renumbering here must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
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
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCourseOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size: the root in slot 0 plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogCourseOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked. Arguments follow the parent
        // constructor's order, not slot order; for example, bindings[11] (iv_check_vx) becomes
        // ivCheckVx, and bindings[15] becomes the TextView ivPay.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[7]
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
        // Drops the tag the root carried from inflation, and setRootTag then records this binding
        // on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs any earlier flags; any nonzero value marks a rebind
                // as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        // 2 is the generated id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.weldemex.zhishi.ui.course.viewmodel.CourseOrderDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weldemex.zhishi.ui.course.viewmodel.CourseOrderDialogViewModel ViewModel) {
        // Stores the reference without notifying observers or requesting a rebind. Since
        // executeBindings binds nothing from it, no view reflects the change.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change here never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all flags makes hasPendingBindings return false; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
