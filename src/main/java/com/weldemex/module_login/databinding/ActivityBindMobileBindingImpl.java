/*
 * Keeps the bind-mobile screen's two edit texts in step with the view model's mobile and smsCode
 * LiveData in both directions. A change only sets bits in mDirtyFlags; executeBindings later takes
 * and clears those bits and refreshes just the affected parts. The bits are 0x1 for a mobile
 * change, 0x2 for an smsCode change, 0x4 for a replaced view model and 0x8 for a full refresh.
 * Only a full refresh installs the text watchers that write typing back through the two listeners.
 */
package com.weldemex.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.weldemex.module_login.BR;
import com.weldemex.module_login.R;

/**
 * Binds activity_bind_mobile; text fields follow the view model both ways.
 */
public class ActivityBindMobileBindingImpl extends ActivityBindMobileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 to 2, the root and the two edit texts, aren't listed here; they are the views tagged
    // for binding, and their tags are cleared once mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.niAvatar, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.tvSmsCode, 6);
    sViewsWithIds.put(R.id.tvSubmit, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityBindMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count, one slot per view, numbered 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityBindMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 2 observable slots, 0 for mobile and 1 for smsCode, matching onFieldChange and
    // updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.etMobile.setTag(null);
    this.etSmsCode.setTag(null);
    setRootTag(root);
    // Every binding starts pending, so the first executeBindings sets both texts and installs the
    // watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone is enough, because every mask in executeBindings includes it.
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
    // Only BR.viewModel is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.weldemex.module_login.ui.viewmodel.BindMobileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.weldemex.module_login.ui.viewmodel.BindMobileViewModel viewModel) {
    this.mViewModel = viewModel;
    // Marks 0x4 so both texts re-read from the new model, which also re-registers their LiveData
    // observers.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only a change reported with id 0 (BR._all) marks the slot dirty; any other id returns
        // false.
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
    // The flags are taken and cleared under the lock, so a change that arrives during the refresh
    // sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weldemex.module_login.ui.viewmodel.BindMobileViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> live0 = null;
    java.lang.String value0 = null;
    // 0xd is 0x1|0x4|0x8: the mobile text refreshes on its own change, a new model or a full
    // refresh, but not on an smsCode change.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        live0 = viewModel.getMobile();
      }
      // Re-points observer slot 0 at the current LiveData, or drops it when the model or the
      // LiveData is null; in that case etMobile is given null.
      updateLiveDataRegistration(0, live0);
      if (live0 != null) {
        value0 = live0.getValue();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, value0);
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> live1 = null;
    java.lang.String value1 = null;
    // 0xe is 0x2|0x4|0x8, the same rule applied to smsCode.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        live1 = viewModel.getSmsCode();
      }
      updateLiveDataRegistration(1, live1);
      if (live1 != null) {
        value1 = live1.getValue();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, value1);
    }
    // Watchers are installed only on a full refresh. Replacing the model keeps them, since the
    // listeners read mViewModel at each keystroke.
    if ((dirtyFlags & 0x8L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etMobileandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSmsCodeandroidTextAttrChanged);
    }
  }

  /** Writes the typed text back into viewModel.mobile. */
  private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Text goes to whichever model is current; with no model or no LiveData, it is dropped.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
      com.weldemex.module_login.ui.viewmodel.BindMobileViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> live = viewModel.getMobile();
        if (live != null) {
          live.setValue(callbackArg_0);
        }
      }
    }
  };

  /** Writes the typed text back into viewModel.smsCode. */
  private InverseBindingListener etSmsCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);
      com.weldemex.module_login.ui.viewmodel.BindMobileViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> live = viewModel.getSmsCode();
        if (live != null) {
          live.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * invalidateAll overwrites this in the constructor, since field initialisers run before the
   * constructor body.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
