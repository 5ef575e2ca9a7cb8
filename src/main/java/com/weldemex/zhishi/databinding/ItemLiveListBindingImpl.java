/*
 * Fills the live row. The constructor maps the ten views once and hands them to the superclass as
 * typed fields, and each rebind copies the item's title into tvTitle. setItemData stores the item,
 * raises dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears both bits under the lock and writes the text when either is set. The other views are
 * only exposed for the adapter to fill.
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
 * Binds item_live_list; tvTitle shows title.
 */
public class ItemLiveListBindingImpl extends ItemLiveListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root (slot 0) and tvTitle (slot 1) carry binding expressions, so they are found through
    // their layout tags rather than this table. The other eight views are found by id in slots 2
    // to 9, which is why the array size is 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivImage, 2);
    sViewsWithIds.put(R.id.llStatus, 3);
    sViewsWithIds.put(R.id.ivLiveing, 4);
    sViewsWithIds.put(R.id.tvLive, 5);
    sViewsWithIds.put(R.id.ivVip, 6);
    sViewsWithIds.put(R.id.tvTime, 7);
    sViewsWithIds.put(R.id.ivHot, 8);
    sViewsWithIds.put(R.id.tvHot, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemLiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemLiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags used to find the bound views are cleared once the views are mapped, which leaves
    // setTag free for adapter code.
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Forces a first executeBindings, so tvTitle is written even before any item is given. With no
    // item the text is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (1 == variableId) {
      setItemData((com.weldemex.module_core.bean.MainHomeAdLive) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.weldemex.module_core.bean.MainHomeAdLive itemData) {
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
      mDirtyFlags = 0;
    }
    com.weldemex.module_core.bean.MainHomeAdLive itemData = mItemData;
    java.lang.String value0 = null;
    // The mask 0x3 covers both the item bit and the full-refresh bit. Right after construction the
    // flags are 0x2 and itemData is null, so value0 stays null and tvTitle is cleared. After
    // setItemData the flags contain 0x1 and the title from getTitle is copied.
    if ((dirtyFlags & 0x3L) != 0 && itemData != null) {
      value0 = itemData.getTitle();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText compares the new text with the current text and skips the
      // update when they are equal. Rebinding the same title therefore does not trigger a
      // relayout.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, value0);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
