package com.weldemex.zhishi.ui.live

import android.widget.TextView
import com.weldemex.module_core.app.MyApp
import com.weldemex.testing.TestServer
import com.weldemex.testing.latestToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    private val server = TestServer.server

    @Before
    fun setUp() {
        (RuntimeEnvironment.getApplication() as MyApp).initThird()
        server.reset()
    }

    @Test
    fun reportConfirmsAndCloses() {
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        assertEquals("举报", activity.mBinding.layoutTitle.tvTitle.text.toString())
        activity.mBinding.tvInput.performClick()
        assertEquals("提交成功，我们会对直播内容进行审核，感谢您的提交。", latestToast())
        assertTrue(activity.isFinishing)
    }
}
