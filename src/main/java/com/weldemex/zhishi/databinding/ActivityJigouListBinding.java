/*
 * Binds the activity_jigou_list layout, a LinearLayout root, whose only fields are two nested
 * bindings: a smart-recycler layout and a title bar. inflate routes into bind. bind finds both
 * included roots in order, wraps each in its own binding and throws a NullPointerException naming
 * the first missing id.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutSmartRecyclerviewBinding;
import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

public final class ActivityJigouListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the included recycler layout only through its binding. Its views are reached through
   * that binding's fields, not through this class.
   */
  @NonNull
  public final LayoutSmartRecyclerviewBinding smartRecycler;

  @NonNull
  public final LayoutTitleBarBinding viewTitle;

  private ActivityJigouListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSmartRecyclerviewBinding smartRecycler,
      @NonNull LayoutTitleBarBinding viewTitle) {
    this.rootView = rootView;
    this.smartRecycler = smartRecycler;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJigouListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigouListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here. The attach step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jigou_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJigouListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.smart_recycler;
      View smartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (smartRecycler == null) {
        break missingId;
      }
      // smart_recycler is looked up and bound before view_title. If view_title is missing, this
      // recycler binding is built and then dropped when the exception is thrown.
      LayoutSmartRecyclerviewBinding binding_smartRecycler = LayoutSmartRecyclerviewBinding.bind(smartRecycler);

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_viewTitle = LayoutTitleBarBinding.bind(viewTitle);

      // Reached only when both lookups succeed. The cast requires rootView to be a LinearLayout.
      return new ActivityJigouListBinding((LinearLayout) rootView, binding_smartRecycler,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
