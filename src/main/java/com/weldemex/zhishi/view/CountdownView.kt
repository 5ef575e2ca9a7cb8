/*
 * Shows a days/hours/minutes/seconds countdown in the inflated layout, driven by one
 * CountDownTimer that ticks once per second. startCountDown shows the day views, replaces any
 * running timer and starts a new one. Each tick writes the remaining time into the four text
 * views, and finishing zeroes them and then runs the caller's callback. release cancels the timer
 * so no further ticks or finish callback reach the view.
 */
package com.weldemex.zhishi.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.zhishi.databinding.ViewCountDownBinding

class CountdownView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * view绑定对象
     */
    internal val mBinding: ViewCountDownBinding =
        ViewCountDownBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 计时器对象
     */
    private var timer: CountDownTimer? = null
    companion object {
        const val TAG = "SaleCountdownView"
    }
    /**
     * 开始计时
     */
    fun startCountDown(time: Long, finishCallback: () -> Unit) {
        // The day views are shown again on each start because an earlier run may have hidden them,
        // and onTick never shows them again.
        show(mBinding.tvDay)
        show(mBinding.tvDayUnit)

        // Cancelling the old timer first keeps a single timer writing to these views, so the
        // fields cannot flip between two countdowns and a replaced run never fires its callback.
        timer?.cancel()
        timer = null
        timer = object : CountDownTimer(time, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                // l is the remaining time in milliseconds, so 90061000 ms is passed in as 90061
                // seconds.
                val map = MyAppUtils.secondToMap(
                    l / 1000
                )
                mBinding.tvDay.text = map["days"];
                mBinding.tvHours.text = map["hours"];
                mBinding.tvMinutes.text = map["minutes"];
                mBinding.tvSecond.text = map["second"];
                // Hiding relies on the day text being exactly "00", and the views stay hidden for
                // the rest of this run.
                if (mBinding.tvDay.text == "00") {
                    hide(mBinding.tvDay)
                    hide(mBinding.tvDayUnit)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                mBinding.tvDay.text = "00"
                mBinding.tvHours.text = "00"
                mBinding.tvMinutes.text = "00"
                mBinding.tvSecond.text = "00"
                if (mBinding.tvDay.text == "00") {
                    hide(mBinding.tvDay)
                    hide(mBinding.tvDayUnit)
                }
                // Runs after the views are zeroed, so the callback sees the final all-zero
                // display.
                finishCallback()
            }
        }
        LogUtils.i(TAG,timer)
        timer?.start()
    }
    /**
     * 设置颜色
     */
    fun setTextColor(color:Int = Color.parseColor("#5291FF")){
        mBinding.tvDay.setTextColor(color)
        mBinding.tvHours.setTextColor(color)
        mBinding.tvMinutes.setTextColor(color)
        mBinding.tvSecond.setTextColor(color)
    }
    /**
     * 设置对齐方式
     */
    fun setLlGravity(gravity:Int = Gravity.BOTTOM){
        mBinding.llOut.gravity = gravity
    }

    /**
     * 释放倒计时
     */
    fun release(){
        // Only stops the ticks; the texts keep their last values and the timer field is not
        // cleared.
        timer?.cancel()
    }

}
