/*
 * Gives screens one place to request home, live, course, coupon, payment, article, upload and AI
 * recording-task data. Each method hands its arguments to the inherited mService and returns the
 * Flow it produces. Only two members do anything more: lessonLearnLesson first packs its two ids
 * into a map, and the userVip property reads through getUserVip. The class keeps no request state
 * of its own; the companion's getInstance holds one shared instance. Results come in three shapes:
 * wrapped in BaseResult, wrapped in AiResult for the SaaS and recording-task calls, or as bare
 * beans and strings for a few endpoints.
 */
package com.weldemex.module_core.http.repository

import com.weldemex.module_core.bean.AiSaasBaseInfoBean
import com.weldemex.module_core.bean.AliPayBean
import com.weldemex.module_core.bean.ArticleDataBean
import com.weldemex.module_core.bean.BoolStatusBean
import com.weldemex.module_core.bean.CategoryBean
import com.weldemex.module_core.bean.ChoiceCouponBean
import com.weldemex.module_core.bean.CouponBean
import com.weldemex.module_core.bean.CourseCacheBean
import com.weldemex.module_core.bean.CourseDetailsBean
import com.weldemex.module_core.bean.CourseJoinStatusBean
import com.weldemex.module_core.bean.CourseLearnStatusBean
import com.weldemex.module_core.bean.CourseLessonData
import com.weldemex.module_core.bean.CourseLessonDetailBean
import com.weldemex.module_core.bean.CourseMemberBean
import com.weldemex.module_core.bean.CourseMp4DownloadBean
import com.weldemex.module_core.bean.CreateOrderBean
import com.weldemex.module_core.bean.HomeActivityBean
import com.weldemex.module_core.bean.HomePopupBean
import com.weldemex.module_core.bean.HomeVipBean
import com.weldemex.module_core.bean.HotTagsBean
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.bean.LiveBean
import com.weldemex.module_core.bean.LiveConfigBean
import com.weldemex.module_core.bean.LiveHistoryBean
import com.weldemex.module_core.bean.LiveProductsBean
import com.weldemex.module_core.bean.LiveRoomBean
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.bean.MainHomeBean
import com.weldemex.module_core.bean.MaterialsBean
import com.weldemex.module_core.bean.MessageBean
import com.weldemex.module_core.bean.OfflineTaskStartData
import com.weldemex.module_core.bean.OfflineTaskStartRequest
import com.weldemex.module_core.bean.OrganizationBean
import com.weldemex.module_core.bean.PrivateSettingBean
import com.weldemex.module_core.bean.PushCouponDetailBean
import com.weldemex.module_core.bean.RealtimeTaskStartData
import com.weldemex.module_core.bean.RealtimeTaskStartRequest
import com.weldemex.module_core.bean.RealtimeTaskStopData
import com.weldemex.module_core.bean.RealtimeTaskStopRequest
import com.weldemex.module_core.bean.RecordTaskDeleteRequest
import com.weldemex.module_core.bean.RecordTaskDetailData
import com.weldemex.module_core.bean.RecordTaskExportData
import com.weldemex.module_core.bean.RecordTaskExportRequest
import com.weldemex.module_core.bean.RecordTaskIdData
import com.weldemex.module_core.bean.RecordTaskListData
import com.weldemex.module_core.bean.RecordTaskRetrySummaryData
import com.weldemex.module_core.bean.RecordTaskRetrySummaryRequest
import com.weldemex.module_core.bean.RecordTaskSubmitData
import com.weldemex.module_core.bean.RecordTaskSubmitRequest
import com.weldemex.module_core.bean.RecordTaskUpdateTitleRequest
import com.weldemex.module_core.bean.RecordingUploadSignData
import com.weldemex.module_core.bean.RecordingUploadSignRequest
import com.weldemex.module_core.bean.SearchCourseBean
import com.weldemex.module_core.bean.SearchLiveBean
import com.weldemex.module_core.bean.StatusBean
import com.weldemex.module_core.bean.UpLoadBean
import com.weldemex.module_core.bean.VersionBean
import com.weldemex.module_core.bean.VipData
import com.weldemex.module_core.bean.WxPayBean
import com.weldemex.module_core.http.AiResult
import com.weldemex.module_core.http.BaseRepository
import com.weldemex.module_core.http.BaseResult

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Open, so it can be subclassed. mService comes from BaseRepository, so every call here depends on
 * how that base class sets it up. The constructor stays public, so code that calls
 * HomeRepository() directly gets an instance separate from the one getInstance shares.
 */
