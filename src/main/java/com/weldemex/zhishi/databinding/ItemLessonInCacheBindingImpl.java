/*
 * Implements the lesson-in-cache binding. It maps the layout's views into slots, tracks pending
 * work in dirty-flag bits, and writes only the lesson name into the title during executeBindings.
 * setItemData and invalidateAll set bits under a lock and request a rebind. executeBindings takes
 * and clears the bits under the same lock, then updates the title if either relevant bit was set.
 */
package com.weldemex.zhishi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldemex.module_core.database.entity.LessonEntity;
import com.weldemex.zhishi.R;

public class ItemLessonInCacheBindingImpl extends ItemLessonInCacheBinding {

  /**
   * A null value means this layout has no included layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * This table maps view IDs to their slot in the bindings array. Slots 0 and 1, the root and
   * tvTitle, are not listed, so mapBindings fills them from their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_check, 2);
    sViewsWithIds.put(R.id.iv_bo, 3);
    sViewsWithIds.put(R.id.tvFileSize, 4);
    sViewsWithIds.put(R.id.progress, 5);
    sViewsWithIds.put(R.id.tvProgress, 6);
    sViewsWithIds.put(R.id.view_line, 7);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * mapBindings fills an 8-slot array: slot 0 is the root, slot 1 the title, and slots 2 to 7 come
   * from sViewsWithIds.
   */
  public ItemLessonInCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * The slot indices here must match the table above. For example, slot 3 becomes ivBo because
   * iv_bo was put at 3.
   */
  private ItemLessonInCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (ProgressBar) bindings[5]
      , (TextView) bindings[4]
      , (TextView) bindings[6]
      , (TextView) bindings[1]
      , (ImageView) bindings[2]
      , (View) bindings[7]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's and title's binding tags are cleared once they have been mapped, and setRootTag
    // then marks the root as owned by this binding.
    this.rootLayout.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // The constructor marks everything dirty so that the first executeBindings writes the title
    // even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces the all-ones initial value, leaving only the invalidate-all bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from setItemData or invalidateAll, means executeBindings still has
      // work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 1 is accepted. Any other id leaves state untouched and returns false, and a
    // value of another type fails at the cast.
    boolean variableSet = true;
    // 1 is the id of the itemData variable
    if (1 == variableId) {
      setItemData((LessonEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable LessonEntity ItemData) {
    this.mItemData = ItemData;
    // The lock guards the flags against concurrent executeBindings. OR-ing keeps a pending
    // invalidate-all bit instead of overwriting it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 are told before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing in this binding is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setItemData that arrives during
    // binding sets a fresh bit and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LessonEntity itemData = mItemData;
    String itemDataLessonName = null;

    // The mask 0x3 covers both bits. After setItemData the flags are 0x1 and after invalidateAll
    // they are 0x2, and either one gives a nonzero result. A null item leaves the name null, which
    // is then written as the title.
    if ((dirtyFlags & 0x3L) != 0) {
                if (itemData != null) {
                    // read itemData.lessonName
                    itemDataLessonName = itemData.getLessonName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvTitle, itemDataLessonName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
