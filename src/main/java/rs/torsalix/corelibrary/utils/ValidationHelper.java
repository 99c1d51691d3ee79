/*
 * Static validators for codes, phone numbers and identifier numbers; the two has...IncorrectFormat
 * methods return true for an invalid value, the others for a valid one. Phone checks normalize
 * through StringHelper.trimStart, and the checksum methods recompute a control value from the
 * leading digits and compare it with the trailing one.
 */
package rs.torsalix.corelibrary.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

public class ValidationHelper
{
	/**
	 * Two uppercase letters then ten digits; Pattern.matches must match the whole string.
	 */
	public static boolean validateBarCode(String barCode)
	{
		return Pattern.matches("^[A-Z]{2}\\d{10}$", barCode);
	}

	public static boolean validateContainerCode(String code)
	{
		return Pattern.matches("^\\d{2}[A-Z0-9]{10}$", code);
	}

	public static boolean validatePhone(String phone)
	{
		return Patterns.PHONE.matcher(phone).matches();
	}

	// last two digits are a mod 97 control number of the rest
	public static boolean validateCheckingAccount(String rawData)
	{
		rawData = rawData.replace("-", "");

		// After hyphens are removed, 5 to 18 digits are allowed, so data has at most 16 digits and
		// data * 100 fits in a long.
		if (!Pattern.matches("^[0-9]{3}[0-9]{0,13}[0-9]{2}$", rawData))
			return false;

		int checksum = Integer.parseInt(rawData.substring(rawData.length() - 2, rawData.length()));
		long data = Long.parseLong(rawData.substring(0, rawData.length() - 2));

		// E.g. "00195": data is 1, 100 % 97 = 3, and 98 - 3 = 95 matches the checksum.
		return 98 - ((data * 100) % 97) == checksum;
	}

	public static boolean hasMobilePhoneIncorrectFormat(String rawPhone)
	{
		// Keeps digits, strips leading zeros, then leading "381" blocks, then restores one 0:
		// "+381 64 123 4567" becomes "0641234567", length 10 starting with 06, so the format is
		// correct.
		String phone = StringHelper.trimStart(StringHelper.trimStart(rawPhone.replaceAll("[^0-9]", ""), "0"), "381");
		if (!phone.startsWith("0"))
			phone = "0" + phone;

		if (phone.length() < 8 || phone.length() > 10 || !phone.startsWith("06"))
			return true;

		return false;
	}

	public static boolean hasPhoneIncorrectFormat(String rawPhone)
	{
		String phone = StringHelper.trimStart(StringHelper.trimStart(rawPhone.replaceAll("[^0-9]", ""), "0"), "381");
		if (!phone.startsWith("0"))
			phone = "0" + phone;

		if (phone.length() < 8 || phone.length() > 10)
			return true;

		return false;
	}

	// weighted mod 11 control digit check; region codes 66 and 60 are accepted without it
	public static boolean checkJMBG(String jmbg)
	{
		if (jmbg.length() != 13)
			return false;

		// Checked at index 7 before the digit-only test, so such values return true without the
		// control digit check.
		if (jmbg.startsWith("66", 7) || jmbg.startsWith("60", 7))
			return true;

		if (!Pattern.matches("^[0-9]{13}$", jmbg))
			return false;

		try
		{
			int lJmbg = 13;

			// Each weight pairs digit i with digit i + 6; e.g. "1000000000004" gives sum 7, 7 % 11
			// = 7, control 11 - 7 = 4.
			int m7 = Character.getNumericValue(jmbg.charAt(0)) + Character.getNumericValue(jmbg.charAt(lJmbg - 7));
			int m6 = Character.getNumericValue(jmbg.charAt(1)) + Character.getNumericValue(jmbg.charAt(lJmbg - 6));
			int m5 = Character.getNumericValue(jmbg.charAt(2)) + Character.getNumericValue(jmbg.charAt(lJmbg - 5));

			int m4 = Character.getNumericValue(jmbg.charAt(3)) + Character.getNumericValue(jmbg.charAt(lJmbg - 4));
			int m3 = Character.getNumericValue(jmbg.charAt(4)) + Character.getNumericValue(jmbg.charAt(lJmbg - 3));
			int m2 = Character.getNumericValue(jmbg.charAt(5)) + Character.getNumericValue(jmbg.charAt(lJmbg - 2));
			int control = 11 - ((m7 * 7 + m6 * 6 + m5 * 5 + m4 * 4 + m3 * 3 + m2 * 2) % 11);
			control = control == 11 || control == 10 ? 0 : control;

			return control == Character.getNumericValue(jmbg.charAt(lJmbg - 1));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	// MOD 11,10 control digit check over the first eight digits
	public static boolean checkPIB(String pib)
	{
		if (pib.length() != 9)
			return false;

		try
		{
			int suma = 10;
			int lPib = 8;
			for (int i = 0; i < lPib; i++)
			{
				suma += Integer.parseInt(pib.substring(i, i + 1));
				// suma stays in 1..10, so control is 1..10 and 10 maps to 0; eight zeros give
				// control 3.
				suma = (suma % 10 == 0 ? 10 : suma % 10) * 2 % 11;
			}

			int control = 11 - suma;
			control = control == 10 ? 0 : control;

			return control == Integer.parseInt(pib.substring(lPib, lPib + 1));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return false;
	}

	// Luhn check of a digit string with the given length
	public static boolean checkLun(String lun, int lLun)
	{
		if (lun == null || lun.length() != lLun)
			return false;

		char[] chars = lun.toCharArray();
		for (char c : chars)
		{
			if (!Character.isDigit(c))
				return false;
		}

		int sum = 0;
		boolean second = false;
		// Doubles every second digit from the right and adds the digits of each product, e.g.
		// "18": 8 + 1 * 2 = 10, which is valid.
		for (int i = chars.length - 1; i >= 0; i--) {
			int digit = chars[i] - '0';
			digit = digit * (second ? 2 : 1);
			second = !second;
			sum += digit / 10 + digit % 10;
		}

		return (sum % 10 == 0);
	}
}
