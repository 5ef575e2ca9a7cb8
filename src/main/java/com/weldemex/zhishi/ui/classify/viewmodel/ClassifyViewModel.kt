/*
 * Loads the course category tree and runs paged course searches, publishing both through shared
 * flows for the UI to collect. Callers set the filter fields (categoryId, sort, free, hideHasBuy)
 * before calling searchCourse, which reads them when building its request. When the user is logged
 * in, each search result is followed by a join-status lookup that flags purchased courses before
 * the result is emitted.
 */
package com.weldemex.zhishi.ui.classify.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.CategoryBean
import com.weldemex.module_core.bean.CourseCategory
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

class ClassifyViewModel : BaseViewModel() {

    private  val repository: HomeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }

    /**
     * Moves by one per load-more and resets to 0 on refresh, so a refresh followed by two
     * load-mores sends offset 2.
     */
    var offset = 0
    var limit = 20
    var categoryId = ""
    var position = 0
    var hideHasBuy = "0"
    var sort = "latest"
    var free = "0"

    /**
     * Has no replay, so anything emitted before a collector subscribes is lost.
     */
    private val _categoryData = MutableSharedFlow<CategoryBean>()
    val categoryData: SharedFlow<CategoryBean> = _categoryData


    private val _courseData = MutableSharedFlow<SearchCourseBean>()
    val courseData: SharedFlow<SearchCourseBean> = _courseData

    fun getCategoryData(){
        launch {
            repository.getCategoryData().asSuccess().collect {
                // The synthetic "all" entry starts selected and is deselected only if a child's id
                // equals categoryId.
                val all = CourseCategory("","","全部","","","","","","",null,true,0)
                it.categories[0].childs?.forEach { category ->
                    if (category.id == categoryId) {
                        category.selected = true
                        all.selected = false
                    }
                }
                (it.categories[0].childs as MutableList?)?.add(0,all)
                _categoryData.emit(it)
            }
        }
    }

    fun searchCourse(isRefresh:Boolean =true ) {
        if (isRefresh){
            offset =0
        }else{
            offset ++
        }
        // Keeps the search result so collect can emit it whichever flow flatMapMerge produced.
        var searchCourseBean : SearchCourseBean? = null
        launch {
            val map = hashMapOf<String, Any>()
            map["search"] = ""
            map["tagId"] = ""
            map["type"] = "normal"
            map["categoryId"] = categoryId
            map["hideHasBuy"] = hideHasBuy
            map["isFree"] = free
            map["sort"] = sort
            map["offset"] = offset
            map["limit"] = limit
            repository.searchCourses(map).asSuccess().bindLoading(this@ClassifyViewModel,isRefresh).flatMapMerge { searchCourseBean = it
                if (UserUtils.getInstance().isLogin){
                    //是否购买
                    val ids =  arrayListOf<String>()
                    it.courses?.forEach {
                        ids.add(it.id)
                    }
                    repository.courseJoinStatus(MyAppUtils.listToStr(ids)).asSuccess()
                }else{
                    // Gives logged-out users a single dummy value so collect still runs once and
                    // emits the courses unflagged.
                    flowOf(1)
                }

            }.collect {
                searchCourseBean?.let { s ->
                    if (it is CourseJoinStatusBean){
                        if (it.joinstatus != null){
                            val map = it.joinstatus
                            // A course is marked bought when its id is a join-status key.
                            s.courses?.forEach { c ->
                                if (map!!.containsKey(c.id)){
                                    c.hasBuy = true
                                }
                            }
                        }
                    }
                    // Runs for both branches, so the result is emitted whether or not join status
                    // was applied.
                    _courseData.emit(s) }
            }
        }
    }
}
