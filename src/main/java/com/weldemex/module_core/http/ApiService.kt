/*
 * Declares, as Retrofit annotations, every HTTP call in this module; BaseRepository turns it into
 * a working client through RetrofitUtils.getInstance().create. Most methods answer
 * Flow<BaseResult<…>>. The AI-platform block answers Flow<AiResult<…>>, whose isSuccess is code ==
 * 200, and tags each request with the header baseUrl:ai. uploadFiles sends baseUrl:gpt instead,
 * and bindPhone, wxPay and aliPay send payHead:pay. A few methods return a bare body, such as
 * String, Any, WxPayBean or ArticleDataBean, that is not wrapped in BaseResult or AiResult. The
 * interface keeps no state, so every call is independent of the others.
 */
package com.weldemex.module_core.http

import com.weldemex.module_core.bean.AiSaasBaseInfoBean
import com.weldemex.module_core.bean.AliPayBean
import com.weldemex.module_core.bean.ArticleDataBean
import com.weldemex.module_core.bean.BindCodeBean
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
import com.weldemex.module_core.bean.JigouListBean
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
import com.weldemex.module_core.bean.SmsCodeBean
import com.weldemex.module_core.bean.StatusBean
import com.weldemex.module_core.bean.UpLoadBean
import com.weldemex.module_core.bean.VersionBean
import com.weldemex.module_core.bean.VipData
import com.weldemex.module_core.bean.WxPayBean

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

@JvmSuppressWildcards
interface ApiService {

    /**
     * GPT 文件上传
     */
    @POST("zhi10gpt/api/gpt/upload/list")
    @JvmSuppressWildcards
    @Multipart
    @Headers("baseUrl:gpt")
    fun uploadFiles(@Part("sessionId") sessionId: RequestBody, @Part("userId") userId: RequestBody, @Part bodyList: List<MultipartBody.Part>): Flow<String>

    /**
     * 获取微信用户信息
     */
    @GET
    fun getWechatInfo(
        @Url url: String
    ): Flow<HashMap<String, Any>>

    @GET("zapi/v1/home/activity")
    fun getHomeActivity(): Flow<BaseResult<HomeActivityBean>>

    //归属机构获取列表
    @GET("zapi/v1/user/jigous")
    fun getJigouList(
        @QueryMap sendCodeMap: MutableMap<String, Any>
    ): Flow<BaseResult<JigouListBean>>


    //绑定手机号验证码
    @FormUrlEncoded
    @POST("zapi/v1/sms/bindphone")
    @Headers(value = ["payHead:pay"])
    fun bindPhone(
        @Field("mobile") mobile: String
    ): Flow<BaseResult<BindCodeBean>>

    //应用市场 --获取应用版本号
    @GET("zapi/v1/app/version/check")
    fun versionCheck(): Flow<BaseResult<UpLoadBean>>

    /**
     * 微视频历史直播列表
     */
    @GET("zapi/v1/zlive/backlist")
    fun getHistoryLiveList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<BaseResult<LiveHistoryBean>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("zapi/v1/register")
    fun register(
        @FieldMap map: MutableMap<String, Any>,
    ): Flow<BaseResult<LoginBean>>

    //获取验证码
    @GET("zapi/v1/sms/register")
    fun getSmsCode(
        @Query("mobile") mobile: String
    ): Flow<BaseResult<SmsCodeBean>>

    //发送短信验证码
    @GET("zapi/v1/sms/forgetpass")
    fun forgetPwSmsCode(
        @Query("mobile") mobile: String
    ): Flow<BaseResult<SmsCodeBean>>

    //短信验证码登录
    @FormUrlEncoded
    @POST("zapi/v1/sms/login")
    fun loginBySmsCode(
        @FieldMap map: MutableMap<String, Any>,
    ): Flow<BaseResult<LoginBean>>

    /**热门标签**/
    @GET("zapi/v1/hottags")
    fun getHotTags(): Flow<BaseResult<HotTagsBean>>

