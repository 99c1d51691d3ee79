/*
 * Static helpers for Serbian text and small parsing jobs: Latin–Cyrillic transliteration both
 * ways, removing Latin diacritics, trimming, truncating, repeating, and parsing hex strings and
 * bracketed int lists. The three lookup maps are filled once in the static initializer and only
 * read afterwards. Both transliteration methods run the digraph map before the single-letter map.
 */
package rs.torsalix.corelibrary.utils;

import java.util.HashMap;
import java.util.Map;

public class StringHelper
{
	/**
	 * Digraphs mapped to single Cyrillic letters, in all-lowercase and all-uppercase forms only.
	 */
	protected static final Map<String, String> cyrilicHashMap1;
	protected static final Map<String, String> cyrilicHashMap2;
	/**
	 * Diacritic letters mapped to plain ASCII; đ and Đ expand to two letters.
	 */
	protected static final Map<String, String> serbialLatinHashMap;

	static
	{
		cyrilicHashMap1 = new HashMap<>();
		cyrilicHashMap1.put("lj", "\u0459"); //љ
		cyrilicHashMap1.put("nj", "\u045A");    //њ
		cyrilicHashMap1.put("dž", "\u045F");  //џ
		cyrilicHashMap1.put("LJ", "\u0409");  //Љ
		cyrilicHashMap1.put("NJ", "\u040A");    //Њ
		cyrilicHashMap1.put("DŽ", "\u040F");  //Џ

		cyrilicHashMap2 = new HashMap<>();
		cyrilicHashMap2.put("a", "\u0430");   //а
		cyrilicHashMap2.put("b", "\u0431");   //б
		cyrilicHashMap2.put("v", "\u0432");   //в
		cyrilicHashMap2.put("g", "\u0433");   //г
		cyrilicHashMap2.put("d", "\u0434");   //д
		cyrilicHashMap2.put("đ", "\u0452"); //ђ
		cyrilicHashMap2.put("e", "\u0435");   //е
		cyrilicHashMap2.put("ž", "\u0436");   //ж
		cyrilicHashMap2.put("z", "\u0437");   //з
		cyrilicHashMap2.put("i", "\u0438");   //и
		cyrilicHashMap2.put("j", "\u0458");   //ј
		cyrilicHashMap2.put("k", "\u043A");   //к
		cyrilicHashMap2.put("l", "\u043B");   //л
		cyrilicHashMap2.put("m", "\u043C");   //м
		cyrilicHashMap2.put("n", "\u043D");   //н
		cyrilicHashMap2.put("o", "\u043E");   //о
		cyrilicHashMap2.put("p", "\u043F");   //п
		cyrilicHashMap2.put("r", "\u0440");   //р
		cyrilicHashMap2.put("s", "\u0441");   //с
		cyrilicHashMap2.put("t", "\u0442");   //т
		cyrilicHashMap2.put("u", "\u0443");   //у
		cyrilicHashMap2.put("f", "\u0444");   //ф
		cyrilicHashMap2.put("h", "\u0445");   //х
		cyrilicHashMap2.put("ć", "\u045B");   //ћ
		cyrilicHashMap2.put("č", "\u0447");   //ч
		cyrilicHashMap2.put("c", "\u0446");   //ц
		cyrilicHashMap2.put("š", "\u0448");   //ш
		cyrilicHashMap2.put("A", "\u0410");   //А
		cyrilicHashMap2.put("B", "\u0411");   //Б
		cyrilicHashMap2.put("V", "\u0412");   //В
		cyrilicHashMap2.put("G", "\u0413");   //Г
		cyrilicHashMap2.put("D", "\u0414");   //Д
		cyrilicHashMap2.put("Đ", "\u0402"); //Ђ
		cyrilicHashMap2.put("E", "\u0415");   //Е
		cyrilicHashMap2.put("Ž", "\u0416");   //Ж
		cyrilicHashMap2.put("Z", "\u0417");   //З
		cyrilicHashMap2.put("I", "\u0418");   //И
		cyrilicHashMap2.put("J", "\u0408");   //Ј
		cyrilicHashMap2.put("K", "\u041A");   //К
		cyrilicHashMap2.put("L", "\u041B");   //Л
		cyrilicHashMap2.put("M", "\u041C");   //М
		cyrilicHashMap2.put("N", "\u041D");   //Н
		cyrilicHashMap2.put("O", "\u041E");   //О
		cyrilicHashMap2.put("P", "\u041F");   //П
		cyrilicHashMap2.put("R", "\u0420");   //Р
		cyrilicHashMap2.put("S", "\u0421");   //С
		cyrilicHashMap2.put("T", "\u0422");   //Т
		cyrilicHashMap2.put("U", "\u0423");   //У
		cyrilicHashMap2.put("F", "\u0424");   //Ф
		cyrilicHashMap2.put("H", "\u0425");   //Х
		cyrilicHashMap2.put("Ć", "\u040B");   //Ћ
		cyrilicHashMap2.put("Č", "\u0427");   //Ч
		cyrilicHashMap2.put("C", "\u0426");   //Ц
		cyrilicHashMap2.put("Š", "\u0428");   //Ш

		serbialLatinHashMap = new HashMap<>();
		serbialLatinHashMap.put("š", "s");
		serbialLatinHashMap.put("đ", "dj");
		serbialLatinHashMap.put("ž", "z");
		serbialLatinHashMap.put("ć", "c");
		serbialLatinHashMap.put("č", "c");
		serbialLatinHashMap.put("Š", "S");
		serbialLatinHashMap.put("Đ", "DJ");
		serbialLatinHashMap.put("Ž", "Z");
		serbialLatinHashMap.put("Ć", "C");
		serbialLatinHashMap.put("Č", "C");
	}

