/*
 * Shows one image, loaded by Coil from the "images" extra, and offers three buttons: share to a
 * WeChat chat, share to the WeChat timeline, or save to the gallery. All three go through
 * captureView, which copies the image view's current on-screen pixels into a new bitmap and passes
 * it to a callback. From Android O up, the copy is asynchronous through PixelCopy and the callback
 * runs on the main thread. Below O, the view is drawn into a bitmap and the callback runs at once.
 * Saving or sharing needs the image view to be laid out first, because a zero-height view stops
 * the capture.
 */
package com.weldemex.zhishi.ui.jigou

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_core.app.MyApp
import com.weldemex.zhishi.databinding.ActivityJigouCreditBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

class JigouCreditDownloadActivity : BaseActivity<ActivityJigouCreditBinding>() {

    companion object{
        /**
         * The "images" key here must match the one initData reads; the string is passed straight
         * to Coil as the request data.
         */
        fun startActivity(context: Context, images:String){
            val intent = Intent(context,JigouCreditDownloadActivity::class.java)
            intent.putExtra("images",images)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

        mBinding.layoutTitle.tvTitle.hide()
        mBinding.layoutTitle.viewLine.hide()
        mBinding.layoutTitle.ivBack.setOnClickFastListener {
            finish()
        }

        mBinding.llWx.setOnClickFastListener {
            share(0)
        }

        mBinding.llFriend.setOnClickFastListener {
            share(1)
        }

        mBinding.llDown.setOnClickFastListener {
            // The saved image is whatever the view currently shows, not the loaded source file.
            captureView(mBinding.ivJigouCreditContent, window) { bmp ->
                MyFileUtils.saveBmp2Gallery(this@JigouCreditDownloadActivity,bmp,"示例相册")
            }
        }

    }

    override fun initData() {
        val images = intent.getStringExtra("images")
        val imageView = mBinding.ivJigouCreditContent
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(images).target(imageView).build()
        )
    }

    /**
     * 调用微信分享图片
     * @param sendType  0：好友发送     1：朋友圈发送
     */
    private fun share(sendType:Int){

        // The check comes before the capture, so no bitmap is made when WeChat is missing.
        if (!MyApp.instance.mWxapi.isWXAppInstalled){
            ToastUtils.showShort("请先安装微信")
            return
        }
        captureView(mBinding.ivJigouCreditContent, window) { bitmap ->
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            // The thumbnail is always 300x240 whatever the capture's shape, so a 1080x1920 capture
            // is squashed into it.
            val thumbBitmap = Bitmap.createScaledBitmap(bitmap,300,240,true)
            msg.setThumbImage(thumbBitmap)
            val req = SendMessageToWX.Req().apply {
                transaction = System.currentTimeMillis().toString()
                message = msg
                // Only 0 selects a chat session; any other value selects the timeline.
                scene = if (sendType == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            }
            MyApp.instance.mWxapi.sendReq(req)
            bitmap.recycle()
            thumbBitmap.recycle()
        }

    }

    /**
     * 截取 view 当前显示的内容，成功后回调生成的 bitmap
     */
    private fun captureView(view: View, window: Window, bitmapCallback: (Bitmap) -> Unit) {
        // A view that is not laid out yet, or has no height, gets a toast and the callback never
        // runs.
        if (view.height <= 0) {
            ToastUtils.showShort("数据异常")
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // The source rectangle is in window coordinates, so a 1080x1500 view at window
            // position (0, 200) copies (0, 200) to (1080, 1700). The main-looper handler delivers
            // the result on the UI thread. On a failed copy the result is only logged, the
            // callback is skipped, and the user sees nothing.
            PixelCopy.request(
                window,
                Rect(location[0], location[1], location[0] + view.width, location[1] + view.height),
                bitmap,
                { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        LogUtils.dTag("TAG", "captureView 获取到 bitmap")
                        bitmapCallback(bitmap)
                    } else {
                        LogUtils.dTag("TAG", "captureView 未获取到 bitmap, copyResult = $copyResult")
                    }
                },
                Handler(Looper.getMainLooper())
            )
        } else {
            LogUtils.dTag("TAG", "captureView version O 以下")
            // RGB_565 holds no alpha, so transparent areas of the view come out opaque in this
            // path.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // This detaches the canvas from the bitmap before the bitmap is handed on.
            canvas.setBitmap(null)
            bitmapCallback(bitmap)
        }
    }

}
