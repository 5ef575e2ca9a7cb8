/*
 * Serializable entry whose name, action, url, params and sort are all non-null Strings.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class CategoryXX(
        val action: String,
        val name: String,
        val params: String,
        val sort: String,
        val url: String
):Serializable
