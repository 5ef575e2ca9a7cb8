package com.weldemex.module_common.utils

import java.math.BigDecimal

/**
 * Exact decimal arithmetic on doubles (no 0.1 + 0.2 drift).
 */
object DoubleUtils {
    @JvmStatic
    fun sub(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).subtract(BigDecimal(v2.toString())).toDouble()

    @JvmStatic
    fun mul(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()
}
