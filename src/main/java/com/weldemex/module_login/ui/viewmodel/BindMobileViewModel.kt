/*
 * Backs the screen that binds a phone number to the account. The screen writes the number and the
 * SMS code into the two LiveData fields. getCode asks the repository for a code and forwards the
 * result to mSmsCodeData. bindPhoneWechat sends both values. On success it saves the returned
 * user, sets the IS_BIND_MOBILE preference, opens the main page and posts an empty LE_LOGIN event.
 * bindPhoneWechat only checks that the code field is not empty, so it does not require that
 * getCode ran first.
 */
package com.weldemex.module_login.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.BindCodeBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.utils.UserUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BindMobileViewModel : BaseViewModel() {
    private val repository by lazy { InjectorUtil.getLoginRepository() }
    val mobile = MutableLiveData("")//手机号
    val smsCode = MutableLiveData("")//验证码

    /**
     * Created with no replay and no buffer, so each emit waits for the current collectors, and a
     * result emitted while nothing collects is dropped.
     */
    private val smsCodeData = MutableSharedFlow<BindCodeBean>()
    val mSmsCodeData: SharedFlow<BindCodeBean> = smsCodeData

    fun getCode() {
        if (TextUtils.isEmpty(mobile.value)) {
            ToastUtils.showShort("请输入手机号")
        } else {
            launch {
                // The !! cannot fail here, because isEmpty already rejected null. Each value the
                // repository flow emits is pushed into smsCodeData.
                repository.bindPhone(mobile.value!!).asSuccess().collect(smsCodeData)
            }
        }
    }

    fun bindPhoneWechat() {
        if (TextUtils.isEmpty(mobile.value)) {
            ToastUtils.showShort("请输入手机号")
        } else if (TextUtils.isEmpty(smsCode.value)) {
            ToastUtils.showShort("请输入短信验证码")
        } else {
            launch {
                repository.bindPhoneWechat(
                    mobile.value!!,
                    smsCode.value!!
                ).asSuccess().collect {
                    // The user is stored before the navigation and the event are sent, so anything
                    // they trigger sees the bound account.
                    UserUtils.getInstance().user = it
                    AsShardPreUtils.getInstant().setBoolPreference("IS_BIND_MOBILE",true)
                    PageJumpUtil.goToMain()
                    LiveEventBus.get<String>("LE_LOGIN").post("")
                }
            }
        }
    }
}
