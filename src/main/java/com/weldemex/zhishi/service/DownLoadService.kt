/*
 * Works through lessons waiting in the database one at a time, downloading each either as a direct
 * MP4 file or through DownLoadHelper with a vid and playAuth. getNextDownloadFile stores the next
 * waiting lesson in nestLesson and requests its MP4 address. The reply goes into a shared flow
 * that initObserver collects: it starts the MP4 download, or falls back to aliDownLoad, which may
 * fetch vid and playAuth through a second flow. Both download paths end in setDataSuccess or
 * setDataError, which update the lesson, post an event and schedule getNextDownloadFile again.
 * This repeats until no lesson is waiting or downloading is not allowed, with isInDownload and
 * nestLesson shared by every step.
 */
package com.weldemex.zhishi.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer

import com.aliyun.svideo.common.utils.CustomException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.app.MVVMLin
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.netCache
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_core.bean.CourseLessonData
import com.weldemex.module_core.bean.CourseMp4DownloadBean
import com.weldemex.module_core.bean.DownloadMessageBean
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.module_core.database.entity.LessonEntity
import com.weldemex.module_core.helper.DownLoadHelper
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.zhishi.R
import com.weldemex.zhishi.helper.PushHelper
import com.weldemex.zhishi.ui.main.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DownLoadService : Service() {

    /**
     * Assigned only in sendNotification, which onCreate calls on API 26 and above; onStart and
     * onStartCommand read it under the same version check.
     */
    private lateinit var notificationBuild: NotificationCompat.Builder
    private val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Set to true only when a download actually starts, and cleared by the completion and error
     * callbacks or by a matching stop event.
     */
    private var isInDownload = false //是否在下载中,防止重复下载
    /**
     * Runs on the main thread; cancelling it in onDestroy also ends the two collectors started in
     * initObserver.
     */
    private val mainScope = MainScope()
    private val homeRepository: HomeRepository by lazy { InjectorUtil.homeRepository }

    /**
     * Has no replay, so a value emitted while nothing collects is dropped, which is why
     * initObserver subscribes in onCreate before any request is made.
     */
    private val _courseLessonDetail = MutableSharedFlow<CourseLessonData>() //课程章节
    private val mCourseLessonDetail: SharedFlow<CourseLessonData> = _courseLessonDetail

    /**
     * Filled by the MP4 address request in getNextDownloadFile and consumed by the first collector
     * in initObserver.
     */
    private val _courseMp4DownloadData = MutableSharedFlow<CourseMp4DownloadBean>()
    private val mCourseMp4DownloadData: SharedFlow<CourseMp4DownloadBean> = _courseMp4DownloadData

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.i(TAG, "onCreate")
        // The notification and foreground state are set up before the observers are registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //显示到通知栏
            sendNotification("课程下载中", "课程下载中")
        }
        initObserver()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, notificationBuild.build())
        }
    }


    /**
     * Repeated start commands only re-post the foreground notification and retry the queue;
     * getNextDownloadFile returns early while a download is running.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.i(TAG, "onStartCommand")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, notificationBuild.build())
        }
        getNextDownloadFile();
        return START_STICKY;//当杀死Service的时候,会重新启动Service
    }

    /**
     * 下载完成时从数据库获取下一个下载的文件
     */
    private fun getNextDownloadFile() {
        LogUtils.i(TAG, "getNextDownloadFile")
        //判断当前是否允许下载
        if (!DownLoadHelper.canDownload()) {
            // Removes the foreground notification but does not stop the service itself.
            stopForeground(true)
            return
        }

        LogUtils.i(TAG, "getNextDownloadFile", "可以下载   isInDownload——>$isInDownload")
        if (isInDownload) {
            return
        }
        LogUtils.i(TAG, "getNextDownloadFile", "没下载中")
        //寻找下一个待下载的章节
        nestLesson = DataBaseUtil.getLessonEntityDao().getOneLessonForWait()
        if (nestLesson == null) {
            LogUtils.i(TAG, "nestLesson === null")
            //所有待下载的都下载完成了
            LiveEventBus.get<Int>("LE_DOWNLOAD_FINISH").post(0)
            return
        }
        nestLesson?.let {
            // The first netCache lambda runs when the request fails and falls back to the
            // vid-based download, while a successful result is emitted into
            // _courseMp4DownloadData.
            mainScope.launch(MVVMLin.netException) {
                homeRepository.getCourseMp4DownloadData(nestLesson!!.lessonId.toString())
                    .asSuccess()
                    .netCache({
                        LogUtils.d(TAG, "获取mp4下载失败")
                        aliDownLoad(nestLesson)
                    }).collect(_courseMp4DownloadData)
            }
        }
    }

    /**
     * 阿里云方式下载
     */
    private fun aliDownLoad(nestLesson: LessonEntity?) {
        LogUtils.i(
            TAG,
            " id->${nestLesson?.lessonId}",
            " downLoadStatus->${nestLesson?.downLoadStatus}",
            "vid->${nestLesson?.vid}",
            "PlayAuth->${nestLesson?.playAuth}",
        )
        // If either value is missing, the lesson detail is requested and handled by the second
        // collector in initObserver; otherwise the stored values are used without a network call.
        if (StringUtils.isEmpty(nestLesson?.vid) || StringUtils.isEmpty(nestLesson?.playAuth)) {
            //重新获取vid, playAuth数据,拼装成下载地址
            nestLesson?.apply {
                mainScope.launch(MVVMLin.netException) {
                    homeRepository.getCourseLessonsDetail(nestLesson!!.lessonId.toString())
                        .asSuccess()
                        .netCache({
                            LogUtils.d(TAG, "未返回vid,无法下载")
                            setDataError("未返回vid,无法下载")
                        })
                        .collect(_courseLessonDetail)
                }
            }
        } else { //有vid, playAuth数据, 证明之前获取过,直接去下载
            downLoadForVid(vid = nestLesson!!.vid, nestLesson.playAuth)
        }
    }

    /**
     * 初始化数据监听
     */
    private fun initObserver() {
        mainScope.launch {
            // A reply with data null or an empty playURL takes the vid-based path instead, for
            // example when the lesson has no MP4 address.
            mCourseMp4DownloadData.collect {
                LogUtils.d(TAG, "mp4下载地址获取" + it.data?.playURL)
                if (StringUtils.isEmpty(it.data?.playURL) || nestLesson == null) {
                    aliDownLoad(nestLesson)
                } else {
                    mp4DataDownLoad(it.data!!.playURL!!, nestLesson!!)
                }
            }
        }
        mainScope.launch {
            // Stores the returned vid first, then requires a playAuth before anything is
            // downloaded.
            mCourseLessonDetail.collect {
                LogUtils.i(
                    TAG,
                    "请求到的vid->${it.lesson?.vid}",
                    "PlayAuth->${it.lesson?.playAuth?.playAuth}"
                )
                if (it.lesson?.vid != null && it.lesson?.vid != null) {
                    nestLesson?.vid = it.lesson?.vid

                    if (it.lesson?.playAuth == null || it.lesson?.playAuth?.playAuth == null) {
                        LogUtils.d(TAG, "未返回PlayAuth,无法下载")
                        setDataError("未返回PlayAuth,无法下载")
                    } else {
                        nestLesson?.playAuth = it.lesson?.playAuth?.playAuth
                        // Writes vid and playAuth back to the database, so the next attempt on
                        // this lesson skips the detail request.
                        DataBaseUtil.getLessonEntityDao().update(nestLesson!!)
                        //拼装成下载地址去下载
                        downLoadForVid(vid = it.lesson?.vid!!, it.lesson?.playAuth?.playAuth!!)
                    }
                } else {
                    LogUtils.d(TAG, "未返回vid,无法下载")
                    setDataError("未返回PlayAuth,无法下载")
                }
            }
        }
        // A sticky observer immediately receives the last stop id posted before registration;
        // downloadStop ignores ids that do not match the current lesson.
        LiveEventBus.get("LE_DOWNLOAD_STOP", Int::class.java).observeStickyForever(downloadStop)
    }


    /**
     * Only the two error codes checked here produce the network-quality toast; any other message,
     * including an empty one, shows the short generic failure toast.
     */
    private fun setDataError(message: String?) {
        if (message == "DOWNLOAD_ERROR_URL_CANNOT_REACH" || message == "DOWNLOAD_ERROR_NET_ERROR") {
            ToastUtils.showLong("当前网络环境较差，视频缓存可能受影响，请尝试切换到更稳定的网络环境后使用。")
        } else {
            ToastUtils.showShort("下载失败")
        }
        CrashReport.postCatchedException(CustomException("课程缓存报错：$message"))
        // Status 3 is the value written for a failed lesson, and status 1 is written on success.
        nestLesson?.downLoadStatus = 3
        DataBaseUtil.getLessonEntityDao().update(nestLesson!!)
        nestLesson?.lessonId?.let { LiveEventBus.get<Int>("LE_DOWNLOAD_FAIL").post(it) }
        // The next lesson is tried one second later on the main handler; callers clear
        // isInDownload before calling, so that attempt is not blocked.
        AppContext.mainHandler.postDelayed({
            getNextDownloadFile()
        }, 1000)
    }

    /**
     * 下载成功后更新状态
     */
    private fun setDataSuccess() {
        //改变数据库中下载状态
        nestLesson?.downLoadStatus = 1
        // Persists the success status before the event is posted, so listeners that reload from
        // the database see the finished lesson.
        DataBaseUtil.getLessonEntityDao().update(nestLesson!!)
        //通知课程集已经发生改变
        nestLesson?.lessonId?.let { LiveEventBus.get<Int>("LE_DOWNLOAD_SUCCESS").post(it) }
        //延迟一秒去下载下一个课程
        AppContext.mainHandler.postDelayed({
            getNextDownloadFile()
        }, 1000)
    }

    /**
     * 阿里云 通过vid和playAuth下载
     */
    private fun downLoadForVid(vid: String, playAuth: String) {
        //判断当前是否允许下载
        if (!DownLoadHelper.canDownload()) {
            return
        }
        // The flag is checked and set together on the main thread, so only one of the two download
        // paths can run at a time.
        if (isInDownload) return
        isInDownload = true
        val id = nestLesson?.lessonId
        if (id != null) {
            // While the lesson downloads, the notification text is replaced with the lesson name.
            notificationBuild.setContentText(nestLesson!!.lessonName)
            notificationManager.notify(NOTIFICATION_ID, notificationBuild.build())
            // Progress is forwarded with the lesson id captured here, and both end callbacks clear
            // the flag before passing control to the result handlers, which schedule the next
            // lesson.
            DownLoadHelper.downLoad(vid, playAuth, id, progress = {
                LiveEventBus.get<DownloadMessageBean>("LE_DOWNLOAD_PROGRESS")
                    .post(DownloadMessageBean(id, it))
            }, downLoadError = {
                isInDownload = false
                setDataError(it)
                LogUtils.i(TAG, "downLoadError")
            }, downLoadSuccess = {
                isInDownload = false
                setDataSuccess()
                LogUtils.i(TAG, "downLoadSuccess")
            })
        }
    }

    /**
     * Replaced on each getNextDownloadFile call that gets past the isInDownload check, and read by
     * every later step for the same lesson.
     */
    private var nestLesson: LessonEntity? = null

    /**
     * 下载 MP4文件。
     */
    private fun mp4DataDownLoad(mp4Url: String, nestLesson: LessonEntity) {
        LogUtils.d(TAG, "mp4DataDownLoad")
        //判断当前是否允许下载
        if (!DownLoadHelper.canDownload()) {
            return
        }
        if (isInDownload) return
        isInDownload = true
        // Each lesson gets its own directory, keyed by lessonId, holding a file with the fixed
        // name file.mp4.
        PRDownloader.download(
            mp4Url,
            MyFileUtils.getDownloadLessonIdDirectory(nestLesson.lessonId),
            DOWN_LOAD_FILE_NAME
        )
            .build()
            .setOnStartOrResumeListener {

            }
            .setOnPauseListener {

            }
            .setOnCancelListener {

            }
            .setOnProgressListener {
                // Percentage as a float, for example 25,000,000 of 100,000,000 bytes gives 25.0,
                // posted as 25; with totalBytes 0 the float division yields Infinity or NaN rather
                // than throwing.
                val progressInt: Float = it.currentBytes.toFloat() / it.totalBytes * 100
                LogUtils.d(TAG, "mp4DataDownLoad   progressInt->" + progressInt)
                LiveEventBus.get<DownloadMessageBean>("LE_DOWNLOAD_PROGRESS")
                    .post(DownloadMessageBean(nestLesson.lessonId, progressInt.toInt()))
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    isInDownload = false
                    setDataSuccess()
                    LogUtils.i(TAG, "mp4DataDownLoad  downLoadSuccess")

                }

                override fun onError(error: com.downloader.Error?) {
                    isInDownload = false
                    // A null error or a missing server message becomes an empty string, which
                    // leads to the generic failure toast.
                    setDataError(error?.serverErrorMessage ?: "")
                    LogUtils.i(TAG, "mp4DataDownLoad   downLoadError")
                }

            })
    }


    /**
     * 监听停止下载
     */
    private val downloadStop = Observer<Int> {
        // Acts only for the lesson currently held in nestLesson: it clears the flag, asks
        // DownLoadHelper to stop, and moves to the next lesson after one second.
        if (nestLesson?.lessonId == it) {
            isInDownload = false
            DownLoadHelper.stopDownLoad()
            AppContext.mainHandler.postDelayed({
                getNextDownloadFile()
            }, 1000)
        }
    }

    override fun onDestroy() {
        // Cancelling the scope ends any pending requests and both collectors, and removing the
        // observer stops stop events from reaching this destroyed instance.
        stopForeground(true);
        mainScope.cancel()
        LiveEventBus.get("LE_DOWNLOAD_STOP", Int::class.java).removeObserver(downloadStop)
        super.onDestroy()
        LogUtils.i(TAG, "onDestroy")
    }

    /**
     * 显示到通知栏
     *
     * @param title
     * @param content
     */
    private fun sendNotification(title: String, content: String) {
        //1.创建通知渠道
        val CHANNEL_ID = "channel_id_01"
        var CHANNEL_NAME = "channel_name_test"

        // NotificationChannel exists only from API 26, which is why onCreate calls this method
        // only on those versions; creating a channel again with the same id reuses the existing
        // one.
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableLights(true);
        channel.lightColor = Color.RED;
        channel.setShowBadge(true);
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        notificationManager.createNotificationChannel(channel)
        //1.创建一个intent
        val intent = Intent(this@DownLoadService, MainActivity::class.java)
        // Tapping the notification opens MainActivity, using the flags supplied by PushHelper.
        val activity =
            PendingIntent.getActivity(AppContext.mApplication, 0, intent, PushHelper.flag)
        //2.创建一个notificationBuild通知菜单
        notificationBuild = NotificationCompat.Builder(this@DownLoadService, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.icon)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon))
            .setContentIntent(activity)
        //开始输出，显示在通知栏
        startForeground(NOTIFICATION_ID, notificationBuild.build())
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    companion object {
        const val DOWN_LOAD_FILE_NAME = "file.mp4"
        const val TAG = "DownLoadService"
        const val NOTIFICATION_ID = 1

        /**
         * Refuses to start when downloading is not allowed; on API 26 and above
         * startForegroundService expects startForeground soon afterwards, which sendNotification
         * does in onCreate.
         */
        fun startService(mContext: Context) {
            LogUtils.i("hththt", "DownLoadHelper.canDownload()->" + DownLoadHelper.canDownload())
            //判断当前是否允许下载,不允许就别启动服务了
            if (!DownLoadHelper.canDownload()) {
                return
            }
            LogUtils.i(TAG, "startService")
            val intent = Intent(mContext, DownLoadService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(intent)
            } else {
                mContext.startService(intent)
            }
        }

        /**
         * Stopping the service leads to onDestroy, which removes the foreground notification and
         * cancels the coroutine scope.
         */
        fun stopService(mContext: Context) {
            mContext.stopService(Intent(mContext, DownLoadService::class.java))
        }
    }
}
