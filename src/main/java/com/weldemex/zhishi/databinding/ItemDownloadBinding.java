/*
 * Declares the views of the item_download row (image, count, size and title) and the
 * DownloadCourseBean it shows. Its static methods give a binding either by inflating the layout or
 * by wrapping a view that is already inflated. Every path ends in a ViewDataBinding helper with
 * the item_download layout id. The overloads without a component pass DataBindingUtil's default to
 * the deprecated ones that take it explicitly. A subclass supplies setItemData and the actual
 * binding work.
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
import com.weldemex.module_core.bean.DownloadCourseBean;
import com.weldemex.zhishi.R;

/**
 * Data-binding base for item_download: a downloaded course row.
 */
public abstract class ItemDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getItemData and by the subclass during binding. It changes only through setItemData.
   */
  @Bindable
  protected DownloadCourseBean mItemData;

  /**
   * The subclass resolves the views before calling this, and the references are final for the life
   * of the binding.
   */
  protected ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvNum,
      TextView tvSize,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvNum = tvNum;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  /**
   * A subclass must store the item and schedule a rebind so the row reflects it.
   */
  public abstract void setItemData(@Nullable DownloadCourseBean itemData);

  @Nullable
  public DownloadCourseBean getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered through DataBindingUtil, so a caller without one gets the
    // app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadBinding>inflateInternal(inflater, R.layout.item_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ItemDownloadBinding>inflateInternal(inflater, R.layout.item_download, null, false, component);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the item_download layout.
    return (ItemDownloadBinding)bind(component, view, R.layout.item_download);
  }
}
