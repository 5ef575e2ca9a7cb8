/*
 * Collects the eleven named children of fragment_introduction under a NestedScrollView root: a
 * WebView, a LinearLayout, a RelativeLayout and eight TextViews. inflate builds the hierarchy and
 * delegates to bind. bind resolves each child by id and passes them all to the private
 * constructor, so a returned instance never holds a null field. The first id that does not resolve
 * stops the search and is named in an exception.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldemex.zhishi.R;

/**
 * Binding for fragment_introduction: the course introduction tab.
 */
public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView mWebView;

  /**
   * bind types this as a LinearLayout regardless of its name, so casting it to RelativeLayout
   * would fail.
   */
  @NonNull
  public final LinearLayout priceRlayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleStudentNum;

  /**
   * Unlike priceRlayout, this container is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout vipRlayout;

  @NonNull
  public final TextView vipTag;

  private FragmentIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView mWebView,
      @NonNull LinearLayout priceRlayout,
      @NonNull TextView tvBuy,
      @NonNull TextView tvCategory,
      @NonNull TextView tvFree,
      @NonNull TextView tvPriceNow,
      @NonNull TextView tvPriceOld,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitleStudentNum,
      @NonNull RelativeLayout vipRlayout,
      @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.priceRlayout = priceRlayout;
    this.tvBuy = tvBuy;
    this.tvCategory = tvCategory;
    this.tvFree = tvFree;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceOld = tvPriceOld;
    this.tvTitle = tvTitle;
    this.tvTitleStudentNum = tvTitleStudentNum;
    this.vipRlayout = vipRlayout;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field declaration order, and each sets id before searching. For example, a
    // layout lacking tv_free fails only after mWebView, priceRlayout, tvBuy and tvCategory were
    // found, and the message names tv_free.
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.price_rlayout;
      // The generic lookup result is checked against this local's type, so a view with this id
      // that is not a LinearLayout throws ClassCastException rather than yielding null.
      LinearLayout priceRlayout = ViewBindings.findChildViewById(rootView, id);
      if (priceRlayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      TextView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNow == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_student_num;
      TextView tvTitleStudentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStudentNum == null) {
        break missingId;
      }

      id = R.id.vip_rlayout;
      RelativeLayout vipRlayout = ViewBindings.findChildViewById(rootView, id);
      if (vipRlayout == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      TextView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Eight of the slots share the
      // TextView type, so swapping two of them would still compile.
      return new FragmentIntroductionBinding((NestedScrollView) rootView, mWebView, priceRlayout, tvBuy, tvCategory, tvFree, tvPriceNow, tvPriceOld, tvTitle, tvTitleStudentNum, vipRlayout, vipTag);
    }
    // getResourceName gives the package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
