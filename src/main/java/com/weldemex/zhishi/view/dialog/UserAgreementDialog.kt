/*
 * Shows an agreement prompt that cannot be cancelled and turns two titles in the layout text into
 * blue, non-underlined links that open the agreement and privacy pages in WebViewActivity.
 * onCreate binds the three text views first, because initViews and initListener read them. The
 * cancel and confirm buttons never dismiss the dialog themselves; they only forward to the
 * callback set through setLsn, so the caller decides what follows.
 */
package com.weldemex.zhishi.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldemex.zhishi.R
import com.weldemex.zhishi.ui.web.WebViewActivity

class UserAgreementDialog(var mContext: Context) : android.app.AlertDialog(mContext) {
    lateinit var tvText: TextView
    lateinit var tvCancel: TextView
    lateinit var tvConfirm: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_user_agreement)

        tvText = findViewById(R.id.tvText)
        tvCancel = findViewById(R.id.tvCancel)
        tvConfirm = findViewById(R.id.tvConfirm)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.setBackgroundDrawable(null)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.dialog_anim)
        val defaultDisplay = window?.windowManager?.defaultDisplay
        val params = window?.attributes
        params?.width = defaultDisplay?.width!!
        params?.horizontalMargin = 0f

        initViews()
        initListener()
    }

    private fun initViews() {
        // Offsets below come from this trimmed string, which is also the text set back on the
        // view, so they stay aligned with what is displayed.
        val str = tvText.text.toString().trim()

        val spannable = SpannableString(str)
        // The agreement link ends at a fixed offset of the layout text
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startActivity(mContext, "用户协议", "https://www.study-site.example/page/Agreement")
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, str.indexOf("《智拾网用户协议》"), 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The colour span covers the same range as the click span. The layout text must contain
        // the bracketed agreement title before that fixed end, or setSpan rejects the range.
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_4DA3FF)), str.indexOf("《智拾网用户协议》"), 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The privacy link runs from its bracketed title up to, but not including, the first 了 in
        // the text, so that character must come after the title.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startActivity(mContext, "隐私政策", "https://www.study-site.example/page/Privacy")
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, str.indexOf("《智拾网隐私政策》"), str.indexOf("了"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_4DA3FF)), str.indexOf("《智拾网隐私政策》"), str.indexOf("了"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
        // highlight hides the tint shown while a link is pressed.
        tvText.movementMethod = LinkMovementMethod.getInstance()
        tvText.highlightColor = ContextCompat.getColor(mContext, R.color.transparency)
        tvText.text = spannable
    }

    private fun initListener() {
        // If no callback has been set, both buttons do nothing.
        tvCancel.setOnClickListener { lsn?.onCancel() }
        tvConfirm.setOnClickListener { lsn?.onConfirm() }
    }

    private var lsn: OnCallBack? = null

    fun setLsn(callBack: OnCallBack?) {
        lsn = callBack
    }

    interface OnCallBack {
        fun onCancel()
        fun onConfirm()
    }
}
