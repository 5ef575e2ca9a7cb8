/*
 * Keeps activity_search's views in step with SearchViewModel. The search text goes to etSearch and
 * to the clear icon, the history flag goes to the history list, and edits in etSearch flow back
 * into searchText. Two LiveData objects are observed in local slots 0 and 1. Each change to them,
 * a new view model or a full invalidation sets its own bit in mDirtyFlags. executeBindings takes
 * those bits and clears them under the lock, then refreshes only the views whose bits are set.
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
 * Binds activity_search; text fields follow the view model both ways.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views without binding expressions are listed here; slots 1 to 3 (etSearch, ivClose,
    // searchHis) are found through binding tags, which is why the constructor clears their tags.
    sViewsWithIds.put(R.id.view_search_bg, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(R.id.tv_clear, 6);
    sViewsWithIds.put(R.id.search_hot, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves the two LiveData observer slots that
    // updateLiveDataRegistration uses.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.etSearch.setTag(null);
    this.ivClose.setTag(null);
    this.searchHis.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit and the only bit that installs the text watcher, so it must be
      // set before the first pass.
      mDirtyFlags = 0x8L;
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
    if (2 == variableId) {
      setViewModel((com.weldemex.zhishi.ui.search.viewmodel.SearchViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.weldemex.zhishi.ui.search.viewmodel.SearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x4 records a new view model, which reruns both LiveData blocks and registers their
      // observers against the new model's LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // A change in slot 0 (searchText) sets 0x1 and a change in slot 1 (haveHis) sets 0x2;
        // returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weldemex.zhishi.ui.search.viewmodel.SearchViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> live0 = null;
    java.lang.String value0 = null;
    // Mask 0xd is 0x1|0x4|0x8, so the text is refreshed when searchText changed, the model changed
    // or everything is invalid; a haveHis change alone (0x2) skips it. After typing, the flags are
    // 0x1, so this block runs and the history block does not.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        live0 = viewModel.getSearchText();
      }
      // Called even when live0 is null, so an observer left over from a previous view model is
      // dropped; value0 then stays null and both views receive null.
      updateLiveDataRegistration(0, live0);
      if (live0 != null) {
        value0 = live0.getValue();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, value0);
      com.weldemex.module_common.binding.ViewAdapter.setVisibility(this.ivClose, value0);
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> live1 = null;
    java.lang.Boolean value1 = null;
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        live1 = viewModel.getHaveHis();
      }
      updateLiveDataRegistration(1, live1);
      if (live1 != null) {
        value1 = live1.getValue();
      }
      // safeUnbox turns a null Boolean into false instead of throwing on unboxing.
      com.weldemex.module_common.binding.ViewAdapter.setVisibility(this.searchHis, androidx.databinding.ViewDataBinding.safeUnbox(value1));
    }
    // Only a full invalidation installs the watcher, so it is added once and not again on every
    // text change.
    if ((dirtyFlags & 0x8L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
    }
  }

  /** Writes the typed text back into viewModel.searchText. */
  private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Typing triggers this. setValue then fires the slot 0 observer, which sets 0x1 and passes
      // the same text back to setText. If the view model or its LiveData is null, the edit stays
      // only in the view.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
      com.weldemex.zhishi.ui.search.viewmodel.SearchViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> live = viewModel.getSearchText();
        if (live != null) {
          live.setValue(callbackArg_0);
        }
      }
    }
  };

  private long mDirtyFlags = 0xffffffffffffffffL;
}
