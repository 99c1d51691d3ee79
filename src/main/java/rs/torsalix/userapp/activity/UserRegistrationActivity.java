/*
 * Runs the screen where a user verifies their phone and then saves a default sender contact.
 * BaseActivity's onCreate calls initViews, initObjects and initDataFromDB in that order.
 * initDataFromDB reads two intent extras and the default user account, then puts either
 * UserVerificationFragment or CallContactFragment in the single container. The fragments call back
 * through the interfaces implemented here: a code request registers an SMS receiver whose codes go
 * to the visible verification fragment, and a confirmed code opens the contact form or
 * MainActivity. Saving posts the contact to the web API, and onWebApiTaskFinish shows an error or
 * finishes with RESULT_OK.
 */
package rs.torsalix.userapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dal.DalCallContact;
import dal.DalUserAccount;

import entities.CallContactEntity;
import entities.UserAccountEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.util.List;
import java.util.UUID;

import receivers.SMSReceiver;
import receivers.SmsReceivedListener;

import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.fragment.CallContactFragment;
import rs.torsalix.userapp.fragment.UserVerificationFragment;

import src.AppInstance;

import viewModel.CallContactViewModel;
import viewModel.UserVerificationViewModel;

import webApiModels.UpdateUserDataRequest;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

/**
 * Listens for both fragments, the web API call and the SMS receiver, so every callback lands on
 * this activity and shares its fields.
 */
public class UserRegistrationActivity extends BaseActivity implements CallContactFragment.ICallContactFragment, UserVerificationFragment.IUserVerificationFragment, IWebApiResult, SmsReceivedListener {
    /**
     * Created in initObjects, which BaseActivity runs before initDataFromDB, so it is ready when
     * the default SENDER contact is looked up.
     */
    private DalCallContact dbDalCallContact;
    /**
     * Null until the first verification code request; onDestroy unregisters it and clears it
     * again.
     */
    private SMSReceiver mSmsReceiver;
    /**
     * Kept as a field, unlike the sign-up flag, because onConfirmCodeCompleted later uses it to
     * choose between the contact form and the home screen.
     */
    private boolean mRegistrationRequired;

