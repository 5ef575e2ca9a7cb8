/*
 * Builds the home screen from a banner, an ad, an activity icon, four lists (menu, live, hot board
 * courses and course categories) and several feature entries. initView first fills the screen from
 * lists cached in shared preferences, then asks the view model for fresh home data. The home data
 * collector writes those lists back under the same cache keys. Each view model flow is collected
 * in its own coroutine and drives one part of the screen or the stored user state. The private
 * setting flow sets isShouldHide, which later renders read to drop "liveback" menu items and keep
 * the live header hidden. Login, logout and VIP-change bus events trigger reloads.
 */
package com.weldemex.zhishi.ui.main

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.aliyun.svideo.common.utils.NetUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.BannerBean
import com.weldemex.module_core.bean.CategoryCourse
import com.weldemex.module_core.bean.CategoryXX
import com.weldemex.module_core.bean.MainHomeAdLive
import com.weldemex.module_core.helper.ActionJumpHelper
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.view.dialog.OneImageDialog
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.FragmentMainHomeBinding
import com.weldemex.zhishi.ui.main.adapter.HomeClassAdapter
import com.weldemex.zhishi.ui.main.adapter.HomeHotAdapter
import com.weldemex.zhishi.ui.main.adapter.HomeLiveAdapter
import com.weldemex.zhishi.ui.main.adapter.HomeMenuAdapter
import com.weldemex.zhishi.ui.main.viewmodel.MainHomeViewModel
import com.weldemex.zhishi.ui.search.SearchActivity
import com.weldemex.zhishi.ui.web.WebViewActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.flow.map

/**
 * 首页
 */
class MainHomeFragment : BaseVMFragment<MainHomeViewModel, FragmentMainHomeBinding>() {
    //菜单
    private val homeMenuAdapter: HomeMenuAdapter by lazy { HomeMenuAdapter() }

    //正在直播
    private val homeLiveAdapter: HomeLiveAdapter by lazy { HomeLiveAdapter() }

    //直播好课
    val homeHotAdapter: HomeHotAdapter by lazy { HomeHotAdapter() }

    //课程分类
    private val homeClassAdapter: HomeClassAdapter by lazy { HomeClassAdapter() }

    override fun getLayoutId() = R.layout.fragment_main_home

    /**
     * Set only from the private setting response, so it stays false until that response arrives.
     * Cached and early home data can therefore still show live entries, which the private setting
     * collector then removes.
     */
    var isShouldHide = false
    /**
     * Set by the login event and read once in refreshData. The next resume after a login re-runs
     * the token check and private settings, then clears the flag.
     */
    private var isShouldTokenVerify = false
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerViewMenu.adapter = homeMenuAdapter
        mBinding.recyclerViewLive.adapter = homeLiveAdapter

