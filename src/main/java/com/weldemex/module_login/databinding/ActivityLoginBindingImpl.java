/*
 * Connects the log-in layout to LoginViewModel's account and password LiveData in both directions:
 * executeBindings pushes the LiveData values into the two EditTexts, and two
 * InverseBindingListeners push typed text back. A long of dirty bits records what changed.
 * setViewModel, invalidateAll and onFieldChange set bits under a lock, and executeBindings takes
 * and clears them, then refreshes only the blocks whose mask matches. Registering each LiveData in
 * a local-field slot (0 account, 1 password) makes its later emissions arrive in onFieldChange.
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
 * Binds activity_login; text fields follow the view model both ways.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 (the root) and slots 1 and 2
    // (the EditTexts) are not listed, because mapBindings finds them through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.ivHide, 4);
    sViewsWithIds.put(R.id.tvLogin, 5);
    sViewsWithIds.put(R.id.tvLoginByCode, 6);
    sViewsWithIds.put(R.id.tvForgetPassword, 7);
    sViewsWithIds.put(R.id.tvRegister, 8);
    sViewsWithIds.put(R.id.ivLoginByWeChat, 9);
    sViewsWithIds.put(R.id.llAgreement, 10);
    sViewsWithIds.put(R.id.content, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 12-slot array (0 root, 1–2 EditTexts, 3–11 the views in the id table)
    // that the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields, matching the two LiveData slots in
    // executeBindings; every index here must agree with the id table, for example slot 5 is
    // tvLogin and slot 11 is content.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , bindings[10] != null ? com.weldemex.module_login.databinding.LayoutAgreementBinding.bind((android.view.View) bindings[10]) : null
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.etAccount.setTag(null);
    this.etPassword.setTag(null);
    // Stores this binding on the root view so that bind can later find it from that view.
    setRootTag(root);
    // Field initializers have just set mDirtyFlags to all ones; this replaces it with 0x8, so the
    // first pass both fills the text and installs the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 on its own selects every block in executeBindings, because both text masks (0xd, 0xe)
      // and the watcher mask contain it; any bits set earlier are discarded.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.weldemex.module_login.ui.viewmodel.LoginViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.weldemex.module_login.ui.viewmodel.LoginViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is in both text masks, so a new model re-reads account and password and moves the
      // LiveData registrations to it; with a null model both EditTexts get null text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; returning true asks the base
    // class for a rebind, and false ignores the change.
    switch (localFieldId) {
      case 0:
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
    // Copying and zeroing the flags under the lock means a change flagged during this pass is kept
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weldemex.module_login.ui.viewmodel.LoginViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> live0 = null;
    java.lang.String value0 = null;
    // 0xd = account change (0x1) | new model (0x4) | full refresh (0x8); for example, if only the
    // password emitted, the flags are 0x2, 0x2 & 0xd is 0, and this block is skipped.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        live0 = viewModel.getAccount();
      }
      // Called even with null, so a registration on the previous model's LiveData is dropped.
      updateLiveDataRegistration(0, live0);
      if (live0 != null) {
        value0 = live0.getValue();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, value0);
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> live1 = null;
    java.lang.String value1 = null;
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        live1 = viewModel.getPassword();
      }
      updateLiveDataRegistration(1, live1);
      if (live1 != null) {
        value1 = live1.getValue();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, value1);
    }
    // Watchers are added only on a full refresh; a new model needs none, since the listeners read
    // mViewModel at the moment of typing.
    if ((dirtyFlags & 0x8L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etAccountandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
    }
  }

  /** Writes the typed text back into viewModel.account. */
  private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // With no model, or no account LiveData, the typed text is not stored anywhere; setValue
      // here triggers onFieldChange slot 0 and another pass that writes the same text back.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
      com.weldemex.module_login.ui.viewmodel.LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> live = viewModel.getAccount();
        if (live != null) {
          live.setValue(callbackArg_0);
        }
      }
    }
  };

  /** Writes the typed text back into viewModel.password. */
  private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
      com.weldemex.module_login.ui.viewmodel.LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> live = viewModel.getPassword();
        if (live != null) {
          live.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it, and only
   * executeBindings resets it to zero.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
