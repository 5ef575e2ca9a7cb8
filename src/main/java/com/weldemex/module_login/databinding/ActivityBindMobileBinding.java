/*
 * Declares the views and the view-model slot of the bind-mobile screen, and the static ways to get
 * a binding for it. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_bind_mobile. bind is resolved through DataBinderMapperImpl, which checks the
 * root's tag. ActivityBindMobileBindingImpl fills the fields and implements setViewModel.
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
import com.weldemex.module_login.ui.viewmodel.BindMobileViewModel;

/**
 * Data-binding base for activity_bind_mobile: binding a mobile number.
 */
public abstract class ActivityBindMobileBinding extends ViewDataBinding {
  /**
   * The view fields are final and are assigned once by the constructor from the mapped view array.
   */
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView niAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Written only by the subclass's setViewModel, which also schedules a rebind; getViewModel reads
   * it back and gives null until it is set.
   */
  @Bindable
  protected BindMobileViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; it passes 2, one each
   * for the mobile and SMS-code LiveData.
   */
  protected ActivityBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMobile,
      EditText etSmsCode,
      ImageView ivClose,
      ImageView niAvatar,
      TextView tvName,
      TextView tvSmsCode,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.etSmsCode = etSmsCode;
    this.ivClose = ivClose;
    this.niAvatar = niAvatar;
    this.tvName = tvName;
    this.tvSmsCode = tvSmsCode;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable BindMobileViewModel viewModel);

  @Nullable
  public BindMobileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload it calls does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, null, false, component);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View view) {
    // The view must be the root of activity_bind_mobile and carry its layout tag, or the mapper
    // throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindMobileBinding)bind(component, view, R.layout.activity_bind_mobile);
  }
}
