/*
 * Binds the activity_suggest layout to typed fields: a ClearEditText, an EditText, two
 * RadioButtons, a LinearLayout group, four TextViews and the included title bar, all under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind checks
 * the ten ids in a fixed order, wraps layout_title in its own binding, and either returns a fully
 * populated instance or throws a NullPointerException naming the first missing id.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.module_core.view.ClearEditText;
import com.weldemex.zhishi.R;

public final class ActivitySuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the module's ClearEditText rather than a plain EditText, so the lookup for et_qq must
   * find that class.
   */
  @NonNull
  public final ClearEditText etQq;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final RadioButton suggestionBugCk;

  @NonNull
  public final TextView suggestionColumnLabel;

  @NonNull
  public final RadioButton suggestionFixCk;

  /**
   * Found by its own id below the root; it shares the root's LinearLayout type but is a different
   * view.
   */
  @NonNull
  public final LinearLayout suggestionFixGroup;

  @NonNull
  public final EditText suggestionInfoEdt;

  @NonNull
  public final TextView suggestionInfoLabel;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvQq;

  /**
   * Private; the only call is at the end of bind, after every lookup has passed.
   */
  private ActivitySuggestBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etQq,
      @NonNull LayoutTitleBarBinding layoutTitle, @NonNull RadioButton suggestionBugCk,
      @NonNull TextView suggestionColumnLabel, @NonNull RadioButton suggestionFixCk,
      @NonNull LinearLayout suggestionFixGroup, @NonNull EditText suggestionInfoEdt,
      @NonNull TextView suggestionInfoLabel, @NonNull TextView tvLogin, @NonNull TextView tvQq) {
    this.rootView = rootView;
    this.etQq = etQq;
    this.layoutTitle = layoutTitle;
    this.suggestionBugCk = suggestionBugCk;
    this.suggestionColumnLabel = suggestionColumnLabel;
    this.suggestionFixCk = suggestionFixCk;
    this.suggestionFixGroup = suggestionFixGroup;
    this.suggestionInfoEdt = suggestionInfoEdt;
    this.suggestionInfoLabel = suggestionInfoLabel;
    this.tvLogin = tvLogin;
    this.tvQq = tvQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the caller must place
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that adding to parent happens only on the next line, and
    // only when asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in id.
    int id;
    // Checks start with et_qq, so if both et_qq and tv_qq are missing the exception names et_qq
    // only.
    missingId: {
      id = R.id.et_qq;
      // The generic lookup casts at this assignment, so a view with id et_qq that is not a
      // ClearEditText throws ClassCastException rather than breaking out.
      ClearEditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // layout_title is located as a plain View and then converted, because the field stores a
      // LayoutTitleBarBinding and not the view.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.suggestion_bug_ck;
      RadioButton suggestionBugCk = ViewBindings.findChildViewById(rootView, id);
      if (suggestionBugCk == null) {
        break missingId;
      }

      id = R.id.suggestion_column_label;
      TextView suggestionColumnLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestionColumnLabel == null) {
        break missingId;
      }

      id = R.id.suggestion_fix_ck;
      RadioButton suggestionFixCk = ViewBindings.findChildViewById(rootView, id);
      if (suggestionFixCk == null) {
        break missingId;
      }

      id = R.id.suggestion_fix_group;
      LinearLayout suggestionFixGroup = ViewBindings.findChildViewById(rootView, id);
      if (suggestionFixGroup == null) {
        break missingId;
      }

      id = R.id.suggestion_info_edt;
      EditText suggestionInfoEdt = ViewBindings.findChildViewById(rootView, id);
      if (suggestionInfoEdt == null) {
        break missingId;
      }

      id = R.id.suggestion_info_label;
      TextView suggestionInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestionInfoLabel == null) {
        break missingId;
      }

      // R.id.tvLogin is camel case while the other ids are snake case; the field name is tvLogin
      // either way.
      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown here after all lookups succeeded.
      return new ActivitySuggestBinding((LinearLayout) rootView, etQq, binding_layoutTitle,
          suggestionBugCk, suggestionColumnLabel, suggestionFixCk, suggestionFixGroup,
          suggestionInfoEdt, suggestionInfoLabel, tvLogin, tvQq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
