/*
 * Binds a BoardCourse to the item_home_hot card. It writes only the top title into tvTop and the
 * title into tvTitle; the three row layouts, their texts and tvAll are located by id for other
 * code to fill. setItemData and invalidateAll raise bits in a lock-guarded flag word and request a
 * rebind. executeBindings takes the bits, clears them and pushes both texts. The root view is
 * itself the llOut field, so there is no separate root reference.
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
 * Binds item_home_hot; tvTop shows topTitle, tvTitle shows title.
 */
public class ItemHomeHotBindingImpl extends ItemHomeHotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Seven id-only views take slots 3 to 9 in row order, and each row's layout comes before its
    // text. Slots 1 and 2 are the tagged tvTop and tvTitle.
    sViewsWithIds.put(R.id.ll_title1, 3);
    sViewsWithIds.put(R.id.tv_title1, 4);
    sViewsWithIds.put(R.id.ll_title2, 5);
    sViewsWithIds.put(R.id.tv_title2, 6);
    sViewsWithIds.put(R.id.ll_title3, 7);
    sViewsWithIds.put(R.id.tv_title3, 8);
    sViewsWithIds.put(R.id.tv_all, 9);
  }

  public ItemHomeHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, two bound texts and seven id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemHomeHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    // The root and the two bound texts are the only views whose binding markers are cleared.
    this.llOut.setTag(null);
    this.tvTop.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with the full-rebind bit, so the next pass rewrites both texts.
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
    // Only id 1 is recognised, and other ids return false. A value that is not a BoardCourse
    // throws at the cast.
    if (1 == variableId) {
      setItemData((com.weldemex.module_core.bean.BoardCourse) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.weldemex.module_core.bean.BoardCourse itemData) {
    this.mItemData = itemData;
    synchronized(this) {
      // 0x1 records a new board. Combined with a pending 0x2 the word becomes 0x3, and one pass
      // handles both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are registered for this layout.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The lock makes taking and clearing the flags one step relative to the setters.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weldemex.module_core.bean.BoardCourse itemData = mItemData;
    java.lang.String value0 = null;
    java.lang.String value1 = null;
    // Both getters run only for a non-null board. Otherwise tvTop and tvTitle both receive null.
    if ((dirtyFlags & 0x3L) != 0 && itemData != null) {
      value0 = itemData.getTopTitle();
      value1 = itemData.getTitle();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTop, value0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, value1);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
