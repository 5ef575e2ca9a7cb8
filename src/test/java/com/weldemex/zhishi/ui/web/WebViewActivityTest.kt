/*
 * Robolectric tests for WebViewActivity, its zhishi JavaScript bridge (MyJavascriptInterface), and
 * GptActivity. open builds the page through WebViewActivity.getIntent, and bridge() fetches the
 * interface registered on the shadow web view. Tests call the web view client's hooks and the
 * bridge methods directly. They check the loaded URL, extra headers, started intents, toasts and
 * requests the server recorded.
 */
package com.weldemex.zhishi.ui.web

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import java.time.Duration
import android.util.Base64
import android.webkit.WebResourceRequest
import org.robolectric.RuntimeEnvironment
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.zhishi.AreaTest
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.ui.gpt.GptActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest : AreaTest() {

    private fun open(url: String, title: String = "帮助中心"): WebViewActivity =
        Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.getIntent(RuntimeEnvironment.getApplication(), title, url))
            .setup().get()

    private fun WebViewActivity.bridge() = shadowOf(mBinding.webView).getJavascriptInterface("zhishi") as MyJavascriptInterface

    /**
     * A stub main-frame GET request that carries only the given URL and headers.
     */
    private fun request(url: String, headers: Map<String, String>) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = headers
    }

    @Test
    fun routeOpensThePageWithTitleUrlAndRefererForTheTrainingSite() {
        startApp()
        // Routing to /main/web_view starts WebViewActivity with the title and URL. The web view's
        // user agent gets a custom suffix.
        PageJumpUtil.goTo("/main/web_view", mapOf("title" to "帮助中心", "url" to "https://help.example/page"))
        val started = nextStarted()
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        val web = shadowOf(activity.mBinding.webView)
        assertEquals("帮助中心", activity.mBinding.layoutTitle.tvTitle.text.toString())
        assertEquals("https://help.example/page", web.lastLoadedUrl)
        assertTrue(activity.mBinding.webView.settings.userAgentString.endsWith("#cc/android/zhi10-app#"))

        val client = web.webViewClient
        client.shouldOverrideUrlLoading(activity.mBinding.webView, "https://help.example/next")
        // An ordinary link is followed without a Referer header.
        assertEquals(null, web.lastAdditionalHttpHeaders?.get("Referer"))
        // After a request with a training.example Referer has been intercepted, the next
        // navigation to that site carries Referer set to the site root, not the full course URL.
        client.shouldInterceptRequest(activity.mBinding.webView, request("https://training.example/v.mp4", mapOf("Referer" to "https://training.example/course")))
        client.shouldOverrideUrlLoading(activity.mBinding.webView, "https://training.example/lesson")
        assertEquals("https://training.example/lesson", web.lastLoadedUrl)
        assertEquals("https://training.example/", web.lastAdditionalHttpHeaders["Referer"])

        // A weixin: link starts an external activity with that data, and the web view's loaded URL
        // stays on the previous page.
        client.shouldOverrideUrlLoading(activity.mBinding.webView, "weixin://wap/pay?prepayid=1")
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals("https://training.example/lesson", web.lastLoadedUrl)
        client.shouldOverrideUrlLoading(activity.mBinding.webView, "alipays://platformapi/startapp") // isShouldChange: the page follows any scheme
        assertEquals("alipays://platformapi/startapp", web.lastLoadedUrl)
    }

    @Test
    fun bridgeGivesTokenChannelJumpTypeAndOpensLinks() {
        login()
        val activity = open("https://help.example/")
        val bridge = activity.bridge()
        assertEquals(server.satokenFor(com.weldemex.module_core.utils.UserUtils.getInstance().getToken()), bridge.getToken())
        assertEquals("zsw", bridge.getChannel())
        assertEquals("", bridge.getJumpType())

        bridge.openWindow("https://docs.example/a.pdf")
        assertEquals("https://docs.example/a.pdf", shadowOf(activity).nextStartedActivity.dataString)
        bridge.jumpBrowser("https://docs.example/b")
        assertEquals("https://docs.example/b", shadowOf(activity).nextStartedActivity.dataString)
        bridge.jumpBrowser("ftp://x")
        assertEquals("链接格式错误", toast())
        bridge.loadUrl("https://help.example/other")
        waitFor("page load") { shadowOf(activity.mBinding.webView).lastLoadedUrl == "https://help.example/other" }
    }

    @Test
    fun aLinkToAnOutsidePageTakesTheBridgeAwayAndBackReturnsIt() {
        val activity = open("https://help.example/")
        val web = shadowOf(activity.mBinding.webView)
        web.pushEntryToHistory("https://help.example/")
        web.webViewClient.shouldOverrideUrlLoading(activity.mBinding.webView, "https://outside.example/")
        web.pushEntryToHistory("https://outside.example/")
        assertEquals(null, web.getJavascriptInterface("zhishi"))
        activity.onBackPressed()
        assertTrue(web.getJavascriptInterface("zhishi") is MyJavascriptInterface)
    }

    @Test
    fun bridgeSavesAJsonFileIntoDownloads() {
        val activity = open("https://help.example/")
        val data = Base64.encodeToString("合同文本".toByteArray(), Base64.NO_WRAP)
        activity.bridge().downLoadUrl("""{"base64Data":"$data","fileName":"合同.txt"}""")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "合同.txt")
        waitFor("the saved file") { saved.exists() && saved.readText() == "合同文本" }
    }

    @Test
    fun pickedFilesAreUploadedAndTheAnswerHandedToThePage() {
        login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val activity = open("https://gpt.example/chat")
        activity.bridge().getFile("session-9", "1")
        waitFor("the file chooser") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)

        val files = (1..11).map { File(app.cacheDir, "doc$it.txt").apply { writeText("第${it}份") } }
        // The first clip item comes from newRawUri, and ten more are added, for 11 in total.
        val clip = ClipData.newRawUri("", Uri.fromFile(files[0]))
        for (f in files.drop(1)) clip.addItem(ClipData.Item(Uri.fromFile(f)))
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        waitFor("the answer handed to the page") { shadowOf(activity.mBinding.webView).lastLoadedUrl.startsWith("javascript:getFileResultBack(") }
        assertEquals("最多上传10个文件", toast())
        val upload = server.requests("zhi10gpt/api/gpt/upload/list").single()
        assertTrue(upload.body.contains("session-9"))
        assertEquals(10, Regex("filename=\"doc\\d+\\.txt\"").findAll(upload.body).count())
        assertTrue(shadowOf(activity.mBinding.webView).lastLoadedUrl.contains("doc10.txt"))

        activity.bridge().getFile("session-9", "1")
        waitFor("the file chooser") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val again = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://nowhere/missing")))
        waitFor("the refusal") { toast() == "读取文件失败" }
        assertEquals(1, server.requests("upload/list").size)
    }

    @Test
    fun bridgeOpensLogInMainAndDownloadsAndAsksForTheMicrophone() {
        startApp()
        val activity = open("https://help.example/")
        val login = routeTarget("/module_login/login")
        activity.bridge().jumpLogin()
        assertEquals(login, nextStarted().component!!.className)
        activity.bridge().jumpMain()
        nextStarted().let { assertEquals(routeTarget("/main/main_main"), it.component!!.className); assertEquals(0, it.getIntExtra("page", -1)) }
        activity.bridge().downLoadUrl("https://files.example/a.pdf")
        assertEquals("https://files.example/a.pdf", nextStarted().dataString)
        activity.bridge().requestRecordAudioPermission()
        waitFor("the permission request") { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.RECORD_AUDIO) == true }
    }

    @Test
    fun aPhotoTakenIsUploadedAndNoPhotoIsRefused() {
        login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val activity = open("https://gpt.example/chat")
        fun takePhoto(save: Boolean) {
            activity.bridge().camera("session-9", "1")
            waitFor("the camera") { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val camera = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            val out = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            if (save) File(MyFileUtils.getTempImageStorageDirectory(), out.lastPathSegment!!).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        }
        takePhoto(true)
        waitFor("the answer handed to the page") { shadowOf(activity.mBinding.webView).lastLoadedUrl.startsWith("javascript:getFileResultBack(") }
        assertTrue(server.requests("zhi10gpt/api/gpt/upload/list").single().body.contains(".png\""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        takePhoto(false)
        assertEquals("图片不存在！", toast())
        assertEquals(1, server.requests("upload/list").size)
    }

    @Test
    fun aliPayAnswersUnpaid() {
        val activity = open("https://pay.example/")
        activity.bridge().aliPay("""{"appId":"a","codeUrl":"app_id=1&biz_content=%7B%7D","h5Url":"","nonceStr":"","orderCode":"o1","packageVal":"","paySign":"","signType":"","timestamp":""}""")
        waitFor("the pay result", 30_000) { toast() == "支付失败！" }
    }

    @Test
    fun gptPageLoadsTheAssistantWithTheTokenAndSendsVipLinksToTheMainScreen() {
        startApp()
        login()
        PageJumpUtil.goTo("/main/gpt")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(GptActivity::class.java, started).setup().get()
        val web = shadowOf(activity.requireViewById<android.webkit.WebView>(R.id.webview))
        assertEquals(GptActivity.URL + com.weldemex.module_core.utils.UserUtils.getInstance().getToken(), web.lastLoadedUrl)
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.requireViewById(R.id.webview), "zhi10://page/vip"))
        assertEquals(GptActivity.URL + com.weldemex.module_core.utils.UserUtils.getInstance().getToken(), web.lastLoadedUrl)
        web.webViewClient.shouldOverrideUrlLoading(activity.requireViewById(R.id.webview), "https://assistant.example/chat/2")
        assertEquals("https://assistant.example/chat/2", web.lastLoadedUrl)
    }
}
