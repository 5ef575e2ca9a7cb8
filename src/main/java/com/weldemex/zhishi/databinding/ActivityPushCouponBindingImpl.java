/*
 * Connects activity_push_coupon's views to ActivityPushCouponBinding's fields and tracks pending
 * rebinds with a dirty-flag bitmask guarded by the object's lock. mapBindings fills a 14-slot
 * array, the root plus thirteen views with ids, which the constructor hands to the base class by
 * slot. Setting the view model, or invalidating, sets a bit and requests a rebind. executeBindings
 * later takes the bits and clears them.
 */
package com.weldemex.zhishi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldemex.zhishi.R;

/**
 * Binds activity_push_coupon; no view is written from viewModel, which is only kept.
 */
public class ActivityPushCouponBindingImpl extends ActivityPushCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so R.id.view_title
    // lands in bindings[1] and iv_image in bindings[8], matching the indexes read in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_title, 1);
    sViewsWithIds.put(R.id.tv_money, 2);
    sViewsWithIds.put(R.id.tv_type, 3);
    sViewsWithIds.put(R.id.tv_coupon_title, 4);
    sViewsWithIds.put(R.id.tv_time, 5);
    sViewsWithIds.put(R.id.tv_target_type, 6);
    sViewsWithIds.put(R.id.ll_details, 7);
    sViewsWithIds.put(R.id.iv_image, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.tv_price, 10);
    sViewsWithIds.put(R.id.tv_origin_price, 11);
    sViewsWithIds.put(R.id.tv_coupon_price, 12);
    sViewsWithIds.put(R.id.tv_use, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPushCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityPushCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false; the title bar include is bound only when slot 1 was found.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , bindings[1] != null ? com.weldemex.module_core.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[1]) : null
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind; assigning instead of OR-ing replaces the all-ones value the
      // field starts with.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 2 is handled and forwarded to setViewModel; any other id returns false, so the
    // caller knows the variable does not belong to this layout.
    if (2 == variableId) {
      setViewModel((com.weldemex.zhishi.ui.mine.coupon.viewmodel.PushCouponViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.weldemex.zhishi.ui.mine.coupon.viewmodel.PushCouponViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 records a view-model change; the property change is announced and a rebind is
      // requested only after the lock is released.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means that a setViewModel arriving during this
    // pass sets its bit again and is handled by the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weldemex.zhishi.ui.mine.coupon.viewmodel.PushCouponViewModel viewModel = mViewModel;
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
