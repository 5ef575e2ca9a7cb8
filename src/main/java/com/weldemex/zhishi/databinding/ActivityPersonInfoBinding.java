/*
 * Looks up the title bar include, the avatar and the name views in an inflated
 * activity_person_info tree and keeps them as final fields, so callers can read the views without
 * searching again. Both inflate overloads turn the layout into views and pass the root to bind.
 * bind is the only place instances are built, through the private constructor. It checks each view
 * in turn and stops at the first one it cannot find, throwing with that view's id.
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
import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.module_core.view.NiceImageView;
import com.weldemex.zhishi.R;

/**
 * Binding for activity_person_info: the personal info screen (avatar and name).
 */
public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final NiceImageView niAvatar;

  @NonNull
  public final TextView tvName;

  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull NiceImageView niAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.niAvatar = niAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind gets the
    // layout's own top view rather than parent; passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on any break it still holds the id that failed; with
    // ni_avatar absent, the message names ni_avatar and tv_name is never checked.
    missingId: {
      id = R.id.layout_title;
      View layout_title = ViewBindings.findChildViewById(rootView, id);
      if (layout_title == null) {
        break missingId;
      }
      LayoutTitleBarBinding layoutTitle = LayoutTitleBarBinding.bind(layout_title);

      id = R.id.ni_avatar;
      NiceImageView niAvatar = ViewBindings.findChildViewById(rootView, id);
      if (niAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, layoutTitle, niAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
