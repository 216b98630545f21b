package com.rz.rz_rrz.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formatting of yuan amounts with two decimals.
 */
public class MoneyUtils {

    /** The amount with two decimals, e.g. 12.5 gives "12.50". */
    public static String formatMoney(double money) {
        // BigDecimal.valueOf uses the double's shortest text, so 2.675 gives "2.68". Half up:
        // 0.125 gives "0.13".
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The amount rounded to two decimals. */
    public static double getDouble(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
