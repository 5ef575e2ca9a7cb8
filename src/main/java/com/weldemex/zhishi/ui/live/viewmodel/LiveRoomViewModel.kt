/*
 * Runs a live-room screen. It loads the live detail, then combines the room detail, room config
 * and coupon list requests with zip, so the fragment callback fires only after all three have
 * emitted. Along the way it fills MessageContentHolder's static teacher and coupon id sets and
 * builds the chat and introduce fragments. liveBean must be set by getLiveDetail or
 * getLiveRoomDetail before lookRecord, lookRecordTime, getLiveProducts or initFragments run, since
 * they read liveBean.zlive.id. The single chatFragment is configured by initFragments and later
 * refreshed by getLiveCoupon.
 */
package com.weldemex.zhishi.ui.live.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.app.MVVMLin
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.event.Message
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CreateOrderDetailsBean
import com.weldemex.module_core.bean.LiveBean
import com.weldemex.module_core.bean.LiveProductsBean
import com.weldemex.module_core.bean.LiveRoomBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.ui.live.fragment.IntroduceFragment
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CouponMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CourseMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VipMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import java.io.Serializable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class LiveRoomViewModel : BaseViewModel() {
    /**
     * Created lazily, on the first request that needs it.
     */
    private val repository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    /**
     * lateinit, so reading it before either detail method assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveBean: LiveBean
    var liveRoomBean: LiveRoomBean? = null
    var loginUserId = ""

    var groupId = ""
    var hotNum = ""
    /**
     * Empty until lookRecord receives "start"; later "end" or other calls reuse that value.
     */
    private var clientId = ""

    /**
     * Shared by getProductsResult and getLiveProducts, so observers of either see the same
     * updates.
     */
    private val productsResult: MutableLiveData<LiveProductsBean> = MutableLiveData()

    /**
     * One instance per view model; initFragments mutates and returns this same object on every
     * call.
     */
    val chatFragment = TUIGroupChatFragment()


    /**
     * The callback runs only after liveBean is assigned from the emitted value, so it may read
     * liveBean safely.
     */
    fun getLiveDetail(id: String, callback: () -> Unit) {
        launch {
            repository.getLiveDetail(id)
                .asSuccess()
                .bindLoading(this@LiveRoomViewModel, false)
                .collect {
                    liveBean = it
                    callback()
                }
        }
    }

    fun getLiveRoomDetail(liveBean: LiveBean, callback: (ArrayList<Fragment>) -> Unit) {
        this.liveBean = liveBean
        // For zlive.id "42", groupId becomes "zliveroom_id_42" and loginUserId becomes
        // "zliveroom_id_42_" followed by the user id.
        groupId = "zliveroom_id_" + liveBean.zlive.id
        loginUserId = "zliveroom_id_" + liveBean.zlive.id + "_" + UserUtils.getInstance().userId

        // These sets are static, so ids from a previously opened room would otherwise remain.
        MessageContentHolder.STeacherIds.clear()
        MessageContentHolder.SCouponIds.clear()
        // Written inside the first zip lambda and read in collect, after all requests have
        // emitted.
        var isShowShop = false
        launch {
            repository.getLiveRoomDetail(liveBean.zlive.id)
                .asSuccess()
                .zip(repository.getLiveRoomConfig(liveBean.zlive.id).asSuccess()) { first, second ->
                    liveRoomBean = first
                    second.setting.teacherIds?.forEach {
                        // Teacher ids get the same group prefix as loginUserId, e.g. teacher 7 in
                        // room 42 gives "zliveroom_id_42_7".
                        MessageContentHolder.STeacherIds.add("${groupId}_${it}")
                    }
                    // The shop entry is shown only when the setting's state is exactly "1".
                    isShowShop = second.setting.state == "1"
                    hotNum = second.setting.hotnum
                }
                .zip(repository.getCoupons().asSuccess().bindLoading(this@LiveRoomViewModel, false)) { _, second ->
                    second.cards?.forEach {
                        MessageContentHolder.SCouponIds.add(it.id)
                    }
                }.collect {
                    callback(initFragments(isShowShop))
                }

        }
    }

    /**
     * Returns the LiveData at once; its value becomes true only after the claim request succeeds.
     * isTip selects the exception context that shows or suppresses error toasts.
     */
    fun getLiveCoupon(templateId: String, isTip: Boolean = true): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch(if (isTip) MVVMLin.netException else MVVMLin.noToastNet) {
            repository.getLiveCoupon(templateId)
                .asSuccess()
                .collect {
                    data.value = true
                    // Adding only when absent keeps the set free of duplicates and avoids
                    // redrawing the chat list when nothing has changed.
                    if (!MessageContentHolder.SCouponIds.contains(templateId)) {
                        MessageContentHolder.SCouponIds.add(templateId)
                        chatFragment.chatView.mAdapter.notifyDataSetChanged()
                    }
                    ToastUtils.showShort("领取成功")
                }
        }
        return data
    }


    fun lookRecord(status: String) {
        // clientId is rebuilt only on "start", from the current time, device model, device serial
        // and user id joined by spaces.
        if (status == "start")
            clientId =
                TimeUtils.getNowString() + " " + DeviceUtils.getModel() + " " + MyAppUtils.getDeviceSerial() + " " + UserUtils.getInstance().userId
        launch {
            val map = HashMap<String, Any>()
            map["courseId"] = liveBean.zlive.id
            map["userId"] = UserUtils.getInstance().userId
            map["time"] = TimeUtils.getNowString()
            map["status"] = status
            map["client"] = "app_android"
            map["clientType"] = "android"
            map["courseType"] = "zlive"
            map["clientId"] = clientId
            // collect() with no action just runs the request and discards its result.
            repository.lookRecord(liveBean.zlive.id, UserUtils.getInstance().userId, map)
                .collect()
        }
    }

    /**
     * Sends only the course, user and current time, with no status or clientId.
     */
    fun lookRecordTime() {
        launch {
            val map = HashMap<String, Any>()
            map["courseId"] = liveBean.zlive.id
            map["userId"] = UserUtils.getInstance().userId
            map["time"] = TimeUtils.getNowString()
            repository.lookRecordTime(liveBean.zlive.id, map)
                .collect()
        }
    }


    fun getProductsResult(): MutableLiveData<LiveProductsBean> {
        return productsResult
    }

    /**
     * Starts the request and returns productsResult immediately; the value arrives later through
     * the same LiveData.
     */
    fun getLiveProducts(): MutableLiveData<LiveProductsBean> {
        launch {
            repository.getLiveProducts(liveBean.zlive.id)
                .asSuccess()
                .collect {
                    productsResult.value = it
                }
        }
        return productsResult
    }

    fun initFragments(isShowShop: Boolean): ArrayList<Fragment> {
        val fragments = ArrayList<Fragment>()
        chatFragment.showShop = isShowShop
        // Each click is dispatched by message type; types not listed here are ignored.
        chatFragment.mOnClickItem = object : TUIGroupChatFragment.OnClickItem {
            override fun clickItem(position: Int, messageInfo: TUIMessageBean) {
                if (messageInfo is CourseMessageBean) {
                    messageInfo.courseMessage?.let {
                        PageJumpUtil.goTo(
                            "/main/course_order_dialog", mutableMapOf<String, Any>().apply {
                                put(
                                    "ORDER_DATA", CreateOrderDetailsBean.getDataForCourseMessageBean(
                                        it
                                    )
                                )
                            }
                        )
                    }
                } else if (messageInfo is CouponMessageBean) {
                    // Uses the default isTip of true; the returned LiveData is not observed.
                    getLiveCoupon(messageInfo.couponMessage.id)
                } else if (messageInfo is CardMessageBean) {
                    // Posts message code 4 with the card payload for the observing UI to handle.
                    defUI.msgEvent.postValue(
                        Message(
                            4,
                            cardMessage = messageInfo.cardMessage
                        )
                    )
                } else if (messageInfo is VipMessageBean) {
                    messageInfo.vipMessage?.let {
                        PageJumpUtil.goTo(
                            "/main/course_order_dialog", mutableMapOf<String, Any>().apply {
                                put(
                                    "ORDER_DATA", CreateOrderDetailsBean.getDataForVipMessage(
                                        it
                                    )
                                )
                            }
                        )
                    }
                }
            }

            override fun clickShop() {
                // Posts message code 1 with no payload.
                defUI.msgEvent.postValue(Message(1))
            }
        }
        val bundle = Bundle()
        val groupInfo = GroupInfo()
        groupInfo.id = groupId
        // The cast throws ClassCastException if the LiveBean instance is not Serializable.
        bundle.putSerializable("LIVE_DATA", liveBean as Serializable)
        bundle.putSerializable("chatInfo", groupInfo as Serializable)
        bundle.putString("userId", loginUserId)
        bundle.putString("userName", UserUtils.getInstance().userName)
        bundle.putString("userAvatar", UserUtils.getInstance().userAvatar)
        // The same bundle is attached to both fragments, so both receive the live data and group
        // info.
        chatFragment.arguments = bundle
        val presenter = GroupChatPresenter()
        // The listener is initialised before the presenter is handed to the fragment.
        presenter.initListener()
        chatFragment.setPresenter(presenter)
        fragments.add(chatFragment)
        val introduceFragment = IntroduceFragment()
        introduceFragment.arguments = bundle
        fragments.add(introduceFragment)
        return fragments
    }


}
