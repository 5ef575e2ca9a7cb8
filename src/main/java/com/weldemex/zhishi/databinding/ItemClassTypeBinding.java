/*
 * Gives typed access to the item_class_type layout: two plain Views and a TextView under a
 * LinearLayout root. Inflate builds the tree and bind resolves the three ids.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

public final class ItemClassTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no subclass API without a cast.
   */
  @NonNull
  public final View devices;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvName;

  private ItemClassTypeBinding(@NonNull LinearLayout rootView, @NonNull View devices,
      @NonNull View divider, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.devices = devices;
    this.divider = divider;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView instead
    // of through the inflater.
    View root = inflater.inflate(R.layout.item_class_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in the order devices, divider, tv_name, and the first one that returns null
      // ends the block.
      id = R.id.devices;
      View devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemClassTypeBinding((LinearLayout) rootView, devices, divider, tvName);
    }
    // For example, a tree that has devices but lacks divider and tv_name reports divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
