/*
 * Telephony helpers that send SMS text through the default SmsManager, generate a four-digit PIN,
 * and open the dialer for a number.
 */
package rs.torsalix.corelibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import java.security.SecureRandom;
import java.util.ArrayList;

public class PhoneHelper {

    public static void sendSMS(Context context, String phoneNumber, String message) {
        SmsManager smsManager = SmsManager.getDefault();

        // No sent or delivery intents are passed, so the caller gets no report of success or
        // failure.
        smsManager.sendTextMessage(phoneNumber, null, message, null, null);
    }

    public static void sendLongSMS(Context context, String phoneNumber, String bigMessage) {
        // divideMessage splits text longer than one SMS into parts sent as a single multipart
        // message.
        SmsManager smsManager = SmsManager.getDefault ();
        // Divide the message into parts
        ArrayList<String> divide = smsManager.divideMessage(bigMessage);

        //sending multiple Message
        smsManager.sendMultipartTextMessage(phoneNumber, null, divide, null, null);
    }

    public static String generateRandomPIN() {
        SecureRandom random = new SecureRandom();

        int pinNumber = random.nextInt(10000);

        // nextInt(10000) gives 0 to 9999 and %04d pads it, so 42 becomes "0042".
        return String.format("%04d", pinNumber);
    }

    public static void dialPhone(Context context, String phoneNumber) {

        // ACTION_DIAL only fills the number into the dialer and the user places the call, so
        // CALL_PHONE is not needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(dialIntent);
    }
}
