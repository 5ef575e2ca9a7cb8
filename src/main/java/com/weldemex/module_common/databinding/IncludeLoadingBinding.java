/*
 * Binds the loading-indicator layout, whose root LinearLayout doubles as the llLoading field, plus
 * the tvTip text view inside it. inflate creates the layout unattached and passes it to bind,
 * which confirms the text view is present before building the instance.
 */
package com.weldemex.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_common.R;

public final class IncludeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvTip;

  private IncludeLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    // The root view itself is llLoading; a missing view breaks out to the error below.
    LinearLayout llLoading = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tvTip;
      // A null result means no view with this id was found under rootView, which sends control to
      // the error after the block.
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView and llLoading are the same object passed twice, so getRoot() and llLoading refer
      // to one view; hiding either hides the whole loading block.
      return new IncludeLoadingBinding((LinearLayout) rootView, llLoading, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
