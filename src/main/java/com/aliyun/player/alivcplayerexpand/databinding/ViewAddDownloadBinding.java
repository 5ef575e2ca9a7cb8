/*
 * Binds the download dialog content layout, rooted in a ScrollView, to typed fields for its
 * Button, two ImageViews, RadioGroup and two TextViews. inflate builds the views with attachToRoot
 * false, adds the root to parent only when asked, and hands it to bind. bind looks up the six
 * children in turn and either builds the immutable holder or throws NullPointerException naming
 * the first ID it could not find.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class ViewAddDownloadBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button download;

    @NonNull
    public final ImageView ivDownloadDialogClose;

    @NonNull
    public final ImageView ivVideoCover;

    /**
     * Only the group itself is bound; individual buttons inside it have no fields here and must be
     * reached through rgQualityList.
     */
    @NonNull
    public final RadioGroup rgQualityList;

    @NonNull
    public final TextView tvAddDownloadViewSize;

    @NonNull
    public final TextView tvAddDownloadViewTitle;

    private ViewAddDownloadBinding(@NonNull ScrollView rootView, @NonNull Button download,
            @NonNull ImageView ivDownloadDialogClose, @NonNull ImageView ivVideoCover,
            @NonNull RadioGroup rgQualityList, @NonNull TextView tvAddDownloadViewSize,
            @NonNull TextView tvAddDownloadViewTitle) {
        this.rootView = rootView;
        this.download = download;
        this.ivDownloadDialogClose = ivDownloadDialogClose;
        this.ivVideoCover = ivVideoCover;
        this.rgQualityList = rgQualityList;
        this.tvAddDownloadViewSize = tvAddDownloadViewSize;
        this.tvAddDownloadViewTitle = tvAddDownloadViewTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the ScrollView root is returned and parent only supplies layout
        // params. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_add_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddDownloadBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // On a break, id holds the failing child's ID. For example, if download exists but
        // iv_download_dialog_close does not, the message names iv_download_dialog_close and no
        // later lookup runs.
        missingId: {
            id = R.id.download;
            Button download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.iv_download_dialog_close;
            ImageView ivDownloadDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadDialogClose == null) {
                break missingId;
            }

            id = R.id.iv_video_cover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.rg_quality_list;
            RadioGroup rgQualityList = ViewBindings.findChildViewById(rootView, id);
            if (rgQualityList == null) {
                break missingId;
            }

            id = R.id.tv_add_download_view_size;
            TextView tvAddDownloadViewSize = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDownloadViewSize == null) {
                break missingId;
            }

            id = R.id.tv_add_download_view_title;
            TextView tvAddDownloadViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDownloadViewTitle == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all six lookups succeed, so a wrong root type
            // with every child present throws ClassCastException here rather than the missing-view
            // error.
            return new ViewAddDownloadBinding((ScrollView) rootView, download, ivDownloadDialogClose,
                    ivVideoCover, rgQualityList, tvAddDownloadViewSize, tvAddDownloadViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
