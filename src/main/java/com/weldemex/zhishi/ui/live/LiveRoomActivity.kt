/*
 * Runs the live-room screen: it loads the room's details, shows a countdown, a live stream or a
 * playback recording in the player view, and hosts the interaction and intro tabs. initView asks
 * the view model for the room and fills the title bar, status text and tabs in the callback.
 * initData then picks a media source from the room's state. initListener wires every player event
 * to a small nested listener that holds the activity weakly and forwards to a private method here.
 * Once playback is prepared, a timer reports watch time. A non-VIP viewer is stopped after five
 * minutes of a finished broadcast's replay when replay viewing is restricted, and the reporting
 * ends.
 */
package com.weldemex.zhishi.ui.live

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSONObject
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.alivcplayerexpand.playlist.AlivcVideoInfo.DataBean.VideoListBean
import com.aliyun.player.alivcplayerexpand.theme.Theme
import com.aliyun.player.alivcplayerexpand.util.TimeFormater
import com.aliyun.player.alivcplayerexpand.util.VidStsUtil
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcSpeedDialog
import com.aliyun.player.alivcplayerexpand.view.control.ControlView
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue
import com.aliyun.player.alivcplayerexpand.view.more.TrackInfoView
import com.aliyun.player.alivcplayerexpand.view.softinput.SoftInputDialogFragment
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.aliyunplayerbase.bean.AliyunMps
import com.aliyun.player.aliyunplayerbase.bean.AliyunPlayAuth
import com.aliyun.player.aliyunplayerbase.bean.AliyunSts
import com.aliyun.player.aliyunplayerbase.net.GetAuthInformation
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode
import com.aliyun.player.aliyunplayerbase.view.tipsview.ErrorInfo
import com.aliyun.player.aliyunplayerbase.view.tipsview.OnTipsViewBackClickListener
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.StsInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.adapter.TabViewpagerAdapter
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.event.Message
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_common.utils.TaskUtil
import com.weldemex.module_core.bean.LiveBean
import com.weldemex.module_core.bean.LiveProductsBean
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.utils.VideoUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityLiveRoomBinding
import com.weldemex.zhishi.ui.live.viewmodel.LiveRoomViewModel
import com.weldemex.zhishi.view.dialog.CardDialog
import com.weldemex.zhishi.view.dialog.LiveGoodsListDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Player state shared by the callbacks lives in these fields. currentError, currentScreenMode and
 * the timer fields are written by one callback and read by another, so their values depend on the
 * order in which the player fires events.
 */
class LiveRoomActivity : BaseVMActivity<LiveRoomViewModel, ActivityLiveRoomBinding>() {
    /**
     * Playlist read by onNext. Nothing in this class fills it.
     */
    private var mVideoListBean: ArrayList<VideoListBean>? = null

    /**
     * 弹出对话框
     */
    private var showMoreDialog: AlivcShowMoreDialog? = null
    /**
     * Kept apart from showMoreDialog so that hideAllDialog and hideDanmakuSettingDialog can
     * dismiss each one on its own.
     */
    private var danmakuShowMoreDialog: AlivcShowMoreDialog? = null

    /**
     * Last screen mode reported through the orientation callbacks. Only the hide*Dialog methods
     * update it.
     */
    private var currentScreenMode = AliyunScreenMode.Small
    /**
     * Set to UnConnectInternet when the network drops and back to Normal on reconnect. onNext
     * reads it to refuse advancing while offline.
     */
    private var currentError = ErrorInfo.Normal
    /**
     * Seconds of watching counted by the report timer in steps of 10. showVipView never resets it,
     * so the count carries across repeated prepares.
     */
    private var mTimerCount: Int = 0
    /**
     * Index into mVideoListBean. onNext wraps it back to 0 past the end.
     */
    private var currentVidItemPosition = 0
    private var mSoftInputDialogFragment: SoftInputDialogFragment? = null

    /**
     * Snapshot of the global play type. onStop copies the global value here and onResume writes it
     * back, so changes made by another screen while this one is stopped are undone on return.
     */
    private var mCurrentPlayType = GlobalPlayerConfig.mCurrentPlayType
    private var mLocalVideoPath: String? = null
    private var mNeedOnlyFullScreen = false
    private var mCurrentVideoId: String? = null

