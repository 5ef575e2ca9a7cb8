/*
 * Base application that, on creation, registers itself in AppContext and installs default
 * SmartRefreshLayout header and footer factories. Both factories use the translate spinner style
 * and small text, and they set a 50 header or 38 footer height on each layout. onTerminate
 * finishes every tracked activity and then ends the process.
 */
package com.weldemex.module_common.base

import android.app.Application
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.app.AppManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import kotlin.system.exitProcess

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Runs first, so code started later can read AppContext.mApplication and mainHandler.
        AppContext.init(this)
        initSmart()
    }

    private fun initSmart() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            val header = ClassicsHeader(context)
                .apply {
                    setSpinnerStyle(SpinnerStyle.Translate)
                    setTextSizeTitle(12f)
                    setTextSizeTime(10f)
                    setDrawableMarginRight(10f)
                }
            // Set inside the creator, so each layout that receives the default header also gets
            // this height and over-scroll drag.
            layout.setHeaderHeight(50f)
            layout.setEnableOverScrollDrag(true)
            header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).apply {
                setSpinnerStyle(SpinnerStyle.Translate)
                setTextSizeTitle(12f)
                setDrawableMarginRight(10f)
                layout.setFooterHeight(38f)
            }
        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, not on production devices,
     * so this cleanup may never run.
     */
    override fun onTerminate() {
        super.onTerminate()
        AppManager.getInstance().finishAllActivity()
        exitProcess(0)
    }
}
