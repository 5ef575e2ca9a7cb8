/*
 * Decides whether offline lesson videos may be downloaded, runs one download at a time with the
 * Aliyun media downloader and deletes a lesson's download folder. Both gate methods check storage
 * permission, login and network. canDownload also needs a waiting lesson in the database, while
 * canDownloadForClick shows a toast for each failure instead. downLoad builds a fresh downloader
 * into the single shared field, prepares it with a VidAuth, then selects a track and starts once
 * it is prepared; progress, error and success go back through the caller's lambdas.
 */
package com.weldemex.module_core.helper

import com.aliyun.downloader.AliDownloaderFactory
import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.player.source.VidAuth
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.module_core.utils.UserUtils
import java.io.File

/**
 * 类描述：下载帮助类
 */
object DownLoadHelper {
    const val TAG = "DownLoadHelper"

    /**
     * Shared by downLoad, its listeners and stopDownLoad; each downLoad call overwrites it.
     */
    private var mAliDownloader: AliMediaDownloader? = null

    /**
     * Built with the application context, which is enough because only haveWritePermission is
     * called here.
     */
    private val checkPermissionHelper by lazy { CheckPermissionHelper(AppContext.mApplication) }

    fun startDownload(start: () -> Unit) {
        if (!canDownload()) {
            return
        }
        // canDownload already required a waiting lesson; this second query must also find one
        // before start runs.
        if (DataBaseUtil.getLessonEntityDao().getOneLessonForWait() != null) {
            start()
        }
    }

    fun canDownload(): Boolean {
        //没有权限
        if (!checkPermissionHelper.haveWritePermission()) {
            LogUtils.d(TAG, "没权限无法下载")
            return false
        }

        //没登录
        if (!UserUtils.getInstance().isLogin()) {
            LogUtils.d(TAG, "没登录无法下载")
            return false
        }

        //非wifi并且没打开流量可以下载
        if (!NetworkUtils.isWifiConnected()
            && !AsShardPreUtils.getInstant().getBoolPreferenceByParamName("AS_DOWNLOAD_VIDEO_IN_4G")
        ) {
            // Reached only when off Wi-Fi and the AS_DOWNLOAD_VIDEO_IN_4G preference is false;
            // mobile data with the preference on passes.
            LogUtils.d(TAG, "非wifi并且没打开流量可以下载")
            return false
        }
        //没有需要下载的课时
        if (DataBaseUtil.getLessonEntityDao().getOneLessonForWait() == null) {
            LogUtils.d(TAG, "没有需要下载的课时")
            return false
        }
        return true
    }

    /**
     * 判断是否满足下载的条件
     */
    fun canDownloadForClick(): Boolean {
        //没有权限
        if (!checkPermissionHelper.haveWritePermission()) {
            LogUtils.d(TAG, "没权限无法下载")
            ToastUtils.showShort("缺少必要权限，请先同意文件存储权限")
            return false
        }

        //没登录
        if (!UserUtils.getInstance().isLogin()) {
            LogUtils.d(TAG, "没登录无法下载")
            ToastUtils.showShort("登录状态异常，请先登录在下载")
            return false
        }

        //非wifi并且没打开流量可以下载
        if (!NetworkUtils.isWifiConnected()
            && !AsShardPreUtils.getInstant().getBoolPreferenceByParamName("AS_DOWNLOAD_VIDEO_IN_4G")
        ) {
            LogUtils.d(TAG, "非wifi并且没打开流量可以下载")
            ToastUtils.showShort("请到wifi环境下下载")
            return false
        }
        // Unlike canDownload, this does not look for a waiting lesson, so it can be true with an
        // empty queue.
        return true
    }

    /**
     * 开始下载
     */
    fun downLoad(
        vid: String,
        playAuth: String?,
        lessonId: Int,
        progress: (Int) -> Unit,
        downLoadError: (String) -> Unit,
        downLoadSuccess: () -> Unit
    ) {
        mAliDownloader = AliDownloaderFactory.create(AppContext.mApplication)
        // Files go into the per-lesson directory, the same one deleteFile(lessonId) removes.
        mAliDownloader?.setSaveDir(MyFileUtils.getDownloadLessonIdDirectory(lessonId))
        mAliDownloader?.setOnProgressListener(object : AliMediaDownloader.OnProgressListener {
            override fun onDownloadingProgress(percent: Int) {
                progress.invoke(percent)
                LogUtils.d(TAG, "下载进度百分比->${percent}")
            }

            // Post-download processing progress is not reported to the caller.
            override fun onProcessingProgress(percent: Int) {

            }
        })
        mAliDownloader?.setOnErrorListener { info ->
            mAliDownloader?.stop()
            // The downloader is stopped and released before the caller gets the error code as a
            // string.
            mAliDownloader?.release()
            downLoadError.invoke(info.code.toString())
            LogUtils.d(TAG, "下载出错->${info.msg + "    " + info.code}")
        }
        mAliDownloader?.setOnCompletionListener {
            mAliDownloader?.stop()
            // The downloader is stopped and released before the success callback runs.
            mAliDownloader?.release()
            downLoadSuccess.invoke()
            LogUtils.d(TAG, "下载成功")
        }

        val auth = VidAuth()
        auth.vid = vid
        auth.playAuth = playAuth
        mAliDownloader?.prepare(auth)
        mAliDownloader?.setOnPreparedListener { info ->
            val size = info.trackInfos.size
            // Picks the last entry of trackInfos, e.g. with 3 tracks the one at position 2; at
            // least one track is assumed.
            mAliDownloader?.selectItem(info.trackInfos[size - 1].index)
            LogUtils.d(
                TAG,
                "aliMediaDownloader", "onPrepared "
            )
            // The source is set again with the same auth after the track is chosen, then the
            // download starts.
            mAliDownloader?.updateSource(auth)
            mAliDownloader?.start()
        }
    }

    /**
     * 停止下载
     */
    fun stopDownLoad() {
        mAliDownloader?.stop()
        mAliDownloader?.release()
    }

    /**
     * 根据课时id删除文件下载目录中的下载文件的文件
     */
    fun deleteFile(lessonId: Int) {
        // Deletion is silently skipped when both storage permissions are missing.
        if (!checkPermissionHelper.haveWritePermission()) return
        deleteFile(File(MyFileUtils.getDownloadLessonIdDirectory(lessonId)))
    }

    /**
     * 删除文件夹下所有子目录文件及当前文件夹
     *
     * @param dir - 文件夹对象
     */
    @Throws(Exception::class)
    private fun deleteFile(dir: File) {
        // listFiles gives null when the path is missing or not a directory, and then nothing is
        // deleted.
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (file.isFile) {//如果是文件的话，直接删除
                file.delete()
            } else {//如果是文件夹,递归删除
                // Subfolders are emptied first because File.delete cannot remove a non-empty
                // directory.
                deleteFile(file)
            }
        }
        // Delete results are ignored, so a failed removal goes unreported.
        dir.delete()
    }
}
