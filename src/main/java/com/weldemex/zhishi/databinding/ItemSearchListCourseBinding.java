/*
 * Holds the course search row's image, category, count, tag and title views along with its
 * CourseData item. ItemSearchListCourseBindingImpl implements setItemData and writes the title.
 * Every inflate and bind overload goes through ViewDataBinding with
 * R.layout.item_search_list_course, and overloads without a component argument fall back to
 * DataBindingUtil's default component.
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
 * Data-binding base for item_search_list_course: a course search result row.
 */
public abstract class ItemSearchListCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNewVipTag;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CourseData mItemData;

  /**
   * The views arrive cast from the subclass's bindings array. The shown subclass passes 0 local
   * fields because it observes nothing inside the item.
   */
  protected ItemSearchListCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvCategory,
      TextView tvCount,
      TextView tvNewVipTag,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvCategory = tvCategory;
    this.tvCount = tvCount;
    this.tvNewVipTag = tvNewVipTag;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable CourseData itemData);

  @Nullable
  public CourseData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemSearchListCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false suits RecyclerView rows: the parent only supplies layout params, and the
    // recycler attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchListCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchListCourseBinding>inflateInternal(inflater, R.layout.item_search_list_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchListCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchListCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are resolved only once the view is
    // added somewhere.
    return ViewDataBinding.<ItemSearchListCourseBinding>inflateInternal(inflater, R.layout.item_search_list_course, null, false, component);
  }

  @NonNull
  public static ItemSearchListCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchListCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must have been inflated from
    // item_search_list_course.
    return (ItemSearchListCourseBinding)bind(component, view, R.layout.item_search_list_course);
  }
}
