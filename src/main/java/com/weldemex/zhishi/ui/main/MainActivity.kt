/*
 * Hosts the app's main screen as five fragments in a ViewPager2 with a tab layout above it.
 * Swiping is turned off, so the page changes only through tab taps, the initial selection, or the
 * "page" extra handled in onNewIntent. Tapping a tab moves the pager. The pager's page callback
 * then syncs the tab back, restyles the system bars and tells the page's fragment to refresh.
 * Setup also starts the download and connect services and schedules a periodic job. Each resume
 * asks the view model for version and VIP info, and the flow collectors turn these into an update
 * dialog and mine-page data.
 */
package com.weldemex.zhishi.ui.main

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.app.AppManager
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.adapter.FragmentPager2Adapter
import com.weldemex.module_core.helper.DownLoadHelper
import com.weldemex.module_core.utils.BadgeUtils
import com.weldemex.module_core.utils.UpdateDateUtils
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.zhishi.R
import com.weldemex.zhishi.bean.TabEntity
import com.weldemex.zhishi.databinding.ActivityMainBinding
import com.weldemex.zhishi.helper.PushHelper
import com.weldemex.zhishi.service.ConnectService
import com.weldemex.zhishi.service.DownLoadService
import com.weldemex.zhishi.service.WakeupService
import com.weldemex.zhishi.ui.main.dialog.DownLoadAppHelper
import com.weldemex.zhishi.ui.main.viewmodel.MainViewModel
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

/**
 * Registers this screen under a path, so other modules can open it through ARouter without
 * referencing the class.
 */
@Route(path = "/main/main_main")
class MainActivity : BaseVMActivity<MainViewModel, ActivityMainBinding>() {

