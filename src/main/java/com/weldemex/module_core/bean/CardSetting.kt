/*
 * Card text and image, plus the course and vip ids it refers to.
 */
package com.weldemex.module_core.bean

data class CardSetting(
    val title:String,
    val desc:String,
    val courseId:String,
    val vipId:String,
    val image:String
)
