package receivers;

/**
 * Callback that receives the digits extracted from a retrieved SMS.
 */
public interface SmsReceivedListener {

    void onSmsCodeReceived(String smsCode);
}
