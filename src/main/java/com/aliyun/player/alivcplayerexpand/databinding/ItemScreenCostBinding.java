/*
 * Binds a list item layout whose root LinearLayout serves both as the binding root and as
 * llDlnaItem, plus one TextView, tvDeviceName. inflate creates the item and optionally attaches
 * it; bind checks the single required child before building the immutable holder.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class ItemScreenCostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout llDlnaItem;

    @NonNull
    public final TextView tvDeviceName;

    private ItemScreenCostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDlnaItem,
            @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.llDlnaItem = llDlnaItem;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScreenCostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScreenCostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params to the item. attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_screen_cost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScreenCostBinding bind(@NonNull View rootView) {
        // The root layout doubles as the item container; only the device name is looked up.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when tv_device_name exists.
            LinearLayout llDlnaItem = (LinearLayout) rootView;

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            return new ItemScreenCostBinding((LinearLayout) rootView, llDlnaItem, tvDeviceName);
        }
        // Only tv_device_name can reach here, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
