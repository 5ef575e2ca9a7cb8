/*
 * Declares Retrofit endpoints that return Kotlin Flow. Each endpoint carries the header
 * baseUrl:jigou, which MoreBaseUrlInterceptor uses to swap scheme, host and port, and which
 * HeaderInterceptor uses to pick token headers. Response shapes differ: some come wrapped in
 * JigouResult, whose success test is state == "success", and others arrive as bare beans or Any,
 * so callers unwrap them per endpoint. JvmSuppressWildcards keeps Map<String, Any> parameters from
 * being emitted with a wildcard value type, which Retrofit rejects for QueryMap and FieldMap. A
 * Flow return type needs a matching call adapter on the Retrofit instance.
 */
package com.weldemex.module_core.http

import com.weldemex.module_core.bean.CertificateDetailsBean
import com.weldemex.module_core.bean.CourseCatalogue
import com.weldemex.module_core.bean.CourseDetailsBean
import com.weldemex.module_core.bean.JigouCourseBean
import com.weldemex.module_core.bean.JigouInfoBean
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.bean.SearchJigouCourseBean
import kotlinx.coroutines.flow.Flow
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 机构相关的服务
 */
@JvmSuppressWildcards
interface JigouApiService {
    @GET("jigou/api/jigouinfo/{code}")
    @Headers("baseUrl:jigou")
    fun getJigouInfo(@Path("code") code: String): Flow<JigouResult<JigouInfoBean>>

    @GET("jigou/api/{code}/course/free/list")
    @Headers("baseUrl:jigou")
    fun getJigouCourseForFreeList(@Path("code") code: String, @QueryMap map: Map<String,Any>): Flow<JigouResult<JigouCourseBean>>

    /**
     * The payload is a plain string-to-string map inside JigouResult.
     */
    @GET("jigou/api/jigou/{code}/user/course/learnstates")
    @Headers("baseUrl:jigou")
    fun getJigouLearnstates(@Path("code") code: String, @QueryMap map: Map<String,Any>): Flow<JigouResult<HashMap<String,String>>>

    /**
     * Returns SearchJigouCourseBean directly, with no JigouResult wrapper and no state check.
     */
    @GET("jigou/api/jigou/{code}/search")
    @Headers("baseUrl:jigou")
    fun searchJigouCourses(@Path("code") code: String, @QueryMap map: Map<String, Any>): Flow<SearchJigouCourseBean>

    @GET("jigou/api/jigou/{code}/courses")
    @Headers("baseUrl:jigou")
    fun getJigouCourseList(@Path("code") code: String, @QueryMap map: Map<String, Any>): Flow<JigouResult<JigouCourseBean>>

    @GET("diploma/organ/{code}/api/create")
    @Headers("baseUrl:jigou")
    fun getCertificateDetails(@Path("code") code: String, @QueryMap map: Map<String, Any>): Flow<JigouResult<CertificateDetailsBean>>

    //课程明细
    @GET("mapi_v2/Course/getCourse")
    @Headers("baseUrl:jigou")
    fun jigouCourseDetails(@QueryMap map: Map<String,Any>): Flow<CourseDetailsBean>

    /**
     * Same query-map style as the course details call, with a bare CourseCatalogue result.
     */
    @GET("mapi_v2/Lesson/getCourseLessons")
    @Headers("baseUrl:jigou")
    fun jigouCourseLessons(@QueryMap map: Map<String,Any>): Flow<CourseCatalogue>

    @GET("mapi_v2/Lesson/getLesson")
    @Headers("baseUrl:jigou")
    fun jigouCourseLessonsDetailAli(@QueryMap map: Map<String,Any>): Flow<LessonBean>

    /**
     * The query string is fixed in the template, so hls_encryption=1 is sent on every call. The
     * path value comes from movieId.
     */
    @GET("api/lessons/{courseId}?hls_encryption=1")
    @Headers("baseUrl:jigou")
    fun jigouCourseLessonsDetail(@Path("courseId") movieId: String): Flow<LessonBean>

    /**
     * The payload is typed Any, so only state and message carry typed meaning for callers.
     */
    @GET("jigou/api/jigou/course/{courseId}/select")
    @Headers("baseUrl:jigou")
    fun jigouChoiceCourse(@Path("courseId") movieId: String): Flow<JigouResult<Any>>

    /**
     * Each map entry becomes a form field, and FieldMap requires the FormUrlEncoded annotation.
     */
    @POST("api/lesson/watch_time")
    @FormUrlEncoded
    @Headers("baseUrl:jigou")
    fun jigouSubmitLessonTime(@FieldMap params: Map<String,Any>): Flow<LessonBean>

    @POST("mapi_v2/Lesson/learnLesson")
    @FormUrlEncoded
    @Headers("baseUrl:jigou")
    fun jigouLessonLearnLesson(@FieldMap params: Map<String,Any>): Flow<Any>
}
