/*
 * Binds layout_course_study_tool_layout_copy, exposing its LinearLayout root together with four
 * LinearLayout containers, six TextViews and one ImageView. No field aliases the root, so only
 * getRoot reaches it. inflate inflates the layout detached, optionally adds it to a parent, then
 * calls bind. bind performs eleven lookups in a fixed order and throws a NullPointerException
 * naming the first absent id.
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

public final class LayoutCourseStudyToolLayoutCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomAddLayout;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout consultLayout;

  @NonNull
  public final LinearLayout llAdd1;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdd1Add;

  @NonNull
  public final TextView tvAdd1Buy;

  @NonNull
  public final TextView tvBuyed;

  /**
   * Typed ImageView, so the view with id tv_collect must be an ImageView in this layout, or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView tvCollect;

  @NonNull
  public final TextView tvCollectTxt;

  @NonNull
  public final TextView tvInclass;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private LayoutCourseStudyToolLayoutCopyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomAddLayout, @NonNull LinearLayout collectLayout,
      @NonNull LinearLayout consultLayout, @NonNull LinearLayout llAdd1, @NonNull TextView tvAdd,
      @NonNull TextView tvAdd1Add, @NonNull TextView tvAdd1Buy, @NonNull TextView tvBuyed,
      @NonNull ImageView tvCollect, @NonNull TextView tvCollectTxt, @NonNull TextView tvInclass) {
    this.rootView = rootView;
    this.bottomAddLayout = bottomAddLayout;
    this.collectLayout = collectLayout;
    this.consultLayout = consultLayout;
    this.llAdd1 = llAdd1;
    this.tvAdd = tvAdd;
    this.tvAdd1Add = tvAdd1Add;
    this.tvAdd1Buy = tvAdd1Buy;
    this.tvBuyed = tvBuyed;
    this.tvCollect = tvCollect;
    this.tvCollectTxt = tvCollectTxt;
    this.tvInclass = tvInclass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is stored separately from every child field.
    return rootView;
  }

  @NonNull
  public static LayoutCourseStudyToolLayoutCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseStudyToolLayoutCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root rather than parent, so bind
    // searches the right tree. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_course_study_tool_layout_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseStudyToolLayoutCopyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so it still names the missing view when a lookup breaks out of
    // the block.
    int id;
    missingId: {
      // Lookups run from bottom_add_layout to tv_inclass, and only the first missing id is
      // reported, even when several are absent.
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

      id = R.id.consult_layout;
      LinearLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = R.id.ll_add_1;
      LinearLayout llAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (llAdd1 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_1_add;
      TextView tvAdd1Add = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd1Add == null) {
        break missingId;
      }

      id = R.id.tv_add_1_buy;
      TextView tvAdd1Buy = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd1Buy == null) {
        break missingId;
      }

      id = R.id.tv_buyed;
      TextView tvBuyed = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyed == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      // The found view is assigned as an ImageView, unlike the TextView named tvCollect in the
      // other course tool binding.
      ImageView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect_txt;
      TextView tvCollectTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTxt == null) {
        break missingId;
      }

      id = R.id.tv_inclass;
      TextView tvInclass = ViewBindings.findChildViewById(rootView, id);
      if (tvInclass == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new LayoutCourseStudyToolLayoutCopyBinding((LinearLayout) rootView, bottomAddLayout,
          collectLayout, consultLayout, llAdd1, tvAdd, tvAdd1Add, tvAdd1Buy, tvBuyed, tvCollect,
          tvCollectTxt, tvInclass);
    }
    // Example: if consult_layout is absent, the first two lookups succeed and id remains
    // R.id.consult_layout, so the message ends with that name in package:id/consult_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
