/*
 * Fetches the home screen's data through HomeRepository and publishes each result on its own
 * SharedFlow for the UI to collect. Each public method launches one coroutine for one request and
 * emits what it receives. getHomeData also checks which courses a logged-in user has joined and
 * marks them before it emits. The flows are created with no replay, so a value emitted while
 * nothing is collecting is lost.
 */
package com.weldemex.zhishi.ui.main.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.AiSaasBaseInfoBean
import com.weldemex.module_core.bean.CourseJoinStatusBean
import com.weldemex.module_core.bean.HomeActivityBean
import com.weldemex.module_core.bean.HomePopupBean
import com.weldemex.module_core.bean.HomeVipBean
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.bean.MainHomeBean
import com.weldemex.module_core.bean.PrivateSettingBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf

class MainHomeViewModel : BaseViewModel() {

    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    private val _homeData = MutableSharedFlow<MainHomeBean>()
    val mHomeData: SharedFlow<MainHomeBean> = _homeData

    private val _homePop = MutableSharedFlow<HomePopupBean>()
    val mHomePop: SharedFlow<HomePopupBean> = _homePop

    private val _homeActivity = MutableSharedFlow<HomeActivityBean>()
    val mHomeActivity: SharedFlow<HomeActivityBean> = _homeActivity

    private val _userVip = MutableSharedFlow<HomeVipBean>()
    val mUserVip: SharedFlow<HomeVipBean> = _userVip

    private val _privateSetting = MutableSharedFlow<PrivateSettingBean>()
    val mPrivateSetting: SharedFlow<PrivateSettingBean> = _privateSetting

    private val _saasBaseInfo = MutableSharedFlow<AiSaasBaseInfoBean?>()
    val mSaasBaseInfo: SharedFlow<AiSaasBaseInfoBean?> = _saasBaseInfo

    private val _tokenVerify = MutableSharedFlow<LoginBean>()
    val mTokenVerify: SharedFlow<LoginBean> = _tokenVerify

    /**
     * isLoading is passed to bindLoading, so callers can pass false to refresh without the loading
     * indicator.
     */
    fun getHomeData(isLoading: Boolean = true) {
        launch {
            // Held outside the chain because flatMapMerge swaps the home bean for the join-status
            // result (or a placeholder), and collect still needs the bean to emit it.
            var homeData: MainHomeBean? = null
            homeRepository.getHomeData().asSuccess()
                .bindLoading(this@MainHomeViewModel, isLoading)
                .flatMapMerge {
                    homeData = it
                    if (UserUtils.instance.isLogin()) {
                        // Ids from board and category lists go into one list, so a course listed
                        // in both appears twice.
                        val ids = mutableListOf<String>()
                        it.boardCourses?.forEach { courses ->
                            courses.courseData?.forEach { course ->
                                ids.add(course.id)
                            }
                        }
                        it.categoryCourseList?.forEach { category ->
                            category.courseData?.forEach { course ->
                                ids.add(course.id)
                            }
                        }
                        homeRepository.courseJoinStatus(MyAppUtils.listToStr(ids)).asSuccess()
                    } else {
                        // Logged-out placeholder: it is not a CourseJoinStatusBean, so collect
                        // skips the marking and emits the home data unchanged.
                        flowOf(1)
                    }
                }.collect {
                    // Only key presence matters, not the value. Example: joinstatus has key "12",
                    // and course "12" appears in a board and a category; both copies get hasBuy =
                    // true.
                    if (it is CourseJoinStatusBean) {
                        val joinstatus = it.joinstatus
                        if (joinstatus != null) {
                            // mark the courses the user has already joined
                            homeData?.run {
                                boardCourses?.forEach { courses ->
                                    courses.courseData?.forEach { course ->
                                        if (joinstatus.containsKey(course.id)) {
                                            course.hasBuy = true
                                        }
                                    }
                                }
                                categoryCourseList?.forEach { category ->
                                    category.courseData?.forEach { course ->
                                        if (joinstatus.containsKey(course.id)) {
                                            course.hasBuy = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Emitted once for each item that reaches collect. It is null only if the
                    // flatMapMerge block never ran.
                    homeData?.run {
                        _homeData.emit(this)
                    }
                }
        }
    }

    fun getHomePopup() {
        launch {
            homeRepository.getHomePopup().asSuccess()
                .collect { _homePop.emit(it) }
        }
    }

    fun getHomeActivity() {
        launch {
            homeRepository.getHomeActivity().asSuccess()
                .collect { _homeActivity.emit(it) }
        }
    }

    fun getUserVip() {
        launch {
            homeRepository.getUserVip().asSuccess()
                .collect { _userVip.emit(it) }
        }
    }

    fun getSchoolPrivateSetting() {
        launch {
            val map = hashMapOf<String, Any>()
            // The key is versionCode but the value is the app's version name string. Unlike most
            // calls here, this result is not passed through asSuccess before it is emitted.
            map["versionCode"] = AppUtils.getAppVersionName()
            homeRepository.getSchoolPrivateSetting(map).collect { _privateSetting.emit(it) }
        }
    }

    fun getSaasBaseInfo() {
        launch {
            // Emits the response's data field, which may be null, so this flow's element type is
            // nullable.
            homeRepository.getSaasBaseInfo().collect { _saasBaseInfo.emit(it.data) }
        }
    }

    fun tokenVerify() {
        launch {
            val map = hashMapOf<String, Any>()
            // Sent with an empty parameter map; bindLoading uses its default here, so this call
            // has no way to turn the loading indicator off.
            homeRepository.tokenVerify(map).asSuccess()
                .bindLoading(this@MainHomeViewModel)
                .collect { _tokenVerify.emit(it) }
        }
    }
}
