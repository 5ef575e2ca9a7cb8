/*
 * Holds personal info and an active member list, and derives a membership tier constant from the
 * personal record.
 */
package com.weldemex.module_core.bean

data class AiSaasBaseInfoBean(
    val personal_info:com.weldemex.module_core.bean.PersonalInfo?,
    val active_member_list:List<com.weldemex.module_core.bean.PersonalInfo>?
){
    val vipType:Int
    get() {
        // UI type 2 yields 1 and type 1 yields 2; a null record or any other type gives 0.
        return when (personal_info?.member_ui_type) {
            2->VIP_LIANHE
            1->VIP_SVIP
            3->VIP_VIP
            else->VIP_TIYAN
        }
    }

    companion object{
        //会员vip
        const val VIP_TIYAN = 0//体验版
        const val VIP_LIANHE = 1
        const val VIP_SVIP = 2
        const val VIP_VIP = 3
    }
}