    /**
     * Set by onError for the POP-unknown server error and cleared when STS credentials are fetched
     * again.
     */
    private var mIsTimeExpired = false
    private var inRequest = false
    var liveGoodsListDialog: LiveGoodsListDialog? = null
    /**
     * Loads the native library when each instance is constructed, before onCreate. A repeat load
     * in the same class loader has no further effect.
     */
    init {
        System.loadLibrary("RtsSDK")
    }
    /**
     * The theme must be applied before super.onCreate, because views inflated during creation take
     * their styling from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!VideoUtils.isStrangePhone) {
            setTheme(R.style.NoActionTheme) //根据特殊手机需求设置Activity主题的样式
        }
        super.onCreate(savedInstanceState)
        VideoUtils.restoreSaveInstance(savedInstanceState)
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        VideoUtils.setManualBright(contentResolver)
    }

    /**
     * Builds the static UI at once. The parts that depend on the room are built only when
     * getLiveRoomDetail calls back.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.tvTitle.text = "直播"
        mBinding.layoutTitle.tvRight.show()
        mBinding.layoutTitle.tvRight.text = "举报"
        mBinding.layoutTitle.tvRight.setOnClickFastListener {
            ReportActivity.startActivity(mContext as Context)
        }
        // The extra must be a LiveBean, or the cast throws. The block runs after the detail
        // request completes and reads viewModel.liveBean, which it expects to be filled by then.
        viewModel.getLiveRoomDetail(intent.getSerializableExtra("LIVE_DATA") as LiveBean) {
            // The when expression yields a status label (not started, live, ended). The apply
            // below turns it into the hot-count line, for example "直播中 | 120人次". Both non-null
            // assertions require the profile and its state to be present.
            when (viewModel.liveBean.zLiveProfile!!.state!!.state) {
                "prepare" -> {
                    mBinding.videoView.controlView.setSmallInfoVisibility(View.INVISIBLE)
                    mBinding.llTime.visibility = View.VISIBLE
                    // Countdown length is start time minus now, in milliseconds. A start 90 000 ms
                    // ahead gives a 90-second countdown. A start already past gives a negative
                    // value.
                    mBinding.countdownView.startCountDown(
                        MyAppUtils.getTimeLive(viewModel.liveBean.zLiveProfile!!.state!!.startTime).toLong() - System.currentTimeMillis()
                    ) {
                        // 倒计时结束
                        mBinding.llTime.visibility = View.GONE
                        mBinding.videoView.controlView.setSmallInfoVisibility(View.VISIBLE)
                    }
                    "未开始"
                }

                "playing" -> {
                    "直播中"
                }

                else -> {
                    "已结束"
                }
            }.apply {
                mBinding.videoView.controlView.setHotNum("$this | ${viewModel.hotNum}人次")
            }

            // Rooms whose watch-auth type is anything but "vip" are marked free. A missing
            // profile, watchauth or type leaves the control view unchanged.
            viewModel.liveBean.zLiveProfile?.let { zLiveProfile ->
                zLiveProfile.watchauth?.type?.let {
                    if (it != "vip") {
                        mBinding.videoView.controlView.setFree()
                    }
            }
            }

            // The callback's argument is handed to the tab adapter together with the two tab
            // titles, interaction and introduction.
            val viewpagerAdapter = TabViewpagerAdapter(supportFragmentManager, it, arrayListOf("互动", "介绍"))
            mBinding.viewPager.adapter = viewpagerAdapter
            // Every listener method is empty, so this registration has no effect on paging.
            mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            })
            mBinding.tabLayout.setViewPager(mBinding.viewPager)
        }
        // 1.弹幕发送对话框
        mSoftInputDialogFragment = SoftInputDialogFragment.newInstance()
        // Sent barrage text goes to the player's danmaku layer, and then the input dialog closes.
        mSoftInputDialogFragment?.setOnBarrageSendClickListener { text ->
            mBinding.videoView.setmDanmaku(text)
            if (mSoftInputDialogFragment != null) {
                mSoftInputDialogFragment!!.dismiss()
            }
        }
        // 2.播放器配置
        mBinding.videoView.setKeepScreenOn(true)
        //设置皮肤
        mBinding.videoView.setTheme(Theme.Blue)
        //设置自动播放
        mBinding.videoView.setAutoPlay(true)
        //是否强制进入全屏，只有在竖屏的情况下才有效。
        mBinding.videoView.needOnlyFullScreenPlay(mNeedOnlyFullScreen)

        // Runs right after the player setup. It only restyles the countdown view, which is started
        // later from the detail callback.
        mBinding.countdownView.setLlGravity()
        mBinding.countdownView.setTextColor()
    }

    override fun finishRefreshAndLoad() {
        mBinding.loading.llLoading.hide()
    }

    /**
     * In landscape, back first returns to portrait. The activity finishes only on a back press
     * made in portrait.
     */
    override fun onBackPressed() {
        //获取当前的屏幕方向，当横屏的时候，退出全屏显示
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT)
            return
        }

        super.onBackPressed()
    }

    /**
     * 用于保存当前播放信息
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Only the play type's ordinal is saved here. VideoUtils adds its own state, which
        // onCreate hands back to VideoUtils.restoreSaveInstance.
        super.onSaveInstanceState(outState)
        outState.putInt("mCurrentPlayType", mCurrentPlayType.ordinal)
        VideoUtils.onSaveInstanceState(outState)
    }

    /**
     * Each listener below wraps this activity in a WeakReference, so the player view never keeps a
     * finished activity alive. Events that arrive after it is collected are dropped.
     */
    override fun initListener() {
        //点击返回
        mBinding.layoutTitle.ivBack.setOnClickFastListener {
            onBackPressed()
        }
        //准备完成事件
        mBinding.videoView.setOnPreparedListener(MyPrepareListener(this))
        //设置track准备好回调。如果需要切换清晰度则在这个回调之后。
        mBinding.videoView.setOnTrackReadyListener(MyOnTrackReadyListener(this))
        //设置网络尝试连接以及重新连接回调
        mBinding.videoView.setNetConnectedListener(MyNetConnectedListener(this))
        //设置从开始到结束的回调
        mBinding.videoView.setOnCompletionListener(MyCompletionListener(this))
        //设置track切换回调。
        mBinding.videoView.setOnTrackChangedListener(MyOnTrackChangedListener(this))
        //屏幕方向切换回调
        mBinding.videoView.setOrientationChangeListener(MyOrientationChangeListener(this))
        //设置时间过期回调
        mBinding.videoView.setOnTimeExpiredErrorListener(
            MyOnTimeExpiredErrorListener(
                this
            )
        )
        //设置在全屏时，返回按钮点击事件
        mBinding.videoView.setOnFinishListener(MyOnFinishListener(this))
        //设置配置亮度事件
        mBinding.videoView.setOnScreenBrightness(MyOnScreenBrightnessListener(this))
        //软件盘隐藏事件
        mBinding.videoView.setSoftKeyHideListener(MyOnSoftKeyHideListener(this))
        // 播放出错
        mBinding.videoView.setOnErrorListener(MyOnErrorListener(this))
        //设置当前亮度
        mBinding.videoView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this))
        //设置当前track点击事件。
        mBinding.videoView.setOnTrackInfoClickListener(MyOnTrackInfoClickListener(this))
        // 播放信息事件回调。
        mBinding.videoView.setOnInfoListener(MyOnInfoListener(this))
        //当前倍速点击事件。
        mBinding.videoView.setOnSpeedClickListener(MyOnSpeedClickListener(this))
        //设置SEI数据回调事件监听
        mBinding.videoView.setOutOnSeiDataListener(MyOnSeiDataListener(this))
        //errorFragment点击事件
        mBinding.videoView.setOnTipClickListener(MyOnTipClickListener(this))
        //错误view的返回监听。
        mBinding.videoView.setOnTipsViewBackClickListener(MyOnTipsViewBackClickListener(this))
        // Sts回调
        mBinding.videoView.setOutOnVerifyTimeExpireCallback(MyOnVerifyStsCallback(this))
        // Brightness is set twice in this method. This later call, from the system brightness
        // value, overrides the earlier window-brightness one.
        mBinding.videoView.enableNativeLog()
        mBinding.videoView.setScreenBrightness(
            VideoUtils.getCurrentBrightValue(contentResolver)
        )
        mBinding.videoView.startNetWatch()
    }

    /**
     * Chooses the media source from the room state. "prepare" loads nothing and leaves the
     * countdown from initView in charge. "end" plays only a recording. Any other state prefers a
     * recording and falls back to the live config.
     */
    override fun initData() {
        mBinding.videoView.setCoverUri(viewModel.liveBean.zlive.largePicture)
        when (viewModel.liveBean.zLiveProfile?.state?.state) {
            "prepare" -> {
            }

            "end" -> {
                // Speed control is shown only for replays, since a finished broadcast is seekable,
                // recorded media.
                mBinding.videoView.controlView.setShowSpeed(true)
                // 设置播放源
                val urlSource = UrlSource()
                // 设置播放源的播放地址
                if (viewModel.liveBean.playback != null && !TextUtils.isEmpty(viewModel.liveBean.playback!!.mediaUri)) {
                    urlSource.uri = viewModel.liveBean.playback!!.mediaUri
                    mBinding.videoView.setLocalSource(urlSource)
                    // 开启合成播放，准备播放内容。
                    mBinding.videoView.start()
                } else {
                    // With no recording URI, a tip view is shown instead of starting the player.
                    mBinding.videoView.showUploadTipView()
                }
            }

            else -> {
                // A playback URI wins even while live. Otherwise liveconfig must be a JSON array
                // of strings with at least two entries, and its second entry is used as the stream
                // address.
                val urlSource = UrlSource()
                if (viewModel.liveBean.playback != null && !TextUtils.isEmpty(viewModel.liveBean.playback!!.mediaUri)) {
                    urlSource.uri = viewModel.liveBean.playback!!.mediaUri
                } else if (viewModel.liveBean.zLiveProfile != null) {
                    val zLiveProfile = viewModel.liveBean.zLiveProfile
                    if (!TextUtils.isEmpty(zLiveProfile!!.liveconfig)) {
                        val gson = Gson()
                        val type = object : TypeToken<List<String>>() {}.type
                        val list: List<String> = gson.fromJson(zLiveProfile.liveconfig, type)
                        urlSource.uri = list[1]
                    }
                }
                // With no address found, only the control view is shown, so the cover and controls
                // stay visible without playback.
                if (TextUtils.isEmpty(urlSource.uri)) {
                    mBinding.videoView.controlView.visibility = View.VISIBLE
                } else {
                    mBinding.videoView.setLocalSource(urlSource)
                    // 开启合成播放，准备播放内容。
                    mBinding.videoView.start()
                }
            }
        }
        // Requests the product list early, so that handleEvent code 1 can often show cached data
        // at once.
        viewModel.getLiveProducts()
    }

    /**
     * Code 1 opens the goods dialog and code 4 opens a card dialog. For code 4, msg.obj must be a
     * CardMessageBean.CardMessage, or the cast throws. Other codes are ignored.
     */
    override fun handleEvent(msg: Message) {
        when (msg.code) {
            1 -> {//商品列表
                // Ignores the event while the goods dialog is already open, so repeated taps don't
                // stack dialogs.
                if (liveGoodsListDialog != null&&liveGoodsListDialog!!.isShowing) {
                    return
                }
                // With no cached result, the dialog opens when the first fetch arrives. With a
                // cache, it opens at once and a fresh fetch only refreshes it if it is still
                // showing.
                if (viewModel.getProductsResult().value == null) {
                    viewModel.getLiveProducts().observe(mContext as LifecycleOwner) {
                        showShopDialog(it!!)
                    }
                } else {
                    showShopDialog(viewModel.getProductsResult().value!!)
                    viewModel.getLiveProducts().observe(mContext as LifecycleOwner) {
                        if (liveGoodsListDialog!= null && liveGoodsListDialog!!.isShowing) {
                            liveGoodsListDialog!!.refreshData(it!!)
                        }
                    }
                }
            }

            4 -> {
                CardDialog(this, msg.obj as CardMessageBean.CardMessage).show()
            }
        }
    }

    /**
     * Marks the coupons the user already holds, then builds and shows a new goods dialog,
     * replacing the reference to any earlier one.
     */
    private fun showShopDialog(bean: LiveProductsBean) {
        // 标记已领取的优惠券
        viewModel.liveRoomBean?.couponTemplates?.let {
            // couponTemplates is a JSON array of coupon ids. With ids ["a","b"] and coupons a and
            // c, only a is marked taken. The id comparison is nested, so it costs coupons × ids
            // steps.
            val result = JSONObject.parseArray(it, String::class.java)
            bean.couponTemplates.forEach { c ->
                result.forEach { r ->
                    if (c.id == r) {
                        c.isGot = true
                    }
                }
            }
        }
        // Taking a coupon calls the view model. Once the result LiveData emits, the coupon is
        // flagged as got and the dialog updates that row.
        liveGoodsListDialog = LiveGoodsListDialog(mContext as Context, bean) { couponTemplatesBean, isTake ->
            viewModel.getLiveCoupon(couponTemplatesBean.id, isTake).observe(mContext as LifecycleOwner) {
                couponTemplatesBean.isGot = true
                liveGoodsListDialog?.gotSuccess(couponTemplatesBean.id)
            }
        }
        liveGoodsListDialog!!.show()
    }

    /**
     * Applies the cache config and records the item's video id. No new source is set here.
     */
    private fun changePlayVidSource(videoListItem: VideoListBean) {
        mBinding.videoView.setCacheConfig(VideoUtils.initCacheConfig(this))
        mCurrentVideoId = videoListItem.videoId
    }


    /**
     * When background play is off, the player restarts on resume and the saved play type is
     * written back to the global config. updatePlayerViewMode runs in every case, so the layout
     * matches an orientation change made while away.
     */
    override fun onResume() {
        super.onResume()
        updatePlayerViewMode()
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            mBinding.videoView.setAutoPlay(true)
            mBinding.videoView.onResume()
            GlobalPlayerConfig.mCurrentPlayType = mCurrentPlayType
        }
    }

    /**
     * Mirror of onResume: when background play is off, it turns off autoplay, stops the player and
     * saves the global play type.
     */
    override fun onStop() {
        super.onStop()
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            mBinding.videoView.setAutoPlay(false)
            mBinding.videoView.onStop()
            mCurrentPlayType = GlobalPlayerConfig.mCurrentPlayType
        }
    }

    /**
     * Called for orientation changes that the activity handles itself, so the layout is switched
     * here and not through a re-creation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode()
    }

    /**
     * 更改显示的view
     */
    private fun updatePlayerViewMode() {
        if (mBinding.videoView != null) {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                ImmersionBar.with(this).statusBarColorInt(Color.WHITE).statusBarDarkFont(true).init()
                mBinding.layoutTitle.ctTop.visibility = View.VISIBLE
                val layoutParams = mBinding.videoView.getLayoutParams() as LinearLayout.LayoutParams
                // The layout params are edited in place. The new size shows on the next layout
                // pass.
                layoutParams.height = SizeUtils.dp2px(200f)
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                hideSoftKeyBoard(this)
                ImmersionBar.with(this).statusBarColorInt(Color.BLACK).statusBarDarkFont(false).fullScreen(true)
                    .init()
                mBinding.layoutTitle.ctTop.visibility = View.GONE
                val layoutParams = mBinding.videoView.getLayoutParams() as LinearLayout.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Cancelling the Timer ends its thread and every scheduled task, so no watch-time report runs
     * after the activity is gone.
     */
    override fun onDestroy() {
        mBinding.countdownView.release()
        mBinding.videoView.onDestroy()
        mTimer?.cancel()
        super.onDestroy()
    }

    /**
     * 播放准备就绪
     */
    private fun onPrepared() {
        val mediaInfo = mBinding.videoView.mediaInfo
        if (mediaInfo != null) {
            mCurrentVideoId = mediaInfo.videoId
        }
        showVipView()
    }

    /**
     * A single timer thread runs the report task. Each call to showVipView cancels the previous
     * task before scheduling a new one.
     */
    private val mTimer = Timer()
    private var mTimerTask: TimerTask? = null
    private var isFirst = true

    /**
     * 上报观看记录，每10秒计时一次
     */
    private fun showVipView() {
        // Reports a "start" record at once. The timer then runs the task after 10 ms and every 10
        // s after that. The first run only clears isFirst, so counting starts at the 10 s mark.
        viewModel.lookRecord("start")
        mTimerTask?.cancel()
        isFirst = true
        val task = object : TimerTask() {
            override fun run() {
                if (isFirst) {
                    isFirst = false
                } else {
                    // Worked timeline: 10 s → 10, 20 s → 20, 30 s → 30 (lookRecordTime), 60 s → 60
                    // (lookRecordTime and "learn"). In other words, time is reported every 30 s
                    // and a learn record every 60 s.
                    mTimerCount += 10
                    if (mTimerCount % 30 == 0) {
                        viewModel.lookRecordTime()
                        if (mTimerCount % 60 == 0) {
                            viewModel.lookRecord("learn")
                        }
                    }
                }
            }

        }
        mTimerTask = task
        // The task runs on the timer's background thread, not the UI thread.
        mTimer.schedule(task, 10, 1000 * 10)
    }

    /**
     * 多媒体资源加载完成，轨道信息准备完成。
     */
    private fun onTrackReady(mediaInfo: MediaInfo?) {
        mediaInfo?.takeIf { it.totalBitrate == 0L }?.let {
            it.trackInfos.takeIf { it.isNotEmpty() }
                ?.let { val videoBitrate = it[0].videoBitrate }
        }
    }

    /**
     * 没有网络
     */
    private fun onNetUnConnected() {
        // Only onNext reads this value.
        currentError = ErrorInfo.UnConnectInternet
    }

    private fun onReNetConnected(isReconnect: Boolean) {
        currentError = ErrorInfo.Normal
    }

    /**
     * 播放完成
     */
    private fun onCompletion() {
        // After the completion toast, open option dialogs are closed. Replay is offered for every
        // play type except DEFAULT.
        ToastUtils.showShort(R.string.toast_play_compleion)
        //展示重播界面
        hideAllDialog()
        if (GlobalPlayerConfig.mCurrentPlayType != GlobalPlayerConfig.PLAYTYPE.DEFAULT) {
            mBinding.videoView.showReplay()
        }
    }

    /**
     * 隐藏所有弹出弹出框
     */
    private fun hideAllDialog() {
        if (danmakuShowMoreDialog != null && danmakuShowMoreDialog!!.isShowing) {
            danmakuShowMoreDialog!!.dismiss()
        }
        if (showMoreDialog != null && showMoreDialog!!.isShowing) {
            showMoreDialog!!.dismiss()
        }
    }

    /**
     * While offline it stays put, and for STS playback it shows a no-network tip. Otherwise it
     * moves to the next list item and wraps: with 3 items, index 2 goes to 3 and then back to 0.
     */
    private fun onNext() {
        //如果没网 则自动提示
        if (currentError == ErrorInfo.UnConnectInternet) {
            if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.STS) {
                mBinding.videoView.showErrorTipView(4014, "-1", "无网络连接，检查网络后点击重新播放")
            }
            return
        }
        currentVidItemPosition++
        if (currentVidItemPosition > mVideoListBean!!.size - 1) {
            //列表播放完了跳到第一个播放
            currentVidItemPosition = 0
        }
        if (mVideoListBean!!.size > 0) {
            changePlayVidSource(mVideoListBean!![currentVidItemPosition])
        }
    }

    /**
     * 切换track失败回调
     */
    private fun changeTrackFail(
        trackInfo: TrackInfo,
        errorInfo: com.aliyun.player.bean.ErrorInfo
    ) {
        // Closes the track picker, then reports the player's error code and message in a toast.
        if (showMoreDialog != null && showMoreDialog!!.isShowing) {
            showMoreDialog!!.dismiss()
        }

        // 切换码率失败。
        val message = String.format(
            "Track切换失败 : %s --- %s", errorInfo.code, errorInfo.msg
        )
        ToastUtils.showShort(message)
    }

    /**
     * 切换track成功回调
     */
    private fun changeTrackSuccess(trackInfo: TrackInfo?) {
        // A null track is ignored. Otherwise the picker closes and the toast wording follows the
        // track type: bitrate for video, definition for VOD, description for the rest.
        if (trackInfo == null) {
            return
        }
        if (showMoreDialog != null && showMoreDialog!!.isShowing) {
            showMoreDialog?.dismiss()
        }
        when (trackInfo.type) {
            TrackInfo.Type.TYPE_VIDEO -> {
                val messageVideo = String.format("码率切换为 : %s", trackInfo.videoBitrate.toString())
                ToastUtils.showShort(messageVideo)
            }

            TrackInfo.Type.TYPE_VOD -> {
                // 清晰度切换。
                val messageVod = String.format(
                    "清晰度切换为 : %s", trackInfo.vodDefinition
                )
                ToastUtils.showShort(messageVod)
            }

            else -> {
                val message = String.format("切换为 : %s", trackInfo.description)
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * 隐藏分享弹出框
     */
    private fun hideShowMoreDialog(
        from: Boolean,
        currentMode: AliyunScreenMode
    ) {
        // The dialog is dismissed only when returning to the small screen mode. In that case the
        // mode is recorded too.
        if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            showMoreDialog!!.dismiss()
            currentScreenMode = currentMode
        }
    }

    /**
     * 隐藏字幕设置弹出框
     */
    private fun hideDanmakuSettingDialog(
        fromUser: Boolean,
        currentMode: AliyunScreenMode
    ) {
        // Same rule as hideShowMoreDialog, applied to the danmaku settings dialog.
        if (danmakuShowMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            danmakuShowMoreDialog!!.dismiss()
            currentScreenMode = currentMode
        }
    }

    /**
     * 隐藏录屏弹窗
     */
    private fun hideScreenSostDialog(
        fromUser: Boolean,
        currentMode: AliyunScreenMode
    ) {
        // Has no dialog to dismiss. It only records the return to small mode.
        if (currentMode == AliyunScreenMode.Small) {
            currentScreenMode = currentMode
        }
    }

    /**
     * 隐藏下载弹出框
     */
    private fun hideDownloadDialog(
        fromUser: Boolean,
        currentMode: AliyunScreenMode
    ) {
        // Unlike the other hide methods, this records any mode change, full screen included.
        if (currentScreenMode != currentMode) {
            currentScreenMode = currentMode
        }
    }

    /**
     * 时间失效
     */
    private fun onTimExpiredError() {
        // Fetches new STS credentials for the global vid. RetryExpiredSts passes a success to
        // onStsRetrySuccess, and a failure is ignored.
        VidStsUtil.getVidSts(GlobalPlayerConfig.mVid, RetryExpiredSts(this))
    }

    /**
     * 非会员观看回放超过5分钟时暂停并提示开通VIP
     */
    private fun onVipTip() {
        // Called from onInfo and from MySeekCompleteListener. The first 300 000 ms (five minutes)
        // of a replay is always allowed.
        if (mBinding.videoView.mCurrentPosition < 1000 * 60 * 5) return
        // All four conditions must hold: replay viewing is restricted ("1"), the player state is 2
        // or 3, the user is not a VIP, and the broadcast has ended. A missing state object makes
        // the non-null assertion throw.
        if (viewModel.liveBean.zLiveProfile?.playbackViewState == "1" && (mBinding.videoView.playerState == 2 || mBinding.videoView.playerState == 3) && !UserUtils.instance.isVip() && viewModel.liveBean.zLiveProfile?.state!!.state == "end") {
            // The pause and the tip are posted to the UI thread, because onVipTip can be reached
            // from player callbacks.
            TaskUtil.postOnUiThread {
                mBinding.videoView.pause()
                mBinding.videoView.showErrorTipView(0, "", "VIP会员，可观看全部回看")
            }
            // Cancelling the reporting task stops the watch-time reporting scheduled in
            // showVipView.
            mTimerTask?.cancel()
        }
    }

    /**
     * Stores the refreshed STS credentials in the global config, where later STS sources read
     * them, and clears both request flags.
     */
    private fun onStsRetrySuccess(vid: String, akid: String, akSecret: String, token: String) {
        GlobalPlayerConfig.mVid = vid
        GlobalPlayerConfig.mStsAccessKeyId = akid
        GlobalPlayerConfig.mStsAccessKeySecret = akSecret
        GlobalPlayerConfig.mStsSecurityToken = token
        inRequest = false
        mIsTimeExpired = false
    }

    /**
     * View设置屏幕亮度
     */
    private fun setWindowBrightness(brightness: Int) {
        // The player reports brightness as 0–100, and the window expects 0.0–1.0. For example, 50
        // becomes 0.5.
        val window = window
        val lp = window.attributes
        lp.screenBrightness = brightness / 100.0f
        window.attributes = lp
    }

    /**
     * 隐藏软键盘
     *
     * @param activity Activity
     */
    fun hideSoftKeyBoard(activity: Activity) {
        // With no focused view there is no window token to use, so nothing is hidden.
        val localView = activity.currentFocus
        if (localView != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                localView.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * 显示软键盘
     */
    private fun onSoftKeyShow() {
        // Opened from the player's paint/danmaku control. Sending text closes it again through the
        // listener set in initView.
        if (mSoftInputDialogFragment != null) {
            mSoftInputDialogFragment!!.show(supportFragmentManager, "SoftInputDialogFragment")
        }
    }

    /**
     * Only the POP-unknown server error is handled here, and it is treated as expired credentials.
     * All other errors are left to the player view.
     */
    private fun onError(errorInfo: com.aliyun.player.bean.ErrorInfo) {
        //特殊错误处理：鉴权过期
        if (errorInfo.code.value == ErrorCode.ERROR_SERVER_POP_UNKNOWN.value) {
            mIsTimeExpired = true
        }
    }

    /**
     * 码率选择的Adapter的选择接口事件
     */
    private fun onBitrateClick(bitrateTrackInfoList: List<TrackInfo?>) {

        // 这里可以自己实现ui，现在用的默认ui。
        showMoreDialog = AlivcShowMoreDialog(this)
        val trackInfoView = TrackInfoView(this)
        trackInfoView.setTrackInfoLists(bitrateTrackInfoList)
        val currentTrackInfo =
            mBinding.videoView.currentTrack(TrackInfo.Type.TYPE_VIDEO)
        trackInfoView.setCurrentTrackInfo(currentTrackInfo)
        showMoreDialog!!.setContentView(trackInfoView)
        showMoreDialog!!.show()
        trackInfoView.setOnBitrateChangedListener { trackInfo, position ->
            if (position == R.id.auto_bitrate) {
                mBinding.videoView.selectAutoBitrateTrack()
            } else {
                mBinding.videoView.selectTrack(trackInfo)
            }
        }
    }

    /**
     * 清晰度选择的Adapter的选择接口事件
     */
    private fun onDefinitionClick(definitionTrackInfoList: List<TrackInfo?>) {
        // 这里可以自己实现ui，现在用的默认ui。
        showMoreDialog = AlivcShowMoreDialog(this)
        val trackInfoView = TrackInfoView(this)
        trackInfoView.setTrackInfoLists(definitionTrackInfoList)
        val currentTrackInfo =
            mBinding.videoView.currentTrack(TrackInfo.Type.TYPE_VOD)
        trackInfoView.setCurrentTrackInfo(currentTrackInfo)
        showMoreDialog!!.setContentView(trackInfoView)
        showMoreDialog!!.show()
        trackInfoView.setOnDefinitionChangedListener { trackInfo ->
            mBinding.videoView.selectTrack(trackInfo)
        }
    }

    /*
    设置倍速*/
    private fun showSpeedDialog() {
        val dialog = AlivcSpeedDialog(this)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.alivc_dialog_speed, null)
        val alivcRgSpeed = dialogView.findViewById<RadioGroup>(R.id.alivc_rg_speed)
        val currentSpeed = mBinding.videoView.currentSpeed
        if (currentSpeed == 0.5f) {
            alivcRgSpeed.check(R.id.rb_speed_onequartern)
        } else if (currentSpeed == 1.0f) {
            alivcRgSpeed.check(R.id.rb_speed_normal)
        } else if (currentSpeed == 1.5f) {
            alivcRgSpeed.check(R.id.rb_speed_onehalf)
        } else if (currentSpeed == 2.0f) {
            alivcRgSpeed.check(R.id.rb_speed_twice)
        }
        alivcRgSpeed.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            dialog.dismiss()
            when (checkedId) {
                R.id.rb_speed_normal -> mBinding.videoView.changeSpeed(
                    SpeedValue.One
                )

                R.id.rb_speed_onequartern -> mBinding.videoView.changeSpeed(
                    SpeedValue.OneQuartern
                )

                R.id.rb_speed_onehalf -> mBinding.videoView.changeSpeed(
                    SpeedValue.OneHalf
                )

                R.id.rb_speed_twice -> mBinding.videoView.changeSpeed(
                    SpeedValue.Twice
                )

                else -> {}
            }
        })
        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * 播放信息事件
     */
    private fun onInfo(infoBean: InfoBean) {
        onVipTip()
        when (infoBean.code) {
            InfoCode.CacheSuccess -> ToastUtils.showShort("缓存成功")
            InfoCode.CacheError -> ToastUtils.showShort(infoBean.extraMsg)
            InfoCode.SwitchToSoftwareVideoDecoder -> ToastUtils.showShort(
                "切换到软解"
            )

            else -> {}
        }
    }

    /**
     * SEI数据回调
     */
    private fun onSeiData(i: Int, bytes: ByteArray?, bytes1: ByteArray?) {
        //接收到SEI 数据回调。
        Log.e("TAG", "onSeiData: type = $i data = ")
    }

    /**
     * 重试
     *
     * @param isDownload
     */
    private fun refresh(isDownload: Boolean) {
        /**
         * 如果失败，则再主动请求一次视频信息
         */
        if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.STS) {
            GetAuthInformation().getVideoPlayStsInfo(object : GetAuthInformation.OnGetStsInfoListener {
                override fun onGetStsError(msg: String?) {}

                override fun onGetStsSuccess(dataBean: AliyunSts.StsBean?) {}
            })
        } else if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.AUTH) {
            //检查到如果是Auth播放，过期后再区获取播放Auth信息。
            GetAuthInformation().getVideoPlayAuthInfo(object : GetAuthInformation.OnGetPlayAuthInfoListener {
                override fun onGetPlayAuthError(msg: String?) {}

                override fun onGetPlayAuthSuccess(dataBean: AliyunPlayAuth.PlayAuthBean?) {}
            })
        } else if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.MPS) {
            GetAuthInformation().getVideoPlayMpsInfo(object : GetAuthInformation.OnGetMpsInfoListener {
                override fun onGetMpsError(msg: String?) {}

                override fun onGetMpsSuccess(dataBean: AliyunMps.MpsBean?) {}
            })
        } else {
            mBinding.videoView.reTry()
        }
    }

    /**
     * tipsview中，返回按钮回调
     */
    private fun onTipsViewClick() {
        this.finish()
    }

    //============================================ 过期刷新时间的监听=====================================
    private fun onVerifyAuth(vidAuth: VidAuth): AliPlayer.Status {
        Log.e("TAG", "onVerifyAuth: ")
        val expirationTime = GlobalPlayerConfig.mLiveExpiration
        val expiredTime = TimeFormater.getExpirationInGMTFormat(expirationTime)
        // Both sides are in seconds. The clock is the skew-corrected time in milliseconds divided
        // by 1000.
        if (TextUtils.isEmpty(expirationTime) || DateUtil.getFixedSkewedTimeMillis() / 1000 > expiredTime - 5 * 60) {
            //调用刷新接口。
            GetAuthInformation().getVideoPlayAuthInfo(object :
                GetAuthInformation.OnGetPlayAuthInfoListener {
                // On success the new play auth is stored globally and pushed into the player. A
                // null bean leaves the player waiting.
                override fun onGetPlayAuthSuccess(dataBean: AliyunPlayAuth.PlayAuthBean?) {
                    if (dataBean != null) {
                        GlobalPlayerConfig.mLivePlayAuth = dataBean.playAuth
                        vidAuth.setPlayAuth(GlobalPlayerConfig.mLivePlayAuth)
                        // 刷新auth
                        mBinding.videoView.updateAuthInfo(vidAuth)
                    }
                }

                // On failure playback is stopped and the error message is shown.
                override fun onGetPlayAuthError(msg: String) {
                    mBinding.videoView.onStop()
                    ToastUtils.showShort(
                        "Get Auth Info error : $msg"
                    )
                }
            })
            Log.e("TAG", "refreshAuth: ")
            return AliPlayer.Status.Pending
        } else {
            Log.e("TAG", "IPlayer.AuthStatus.Valid: ")
            return AliPlayer.Status.Valid
        }
    }

    /**
     * Same five-minute window as onVerifyAuth, but a refresh happens only for the LIVE_STS play
     * type. Every other type reports Valid.
     */
    private fun onVerifySts(stsInfo: StsInfo): AliPlayer.Status {
        Log.e("TAG", "onVerifySts: ")
        val expirationTime = GlobalPlayerConfig.mLiveExpiration
        val expiredTime = TimeFormater.getExpirationInGMTFormat(expirationTime)
        if ((TextUtils.isEmpty(expirationTime) || DateUtil.getFixedSkewedTimeMillis() / 1000 > expiredTime - 5 * 60)
            && GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.LIVE_STS
        ) {
            //调用刷新接口。
            GetAuthInformation().getVideoPlayLiveStsInfo(
                object : GetAuthInformation.OnGetStsInfoListener {
                    override fun onGetStsError(msg: String) {
                        mBinding.videoView.onStop()
                        ToastUtils.showShort(
                            "Get Sts Info error : $msg"
                        )
                    }

                    // Saves all four STS fields, expiration included, so the next check measures
                    // against the new expiry. It then updates and pushes the player's StsInfo.
                    override fun onGetStsSuccess(dataBean: AliyunSts.StsBean?) {
                        if (dataBean != null) {
                            GlobalPlayerConfig.mLiveStsAccessKeyId =
                                dataBean.accessKeyId
                            GlobalPlayerConfig.mLiveStsSecurityToken =
                                dataBean.securityToken
                            GlobalPlayerConfig.mLiveStsAccessKeySecret =
                                dataBean.accessKeySecret
                            GlobalPlayerConfig.mLiveExpiration =
                                dataBean.expiration
                            stsInfo.setAccessKeyId(GlobalPlayerConfig.mLiveStsAccessKeyId)
                            stsInfo.setAccessKeySecret(GlobalPlayerConfig.mLiveStsAccessKeySecret)
                            stsInfo.setSecurityToken(GlobalPlayerConfig.mLiveStsSecurityToken)
                            mBinding.videoView.updateStsInfo(stsInfo)
                        }
                    }
                })
            Log.e("TAG", "refreshSts: ")
            return AliPlayer.Status.Pending
        } else {
            Log.e("TAG", "IPlayer.StsStatus.Valid: ")
            return AliPlayer.Status.Valid
        }
    }

    /**
     * Forwards prepare completion to onPrepared, which starts watch-time reporting.
     */
    class MyPrepareListener(skinActivity: LiveRoomActivity) :
        IPlayer.OnPreparedListener {
        private val activityWeakReference: WeakReference<LiveRoomActivity>
        override fun onPrepared() {
            val activity = activityWeakReference.get()
            activity?.onPrepared()
        }

        init {
            activityWeakReference = WeakReference<LiveRoomActivity>(skinActivity)
        }
    }

    /**
     * 准备完成监听
     */
    private class MyOnTrackReadyListener(activity: LiveRoomActivity) :
        IPlayer.OnTrackReadyListener {
        var weakReference: WeakReference<LiveRoomActivity>

        init {
            weakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun onTrackReady(mediaInfo: MediaInfo) {
            val activity = weakReference.get()
            activity?.onTrackReady(mediaInfo)
        }
    }

    /**
     * 网络未连接监听
     */
    private class MyNetConnectedListener(activity: LiveRoomActivity) :
        AliyunVodPlayerView.NetConnectedListener {
        var weakReference: WeakReference<LiveRoomActivity>

        init {
            weakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun onReNetConnected(isReconnect: Boolean) {
            val activity = weakReference.get()
            activity?.onReNetConnected(isReconnect)
        }

        override fun onNetUnConnected() {
            val activity = weakReference.get()
            activity?.onNetUnConnected()
        }
    }

    /**
     * Forwards the end of playback to onCompletion.
     */
    private class MyCompletionListener(activity: LiveRoomActivity) :
        IPlayer.OnCompletionListener {
        private val activityWeakReference: WeakReference<LiveRoomActivity>

        init {
            activityWeakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun onCompletion() {
            val activity = activityWeakReference.get()
            activity?.onCompletion()
        }
    }

    /**
     * track切换回调
     */
    private class MyOnTrackChangedListener(activity: LiveRoomActivity) :
        IPlayer.OnTrackChangedListener {
        private val weakReference: WeakReference<LiveRoomActivity>

        init {
            //创建弱引用
            weakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun onChangedSuccess(trackInfo: TrackInfo) {
            val activity = weakReference.get()
            activity?.changeTrackSuccess(trackInfo)
        }

        override fun onChangedFail(
            trackInfo: TrackInfo,
            errorInfo: com.aliyun.player.bean.ErrorInfo
        ) {
            val activity = weakReference.get()
            activity?.changeTrackFail(trackInfo, errorInfo)
        }
    }

    /**
     * 屏幕方向切换回调
     */
    private class MyOrientationChangeListener(activity: LiveRoomActivity) :
        AliyunVodPlayerView.OnOrientationChangeListener {
        private val weakReference: WeakReference<LiveRoomActivity>

        init {
            weakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun orientationChange(
            from: Boolean,
            currentMode: AliyunScreenMode
        ) {
            val activity = weakReference.get()
            if (activity != null) {
                if (currentMode == AliyunScreenMode.Small) {
                    if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.URL) {
                        if (!TextUtils.isEmpty(activity.mLocalVideoPath)) {
                            //直接finish
                            activity.finish()
                            return
                        }
                    }
                }
                activity.hideDownloadDialog(from, currentMode)
                activity.hideShowMoreDialog(from, currentMode)
                activity.hideDanmakuSettingDialog(from, currentMode)
                activity.hideScreenSostDialog(from, currentMode)
            }
        }
    }

    /**
     * 全屏时返回按钮点击
     */
    private class MyOnFinishListener(activity: LiveRoomActivity) :
        AliyunVodPlayerView.OnFinishListener {
        var weakReference: WeakReference<LiveRoomActivity>

        init {
            //这里使用弱引用，避免内存泄漏
            weakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun onFinishClick() {
            val activity = weakReference.get()
            activity?.finish()
        }
    }

    /**
     * Starts an STS refresh through onTimExpiredError when the player reports expired credentials.
     */
    class MyOnTimeExpiredErrorListener(activity: LiveRoomActivity) :
        AliyunVodPlayerView.OnTimeExpiredErrorListener {
        var weakReference: WeakReference<LiveRoomActivity>

        init {
            weakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun onTimeExpiredError() {
            val activity = weakReference.get()
            activity?.onTimExpiredError()
        }
    }

    /**
     * Passes the fetched STS values to onStsRetrySuccess. A failure leaves the current credentials
     * as they were.
     */
    private class RetryExpiredSts(activity: LiveRoomActivity) :
        VidStsUtil.OnStsResultListener {
        private val weakReference: WeakReference<LiveRoomActivity>

        init {
            //这里使用弱引用，避免内存泄漏
            weakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun onSuccess(vid: String, akid: String, akSecret: String, token: String) {
            val activity = weakReference.get()
            activity?.onStsRetrySuccess(vid, akid, akSecret, token)
        }

        override fun onFail() {
            //获取视频信息失败
        }
    }

    /**
     * 亮度调节回调
     */
    private class MyOnScreenBrightnessListener(activity: LiveRoomActivity) :
        AliyunVodPlayerView.OnScreenBrightnessListener {

        private val weakReference: WeakReference<LiveRoomActivity> = WeakReference(activity)

        override fun onScreenBrightness(mScreenBrightness: Int) {
            weakReference.get()?.let {
                it.setWindowBrightness(mScreenBrightness)
                it.mBinding.videoView.setScreenBrightness(mScreenBrightness)
            }
        }
    }

    /**
     * softKeyHide closes the keyboard, and onClickPaint opens the barrage input dialog.
     */
    private class MyOnSoftKeyHideListener(activity: LiveRoomActivity) :
        AliyunVodPlayerView.OnSoftKeyHideListener {
        private val weakReference: WeakReference<LiveRoomActivity> = WeakReference(activity)

        override fun softKeyHide() {
            val activity = weakReference.get()
            activity?.hideSoftKeyBoard(activity)
        }

        override fun onClickPaint() {
            val activity = weakReference.get()
            activity?.onSoftKeyShow()
        }
    }

    /**
     * seek结束监听
     */
    class MySeekCompleteListener(activity: LiveRoomActivity) : IPlayer.OnSeekCompleteListener {
        var weakReference: WeakReference<LiveRoomActivity>

        init {
            weakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun onSeekComplete() {
            val activity = weakReference.get()
            activity?.onVipTip()
        }
    }

    /**
     * Forwards player errors to onError.
     */
    private class MyOnErrorListener(activity: LiveRoomActivity) :
        IPlayer.OnErrorListener {
        private val weakReference: WeakReference<LiveRoomActivity> = WeakReference(activity)

        override fun onError(errorInfo: com.aliyun.player.bean.ErrorInfo) {
            val activity = weakReference.get()
            activity?.onError(errorInfo)
        }
    }

    /**
     * Only bitrate and definition clicks open a picker. Audio and subtitle clicks are ignored.
     */
    private class MyOnTrackInfoClickListener(activity: LiveRoomActivity) :
        ControlView.OnTrackInfoClickListener {
        private val weakReference: WeakReference<LiveRoomActivity>

        init {
            //这里使用弱引用,避免内存泄漏。
            weakReference = WeakReference<LiveRoomActivity>(activity)
        }

        override fun onBitrateClick(bitrateTrackInfoList: List<TrackInfo>) {
            val activity = weakReference.get()
            activity?.onBitrateClick(bitrateTrackInfoList)
        }

        override fun onDefinitionClick(definitionTrackInfoList: List<TrackInfo>) {
            val activity = weakReference.get()
            activity?.onDefinitionClick(definitionTrackInfoList)
        }

        override fun onAudioClick(audioTrackInfoList: List<TrackInfo>) {

        }

        override fun onSubtitleClick(subtitleTrackInfoList: List<TrackInfo>) {

        }
    }

    /**
     * If the activity is gone, both checks report Valid, so the player goes on with its current
     * credentials.
     */
    private class MyOnVerifyStsCallback(activity: LiveRoomActivity) :
        AliPlayer.OnVerifyTimeExpireCallback {
        private val weakReference: WeakReference<LiveRoomActivity> = WeakReference(activity)

        override fun onVerifySts(stsInfo: StsInfo): AliPlayer.Status {
            return weakReference.get()?.let { it.onVerifySts(stsInfo) } ?: AliPlayer.Status.Valid
        }

        override fun onVerifyAuth(vidAuth: VidAuth): AliPlayer.Status {
            return weakReference.get()?.let { it.onVerifyAuth(vidAuth) } ?: AliPlayer.Status.Valid
        }
    }

    /**
     * tipsview中，重试和刷新按钮点击
     */
    private class MyOnTipClickListener(aliyunPlayerSkinActivity: LiveRoomActivity) :
        TipsView.OnTipClickListener {
        private val weakReference: WeakReference<LiveRoomActivity> = WeakReference(aliyunPlayerSkinActivity)

        override fun onContinuePlay() {}
        override fun onRefreshSts() {

        }

        override fun onReplay() {

        }

        override fun onStopPlay() {

        }

        override fun onVip() {
            PageJumpUtil.goTo("/main/main_main", mutableMapOf<String, Any>().apply { put("page", 1) })
        }

        override fun onWait() {}

        override fun onRetryPlay(errorCode: Int) {
            weakReference.get()?.let {
                if (errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.value) {
                    it.mBinding.videoView.reTry()
                } else {
                    it.refresh(false)
                }
            }
        }

        override fun onExit() {
            weakReference.get()?.finish()
        }
    }

    /**
     * tipsview中，返回按钮回调
     */
    private class MyOnTipsViewBackClickListener(aliyunPlayerSkinActivity: LiveRoomActivity) :
        OnTipsViewBackClickListener {
        private val weakReference: WeakReference<LiveRoomActivity>

        init {
            //这里使用弱引用,避免内存泄漏。
            weakReference = WeakReference<LiveRoomActivity>(aliyunPlayerSkinActivity)
        }

        override fun onBackClick() {
            val activity = weakReference.get()
            activity?.onTipsViewClick()
        }
    }

    /**
     * Forwards SEI payloads to onSeiData, which only logs the type.
     */
    private class MyOnSeiDataListener(aliyunPlayerSkinActivity: LiveRoomActivity) :
        IPlayer.OnSeiDataListener {
        private val weakReference: WeakReference<LiveRoomActivity>

        init {
            weakReference = WeakReference<LiveRoomActivity>(aliyunPlayerSkinActivity)
        }

        override fun onSeiData(i: Int, bytes: ByteArray?, bytes1: ByteArray?) {
            val activity = weakReference.get()
            activity?.onSeiData(i, bytes, bytes1)
        }
    }

    /**
     * Forwards player info events to onInfo, which also runs the VIP replay check.
     */
    private class MyOnInfoListener(aliyunPlayerSkinActivity: LiveRoomActivity) :
        IPlayer.OnInfoListener {
        private val weakReference: WeakReference<LiveRoomActivity> = WeakReference(aliyunPlayerSkinActivity)
        override fun onInfo(infoBean: InfoBean) {
            val activity = weakReference.get()
            activity?.onInfo(infoBean)
        }
    }

    /**
     * 变速值选择弹出Dialog的代理
     */
    private class MyOnSpeedClickListener(aliyunPlayerSkinActivity: LiveRoomActivity) :
        ControlView.OnSpeedClickListener {
        private val weakReference: WeakReference<LiveRoomActivity>

        init {
            //这里使用弱引用，避免内存泄漏
            weakReference = WeakReference<LiveRoomActivity>(aliyunPlayerSkinActivity)
        }

        override fun showSpeed() {
            val activity = weakReference.get()
            activity?.showSpeedDialog()
        }
    }
}
