package com.weldemex.module_common.extend

import android.content.res.Resources
import java.math.BigDecimal
import java.math.RoundingMode

/** dp to px with the system density. */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(dp = this)

/** At most two decimals, without trailing zeros: 12.0 -> "12", 12.50 -> "12.5". */
fun Double.showNum(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** A count for display: from 10000 on in 万 with one decimal ("1.2万"); otherwise unchanged. */
@JvmName("stringToHotNum")
fun String.toHotNum(): String {
    val num = toBigDecimalOrNull() ?: return this
    if (num < BigDecimal(10000)) return this
    return num.divide(BigDecimal(10000), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "万"
}

fun toHotNum(num: String): String = num.toHotNum()

/**
 * A price for display that stays a number: two decimals, or none when whole ("99.00" -> "99",
 * "9.9" -> "9.90"). A non-numeric text is returned unchanged.
 */
@JvmName("stringToPrice")
fun String.toPrice(): String {
    val price = toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP) ?: return this
    return if (price.stripTrailingZeros().scale() <= 0) price.setScale(0).toPlainString() else price.toPlainString()
}

fun toPrice(price: String): String = price.toPrice()
