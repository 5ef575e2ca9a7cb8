/*
 * Gives the message row's clickable icon, message text and time text typed fields, together with
 * its Message item. ItemMessageBindingImpl implements setItemData and the view updates. Every
 * inflate and bind overload goes through ViewDataBinding with R.layout.item_message. Overloads
 * without a component argument use DataBindingUtil's default component.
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
import com.weldemex.module_core.bean.Message;
import com.weldemex.zhishi.R;

/**
 * Data-binding base for item_message: a site message row.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected Message mItemData;

  /**
   * The views arrive already cast from the subclass's bindings array. The shown subclass passes 0
   * local fields because it observes nothing inside the item.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClick,
      TextView tvMessage,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClick = ivClick;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  public abstract void setItemData(@Nullable Message itemData);

  @Nullable
  public Message getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root's layout params are resolved only when the view is later added to
    // a container.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view passed in must have been inflated from
    // item_message.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
