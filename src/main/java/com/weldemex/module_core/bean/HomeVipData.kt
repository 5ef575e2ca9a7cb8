/*
 * Immutable, Serializable record of VIP details, with deadline and deadlineTime held as Long and
 * privileges as a list of Privilege.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Every field is non-null, and prices, enabled and ids are kept as strings rather than numbers or
 * booleans.
 */
data class HomeVipData(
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
    val deadline: Long,
    val deadlineTime: Long,
    val monthPrice: String,
    val name: String,
    val originPrice: String,
    val picture: String,
    val privileges: List<Privilege>,
    val seq: String,
    val yearPrice: String
):Serializable
