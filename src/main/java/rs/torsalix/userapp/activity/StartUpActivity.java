/*
 * Shows a startup screen that obtains the INTERNET and VIBRATE permissions, runs StartUpTask while
 * displaying its messages and progress, and then opens either user registration or the main
 * screen. The task is started from one of two places: initPermissions, when the permission helper
 * reports success at once, or onRequestPermissionsResult, once every requested permission is
 * granted. startUpTaskStarted records that the task has begun, so onRestart does not start it
 * again. A refused permission leads to a dialog that either opens the app's system settings or
 * closes the screen.
 */
package rs.torsalix.userapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import asyncTasks.StartUpTask;

import dal.DalUserAccount;

import entities.UserAccountEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.enums.ResultCode;
import rs.torsalix.corelibrary.utils.PermissionHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;

public class StartUpActivity extends BaseActivity implements StartUpTask.IStartUpTask
{
    TextView tvInfo;
    ProgressBar pbSpinner;

    ProgressBar pbHorizontal;
    TextView tvProgressValue;
    TextView tvProgressPercent;

    /**
     * Set just before StartUpTask is executed and never cleared in this class; only onRestart
     * reads it.
     */
    private boolean startUpTaskStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews()
    {

        setContentView(R.layout.activity_start_up);
        LanguageHelper.loadLocalization(this);
        tvInfo = findViewById(R.id.act_start_up_textview_info);
        pbSpinner = findViewById(R.id.act_start_up_progress_bar_spinner);
        pbHorizontal = findViewById(R.id.act_start_up_progress_bar_horizontal);
        tvProgressValue = findViewById(R.id.act_start_up_textview_progress_value);
        tvProgressPercent = findViewById(R.id.act_start_up_text_view_progress_percent);

        TextView tvVersionInfo = findViewById(R.id.act_start_up_textview_version_info);
        // Appends the app version to the label text taken from the layout, producing "label:
        // version".
        String versionInfo = String.format("%s: %s",tvVersionInfo.getText().toString(),mSettings.getAppVersion());
        tvVersionInfo.setText(versionInfo);

        // The determinate bar and its two labels stay hidden until setMaxValue reports a total;
        // until then only the spinner shows.
        pbHorizontal.setVisibility(View.INVISIBLE);
        tvProgressValue.setVisibility(View.INVISIBLE);
        tvProgressPercent.setVisibility(View.INVISIBLE);
        }

    @Override
    public void initObjects()
    {

    }

    @Override
    public void initDataFromDB()
    {

    }

    @Override
    public void initPermissions()
    {
        List<String> permissionsToRequest = new ArrayList<>();
        permissionsToRequest.add(Manifest.permission.INTERNET);
        permissionsToRequest.add(Manifest.permission.VIBRATE);

        // A true result lets the task start now; otherwise startup waits for
        // onRequestPermissionsResult.
        boolean result = mPermissionHelper.requestMultiplePermissions(this, permissionsToRequest);
        if (result)
        {
            // The task receives the activity through a WeakReference, which by itself does not
            // keep the activity from being garbage collected.
            WeakReference<Context> context = new WeakReference<>(this);
            startUpTaskStarted = true;
            new StartUpTask(context, this).execute();
        }
    }

    @Override
    public void initListeners()
    {

    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Returning from the app settings screen opened by finishActivityWithErrorMessage re-runs
        // the permission check and, if all are granted, startup, unless startup has already begun.
        if (!startUpTaskStarted)
        {
            initPermissions();
        }
    }

    @Override
    public void StartUpTaskFinish(int taskCode, boolean result, String errorMessage, Intent data)
    {
        if (result)
        {
            try
            {
                UserAccountEntity userAccountEntity = new DalUserAccount(this).getDefaultUser();

                // The default user's askUserForVerification answer chooses between registration
                // and the main screen; in both cases finish then removes this screen from the back
                // stack.
                if (userAccountEntity.askUserForVerification())
                {
                    startActivity(new Intent(this, UserRegistrationActivity.class));
                }
                else
                {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
            }
            catch (Exception ex)
            {
                // If loading the user fails, the message is shown and the screen closes once the
                // dialog is answered.
                DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, (c, i) -> {
                    finish();
                });
            }

        }
        else
        {
            // A failed startup shows the task's error message, and the activity finishes when the
            // dialog is answered.
            DialogBoxHelper.showDialog(this, "", errorMessage, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, (c, i) -> {
                finish();
            });
        }
    }

    @Override
    public void SendCallBackMessage(int messageTag, String messageText)
    {
        // Task callbacks are posted with runOnUiThread so the views are touched only on the main
        // thread, whichever thread makes the call.
        runOnUiThread(() -> {
            tvInfo.setText(messageText);
        });
    }

    @Override
    public void setMaxValue(int maxValue)
    {
        runOnUiThread(() -> {
            // Switches from the indeterminate spinner to the horizontal bar, sized to maxValue.
            pbSpinner.setVisibility(View.INVISIBLE);

            pbHorizontal.setVisibility(View.VISIBLE);
            pbHorizontal.setMax(maxValue);
            tvProgressValue.setVisibility(View.VISIBLE);
            tvProgressPercent.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void setProgressValue(int progressValue)
    {
        runOnUiThread(() -> {
            pbHorizontal.setProgress(progressValue);
            tvProgressValue.setText(String.format("%s / %s", progressValue, pbHorizontal.getMax()));
            // The percent is the ratio rounded HALF_UP to two decimals and then scaled by 100, so
            // it moves in whole steps. For example, 1 of 3 gives 0.33 and shows "33 %", while 2 of
            // 3 gives 0.67 and shows "67 %".
            BigDecimal relativePercentage = new BigDecimal(progressValue).divide(BigDecimal.valueOf(pbHorizontal.getMax()), 2, RoundingMode.HALF_UP);
            relativePercentage = relativePercentage.multiply(BigDecimal.valueOf(100));
            tvProgressPercent.setText(String.format("%s %%", relativePercentage.intValue()));
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PermissionHelper.MULTIPLE_PERMISSION)
        {
            // An empty grantResults array counts as a refusal, as does any single denied entry,
            // and either one stops before the task is started.
            if (grantResults.length > 0)
            {
                for (int i : grantResults)
                {
                    if (i == PackageManager.PERMISSION_DENIED)
                    {
                        finishActivityWithErrorMessage();
                        return;
                    }
                }

                //dodeljene sve dozvole
                WeakReference<Context> context = new WeakReference<>(this);
                startUpTaskStarted = true;
                new StartUpTask(context, this).execute();
            }
            else
            {
                finishActivityWithErrorMessage();
            }
        }
    }

    private void finishActivityWithErrorMessage()
    {
        // Yes opens this app's system details screen without finishing, so the user can return and
        // onRestart checks again; any other answer finishes the activity.
        DialogBoxHelper.showDialog(this, "", getString(R.string.txt_file_access_denied_error), DialogBoxSeverity.ERROR, DialogBoxButtons.YES_NO, (c, i) -> {
            if (i == ResultCode.RESULT_YES)
            {
                Intent permissionsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                permissionsIntent.setData(uri);
                startActivity(permissionsIntent);
            }
            else
            {
                finish();
            }

        });
    }

}
