package converters;

import androidx.databinding.InverseMethod;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class IntegerConverter2 {
    @InverseMethod("ToInt")
    public static String ToString(int numberOfDecimals, final int input) {
        String result;

        // The input is stored scaled: with 2 decimals, 12345 is shown as "123.45".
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
            // Dropping every non-digit reverses the scaling: "123.45" gives 12345. No digits, or
            // more than an int holds, gives 0.
            String cleanString = input.replaceAll("[^0-9]", "");
            result = Integer.parseInt(cleanString);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

}
