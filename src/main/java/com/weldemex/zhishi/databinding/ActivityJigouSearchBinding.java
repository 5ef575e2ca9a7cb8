/*
 * Declares the data-binding class for the activity_jigou_search layout: typed view references, a
 * bindable slot for a JigouSearchViewModel, and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract because setViewModel has no body
 * here.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.ui.jigou.viewmodel.JigouSearchViewModel;

public abstract class ActivityJigouSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final RecyclerView searchHis;

  @NonNull
  public final View viewBgd;

  /**
   * Holds the included title bar as its own binding rather than a View, so its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutTitleBarBinding viewTitle;

  @Bindable
  protected JigouSearchViewModel mViewModel;

  protected ActivityJigouSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, EditText etSearch, ImageView ivClose, ImageView ivFind,
      RecyclerView searchHis, View viewBgd, LayoutTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivFind = ivFind;
    this.searchHis = searchHis;
    this.viewBgd = viewBgd;
    this.viewTitle = viewTitle;
  }

  public abstract void setViewModel(@Nullable JigouSearchViewModel viewModel);

  /**
   * Returns null until a model has been stored through setViewModel.
   */
  @Nullable
  public JigouSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityJigouSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJigouSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout under the given parent settings and returns its
    // binding; the type argument fixes the returned class.
    return ViewDataBinding.<ActivityJigouSearchBinding>inflateInternal(inflater, R.layout.activity_jigou_search, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityJigouSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJigouSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJigouSearchBinding>inflateInternal(inflater, R.layout.activity_jigou_search, null, false, component);
  }

  @NonNull
  public static ActivityJigouSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJigouSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this class.
    return (ActivityJigouSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_jigou_search);
  }
}
