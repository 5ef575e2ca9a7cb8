/*
 * Gives typed access to the item_choice_course_type layout: two ConstraintLayouts and five
 * TextViews inside a FrameLayout root. Inflate builds the tree and bind resolves the seven ids one
 * by one. The binding is created only after every lookup succeeds; otherwise bind throws naming
 * the first id that was not found.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

public final class ItemChoiceCourseTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cl2 and cl3 are looked up from the same root as the text views, so nothing in this class ties
   * a TextView to either container.
   */
  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final TextView tvText21;

  @NonNull
  public final TextView tvText22;

  @NonNull
  public final TextView tvText31;

  @NonNull
  public final TextView tvText32;

  @NonNull
  public final TextView tvText33;

  private ItemChoiceCourseTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3, @NonNull TextView tvText21,
      @NonNull TextView tvText22, @NonNull TextView tvText31, @NonNull TextView tvText32,
      @NonNull TextView tvText33) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.tvText21 = tvText21;
    this.tvText22 = tvText22;
    this.tvText31 = tvText31;
    this.tvText32 = tvText32;
    this.tvText33 = tvText33;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true the root is added
    // explicitly, and parent must not be null.
    View root = inflater.inflate(R.layout.item_choice_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceCourseTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      // Ids with underscores, such as tvText2_1, map to fields without them, such as tvText21.
      id = R.id.tvText2_1;
      TextView tvText21 = ViewBindings.findChildViewById(rootView, id);
      if (tvText21 == null) {
        break missingId;
      }

      id = R.id.tvText2_2;
      TextView tvText22 = ViewBindings.findChildViewById(rootView, id);
      if (tvText22 == null) {
        break missingId;
      }

      id = R.id.tvText3_1;
      TextView tvText31 = ViewBindings.findChildViewById(rootView, id);
      if (tvText31 == null) {
        break missingId;
      }

      id = R.id.tvText3_2;
      TextView tvText32 = ViewBindings.findChildViewById(rootView, id);
      if (tvText32 == null) {
        break missingId;
      }

      // This is the last check; only when it passes are all seven views known to be non-null for
      // the constructor.
      id = R.id.tvText3_3;
      TextView tvText33 = ViewBindings.findChildViewById(rootView, id);
      if (tvText33 == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new ItemChoiceCourseTypeBinding((FrameLayout) rootView, cl2, cl3, tvText21, tvText22,
          tvText31, tvText32, tvText33);
    }
    // id holds the value set just before the failing lookup, so a tree lacking cl3 and tvText3_3
    // reports cl3, as text ending in id/cl3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
