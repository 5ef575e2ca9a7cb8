/*
 * Holds the news search screen's views, each resolved once by id from an inflated tree whose root
 * must be a LinearLayout. inflate always inflates without attaching and then adds the root itself,
 * so bind sees the same tree either way. bind looks up each required child in turn and fails with
 * the resource name of the first one missing. The nested smart-recycler layout gets its own
 * binding, built from the view found here.
 */
package com.weldemex.zhishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldemex.module_core.databinding.LayoutSmartRecyclerviewBinding;
import com.weldemex.zhishi.R;

/**
 * Binding for activity_search_news: the news search screen.
 */
public final class ActivitySearchNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFind;

  @NonNull
  public final LayoutSmartRecyclerviewBinding smartRecycler;

  private ActivitySearchNewsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout llFind,
      @NonNull LayoutSmartRecyclerviewBinding smartRecycler) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llFind = llFind;
    this.smartRecycler = smartRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the inflater uses parent only for layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the view that
    // was missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_find;
      LinearLayout llFind = ViewBindings.findChildViewById(rootView, id);
      if (llFind == null) {
        break missingId;
      }

      id = R.id.smart_recycler;
      View smart_recycler = ViewBindings.findChildViewById(rootView, id);
      if (smart_recycler == null) {
        break missingId;
      }
      // Wraps the found included root. LayoutSmartRecyclerviewBinding.bind checks that layout's
      // own children.
      LayoutSmartRecyclerviewBinding smartRecycler = LayoutSmartRecyclerviewBinding.bind(smart_recycler);

      return new ActivitySearchNewsBinding((LinearLayout) rootView, etSearch, ivBack, llFind, smartRecycler);
    }
    // getResourceName turns the numeric id into a readable name for the message. For example, a
    // missing et_search yields that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
