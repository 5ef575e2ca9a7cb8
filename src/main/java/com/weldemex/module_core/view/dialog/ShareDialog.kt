/*
 * Shows a bottom-anchored share sheet and sends a course or live link to WeChat through the
 * app-wide API held by MyApp. Each of the two buttons calls the companion's shardToMM with a
 * different scene and then closes the dialog. shardToMM builds a webpage message from the id and
 * title. If an image URL is given, it loads and scales a thumbnail on a background thread and
 * sends from there. Otherwise it sends at once on the calling thread.
 */
package com.weldemex.module_core.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.TaskUtil
import com.weldemex.module_core.R
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.utils.MyAppUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

/**
 * isLive only changes the text object's caption. id, title and imgUrl are passed unchanged to
 * shardToMM.
 */
class ShareDialog(context: Context, private val isLive: Boolean, val id: String, val title: String, private val imgUrl: String) : Dialog(context,R.style.Dialog_NoAnimation) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_share)
        setCancelable(true)

        // Widening to MATCH_PARENT with BOTTOM gravity pins the dialog to the bottom edge of the
        // screen. This must run after setContentView, once the window exists.
        val window = window
        if (window != null) {
            val wl = window.attributes
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.gravity = Gravity.BOTTOM
            window.attributes = wl
            window.setWindowAnimations(R.style.dialog_anim)
        }

        // The !! throws if dialog_share lacks this view. Scene 0 is the SDK's chat-session target.
        findViewById<View>(R.id.ll_wx)!!.setOnClickFastListener {
            shardToMM(0,isLive,id,title,imgUrl)
            dismiss()
        }

        // Scene 1 is the SDK's timeline target. The dialog is dismissed right after the request is
        // handed off, not after WeChat replies.
        findViewById<View>(R.id.ll_friend)!!.setOnClickFastListener {
            shardToMM(1,isLive,id,title,imgUrl)
            dismiss()
        }

    }

    companion object {
        /**
         * shareType is passed straight through as the request scene. The method returns early with
         * a toast, and sends nothing, when the WeChat app is missing.
         */
        fun shardToMM(shareType:Int, isLive: Boolean = false,id:String,title:String,imgUrl:String) {
            if (!MyApp.instance.mWxapi.isWXAppInstalled){
                ToastUtils.showShort("请先安装微信")
                return
            }
            //初始化一个 WXTextObject 对象，填写分享的文本内容
            val textObjDynamic = WXTextObject()
            // This text object is never attached to the message, which wraps only the webpage
            // object.
            textObjDynamic.text = if (isLive) "分享直播" else "分享课程"

            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            val webpage = WXWebpageObject().apply {
                this.webpageUrl = "https://www.course-share.example"+"/course/"+id;
            }

            val msgDynamic = WXMediaMessage(webpage)
            // The title is cut to its first 20 characters before tags are stripped. For example, a
            // 31-character title becomes 20 characters, and a tag that the cut splits stays in the
            // text.
            msgDynamic.description = title.substring(0,if (title.length > 20) 20 else title.length).replace(Regex("<[^>]+>"), "")//取前面20个字符
            msgDynamic.title = title

            if (!TextUtils.isEmpty(imgUrl)){
                // The thumbnail may come from the network, so loading runs off the main thread.
                // Sending happens there too, so the thumbnail is set before the request goes out.
                TaskUtil.postOnBackgroundThread {
                    val bitmap = MyAppUtils.getLocalOrNetBitmap(imgUrl)
                    // When the bitmap cannot be loaded, the message is still sent without a
                    // thumbnail.
                    if (bitmap!=null){
                        msgDynamic.setThumbImage(
                            Bitmap.createScaledBitmap(
                                bitmap,
                                300,
                                240,
                                true
                            )
                        )
                    }
                    //发送到微信
                    val reqDynamic = SendMessageToWX.Req()
                    reqDynamic.scene = shareType
                    // The current time in milliseconds serves as the request's transaction
                    // identifier.
                    reqDynamic.transaction = System.currentTimeMillis().toString()
                    reqDynamic.message = msgDynamic
                    MyApp.instance.mWxapi.sendReq(reqDynamic)
                }
            }else{
                //发送到微信
                val reqDynamic = SendMessageToWX.Req()
                reqDynamic.scene = shareType
                reqDynamic.transaction = System.currentTimeMillis().toString()
                reqDynamic.message = msgDynamic
                MyApp.instance.mWxapi.sendReq(reqDynamic)
            }
        }
    }
}
