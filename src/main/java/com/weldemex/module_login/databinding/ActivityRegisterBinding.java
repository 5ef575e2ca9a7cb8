/*
 * Holds typed references to the registration screen's views and its RegisterViewModel variable,
 * plus static factories that inflate or bind activity_register. ActivityRegisterBindingImpl fills
 * these fields from its binding array and implements setViewModel. Callers inflate or bind, set
 * the model, and then use the public view fields such as etPhone, tvSmsCode or tvRegister.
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
import com.weldemex.module_login.ui.viewmodel.RegisterViewModel;

/**
 * Data-binding base for activity_register: registration.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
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

  @NonNull
  public final ImageView ivLoginByWeChat;

  /**
   * The included agreement layout, wrapped in the binding that LayoutAgreementBinding.bind
   * returns.
   */
  @NonNull
  public final LayoutAgreementBinding llAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginByCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Bindable, so the subclass's notifyPropertyChanged(BR.viewModel) reaches listeners; set through
   * setViewModel.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The subclass passes 3 as _localFieldCount, one observed slot each for the phone, SMS code and
   * password LiveData.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword,
      EditText etPhone,
      EditText etSmsCode,
      ImageView ivClose,
      ImageView ivHide,
      ImageView ivLoginByWeChat,
      LayoutAgreementBinding llAgreement,
      TextView tvLogin,
      TextView tvLoginByCode,
      TextView tvRegister,
      TextView tvSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivClose = ivClose;
    this.ivHide = ivHide;
    this.ivLoginByWeChat = ivLoginByWeChat;
    this.llAgreement = llAgreement;
    this.tvLogin = tvLogin;
    this.tvLoginByCode = tvLoginByCode;
    this.tvRegister = tvRegister;
    this.tvSmsCode = tvSmsCode;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind, so the three text
   * fields re-read its LiveData on the next binding pass.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the layout joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_register rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding by the layout id; the result is cast to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
