/*
 * Declares the size and title TextViews and the MaterialData itemData variable for an
 * item_course_ware row, while a subclass implements setItemData and the rebinding. The protected
 * constructor assigns the views once, and getItemData returns whatever setItemData stored. All
 * static factories resolve through ViewDataBinding using R.layout.item_course_ware.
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
import com.weldemex.module_core.bean.MaterialData;
import com.weldemex.zhishi.R;

/**
 * Data-binding base for item_course_ware: a courseware file row.
 */
public abstract class ItemCourseWareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setItemData is called, and getItemData returns it as is.
   */
  @Bindable
  protected MaterialData mItemData;

  /**
   * The subclass passes the views it found, size first and then title.
   */
  protected ItemCourseWareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSize,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable MaterialData itemData);

  @Nullable
  public MaterialData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemCourseWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding built for item_course_ware, cast to this type. When
    // attachToRoot is true, the row is added to root.
    return ViewDataBinding.<ItemCourseWareBinding>inflateInternal(inflater, R.layout.item_course_ware, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseWareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached.
    return ViewDataBinding.<ItemCourseWareBinding>inflateInternal(inflater, R.layout.item_course_ware, null, false, component);
  }

  @NonNull
  public static ItemCourseWareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseWareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that is built for view.
    return (ItemCourseWareBinding)bind(component, view, R.layout.item_course_ware);
  }
}
