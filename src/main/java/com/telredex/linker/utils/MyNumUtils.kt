package com.telredex.linker.utils

import java.math.RoundingMode
import java.text.DecimalFormat

object MyNumUtils {
    /**
     * Fen are hundredths of a yuan: 10050 gives "100.5" and 10000 gives "100", since trailing
     * zeros are dropped.
     */
    fun getMoneyByYuan(moneyByFen: Long): String {
        return getNoMoreThanTwoDigits(moneyByFen / 100.0)
    }

    /**
     * 小数位大于两位，那么就只要两位， 如果小数位不足两位，直接取值
     * 清晰明了100  100.1  100.02  100.016
     */
    fun getNoMoreThanTwoDigits(number: Double): String {
        //#.00 表示两位小数 #.0000四位小数 以此类推...
        val df = DecimalFormat("0.##")
        // FLOOR drops extra digits instead of rounding, e.g. 100.016 gives "100.01"; for negatives
        // it moves away from zero.
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }

    fun getAmount(value: Float): String {
        // 小于1000，显示完整的数字
        return if (value < 1000) {
            // Uses the default locale, so the separator may be a comma; 5000 gives "0.50万".
            String.format("%.2f", value)
        } else if (value < 10000000) {
            // 大于1000小于1000万，转换为"万"，并保留两位小数
            String.format("%.2f", value / 10000) + "万"
        } else {
            // 大于等于1000万，转换为"亿"，并保留两位小数
            String.format("%.2f", value / 100000000) + "亿"
        }
    }

    /**
     * Returns 1, -1 or 0 from only the first two dot-separated parts, so "1.2.9" equals "1.2.0".
     */
    fun compareVersionNumbers(version1: String, version2: String): Int {
        val `v1` = version1.split(".")
        val `v2` = version2.split(".")

        if (`v1`.isEmpty() || `v2`.isEmpty()) {
            return 0
        }

        var i = 0
        for (number1Str in `v1`) {
            // Only the first two parts are compared
            if (i == 2) {
                return 0
            }
            // Parse version1's number, null if not a valid integer
            val number1: Int? = number1Str.toIntOrNull()

            // null if v2[i] is missing or not a valid integer
            val number2: Int? = `v2`.getOrNull(i)?.toIntOrNull()

            if (number1 != null && number2 != null) {
                if (number1 > number2) {
                    return 1
                } else if (number1 < number2) {
                    return -1
                }
            } else {
                // A valid number beats a missing or invalid one
                if (number1 != null) {
                    return 1
                }
                if (number2 != null) {
                    return -1
                }
            }
            i++
        }
        return 0
    }

}
