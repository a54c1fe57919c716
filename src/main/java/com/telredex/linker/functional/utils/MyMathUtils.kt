/*
 * Formats doubles as strings for display, as whole numbers, fixed decimals, amounts in 元 or 万 and
 * percentages, and rounds a double to a set scale.
 */
package com.telredex.linker.functional.utils

import java.math.BigDecimal
import java.text.DecimalFormat

object MyMathUtils {

    fun doubleTrans1(num: Double): String {
        return if (num % 1.0 == 0.0) {
            // Whole values drop the ".0": 5.0 gives "5" and 5.5 gives "5.5".
            num.toLong().toString()
        } else num.toString()
    }

    fun doubleTrans3(num: Double): String {
        return if (num % 1.0 == 0.0) {
            // For example, 5.456 gives "5.46".
            num.toLong().toString()
        } else String.format("%.2f", num)
    }

    fun doubleTrans2(num: Double): String {
        // "#" allows no leading zero, so 0.5 gives ".50". doubleTrans22 gives "0.50".
        return DecimalFormat("#.00").format(num)
    }

    fun doubleTrans22(num: Double): String {
        return DecimalFormat("######0.00").format(num)
    }

    fun doubleRounding(num: Double, scale: Int = 2): Double {
        // BigDecimal(double) keeps the exact binary value, so 2.675 is stored just below 2.675 and
        // rounds to 2.67.
        val bigDecimal = BigDecimal(num)
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun moneyNumTrans(num: Double) = if (num >= 10000 || num <= -10000) {  //  单位转换：元-万元
        // 25000 gives "2.50万元" and 9999.5 gives "9999.50元".
        String.format("%.2f万元", num / 10000)
    } else "${String.format("%.2f", num)}元"

    fun moneyNumTrans2(num: Double) = if (num >= 10000 || num <= -10000) {  //  单位转换：元-万元
        String.format("%.2f万", num / 10000)
    } else "${String.format("%.2f", num)}元"

    /**
     * The input is already a percentage: 12.6 gives "13%".
     */
    fun percentTrans(num: Double) = String.format("%.0f%%", num)

}
