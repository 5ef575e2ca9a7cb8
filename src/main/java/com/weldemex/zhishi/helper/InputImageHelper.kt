/*
 * Opens the system camera or gallery, and the result comes back to the calling activity's
 * onActivityResult under a request code. The camera writes its photo to a file path that the
 * caller gives. On Android 7.0 and above that file is shared through a FileProvider. Gallery
 * picking uses the activity stored in mContext, while the camera uses the activity passed to
 * startComer.
 */
package com.weldemex.zhishi.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.util.ArrayList

class InputImageHelper
{
   var mContext:Activity

   constructor(mContext: Activity) {
      this.mContext = mContext
   }

   private val dialogDataList:ArrayList<String> = ArrayList()
   var cutImgPath:String = ""

   companion object{
      /**
       * choiceImg always sends PICINTUKU, while startComer sends whatever request code its caller
       * gives.
       */
      val PICTAKEPHOTO = 0x1
      val PICINTUKU = 0x2
      val PHOTO_CUT = 0x3
   }


   /**
    * 开启相机
    */
   fun startComer(context: Activity, resultCode: Int, cameraPhotoPath: String) {
      /**
       * 调用系统相机拍摄照片
       */
      //实例化一个隐式intent
      val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         val photoUri = getUriForProvider(context, cameraPhotoPath)
         //只写的FLAG_GRANT_WRITE_URI_PERMISSION权限
         intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
         //存储路径
         intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
      } else //直接将源文件的路径通过下面的代码转化成Uri类型的变量
         intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(cameraPhotoPath)))
      context.startActivityForResult(intent, resultCode)
   }

   /**
    * 7.0版本后通过FileProvider获取文件Uri
    */
   fun getUriForProvider(context: Activity, path: String): Uri {
      // The authority must match the provider declared in the manifest, and the path must fall
      // inside that provider's configured paths, or getUriForFile throws.
      return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
   }

   /**
    * 调用系统相册
    */
   fun choiceImg() {
      val intent2 = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
      intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

      // 开启一个带有返回值的Activity，请求码为PICINTUKU
      try {
         mContext.startActivityForResult(intent2, PICINTUKU)
      } catch (e: Throwable) {
         // If no app can handle the pick, startActivityForResult throws; the toast is posted to
         // the UI thread.
         mContext.runOnUiThread {
            ToastUtils.showShort("很抱歉，当前您的手机不支持相册选择功能，请安装相册软件")
         }
      }
   }
}
