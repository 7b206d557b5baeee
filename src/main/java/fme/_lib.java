package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number helpers: values are kept as plain text with '.' decimals.
 */
class _lib {
	// "" or text that is not a number gives 0.
	static double to_double(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// Plain text, no exponent, no trailing zeros, at most 6 decimals.
	static String to_string(double d) {
		return BigDecimal.valueOf(d).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	// To a whole number.
	static double round(double d) {
		return Math.round(d);
	}

	// The number as the user reads it: "1 234,5".
	static String to_format(double d) {
		return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(new Locale("pt", "PT"))).format(d);
	}
}
