/*
 * Binds the views of the activity_setting layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id, wraps the two included layouts in their own binding classes,
 * and hands everything to the private constructor. If any child is absent, binding stops with a
 * NullPointerException that names the first missing id, so a partly filled binding is never
 * returned.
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
import com.weldemex.module_core.view.LineControllerView;
import com.weldemex.module_login.databinding.LayoutAgreementBinding;
import com.weldemex.zhishi.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding object that bind built from the included layout_agreement view, not the
   * included view itself.
   */
  @NonNull
  public final LayoutAgreementBinding layoutAgreement;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LineControllerView lcAbout;

  @NonNull
  public final LineControllerView lcClearCache;

  @NonNull
  public final LineControllerView lcMsgNotify;

  @NonNull
  public final LineControllerView lcNetwork;

  @NonNull
  public final LineControllerView lcRecommend;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvLoginOff;

  @NonNull
  public final TextView tvLoginOut;

  /**
   * Private, so instances come only from bind after all ten lookups have succeeded; it stores the
   * references without checking them again.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAgreementBinding layoutAgreement, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull LineControllerView lcAbout, @NonNull LineControllerView lcClearCache,
      @NonNull LineControllerView lcMsgNotify, @NonNull LineControllerView lcNetwork,
      @NonNull LineControllerView lcRecommend, @NonNull TextView tvBeian,
      @NonNull TextView tvLoginOff, @NonNull TextView tvLoginOut) {
    this.rootView = rootView;
    this.layoutAgreement = layoutAgreement;
    this.layoutTitle = layoutTitle;
    this.lcAbout = lcAbout;
    this.lcClearCache = lcClearCache;
    this.lcMsgNotify = lcMsgNotify;
    this.lcNetwork = lcNetwork;
    this.lcRecommend = lcRecommend;
    this.tvBeian = tvBeian;
    this.tvLoginOff = tvLoginOff;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is not part of any view
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the add step is left to the next lines; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in id.
    int id;
    // Lookups run in this fixed order and stop at the first miss: with both lc_about and tv_beian
    // absent, id still holds R.id.lc_about when the break runs, and only that name is reported.
    missingId: {
      id = R.id.layout_agreement;
      // Found as a plain View and only then turned into a LayoutAgreementBinding, because the
      // field stores the nested binding rather than the view.
      View layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }
      LayoutAgreementBinding binding_layoutAgreement = LayoutAgreementBinding.bind(layoutAgreement);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.lc_about;
      // findChildViewById is generic, so the cast to LineControllerView happens at this
      // assignment; a view with this id of another class throws ClassCastException instead of
      // breaking out.
      LineControllerView lcAbout = ViewBindings.findChildViewById(rootView, id);
      if (lcAbout == null) {
        break missingId;
      }

      id = R.id.lc_clear_cache;
      LineControllerView lcClearCache = ViewBindings.findChildViewById(rootView, id);
      if (lcClearCache == null) {
        break missingId;
      }

      id = R.id.lc_msg_notify;
      LineControllerView lcMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (lcMsgNotify == null) {
        break missingId;
      }

      id = R.id.lc_network;
      LineControllerView lcNetwork = ViewBindings.findChildViewById(rootView, id);
      if (lcNetwork == null) {
        break missingId;
      }

      id = R.id.lc_recommend;
      LineControllerView lcRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lcRecommend == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_login_off;
      TextView tvLoginOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOff == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_layoutAgreement,
          binding_layoutTitle, lcAbout, lcClearCache, lcMsgNotify, lcNetwork, lcRecommend, tvBeian,
          tvLoginOff, tvLoginOut);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable; this local shares the label's spelling, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
