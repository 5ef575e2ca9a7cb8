/*
 * Declares the views and the view-model slot of the password-reset screen, plus the static inflate
 * and bind entry points. All overloads end in ViewDataBinding with
 * R.layout.activity_forget_password. ActivityForgetPasswordBindingImpl supplies the views, the
 * nested agreement binding and setViewModel. DataBinderMapperImpl picks that class by checking the
 * root's tag.
 */
package com.weldemex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldemex.module_login.R;
import com.weldemex.module_login.ui.viewmodel.ForgetPasswordViewModel;

/**
 * Data-binding base for activity_forget_password: password reset.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHide;

  /**
   * A nested binding for the included agreement layout rather than a plain view; the subclass
   * builds it with LayoutAgreementBinding.bind.
   */
  @NonNull
  public final LayoutAgreementBinding llAgreement;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ForgetPasswordViewModel mViewModel;

  /**
   * The subclass passes 3 here, one observable slot each for the phone, SMS-code and password
   * LiveData.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword,
      EditText etPhone,
      EditText etSmsCode,
      ImageView ivClose,
      ImageView ivHide,
      LayoutAgreementBinding llAgreement,
      TextView tvConfirm,
      TextView tvSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivClose = ivClose;
    this.ivHide = ivHide;
    this.llAgreement = llAgreement;
    this.tvConfirm = tvConfirm;
    this.tvSmsCode = tvSmsCode;
  }

  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  @Nullable
  public ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the result's root is detached until the caller adds it.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    // The view must be the root of activity_forget_password and carry its layout tag, or
    // DataBinderMapperImpl throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
