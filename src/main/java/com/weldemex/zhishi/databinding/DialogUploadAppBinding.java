/*
 * Resolves the update dialog's views under a LinearLayout root: a title and message, a progress
 * bar, and an action row with cancel and confirm. Lookups run in the order ll_bottom,
 * my_progressbar, tv_cancel, tv_confirm, tv_message, tv_updata_title. The first missing one ends
 * bind with a NullPointerException that names it. inflate never lets the inflater attach; it adds
 * the root to parent itself when asked.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldemex.zhishi.R;

/**
 * Binding for dialog_upload_app: the app update dialog.
 */
public final class DialogUploadAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar myProgressbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUpdataTitle;

  private DialogUploadAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom,
      @NonNull ProgressBar myProgressbar,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvMessage,
      @NonNull TextView tvUpdataTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.myProgressbar = myProgressbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvUpdataTitle = tvUpdataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.dialog_upload_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadAppBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call, so a partly resolved binding is never returned.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.my_progressbar;
      ProgressBar myProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_updata_title;
      TextView tvUpdataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataTitle == null) {
        break missingId;
      }

      return new DialogUploadAppBinding((LinearLayout) rootView, llBottom, myProgressbar, tvCancel, tvConfirm, tvMessage, tvUpdataTitle);
    }
    // Reached only through a break. id holds the id of the view that was not found, and it is
    // turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
