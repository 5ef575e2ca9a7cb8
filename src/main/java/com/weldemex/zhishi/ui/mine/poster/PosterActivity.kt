/*
 * Sizes a poster from the screen dimensions, then captures it as a bitmap to share to WeChat or
 * save to the device. initView derives the poster frame and its cover, avatar and logo sizes from
 * screen height and width. Each button snapshots the frame through the drawing cache; the two
 * WeChat buttons check that WeChat is installed first, and wxShare builds and sends the image
 * message.
 */
package com.weldemex.zhishi.ui.mine.poster

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.extend.dp2px
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.zhishi.databinding.ActivityPosterBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

class PosterActivity : BaseActivity<ActivityPosterBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.tvTitle.text = "推广海报"

        val titleHeight = 226.dp2px()
        val logoHeight = 76.dp2px()
        val llWx = mBinding.ivTutorHead.layoutParams
        // The cast throws ClassCastException if the avatar's layout params are not FrameLayout
        // params.
        val parms = llWx as FrameLayout.LayoutParams

        val ivCover = mBinding.ivCover.layoutParams


        val ivLogo = mBinding.ivLogo.layoutParams


        val flRoot = mBinding.flRoot.layoutParams

        // The cover is 60dp narrower than the poster frame at an 86:153 ratio; with a 2000px
        // screen at 3x density, (2000-678-228)*213/378 = 616, minus 180 gives 436, and 436*86/153
        // = 245px.
        ivCover.height = ((ScreenUtils.getScreenHeight() - titleHeight - logoHeight) * 213 / 378 - 60.dp2px()) * 86 / 153

        mBinding.ivCover.layoutParams = ivCover

        // The avatar is 45/375 of screen width, e.g. 129px on a 1080px screen.
        parms.width = ScreenUtils.getScreenWidth() * 45 / 375
        parms.height = ScreenUtils.getScreenWidth() * 45 / 375
        // The top margin uses half of 49/375 of the width, not 45; on a 1080px screen at 3x it is
        // 186 - 70 = 116px.
        parms.setMargins(0, 62.dp2px() - (ScreenUtils.getScreenWidth() * 49 / 375 / 2), 0, 0)

        mBinding.ivTutorHead.layoutParams = parms


        // The logo is square at 57/375 of screen width, e.g. 164px on a 1080px screen.
        ivLogo.width = ScreenUtils.getScreenWidth() * 57 / 375
        ivLogo.height = ScreenUtils.getScreenWidth() * 57 / 375


        mBinding.ivLogo.layoutParams = ivLogo


        // The frame takes the height left after the title and logo allowances, and its width keeps
        // a 213:378 ratio to that height.
        flRoot.height = ScreenUtils.getScreenHeight() - titleHeight - logoHeight
        flRoot.width = (ScreenUtils.getScreenHeight() - titleHeight - logoHeight) * 213 / 378

        mBinding.flRoot.layoutParams = flRoot

    }

    override fun initData() {

    }


    override fun initListener() {

        mBinding.llWx.setOnClickFastListener {
            if (MyApp.instance.mWxapi.isWXAppInstalled) {
                // Enabling and building the drawing cache renders the frame's current content;
                // createBitmap then copies that snapshot.
                mBinding.flRoot.isDrawingCacheEnabled = true
                mBinding.flRoot.buildDrawingCache()
                val bitmap = Bitmap.createBitmap(mBinding.flRoot.drawingCache)
                // The scene value 0 is used for a chat and 1 for moments, as the scene note in
                // wxShare describes.
                wxShare(bitmap, 0)
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }
        mBinding.llFriend.setOnClickFastListener {
            if (MyApp.instance.mWxapi.isWXAppInstalled) {
                mBinding.flRoot.isDrawingCacheEnabled = true
                mBinding.flRoot.buildDrawingCache()
                val bitmap = Bitmap.createBitmap(mBinding.flRoot.drawingCache)
                wxShare(bitmap, 1)
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        mBinding.llDown.setOnClickFastListener {
            mBinding.flRoot.isDrawingCacheEnabled = true
            mBinding.flRoot.buildDrawingCache()
            val bitmap = Bitmap.createBitmap(mBinding.flRoot.drawingCache)
            // The success toast is shown right after save, without checking any result from it.
            MyAppUtils.save(this, bitmap, "示例应用")
            ToastUtils.showShort("图片保存成功")
        }
    }


    private fun wxShare(bmp: Bitmap, sendType: Int) {
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        //设置缩略图
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 300, 240, true)
        msg.setThumbImage(thumbBmp)
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene =
            sendType//  int32  目标场景。发送到会话是WXSceneSession, 发送到朋友圈是WXSceneTimeline, 添加到微信收藏是WXSceneFavorite。
        MyApp.instance.mWxapi.sendReq(req)


        // Both bitmaps are recycled as soon as sendReq returns, so neither can be drawn or reused
        // afterwards.
        bmp.recycle()
        thumbBmp.recycle()
    }

}
