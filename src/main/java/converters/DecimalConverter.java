/*
 * Two-way binding converter between a BigDecimal and text with a fixed number of decimals;
 * ToString renders the value and ToDecimal, its declared inverse, rebuilds it from the digits
 * alone.
 */
package converters;

import android.util.Log;

import androidx.databinding.InverseMethod;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalConverter {

    @InverseMethod("ToDecimal")
    public static String ToString(int numberOfDecimals, BigDecimal input) {
        String result;
        if (input == null)
            input = BigDecimal.ZERO;

        String numberFormat = "%%%ss";
        // Builds a run of numberOfDecimals zeros: 2 gives the format "%2s", which pads one space
        // to two spaces that then become "00", so the pattern is "#,##0.00" and 1234.5 shows as
        // 1,234.50 in the default locale.
        String formatForZeros = String.format(String.format(numberFormat, numberOfDecimals), " ").replace(" ", "0");
        String decimalFormat = "#,##0." + formatForZeros;
        result = new DecimalFormat(decimalFormat).format(input);

        return result;
    }

    public static BigDecimal ToDecimal(int numberOfDecimals, String input) {
        BigDecimal decVal = BigDecimal.ZERO;
        try {
            // Keeps digits only, so "1,234.50" with 2 decimals becomes 123450, then 123450 / 100 =
            // 1234.50; null or digit-free input is logged and gives zero, and the result is never
            // negative.
            String cleanString = input.replaceAll("[^0-9]", "");
            decVal = new BigDecimal(cleanString);
            decVal = decVal.divide(new BigDecimal(10).pow(numberOfDecimals), numberOfDecimals, RoundingMode.HALF_EVEN);
        } catch (Exception ex) {
            Log.e("rs.torsalix.userapp", "ToDecimal: " + ex.getMessage());
        }
        return decVal;
    }
}
