/*
 * Robolectric tests for the two web-view tabs of the main screen, each hosted through AreaTest's
 * host helper. Both tabs load their H5 page with the sa token and channel zsw in the query. They
 * reload with an empty token after the logout event. Navigating to an outside page removes the
 * zhishi JavaScript bridge. A page's file chooser request launches a system chooser, and the
 * picked Uri is returned to the page's callback.
 */
package com.weldemex.zhishi.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import org.robolectric.RuntimeEnvironment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.AreaTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeWebTabsTest : AreaTest() {

    @Test
    fun moreAndAiTabsLoadTheirPagesWithTheTokenAndReloadOnLogin() {
        login()
        // The sa token is read after login, so the expected URLs can embed it.
        val sa = UserUtils.getInstance().getSaToken()
        val (_, more) = host(MainMoreFragment())
        val moreWeb = shadowOf(more.getWebView())
        // The double slash before h5 is part of the exact expected URL.
        assertEquals("https://www.lawapp.example//h5/#/pages/agent/index?token=$sa&channel=zsw", moreWeb.lastLoadedUrl)
        assertTrue(more.getWebView().settings.javaScriptEnabled)
        val (_, ai) = host(MainVipFragment())
        assertTrue(shadowOf(ai.getWebView()).lastLoadedUrl.endsWith("?token=$sa&channel=zsw"))

        UserUtils.getInstance().logout()
        // The logout alone is not enough; the fragment reloads only when the LE_LOGIN_OUT event is
        // posted.
        LiveEventBus.get<String>("LE_LOGIN_OUT").post("")
        waitFor("the reload without a token") { shadowOf(ai.getWebView()).lastLoadedUrl.endsWith("?token=&channel=zsw") }
    }

    @Test
    fun aLinkToAnOutsidePageTakesTheBridgeAway() {
        val (_, ai) = host(MainVipFragment())
        val web = ai.getWebView()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://outside.example/")
        assertEquals(null, shadowOf(web).getJavascriptInterface("zhishi"))
    }

    @Test
    fun fileChooserHandsThePickedFileToThePage() {
        val app = RuntimeEnvironment.getApplication()
        // Storage and camera permissions are granted up front, because the test expects the
        // chooser intent to be started directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val (activity, ai) = host(MainVipFragment())
        var picked: Array<Uri>? = null
        val chrome: WebChromeClient = shadowOf(ai.getWebView()).webChromeClient
        // Minimal chooser parameters: open a single file, any MIME type, with no camera capture.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        // The callback stores whatever Uris the fragment hands back.
        chrome.onShowFileChooser(ai.getWebView(), { picked = it }, params)
        waitFor("the chooser") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // A result carrying a single data Uri comes back as a one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/doc/1")))
        waitFor("the picked file") { picked != null }
        assertEquals("content://media/doc/1", picked!!.single().toString())
    }
}
