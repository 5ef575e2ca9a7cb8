/*
 * Pairs an optional batch and member record with a status string and VIP-learning and favorited
 * flags.
 */
package com.weldemex.module_core.bean

data class CourseMemberBean(
        val batch : CourseMemberBatch?,
        val canLearnByVip: Boolean,
        val member: CourseMemberData?,
        val status: String,
        val userFavorited: Boolean
)
