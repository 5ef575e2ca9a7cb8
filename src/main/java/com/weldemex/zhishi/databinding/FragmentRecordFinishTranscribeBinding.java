/*
 * Holds typed references to eight views of fragment_record_finish_transcribe under a LinearLayout
 * root. inflate builds the tree and hands it to bind. bind looks up each view beneath the root in
 * order and throws, naming the first id it cannot find, so a returned instance has every field
 * set.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldemex.zhishi.R;

/**
 * ViewBinding for {@code layout/fragment_record_finish_transcribe.xml}.
 */
public final class FragmentRecordFinishTranscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutNoTranscript;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTranscribeLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvResultCount;

  private FragmentRecordFinishTranscribeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutNoTranscript, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutTranscribeLoading, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoTranscript = layoutNoTranscript;
    this.layoutSearch = layoutSearch;
    this.layoutTranscribeLoading = layoutTranscribeLoading;
    this.recyclerView = recyclerView;
    this.tvResultCount = tvResultCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordFinishTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordFinishTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's LinearLayout root rather than
    // parent, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_record_finish_transcribe, parent, false);
    if (attachToParent) {
      // Added as the last child of parent before bind runs. A later missing-view error leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordFinishTranscribeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Order only affects the message. If both ivClear and recyclerView are absent, id holds
      // R.id.ivClear at the break, and the exception names it.
      id = R.id.etSearch;
      // A view found under this id with another class fails the typed assignment with
      // ClassCastException rather than breaking out.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutNoTranscript;
      LinearLayout layoutNoTranscript = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTranscript == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTranscribeLoading;
      LinearLayout layoutTranscribeLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranscribeLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is limited to views beneath this rootView, so another layout that uses the same
      // id name in another tree is not matched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentRecordFinishTranscribeBinding((LinearLayout) rootView, etSearch, ivClear,
          layoutEmpty, layoutNoTranscript, layoutSearch, layoutTranscribeLoading, recyclerView,
          tvResultCount);
    }
    // Converts the last id tried into its resource name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
