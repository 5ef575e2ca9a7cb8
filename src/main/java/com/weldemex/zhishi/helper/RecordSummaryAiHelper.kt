/*
 * Opens the AI tab's page in the web view with a summary file's name and download link appended as
 * URL-encoded query parameters.
 */
package com.weldemex.zhishi.helper

import android.content.Context
import android.net.Uri
import com.weldemex.module_core.bean.RecordTaskExportFile
import com.weldemex.zhishi.ui.main.MainVipFragment
import com.weldemex.zhishi.ui.web.WebViewActivity

/** Opens the AI page with a recording's summary document attached (its name and download link). */
object RecordSummaryAiHelper {
    fun open(context: Context, file: RecordTaskExportFile) {
        // url() already has a query with token and channel, so these parameters start with &.
        // Encoding keeps an & or space in the name from splitting the query.
        WebViewActivity.startActivity(context, "智合AI", MainVipFragment.url() +
            "&file_name=${Uri.encode(file.file_name)}&file_url=${Uri.encode(file.download_url)}")
    }
}
