/*
 * Binds the activity_course_details layout, whose root is a FrameLayout, to typed references for
 * its app bar, media header, playback and setting controls, tabs and pager, plus two nested
 * bindings for included layouts: the bottom tool layout and the loading overlay. Callers either
 * inflate, which creates the view tree and forwards it to bind, or call bind on a tree that
 * already exists. bind looks up the 30 required children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * build the binding, whose fields are final and never change afterwards.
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
import com.weldemex.zhishi.view.AudioWaveView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 课程详情界面
 */
public final class ActivityCourseDetailsBinding implements ViewBinding {

  /**
   * bind casts the view it receives to FrameLayout, so a layout whose root has another class fails
   * with ClassCastException before any field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollableAppBarLayout appBar;

  @NonNull
  public final AudioWaveView awv;

  @NonNull
  public final WeldeMexNewIconView back;

  /**
   * This holds a binding, not a view: bind finds the include's root by id and passes it to
   * LayoutCourseStudyToolLayoutBinding.bind, so the views inside the include are reached through
   * this object.
   */
  @NonNull
  public final LayoutCourseStudyToolLayoutBinding bottomLayout;

  @NonNull
  public final FrameLayout flHeaderContainer;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final WeldeMexNewIconView ivGrade;
  @NonNull
  public final ImageView ivLoopSetting;
  @NonNull
  public final ImageView ivMediaBackground;

  @NonNull
  public final ImageView ivRateSetting;

  @NonNull
  public final LinearLayout ivSettingLayout;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutPlayButton;

  @NonNull
  public final LinearLayout layoutPlayLast;

  @NonNull
  public final RelativeLayout llAudioPlay;

  /**
   * Built the same way as bottomLayout, from the included view whose id is loading, using the
   * IncludeLoadingBinding class from the common module.
   */
  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final RelativeLayout mediaRlayout;

  /**
   * Unlike the activity_course_details1 binding, where parentRlayout is the root itself, here the
   * CoordinatorLayout is a descendant that bind finds by id beneath the FrameLayout root.
   */
  @NonNull
  public final CoordinatorLayout parentRlayout;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final LinearLayout playLayout2;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAudioTips;

  @NonNull
  public final WeldeMexNewIconView tvEditTopic;

  @NonNull
  public final TextView tvLastTitle;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlay2;

