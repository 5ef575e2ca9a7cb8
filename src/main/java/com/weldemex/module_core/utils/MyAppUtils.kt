/*
 * A singleton of helpers used across the app. They turn durations, numbers, lists and HTML
 * fragments into display strings, read birth date, age and gender out of a 15- or 18-character ID
 * number, parse dates, save and load bitmaps, and call system services for settings, clipboard,
 * keyboard and running tasks. The only shared state is mDeviceSerial, which the first
 * getDeviceSerial call (direct or through deviceSerial) fills and later calls reuse. No method
 * needs another to run first. Many catch their exceptions and return a fallback such as the
 * default, an empty string, "0" or null.
 */
package com.weldemex.module_core.utils

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_core.app.MyApp
import org.json.JSONArray
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URL
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

object MyAppUtils {

    /**
     * 跳转到设置界面
     */
    fun startAppDetailSetting(context: Context) {
        // Opens the system app-details settings page for this app's own package. Any exception
        // from building or starting the intent, such as no matching activity, is caught, and
        // nothing opens.
        try {
            val intent = Intent()
            // NEW_TASK is needed because the context may not be an Activity, for example the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
            } else {
                // Only reached below GINGERBREAD, where the older InstalledAppDetails screen is
                // targeted by class name with the package passed as an extra.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.action = Intent.ACTION_VIEW
                    intent.setClassName(
                        "com.android.settings",
                        "com.android.settings.InstalledAppDetails"
                    )
                    intent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
                }
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 判断是否是Android 6.0版本
     *
     * @return true如果当前版本大于等于Android Mashmallow
     */
    fun isOverMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Formats a count of seconds as three zero-padded fields separated by colons: hours (taken
     * modulo 3600), minutes and seconds. Example: 3725 gives "01:02:05". A field is padded only
     * when it has a single digit, so 100 hours stays "100".
     */
    fun second2minute(second: Long): String {
         val minuteStr = (second / 3600 % 3600).toString()
         val secondStr = (second / 60 % 60).toString()
         val thirdStr = (second % 60).toString()
         val finalMinuteStr = if (minuteStr.length == 1) "0$minuteStr" else minuteStr
         val finalSecondStr = if (secondStr.length == 1) "0$secondStr" else secondStr
         val finalSecondThird = if (thirdStr.length == 1) "0$thirdStr" else thirdStr
         return finalMinuteStr + ":" + finalSecondStr + ":" + finalSecondThird
     }

    /**
     * Overwrites file with the bitmap as a JPEG at quality 50, creating missing parent folders
     * first. IOException from opening or writing the stream reaches the caller.
     */
    @Throws(IOException::class)
    fun save(bitmap: Bitmap, file: File) {
         //判断文件夹存在
         if (!file.parentFile.exists()) {//如果文件夹不存在
             file.parentFile.mkdirs()//创建文件夹
         }
         if (file.exists()) {//如果文件存在，删除它
             file.delete()
         }
         val bos = FileOutputStream(file)//打开输出流
         //将bitmap压缩成JPEG编码，质量为50
         bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)//如果要保存png,则JPEG改成PNG
         bos.close()
     }