open class HomeRepository : BaseRepository() {

    /**
     * Returns mService's Flow untouched; nothing here catches, retries or maps errors, so failures
     * reach the collector as that Flow emits them.
     */
    fun checkVersion():Flow<BaseResult<VersionBean>> {
        return mService.checkVersion()
    }

    fun getVipInfo():Flow<BaseResult<VipData>> {
        return mService.getVipInfo()
    }

    fun getHomeData():Flow<BaseResult<MainHomeBean>> {
        return mService.getHomeData()
    }

    fun getCategoryData():Flow<BaseResult<CategoryBean>> {
        return mService.getCategoryData()
    }

    fun getLiveList():Flow<BaseResult<LiveHistoryBean>> {
        return mService.getLiveList()
    }

    /**
     * Pages by offset rather than page number. For example, getHistoryLiveList(40) asks for items
     * starting at offset 40 with the default limit of 20, so the following page would pass 60.
     */
    fun getHistoryLiveList(offset:Int, limit:Int = 20):Flow<BaseResult<LiveHistoryBean>> {
        return mService.getHistoryLiveList(offset, limit)
    }

    fun getLiveDetail(id:String):Flow<BaseResult<LiveBean>> {
        return mService.getLiveDetail(id)
    }

    fun joinLiveStatus(id:String):Flow<BaseResult<LiveBean>> {
        return mService.joinLiveStatus(id)
    }

    fun getLiveRoomDetail(id:String):Flow<BaseResult<LiveRoomBean>> {
        return mService.getLiveRoomDetail(id)
    }

    /**
     * The token is forwarded as given, and the payload type is Any, so callers can rely only on
     * the BaseResult wrapper and not on a typed body.
     */
    fun getCoupon(token:String):Flow<BaseResult<Any>> {
        return mService.getCoupon(token)
    }

    fun getLiveCoupon(id:String):Flow<BaseResult<LiveRoomBean>> {
        return mService.getLiveCoupon(id)
    }

    fun getLiveProducts(id:String):Flow<BaseResult<LiveProductsBean>> {
        return mService.getLiveProducts(id)
    }

    fun getLiveRoomConfig(id:String):Flow<BaseResult<LiveConfigBean>> {
        return mService.getLiveRoomConfig(id)
    }

    /**
     * Unlike most calls here, this returns a raw String Flow with no BaseResult wrapper, so any
     * parsing or success check falls to the caller. The map carries whatever extra fields the
     * caller adds, unchecked here.
     */
    fun lookRecord(id:String, userId:String, map:Map<String, Any>):Flow<String> {
        return mService.lookRecord(id, userId, map)
    }

    /**
     * Returns the same unwrapped String result as lookRecord, but takes no user id.
     */
    fun lookRecordTime(id:String, map:Map<String, Any>):Flow<String> {
        return mService.lookRecordTime(id, map)
    }

    fun getMessageData():Flow<BaseResult<MessageBean>> {
        return mService.getMessageData()
    }

    fun getHomePopup():Flow<BaseResult<HomePopupBean>> {
        return mService.getHomePopup()
    }

    /**
     * ids is a single String, so a caller asking about several courses must join them into that
     * one string itself.
     */
    fun courseJoinStatus(ids:String):Flow<BaseResult<CourseJoinStatusBean>> {
        return mService.courseJoinStatus(ids)
    }

    /**
     * Search filters and paging values travel only as map entries; no key or value is validated
     * here.
     */
    fun searchCourses(map:HashMap<String, Any>):Flow<BaseResult<SearchCourseBean>> {
        return mService.searchCourses(map)
    }

    fun searchLive(map:HashMap<String, Any>):Flow<BaseResult<SearchLiveBean>> {
        return mService.searchLive(map)
    }

    fun getStudyCourse(map:HashMap<String, Any>):Flow<BaseResult<SearchCourseBean>> {
        return mService.getStudyCourse(map)
    }

    fun getHomeActivity():Flow<BaseResult<HomeActivityBean>> {
        return mService.getHomeActivity()
    }

    fun getCourseDetails(courseId:String):Flow<BaseResult<CourseDetailsBean>> {
        return mService.getCourseDetails(courseId)
    }

    fun getCourseLessons(courseId:String):Flow<BaseResult<CourseLessonDetailBean>> {
        return mService.getCourseLessons(courseId)
    }

