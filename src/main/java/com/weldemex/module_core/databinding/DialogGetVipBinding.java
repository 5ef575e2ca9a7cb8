/*
 * Inflates dialog_get_vip and holds typed references to its LinearLayout root, the close icon and
 * the confirm text. bind looks up each required child by id and fails at once if one is missing,
 * so every field is non-null once an instance exists.
 */
package com.weldemex.module_core.databinding;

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

import com.weldemex.module_core.R;

/**
 * Binding for dialog_get_vip: the become-VIP prompt; confirm button and close icon.
 */
public final class DialogGetVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icCha;

  @NonNull
  public final TextView tvConfirm;

  private DialogGetVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCha, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.icCha = icCha;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the returned root equal to the
    // inflated view. With attachToParent true and a null parent, addView would throw.
    View root = inflater.inflate(R.layout.dialog_get_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetVipBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one throw that names the last id tried,
    // e.g. ic_cha when the icon is absent.
    missingId: {
      id = R.id.ic_cha;
      ImageView icCha = ViewBindings.findChildViewById(rootView, id);
      if (icCha == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogGetVipBinding((LinearLayout) rootView, icCha, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
