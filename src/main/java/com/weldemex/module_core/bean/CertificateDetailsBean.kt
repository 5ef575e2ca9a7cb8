/*
 * Holds images as a single non-null String rather than as a list.
 */
package com.weldemex.module_core.bean

data class CertificateDetailsBean(
        val images: String
)
