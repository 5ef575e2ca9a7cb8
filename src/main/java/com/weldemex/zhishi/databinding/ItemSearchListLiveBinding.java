/*
 * Holds typed references to the nine views of the item_search_list_live layout and one bindable
 * MainHomeAdLive item. Its static factories either inflate that layout or attach to a view that is
 * already inflated. Every inflate and bind overload passes the default binding component to the
 * ViewDataBinding library. The concrete subclass fills the view fields and decides how the item
 * reaches the screen. Callers store the item with setItemData and read it back with getItemData.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldemex.module_core.bean.MainHomeAdLive;
import com.weldemex.zhishi.R;

public abstract class ItemSearchListLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLiveing;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter and returned by getItemData; it stays null until an item is
   * set.
   */
  @Bindable
  protected MainHomeAdLive mItemData;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked, which matches
   * its onFieldChange always returning false.
   */
  protected ItemSearchListLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHot, ImageView ivImage, ImageView ivLiveing, ImageView ivVip,
      LinearLayout llStatus, TextView tvHot, TextView tvLive, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHot = ivHot;
    this.ivImage = ivImage;
    this.ivLiveing = ivLiveing;
    this.ivVip = ivVip;
    this.llStatus = llStatus;
    this.tvHot = tvHot;
    this.tvLive = tvLive;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the item and schedules a rebind; the views are not updated during this
   * call.
   */
  public abstract void setItemData(@Nullable MainHomeAdLive itemData);

  @Nullable
  public MainHomeAdLive getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemSearchListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, the caller's root and the attach flag go unchanged to inflateInternal.
    return ViewDataBinding.<ItemSearchListLiveBinding>inflateInternal(inflater, R.layout.item_search_list_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchListLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ItemSearchListLiveBinding>inflateInternal(inflater, R.layout.item_search_list_live, null, false, component);
  }

  public static ItemSearchListLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchListLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_search_list_live; the cast assumes the library returns this
    // binding type for that layout.
    return (ItemSearchListLiveBinding)bind(component, view, R.layout.item_search_list_live);
  }
}
