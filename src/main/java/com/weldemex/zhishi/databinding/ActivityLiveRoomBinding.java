/*
 * Binds the activity_live_room layout: a FrameLayout root with a countdown, a time row, a player
 * view, a tab strip with a pager, and two included layouts for the title bar and loading state.
 * inflate builds the tree and passes it to bind. bind looks up seven ids in a fixed order, wraps
 * the two includes in their own bindings, and passes everything to the private constructor. Any
 * missing id makes bind throw instead of returning.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.weldemex.module_common.databinding.IncludeLoadingBinding;
import com.weldemex.module_common.view.NoScrollViewPager;
import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;
import com.weldemex.zhishi.view.CountdownView;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityLiveRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final AliyunVodPlayerView videoView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so bind is the only way to build one, and every field has passed its null check
   * first.
   */
  private ActivityLiveRoomBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownView countdownView, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull LinearLayout llTime, @NonNull IncludeLoadingBinding loading,
      @NonNull SlidingTabLayout tabLayout, @NonNull AliyunVodPlayerView videoView,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.layoutTitle = layoutTitle;
    this.llTime = llTime;
    this.loading = loading;
    this.tabLayout = tabLayout;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is wrapped right after its null check, before later lookups; if a later id is
      // missing, this binding is dropped along with the others.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      IncludeLoadingBinding binding_loading = IncludeLoadingBinding.bind(loading);

      // A view is found by id alone; the generic return type is matched to the declared variable,
      // so a view of another type here would fail with ClassCastException, not take the missing-id
      // path.
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a FrameLayout
      // fails here.
      return new ActivityLiveRoomBinding((FrameLayout) rootView, countdownView, binding_layoutTitle,
          llTime, binding_loading, tabLayout, videoView, viewPager);
    }
    // The id reported is the first missing one in lookup order; if layout_title and viewPager were
    // both absent, the message names layout_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