        // The hot list is the only list given a layout manager in code, and it scrolls
        // horizontally.
        mBinding.recyclerViewHot.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = (LinearLayoutManager.HORIZONTAL) }
        mBinding.recyclerViewHot.adapter = homeHotAdapter
        mBinding.recyclerViewClass.adapter = homeClassAdapter


        // Each key matches one written by the home data collector. When a key is missing, that
        // section is skipped and keeps its layout state. The live cache holds at most one item,
        // because the collector stores only the first.
        AsShardPreUtils.getInstant().getBean<List<BannerBean>>("CACHE_HONE_BANNER")?.let {
            showBanner(it)
        }
        AsShardPreUtils.getInstant().getBean<List<CategoryXX>>("CACHE_HONE_MENU")?.let {
            showMenuData(it)
        }
        AsShardPreUtils.getInstant().getBean<List<MainHomeAdLive>>("CACHE_HONE_LIVE")?.let {
            showLiveData(it)
        }
        AsShardPreUtils.getInstant().getBean<List<CategoryCourse>>("CACHE_HONE_COURSE")?.let {
            showCourseData(it)
        }

        // With no connection the cached sections stay as they are. lazyLoadData makes the same
        // check before any request.
        if (NetUtils.isNetworkConnected(requireContext()))
            viewModel.getHomeData()
    }

    override fun lazyLoadData() {
        if (!NetUtils.isNetworkConnected(requireContext()))
            return
        //每天第一次打开缓存会员弹窗
        val vipDataCache =
            AsShardPreUtils.getInstant().getStrPreferenceByParamName("CACHE_HOME_VIP")
        // getNowString returns a date and a time separated by a space, and split[0] keeps the date
        // part. Comparing it with the stored value limits the popup request to the first load of
        // each calendar day.
        val curTime = TimeUtils.getNowString()
        val split = curTime.split(" ")
        if (vipDataCache != split[0]) {
            viewModel.getHomePopup()
            // The date is stored right after the request is issued, not after a popup is shown.
            AsShardPreUtils.getInstant().setStrPreference("CACHE_HOME_VIP", split[0])
        }
        // These four requests run on every lazy load, whatever the popup check decided. Their
        // results arrive through the flows collected in initObserve.
        viewModel.getSaasBaseInfo()
        viewModel.getHomeActivity()
        viewModel.getSchoolPrivateSetting()
        viewModel.tokenVerify()
    }

    /**
     * Each launchWhenCreated block collects one flow, and collection is suspended while the
     * lifecycle is below CREATED.
     */
    override fun initObserve() {
        //金刚区
        lifecycleScope.launchWhenCreated {
            viewModel.mHomeData.collect {
                // The fresh lists are cached before rendering. take(1) stores only the first live
                // item, so on the next start the cached live section shows at most one entry,
                // while the adapter here gets the full list.
                AsShardPreUtils.getInstant().putBean("CACHE_HONE_BANNER", it.banner)
                AsShardPreUtils.getInstant().putBean("CACHE_HONE_MENU", it.categorys)
                AsShardPreUtils.getInstant().putBean("CACHE_HONE_COURSE", it.categoryCourseList)
                AsShardPreUtils.getInstant()
                    .putBean("CACHE_HONE_LIVE", it.liveList?.take(1))
                showBanner(it.banner)
                showMenuData(it.categorys)
                //广告
                it.ad?.let { adBean ->
                    mBinding.flAd.show()
                    mBinding.ivAd.load(adBean.url)
                    mBinding.flAd.setOnClickFastListener {//广告点击
                        ActionJumpHelper.doActionJump(adBean.action, adBean.params)
                    }
                } ?: mBinding.flAd.hide()
                showLiveData(it.liveList)
                // The live header shows only when isShowLive is "1", the list has at least one
                // item and isShouldHide is false. For example, "1" with two items shows it, but
                // the same data with isShouldHide true hides it.
                if (it.isShowLive == "1" && (it.liveList?.size ?: 0) > 0) {
                    if (!isShouldHide) {
                        mBinding.llLive.show()
                    } else {
                        mBinding.llLive.hide()
                    }
                } else {
                    mBinding.llLive.hide()
                }
                // Empty or null boardCourses hides the hot list but leaves the adapter's previous
                // items in place.
                if (!it.boardCourses.isNullOrEmpty()) {
                    homeHotAdapter.setList(it.boardCourses)
                    mBinding.recyclerViewHot.show()
                } else {
                    mBinding.recyclerViewHot.hide()
                }
                showCourseData(it.categoryCourseList)
            }
        }
        //会员弹窗广告展示
        lifecycleScope.launchWhenCreated {
            viewModel.mHomePop.collect {
                // The dialog opens only when both the popup and its url are present. Tapping the
                // image runs the popup's action.
                it.popup?.let { popBean ->
                    if (!popBean.url.isNullOrEmpty()) {
                        OneImageDialog(mContext!!, popBean.url!!) {
                            ActionJumpHelper.doActionJump(popBean.action, popBean.params)
                        }.show()
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mHomeActivity.collect {
                // Inside the click listener, it still refers to the activity response collected
                // here, so the click uses that response's action and params.
                if (!it.activity_logo.isNullOrEmpty()) {
                    mBinding.ivActivity.show()
                    mBinding.ivActivity.load(it.activity_logo)
                    mBinding.ivActivity.setOnClickFastListener {
                        ActionJumpHelper.doActionJump(it.action, it.params)
                    }
                } else {
                    mBinding.ivActivity.hide()
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // A null vip leaves the stored VIP state untouched. A deadline above zero calls
            // setVip() with its default argument; otherwise setVip(2) is called.
            viewModel.mUserVip.map { it.vip }.collect {
                if (it != null) {
                    if (it.deadline > 0) {//会员判断
                        UserUtils.getInstance().setVip()
                    } else {
                        UserUtils.getInstance().setVip(2)
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mPrivateSetting.collect {
                LogUtils.i("hthththththt", it.vipstatus, it.gpt_show)
                // This is stored first, so later calls to showMenuData and the home collector's
                // live check honor it. For data already on screen, the block below filters and
                // hides directly. gpt_show can show ivGpt but never hides it.
                isShouldHide = it.isShouldHide
                if (it.gpt_show == "1") {
                    mBinding.ivGpt.show()
                }
                if (it.isShouldHide) {
                    mBinding.llShujukuGpt.hide()
                    mBinding.llQichaDamoxing.hide()
                    // For example, menu items [a, liveback, b] become [a, b]. The removed items
                    // come back only when showMenuData runs again with fresh data while
                    // isShouldHide is false.
                    homeMenuAdapter.setList(homeMenuAdapter.data.filter { menu -> menu.action != "liveback" })
                    mBinding.llLive.hide()
                } else {
                    mBinding.llShujukuGpt.show()
                    mBinding.llQichaDamoxing.show()
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mTokenVerify.collect {
                // The verified user's token is replaced with the currently stored token before
                // saving, so setUser keeps the existing token.
                it.token = UserUtils.getInstance().token
                UserUtils.getInstance().setUser(it)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mSaasBaseInfo.collect {
                UserCourseUseCountHelper.setSaasBaseInfo(it)
            }
        }
    }

    /**
     * Runs on every resume, including the first one.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("aaaaaaaaaaa", "onResume")
        refreshData()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // VIP status is fetched on every call for logged-in users. The token check and the
        // settings reload run only once after each login event.
        if (UserUtils.getInstance().isLogin)
            viewModel.getUserVip()
        if (isShouldTokenVerify) {
            viewModel.tokenVerify()
            viewModel.getSchoolPrivateSetting()
            isShouldTokenVerify = false
        }
    }

    /**
     * Called with cached and with fresh banners, and it builds a new adapter, lifecycle observer
     * and indicator on each call. The lifecycle owner and indicator context come from mContext,
     * not from the fragment.
     */
    fun showBanner(banner: List<BannerBean>) {
        mBinding.banner
            .setAdapter(object : BannerImageAdapter<BannerBean>(banner) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: BannerBean?,
                    position: Int,
                    size: Int
                ) {
                    // A failed image load shows the error logo.
                    holder?.imageView?.load(data?.url) {
                        error(R.mipmap.ic_error_logo)
                    }
                }
            })
            .addBannerLifecycleObserver(mContext as LifecycleOwner?)
            .setIndicator(CircleIndicator(mContext))
            .setOnBannerListener { data, _ ->
                (data as BannerBean).let {
                    // A null action or null params is passed on as an empty string.
                    ActionJumpHelper.doActionJump(it.action ?: "", it.params ?: "")
                }
            }
    }

    /**
     * A null or empty list hides the menu but keeps the adapter's old items. When isShouldHide is
     * true, items whose action is "liveback" are removed before display.
     */
    fun showMenuData(categorys: List<CategoryXX>?) {
        if (!categorys.isNullOrEmpty()) {
            if (isShouldHide) {
                homeMenuAdapter.setList(categorys.filter {
                    it.action != "liveback"
                })
            } else {
                homeMenuAdapter.setList(categorys)
            }

            mBinding.recyclerViewMenu.show()
        } else {
            mBinding.recyclerViewMenu.hide()
        }
    }

    /**
     * Same pattern as the menu: a non-empty list replaces the adapter data and shows the list, and
     * anything else only hides it.
     */
    fun showLiveData(liveList: List<MainHomeAdLive>?) {
        if (!liveList.isNullOrEmpty()) {
            homeLiveAdapter.setList(liveList)
            mBinding.recyclerViewLive.show()
        } else {
            mBinding.recyclerViewLive.hide()
        }
    }

    /**
     * A null or empty list hides the category list and keeps the adapter's previous items.
     */
    fun showCourseData(categoryCourseList: List<CategoryCourse>?) {
        if (!categoryCourseList.isNullOrEmpty()) {
            homeClassAdapter.setList(categoryCourseList)
            mBinding.recyclerViewClass.show()
        } else {
            mBinding.recyclerViewClass.hide()
        }
    }

    /**
     * 添加监听
     */
    override fun initListener() {
        mBinding.viewBgd.setOnClickFastListener {
            // Tapping the background view opens search.
            SearchActivity.startActivity(mContext!!)
        }

        //更多直播
        mBinding.tvMoreLive.setOnClickFastListener {
            PageJumpUtil.goTo("/main/live_list")
        }

        homeMenuAdapter.setOnItemClickListener { _, _, position ->
            homeMenuAdapter.data[position].let {
                // Menu clicks also pass sort to the jump helper, unlike the ad, banner and popup
                // clicks.
                ActionJumpHelper.doActionJump(it.action, it.params, it.sort)
            }
        }

        //热门课程详情
        homeHotAdapter.setOnItemClickListener { _, _, position ->
            mutableMapOf<String, Any?>().apply {
                // The whole board course object is passed under BOARD_COURSE, while the live click
                // below passes only the id under COURSE_ID.
                this["BOARD_COURSE"] = homeHotAdapter.data[position]
                PageJumpUtil.goTo("/main/hot_class", this)
            }
        }
        //直播
        homeLiveAdapter.setOnItemClickListener { _, _, position ->
            mutableMapOf<String, Any?>().apply {
                this["COURSE_ID"] = homeLiveAdapter.getItem(position).id
                PageJumpUtil.goTo("/main/live_detail", this)
            }
        }

        mBinding.ivAdDelete.setOnClickFastListener {
            mBinding.flAd.hide()
        }

        // The GPT entry and the four web entries below follow one rule: logged-in users open the
        // page, and everyone else is sent to login.
        mBinding.ivGpt.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin) {
                PageJumpUtil.goTo("/main/gpt")
            } else {
                PageJumpUtil.goToLogin()
            }
        }
        mBinding.llGpt.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin)
                // Each web entry opens a fixed page with its own title.
                WebViewActivity.startActivity(
                    mContext!!,
                    "文书起草",
                    "https://www.zhiexa.com/h5/#/pages/drafting/index?hideTopNav=1"
                )
            else {
                PageJumpUtil.goToLogin()
            }
        }
        mBinding.llShujuku.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin)
                WebViewActivity.startActivity(
                    mContext!!,
                    "Ai法律检索",
                    "https://www.zhiexa.com/h5/#/pages/aiSearchHome/aiSearchHome?hideTopNav=1"
                )
            else {
                PageJumpUtil.goToLogin()
            }
        }
        mBinding.llQicha.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin)
                WebViewActivity.startActivity(
                    mContext!!,
                    "企业查询",
                    "https://www.zhiexa.com/h5/#/pages/search/main-enterprise?hideTopNav=1"
                )
            else {
                PageJumpUtil.goToLogin()
            }
        }
        mBinding.llDamoxing.setOnClickFastListener {
            if (UserUtils.getInstance().isLogin)
                WebViewActivity.startActivity(
                    mContext!!,
                    "案例法规库",
                    "https://www.zhiexa.com/h5/#/pages/home/home2?hideTopNav=1"
                )
            else {
                PageJumpUtil.goToLogin()
            }
        }

        mBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh calls getHomeData(false), while every other caller uses the default
            // argument. The spinner is stopped in finishRefreshAndLoad.
            viewModel.getHomeData(false)
        }
    }

    override fun initBus() {
        // All three observers are bound to mContext cast to LifecycleOwner, so they follow the
        // host's lifecycle rather than the fragment's.
        LiveEventBus
            .get<Any>("LE_LOGIN_OUT")
            .observe(mContext as LifecycleOwner) {
                viewModel.getHomeData()
            }

        LiveEventBus
            .get<Any>("LE_LOGIN")
            .observe(mContext as LifecycleOwner) {
                LogUtils.d("aaaaaaa", "1111111111111")
                // Home data and base info reload at once. The flag defers the token check and
                // private settings to the next refreshData.
                isShouldTokenVerify = true
                viewModel.getHomeData()
                viewModel.getSaasBaseInfo()
            }
        LiveEventBus
            .get<Any>("LE_VIP_CHANGE")
            .observe(mContext as LifecycleOwner) {
                // A VIP change only redraws the category rows from their current items and makes
                // no request.
                homeClassAdapter.notifyDataSetChanged()
            }
    }

    override fun finishRefreshAndLoad() {
        // Ends the pull-to-refresh spinner started by the gesture.
        mBinding.refreshLayout.finishRefresh()
    }
}
