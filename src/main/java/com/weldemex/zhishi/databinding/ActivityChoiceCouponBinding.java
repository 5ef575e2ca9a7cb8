/*
 * Gives typed access to the coupon choice screen's no-use row and its check image, the list, and
 * an included title bar, all under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks up each required child by id and throws a NullPointerException naming the first id that is
 * absent.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

public final class ActivityChoiceCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoUseCheck;

  @NonNull
  public final LinearLayout llNoUse;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBarBinding viewTitle;

  private ActivityChoiceCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoUseCheck, @NonNull LinearLayout llNoUse, @NonNull LinearLayout llOut,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTitleBarBinding viewTitle) {
    this.rootView = rootView;
    this.ivNoUseCheck = ivNoUseCheck;
    this.llNoUse = llNoUse;
    this.llOut = llOut;
    this.recyclerView = recyclerView;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never attaches there. addView runs only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choice_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_no_use_check;
      ImageView ivNoUseCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNoUseCheck == null) {
        break missingId;
      }

      id = R.id.ll_no_use;
      LinearLayout llNoUse = ViewBindings.findChildViewById(rootView, id);
      if (llNoUse == null) {
        break missingId;
      }

      // llOut is the root view itself rather than a looked-up child. It needs no null check, and
      // llOut and getRoot() return the same object.
      LinearLayout llOut = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title bar subtree is wrapped through LayoutTitleBarBinding.bind, so its inner views
      // are reached through that binding.
      LayoutTitleBarBinding binding_viewTitle = LayoutTitleBarBinding.bind(viewTitle);

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChoiceCouponBinding((LinearLayout) rootView, ivNoUseCheck, llNoUse, llOut,
          recyclerView, binding_viewTitle);
    }
    // The resource name comes back as package:id/entry, so a missing recyclerView gives a message
    // ending in :id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
