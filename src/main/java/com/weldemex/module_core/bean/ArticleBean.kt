/*
 * Pairs an id and an article id with a hit count, all stored as strings.
 */
package com.weldemex.module_core.bean

data class ArticleBean(
    val id:String,
    val articleId:String,
    val hits:String
)
