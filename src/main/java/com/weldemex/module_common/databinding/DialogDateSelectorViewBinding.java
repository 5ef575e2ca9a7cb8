/*
 * Gives typed access to the date-selector dialog's cancel and confirm text views and its
 * DatePicker. Callers use inflate, which builds the layout unattached and then calls bind, or call
 * bind directly on an already inflated root; either way bind resolves all three children before
 * construction, so every field is non-null once an instance exists.
 */
package com.weldemex.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_common.R;

public final class DialogDateSelectorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateSelectorCancelBtn;

  @NonNull
  public final TextView dateSelectorConfirmBtn;

  @NonNull
  public final DatePicker dateSelectorDatepicker;

  private DialogDateSelectorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateSelectorCancelBtn, @NonNull TextView dateSelectorConfirmBtn,
      @NonNull DatePicker dateSelectorDatepicker) {
    this.rootView = rootView;
    this.dateSelectorCancelBtn = dateSelectorCancelBtn;
    this.dateSelectorConfirmBtn = dateSelectorConfirmBtn;
    this.dateSelectorDatepicker = dateSelectorDatepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Lookups run in the order cancel, confirm, picker, and each sets id first, so on a break id
    // names the first missing view. For example, if the confirm button is absent the picker is
    // never looked up and the error reports date_selector_confirm_btn.
    missingId: {
      id = R.id.date_selector_cancel_btn;
      TextView dateSelectorCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectorCancelBtn == null) {
        break missingId;
      }

      id = R.id.date_selector_confirm_btn;
      TextView dateSelectorConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectorConfirmBtn == null) {
        break missingId;
      }

      id = R.id.date_selector_datepicker;
      DatePicker dateSelectorDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectorDatepicker == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root element to be a LinearLayout; any other root
      // type fails here with ClassCastException instead of the missing-view error.
      return new DialogDateSelectorViewBinding((LinearLayout) rootView, dateSelectorCancelBtn,
          dateSelectorConfirmBtn, dateSelectorDatepicker);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
