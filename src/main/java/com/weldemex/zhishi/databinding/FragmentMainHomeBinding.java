/*
 * Builds a typed holder for the fragment_main_home layout, whose root is a ConstraintLayout
 * holding a banner, a refresh container, four recycler lists and a set of image and row views.
 * inflate creates the view tree from the layout resource and hands it to bind, which looks up
 * every required child by ID in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names it. The resulting object keeps the root private and each child
 * as a public final field, so callers reach views directly instead of repeating lookups.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner and SmartRefreshLayout come from third-party libraries, so the layout must declare
   * those exact classes for the typed lookups in bind to succeed.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAdDelete;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivGpt;

  @NonNull
  public final LinearLayout llDamoxing;

  @NonNull
  public final LinearLayout llGpt;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llQicha;

  @NonNull
  public final LinearLayout llQichaDamoxing;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llShujuku;

  @NonNull
  public final LinearLayout llShujukuGpt;

  @NonNull
  public final RecyclerView recyclerViewClass;

  @NonNull
  public final RecyclerView recyclerViewHot;

  @NonNull
  public final RecyclerView recyclerViewLive;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final View viewBgd;

  /**
   * Parameters run in the same order as the fields, and many share a type, such as the five
   * ImageViews and eight LinearLayouts, so a swapped argument still compiles and silently binds
   * the wrong view.
   */
  private FragmentMainHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clSearch, @NonNull FrameLayout flAd,
      @NonNull ImageView ivActivity, @NonNull ImageView ivAd, @NonNull ImageView ivAdDelete,
      @NonNull ImageView ivFind, @NonNull ImageView ivGpt, @NonNull LinearLayout llDamoxing,
      @NonNull LinearLayout llGpt, @NonNull LinearLayout llLive, @NonNull LinearLayout llQicha,
      @NonNull LinearLayout llQichaDamoxing, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llShujuku, @NonNull LinearLayout llShujukuGpt,
      @NonNull RecyclerView recyclerViewClass, @NonNull RecyclerView recyclerViewHot,
      @NonNull RecyclerView recyclerViewLive, @NonNull RecyclerView recyclerViewMenu,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMoreLive,
      @NonNull View viewBgd) {
    this.rootView = rootView;
    this.banner = banner;
    this.clSearch = clSearch;
    this.flAd = flAd;
    this.ivActivity = ivActivity;
    this.ivAd = ivAd;
    this.ivAdDelete = ivAdDelete;
    this.ivFind = ivFind;
    this.ivGpt = ivGpt;
    this.llDamoxing = llDamoxing;
    this.llGpt = llGpt;
    this.llLive = llLive;
    this.llQicha = llQicha;
    this.llQichaDamoxing = llQichaDamoxing;
    this.llSearch = llSearch;
    this.llShujuku = llShujuku;
    this.llShujukuGpt = llShujukuGpt;
    this.recyclerViewClass = recyclerViewClass;
    this.recyclerViewHot = recyclerViewHot;
    this.recyclerViewLive = recyclerViewLive;
    this.recyclerViewMenu = recyclerViewMenu;
    this.refreshLayout = refreshLayout;
    this.tvMoreLive = tvMoreLive;
    this.viewBgd = viewBgd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent exists, so the parent only supplies
    // layout params and attaching happens in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // Passing attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so breaking out of this block leaves id
    // holding the first missing view in lookup order; for example, if only iv_ad and tv_more_live
    // were absent, iv_ad would be reported.
    missingId: {
      id = R.id.banner;
      // The lookup's return type is inferred from the variable, so a view with this ID but of
      // another class throws ClassCastException here instead of taking the missing path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_delete;
      ImageView ivAdDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAdDelete == null) {
        break missingId;
      }

      id = R.id.iv_find;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.iv_gpt;
      ImageView ivGpt = ViewBindings.findChildViewById(rootView, id);
      if (ivGpt == null) {
        break missingId;
      }

      id = R.id.ll_damoxing;
      LinearLayout llDamoxing = ViewBindings.findChildViewById(rootView, id);
      if (llDamoxing == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the snake_case IDs around it, so the layout must
      // declare it exactly as llGpt.
      id = R.id.llGpt;
      LinearLayout llGpt = ViewBindings.findChildViewById(rootView, id);
      if (llGpt == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_qicha;
      LinearLayout llQicha = ViewBindings.findChildViewById(rootView, id);
      if (llQicha == null) {
        break missingId;
      }

      id = R.id.ll_qicha_damoxing;
      LinearLayout llQichaDamoxing = ViewBindings.findChildViewById(rootView, id);
      if (llQichaDamoxing == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_shujuku;
      LinearLayout llShujuku = ViewBindings.findChildViewById(rootView, id);
      if (llShujuku == null) {
        break missingId;
      }

      id = R.id.ll_shujuku_gpt;
      LinearLayout llShujukuGpt = ViewBindings.findChildViewById(rootView, id);
      if (llShujukuGpt == null) {
        break missingId;
      }

      // The resource name mixes camel and snake case while the field name drops the underscore, so
      // XML IDs and field names do not map one to one.
      id = R.id.recyclerView_class;
      RecyclerView recyclerViewClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClass == null) {
        break missingId;
      }

      id = R.id.recyclerView_hot;
      RecyclerView recyclerViewHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHot == null) {
        break missingId;
      }

      id = R.id.recyclerView_live;
      RecyclerView recyclerViewLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLive == null) {
        break missingId;
      }

      id = R.id.recyclerView_menu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_more_live;
      TextView tvMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLive == null) {
        break missingId;
      }

      id = R.id.view_bgd;
      // viewBgd is typed only as View, so a view of any class with this ID passes the lookup.
      View viewBgd = ViewBindings.findChildViewById(rootView, id);
      if (viewBgd == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a tree with all these IDs
      // under another root type fails here with ClassCastException.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, banner, clSearch, flAd,
          ivActivity, ivAd, ivAdDelete, ivFind, ivGpt, llDamoxing, llGpt, llLive, llQicha,
          llQichaDamoxing, llSearch, llShujuku, llShujukuGpt, recyclerViewClass, recyclerViewHot,
          recyclerViewLive, recyclerViewMenu, refreshLayout, tvMoreLive, viewBgd);
    }
    // getResourceName turns the numeric ID into text of the form package:id/entry, so the message
    // names the view in layout terms, such as view_bgd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
