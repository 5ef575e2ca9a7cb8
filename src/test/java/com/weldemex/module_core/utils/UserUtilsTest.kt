/*
 * Saves a full LoginBean through the shared UserUtils, then reads it back from a fresh instance.
 * The user must survive the preference round trip unchanged and still count as logged in and VIP.
 */
package com.weldemex.module_core.utils

import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.bean.User
import com.weldemex.module_core.bean.VipBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserUtilsTest {
    @Test
    fun aSavedUserComesBackWholeAfterARestart() {
        val saved = LoginBean("tk", "sa", true, "csrf", User("7", "a@b.c", "1380", "/a.png", "13800000009", "小王", 1, 0, 1, 0,
            VipBean("2", "年度会员", "1893456000")))
        UserUtils.getInstance().setUser(saved)

        // A new process starts with nothing in memory and reads the saved preference.
        val restarted = UserUtils()
        assertEquals(saved, restarted.getUser())
        // Both flags are worked out from the restored bean, not from anything kept in memory.
        assertTrue(restarted.isLogin && restarted.isVip())
    }
}
