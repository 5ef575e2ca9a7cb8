/*
 * Setting flags kept as strings and ints, plus one derived boolean.
 */
package com.weldemex.module_core.bean

data class PrivateSettingBean(
    val vipstatus: String,
    val gpt_show: String,
    val android_gptstatus: Int,
    val android_version_ctl: Int
) {
    /**
     * True only when android_version_ctl equals 1; 0 or 2 give false.
     */
    val isShouldHide: Boolean
        get() = android_version_ctl == 1
}
