package com.rz.rz_rrz.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money formatting: amounts come in the minor unit (fen) and are shown in the major unit (yuan).
 */
public class Currency {

    private static final String CNY = "156";

    /** The amount in fen as yuan with the unit, e.g. "1250" gives "12.50元". */
    public static String returnDollar(String amount) {
        // Rounding mode 0 is ROUND_UP. Fen shown with two decimals never needs rounding.
        return returnDollar(CNY, amount, 0) + "元";
    }

    /**
     * The amount in the minor unit of the currency with the given ISO 4217 numeric code, as a
     * plain number in the major unit with the currency's decimals, rounded by the given
     * {@link BigDecimal} rounding mode; an empty amount is zero. E.g. ("156", "1250", 0) gives "12.50".
     */
    public static String returnDollar(String currencyCode, String amount, int roundingMode) {
        int digits = fractionDigits(currencyCode);
        // The amount is trimmed first. Text that is not a number throws NumberFormatException.
        BigDecimal value = TextUtils.isEmpty(amount) ? BigDecimal.ZERO : new BigDecimal(amount.trim());
        // E.g. "5" gives "0.05". RoundingMode.valueOf throws for a mode outside 0 to 7.
        return value.movePointLeft(digits).setScale(digits, RoundingMode.valueOf(roundingMode)).toPlainString();
    }

    private static int fractionDigits(String numericCode) {
        // A code that is not a number throws NumberFormatException. Every call scans all available
        // currencies.
        int code = Integer.parseInt(numericCode);
        for (java.util.Currency currency : java.util.Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == code) {
                // Pseudo-currencies report -1 decimals; these count as 0.
                return Math.max(currency.getDefaultFractionDigits(), 0);
            }
        }
        throw new IllegalArgumentException("unknown currency " + numericCode);
    }
}
