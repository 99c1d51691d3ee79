/*
 * Runs a phone-verification screen where the user enters a name and phone, asks for an SMS code
 * and then confirms that code through a web API call. Sending a code saves the name and phone to
 * the default user account and requests a permission list built in initObjects. It then either
 * starts an SMS sign-up task, for accounts not yet signed up, or calls the phone-validation web
 * API. Replies reach onWebApiTaskFinish by task code: a sent code unlocks the code field and
 * starts a countdown on the send button, and a confirmation or sync hands the view model to the
 * host activity. The host must implement the nested callback interface, because onAttach casts the
 * context to it. onCreateView runs views, listeners, objects and then database data in that order,
 * since the listeners use image views set in initViews and the data step uses the helpers made in
 * initObjects.
 */
package rs.torsalix.userapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import asyncTasks.SignUpSMSRequestTask;

import dal.DalCallContact;
import dal.DalUserAccount;

import entities.CallContactEntity;
import entities.UserAccountEntity;

import enums.TaskCodes;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import rs.torsalix.corelibrary.controls.SafeImageView;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.enums.ResultCode;
import rs.torsalix.corelibrary.utils.PermissionHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseFragment;
import rs.torsalix.userapp.databinding.FragmentUserVerificationBinding;

import src.AppInstance;

import viewModel.AppSettingsViewModel;
import viewModel.UserVerificationViewModel;

