/*
 * Defines the typed title view and the LessonBean itemData variable for an item_course_directory
 * row, with the concrete subclass supplying the rebinding. The protected constructor stores the
 * TextView the subclass finds. setItemData is abstract, getItemData returns the stored value, and
 * the static factories all resolve through ViewDataBinding with R.layout.item_course_directory.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldemex.module_core.bean.LessonBean;
import com.weldemex.zhishi.R;

/**
 * Data-binding base for item_course_directory: a directory row.
 */
public abstract class ItemCourseDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LessonBean mItemData;

  protected ItemCourseDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable LessonBean itemData);

  @Nullable
  public LessonBean getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The four-argument overload it calls is
    // deprecated for direct use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDirectoryBinding>inflateInternal(inflater, R.layout.item_course_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemCourseDirectoryBinding>inflateInternal(inflater, R.layout.item_course_directory, null, false, component);
  }

  @NonNull
  public static ItemCourseDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that is built for view.
    return (ItemCourseDirectoryBinding)bind(component, view, R.layout.item_course_directory);
  }
}
