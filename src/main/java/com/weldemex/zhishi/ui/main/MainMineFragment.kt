/*
 * Renders the "mine" page, which shows either a login prompt or the user's avatar and name, a grid
 * of entries that open other screens, and a VIP card. VIP data flows one way: `lazyLoadData`,
 * visibility changes and the login event call `viewModel.getVipInfo()`. The flow collected in
 * `initObserve` then feeds every `mVipData` emission into `setVipViewDetails`. Login and logout
 * events on `LiveEventBus` redraw the user panel. Resuming or becoming visible while logged in
 * also calls `tokenVerify`.
 */
package com.weldemex.zhishi.ui.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.AiSaasBaseInfoBean
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.FragmentMainMineBinding
import com.weldemex.zhishi.helper.MemberCenterHelper
import com.weldemex.zhishi.ui.jigou.JigouListActivity
import com.weldemex.zhishi.ui.main.viewmodel.MainMineViewModel
import com.weldemex.zhishi.ui.mine.buy.MineBuyActivity
import com.weldemex.zhishi.ui.web.WebViewActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat

class MainMineFragment : BaseVMFragment<MainMineViewModel, FragmentMainMineBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Only the user panel is drawn here; the VIP card waits for the first `mVipData` emission.
        setUserData()
    }

    /**
     * Both branches set the visibility of both panels, so repeated calls after login or logout
     * events always leave exactly one panel visible.
     */
    private fun setUserData() {
        if (UserUtils.instance.isLogin) {
            mBinding.llLogin.visibility = View.GONE
            mBinding.llUserInfo.visibility = View.VISIBLE
            // The avatar and name views are looked up by id inside `llUserInfo` rather than
            // through binding fields.
            val avatarImageView = mBinding.llUserInfo.findViewById<ImageView>(R.id.ni_avatar)
            // The placeholder and error images are both the app icon, so a null `largeAvatar` (no
            // user, or no nested user) or a failed load falls back to it.
            val avatarRequest = ImageRequest.Builder(avatarImageView.context)
                .data(UserUtils.instance.user?.user?.largeAvatar)
                .target(avatarImageView)
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .build()
            Coil.imageLoader(avatarImageView.context).enqueue(avatarRequest)
            val tvUserName = mBinding.llUserInfo.findViewById<TextView>(R.id.tv_user_name)
            tvUserName.text = UserUtils.instance.getUserName()
        } else {
            mBinding.llLogin.visibility = View.VISIBLE
            mBinding.llUserInfo.visibility = View.GONE
        }
    }

    override fun initListener() {
        // Most entries pass a string key to `viewModel.goToNext`; the key must match what the view
        // model handles.
        mBinding.llLogin.setOnClickFastListener {
            PageJumpUtil.goTo("/module_login/login")
        }
        mBinding.llUserInfo.setOnClickFastListener {
            viewModel.goToNext("personInfo")
        }
        mBinding.ivSetting.setOnClickFastListener {
            viewModel.goToNext("setting")
        }
        mBinding.llCoupon.setOnClickFastListener {
            viewModel.goToNext("coupon")
        }
        mBinding.llDownload.setOnClickFastListener {
            viewModel.goToNext("cache")
        }
        mBinding.llCollection.setOnClickFastListener {
            viewModel.goToNext("collect")
        }
        mBinding.llTrain.setOnClickFastListener {
            JigouListActivity.startActivity(mContext)
        }
        mBinding.llShare.setOnClickFastListener {
            viewModel.share()
        }
        mBinding.llHelp.setOnClickFastListener {
            viewModel.goToHelpCenter()
        }

        mBinding.llBuy.setOnClickFastListener {
            MineBuyActivity.startActivity(mContext)
        }
        mBinding.llInvoice.setOnClickFastListener {
            WebViewActivity.startActivity(
                mContext,
                "",
                "https://forms.example/public/form/ed20f30d61654932a7240f0bf27fecbd"
            )
        }
        // This entry needs a login. Otherwise it routes to the login page and returns before
        // opening the web page. The phone number is appended to the URL query as-is.
        mBinding.llXuanke.setOnClickFastListener {
            if (!UserUtils.instance.isLogin) {
                PageJumpUtil.goTo("/module_login/login")
                return@setOnClickFastListener
            }
            WebViewActivity.startActivity(
                mContext,
                "",
                "https://training.example/h5/#/?phone=" + UserUtils.instance.getUserPhone()
            )
        }
        mBinding.clVip.setOnClickFastListener {
            MemberCenterHelper.open(mContext)
        }
    }

    override fun lazyLoadData() {
        viewModel.getVipInfo()
    }

    /**
     * The data is handed to `UserCourseUseCountHelper` before the login check, so it is stored
     * even when logged out and even when null. After the check, every optional badge and button is
     * hidden so that only the chosen tier's widgets show.
     */
    fun setVipViewDetails(data: AiSaasBaseInfoBean?) {
        UserCourseUseCountHelper.setSaasBaseInfo(data)
        if (!UserUtils.instance.isLogin) {
            mBinding.clVip.hide()
            return
        }

        mBinding.clVip.show()
        mBinding.tvVipButton1.hide()
        mBinding.tvVipButton2.hide()
        mBinding.tvVipButton3.hide()
        mBinding.tvVipButton4.hide()
        mBinding.ivHeadVip.hide()
        mBinding.ivTiYan.hide()
        // `num` stays 0 when `validity_data` is null or empty, so an active tier then reads "0
        // days".
        var num = 0L

        if (!StringUtils.isEmpty(data?.personal_info?.validity_data)) {
            // The span is the validity date (parsed as midnight) minus now, divided into whole
            // days. For example, a date ten calendar days ahead, read at noon, is 9.5 days away
            // and truncates to 9; a past date gives a negative count.
            num = TimeUtils.getTimeSpanByNow(
                data?.personal_info?.validity_data,
                SimpleDateFormat("yyyy-MM-dd"),
                TimeConstants.DAY
            )
        }

        LogUtils.d("hththt", "num->" + num)
        // A null `is_expired` counts as not expired. Types 1 and 2 differ only in title,
        // background and head badge and show button 1. Type 3 shows buttons 3 and 4.
        if (data?.vipType == 1 && data.personal_info?.is_expired != true) {
            mBinding.tvVipButton1.show()
            mBinding.tvVipTitle.text = "样例网 SVIP"
            mBinding.clVip.setBackgroundResource(R.mipmap.ic_vip_bgd3)
            mBinding.tvVipContent.text = "会员权益，将于" + num + "天后过期"
            mBinding.ivHeadVip.show()
            mBinding.ivHeadVip.setImageResource(R.mipmap.ic_head_svip_zhishi)

            UserUtils.instance.setVip()
        } else if (data?.vipType == 2 && data.personal_info?.is_expired != true) {
            mBinding.tvVipButton1.show()
            mBinding.tvVipTitle.text = "示例 SVIP"
            mBinding.clVip.setBackgroundResource(R.mipmap.ic_vip_bgd1)
            mBinding.tvVipContent.text = "会员权益，将于" + num + "天后过期"
            mBinding.ivHeadVip.show()
            mBinding.ivHeadVip.setImageResource(R.mipmap.ic_head_svip)
            UserUtils.instance.setVip()
        } else if (data?.vipType == 3 && data.personal_info?.is_expired != true) {
            mBinding.tvVipTitle.text = "示例 VIP"
            mBinding.clVip.setBackgroundResource(R.mipmap.ic_vip_bgd2)
            mBinding.tvVipButton3.show()
            mBinding.tvVipButton4.show()
            mBinding.ivHeadVip.show()
            mBinding.ivHeadVip.setImageResource(R.mipmap.ic_head_vip)

            mBinding.tvVipContent.text = "会员权益，将于" + num + "天后过期"
            UserUtils.instance.setVip()
        } else {
            // Reached for null data, any expired tier, or an unknown `vipType`. It shows the
            // upsell text, button 2 and the trial icon, and calls `setVip(2)` instead of
            // `setVip()`.
            mBinding.tvVipTitle.text = "示例 VIP"
            mBinding.clVip.setBackgroundResource(R.mipmap.ic_vip_bgd2)
            mBinding.tvVipContent.text = "开通畅享12项会员专享权益"
            mBinding.tvVipButton2.show()
            mBinding.ivTiYan.show()
            UserUtils.instance.setVip(2)
        }

    }

    override fun onResume() {
        super.onResume()
        // token刷新
        if (UserUtils.instance.isLogin) {
            // Runs on every resume, but only while logged in.
            viewModel.tokenVerify()
        }
    }

    /**
     * VIP info is requested each time the page becomes visible, even when logged out.
     * `setVipViewDetails` then hides the card.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // 刷新vip信息
        if (isVisibleToUser) {
            viewModel.getVipInfo()
            // token刷新
            if (UserUtils.instance.isLogin) {
                viewModel.tokenVerify()
            }
        }
    }

    override fun initObserve() {
        // Every emission of `mVipData` redraws the whole VIP card, so the latest value wins.
        lifecycleScope.launchWhenCreated {
            viewModel.mVipData.collect {
                setVipViewDetails(it)
            }
        }

        // The observer is bound to `mContext` cast to `LifecycleOwner`, which requires the host
        // context to be one; otherwise the cast throws.
        LiveEventBus.get<Any>("LE_LOGIN_OUT").observe(mContext as LifecycleOwner) {
            // The card is hidden directly because `setUserData` does not touch it.
            mBinding.clVip.hide()
            setUserData()
        }

        LiveEventBus.get<Any>("LE_LOGIN").observe(mContext as LifecycleOwner) {
            // Redraws the user panel and requests fresh VIP info, which arrives through the flow
            // collected above.
            initView(null)
            viewModel.getVipInfo()
            setUserData()
        }

    }


}
