/*
 * Declares the two views of the item_home_menu entry, an icon and a name, and the CategoryXX entry
 * they show. Its static methods either inflate item_home_menu or wrap a view already inflated from
 * it, and all of them end in ViewDataBinding with that layout id. The overloads without a
 * component forward DataBindingUtil's default. A subclass implements setItemData and the binding
 * pass that fills both views.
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
import com.weldemex.module_core.bean.CategoryXX;
import com.weldemex.zhishi.R;

/**
 * Data-binding base for item_home_menu: a home menu entry.
 */
public abstract class ItemHomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The menu entry currently shown. It is changed only by setItemData.
   */
  @Bindable
  protected CategoryXX mItemData;

  /**
   * The icon and name views come in already resolved and stay fixed for the binding's lifetime.
   */
  protected ItemHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * A subclass must store the entry and schedule a rebind.
   */
  public abstract void setItemData(@Nullable CategoryXX itemData);

  @Nullable
  public CategoryXX getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the entry is added to the given parent during inflation.
    return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root itself.
    return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, null, false, component);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from item_home_menu.
    return (ItemHomeMenuBinding)bind(component, view, R.layout.item_home_menu);
  }
}
