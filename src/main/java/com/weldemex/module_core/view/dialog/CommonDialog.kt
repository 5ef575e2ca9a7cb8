/*
 * A centered confirm dialog that cannot be cancelled by back or an outside touch. The title and
 * content are stored by chained setters and copied to the views by refreshView, both in onCreate
 * and again on every show(), so values set between shows appear the next time. Empty button labels
 * fall back to default texts. Single mode hides the cancel button and its divider. Each button
 * dismisses first and then calls the optional listener.
 */
package com.weldemex.module_core.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.weldemex.module_core.R

class CommonDialog constructor(context: Context) : Dialog(context, R.style.CustomDialog) {

    /**
     * The title starts non-empty, so it shows unless the caller passes an empty title, which hides
     * the title view.
     */
    private var title: String = "提示"
    private var content: String? = null
    private var confirm: String? = null
    private var cancel: String? = null

    private var isSingle = false

    var onClickBottomListener: OnClickBottomListener? = null
    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvCancel: TextView? = null
    private var mTvConfirm: TextView? = null
    private var columnLineView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // This order matters: refreshView and initEvent read the view references that initView
        // fills in, and with no views yet the safe calls would do nothing.
        initView()
        refreshView()
        initEvent()
    }


    private fun initView() {
        mTvTitle = findViewById<TextView>(R.id.tv_title)
        mTvContent = findViewById<TextView>(R.id.tv_content)
        columnLineView = findViewById<View>(R.id.column_line)
        mTvCancel = findViewById<TextView>(R.id.tv_cancel)
        mTvConfirm = findViewById<TextView>(R.id.tv_confirm)
    }

    private fun initEvent() {
        mTvCancel?.setOnClickListener {
            dismiss()
            onClickBottomListener?.onCancelClick()
        }
        mTvConfirm?.setOnClickListener {
            dismiss()
            onClickBottomListener?.onConfirmClick()
        }
    }


    /**
     * Content is written only when it is non-empty, so an empty value leaves whatever text the
     * view already has. Button labels, by contrast, always get a value.
     */
    private fun refreshView() {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle?.setText(title)
            mTvTitle?.visibility = View.VISIBLE
        } else {
            mTvTitle?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(content)) {
            mTvContent?.setText(content)
        }

        if (!TextUtils.isEmpty(confirm)) {
            mTvConfirm?.setText(confirm)
        } else {
            mTvConfirm?.setText("确定")
        }

        if (!TextUtils.isEmpty(cancel)) {
            mTvCancel?.setText(cancel)
        } else {
            mTvCancel?.setText("取消")
        }

        if (isSingle) {
            columnLineView?.visibility = View.GONE
            mTvCancel?.visibility = View.GONE
        } else {
            mTvCancel?.visibility = View.VISIBLE
            columnLineView?.visibility = View.VISIBLE
        }
    }

    /**
     * The first show() runs onCreate inside super.show(), so refreshView runs twice then; later
     * calls refresh only here.
     */
    override fun show() {
        super.show()
        refreshView()
    }

    interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        fun onConfirmClick()

        /**
         * 点击取消按钮事件
         */
        fun onCancelClick()
    }

    /**
     * Without the JvmName this method would clash on the JVM with the generated setter of the
     * public onClickBottomListener property, since the two differ only in return type.
     */
    @JvmName("setOnClickBottomListenerChained")
    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): CommonDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    fun setTitle(title: String): CommonDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonDialog {
        this.content = content
        return this
    }

}
