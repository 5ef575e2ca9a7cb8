/*
 * Binds the activity_hot_class_list layout, whose root is a RelativeLayout, to eight typed fields.
 * These are image, text and linear-layout views, a RecyclerView, a FadingScrollView and a nested
 * title-bar binding. Both inflate overloads inflate the layout and end in bind. bind resolves the
 * ids one at a time in a fixed order and builds the instance only after all eight are found. When
 * one is absent, the exception names that id, and the ids after it are never looked up.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.view.FadingScrollView;

public final class ActivityHotClassListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * layoutTitle is a binding over an included layout rather than a View. Its views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTopHeader;

  @NonNull
  public final FadingScrollView nacRoot;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TextView tvTitleBig;

  @NonNull
  public final TextView tvTop;

  private ActivityHotClassListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTopHeader,
      @NonNull FadingScrollView nacRoot, @NonNull RecyclerView rvHot, @NonNull TextView tvTitleBig,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.llTitle = llTitle;
    this.llTopHeader = llTopHeader;
    this.nacRoot = nacRoot;
    this.rvHot = rvHot;
    this.tvTitleBig = tvTitleBig;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to build the
    // root's layout params. Attaching is left to the next step, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hot_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotClassListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. So it has already run when a later id,
      // such as ll_title, turns out to be missing and the block is left.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_top_header;
      LinearLayout llTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTopHeader == null) {
        break missingId;
      }

      id = R.id.nac_root;
      FadingScrollView nacRoot = ViewBindings.findChildViewById(rootView, id);
      if (nacRoot == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tv_title_big;
      TextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBig == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new ActivityHotClassListBinding((RelativeLayout) rootView, ivBack, binding_layoutTitle,
          llTitle, llTopHeader, nacRoot, rvHot, tvTitleBig, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