    companion object {
        const val TAG = "MainActivity"

        /**
         * Each tab index must equal the position at which initView adds the matching fragment to
         * mFragments and the matching entry to mTabEntities.
         */
        const val MAIN_TAB_HOME = 0
        const val MAIN_TAB_AUDIO = 1

        const val MAIN_TAB_AI = 2
        const val MAIN_TAB_MORE = 3

        const val MAIN_TAB_MIME = 4

        /**
         * The default page of -1 means "keep the current tab". The extra is read only in
         * onNewIntent, so it switches tabs only when an already running instance receives this
         * intent.
         */
        fun startActivity(context: Context, page: Int = -1) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("page", page)

            context.startActivity(intent)
        }
    }

    private var mCurrentPosition = 0
    /**
     * Holds the time of the last back press that showed the exit toast. Because it starts at 0,
     * the first press always shows the toast.
     */
    private var mExitTime: Long = 0

    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()

    /**
     * Created once and shared by every onPageSelected call, so each tab change re-applies settings
     * on the same builder. setStatusBar uses its own instance.
     */
    private val immersionBar: ImmersionBar by lazy {
        ImmersionBar.with(mContext as Activity)
    }

    val mDownLoadAppHelper: DownLoadAppHelper by lazy {
        DownLoadAppHelper(mContext)
    }

    /**
     * These fields are replaced in initView, and the page callback and flow collectors call
     * methods on them. They must therefore be the same instances the adapter was given.
     */
    private var mainHomeFragment = MainHomeFragment()
    private var mainRecordFragment = MainRecordFragment()
    private var mainVipFragment = MainVipFragment()
    private var mainMoreFragment = MainMoreFragment()
    var mineFragment = MainMineFragment()

    override fun initView(savedInstanceState: Bundle?) {
        // Removes any fragments the manager already holds, such as ones restored by the system, so
        // old instances do not sit beside the new ones. executePendingTransactions makes the
        // removal finish before the new adapter is attached.
        try {
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            //移除所有的Fragment
            for (fragment in supportFragmentManager.fragments) {
                fragmentTransaction.remove(fragment)
            }
            //提交事务
            fragmentTransaction.commit()
            supportFragmentManager.executePendingTransactions()
            mFragments.clear()
            mTabEntities.clear()
        } catch (e: Exception) {
        }

        // The order of these adds sets each fragment's pager index, and the MAIN_TAB_* constants
        // depend on it.
        mainHomeFragment = MainHomeFragment()
        mFragments.add(mainHomeFragment)
        mainRecordFragment = MainRecordFragment()
        mFragments.add(mainRecordFragment)
        mainVipFragment = MainVipFragment()
        mFragments.add(mainVipFragment)
        mainMoreFragment = MainMoreFragment()
        mFragments.add(mainMoreFragment)
        mineFragment = MainMineFragment()
        mFragments.add(mineFragment)

        // Entries are added in the same order as mFragments, so tab position N and pager page N
        // refer to the same screen.
        mTabEntities.add(
            TabEntity(
                "智拾网",
                R.mipmap.ic_main_home_s,
                R.mipmap.ic_main_home
            )
        )
        mTabEntities.add(
            TabEntity(
                "录音转写",
                R.mipmap.ic_main_record_s,
                R.mipmap.ic_main_record
            )
        )
        mTabEntities.add(
            TabEntity(
                "智合AI",
                R.mipmap.ic_home_vip_s,
                R.mipmap.ic_home_vip
            )
        )
        mTabEntities.add(
            TabEntity(
                "更多能力",
                R.mipmap.ic_main_more_s,
                R.mipmap.ic_main_more
            )
        )
        mTabEntities.add(
            TabEntity(
                "我的",
                R.mipmap.ic_main_mine_s,
                R.mipmap.ic_main_mine
            )
        )
        mBinding.tabLayout.setTabData(mTabEntities)

        // An offscreen limit of 5 keeps all five pages alive, so switching tabs does not recreate
        // fragments. ViewPager2 state saving is off, matching the manual fragment cleanup above.
        mBinding.viewPager.adapter = FragmentPager2Adapter(this, mFragments)
        mBinding.viewPager.offscreenPageLimit = 5
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.isSaveEnabled = false

        // Passes DownLoadHelper a callback that starts DownLoadService. The service is stopped
        // again on the "LE_DOWNLOAD_FINISH" event or in onDestroy.
        DownLoadHelper.startDownload {
            DownLoadService.startService(mContext)
        }

        ARouter.init(AppContext.mApplication)
        startService()
    }

    override fun onStart() {
        super.onStart()
        //启动App重置小红点都为0
        try {
            // Both the push library's badge and the launcher icon badge are cleared on every
            // onStart, not only on first launch. A failure in either call is ignored.
            JPushInterface.setBadgeNumber(this, 0)
            BadgeUtils.setIconRed( mContext,0, null)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun initListener() {
        // A tap moves the pager without animation. Bar styling and refreshing are left to the page
        // callback below, which fires as a result. This handler only records the tap and an
        // analytics event per tab.
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                //点击切换时不带动画
                mBinding.viewPager.setCurrentItem(position, false)
                mCurrentPosition = position
                when (position) {
                    MAIN_TAB_HOME -> {
                        MobclickAgent.onEvent(mContext, "tab_Bar_click_zhi10")
                    }
                    MAIN_TAB_AUDIO -> {
                        MobclickAgent.onEvent(mContext, "tab_Bar_click_record")
                    }
                    MAIN_TAB_AI -> {
                        MobclickAgent.onEvent(mContext, "tab_Bar_click_ai")
                    }
                    MAIN_TAB_MORE -> {
                        MobclickAgent.onEvent(mContext, "tab_Bar_click_more")
                    }
                    MAIN_TAB_MIME -> {
                        //我的
                        MobclickAgent.onEvent(mContext, "tab_Bar_click_my")
                    }
                    else -> {

                    }
                }

            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Runs for every page change, whether from a tab tap or from setCurrentItem in code. It
        // writes the position back to tabLayout, so changes made in code also move the tab
        // highlight.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.currentTab = position

                when (position) {
                    MAIN_TAB_HOME -> {
                        // Light status bar with dark icons on the home page. The home fragment
                        // reloads its data every time the page becomes visible.
                        immersionBar.statusBarColor(R.color.white)
                            .keyboardEnable(true).statusBarDarkFont(true).fitsSystemWindows(true)
                            .fullScreen(false).navigationBarColor(R.color.black).init()
                        mainHomeFragment.refreshData()
                    }
                    MAIN_TAB_AUDIO -> {
                        immersionBar.statusBarColor(R.color.color_F6F8FF).keyboardEnable(true)
                            .statusBarDarkFont(true).fitsSystemWindows(true)
                            .fullScreen(false).navigationBarColor(R.color.black).init()
                        mainRecordFragment.refreshFirstPageSilently()
                    }
                    MAIN_TAB_AI -> {
                        // The AI and more pages share a dark status bar, so statusBarDarkFont is
                        // false to keep the icons readable.
                        immersionBar.statusBarColor(R.color.color_302F2C)
                            .keyboardEnable(true).statusBarDarkFont(false).fitsSystemWindows(true)
                            .fullScreen(false).navigationBarColor(R.color.black).init()
                    }
                    MAIN_TAB_MORE -> {
                        immersionBar.statusBarColor(R.color.color_302F2C)
                            .keyboardEnable(true).statusBarDarkFont(false).fitsSystemWindows(true)
                            .fullScreen(false).navigationBarColor(R.color.black).init()
                    }
                    MAIN_TAB_MIME -> {
                        MobclickAgent.onEvent(this@MainActivity, "i_userInformationPortal")
                        // The mine page uses a transparent bar with fitsSystemWindows(false), so
                        // its content draws under the status bar. Its data is loaded lazily here,
                        // on each visit.
                        immersionBar.transparentBar().keyboardEnable(true)
                            .statusBarDarkFont(true).fitsSystemWindows(false)
                            .fullScreen(false).navigationBarColor(R.color.black).init()
                        mineFragment.lazyLoadData()
                    }
                }
            }
        })

        // The app opens on the AI tab (index 2), not the home tab.
        mBinding.viewPager.setCurrentItem(MAIN_TAB_AI,false)
    }

    /**
     * A failure to start ConnectService is only logged, so the job below is still scheduled.
     */
    private fun startService() {
        try {
            val connectServiceIntent = Intent(applicationContext, ConnectService::class.java)
            startService(connectServiceIntent)
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "startService  error->$e")
        }
        // Uses job id 1. Scheduling again with the same id replaces the earlier job, so repeated
        // calls from initView do not pile up jobs. The period is 1000 * 60 * 5 = 300000 ms.
        val builder = JobInfo.Builder(
            1,
            ComponentName(packageName, WakeupService::class.java.name)
        )

        //every 5 min
        builder.setPeriodic((1000 * 60 * 5).toLong())
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        val scheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        scheduler.schedule(builder.build())
    }

    override fun initObserve() {
        //监听下载完毕
        LiveEventBus.get<Any>("LE_DOWNLOAD_FINISH").observe(this) {
            //停止服务
            DownLoadService.stopService(this)
        }

        //版本检查更新
        lifecycleScope.launchWhenCreated {
            // The dialog appears only when all of these hold: the update state is 1, android_code
            // is non-empty, the installed version code is lower than android_code, and the update
            // is either forced or UpdateDateUtils allows it. For example, installed 120, server
            // "125", force 0 shows the dialog only if shouldShowUpgradePopup returns true. A
            // non-numeric android_code throws in toInt and is caught below.
            viewModel.mVersionCheck.collect {
                try {
                    //如果后台返回1 表示打开更新弹窗
                    if (it != null && it.android_update_state == 1 &&
                        !StringUtils.isEmpty(it.android_code) &&
                        AppUtils.getAppVersionCode() < it.android_code.toInt()
                        && (it.android_update_force == 1 || UpdateDateUtils.shouldShowUpgradePopup(this@MainActivity))
                    ) {
                        mDownLoadAppHelper.showDownLoadDialog(
                            it,
                            { LogUtils.d(TAG, "下载成功") },
                            { LogUtils.d(TAG, "取消") },
                            { LogUtils.d(TAG, "下载") })

                        //非强制更新时记录本次弹窗日期
                        if (it.android_update_force != 1) {
                            UpdateDateUtils.updateLastPopupDate(this@MainActivity)
                        }

                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "e->$e")
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // Each VIP info emission first updates the shared usage-limit data and then the mine
            // page's view.
            viewModel.mVipInfo.collect {
                //设置限制信息
                UserCourseUseCountHelper.setSaasBaseInfo(it)
                //我的界面刷新数据
                mineFragment.setVipViewDetails(it)
            }
        }
    }

    override fun initData() {
        // Only an intent carrying a data URI is passed to PushHelper. onNewIntent calls this again
        // after setIntent, so the new intent is the one checked.
        if (intent.data != null) {
            PushHelper.clickHwNotification(this, intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both checks repeat each time the screen comes back to the
        // foreground. The collectors in initObserve react to the results.
        viewModel.versionCheck()
        viewModel.getSaasBaseInfo()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Must come before initData, because initData reads the activity's intent rather than the
        // parameter.
        setIntent(intent)
        initData()
        intent?.apply {
            val page = this.getIntExtra("page", -1)
            if (page != -1) {
                // Posted to the main handler so the switch runs after the current work. For
                // example, startActivity(ctx, MAIN_TAB_MIME) selects page 4, and onPageSelected
                // then applies the mine-page styling.
                AppContext.mainHandler.post(Runnable {
                    mBinding.viewPager.setCurrentItem(page, false)
                })
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with mExitTime 0 shows the toast and stores 10000. A
            // press at 11500 (difference 1500) exits. A press at 12500 (difference 2500) would
            // show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                AppManager.getInstance().finishAllActivity()
                finish()
                overridePendingTransition(R.anim.hold_anim, R.anim.zoom_exit)
            }
            // Back is always consumed here, so the default back handling never runs for this
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        //不调用super，不保存状态
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever the request code, so the VIP fragment has to filter
        // by requestCode itself.
        mainVipFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Stops the download service before the activity is torn down, even if the finish event
        // never arrived.
        DownLoadService.stopService(mContext)
        super.onDestroy()
    }

    /**
     * Sets the starting bar style, which matches the home page. With ADJUST_RESIZE, the keyboard
     * listener hides the bottom tab layout while the soft keyboard is open and shows it again when
     * the keyboard closes.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
            .statusBarDarkFont(true).fitsSystemWindows(true)
            .fullScreen(false).navigationBarColor(R.color.black)
            .keyboardEnable(true).keyboardMode(SOFT_INPUT_ADJUST_RESIZE)
            .setOnKeyboardListener(object : OnKeyboardListener {
                override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                    val tab = mBinding.tabLayout
                    if (isPopup) {
                        tab.hide()
                    } else {
                        tab.show()
                    }
                }
            })
            .init()
    }
}