	/**
	 * E.g. "Đorđe" gives "DJordje"; null stays null. Map order is irrelevant because no
	 * replacement value is itself a key.
	 */
	public static String replaceSerbianLatinLetters(String string)
	{
		if (string != null)
		{
			for (Map.Entry<String, String> entry : serbialLatinHashMap.entrySet())
			{
				string = string.replace(entry.getKey(), entry.getValue());
			}
		}

		return string;
	}

	/**
	 * Replaces each map value with its key, e.g. љ becomes "lj"; null stays null.
	 */
	public static String cyrilicToLatin(String string)
	{
		if (string != null)
		{
			for (Map.Entry<String, String> entry : cyrilicHashMap1.entrySet())
			{
				string = string.replace(entry.getValue(), entry.getKey());
			}

			for (Map.Entry<String, String> entry : cyrilicHashMap2.entrySet())
			{
				string = string.replace(entry.getValue(), entry.getKey());
			}
		}

		return string;
	}

	public static String latinToCyrilic(String string)
	{
		if (string != null)
		{
			// Digraphs must go first: after the single-letter pass, "lj" would already be л
			// followed by ј and could no longer become љ.
			for (Map.Entry<String, String> entry : cyrilicHashMap1.entrySet())
			{
				string = string.replace(entry.getKey(), entry.getValue());
			}

			for (Map.Entry<String, String> entry : cyrilicHashMap2.entrySet())
			{
				string = string.replace(entry.getKey(), entry.getValue());
			}
		}

		return string;
	}

	/**
	 * Strips repeated copies of prefix from the start: indexOf equals index only while prefix sits
	 * exactly there, so trimStart("00381", "0") gives "381". Null gives "".
	 */
	public static String trimStart(String string, String prefix)
	{
		if (string == null)
			return "";

		int count = prefix.length(), index = 0;
		while (string.indexOf(prefix, index) == index)
		{
			index += count;
		}

		return string.substring(index);
	}

	/**
	 * Removes all trailing ch, e.g. ("a//", '/') gives "a"; null gives "".
	 */
	public static String trimEnd(String string, Character ch)
	{
		if (string == null)
			return "";

		int i = string.length();
		while (i > 0 && string.charAt(i - 1) == ch)
		{
			i--;
		}

		return string.substring(0, i);
	}

	/**
	 * Text after the last dot with underscores removed, e.g. "model.m_name" gives "mname"; a dot
	 * at index 0 is not a separator, so the whole string is kept.
	 */
	public static String getFieldName(String field) {
		int lastdot = field.lastIndexOf('.');
		if(lastdot > 0) {
			return field.substring(lastdot + 1).replace("_", "");
		}
		return field.replace("_","");
	}

	/**
	 * The builder is presized to the final length; null or empty val gives "".
	 */
	public static String repeat(String val, int n)
	{
		if (val == null || val.isEmpty()) return "";
		StringBuilder buf = new StringBuilder(val.length() * n);
		for (int i = 0; i < n; i++)
			buf.append(val);
		return buf.toString();
	}

	/**
	 * At most max chars; null or empty gives "".
	 */
	public static String limit(String val, int max)
	{
		if (val == null || val.isEmpty()) return "";
		return val.length() > max ? val.substring(0, max) : val;
	}

	/**
	 * Decodes hex in pairs with the first char as the high nibble, e.g. "1aFF" gives {0x1A, (byte)
	 * 0xFF}; the length must be even.
	 */
	public static byte[] toByteArray(String str)
	{
		int l = str.length();
		byte[] data = new byte[l/2];
		for (int i = 0; i < l; i += 2) {
			data[i/2] = (byte) ((Character.digit(str.charAt(i), 16) << 4)
					+ Character.digit(str.charAt(i+1), 16));
		}
		return data;
	}

	/**
	 * E.g. "[1, 2,3]" gives {1, 2, 3}; brackets are dropped wherever they appear and each part is
	 * trimmed before parsing.
	 */
	public static int[] toIntArray(String str)
	{
		str = str.replace("[", "");
		str = str.replace("]", "");
		String[] splited = str.split(",");
		int[] arr = new int[splited.length];
		for (int i = 0; i < splited.length; i++)
		{
			arr[i] = Integer.parseInt(splited[i].trim());
		}
		return arr;
	}
}
