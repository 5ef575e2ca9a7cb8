/*
 * Shows a full-screen dialog that collects a name, an institution and a date, then passes the
 * three trimmed values to the caller's callBack. The view binding is inflated lazily and set as
 * content in onCreate, after which listeners are attached. The date is picked through a
 * DateSelectorDialog that starts from the current text. The send button validates the fields in
 * order and calls callBack only when all three are non-empty.
 */
package com.weldemex.zhishi.ui.jigou.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.StringUtils
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.view.DateSelectorDialog
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.DialogObtainCertificateBinding

/**
 * 获取证书
 */
class ObtainCertificateDialog(
    var mContext: Context,
    var callBack: (name: String, jiGou: String, date: String) -> Unit,
) : AlertDialog(mContext) {

    /**
     * Inflated with mContext's inflater and no parent; the first access is setContentView in
     * onCreate.
     */
    private val mBinding by lazy {
        DialogObtainCertificateBinding.inflate(LayoutInflater.from(mContext), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true) //点击屏幕其他地方弹框消失
        window!!.setWindowAnimations(R.style.dialog_anim)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window!!.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val defaultDisplay = window!!.windowManager.defaultDisplay
        val params = window!!.attributes
        // Overrides the width on the window attributes with the default display's pixel width; the
        // height stays MATCH_PARENT from setLayout.
        params.width = defaultDisplay.width
        params.horizontalMargin = 0f //设置距离边界
        initViews()
        initListener()
    }

    private fun initListener() {
        // Tapping the outer container or the close icon dismisses the dialog.
        mBinding.ll.setOnClickFastListener {
            dismiss()
        }
        mBinding.ivClose.setOnClickFastListener {
            dismiss()
        }
        // The empty listener makes the content area clickable, so taps inside it are consumed
        // instead of reaching the outer container and dismissing.
        mBinding.clContent.setOnClickFastListener {}
        mBinding.llTimeStart.setOnClickFastListener {
            val time = mBinding.tvTimeStart.text.toString().trim()
            DateSelectorDialog(mContext, time, false).setLsn(object : DateSelectorDialog.onConfirmDialogListener {
                override fun onConfirm(dateTime: String) {
                    // Picking the same date as shown returns early, leaving the text untouched.
                    if (dateTime == time) return
                    mBinding.tvTimeStart.text = dateTime
                }

                override fun onCancel() {

                }
            })
        }
        mBinding.tvSend.setOnClickFastListener {
            val name = mBinding.etName.text.toString().trim()
            // Checks run name, institution, date; the first empty one sets the message and stops.
            // An empty name with an empty date shows only the name error.
            if (StringUtils.isEmpty(name)) {
                mBinding.tvErrorText.show()
                mBinding.tvErrorText.text = "* " + "姓名不能为空"
                return@setOnClickFastListener
            }
            val jigou = mBinding.etJigou.text.toString().trim()
            if (StringUtils.isEmpty(jigou)) {
                mBinding.tvErrorText.show()
                mBinding.tvErrorText.text = "* " + "机构不能为空"
                return@setOnClickFastListener
            }
            val data = mBinding.tvTimeStart.text.toString().trim()
            if (StringUtils.isEmpty(data)) {
                mBinding.tvErrorText.show()
                mBinding.tvErrorText.text = "* " + "日期不能为空"
                return@setOnClickFastListener
            }
            mBinding.tvErrorText.hide()
            callBack(name, jigou, data)
        }
    }

    /**
     * Empty; onCreate calls it before initListener.
     */
    private fun initViews() {
    }
}
