/*
 * Resolves the certificate dialog's input, display and action views inside clContent, under a
 * LinearLayout root. bind checks each child id in a fixed order and throws on the first one
 * absent, naming it. ll is not looked up: it is the root itself, so ll and getRoot() return the
 * same LinearLayout. inflate attaches by hand, so bind receives the same tree whether or not a
 * parent is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldemex.zhishi.R;

/**
 * Binding for dialog_obtain_certificate: the certificate request dialog; ll is the dimmed root.
 */
public final class DialogObtainCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etJigou;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTimeStart;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTimeStart;

  private DialogObtainCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull EditText etJigou,
      @NonNull EditText etName,
      @NonNull ImageView ivClose,
      @NonNull LinearLayout ll,
      @NonNull LinearLayout llTimeStart,
      @NonNull TextView tvErrorText,
      @NonNull TextView tvSend,
      @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etJigou = etJigou;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ll = ll;
    this.llTimeStart = llTimeStart;
    this.tvErrorText = tvErrorText;
    this.tvSend = tvSend;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObtainCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObtainCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_obtain_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObtainCertificateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup, and id always holds the last id
    // tried.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_jigou;
      EditText etJigou = ViewBindings.findChildViewById(rootView, id);
      if (etJigou == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup and no null check here: ll aliases the root, and the cast throws
      // ClassCastException if the root is not a LinearLayout. id is untouched, so a later failure
      // still reports the right view.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_time_start;
      LinearLayout llTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (llTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as ll.
      return new DialogObtainCertificateBinding((LinearLayout) rootView, clContent, etJigou, etName, ivClose, ll, llTimeStart, tvErrorText, tvSend, tvTimeStart);
    }
    // Example: if every view through tv_send is found but tv_time_start is not, id still holds
    // R.id.tv_time_start and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
