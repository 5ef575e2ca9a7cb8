/*
 * Shows a course detail page with a header media area, an intro tab and a catalog tab, join and
 * play buttons, and portrait or landscape playback. initView copies the intent extras into the
 * view model and builds the tabs, and initData asks for the course details. initObserve then
 * reacts to the view model's flows: course details drive the header image, the credit labels and
 * the joined state; lesson details start playback, which puts a LessonVideoFragment in the header
 * container. Rotation is requested by fullScreen, but mIsFullScreen only changes in
 * onConfigurationChanged, and the back handling reads that flag.
 */
package com.weldemex.zhishi.ui.jigou

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.adapter.TabViewpagerAdapter
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.dp2px
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setMargin
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CourseDetailsBean
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.view.dialog.LoopSettingDialog
import com.weldemex.module_core.view.dialog.RateSettingDialog
import com.weldemex.module_core.view.dialog.ShareDialog
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityJigouCourseBinding
import com.weldemex.zhishi.ui.jigou.fragment.JigouCourseCatalogFragment
import com.weldemex.zhishi.ui.jigou.fragment.JigouCourseDetailFragment
import com.weldemex.zhishi.ui.jigou.viewmodel.JigouCourseViewModel
import com.weldemex.zhishi.ui.player.LessonVideoFragment
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import java.io.Serializable

class JigouCourseActivity : BaseVMActivity<JigouCourseViewModel, ActivityJigouCourseBinding>() {
    /**
     * Set only when a details response carries a course; the share event reads it and does nothing
     * while it is null.
     */
    private var courseDetail:CourseDetailsBean? = null
    private var mIsPlay = false
    /**
     * Written only by onConfigurationChanged from the new orientation, so it follows the real
     * screen state rather than the requested one.
     */
    private var mIsFullScreen = false
    /**
     * Replaced with a new instance for every video lesson played; the rate dialog sends speed
     * changes to whichever instance is current.
     */
    var mVideoPlayerFragment: LessonVideoFragment? = null

    /**
     * mFragments and textList are parallel lists given to the adapter together: index 0 is the
     * intro tab and index 1 is the catalog tab.
     */
    private val mFragments = ArrayList<Fragment>()
    private val textList = ArrayList<String>()
    /**
     * One catalog instance is kept for the activity's life because both play buttons call
     * playCourse on it directly, and setViewPagerData adds this same instance back.
     */
    private val jigouCourseCatalogFragment: JigouCourseCatalogFragment by lazy { JigouCourseCatalogFragment() }

    /**
     * Both dialogs are built on their first tap and reused after that.
     */
    private var mLoopSettingDialog: LoopSettingDialog? = null
    private var mRateSettingDialog: RateSettingDialog? = null
    /**
     * Set by changeLearnTime and called with the watch time that comes back on mLessonWatch.
     */
    var mCallback: Callback? = null

    interface Callback {
        fun callback(type: String)
    }

