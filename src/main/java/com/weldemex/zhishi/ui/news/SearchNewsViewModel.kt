/*
 * Searches news by keyword one page at a time and adds each article's read count before publishing
 * the page. getFilterRows builds a JSON filter request from searchValue, pageSize and pageIndex
 * and sends it through the online repository. It then uses flatMapMerge to pass the returned row
 * ids into an article-list request, copies hits onto the matching rows and emits the page on
 * mCourseData. setArticleNum sends a request for a single article id.
 */
package com.weldemex.zhishi.ui.news

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.FilterRowsData
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.zhishi.ui.main.viewmodel.InputFilterBean
import com.weldemex.zhishi.ui.main.viewmodel.InputFilterRowsBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapMerge
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class SearchNewsViewModel : BaseViewModel() {
    private val onlineRepository by lazy {
        InjectorUtil.getOnlineRepository()
    }
    private val homeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }
    var pageSize = 20
    /**
     * pageIndex starts at 1. A refresh resets it to 1, and loading more increments it before the
     * request, so the first load-more asks for page 2.
     */
    var pageIndex = 1

    var searchValue = ""
    /**
     * This is created with no replay or buffer, so emit suspends until every current collector
     * receives the value, and a value emitted while no one is collecting is lost.
     */
    private val courseData: MutableSharedFlow<FilterRowsData> =  MutableSharedFlow()
    val mCourseData: SharedFlow<FilterRowsData> = courseData

    /**
     * 按关键字分页搜索资讯，并补充每篇文章的阅读数
     */
    fun getFilterRows(isRefresh: Boolean = true) {
        launch {
            if (isRefresh) {
                pageIndex=1
            }else{
                pageIndex++
            }
            // 先定义一个可变列表
            val tags = arrayListOf(InputFilterBean(searchValue, "6583d8fd0713e6208d620bcf", filterType = "1"))
            var inputFilterRowsBean = InputFilterRowsBean("YOUR_APP_KEY",
                "YOUR_SIGN","66592a083b719ef36a889dcd","66592a083b719ef36a889ddb","1",pageSize.toString(),pageIndex.toString(),tags)
            val requestBody = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                JSON.toJSONString(inputFilterRowsBean)
            )
            // This is kept outside the flow chain so that collect can patch the rows returned by
            // the first request.
            var filterRowsData:FilterRowsData? = null
            onlineRepository.getFilterRows(requestBody)
                .bindLoading( this@SearchNewsViewModel, false)
                .flatMapMerge {
                    filterRowsData=it.data
                    // 创建一个新列表来存储 articleId
                    val articleIds = mutableListOf<String>()
                    // 遍历 rows 并将 articleId 添加到 articleIds 列表中
                    filterRowsData?.rows?.forEach { row ->
                        row._id?.let { articleIds.add(it) }
                    }
                    //文章列表接口
                    val requestParams = HashMap<String, Any>()
                    // The ids from every row with a non-null _id are sent as one string built by
                    // MyAppUtils.listToStr with a comma separator.
                    requestParams["articleIds"] = MyAppUtils.listToStr(articleIds,",")
                    homeRepository.getArticleList(requestParams)
                }.collect {
                    // 用文章列表中的点击数更新对应行的阅读数
                    it?.let { item ->
                        item.data?.forEach { item0 ->
                            LogUtils.e("aaaaaaaa", "item.articleid0>${item0.articleId}")
                            filterRowsData?.rows?.forEach { row ->
                                if (row._id == item0.articleId) {
                                    // Each returned article is matched to rows by id, so a row
                                    // with no matching article keeps its earlier readNum.
                                    row.readNum = item0.hits
                                }
                            }
                        }
                    }
                    // The page is emitted even if the article list was null, but nothing is
                    // emitted when the search returned no data.
                    filterRowsData?.let { item ->
                        courseData.emit(item)
                    }
                }
        }

    }
    /**
     * 设置阅读数量
     */
    fun setArticleNum(id:String){
        launch {
            // The response is collected and ignored.
            homeRepository.setArticle(id)
                .collect {
                }
        }
    }
}
