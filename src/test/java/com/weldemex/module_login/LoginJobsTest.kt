package com.weldemex.module_login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_login.ui.BindMobileActivity
import com.weldemex.module_login.ui.ForgetPasswordActivity
import com.weldemex.module_login.ui.LoginActivity
import com.weldemex.module_login.ui.LoginByCodeActivity
import com.weldemex.module_login.ui.QuickLoginFragment
import com.weldemex.module_login.ui.RegisterActivity
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.zhishi.wxapi.WXEntryActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The log-in jobs, each from its screen as the app opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val server = TestServer.server

    /**
     * JUnit makes a new instance per test, so each test's count starts at 0 and only its own
     * observer raises it.
     */
    private var loggedIn = 0

    @Before fun start() {
        server.reset()
        (RuntimeEnvironment.getApplication() as MyApp).initThird()
        LiveEventBus.get("LE_LOGIN", String::class.java).observeForever { loggedIn++ }
    }

    /**
     * Advances the main looper's clock by `ms` and runs the delayed tasks that fall due, such as
     * countdown ticks.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The latest toast's text (the app's toasts carry their text in a view of their own). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * True while the one-tap fragment is still attached to the login screen.
     */
    private fun oneTapShown(a: LoginActivity) = a.supportFragmentManager.fragments.any { it is QuickLoginFragment }

    /** The next screen started (routes open through ARouter's interceptor thread, then the main looper). */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        // `idleUntil` fails after 30 s, so the `!!` holds whenever it returns.
        return intent!!
    }

    /** Opens a screen through its route, as the app does. */
    private fun <A : Activity> open(cls: Class<A>, route: String): A {
        PageJumpUtil.goTo(route)
        val intent = nextStarted()
        assertEquals(cls.name, intent.component?.className)
        // The activity is built from the routed intent, so it gets the same extras the app would
        // pass.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun openLogin() = open(LoginActivity::class.java, "/module_login/login").also {
        // Waits until the one-tap fragment is gone and the password form is usable.
        idleUntil { !oneTapShown(it) }
    }

    /** WeChat's answer to the app's SendAuth request, as WeChat delivers it to WXEntryActivity. */
    private fun weChatAnswers(code: String) {
        val content = "weixin://sendresp?appid=stub"
        val bundle = Bundle()
        SendAuth.Resp().apply { errCode = 0; this.code = code }.toBundle(bundle)
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(bundle)
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG).putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
        // `onResp` finishes the entry activity, so it must already be finishing after setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test fun weChatLogsAKnownUserInAndLeadsANewOneToBindMobile() {
        val a = openLogin()
        // This code resolves to an account with a bound mobile, so the login screen stores that
        // user and closes.
        weChatAnswers("wxcode-wx-union-1")
        idleUntil { a.isFinishing }
        assertEquals("13800000001", UserUtils.getInstance().getUser()?.user?.mobile)
        assertEquals(1, loggedIn)
        openLogin()
        // An unknown account opens BindMobileActivity without a log-in event, so the count stays
        // 1.
        weChatAnswers("wxcode-wx-union-new")
        assertEquals(BindMobileActivity::class.java.name, nextStarted().component?.className)
        assertEquals(1, loggedIn)
    }

    @Test fun oneTapWithNoOperatorTokenFallsBackToThePasswordForm() {
        val a = open(LoginActivity::class.java, "/module_login/login")
        idleUntil { !oneTapShown(a) }
        assertTrue(a.mBinding.etAccount.isShown)
    }

    @Test fun passwordLogInNeedsTheAgreementThenStoresTheUser() {
        val a = openLogin()
        val b = a.mBinding
        b.etAccount.setText("13800000001")
        b.etPassword.setText("zhishi123")
        assertTrue(b.tvLogin.isEnabled)
        b.tvLogin.performClick()
        // Without the agreement ticked, the click only toasts, and no `login/normal` request
        // reaches the server.
        assertEquals("请先勾选相关协议", toast())
        assertTrue(server.requests("login/normal").isEmpty())
        b.llAgreement.cbCheck.isChecked = true
        // Lets 600 ms pass before the second click on the same button.
        idle(600)
        b.tvLogin.performClick()
        idleUntil { a.isFinishing }
        assertEquals("13800000001", UserUtils.getInstance().getUser()?.user?.mobile)
        assertEquals(1, loggedIn)
    }

    @Test fun wrongPasswordShowsTheServersError() {
        val b = openLogin().mBinding
        b.etAccount.setText("13800000001")
        b.etPassword.setText("wrong-pw")
        b.llAgreement.cbCheck.isChecked = true
        b.tvLogin.performClick()
        // The server's error text is toasted as is, and no user is stored.
        idleUntil { toast() == "用户名或密码错误" }
        assertFalse(UserUtils.getInstance().isLogin())
    }

    @Test fun passwordShowHideAndAgreementLinks() {
        val b = openLogin().mBinding
        b.ivHide.performClick()
        assertTrue(b.ivHide.isSelected)
        val spans = (b.llAgreement.tvAgreement.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The agreement line carries exactly two clickable links.
        assertEquals(2, spans.size)
    }

    @Test fun smsCodeLogIn() {
        val a = open(LoginByCodeActivity::class.java, "/module_login/login_by_sms_code")
        val b = a.mBinding
        b.etPhone.setText("13800000002")
        assertTrue(b.tvSmsCode.isEnabled)
        b.tvSmsCode.performClick()
        idleUntil { toast() == "发送成功" }
        assertFalse(b.tvSmsCode.isEnabled)
        idle(1000)
        // One second after sending, the button reads 119 s, so the countdown starts at 120 and
        // stays disabled meanwhile.
        assertEquals("119s后重发", b.tvSmsCode.text.toString())
        b.llAgreement.cbCheck.isChecked = true
        // Picks a six-digit code that is surely not the one just sent.
        b.etSmsCode.setText(if (server.lastSmsCode("13800000002") == "000000") "000001" else "000000")
        b.tvLogin.performClick()
        idleUntil { toast() == "验证码错误或已失效" }
        b.etSmsCode.setText(server.lastSmsCode("13800000002"))
        b.tvLogin.performClick()
        idleUntil { a.isFinishing }
        assertEquals("13800000002", UserUtils.getInstance().getUser()?.user?.mobile)
        assertEquals(1, loggedIn)
    }

    @Test fun register() {
        val a = open(RegisterActivity::class.java, "/module_login/register")
        val b = a.mBinding
        b.tvSmsCode.performClick()
        // With no phone number, the send button only toasts and sends nothing.
        assertEquals("请输入手机号", toast())
        b.etPhone.setText("13900000123")
        b.tvSmsCode.performClick()
        idleUntil { server.lastSmsCode("13900000123") != null }
        b.etSmsCode.setText(server.lastSmsCode("13900000123"))
        b.etPassword.setText("secret1")
        b.llAgreement.cbCheck.isChecked = true
        assertTrue(b.tvRegister.isEnabled)
        b.tvRegister.performClick()
        // Registering ends in a log-in event and stores the new user with its mobile.
        idleUntil { loggedIn == 1 }
        assertEquals("13900000123", UserUtils.getInstance().getUser()?.user?.mobile)
    }

    @Test fun weChatRegisterLeadsANewUserToBindMobile() {
        open(RegisterActivity::class.java, "/module_login/register")
        weChatAnswers("wxcode-wx-union-reg")
        assertEquals(BindMobileActivity::class.java.name, nextStarted().component?.className)
    }

    @Test fun forgottenPassword() {
        val a = open(ForgetPasswordActivity::class.java, "/module_login/forget_password")
        val b = a.mBinding
        b.etPhone.setText("13800000002")
        b.tvSmsCode.performClick()
        // Waits for both the server to record a code and the send button to enter its countdown.
        idleUntil { server.lastSmsCode("13800000002") != null && !b.tvSmsCode.isEnabled }
        b.etSmsCode.setText(server.lastSmsCode("13800000002"))
        b.etPassword.setText("newpass9")
        b.llAgreement.cbCheck.isChecked = true
        b.tvConfirm.performClick()
        idleUntil { a.isFinishing }
        assertEquals("修改成功", toast())
        // The new password is sent in the form body of `sms/changepass`.
        assertTrue(server.requests("sms/changepass")[0].body.contains("password=newpass9"))
    }
}
