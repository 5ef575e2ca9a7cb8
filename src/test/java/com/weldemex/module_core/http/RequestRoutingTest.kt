package com.weldemex.module_core.http

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.bean.CourseDetailsBean
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.testing.latestToast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Requests reach the stand-in server on the host and with the headers the interceptors choose. */
@RunWith(RobolectricTestRunner::class)
class RequestRoutingTest {
    private val server = TestServer.server
    private lateinit var token: String

    /**
     * Each test starts from a reset server with a user whose token and satoken come from that
     * server. The interceptors then have real credentials to attach.
     */
    @Before
    fun logIn() {
        (RuntimeEnvironment.getApplication() as MyApp).initThird()
        server.reset()
        token = server.tokenFor("13800000001")
        UserUtils.instance.user = LoginBean(token, server.satokenFor(token), false, null, null)
    }

    @Test
    fun jigouAndAiCallsCarryTheirHostsAndTokens() = runBlocking {
        val course = InjectorUtil.getJigouRepository().getCourseDetails(mapOf("courseId" to "1")).first()
        assertEquals("民法典合同编精讲", course.course?.title)
        val jigou = server.requests("mapi_v2/Course/getCourse").single()
        // A jigou call goes to host "jigou", names it in a `baseUrl` header and carries the user
        // token in both `token` and `auth-token`.
        assertEquals(listOf("jigou", "jigou", token, token), listOf(jigou.host, jigou.header("baseUrl"), jigou.header("token"), jigou.header("auth-token")))

        InjectorUtil.getHomeRepository().getSaasBaseInfo().first()
        val ai = server.requests("saas/api/v1/base/info").single()
        // An ai call goes to host "ai" with the satoken in `Token` and an empty `auth-token`.
        assertEquals(listOf("ai", server.satokenFor(token), ""), listOf(ai.host, ai.header("Token"), ai.header("auth-token")))
    }

    /**
     * Collects the success values of the course flow into `course`, with `bindLoading` driving the
     * view model's loading dialog.
     */
    class CourseViewModel : BaseViewModel() {
        var course: CourseDetailsBean? = null
        fun load(id: String) = launch {
            InjectorUtil.getHomeRepository().getCourseDetails(id).asSuccess().bindLoading(this@CourseViewModel).collect { course = it }
        }
    }

    @Test
    fun successEmitsTheDataAndAnHttpErrorEndsLoadingWithItsMessage() {
        val vm = CourseViewModel()
        val ok = vm.load("1")
        idleUntil { ok.isCompleted }
        assertEquals("民法典合同编精讲", vm.course?.course?.title)
        // `bindLoading` set the loading dialog's text while the first load ran.
        assertEquals("加载中...", vm.defUI.showDialog.value)

        // Cleared so the next wait can tell that the failed load dismissed the dialog again.
        vm.defUI.dismissDialog.value = null
        // Course "999" makes the server answer with an error, which should end loading and toast
        // the server's message.
        val failed = vm.load("999")
        idleUntil { failed.isCompleted && vm.defUI.dismissDialog.value != null }
        idleUntil { latestToast() != null }
        assertEquals("课程不存在", latestToast())
    }
}
