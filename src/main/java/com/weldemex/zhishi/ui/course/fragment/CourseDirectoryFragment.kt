package com.weldemex.zhishi.ui.course.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.utils.AntiShakeUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.bean.WaitPlayLessonBean
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.view.dialog.GetVipDialog
import com.weldemex.zhishi.databinding.FragmentCourseDirectoryBinding
import com.weldemex.zhishi.helper.MemberCenterHelper
import com.weldemex.zhishi.ui.course.adapter.CourseDirectoryAdapter
import com.weldemex.zhishi.ui.course.viewmodel.CourseDetailsViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.map

/**
 * Lists a course's chapters, units and lessons, and decides which lesson is queued or played,
 * gating paid lessons on login, membership, free flags and a use-count check. It shares its view
 * model with the host activity.
 */
class CourseDirectoryFragment : BaseVMFragment<CourseDetailsViewModel, FragmentCourseDirectoryBinding>() {

    private val listAdapter by lazy {
        CourseDirectoryAdapter()
    }
    /**
     * Only playCourse reads this: when true, a lesson click skips the paid-lesson request and goes
     * straight to playCourseData.
     */
    var mCourseIsFree: Boolean = false
    /**
     * The lesson and position chosen in playCourse are kept here because, on the paid path,
     * playCourseData runs later from the mSaasBaseInfo collector and reads them then.
     */
    private var mCheckLessonBean: LessonBean? = null
    private var mCheckPos = -1
    /**
     * Kept so that showBuyVipDialog can skip a new dialog while one is already showing.
     */
    private var mGetVipDialog: GetVipDialog? = null

    companion object {
        const val TAG = "CourseDirectoryFragment"
    }

