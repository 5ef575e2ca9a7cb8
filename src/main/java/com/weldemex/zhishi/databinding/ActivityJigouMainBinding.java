/*
 * Gives typed access to the views of the activity_jigou_main layout so callers avoid repeated id
 * lookups. Callers either inflate the layout through an inflate overload or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up each required child by id, wraps
 * the included loading layout in its own binding, and hands all references to the private
 * constructor. The root must be a FrameLayout. Every field is final, so an instance never changes
 * which views it points at, and rebinding needs a fresh bind call.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_common.databinding.IncludeLoadingBinding;
import com.weldemex.module_core.view.WeldeMexNewIconView;
import com.weldemex.module_core.view.ScrollableAppBarLayout;
import com.weldemex.zhishi.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The view fields are
 * public and final, set once in the constructor.
 */
public final class ActivityJigouMainBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot, which returns it typed as
   * FrameLayout rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollableAppBarLayout appBar;

  @NonNull
  public final WeldeMexNewIconView back;

  @NonNull
  public final LinearLayout flHeaderContainer;

  @NonNull
  public final ImageView ivLoadingRecy;

  @NonNull
  public final ImageView ivLvbei;

  @NonNull
  public final ImageView ivMediaBackground;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivYuandian;

  @NonNull
  public final LinearLayout llChoiceCourseType;

  @NonNull
  public final LinearLayout llCompulsoryCourses;

  @NonNull
  public final LinearLayout llCourseCount;

  @NonNull
  public final LinearLayout llGpt;

  @NonNull
  public final LinearLayout llLoadingRecycler;

  @NonNull
  public final LinearLayout llProgressTop;

  @NonNull
  public final LinearLayout llShengyuXueshi;

  @NonNull
  public final LinearLayout llShujuku;

  @NonNull
  public final LinearLayout llShujukuGpt;

  @NonNull
  public final LinearLayout llYixuanXueshi;

  /**
   * Holds the included loading layout as a nested binding rather than a raw View, so the children
   * of that layout are reached through its own fields.
   */
  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final ConstraintLayout mediaRlayout;

  @NonNull
  public final CoordinatorLayout parentRlayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewCourse;

  @NonNull
  public final RecyclerView recyclerViewCourseMust;

  @NonNull
  public final RecyclerView recyclerViewTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBixiukeTips;

  @NonNull
  public final TextView tvChoiceCouese;

  @NonNull
  public final TextView tvGetCredit;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvProgressTotal;

  @NonNull
  public final TextView tvShengyuXueshi;

  @NonNull
  public final TextView tvShujukuTitle;

  @NonNull
  public final TextView tvXueshiTips;

  @NonNull
  public final TextView tvYixuanXueshi;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewProgress1;

  @NonNull
  public final View viewProgress2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and only stores references.
   */
  private ActivityJigouMainBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollableAppBarLayout appBar, @NonNull WeldeMexNewIconView back,
      @NonNull LinearLayout flHeaderContainer, @NonNull ImageView ivLoadingRecy,
      @NonNull ImageView ivLvbei, @NonNull ImageView ivMediaBackground, @NonNull ImageView ivSearch,
      @NonNull ImageView ivYuandian, @NonNull LinearLayout llChoiceCourseType,
      @NonNull LinearLayout llCompulsoryCourses, @NonNull LinearLayout llCourseCount,
      @NonNull LinearLayout llGpt, @NonNull LinearLayout llLoadingRecycler,
      @NonNull LinearLayout llProgressTop, @NonNull LinearLayout llShengyuXueshi,
      @NonNull LinearLayout llShujuku, @NonNull LinearLayout llShujukuGpt,
      @NonNull LinearLayout llYixuanXueshi, @NonNull IncludeLoadingBinding loading,
      @NonNull ConstraintLayout mediaRlayout, @NonNull CoordinatorLayout parentRlayout,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerViewCourse,
      @NonNull RecyclerView recyclerViewCourseMust, @NonNull RecyclerView recyclerViewTab,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvBixiukeTips,
      @NonNull TextView tvChoiceCouese, @NonNull TextView tvGetCredit, @NonNull TextView tvProgress,
      @NonNull TextView tvProgress2, @NonNull TextView tvProgressTitle,
      @NonNull TextView tvProgressTotal, @NonNull TextView tvShengyuXueshi,
      @NonNull TextView tvShujukuTitle, @NonNull TextView tvXueshiTips,
      @NonNull TextView tvYixuanXueshi, @NonNull View viewProgress1, @NonNull View viewProgress2) {
    // Many parameters share a type, such as the LinearLayouts, TextViews and RecyclerViews. The
    // argument order in bind's constructor call must match this parameter list exactly, since a
    // swap would still compile but would bind the wrong view to a field.
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.flHeaderContainer = flHeaderContainer;
    this.ivLoadingRecy = ivLoadingRecy;
    this.ivLvbei = ivLvbei;
    this.ivMediaBackground = ivMediaBackground;
    this.ivSearch = ivSearch;
    this.ivYuandian = ivYuandian;
    this.llChoiceCourseType = llChoiceCourseType;
    this.llCompulsoryCourses = llCompulsoryCourses;
    this.llCourseCount = llCourseCount;
    this.llGpt = llGpt;
    this.llLoadingRecycler = llLoadingRecycler;
    this.llProgressTop = llProgressTop;
    this.llShengyuXueshi = llShengyuXueshi;
    this.llShujuku = llShujuku;
    this.llShujukuGpt = llShujukuGpt;
    this.llYixuanXueshi = llYixuanXueshi;
    this.loading = loading;
    this.mediaRlayout = mediaRlayout;
    this.parentRlayout = parentRlayout;
    this.progress = progress;
    this.recyclerViewCourse = recyclerViewCourse;
    this.recyclerViewCourseMust = recyclerViewCourseMust;
    this.recyclerViewTab = recyclerViewTab;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBixiukeTips = tvBixiukeTips;
    this.tvChoiceCouese = tvChoiceCouese;
    this.tvGetCredit = tvGetCredit;
    this.tvProgress = tvProgress;
    this.tvProgress2 = tvProgress2;
    this.tvProgressTitle = tvProgressTitle;
    this.tvProgressTotal = tvProgressTotal;
    this.tvShengyuXueshi = tvShengyuXueshi;
    this.tvShujukuTitle = tvShujukuTitle;
    this.tvXueshiTips = tvXueshiTips;
    this.tvYixuanXueshi = tvYixuanXueshi;
    this.viewProgress1 = viewProgress1;
    this.viewProgress2 = viewProgress2;
  }

  /**
   * Returns the FrameLayout that bind received as its root; the narrower return type lets callers
   * skip a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityJigouMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigouMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent type, while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_jigou_main, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout with all the required ids among its descendants.
   * A tree missing any one of them is rejected with an exception, never turned into a partial
   * binding.
   */
  @NonNull
  public static ActivityJigouMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it. Because
    // id always holds the id of the lookup in progress, it names the absent view after a break.
    // Lookups run in this fixed order and stop at the first miss, so if several views are absent,
    // only the first in this sequence is reported.
    missingId: {
      id = R.id.app_bar;
      // The generic lookup's result is cast to the local variable's type at assignment. A view
      // that has this id but a different class therefore fails with ClassCastException, not with
      // the missing-id error.
      ScrollableAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      WeldeMexNewIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_header_container;
      LinearLayout flHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderContainer == null) {
        break missingId;
      }

      id = R.id.iv_loading_recy;
      ImageView ivLoadingRecy = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingRecy == null) {
        break missingId;
      }

      id = R.id.iv_lvbei;
      ImageView ivLvbei = ViewBindings.findChildViewById(rootView, id);
      if (ivLvbei == null) {
        break missingId;
      }

      id = R.id.iv_media_background;
      ImageView ivMediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaBackground == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_yuandian;
      ImageView ivYuandian = ViewBindings.findChildViewById(rootView, id);
      if (ivYuandian == null) {
        break missingId;
      }

      id = R.id.ll_choice_course_type;
      LinearLayout llChoiceCourseType = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceCourseType == null) {
        break missingId;
      }

      id = R.id.ll_compulsory_courses;
      LinearLayout llCompulsoryCourses = ViewBindings.findChildViewById(rootView, id);
      if (llCompulsoryCourses == null) {
        break missingId;
      }

      id = R.id.ll_course_count;
      LinearLayout llCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (llCourseCount == null) {
        break missingId;
      }

      // Unlike most ids here, this one is camel case, so R.id.llGpt must match the XML id exactly.
      // Renaming it in the layout makes this reference fail to compile.
      id = R.id.llGpt;
      LinearLayout llGpt = ViewBindings.findChildViewById(rootView, id);
      if (llGpt == null) {
        break missingId;
      }

      id = R.id.ll_loading_recycler;
      LinearLayout llLoadingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingRecycler == null) {
        break missingId;
      }

      id = R.id.ll_progress_top;
      LinearLayout llProgressTop = ViewBindings.findChildViewById(rootView, id);
      if (llProgressTop == null) {
        break missingId;
      }

      id = R.id.ll_shengyu_xueshi;
      LinearLayout llShengyuXueshi = ViewBindings.findChildViewById(rootView, id);
      if (llShengyuXueshi == null) {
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

      id = R.id.ll_yixuan_xueshi;
      LinearLayout llYixuanXueshi = ViewBindings.findChildViewById(rootView, id);
      if (llYixuanXueshi == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its root is needed here; its
      // children are bound in the next step.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Any exception from IncludeLoadingBinding.bind propagates straight out of this method and
      // does not pass through the missing-id reporting below.
      IncludeLoadingBinding binding_loading = IncludeLoadingBinding.bind(loading);

      id = R.id.media_rlayout;
      ConstraintLayout mediaRlayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaRlayout == null) {
        break missingId;
      }

      id = R.id.parent_rlayout;
      CoordinatorLayout parentRlayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRlayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_course;
      RecyclerView recyclerViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCourse == null) {
        break missingId;
      }

      id = R.id.recyclerView_course_must;
      RecyclerView recyclerViewCourseMust = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCourseMust == null) {
        break missingId;
      }

      id = R.id.recyclerView_tab;
      RecyclerView recyclerViewTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTab == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_bixiuke_tips;
      TextView tvBixiukeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBixiukeTips == null) {
        break missingId;
      }

      id = R.id.tv_choice_couese;
      TextView tvChoiceCouese = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceCouese == null) {
        break missingId;
      }

      id = R.id.tv_get_credit;
      TextView tvGetCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCredit == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_total;
      TextView tvProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTotal == null) {
        break missingId;
      }

      id = R.id.tv_shengyu_xueshi;
      TextView tvShengyuXueshi = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyuXueshi == null) {
        break missingId;
      }

      // Another camel case id; it must stay in step with the XML in the same way as llGpt.
      id = R.id.tvShujukuTitle;
      TextView tvShujukuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShujukuTitle == null) {
        break missingId;
      }

      id = R.id.tv_xueshi_tips;
      TextView tvXueshiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvXueshiTips == null) {
        break missingId;
      }

      id = R.id.tv_yixuan_xueshi;
      TextView tvYixuanXueshi = ViewBindings.findChildViewById(rootView, id);
      if (tvYixuanXueshi == null) {
        break missingId;
      }

      id = R.id.view_progress1;
      View viewProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress1 == null) {
        break missingId;
      }

      id = R.id.view_progress2;
      View viewProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A tree with another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityJigouMainBinding((FrameLayout) rootView, appBar, back, flHeaderContainer,
          ivLoadingRecy, ivLvbei, ivMediaBackground, ivSearch, ivYuandian, llChoiceCourseType,
          llCompulsoryCourses, llCourseCount, llGpt, llLoadingRecycler, llProgressTop,
          llShengyuXueshi, llShujuku, llShujukuGpt, llYixuanXueshi, binding_loading, mediaRlayout,
          parentRlayout, progress, recyclerViewCourse, recyclerViewCourseMust, recyclerViewTab,
          refreshLayout, toolbar, toolbarLayout, tvBixiukeTips, tvChoiceCouese, tvGetCredit,
          tvProgress, tvProgress2, tvProgressTitle, tvProgressTotal, tvShengyuXueshi,
          tvShujukuTitle, tvXueshiTips, tvYixuanXueshi, viewProgress1, viewProgress2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, and throws Resources.NotFoundException if rootView's resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Using NullPointerException matches the non-null contract of the fields: the failure surfaces
    // at bind time instead of on a later use of a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
