package com.weldemex.module_core.app

import android.app.ActivityManager
import android.os.Process
import android.view.Gravity
import androidx.core.content.ContextCompat
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import coil.Coil
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.private_service.PrivateService
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.downloader.PRDownloader
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.base.BaseApplication
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_core.R
import com.weldemex.module_core.utils.AssetsUtil
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.xiaomi.mipush.sdk.MiPushClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * INSTANCE is set in onCreate, so getInstance throws before the application has been created.
 */
open class MyApp : BaseApplication() {
    companion object {
        @Volatile
        private var INSTANCE: MyApp? = null
        const val TAG = "MyApp"
        const val WX_ID = "YOUR_WX_APP_ID"

        fun getInstance(): MyApp = INSTANCE!!

        val instance: MyApp @JvmName("instance") get() = INSTANCE!!
    }

    /**
     * Created on first access, which in this class is registerApp inside initThird.
     */
    val mWxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, WX_ID, false)
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        // Installed before any third-party setup so later startup crashes also reach CrashHandler.
        CrashHandler.getInstance().init(this)
        //JAC获取开关
        JCollectionAuth.setAuth(this, false)
    }

    /**
     * 初始化第三方
     */
    fun initThird() {
        //初始化全局图片加载配置
        Coil.setImageLoader {
            // Decoders added here: animated images through ImageDecoderDecoder and SVG through
            // SvgDecoder.
            ImageLoader.Builder(AppContext.mApplication)
                    .components {
                        add(ImageDecoderDecoder.Factory())
                        add(SvgDecoder.Factory())
                    }
                    .memoryCache {
                        // The memory cache may use up to 20% of the app's available memory.
                        MemoryCache.Builder(AppContext.mApplication)
                                .maxSizePercent(0.2)
                                .build()
                    }
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .error(com.weldemex.module_common.R.mipmap.ic_error_logo)
                    .build()
        }

        //极光推送
        JPushInterface.setDebugMode(false) // 关闭日志
        JPushInterface.init(this) // 初始化 JPush
        // Auth is off in onCreate and switched on only here, after JPush init inside initThird.
        JCollectionAuth.setAuth(this, true)
        LogUtils.i("hththt", JPushInterface.getRegistrationID(this))
        //初始化File工具类
        MyFileUtils.initFileManage(AppContext.mApplication)
        //初始化工具类
        Utils.init(AppContext.mApplication)
        //toast初始化
        initToast()
        //初始化路由框架
        registerRouteTables()
        ARouter.init(AppContext.mApplication)
        // 初始化微信配置
        mWxapi.registerApp(WX_ID)
        // 初始化友盟
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Official", UMConfigure.DEVICE_TYPE_PHONE, "")
        // 初始化腾讯im
        V2TIMManager.getInstance().initSDK(this, 1400586100, V2TIMSDKConfig(), object : V2TIMSDKListener() {
            override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {}
            override fun onKickedOffline() {}
        })
        // Needs MyFileUtils to be initialised first, since it reads the download directory from
        // it.
        initAliyunDownloadKey()

        //初始化bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // 初始化小米推送
        if (shouldInit()) {
            // Registers only in the main process, because onCreate also runs in other processes of
            // the app.
            MiPushClient.registerPush(
                    this,
                    "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY"
            )
        }
        LogUtils.e(TAG, "[MiPushClient] " + MiPushClient.getRegId(this))
        //初始化pr
        PRDownloader.initialize(applicationContext)
    }

    /**
     * 全局 toast设置
     */
    private fun initToast() {
        val style = ToastUtils.getDefaultMaker()
        style.setBgResource(R.drawable.shape_g_4c4c4c_5)
        style.setGravity(Gravity.CENTER, 0, 0)
        style.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * 初始化阿里云 视频播放注册key
     */
    private fun initAliyunDownloadKey() {
        val directory: String = MyFileUtils.getDownloadDirectory()
        val folder = File(directory)
        if (!folder.exists()) { //folder.exists()判断是否存在想要创建的文件夹
            // mkdir creates only the last directory level, and its result is not checked.
            folder.mkdir() //创建文件夹
        }
        val file = File(directory, "encryptedApp.dat")
        LogUtils.e(TAG, "--------加密文件路径", "" + file.absolutePath)
        // The asset is copied to the download directory only once; an existing file is kept even
        // if the asset changes.
        if (!file.exists()) {
            try {
                val inputStream: InputStream = assets.open("encryptedApp.dat")
                val fos = FileOutputStream(file.path)
                val buffer = ByteArray(1024)
                var byteCount: Int
                // read returns -1 at end of stream; each pass writes only the byteCount bytes it
                // actually read.
                while (inputStream.read(buffer).also { byteCount = it } != -1) { // 循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount) // 将读取的输入流写入到输出流
                }
                fos.flush() // 刷新缓冲区
                inputStream.close()
                fos.close()
            } catch (ignored: IOException) {
                // If this copy fails, the rest of the method is skipped and PrivateService is
                // never initialised.
                return
            }
        }
        // A second copy goes to the cache directory and is rewritten on every start; this is the
        // path passed to PrivateService.
        var securityFile = File(cacheDir.absolutePath, "encryptedApp.dat")
        try {
            val inputStream: InputStream = AssetsUtil.open(applicationContext, "encryptedApp.dat")
            FileIOUtils.writeFileFromIS(securityFile, inputStream)
            LogUtils.d(TAG, "initAliyunDownloadKey", "true")
            securityFile = File(cacheDir.absolutePath, "encryptedApp.dat")
            inputStream.close()
        } catch (e: Exception) {
            LogUtils.d(TAG, "initAliyunDownloadKey", "fail")
            e.printStackTrace()
        }
        // Runs even when the cache copy failed, with the path to whatever is at that location.
        PrivateService.initService(applicationContext, securityFile.absolutePath)

    }

    /**
     * ARouter.init looks for the tables arouter-compiler generates by scanning the APK's dex files;
     * where there are none to scan (a JVM host) it finds nothing. This hands it the tables by
     * name, the way ARouter's build-time auto-register plugin does: its own (arouterapi) and the
     * app's (zhishi). A missing table is skipped.
     */
    private fun registerRouteTables() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in listOf("arouterapi", "zhishi")) {
            for (table in listOf("Root", "Interceptors", "Providers")) {
                val name = "com.alibaba.android.arouter.routes.ARouter\$\$${table}\$\$${module}"
                if (runCatching { Class.forName(name) }.isSuccess) register.invoke(null, name)
            }
        }
    }

    private fun shouldInit(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // The result is iterated without a null check.
        val processInfos: List<ActivityManager.RunningAppProcessInfo> = am.runningAppProcesses
        val mainProcessName = applicationInfo.processName
        val myPid = Process.myPid()
        for (info in processInfos) {
            // True only when this process's pid matches an entry whose name equals the
            // application's main process name.
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    /**
     * On production devices onTerminate is usually not called, so the destroy below cannot be
     * relied on.
     */
    override fun onTerminate() {
        super.onTerminate()
        // 关闭路由
        ARouter.getInstance().destroy()
    }
}
