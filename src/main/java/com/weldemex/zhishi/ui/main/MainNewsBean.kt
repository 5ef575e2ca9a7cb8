/*
 * A serializable id and name pair; the companion holds category labels as string constants whose
 * names carry the suffixes shown, for lookup by callers.
 */
package com.weldemex.zhishi.ui.main

import java.io.Serializable

data class MainNewsBean(
    val id:String,
    val name:String,
) : Serializable {

    companion object {
        const val NEWS_66592a083b719ef36a889ddd = "新规速递"
        const val NEWS_66592a083b719ef36a889dde = "刑辩焦点"
        const val NEWS_66592a083b719ef36a889ddf = "民商实务"
        const val NEWS_66592a083b719ef36a889de0 = "知识产权"
        const val NEWS_66592a083b719ef36a889de1 = "建设工程"
        const val NEWS_66592a083b719ef36a889de2 = "律师技能发展"
    }
}