    /**专题**/
    @GET("mapi/articles/list")
    fun getArticleList(
        @QueryMap sendCodeMap: MutableMap<String, Any>
    ): Flow<ArticleDataBean>

    /**分类列表**/
    @GET("zapi/v1/categorys")
    fun getCategoryData(): Flow<BaseResult<CategoryBean>>

    /**专题**/
    @POST("mapi/article/{articleId}/update")
    fun setArticle(@Path("articleId") articleId: String): Flow<Any>

    /**更改手机号**/
    @POST("zapi/v1/user/bindphone")
    @FormUrlEncoded
    fun bindPhoneWechat(
        @Field("mobile") mobile: String,
        @Field("sms_code") sms_code: String,
    ): Flow<BaseResult<LoginBean>>

    //修改密码
    @POST("zapi/v1/sms/changepass")
    @FormUrlEncoded
    fun changePw(@FieldMap map: MutableMap<String, Any>): Flow<BaseResult<Any>>

    /**直播列表**/
    @GET("zapi/v1/zlive/list")
    fun getLiveList(): Flow<BaseResult<LiveHistoryBean>>

    /**课程会员信息**/
    @GET("zapi/v1/courses/{courseId}/member")
    fun getCourseMember(@Path("courseId") movieId: String): Flow<BaseResult<CourseMemberBean>>

    /**课程下载MP4观看**/
    @GET("zapi/v1/lesson/{lessonId}/mp4/download")
    fun getCourseMp4DownloadData(@Path("lessonId") movieId: String): Flow<BaseResult<CourseMp4DownloadBean>>

    /**当前学习**/
    @GET("/zapi/v1/user/course/learns")
    fun getStudyCourse(
        @QueryMap map: MutableMap<String, Any>
    ): Flow<BaseResult<SearchCourseBean>>

    /**课程详情**/
    @GET("zapi/v1/courses/{courseId}")
    fun getCourseDetails(@Path("courseId") movieId: String
    ): Flow<BaseResult<CourseDetailsBean>>

    /**课程目录**/
    @GET("zapi/v1/course/{courseId}/lessons")
    fun getCourseLessons(@Path("courseId") movieId: String
    ): Flow<BaseResult<CourseLessonDetailBean>>

    /**加入课程**/
    @POST("zapi/v1/course/{courseId}/join")
    fun joinCourse(@Path("courseId") movieId: String): Flow<BaseResult<StatusBean>>

    /**课时详情**/
    @GET("zapi/v1/lessons/{lessonId}")
    fun getCourseLessonsDetail(@Path("lessonId") movieId: String
    ): Flow<BaseResult<CourseLessonData>>

    /**课程缓存**/
    @GET("zapi/v1/course/{courseId}/lesson/download")
    fun getLessonDownLoad(@Path("courseId") courseId: String): Flow<BaseResult<CourseCacheBean>>

    /**课程资料**/
    @GET("zapi/v1/course/{courseId}/materials")
    fun getCourseMaterials(
        @Path("courseId") movieId: String
    ): Flow<BaseResult<MaterialsBean>>

    /**课程资料下载**/
    @POST("zapi/v1/course/{courseId}/materials/download")
    @FormUrlEncoded
    fun materialsDownLoad(
        @Path("courseId") courseId: String,
        @FieldMap sendCodeMap: Map<String, Any>,
    ): Flow<BaseResult<StatusBean>>

    @GET("zapi/v1/vip")
    fun getHomeVip(): Flow<BaseResult<HomeVipBean>>

    /**我的VIP等级**/
    @GET("zapi/v1/user/vip")
    fun getUserVip(): Flow<BaseResult<HomeVipBean>>

    /**我的订单--生成订单**/
    @POST("zapi/v1/order")
    @FormUrlEncoded
    fun createOrder(
        @FieldMap sendCodeMap: MutableMap<String, Any>
    ): Flow<BaseResult<CreateOrderBean>>

