/*
 * Tracks how many uses remain on a course membership and mirrors that count in preferences so it
 * survives restarts. setSaasBaseInfo derives the count from server membership info, and
 * refreshCanUseNum updates memory and storage together. When the has-uses state changes, an empty
 * string is posted on the LE_VIP_CHANGE event bus channel. loginOut clears both the stored and
 * in-memory count.
 */
package com.weldemex.module_core.utils

import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_core.bean.AiSaasBaseInfoBean
import com.jeremyliao.liveeventbus.LiveEventBus

//课程使用次数的操作类
object UserCourseUseCountHelper {

    private const val TAG ="UserCourseUseCountHelper"
    private const val AS_USER_COURSE_USC_COUNT ="AS_USER_COURSE_USC_COUNT"

    var mCanUseNum : Long = 0
    private var beforeIsVip : Boolean = false

    init {

        // A negative stored value is clamped to 0 below.
        mCanUseNum = AsShardPreUtils.getInstant().getLongPreferenceByParamName(AS_USER_COURSE_USC_COUNT)!!

        if (mCanUseNum <= 0 ){
            mCanUseNum = 0
        }
    }

    fun setSaasBaseInfo(mSaasBaseInfo: AiSaasBaseInfoBean?): Boolean {


        val model = "zhishi_course_master"

        // Scans the use_info entries of all active members and takes the first match for the model
        // that has uses left; number 10 with use_number 7 gives 3. If nothing matches, the invoked
        // lambda sets the count to 0.
        mSaasBaseInfo?.active_member_list?.asSequence()?.flatMap {
            it.use_info?.asSequence() ?: emptySequence()
        }?.find {
            it.models == model && (it.number-it.use_number)>0
        }?.let {
            //查询到还有剩余次数的课程项
            refreshCanUseNum(it.number - it.use_number)
        } ?: {
            //没有查到
            refreshCanUseNum(0)
        }()

        LogUtils.d(TAG,"mCanUseNum->$mCanUseNum")


        // beforeIsVip starts false, so the first call that finds uses posts the event and a call
        // that finds none posts nothing.
        if (beforeIsVip != isCanUse()){
            beforeIsVip = isCanUse()
            LiveEventBus.get<String>("LE_VIP_CHANGE").post("")
        }

        return isCanUse()
    }

    fun loginOut(){
        LogUtils.d(TAG,"loginOut")
        AsShardPreUtils.getInstant().removeSharedPreferenceByKey(AS_USER_COURSE_USC_COUNT)
        refreshCanUseNum(0)
    }

    fun refreshCanUseNum(count: Long){
        LogUtils.d(TAG,"修改播放次数->$count")
        mCanUseNum = count
        AsShardPreUtils.getInstant().setLongPreference(AS_USER_COURSE_USC_COUNT,mCanUseNum)
    }

    fun isCanUse():Boolean{
        return mCanUseNum>0
    }

    /**
     * Property alias for Kotlin and Java callers, under a separate JVM name so it does not clash
     * with the method.
     */
    val isCanUse: Boolean @JvmName("isCanUseValue") get() = isCanUse()

}
