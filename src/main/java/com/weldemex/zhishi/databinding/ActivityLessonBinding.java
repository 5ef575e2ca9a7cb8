/*
 * Holds direct references to the views of layout activity_lesson: a title bar include, a loading
 * include and an AliyunVodPlayerView, all under a RelativeLayout root. inflate builds the view
 * tree and hands it to bind. bind looks up each required child by id and throws if any is absent,
 * so every instance it returns has all three references set.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.weldemex.module_common.databinding.IncludeLoadingBinding;
import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

public final class ActivityLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final IncludeLoadingBinding load;

  /**
   * The player view is found directly by id, not through an include binding.
   */
  @NonNull
  public final AliyunVodPlayerView videoView;

  private ActivityLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitle, @NonNull IncludeLoadingBinding load,
      @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.load = load;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The root is then added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name below.
    int id;
    // Successful lookups fall through to the return inside this block; the code after the block
    // runs only after a break.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Includes are wrapped in their own binding classes so that their inner views can be reached
      // by callers.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.load;
      View load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }
      IncludeLoadingBinding binding_load = IncludeLoadingBinding.bind(load);

      id = R.id.video_view;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast relies on the root of activity_lesson being a RelativeLayout.
      return new ActivityLessonBinding((RelativeLayout) rootView, binding_layoutTitle, binding_load,
          videoView);
    }
    // Reached only through a break, so callers get a NullPointerException, never a partly filled
    // binding, when the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
