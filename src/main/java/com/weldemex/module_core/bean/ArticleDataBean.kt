/*
 * Wraps a nullable list of article entries, so a null list differs from an empty one.
 */
package com.weldemex.module_core.bean

data class ArticleDataBean(
    val data:List<ArticleBean>?
)
