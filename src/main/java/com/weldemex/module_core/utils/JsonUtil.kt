/*
 * Hashes bytes with MD5 and writes each digest byte as two upper-case hex digits, so the output is
 * always 32 characters.
 */
package com.weldemex.module_core.utils

import java.security.MessageDigest

object JsonUtil {
    /** MD5 of the bytes as upper-case hex, the form a WeChat pay sign takes. */
    @JvmStatic
    fun getMessageDigest(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
}
