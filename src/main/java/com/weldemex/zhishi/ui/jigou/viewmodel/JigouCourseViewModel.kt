/*
 * Loads a course's details, lesson catalogue and single-lesson details through the jigou
 * repository, and also sends course enrolment, watch-time and lesson-learn updates. Each public
 * method launches a coroutine and builds its request from courseId plus any arguments. It then
 * collects the repository flow into a private MutableSharedFlow that the UI reads through a
 * read-only SharedFlow. courseId must be set before calling any method that sends it.
 */
package com.weldemex.zhishi.ui.jigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.CourseCatalogue
import com.weldemex.module_core.bean.CourseDetailsBean
import com.weldemex.module_core.bean.CourseLearnStatusBean
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.bean.WaitPlayLessonBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.JigouRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect

class JigouCourseViewModel : BaseViewModel() {

    private val jigouRepository: JigouRepository by lazy {
        InjectorUtil.jigouRepository
    }

    //课程id
    var courseId = ""

    //课程类型
    val playTypePos = MutableLiveData(0)

    //待播放的课时
    val waitPlayLesson = MutableLiveData<WaitPlayLessonBean>()


    //是否可播放，成为学员
    var canStudy = MutableLiveData<Boolean>()

    // 课程
    private val _courseDetails = MutableSharedFlow<CourseDetailsBean>()
    /**
     * With the default MutableSharedFlow settings there is no replay, so a value emitted while
     * nothing is collecting is lost. The UI must subscribe before getCourseDetails runs.
     */
    val mCourseDetails: SharedFlow<CourseDetailsBean> = _courseDetails

    /**
     * Nothing in this class writes this LiveData, so it is filled from outside.
     */
    val courseDetailsLiveData = MutableLiveData<CourseDetailsBean>()

    // 课时列表
    private val _courseLessons = MutableSharedFlow<CourseCatalogue>()
    val mCourseLessons: SharedFlow<CourseCatalogue> = _courseLessons

    // 课时详情
    private val _courseLessonDetail = MutableSharedFlow<LessonBean>()
    val mCourseLessonDetail: SharedFlow<LessonBean> = _courseLessonDetail

    // 课时学习状态
    var courseLearnStatusLiveData = MutableLiveData<Map<String, String>>()

    // 加入课程
    private val _joinCourse = MutableSharedFlow<Any>()
    val mJoinCourse: SharedFlow<Any> = _joinCourse

    // 心跳检测
    private val _lessonWatch = MutableSharedFlow<LessonBean>()
    val mLessonWatch: SharedFlow<LessonBean> = _lessonWatch

    /**
     * 当前播放课时信息
     */
    var currentPlayLesson: LessonBean? = null

    // 课时学习状态
    var lessonStatus: CourseLearnStatusBean? = null


    //是否试学模式
    var isFreeModel = false

    //目前正在播放第几集
    var nowPlayPos = -1


    //获取课程详情
    fun getCourseDetails() {
        // Results are forwarded straight into _courseDetails by collecting the repository flow
        // into it.
        launch {
            val paramsMap = hashMapOf<String, String>().apply {
                put("courseId", courseId)
            }
            jigouRepository.getCourseDetails(paramsMap)
                .bindLoading(this@JigouCourseViewModel, false)
                .collect(_courseDetails)
        }
    }

    //获取课程包含课时
    fun getCourseLessons() {
        launch {
            val paramsMap = hashMapOf<String, String>().apply {
                put("courseId", courseId)
            }
            jigouRepository.getCourseLessons(paramsMap)
                .bindLoading(this@JigouCourseViewModel, false)
                .collect(_courseLessons)
        }
    }

    //获取课程包含课时阿里
    fun jigouCourseLessonsDetailAli(lessonId: String) {
        // Unlike jigouCourseLessonsDetail, this variant sends courseId as well as lessonId in a
        // params map. It also skips bindLoading.
        launch {
            val paramsMap = hashMapOf<String, String>().apply {
                put("courseId", courseId)
                put("lessonId", lessonId)
            }
            jigouRepository.jigouCourseLessonsDetailAli(paramsMap).collect {
                // currentPlayLesson is assigned before emit, so collectors of mCourseLessonDetail
                // already see it updated when they receive the lesson.
                currentPlayLesson = it
                this@JigouCourseViewModel._courseLessonDetail.emit(it)
            }
        }
    }

    fun jigouCourseLessonsDetail(lessonId: String) {
        launch {
            // This call passes only lessonId, with no params map and no courseId. It shares
            // _courseLessonDetail with the Ali variant, so the UI cannot tell which call produced
            // a value.
            jigouRepository.jigouCourseLessonsDetail(lessonId).collect {
                currentPlayLesson = it
                this@JigouCourseViewModel._courseLessonDetail.emit(it)
            }
        }
    }

    //开通课程
    fun jigouChoiceCourse() {
        // This is the only call here that passes true to bindLoading. It also runs the flow
        // through asSuccess before forwarding it to _joinCourse.
        launch {
            jigouRepository.jigouChoiceCourse(courseId)
                .asSuccess()
                .bindLoading(this@JigouCourseViewModel, true)
                .collect(_joinCourse)
        }
    }

    //提交播放时间
    fun jigouSubmitLessonTime(lessonId: String, watchTime: String) {
        launch {
            jigouRepository.jigouSubmitLessonTime(lessonId, watchTime)
                .bindLoading(this@JigouCourseViewModel, false)
                .collect(_lessonWatch)
        }
    }

    //更新课时学习
    fun jigouLessonLearnLesson(lessonId: String) {
        // The call sends lessonId with the current courseId. Its results are collected and
        // discarded, so only the request's side effect matters.
        launch {
            jigouRepository.jigouLessonLearnLesson(lessonId, courseId)
                .bindLoading(this@JigouCourseViewModel, false)
                .collect()
        }
    }
}
