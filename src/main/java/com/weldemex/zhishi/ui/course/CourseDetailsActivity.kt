/*
 * Shows one course's details and plays its lessons in a header player. initView reads the course
 * id, initData asks the view model for details, and initObserve routes the view model's flows,
 * LiveData and LiveEventBus messages back into the screen. Those update the tabs, the play labels,
 * the purchase buttons and the favorite state. Play clicks go through the directory fragment,
 * which calls playCourse; playCourse then swaps a new LessonVideoFragment into the header
 * container. Full-screen state lives in mIsFullScreen, which only onConfigurationChanged writes,
 * so fullScreen() requests a rotation and the flag follows once the new configuration arrives.
 */
package com.weldemex.zhishi.ui.course

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.adapter.TabViewpagerAdapter
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.event.Message
import com.weldemex.module_common.extend.dp2px
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setMargin
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.bean.CourseDetailsBean
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.utils.VideoUtils
import com.weldemex.module_core.view.dialog.GetVipDialog
import com.weldemex.module_core.view.dialog.LoopSettingDialog
import com.weldemex.module_core.view.dialog.RateSettingDialog
import com.weldemex.module_core.view.dialog.ShareDialog
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityCourseDetailsBinding
import com.weldemex.zhishi.helper.MemberCenterHelper
import com.weldemex.zhishi.ui.course.fragment.CourseDirectoryFragment
import com.weldemex.zhishi.ui.course.fragment.CourseIntroductionFragment
import com.weldemex.zhishi.ui.course.fragment.CourseWareFragment
import com.weldemex.zhishi.ui.course.viewmodel.CourseDetailsViewModel
import com.weldemex.zhishi.ui.player.LessonVideoFragment
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

/**
 * 课程详情
 */
