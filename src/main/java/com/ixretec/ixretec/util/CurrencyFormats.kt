/*
 * Formats and parses amounts with the default locale's number and currency formats. Each call
 * builds a new DecimalFormat, so calls share no formatter state. The number formatter and parser
 * use the same digit settings, and both parsers return BigDecimal values.
 */
package com.ixretec.ixretec.util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

object CurrencyFormats {
    /**
     * Always shows two decimals with grouping, so in a US locale 1234.5 becomes "1,234.50".
     */
    fun formatNumber(value: Number): String {
        val format = NumberFormat.getNumberInstance() as DecimalFormat
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        format.isDecimalSeparatorAlwaysShown = false
        format.isGroupingUsed = true
        return format.format(value)
    }

    fun formatCurrency(value: Number, currency: Currency): String {
        val format = NumberFormat.getCurrencyInstance() as DecimalFormat
        format.currency = currency
        return format.format(value)
    }

    fun currencySymbolPosition(currency: Currency): Int {
        val numberFormat = NumberFormat.getCurrencyInstance() as DecimalFormat
        numberFormat.currency = currency
        val pattern = numberFormat.toLocalizedPattern()
        // Returns the index of the generic currency sign in the pattern, for example 0 when the
        // symbol leads, or -1 when the pattern has none.
        return pattern.indexOf('\u00A4')
    }

    fun parseNumber(value: String): Number {
        val format = NumberFormat.getNumberInstance() as DecimalFormat
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        format.isDecimalSeparatorAlwaysShown = false
        format.isGroupingUsed = true
        // Blank input parses as zero, and other unparseable text makes parse throw ParseException.
        val text = if (value.isBlank()) "0" else value
        format.isParseBigDecimal = true
        return format.parse(text)
    }

    fun parseCurrency(value: String, currency: Currency): Number {
        val format = NumberFormat.getNumberInstance() as DecimalFormat
        format.currency = currency
        var text = value
        // Removes the symbol and the locale's grouping separator before parsing, so "$1,234.50"
        // with USD in a US locale parses as 1234.50.
        text = text.replace(currency.symbol, "")
        text = ("[" + format.decimalFormatSymbols.groupingSeparator + "]").toRegex().replace(text, "")
        text = if (text.isBlank()) "0" else text
        format.isParseBigDecimal = true
        return format.parse(text)
    }
}
