/*
 * Has all of VipLevel's fields plus description, sixteen String properties in all, but does not
 * implement Serializable; equality and copy cover every property.
 */
package com.weldemex.module_core.bean

data class ViplevelData(
    val about: String,
    val appAbout: String,
    val categoryId: String,
    val createdTime: String,
    val description: String,
    val enabled: String,
    val freeLearned: String,
    val icon: String,
    val id: String,
    val maxRate: String,
    val monthPrice: String,
    val name: String,
    val originPrice: String,
    val picture: String,
    val seq: String,
    val yearPrice: String
)