    /**
     * All setup happens in BaseActivity.onCreate, which calls the init methods below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only unregisters when a receiver was registered, since unregistering one that never was
        // throws IllegalArgumentException.
        if (mSmsReceiver != null) {
            Log.d("rs.torsalix.userapp", "onDestroy. UnregisterReceiver: SmsReceiver.");
            unregisterReceiver(mSmsReceiver);
            mSmsReceiver = null;
        }
    }

    @Override
    public void initViews() {
        // The layout must be set before findViewById can find the toolbar.
        setContentView(R.layout.activity_user_registration);
        LanguageHelper.loadLocalization(this);
        mToolbar = findViewById(R.id.act_user_registration_toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // Starts with no up arrow; initDataFromDB turns it on only for the registration or sign-up
        // flows.
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(getString(R.string.txt_user_registration));
        }
    }

    @Override
    public void initObjects() {
        dbDalCallContact = new DalCallContact(this);
    }

    public void initListeners() {

    }

    /**
     * Verification is shown when the account asks for it, when registration is required but the
     * user isn't verified, or when sign-up is required but the user hasn't signed up; otherwise
     * the contact form opens.
     */
    public void initDataFromDB() {
        UserVerificationFragment userVerificationFragment;
        FragmentTransaction fragmentTransaction;
        try {
            Intent intent = getIntent();
            // Both extras default to false, so an intent without them shows verification only if
            // the account asks for it.
            mRegistrationRequired = intent.getBooleanExtra("RegistrationRequired", false);
            boolean signUpRequired = intent.getBooleanExtra("SignUpRequired", false);

            DalUserAccount dalUserAccount = new DalUserAccount(this);
            UserAccountEntity userAccount = dalUserAccount.getDefaultUser();

            // For example, RegistrationRequired=true with an unverified user opens verification
            // with newInstance(true), while both extras false and askUserForVerification false
            // opens the contact form.
            if (userAccount.askUserForVerification() || (mRegistrationRequired && !userAccount.isUserVerified()) || (signUpRequired && !userAccount.isUserSignUp())) {
                userVerificationFragment = UserVerificationFragment.newInstance(mRegistrationRequired || signUpRequired);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.act_user_registration_fragment, userVerificationFragment);
                fragmentTransaction.commit();
            } else {
                CallContactViewModel callContactViewModel = new CallContactViewModel(this);
                // An existing default SENDER contact is edited; without one, a new default is
                // prefilled from the user account, using the Google account as email.
                CallContactEntity callContactEntity = dbDalCallContact.getDefaultEntity("SENDER");
                if (callContactEntity != null) {
                    callContactViewModel.loadFromEntity(callContactEntity);
                } else {
                    callContactViewModel.setType("SENDER");
                    callContactViewModel.setName(userAccount.getName());
                    callContactViewModel.setCName(userAccount.getName());
                    callContactViewModel.setCPhone(userAccount.getPhone());
                    callContactViewModel.setEmail(userAccount.getGoogleAccount());
                    callContactViewModel.setDefault(true);
                }
                startCallContactFragment(callContactViewModel);
            }

            // Only these flows get a home button, which onOptionsItemSelected turns into finish().
            if (mRegistrationRequired || signUpRequired) {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setHomeButtonEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception is handled here, so BaseActivity's own catch never sees it; the
            // dialog's OK callback closes the screen.
            DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, (dialog, buttonID) -> {
                finish();
            });
        }
    }

    @Override
    public void initPermissions() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // Home finishes the screen, and the item is still passed to the superclass.
        if (itemID == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onVerificationCodeRequest() {
        // The null check keeps repeated code requests from registering a second receiver.
        if (mSmsReceiver == null) {
            Log.d("rs.torsalix.userapp", "onVerificationCodeRequest: registerReceiver - SMS Receiver!");
            mSmsReceiver = new SMSReceiver(this);
            // Listens for the SMS Retriever broadcast, and the permission argument accepts it only
            // from senders holding that permission.
            IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            String smsRetrieverPermission = "com.google.android.gms.auth.api.phone.permission.SEND";
            // On TIRAMISU and later a receiver registered at runtime must declare whether it is
            // exported; it is exported because the broadcast comes from another app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mSmsReceiver, intentFilter, smsRetrieverPermission, null, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(mSmsReceiver, intentFilter, smsRetrieverPermission, null);
            }
        }
    }

    @Override
    public void onConfirmCodeCompleted(UserVerificationViewModel viewModel) {
        CallContactViewModel callContactViewModel;
        // Registration needs a contact, so one is built from the verified name (trimmed), phone
        // and email and opened in the form; other flows go straight to MainActivity.
        if (mRegistrationRequired) {
            callContactViewModel = new CallContactViewModel(this);
            callContactViewModel.setType("SENDER");
            callContactViewModel.setName(viewModel.getName().trim());
            callContactViewModel.setCName(viewModel.getName().trim());
            callContactViewModel.setCPhone(viewModel.getPhone());
            callContactViewModel.setEmail(viewModel.getEmail());
            callContactViewModel.setDefault(true);
            startCallContactFragment(callContactViewModel);
        } else {
            startHomePageActivity();
        }
    }

    /**
     * Skipping also ends at MainActivity, as does confirming outside the registration flow.
     */
    @Override
    public void onVerificationSkip() {
        startHomePageActivity();
    }

    @Override
    public void onSaveButtonClick(CallContactViewModel viewModel) {
        String errorMsg = "";

        try {
            // An empty error string means the view model passed validation; otherwise its text is
            // shown and nothing is sent.
            errorMsg = viewModel.getErrors();

            if (!errorMsg.isEmpty()) {
                DialogBoxHelper.showDialog(this, "", errorMsg, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            } else {
                DalUserAccount dalUserAccount = new DalUserAccount(this);
                final String myUserID = dalUserAccount.getDefaultUser().getUserID();
                CallContactEntity callContactEntity = new CallContactEntity();
                callContactEntity.loadFromViewModel(viewModel);
                // Each save gives the entity a fresh random GUID, so two saves of the same form
                // carry different identifiers.
                callContactEntity.setGuID(UUID.randomUUID().toString());
                UpdateUserDataRequest request = new UpdateUserDataRequest(myUserID, callContactEntity);
                // The activity is passed as both arguments and implements IWebApiResult; the reply
                // is handled in onWebApiTaskFinish.
                WepApiCalls wepApiCalls = new WepApiCalls(this, this);
                wepApiCalls.webApiUpdateUserData(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogBoxHelper.showDialog(this, "", e.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    @Override
    public void onWebApiTaskFinish(int action, Intent response) {
        try {
            // A missing Result extra counts as failure, because the default is false.
            boolean isOK = response.getBooleanExtra("Result", false);
            String responseMessage = response.getStringExtra("ResponseMessage");

            if (!isOK) {
                DialogBoxHelper.showDialog(this, "", responseMessage, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            } else {
                // On success the pull notification tasks start, RESULT_OK goes back to the caller
                // and the screen closes.
                AppInstance.startPullNotification(this, 20);
                AppInstance.startWDTPullNotification(this);
                setResult(RESULT_OK);
                DialogBoxHelper.showToastLong(this, getString(R.string.msg_data_saved_ok));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogBoxHelper.showDialog(this, "", e.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }


    /*****************************************************************
     * Broadcast receiver for SMS Code
     */
    @Override
    public void onSmsCodeReceived(String smsCode) {
        // Codes reach only a visible fragment whose class is exactly UserVerificationFragment;
        // when nothing is visible, or another fragment is, the code is dropped.
        Fragment visibleFragment = getVisibleFragment();

        if (visibleFragment != null && visibleFragment.getClass().equals(UserVerificationFragment.class)) {
            UserVerificationFragment userVerificationFragment = (UserVerificationFragment) visibleFragment;
            userVerificationFragment.notifySmsCodeReceived(smsCode);
        }
    }



    private void startHomePageActivity() {
        Intent nextActivity = new Intent(this, MainActivity.class);
        startActivity(nextActivity);
        // Finishing removes this screen, so Back from MainActivity doesn't return to registration.
        finish();
    }

    private void startCallContactFragment(CallContactViewModel callContactViewModel) {
        // Builds the contact form from the given view model.
        CallContactFragment callContactFragment = (CallContactFragment) CallContactFragment.newInstance(callContactViewModel, 4);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This uses replace, not add, so a fragment already in the container is removed.
        fragmentTransaction.replace(R.id.act_user_registration_fragment, callContactFragment);
        fragmentTransaction.commit();
    }

    /**
     * Returns the first visible fragment in the manager's list, skipping null entries, or null
     * when none is visible.
     */
    private Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }
}
