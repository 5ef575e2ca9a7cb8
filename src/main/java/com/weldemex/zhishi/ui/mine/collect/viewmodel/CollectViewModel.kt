/*
 * Loads one page of the user's collected courses and publishes it through a shared flow for the
 * screen to observe. For logged-in users, a second request fetches join status for the page's
 * course ids, and matching courses are flagged as bought before the page is emitted. Cancelling a
 * collection sends an unfavorite request and removes the course from the list adapter once that
 * request succeeds.
 */
package com.weldemex.zhishi.ui.mine.collect.viewmodel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.bean.CourseJoinStatusBean
import com.weldemex.module_core.bean.SearchCourseBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf

class CollectViewModel : BaseViewModel() {
    private val repository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    /**
     * With no replay, any page emitted while no collector is subscribed is not delivered later.
     */
    private val _collectData = MutableSharedFlow<SearchCourseBean>()
    val mCollectData: SharedFlow<SearchCourseBean> = _collectData

    fun getCollectCourse(offset: Int, limit: Int) {
        launch {
            // Keeps the page reachable in collect, because flatMapMerge replaces it with the
            // join-status result.
            var searchCourse: SearchCourseBean? = null
            repository.getCollectCourse(offset, limit)
                .asSuccess()
                .bindLoading(this@CollectViewModel, false)
                .flatMapMerge { bean ->
                    searchCourse = bean
                    // Join status is only queried for logged-in users
                    if (UserUtils.instance.isLogin()) {
                        val list: ArrayList<String> = arrayListOf()
                        bean.courses?.forEach {
                            list.add(it.id)
                        }
                        repository.courseJoinStatus(MyAppUtils.listToStr(list)).asSuccess()
                    } else {
                        // Emits a single non-status value so collect still runs once and the page
                        // is emitted with no courses flagged.
                        flowOf(1)
                    }
                }.collect {
                    searchCourse?.let { bean ->
                        if (it is CourseJoinStatusBean && it.joinstatus != null) {
                            val map = it.joinstatus
                            // Only the map's keys are read: with keys {"a"} and courses "a" and
                            // "b", only "a" gets hasBuy set.
                            val s = map!!.keys
                            bean.courses?.forEach {
                                if (s.contains(it.id)) {
                                    it.hasBuy = true
                                }
                            }
                        }
                        // Emitted whether or not any join status was applied.
                        _collectData.emit(bean)
                    }
                }
        }
    }

    fun cancelCollect(item: CourseData, adapter: BaseQuickAdapter<CourseData, *>) {
        launch {
            // The item is removed from the adapter only for values that pass asSuccess.
            repository.collectCourse(item.id, "unfavorite").asSuccess().collect {
                adapter.remove(item)
            }
        }
    }
}
