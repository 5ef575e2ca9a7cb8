/*
 * Binds the dialog_choice_course_type layout to typed fields: an ImageView, a content
 * LinearLayout, a RecyclerView and a TextView, plus the root itself as ll. The inflate overloads
 * build the tree and pass the root to bind. bind looks up four children by id in order and throws
 * a NullPointerException naming the first missing one. The root is taken directly rather than
 * searched for.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

public final class DialogChoiceCourseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here, so ll and
   * getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private DialogChoiceCourseTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout ll, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ll = ll;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the root is added to parent only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choice_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceCourseTypeBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup is done for ll: the root itself is used, because findChildViewById searches only
      // below rootView. id is left unchanged, so ll can never be the cause of the missing-view
      // exception.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException rather than breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as ll; both casts need it to be a
      // LinearLayout.
      return new DialogChoiceCourseTypeBinding((LinearLayout) rootView, ivClose, ll, llContent,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
