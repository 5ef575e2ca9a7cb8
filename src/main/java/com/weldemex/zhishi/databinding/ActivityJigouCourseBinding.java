/*
 * Binds the activity_jigou_course layout, rooted at a FrameLayout, to twenty-eight typed fields.
 * They cover an app bar, collapsing toolbar, toolbar, sliding tabs and a ViewPager, plus playback
 * and setting controls, lesson counters and two nested bindings for included layouts. Both inflate
 * overloads funnel into bind, which looks up the ids in the same order as the fields are declared.
 * Every lookup must succeed before the private constructor runs. At the first absent id, bind
 * leaves its labelled block and throws, so no partly filled instance ever exists.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.weldemex.module_common.databinding.IncludeLoadingBinding;
import com.weldemex.module_core.view.WeldeMexNewIconView;
import com.weldemex.module_core.view.ScrollableAppBarLayout;
import com.weldemex.zhishi.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityJigouCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollableAppBarLayout appBar;

  @NonNull
  public final WeldeMexNewIconView back;

  /**
   * A binding over the included bottom_layout view rather than a View. Its inner views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutCourseStudyToolJigouBinding bottomLayout;

  @NonNull
  public final FrameLayout flHeaderContainer;

  @NonNull
  public final FrameLayout flXueshi;

  @NonNull
  public final ImageView ivLesson;

  @NonNull
  public final ImageView ivLoopSetting;

  @NonNull
  public final ImageView ivMediaBackground;

  @NonNull
  public final ImageView ivRateSetting;

  /**
   * Despite its prefix, this is held as a LinearLayout, so only LinearLayout members can be used
   * on it.
   */
  @NonNull
  public final LinearLayout ivSettingLayout;

  @NonNull
  public final RelativeLayout layoutPlayButton;

  @NonNull
  public final LinearLayout layoutPlayLast;

  @NonNull
  public final LinearLayout llLearned;

  /**
   * A nested binding for the included loading view, built from a layout that lives in another
   * module's binding package.
   */
  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final RelativeLayout mediaRlayout;

  @NonNull
  public final CoordinatorLayout parentRlayout;

  @NonNull
  public final LinearLayout playLayout;

  /**
   * A separate view from playLayout, found under its own play_layout2 id. The two are never the
   * same object unless the layout gives both ids to one view.
   */
  @NonNull
  public final LinearLayout playLayout2;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final WeldeMexNewIconView tvEditTopic;

  @NonNull
  public final TextView tvLastTitle;

  @NonNull
  public final TextView tvLessonNum1;

  @NonNull
  public final TextView tvLessonNum2;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlay2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter
   * after all its lookups have succeeded.
   */
  private ActivityJigouCourseBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollableAppBarLayout appBar, @NonNull WeldeMexNewIconView back,
      @NonNull LayoutCourseStudyToolJigouBinding bottomLayout,
      @NonNull FrameLayout flHeaderContainer, @NonNull FrameLayout flXueshi,
      @NonNull ImageView ivLesson, @NonNull ImageView ivLoopSetting,
      @NonNull ImageView ivMediaBackground, @NonNull ImageView ivRateSetting,
      @NonNull LinearLayout ivSettingLayout, @NonNull RelativeLayout layoutPlayButton,
      @NonNull LinearLayout layoutPlayLast, @NonNull LinearLayout llLearned,
      @NonNull IncludeLoadingBinding loading, @NonNull RelativeLayout mediaRlayout,
      @NonNull CoordinatorLayout parentRlayout, @NonNull LinearLayout playLayout,
      @NonNull LinearLayout playLayout2, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull WeldeMexNewIconView tvEditTopic, @NonNull TextView tvLastTitle,
      @NonNull TextView tvLessonNum1, @NonNull TextView tvLessonNum2, @NonNull TextView tvPlay,
      @NonNull TextView tvPlay2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.flHeaderContainer = flHeaderContainer;
    this.flXueshi = flXueshi;
    this.ivLesson = ivLesson;
    this.ivLoopSetting = ivLoopSetting;
    this.ivMediaBackground = ivMediaBackground;
    this.ivRateSetting = ivRateSetting;
    this.ivSettingLayout = ivSettingLayout;
    this.layoutPlayButton = layoutPlayButton;
    this.layoutPlayLast = layoutPlayLast;
    this.llLearned = llLearned;
    this.loading = loading;
    this.mediaRlayout = mediaRlayout;
    this.parentRlayout = parentRlayout;
    this.playLayout = playLayout;
    this.playLayout2 = playLayout2;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvEditTopic = tvEditTopic;
    this.tvLastTitle = tvLastTitle;
    this.tvLessonNum1 = tvLessonNum1;
    this.tvLessonNum2 = tvLessonNum2;
    this.tvPlay = tvPlay;
    this.tvPlay2 = tvPlay2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, not parentRlayout. The coordinator layout is one of its
    // descendants.
    return rootView;
  }

  @NonNull
  public static ActivityJigouCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigouCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Whether the root is attached is decided by the next step,
    // which calls addView on parent and so needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_jigou_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJigouCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The lookup returns an unchecked generic type. If the view under an id is not the declared
      // class, this assignment throws ClassCastException instead of breaking out with a missing-id
      // message.
      ScrollableAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      WeldeMexNewIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // Included layouts are found as plain Views and then wrapped by the nested binding's own
      // bind.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // This nested bind runs before any later lookup. A missing fl_header_container therefore
      // still leaves bottom_layout's binding built and then discarded when the exception is
      // thrown.
      LayoutCourseStudyToolJigouBinding binding_bottomLayout = LayoutCourseStudyToolJigouBinding.bind(bottomLayout);

      id = R.id.fl_header_container;
      FrameLayout flHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderContainer == null) {
        break missingId;
      }

      id = R.id.fl_xueshi;
      FrameLayout flXueshi = ViewBindings.findChildViewById(rootView, id);
      if (flXueshi == null) {
        break missingId;
      }

      id = R.id.iv_lesson;
      ImageView ivLesson = ViewBindings.findChildViewById(rootView, id);
      if (ivLesson == null) {
        break missingId;
      }

      id = R.id.iv_loop_setting;
      ImageView ivLoopSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopSetting == null) {
        break missingId;
      }

      id = R.id.iv_media_background;
      ImageView ivMediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaBackground == null) {
        break missingId;
      }

      id = R.id.iv_rate_setting;
      ImageView ivRateSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivRateSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_layout;
      LinearLayout ivSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLayout == null) {
        break missingId;
      }

      id = R.id.layout_play_button;
      RelativeLayout layoutPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayButton == null) {
        break missingId;
      }

      id = R.id.layout_play_last;
      LinearLayout layoutPlayLast = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayLast == null) {
        break missingId;
      }

      id = R.id.ll_learned;
      LinearLayout llLearned = ViewBindings.findChildViewById(rootView, id);
      if (llLearned == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This runs only if all thirteen earlier lookups succeeded. An absence anywhere before
      // loading means this binding is never created.
      IncludeLoadingBinding binding_loading = IncludeLoadingBinding.bind(loading);

      id = R.id.media_rlayout;
      RelativeLayout mediaRlayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaRlayout == null) {
        break missingId;
      }

      id = R.id.parent_rlayout;
      CoordinatorLayout parentRlayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRlayout == null) {
        break missingId;
      }

      id = R.id.play_layout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.play_layout2;
      LinearLayout playLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (playLayout2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tv_edit_topic;
      WeldeMexNewIconView tvEditTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTopic == null) {
        break missingId;
      }

      id = R.id.tv_last_title;
      TextView tvLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTitle == null) {
        break missingId;
      }

      id = R.id.tv_lesson_num1;
      TextView tvLessonNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNum1 == null) {
        break missingId;
      }

      id = R.id.tv_lesson_num2;
      TextView tvLessonNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNum2 == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play2;
      TextView tvPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast requires the inflated root
      // to be a FrameLayout.
      return new ActivityJigouCourseBinding((FrameLayout) rootView, appBar, back,
          binding_bottomLayout, flHeaderContainer, flXueshi, ivLesson, ivLoopSetting,
          ivMediaBackground, ivRateSetting, ivSettingLayout, layoutPlayButton, layoutPlayLast,
          llLearned, binding_loading, mediaRlayout, parentRlayout, playLayout, playLayout2,
          tabLayout, toolbar, toolbarLayout, tvEditTopic, tvLastTitle, tvLessonNum1, tvLessonNum2,
          tvPlay, tvPlay2, viewPager);
    }
    // Example: if tv_play is absent, id still holds R.id.tv_play when the block is left.
    // getResourceName then yields a name ending in id/tv_play, and the message is the fixed prefix
    // followed by that name. tv_play2 and viewPager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null for a missing view. Callers that want to tolerate an absent id must
    // catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
