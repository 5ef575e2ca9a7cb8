/*
 * Signs the current user into the Tencent IM SDK for one live room and joins that room's chat
 * group through a chain of callbacks. The steps are login, then setting the nickname and avatar,
 * then joining the group. Each step starts only from the previous step's onSuccess, so a failed
 * step ends the chain there.
 */
package com.weldemex.zhishi.ui.live.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_core.bean.LiveBean
import com.weldemex.module_core.utils.UserUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.GenerateTestUserSig

class ChatViewModel : BaseViewModel() {
    var loginUserId: String = ""
    var groupId: String = ""

    fun loginIm(liveBean: LiveBean) {
        // Both ids come from the room id. For example, room 42 and user 7 give group
        // zliveroom_id_42 and login id zliveroom_id_42_7, so each room gets its own IM identity
        // for the same user.
        groupId = "zliveroom_id_${liveBean.zlive.id}"
        loginUserId = "zliveroom_id_${liveBean.zlive.id}_${UserUtils.instance.userId}"
        V2TIMManager.getInstance().login(
            loginUserId,
            GenerateTestUserSig.genTestUserSig(loginUserId),
            object : V2TIMCallback {
                override fun onSuccess() {
                    setUserInfo()
                }

                override fun onError(code: Int, desc: String?) {

                }
            })
    }

    fun setUserInfo() {
        val v2TIMUserFullInfo = V2TIMUserFullInfo()
        v2TIMUserFullInfo.nickname = UserUtils.instance.userName
        v2TIMUserFullInfo.faceUrl = UserUtils.instance.user?.user?.largeAvatar ?: ""
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, object : V2TIMCallback {
            override fun onSuccess() {
                addGroup()
            }

            override fun onError(code: Int, desc: String?) {

            }
        })
    }

    fun addGroup() {
        V2TIMManager.getInstance().joinGroup(groupId, "加入群聊", object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String?) {

            }
        })
    }
}
