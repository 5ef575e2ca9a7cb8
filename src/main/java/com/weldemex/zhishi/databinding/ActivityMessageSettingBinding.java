/*
 * Binds the activity_message_setting layout: a LinearLayout root with an included title bar and
 * two LineControllerView rows, for sound and vibration. inflate builds the tree and passes its
 * root to bind. bind finds the title include and wraps it in its own binding, then finds the two
 * rows in order. It builds the binding only when all three are present and throws otherwise.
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

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LineControllerView lcSound;

  @NonNull
  public final LineControllerView lcVibrate;

  /**
   * Private, so bind is the only way to build one, and every field has passed its null check
   * first.
   */
  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitle, @NonNull LineControllerView lcSound,
      @NonNull LineControllerView lcVibrate) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lcSound = lcSound;
    this.lcVibrate = lcVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is wrapped before the two rows are looked up; if a row is missing, this
      // binding is dropped and bind throws.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.lc_sound;
      // A view with this id that is not a LineControllerView fails with ClassCastException, not
      // with the missing-id message.
      LineControllerView lcSound = ViewBindings.findChildViewById(rootView, id);
      if (lcSound == null) {
        break missingId;
      }

      id = R.id.lc_vibrate;
      LineControllerView lcVibrate = ViewBindings.findChildViewById(rootView, id);
      if (lcVibrate == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new ActivityMessageSettingBinding((LinearLayout) rootView, binding_layoutTitle,
          lcSound, lcVibrate);
    }
    // The first missing id in the order layout_title, lc_sound, lc_vibrate is reported; with only
    // lc_vibrate absent, the message names lc_vibrate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