    fun getCourseLessonsDetail(lessonId:String):Flow<BaseResult<CourseLessonData>> {
        return mService.getCourseLessonsDetail(lessonId)
    }

    fun getCourseMp4DownloadData(lessonId:String):Flow<BaseResult<CourseMp4DownloadBean>> {
        return mService.getCourseMp4DownloadData(lessonId)
    }

    /**
     * The one method that builds its own request. lessonLearnLesson("L1", "C1") sends a map
     * holding lessonId=L1 and courseId=C1, so renaming either key changes what is sent. The result
     * is an untyped Flow<Any>.
     */
    fun lessonLearnLesson(lessonId:String, courseId:String):Flow<Any> {
        val map = HashMap<String, Any>()
        map["lessonId"] = lessonId
        map["courseId"] = courseId
        return mService.lessonLearnLesson(map)
    }

    fun getCourseMember(courseId:String):Flow<BaseResult<CourseMemberBean>> {
        return mService.getCourseMember(courseId)
    }

    fun joinCourse(courseId:String):Flow<BaseResult<StatusBean>> {
        return mService.joinCourse(courseId)
    }

    fun getCourseMaterials(courseId:String):Flow<BaseResult<MaterialsBean>> {
        return mService.getCourseMaterials(courseId)
    }

    /**
     * Uses offset/limit paging like getHistoryLiveList, but the caller must always pass a limit
     * because no default is given.
     */
    fun getOrganizations(offset:Int, limit:Int):Flow<BaseResult<OrganizationBean>> {
        return mService.getOrganizations(offset, limit)
    }

    fun getCoupons():Flow<BaseResult<CouponBean>> {
        return mService.getCoupons()
    }

    /**
     * action is passed through as a free string; nothing here limits it to particular values.
     */
    fun collectCourse(courseId:String, action:String):Flow<BaseResult<BoolStatusBean>> {
        return mService.collectCourse(courseId, action)
    }

    fun getCollectCourse(offset:Int, limit:Int):Flow<BaseResult<SearchCourseBean>> {
        return mService.getCollectCourse(offset, limit)
    }

    /**
     * The course id is passed separately from the map, and the map's contents are forwarded as the
     * caller built them.
     */
    fun materialsDownLoad(courseId:String, map:Map<String, Any>):Flow<BaseResult<StatusBean>> {
        return mService.materialsDownLoad(courseId, map)
    }

    fun createOrder(map:HashMap<String, Any>):Flow<BaseResult<CreateOrderBean>> {
        return mService.createOrder(map)
    }

    /**
     * aliPay and wxPay return their beans directly rather than inside BaseResult, so callers have
     * no BaseResult status to check.
     */
    fun aliPay(map:HashMap<String, Any>):Flow<AliPayBean> {
        return mService.aliPay(map)
    }

    fun wxPay(map:HashMap<String, Any>):Flow<WxPayBean> {
        return mService.wxPay(map)
    }

    fun getCourseLearnStatus(courseId:String):Flow<BaseResult<CourseLearnStatusBean>> {
        return mService.getCourseLearnStatus(courseId)
    }

    /**
     * watchTime is a String, so the caller must format any numeric duration before it reaches this
     * method.
     */
    fun submitLessonTime(lessonId:String, watchTime:String):Flow<BaseResult<LessonBean>> {
        return mService.submitLessonTime(lessonId, watchTime)
    }

    fun getLessonDownLoad(courseId:String):Flow<BaseResult<CourseCacheBean>> {
        return mService.getLessonDownLoad(courseId)
    }

    fun getHotTags():Flow<BaseResult<HotTagsBean>> {
        return mService.getHotTags()
    }

    fun getHomeVip():Flow<BaseResult<HomeVipBean>> {
        return mService.getHomeVip()
    }

    // Property form, as a caller reads it.
    val userVip: Flow<BaseResult<HomeVipBean>> @JvmName("userVip") get() = getUserVip()

    fun getUserVip():Flow<BaseResult<HomeVipBean>> {
        return mService.getUserVip()
    }

    fun getCouponForOrder(map:Map<String, Any>):Flow<BaseResult<ChoiceCouponBean>> {
        return mService.getCouponForOrder(map)
    }

    fun getCouponDetails(map:Map<String, Any>):Flow<BaseResult<PushCouponDetailBean>> {
        return mService.getCouponDetails(map)
    }

