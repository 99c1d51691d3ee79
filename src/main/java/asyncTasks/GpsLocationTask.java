/*
 * Finds the device's current position and turns it into a street address for the caller.
 * onPreExecute, on the UI thread, shows a spinner and asks the LocationManager for updates with
 * this task as the listener. onLocationChanged keeps the first fix and stops updates, while
 * doInBackground polls for that fix and geocodes it. onPostExecute or onCancelled then closes the
 * spinner and reports through IAsyncTaskWithResult under TaskCodes.GPS_LOCATION_TASK. mLocation
 * and mStartFailed carry state from the UI thread to the worker thread.
 */
package asyncTasks;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import entities.FoundAddressEntity;

import enums.TaskCodes;

import helper.DialogBoxHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import rs.torsalix.corelibrary.base.IAsyncTaskWithResult;
import rs.torsalix.corelibrary.controls.DexProgressBar;
import rs.torsalix.corelibrary.enums.ResultCode;
import rs.torsalix.userapp.R;

public class GpsLocationTask extends AsyncTask<Void, Integer, Boolean> implements LocationListener
{
    private final WeakReference<Context> mWeakContext;
    private final IAsyncTaskWithResult mIAsyncTaskWithResult;
    private String mErrorMessage = "";
    /**
     * Set in onPreExecute and reset to null by stopGps, so updates are removed at most once
     * however many paths call stopGps.
     */
    private LocationManager mLocationManager;

    // The minimum time and distance between updates
    private final static long MIN_TIME_FOR_UPDATE = 0; // 0 second
    /**
     * With zero time and zero distance, every fix the provider delivers is passed on, but only the
     * first one is used.
     */
    private final static float MIN_DISTANCE_CHANGE_FOR_UPDATE = 0; // 0 meters

    // Last received location
    private volatile Location mLocation;
    // Set when onPreExecute fails, so that doInBackground returns at once
    private volatile boolean mStartFailed;

    private DexProgressBar mProgressDialog;
    /**
     * Set only in doInBackground once an address is found, and sent back only when the result is
     * true.
     */
    private FoundAddressEntity mFoundAddressEntity;
    public GpsLocationTask(WeakReference<Context> mWeakContext, IAsyncTaskWithResult iAsyncTaskWithResult)
    {
        super();
        this.mWeakContext = mWeakContext;
        this.mIAsyncTaskWithResult = iAsyncTaskWithResult;
    }

    @Override
    protected void onPreExecute()
    {
        try
        {
            super.onPreExecute();
            Context context = this.mWeakContext.get();
            this.mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            this.mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(context
                    ,context.getString(R.string.txt_finding_current_location)
                    ,context.getString(R.string.txt_operation_please_wait)
                    ,this);

            // Either provider is enough; the criteria below pick among the enabled ones.
            boolean isGPSEnabled = this.mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = this.mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Failing here sets mStartFailed before any updates are requested, so stopGps later
            // finds nothing to remove.
            if(!isGPSEnabled && !isNetworkEnabled)
                throw new IllegalStateException(context.getString(R.string.txt_error_grs_off));
            //provjeri permisije
            if(ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                //kriterijumi
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setPowerRequirement(Criteria.POWER_HIGH);
                criteria.setAltitudeRequired(true);
                criteria.setSpeedRequired(false);
                criteria.setCostAllowed(true);
                criteria.setBearingRequired(false);
                criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
                criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
                // The null looper means callbacks arrive on the calling thread's looper, which
                // here is the UI thread.
                this.mLocationManager.requestLocationUpdates(MIN_TIME_FOR_UPDATE, MIN_DISTANCE_CHANGE_FOR_UPDATE, criteria, this, null);
            }
            else
                throw new SecurityException("Location permission not granted");
        }
        catch (Exception ex)
        {
            // getMessage may return null, so the caller can receive a null error text.
            this.mErrorMessage = ex.getMessage();
            // Code 2 is used for errors, 0 for success and 1 for cancellation.
            // doInBackground returns at once and onPostExecute reports the error with code 2.
            this.mStartFailed = true;
        }
    }

