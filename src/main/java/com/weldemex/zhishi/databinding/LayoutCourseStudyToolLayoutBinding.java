/*
 * Binds layout_course_study_tool_layout to typed fields for its buy buttons, labels, collect icon
 * and download views, with the LinearLayout root doubling as llBottom. inflate inflates the layout
 * detached, adds it to the parent when asked and then calls bind. bind resolves twelve children by
 * id in a fixed order and, at the first one missing, throws a NullPointerException that names it.
 * The constructor is private and is called only from bind after all lookups succeed, so every
 * field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

public final class LayoutCourseStudyToolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomAddLayout;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuy2;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvBuyVip2;

  @NonNull
  public final TextView tvBuyed;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFree;

  /**
   * Typed as a plain View, so any view class may carry the view_download id without a cast
   * failure.
   */
  @NonNull
  public final View viewDownload;

  /**
   * Private: instances come only from bind, which has already checked each argument for null.
   */
  private LayoutCourseStudyToolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomAddLayout, @NonNull LinearLayout collectLayout,
      @NonNull ImageView ivCollect, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDownload,
      @NonNull TextView tvBuy, @NonNull TextView tvBuy2, @NonNull TextView tvBuyVip,
      @NonNull TextView tvBuyVip2, @NonNull TextView tvBuyed, @NonNull TextView tvCollect,
      @NonNull TextView tvFree, @NonNull View viewDownload) {
    this.rootView = rootView;
    this.bottomAddLayout = bottomAddLayout;
    this.collectLayout = collectLayout;
    this.ivCollect = ivCollect;
    this.llBottom = llBottom;
    this.llDownload = llDownload;
    this.tvBuy = tvBuy;
    this.tvBuy2 = tvBuy2;
    this.tvBuyVip = tvBuyVip;
    this.tvBuyVip2 = tvBuyVip2;
    this.tvBuyed = tvBuyed;
    this.tvCollect = tvCollect;
    this.tvFree = tvFree;
    this.viewDownload = viewDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseStudyToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseStudyToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this method gets the layout's own root; when
    // attachToRoot is true, inflate would return the parent instead. A null parent with
    // attachToParent true throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.layout_course_study_tool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseStudyToolLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still identifies the view that was missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing:
      // bottom_add_layout is checked first and view_download last.
      id = R.id.bottom_add_layout;
      LinearLayout bottomAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddLayout == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      // The root is reused as llBottom without a search; a root of another class throws
      // ClassCastException here.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // tv_buy and tv_buy_2 are separate ids, and each must be present.
      id = R.id.tv_buy_2;
      TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2 == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_2;
      TextView tvBuyVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip2 == null) {
        break missingId;
      }

      id = R.id.tv_buyed;
      TextView tvBuyed = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyed == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.view_download;
      View viewDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewDownload == null) {
        break missingId;
      }

      // All twelve lookups have passed at this point, so the non-null contract on every field
      // holds.
      return new LayoutCourseStudyToolLayoutBinding((LinearLayout) rootView, bottomAddLayout,
          collectLayout, ivCollect, llBottom, llDownload, tvBuy, tvBuy2, tvBuyVip, tvBuyVip2,
          tvBuyed, tvCollect, tvFree, viewDownload);
    }
    // Example: with only tv_free missing, the earlier lookups pass and id stays R.id.tv_free, so
    // the exception text ends with its name in package:id/tv_free form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
