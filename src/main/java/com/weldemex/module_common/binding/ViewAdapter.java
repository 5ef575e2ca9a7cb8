package com.weldemex.module_common.binding;

import android.text.TextUtils;
import android.view.View;

/**
 * Visibility setters called by the generated binding classes.
 */
public class ViewAdapter {

    /** Visible when text is not empty, otherwise gone. */
    public static void setVisibility(View view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
