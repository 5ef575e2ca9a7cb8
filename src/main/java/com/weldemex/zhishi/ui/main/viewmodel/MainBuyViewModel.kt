/*
 * Requests a page of courses from the home repository and, for a logged-in user, marks each course
 * whose id is a key of the returned join status, then emits the page through a shared flow for the
 * screen to collect. The sort field depends on currentIndex, which chooseType changes through a
 * popup before reloading. The offset and currentIndex fields are state shared by both methods, and
 * a sort change restarts paging from the first page.
 */
package com.weldemex.zhishi.ui.main.viewmodel

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.CourseJoinStatusBean
import com.weldemex.module_core.bean.SearchCourseBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.view.popup.BuyTypePopupWindow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf

class MainBuyViewModel : BaseViewModel() {


    private val repository: HomeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }

    /**
     * Index chosen in the sort popup: 1 sorts by createdTime, and any other value sorts by
     * updatedTime.
     */
    var currentIndex: Int = 0

    private var typePopup: PopupWindow? = null

    /**
     * Page counter sent to the server. A refresh resets it to 0 and each further load adds one, so
     * three loads send 0, 1 and 2.
     */
    var offset = 0

    var limit = 20

    /**
     * Created with no replay, so a page emitted while nothing collects mCourseData is not
     * delivered later.
     */
    private val courseData = MutableSharedFlow<SearchCourseBean>()

    val mCourseData: SharedFlow<SearchCourseBean> = courseData

    /**
     * @param isRefresh 是否刷新，true的话，offset会变为0
     */
    fun getStudyCourse(isRefresh: Boolean = true) {
        launch {

            if (isRefresh) {
                offset = 0
            } else
                offset += 1

            val map = hashMapOf<String, Any>(
                "offset" to offset,
                "limit" to limit,
                "sort" to if (currentIndex == 1) "createdTime" else "updatedTime"
            )

            // Holds the course page outside flatMapMerge so that collect can still reach it when
            // the inner flow emits a join status or a placeholder.
            var searchCourseBean: SearchCourseBean? = null
            repository.getStudyCourse(map).asSuccess().bindLoading(this@MainBuyViewModel, false).flatMapMerge {
                searchCourseBean = it
                // Only a logged-in user gets join status: the page's ids are combined into one
                // string by MyAppUtils.listToStr and sent in a single request.
                if (UserUtils.getInstance().isLogin) {
                    val ids = arrayListOf<String>()
                    searchCourseBean?.courses?.forEach {
                        ids.add(it.id)
                    }
                    val idStr = MyAppUtils.listToStr(ids)
                    repository.courseJoinStatus(idStr).asSuccess()
                } else {
                    // A guest still needs one value downstream, so collect runs and the page is
                    // emitted with no hasBuy marks.
                    flowOf(1)
                }
            }.collect {
                searchCourseBean?.let { searchCourseBean ->
                    if (it is CourseJoinStatusBean) {

                        it.joinstatus?.let { joinStatus ->
                            val keys = joinStatus.keys
                            searchCourseBean.courses?.forEach { course ->
                                LogUtils.d("hththt", "course->" + course.id)
                                if (!StringUtils.isEmpty(course.id)) {
                                    // Matching is an exact lookup among the joined keys, so only a
                                    // course whose own id is a key counts as bought.
                                    if (keys.contains(course.id))
                                        course.hasBuy = true
                                }
                            }
                        }

                    }
                    // Emitted whether or not any course matched, so the list updates for guests
                    // and logged-in users alike.
                    courseData.emit(searchCourseBean)
                }

            }

        }
    }


    fun chooseType(context: Context, tvType: TextView, showLocation: View) {
        // Highlights the label and turns its arrow up while the popup is open. The dismiss
        // listener turns the arrow back down.
        tvType.setTextColor(Color.parseColor("#4DA3FF"))
        tvType.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.mipmap.ic_arrow_up_blue, 0
        )
        typePopup =
            BuyTypePopupWindow(context, currentIndex, object : BuyTypePopupWindow.ItemClick {
                override fun click(position: Int) {
                    currentIndex = position
                    // The order of the labels has to match the sort mapping in getStudyCourse,
                    // where position 1 means createdTime.
                    tvType.text = listOf("最近学习", "最新购买")[position]

                    typePopup?.dismiss()
                    // Uses the default isRefresh, so the new sort starts again at offset 0.
                    getStudyCourse()
                }
            })
        typePopup!!.showAsDropDown(showLocation)
        // A new popup is built on every call and replaces the previous reference. Its dismiss
        // listener is attached after it is shown.
        typePopup?.setOnDismissListener {
            tvType.setTextColor(Color.parseColor("#4DA3FF"))
            tvType.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_arrow_down_blue, 0
            )
        }

    }


}
