package com.weldemex.module_core.bean

/**
 * Vip对象
 */
data class Vip (
    val id: String,
    val seq: String,
    val name: String,
    val icon: String,
    val picture: String,
    val monthPrice: String,
    val yearPrice: String,
    val description: String,
    val freeLearned: String,
    val enabled: String,
    val createdTime: String,
    val maxRate: String,
    val about: String,
    val categoryId: String,
    val originPrice: String,
    val appAbout: String,
    val levelId: String,
    val deadline: Long,
    val deadlineTime: Long
)
