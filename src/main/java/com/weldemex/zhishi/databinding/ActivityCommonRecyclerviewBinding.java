/*
 * Gives typed access to a common list screen made of an included title bar and an included
 * smart-recycler layout under a LinearLayout root, which also serves as llOut. The inflate
 * overloads end in bind. bind wraps each included subtree in its own binding and throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityCommonRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final LayoutSmartRecyclerviewBinding smartRecycler;

  private ActivityCommonRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitle, @NonNull LinearLayout llOut,
      @NonNull LayoutSmartRecyclerviewBinding smartRecycler) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llOut = llOut;
    this.smartRecycler = smartRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonRecyclerviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      // llOut is the root itself, so it needs no lookup or null check and is the same object that
      // getRoot() returns.
      LinearLayout llOut = (LinearLayout) rootView;

      id = R.id.smart_recycler;
      View smartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (smartRecycler == null) {
        break missingId;
      }
      // The smart_recycler include is wrapped through LayoutSmartRecyclerviewBinding.bind, giving
      // access to the views inside that layout.
      LayoutSmartRecyclerviewBinding binding_smartRecycler = LayoutSmartRecyclerviewBinding.bind(smartRecycler);

      return new ActivityCommonRecyclerviewBinding((LinearLayout) rootView, binding_layoutTitle,
          llOut, binding_smartRecycler);
    }
    // A missing smart_recycler, for example, yields a message ending in :id/smart_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