    /**会员信息**/
    @GET("zapi/v1/user/vip")
    fun getVipInfo(): Flow<BaseResult<VipData>>

    /**课程时长**/
    @POST("mapi_v2/Lesson/learnLesson")
    @FormUrlEncoded
    fun lessonLearnLesson(
        @FieldMap map: MutableMap<String, Any>
    ): Flow<String>

    /*****AI平台相关接口******/

    /** 获取平台信息 **/
    @GET("zhiexa/saas/api/v1/base/info")
    @Headers("baseUrl:ai")
    fun getSaasBaseInfo(): Flow<AiResult<AiSaasBaseInfoBean>>

    /** 录课任务详情 **/
    @GET("zhiexa/translation/api/v1/recording/task/detail")
    @Headers("baseUrl:ai")
    fun getRecordTaskDetail(
        @Query("task_id") taskId: String
    ): Flow<AiResult<RecordTaskDetailData>>

    /** 启动实时听悟任务 **/
    @POST("zhiexa/translation/api/v1/recording/tingwu/realtime/start")
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun startRealtimeTask(
        @Body request: RealtimeTaskStartRequest
    ): Flow<AiResult<RealtimeTaskStartData>>

    /** 停止实时听悟任务 **/
    @POST("zhiexa/translation/api/v1/recording/tingwu/realtime/stop")
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun stopRealtimeTask(
        @Body request: RealtimeTaskStopRequest
    ): Flow<AiResult<RealtimeTaskStopData>>

    /** 启动离线听悟任务 **/
    @POST("zhiexa/translation/api/v1/recording/tingwu/offline/start")
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun startOfflineTask(@Body request: OfflineTaskStartRequest)
    : Flow<AiResult<OfflineTaskStartData>>

    /** 获取录课任务列表 **/
    @GET("zhiexa/translation/api/v1/recording/task")
    @Headers("baseUrl:ai")
    fun getRecordTaskList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Flow<AiResult<RecordTaskListData>>

    /** 更新录课任务标题 **/
    @PUT("zhiexa/translation/api/v1/recording/task")
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun updateRecordTaskTitle(
        @Body body: RecordTaskUpdateTitleRequest
    ): Flow<AiResult<RecordTaskIdData>>

    /** 删除录课任务列表数据 **/
    @HTTP(method = "DELETE", path = "zhiexa/translation/api/v1/recording/task", hasBody = true)
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun deleteRecordTask(
        @Body body: RecordTaskDeleteRequest
    ): Flow<AiResult<Any>>

    /** 重试总结 **/
    @POST("zhiexa/translation/api/v1/recording/task/summary/retry")
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun retryRecordTaskSummary(
        @Body body: RecordTaskRetrySummaryRequest
    ): Flow<AiResult<RecordTaskRetrySummaryData>>

    /** 交易扣费校验 **/
    @POST("zhiexa/payment/api/v1/transaction/deduction")
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun checkTransactionDeduction(
        @Body body: RequestBody
    ): Flow<AiResult<Any>>

    /** 提交录课任务 **/
    @POST("zhiexa/recording/api/v1/task")
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun submitRecordTask(
        @Body body: RecordTaskSubmitRequest
    ): Flow<AiResult<RecordTaskSubmitData>>

    /** 导出任务内容 **/
    @POST("zhiexa/translation/api/v1/recording/task/export")
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun exportRecordTask(
        @Body body: RecordTaskExportRequest
    ): Flow<AiResult<RecordTaskExportData>>

    /** 录音上传签名 **/
    @POST("zhiexa/translation/api/v1/recording/upload/sign")
    @Headers("baseUrl:ai", "Content-type:application/json;charset=UTF-8")
    fun signRecordingUpload(
        @Body body: RecordingUploadSignRequest
    ): Flow<AiResult<RecordingUploadSignData>>

    /*****AI平台相关接口******/

