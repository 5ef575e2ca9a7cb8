/*
 * Abstract data-binding holder for the SMS-code login screen. It keeps the layout's views as final
 * fields, along with a bindable LoginByCodeViewModel. Its static factories inflate or bind
 * R.layout.activity_sms_code_login through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so every path
 * ends in inflateInternal or the library's bind. ActivitySmsCodeLoginBindingImpl supplies
 * setViewModel and the code that copies view-model values into the views.
 */
package com.weldemex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldemex.module_core.view.ClearEditText;
import com.weldemex.module_login.R;
import com.weldemex.module_login.ui.viewmodel.LoginByCodeViewModel;

/**
 * 验证码登录
 */
public abstract class ActivitySmsCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etSmsCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoginByWeChat;

  /**
   * Held as the included layout's own binding rather than as a plain view, so the agreement
   * checkbox and text are reached as llAgreement.cbCheck and llAgreement.tvAgreement.
   */
  @NonNull
  public final LayoutAgreementBinding llAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginByAccount;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewSmsCode;

  /**
   * Set by the subclass's setViewModel, and getViewModel returns it as is, so it stays null until
   * a view model is set.
   */
  @Bindable
  protected LoginByCodeViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the binding can track. The subclass passes 2,
   * one slot each for the mobile and SMS-code LiveData.
   */
  protected ActivitySmsCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etPhone, ClearEditText etSmsCode, ImageView ivClose,
      ImageView ivLoginByWeChat, LayoutAgreementBinding llAgreement, TextView tvLogin,
      TextView tvLoginByAccount, TextView tvLoginHint, TextView tvRegister, TextView tvSmsCode,
      View viewPhone, View viewSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivClose = ivClose;
    this.ivLoginByWeChat = ivLoginByWeChat;
    this.llAgreement = llAgreement;
    this.tvLogin = tvLogin;
    this.tvLoginByAccount = tvLoginByAccount;
    this.tvLoginHint = tvLoginHint;
    this.tvRegister = tvRegister;
    this.tvSmsCode = tvSmsCode;
    this.viewPhone = viewPhone;
    this.viewSmsCode = viewSmsCode;
  }

  public abstract void setViewModel(@Nullable LoginByCodeViewModel viewModel);

  @Nullable
  public LoginByCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmsCodeLoginBinding>inflateInternal(inflater, R.layout.activity_sms_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place getRoot() into a view hierarchy
    // itself, for example with setContentView.
    return ViewDataBinding.<ActivitySmsCodeLoginBinding>inflateInternal(inflater, R.layout.activity_sms_code_login, null, false, component);
  }

  public static ActivitySmsCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmsCodeLoginBinding)bind(component, view, R.layout.activity_sms_code_login);
  }
}
