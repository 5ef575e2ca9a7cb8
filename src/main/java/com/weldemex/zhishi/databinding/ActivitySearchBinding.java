/*
 * Declares the typed views of activity_search and its SearchViewModel variable, and leaves the
 * binding work to a subclass that implements setViewModel. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the activity_search layout id. The versions
 * without a component argument supply DataBindingUtil.getDefaultComponent.
 */
package com.weldemex.zhishi.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.ui.search.viewmodel.SearchViewModel;

/**
 * Data-binding base for activity_search: course search with history and hot words.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView searchHis;

  @NonNull
  public final RecyclerView searchHot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final View viewSearchBg;

  /**
   * Null until an implementation of setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * A subclass must pass the views in exactly this order, with a _localFieldCount large enough for
   * the observable slots it registers.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivClose,
      RecyclerView searchHis,
      RecyclerView searchHot,
      TextView tvCancel,
      TextView tvClear,
      View viewSearchBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.searchHis = searchHis;
    this.searchHot = searchHot;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.viewSearchBg = viewSearchBg;
  }

  /**
   * getViewModel only reflects a value that the implementation stores in mViewModel; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so no parent supplies layout params for the root.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_search layout; the result of the inherited
    // bind is cast to this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
