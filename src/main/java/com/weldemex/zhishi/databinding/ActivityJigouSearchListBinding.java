/*
 * Declares the view fields and factory methods for the binding of layout
 * activity_jigou_search_list. Subclasses fill the final fields through the constructor and
 * implement setViewModel. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding. The current view model lives in mViewModel and is returned by getViewModel.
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

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.ui.jigou.viewmodel.JigouSearchListViewModel;

public abstract class ActivityJigouSearchListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearch;
    /**
     * emptyView, loading, smartRecycler and viewTitle hold bindings of included layouts rather
     * than plain views; their inner views are reached through those bindings.
     */
    @NonNull
    public final com.weldemex.module_core.databinding.LayoutEmptyBinding emptyView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFind;
    @NonNull
    public final com.weldemex.module_common.databinding.IncludeLoadingBinding loading;
    @NonNull
    public final com.weldemex.module_core.databinding.LayoutSmartRecyclerviewBinding smartRecycler;
    @NonNull
    public final TextView tvCourseNum;
    @NonNull
    public final View viewBgd;
    @NonNull
    public final LayoutTitleBarBinding viewTitle;
    @Bindable
    protected JigouSearchListViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable objects the subclass tracks, so
     * it can size its listener slots.
     */
    protected ActivityJigouSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSearch, com.weldemex.module_core.databinding.LayoutEmptyBinding emptyView
        , EditText etSearch, ImageView ivClose, ImageView ivFind, com.weldemex.module_common.databinding.IncludeLoadingBinding loading
        , com.weldemex.module_core.databinding.LayoutSmartRecyclerviewBinding smartRecycler, TextView tvCourseNum
        , View viewBgd, LayoutTitleBarBinding viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearch = clSearch;
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.ivFind = ivFind;
        this.loading = loading;
        this.smartRecycler = smartRecycler;
        this.tvCourseNum = tvCourseNum;
        this.viewBgd = viewBgd;
        this.viewTitle = viewTitle;
    }
    public abstract void setViewModel(@Nullable JigouSearchListViewModel viewModel);
    @Nullable
    public JigouSearchListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityJigouSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot true, the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityJigouSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_jigou_search_list and returns the binding created for
        // it; the cast relies on that layout being bound to this type.
        return (ActivityJigouSearchListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_jigou_search_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityJigouSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent supplies layout params for
        // the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityJigouSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityJigouSearchListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_jigou_search_list, null, false, component);
    }
    @NonNull
    public static ActivityJigouSearchListBinding bind(@NonNull View view) {
        // For a view already inflated from activity_jigou_search_list. It goes through the default
        // component to the lookup that finds or creates this layout's binding for the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityJigouSearchListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityJigouSearchListBinding)bind(component, view, R.layout.activity_jigou_search_list);
    }
}
