/*
 * Binds the countdown view: a LinearLayout root, also exposed as llOut, plus five TextViews found
 * by ID (tvDay, tvDayUnit, tvHours, tvMinutes and tvSecond). bind checks them in that order and
 * throws naming the first absent one, so a binding always carries all five. Both inflate overloads
 * end in bind.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

/**
 * llOut and getRoot return the same LinearLayout instance.
 */
public final class ViewCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private, so every instance has passed bind's lookups and holds no null view.
   */
  private ViewCountDownBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOut,
      @NonNull TextView tvDay, @NonNull TextView tvDayUnit, @NonNull TextView tvHours,
      @NonNull TextView tvMinutes, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.llOut = llOut;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, not parent, so bind receives the
    // LinearLayout it expects. Attaching, when requested, is done by hand afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    missingId: {
      // llOut is the root itself, taken before any lookup and never searched by ID. A root that is
      // not a LinearLayout therefore fails with ClassCastException, not the missing-ID message.
      LinearLayout llOut = (LinearLayout) rootView;

      // Lookups go from days down to seconds. For example, if tv_hours and tv_second were both
      // absent, the message names tv_hours.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new ViewCountDownBinding((LinearLayout) rootView, llOut, tvDay, tvDayUnit, tvHours,
          tvMinutes, tvSecond);
    }
    // Builds the message from the full resource name of whichever ID id last held, which is the
    // first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
