/*
 * Backs a course details screen by turning repository requests into streams that the UI collects.
 * Each request method launches a coroutine and runs one repository flow for the current `courseId`
 * or a given lesson id. Most requests keep only successful results and tie the shared loading
 * state to the request. Each result is pushed into a private `MutableSharedFlow`, which is exposed
 * as a read-only `SharedFlow`. These flows have no replay, so a screen must be collecting before
 * it calls a method, or the result is dropped; `courseId` must also be set first, since every
 * course-level request reads it when it runs.
 */
package com.weldemex.zhishi.ui.course.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.base.IBaseResponse
import com.weldemex.module_common.event.Message
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.asSuccessForResult
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.AiSaasBaseInfoBean
import com.weldemex.module_core.bean.BoolStatusBean
import com.weldemex.module_core.bean.CourseDetailsBean
import com.weldemex.module_core.bean.CourseLearnStatusBean
import com.weldemex.module_core.bean.CourseLessonData
import com.weldemex.module_core.bean.CourseLessonDetailBean
import com.weldemex.module_core.bean.CourseMemberBean
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.bean.MaterialsBean
import com.weldemex.module_core.bean.StatusBean
import com.weldemex.module_core.bean.WaitPlayLessonBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class CourseDetailsViewModel : BaseViewModel() {
    /**
     * Created on first use, so the injector is not touched until a request is made.
     */
    internal val homeRepository: HomeRepository by lazy { InjectorUtil.homeRepository }
    /**
     * Read when each coroutine runs, not when the method is called, so changing it right after a
     * call can still affect that request.
     */
    var courseId = ""
    // 观看方式
    // 当前是视频还是教材
    val playTypePos: MutableLiveData<Int> = MutableLiveData(0)
    // 当前播放的视频
    var nowPlayPos = -1
    // 正在播放的课程
    val waitPlayLesson = MutableLiveData<WaitPlayLessonBean>()
    // 点击播放的课程
    val playLesson = MutableLiveData<WaitPlayLessonBean>()
    var canStudy = MutableLiveData<Boolean>()
    //课程详情
    private val _courseDetails = MutableSharedFlow<CourseDetailsBean>()
    /**
     * Set by `getCourseLessonsDetail` from the loaded detail and kept until the next detail load
     * replaces it.
     */
    var currentPlayLesson: LessonBean? = null
    val mCourseDetails: SharedFlow<CourseDetailsBean> = _courseDetails
    val courseDetailsLiveData = MutableLiveData<CourseDetailsBean>()
    //课程成员信息
    private val _courseMember = MutableSharedFlow<CourseMemberBean>()
    val mCourseMember: SharedFlow<CourseMemberBean> = _courseMember
    val courseMemberLiveData = MutableLiveData<CourseMemberBean>()
    //取消收藏，收藏
    private val _collectData = MutableSharedFlow<BoolStatusBean>()
    val mCollectData: SharedFlow<BoolStatusBean> = _collectData
    private val _courseLessons = MutableSharedFlow<CourseLessonDetailBean>()
    val mCourseLessons: SharedFlow<CourseLessonDetailBean> = _courseLessons
    //课程学习状态
    private val _courseLearnStatus = MutableSharedFlow<CourseLearnStatusBean>()
    val mCourseLearnStatus: SharedFlow<CourseLearnStatusBean> = _courseLearnStatus
    val courseLearnStatusLiveData = MutableLiveData<CourseLearnStatusBean>()
    var lessonStatus: CourseLearnStatusBean? = null
    //提交观看时长
    private val _lessonWatch = MutableSharedFlow<LessonBean>()
    val mLessonWatch: SharedFlow<LessonBean> = _lessonWatch
    internal val _courseLessonDetail = MutableSharedFlow<CourseLessonData>()
    val mCourseLessonDetail: SharedFlow<CourseLessonData> = _courseLessonDetail
    //基础信息刷新vip
    internal val _saasBaseInfoRefreshVip = MutableSharedFlow<AiSaasBaseInfoBean>()
    val mSaasBaseInfoRefreshVip: SharedFlow<AiSaasBaseInfoBean> = _saasBaseInfoRefreshVip
    //基础信息
    internal val _saasBaseInfo = MutableSharedFlow<AiSaasBaseInfoBean>()
    val mSaasBaseInfo: SharedFlow<AiSaasBaseInfoBean> = _saasBaseInfo
    private val _joinCourse = MutableSharedFlow<IBaseResponse<StatusBean>>()
    val mJoinCourse: SharedFlow<IBaseResponse<StatusBean>> = _joinCourse
    private val _courseMaterials = MutableSharedFlow<MaterialsBean>()
    val mCourseMaterials: SharedFlow<MaterialsBean> = _courseMaterials
    internal val _materialsDownLoad = MutableSharedFlow<IBaseResponse<StatusBean>>()
    val mMaterialsDownLoad: SharedFlow<IBaseResponse<StatusBean>> = _materialsDownLoad

    /**
     * Built by `lookRecord("start")` and reused by every later record call, so the start, progress
     * and end reports of one viewing share a single id.
     */
    private var clientId = ""

    /**
     * Passing the shared flow to `collect` forwards each successful value into `_courseDetails`,
     * suspending while subscribers receive it.
     */
    fun getCourseDetails() {
        launch {
            homeRepository.getCourseDetails(courseId)
                .asSuccess()
                .bindLoading(this@CourseDetailsViewModel, false)
                .collect(_courseDetails)
        }
    }

    fun getCourseMember() {
        launch {
            homeRepository.getCourseMember(courseId)
                .asSuccess()
                .bindLoading(this@CourseDetailsViewModel, false)
                .collect(_courseMember)
        }
    }

    /**
     * Sends "favorite" when `isCollect` is true and "unfavorite" otherwise; unlike the loaders, it
     * has no loading binding.
     */
    fun collectCourse(isCollect: Boolean) {
        launch {
            homeRepository.collectCourse(
                courseId,
                if (isCollect) "favorite" else "unfavorite"
            )
                .asSuccess()
                .collect(_collectData)
        }
    }

    fun getCourseLessons() {
        launch {
            homeRepository.getCourseLessons(courseId)
                .asSuccess()
                .bindLoading(this@CourseDetailsViewModel, false)
                .collect(_courseLessons)
        }
    }

    fun getCourseLearnStatus() {
        launch {
            homeRepository.getCourseLearnStatus(courseId)
                .asSuccess()
                .bindLoading(this@CourseDetailsViewModel, false)
                .collect(_courseLearnStatus)
        }
    }

    //提交观看时长
    fun submitLessonTime(lessonId: String, watchTime: String) {
        launch {
            homeRepository.submitLessonTime(lessonId, watchTime)
                .asSuccess()
                .bindLoading(this@CourseDetailsViewModel, false)
                .collect(_lessonWatch)
        }
    }

    //查询具体课程
    fun getCourseLessonsDetail(lessonId: String) {
        // Unlike the other loaders, this has no success filter or loading binding; any error in
        // the flow is caught and turned into a `Message(100)` posted on the shared UI message
        // event.
        launch {
            homeRepository.getCourseLessonsDetail(lessonId)
                .catch { defUI.msgEvent.postValue(Message(100)) }
                .collect {
                    // Stored before emitting, so a collector reacting to the emission already sees
                    // the new current lesson.
                    currentPlayLesson = it.detail.lesson
                    _courseLessonDetail.emit(it.detail)
                }
        }
    }

    /**
     * Makes the same request as `getSaasBaseInfo` but emits into a separate flow, so the screen
     * can handle a VIP refresh apart from the first load; a response with null `data` emits
     * nothing.
     */
    fun getSaasBaseInfoRefreshVip() {
        launch {
            homeRepository.getSaasBaseInfo().collect {
                it.data?.let { d -> _saasBaseInfoRefreshVip.emit(d) }
            }
        }
    }

    fun getSaasBaseInfo() {
        launch {
            homeRepository.getSaasBaseInfo().collect {
                it.data?.let { d -> _saasBaseInfo.emit(d) }
            }
        }
    }

    /**
     * True only when `storageType` equals "aliyun" exactly; null, empty or any other value gives
     * false.
     */
    fun isAliyun(lesson: LessonBean): Boolean {
        return !TextUtils.isEmpty(lesson.storageType)
                && "aliyun" == lesson.storageType
    }

    //加入课程
    fun joinCourse() {
        // Uses `asSuccessForResult`, and the flow type keeps the whole `IBaseResponse` wrapper
        // rather than only its data, so collectors can inspect the response itself.
        launch {
            homeRepository.joinCourse(courseId)
                .asSuccessForResult()
                .bindLoading(this@CourseDetailsViewModel, false)
                .collect(_joinCourse)
        }
    }

    //课程资料
    fun getCourseMaterials() {
        launch {
            homeRepository.getCourseMaterials(courseId)
                .asSuccess()
                .bindLoading(this@CourseDetailsViewModel, false)
                .collect(_courseMaterials)
        }

    }

    //资料下载
    fun materialsDownLoad(email: String) {
        launch {
            // The request body carries only the email, while the course is identified by
            // `courseId`.
            val hashMap = hashMapOf<String, String>()
            hashMap["email"] = email
            homeRepository.materialsDownLoad(courseId, hashMap)
                .asSuccessForResult()
                .bindLoading(this@CourseDetailsViewModel, false)
                .collect(_materialsDownLoad)
        }

    }

    // 学习记录
    fun lookRecord(status: String) {
        // Only a "start" report makes a new client id, joining the current time, device model,
        // device serial and user id with spaces; any other status reuses the last one built.
        if (status == "start") {
            clientId = (TimeUtils.getNowString()
                    + " " + DeviceUtils.getModel()
                    + " " + MyAppUtils.getDeviceSerial()
                    + " " + UserUtils.instance.userId)
        }
        // The time is read again inside the coroutine, so it marks when this report is sent, not
        // when the id was built.
        launch {
            val hashMap = hashMapOf<String, String>()
            hashMap["courseId"] = courseId
            hashMap["userId"] = UserUtils.instance.userId
            hashMap["time"] = TimeUtils.getNowString()
            hashMap["status"] = status
            hashMap["client"] = "app_android"
            hashMap["clientType"] = "android"
            hashMap["courseType"] = "course"
            hashMap["clientId"] = clientId
            // The collect body is empty, so the flow runs only to send the record and its response
            // is ignored.
            homeRepository.lookRecord(courseId, UserUtils.instance.userId, hashMap).collect {
            }
        }
    }
}
