/*
 * Gives typed access to the dialog_export_record layout. That layout has a LinearLayout root,
 * three rows for audio, summary and transcript, each paired with its own check ImageView, an audio
 * divider, an audio format label, and close and export TextViews. Both inflate overloads end in
 * bind, which resolves all ten child ids in a fixed order. bind either returns a binding with
 * every field set or throws NullPointerException naming the first id it could not find. Which rows
 * are shown or checked is left entirely to the caller.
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

public final class DialogExportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View dividerAudio;

  /**
   * Each check image has its own field, separate from its row; a caller that toggles a row must
   * update the matching check itself.
   */
  @NonNull
  public final ImageView ivAudioCheck;

  @NonNull
  public final ImageView ivSummaryCheck;

  @NonNull
  public final ImageView ivTranscriptCheck;

  @NonNull
  public final LinearLayout rowAudio;

  @NonNull
  public final LinearLayout rowSummary;

  @NonNull
  public final LinearLayout rowTranscript;

  /**
   * The audio format label is a separate TextView, so its text is set independently of rowAudio.
   */
  @NonNull
  public final TextView tvAudioFormat;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvExport;

  private DialogExportRecordBinding(@NonNull LinearLayout rootView, @NonNull View dividerAudio,
      @NonNull ImageView ivAudioCheck, @NonNull ImageView ivSummaryCheck,
      @NonNull ImageView ivTranscriptCheck, @NonNull LinearLayout rowAudio,
      @NonNull LinearLayout rowSummary, @NonNull LinearLayout rowTranscript,
      @NonNull TextView tvAudioFormat, @NonNull TextView tvClose, @NonNull TextView tvExport) {
    this.rootView = rootView;
    this.dividerAudio = dividerAudio;
    this.ivAudioCheck = ivAudioCheck;
    this.ivSummaryCheck = ivSummaryCheck;
    this.ivTranscriptCheck = ivTranscriptCheck;
    this.rowAudio = rowAudio;
    this.rowSummary = rowSummary;
    this.rowTranscript = rowTranscript;
    this.tvAudioFormat = tvAudioFormat;
    this.tvClose = tvClose;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned view. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_export_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup overwrites id before searching, so on a break id names the view that failed.
    // For example, if rowSummary is missing, the six earlier lookups succeed, rowTranscript and
    // the later views are never searched, and only rowSummary is reported.
    missingId: {
      id = R.id.dividerAudio;
      View dividerAudio = ViewBindings.findChildViewById(rootView, id);
      if (dividerAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioCheck;
      // The result is assigned to the ImageView type requested here; a different widget under this
      // id fails the assignment with ClassCastException.
      ImageView ivAudioCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCheck == null) {
        break missingId;
      }

      id = R.id.ivSummaryCheck;
      ImageView ivSummaryCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryCheck == null) {
        break missingId;
      }

      id = R.id.ivTranscriptCheck;
      ImageView ivTranscriptCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTranscriptCheck == null) {
        break missingId;
      }

      id = R.id.rowAudio;
      LinearLayout rowAudio = ViewBindings.findChildViewById(rootView, id);
      if (rowAudio == null) {
        break missingId;
      }

      id = R.id.rowSummary;
      LinearLayout rowSummary = ViewBindings.findChildViewById(rootView, id);
      if (rowSummary == null) {
        break missingId;
      }

      id = R.id.rowTranscript;
      LinearLayout rowTranscript = ViewBindings.findChildViewById(rootView, id);
      if (rowTranscript == null) {
        break missingId;
      }

      id = R.id.tvAudioFormat;
      TextView tvAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioFormat == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast requires a LinearLayout.
      return new DialogExportRecordBinding((LinearLayout) rootView, dividerAudio, ivAudioCheck,
          ivSummaryCheck, ivTranscriptCheck, rowAudio, rowSummary, rowTranscript, tvAudioFormat,
          tvClose, tvExport);
    }
    // Converts the failing numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
