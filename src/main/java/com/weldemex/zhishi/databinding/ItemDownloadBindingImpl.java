/*
 * Fills the item_download row from a DownloadCourseBean. setItemData records the item and raises a
 * dirty bit; executeBindings later writes the title into tvTitle and the cache count, followed by
 * a fixed suffix, into tvNum. ivImage and tvSize are only located by id and are never written
 * here. A lock-guarded flag word links the setters to the binding pass. The constructor ends with
 * invalidateAll, so the first pass always runs.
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
 * Binds item_download; tvTitle shows title, tvNum shows cacheNum.
 */
public class ItemDownloadBindingImpl extends ItemDownloadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no expression are found by id: ivImage goes to slot 3 and tvSize
    // to slot 4. The tagged tvTitle and tvNum take slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image, 3);
    sViewsWithIds.put(R.id.tv_size, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the two bound texts and the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    // Only the views that carry expressions are reset here; the id-only views are left as they
    // are.
    this.tvNum.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the full-rebind bit 0x2, which replaces the all-ones start value.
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
    // Only id 1 is accepted; any other id reports false. A value that is not a DownloadCourseBean
    // fails at the cast.
    if (1 == variableId) {
      setItemData((com.weldemex.module_core.bean.DownloadCourseBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.weldemex.module_core.bean.DownloadCourseBean itemData) {
    this.mItemData = itemData;
    synchronized(this) {
      // OR keeps any pending full-rebind bit, so both causes are honoured in one pass.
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
      // The flags are copied and cleared together under the lock, so a setItemData that arrives
      // during this pass schedules a fresh pass.
      mDirtyFlags = 0;
    }
    com.weldemex.module_core.bean.DownloadCourseBean itemData = mItemData;
    java.lang.String value0 = null;
    java.lang.String value1 = null;
    if ((dirtyFlags & 0x3L) != 0 && itemData != null) {
      value0 = itemData.getTitle();
      // Concatenation turns the count into text. For example, a cacheNum of 3 shows as 3 followed
      // by the fixed suffix. With a null item the value stays null instead.
      value1 = itemData.getCacheNum() + "个视频";
    }
    // Either bit triggers this, so both the first pass (0x2) and a later setItemData (0x1) refresh
    // both texts.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, value0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, value1);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