    companion object {
        const val TAG = "JigouCourseActivity"

        /**
         * The extra keys COURSE_ID and isFreeModel must match what initView reads back.
         */
        fun startActivity(context: Context, targetId: String, isFreeModel: Boolean) {
            val intent = Intent(context, JigouCourseActivity::class.java)
            intent.putExtra("COURSE_ID", targetId)
            intent.putExtra("isFreeModel", isFreeModel)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Clears the static audio flag on LessonVideoFragment each time this page is created.
        LessonVideoFragment.isAudioPlay = false
        val stringExtra = intent.getStringExtra("COURSE_ID")
        // A missing course id becomes an empty string rather than null.
        viewModel.courseId = stringExtra ?: ""
        viewModel.isFreeModel = intent.getBooleanExtra("isFreeModel", false)
        // Restores the stored loop mode from the AS_PLAY_LOOP preference, with 0 when nothing is
        // stored.
        viewModel.playTypePos.value = AsShardPreUtils.getInstant()
            .getIntPreferenceByParamName("AS_PLAY_LOOP", 0)
        LogUtils.i(TAG, "设置播放模式->" + viewModel.playTypePos.value)
        setViewPagerData()

        LogUtils.d(TAG, "isFreeModel->" + viewModel.isFreeModel)
        // Free mode hides the credit block and the bottom join bar; onConfigurationChanged also
        // leaves the bar hidden in portrait for free mode.
        if (viewModel.isFreeModel) {
            mBinding.flXueshi.hide()
            mBinding.bottomLayout.llBottom.hide()
        } else {
            mBinding.flXueshi.show()
            mBinding.bottomLayout.llBottom.show()
        }
    }

    private fun setViewPagerData() {
        // Removes any tab fragments added earlier so that a rebuild does not leave old instances
        // attached; on the first call the list is empty and nothing is removed.
        supportFragmentManager.beginTransaction().apply {
            for (fragment in mFragments) {
                remove(fragment)
            }
        }.commit()
        // Runs the removal at once, before the list is refilled and the new adapter is set.
        supportFragmentManager.executePendingTransactions()
        mFragments.clear()
        mFragments.add(JigouCourseDetailFragment())
        mFragments.add(jigouCourseCatalogFragment)
        textList.clear()
        textList.add("简介")
        textList.add("目录")
        val adapter = TabViewpagerAdapter(supportFragmentManager, mFragments, textList)
        mBinding.viewPager.adapter = adapter
        // With the limit equal to the tab count (2), both tabs stay alive, so the catalog fragment
        // can still handle play requests while the intro tab is shown.
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
    }

    override fun initListener() {
        mBinding.back.setOnClickFastListener {
            // In landscape the back button rotates back to portrait instead of closing the page.
            if (mIsFullScreen) {
                fullScreen()
            } else {
                finish()
            }
        }
        mBinding.ivLoopSetting.setOnClickFastListener {
            // Later taps refresh the existing dialog so it shows the current loop choice before it
            // opens again.
            if (mLoopSettingDialog == null) {
                mLoopSettingDialog = LoopSettingDialog(this, object : LoopSettingDialog.Callback {
                    override fun callback(rate: Int) {
                        LogUtils.i(TAG, "播放设置->" + rate)
                        viewModel.playTypePos.value = rate;
                    }
                })
            } else {
                mLoopSettingDialog?.refreshLoopSettingView()
            }
            mLoopSettingDialog?.show()
        }
        mBinding.bottomLayout.tvJoin.setOnClickFastListener {
            // Users who are not logged in are sent to the login route, and the join request is
            // skipped.
            if (!UserUtils.getInstance().isLogin()) {
                PageJumpUtil.goTo("/module_login/login")
                return@setOnClickFastListener
            }
            joinCourse()
        }
        mBinding.playLayout.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin()) {
                // waitPlayLesson holds the lesson and its catalog position; if it has no value
                // yet, the tap does nothing.
                viewModel.waitPlayLesson.value?.let { jigouCourseCatalogFragment.playCourse(it.lesson, it.pos) }
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }
        // Same action as playLayout, for the button that changeToolbarStyle shows once the toolbar
        // has collapsed.
        mBinding.playLayout2.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin()) {
                viewModel.waitPlayLesson.value?.let { jigouCourseCatalogFragment.playCourse(it.lesson, it.pos) }
            } else {
                PageJumpUtil.goTo("/module_login/login")
            }
        }
        mBinding.ivRateSetting.setOnClickFastListener {
            // Unlike the loop dialog, this one is not refreshed before it is shown again.
            if (mRateSettingDialog == null) {
                mRateSettingDialog =
                    RateSettingDialog(this, object : RateSettingDialog.Callback {
                        override fun callback(rate: Float) {

                            // Only video lessons change speed; audio and other types ignore the
                            // chosen rate.
                            viewModel.currentPlayLesson?.let {
                                when (it.type) {
                                    "video" -> {
                                        mVideoPlayerFragment?.changeRate(rate)
                                    }
                                    "audio" -> {
                                    }
                                    else -> {}
                                }
                            }

                        }
                    })
            }
            mRateSettingDialog?.show()
        }
    }

    private fun joinCourse() {
        viewModel.jigouChoiceCourse()
    }

    override fun initData() {
        viewModel.getCourseDetails()
    }

    override fun initObserve() {
        // Each collector runs in lifecycleScope and is suspended until the activity has reached at
        // least the created state.
        lifecycleScope.launchWhenCreated {
            viewModel.mCourseDetails.collect { detail ->
                detail?.let { it ->
                    if (it.course != null) {
                        courseDetail = it
                        mBinding.ivMediaBackground.apply {
                            Coil.imageLoader(context).enqueue(
                                ImageRequest.Builder(context)
                                    .data(detail.course?.largePicture)
                                    .target(this)
                                    .build()
                            )
                        }
                        mBinding.tvLessonNum1.text = "学时：${detail.course?.credit ?: ""}"
                        mBinding.tvLessonNum2.text = "学时：${detail.course?.credit ?: ""}"
                        // The user can study when the response has a member record. Members jump
                        // straight to the catalog tab (index 1) without animation. Non-members in
                        // free mode are joined automatically, and the join result starts a new
                        // details fetch.
                        viewModel.canStudy.value = detail.member != null
                        if (viewModel.canStudy.value == true) {
                            mBinding.viewPager.setCurrentItem(1, false)
                        } else if (viewModel.isFreeModel) {
                            viewModel.jigouChoiceCourse()
                        }
                        // Three states: no member shows the join button; a member with isLearned
                        // "1" gets the success style and icon; any other member gets the fail
                        // style and icon. Both member states hide the credit label and show the
                        // joined label.
                        if (detail.member == null) {
                            mBinding.tvLessonNum1.show()
                            mBinding.llLearned.hide()
                            mBinding.bottomLayout.tvJoin.show()
                            mBinding.bottomLayout.tvJoined.hide()
                        } else {
                            if (detail.member?.isLearned == "1") {
                                mBinding.tvLessonNum1.hide()
                                mBinding.llLearned.show()
                                mBinding.llLearned.setBackgroundResource(R.drawable.shape_g_f2fffd_5)
                                mBinding.ivLesson.setImageResource(R.drawable.course_credit_status_success)
                                mBinding.bottomLayout.tvJoin.hide()
                                mBinding.bottomLayout.tvJoined.show()
                            } else {
                                mBinding.tvLessonNum1.hide()
                                mBinding.llLearned.show()
                                mBinding.llLearned.setBackgroundResource(R.drawable.shape_g_fff5f5_5)
                                mBinding.ivLesson.setImageResource(R.drawable.course_credit_status_fail)
                                mBinding.bottomLayout.tvJoin.hide()
                                mBinding.bottomLayout.tvJoined.show()

                            }
                        }

                        // Passes the same details on through LiveData to any other observers of
                        // the view model.
                        viewModel.courseDetailsLiveData.value = it
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mLessonWatch.collect {
                // The callback runs only when both the watch time and mCallback are non-null.
                it.watchTime?.let { it1 -> mCallback?.callback(it1) }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mJoinCourse.collect {
                // Paid mode shows a toast and broadcasts the course id; both modes fetch the
                // details again so the joined state is refreshed.
                if (!viewModel.isFreeModel) {
                    ToastUtils.showShort("成功加入课程")
                    LiveEventBus.get<String>("LE_JIGOU_JOIN_COURSE_SUCCESS")
                        .post(viewModel.courseId)
                }
                viewModel.getCourseDetails()
            }
        }
        // When a lesson reaches its target, the details are fetched again after a 3000 ms delay.
        LiveEventBus.get<String>("LE_COURSE_PLAY_REACH").observe(this) {
            LogUtils.d("hththth1", "达标了收到信号了")
            AppContext.mainHandler.postDelayed({
                viewModel.getCourseDetails()
            }, 3000)
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mCourseLessonDetail.collect {
                LogUtils.i(TAG, "播放课程", it.mediaUri)
                // The learn-status map is keyed by the lesson id as a string, and its status is
                // copied onto the lesson before it plays.
                viewModel.courseLearnStatusLiveData.value?.let { it1 ->
                    if (it1.containsKey(it.id.toString())) {
                        it.studyStatus = it1[it.id.toString()]
                    }
                }
                playCourse(it)
            }
        }

        // The button text chosen here is also read by playCourse to pick an analytics event, so
        // the two sets of strings must stay the same. A lesson already "learning" shows continue;
        // otherwise non-members outside free mode see the trial label and everyone else sees
        // start.
        viewModel.waitPlayLesson.observe(mContext as LifecycleOwner) {
            mBinding.layoutPlayButton.show()
            if (it.lesson.studyStatus == "learning") {
                mBinding.layoutPlayLast.show()
                mBinding.tvLastTitle.text = it.lesson.title
                mBinding.tvPlay.text = "继续学习"
                mBinding.tvPlay2.text = "继续学习"
            } else {
                if (viewModel.canStudy.value != true && !viewModel.isFreeModel) {
                    mBinding.tvPlay.text = "开始试学"
                    mBinding.tvPlay2.text = "开始试学"
                } else {
                    mBinding.tvPlay.text = "开始学习"
                    mBinding.tvPlay2.text = "开始学习"
                }
            }
        }

        // Any value on this event toggles the orientation; the integer itself is not used.
        LiveEventBus.get("LE_SCREEN_ORIENTATION", Int::class.java)
            .observe(mContext as LifecycleOwner, Observer {
                fullScreen()
            })

        // A share type of 0 is passed on as 0, and every other value is passed as 1.
        LiveEventBus.get("LE_SHARE_COURSE", Int::class.java).observe(mContext as LifecycleOwner, Observer { type ->
            courseDetail?.let {
                it.course?.let { course ->
                    ShareDialog.shardToMM(
                        if (type == 0) 0 else 1,
                        false,
                        course.id,
                        course.title,
                        course.largePicture
                    )
                }
            }
        })
    }

    private fun fullScreen() {
        // This only requests an orientation. The flag flips later, when onConfigurationChanged
        // receives the new orientation, so two quick calls can both request the same orientation.
        val screenOrientation = if (mIsFullScreen) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            MobclickAgent.onEvent(this, "videoClassroom_fullScreen")
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        requestedOrientation = screenOrientation
    }

    fun playCourse(lesson: LessonBean) {
        // The analytics event depends on the label currently on the main play button, which the
        // waitPlayLesson observer sets.
        if ("开始试学" == mBinding.tvPlay.text.toString()) {
            MobclickAgent.onEvent(this, "courseDetailsPage_tryItOut")
        } else if ("继续学习" == mBinding.tvPlay.text.toString()) {
            MobclickAgent.onEvent(this, "courseDetailsPage_continueLearning")
        }

        // In portrait, this expands the app bar and clears the scroll flags so the header stays in
        // view while media plays.
        if (!mIsFullScreen) {
            mBinding.appBar.expandToolbar(true)
            (mBinding.toolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        }

        // The play button is hidden even when the source check below starts no player.
        mBinding.layoutPlayButton.visibility = RelativeLayout.GONE
        mIsPlay = true
        LogUtils.i("hththt", "lesson.mediaSource->${lesson.mediaSource}","lesson.storageType->${lesson.storageType}","lesson.type->${lesson.type}")
        // Because && binds tighter than ||, this reads: mediaSource is "self", or storageType is
        // non-empty and equal to "aliyun". Lessons that fail both tests start no player.
        if ("self" == lesson.mediaSource || !TextUtils.isEmpty(lesson.storageType) && "aliyun" == lesson.storageType ) {
            when (lesson.type) {
                "audio" -> {
                    playAudioLesson(lesson)
                }
                "video" -> {
                    playVideoLesson(lesson)
                }
            }
        }
    }

    /**
     * The callback is stored before the request is sent, so the result on mLessonWatch goes to
     * this caller.
     */
    fun changeLearnTime(lessonId: String, watchTime: String, callback: Callback) {
        mCallback = callback
        viewModel.jigouSubmitLessonTime(lessonId, watchTime)
    }

    private fun playVideoLesson(lesson: LessonBean) {
        // Sets the rate and loop buttons for the current orientation before the player appears.
        initHeaderBtnStaus(resources.configuration.orientation);

        val transaction = supportFragmentManager.beginTransaction()
        mVideoPlayerFragment = LessonVideoFragment()
        LogUtils.i("hththt", "mVideoPlayerFragment?.mLesson ->" + mVideoPlayerFragment?.mLesson)
        val bundle = Bundle()
        bundle.putBoolean("isFromClassroom", true)
        bundle.putString("mediaSource", lesson.mediaSource)
        bundle.putString("remain_time", lesson.remainderTime.toString())

        bundle.putSerializable("play_auth", lesson.playAuth as Serializable?)
        var isAliyun = false;
        if (!TextUtils.isEmpty(lesson.storageType) && "aliyun" == lesson.storageType) {
            isAliyun = true;
        }
        bundle.putBoolean("is_aliyun", isAliyun)
        // Player type 3 is used for aliyun storage and 2 for every other source.
        bundle.putInt("player_type", if (isAliyun) 3 else 2) // 普通视频播放
        bundle.putSerializable("lesson", lesson as Serializable)
        mVideoPlayerFragment?.arguments = bundle
        // replace puts the new player in place of any fragment already in the header container.
        transaction.replace(R.id.fl_header_container, mVideoPlayerFragment!!)
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        transaction.commitAllowingStateLoss()
    }
    private fun playAudioLesson(lessonItem: LessonBean){
        // Audio lessons only hide the rate and loop buttons here.
        mBinding.ivRateSetting.visibility = RelativeLayout.GONE
        mBinding.ivLoopSetting.visibility = RelativeLayout.GONE
    }

    /**
     * Hides the loading overlay one second after a refresh finishes.
     */
    override fun finishRefreshAndLoad() {
        AppContext.mainHandler.postDelayed({
            (mBinding.loading.llLoading).hide()
        }, 1000)
    }

    /**
     * 初始化头部按钮样式
     */
    protected fun initHeaderBtnStaus(orientation: Int) {
        // Landscape hides the loop and rate buttons; any other orientation shows them.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.ivLoopSetting.visibility = View.GONE
            mBinding.ivRateSetting.visibility = View.GONE
        } else {
            mBinding.ivRateSetting.visibility = View.VISIBLE
            mBinding.ivLoopSetting.visibility = View.VISIBLE
        }
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses.
     * With, say, dp2px(210) = 630 and an action bar height of 150, the threshold is 300. Offsets
     * above -330 keep the transparent style, and -330 or below switches to the solid toolbar.
     */
    private val appBarScrollListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val actionBarHeight =
                resources.getDimensionPixelOffset(R.dimen.action_bar_all_height)
            if (dp2px(210) + verticalOffset > actionBarHeight * 2) {
                changeToolbarStyle(false)
            } else {
                changeToolbarStyle(true)
            }
        }
    }

    /**
     * The collapsed style uses a white scrim with black back text and shows the second play
     * button; the expanded style uses a transparent scrim and white text and hides that button.
     */
    private fun changeToolbarStyle(isTop: Boolean) {
        if (isTop) {
            setToolbarLayoutBackground(ContextCompat.getColor(mContext, R.color.white))
            mBinding.back.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            mBinding.playLayout2.show()
        } else {
            setToolbarLayoutBackground(
                ContextCompat.getColor(
                    mContext, R.color.transparency
                )
            )
            mBinding.back.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mBinding.playLayout2.hide()
        }
    }

    private fun setToolbarLayoutBackground(color: Int) {
        mBinding.toolbarLayout.setContentScrimColor(color)
    }


    override fun onResume() {
        super.onResume()
        // The offset listener is attached only while the activity is resumed, and onPause removes
        // it.
        mBinding.appBar.addOnOffsetChangedListener(appBarScrollListener)
    }

    override fun onPause() {
        super.onPause()
        mBinding.appBar.removeOnOffsetChangedListener(appBarScrollListener)
    }

    /**
     * Landscape makes the media area as tall as the screen with zero margins and hides the toolbar
     * and bottom bar. Portrait restores a 210 dp height and a 50 bottom margin, and shows the
     * bottom bar again unless the page is in free mode.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val mRLayoutMedia: ViewGroup = mBinding.mediaRlayout
        var lp = mRLayoutMedia.layoutParams
        var playerParams = mBinding.parentRlayout.layoutParams as FrameLayout.LayoutParams
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            ImmersionBar.with(this).fitsSystemWindows(false)
            mBinding.parentRlayout.setMargin(playerParams, 0,0,0,0)

            mIsFullScreen = true
            lp.height = ScreenUtils.getScreenHeight()
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.mediaRlayout.layoutParams = lp
            mBinding.toolbar.visibility = View.GONE
            mBinding.bottomLayout.llBottom.visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //非全屏
            ImmersionBar.with(this).fitsSystemWindows(true).fullScreen(false).init()
            mBinding.parentRlayout.setMargin(playerParams,0,0, 0, 50)
            mIsFullScreen = false
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = SizeUtils.dp2px(210f)
            mBinding.mediaRlayout.layoutParams = lp
            mBinding.toolbar.visibility = View.VISIBLE
            if (!viewModel.isFreeModel) {
                mBinding.bottomLayout.llBottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * System back also leaves landscape first, and a second press closes the page.
     */
    override fun onBackPressed() {
        if (mIsFullScreen) {
            fullScreen()
            return
        }
        super.onBackPressed()
    }

    /**
     * After finishing, any fragment in the header container is removed, which stops the player it
     * holds; when there is none, the method returns early.
     */
    override fun finish() {
        super.finish()
        val activity = this
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        val headerFragment = manager.findFragmentById(R.id.fl_header_container) ?: return
        transaction.remove(headerFragment).commitAllowingStateLoss()
    }

    /**
     * The status bar and navigation bar are black, with light status bar icons.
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