    /**
     * ceka na lokaciju i trazi adresu za nju
     */
    @Override
    protected Boolean doInBackground(Void... params)
    {
        try
        {
            Context context = this.mWeakContext.get();
            // Skips the wait loop, because after a failed start no location will ever arrive.
            if(this.mStartFailed)
                return false;
            // Polls every 500 ms with no timeout, so the loop ends only on a fix or on cancel(),
            // and cancel() also interrupts the sleep.
            while(!isCancelled())
            {
                if(this.mLocation != null)
                {
                    //init geocoder
                    Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
                    // Asks for at most one address. Geocoder can throw an IOException when the
                    // service is unreachable, which the catch below turns into a false result.
                    List<Address> addresses = geocoder.getFromLocation(this.mLocation.getLatitude(), this.mLocation.getLongitude(), 1);

                    if(addresses != null && addresses.size() > 0)
                    {
                        Address address = addresses.get(0);
                        String location = address.getLocality() == null ? "" : address.getLocality();
                        String street = address.getThoroughfare() == null ? "" : address.getThoroughfare();
                        String zip = address.getPostalCode() == null ? "" : address.getPostalCode();
                        // The feature name is passed on as the street number.
                        String streetNumber = address.getFeatureName() != null ? address.getFeatureName() : "";
                        this.mFoundAddressEntity = FoundAddressEntity.findAddress(location, street, zip, streetNumber, context);
                        // The message from FoundAddressEntity is taken even on success, where it
                        // may simply be empty.
                        this.mErrorMessage = FoundAddressEntity.getErrorMessage();
                        return this.mFoundAddressEntity != null;
                    }
                    this.mErrorMessage = context.getString(R.string.msg_cant_find_address_error);
                    return false;
                }
                else
                    Thread.sleep(500);
            }
            // Reached only when the loop ends through cancellation.
            this.mErrorMessage = context.getString(R.string.msg_operation_canceled);
            return false;
        }
        catch (Exception ex)
        {
            this.mErrorMessage = ex.getMessage();
            return false;
        }
    }

    /**
     * nakon završetka zadatka, zaustavi gps i posalji pronadjenu adresu
     * @param result
     */
    @Override
    protected void onPostExecute(Boolean result)
    {
        super.onPostExecute(result);
        // Calling this again is harmless, because the first fix already nulled the manager.
        stopGps();
        //send message
        Intent data = new Intent();
        // On failure the Intent stays empty, but it is still sent with RESULT_ERROR.
        if(result)
            data.putExtra("FoundAddressEntity", this.mFoundAddressEntity);
        if(this.mProgressDialog != null)
            this.mProgressDialog.dismiss();
        //pošalji zadatak
        this.mIAsyncTaskWithResult.onAsyncTaskFinish(TaskCodes.GPS_LOCATION_TASK,
                result ? ResultCode.RESULT_OK : ResultCode.RESULT_ERROR, this.mErrorMessage, data);
    }

    @Override
    protected void onCancelled()
    {
        // Runs instead of onPostExecute once the task is cancelled, so it must also stop updates
        // and close the spinner. It reports with null data.
        Context context = this.mWeakContext.get();
        this.mErrorMessage = context.getString(R.string.msg_operation_canceled);
        super.onCancelled();
        stopGps();
        if(this.mProgressDialog != null)
            this.mProgressDialog.dismiss();
        this.mIAsyncTaskWithResult.onAsyncTaskFinish(TaskCodes.GPS_LOCATION_TASK,
                ResultCode.RESULT_CANCEL, this.mErrorMessage, null);
    }

    /**
     * method to fetch location updates
     *
     * @param mLocation
     */
    @Override
    public void onLocationChanged(Location mLocation)
    {
        if (mLocation != null)
        {
            // Stops updates before storing the fix, so later fixes cannot overwrite the location
            // while it is being geocoded.
            stopGps(); //zaustavi gps
            this.mLocation = mLocation; //postavi lokaciju
        }
    }

    @Override
    public void onProviderDisabled(String provider) { }

    /**
     * Called when the provider is enabled by the user.
     *
     * @param provider
     */
    @Override
    public void onProviderEnabled(String provider) { }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) { }

    /**
     * stop the gps service
     */
    private void stopGps() {
        if (this.mLocationManager != null) {
            this.mLocationManager.removeUpdates(this);
            this.mLocationManager = null;
        }
    }
}
