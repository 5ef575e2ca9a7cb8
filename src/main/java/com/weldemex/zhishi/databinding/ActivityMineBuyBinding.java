/*
 * Binds the activity_mine_buy layout: a LinearLayout root with a type selector area, an included
 * empty-state layout, an included title bar and an included smart recycler. inflate builds the
 * tree and passes its root to bind. bind looks up six ids in a fixed order and wraps each of the
 * three includes in its own binding. It passes everything to the private constructor, or it throws
 * on the first id that cannot be found.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutEmptyBinding;
import com.weldemex.module_core.databinding.LayoutSmartRecyclerviewBinding;
import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

public final class ActivityMineBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LayoutSmartRecyclerviewBinding smartRecycler;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewType;

  /**
   * Private, so bind is the only way to build one, and every field has passed its null check
   * first.
   */
  private ActivityMineBuyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flType,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull LayoutSmartRecyclerviewBinding smartRecycler, @NonNull TextView tvType,
      @NonNull View viewType) {
    this.rootView = rootView;
    this.flType = flType;
    this.layoutEmpty = layoutEmpty;
    this.layoutTitle = layoutTitle;
    this.smartRecycler = smartRecycler;
    this.tvType = tvType;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.activity_mine_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBuyBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.fl_type;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Each include is wrapped right after its own null check; if a later lookup fails, the
      // bindings made so far are dropped.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.smart_recycler;
      View smartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (smartRecycler == null) {
        break missingId;
      }
      LayoutSmartRecyclerviewBinding binding_smartRecycler = LayoutSmartRecyclerviewBinding.bind(smartRecycler);

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_type;
      // Needs no cast, so any view with this id passes, whatever its class.
      View viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed.
      return new ActivityMineBuyBinding((LinearLayout) rootView, flType, binding_layoutEmpty,
          binding_layoutTitle, binding_smartRecycler, tvType, viewType);
    }
    // The id reported is the first missing one in the order fl_type, layout_empty, layout_title,
    // smart_recycler, tv_type, view_type; with layout_empty and tv_type both absent, layout_empty
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
