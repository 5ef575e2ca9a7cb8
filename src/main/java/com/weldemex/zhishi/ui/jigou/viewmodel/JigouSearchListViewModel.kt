/*
 * Runs a course search and a batch learn-state lookup, each scoped by the jigouCode of
 * mJigouSearchJumpBean. Results are published through two shared flows. If the bean or its code is
 * null, an empty string is passed instead, so the bean is set before either call.
 */
package com.weldemex.zhishi.ui.jigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.SearchJigouCourseBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.zhishi.ui.jigou.bean.JigouSearchJumpBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class JigouSearchListViewModel : BaseViewModel() {
    var mJigouSearchJumpBean:JigouSearchJumpBean? =null
    private val jigouRepository by lazy { InjectorUtil.getJigouRepository() }
    val searchText = MutableLiveData("")

    /**
     * There is no replay, so results emitted before the UI subscribes to mSearchCourse are lost.
     */
    private val _searchCourse = MutableSharedFlow<SearchJigouCourseBean>()
    val mSearchCourse: SharedFlow<SearchJigouCourseBean> = _searchCourse

    private val _jigouLearnstates = MutableSharedFlow<HashMap<String, String>>()
    val mJigouLearnstates: SharedFlow<HashMap<String, String>> = _jigouLearnstates

    /**
     * 根据课程名称搜索：课程列表
     */
    fun searchJigouCourses(page:Int) {
        val params = HashMap<String, Any>()

        // A null searchText value becomes an empty keyword. The type is always "normal", and the
        // page is forwarded unchanged.
        params["keyword"] = searchText.value?:""
        params["type"] = "normal"
        params["page"] = page

        launch {
            // Unlike the learn-state chain, this one skips asSuccess, so every emission from the
            // repository flow reaches _searchCourse. The loading flag is always false.
            jigouRepository.searchJigouCourses(mJigouSearchJumpBean?.jigouCode?:"", params)
                .bindLoading(this@JigouSearchListViewModel, false)
                .collect(_searchCourse)
        }
    }

    /**
     * 批量查询课程学习状态
     */
    fun getJigouLearnstates(
        ids: String
    ) {

        launch {
            // The ids string is forwarded as given, and each resulting String-to-String map is
            // emitted into _jigouLearnstates.
            jigouRepository.getJigouLearnstates(mJigouSearchJumpBean?.jigouCode?:"",ids)
                .asSuccess()
                .bindLoading(this@JigouSearchListViewModel, false)
                .collect(_jigouLearnstates)
        }
    }
}
