/*
 * Shows an organisation's home page: the code from the launching intent goes into the view model,
 * initData asks for the organisation info, and each info emission fills the header, compulsory
 * courses, tabs, top entry row, credit texts and progress bar, then resets to page 1 and requests
 * the course list. Course requests branch on the free-model flag, and their results replace or
 * extend the list depending on offset. Tab taps, category choice and load-more all change paging
 * or filter state before asking again. A bus event triggers a delayed reload of learn states and
 * info. The app bar listener switches the toolbar style while the screen is resumed.
 */
package com.weldemex.zhishi.ui.jigou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import coil.load

import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.dp2px
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.showNum
import com.weldemex.module_core.bean.JigouInfoBean
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityJigouMainBinding
import com.weldemex.zhishi.ui.jigou.adapter.JigouMainCourseAdapter
import com.weldemex.zhishi.ui.jigou.adapter.JigouMainTabAdapter
import com.weldemex.zhishi.ui.jigou.adapter.JigouMainTabBean
import com.weldemex.zhishi.ui.jigou.bean.JigouSearchJumpBean
import com.weldemex.zhishi.ui.jigou.dialog.ChoiceCourseTypeDialog
import com.weldemex.zhishi.ui.jigou.dialog.ObtainCertificateDialog
import com.weldemex.zhishi.ui.jigou.viewmodel.JigouMainViewModel
import com.weldemex.zhishi.ui.web.WebViewActivity
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 机构主页
 **/
class JigouMainActivity : BaseVMActivity<JigouMainViewModel, ActivityJigouMainBinding>() {

    /**
     * Set from the "1" flags in setTopGptShowStatus; the database row's click handler reads them
     * to pick which URL to open.
     */
    private var isShowGpt = false
    private var isShowLubei = false
    private var isShowYuandian = false

    /**
     * Kept so a second tap while the dialog is showing does not stack another one; otherwise a new
     * dialog is built on each open.
     */
    private var mChoiceCourseTypeDialog: ChoiceCourseTypeDialog? = null
    /**
     * Latest value from mJigouInfo, null until the first emission, so every read uses safe calls
     * and the URL entries do nothing before data arrives.
     */
    var mJigouInfoBean: JigouInfoBean? = null
    var mObtainCertificateDialog: ObtainCertificateDialog? = null

    /**
     * 1-based page number: set back to 1 when the filter, category or info changes, raised by
     * load-more, and checked by the course collector to choose between replacing and appending.
     */
    var offset = 1//页码
    /**
     * Copied from organ.title when info arrives and passed to the search screen; stays empty
     * before that.
     */
    var jigouTitle = ""
    /**
     * Two instances of one adapter type: this one for the filtered course list, the next for
     * compulsory courses; learn-state updates walk both.
     */
    val mCourseAdapter by lazy { JigouMainCourseAdapter() }
    val mCourseMustAdapter by lazy { JigouMainCourseAdapter() }

    private val mTabAdapter by lazy { JigouMainTabAdapter() }
    /**
     * Rebuilt by setTabData on every info emission and handed to the tab adapter.
     */
    private val mTabList = mutableListOf<JigouMainTabBean>()

