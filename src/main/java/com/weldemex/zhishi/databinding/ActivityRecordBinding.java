/*
 * Holds the views of activity_record, from the back and end icons to the transcript RecyclerView
 * and the editable title, as final fields resolved once when the binding is built. inflate turns
 * the layout into views and passes the root to bind, and every instance is created there through
 * the private constructor. Each lookup records its id first, so a missing view stops construction
 * with a NullPointerException naming that id.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldemex.zhishi.R;

/**
 * Binding for activity_record: the recording screen: title, live transcript list and pause/end controls.
 */
public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivGoonStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGoonStatus;

  @NonNull
  public final TextView tvRecordTimeSecond;

  /**
   * Typed as EditText although it is named like the other tv fields, so the view under tv_title
   * must be an EditText or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvTitle;

  @NonNull
  public final TextView tvTitleTime;

  private ActivityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivEnd,
      @NonNull ImageView ivGoonStatus,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvGoonStatus,
      @NonNull TextView tvRecordTimeSecond,
      @NonNull EditText tvTitle,
      @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.ivGoonStatus = ivGoonStatus;
    this.recyclerView = recyclerView;
    this.tvGoonStatus = tvGoonStatus;
    this.tvRecordTimeSecond = tvRecordTimeSecond;
    this.tvTitle = tvTitle;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_back, iv_end, iv_goon_status, recyclerView, tv_goon_status,
    // tv_record_time_second, tv_title, tv_title_time. Only the first absent view is ever reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_goon_status;
      ImageView ivGoonStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoonStatus == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours, so the layout must use exactly the name
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_goon_status;
      TextView tvGoonStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGoonStatus == null) {
        break missingId;
      }

      id = R.id.tv_record_time_second;
      TextView tvRecordTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the root view itself must be a LinearLayout
      // for this cast.
      return new ActivityRecordBinding((LinearLayout) rootView, ivBack, ivEnd, ivGoonStatus, recyclerView, tvGoonStatus, tvRecordTimeSecond, tvTitle, tvTitleTime);
    }
    // Converts the failing int id into its resource name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