    /**
     * 直播数据
     */
    @GET("/zlive/{courseId}/livedata")
    fun lookRecordTime(@Path("courseId") courseId: String, @QueryMap sendCodeMap: Map<String, Any>): Flow<String>

    /**
     * 用户直播学习数据
     */
    @GET("/zlive/{courseId}/learn/{userId}/data")
    fun lookRecord(
        @Path("courseId") courseId: String,
        @Path("userId") userId: String,
        @QueryMap sendCodeMap: Map<String, Any>
    ): Flow<String>

    /**微信登录**/
    @GET("zapi/v1/login/wechat")
    fun loginByWechat(
        @QueryMap map: MutableMap<String, Any>
    ): Flow<BaseResult<LoginBean>>

    /**学校隐私设置**/
    @GET("mapi_v2/School/privateSetting")
    fun getSchoolPrivateSetting(
        @QueryMap sendCodeMap: MutableMap<String, Any>
    ): Flow<PrivateSettingBean>


    /**微信登录获取unionid**/
    @GET
    fun getWechatUnionId(
        @Url url: String
    ): Flow<HashMap<String, String>>

    /**微信注册登录**/
    @FormUrlEncoded
    @POST("zapi/v1/login/wechat")
    fun registerByWechat(
        @FieldMap map: MutableMap<String, Any>
    ): Flow<BaseResult<LoginBean>>

    /**登录**/
    @FormUrlEncoded
    @POST("zapi/v1/login/normal")
    fun login(
        @FieldMap sendCodeMap: MutableMap<String, Any>
    ): Flow<BaseResult<LoginBean>>

    //搜索云直播
    @GET("zapi/v1/zlives/search")
    fun searchLive(
        @QueryMap sendCodeMap: MutableMap<String, Any>
    ): Flow<BaseResult<SearchLiveBean>>

    /**
     * Each map entry becomes one query parameter in the map's iteration order, so entries keyword
     * to "java" and offset to 0 yield ?keyword=java&offset=0; the accepted keys are not fixed
     * here. getStudyCourse and getCollectCourse return the same SearchCourseBean shape.
     * loginByWechat and registerByWechat share zapi/v1/login/wechat, differing only as a GET with
     * a query map versus a POST with form fields. getJigouList and getOrganizations likewise share
     * zapi/v1/user/jigous.
     */
    @GET("zapi/v1/courses")
    fun searchCourses(
        @QueryMap sendCodeMap: MutableMap<String, Any>
    ): Flow<BaseResult<SearchCourseBean>>

    /**获取活动弹窗**/
    @POST("zapi/v1/home/popup")
    fun getHomePopup(): Flow<BaseResult<HomePopupBean>>

    /**课时阶段观看**/
    @FormUrlEncoded
    @POST("zapi/v1/lesson/watch")
    fun submitLessonTime(
        @Field("lessonId") lessonId: String,
        @Field("watchTime") watchTime: String,
    ): Flow<BaseResult<LessonBean>>

    /**获取首页数据**/
    @POST("zapi/v1/home")
    fun getHomeData(): Flow<BaseResult<MainHomeBean>>

    /**获取直播详情**/
    @GET("/zapi/v1/zlive/{courseId}/info")
    fun getLiveDetail(@Path("courseId") courseId: String): Flow<BaseResult<LiveBean>>

    /**获取我的优惠券**/
    @GET("zapi/v1/user/coupons")
    fun getCoupons(): Flow<BaseResult<CouponBean>>

    /**获取优惠券详情**/
    @JvmSuppressWildcards
    @GET("zapi/v1/coupon")
    fun getCouponDetails(@QueryMap sendCodeMap: Map<String, Any>): Flow<BaseResult<PushCouponDetailBean>>

    /**领券中心**/
    @FormUrlEncoded
    @POST("/zapi/v1/coupon/receive")
    fun getCoupon(
        @Field("token") token: String
    ): Flow<BaseResult<Any>>

