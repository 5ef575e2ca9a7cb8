/*
 * Declares the views of the item_home_hot ranking card: an outer layout, three title rows each
 * with its own text, a "view all" text, a heading and a top label. It also holds the BoardCourse
 * shown on the card. Its static methods inflate item_home_hot or wrap an existing view from it,
 * always through ViewDataBinding with that layout id. The overloads without a component pass
 * DataBindingUtil's default to the deprecated ones that take it. A subclass binds the data and
 * implements setItemData.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldemex.module_core.bean.BoardCourse;
import com.weldemex.zhishi.R;

/**
 * Data-binding base for item_home_hot: a home ranking board card.
 */
public abstract class ItemHomeHotBinding extends ViewDataBinding {
  /**
   * Declared as a field here because in this layout the outer LinearLayout is the root view
   * itself.
   */
  @NonNull
  public final LinearLayout llOut;

  /**
   * Each llTitleN row pairs with tvTitleN below. The base class does not fill any of them from
   * data.
   */
  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final LinearLayout llTitle2;

  @NonNull
  public final LinearLayout llTitle3;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTop;

  /**
   * The board currently shown. It changes only through setItemData, and getItemData returns it
   * unchanged.
   */
  @Bindable
  protected BoardCourse mItemData;

  /**
   * The constructor receives the ten views already resolved by the subclass and keeps them for the
   * life of the binding.
   */
  protected ItemHomeHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOut,
      LinearLayout llTitle1,
      LinearLayout llTitle2,
      LinearLayout llTitle3,
      TextView tvAll,
      TextView tvTitle,
      TextView tvTitle1,
      TextView tvTitle2,
      TextView tvTitle3,
      TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOut = llOut;
    this.llTitle1 = llTitle1;
    this.llTitle2 = llTitle2;
    this.llTitle3 = llTitle3;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTop = tvTop;
  }

  /**
   * A subclass must record the board and schedule a rebind.
   */
  public abstract void setItemData(@Nullable BoardCourse itemData);

  @Nullable
  public BoardCourse getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated card is added to the given parent at once.
    return ViewDataBinding.<ItemHomeHotBinding>inflateInternal(inflater, R.layout.item_home_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for attaching getRoot().
    return ViewDataBinding.<ItemHomeHotBinding>inflateInternal(inflater, R.layout.item_home_hot, null, false, component);
  }

  @NonNull
  public static ItemHomeHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which only holds for views from item_home_hot.
    return (ItemHomeHotBinding)bind(component, view, R.layout.item_home_hot);
  }
}
