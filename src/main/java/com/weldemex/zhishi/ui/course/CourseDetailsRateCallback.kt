/*
 * Applies a rate picked in the rate dialog to the current lesson. Only a video lesson passes it to
 * the video fragment, if that fragment is present; audio lessons, other types or no lesson change
 * nothing.
 */
package com.weldemex.zhishi.ui.course

import com.weldemex.module_core.view.dialog.RateSettingDialog

internal class RateSettingCallback(
        private val activity: CourseDetailsActivity
) : RateSettingDialog.Callback {

    override fun callback(rate: Float) {
        when (activity.viewModel.currentPlayLesson?.type) {
            "audio" -> {

            }

            "video" -> {
                activity.mVideoPlayerFragment?.changeRate(rate)
            }
        }
    }

}
