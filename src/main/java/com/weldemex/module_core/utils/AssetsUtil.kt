/*
 * Wraps AssetManager.open as a static call for Java callers; the caller must close the returned
 * stream.
 */
package com.weldemex.module_core.utils

import android.content.Context
import java.io.InputStream

object AssetsUtil {
    /** Opens an asset of the app; throws IOException when it is missing. */
    @JvmStatic
    fun open(context: Context, name: String): InputStream = context.assets.open(name)
}
