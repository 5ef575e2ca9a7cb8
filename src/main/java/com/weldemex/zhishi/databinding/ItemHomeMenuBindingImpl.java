/*
 * Binds a CategoryXX menu entry to its row. The name goes into tvName, and the url is loaded into
 * ivIcon through Coil's image loader. setItemData raises a dirty bit under the instance lock and
 * requests a rebind. executeBindings takes and clears the bits, then enqueues an image request and
 * sets the text. The constructor ends with invalidateAll, so one pass always runs even without an
 * entry.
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
 * Binds item_home_menu; ivIcon shows url, tvName shows name.
 */
public class ItemHomeMenuBindingImpl extends ItemHomeMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map is needed because both bound views are found through their layout tags.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemHomeMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 is ivIcon and 2 is tvName.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemHomeMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // All three views lose their binding markers, since each takes part in binding.
    this.ivIcon.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 forces the next pass to reload the icon and rewrite the name.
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
    // Only id 1 is accepted, and other ids return false. A value of another type throws at the
    // cast.
    if (1 == variableId) {
      setItemData((com.weldemex.module_core.bean.CategoryXX) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.weldemex.module_core.bean.CategoryXX itemData) {
    this.mItemData = itemData;
    synchronized(this) {
      // OR with 0x1 keeps any pending full rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a concurrent setItemData schedule another pass instead of
      // being dropped.
      mDirtyFlags = 0;
    }
    com.weldemex.module_core.bean.CategoryXX itemData = mItemData;
    java.lang.String value0 = null;
    java.lang.String value1 = null;
    // With a null entry both the url and the name stay null.
    if ((dirtyFlags & 0x3L) != 0 && itemData != null) {
      value0 = itemData.getUrl();
      value1 = itemData.getName();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Every pass that reaches here enqueues a new load, even if the url has not changed. The
      // request is asynchronous, so the icon appears after this method returns, and a null entry's
      // request carries null data.
      coil.Coil.imageLoader(this.ivIcon.getContext()).enqueue(new coil.request.ImageRequest.Builder(this.ivIcon.getContext())
          .data(value0).target(this.ivIcon).build());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, value1);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
