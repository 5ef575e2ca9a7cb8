/*
 * Binds the lesson video layout. It either inflates the layout or wraps an existing FrameLayout
 * root, then looks up the player view, the setting panels and the control labels by ID and keeps
 * each one in a final field. Callers can then use these views without doing their own lookups.
 * Both inflate overloads end in bind, which is the only place views are resolved. A binding exists
 * only once every required view has been found, and any absent ID makes bind throw instead of
 * returning a partial binding. The root also serves as playerSurfaceFrame, so both references
 * point at the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.weldemex.module_core.view.ZSLoopSettingView;
import com.weldemex.module_core.view.ZSRateSettingView;
import com.weldemex.module_core.view.ZSResolutionSettingView;
import com.weldemex.module_core.view.ZSShareSettingView;
import com.weldemex.zhishi.R;

/**
 * Holds one reference per bound view. The private constructor sets every field once, so an
 * instance never changes which views it points to.
 */
public final class LayoutLessonVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as playerSurfaceFrame, because bind passes the root
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPlayMode;

  @NonNull
  public final FrameLayout flPlayResolution;

  @NonNull
  public final FrameLayout flPlayShare;

  @NonNull
  public final FrameLayout flPlaySpeed;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llPlayControl;

  /**
   * Not found by ID: bind assigns the root view itself to this field.
   */
  @NonNull
  public final FrameLayout playerSurfaceFrame;

  @NonNull
  public final TextView tvPlayDefinition;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final FrameLayout vcPlayerController;

  @NonNull
  public final AliyunVodPlayerView videoView;

  @NonNull
  public final ZSLoopSettingView zsPlayMode;

  @NonNull
  public final ZSResolutionSettingView zsPlayResolution;

  @NonNull
  public final ZSShareSettingView zsPlayShare;

  @NonNull
  public final ZSRateSettingView zsPlaySpeed;

  /**
   * Private, so instances come only from bind, after each child lookup has been checked against
   * null.
   */
  private LayoutLessonVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPlayMode,
      @NonNull FrameLayout flPlayResolution, @NonNull FrameLayout flPlayShare,
      @NonNull FrameLayout flPlaySpeed, @NonNull ImageView ivShare,
      @NonNull LinearLayout llPlayControl, @NonNull FrameLayout playerSurfaceFrame,
      @NonNull TextView tvPlayDefinition, @NonNull TextView tvPlayMode,
      @NonNull TextView tvPlaySpeed, @NonNull FrameLayout vcPlayerController,
      @NonNull AliyunVodPlayerView videoView, @NonNull ZSLoopSettingView zsPlayMode,
      @NonNull ZSResolutionSettingView zsPlayResolution, @NonNull ZSShareSettingView zsPlayShare,
      @NonNull ZSRateSettingView zsPlaySpeed) {
    this.rootView = rootView;
    this.flPlayMode = flPlayMode;
    this.flPlayResolution = flPlayResolution;
    this.flPlayShare = flPlayShare;
    this.flPlaySpeed = flPlaySpeed;
    this.ivShare = ivShare;
    this.llPlayControl = llPlayControl;
    this.playerSurfaceFrame = playerSurfaceFrame;
    this.tvPlayDefinition = tvPlayDefinition;
    this.tvPlayMode = tvPlayMode;
    this.tvPlaySpeed = tvPlaySpeed;
    this.vcPlayerController = vcPlayerController;
    this.videoView = videoView;
    this.zsPlayMode = zsPlayMode;
    this.zsPlayResolution = zsPlayResolution;
    this.zsPlayShare = zsPlayShare;
    this.zsPlaySpeed = zsPlaySpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent-derived LayoutParams
   * and the view is left detached for the caller to add.
   */
  @NonNull
  public static LayoutLessonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. A null
   * parent is accepted only with false.
   */
  @NonNull
  public static LayoutLessonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent while still
    // returning the layout's own root. Passing true would return parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.layout_lesson_video, parent, false);
    // The view is attached by hand after inflation, so the view added to parent is the same root
    // that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 15 child IDs in field order and casts the root to FrameLayout twice. A root of any
   * other type throws ClassCastException instead of producing the missing-ID message.
   */
  @NonNull
  public static LayoutLessonVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    // Each failed lookup leaves id holding the ID just tried and jumps past the return to the
    // error path. Reaching the return means every lookup succeeded. For example, if tv_play_mode
    // and video_view were both absent, only tv_play_mode would be reported, because it is checked
    // first.
    missingId: {
      id = R.id.fl_play_mode;
      FrameLayout flPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (flPlayMode == null) {
        break missingId;
      }

      id = R.id.fl_play_resolution;
      FrameLayout flPlayResolution = ViewBindings.findChildViewById(rootView, id);
      if (flPlayResolution == null) {
        break missingId;
      }

      id = R.id.fl_play_share;
      FrameLayout flPlayShare = ViewBindings.findChildViewById(rootView, id);
      if (flPlayShare == null) {
        break missingId;
      }

      id = R.id.fl_play_speed;
      FrameLayout flPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (flPlaySpeed == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_play_control;
      LinearLayout llPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (llPlayControl == null) {
        break missingId;
      }

      // No null check is needed here, since this is a cast of the root rather than a search. It
      // sits between two lookups, so a wrong root type fails before the later IDs are tried.
      FrameLayout playerSurfaceFrame = (FrameLayout) rootView;

      id = R.id.tv_play_definition;
      TextView tvPlayDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDefinition == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.vc_player_controller;
      FrameLayout vcPlayerController = ViewBindings.findChildViewById(rootView, id);
      if (vcPlayerController == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.zs_play_mode;
      ZSLoopSettingView zsPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (zsPlayMode == null) {
        break missingId;
      }

      id = R.id.zs_play_resolution;
      ZSResolutionSettingView zsPlayResolution = ViewBindings.findChildViewById(rootView, id);
      if (zsPlayResolution == null) {
        break missingId;
      }

      id = R.id.zs_play_share;
      ZSShareSettingView zsPlayShare = ViewBindings.findChildViewById(rootView, id);
      if (zsPlayShare == null) {
        break missingId;
      }

      id = R.id.zs_play_speed;
      ZSRateSettingView zsPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (zsPlaySpeed == null) {
        break missingId;
      }

      return new LayoutLessonVideoBinding((FrameLayout) rootView, flPlayMode, flPlayResolution,
          flPlayShare, flPlaySpeed, ivShare, llPlayControl, playerSurfaceFrame, tvPlayDefinition,
          tvPlayMode, tvPlaySpeed, vcPlayerController, videoView, zsPlayMode, zsPlayResolution,
          zsPlayShare, zsPlaySpeed);
    }
    // getResourceName turns the int into the resource's full name, so the message names the view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces an absent view as a NullPointerException, in line with the @NonNull contract on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
