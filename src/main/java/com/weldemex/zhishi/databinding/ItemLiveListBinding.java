/*
 * Holds typed references to the live-list row's views and its MainHomeAdLive item, so adapter code
 * can reach them without findViewById. ItemLiveListBindingImpl supplies setItemData and the code
 * that updates views. Every static inflate and bind overload goes through ViewDataBinding with
 * R.layout.item_live_list, which lets the data-binding runtime return that subclass. Overloads
 * without a component argument use DataBindingUtil's default component.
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

/**
 * Data-binding base for item_live_list: a live row.
 */
public abstract class ItemLiveListBinding extends ViewDataBinding {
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

  @Bindable
  protected MainHomeAdLive mItemData;

  /**
   * The views arrive already cast from the subclass's bindings array. _localFieldCount is the
   * number of observable fields the subclass watches, and the shown subclass passes 0.
   */
  protected ItemLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHot,
      ImageView ivImage,
      ImageView ivLiveing,
      ImageView ivVip,
      LinearLayout llStatus,
      TextView tvHot,
      TextView tvLive,
      TextView tvTime,
      TextView tvTitle) {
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

  public abstract void setItemData(@Nullable MainHomeAdLive itemData);

  @Nullable
  public MainHomeAdLive getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_live_list and returns the binding registered for that layout,
    // which is why the type argument is given explicitly.
    return ViewDataBinding.<ItemLiveListBinding>inflateInternal(inflater, R.layout.item_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root element's layout_ attributes have nothing to resolve
    // against until the view is added to a parent.
    return ViewDataBinding.<ItemLiveListBinding>inflateInternal(inflater, R.layout.item_live_list, null, false, component);
  }

  @NonNull
  public static ItemLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id chooses the binding class, so the view
    // must come from item_live_list.
    return (ItemLiveListBinding)bind(component, view, R.layout.item_live_list);
  }
}
