/*
 * Binding converters between ints and display text: one pair shows a whole number with
 * space-separated thousands, and the other shows an int holding a value scaled by
 * 10^numberOfDecimals as decimal text and parses it back. Each ToString is tied to its parser
 * through @InverseMethod, so the parser must accept what the formatter produces.
 */
package converters;

import androidx.databinding.InverseMethod;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class IntegerConverter {

    @InverseMethod("ToInteger")
    public static String ToString(int input) {
        String result;

        result = new DecimalFormat("#,##0").format(input);
        // The locale's grouping mark, dot or comma, becomes a space, so 1234567 shows as 1 234
        // 567.
        result = result.replace('.', ' ').replace(',', ' ');

        return result;
    }

    public static int ToInteger(String input) {

        DecimalFormat ft = new DecimalFormat("###0");
        // Parsing stops at the decimal separator and ignores trailing text, so "12 5x" reads as
        // 125; a string with no leading number falls to the catch and yields 0.
        ft.setParseIntegerOnly(true);
        int parseInt = 0;
        try {
            input = input.replace(" ", "");

            parseInt = ft.parse(input).intValue();

            if (parseInt < 0)
                parseInt = 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return parseInt;
    }

    @InverseMethod("toInt")
    public static String IntValueToSerbianFormatString(int numberOfDecimals, int input) {
        String result;

        // Scales back down: numberOfDecimals 2 and input 12345 give 12345 / 100.0 = 123.45,
        // rounded half-even to that scale, then padded below to exactly that many decimals.
        BigDecimal decim = BigDecimal.valueOf(input).divide(BigDecimal.valueOf(Math.pow(10.0, numberOfDecimals)), numberOfDecimals, RoundingMode.HALF_EVEN);

        String numberFormat = "%%%ss";
        String formatForZeros = String.format(String.format(numberFormat, numberOfDecimals), " ").replace(" ", "0");
        String decimalFormat = "#,##0." + formatForZeros;
        result = new DecimalFormat(decimalFormat).format(decim);

        return result;
    }

    public static int toInt(int numberOfDecimals, String input) {
        int retVal = 0;
        try {
            // Strips grouping separators and multiplies by 10^numberOfDecimals, so "123.45" returns
            // 12345, undoing the division above. An empty string or a value too large for an int gives 0.
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
            char sep = symbols.getDecimalSeparator();
            // Turns the locale minus sign into '-', quotes the decimal separator with \Q...\E so
            // it is literal inside the character class, drops every other character including
            // grouping marks, and rewrites the separator as '.' for BigDecimal.
            String cleanString = input.replace(symbols.getMinusSign(), '-').replaceAll("[^0-9\\-\\Q" + sep + "\\E]", "").replace(sep, '.');
            retVal = new BigDecimal(cleanString).movePointRight(numberOfDecimals).setScale(0, RoundingMode.HALF_EVEN).intValueExact();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }
}
