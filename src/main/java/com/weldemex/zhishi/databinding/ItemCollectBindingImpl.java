/*
 * Completes the item_collect binding. It maps the eleven id-carrying children of a SwipeMenuLayout
 * root into the base fields and tracks changes to itemData with a bit mask. Setting itemData,
 * directly or through setVariable, sets bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the mask under the instance lock.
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
 * Binds item_collect; no view is written from itemData, which is only kept.
 */
public class ItemCollectBindingImpl extends ItemCollectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the array filled by mapBindings. Slot 0 is the root, so the
    // eleven children fill slots 1 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_content, 1);
    sViewsWithIds.put(R.id.iv, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_vip_tag, 4);
    sViewsWithIds.put(R.id.tv_vip_new_tag, 5);
    sViewsWithIds.put(R.id.tv_join_num, 6);
    sViewsWithIds.put(R.id.tv_free, 7);
    sViewsWithIds.put(R.id.tv_buy, 8);
    sViewsWithIds.put(R.id.tv_price, 9);
    sViewsWithIds.put(R.id.tv_line_price, 10);
    sViewsWithIds.put(R.id.tv_cancel, 11);
  }

  @NonNull
  private final com.weldemex.module_core.view.SwipeMenuLayout mboundView0;

  public ItemCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: the root plus the eleven mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not index order. For example,
    // tvBuy receives bindings[8] because R.id.tv_buy was put at 8.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (com.weldemex.module_core.view.SwipeMenuLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x2, so a first binding pass is pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops any pending 0x1 bit, but 0x2 alone still counts as
      // pending.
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
    // Only variable id 1, itemData, is recognised. Other ids return false so callers can tell the
    // value was not applied.
    if (1 == variableId) {
      setItemData((com.weldemex.module_core.bean.CourseData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.weldemex.module_core.bean.CourseData itemData) {
    this.mItemData = itemData;
    synchronized(this) {
      // Bit 0x1 records that itemData changed. OR-ing keeps any flags already pending.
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
      // Flags are read and cleared under the same lock the setters use. A change made after this
      // point sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weldemex.module_core.bean.CourseData itemData = mItemData;
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
