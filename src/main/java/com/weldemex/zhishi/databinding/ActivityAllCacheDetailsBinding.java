/*
 * Declares the binding contract for the all-cache details screen: typed view fields, a bindable
 * view model slot, and the factory methods. Every inflate and bind overload passes the
 * activity_all_cache_details layout to the data-binding library's inflateInternal or bind. The
 * concrete subclass that comes back sets the fields and implements setViewModel. The one-argument
 * forms supply DataBindingUtil's default component, and the overloads that take a component
 * explicitly are deprecated.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.ui.cache.viewmodel.AllCacheViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityAllCacheDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * viewTitle is the binding of an included title-bar layout rather than a plain view.
   */
  @NonNull
  public final LayoutTitleBarBinding viewTitle;

  @Bindable
  protected AllCacheViewModel mViewModel;

  protected ActivityAllCacheDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout llBottom, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvCheckAll, @NonNull TextView tvDelete, @NonNull View viewLine,
      @NonNull ViewPager viewPager, @NonNull LayoutTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewTitle = viewTitle;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind, so the views
   * refresh from the new model.
   */
  public abstract void setViewModel(@Nullable AllCacheViewModel viewModel);

  @Nullable
  public AllCacheViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAllCacheDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCacheDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_all_cache_details and returns the binding for that layout;
    // the type witness gives it this class's static type.
    return ViewDataBinding.<ActivityAllCacheDetailsBinding>inflateInternal(inflater, R.layout.activity_all_cache_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllCacheDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCacheDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCacheDetailsBinding>inflateInternal(inflater, R.layout.activity_all_cache_details, null, false, component);
  }

  @NonNull
  public static ActivityAllCacheDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCacheDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding. It relies
    // on the view having been inflated from activity_all_cache_details.
    return (ActivityAllCacheDetailsBinding)bind(component, view, R.layout.activity_all_cache_details);
  }
}
