/*
 * Binds the classify-type popup, a RelativeLayout holding three groups of views: free, newData and
 * recommended, each with a LinearLayout, an ImageView and a TextView. bind looks up all nine
 * children by ID and builds the binding only when every one is present. Otherwise it throws,
 * naming the first absent ID. Both inflate overloads delegate to bind, so lookup and validation
 * happen in one place.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

/**
 * Fields come in triples per group, in the same order bind checks them: container, image, then
 * text.
 */
public final class PopupClassifyTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout free;

  @NonNull
  public final ImageView freeCheck;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final LinearLayout newData;

  @NonNull
  public final ImageView newDataCheck;

  @NonNull
  public final TextView newDataText;

  @NonNull
  public final LinearLayout recommended;

  @NonNull
  public final ImageView recommendedCheck;

  @NonNull
  public final TextView recommendedText;

  /**
   * Private, so instances come only from bind, once all nine lookups have returned non-null views.
   */
  private PopupClassifyTypeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout free,
      @NonNull ImageView freeCheck, @NonNull TextView freeText, @NonNull LinearLayout newData,
      @NonNull ImageView newDataCheck, @NonNull TextView newDataText,
      @NonNull LinearLayout recommended, @NonNull ImageView recommendedCheck,
      @NonNull TextView recommendedText) {
    this.rootView = rootView;
    this.free = free;
    this.freeCheck = freeCheck;
    this.freeText = freeText;
    this.newData = newData;
    this.newDataCheck = newDataCheck;
    this.newDataText = newDataText;
    this.recommended = recommended;
    this.recommendedCheck = recommendedCheck;
    this.recommendedText = recommendedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived LayoutParams; the caller must add it to a
   * container.
   */
  @NonNull
  public static PopupClassifyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static PopupClassifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the RelativeLayout root rather than parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.popup_classify_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other children, the root is never searched for; it is only cast at the end, so a
   * non-RelativeLayout root throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static PopupClassifyTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    // Checks run group by group: free, then new_data, then recommended. For example, if
    // new_data_check and recommended_text were both absent, the error names new_data_check.
    missingId: {
      id = R.id.free;
      LinearLayout free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.free_check;
      ImageView freeCheck = ViewBindings.findChildViewById(rootView, id);
      if (freeCheck == null) {
        break missingId;
      }

      id = R.id.free_text;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.new_data;
      LinearLayout newData = ViewBindings.findChildViewById(rootView, id);
      if (newData == null) {
        break missingId;
      }

      id = R.id.new_data_check;
      ImageView newDataCheck = ViewBindings.findChildViewById(rootView, id);
      if (newDataCheck == null) {
        break missingId;
      }

      id = R.id.new_data_text;
      TextView newDataText = ViewBindings.findChildViewById(rootView, id);
      if (newDataText == null) {
        break missingId;
      }

      id = R.id.recommended;
      LinearLayout recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.recommended_check;
      ImageView recommendedCheck = ViewBindings.findChildViewById(rootView, id);
      if (recommendedCheck == null) {
        break missingId;
      }

      id = R.id.recommended_text;
      TextView recommendedText = ViewBindings.findChildViewById(rootView, id);
      if (recommendedText == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out of the block.
      return new PopupClassifyTypeBinding((RelativeLayout) rootView, free, freeCheck, freeText,
          newData, newDataCheck, newDataText, recommended, recommendedCheck, recommendedText);
    }
    // Converts the numeric ID into its resource name for the message. This happens only on the
    // failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
