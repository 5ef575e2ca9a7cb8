/*
 * Finds the views of activity_poster, including the title bar include wrapped in its own
 * LayoutTitleBarBinding, and keeps them as public final fields. Every inflate call ends in bind,
 * which tries the ids in a fixed order. The binding is built only when all of them resolve. The
 * first absent id ends the search and is reported by resource name in a NullPointerException.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

/**
 * Binding for activity_poster: the share poster; ivTutorHead sits in the FrameLayout flRoot.
 */
public final class ActivityPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTutorHead;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llWx;

  private ActivityPosterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivTutorHead,
      @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull LinearLayout llDown,
      @NonNull LinearLayout llFriend,
      @NonNull LinearLayout llWx) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.ivTutorHead = ivTutorHead;
    this.layoutTitle = layoutTitle;
    this.llDown = llDown;
    this.llFriend = llFriend;
    this.llWx = llWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned root is always the layout's top view that
    // bind expects; attaching is then done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: fl_root, iv_cover, iv_logo, iv_tutor_head, layout_title, ll_down,
    // ll_friend, ll_wx. If both iv_logo and ll_wx were missing, only iv_logo would be named.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_tutor_head;
      ImageView ivTutorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorHead == null) {
        break missingId;
      }

      // The include is found as a plain View and only then handed to LayoutTitleBarBinding.bind,
      // so the nested title bar gets its own typed binding.
      id = R.id.layout_title;
      View layout_title = ViewBindings.findChildViewById(rootView, id);
      if (layout_title == null) {
        break missingId;
      }
      LayoutTitleBarBinding layoutTitle = LayoutTitleBarBinding.bind(layout_title);

      id = R.id.ll_down;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root must be a LinearLayout for this
      // cast to hold.
      return new ActivityPosterBinding((LinearLayout) rootView, flRoot, ivCover, ivLogo, ivTutorHead, layoutTitle, llDown, llFriend, llWx);
    }
    // getResourceName turns the stored int id into its package:type/name form, so the error names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