    /**
     * Like the payment calls, this returns an unwrapped bean, with no BaseResult around it.
     */
    fun getSchoolPrivateSetting(map:HashMap<String, Any>):Flow<PrivateSettingBean> {
        return mService.getSchoolPrivateSetting(map)
    }

    fun getArticleList(map:HashMap<String, Any>):Flow<ArticleDataBean> {
        return mService.getArticleList(map)
    }

    fun setArticle(id:String):Flow<Any> {
        return mService.setArticle(id)
    }

    /**
     * body1 and body2 are sent as separate request bodies beside the file parts. The parts list
     * may hold several files, and an empty list is passed through without a check. The result is a
     * raw String.
     */
    fun uploadFiles(body1:RequestBody, body2:RequestBody, bodyList:List<MultipartBody.Part>):Flow<String> {
        return mService.uploadFiles(body1, body2, bodyList)
    }

    fun tokenVerify(map:HashMap<String, Any>):Flow<BaseResult<LoginBean>> {
        return mService.tokenVerify(map)
    }

    /**
     * Separate from checkVersion: it yields UpLoadBean instead of VersionBean, so the two cannot
     * be swapped at a call site.
     */
    fun versionCheck():Flow<BaseResult<UpLoadBean>> {
        return mService.versionCheck()
    }

    /**
     * The first of the calls wrapped in AiResult instead of BaseResult, so callers need that
     * wrapper's own success handling.
     */
    fun getSaasBaseInfo(): Flow<AiResult<AiSaasBaseInfoBean>> {
        return mService.getSaasBaseInfo()
    }

    /**
     * Takes a request object the caller builds; this method adds no fields and reads none.
     */
    fun startRealtimeTask(request: RealtimeTaskStartRequest): Flow<AiResult<RealtimeTaskStartData>> {
        return mService.startRealtimeTask(request)
    }

    fun stopRealtimeTask(request: RealtimeTaskStopRequest): Flow<AiResult<RealtimeTaskStopData>> {
        return mService.stopRealtimeTask(request)
    }

    fun startOfflineTask(request: OfflineTaskStartRequest): Flow<AiResult<OfflineTaskStartData>> {
        return mService.startOfflineTask(request)
    }

    /**
     * Like the other AiResult calls, it forwards the caller's typed request unchanged.
     */
    fun signRecordingUpload(request: RecordingUploadSignRequest): Flow<AiResult<RecordingUploadSignData>> {
        return mService.signRecordingUpload(request)
    }

    fun submitRecordTask(request: RecordTaskSubmitRequest): Flow<AiResult<RecordTaskSubmitData>> {
        return mService.submitRecordTask(request)
    }

    /**
     * Pages by page and pageSize rather than offset and limit, and neither has a default.
     */
    fun getRecordTaskList(page: Int, pageSize: Int): Flow<AiResult<RecordTaskListData>> {
        return mService.getRecordTaskList(page, pageSize)
    }

    fun updateRecordTaskTitle(request: RecordTaskUpdateTitleRequest): Flow<AiResult<RecordTaskIdData>> {
        return mService.updateRecordTaskTitle(request)
    }

    /**
     * The payload type is Any, so only the AiResult wrapper is typed.
     */
    fun deleteRecordTask(request: RecordTaskDeleteRequest): Flow<AiResult<Any>> {
        return mService.deleteRecordTask(request)
    }

    /**
     * taskId is forwarded as given; an empty or unknown id is not rejected here.
     */
    fun getRecordTaskDetail(taskId: String): Flow<AiResult<RecordTaskDetailData>> {
        return mService.getRecordTaskDetail(taskId)
    }

    fun retryRecordTaskSummary(request: RecordTaskRetrySummaryRequest): Flow<AiResult<RecordTaskRetrySummaryData>> {
        return mService.retryRecordTaskSummary(request)
    }

    fun exportRecordTask(request: RecordTaskExportRequest): Flow<AiResult<RecordTaskExportData>> {
        return mService.exportRecordTask(request)
    }

    companion object {
        @Volatile
        private var INSTANCE: HomeRepository? = null

        /**
         * Uses double-checked locking. Once INSTANCE is set, the first read returns it without
         * taking the lock. The second read inside synchronized stops two threads that both saw
         * null from each building an instance, so only the first thread to enter assigns it.
         */
        fun getInstance(): HomeRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: HomeRepository().also {
                    INSTANCE = it
                }
            }
        }

    }

}
