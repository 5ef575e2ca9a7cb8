/*
 * Holds typed references to the twenty views of fragment_record_finish_summary under a FrameLayout
 * root, with no variables or observers. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up each view beneath the root in a fixed order. It either returns an
 * instance with every field set or throws, and the private constructor keeps it the only way to
 * build one.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

/**
 * ViewBinding for {@code layout/fragment_record_finish_summary.xml}.
 */
public final class FragmentRecordFinishSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutSummaryFailed;

  @NonNull
  public final TextView layoutSummaryInsufficient;

  @NonNull
  public final LinearLayout layoutSummaryLoading;

  @NonNull
  public final LinearLayout layoutSummaryLoadingProgress;

  @NonNull
  public final NestedScrollView summaryContent;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSummaryDate;

  @NonNull
  public final TextView tvSummaryError;

  @NonNull
  public final TextView tvSummaryKeypoints;

  @NonNull
  public final TextView tvSummaryLoadingProgressTitle;

  @NonNull
  public final TextView tvSummaryOverview;

  @NonNull
  public final TextView tvSummaryStep1;

  @NonNull
  public final TextView tvSummaryStep1Icon;

  @NonNull
  public final TextView tvSummaryStep2;

  @NonNull
  public final TextView tvSummaryStep2Icon;

  @NonNull
  public final TextView tvSummaryStep3;

  @NonNull
  public final TextView tvSummaryStep3Icon;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvSummaryTodos;

  @NonNull
  public final TextView tvSummaryTodosTitle;

  /**
   * Only bind calls this, after checking each view argument for null.
   */
  private FragmentRecordFinishSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutSummaryFailed, @NonNull TextView layoutSummaryInsufficient,
      @NonNull LinearLayout layoutSummaryLoading,
      @NonNull LinearLayout layoutSummaryLoadingProgress, @NonNull NestedScrollView summaryContent,
      @NonNull TextView tvRetry, @NonNull TextView tvSummaryDate, @NonNull TextView tvSummaryError,
      @NonNull TextView tvSummaryKeypoints, @NonNull TextView tvSummaryLoadingProgressTitle,
      @NonNull TextView tvSummaryOverview, @NonNull TextView tvSummaryStep1,
      @NonNull TextView tvSummaryStep1Icon, @NonNull TextView tvSummaryStep2,
      @NonNull TextView tvSummaryStep2Icon, @NonNull TextView tvSummaryStep3,
      @NonNull TextView tvSummaryStep3Icon, @NonNull TextView tvSummaryTitle,
      @NonNull TextView tvSummaryTodos, @NonNull TextView tvSummaryTodosTitle) {
    this.rootView = rootView;
    this.layoutSummaryFailed = layoutSummaryFailed;
    this.layoutSummaryInsufficient = layoutSummaryInsufficient;
    this.layoutSummaryLoading = layoutSummaryLoading;
    this.layoutSummaryLoadingProgress = layoutSummaryLoadingProgress;
    this.summaryContent = summaryContent;
    this.tvRetry = tvRetry;
    this.tvSummaryDate = tvSummaryDate;
    this.tvSummaryError = tvSummaryError;
    this.tvSummaryKeypoints = tvSummaryKeypoints;
    this.tvSummaryLoadingProgressTitle = tvSummaryLoadingProgressTitle;
    this.tvSummaryOverview = tvSummaryOverview;
    this.tvSummaryStep1 = tvSummaryStep1;
    this.tvSummaryStep1Icon = tvSummaryStep1Icon;
    this.tvSummaryStep2 = tvSummaryStep2;
    this.tvSummaryStep2Icon = tvSummaryStep2Icon;
    this.tvSummaryStep3 = tvSummaryStep3;
    this.tvSummaryStep3Icon = tvSummaryStep3Icon;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvSummaryTodos = tvSummaryTodos;
    this.tvSummaryTodosTitle = tvSummaryTodosTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordFinishSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordFinishSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root rather than parent, and
    // bind always receives that FrameLayout. A given parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_record_finish_summary, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent before any lookup runs.
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecordFinishSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in field order. For example, if tvSummaryDate is absent, id still holds
      // R.id.tvSummaryDate when the break leaves the block, and the exception names that id.
      id = R.id.layoutSummaryFailed;
      // findChildViewById searches beneath rootView. A view found with the wrong class fails the
      // typed assignment with ClassCastException instead of counting as missing.
      LinearLayout layoutSummaryFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryFailed == null) {
        break missingId;
      }

      id = R.id.layoutSummaryInsufficient;
      TextView layoutSummaryInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryInsufficient == null) {
        break missingId;
      }

      id = R.id.layoutSummaryLoading;
      LinearLayout layoutSummaryLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryLoading == null) {
        break missingId;
      }

      id = R.id.layoutSummaryLoadingProgress;
      LinearLayout layoutSummaryLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryLoadingProgress == null) {
        break missingId;
      }

      // summaryContent must be a NestedScrollView. Any other class under this id fails here with
      // ClassCastException, not the missing-view error.
      id = R.id.summaryContent;
      NestedScrollView summaryContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryContent == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSummaryDate;
      TextView tvSummaryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDate == null) {
        break missingId;
      }

      id = R.id.tvSummaryError;
      TextView tvSummaryError = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryError == null) {
        break missingId;
      }

      id = R.id.tvSummaryKeypoints;
      TextView tvSummaryKeypoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryKeypoints == null) {
        break missingId;
      }

      id = R.id.tvSummaryLoadingProgressTitle;
      TextView tvSummaryLoadingProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryLoadingProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryOverview;
      TextView tvSummaryOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryOverview == null) {
        break missingId;
      }

      id = R.id.tvSummaryStep1;
      TextView tvSummaryStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryStep1 == null) {
        break missingId;
      }

      id = R.id.tvSummaryStep1Icon;
      TextView tvSummaryStep1Icon = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryStep1Icon == null) {
        break missingId;
      }

      id = R.id.tvSummaryStep2;
      TextView tvSummaryStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryStep2 == null) {
        break missingId;
      }

      id = R.id.tvSummaryStep2Icon;
      TextView tvSummaryStep2Icon = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryStep2Icon == null) {
        break missingId;
      }

      id = R.id.tvSummaryStep3;
      TextView tvSummaryStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryStep3 == null) {
        break missingId;
      }

      id = R.id.tvSummaryStep3Icon;
      TextView tvSummaryStep3Icon = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryStep3Icon == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryTodos;
      TextView tvSummaryTodos = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTodos == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, control falls through to the constructor call,
      // and the throw below is skipped.
      id = R.id.tvSummaryTodosTitle;
      TextView tvSummaryTodosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTodosTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the layout root to be a
      // FrameLayout.
      return new FragmentRecordFinishSummaryBinding((FrameLayout) rootView, layoutSummaryFailed,
          layoutSummaryInsufficient, layoutSummaryLoading, layoutSummaryLoadingProgress,
          summaryContent, tvRetry, tvSummaryDate, tvSummaryError, tvSummaryKeypoints,
          tvSummaryLoadingProgressTitle, tvSummaryOverview, tvSummaryStep1, tvSummaryStep1Icon,
          tvSummaryStep2, tvSummaryStep2Icon, tvSummaryStep3, tvSummaryStep3Icon, tvSummaryTitle,
          tvSummaryTodos, tvSummaryTodosTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare no throws clause, and no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
