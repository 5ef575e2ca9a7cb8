/*
 * Declares the view references and the view-model slot for the search-results layout, which
 * ActivitySearchListBindingImpl fills and keeps in step with the model. Callers get an instance
 * from inflate or bind. Every overload ends in the library's inflateInternal or bind with
 * R.layout.activity_search_list, so the concrete instance comes from the data-binding library
 * rather than from this class. emptyView, loading and smartRecycler are nested bindings for
 * included layouts, while the other fields are plain views. The subclass's setViewModel stores the
 * model in mViewModel, and getViewModel reads it back.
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
import com.weldemex.module_common.databinding.IncludeLoadingBinding;
import com.weldemex.module_core.databinding.LayoutEmptyBinding;
import com.weldemex.module_core.databinding.LayoutSmartRecyclerviewBinding;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.ui.search.viewmodel.SearchListViewModel;

/**
 * Data-binding base for activity_search_list: course and live search results.
 */
public abstract class ActivitySearchListBinding extends ViewDataBinding {
  /**
   * Nested binding for the included empty-state layout. The subclass builds it from the included
   * root view it finds by id.
   */
  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final LayoutSmartRecyclerviewBinding smartRecycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvLiveNum;

  @NonNull
  public final View viewSearchBg;

  /**
   * Written only by setViewModel in the subclass, which also marks the bindings dirty. Null means
   * no model is bound, and the text fields then receive null.
   */
  @Bindable
  protected SearchListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources this binding tracks. The
   * subclass passes 1, for the search text LiveData.
   */
  protected ActivitySearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding emptyView,
      EditText etSearch,
      ImageView ivClose,
      IncludeLoadingBinding loading,
      LayoutSmartRecyclerviewBinding smartRecycler,
      TextView tvCancel,
      TextView tvCourseNum,
      TextView tvLiveNum,
      View viewSearchBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.loading = loading;
    this.smartRecycler = smartRecycler;
    this.tvCancel = tvCancel;
    this.tvCourseNum = tvCourseNum;
    this.tvLiveNum = tvLiveNum;
    this.viewSearchBg = viewSearchBg;
  }

  /**
   * The subclass implements this so that storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SearchListViewModel viewModel);

  @Nullable
  public SearchListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot go to the library inflation unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchListBinding>inflateInternal(inflater, R.layout.activity_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is never attached.
    return ViewDataBinding.<ActivitySearchListBinding>inflateInternal(inflater, R.layout.activity_search_list, null, false, component);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout id, and the cast narrows it to
    // this type.
    return (ActivitySearchListBinding)bind(component, view, R.layout.activity_search_list);
  }
}
