/*
 * Fetches an organization's course lists, profile, course learning states and certificate details
 * through JigouRepository, and publishes each result on its own SharedFlow for the screen to
 * collect. Callers set jigouCode, filterType and categoryId first, because every request reads
 * them when it starts. The two course-list loaders and getJigouInfo chain a second learnstates
 * request with flatMapMerge. They keep the first response in a local variable and copy each
 * course's status from the returned id-to-status map into it before emitting. Every request runs
 * inside launch and passes through asSuccess and bindLoading before it is collected.
 */
package com.weldemex.zhishi.ui.jigou.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.CertificateDetailsBean
import com.weldemex.module_core.bean.JigouCourseBean
import com.weldemex.module_core.bean.JigouInfoBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.JigouRepository
import com.weldemex.module_core.utils.MyAppUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapMerge

class JigouMainViewModel: BaseViewModel(){

    /**
     * Sent as the first argument of every repository call in this class, so it must be set before
     * any request is made; it starts empty.
     */
    var jigouCode = ""
    var filterType = ""
    var categoryId = ""


    private val jigouRepository: JigouRepository by lazy { InjectorUtil.getJigouRepository() }

    /**
     * Created with default arguments, so there is no replay: a result emitted while nothing
     * collects is lost, and a later collector sees only results emitted after it subscribes.
     */
    private val _jigouCourse = MutableSharedFlow<JigouCourseBean>()
    val mJigouCourse: SharedFlow<JigouCourseBean> = _jigouCourse

    private val _jigouInfo = MutableSharedFlow<JigouInfoBean>()
    val mJigouInfo: SharedFlow<JigouInfoBean> = _jigouInfo

    private val _jigouLearnstates = MutableSharedFlow<HashMap<String, String>>()
    val mJigouLearnstates: SharedFlow<HashMap<String, String>> = _jigouLearnstates

    private val _certificateDetails = MutableSharedFlow<CertificateDetailsBean>()
    val mCertificateDetails: SharedFlow<CertificateDetailsBean> = _certificateDetails


    /**
     * offset is sent as the "page" parameter, so offset 2 becomes "page" = "2"; filterType goes
     * out under the key "filterType".
     */
    fun getJigouCourseList(offset: Int) {
        launch {
            val paramsMap = HashMap<String, String>()
            paramsMap["filterType"] = filterType
            paramsMap["categoryId"] = categoryId
            paramsMap["page"] = offset.toString()
            // Holds the first response across flatMapMerge so that the collect block can merge the
            // learnstates map into the same bean.
            var tempBean: JigouCourseBean? = null
            jigouRepository.getJigouCourseList(jigouCode, paramsMap)
                .asSuccess()
                .bindLoading(this@JigouMainViewModel, false)
                .flatMapMerge {
                    tempBean = it
                    // Load the learning status of every listed course
                    val courseIds = mutableListOf<String>()
                    // Ids are gathered in list order; if courses is null the list stays empty and
                    // the learnstates request is still made with the result of listToStr on an
                    // empty list.
                    tempBean?.courses?.forEach { course ->
                        courseIds.add(course.id)
                    }
                    jigouRepository.getJigouLearnstates(jigouCode, MyAppUtils.listToStr(courseIds))
                        .asSuccess()
                }.collect {
                    // Each course's studyStatus is set from the map, or to "" when its id is
                    // absent. The bean is changed in place and then emitted; nothing is emitted
                    // while tempBean is null.
                    tempBean?.let { bean ->
                        bean.courses?.forEach { course ->
                            course.studyStatus = it[course.id]?:""
                        }
                        _jigouCourse.emit(bean)
                    }
                }
        }
    }

    fun getJigouCourseForFreeList(offset: Int) {
        launch {
            val paramsMap = HashMap<String, String>()
            // Unlike the paid list, filterType is sent here under the key "sort".
            paramsMap["sort"] = filterType
            paramsMap["categoryId"] = categoryId
            paramsMap["page"] = offset.toString()
            var tempBean: JigouCourseBean? = null
            jigouRepository.getJigouCourseForFreeList(jigouCode, paramsMap)
                .asSuccess()
                .bindLoading(this@JigouMainViewModel, false)
                .flatMapMerge {
                    tempBean = it
                    // Load the learning status of every listed course
                    val courseIds = mutableListOf<String>()
                    tempBean?.courses?.forEach { course ->
                        courseIds.add(course.id)
                    }
                    jigouRepository.getJigouLearnstates(jigouCode, MyAppUtils.listToStr(courseIds))
                        .asSuccess()
                }.collect {
                    tempBean?.let { bean ->
                        bean.courses?.forEach { course ->
                            course.studyStatus = it[course.id]?:""
                        }
                        _jigouCourse.emit(bean)
                    }
                }
        }
    }

    fun getJigouInfo(){
        launch {
            var tempBean: JigouInfoBean? = null
            jigouRepository.getJigouInfo(jigouCode)
                .asSuccess()
                .bindLoading(this@JigouMainViewModel, false)
                .flatMapMerge {
                    tempBean = it
                    // Load the learning status of every compulsory course
                    val courseIds = mutableListOf<String>()
                    // Only compulsoryCourses are looked up, so other courses in the info bean keep
                    // whatever studyStatus they arrived with.
                    it.compulsoryCourses?.forEach { course ->
                        courseIds.add(course.id)
                    }
                    jigouRepository.getJigouLearnstates(jigouCode, MyAppUtils.listToStr(courseIds))
                        .asSuccess()
                }.collect {
                    tempBean?.let { bean ->
                        bean.compulsoryCourses?.forEach { course ->
                            course.studyStatus = it[course.id]?:""
                        }
                        _jigouInfo.emit(bean)
                    }
                }
        }
    }

    /**
     * ids is passed through unchanged, and the raw id-to-status map is emitted on
     * mJigouLearnstates without being merged into any bean.
     */
    fun getJigouLearnstates(ids: String){
        launch {
            jigouRepository.getJigouLearnstates(jigouCode, ids)
                .asSuccess()
                .bindLoading(this@JigouMainViewModel, false)
                .collect(_jigouLearnstates)
        }
    }

    fun getCertificateDetails(
        name:String,
        jigou:String,
        time:String
    ){
        launch {
            val map = HashMap<String, String>()
            // The three arguments map in order to "truename", "lawfirm" and "certDate", and
            // "client" is always "app".
            map["truename"] = name
            map["lawfirm"] = jigou
            map["certDate"] = time
            map["client"] = "app"
            // collect(_certificateDetails) forwards each received value by emitting it into the
            // shared flow.
            jigouRepository.getCertificateDetails(jigouCode,map)
                .asSuccess()
                .bindLoading(this@JigouMainViewModel, false)
                .collect(_certificateDetails)
        }
    }
}
