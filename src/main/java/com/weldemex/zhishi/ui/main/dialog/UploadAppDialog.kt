/*
 * Shows an app update prompt with the version and release notes, and lets the user either download
 * the new APK or cancel. The cancel button is hidden when android_update_force is 1. Confirm asks
 * for the storage permissions through PermissionX. If any are granted, downLoad checks install
 * permission and the URL, swaps the buttons for a progress bar, and downloads into the APK
 * directory. Progress and results are reported to the optional onBackLsn listener. If nothing is
 * granted, a second dialog offers to open the settings page. mContext must be a FragmentActivity,
 * because it is cast to one.
 */
package com.weldemex.zhishi.ui.main.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.utils.DownloadUtil
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_common.utils.PermissionPageManagement
import com.weldemex.module_core.bean.UpLoadBean
import com.weldemex.module_core.helper.CheckPermissionHelper
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.DialogUploadAppBinding
import com.permissionx.guolindev.PermissionX

class UploadAppDialog(
    var mContext: Context,
    var uploadBean: UpLoadBean,
) : AlertDialog(mContext) {
    /**
     * Built lazily, so the helper is only created the first time downLoad runs.
     */
    private val checkPermissionHelper: CheckPermissionHelper by lazy {
        CheckPermissionHelper(
            mContext
        )
    }

    /**
     * Inflated at construction time with no parent, so onCreate can install its root as the whole
     * content view.
     */
    private val mBinding = DialogUploadAppBinding.inflate(LayoutInflater.from(mContext), null, false)
    /**
     * Optional callback for host code; when it is null, download and cancel events only change
     * this dialog's own views.
     */
    var lsn: onBackLsn? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        // Together with the previous line, this blocks back presses and outside touches, so in
        // this class only tvCancel's handler closes the dialog.
        setCancelable(false)
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        mBinding.run {
            tvUpdataTitle.text = "版本号：V${uploadBean.android_version}"
            tvMessage.text = uploadBean.android_message
            // Lets long release notes scroll inside tvMessage rather than stretching the dialog.
            tvMessage.movementMethod = ScrollingMovementMethod()
            tvMessage.isScrollbarFadingEnabled = true


            // For example, android_update_force = 1 hides Cancel and leaves only Confirm; any
            // other value shows both.
            tvCancel.visibility = if (uploadBean.android_update_force == 1) GONE else VISIBLE
            tvCancel.setOnClickListener {
                dismiss()
                lsn?.cancel()
            }

            tvConfirm.setOnClickListener {
                checkPermissions()
            }
        }
    }


    fun checkPermissions() {
        // This cast throws if the dialog was created with a Context that is not a
        // FragmentActivity.
        PermissionX.init(mContext as FragmentActivity)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
            .request { allGranted, grantedList, deniedList ->
                if (grantedList.size > 0) {
                    // Runs when at least one of the two permissions is granted; for example,
                    // granting only READ still starts the download.
                    downLoad()
                } else {
                    // Reached only when both permissions are denied.
                    showPermanentRemindForUpdate()
                }
            }
    }

    fun downLoad() {
        LogUtils.d("hththt", "downLoad")
        // Returns without any message when the helper reports no install permission.
        if (!checkPermissionHelper.checkInstallPermission()) {
            return
        }
        if (uploadBean.android_url.startsWith("http") || uploadBean.android_url.startsWith("https")) {
            // The listener hears about the download before the file transfer begins.
            lsn?.download()
            // Buttons are hidden while downloading, so Confirm cannot be pressed twice; both
            // result callbacks restore them.
            mBinding.llBottom.visibility = GONE
            mBinding.myProgressbar.visibility = VISIBLE
            val outFile = MyFileUtils.getAPKStorageDirectory()
            LogUtils.d("hththt", "downLoad  outFile->${outFile}")
            // The file name is fixed, so every download writes the same name inside the APK
            // storage directory.
            DownloadUtil.getInstance().newDownload(uploadBean.android_url, outFile,
                "zhishi.apk",
                object : DownloadUtil.MyOnDownloadListener {
                    override fun onDownloading(progress: Int) {
                        LogUtils.a("hththt", progress)
                        mBinding.myProgressbar.progress = progress
                    }

                    override fun onDownloadFailed() {
                        mBinding.llBottom.visibility = VISIBLE
                        mBinding.myProgressbar.visibility = GONE
                        ToastUtils.showShort("下载失败")
                    }

                    override fun onDownloadSuccess(path: String) {
                        mBinding.llBottom.visibility = VISIBLE
                        mBinding.myProgressbar.visibility = GONE
                        // The dialog stays open after success; the listener gets the saved path
                        // and decides what happens next.
                        lsn?.downLoadSuccess(path)
                    }

                })
        } else {
            ToastUtils.showShort("下载路径格式错误")
        }
    }

    /**
     * 弹窗提示设置下载权限
     */
    private fun showPermanentRemindForUpdate() {
        // Skips the reminder if the hosting activity is already closing, since showing a dialog
        // there would fail.
        if ((mContext as Activity).isFinishing) return
        val builder = AlertDialog.Builder(
            (mContext as Activity),
            R.style.Base_Theme_AppCompat_Light_Dialog_Alert
        )
        builder.setMessage("为了成功更新App，请允许本次授权")
        // The button labelled 确定 opens the app's permission settings page and then closes this
        // reminder.
        builder.setNegativeButton("确定") { dialog, which ->
            PermissionPageManagement.goToSetting(mContext as Activity)
            dialog.dismiss()
        }
        builder.setPositiveButton("取消") { dialog, which ->
            dialog.dismiss()
        }
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * Same effect as assigning lsn directly; passing null detaches the listener.
     */
    fun setBackLsn(lsn: onBackLsn?) {
        this.lsn = lsn
    }


    /**
     * Callbacks for download start, download success with the saved file path, and user
     * cancellation.
     */
    interface onBackLsn {
        fun download()
        fun downLoadSuccess(path: String?)
        fun cancel()
    }

}
