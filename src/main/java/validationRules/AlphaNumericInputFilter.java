package validationRules;

import android.text.InputFilter;
import android.text.Spanned;

//InputFilter - Ovaj tip klase služi da filtrira neke karakteristike koje se unose u polje.
    public class AlphaNumericInputFilter implements InputFilter {
    /**
     * Returning null accepts the edit as typed. Returning a string replaces source[start, end).
     * For example, "a-b1" becomes "ab1". isLetterOrDigit also accepts non-Latin letters.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only keep characters that are alphanumeric

        StringBuilder builder = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                builder.append(c);
            }
        }

        // If all characters are valid, return null, otherwise only return the filtered characters
        boolean allCharactersValid = (builder.length() == end - start);
        return allCharactersValid ? null : builder.toString();
    }
}
