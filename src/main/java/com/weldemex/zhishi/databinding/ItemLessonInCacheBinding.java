/*
 * Declares the data-binding holder for item_lesson_in_cache: its view fields, the bindable lesson
 * item and its static factories. Setting the item is abstract, so a subclass decides which views
 * react to it. Every inflate and bind overload funnels into ViewDataBinding, using the default
 * binding component unless a component is passed.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldemex.module_core.database.entity.LessonEntity;
import com.weldemex.zhishi.R;

public abstract class ItemLessonInCacheBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewCheck;

  @NonNull
  public final View viewLine;

  /**
   * Subclasses write this field in setItemData, and getItemData reads it. It may be null.
   */
  @Bindable
  protected LessonEntity mItemData;

  /**
   * The superclass constructor receives the binding component, the root and the count of observed
   * local fields before the view references are stored.
   */
  protected ItemLessonInCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBo, ProgressBar progress, TextView tvFileSize, TextView tvProgress,
      TextView tvTitle, ImageView viewCheck, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBo = ivBo;
    this.progress = progress;
    this.tvFileSize = tvFileSize;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.viewCheck = viewCheck;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the item and schedule a rebind. Callers should not write mItemData
   * directly, because that skips the rebind.
   */
  public abstract void setItemData(@Nullable LessonEntity itemData);

  @Nullable
  public LessonEntity getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemLessonInCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and otherwise behaves like the
    // component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonInCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding. attachToRoot follows the
    // usual LayoutInflater rules for root.
    return ViewDataBinding.<ItemLessonInCacheBinding>inflateInternal(inflater, R.layout.item_lesson_in_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLessonInCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leads to an inflation with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonInCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLessonInCacheBinding>inflateInternal(inflater, R.layout.item_lesson_in_cache, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemLessonInCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonInCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from
    // item_lesson_in_cache.
    return (ItemLessonInCacheBinding)bind(component, view, R.layout.item_lesson_in_cache);
  }
}
