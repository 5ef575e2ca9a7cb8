/*
 * Carries an Android version name and numeric code with title, description and link text.
 */
package com.weldemex.module_core.bean

data class Android(
    val version:String,
    val code:Int,
    val title:String,
    val desc:String,
    val link:String
)
