/*
 * Forwards course, lesson, certificate and listing requests to a Retrofit service and returns what
 * it gives back, mostly unchanged. One instance is shared through getInstance, and the service
 * proxy is built on the first call. Some methods build their own parameter map from plain
 * arguments before forwarding. getJigouList alone uses the base class's mService.
 */
package com.weldemex.module_core.http.repository

import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.http.BaseRepository
import com.weldemex.module_core.http.JigouApiService
import com.weldemex.module_core.http.JigouResult
import com.weldemex.module_core.http.RetrofitUtils

import kotlinx.coroutines.flow.Flow

class JigouRepository : BaseRepository() {

    companion object {
        @Volatile
        private var instance: JigouRepository? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: JigouRepository().also { instance = it }
            }
    }

    /**
     * The proxy is made on the first request, not in the constructor. Kotlin's lazy is
     * synchronized by default, so only one proxy is created.
     */
    private val mJigouService by lazy {
        RetrofitUtils.getInstance().create(JigouApiService::class.java)
    }

    fun getCourseDetails(map: Map<String, Any>) = mJigouService.jigouCourseDetails(map)

    fun getCourseLessons(map: Map<String, Any>) = mJigouService.jigouCourseLessons(map)

    fun jigouCourseLessonsDetailAli(map: Map<String, Any>) =
        mJigouService.jigouCourseLessonsDetailAli(map)

    fun jigouCourseLessonsDetail(courseId: String) = mJigouService.jigouCourseLessonsDetail(courseId)

    fun jigouChoiceCourse(courseId: String) = mJigouService.jigouChoiceCourse(courseId)

    /**
     * lessonId and watchTime are the key names the service receives. watchTime is forwarded as a
     * string, exactly as given.
     */
    fun jigouSubmitLessonTime(lessonId: String, watchTime: String): Flow<LessonBean> {
        val map = HashMap<String, Any>()
        map["lessonId"] = lessonId
        map["watchTime"] = watchTime
        return mJigouService.jigouSubmitLessonTime(map)
    }


    /**
     * The result is typed Any, so callers get no structured value from this call.
     */
    fun jigouLessonLearnLesson(lessonId: String, courseId: String): Flow<Any> {
        val map = HashMap<String, Any>()
        map["lessonId"] = lessonId
        map["courseId"] = courseId
        return mJigouService.jigouLessonLearnLesson(map)
    }

    fun getJigouList(map: HashMap<String, Any>) = mService.getJigouList(map)

    fun getJigouInfo(code: String) = mJigouService.getJigouInfo(code)

    fun getJigouCourseList(code: String, map: HashMap<String, String>) =
        mJigouService.getJigouCourseList(code, map)

    fun getJigouCourseForFreeList(code: String, map: HashMap<String, String>) =
        mJigouService.getJigouCourseForFreeList(code, map)

    /**
     * ids goes into a single courseIds entry as given, so the caller must combine several ids into
     * one string. The result maps strings to strings.
     */
    fun getJigouLearnstates(code: String, ids: String): Flow<JigouResult<HashMap<String, String>>> {
        val map = HashMap<String, Any>()
        map["courseIds"] = ids
        return mJigouService.getJigouLearnstates(code, map)
    }

    fun searchJigouCourses(code: String, map: HashMap<String, Any>) =
        mJigouService.searchJigouCourses(code, map)

    fun getCertificateDetails(code: String, map: Map<String, Any>) =
        mJigouService.getCertificateDetails(code, map)

}
