/*
 * Serializable category record; every field, weight included, is a non-null String, so any numeric
 * use needs parsing first.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class Category(
    val code: String,
    val description: String,
    val groupId: String,
    val icon: String,
    val id: String,
    val name: String,
    val orgCode: String,
    val orgId: String,
    val parentId: String,
    val path: String,
    val weight: String
):Serializable
