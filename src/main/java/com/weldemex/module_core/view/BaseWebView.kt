/*
 * The settings are applied in the constructor, so every instance and subclass has them before any
 * page loads; only the (context, attrs) constructor exists.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's WebView for its H5 pages: JavaScript and DOM storage on.
 */
open class BaseWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
