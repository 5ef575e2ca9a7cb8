/*
 * Lets the user type a keyword or pick one from a saved history, then closes itself and opens
 * JigouSearchListActivity with that keyword and the JigouSearchJumpBean taken from its Intent.
 * History is saved oldest-first under the preference key "AS_SEARCH_JIGOU_LIST". keywordList
 * mirrors it, but showHisList reverses it so the newest entry comes first. Add and delete
 * therefore reverse it back before changing and saving it, then reload through showHisList.
 */
package com.weldemex.zhishi.ui.jigou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityJigouSearchBinding
import com.weldemex.zhishi.ui.jigou.bean.JigouSearchJumpBean
import com.weldemex.zhishi.ui.jigou.viewmodel.JigouSearchViewModel
import com.weldemex.zhishi.ui.search.adapter.SearchHisAdapter
import com.gyf.immersionbar.ImmersionBar

class JigouSearchActivity :
    BaseVMActivity<JigouSearchViewModel, ActivityJigouSearchBinding>() {

    private val hisAdapter by lazy { SearchHisAdapter() }
    /**
     * Holds the newest-first list after showHisList, and the oldest-first stored order only while
     * addHisKeyWord or deleteHisKeyWord edit it.
     */
    private val keywordList by lazy { arrayListOf<String>() }
    override fun getLayoutId() = R.layout.activity_jigou_search


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        // The cast is to a nullable type, so a missing extra leaves the bean null, and the title
        // lookup below uses a safe call.
        viewModel.mJigouSearchJumpBean =
            intent.getSerializableExtra("jigouSearchJumpBean") as JigouSearchJumpBean?
        mBinding.searchHis.layoutManager = LinearLayoutManager(mContext)
        mBinding.searchHis.adapter = hisAdapter
        // Without this registration the child-click listener below would not fire for the close
        // icon.
        hisAdapter.addChildClickViewIds(R.id.iv_close)
        showHisList()
    }


    override fun initListener() {
        mBinding.viewTitle.tvTitle.text = viewModel.mJigouSearchJumpBean?.jigouTitle
        mBinding.viewTitle.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        mBinding.viewTitle.ivBack.setImageResource(R.mipmap.ic_back_white)
        mBinding.viewTitle.ctTop.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_4DA3FF
            )
        )
        mBinding.viewTitle.ivBack.setOnClickFastListener {
            finish()
        }

        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // their default handling in place.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    search()
                    true
                }
                else -> false
            }
        }

        hisAdapter.setOnItemChildClickListener { _, view, i ->
            val chatBean = hisAdapter.data[i]
            when (view.id) {
                R.id.iv_close -> {
                    deleteHisKeyWord(chatBean)
                    ToastUtils.showShort("删除成功")
                }
            }
        }

        // Searching a history entry again also moves it to the newest position through
        // addHisKeyWord.
        hisAdapter.setOnItemClickListener { _, _, i ->
            val chatBean = hisAdapter.data[i]
            goToGoodsList(chatBean)
            addHisKeyWord(chatBean)

        }

        mBinding.ivClose.setOnClickFastListener {
            mBinding.etSearch.setText("")

        }
    }


    private fun search() {
        // StringUtils.isEmpty treats both null and "" as empty, which is what the !! calls in the
        // else branch rely on.
        if (StringUtils.isEmpty(viewModel.searchText.value)) {
            ToastUtils.showShort("内容不能为空")
        } else {
            goToGoodsList(viewModel.searchText.value!!)
            addHisKeyWord(viewModel.searchText.value!!)
        }

    }

    /**
     * 添加搜索历史记录
     */
    private fun addHisKeyWord(searchStr: String) {
        // Turns the newest-first display order back into the stored oldest-first order, so index 0
        // is the oldest entry.
        keywordList.reverse()
        var isAdd = false
        keywordList.forEach {
            if (it.equals(searchStr)) {
                isAdd = true
            }
        }
        if (!isAdd) {
            // For example, with six saved entries the oldest is removed and the new one is
            // appended, so the list stays at six.
            if (keywordList.size > 5) {
                keywordList.removeAt(0)
            }
            keywordList.add(searchStr)
            AsShardPreUtils.getInstant().setListPreference("AS_SEARCH_JIGOU_LIST", keywordList)
        } else {
            // A duplicate is moved to the end, making it the newest entry rather than adding a
            // second copy.
            keywordList.remove(searchStr)
            keywordList.add(searchStr)
            AsShardPreUtils.getInstant().setListPreference("AS_SEARCH_JIGOU_LIST", keywordList)
        }
        showHisList()
    }

    /**
     * 删除搜索历史记录
     */
    private fun deleteHisKeyWord(deleteWord: String) {
        // Restores the stored order before removing, so the saved list stays oldest-first.
        keywordList.reverse()
        keywordList.remove(deleteWord)
        AsShardPreUtils.getInstant().setListPreference("AS_SEARCH_JIGOU_LIST", keywordList)
        showHisList()
    }


    private fun goToGoodsList(searchStr: String) {
        KeyboardUtils.hideSoftInput(mContext)
        // Finishing first removes this screen from the back stack, so Back from the results page
        // does not return here.
        finish()
        JigouSearchListActivity.startActivity(mContext, viewModel.mJigouSearchJumpBean, searchStr)

    }

    private fun showHisList() {
        keywordList.clear()
        // Rebuilds the list from preferences each time, which discards any in-memory order left by
        // a previous edit.
        keywordList.addAll(AsShardPreUtils.getInstant().getListPreference("AS_SEARCH_JIGOU_LIST", String::class.java))
        if (keywordList.size > 0) {
            // Reverses for display so the most recent search appears at the top.
            keywordList.reverse()
            hisAdapter.setList(keywordList)
            viewModel.haveHis.value = true
        } else {
            viewModel.haveHis.value = false
        }
    }


    override fun setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_4DA3FF)
            .statusBarDarkFont(true).fitsSystemWindows(true).fullScreen(false)
            .navigationBarColor(R.color.black).init()
    }

    override fun initData() {
    }

    companion object {
        const val TAG = "JigouSearchActivity"
        /**
         * The bean passed here is what initView reads back under the same extra key.
         */
        fun startActivity(context: Context, jigouSearchJumpBean: JigouSearchJumpBean) {
            val intent = Intent(context, JigouSearchActivity::class.java)
            intent.putExtra("jigouSearchJumpBean", jigouSearchJumpBean);
            context.startActivity(intent)
        }
    }

}
