package com.weldemex.zhishi.helper

/**
 * Keeps only non-empty values; apply after TrimAssetName to drop blank names.
 */
private object NonEmptyAsset : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isNotEmpty()
}
