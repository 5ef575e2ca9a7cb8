/*
 * Gives typed access to six views of the header_mian_record layout, rooted at a LinearLayout.
 * Inflate builds the tree from that layout and hands it to bind. bind checks the six ids in a
 * fixed order and returns a binding only when none of them is null. The fields are public and
 * final, so callers work on the views directly rather than through getters.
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

import com.weldemex.zhishi.R;

public final class HeaderMianRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvRecordTotal;

  private HeaderMianRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llUpload, @NonNull TextView tvEmpty,
      @NonNull TextView tvRecordCount, @NonNull TextView tvRecordTotal) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llRecord = llRecord;
    this.llUpload = llUpload;
    this.tvEmpty = tvEmpty;
    this.tvRecordCount = tvRecordCount;
    this.tvRecordTotal = tvRecordTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMianRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout_*
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMianRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_mian_record, parent, false);
    // The root is attached here rather than by the inflater, and before bind runs. bind reads only
    // children of root, so attaching does not change what it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMianRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvRecordCount;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tvRecordTotal;
      TextView tvRecordTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTotal == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new HeaderMianRecordBinding((LinearLayout) rootView, ivStatus, llRecord, llUpload,
          tvEmpty, tvRecordCount, tvRecordTotal);
    }
    // For example, a tree lacking tvEmpty and tvRecordTotal reports tvEmpty, because the lookups
    // above run top to bottom and stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
