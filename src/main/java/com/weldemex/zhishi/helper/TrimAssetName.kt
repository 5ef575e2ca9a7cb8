/*
 * Function that strips whitespace from both ends of a string.
 */
package com.weldemex.zhishi.helper

internal object TrimAssetName : (String) -> String {
    override fun invoke(value: String): String = value.trim()
}
