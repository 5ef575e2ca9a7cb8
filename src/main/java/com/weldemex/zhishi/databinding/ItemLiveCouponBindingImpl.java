/*
 * Connects the coupon row's inflated views to the fields of its base binding and tracks changes to
 * its CouponTemplatesBean item. The constructor walks the view tree once using the static id
 * table, passes the views to the superclass, and marks the binding dirty so a first bind pass is
 * scheduled. setVariable and setItemData raise a dirty bit and request a rebind. executeBindings
 * takes those bits under the object lock and clears them.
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
 * Binds item_live_coupon; no view is written from itemData, which is only kept.
 */
public class ItemLiveCouponBindingImpl extends ItemLiveCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each R.id is mapped to a slot in the bindings array. Slot 0 is the root, so ids start at 1,
    // and the size 6 passed to mapBindings is one more than the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_price, 1);
    sViewsWithIds.put(R.id.tv_money, 2);
    sViewsWithIds.put(R.id.tv_type, 3);
    sViewsWithIds.put(R.id.tv_time_out, 4);
    sViewsWithIds.put(R.id.tv_got, 5);
  }

  public ItemLiveCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemLiveCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts pick slots in the order of the superclass constructor's parameters, which is not
    // slot order. Swapping two casts would compile but hand the wrong view to a field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.clBgd.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full refresh and setItemData adds bit 0x1. Any nonzero value makes
      // hasPendingBindings report true.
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
    // Variable id 1 is the only one this layout accepts. Any other id returns false so the caller
    // knows nothing was set. A value of the wrong type fails with ClassCastException at the cast.
    if (1 == variableId) {
      setItemData((com.weldemex.module_core.bean.CouponTemplatesBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.weldemex.module_core.bean.CouponTemplatesBean itemData) {
    this.mItemData = itemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared in one synchronized block. A setItemData that arrives
      // during the pass sets its bit again and is not lost.
      mDirtyFlags = 0;
    }
    com.weldemex.module_core.bean.CouponTemplatesBean itemData = mItemData;
  }

  /**
   * This field initializer runs before the constructor body, whose invalidateAll call then narrows
   * the flags to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
