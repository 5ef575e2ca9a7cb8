/*
 * Loads site message data through the home repository and republishes it as a read-only shared
 * flow. getMessageData starts a coroutine that keeps only successful results, binds them to the
 * view model's loading state and emits each one into messageData.
 */
package com.weldemex.zhishi.ui.message.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.MessageBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**


 * 站点消息

 */
class MessageViewModel : BaseViewModel() {

    private val repository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    /**
     * Uses the default of no replay, so a value emitted while nothing is collecting is not
     * delivered later.
     */
    private val messageData = MutableSharedFlow<MessageBean>()
    val mMessageData: SharedFlow<MessageBean> = messageData


    fun getMessageData() {
        launch {
            repository.getMessageData()
                .asSuccess()
                .bindLoading(this@MessageViewModel, false)
                .collect(messageData)
        }
    }


}
