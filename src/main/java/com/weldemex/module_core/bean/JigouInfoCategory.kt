/*
 * Holds a category id and name, plus an isCheck flag that can be changed and starts as false;
 * because it is in the constructor, it affects equals.
 */
package com.weldemex.module_core.bean

data class JigouInfoCategory(
    val id: String,
    val name: String,
    var isCheck: Boolean = false
)
