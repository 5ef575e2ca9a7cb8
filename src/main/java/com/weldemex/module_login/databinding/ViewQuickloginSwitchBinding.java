/*
 * View-binding holder for the view_quicklogin_switch layout, exposing the ql_other_tv text and the
 * ql_wechat_iv image under a LinearLayout root. inflate inflates without attaching, adds the root
 * to the parent when attachToParent is true, then calls bind. bind finds both views by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.weldemex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_login.R;

public final class ViewQuickloginSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qlOtherTv;

  @NonNull
  public final ImageView qlWechatIv;

  private ViewQuickloginSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView qlOtherTv,
      @NonNull ImageView qlWechatIv) {
    this.rootView = rootView;
    this.qlOtherTv = qlOtherTv;
    this.qlWechatIv = qlWechatIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickloginSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickloginSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes this return the layout's own root,
    // which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.view_quicklogin_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickloginSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ql_other_tv;
      TextView qlOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (qlOtherTv == null) {
        break missingId;
      }

      id = R.id.ql_wechat_iv;
      ImageView qlWechatIv = ViewBindings.findChildViewById(rootView, id);
      if (qlWechatIv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast assumes rootView is this layout's
      // LinearLayout root.
      return new ViewQuickloginSwitchBinding((LinearLayout) rootView, qlOtherTv, qlWechatIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
