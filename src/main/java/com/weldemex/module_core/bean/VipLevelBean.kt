/*
 * Carries a nine-field subset of VipLevel's properties, all Strings, without implementing
 * Serializable.
 */
package com.weldemex.module_core.bean

data class VipLevelBean(
    val id: String,
    val name: String,
    val icon: String,
    val picture: String,
    val monthPrice: String,
    val yearPrice: String,
    val freeLearned: String,
    val enabled: String,
    val originPrice: String
)
