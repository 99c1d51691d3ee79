/*
 * Converts phone numbers between a stored form starting with the 381 country code and a display
 * form with a leading 0 and separators. ToString and ToBtpFormat are paired for two-way binding,
 * and toDisplayString formats the same way for read-only use. Both directions clean input alike:
 * keep digits, drop a leading 381, then drop leading zeros.
 */
package converters;

import androidx.databinding.InverseMethod;

import rs.torsalix.corelibrary.utils.StringHelper;

public class PhoneConverter {

    @InverseMethod("ToBtpFormat")
    public static String ToString(String input) {
        String result;

        if (input == null || input.isEmpty())
            return "";

        // The bare country code is what ToBtpFormat stores for "0", so it maps back to "0".
        if (input.equals("381")) {
            return "0";
        }

        // Delete everything except numbers
        input = input.replaceAll("[^0-9]", "");
        // Remove phone code
        input = cleanCountryCode(input);
        // Remove leading zeros
        input = StringHelper.trimStart(input, "0");

        StringBuilder outputBuilder = new StringBuilder();
        char[] inputDigits = input.toCharArray();
        int position = 0;
        // Inserts "/" before the third digit and "-" before the sixth and tenth: 381641234567
        // cleans to 641234567 and prints as 064/123-4567.
        for (char digit : inputDigits) {
            if (position == 2) {
                outputBuilder.append("/");
            } else if (position == 5 || position == 9) {
                outputBuilder.append("-");
            }
            outputBuilder.append(digit);
            ++position;
        }
        result = "0" + outputBuilder;
        return result;
    }

    public static String toDisplayString(String input) {
        String result;

        if (input == null || input.isEmpty())
            return "";

        if (input.equals("381")) {
            return "0";
        }

        // Delete everything except numbers
        input = input.replaceAll("[^0-9]", "");
        // Remove phone code
        input = cleanCountryCode(input);
        // Remove leading zeros
        input = StringHelper.trimStart(input, "0");

        StringBuilder outputBuilder = new StringBuilder();
        char[] inputDigits = input.toCharArray();
        int position = 0;
        for (char digit : inputDigits) {
            if (position == 2) {
                outputBuilder.append("/");
            } else if (position == 5 || position == 9) {
                outputBuilder.append("-");
            }
            outputBuilder.append(digit);
            ++position;
        }

        result = outputBuilder.toString();
        // Unlike ToString, a number with no digits left after cleaning, such as "000", shows as
        // N/A rather than a lone 0.
        if (result.isEmpty())
            result = "N/A";
        else
            result = "0" + outputBuilder;
        return result;
    }

    public static String ToBtpFormat(String input) {
        if (input == null || input.length() == 0)
            return "";

        // Reverses ToString: "064/123-4567" cleans to 641234567 and is stored as 381641234567.
        if (input.length() == 1 && input.equals("0")) {
            return "381";
        } else {
            input = input.replaceAll("[^0-9]", "");
            String trimmed = StringHelper.trimStart(cleanCountryCode(input), "0");
            return "381" + trimmed;
        }
    }

    private static String cleanCountryCode(String input) {
        // Only a 381 at the very start counts as the country code; anywhere else it stays in
        // place.
        int index = input.indexOf("381");

        if (index == 0) {
            input = input.substring(index + 3);
        }

        return input;
    }
}
