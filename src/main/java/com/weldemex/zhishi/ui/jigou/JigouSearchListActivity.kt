/*
 * Shows a paged course search screen whose query and jump bean arrive through the launching Intent
 * and are copied into the view model before any request is made. Each page is requested through
 * searchJigouCourses, and the results arrive on the mSearchCourse flow, where page 1 replaces the
 * list and later pages are appended. The shared page field ties this together, so it must be set
 * before initData runs. A "LE_JIGOU_JOIN_COURSE_SUCCESS" bus event triggers a learn-state fetch
 * whose map updates studyStatus on the matching rows.
 */
package com.weldemex.zhishi.ui.jigou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityJigouSearchListBinding
import com.weldemex.zhishi.ui.jigou.adapter.JigouMainCourseAdapter
import com.weldemex.zhishi.ui.jigou.bean.JigouSearchJumpBean
import com.weldemex.zhishi.ui.jigou.viewmodel.JigouSearchListViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.Serializable

class JigouSearchListActivity : BaseVMActivity<JigouSearchListViewModel, ActivityJigouSearchListBinding>() {


    private val courseAdapter by lazy { JigouMainCourseAdapter(false) }

    override fun getLayoutId() = R.layout.activity_jigou_search_list

    companion object {
        const val TAG = "SearchListActivity"
        /**
         * The bean is cast to Serializable so initView can read it back with getSerializableExtra;
         * a null bean leaves the title empty and the free flag false.
         */
        fun startActivity(context: Context, jigouSearchJumpBean: JigouSearchJumpBean?, searchStr: String) {
            val starter = Intent(context, JigouSearchListActivity::class.java)
            starter.putExtra("searchStr", searchStr)
            starter.putExtra("jigouSearchJumpBean", jigouSearchJumpBean as Serializable?)
            context.startActivity(starter)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        // The extra keys read here must match the ones startActivity writes.
        viewModel.searchText.value = intent.getStringExtra("searchStr")
        viewModel.mJigouSearchJumpBean = intent.getSerializableExtra("jigouSearchJumpBean") as JigouSearchJumpBean?
        mBinding.smartRecycler.recyclerView.adapter = courseAdapter
        // Pull-to-refresh is off, so new pages come only from load-more or the search key.
        mBinding.smartRecycler.refreshLayout.setEnableRefresh(false)
        mBinding.emptyView.tvTitle.text = "抱歉，没有找到相关内容"
        Coil.imageLoader(mBinding.emptyView.ivEmpty.context)
            .enqueue(
                ImageRequest.Builder(mBinding.emptyView.ivEmpty.context).data(R.mipmap.empty_no_search_data)
                    .target(mBinding.emptyView.ivEmpty).build()
            )
    }


    override fun initListener() {
        mBinding.viewTitle.apply {
            tvTitle.text = viewModel.mJigouSearchJumpBean?.jigouTitle
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            ivBack.setImageResource(R.mipmap.ic_back_white)
            ctTop.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_4DA3FF))
            ivBack.setOnClickFastListener {
                finish()
            }
        }

        //搜索键
        mBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Resetting page before requesting makes the collector replace the list instead of
                // appending to it.
                page = 1
                initData()
                return@OnEditorActionListener true
            }
            false
        })
        mBinding.ivClose.setOnClickFastListener {
            mBinding.etSearch.setText("")
        }
        courseAdapter.setOnItemClickListener { _, _, position ->
            val bean = courseAdapter.data[position]
            // Comparing with true turns a null bean or a null flag into false.
            JigouCourseActivity.startActivity(mContext, bean.id,viewModel.mJigouSearchJumpBean?.isFreeModel==true)
        }
        mBinding.smartRecycler.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so the collector sees a value above 1 and
            // appends.
            page++
            initData()
        }
    }

    override fun initObserve() {
        viewModel.apply {
            lifecycleScope.launchWhenCreated {
                mSearchCourse.collect {
                    mBinding.tvCourseNum.text = "${it.total}"
                    // page is read when the result arrives, not when it was requested.
                    if (page == 1) {
                        courseAdapter.setList(it.data)
                    } else {
                        it.data?.let { list -> courseAdapter.addData(list) }
                    }
                    // With a total of 25 and pages of 10, load-more stays on at 10 and 20 items
                    // and turns off at 25.
                    mBinding.smartRecycler.refreshLayout.setEnableLoadMore(courseAdapter.data.size < it.total)
                    showEmptyView()
                }
            }
            /**
             * 更新课程studyStatus
             */
            lifecycleScope.launchWhenCreated {
                viewModel.mJigouLearnstates.collect {
                    // Every row is scanned for each key; an empty map causes no redraw.
                    for (key in it.keys) {
                        courseAdapter.data.forEach { bean ->
                            if (key == bean.id) {
                                // A key whose value is null sets the status to an empty string.
                                bean.studyStatus = it[key] ?: ""
                            }
                        }
                        // The whole list is redrawn once per key, including keys that matched no
                        // row.
                        courseAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    override fun initBus() {
        LiveEventBus.get<Any>("LE_JIGOU_JOIN_COURSE_SUCCESS")
            .observe(mContext) {
                // The payload must be a String, or this cast throws.
                viewModel.getJigouLearnstates(it as String)
            }
    }

    private fun showEmptyView() {
        // Runs after every result, so an empty first page shows the empty view.
        if (courseAdapter.data.size == 0) {
            mBinding.emptyView.clEmptyView.show()
        } else {
            mBinding.emptyView.clEmptyView.hide()
        }
    }

    override fun initData() {
        viewModel.searchJigouCourses(page)
    }

    /**
     * Stops both indicators and hides the loading overlay, whichever one was active.
     */
    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.finishRefresh()
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
        mBinding.loading.llLoading.hide()
    }

    /**
     * Starts at 1; only the search key resets it and only load-more raises it.
     */
    var page = 1

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_4DA3FF)//状态栏颜色
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .fullScreen(false)
            .navigationBarColor(R.color.black) //导航栏颜色
            .init()
    }

}
