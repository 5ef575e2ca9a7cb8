/*
 * Holds one tab's title, value and checked flag, unchecked by default.
 */
package com.weldemex.zhishi.ui.jigou.adapter

data class JigouMainTabBean(var title: String,var value: String,var isCheck: Boolean = false)
