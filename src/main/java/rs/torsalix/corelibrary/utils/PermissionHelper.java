/*
 * Checks and requests Android runtime permissions. Checks go through the Context given to the
 * constructor, while requests go through a caller-supplied Activity or Fragment, so the answer
 * arrives later in that component's onRequestPermissionsResult, tagged with one of the int request
 * codes declared here. requestMultiplePermissions asks only for permissions not yet granted, under
 * a shared code; the single-permission Request_ methods ask unconditionally, so callers pair them
 * with the matching ACCESS_..._GRANTED check.
 */
package rs.torsalix.corelibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Request codes passed to requestPermissions; the result callback compares its requestCode
     * against these to tell requests apart. They are distinct, ranging from 100 to 109.
     */
    public static final int WRITE_EXTERNAL_STORAGE  = 101;
    public static final int ACCESS_FINE_LOCATION    = 100;
    public static final int READ_SMS                = 102;
    public static final int READ_PHONE_STATE        = 107;
    public static final int READ_CONTACTS           = 103;
    public static final int READ_CALENDAR           = 104;
    public static final int GET_ACCOUNTS            = 105;
    public static final int CALL_PHONE              = 106;
    public static final int CAMERA                  = 108;
    /**
     * Shared by both requestMultiplePermissions overloads whatever the list holds, so the callback
     * must inspect its permissions and grantResults arrays to see which were granted.
     */
    public static final int MULTIPLE_PERMISSION     = 109;

    /**
     * Context used only for permission checks, never for requests; it is held for the helper's
     * lifetime.
     */
    private final Context mContext;

    public PermissionHelper (Context context){
        this.mContext = context;
    }

    /** Requested Multiple Permissions, Request Permissions in form list of permissions, returns {True} if permissions are already granted, {False} if not*/
    public boolean requestMultiplePermissions(Activity activity, List<String> permissionList) {
        // A null permissionList throws NullPointerException in the loop below.
        List<String> ungrantedPermissionList = new ArrayList<>();

        //Filter which permissions are not granted
        for (String permission: permissionList) {
            // Example: for [CAMERA, READ_CONTACTS] with CAMERA already granted, only READ_CONTACTS
            // is collected and requested.
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissionList.add(permission);
            }
        }

        //Request Permissions to be granted
        if (!ungrantedPermissionList.isEmpty()) {
            // The system dialog is asynchronous: returning false means the request was started,
            // not that it was denied; the outcome arrives under MULTIPLE_PERMISSION.
            // Activity.requestPermissions needs API level 23 or later.
            activity.requestPermissions(ungrantedPermissionList.toArray(new String[0]), MULTIPLE_PERMISSION);
        }else {
            // Also reached for an empty list, which requests nothing and reports true.
            return true;
        }

        return false;
    }

    /** Requested Multiple Permissions, Request Permissions in form list of permissions, returns {True} if permissions are already granted, {False} if not*/
    public boolean requestMultiplePermissions(Fragment fragment, List<String> permissionList){
        List<String> ungrantedPermissionList = new ArrayList<>();

        //Filter which permissions are not granted
        for (String permission: permissionList) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissionList.add(permission);
            }
        }

        //Request Permissions to be granted
        if (!ungrantedPermissionList.isEmpty()) {
            // Fragment.requestPermissions goes through the host activity, so the fragment must be
            // attached when this runs.
            fragment.requestPermissions(ungrantedPermissionList.toArray(new String[0]), MULTIPLE_PERMISSION);
        }else {
            return true;
        }

        return false;
    }

    /**
     * Requests READ_PHONE_STATE under its own code without checking whether it is already granted.
     */
    public void Request_READ_PHONE_STATE(final Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE);
    }

    public void Request_READ_PHONE_STATE(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE);
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE; ACCESS_STORAGE_GRANTED checks the same permission.
     */
    public void Request_STORAGE(final Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
    }

    public void Request_STORAGE(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Each Request_ pair differs only in whether the Activity or the Fragment receives the result.
     */
    public void Request_CAMERA(final Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA);
    }

    public void Request_CAMERA(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA);
    }

    public void Request_ACCESS_FINE_LOCATION(final Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION);
    }

    public void Request_ACCESS_FINE_LOCATION(final Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION);
    }

    public void Request_READ_CONTACTS(final Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS);
    }

    public void Request_READ_CONTACTS(final Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS);
    }

    public void Request_READ_CALENDAR(final Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_CALENDAR}, READ_CALENDAR);
    }

    public void Request_READ_CALENDAR(final Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_CALENDAR}, READ_CALENDAR);
    }

    public void Request_GET_ACCOUNTS(final Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, GET_ACCOUNTS);
    }

    public void Request_GET_ACCOUNTS(final Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, GET_ACCOUNTS);
    }

    public void Request_CALL_PHONE(final Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE);
    }

    public void Request_CALL_PHONE(final Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE);
    }

    /**
     * Each ACCESS_..._GRANTED method returns true only when the named permission is currently
     * granted to mContext; none of them requests anything.
     */
    public boolean ACCESS_STORAGE_GRANTED(){
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean ACCESS_READ_PHONE_STATE_GRANTED(){
        return ContextCompat.checkSelfPermission(mContext,  Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean ACCESS_CAMERA_GRANTED(){
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean ACCESS_FINE_LOCATION_GRANTED(){
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean ACCESS_READ_SMS_GRANTED(){
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_SMS)  == PackageManager.PERMISSION_GRANTED;
    }

    public boolean ACCESS_READ_CONTACTS_GRANTED(){
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean ACCESS_READ_CALENDAR_GRANTED(){
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean ACCESS_GET_ACCOUNTS_GRANTED(){
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean ACCESS_CALL_PHONE_GRANTED(){
        return ContextCompat.checkSelfPermission((mContext), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean ACCESS_SET_TIME_GRANTED(){
        return ContextCompat.checkSelfPermission((mContext), Manifest.permission.SET_TIME) == PackageManager.PERMISSION_GRANTED;
    }

}