    /**
     * Returning the activity's store makes this fragment share the CourseDetailsViewModel instance
     * with the host activity and its sibling fragments; the !! throws if the fragment is not
     * attached.
     */
    override fun getViewModelStore(): ViewModelStore = activity?.viewModelStore!!

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.recyclerView.adapter = listAdapter

    }

    override fun initListener() {

        listAdapter.setOnItemClickListener { adapter, view, position ->

            if (AntiShakeUtils.isInvalidClick(view)) return@setOnItemClickListener
            // The position indexes the adapter's filtered list, the same list that playCourseData
            // and findNestPlayCourse use.
            playCourse(listAdapter.data[position], position)


        }
    }

    /**
     * Acts only on "lesson" rows; "chapter" and "unit" rows do nothing. A logged-out user is sent
     * to login. A lesson is paid when canStudy is not true, its free flag is not 1 and the course
     * is not free; it then waits for the base-info result. Any other lesson plays at once.
     */
    fun playCourse(checkData: LessonBean, pos: Int) {
        LogUtils.i(TAG, "playCourse", "checkData.itemType->" + checkData.itemType)

        if (checkData.itemType == "lesson") {
            if (UserUtils.getInstance().isLogin()) {
                mCheckLessonBean = checkData
                mCheckPos = pos
                if (viewModel.canStudy.value != true && mCheckLessonBean!!.free != 1 && !mCourseIsFree) {
                    //付费课程
                    viewModel.getSaasBaseInfo()


                } else {
                    playCourseData()
                }
            } else {
                PageJumpUtil.goToLogin()
            }
        }
    }

    override fun lazyLoadData() {
        // Starts a chain: the lesson list result triggers the learn-status request in initObserve,
        // which then chooses the queued lesson.
        viewModel.getCourseLessons()
    }


    fun showBuyVipDialog() {
        if (mGetVipDialog != null && mGetVipDialog!!.isShowing) {
            return
        }
        mGetVipDialog = GetVipDialog(mContext) { MemberCenterHelper.open(mContext) }
        mGetVipDialog!!.show()


    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mSaasBaseInfo.collect {
                // setSaasBaseInfo's boolean decides the outcome: true plays the lesson stored by
                // playCourse, false offers membership.
                if (UserCourseUseCountHelper.setSaasBaseInfo(it)) {
                    playCourseData()
                } else {
                    showBuyVipDialog()
                }
            }
        }


        lifecycleScope.launchWhenCreated {
            viewModel.mCourseLessons
                .map {
                    // Only the three row types the adapter shows are kept. Null lessons give a
                    // null list to setList.
                    it.lessons?.filter { item ->
                        (item.itemType == "chapter" || item.itemType == "unit" || item.itemType == "lesson")
                    }
                }
                .collect {
                    listAdapter.setList(it)
                    // The status request is sent only after setList, because the status collector
                    // walks listAdapter.data.
                    viewModel.getCourseLearnStatus()
                }
        }




        lifecycleScope.launchWhenCreated {
            viewModel.mCourseLearnStatus.collect { learnStatus ->
                viewModel.courseLearnStatusLiveData.value = learnStatus


                for (item in listAdapter.data) {
                    // The status map is keyed by the id as a string. A null map, a missing key or
                    // a null value all give "none".
                    if (learnStatus.status == null || learnStatus.status?.containsKey(item.id.toString()) == false) {
                        item.studyStatus = "none"
                    } else {
                        item.studyStatus = learnStatus.status!![item.id.toString()] ?: "none"
                    }
                }
                listAdapter.notifyDataSetChanged()

                //当前学习
                if (StringUtils.isEmpty(learnStatus.learnLessonId).not() && learnStatus.learnLessonId != "0") {
                    for ((index, item) in listAdapter.data.withIndex()) {
                        if (item.id.toString() == learnStatus.learnLessonId) {
                            viewModel.waitPlayLesson.value = WaitPlayLessonBean(item, index)
                            return@collect
                        }
                    }
                } else {
                    for ((index, item) in listAdapter.data.withIndex()) {
                        if (item.studyStatus == "learning" && item.itemType == "lesson") {
                            viewModel.waitPlayLesson.value = WaitPlayLessonBean(item, index)
                            return@collect
                        }
                    }
                }


                // Reached when the earlier branch found no match, including a learnLessonId absent
                // from the list.
                if (viewModel.canStudy.value == true) {
                    for ((index, item) in listAdapter.data.withIndex()) {
                        if (item.itemType == "lesson") {
                            viewModel.waitPlayLesson.value = WaitPlayLessonBean(item, index)
                            return@collect
                        }
                    }
                } else {

                    for ((index, item) in listAdapter.data.withIndex()) {
                        if (item.free == 1 && item.itemType == "lesson") {
                            viewModel.waitPlayLesson.value = WaitPlayLessonBean(item, index)
                            return@collect
                        }
                    }
                }


            }
        }


        viewModel.courseMemberLiveData.observe(this) {

            // Passes the current canStudy flag to the adapter, so each membership change redraws
            // the rows.
            listAdapter.canStudy(viewModel.canStudy.value == true)


        }


        LiveEventBus.get<Any>("LE_COURSE_PLAY_REACH").observe(this) {

            viewModel.currentPlayLesson?.let { lesson ->
                val pos = listAdapter.data.indexOf(lesson)
                lesson.apply {
                    remainderTime = 0.0
                    studyStatus = "finished"
                }
                listAdapter.notifyItemChanged(pos)
            }

        }
        LiveEventBus.get<Any>("LE_COURSE_PLAY_FINISH").observe(this) {
            LogUtils.i(TAG, "播放完毕了", viewModel.playTypePos.value)

            var pos = 0
            // playTypePos selects the follow-up: 0 plays the next lesson, 1 repeats the same
            // position, and 2 plays the next lesson or wraps to the start. Each choice passes
            // through playCourse, so the login and paid checks apply again.
            when (viewModel.playTypePos.value) {

                0 -> {
                    //列表播放
                    pos = findNestPlayCourse(viewModel.nowPlayPos)
                    LogUtils.i(TAG, "自动续播下一个， pos->$pos")
                    // An equal position means nowPlayPos was already the last row, so list play
                    // stops there.
                    if (pos != viewModel.nowPlayPos) {
                        playCourse(listAdapter.data[pos], pos)
                    }
                }
                1 -> {
                    //单曲循环
                    pos = viewModel.nowPlayPos
                    playCourse(listAdapter.data[pos], pos)
                }
                2 -> {

                    //列表循环
                    pos = findNestPlayCourse(viewModel.nowPlayPos)
                    LogUtils.i(TAG, "列表循环，viewModel.nowPlayPos->${viewModel.nowPlayPos}  pos->$pos")
                    if (pos != viewModel.nowPlayPos) {
                        playCourse(listAdapter.data[pos], pos)
                    } else {
                        //从起点开始
                        pos = if (listAdapter.data[0].itemType == "lesson") 0 else findNestPlayCourse(0)
                        LogUtils.i(TAG, "列表循环从头开始，viewModel.nowPlayPos->${viewModel.nowPlayPos}  pos->$pos")
                        // The head row is used when it is a lesson; otherwise the search starts
                        // from the head, and only a lesson row is played.
                        if (listAdapter.data[pos].itemType == "lesson") {
                            playCourse(listAdapter.data[pos], pos)
                        }
                    }
                }
            }


        }

        LiveEventBus.get<Any>("LE_PAY_COURSE_SUCCESS").observe(mContext) {
            try {
                // The posted block runs after 1000 ms. The try covers only the posting, not the
                // block itself.
                AppContext.mainHandler.postDelayed({
                    //第一个课时课程播放
                    var pos = -1
                    // The breaking label lets the return leave forEachIndexed at the first lesson
                    // row instead of only skipping one item.
                    run breaking@{
                        listAdapter.data.forEachIndexed { index, item ->
                            if (item.itemType == "lesson") {
                                pos = index
                                return@breaking
                            }
                        }
                    }

                    if (pos != -1) {
                        playCourse(listAdapter.data[pos], pos)
                    }

                }, 1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }


    /**
     * Publishes the chosen lesson, marks only its row as checked, moves a "none" status to
     * "learning" and redraws the list. The row is marked even when the toast below is shown.
     */
    private fun playCourseData() {
        if (mCheckLessonBean == null) {
            LogUtils.e(TAG, "mCheckLessonBean  数据异常")
            return
        }

        viewModel.playLesson.value = WaitPlayLessonBean(mCheckLessonBean!!, mCheckPos)

        listAdapter.data.forEachIndexed { index, item ->
            item.isCheck = index == mCheckPos


            if (item.isCheck) {
                if (item.studyStatus == "none") {
                    item.studyStatus = "learning"
                }
            }
        }
        listAdapter.notifyDataSetChanged()

        if (viewModel.canStudy.value != true && mCheckLessonBean!!.free != 1) {
            ToastUtils.showShort("加入课程后才能开始学习")
        } else {
            // nowPlayPos changes only when the detail is requested, so the finish handler steps on
            // from the last lesson actually loaded.
            viewModel.nowPlayPos = mCheckPos
            viewModel.getCourseLessonsDetail(mCheckLessonBean!!.id.toString())

        }


    }


    /**
     * Returns the index of the next "lesson" row after nowPlayPos, passing over other rows by
     * recursion. When no lesson follows, it returns the last index, which may be a non-lesson row;
     * at the last index it returns its input. Example: rows [chapter, lesson, unit, lesson] from 1
     * give 3, and from 3 give 3.
     */
    private fun findNestPlayCourse(nowPlayPos: Int): Int {

        var pos = nowPlayPos
        if (pos < listAdapter.data.size - 1) {
            pos++
            if (listAdapter.data[pos].itemType != "lesson") {
                pos = findNestPlayCourse(pos)
            }
        }
        return pos
    }


}
