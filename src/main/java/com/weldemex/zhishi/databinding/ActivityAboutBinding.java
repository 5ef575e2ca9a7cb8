/*
 * Gives typed access to the about screen's title bar and its three line-controller rows under a
 * LinearLayout root. Both inflate overloads end in bind, which is also used directly on a view
 * that is already inflated. bind looks up every required child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.module_core.view.LineControllerView;
import com.weldemex.zhishi.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LineControllerView lcAbout;

  @NonNull
  public final LineControllerView lcRegistrationId;

  @NonNull
  public final LineControllerView lcUpdate;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitle, @NonNull LineControllerView lcAbout,
      @NonNull LineControllerView lcRegistrationId, @NonNull LineControllerView lcUpdate) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lcAbout = lcAbout;
    this.lcRegistrationId = lcRegistrationId;
    this.lcUpdate = lcUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are resolved against it, but the view is not attached
    // here. The addView below runs only when attachToParent is true, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is an included layout, so it is wrapped through LayoutTitleBarBinding.bind
      // and its inner views are reached through that binding.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.lc_about;
      LineControllerView lcAbout = ViewBindings.findChildViewById(rootView, id);
      if (lcAbout == null) {
        break missingId;
      }

      id = R.id.lc_registration_id;
      LineControllerView lcRegistrationId = ViewBindings.findChildViewById(rootView, id);
      if (lcRegistrationId == null) {
        break missingId;
      }

      id = R.id.lc_update;
      LineControllerView lcUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lcUpdate == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_layoutTitle, lcAbout,
          lcRegistrationId, lcUpdate);
    }
    // getResourceName returns the package:type/entry form, so a missing lc_update gives a message
    // ending in :id/lc_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
