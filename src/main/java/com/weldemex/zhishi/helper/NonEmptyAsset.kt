/*
 * Predicate that passes any string with at least one character, including whitespace.
 */
package com.weldemex.zhishi.helper

internal object NonEmptyAsset : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isNotEmpty()
}
