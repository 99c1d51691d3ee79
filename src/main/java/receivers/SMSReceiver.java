/*
 * Handles SMS Retriever broadcasts. On a success status it logs the message and, when a listener
 * was given, extracts the code and passes it on. Other statuses are logged with a localized error
 * text and the status code name, and any exception raised while handling is caught and logged.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import rs.torsalix.userapp.R;

public class SMSReceiver extends BroadcastReceiver {

    /**
     * Null when built with the no-argument constructor, in which case messages are only logged.
     */
    private final SmsReceivedListener listener;

    public SMSReceiver(SmsReceivedListener listener) {
        this.listener = listener;
    }

    public SMSReceiver() {
        this.listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);
                    if (status != null) {
                        switch (status.getStatusCode()) {
                            case CommonStatusCodes.SUCCESS: {
                                String smsMessage = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                                if (smsMessage != null) {
                                    Log.d("rs.torsalix.userapp", "SMSReceiver.onSmsReceived: " + smsMessage);

                                    // The code is extracted only when a listener is present to
                                    // receive it.
                                    if (this.listener != null) {
                                        String smsCode = getCodeFromSMS(smsMessage);
                                        this.listener.onSmsCodeReceived(smsCode);
                                    }
                                }

                                break;
                            }
                            default: {
                                Log.e("rs.torsalix.userapp", "SMSReceiver.onSmsReceived: " + String.format("%s %s",
                                        context.getString(R.string.msg_error_sms_receive),
                                        CommonStatusCodes.getStatusCodeString(status.getStatusCode())));

                                break;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("rs.torsalix.userapp", "SMSReceiver.onReceive: " + ex.getMessage());
            }

        }
    }


    /**
     * Keeps the text before the last '#' and drops every non-digit, e.g. "Code: 12-34 #xY" becomes
     * "Code: 12-34 " and then "1234". With no '#', lastIndexOf gives -1 and substring throws;
     * onReceive catches this, so the listener is not called.
     */
    private static String getCodeFromSMS(String message) {
        message = message.substring(0, message.lastIndexOf('#'));

        message = message.replaceAll("\\D+","");

        return message;
    }

}
