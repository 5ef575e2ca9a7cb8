/*
 * Shows one card message's title, cover image and description in a centred, full-width modal
 * dialog. Only the close and confirm views can close it, and both just dismiss it. onCreate sets
 * up the window before initView binds the card fields, so the dialog_card layout must contain all
 * five ids that initView looks up.
 */
package com.weldemex.zhishi.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean

class CardDialog(
    var mContext: Context,
    val card: CardMessageBean.CardMessage,
) :
    AlertDialog(mContext) {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_card)
        setCanceledOnTouchOutside(false)
        // Together with the line above, this turns off both outside taps and the back key, so the
        // two click listeners in initView are the only ways to close the dialog.
        setCancelable(false)
        window?.setBackgroundDrawable(null)
        window?.setGravity(Gravity.CENTER)
        // AlertDialog may set this flag when its content has no text input; clearing it lets the
        // window work with the input method like a normal focusable window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val d: Display? = window?.windowManager?.defaultDisplay // 获取屏幕宽、高用
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = d!!.width // 宽度适应屏幕
        lp?.horizontalMargin = 0f
        initView()

    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = card.title
        // Coil loads the cover asynchronously, so the image appears after the dialog is already
        // showing.
        findViewById<ImageView>(R.id.iv).load(card.cover)
        findViewById<TextView>(R.id.tv_desc).text = card.desc
        val ivClose = findViewById<View>(R.id.iv_close)
        ivClose.setOnClickFastListener {
            dismiss()
        }
        val tvConfirm = findViewById<View>(R.id.tv_confirm)
        tvConfirm.setOnClickFastListener {
            dismiss()
        }
    }
}
