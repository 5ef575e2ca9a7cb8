/*
 * Declares the views of the item_home_course_child card (cover image, count, VIP tag, time/price
 * text and title) and the CourseData it shows. Its static methods either inflate the
 * item_home_course_child layout or wrap a view already inflated from it. All of them reach
 * ViewDataBinding's inflateInternal or bind with that layout id. The component-free overloads
 * forward DataBindingUtil's default component. A subclass supplies setItemData and decides which
 * views are bound from the data.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldemex.module_core.bean.CourseData;
import com.weldemex.zhishi.R;

/**
 * Data-binding base for item_home_course_child: a course card of a home category.
 */
public abstract class ItemHomeCourseChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNewVipTag;

  @NonNull
  public final TextView tvTimePrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the card's current course. It is set only through setItemData and returned as-is by
   * getItemData.
   */
  @Bindable
  protected CourseData mItemData;

  /**
   * The view references come in already resolved by the subclass, in this parameter order, and
   * never change afterwards.
   */
  protected ItemHomeCourseChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvCount,
      TextView tvNewVipTag,
      TextView tvTimePrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvNewVipTag = tvNewVipTag;
    this.tvTimePrice = tvTimePrice;
    this.tvTitle = tvTitle;
  }

  /**
   * A subclass must store the course and schedule a rebind.
   */
  public abstract void setItemData(@Nullable CourseData itemData);

  @Nullable
  public CourseData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemHomeCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is the usual entry point for adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to the given parent during inflation.
    return ViewDataBinding.<ItemHomeCourseChildBinding>inflateInternal(inflater, R.layout.item_home_course_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied and the caller
    // attaches the root itself.
    return ViewDataBinding.<ItemHomeCourseChildBinding>inflateInternal(inflater, R.layout.item_home_course_child, null, false, component);
  }

  @NonNull
  public static ItemHomeCourseChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCourseChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_home_course_child.
    return (ItemHomeCourseChildBinding)bind(component, view, R.layout.item_home_course_child);
  }
}
