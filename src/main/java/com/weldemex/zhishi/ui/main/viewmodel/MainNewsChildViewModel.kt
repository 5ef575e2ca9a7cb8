/*
 * Loads one category's articles page by page from the online repository. It then asks
 * homeRepository for the read counts of those article ids and writes them into the rows before
 * emitting the page. typeId selects the category, and pageIndex tracks the current page across
 * calls. Assigning articleNum immediately sends it to setArticle.
 */
package com.weldemex.zhishi.ui.main.viewmodel

import com.alibaba.fastjson.JSON
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.FilterRowsData
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.utils.MyAppUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapMerge
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/** One 资讯 tab: the category's articles, paged, with read counts; setting articleNum records a read. */
class MainNewsChildViewModel : BaseViewModel() {
    private val onlineRepository by lazy { InjectorUtil.getOnlineRepository() }
    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }
    var pageSize = 20
    var pageIndex = 1
    var typeId = ""

    var articleNum = ""
        set(value) {
            field = value
            // Every assignment sends a request, even with an unchanged value, and the response is
            // ignored.
            launch { homeRepository.setArticle(value).collect { } }
        }

    private val courseData = MutableSharedFlow<FilterRowsData>()
    val mCourseData: SharedFlow<FilterRowsData> = courseData

    fun getFilterRows(isRefresh: Boolean = true) {
        launch {
            // A refresh restarts at page 1. Otherwise the page index advances by one before the
            // request is sent.
            if (isRefresh) pageIndex = 1 else pageIndex++
            val bean = InputFilterRowsBean("YOUR_APP_KEY", "YOUR_SIGN", "66cb154ee3cd625c3a194adc", "66328f7030b4542e3966c6ba",
                "1", pageSize.toString(), pageIndex.toString(), arrayListOf(InputFilterBean(typeId)))
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), JSON.toJSONString(bean))
            var rowsData: FilterRowsData? = null
            // rowsData is captured here so the second request's counts can be merged into the
            // first request's rows.
            onlineRepository.getFilterRows(body).bindLoading(this@MainNewsChildViewModel, false)
                .flatMapMerge {
                    rowsData = it.data
                    val ids = mutableListOf<String>()
                    rowsData?.rows?.forEach { row -> row._id?.let { ids.add(it) } }
                    // Rows without an _id are skipped, and the ids are joined with commas, for
                    // example ["a","b"] becomes "a,b".
                    homeRepository.getArticleList(hashMapOf<String, Any>("articleIds" to MyAppUtils.listToStr(ids, ",")))
                }.collect {
                    // Counts are matched by id. A row with no matching entry keeps its readNum.
                    // The page is emitted only when this second request produces a result.
                    it.data?.forEach { a -> rowsData?.rows?.forEach { row -> if (row._id == a.articleId) row.readNum = a.hits } }
                    rowsData?.let { d -> courseData.emit(d) }
                }
        }
    }
}
