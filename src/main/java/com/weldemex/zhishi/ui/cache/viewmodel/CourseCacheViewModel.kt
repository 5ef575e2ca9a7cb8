/*
 * Loads lesson download data for the course id set on it and republishes each result through a
 * read-only shared flow for observers to collect.
 */
package com.weldemex.zhishi.ui.cache.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.CourseCacheBean
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.http.InjectorUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CourseCacheViewModel: BaseViewModel() {
    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }
    var courseId = ""
    /**
     * This has no replay, so a result emitted while nobody collects is dropped, and collectors
     * should subscribe before calling getLessonDownLoad.
     */
    private val _lessonDownLoad = MutableSharedFlow<CourseCacheBean>()
    val mLessonDownLoad: SharedFlow<CourseCacheBean> = _lessonDownLoad
    var courseData = MutableLiveData<CourseData>()
    fun getLessonDownLoad(){
        launch {
            // courseId is read here, when the request is built, so set it first.
            homeRepository.getLessonDownLoad(courseId).asSuccess()
                .bindLoading(this@CourseCacheViewModel, false).collect(_lessonDownLoad)
        }
    }
}
