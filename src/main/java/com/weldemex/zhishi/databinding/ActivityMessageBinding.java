/*
 * Binds the activity_message layout: a LinearLayout root holding an included smart recycler and an
 * included title bar. inflate builds the tree and passes its root to bind. bind finds each include
 * by id, wraps it in that layout's own binding, and hands both to the private constructor. bind
 * throws if either include is missing.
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSmartRecyclerviewBinding smartRecycler;

  @NonNull
  public final LayoutTitleBarBinding viewTitle;

  /**
   * Private, so bind is the only way to build one, and both nested bindings exist before it runs.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.smart_recycler;
      View smartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (smartRecycler == null) {
        break missingId;
      }
      // The include is wrapped right after its null check; if view_title is then missing, this
      // binding is dropped and bind throws.
      LayoutSmartRecyclerviewBinding binding_smartRecycler = LayoutSmartRecyclerviewBinding.bind(smartRecycler);

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_viewTitle = LayoutTitleBarBinding.bind(viewTitle);

      // The root is cast to LinearLayout only after both includes are found.
      return new ActivityMessageBinding((LinearLayout) rootView, binding_smartRecycler,
          binding_viewTitle);
    }
    // Only smart_recycler or view_title can be named, checked in that order; with both absent,
    // smart_recycler is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
