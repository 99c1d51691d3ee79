/*
 * Reflection helpers that read or write a named field, or copy field values between two objects by
 * matching declared field names case-insensitively, optionally passing String values through
 * StringHelper.cyrilicToLatin. Only fields declared directly on each object's runtime class are
 * seen, not inherited ones, and setAccessible lets private fields be used.
 */
package rs.torsalix.corelibrary.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import rs.torsalix.corelibrary.Init;

public class ReflectionHelper {
    static public Object GetFieldValue(Object from, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field fieldReflection = from.getClass().getDeclaredField(fieldName);
        fieldReflection.setAccessible(true);

        return fieldReflection.get(from);
    }

    static public void SetFieldValue(Object to, String fieldName, Object newValue) throws NoSuchFieldException, IllegalAccessException {
        Field field = to.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);

        // A value of the wrong type makes Field.set throw IllegalArgumentException, which is not
        // declared here.
        field.set(to, newValue);
    }

    private static boolean isGetter(Method method){
        if(!method.getName().startsWith("get"))      return false;
        if(method.getParameterTypes().length != 0)   return false;

        return !void.class.equals(method.getReturnType());
    }

    private static boolean isSetter(Method method){
        if(!method.getName().startsWith("set")) return false;

        return method.getParameterTypes().length == 1;
    }

    public static void MapCopy(Object from, Object to){
        final String Location = "Reflection.Helper:MapCopy. Field:[%s]. Error: %s";

        final Field[] fields1 = from.getClass().getDeclaredFields();
        final Field[] fields2 = to.getClass().getDeclaredFields();

        for (final Field field1 : fields1) {
            field1.setAccessible(true);

            for (final Field field2 : fields2) {
                field2.setAccessible(true);

                // Names match ignoring case, so a source field userName fills a target field
                // USERNAME; the break stops at the first match.
                if (field1.getName().equalsIgnoreCase(field2.getName())) {
                    try {
                        field2.set(to, field1.get(from));
                    } catch (IllegalAccessException e) {
                        Log.e(Init.TAG, String.format(Location, field1.getName(), e.getLocalizedMessage()));
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    public static void convertToLatin(Object from, Object to) {
        try {
            Field[] fields1 = from.getClass().getDeclaredFields();
            Field[] fields2 = to.getClass().getDeclaredFields();

            for (Field field1: fields1) {
                field1.setAccessible(true);

                // The field's type name, for example java.lang.String, decides below whether the
                // value is transliterated.
                String value = (field1.getType()).getName();

                for (Field field2: fields2) {
                    field2.setAccessible(true);
                    if (field1.getName().equalsIgnoreCase(field2.getName())) {
                        try {
                            if (value.contains("String")) {
                                field2.set(to, StringHelper.cyrilicToLatin((String)field1.get(from)));
                            } else {
                                field2.set(to, field1.get(from));
                            }
                        } catch (IllegalAccessException e) {
                            Log.e(Init.TAG, String.format("Entity:convertToLatin. Field:[%s]. Error: %s", field1.getName(), e.getLocalizedMessage()));
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception lands here, is logged, and ends the conversion, leaving fields
            // already copied in place.
            Log.e(Init.TAG, e.getMessage());
        }
    }
}
