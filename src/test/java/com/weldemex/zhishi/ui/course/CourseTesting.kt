package com.weldemex.zhishi.ui.course

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the course, player and order tests share: a fresh server state, a signed-in user, screens opened by route. */
object CourseTesting {
    val server get() = TestServer.server
    private val http = OkHttpClient()

    fun fresh() {
        server.reset()
        UserUtils.getInstance().logout()
    }

    /** Signs in through the server's log-in answer, as the log-in screen leaves it. */
    fun login(mobile: String, password: String) {
        val body = FormBody.Builder().add("_username", mobile).add("_password", password).build()
        val text = http.newCall(Request.Builder().url(server.baseUrl() + "zapi/v1/login/normal").post(body).build()).execute().body!!.string()
        val detail = JsonParser.parseString(text).asJsonObject["detail"]
        UserUtils.getInstance().setUser(Gson().fromJson(detail, LoginBean::class.java))
    }

    /** A course as the server describes it. */
    fun course(id: String): CourseData {
        val text = http.newCall(Request.Builder().url(server.baseUrl() + "zapi/v1/courses/$id").build()).execute().body!!.string()
        return Gson().fromJson(JsonParser.parseString(text).asJsonObject["detail"].asJsonObject["course"], CourseData::class.java)
    }

    /** Opens a route as the app does and starts the screen it names. */
    fun <T : Activity> open(route: String, extras: Map<String, Any> = emptyMap()): T {
        PageJumpUtil.goTo(route, extras)
        return start(nextStarted()!!)
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    fun requests(part: String) = server.requests(part)

    fun until(done: () -> Boolean) = idleUntil(done)
}