@Route(path = "/main/course_detail")
open class CourseDetailsActivity :
    BaseVMActivity<CourseDetailsViewModel, ActivityCourseDetailsBinding>() {

    companion object {

        const val TAG = "CourseDetailsActivity"

        /**
         * Puts the id under COURSE_ID, the key initView reads back; the class is also reachable
         * through its route path.
         */
        fun getIntent(context: Context, id: String): Intent {
            val intent = Intent(context, CourseDetailsActivity::class.java)
            intent.putExtra("COURSE_ID", id)
            return intent
        }

    }

    /**
     * Replaced by a new instance on every video lesson and null before the first one, so callers
     * reach it with safe calls.
     */
    var mVideoPlayerFragment: LessonVideoFragment? = null
    private var mGetVipDialog: GetVipDialog? = null
    /**
     * Overwritten by each changeLearnTime call, even when no time is submitted.
     */
    var mCallback: Callback? = null
    /**
     * Becomes true once playCourse starts a lesson.
     */
    private var mIsPlay: Boolean = false
    /**
     * True while the landscape layout is applied; back handling, playCourse and handleEvent read
     * it to rotate back to portrait before doing anything else.
     */
    private var mIsFullScreen: Boolean = false
    /**
     * Lesson most recently passed to playCourse.
     */
    private var currentData: LessonBean? = null
    /**
     * Pager pages, kept parallel to textList: the tab at index i is titled textList[i], and
     * setViewPagerData rebuilds both lists together so their sizes match.
     */
    private val mFragments: ArrayList<Fragment> = arrayListOf()
    private val textList: ArrayList<String> = arrayListOf()
    /**
     * playVideoLesson dereferences this and its course with !!, so it must be filled before a
     * video lesson starts; the share paths skip silently while it is null.
     */
    var courseDetail: CourseDetailsBean? = null
    var courseDirectoryFragment: CourseDirectoryFragment? = null
    /**
     * Built once and reused across rebuilds, unlike the intro and directory fragments, which are
     * recreated every time.
     */
    private val courseWareFragment: CourseWareFragment by lazy { CourseWareFragment() }

    /**
     * Both setting dialogs are created on first click and reused afterwards.
     */
    private var mRateSettingDialog: RateSettingDialog? = null
    private var mLoopSettingDialog: LoopSettingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies to the views the base class
        // inflates; it is skipped on phones VideoUtils flags.
        if (!VideoUtils.isStrangePhone()) {
            setTheme(R.style.NoActionTheme)
        }
        super.onCreate(savedInstanceState)
        VideoUtils.restoreSaveInstance(savedInstanceState)
        // FLAG_SECURE keeps the window, including the playing video, out of screenshots and
        // non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        VideoUtils.setManualBright(contentResolver)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // isAudioPlay is shared static state, so each new screen resets it and starts in video
        // mode instead of inheriting the last screen's audio mode.
        LessonVideoFragment.isAudioPlay = false
        //获取数据
        val id = intent.getStringExtra("COURSE_ID")
        // A missing extra becomes an empty id rather than null.
        viewModel.courseId = id ?: ""

        // The loop mode comes from preference AS_PLAY_LOOP with default 0; the
        // LE_CHANGE_COURSE_PLAY_MODE observer repeats the same read.
        viewModel.playTypePos.value =
            AsShardPreUtils.getInstant().getIntPreferenceByParamName("AS_PLAY_LOOP", 0)
        LogUtils.i(TAG, "设置播放模式->" + viewModel.playTypePos.value.toString())
    }

    /**
     * Rebuilds the tabs from scratch. With canStudy true and lessonDownloadCount 3, the tabs are
     * 简介, 目录 and 课件, offscreenPageLimit is 3 and the pager opens on 目录. With canStudy false there
     * are two tabs and the pager stays on index 0.
     */
    fun setViewPagerData() {
        //遍历集合移除选项卡集合中所有的fragment
        val transaction = supportFragmentManager.beginTransaction()
        mFragments.forEach {
            transaction.remove(it)
        }
        transaction.commitAllowingStateLoss()
        // Runs the removal right away so the old fragments are gone before the new adapter adds
        // its pages.
        supportFragmentManager.executePendingTransactions()
        //清除选项卡列表
        mFragments.clear()
        mFragments.add(CourseIntroductionFragment())
        // Reassigned on every rebuild so the play buttons call into the directory instance the
        // pager is showing.
        courseDirectoryFragment = CourseDirectoryFragment()
        mFragments.add(courseDirectoryFragment!!)
        //清除选项卡列表中的对应名称
        textList.clear()
        textList.add("简介")
        textList.add("目录")
        if (viewModel.canStudy.value == true) {
            //如果是可以学习的状态，则加载课件页面
            val downloadCount = courseDetail?.course?.lessonDownloadCount ?: 0
            if (downloadCount > 0) {
                mFragments.add(courseWareFragment)
                textList.add("课件")
            }
        }
        val tabViewpagerAdapter = TabViewpagerAdapter(
            supportFragmentManager,
            mFragments,
            textList
        )
        mBinding.viewPager.adapter = tabViewpagerAdapter
        // A limit equal to the tab count keeps every page alive while the user swipes.
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        mBinding.tabLayout.setViewPager(mBinding.viewPager)

        // Index 1 is always the directory tab, because it is added second in every case.
        if (viewModel.canStudy.value == true) {
            //默认跳转到第二个页面，目录页面
            mBinding.viewPager.setCurrentItem(1, false)
        }

    }

    override fun initListener() {
        mBinding.back.setOnClickFastListener {
            // In full screen, back rotates to portrait instead of closing the screen.
            if (mIsFullScreen) {
                fullScreen()
            } else {
                finish()
            }
        }

        // 分享
        mBinding.ivShare.setOnClickFastListener {
            shareCourse()
        }

        // 倍速
        mBinding.ivRateSetting.setOnClickFastListener {
            if (mRateSettingDialog == null) {
                mRateSettingDialog = RateSettingDialog(this, RateSettingCallback(this))
            }
            mRateSettingDialog?.show()
        }

        // 循环类型设置
        mBinding.ivLoopSetting.setOnClickFastListener {
            // A dialog that already exists is refreshed before it is shown again; a new one is
            // shown as created.
            if (mLoopSettingDialog == null) {
                mLoopSettingDialog = LoopSettingDialog(this, LoopSettingCallback(this))
            } else mLoopSettingDialog?.refreshLoopSettingView()
            mLoopSettingDialog?.show()
        }

        // 音频播放
        mBinding.ivAudioPlay.setOnClickFastListener {
            // Ignored while audio mode is already on.
            if (LessonVideoFragment.isAudioPlay) {
                return@setOnClickFastListener
            }
            //音频 取代视频播放
            mVideoPlayerFragment?.savePlayPosition(true)
            mBinding.ivAudioPlay.setImageResource(R.mipmap.ic_audio_playing)
            mBinding.playLayout.performClick()
        }
        // 视频播放
        mBinding.tvVideoPlay.setOnClickFastListener {
            //视频 取代音频播放
            mVideoPlayerFragment?.savePlayPosition(false)
            if (mVideoPlayerFragment != null) {
                //隐藏封面
                mVideoPlayerFragment!!.mVideoView?.setCoverVisible(View.GONE, "")
            }
            mBinding.ivAudioPlay.setImageResource(R.mipmap.ic_audio_play)
            mBinding.awv.stopCountDown()
            mBinding.llAudioPlay.setVisibility(View.GONE)
            mBinding.playLayout.performClick()
        }


        //收藏按钮点击
        mBinding.bottomLayout.collectLayout.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin()) {
                // The label is the source of the favorite state: "收藏" sends true (collect) and any
                // other text sends false, so the strings set in isFavorite must stay in step with
                // this check.
                viewModel.collectCourse(mBinding.bottomLayout.tvCollect.text.toString() == "收藏")
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }
        //免费加入按钮点击
        mBinding.bottomLayout.tvFree.setOnClickFastListener {
            // Every action button sends logged-out users to the login route instead of acting.
            if (UserUtils.getInstance().isLogin()) {
                viewModel.joinCourse()
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }
        //立即购买
        mBinding.bottomLayout.tvBuy.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin()) {
                // Reads the course from courseDetailsLiveData, not from the courseDetail field; if
                // it is null, a toast is shown and the order page does not open.
                val courseData = viewModel.courseDetailsLiveData.value?.course
                if (courseData != null) {
                    PageJumpUtil.goTo(
                        "/main/course_order",
                        mutableMapOf<String, Any>("COURSE_DATA" to courseData)
                    )
                } else {
                    ToastUtils.showShort("数据获取异常")
                }
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }
        //立即购买
        mBinding.bottomLayout.tvBuy2.setOnClickFastListener {
            // Same behavior as tvBuy.
            if (UserUtils.getInstance().isLogin()) {
                val courseData = viewModel.courseDetailsLiveData.value?.course
                if (courseData != null) {
                    PageJumpUtil.goTo(
                        "/main/course_order",
                        mutableMapOf<String, Any>("COURSE_DATA" to courseData)
                    )
                } else {
                    ToastUtils.showShort("数据获取异常")
                }
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }
        //会员购买
        mBinding.bottomLayout.tvBuyVip.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin()) {
                jumpBuyVip()
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }
        //会员购买
        mBinding.bottomLayout.tvBuyVip2.setOnClickFastListener {
            // Same behavior as tvBuyVip.
            if (UserUtils.getInstance().isLogin()) {
                jumpBuyVip()
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }

        // 下载
        mBinding.bottomLayout.llDownload.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin()) {
                // The cache page receives the id as initView stored it, which may be an empty
                // string.
                val courseId = viewModel.courseId
                PageJumpUtil.goTo(
                    "/main/course_cache",
                    mutableMapOf<String, Any>("COURSE_ID" to courseId)
                )
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }

        mBinding.playLayout.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin()) {
                // Plays the lesson set by the waitPlayLesson observer; nothing happens before that
                // lesson arrives or before setViewPagerData has made the directory fragment.
                val lesson = viewModel.playLesson.value
                if (lesson != null) {
                    courseDirectoryFragment?.playCourse(lesson.lesson, lesson.pos)
                }
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }

        mBinding.playLayout2.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin()) {
                // Same path as playLayout; this second button is visible only while the toolbar
                // shows its collapsed style.
                val lesson = viewModel.playLesson.value
                if (lesson != null) {
                    courseDirectoryFragment?.playCourse(lesson.lesson, lesson.pos)
                }
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }

    }

    /**
     * Shows the audio layout and starts the awv countdown; switching to video and onDestroy stop
     * it.
     */
    fun startAudioAnima() {
        mBinding.llAudioPlay.setVisibility(View.VISIBLE)
        mBinding.awv.startCountDown()
    }

    override fun initData() {
        // The results arrive through the flows collected in initObserve.
        viewModel.getCourseDetails()

    }

    /**
     * 显示购买会员弹窗
     */
    fun showBuyVipDialog() {
        // Returns early while a dialog is still showing, so repeated calls don't stack dialogs; a
        // dismissed dialog is replaced by a new one.
        mGetVipDialog?.let {
            if (mGetVipDialog!!.isShowing) {
                return
            }
        }
        mGetVipDialog = GetVipDialog(mContext) {
            jumpBuyVip()
        }
        mGetVipDialog!!.show()
    }


    /**
     * 跳转购买会员界面
     */
    private fun jumpBuyVip() {
        MemberCenterHelper.open(mContext)
    }

    override fun initObserve() {
        // Each flow gets its own coroutine because collect suspends until its flow ends;
        // lifecycleScope cancels all of them on destroy.
        lifecycleScope.launchWhenCreated {
            viewModel.mSaasBaseInfoRefreshVip.collect(SaasBaseInfoCollector)
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mCourseDetails.collect(CourseDetailsCollector(this@CourseDetailsActivity))
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mCourseMember.collect(CourseMemberCollector(this@CourseDetailsActivity))
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mLessonWatch.collect(LessonWatchCollector(this@CourseDetailsActivity))
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mJoinCourse.collect(JoinCourseCollector)
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mCollectData.collect(CollectDataCollector(this@CourseDetailsActivity))
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mCourseLessonDetail.collect(CourseLessonDetailCollector(this@CourseDetailsActivity))
        }



        //播放数据地址获取
        viewModel.waitPlayLesson.observe(mContext as LifecycleOwner) { lesson ->
            viewModel.playLesson.value = lesson
            // Every pending lesson becomes playLesson, which both play buttons read. The label is
            // 继续学习 when studyStatus is "learning" (the last-lesson row is also shown), otherwise
            // 开始学习 if canStudy, else 开始试学.
            mBinding.layoutPlayButton.show()
            if (lesson.lesson.studyStatus == "learning") {
                //有下次学习
                mBinding.layoutPlayLast.show()
                mBinding.tvLastTitle.text = lesson.lesson!!.title
                mBinding.tvPlay.text = "继续学习"
                mBinding.tvPlay2.text = "继续学习"
            } else {
                if (viewModel.canStudy.value == true) {
                    mBinding.tvPlay.text = "开始学习"
                    mBinding.tvPlay2.text = "开始学习"
                } else {
                    mBinding.tvPlay.text = "开始试学"
                    mBinding.tvPlay2.text = "开始试学"
                }
            }
        }

        // Toggles orientation; the Int payload is ignored.
        LiveEventBus.get("LE_SCREEN_ORIENTATION", Int::class.java)
            .observe(mContext as LifecycleOwner) {
                fullScreen()
            }

        LiveEventBus.get("LE_SHARE_COURSE", Int::class.java)
            .observe(mContext as LifecycleOwner) {
                // Payload 0 passes 0 to shardToMM and any other value passes 1; nothing is shared
                // while no course detail is loaded.
                val course = courseDetail?.course
                course?.apply {
                    ShareDialog.shardToMM(
                        if (it == 0) 0 else 1,
                        false,
                        this.id,
                        this.title,
                        this.largePicture
                    )
                }
            }

        LiveEventBus.get<Any>("LE_CHANGE_COURSE_PLAY_MODE").observe(mContext as LifecycleOwner) {
            viewModel.playTypePos.value =
                AsShardPreUtils.getInstant().getIntPreferenceByParamName("AS_PLAY_LOOP", 0)
        }

        LiveEventBus.get<Any>("LE_PAY_COURSE_SUCCESS").observe(mContext as LifecycleOwner) {
            // A finished payment and a VIP change both reload the membership through the view
            // model.
            viewModel.getCourseMember()
        }

        LiveEventBus.get<Any>("LE_VIP_CHANGE").observe(mContext as LifecycleOwner) {
            viewModel.getCourseMember()
        }

    }

    private fun shareCourse() {
        // Does nothing until course details are loaded.
        val course = courseDetail?.course
        course?.apply {
            ShareDialog(this@CourseDetailsActivity, false, id, title, largePicture).show()
        }
    }

    /**
     * Picks landscape when not in full screen and portrait otherwise. Because mIsFullScreen
     * changes only in onConfigurationChanged, two calls made before the rotation lands both
     * request landscape. The analytics event fires only when entering landscape.
     */
    private fun fullScreen() {
        var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (!mIsFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //切换横屏
            MobclickAgent.onEvent(this, "videoClassroom_fullScreen")
        }
        setRequestedOrientation(requestedOrientation)
    }

    fun playCourse(lesson: LessonBean) {
        // The analytics event depends on the label the waitPlayLesson observer wrote; "开始学习" and
        // "重新播放" send no event.
        if ("开始试学" == mBinding.tvPlay.text.toString()) {
            MobclickAgent.onEvent(this, "courseDetailsPage_tryItOut")
        } else if ("继续学习" == mBinding.tvPlay.text.toString()) {
            MobclickAgent.onEvent(this, "courseDetailsPage_continueLearning")
        }
        // Expands the app bar and sets no-scroll flags so the header player stays in view while
        // the page scrolls.
        if (!mIsFullScreen) {
            //如果不是全屏模式,设置滑动冲突关闭
            mBinding.appBar.expandToolbar(true)
            val params = mBinding.toolbarLayout.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        currentData = lesson
        mBinding.layoutPlayButton.visibility = View.GONE
        mIsPlay = true
        //记录播放状态
        viewModel.lookRecord("start")
        // A "self" mediaSource is dispatched by type first; otherwise a storageType of "aliyun"
        // is. Any other source or type starts no player, yet the play button stays hidden and
        // mIsPlay stays true.
        when {
            "self" == lesson.mediaSource -> {
                when (lesson.type) {
                    "audio" -> {
                        playAudioLesson(lesson)
                    }

                    "video" -> {
                        playVideoLesson(lesson)
                    }
                }
            }

            !TextUtils.isEmpty(lesson.storageType) && "aliyun" == lesson.storageType -> {
                when (lesson.type) {
                    "video" -> {
                        playVideoLesson(lesson)
                    }

                    "audio" -> playAudioLesson(lesson)
                }
            }
        }

    }

    /**
     * Time is uploaded only when canStudy is true; the callback is stored either way.
     */
    fun changeLearnTime(lessonId: String, watchTime: String, callback: Callback) {
        mCallback = callback
        if (viewModel.canStudy.value == true) {
            //可学习，上传时长
            viewModel.submitLessonTime(lessonId, watchTime)
        }
    }

    fun lookRecord() {
        // Records with the "learn" marker, where playCourse uses "start".
        viewModel.lookRecord("learn")
    }

    /**
     * Type of the callback stored by changeLearnTime; it takes a single string.
     */
    interface Callback {
        fun callback(type: String)
    }

    private fun playVideoLesson(lesson: LessonBean) {
        // Header buttons are set for the current orientation before the player is created.
        initHeaderBtnStaus(resources.configuration.orientation)
        val transaction = supportFragmentManager.beginTransaction()
        // A fresh fragment replaces whatever occupies fl_header_container, so any earlier player
        // is dropped rather than reused.
        mVideoPlayerFragment = LessonVideoFragment()
        //传递参数给播放器
        val bundle = Bundle()
        // isFromClassroom is true only when the launching intent carries a non-empty "source"
        // extra.
        bundle.putBoolean(
            "isFromClassroom",
            !TextUtils.isEmpty(intent.getStringExtra("source"))
        )
        bundle.putString(
            "mediaSource",
            lesson.mediaSource
        )
        bundle.putString("remain_time", lesson.remainderTime.toString())
        bundle.putSerializable("play_auth", lesson.playAuth)
        bundle.putBoolean(
            "is_aliyun",
            viewModel.isAliyun(lesson)
        )
        //设置播放类型
        bundle.putInt(
            "player_type",
            if (viewModel.isAliyun(lesson)) 3
            else 2
        )
        bundle.putSerializable("lesson", lesson)
        // Requires courseDetail and its course to be non-null.
        bundle.putSerializable("large_picture", courseDetail!!.course!!.largePicture)
        mVideoPlayerFragment?.arguments = bundle
        transaction.replace(R.id.fl_header_container, mVideoPlayerFragment!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Only hides the rate, loop and audio buttons; no player fragment is started here.
     */
    private fun playAudioLesson(lessonItem: LessonBean) {
        mBinding.ivRateSetting.visibility = View.GONE
        mBinding.ivLoopSetting.visibility = View.GONE
        mBinding.ivAudioPlay.visibility = View.GONE
    }


    /**
     * 设置是否收藏
     */
    fun isFavorite(userFavorite: Boolean) {
        // handleCollect relies on these exact strings: "收藏" means not yet collected.
        mBinding.bottomLayout.tvCollect.text = if (userFavorite) "已收藏" else "收藏"
        mBinding.bottomLayout.tvCollect.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (userFavorite) R.color.color_4DA3FF // 4da3ff
                else R.color.color_666666
            )
        )
        val id =
            if (userFavorite) R.mipmap.ic_course_collect_check
            else R.mipmap.ic_course_collect
        mBinding.bottomLayout.ivCollect.load(id)

    }

    /**
     * 显示信息
     */
    fun showContent(data: CourseData) {
        mBinding.bottomLayout.tvBuy.hide()
        mBinding.bottomLayout.tvBuy2.hide()
        mBinding.bottomLayout.tvBuyVip.hide()
        mBinding.bottomLayout.tvBuyVip2.hide()
        mBinding.bottomLayout.tvBuyed.hide()
        mBinding.bottomLayout.tvFree.hide()
        mBinding.bottomLayout.llDownload.hide()
        mBinding.bottomLayout.viewDownload.hide()

        if (data.vipExclusive) {
            //课程是会员专享，显示购买会员按钮
            mBinding.bottomLayout.tvBuyVip.show()
            return
        }
        if (data.price.toDouble() == 0.toDouble()){
            //免费按钮
            mBinding.bottomLayout.tvFree.show()
            return
        }
        //购买按钮
        mBinding.bottomLayout.tvBuy.show()

    }

    override fun finishRefreshAndLoad() {
        // The loading overlay is hidden 1000 ms after loading finishes, through the shared main
        // handler.
        AppContext.mainHandler.postDelayed({
            mBinding.loading.llLoading.hide()
        }, 1000)
    }


    /**
     * 初始化Header中的按钮状态
     */
    protected open fun initHeaderBtnStaus(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || LessonVideoFragment.isAudioPlay) {
            //横屏或音频播放时不显示
            mBinding.ivRateSetting.visibility = View.GONE
            mBinding.ivLoopSetting.visibility = View.GONE
            mBinding.ivShare.visibility = View.GONE
        } else {
            mBinding.ivRateSetting.visibility = View.VISIBLE
            mBinding.ivLoopSetting.visibility = View.VISIBLE
            mBinding.ivShare.visibility = View.VISIBLE
        }
        mBinding.ivAudioPlay.visibility = View.VISIBLE
    }


    /**
     * true gives a white scrim with black icons and shows playLayout2; false gives a transparent
     * scrim with white icons and hides it.
     */
    private fun changeToolbarStyle(isTop: Boolean) {
        if (isTop) {
            //当页面上部时。设置为白色背景黑色图标
            setToolbarLayoutBackground(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
            mBinding.ivShare.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            )
            mBinding.back.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            )
            mBinding.playLayout2.show()
        } else {
            //当界面向下滑动时。设置为透明背景白色图标
            setToolbarLayoutBackground(
                ContextCompat.getColor(
                    mContext,
                    R.color.transparency
                )
            )
            mBinding.ivShare.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
            mBinding.back.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
            mBinding.playLayout2.hide()
        }
    }

    /**
     * verticalOffset is 0 when the bar is expanded and grows negative as it collapses. With
     * heightPx 60 and 210dp at 630px, offset 0 gives 630 > 120 and the transparent style, while
     * offset -520 gives 110 and the white style.
     */
    private val appBarScrollListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val heightPx = resources.getDimensionPixelOffset(R.dimen.action_bar_all_height)
            //根据滚动距离切换标题栏样式
            if (210.dp2px() + verticalOffset > heightPx * 2) {
                changeToolbarStyle(false)
            } else {
                changeToolbarStyle(true)
            }
        }


    /**
     * 设置ToolBar背景色
     */
    private fun setToolbarLayoutBackground(color: Int) {
        mBinding.toolbarLayout.setContentScrimColor(color)
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so resuming never registers the listener twice; every
        // resume also refreshes the VIP info.
        mBinding.appBar.addOnOffsetChangedListener(appBarScrollListener)
        viewModel.getSaasBaseInfoRefreshVip()
    }

    override fun onPause() {
        super.onPause()
        mBinding.appBar.removeOnOffsetChangedListener(appBarScrollListener)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val frameLayout1 = mBinding.mediaRlayout
        val params1 = frameLayout1.layoutParams
        val requestLayout = mBinding.parentRlayout.layoutParams as FrameLayout.LayoutParams
        // Landscape removes the margins, makes the media area the screen height minus 50dp, hides
        // the toolbar and bottom bar, and sets mIsFullScreen; portrait restores a 210dp media
        // area, the toolbar, and a 65dp bottom bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                .statusBarColorInt(Color.BLACK)
                .statusBarDarkFont(false)
                .fullScreen(true).init()
            //当页面是横屏时 设置向上边距为0
            mBinding.parentRlayout.setMargin(requestLayout, 0, 0, 0, 0)
            mIsFullScreen = true
            params1.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(50f)
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.mediaRlayout.layoutParams = params1
            mBinding.toolbar.visibility = View.GONE
            mBinding.bottomLayout.llBottom.visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ImmersionBar.with(this)
                .statusBarColorInt(Color.BLACK)
                .statusBarDarkFont(false)
                .init()
            // This 50 in the last margin argument is what landscape resets to 0.
            mBinding.parentRlayout.setMargin(requestLayout, 0, 0, 0, 50)
            mIsFullScreen = false
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT
            params1.height = SizeUtils.dp2px(210f)
            mBinding.mediaRlayout.layoutParams = params1
            mBinding.toolbar.visibility = View.VISIBLE
            mBinding.bottomLayout.llBottom.visibility = View.VISIBLE
            val layoutParams = mBinding.bottomLayout.llBottom.layoutParams
            layoutParams.height = SizeUtils.dp2px(65f)
            mBinding.bottomLayout.llBottom.layoutParams = layoutParams
        }
    }

    /**
     * In full screen, the video view switches its own mode first, then the screen requests
     * portrait.
     */
    override fun onBackPressed() {
        if (mIsFullScreen) {
            mVideoPlayerFragment?.mVideoView?.onKeyChangeScreenMode()
            fullScreen()
        } else {
            super.onBackPressed()
        }
    }


    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Code 100 means playback ended: leave full screen, hide the last-lesson row, and relabel
        // both buttons 重新播放, which sends no analytics event in playCourse.
        if (msg.code == 100) {
            //播放结束
            if (mIsFullScreen) {
                fullScreen()
            }
            mBinding.layoutPlayButton.show()
            mBinding.layoutPlayLast.hide()
            mBinding.tvPlay.text = "重新播放"
            mBinding.tvPlay2.text = "重新播放"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown started by startAudioAnima.
        mBinding.awv.stopCountDown()
    }

    /**
     * After super.finish, removes the header player if one exists; state loss is allowed because
     * the activity is already finishing.
     */
    override fun finish() {
        super.finish()
        //移除头部播放器
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_header_container) ?: return
        transaction.remove(fragment).commitAllowingStateLoss()
    }

    /**
     * Portrait status bar setup with black bars and fitsSystemWindows; landscape replaces it with
     * a full-screen setup in onConfigurationChanged.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .fullScreen(false)
            .navigationBarColor(R.color.black)
            .init()
    }

}
