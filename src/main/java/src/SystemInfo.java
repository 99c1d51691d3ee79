/*
 * Keeps one shared SystemInfo that captures total memory, SDK level, release name and kernel
 * version once at creation. It answers other device questions on demand from Build constants or
 * system services. getInstance must be called first; each call replaces the stored Context, which
 * getAndroidID, getGoogleAccount and the two network checks use at call time. getSystemInfo joins
 * build and memory values into one semicolon-separated string, and isProbablyAnEmulator matches
 * build strings against emulator markers.
 */
package src;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;

public class SystemInfo {
    private Context mContext;
    //Total Memory
    private long mTotalMemory;

    //OS Version: 5
    private int mVersion;

    //OS Version not number release: 2.0.0
    private String mVersionRelease;

    //Kernel Version
    private String mKernelVersion;

    private static SystemInfo instance;

    private SystemInfo(Context context) {
        mContext = context;
        // If a lookup throws, the error is logged and the fields not yet set keep their defaults,
        // 0 or null, which getSystemInfo then prints as "0" or "null".
        try {
            ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            mTotalMemory = memInfo.totalMem;

            mVersion = Build.VERSION.SDK_INT;

            mVersionRelease = Build.VERSION.RELEASE;

            mKernelVersion = System.getProperty("os.version");

        } catch (Exception ex) {
            Log.e("rs.torsalix.userapp", "SystemInfo: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    public static SystemInfo getInstance(Context context) {
        // Locking on the class makes the null check and the creation atomic, so concurrent first
        // calls still create a single instance.
        synchronized (SystemInfo.class) {
            if (instance == null) {
                instance = new SystemInfo(context);
            } else {
                instance.mContext = context;
            }
        }

        return instance;
    }

    public String getSystemInfo() {
        // Values appear in a fixed order: fingerprint, kernel, model, manufacturer, brand, device,
        // board, host, product, total memory in bytes, SDK level and release. Each is followed by
        // ';', so the string also ends with ';'.
        String info = String.format("%s;", Build.FINGERPRINT);
        info += String.format("%s;", mKernelVersion);
        info += String.format("%s;", Build.MODEL);
        info += String.format("%s;", Build.MANUFACTURER);
        info += String.format("%s;", Build.BRAND);
        info += String.format("%s;", Build.DEVICE);
        info += String.format("%s;", Build.BOARD);
        info += String.format("%s;", Build.HOST);
        info += String.format("%s;", Build.PRODUCT);
        info += String.format("%s;", mTotalMemory);
        info += String.format("%s;", mVersion);
        info += String.format("%s;", mVersionRelease);

        return info;
    }

    public boolean isProbablyAnEmulator() {
        // One matching marker is enough. Because && binds tighter than ||, the brand and device
        // "generic" prefixes count only when both match.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("sdk_gphone")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.BOARD.equalsIgnoreCase("QC_Reference_Phone")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST.startsWith("Build")
                || Build.DEVICE.startsWith("emu")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk".equalsIgnoreCase(Build.PRODUCT);
    }

    public String getAndroidID() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getGoogleAccount() {
        final AccountManager cm = (AccountManager) mContext.getSystemService(Context.ACCOUNT_SERVICE);
        if (cm != null) {
            // Returns the first account of type "com.google" whose name matches the email pattern.
            // It returns "" when there is no such account or no AccountManager.
            Account[] accounts = cm.getAccounts();
            for (Account account : accounts) {
                //check if account name is valid email type
                String possibleEmail = account.name;
                if (account.type.equals("com.google") && Patterns.EMAIL_ADDRESS.matcher(possibleEmail).matches()) {
                    return account.name;
                }
            }
        }

        return "";
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;

        // Reports connected only when an active network exists and says it is connected; no active
        // network gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();

        boolean connected = false;
        //check is connected
        if(info != null && info.isConnected()){
            connected = true;
        }

        return connected;
    }

    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;

        // Only the active network is checked, so Wi-Fi that is connected but not active yields
        // false. A Wi-Fi transport counts even without internet access.
        Network activeNetwork = cm.getActiveNetwork();
        if(activeNetwork == null)
            return false; //means no connectivity

        NetworkCapabilities NWCapabilities = cm.getNetworkCapabilities(activeNetwork);
        if(NWCapabilities == null)
            return false;

        boolean wifiConected = false;

        if (NWCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            wifiConected = true;
        }

        return wifiConected;
    }
}
