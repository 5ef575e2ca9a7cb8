/*
 * Process-wide singleton that holds the logged-in user. The user is kept in memory and also saved
 * as Gson JSON under a preferences key. Reads go through getUser, which loads from storage when
 * memory is empty. setUser updates memory, derives a VIP status and rewrites storage. logout
 * clears the user, the VIP status, the stored JSON and the course use count.
 */
package com.weldemex.module_core.utils

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_core.bean.LoginBean
import com.google.gson.Gson

class UserUtils {

    companion object{

        const val TAG = "UserUtils"

        @Volatile
        private var INSTANCE: UserUtils? = null;

        fun getInstance(): UserUtils {
            // Double-checked locking on a @Volatile field, so concurrent first calls share one
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: UserUtils().also { INSTANCE = it }
            }
        }

        val instance: UserUtils @JvmName("instance") get() = getInstance()


    }


    private var sUser: LoginBean? = null

    private val USER_SP_KEY = "user_zhihe"

    /**
     * 0 after logout or before any user is set, 1 or 2 as derived in setUser, or whatever setVip
     * is given.
     */
    private var vipStatus : Int = 0

    // Property forms of the getters below, as many callers read them.
    var user: LoginBean? @JvmName("user") get() = getUser() @JvmName("user") set(value) = setUser(value)
    val token: String @JvmName("token") get() = getToken()
    val saToken: String @JvmName("saToken") get() = getSaToken()
    val userName: String @JvmName("userName") get() = getUserName()
    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()


    public fun getUser(): LoginBean? {
        return sUser ?: loadUserFromCache()
    }

    fun getToken(): String {
        return getUser()?.token ?: ""
    }

    fun getSaToken(): String {
        return getUser()?.satoken ?: ""
    }

    val userId: String get() {
        return getUser()?.user?.id ?: ""
    }

    fun getUserName(): String {
        return getUser()?.user?.nickname ?: ""
    }

    val userAvatar: String get() {
        return getUser()?.user?.largeAvatar ?: ""
    }

    fun getUserPhone(): String {
        return getUser()?.user?.mobile ?: ""
    }

    fun setVip(vip:Int = 1) {
        vipStatus = vip
    }

    fun isVip():Boolean{
        return vipStatus == 1
    }

    fun getVip():Int{
        return vipStatus
    }


    fun setUser(user: LoginBean?){
        LogUtils.d(TAG,"setUser user-${user}")
        this.sUser = user
        user?.let {
            // A deadline of 0 gives 1; a missing user, vip or deadline falls back to -1 and gives
            // 2.
            vipStatus = if ((it.user?.vip?.VipDeadLine?.toLong()?:-1) > -1){
                1
            }else{
                2
            }
        }
        // setUser(null) leaves vipStatus unchanged, which is why logout resets it afterwards.
        saveUser2Cache(user)
    }

    fun logout(){
        setUser(null)
        vipStatus = 0
        AsShardPreUtils.getInstant().removeSharedPreferenceByKey(USER_SP_KEY)
        UserCourseUseCountHelper.loginOut()
    }

    private fun loadUserFromCache(): LoginBean? {
        LogUtils.d(TAG,"loadUserFromCache")
        val jsonStr = AsShardPreUtils.getInstant().getStrPreferenceByParamName(USER_SP_KEY)
        // A missing or empty entry returns null, so getUser goes back to storage on every call
        // while no user is logged in.
        if (TextUtils.isEmpty(jsonStr)) {
            LogUtils.d(TAG,"1111111111")
            return null
        }
        val user = Gson().fromJson(jsonStr, LoginBean::class.java)
        user?.let {
            // Caching through setUser fills sUser so later reads skip storage; it also writes the
            // same JSON back.
            setUser(it)
        }
        LogUtils.d(TAG,"user->${user}")
        return user
    }

    fun saveUser2Cache(user: LoginBean?){
        if (user == null) {
            AsShardPreUtils.getInstant().removeSharedPreferenceByKey(USER_SP_KEY)
        } else {
            var jsonStr = Gson().toJson(user)
            AsShardPreUtils.getInstant().setStrPreference(USER_SP_KEY,jsonStr)
        }
    }

    fun isLogin(): Boolean{
        // Both a user and a non-empty token are required.
        return getUser() != null && !StringUtils.isEmpty(getToken())
    }
}
