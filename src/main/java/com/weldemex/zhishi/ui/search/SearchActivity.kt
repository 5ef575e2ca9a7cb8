/*
 * Runs the search screen: it takes a typed keyword or a tapped history or hot-tag entry, opens the
 * results screen and records the keyword in a short search history kept in preferences under
 * "AS_SEARCH_LIST". keywordList is the shared working copy. showHisList reloads it from
 * preferences and reverses it newest-first for the history adapter. addHisKeyWord and
 * deleteHisKeyWord reverse it back to stored order before they change it, save it, and then call
 * showHisList again. Hot tags come from the view model's mHotTags flow once initData has requested
 * them.
 */
package com.weldemex.zhishi.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivitySearchBinding
import com.weldemex.zhishi.ui.search.adapter.SearchHisAdapter
import com.weldemex.zhishi.ui.search.adapter.SearchHotAdapter
import com.weldemex.zhishi.ui.search.viewmodel.SearchViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class SearchActivity : BaseVMActivity<SearchViewModel, ActivitySearchBinding>() {

    private val hisAdapter by lazy { SearchHisAdapter() }
    val hotWordAdapter by lazy { SearchHotAdapter() }

    /**
     * Its order flips between stored (oldest-first) and displayed (newest-first), so every change
     * must follow the reverse-then-save-then-showHisList pattern.
     */
    private val keywordList by lazy { ArrayList<String>() }

    override fun getLayoutId() = R.layout.activity_search

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        mBinding.searchHis.layoutManager = LinearLayoutManager(mContext)
        mBinding.searchHis.adapter = hisAdapter
        // The child click listener below fires for iv_close only because that id is registered
        // here.
        hisAdapter.addChildClickViewIds(R.id.iv_close)
        showHisList()
        mBinding.searchHot.layoutManager = FlexboxLayoutManager(mContext)
        mBinding.searchHot.adapter = hotWordAdapter
    }

    override fun initData() {
        viewModel.getHotTags()
    }

    override fun initListener() {
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        hisAdapter.setOnItemChildClickListener { adapter, view, position ->
            val searchStr = hisAdapter.data[position]
            when (view.id) {
                R.id.iv_close -> {
                    deleteHisKeyWord(searchStr)
                    ToastUtils.showShort("删除成功")
                }
            }
        }
        hisAdapter.setOnItemClickListener { adapter, view, position ->
            val searchStr = hisAdapter.data[position]
            goToGoodsList(searchStr)
            addHisKeyWord(searchStr)
        }
        hotWordAdapter.setOnItemClickListener { adapter, view, position ->
            val searchStr = hotWordAdapter.data[position]
            goToGoodsList(searchStr.keyword)
            addHisKeyWord(searchStr.keyword)
        }
        mBinding.tvCancel.setOnClickFastListener {
            KeyboardUtils.hideSoftInput(mContext as Activity)
            finish()
        }
        mBinding.tvClear.setOnClickFastListener {
            // Saving the emptied list and reloading leaves keywordList empty, so showHisList sets
            // haveHis to false.
            keywordList.clear()
            AsShardPreUtils.getInstant().setListPreference("AS_SEARCH_LIST", keywordList)
            showHisList()
            ToastUtils.showShort("清除搜索记录成功")
        }
        mBinding.ivClose.setOnClickFastListener {
            mBinding.etSearch.setText("")
        }
    }

    override fun initObserve() {
        // Collects hot tags while the activity is at least created; each emission replaces the
        // whole hot-word list.
        lifecycleScope.launchWhenCreated {
            viewModel.mHotTags.map {
                it.hottags
            }.collect {
                hotWordAdapter.setList(it)
            }
        }
    }

    private fun search() {
        // isEmpty treats both null and "" as empty, so the !! below cannot fail.
        if (StringUtils.isEmpty(viewModel.searchText.value)) {
            ToastUtils.showShort("内容不能为空")
            return
        }
        val searchStr = viewModel.searchText.value!!
        goToGoodsList(searchStr)
        addHisKeyWord(searchStr)
    }

    private fun addHisKeyWord(searchStr: String) {
        // the list is held newest-first for display; turn it back to stored order
        keywordList.reverse()
        var flag = false
        for (str in keywordList) {
            if (str == searchStr) {
                flag = true
            }
        }
        if (!flag) {
            // The oldest entry is dropped only when more than five are held. Five entries plus a
            // new one gives six, and six drops to five before the add, so the history tops out at
            // six.
            if (keywordList.size > 5) {
                keywordList.removeAt(0)
            }
            keywordList.add(searchStr)
            AsShardPreUtils.getInstant().setListPreference("AS_SEARCH_LIST", keywordList)
        } else {
            // A repeated keyword is moved to the end, which makes it newest. For example, stored
            // [a,b,c] with b searched becomes [a,c,b] and is shown as b,c,a.
            keywordList.remove(searchStr)
            keywordList.add(searchStr)
            AsShardPreUtils.getInstant().setListPreference("AS_SEARCH_LIST", keywordList)
        }
        showHisList()
    }

    private fun deleteHisKeyWord(searchStr: String) {
        // Undoes the display order from showHisList so the saved list stays oldest-first; remove
        // drops only the first match.
        keywordList.reverse()
        keywordList.remove(searchStr)
        AsShardPreUtils.getInstant().setListPreference("AS_SEARCH_LIST", keywordList)
        showHisList()
    }

    private fun goToGoodsList(searchStr: String) {
        KeyboardUtils.hideSoftInput(mContext as Activity)
        // This screen finishes before the results screen starts, so back navigation skips the
        // search page.
        finish()
        SearchListActivity.startActivity(mContext, searchStr)
    }

    private fun showHisList() {
        keywordList.clear()
        keywordList.addAll(AsShardPreUtils.getInstant().getListPreference("AS_SEARCH_LIST", String::class.java))
        // The adapter is refreshed only when entries exist; otherwise only the haveHis flag
        // changes.
        if (keywordList.size > 0) {
            keywordList.reverse()
            hisAdapter.setList(keywordList)
            viewModel.haveHis.value = true
        } else {
            viewModel.haveHis.value = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting defers focus and keyboard setup until the view's message queue runs, after the
        // view is attached.
        mBinding.etSearch.post {
            mBinding.etSearch.isFocusable = true
            mBinding.etSearch.isFocusableInTouchMode = true
            mBinding.etSearch.requestFocus()
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
    }


    companion object {
        const val TAG = "SearchActivity"
        fun startActivity(context: Context) {
            val starter = Intent(context, SearchActivity::class.java)
            context.startActivity(starter)
        }
    }
}