    /**微信支付**/
    @FormUrlEncoded
    @Headers(value = ["payHead:pay"])
    @POST("payapi/wxpay")
    fun wxPay(
        @FieldMap sendCodeMap: MutableMap<String, Any>
    ): Flow<WxPayBean>

    /**支付宝支付**/
    @FormUrlEncoded
    @Headers(value = ["payHead:pay"])
    @POST("payapi/pay")
    fun aliPay(
        @FieldMap sendCodeMap: MutableMap<String, Any>
    ): Flow<AliPayBean>

    /**订单选择可用优惠券**/
    @GET("zapi/v1/order/coupons")
    fun getCouponForOrder(
        @QueryMap sendCodeMap: Map<String, Any>
    ): Flow<BaseResult<ChoiceCouponBean>>

    /**
     * checkVersion reads zapi/v1/version into VersionBean, apart from versionCheck, which reads
     * zapi/v1/app/version/check into UpLoadBean. quickLogin, login, loginBySmsCode, register and
     * the WeChat login calls all decode LoginBean, so their results can be handled alike.
     */
    @GET("zapi/v1/version")
    fun checkVersion(): Flow<BaseResult<VersionBean>>

    /**登录**/
    @FormUrlEncoded
    @POST("zapi/v1/login/phone/auth")
    fun quickLogin(
        @Field("token") token: String,
    ): Flow<BaseResult<LoginBean>>

    /**收藏课程**/
    @GET("zapi/v1/user/course/favorite")
    fun getCollectCourse(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<BaseResult<SearchCourseBean>>

    /**收藏课程/取消收藏**/
    @POST("zapi/v1/course/{courseId}/favorite")
    @FormUrlEncoded
    fun collectCourse(
        @Path("courseId") movieId: String,
        @Field("action") action: String
    ): Flow<BaseResult<BoolStatusBean>>

    /**课程加入状态**/
    @GET("zapi/v1/course/joinstatus")
    fun courseJoinStatus(
        @Query("ids") ids: String
    ): Flow<BaseResult<CourseJoinStatusBean>>

    /**获取消息**/
    @GET("zapi/v1/user/notifications")
    fun getMessageData(): Flow<BaseResult<MessageBean>>

    /**获取机构列表**/
    @GET("zapi/v1/user/jigous")
    fun getOrganizations(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Flow<BaseResult<OrganizationBean>>

    /**获取直播间详情**/
    @GET("/zapi/v1/liveroom/{courseId}/info")
    fun getLiveRoomDetail(
        @Path("courseId") movieId: String
    ): Flow<BaseResult<LiveRoomBean>>

    /**获取直播间配置**/
    @GET("/zapi/v1/liveroom/{courseId}/config")
    fun getLiveRoomConfig(
        @Path("courseId") movieId: String
    ): Flow<BaseResult<LiveConfigBean>>

    /**获取直播间商品列表**/
    @GET("/zapi/v1/liveroom/{courseId}/products")
    fun getLiveProducts(
        @Path("courseId") movieId: String
    ): Flow<BaseResult<LiveProductsBean>>

    /**直播间领优惠券**/
    @FormUrlEncoded
    @POST("/zapi/v1/live/coupon/receive")
    fun getLiveCoupon(
        @Field("templateid") coupon: String
    ): Flow<BaseResult<LiveRoomBean>>

    /**加入直播**/
    @GET("/zapi/v1/zlive/{courseId}/member")
    fun joinLiveStatus(
        @Path("courseId") movieId: String
    ): Flow<BaseResult<LiveBean>>

    /**课程学习完成状态**/
    @GET("zapi/v1/course/{courseId}/learnstauts")
    fun getCourseLearnStatus(
        @Path("courseId") movieId: String
    ): Flow<BaseResult<CourseLearnStatusBean>>

    /**TOKEN校验**/
    @GET("zapi/v1/token/verify")
    fun tokenVerify(
        @QueryMap sendCodeMap: MutableMap<String, Any>,
    ): Flow<BaseResult<LoginBean>>
}
