/*
 * Declares the typed view fields and the itemData variable for the item_collect row, and leaves
 * rebinding to a subclass. The protected constructor fills the fields once from views the subclass
 * finds. setItemData is abstract so the subclass can mark the variable dirty and schedule a
 * rebind, while getItemData returns the stored value. The static inflate and bind methods all
 * route through ViewDataBinding with R.layout.item_collect.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldemex.module_core.bean.CourseData;
import com.weldemex.zhishi.R;

/**
 * Data-binding base for item_collect: a favourite course row inside a swipe menu.
 */
public abstract class ItemCollectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvLinePrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipNewTag;

  @NonNull
  public final TextView tvVipTag;

  @Bindable
  protected CourseData mItemData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ItemCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent,
      ImageView iv,
      TextView tvBuy,
      TextView tvCancel,
      TextView tvFree,
      TextView tvJoinNum,
      TextView tvLinePrice,
      TextView tvPrice,
      TextView tvTitle,
      TextView tvVipNewTag,
      TextView tvVipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.iv = iv;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvFree = tvFree;
    this.tvJoinNum = tvJoinNum;
    this.tvLinePrice = tvLinePrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVipNewTag = tvVipNewTag;
    this.tvVipTag = tvVipTag;
  }

  public abstract void setItemData(@Nullable CourseData itemData);

  @Nullable
  public CourseData getItemData() {
    return mItemData;
  }

  /**
   * Passes the default DataBindingComponent from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_collect through DataBindingUtil and returns the binding built
    // for that layout, cast to this abstract type.
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and gets layout params only when added
    // to a container.
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, null, false, component);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view.
    return (ItemCollectBinding)bind(component, view, R.layout.item_collect);
  }
}
