/*
 * Shows page-load progress, page titles and fullscreen video for the WebView owned by
 * WebViewActivity, reaching into that activity's binding for the progress bar, title text, WebView
 * and video container. The bar's value lives in currProgress, which both the WebView's progress
 * callbacks and a Handler-driven runnable update. A value of -1 means no load is being shown: the
 * first progress callback of a load makes the bar visible and starts the runnable. The runnable
 * fades the bar out once the value hits 100, and the fade's end handler sets the value back to -1.
 */
package com.weldemex.zhishi.ui

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class ProgressChromeClient(private val activity: WebViewActivity) : WebChromeClient() {


    /**
     * Taken from the activity binding at construction, so the binding must already be set up when
     * this client is created.
     */
    private var progressbar: ProgressBar? = null

    private var currProgress = -1

    private val mHandler = Handler()

    init {
        progressbar = activity.binding.progress
    }


    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Only the first callback of each load passes this check, because the fade-out handler is
        // what resets the value to -1.
        if (currProgress < 0) {
            currProgress = 0
            if (progressbar!!.visibility != View.GONE) {
                if (progressbar!!.visibility == View.INVISIBLE) {
                    progressbar!!.visibility = View.VISIBLE
                }
            } else {
                progressbar!!.visibility = View.VISIBLE
            }
            mHandler.postDelayed(runnable, 200)
        }
        // Eases toward 100 by closing the gap in proportion to reported progress: from 0 with
        // newProgress 50 gives 50; then newProgress 80 gives 100 - 50*0.2 = 90. The value reaches
        // 100 only when newProgress is 100.
        currProgress =
            100 - ((100 - currProgress) * (1 - newProgress / 100.0)).toInt()
        progressbar!!.progress = currProgress
        super.onProgressChanged(view, newProgress)
    }

    private val runnable: Runnable = ProgressRunnable()


    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        // The page title is used only when no "title" extra was passed in.
        if (TextUtils.isEmpty(activity.intent.getStringExtra("title"))) {
            activity.binding.layoutTitle.tvTitle.text = view.getTitle()
        }
    }

    private inner class ProgressRunnable : Runnable {
        override fun run() {
            if (activity.isFinishing) {
                return
            }
            // Below 80 the bar creeps up by one on each tick, 40 ms apart below 20 and then
            // currProgress*2 ms apart (100 ms at 50). The shown value lags the counter by one.
            if (currProgress < 80) {
                progressbar!!.progress = currProgress
                currProgress++
                mHandler.postDelayed(
                    this,
                    (if (currProgress < 20) 40L else (currProgress * 2).toLong())
                )
            } else if (currProgress == 100) {
                val animation = AlphaAnimation(1f, 0f)
                animation.duration = 250L
                animation.setAnimationListener(ProgressAnimationListener())
                progressbar!!.startAnimation(animation)
            } else {
                // Between 80 and 99 the runnable only polls every 10 ms, waiting for
                // onProgressChanged to push the value to 100.
                mHandler.postDelayed(this, 10L)
            }
        }
    }

    private inner class ProgressAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            progressbar!!.visibility = View.GONE
            currProgress = -1
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Fullscreen content is shown by hiding the WebView and placing the given view in flVideo;
     * onHideCustomView reverses this and empties flVideo.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        activity.binding.webView.visibility = View.GONE
        activity.binding.flVideo.addView(view)
        activity.binding.flVideo.visibility = View.VISIBLE
        super.onShowCustomView(view, callback)
    }


    override fun onHideCustomView() {
        activity.binding.webView.visibility = View.VISIBLE
        activity.binding.flVideo.visibility = View.GONE
        activity.binding.flVideo.removeAllViews()

        super.onHideCustomView()
    }
}
