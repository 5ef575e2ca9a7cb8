/*
 * Holds typed references to the log-in screen's views and its LoginViewModel variable, and offers
 * static factories that inflate or bind the activity_login layout. ActivityLoginBindingImpl
 * subclasses it: it unpacks the views from its mapped binding array and implements setViewModel,
 * which stores into mViewModel and schedules a rebind. The usual order is to inflate or bind, set
 * the view model, and then reach views such as etAccount or tvLogin through the public fields.
 */
package com.weldemex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldemex.module_login.R;
import com.weldemex.module_login.ui.viewmodel.LoginViewModel;

/**
 * Data-binding base for activity_login: account log-in.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivLoginByWeChat;

  /**
   * The included agreement layout, held as its own binding object built by
   * LayoutAgreementBinding.bind rather than as a raw View.
   */
  @NonNull
  public final LayoutAgreementBinding llAgreement;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginByCode;

  @NonNull
  public final TextView tvRegister;

  /**
   * Marked Bindable so that notifyPropertyChanged(BR.viewModel) in the subclass reaches observers
   * of this property; the subclass's setViewModel writes it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the log-in subclass passes
   * 2, one slot per LiveData text field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content,
      EditText etAccount,
      EditText etPassword,
      ImageView ivClose,
      ImageView ivHide,
      ImageView ivLoginByWeChat,
      LayoutAgreementBinding llAgreement,
      TextView tvForgetPassword,
      TextView tvLogin,
      TextView tvLoginByCode,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.ivHide = ivHide;
    this.ivLoginByWeChat = ivLoginByWeChat;
    this.llAgreement = llAgreement;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginByCode = tvLoginByCode;
    this.tvRegister = tvRegister;
  }

  /**
   * The subclass stores the model, sets a dirty bit and requests a rebind, so the views refresh on
   * a later binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_login instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
