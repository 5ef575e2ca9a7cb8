/*
 * Binds the activity_jigou_credit layout, rooted at a LinearLayout, to an ImageView, three
 * LinearLayouts, a ProgressBar and a nested title-bar binding. inflate creates the view tree and
 * passes it to bind. bind finds each of the six ids in turn and either returns a fully populated
 * instance or throws naming the first absent id.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

public final class ActivityJigouCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJigouCreditContent;

  /**
   * Holds the title bar's binding rather than its view. The bar's children are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityJigouCreditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJigouCreditContent, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull LinearLayout llDown, @NonNull LinearLayout llFriend, @NonNull LinearLayout llWx,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivJigouCreditContent = ivJigouCreditContent;
    this.layoutTitle = layoutTitle;
    this.llDown = llDown;
    this.llFriend = llFriend;
    this.llWx = llWx;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received. The narrowed return type saves callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityJigouCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigouCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params for the root. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jigou_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJigouCreditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.iv_jigou_credit_content;
      // Lookups start here and stop at the first failure. If both iv_jigou_credit_content and
      // ll_wx are missing, only iv_jigou_credit_content appears in the message.
      ImageView ivJigouCreditContent = ViewBindings.findChildViewById(rootView, id);
      if (ivJigouCreditContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the found title view at once. A later missing id such as ll_down leaves this binding
      // built but unused when the exception is thrown.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_down;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the inflated root to be a
      // LinearLayout, or a ClassCastException follows.
      return new ActivityJigouCreditBinding((LinearLayout) rootView, ivJigouCreditContent,
          binding_layoutTitle, llDown, llFriend, llWx, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
