/*
 * Holds one VIP level record whose fields, prices and flags included, are all stored as String
 * values rather than parsed numbers or booleans.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Implementing Serializable lets instances pass through Java object serialization.
 */
data class VipLevel(
    val about: String,
    val appAbout: String,
    val categoryId: String,
    val createdTime: String,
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
) : Serializable
