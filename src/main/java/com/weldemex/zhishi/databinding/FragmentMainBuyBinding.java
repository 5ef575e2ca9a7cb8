/*
 * Builds a typed holder for the fragment_main_buy layout: inflate creates the view tree and bind
 * looks up each required child by ID, throwing a NullPointerException that names the first ID it
 * cannot find. Two of the children are included layouts, and each is wrapped in its own binding
 * class so its inner views are reached through that object.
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
import com.weldemex.zhishi.R;

public final class FragmentMainBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutSmartRecyclerviewBinding smartRecycler;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewType;

  private FragmentMainBuyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flType,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LayoutSmartRecyclerviewBinding smartRecycler,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull View viewType) {
    this.rootView = rootView;
    this.flType = flType;
    this.layoutEmpty = layoutEmpty;
    this.smartRecycler = smartRecycler;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and attaching is done by hand below; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_main_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view in
    // this order.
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
      // This runs the included layout's own bind, which throws in turn if a view inside that
      // layout is missing.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.smart_recycler;
      View smartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (smartRecycler == null) {
        break missingId;
      }
      LayoutSmartRecyclerviewBinding binding_smartRecycler = LayoutSmartRecyclerviewBinding.bind(smartRecycler);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_type;
      View viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type that holds all
      // these IDs fails here with ClassCastException.
      return new FragmentMainBuyBinding((LinearLayout) rootView, flType, binding_layoutEmpty,
          binding_smartRecycler, tvTitle, tvType, viewType);
    }
    // For a missing tv_title, id still holds R.id.tv_title, and the message ends with a name of
    // the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
