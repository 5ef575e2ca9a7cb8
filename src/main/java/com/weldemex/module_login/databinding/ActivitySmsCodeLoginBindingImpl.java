/*
 * Concrete binding for the SMS-code login screen that keeps the phone and code EditTexts in
 * two-way sync with the view model's mobile and smsCode MutableLiveData. Changes are recorded as
 * bits in mDirtyFlags: 1 is the smsCode value, 2 the mobile value, 4 a replaced view model and 8 a
 * full rebind. executeBindings later reads and clears these bits under the object lock and
 * refreshes only what they select. The other direction runs through two InverseBindingListener
 * fields, attached as text watchers on the full bind, which write typed text back into the
 * LiveData.
 */
package com.weldemex.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.weldemex.module_login.BR;
import com.weldemex.module_login.R;

/**
 * 验证码登录
 */
public class ActivitySmsCodeLoginBindingImpl extends ActivitySmsCodeLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Maps view ids to their slots in the 13-entry array that mapBindings fills. Slots 0 to 2
        // (the root and the two EditTexts) are not listed here and are found by their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.llAgreement, 3);

        sViewsWithIds.put(R.id.ivClose, 4);

        sViewsWithIds.put(R.id.tvLoginHint, 5);

        sViewsWithIds.put(R.id.tvRegister, 6);

        sViewsWithIds.put(R.id.viewPhone, 7);

        sViewsWithIds.put(R.id.tvSmsCode, 8);

        sViewsWithIds.put(R.id.viewSmsCode, 9);

        sViewsWithIds.put(R.id.tvLogin, 10);

        sViewsWithIds.put(R.id.tvLoginByAccount, 11);

        sViewsWithIds.put(R.id.ivLoginByWeChat, 12);

    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySmsCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // 13 is the slot count. With sIncludes null, the agreement include is found by its id like
        // any other view, in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySmsCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // llAgreement is null only when slot 3 holds no view. Otherwise slot 3 is wrapped with
        // LayoutAgreementBinding.bind, which throws if its checkbox or text is missing.
        super(bindingComponent, root, 2, (com.weldemex.module_core.view.ClearEditText) bindings[1], (com.weldemex.module_core.view.ClearEditText) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[12], bindings[3] != null ? LayoutAgreementBinding.bind((android.view.View) bindings[3]) : null, (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8], (android.view.View) bindings[7], (android.view.View) bindings[9]);

        // Clears the tag that let mapBindings find this view, leaving the tag free once the
        // binding exists.
        this.etPhone.setTag(null);

        this.etSmsCode.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // This is an assignment rather than an OR: bit 8 alone already selects every branch of
            // executeBindings, since 8 is covered by 0xd, 0xe and 0x8.
            mDirtyFlags = 8L;

        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        if (BR.viewModel == variableId) {

            setViewModel((com.weldemex.module_login.ui.viewmodel.LoginByCodeViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;
    }

    public void setViewModel(@Nullable com.weldemex.module_login.ui.viewmodel.LoginByCodeViewModel viewModel) {

        this.mViewModel = viewModel;

        synchronized (this) {

            // Bit 4 is in both 0xd and 0xe, so a new view model re-fetches and re-registers both
            // LiveData fields. It is not in 0x8, so the text watchers are not attached a second
            // time.
            mDirtyFlags |= 4L;

        }

        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {

        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // smsCode and 1 for mobile. Any other id reports no change.
        switch (localFieldId) {

            case 0:

                return onChangeViewModelSmsCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);

            case 1:

                return onChangeViewModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);

        }

        return false;
    }

    private boolean onChangeViewModelSmsCode(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {

        // Only a BR._all change marks the field dirty and returns true. Any other fieldId leaves
        // the flags alone.
        if (fieldId == BR._all) {

            synchronized (this) {

                mDirtyFlags |= 1L;

            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelMobile(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {

        if (fieldId == BR._all) {

            synchronized (this) {

                mDirtyFlags |= 2L;

            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Taking and zeroing the flags in one locked step means a change recorded while the
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        java.lang.String javaLangStringViewModelSmsCodeGetValue = null;

        com.weldemex.module_login.ui.viewmodel.LoginByCodeViewModel viewModel = mViewModel;

        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSmsCode = null;

        java.lang.String javaLangStringViewModelMobileGetValue = null;

        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;

        // After invalidateAll the flags are 8, and 8 & 0xd, 8 & 0xe and 8 & 0x8 are all non-zero,
        // so both fields are read and both watchers attached. A later mobile change gives 2, which
        // matches only 0xe.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {

                        viewModelSmsCode = viewModel.getSmsCode();
                    }


                // Runs even when the view model or its smsCode is null, so the binding stops
                // observing a LiveData the current view model no longer returns. In that case the
                // EditText then receives null text.
                updateLiveDataRegistration(0, viewModelSmsCode);


                if (viewModelSmsCode != null) {

                    javaLangStringViewModelSmsCodeGetValue = viewModelSmsCode.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {

                        viewModelMobile = viewModel.getMobile();
                    }


                updateLiveDataRegistration(1, viewModelMobile);


                if (viewModelMobile != null) {

                    javaLangStringViewModelMobileGetValue = viewModelMobile.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The library's setText adapter leaves the view untouched when the text is already
            // equal, so a value just written back by the inverse listener does not bounce into the
            // EditText again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, javaLangStringViewModelMobileGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a bit-8 pass. Each watcher calls its inverse listener after the
            // text changes, which is what carries typing back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, javaLangStringViewModelSmsCodeGetValue);
        }
    }
    /**
     * Instance field initializers run after the super constructor and before the constructor body,
     * so this listener exists by the time the first rebind attaches it.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {

            // Inverse of viewModel.mobile.getValue()
             //         is viewModel.getMobile().setValue((java.lang.String) callbackArg_0)

            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);

            com.weldemex.module_login.ui.viewmodel.LoginByCodeViewModel viewModel = mViewModel;

            final  boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            // If the view model or its mobile LiveData is null, the typed text is dropped and
            // nothing else is updated.
            if (viewModelJavaLangObjectNull) {




                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = viewModel.getMobile();

                final  boolean viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);

                if (viewModelMobileJavaLangObjectNull) {




                    viewModelMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etSmsCodeandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {

            // Inverse of viewModel.smsCode.getValue()
             //         is viewModel.getSmsCode().setValue((java.lang.String) callbackArg_0)

            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);

            com.weldemex.module_login.ui.viewmodel.LoginByCodeViewModel viewModel = mViewModel;

            final  boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {




                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSmsCode = viewModel.getSmsCode();

                final  boolean viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);

                if (viewModelSmsCodeJavaLangObjectNull) {




                    viewModelSmsCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