    /**
     * Writes bmp as picName.jpg at quality 90 into DCIM/Camera on external storage. It then adds
     * the bitmap to the MediaStore image collection and broadcasts a media-scan request for that
     * file so gallery apps pick it up.
     */
    fun save(mContext: Context, bmp: Bitmap, picName: String) {
         var fos: FileOutputStream? = null
         var file: File? = null
         var filePath: String? = null
         val photoPath = Environment.getExternalStorageDirectory()
             .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
         try {
             file = File(photoPath, "$picName.jpg")
             filePath = file.toString()
             fos = FileOutputStream(filePath)
             bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)
         } catch (e: Exception) {
             e.stackTrace
         } finally {
             // The stream is closed in finally, so the file handle is released even when compress
             // throws.
             if (null != fos) {
                 try {
                     fos.close()
                 } catch (e: IOException) {
                     e.printStackTrace()
                 }
             }
         }
         // 写入失败时也会继续插入图库并通知媒体扫描
         MediaStore.Images.Media.insertImage(mContext.contentResolver, bmp, filePath, null)
         val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
         val uri = Uri.fromFile(file)
         intent.data = uri
         mContext.sendBroadcast(intent)
     }

    /**
     * Returns defaultValue unchanged when str is not a valid base-10 Int, including overflow.
     * Example: "12" gives 12, "1.5" gives the default.
     */
    fun string2int(str: String, defaultValue: Int): Int {
        var defaultValue = defaultValue
        try {
            defaultValue = Integer.parseInt(str)
        } catch (e: Exception) {
        }

        return defaultValue
    }

    /**
     * 用分隔符把列表连接成一个字符串
     */
    @JvmOverloads
    fun listToStr(list: List<String?>, str: String = ","): String {
        val builder = StringBuilder()
        for (item in list) {
            builder.append(item + str)
        }
        var result = builder.toString()
        if (result.isNotEmpty()) {
            // Removes exactly str.length characters, the separator added after the last item.
            result = result.substring(0, result.length - str.length)
        } else {
            result = ""
        }
        return result
    }

     /**
      * Same joining as the List overload, but each JSONArray element is turned into text with
      * toString, so nested objects appear as JSON text.
      */
     fun listToStr(list: JSONArray, str: String): String {
         val builder = StringBuilder()
         val size = list.length()
         var i = 0
         while (i < size) {
             builder.append(list.get(i).toString() + str)
             i++
         }
         var result = builder.toString()
         if (result.isNotEmpty()) {
             result = result.substring(0, result.length - str.length)
         } else {
             result = ""
         }
         return result
     }

    /**
     * 用户头像（文字） --从用户名截取前两位（中文截取后两位，英文及其他截取前两位）
     */
    fun UserName2ImageText(useName: String): String {
        var useName = useName
        if (StringUtils.isEmpty(useName)) {
            useName = "XX"
        }

        if (RegexUtils.isZh(useName)) {//是中文
            if (useName.length > 2) {
                useName = useName.substring(useName.length - 2)
            }
        } else {//英文或其他
            if (useName.length > 2) {
                useName = useName.substring(0, 2)
            }
        }

        return useName
    }

    fun deleteH5Str(string: String): String {
        if (StringUtils.isEmpty(string)) {
            return ""
        }
        var str = string
        if (str.contains("</p>")) {
            // Closing paragraph and break tags become CRLF line breaks, opening paragraph tags and
            // &nbsp; are removed, and all other markup is left in place.
            str = str.replace("</p>", "\r\n")
        }
        if (str.contains("<p>")) {
            str = str.replace("<p>", "")
        }
        if (str.contains("<br />")) {
            str = str.replace("<br />", "\r\n")
        }
        if (str.contains("<br/>")) {
            str = str.replace("<br/>", "\r\n")
        }
        if (str.contains("&nbsp;")) {
            str = str.replace("&nbsp;", "")
        }
        // The converted text is logged at error level on every call.
        LogUtils.e(str)
        return str
    }


    /**
     * Badge text: values above 99 become "99+", and anything else, negatives included, is printed
     * as is.
     */
    fun num2PosintStr(num: Int): String {
        return if (num > 99)
            "99+"
        else
            num.toString() + ""
    }

    /**
     * 复制到剪贴板
     */
    fun copyToClipboard(text:String) {
        // Uses the application context, so it works without an Activity. The clip label is "text".
        val clip = AppContext.mApplication.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData =
            ClipData.newPlainText("text", text)
        clip.setPrimaryClip(clipData)
    }

    /**
     * Uses the default locale's number format, so grouping separators and the decimal sign follow
     * the device. It rounds half-even to at most two decimals. Example in an English locale:
     * 1234.567 gives "1,234.57".
     */
    fun doubleToString(num: Double): String {
        //保留最多2位小数
        val numberFormat = NumberFormat.getNumberInstance()
        //设置精确到小数点后2位
        numberFormat.maximumFractionDigits = 2
        return numberFormat.format(num)
    }

    /**
     * Parses num as a Double and formats it with exactly two decimals, then drops a ".00" ending.
     * Example: "3.456" gives "3.46", "3" gives "3". Input that does not parse gives "".
     */
    fun DecimalFormat(num: String): String {
        val df = java.text.DecimalFormat("#####0.00")
        var total = ""
        try {
            total = df.format(java.lang.Double.valueOf(num)!!)
            if (total.endsWith(".00")) {
                total = total.replace(".00", "")
            }
        } catch (e: Exception) {
        }

        return total
    }

    /**
     * Like DecimalFormat but with four fixed decimals and no trimming. Example: "2" gives
     * "2.0000". Only NumberFormatException is caught, and it gives "".
     */
    fun DecimalFormatFor4(num: String): String {
        val df = java.text.DecimalFormat("#####0.0000")
        var total = ""
        try {
            total = df.format(java.lang.Double.valueOf(num)!!)

        } catch (e: NumberFormatException) {
        }

        return total
    }

    /**
     * Returns a map with keys birthday ("yyyy-MM-dd"), age and sexCode ("男" or "女"). Age is the
     * current calendar year minus the birth year and ignores month and day.
     */
    fun getBirAgeSex(certificateNo: String): Map<String, String> {
        /* 获取当前的年份 */
        val date = Calendar.getInstance()
        val year = date.get(Calendar.YEAR)

        var year1 = ""
        var month = ""
        var day = ""
        var birthday = ""

        var age = ""
        var gender = ""


        //校验必须为数字
        val certificateNoArr = certificateNo.toCharArray()
        var bVerifyNumber = true
        // Each loop tests the flag before reading the next character, so a non-digit before the
        // last checked position returns an empty map. A non-digit at the last checked position
        // ends the loop with the flag false, so neither branch below runs and the map holds three
        // empty strings.
        if (certificateNoArr.size == 15) {
            for (i in certificateNoArr.indices) {
                if (!bVerifyNumber) {
                    return HashMap()
                }
                bVerifyNumber = Character.isDigit(certificateNoArr[i])
            }
        } else if (certificateNoArr.size == 18) {
            // The 18th character is not checked, so a non-digit such as 'X' is accepted there.
            for (i in 0 until certificateNoArr.size - 1) {
                if (!bVerifyNumber) {
                    return HashMap()
                }
                bVerifyNumber = Character.isDigit(certificateNoArr[i])
            }
        }

        // 15 characters: the birth date is the two-digit year at 6..7 with "19" prepended, then
        // month and day. Gender comes from the last three digits: even is 女, odd is 男.
        if (bVerifyNumber && certificateNo.length == 15) {
            year1 = certificateNo.substring(6, 8)
            month = certificateNo.substring(8, 10)
            day = certificateNo.substring(10, 12)
            year1 = "19$year1"
            birthday = "$year1-$month-$day"
            //性别
            val sex = certificateNo.substring(certificateNo.length - 3, certificateNo.length)
            if (Integer.parseInt(sex) % 2 == 0) {
                gender = "女"
            } else {
                gender = "男"
            }

            val index = certificateNo.substring(6, 8)
            age = "" + (year - Integer.parseInt("19" + index))
        } else if (bVerifyNumber && certificateNo.length == 18) {
            year1 = certificateNo.substring(6, 10)
            month = certificateNo.substring(10, 12)
            day = certificateNo.substring(12, 14)
            birthday = "$year1-$month-$day"
            //性别
            val sex = certificateNo.substring(certificateNo.length - 4, certificateNo.length - 1)
            if (Integer.parseInt(sex) % 2 == 0) {
                gender = "女"
            } else {
                gender = "男"
            }

            val index = certificateNo.substring(6, 10)
            age = "" + (year - Integer.parseInt(index))
        }

        // Any other length skips both branches, so all three values are empty strings.
        val map = HashMap<String, String>()
        map["birthday"] = birthday
        map["age"] = age
        map["sexCode"] = gender
        return map
    }

    /**
     * 隐藏软键盘
     */
    fun hidSoftInput(etInput: EditText) {
        // Focus is cleared first so the field stops holding input before the keyboard is asked to
        // hide through this view's window token.
        etInput.clearFocus()
        val imm =
            etInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etInput.windowToken, 0)
    }

    /**
     * Turns milliseconds into hours and zero-padded minutes, dropping the rest. Example: 3,900,000
     * gives "1小时05分钟". Hours are not padded and are not capped at 24.
     */
    fun getGapTime(time: Long): String {
        var string = ""
        val hours = time / (1000 * 60 * 60)
        val minutes = (time - hours * (1000 * 60 * 60)) / (1000 * 60)
        if (minutes < 10) {
            string = "${hours}小时0${minutes}分钟"
        } else {
            string = "${hours}小时${minutes}分钟"
        }
        return string
    }

    /**
     * Splits seconds into days, hours within the day, minutes and seconds, each padded to at least
     * two digits. Example: 90061 gives days "01", hours "01", minutes "01", second "01".
     */
    fun secondToMap(second: Long): Map<String, String> {
        var days = "" + second / (60 * 60 * 24)                                 //天
        var hours = "" + (second % (60 * 60 * 24)) / (60 * 60)                 //小时
        var minutes = "" + (second % (60 * 60)) / 60                       //分
        var secondString = "" + (second % 60)                                               //秒

        if (days.length == 1) {
            days = "0$days"
        }

        if (hours.length == 1) {
            hours = "0$hours"
        }

        if (minutes.length == 1) {
            minutes = "0$minutes"
        }

        if (secondString.length == 1) {
            secondString = "0$secondString"
        }
        val map = HashMap<String, String>()
        map["days"] = days
        map["hours"] = hours
        map["minutes"] = minutes
        map["second"] = secondString
        return map

    }

    /**
     * Like secondToMap but without days, so hours keep growing past 24. Example: 90061 gives hours
     * "25", minutes "01", second "01".
     */
    fun secondToMapForHours(second: Long): Map<String, String> {
        var hours = "" + second / (60 * 60)                 //小时
        var minutes = "" + (second % (60 * 60)) / 60                       //分
        var secondString = "" + (second % 60)                             //秒

        if (hours.length == 1) {
            hours = "0$hours"
        }

        if (minutes.length == 1) {
            minutes = "0$minutes"
        }

        if (secondString.length == 1) {
            secondString = "0$secondString"
        }
        val map = HashMap<String, String>()
        map["hours"] = hours
        map["minutes"] = minutes
        map["second"] = secondString
        return map

    }

    /**
     * Same split as secondToMap but joined with colons, and days are not padded. Example: 90061
     * gives "1:01:01:01".
     */
    fun secondToTime(second: Long): String {
        var days = "" + second / (60 * 60 * 24)                                 //天
        var hours = "" + (second % (60 * 60 * 24)) / (60 * 60)                 //小时
        var minutes = "" + (second % (60 * 60)) / 60                       //分
        var secondString = "" + (second % 60)                                               //秒

        if (hours.length == 1) {
            hours = "0$hours"
        }

        if (minutes.length == 1) {
            minutes = "0$minutes"
        }

        if (secondString.length == 1) {
            secondString = "0$secondString"
        }
        return "$days:$hours:$minutes:$secondString"
    }


    /**
     * Android实现深拷贝
     */
    fun <T> deepCopy(src: ArrayList<T>): ArrayList<T>? {
        var dsc: ArrayList<T>? = null

        try {
            val byteOut = ByteArrayOutputStream()
            val out = ObjectOutputStream(byteOut)
            out.writeObject(src)
            val byteIn = ByteArrayInputStream(byteOut.toByteArray())
            val `in` = ObjectInputStream(byteIn)
            dsc = `in`.readObject() as ArrayList<T>
        } catch (e: IOException) {
            LogUtils.a("hththt", e)
        } catch (e: ClassNotFoundException) {
            LogUtils.a("hththt", e)
        }

        return dsc
    }

    /**
     * Cache for getDeviceSerial. Null means the value has not been worked out yet.
     */
    private var mDeviceSerial: String? = null

    /**
     * JvmName gives this getter a different JVM name, because the default getter name would clash
     * with the getDeviceSerial function.
     */
    val deviceSerial: String @JvmName("deviceSerialValue") get() = getDeviceSerial()

    /**
     * Masks the middle of content with one '*' per hidden character, keeping frontNum characters
     * at the start and endNum at the end. Example: "13812345678" with 3 and 4 gives "138****5678".
     * Content is returned unchanged if either count is negative or not below the length, or if the
     * two counts together cover the whole string.
     */
    fun getStarString2(content: String, frontNum: Int, endNum: Int): String {
        var content = content
        if (frontNum >= content.length || frontNum < 0) {
            return content
        }
        if (endNum >= content.length || endNum < 0) {
            return content
        }
        if (frontNum + endNum >= content.length) {
            return content
        }
        var starStr = ""
        for (i in 0 until content.length - frontNum - endNum) {
            starStr = "$starStr*"
        }
        content = content.substring(0, frontNum) + starStr + content.substring(
            content.length - endNum, content.length
        )
        return content
    }

    /**
     * 获取当前最新的activity的PkgName
     */
    fun getTopActivityPkgName(): String {
        var pkg_name = ""
        val activityManager =
            AppContext.mApplication.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for the single top task and reads its top activity's package. This throws if the
        // list is empty or topActivity is null.
        val taskInfoList = activityManager.getRunningTasks(1)
        val info = taskInfoList[0].topActivity!!
        pkg_name = info.packageName
        return pkg_name
    }


    /**
     * Reads the whole resource at url (any scheme URL supports, such as file or http) into memory
     * in 1 KB chunks, then decodes it. It returns null on IOException, including a malformed URL,
     * or when BitmapFactory cannot decode the bytes. It blocks while reading, so network URLs
     * should be loaded off the main thread.
     */
    fun getLocalOrNetBitmap(url: String): Bitmap? {
        var bmp: Bitmap? = null
        var `in`: BufferedInputStream? = null
        var out: BufferedOutputStream? = null
        try {
            `in` = BufferedInputStream(URL(url).openStream(), 1024)
            val dataStream = ByteArrayOutputStream()
            out = BufferedOutputStream(dataStream, 1024)
            val buffer = ByteArray(1024)
            var bytes_read: Int
            // The run block stores each read count in bytes_read and continues until read returns
            // -1 at end of stream.
            while (`in`.read(buffer).run { bytes_read = this; this != -1 }) {
                out.write(buffer, 0, bytes_read)
            }
            out.flush()
            val data = dataStream.toByteArray()
            bmp = BitmapFactory.decodeByteArray(data, 0, data.size)
        } catch (e: IOException) {
            bmp = null
            e.printStackTrace()
        } finally {
            // Only the input stream is closed here. The output side writes into an in-memory
            // ByteArrayOutputStream and holds no system resource.
            try {
                `in`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return bmp
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" string in the default time zone and returns its epoch
     * milliseconds as text. It returns "0" when parsing fails.
     */
    fun getTimeLive(timeString: String): String {
        var time = "0"
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            val date = format.parse(timeString)
            time = date.time.toString() + ""
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return time
    }


    /**
     * Returns the ANDROID_ID when the platform gives one shorter than 255 characters; otherwise a
     * random UUID stored under "uuid" in preferences, so the value stays the same across launches.
     * The result is cached in mDeviceSerial after the first call.
     */
    fun getDeviceSerial(): String {
        // The cache is read into a local val once, so the null check and the return use the same
        // value.
        val serial = mDeviceSerial
        if (serial == null) {
            //获取androidid

            try {


                val androidid = Settings.Secure.getString(
                    MyApp.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID
                )

                if (androidid != null && androidid.length < 255) {
                    mDeviceSerial = androidid
                    return androidid
                }
            } catch (ignored: Throwable) {
            }

            //从SharedPreferences中获取永久记录的UUID

            val uuidStr = AsShardPreUtils.getInstant().getStrPreferenceByParamName("uuid")
            if (uuidStr.length > 0) {
                mDeviceSerial = uuidStr
                return uuidStr
            } else {
                // The new ID is a random UUID with its dashes removed and upper-cased: 32 hex
                // characters. It is saved under "uuid" before being cached, so later launches read
                // it back instead of making a new one.
                val uniqueId = UUID.randomUUID().toString()
                var uniqueIdnew = uniqueId.replace("-", "")
                uniqueIdnew = uniqueIdnew.uppercase(Locale.getDefault())

                AsShardPreUtils.getInstant().setStrPreference("uuid", uniqueIdnew)

                mDeviceSerial = uniqueIdnew
                return uniqueIdnew
            }

        } else {

            return serial

        }
    }

}