import webApiModels.PhoneConfirmRequest;
import webApiModels.PhoneValidateRequest;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class UserVerificationFragment extends BaseFragment implements IWebApiResult {
    /**
     * Argument key under which newInstance stores the verification flag, read back in onCreate.
     */
    private static final String VERIFICATION_REQUIRED = "VerificationRequired";
    /**
     * Countdown start in seconds: with one tick per BUTTON_TIMEOUT_MILLS, the button shows 30 down
     * to 1 and is re-enabled on the 31st tick, about 31 seconds after a code is sent.
     */
    private static final int SAND_WAIT_TIME_SEC = 30;
    private static final int BUTTON_TIMEOUT_MILLS = 1000;

    /**
     * Callbacks the host activity receives: a code request was started, the user skipped, or the
     * code was confirmed.
     */
    public interface IUserVerificationFragment {
        void onVerificationCodeRequest();
        void onVerificationSkip();
        void onConfirmCodeCompleted(UserVerificationViewModel userVerificationViewModel);
    }

    private UserAccountEntity mUserAccountEntity;
    private FragmentUserVerificationBinding mBinding;
    private Handler mButtonHandler;
    private Runnable mButtonRunnable = null;
    private DalUserAccount mDbDalUserAccount;
    private UserVerificationViewModel mUserVerificationViewModel;
    private AppSettingsViewModel mSettings;
    private PermissionHelper mPermissionHelper;
    private List<String> mPermissionList;

    private IUserVerificationFragment mIUserVerificationFragment;
    /**
     * Taken from the arguments; when true, the skip link is hidden so the user must verify.
     */
    private boolean mVerificationRequired;
    /**
     * Counts sign-up task launches by this instance; once it is above zero, another send first
     * asks the user and then uses a fresh request id.
     */
    private int mRequestCount = 0;
    private SafeImageView ivSerbian;
    private SafeImageView ivEnglish;

    /**
     * Puts the flag in the arguments bundle rather than in a field, so the system can restore it
     * when it recreates the fragment.
     */
    public static UserVerificationFragment newInstance(boolean verification) {
        UserVerificationFragment fragment = new UserVerificationFragment();
        Bundle args = new Bundle();
        args.putSerializable(VERIFICATION_REQUIRED, verification);
        fragment.setArguments(args);
        return fragment;
    }//newInstance

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the flag stays false and the skip link stays visible.
        if (getArguments() != null) {
            this.mVerificationRequired = getArguments().getBoolean(VERIFICATION_REQUIRED);
        }
    }//onCreate

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Localization is loaded before inflating, so the layout's strings come out in the chosen
        // language.
        LanguageHelper.loadLocalization(requireContext());

        View view = initViews(inflater, container);
        initListeners();
        initObjects();
        initDataFromDB();

        return view;
    }//onCreateView

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host activity does not implement
        // IUserVerificationFragment.
        mIUserVerificationFragment = (IUserVerificationFragment) context;
    }//onAttach

    @Override
    public View initViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_verification, container, false);

        LanguageHelper.loadLocalization(requireContext());

        if (mVerificationRequired) {
            mBinding.frgUserVerificationTextViewSkip.setVisibility(View.INVISIBLE);
        }

        // Code entry and confirm stay disabled until a code request succeeds; onWebApiTaskFinish
        // enables them.
        mBinding.frgUserVerificationEditTextCode.setEnabled(false);
        mBinding.frgUserVerificationButtonConfirmCode.setEnabled(false);

        ivSerbian = mBinding.frgUserVerificationImageViewSrb;
        ivEnglish = mBinding.frgUserVerificationImageViewEng;

        return mBinding.getRoot();
    }//initViews

    @Override
    public void initListeners() {
        // Send-code also runs again from onRequestPermissionsResult once every requested
        // permission is granted.
        mBinding.frgUserVerificationButtonSendCode.setOnSafeClickListener(view -> {
            startRegistration();
        });//frgUserVerificationButtonSendCode

        mBinding.frgUserVerificationTextViewSkip.setOnClickListener(view -> {
            try {

                // Status 2 is saved before the host is told; if the save throws, the host is not
                // notified and the error message is shown instead.
                mUserAccountEntity.setStatus(2);
                mDbDalUserAccount.updateData(mUserAccountEntity, null);

                if (mIUserVerificationFragment != null) {
                    mIUserVerificationFragment.onVerificationSkip();
                }
            } catch (Exception ex) {
                DialogBoxHelper.showDialog(requireContext(), "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            }
        });//frgUserVerificationTextViewSkip

        mBinding.frgUserVerificationButtonConfirmCode.setOnSafeClickListener(view -> {
            try {
                // The view model's error text must be empty to go on; any text is shown as it is
                // and nothing is sent.
                String errors = mUserVerificationViewModel.getErrors();
                if (!errors.isEmpty()) {
                    DialogBoxHelper.showDialog(requireContext(), "", errors, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);

                    return;
                }

                // The user and request ids come from the stored account, while the phone and code
                // come from the form; the reply returns through onWebApiTaskFinish because this
                // fragment is passed as the listener.
                PhoneConfirmRequest request = new PhoneConfirmRequest(
                        mUserAccountEntity.getUserID(),
                        mUserAccountEntity.getRequestID(),
                        mUserVerificationViewModel.getPhone(),
                        mUserVerificationViewModel.getCode());

                WepApiCalls service = new WepApiCalls(requireContext(), this);
                service.webApiGetPhoneCodeConfirmation(request);
            } catch (Exception ex) {
                DialogBoxHelper.showDialog(requireContext(), "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            }
        });//frgUserVerificationButtonConfirmCode

        // The three language flags are set so only one is true, saved, then the activity is
        // recreated so every view is inflated again in the new language.
        ivSerbian.setOnSafeClickListener(v -> {
            mSettings.setSerbianLatin(true);

            mSettings.setEnglish(false);
            mSettings.setSerbianCyrilic(false);

            mSettings.save();

            LanguageHelper.loadLocalization(requireContext());

            requireActivity().recreate();
        });//ivSerbian

        ivEnglish.setOnSafeClickListener(v -> {
            mSettings.setSerbianLatin(false);
            mSettings.setEnglish(true);
            mSettings.setSerbianCyrilic(false);

            mSettings.save();

            LanguageHelper.loadLocalization(requireContext());

            requireActivity().recreate();
        });//ivEnglish
    }//initListeners

    @Override
    public void initObjects() {
        Context context = requireContext();
        // A Handler built with no looper attaches to the current thread's looper, here the main
        // thread, so the countdown runnable can update views.
        mButtonHandler = new Handler();

        mDbDalUserAccount = new DalUserAccount(context);
        mUserVerificationViewModel = new UserVerificationViewModel(context);
        mSettings = AppSettingsViewModel.getInstance(context);

        mPermissionHelper = new PermissionHelper(context);
        mPermissionList = new ArrayList<>();
        mPermissionList.add(Manifest.permission.GET_ACCOUNTS);
        mPermissionList.add(Manifest.permission.READ_CONTACTS);

        // API 33 and up adds USE_EXACT_ALARM and POST_NOTIFICATIONS, API 31 and 32 add
        // SCHEDULE_EXACT_ALARM, and older versions request only the two contact permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPermissionList.add(Manifest.permission.USE_EXACT_ALARM);
                mPermissionList.add(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                mPermissionList.add(Manifest.permission.SCHEDULE_EXACT_ALARM);
            }
        }
    }//initObjects

    @Override
    public void initDataFromDB() {
        try {
            Context context = requireContext();

            // If this returns null, the call below throws, which lands in the catch and shows a
            // dialog that closes the activity.
            mUserAccountEntity = mDbDalUserAccount.getDefaultUser();

            // A signed-up user's name and phone prefill the form; otherwise the "SENDER" call
            // contact, if one exists, supplies name, phone and email.
            if (mUserAccountEntity.isUserSignUp()) {
                mUserVerificationViewModel.setName(mUserAccountEntity.getName());
                mUserVerificationViewModel.setPhone(mUserAccountEntity.getPhone());
            } else {
                CallContactEntity callContactEntity = new DalCallContact(context).getDefaultEntity("SENDER");
                if (callContactEntity != null) {
                    mUserVerificationViewModel.setName(callContactEntity.getName());
                    mUserVerificationViewModel.setPhone(callContactEntity.getCPhone());
                    mUserVerificationViewModel.setEmail(callContactEntity.getEmail());
                }
            }

            mBinding.setUserVerificationViewModel(mUserVerificationViewModel);

            // The binding is attached and then fully rebound after validateRules, so every bound
            // field shows the values set above.
            mUserVerificationViewModel.validateRules("");
            mBinding.invalidateAll();

            mBinding.frgUserVerificationEditTextName.requestFocus();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failure is fatal for this screen: dismissing the dialog finishes the host activity.
            DialogBoxHelper.showDialog(requireContext(), "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, (dbContext, which) -> requireActivity().finish());
        }
    }//initDataFromDB

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the multi-permission request is handled, and an empty grant array does nothing.
        if (requestCode == PermissionHelper.MULTIPLE_PERMISSION && grantResults.length > 0) {

            int counter = 0;
            // grantResults and permissions are parallel arrays, so counter indexes the permission
            // being checked; for example, if the third result is denied, counter is 2 and the
            // prompt is for permissions[2].
            for (int permission : grantResults) {
                if (permission == PackageManager.PERMISSION_DENIED) {
                    startAppSettings(permissions[counter]);
                    return;
                }

                counter++;
            }

            // Reached only when every result is granted; startRegistration checks permissions
            // again before it continues.
            startRegistration();
        }

    }//onRequestPermissionsResult

    @Override
    public void onWebApiTaskFinish(int action, Intent data) {
        // A reply that arrives after the user left the screen, or the system recreated it, has no
        // screen to show on.
        if (!isAdded())
            return;
        Context context = requireContext();

        try {
            // The account is read again from the database, so the phone and Google account used
            // below come from stored data.
            mUserAccountEntity = mDbDalUserAccount.getDefaultUser();

            // A missing "Result" extra counts as failure.
            if (data.getBooleanExtra("Result", false)) {
                switch (action) {
                    case TaskCodes.WEB_API_PHONE_CODE_VERIFICATION_REQUEST: {
                        // An AtomicInteger lets the lambda change the count, since a captured
                        // local must be effectively final.
                        final AtomicInteger waitingCounter = new AtomicInteger(SAND_WAIT_TIME_SEC);

                        //Show message to User
                        String message = String.format("%s: %s.", getString(R.string.msg_verification_confirmation), mUserAccountEntity.getPhone());
                        DialogBoxHelper.showDialog(context, "", message, DialogBoxSeverity.INFO, DialogBoxButtons.OK, null);

                        //Start counter down
                        mButtonRunnable = () -> {
                            // getAndDecrement returns the value before decrementing: ticks read
                            // 30, 29, down to 1 and then 0, and only the 0 tick stops
                            // rescheduling.
                            int timeCount = waitingCounter.getAndDecrement();

                            if (timeCount == 0) {
                                mBinding.frgUserVerificationButtonSendCode.setText(getString(R.string.txt_send_again));
                                // Re-enables the inputs that were disabled when the request was
                                // sent, so the user can send again.
                                enableDisableControls(true);
                            } else {
                                String text = String.format("%s (%s)", getString(R.string.txt_send_again), timeCount);
                                mBinding.frgUserVerificationButtonSendCode.setText(text);
                                // Reposts the same runnable held in the field, which lets
                                // onDestroy cancel whichever tick is pending.
                                mButtonHandler.postDelayed(mButtonRunnable, BUTTON_TIMEOUT_MILLS);
                            }
                        };
                        mButtonHandler.postDelayed(mButtonRunnable, BUTTON_TIMEOUT_MILLS);

                        // The only place the code field and confirm button become enabled.
                        mBinding.frgUserVerificationEditTextCode.setEnabled(true);
                        mBinding.frgUserVerificationButtonConfirmCode.setEnabled(true);
                        mBinding.frgUserVerificationEditTextCode.requestFocus();
                    }
                    break;
                    // A confirmation and a sync reply take the same path.
                    case TaskCodes.WEB_API_PHONE_CODE_CONFIRMATION_REQUEST:
                    case TaskCodes.WEB_API_SYNC_TASK: {
                        AppInstance.startPullNotification(context, 0);
                        AppInstance.startWDTPullNotification(context);

                        // The email handed to the host comes from the account's Google account,
                        // replacing any value prefilled from the contact.
                        mUserVerificationViewModel.setEmail(mUserAccountEntity.getGoogleAccount());
                        if (mIUserVerificationFragment != null) {
                            mIUserVerificationFragment.onConfirmCodeCompleted(mUserVerificationViewModel);
                        }
                    }
                    break;
                }
            } else {
                String message = data.getStringExtra("ResponseMessage");
                DialogBoxHelper.showDialog(context, "", message, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
                // On any failure the inputs are re-enabled so the user can correct them and retry.
                enableDisableControls(true);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            DialogBoxHelper.showDialog(context, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }//onWebApiTaskFinish

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the pending countdown tick so no tick touches the binding after the fragment is
        // destroyed.
        if (mButtonRunnable != null) {
            mButtonHandler.removeCallbacks(mButtonRunnable);
            mButtonRunnable = null;
        }
    }//onDestroy

    //region Helpers
    private void startRegistration() {
        Context context = requireContext();

        try {
            // The name and phone errors are joined; the string is empty only when both are empty.
            String msg = mUserVerificationViewModel.getErrorName() + mUserVerificationViewModel.getErrorPhone();

            if (!msg.isEmpty()) {
                DialogBoxHelper.showDialog(context, "", msg, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            } else {
                // Check permissions
                boolean resultRequest = mPermissionHelper.requestMultiplePermissions(this, mPermissionList);
                // When the helper returns false the method stops here; onRequestPermissionsResult
                // calls it again once all permissions are granted.
                if (!resultRequest) {
                    return;
                }

                // The name is trimmed but the phone is stored as entered, and both are saved
                // before either request is sent.
                mUserAccountEntity.setName(mUserVerificationViewModel.getName().trim());
                mUserAccountEntity.setPhone(mUserVerificationViewModel.getPhone());
                mDbDalUserAccount.updateData(mUserAccountEntity, null);

                // Accounts not yet signed up go through the SMS sign-up task; signed-up accounts
                // get the phone-validation web call.
                if (!mUserAccountEntity.isUserSignUp()) {
                    String requestId = mUserAccountEntity.getRequestID();

                    // The first launch reuses the stored request id; later ones ask first, and on
                    // yes save a random UUID as the new request id before sending.
                    if (mRequestCount > 0) {
                        String message = getString(R.string.qst_verification_again_yes_no);
                        DialogBoxHelper.showDialog(context, "", message, DialogBoxSeverity.WARNING, DialogBoxButtons.YES_NO, (dbContext, which) -> {
                            // 3 is the "yes" answer of the dialog
                            if (which == ResultCode.RESULT_YES) {
                                try {
                                    //GenerateUniqueID
                                    String newRequestId = UUID.randomUUID().toString();
                                    //Update User request Id.
                                    mUserAccountEntity.setRequestID(newRequestId);
                                    mDbDalUserAccount.updateData(mUserAccountEntity, null);

                                    // The dialog's own context is passed on to the task launcher.
                                    runSingUpTask(dbContext, newRequestId);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    DialogBoxHelper.showDialog(dbContext, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
                                }
                            }
                        });
                    } else {
                        runSingUpTask(context, requestId);
                    }
                } else {
                    // The inputs stay disabled until a reply comes; a failure or the countdown's
                    // end re-enables them.
                    enableDisableControls(false);

                    DialogBoxHelper.displaySoftKeyboard(context, mBinding.frgUserVerificationEditTextPhone, false);
                    PhoneValidateRequest request = new PhoneValidateRequest(mUserAccountEntity.getRequestID(), mUserAccountEntity.getUserID(), mUserAccountEntity.getPhone());

                    WepApiCalls service = new WepApiCalls(requireContext(), this);
                    service.webApiGetPhoneVerificationCodeRequest(request, true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogBoxHelper.showDialog(context, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);

            // Re-enables the inputs, since an exception may come after they were disabled.
            enableDisableControls(true);
        }
    }//startRegistration

    /**
     * Shared launch step for the sign-up SMS request: it locks the inputs, hides the keyboard and
     * notifies the host before the task starts.
     */
    private void runSingUpTask(Context context, String requestId) {
        enableDisableControls(false);

        DialogBoxHelper.displaySoftKeyboard(context, mBinding.frgUserVerificationEditTextPhone, false);

        mIUserVerificationFragment.onVerificationCodeRequest();

        String name = mUserAccountEntity.getName();
        String phone = mUserAccountEntity.getPhone();
        // A weak reference lets the background task run without keeping the context alive.
        WeakReference<Context> weakReference = new WeakReference<>(requireContext());
        new SignUpSMSRequestTask(weakReference, this, name, phone, requestId).execute();

        // The count goes up only after a launch, so the first send never shows the repeat
        // question.
        mRequestCount++;
    }//runSingUpTask

    /**
     * Fills the code field with the given text and moves focus to the confirm button, leaving only
     * the tap to confirm.
     */
    public void notifySmsCodeReceived(String message) {
        mBinding.frgUserVerificationEditTextCode.setText(message);
        mBinding.frgUserVerificationButtonConfirmCode.requestFocus();
    }//notifySmsCodeReceived

    /**
     * Toggles the send button, name, phone and checkbox together; the code field and confirm
     * button are not touched.
     */
    private void enableDisableControls(boolean enable) {
        mBinding.frgUserVerificationButtonSendCode.setEnabled(enable);
        mBinding.frgUserVerificationEditTextName.setEnabled(enable);
        mBinding.frgUserVerificationEditTextPhone.setEnabled(enable);
        mBinding.frgUserVerificationCheckBox.setEnabled(enable);
    }//enableDisableControls

    /**
     * GET_ACCOUNTS gets the account message and either exact-alarm permission gets the alarm
     * message; any other permission, such as READ_CONTACTS or POST_NOTIFICATIONS, keeps the
     * notifications message.
     */
    private void startAppSettings(String permission) {
        Activity activity = requireActivity();

        String message = getString(R.string.txt_grant_access_error_notifications);
        if (permission.equalsIgnoreCase(Manifest.permission.GET_ACCOUNTS)) {
            message = getString(R.string.txt_grant_access_error_account);
        } else if (permission.equalsIgnoreCase(Manifest.permission.SCHEDULE_EXACT_ALARM) || permission.equalsIgnoreCase(Manifest.permission.USE_EXACT_ALARM)) {
            message = getString(R.string.txt_grant_access_error_alarm);
        }

        // On yes, opens the system details page for this app; registration does not resume by
        // itself afterwards, so the user has to press send again.
        DialogBoxHelper.showDialog(requireContext(), "", message, DialogBoxSeverity.WARNING, DialogBoxButtons.YES_NO, (dialogContext, which) -> {
            if (which == ResultCode.RESULT_YES) {
                String packageName = activity.getPackageName();

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", packageName, null));

                startActivity(intent);
            }
        });
    }//startAppSettings
    //endregion Helpers
}//UserVerificationFragment
