/*
 * Inflates layout_empty and exposes its image, title and button views. The root ConstraintLayout
 * is reachable both through getRoot and as clEmptyView. bind checks iv_empty, tv_button and
 * tv_title in that order and throws, naming the first one that is absent.
 */
package com.weldemex.module_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.R;

/**
 * Binding for layout_empty: the empty-list placeholder, its root cl_empty_view; picture, title and an optional button.
 */
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTitle;

  private LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmptyView, @NonNull ImageView ivEmpty, @NonNull TextView tvButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmptyView = clEmptyView;
    this.ivEmpty = ivEmpty;
    this.tvButton = tvButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the block stops with id still holding that view's id, and the
    // message below names it.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root needs no lookup because it is the ConstraintLayout itself. A different root type
      // therefore fails in this cast, not with the missing-view message.
      ConstraintLayout clEmptyView = (ConstraintLayout) rootView;

      return new LayoutEmptyBinding((ConstraintLayout) rootView, clEmptyView, ivEmpty, tvButton, tvTitle);
    }
    // getResourceName gives the full name, e.g. package:id/tv_title, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
