/*
 * Converts an int that stores a value scaled by 10^numberOfDecimals to decimal text and back for
 * two-way binding, with ToInt declared as the inverse of ToString.
 */
package converters;

import androidx.databinding.InverseMethod;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class IntegerConverter2 {
    @InverseMethod("ToInt")
    public static String ToString(int numberOfDecimals, final int input) {
        String result;

        // 12345 with numberOfDecimals 2 becomes 123.45; the pattern built below then shows exactly
        // that many decimals.
        BigDecimal decim = BigDecimal.valueOf(input).divide(BigDecimal.valueOf(Math.pow(10.0, numberOfDecimals)), numberOfDecimals, RoundingMode.HALF_EVEN);

        String numberFormat = "%%%ss";
        String formatForZeros = String.format(String.format(numberFormat, numberOfDecimals), " ").replace(" ", "0");
        String decimalFormat = "#,##0." + formatForZeros;
        result = new DecimalFormat(decimalFormat).format(decim);

        return result;
    }

    public static int ToInt(int numberOfDecimals, String input) {
        int result = 0;
        try {
            // Parsing the number and moving the point right reverses the scaling: "123.45" gives 12345.
            // No number, or more than an int holds, gives 0.
            DecimalFormat parser = new DecimalFormat();
            // Makes parse return a BigDecimal, so the cast holds and no double rounding happens
            // before scaling; parsing uses the default locale's symbols and ignores trailing text.
            parser.setParseBigDecimal(true);
            BigDecimal value = (BigDecimal) parser.parse(input.trim());
            result = value.movePointRight(numberOfDecimals).setScale(0, RoundingMode.HALF_EVEN).intValueExact();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

}
