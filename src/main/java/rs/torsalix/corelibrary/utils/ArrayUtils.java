/*
 * Conversion helpers that unbox an Integer list into an int array and use Gson to parse a JSON
 * string into an object of a given class.
 */
package rs.torsalix.corelibrary.utils;

import android.util.Log;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.List;

public class ArrayUtils {
    public static int[] toIntArray(List<Integer> listOfInt) {

        // A null list yields an empty array rather than null.
        if (listOfInt == null) return new int[0];

        int [] intArray = new int[listOfInt.size()];
        int i = 0;

        for (Integer integer : listOfInt) {
            // Auto-unboxing here throws NullPointerException if the list holds a null element.
            intArray[i] = integer;
            i = i + 1;
        }

        return intArray;
    }

    /** Return An Gson Object When Receiving A Json String */
    public static <T> T getObjectFromJSONString(String json, Class<T> classObject) {
        if (json == null || json.isEmpty() || classObject == null) throw new IllegalArgumentException("Cannot convert null or empty json to object");

        try(Reader reader = new StringReader(json)) {
            return new GsonBuilder()
                    .create()
                    .fromJson(reader, classObject);
        } catch (IOException ex) {
            Log.e("Unable to close the reader when getting object as string", ex.getMessage());
        }

        // Reached only when closing the StringReader throws IOException; a parse failure
        // propagates as a Gson runtime exception instead.
        return null;
    }


}