  @NonNull
  public final TextView tvVideoPlay;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order must match the call in bind. Many parameters share a type (ImageView, TextView,
   * LinearLayout, WeldeMexNewIconView), so a swapped argument still compiles and exposes the wrong
   * view.
   */
  private ActivityCourseDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollableAppBarLayout appBar, @NonNull AudioWaveView awv,
      @NonNull WeldeMexNewIconView back, @NonNull LayoutCourseStudyToolLayoutBinding bottomLayout,
      @NonNull FrameLayout flHeaderContainer, @NonNull ImageView ivAudioPlay,
      @NonNull WeldeMexNewIconView ivGrade,@NonNull ImageView ivLoopSetting,@NonNull ImageView ivMediaBackground,
      @NonNull ImageView ivRateSetting,@NonNull LinearLayout ivSettingLayout, @NonNull ImageView ivShare,
      @NonNull RelativeLayout layoutPlayButton, @NonNull LinearLayout layoutPlayLast,
      @NonNull RelativeLayout llAudioPlay, @NonNull IncludeLoadingBinding loading,
      @NonNull RelativeLayout mediaRlayout, @NonNull CoordinatorLayout parentRlayout,
      @NonNull LinearLayout playLayout, @NonNull LinearLayout playLayout2,
      @NonNull SlidingTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAudioTips,
      @NonNull WeldeMexNewIconView tvEditTopic, @NonNull TextView tvLastTitle,
      @NonNull TextView tvPlay, @NonNull TextView tvPlay2, @NonNull TextView tvVideoPlay,
      @NonNull ViewPager viewPager) {
    // Each parameter is stored unchanged, so whatever order bind passed is the order the fields
    // expose.
    this.rootView = rootView;
    this.appBar = appBar;
    this.awv = awv;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.flHeaderContainer = flHeaderContainer;
    this.ivAudioPlay = ivAudioPlay;
    this.ivGrade = ivGrade;
    this.ivLoopSetting=ivLoopSetting;
    this.ivMediaBackground = ivMediaBackground;
    this.ivRateSetting = ivRateSetting;
    this.ivSettingLayout=ivSettingLayout;
    this.ivShare = ivShare;
    this.layoutPlayButton = layoutPlayButton;
    this.layoutPlayLast = layoutPlayLast;
    this.llAudioPlay = llAudioPlay;
    this.loading = loading;
    this.mediaRlayout = mediaRlayout;
    this.parentRlayout = parentRlayout;
    this.playLayout = playLayout;
    this.playLayout2 = playLayout2;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAudioTips = tvAudioTips;
    this.tvEditTopic = tvEditTopic;
    this.tvLastTitle = tvLastTitle;
    this.tvPlay = tvPlay;
    this.tvPlay2 = tvPlay2;
    this.tvVideoPlay = tvVideoPlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which sits above parentRlayout.
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build the root's layout params,
    // so the root's layout_ attributes are not applied until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved; adding it by hand
    // afterwards keeps root as the layout's own root, which bind needs for its cast and lookups.
    // attachToParent true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id that
    // failed, which the error path turns into a name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw. The
    // lookup order decides which id is reported: if both tv_play and view_pager were missing, the
    // message would name tv_play, because it is checked first.
    missingId:
    {
      id = R.id.app_bar;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type. A view that has this id but a different class therefore throws
      // ClassCastException at the assignment instead of reaching the null check.
      ScrollableAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.awv;
      AudioWaveView awv = ViewBindings.findChildViewById(rootView, id);
      if (awv == null) {
        break missingId;
      }

      id = R.id.back;
      WeldeMexNewIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // The include is fetched as a plain View because only its own binding class knows its
      // structure. If a view inside the include is missing, the error is thrown from that nested
      // bind call, not from this method's error path.
      View bottom_layout = ViewBindings.findChildViewById(rootView, id);
      if (bottom_layout == null) {
        break missingId;
      }
      LayoutCourseStudyToolLayoutBinding bottomLayout = LayoutCourseStudyToolLayoutBinding.bind(bottom_layout);

      id = R.id.fl_header_container;
      FrameLayout flHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderContainer == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      WeldeMexNewIconView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_loop_setting;
      ImageView ivLoopSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopSetting == null) {
        break missingId;
      }

      //背景图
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

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.ll_audio_play;
      RelativeLayout llAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (llAudioPlay == null) {
        break missingId;
      }

      id = R.id.loading;
      // Handled like bottom_layout: the included root is found first, then wrapped by
      // IncludeLoadingBinding.bind.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      IncludeLoadingBinding loadingBinding = IncludeLoadingBinding.bind(loading);

      //媒体页
      id = R.id.media_rlayout;
      RelativeLayout mediaRlayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaRlayout == null) {
        break missingId;
      }

      // Looked up by id like the others, so the root FrameLayout itself never matches here;
      // parentRlayout must be a descendant.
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

      id = R.id.tv_audio_tips;
      TextView tvAudioTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTips == null) {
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

      id = R.id.tv_video_play;
      TextView tvVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, since many share a
      // type. rootView is cast to FrameLayout only at this point, after every child lookup has
      // passed.
      return new ActivityCourseDetailsBinding((FrameLayout) rootView, appBar, awv, back,
              bottomLayout, flHeaderContainer, ivAudioPlay, ivGrade,ivLoopSetting,ivMediaBackground,ivRateSetting,
              ivSettingLayout,ivShare, layoutPlayButton, layoutPlayLast,llAudioPlay, loadingBinding, mediaRlayout,
              parentRlayout, playLayout, playLayout2, tabLayout, toolbar, toolbarLayout,
              tvAudioTips, tvEditTopic, tvLastTitle, tvPlay, tvPlay2, tvVideoPlay, viewPager);
    }
    // getResourceName turns the numeric id into a package:type/name string. For example, a layout
    // that lacks tv_play2 gives a message ending in ":id/tv_play2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
