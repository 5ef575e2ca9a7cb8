package com.weldemex.module_core.http.repository

import com.weldemex.module_core.http.BaseRepository

import kotlinx.coroutines.flow.Flow

class LoginRepository : BaseRepository() {

    companion object {
        @Volatile
        private var instance: LoginRepository? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: LoginRepository().also { instance = it }
            }
    }

    fun login(map: HashMap<String, Any>) = mService.login(map)

    fun quickLogin(token: String) = mService.quickLogin(token)

    fun loginByWechat(map: HashMap<String, Any>) = mService.loginByWechat(map)

    fun register(map: HashMap<String, Any>) = mService.register(map)

    fun registerByWechat(map: HashMap<String, Any>) = mService.registerByWechat(map)

    fun getSmsCode(mobile: String) = mService.getSmsCode(mobile)

    fun bindPhone(mobile: String) = mService.bindPhone(mobile)

    fun bindPhoneWechat(mobile: String, smsCode: String) =
        mService.bindPhoneWechat(mobile, smsCode)

    fun loginBySmsCode(map: HashMap<String, Any>) = mService.loginBySmsCode(map)

    fun forgetPwSmsCode(mobile: String) = mService.forgetPwSmsCode(mobile)

    fun changePw(map: HashMap<String, Any>) = mService.changePw(map)

    fun getWechatUnionId(code: String): Flow<HashMap<String, String>> {
        return mService.getWechatUnionId("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=$code&grant_type=authorization_code")
    }

    fun getWechatInfo(token: String, openId: String): Flow<HashMap<String, Any>> {
        return mService.getWechatInfo("https://api.weixin.qq.com/sns/userinfo?access_token=$token&openid=$openId")
    }
}
