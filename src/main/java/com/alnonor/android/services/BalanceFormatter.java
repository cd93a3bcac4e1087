/*
 * Formats balances through a MessageFormat pattern, with the amount as {0} and the symbol as {1}.
 * Amounts are cut toward zero rather than rounded, e.g. -1.239 becomes -1.23, and a null pattern
 * or symbol gives "--.--".
 */
package com.alnonor.android.services;

import android.annotation.SuppressLint;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.MessageFormat;

public class BalanceFormatter {

    @SuppressLint("DefaultLocale")
    public static String getFullBalance(double balance, String currencyAmountPattern, String currencySymbol) {
        if ((currencySymbol == null) || (currencyAmountPattern == null)) {
            return "--.--";
        }

        // DECIMAL32 first keeps 7 significant digits, rounding half-even, and the scale then
        // truncates: 12.349 gives 12.34, but 123456789.5 becomes 123456800.00.
        BigDecimal amount = new BigDecimal(balance, MathContext.DECIMAL32).setScale(2, BigDecimal.ROUND_DOWN);

        // String.format uses the device's default locale, so the decimal separator follows it,
        // which is why the lint warning is suppressed.
        return MessageFormat.format(currencyAmountPattern, String.format("%.2f", amount), currencySymbol);
    }


    @SuppressLint("DefaultLocale")
    public static String getCompactBalance(double balance, String currencyAmountPattern, String currencySymbol, boolean showGroupingSeparator) {
        if ((currencySymbol == null) || (currencyAmountPattern == null)) {
            return "--.--";
        }

        BigDecimal amount;

        // Large balances, or when decimals are not requested, are shown without fraction digits
        if ((balance >= 10000) || !showGroupingSeparator) {
            amount = new BigDecimal(balance, MathContext.DECIMAL32).setScale(0, BigDecimal.ROUND_DOWN);
            return MessageFormat.format(currencyAmountPattern, String.format("%.0f", amount), currencySymbol);
        }

        amount = new BigDecimal(balance, MathContext.DECIMAL32).setScale(2, BigDecimal.ROUND_DOWN);

        return MessageFormat.format(currencyAmountPattern, String.format("%.2f", amount), currencySymbol);
    }

    public static double roundBalanceToDown(double balance) {
        // Uses the same 7-digit truncation, returned as the nearest double, e.g. 5.678 gives 5.67.
        return new BigDecimal(balance, MathContext.DECIMAL32).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }
}