    companion object {
        // The "jigouCode" extra is the only input; initView reads it back under the same key.
        fun startActivity(context: Context, jigouCode: String) {
            val intent = Intent(context, JigouMainActivity::class.java)
            intent.putExtra("jigouCode", jigouCode)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the view model never holds null here.
        viewModel.jigouCode = intent.getStringExtra("jigouCode") ?: ""

        mBinding.recyclerViewCourse.adapter = mCourseAdapter
        mBinding.recyclerViewCourseMust.adapter = mCourseMustAdapter

        // Five columns fit the five paid-mode tabs in one row; the three free-mode tabs leave part
        // of the row empty.
        mBinding.recyclerViewTab.layoutManager = GridLayoutManager(mContext, 5)
        mBinding.recyclerViewTab.adapter = mTabAdapter
        // Animated image in the overlay shown during a tab reload; the course collector hides it
        // when results arrive.
        mBinding.ivLoadingRecy.load(R.mipmap.loading)
    }

    override fun initListener() {
        mBinding.back.setOnClickFastListener {
            finish()
        }
        mTabAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mTabAdapter.data[position]
            if (item.isCheck) return@setOnItemClickListener
            for(item in mTabAdapter.data) {
                item.isCheck = false
            }
            item.isCheck = true
            mTabAdapter.notifyDataSetChanged()
        }
        // Search icon and header both open search with code, title and free-model flag; the flag
        // is null before info loads.
        mBinding.ivSearch.setOnClickFastListener {
            JigouSearchActivity.startActivity(mContext, JigouSearchJumpBean(viewModel.jigouCode,jigouTitle,mJigouInfoBean?.organ?.isFreeModel))
        }
        mBinding.flHeaderContainer.setOnClickFastListener {
            JigouSearchActivity.startActivity(mContext, JigouSearchJumpBean(viewModel.jigouCode,jigouTitle,mJigouInfoBean?.organ?.isFreeModel))
        }
        mBinding.llChoiceCourseType.setOnClickFastListener {
            if (mChoiceCourseTypeDialog?.isShowing == true) return@setOnClickFastListener
            mChoiceCourseTypeDialog =
                ChoiceCourseTypeDialog(mContext, mJigouInfoBean?.categories) {
                    mJigouInfoBean?.categories?.forEach { type ->
                        type.isCheck = type.name == it.name
                    }
                    mBinding.tvChoiceCouese.text = it.name
                    viewModel.categoryId = it.id
                    offset = 1
                    getJigouCourseList()
                }
            mChoiceCourseTypeDialog?.show()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Raising the page before the request makes the collector see offset > 1 and append
            // rather than replace.
            offset++
            getJigouCourseList()
        }
        mTabAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mTabAdapter.data[position]
            // Tapping the selected tab does nothing; otherwise only the tapped tab stays checked,
            // its value (empty for the first tab) becomes filterType, page 1 is requested and the
            // loading overlay stays until the collector hides it.
            if (item.isCheck) return@setOnItemClickListener
            for(item in mTabAdapter.data) {
                item.isCheck = false
            }
            item.isCheck = true
            viewModel.filterType = item.value
            offset = 1
            getJigouCourseList()
            mTabAdapter.notifyDataSetChanged()
            mBinding.llLoadingRecycler.show()
        }
        mCourseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mCourseAdapter.data[position]
            // The "== true" makes missing info count as not free.
            JigouCourseActivity.startActivity(mContext,item.id,mJigouInfoBean?.organ?.isFreeModel == true)
        }
        mCourseMustAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mCourseMustAdapter.data[position]
            JigouCourseActivity.startActivity(mContext,item.id,mJigouInfoBean?.organ?.isFreeModel == true)
        }

        mBinding.tvGetCredit.setOnClickFastListener {
            if (mObtainCertificateDialog?.isShowing == true) return@setOnClickFastListener
            // The callback passes name, organisation and time to the view model and closes the
            // dialog; the result comes back through mCertificateDetails, whose collector opens the
            // download screen.
            mObtainCertificateDialog = ObtainCertificateDialog(mContext) { name, jigou, time ->
                viewModel.getCertificateDetails(name, jigou, time)
                mObtainCertificateDialog?.dismiss()
            }
            mObtainCertificateDialog?.show()
        }

        mBinding.llShujuku.setOnClickFastListener {
            val url =
                "https://www.app-host.example/mapi_v2/Mobile/autoLogin?goto=/yuandian/login&token="
            LogUtils.e("hththt", "url->$url", "datadbUrl->${mJigouInfoBean?.organ?.datadbUrl}")

            mJigouInfoBean?.organ?.datadbUrl?.let {
                WebViewActivity.startActivity(
                    mContext,
                    "",
                    it
                )
            }

        }

        mBinding.llGpt.setOnClickFastListener {
            // Opens gptUrl in the web view under a fixed title; nothing happens if the URL is
            // absent.
            mJigouInfoBean?.organ?.gptUrl?.let {
                WebViewActivity.startActivity(mContext, "智拾GPT", it)
            }
        }
        mBinding.ivYuandian.setOnClickFastListener {
            // This icon and the next reuse the current database title as page title, opening
            // datadbUrl and lvbeiUrl respectively.
            val title = mBinding.tvShujukuTitle.text.toString()
            mJigouInfoBean?.organ?.datadbUrl?.let {
                WebViewActivity.startActivity(mContext, title, it)
            }
        }

        mBinding.ivLvbei.setOnClickFastListener {
            val title = mBinding.tvShujukuTitle.text.toString()
            mJigouInfoBean?.organ?.lvbeiUrl?.let {
                WebViewActivity.startActivity(mContext, title, it)
            }
        }
        mBinding.llShujuku.setOnClickFastListener {
            // When both databases are enabled, the two icons inside the row are the entries; with
            // one enabled, the row opens that database's URL under the shown title.
            if (isShowLubei && isShowYuandian) {

            } else {
                val title = mBinding.tvShujukuTitle.text.toString()
                if (isShowLubei) {
                    mJigouInfoBean?.organ?.lvbeiUrl?.let {
                        WebViewActivity.startActivity(mContext, title, it)
                    }
                }

                if (isShowYuandian) {
                    mJigouInfoBean?.organ?.datadbUrl?.let {
                        WebViewActivity.startActivity(mContext, title, it)
                    }
                }
            }
        }
    }

    override fun initData() {
        // Only info is requested here; the course list follows from the info collector, so each
        // info refresh also reloads page 1.
        viewModel.getJigouInfo()
    }

    override fun initObserve() {
        // launchWhenCreated suspends collection while the lifecycle is below CREATED and resumes
        // it afterwards.
        lifecycleScope.launchWhenCreated {
            viewModel.mJigouInfo.collect {
                mJigouInfoBean = it
                jigouTitle = it.organ.title
                mBinding.ivMediaBackground.load(it.organ.largePicture)
                //判断是否显示必修课
                if (it.compulsoryCourses?.size ?: 0 > 0) {
                    mBinding.llCompulsoryCourses.show()
                    // Status labels appear only in paid mode; missing info counts as paid, since
                    // !(null ?: false) is true.
                    mCourseMustAdapter.setIsShowStatus(!(mJigouInfoBean?.organ?.isFreeModel ?: false))
                    mCourseMustAdapter.setList(it.compulsoryCourses)
                } else {
                    mBinding.llCompulsoryCourses.hide()
                }

                //判断是否显示tab内容
                setTabData(it.organ.isFreeModel)
                //顶部tab的显示隐藏
                setTopGptShowStatus(it.organ.datadbshow, it.organ.lbdbshow, it.organ.gptshow)

                //设置进度标题
                mBinding.tvProgressTitle.text =
                    if (it.compulsoryCourseAllCreditValue > 0) "目标学时：${it.totalCredit.showNum()}（包含必修课：${it.compulsoryLearnCreditValue.showNum()}/${it.compulsoryCourseAllCreditValue.showNum()}）" else "累计学习：${it.totalCredit.showNum()}"
                //设置必修课提示
                if (it.compulsoryCourseAllCreditValue > 0) {
                    // Shown under the same condition that selects the longer progress title with
                    // compulsory credits.
                    mBinding.tvBixiukeTips.show()
                } else {
                    mBinding.tvBixiukeTips.hide()
                }

                //学时进度提示
                val xueshiJian = it.totalCredit - it.totalLearnCreditCount
                // Free mode speaks of hours and hides the selected and remaining elective rows;
                // paid mode speaks of credits and shows them.
                if (it.organ.isFreeModel) {//免费学时
                    mBinding.tvXueshiTips.text =
                        if (xueshiJian > 0) "还需学习${xueshiJian.showNum()}个小时可获取证书" else "已满${it.totalCredit.showNum()}个小时，可获取证书！"
                    mBinding.llYixuanXueshi.hide()
                    mBinding.llShengyuXueshi.hide()
                } else {
                    mBinding.tvXueshiTips.text =
                        if (xueshiJian > 0) "还需${xueshiJian.showNum()}个学时即可获取证书" else "已满${it.totalCredit.showNum()}个学时，可获取证书！"
                    mBinding.llYixuanXueshi.show()
                    mBinding.llShengyuXueshi.show()
                    mBinding.tvYixuanXueshi.text = it.selectedCredit.showNum().toString()
                    // Remaining electives; the display floors at "0", e.g. 10 elective and 12
                    // selected show "0".
                    val selectjian = it.organ.electiveCredit - it.selectedCredit
                    mBinding.tvShengyuXueshi.text =
                        if (selectjian > 0) selectjian.showNum().toString() else "0"
                }

                // The certificate button appears only when the info says the credit can be
                // downloaded.
                if (it.canDownloadCredit) {
                    mBinding.tvGetCredit.show()
                } else {
                    mBinding.tvGetCredit.hide()
                }

                setProgressData(it)
                // Every info emission, including the delayed bus reload, restarts the course list
                // from page 1.
                offset = 1
                //获取中部课程列表
                getJigouCourseList()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mJigouCourse.collect {
                // Any course emission hides the tab loading overlay, for first pages and later
                // pages alike.
                mBinding.llLoadingRecycler.hide()
                mCourseAdapter.setIsShowStatus(!(mJigouInfoBean?.organ?.isFreeModel ?: false))
                // Page 1 replaces the list; later pages append, and null courses on a later page
                // add nothing.
                if (offset == 1) {
                    mCourseAdapter.setList(it.courses)
                } else {
                    it.courses?.let { courses -> mCourseAdapter.addData(courses) }
                }
                // Load-more stays on only while offset < total and the page was non-empty, e.g.
                // offset 3, total 5 and 10 courses keep it on, while an empty page turns it off.
                mBinding.refreshLayout.setEnableLoadMore(offset < it.total && (it.courses?.size ?: 0) > 0)
            }
        }
        lifecycleScope.launchWhenCreated {
            // Maps course id to study status; each key is applied to both adapters, a missing
            // value becomes an empty string, and both adapters are refreshed once per key.
            viewModel.mJigouLearnstates.collect {
                it.keys.forEach { key_ ->
                    LogUtils.d("hththth1", "KEY->$key_")
                    mCourseAdapter.data.forEach { item ->
                        if (key_ == item.id) {
                            item.studyStatus = it[key_] ?: ""
                            LogUtils.d("hththth1", "item.studyStatus->${item.studyStatus}")
                        }
                    }
                    mCourseAdapter.notifyDataSetChanged()
                    mCourseMustAdapter.data.forEach { item ->
                        if (key_ == item.id) {
                            item.studyStatus = it[key_] ?: ""
                            LogUtils.d("hththth1", "item.studyStatus->${item.studyStatus}")
                        }
                    }
                    mCourseMustAdapter.notifyDataSetChanged()
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mCertificateDetails.collect {
                // Opens the download screen with the images of the certificate the dialog asked
                // for.
                JigouCreditDownloadActivity.startActivity(mContext, it.images)
            }
        }
    }

    fun getJigouCourseList() {
        // Free mode uses the free-list request; missing info counts as not free and uses the
        // normal one. Both read offset and the view model's current filter and category.
        if (mJigouInfoBean?.organ?.isFreeModel == true){
            viewModel.getJigouCourseForFreeList(offset)
        }else{
            viewModel.getJigouCourseList(offset)
        }
    }

    fun setProgressData(it: JigouInfoBean) {
        // Percent of learned over total credit, e.g. 45 of 60 gives 75. The 100.0 makes the
        // division Double, so a zero total yields NaN (toInt gives 0) or infinity (toInt gives
        // Int.MAX_VALUE, clamped to 100) instead of throwing.
        var progress = 0
        try {
            progress =
                (100.0 * it.totalLearnCreditCount / it.totalCredit).toInt()
        } catch (e: Exception) {

        }
        LogUtils.d(
            "hthththt",
            "it.totalLearnCreditCount->${it.totalLearnCreditCount}",
            "it.totalCredit->${it.totalCredit}"
        )
        // Over-learning is capped so the bar and the weights below stay within 0..100.
        if (progress > 100) progress = 100
        mBinding.progress.max = 100
        mBinding.progress.progress = progress
        mBinding.tvProgress.text = "${it.totalLearnCreditCount.showNum()}"
        mBinding.tvProgress2.text = "${it.totalLearnCreditCount.showNum()}"
        mBinding.tvProgressTotal.text =
            "/${it.totalCredit.showNum()}"
        // Two zero-width views share the row by weight, e.g. 75 gives a 75:25 split between the
        // filled and empty parts.
        var params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, progress.toFloat())
        mBinding.viewProgress1.layoutParams = params
        params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (100 - progress).toFloat())
        mBinding.viewProgress2.layoutParams = params
    }

    /**
     * 顶部tab是否隐藏
     */
    fun setTopGptShowStatus(datadbshow: String?, lbdbshow: String?, gptshow: String?) {
        // Only the exact string "1" turns a flag on; null or any other value turns it off.
        isShowYuandian = datadbshow == "1"
        isShowLubei = lbdbshow == "1"
        isShowGpt = gptshow == "1"

        // Four cases: database plus GPT shows both halves, GPT alone gets the long blue
        // background, database alone gets the long green background and its title, and none hides
        // the whole row.
        if ((datadbshow == "1" || lbdbshow == "1") && gptshow == "1") {//是否都显示
            mBinding.llShujukuGpt.show()
            mBinding.llGpt.show()
            mBinding.llShujuku.show()
            mBinding.ivYuandian.visibility = if (datadbshow == "1") View.VISIBLE else View.GONE
            mBinding.ivLvbei.visibility = if (lbdbshow == "1") View.VISIBLE else View.GONE
        } else if (gptshow == "1") {//是否显示gpt
            mBinding.llShujukuGpt.show()
            mBinding.llGpt.show()
            mBinding.llShujuku.hide()
            mBinding.llGpt.setBackgroundResource(R.drawable.ic_bgd_blue_long)
        } else if (datadbshow == "1" || lbdbshow == "1") {//是否显示数据库
            mBinding.llShujukuGpt.show()
            mBinding.llGpt.hide()
            mBinding.llShujuku.show()
            mBinding.llShujuku.setBackgroundResource(R.drawable.ic_bgd_green_long)
            mBinding.ivYuandian.visibility = if (datadbshow == "1") View.VISIBLE else View.GONE
            mBinding.ivLvbei.visibility = if (lbdbshow == "1") View.VISIBLE else View.GONE
            // Title follows which databases are enabled, with one text for both and one for each
            // alone.
            mBinding.tvShujukuTitle.text =
                if (isShowYuandian && isShowLubei) "智拾法律数据库" else if (isShowYuandian) "智拾法律数据库（元典智库版）" else if (isShowLubei) "智拾数据库—AI提效律师助理" else "智拾法律数据库"
        } else {
            mBinding.llShujukuGpt.hide()
        }
    }

    /**
     * 设置中部tab内容
     *
     * @param isFreeModel true 免费课程 false 收费课程
     */
    fun setTabData(isFreeModel: Boolean) {
        // The first tab is checked with an empty value; free mode offers three tabs, paid mode
        // five.
        mTabList.clear()
        if (!isFreeModel) {
            mTabList.add(JigouMainTabBean("全部课程", "", true))
            mTabList.add(JigouMainTabBean("已选课程", "selected", false))
            mTabList.add(JigouMainTabBean("未达标课程", "selectedNoFinish", false))
            mTabList.add(JigouMainTabBean("达标课程", "selectedAndFinish", false))
            mTabList.add(JigouMainTabBean("最近学习", "last", false))
        } else {
            mTabList.add(JigouMainTabBean("全部", "", true))
            mTabList.add(JigouMainTabBean("未学完", "learn", false))
            mTabList.add(JigouMainTabBean("已学完", "finished", false))
        }
        mTabAdapter.setList(mTabList)
    }

    override fun initBus() {
        // After a course is joined elsewhere, waits 3000 ms on the main handler, then asks for
        // learn states of the payload treated as a String and reloads info, which also reloads
        // page 1.
        LiveEventBus.get<Any>("LE_JIGOU_JOIN_COURSE_SUCCESS")
            .observe(mContext as LifecycleOwner) {

                AppContext.mainHandler.postDelayed({
                    viewModel.getJigouLearnstates(it as String)
                    initData()
                }, 3000L)
            }
    }

    private val appBarScrollListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val maxHeight: Int = resources.getDimensionPixelOffset(R.dimen.action_bar_all_height)
            val toolbarHeight = 180.dp2px()
            LogUtils.d(
                "aaaaaaa",
                "maxHeight->${maxHeight}",
                "toolbarHeight->${toolbarHeight}",
                "verticalOffset->${verticalOffset}"
            )
            if (toolbarHeight + verticalOffset > 0) {
                changeToolbarStyle(false)
            } else {
                changeToolbarStyle(true)
            }
        }

    /**
     * 标题栏样式切换
     */
    private fun changeToolbarStyle(isTop: Boolean) {
        // isTop means scrolled past the threshold: solid blue toolbar with search icon; otherwise
        // transparent with the icon hidden, and the back text stays white in both.
        if (isTop) { //完全显示状态
            setToolbarLayoutBackground(ContextCompat.getColor(mContext, R.color.color_4DA3FF))
            mBinding.back.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mBinding.ivSearch.show()
        } else {  //完全隐藏状态
            setToolbarLayoutBackground(ContextCompat.getColor(mContext, R.color.transparency))
            mBinding.back.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mBinding.ivSearch.hide()
        }
    }

    private fun setToolbarLayoutBackground(color: Int) {
        mBinding.toolbar.setBackgroundColor(color)
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so the listener runs only while the screen is in the
        // foreground and is never registered twice.
        mBinding.appBar.addOnOffsetChangedListener(appBarScrollListener)
    }

    override fun onPause() {
        super.onPause()
        mBinding.appBar.removeOnOffsetChangedListener(appBarScrollListener)
    }

    override fun setStatusBar() {
        ImmersionBar.with(this).init()
    }

    override fun finishRefreshAndLoad() {
        // The loading overlay hides after a 1000 ms delay, while the load-more spinner ends at
        // once.
        AppContext.mainHandler.postDelayed({
            mBinding.loading.llLoading.hide()
        }, 1000)
        mBinding.refreshLayout.finishLoadMore()
    }

}
