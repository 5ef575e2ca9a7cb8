/*
 * Gives typed access to the classify screen's eight child views, including two lists and an
 * included title bar, under a ConstraintLayout root. Instances come from an inflate overload or
 * from passing an already inflated view to bind. bind is the single place that resolves the
 * children, and it fails with a NullPointerException naming the first id not found.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

public final class ActivityClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOfflineType;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llVipHint;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTotal;

  private ActivityClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOfflineType, @NonNull ImageView ivType,
      @NonNull LayoutTitleBarBinding layoutTitle, @NonNull LinearLayout llVipHint,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvType, @NonNull TextView tvHint,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cbOfflineType = cbOfflineType;
    this.ivType = ivType;
    this.layoutTitle = layoutTitle;
    this.llVipHint = llVipHint;
    this.rvList = rvList;
    this.rvType = rvType;
    this.tvHint = tvHint;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It is attached below only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in a fixed order starting with cb_offline_type. When several views are missing,
    // only the first one in that order is reported.
    missingId: {
      id = R.id.cb_offline_type;
      CheckBox cbOfflineType = ViewBindings.findChildViewById(rootView, id);
      if (cbOfflineType == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title bar is wrapped through LayoutTitleBarBinding.bind, so its inner views
      // are reached through that binding.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_vip_hint;
      LinearLayout llVipHint = ViewBindings.findChildViewById(rootView, id);
      if (llVipHint == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This is reached only after all eight checks pass. The cast requires a ConstraintLayout
      // root; any other type throws ClassCastException.
      return new ActivityClassifyBinding((ConstraintLayout) rootView, cbOfflineType, ivType,
          binding_layoutTitle, llVipHint, rvList, rvType, tvHint, tvTotal);
    }
    // For example, a layout lacking tv_total gets past the seven earlier checks and reports a name
    // ending in :id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
