/*
 * Holds typed references to the views of the activity_live_details layout, so callers need no
 * lookups by id. Either inflate overload builds the layout and passes its root to bind. bind finds
 * each required child by id in a fixed order, wraps the included loading view in its own binding,
 * and hands everything to the private constructor. The root must be a FrameLayout, and bind throws
 * rather than return a binding when a child cannot be found.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_common.databinding.IncludeLoadingBinding;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.view.CountdownView;

/**
 * Every field is final and set once from one view tree, so binding a new tree needs a new
 * instance.
 */
public final class ActivityLiveDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llPrepare;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build one, and every field has passed its null check
   * first.
   */
  private ActivityLiveDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull CountdownView countdownView, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivLive, @NonNull ImageView ivShare, @NonNull LinearLayout llPrepare,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTime,
      @NonNull IncludeLoadingBinding loading, @NonNull TextView tvFree, @NonNull TextView tvJoin,
      @NonNull TextView tvNum, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvVip, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.countdownView = countdownView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivLive = ivLive;
    this.ivShare = ivShare;
    this.llPrepare = llPrepare;
    this.llStatus = llStatus;
    this.llTime = llTime;
    this.loading = loading;
    this.tvFree = tvFree;
    this.tvJoin = tvJoin;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent serves only to build layout params, and any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_live_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.countdownView;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id; each null leads to the error path.
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_prepare;
      LinearLayout llPrepare = ViewBindings.findChildViewById(rootView, id);
      if (llPrepare == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always gets a found view.
      IncludeLoadingBinding binding_loading = IncludeLoadingBinding.bind(loading);

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their views.
      return new ActivityLiveDetailsBinding((FrameLayout) rootView, container, countdownView,
          ivBack, ivCover, ivLive, ivShare, llPrepare, llStatus, llTime, binding_loading, tvFree,
          tvJoin, tvNum, tvStatus, tvTitle, tvVip, webView);
    }
    // Only the first missing id in lookup order is reported. If iv_back and tv_vip were both
    // absent, id still holds R.id.iv_back, and the message ends with its full resource name, of
    // the form package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure throws instead of returning null, so no caller gets a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
