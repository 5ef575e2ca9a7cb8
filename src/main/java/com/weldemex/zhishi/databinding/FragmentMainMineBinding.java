/*
 * Gives the mine screen a single object with final fields for each of its required child views, so
 * callers reach views through fields rather than repeated lookups. Either inflate overload builds
 * the tree from R.layout.fragment_main_mine and hands its root to bind. bind looks up each child
 * id in a fixed order and, only if all are found, builds the instance through the private
 * constructor. If an id is absent, bind stops at the first missing one and throws with that id's
 * resource name, so a partly filled binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.module_core.view.LineControllerView;
import com.weldemex.module_core.view.NiceImageView;
import com.weldemex.zhishi.R;

/**
 * Holds view references only; nothing here sets listeners, text or images, so the fields are
 * usable only while the view tree they were taken from is alive.
 */
public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete ConstraintLayout type
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivHeadVip;

  @NonNull
  public final ImageView ivInvoice;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTiYan;

  @NonNull
  public final ImageView ivTrain;

  @NonNull
  public final ImageView ivXuanke;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDownload;

  /**
   * Typed as LineControllerView, unlike the other ll fields, which are LinearLayout, so code that
   * casts it to LinearLayout would throw ClassCastException.
   */
  @NonNull
  public final LineControllerView llHelp;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Also a LineControllerView, like llHelp, despite sharing the ll prefix with the LinearLayout
   * fields.
   */
  @NonNull
  public final LineControllerView llShare;

  @NonNull
  public final LinearLayout llTrain;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llXuanke;

  /**
   * NiceImageView rather than ImageView, so ImageView-only callers must go through its own type.
   */
  @NonNull
  public final NiceImageView niAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipButton1;

  @NonNull
  public final TextView tvVipButton2;

  @NonNull
  public final TextView tvVipButton3;

  @NonNull
  public final TextView tvVipButton4;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentMainMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull ImageView ivBuy, @NonNull ImageView ivCollect,
      @NonNull ImageView ivDiscount, @NonNull ImageView ivDownload, @NonNull ImageView ivHeadVip,
      @NonNull ImageView ivInvoice, @NonNull ImageView ivSetting, @NonNull ImageView ivTiYan,
      @NonNull ImageView ivTrain, @NonNull ImageView ivXuanke, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llDownload, @NonNull LineControllerView llHelp,
      @NonNull LinearLayout llInvoice, @NonNull LinearLayout llLogin,
      @NonNull LineControllerView llShare, @NonNull LinearLayout llTrain,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llXuanke,
      @NonNull NiceImageView niAvatar, @NonNull TextView tvUserName,
      @NonNull TextView tvVipButton1, @NonNull TextView tvVipButton2,
      @NonNull TextView tvVipButton3, @NonNull TextView tvVipButton4,
      @NonNull TextView tvVipContent, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.ivBuy = ivBuy;
    this.ivCollect = ivCollect;
    this.ivDiscount = ivDiscount;
    this.ivDownload = ivDownload;
    this.ivHeadVip = ivHeadVip;
    this.ivInvoice = ivInvoice;
    this.ivSetting = ivSetting;
    this.ivTiYan = ivTiYan;
    this.ivTrain = ivTrain;
    this.ivXuanke = ivXuanke;
    this.llBuy = llBuy;
    this.llCollection = llCollection;
    this.llCoupon = llCoupon;
    this.llDownload = llDownload;
    this.llHelp = llHelp;
    this.llInvoice = llInvoice;
    this.llLogin = llLogin;
    this.llShare = llShare;
    this.llTrain = llTrain;
    this.llUserInfo = llUserInfo;
    this.llXuanke = llXuanke;
    this.niAvatar = niAvatar;
    this.tvUserName = tvUserName;
    this.tvVipButton1 = tvVipButton1;
    this.tvVipButton2 = tvVipButton2;
    this.tvVipButton3 = tvVipButton3;
    this.tvVipButton4 = tvVipButton4;
    this.tvVipContent = tvVipContent;
    this.tvVipTitle = tvVipTitle;
  }

  /**
   * Returns the same root object that was passed to bind, not a copy or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent; the caller must add it to a container.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching, because LayoutInflater returns the parent when
    // attaching, and bind needs the inflated root itself; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout; a wrong root type fails at
   * the cast in the constructor call, but only after all lookups pass.
   */
  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the lookup that
    // failed, so only the first missing id is reported even if several are absent.
    missingId: {
      id = R.id.clVip;
      // findChildViewById searches the views under rootView; its generic result is cast to the
      // declared type, so a view of the wrong class throws ClassCastException instead of returning
      // null.
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      // Example: if the layout lacks ivHeadVip, the five lookups before it succeed, id is left as
      // R.id.ivHeadVip, and the message ends in a name of the form package:id/ivHeadVip.
      id = R.id.ivHeadVip;
      ImageView ivHeadVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadVip == null) {
        break missingId;
      }

      id = R.id.iv_invoice;
      ImageView ivInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoice == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivTiYan;
      ImageView ivTiYan = ViewBindings.findChildViewById(rootView, id);
      if (ivTiYan == null) {
        break missingId;
      }

      id = R.id.iv_train;
      ImageView ivTrain = ViewBindings.findChildViewById(rootView, id);
      if (ivTrain == null) {
        break missingId;
      }

      id = R.id.iv_xuanke;
      ImageView ivXuanke = ViewBindings.findChildViewById(rootView, id);
      if (ivXuanke == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_help;
      // Looked up as LineControllerView; the cast is checked, so a plain LinearLayout under this
      // id throws ClassCastException here.
      LineControllerView llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_invoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LineControllerView llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_train;
      LinearLayout llTrain = ViewBindings.findChildViewById(rootView, id);
      if (llTrain == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_xuanke;
      LinearLayout llXuanke = ViewBindings.findChildViewById(rootView, id);
      if (llXuanke == null) {
        break missingId;
      }

      id = R.id.ni_avatar;
      NiceImageView niAvatar = ViewBindings.findChildViewById(rootView, id);
      if (niAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipButton1;
      TextView tvVipButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipButton1 == null) {
        break missingId;
      }

      id = R.id.tvVipButton2;
      TextView tvVipButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipButton2 == null) {
        break missingId;
      }

      id = R.id.tvVipButton3;
      TextView tvVipButton3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipButton3 == null) {
        break missingId;
      }

      id = R.id.tvVipButton4;
      TextView tvVipButton4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipButton4 == null) {
        break missingId;
      }

      id = R.id.tvVipContent;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      // Last of the 30 lookups; reaching the return below means every required view was found.
      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is not checked by id; a non-ConstraintLayout
      // root throws ClassCastException here.
      return new FragmentMainMineBinding((ConstraintLayout) rootView, clVip, ivBuy, ivCollect,
          ivDiscount, ivDownload, ivHeadVip, ivInvoice, ivSetting, ivTiYan, ivTrain, ivXuanke,
          llBuy, llCollection, llCoupon, llDownload, llHelp, llInvoice, llLogin, llShare, llTrain,
          llUserInfo, llXuanke, niAvatar, tvUserName, tvVipButton1, tvVipButton2, tvVipButton3,
          tvVipButton4, tvVipContent, tvVipTitle);
    }
    // Turns the failing numeric id into its package:type/entry name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a layout that does not match these fields surfaces as
    // that type to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
