/*
 * Helpers for the login screens: one toggles password masking on an EditText, driven by an
 * ImageView's selected state, and one turns the agreement text of a TextView into two tappable,
 * colored links. Each link opens the "/main/web_view" route through PageJumpUtil with a title and
 * page address. Both are stateless companion functions, and setSpannable reads the view's current
 * text, so that text must be set before calling it.
 */
package com.weldemex.module_login.utils

import android.content.Context
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.R

/**
 *  个人中心公用的方法抽取
 */
class CommonUtil {

    companion object {
        fun showOrHidePw(ivHide: ImageView, pw: EditText) {
            // The icon's selected flag is flipped first and is then the only thing that decides
            // whether the password is shown.
            ivHide.isSelected = !ivHide.isSelected
            if (ivHide.isSelected) {
                //可见
                pw.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                pw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            //输入框光标移到最后面
            pw.setSelection(pw.text.toString().length)
        }

        fun setSpannable(context: Context, tvContent: TextView) {
            //设置超链接
            val content: String = tvContent.text.toString().trim()
            val spanableInfo = SpannableString(content)
            // The first link runs from the first 《用户协议》 to the first "和". For "同意《用户协议》和《隐私政策》"
            // that is 2 to 8, which covers the whole bracketed title.
            val yh = content.indexOf("《用户协议》")
            spanableInfo.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PageJumpUtil.goTo(
                        "/main/web_view", mapOf(
                            "title" to "用户协议",
                            "url" to "https://www.learnhub.example/page/Agreement"
                        )
                    )

                }

                // The underline is removed here, and the link color comes from the separate
                // ForegroundColorSpan.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, yh, content.indexOf("和", 0, false), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            spanableInfo.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4A90E2)),
                yh, content.indexOf("和", 0, false), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The second link runs to the end of the text, so for the example above it covers 9 to
            // 15.
            val ys = content.indexOf("《隐私政策》")
            spanableInfo.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PageJumpUtil.goTo(
                        "/main/web_view", mapOf(
                            "title" to "隐私政策",
                            "url" to "https://www.learnhub.example/page/Privacy"
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, ys, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            spanableInfo.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4A90E2)),
                ys, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Clickable spans only receive taps with LinkMovementMethod, and the transparent
            // highlight hides the press shading.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.highlightColor = ContextCompat.getColor(context, R.color.transparency)
            tvContent.text = spanableInfo
        }
    }


}
