/*
 * Connects the search layout to the searchText LiveData of SearchListViewModel in both directions.
 * A new view model or a LiveData change sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits, then pushes the text into etSearch and
 * passes the same text to the adapter for ivClose. Typing in etSearch fires
 * etSearchandroidTextAttrChanged, which writes the text back into the LiveData, and that write
 * returns through onFieldChange as a new rebind. Every read and write of mDirtyFlags happens under
 * synchronized(this).
 */
package com.weldemex.zhishi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.weldemex.zhishi.R;

/**
 * Binds activity_search_list; text fields follow the view model both ways.
 */
public class ActivitySearchListBindingImpl extends ActivitySearchListBinding {

  /**
   * No includes are resolved by layout tag. The three included layouts are found by id through
   * sViewsWithIds and wrapped in the constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 3 to 9 of the bindings array. Slots 0 to 2 (the root, etSearch and
    // ivClose) are not listed here; they are the views whose tags the constructor clears after
    // mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_search_bg, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
    sViewsWithIds.put(R.id.tv_course_num, 5);
    sViewsWithIds.put(R.id.tv_live_num, 6);
    sViewsWithIds.put(R.id.smart_recycler, 7);
    sViewsWithIds.put(R.id.empty_view, 8);
    sViewsWithIds.put(R.id.loading, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the size of the bindings array, slots 0 through 9, which matches the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivitySearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0, which executeBindings fills with the
    // searchText LiveData. Each included layout is wrapped only when its view was found; otherwise
    // null is passed.
    super(bindingComponent, root, 1
        , bindings[8] != null ? com.weldemex.module_core.databinding.LayoutEmptyBinding.bind((android.view.View) bindings[8]) : null
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , bindings[9] != null ? com.weldemex.module_common.databinding.IncludeLoadingBinding.bind((android.view.View) bindings[9]) : null
        , bindings[7] != null ? com.weldemex.module_core.databinding.LayoutSmartRecyclerviewBinding.bind((android.view.View) bindings[7]) : null
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root, etSearch and ivClose were taken from slots 0 to 2, and their tags are cleared once
    // they are mapped.
    this.mboundView0.setTag(null);
    this.etSearch.setTag(null);
    this.ivClose.setTag(null);
    setRootTag(root);
    // Runs after every view field is assigned, so the first binding pass sees all of them together
    // with the full-invalidation bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone selects both blocks in executeBindings: 0x4 & 0x7 rebinds the text, and 0x4
      // installs the text watcher. The assignment replaces any earlier bits rather than ORing
      // them, including the all-ones starting value.
      mDirtyFlags = 0x4L;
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
    // Only id 2 is handled, and it goes to setViewModel. Any other id returns false, which tells
    // the caller that the variable does not belong to this layout.
    if (2 == variableId) {
      setViewModel((com.weldemex.zhishi.ui.search.viewmodel.SearchListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.weldemex.zhishi.ui.search.viewmodel.SearchListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x2 marks a replaced view model. The next pass re-reads searchText and re-registers its
      // observer, but does not reinstall the watcher.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the searchText LiveData that executeBindings registers. Only fieldId 0
    // counts as a change and sets 0x1. Returning true lets the base class schedule a rebind.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset together under the lock. A change flagged during this pass
    // therefore sets new bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weldemex.zhishi.ui.search.viewmodel.SearchListViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> live0 = null;
    java.lang.String value0 = null;
    // Any of the three bits means the text source may have changed. Example: a newly set view
    // model leaves mDirtyFlags at 0x2, and 0x2 & 0x7 = 2, so this block runs while the 0x4 block
    // below is skipped.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        live0 = viewModel.getSearchText();
      }
      // Called even when live0 is null, which drops observation of a previous model's LiveData.
      // Each registration replaces whatever slot 0 held before.
      updateLiveDataRegistration(0, live0);
      if (live0 != null) {
        value0 = live0.getValue();
      }
      // A null view model or a null LiveData value still reaches both adapters, as null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, value0);
      com.weldemex.module_common.binding.ViewAdapter.setVisibility(this.ivClose, value0);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Installed only on full invalidation, because the listener field never changes. The three
      // null callbacks leave only the inverse-binding listener in effect.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
    }
  }

  /** Writes the typed text back into viewModel.searchText. */
  private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
      com.weldemex.zhishi.ui.search.viewmodel.SearchListViewModel viewModel = mViewModel;
      // Edits are dropped when no view model or no LiveData is bound. Setting the LiveData
      // triggers onFieldChange, which sets 0x1, so the next pass sends the same text back to
      // etSearch.
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> live = viewModel.getSearchText();
        if (live != null) {
          live.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
   * any binding pass. The bits mean: 0x1, searchText changed; 0x2, view model replaced; 0x4, full
   * invalidation.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
