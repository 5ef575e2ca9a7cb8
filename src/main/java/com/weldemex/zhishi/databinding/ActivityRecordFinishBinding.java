/*
 * Resolves the back icon, the TabLayout, the export and reference text views, the title and the
 * ViewPager2 of activity_record_finish into final fields. Instances only come from bind, reached
 * directly or through inflate. bind either finds all six views or throws for the first one it
 * cannot find. Nothing here connects tabLayout to viewPager.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.weldemex.zhishi.R;

/**
 * Binding for activity_record_finish: a finished recording: tabs over a ViewPager2 of transcript and summary.
 */
public final class ActivityRecordFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvReferenceAi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRecordFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvExport,
      @NonNull TextView tvReferenceAi,
      @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvExport = tvExport;
    this.tvReferenceAi = tvReferenceAi;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added to parent only on request, so the
    // returned root is always the layout's top view; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordFinishBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block, skips the constructor and falls through to the error path,
    // with id still holding the view that was not found; if tabLayout is absent, the message names
    // tabLayout.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // tabLayout and viewPager use camelCase ids while the rest use snake_case; renaming either
      // one in the layout breaks this lookup.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_reference_ai;
      TextView tvReferenceAi = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceAi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only when all six lookups succeed; the root must be a LinearLayout.
      return new ActivityRecordFinishBinding((LinearLayout) rootView, ivBack, tabLayout, tvExport, tvReferenceAi, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
