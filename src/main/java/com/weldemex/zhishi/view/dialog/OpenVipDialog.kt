/*
 * Shows a full-width, centered modal that the back key and outside taps cannot dismiss, so it
 * closes only through its two buttons. The close button just dismisses it. The open button
 * dismisses it and then routes to "/main/main_main" with page set to 1.
 */
package com.weldemex.zhishi.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.zhishi.R
import java.util.LinkedHashMap

class OpenVipDialog(var mContext: Context) : android.app.AlertDialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_vip)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.setBackgroundDrawable(null)
        window?.setGravity(Gravity.CENTER)
        // Clearing FLAG_ALT_FOCUSABLE_IM allows views inside the dialog to bring up the soft
        // keyboard.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setWindowAnimations(R.style.dialog_anim)
        val defaultDisplay = window?.windowManager?.defaultDisplay
        val params = window?.attributes
        // Width becomes the full display width in pixels and the horizontal margin is zeroed, so
        // the dialog spans the screen edge to edge.
        params?.width = defaultDisplay?.width!!
        params?.horizontalMargin = 0f

        val close = findViewById<View>(R.id.iv_close)
        close.setOnClickFastListener {
            dismiss()
        }

        val tvOpen = findViewById<View>(R.id.tv_open)
        tvOpen.setOnClickFastListener {
            dismiss()

            PageJumpUtil.goTo("/main/main_main", LinkedHashMap<String, Any>().apply { put("page", 1) })
        }
    }
}
