/*
 * Lists a course's chapters, units and lessons, and starts playback of a tapped lesson through a
 * view model it shares with the host activity. Lesson rows arrive on the view model's
 * mCourseLessons flow, where each row takes its study status from learnStatuses, and one lesson is
 * then posted to waitPlayLesson as the next to watch. playCourse marks the chosen row, may report
 * it as learned, and requests its playback details. Two event bus channels finish the loop: a
 * reach event marks the current lesson finished and reports it, and a finish event picks the next
 * lesson by playTypePos.
 */
package com.weldemex.zhishi.ui.jigou.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.utils.AntiShakeUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.bean.WaitPlayLessonBean
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.databinding.FragmentJigouCourseCatalogBinding
import com.weldemex.zhishi.ui.jigou.adapter.JigouCourseDirectoryAdapter
import com.weldemex.zhishi.ui.jigou.viewmodel.JigouCourseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.map

class JigouCourseCatalogFragment : BaseVMFragment<JigouCourseViewModel, FragmentJigouCourseCatalogBinding>() {

    private val listAdapter by lazy { JigouCourseDirectoryAdapter() }
    /**
     * Last bean passed to playCourse; the reach event finds its row again through indexOf, so it
     * must be the same instance the adapter holds.
     */
    private var currentData: LessonBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.recyclerView.adapter = listAdapter
    }

    override fun initListener() {
        listAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnItemClickListener
            val checkData = listAdapter.data[position]
            playCourse(checkData, position)
        }
    }

    /**
     * Only rows of type "lesson" do anything, and a logged-out user goes to login instead. Every
     * row's isCheck is rewritten so that only the row at position is checked, and a checked row
     * still at "none" moves to "learning".
     */
    fun playCourse(checkData:LessonBean,position: Int) {
        currentData = checkData
        LogUtils.i(TAG,"playCourse","checkData.itemType->${checkData.itemType}")
        if (checkData.itemType == "lesson") {
            if (UserUtils.getInstance().isLogin) {
                listAdapter.data.forEachIndexed { index, it ->
                    it.isCheck = index == position
                    if(it.isCheck && it.studyStatus == "none"){
                        it.studyStatus = "learning"
                    }
                }
                LogUtils.i(TAG, "checkData.remainderTime->${checkData.remainderTime}","checkData.studyStatus->${checkData.studyStatus}")
                // A lesson with no time left that is not yet finished is reported once and marked
                // finished here, before playback is requested, so a later tap does not report it
                // again.
                if(checkData.remainderTime == 0.0 && checkData.studyStatus != "finished") {
                    viewModel.jigouLessonLearnLesson(checkData.id.toString())
                    checkData.studyStatus ="finished"
                }
                listAdapter.notifyDataSetChanged()
                // Playback needs either a joined course or free mode; otherwise a toast tells the
                // user to join the course first, while the row marking above still stays.
                if (viewModel.canStudy.value == true || viewModel.isFreeModel) {
                    viewModel.nowPlayPos = position
                    // "aliyun" lessons use a separate detail request; all other storage types use
                    // the default one.
                    if(checkData.storageType == "aliyun"){
                        viewModel.jigouCourseLessonsDetailAli(checkData.id.toString())
                    }else{
                        viewModel.jigouCourseLessonsDetail(checkData.id.toString())
                    }
                } else {
                    ToastUtils.showShort("加入课程后才能开始学习")
                }
            } else {
                PageJumpUtil.goToLogin()
            }
        }
    }

    override fun lazyLoadData() {
        viewModel.getCourseLessons()
    }

    /**
     * Taking the host activity's store is what lets nowPlayPos, canStudy and playTypePos be shared
     * between this fragment and its activity.
     */
    override fun getViewModelStore(): ViewModelStore = activity?.viewModelStore!!

    override fun initObserve() {
        viewModel.canStudy.observe(this) {
            // Reads the current value rather than the emitted one, and free mode counts as
            // playable even when canStudy is false.
            listAdapter.canStudy(viewModel.canStudy.value == true || viewModel.isFreeModel)
        }

        //课时信息
        lifecycleScope.launchWhenCreated {
            viewModel.mCourseLessons.map { list ->
                val courseCatalogBeanList =
                    list.lessons?.filter {
                        // Row types other than these three are dropped, and a null lessons field
                        // leaves the whole list null.
                        it.itemType == "chapter" || it.itemType == "unit"
                                || it.itemType == "lesson"
                    }
                //当前课程的课时学习状态
                viewModel.courseLearnStatusLiveData.value = list.learnStatuses
                courseCatalogBeanList?.forEach {
                    // A missing map, a missing key or a null value all give "none".
                    if (list.learnStatuses == null || !list.learnStatuses!!.containsKey(it.id.toString())) {
                        it.studyStatus = "none"
                    } else {
                        it.studyStatus =  list.learnStatuses!!.get(it.id.toString())?: "none"
                    }
                }
                courseCatalogBeanList
            }.collect { beanList ->
                //课时信息
                listAdapter.setList(beanList)

                // The first "learning" lesson wins. Failing that, a course that cannot be studied
                // picks its first free lesson, and any other course picks its first lesson.
                // return@collect ends this emission after the first hit; with no match, nothing is
                // posted. Example: rows [chapter, lesson(none), lesson(learning)] post index 2.
                listAdapter.data.forEachIndexed { index, it ->
                    if (it.studyStatus == "learning" && it.itemType == "lesson") {
                       viewModel.waitPlayLesson.value = WaitPlayLessonBean(it, index)
                        //找到待观看的
                        return@collect
                    }
                }
                //当前课程未开始，新加入课程，优先播放试看课
                if(viewModel.canStudy.value != true && !viewModel.isFreeModel) {
                    listAdapter.data.forEachIndexed { index, it ->
                        if (it.free == 1 && it.itemType == "lesson") {
                            //找到待观看的
                            viewModel.waitPlayLesson.value = WaitPlayLessonBean(it, index)
                            return@collect
                        }
                    }
                }else {
                    //找到第一节待学习
                    listAdapter.data.forEachIndexed { index, it ->
                        if (it.itemType == "lesson" ) {
                            //找到待观看的
                            viewModel.waitPlayLesson.value = WaitPlayLessonBean(it, index)
                            return@collect
                        }
                    }
                }
            }

        }//课程结束上报学习
        // Refreshes course details and reports the lesson after marking it finished. Nothing
        // happens until playCourse has set currentData.
        LiveEventBus.get<Any>("LE_COURSE_PLAY_REACH").observe(this) { reach ->
            currentData?.let {
                val position = listAdapter.data.indexOf(it)
                it.remainderTime = 0.0
                it.studyStatus ="finished"
                listAdapter.notifyItemChanged(position)
                //上报学习记录
                viewModel.getCourseDetails()
               currentData?.id?.let { it1 -> viewModel.jigouLessonLearnLesson(it1.toString()) }

            }
        }
        //课程播放完毕，自动播放下一个
        LiveEventBus.get<Any>("LE_COURSE_PLAY_FINISH").observe(this) {
            LogUtils.i(TAG,"播放完毕了",viewModel.playTypePos.value)
            // 0 moves to the next lesson and stops at the end, 1 replays the current lesson, 2
            // wraps around to the top, and any other value does nothing.
            when(viewModel.playTypePos.value){
                0 -> {  //自动续播下一个
                    val pos = findNestPlayCourse(viewModel.nowPlayPos)
                    LogUtils.i(TAG,"自动续播下一个， "+"pos->$pos")
                    // The search returns the same index only when the current row is already the
                    // last one.
                    if(pos != viewModel.nowPlayPos){
                        playCourse(listAdapter.data[pos],pos )
                    }
                }
                1 -> {
                    playCourse(listAdapter.data[viewModel.nowPlayPos],viewModel.nowPlayPos )
                }
                2 -> {
                    //列表循环播放
                    val pos = findNestPlayCourse(viewModel.nowPlayPos)
                    LogUtils.i(TAG,"列表循环，viewModel.nowPlayPos->${viewModel.nowPlayPos}"+"  pos->$pos")
                    if(pos != viewModel.nowPlayPos){
                        playCourse(listAdapter.data[pos],pos )
                    }else{
                        //如果到列表的末尾，则返回到列表的开头
                        val pos1 = if (listAdapter.data[0].itemType == "lesson") 0 else findNestPlayCourse(0)
                        LogUtils.i(TAG,"列表循环从头开始，viewModel.nowPlayPos->${viewModel.nowPlayPos}"+"  pos->$pos1")
                        // The head row is used when it is a lesson; otherwise the search starts
                        // from the head, and only a lesson row is played.
                        if(listAdapter.data[pos1].itemType == "lesson"){
                            playCourse(listAdapter.data[pos1],pos1)
                        }
                    }
                }

                else -> {}
            }
        }

    }

    /*
    * 获取下一个可播放课时的位置
    * */
    private fun findNestPlayCourse(nowPlayPos : Int):Int{
        // Walks forward one row per recursive call until the next row is a lesson. If no later
        // lesson exists, it returns the last index, which may be a non-lesson row that playCourse
        // then ignores. Example: [lesson, lesson, chapter] from 1 returns 2.
        var pos = nowPlayPos
        if(pos < listAdapter.data.size -1 &&   listAdapter.data[pos+1].itemType == "lesson"){
            pos ++
        }else if(pos < listAdapter.data.size-1){
            pos = findNestPlayCourse(pos + 1)
        }
        return pos
    }

    companion object{
        /**
         * Log tag for every LogUtils call in this fragment.
         */
        const val TAG = "JigouCourseCatalogFragment"
    }

}
