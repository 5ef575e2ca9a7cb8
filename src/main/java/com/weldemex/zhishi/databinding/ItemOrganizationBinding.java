/*
 * Exposes the organisation row's single title view and its OrganizationData item to adapter code.
 * ItemOrganizationBindingImpl implements setItemData and writes the title. All inflate and bind
 * overloads go through ViewDataBinding with R.layout.item_organization, and the ones without a
 * component argument use DataBindingUtil's default component.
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
import com.weldemex.module_core.bean.OrganizationData;
import com.weldemex.zhishi.R;

/**
 * Data-binding base for item_organization: an organisation row.
 */
public abstract class ItemOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OrganizationData mItemData;

  /**
   * The shown subclass passes 0 local fields and the title view already cast from slot 1 of its
   * bindings array.
   */
  protected ItemOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable OrganizationData itemData);

  @Nullable
  public OrganizationData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets a RecyclerView attach the row itself, with the parent only giving
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrganizationBinding>inflateInternal(inflater, R.layout.item_organization, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are resolved only when the view is
    // added to a container.
    return ViewDataBinding.<ItemOrganizationBinding>inflateInternal(inflater, R.layout.item_organization, null, false, component);
  }

  @NonNull
  public static ItemOrganizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganizationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from item_organization.
    return (ItemOrganizationBinding)bind(component, view, R.layout.item_organization);
  }
}
