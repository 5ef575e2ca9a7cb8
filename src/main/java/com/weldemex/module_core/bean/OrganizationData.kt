/*
 * Holds one entry's fields, all declared as non-null Strings, including credit values.
 */
package com.weldemex.module_core.bean

data class OrganizationData(
    val id: String,
    val title: String,
    val largePicture: String,
    val classroomCredit: String,
    val myCredit: String,
    val targetType: String,
    val code: String
)
