/*
 * Wraps each server endpoint in a method that shows an optional progress spinner, sends the
 * request asynchronously through RetrofitService.getWebApi, and turns the reply into an Intent of
 * result extras. Every callback checks the HTTP outcome, then a null body, then the body's status
 * code, and on any error lets WebApiErrorUtils fill the Intent. It then passes the Intent to the
 * single IWebApiResult listener along with a TaskCodes value. Several success paths also write to
 * the local database through the dal classes before reporting. Sign-up and phone confirmation
 * chain into the data sync call instead of reporting themselves. One progress dialog field is
 * shared by all calls, and the finish helper dismisses it.
 */
package webApi;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import converters.DateConverter;

import dal.DalCallContact;
import dal.DalSearchHistory;
import dal.DalShipmentTrace;
import dal.DalSyncData;
import dal.DalTransaction;
import dal.DalUserAccount;

import entities.CallContactEntity;
import entities.ShipmentTraceEntity;
import entities.UserAccountEntity;

import enums.TaskCodes;

import helper.DialogBoxHelper;
import helper.WebApiErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rs.torsalix.corelibrary.controls.DexProgressBar;
import rs.torsalix.userapp.R;

import viewModel.AppSettingsViewModel;
import viewModel.CallViewModel;

import webApiModels.CallRequest;
import webApiModels.CallResponse;
import webApiModels.ChangeDeliveryAddressRequest;
import webApiModels.ChangeDeliveryCancelRequest;
import webApiModels.DispenserRequest;
import webApiModels.GetDataRequest;
import webApiModels.GetDataResponse;
import webApiModels.PhoneConfirmRequest;
import webApiModels.PhoneValidateRequest;
import webApiModels.PriceRequest;
import webApiModels.PriceResponse;
import webApiModels.PullRequest;
import webApiModels.PullResponse;
import webApiModels.SignUpRequest;
import webApiModels.SignUpResponse;
import webApiModels.StandardResponse;
import webApiModels.TraceStatus;
import webApiModels.TrackData;
import webApiModels.TrackRequest;
import webApiModels.TrackResponse;
import webApiModels.UpdateUserDataRequest;

/**
 * One instance serves one screen: every response, whichever method started it, is reported to the
 * listener given here. The listener tells them apart only by the request code.
 */
public class WepApiCalls {
    /**
     * Body status that the handlers treat as success. All handlers except phone confirmation treat
     * any other value as an error. Phone confirmation treats only values above this one as errors.
     */
    private static final int RESPONSE_STATUS_OK = 0;
    /**
     * Used to read string resources, build the Retrofit API, open the dal helpers and show the
     * spinner. It is held for as long as any enqueued call is pending.
     */
    private final Context mContext;
    /**
     * Receives exactly one onWebApiTaskFinish per request that reaches the finish helper. Sign-up
     * and phone confirmation skip it on success and leave the report to the chained sync call.
     */
    private final IWebApiResult iWebApiResult;
    /**
     * Holds only the most recently shown spinner. A method that shows a spinner overwrites the
     * reference. The finish helper of any later response dismisses whatever is stored here,
     * including responses from methods that never showed one.
     */
    private DexProgressBar mProgressDialog = null;

    /**
     * Both arguments are stored as given and used by every request method. No request is sent
     * until one of the webApi methods is called.
     */
    public WepApiCalls(Context mContext, IWebApiResult iWebApiResult) {
        this.mContext = mContext;
        this.iWebApiResult = iWebApiResult;
    }

    /**
     * Common exit for every callback. It dismisses the current spinner, if any, before handing the
     * filled Intent to the listener, so the listener sees the dialog already closed. The reference
     * is not cleared, so a later call may dismiss the same dialog again.
     */
    private void onWebApiTaskFinish(int requestCode, Intent result) {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        iWebApiResult.onWebApiTaskFinish(requestCode, result);
    }

    /**
     * Requests a price calculation. On success the listener gets Result=true and Price. On any
     * failure WebApiErrorUtils fills the Intent using the price calculation error message. The
     * spinner is shown before the call is built, so it is visible while the request is in flight.
     */
    public void webApiGetPrice(PriceRequest webApiRequest) throws ClassNotFoundException {
        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(mContext,
                mContext.getString(R.string.txt_download),
                mContext.getString(R.string.txt_download_pls_wait), null);

        Call<PriceResponse> getPriceCall;
        getPriceCall = RetrofitService.getWebApi(mContext).getPrice(webApiRequest);
        // enqueue returns at once. The method ends before the server answers, and all outcomes
        // arrive later through the anonymous Callback.
        getPriceCall.enqueue(new Callback<PriceResponse>() {
            // Each callback object owns its own Intent, so concurrent requests never share result
            // extras. onResponse and onFailure both write into this same instance.
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<PriceResponse> call, @NonNull Response<PriceResponse> response) {
                // Three failure layers are checked in order. A non-2xx HTTP code goes to onError,
                // an empty body to onNoResponseError, and a non-zero body status to
                // onResponseStatusError. Only a body that passes all three reaches the success
                // branch.
                if (response.isSuccessful()) {
                    PriceResponse priceResponse = response.body();
                    if (priceResponse != null) {
                        if (priceResponse.getStatus() != RESPONSE_STATUS_OK) {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, priceResponse,  mContext.getString(R.string.msg_error_calculation_price));
                        } else {
                            result.putExtra("Result", true);
                            // The price is copied from the response body as is. The listener reads
                            // it under the "Price" key together with Result=true.
                            result.putExtra("Price", priceResponse.getPrice());
                        }
                    } else {
                        WebApiErrorUtils.onNoResponseError(mContext, result, mContext.getString(R.string.msg_error_calculation_price));
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                // Reached on every onResponse path, so the listener is always notified under the
                // price task code.
                onWebApiTaskFinish(TaskCodes.WEB_API_PRICE_TASK, result);
            }

            @Override
            public void onFailure(@NonNull Call<PriceResponse> call, @NonNull Throwable t) {
                // Network or conversion failures skip onResponse entirely. WebApiErrorUtils builds
                // the error extras from the Throwable before the same finish path runs.
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_PRICE_TASK, result);
            }
        });
    }

    /**
     * Fetches tracking data for one shipment. It can store the search in the history, and it
     * updates a matching locally tracked shipment when its status changed. The whole TrackResponse
     * is returned to the listener under "TrackResponse".
     */
    public void webApiGetTrackNTrace(TrackRequest webApiRequest, boolean addToSearchHistory) throws ClassNotFoundException {
        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(mContext,
                mContext.getString(R.string.txt_download),
                mContext.getString(R.string.txt_download_pls_wait), null);

        Call<TrackResponse> getTrackNTraceCall;
        getTrackNTraceCall = RetrofitService.getWebApi(mContext).getTrackNTrace(webApiRequest);
        getTrackNTraceCall.enqueue(new Callback<TrackResponse>() {
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<TrackResponse> call, @NonNull Response<TrackResponse> response) {
                if (response.isSuccessful()) {
                    TrackResponse trackResponse = response.body();
                    if (trackResponse != null) {
                        if (trackResponse.getStatus() != RESPONSE_STATUS_OK) {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, trackResponse,  mContext.getString(R.string.txt_error));
                        } else {
                            TrackData trackData = trackResponse.getData();
                            boolean dataInserted = true;
                            // History is written only when the caller asks for it. With
                            // addToSearchHistory false, dataInserted stays true and processing
                            // goes straight to the shipment check.
                            if( addToSearchHistory) {
                                try {
                                    DalSearchHistory dalSearchHistory = new DalSearchHistory(mContext);
                                    dalSearchHistory.insertOrUpdateByCode(trackData, null);
                                } catch (Exception Ex) {
                                    WebApiErrorUtils.onException(mContext, result, Ex.getMessage());
                                    dataInserted = false;
                                }
                            }

                            // This block runs unless the history insert failed. In particular it
                            // also runs when no history insert was requested.
                            if( dataInserted) {
                                DalShipmentTrace dalShipmentTrace = new DalShipmentTrace(mContext);
                                // A lookup by the tracking code returns null when the shipment is
                                // not in the local trace table. In that case nothing is updated,
                                // and the response is still reported as a success.
                                ShipmentTraceEntity shipmentTraceEntity = dalShipmentTrace.getShipmentTraceByCode( trackData.getCode(), null);
                                if( shipmentTraceEntity != null ) {
                                    // The server sends the status code as a string. It is parsed
                                    // to an int so it can be compared with the stored numeric
                                    // status, so it must hold a decimal integer.
                                    int status = Integer.parseInt(trackData.getStatusCode());
                                    // The row is rewritten only when the status really changed. A
                                    // repeated query with the same status leaves the stored lines
                                    // and dispenser time untouched. For example, stored 3 and
                                    // received "3" does nothing, while received "5" updates the
                                    // row.
                                    if (status != shipmentTraceEntity.getStatus()) {
                                        shipmentTraceEntity.setStatus(status);
                                        TraceStatus traceStatus = trackData.getLastStatus();
                                        // The two display lines take the time and the text of the
                                        // last status from the server. They are used only when the
                                        // status changed.
                                        shipmentTraceEntity.setStatusLine1(traceStatus.getStatusTime());
                                        shipmentTraceEntity.setStatusLine2(traceStatus.getStatusValue());
                                        // Status changed, so the dispenser time is cleared
                                        shipmentTraceEntity.setDispenserTime("");
                                        // Persists the new status, both status lines and the
                                        // cleared dispenser time in one update on the same entity.
                                        dalShipmentTrace.updateData(shipmentTraceEntity, null);
                                    }
                                }

                                // Success is reported whether or not a local shipment existed or
                                // changed. The listener receives the unmodified server response.
                                result.putExtra("Result", true);
                                result.putExtra("TrackResponse", trackResponse);
                            }
                        }
                    } else {
                        WebApiErrorUtils.onNoResponseError(mContext, result, mContext.getString(R.string.msg_error_no_answer));
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                onWebApiTaskFinish(TaskCodes.WEB_API_GET_TRACK_N_TRACE, result);
            }

            @Override
            public void onFailure(@NonNull Call<TrackResponse> call, @NonNull Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_GET_TRACK_N_TRACE, result);
            }
        });
    }

    /**
     * Polls the server for status changes of tracked shipments and applies them in bulk. No
     * spinner is shown, but the finish helper still dismisses any dialog left in mProgressDialog
     * by an earlier call.
     */
    public void webApiPullRequest(PullRequest webApiRequest) throws ClassNotFoundException {
        Call<PullResponse> pullRequestCall;
        pullRequestCall = RetrofitService.getWebApi(mContext).pullRequest(webApiRequest);
        pullRequestCall.enqueue(new Callback<PullResponse>() {
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<PullResponse> call, @NonNull Response<PullResponse> response) {
                if (response.isSuccessful()) {
                    PullResponse pullResponse = response.body();
                    if (pullResponse != null) {
                        if (pullResponse.getStatus() != RESPONSE_STATUS_OK) {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, pullResponse, mContext.getString(R.string.txt_error));
                        } else {
                            DalShipmentTrace dalShipmentTrace = new DalShipmentTrace(mContext);
                            // The returned pull list is handed whole to
                            // DalShipmentTrace.updateStatus. The local update happens before the
                            // listener is told about the success.
                            dalShipmentTrace.updateStatus( pullResponse.getPullData());
                            result.putExtra("Result", true);
                            // Count is the number of entries in the pull list. For example, a
                            // reply with three changed shipments gives Count=3, and a reply with
                            // no entries gives 0.
                            result.putExtra("Count", pullResponse.getPullData().size());
                        }
                    } else {
                        WebApiErrorUtils.onNoResponseError(mContext, result, mContext.getString(R.string.msg_error_no_answer));
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                onWebApiTaskFinish(TaskCodes.WEB_API_PULL_REQUEST, result);
            }

            @Override
            public void onFailure(@NonNull Call<PullResponse> call, @NonNull Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_PULL_REQUEST, result);
            }
        });
    }


    /**
     * Registers the user, stores the returned identity in the default local account and then
     * continues automatically. A verified phone leads to a data sync. Otherwise a verification
     * code SMS request is sent. On success the listener hears from the chained call, not from this
     * one.
     */
    public void webApiSignUpUser(SignUpRequest webApiRequest) throws ClassNotFoundException {
        Call<SignUpResponse> signUpUserCall;
        signUpUserCall = RetrofitService.getWebApi(mContext).signUpUser(webApiRequest);
        signUpUserCall.enqueue(new Callback<SignUpResponse>() {
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<SignUpResponse> call, @NonNull Response<SignUpResponse> response) {
                // Assigned only on the success path. It decides both the stored account status and
                // which follow-up request is sent.
                boolean isPhoneVerified;
                if (response.isSuccessful()) {
                    SignUpResponse signUpResponse = response.body();
                    if (signUpResponse != null) {
                        // Unlike most handlers, this one tests for success first. Any non-zero
                        // status falls to the else branch with the verification code request error
                        // message.
                        if (signUpResponse.getStatus() == RESPONSE_STATUS_OK) {
                            try {
                                String userID = signUpResponse.getUserID();
                                isPhoneVerified = signUpResponse.isPhoneValidated();
                                DalUserAccount dalUserAccount = new DalUserAccount(mContext);
                                // Updates the existing default account row rather than inserting a
                                // new one. The identity fields come from the request that was
                                // sent, and only the user ID comes from the server.
                                UserAccountEntity userAccountEntity = dalUserAccount.getDefaultUser();
                                userAccountEntity.setUserID(userID);
                                userAccountEntity.setGoogleAccount(webApiRequest.getEmail());
                                userAccountEntity.setAndroidID(webApiRequest.getDeviceID());
                                userAccountEntity.setName(webApiRequest.getName());
                                userAccountEntity.setPhone(webApiRequest.getPhone());
                                // Status is 3 when the phone is unverified, 4 when it is verified,
                                // and 5 when it is verified for a demo user. For example, a
                                // verified, non-demo sign-up stores 4. Phone confirmation and the
                                // user data update later move the account to 4 or 5.
                                userAccountEntity.setStatus( isPhoneVerified ? (webApiRequest.isDemoUser() ? 5 : 4) : 3);
                                dalUserAccount.updateData( userAccountEntity, null);

                                // A verified phone leads to data sync, otherwise a verification code is requested
                                if (isPhoneVerified) {
                                    // Demo users get a preloaded sender contact, so they have a
                                    // contact to work with. loadDemoUser fills the entity before
                                    // it is inserted.
                                    if( webApiRequest.isDemoUser()) {
                                        DalCallContact dalCallContact = new DalCallContact(mContext);
                                        CallContactEntity sender = new CallContactEntity();
                                        sender.loadDemoUser();
                                        dalCallContact.insertData(sender, null);
                                    }
                                    // The sync asks only for data changed since the stored
                                    // "LastSync" date, converted to the server's date format.
                                    String fromDate = DateConverter.toStringServerFormat(DalSyncData.getLastDate(mContext, "LastSync"));
                                    // The request uses the user ID and device ID just saved to the
                                    // account. The fixed third argument is the same value used for
                                    // the phone confirmation sync and for new calls.
                                    GetDataRequest getDataRequest = new GetDataRequest(userAccountEntity.getUserID(), userAccountEntity.getAndroidID(), 69, fromDate);
                                    webApiGetData(getDataRequest);
                                } else {
                                    // The server's user ID is passed together with the request ID
                                    // and phone from the sign-up request. showDialog is false, so
                                    // the follow-up runs without showing a spinner of its own.
                                    PhoneValidateRequest phoneValidateRequest = new PhoneValidateRequest(webApiRequest.getRequestID(), userID, webApiRequest.getPhone());
                                    webApiGetPhoneVerificationCodeRequest(phoneValidateRequest, false);
                                }

                                // Skips the finish helper on success. The chained request calls
                                // onWebApiTaskFinish later with its own task code, so the listener
                                // gets exactly one result for the sign-up flow.
                                return;
                            } catch (Exception ex) {
                                String msg = ex.getMessage();
                                WebApiErrorUtils.onNoResponseError(mContext, result, msg);
                            }
                        } else {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, signUpResponse, mContext.getString(R.string.msg_error_verification_code_request));
                        }
                    } else {
                        String msg = mContext.getString(R.string.msg_error_verification_code_request);
                        WebApiErrorUtils.onNoResponseError(mContext, result, msg);
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                // Sign-up failures are reported under the phone verification request code. The
                // listener sees the same code here as from the chained verification request.
                onWebApiTaskFinish(TaskCodes.WEB_API_PHONE_CODE_VERIFICATION_REQUEST, result);
            }

            @Override
            public void onFailure(@NonNull Call<SignUpResponse> call, @NonNull Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_PHONE_CODE_VERIFICATION_REQUEST, result);
            }
        });
    }

    /**
     * Asks the server to send a verification code to the phone. The result is only Result=true or
     * error extras, with no local state changed. The spinner is optional because sign-up chains
     * into this method silently.
     */
    public void webApiGetPhoneVerificationCodeRequest(PhoneValidateRequest webApiRequest, boolean showDialog ) throws ClassNotFoundException {
        // When showDialog is false, mProgressDialog keeps its previous value. The finish helper
        // may then dismiss a dialog that an earlier call showed.
        if( showDialog ) {
            mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(mContext,
                    mContext.getString(R.string.txt_sending_data),
                    mContext.getString(R.string.txt_sending_please_wait), null);
        }

        Call<StandardResponse> phoneValidateCall;
        phoneValidateCall = RetrofitService.getWebApi(mContext).phoneValidate(webApiRequest);
        phoneValidateCall.enqueue(new Callback<StandardResponse>() {
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<StandardResponse> call, @NonNull Response<StandardResponse> response) {
                if (response.isSuccessful()) {
                    StandardResponse standardResponse = response.body();
                    if (standardResponse != null) {
                        if (standardResponse.getStatus() != RESPONSE_STATUS_OK) {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, standardResponse, mContext.getString(R.string.msg_error_verification_code_request));
                        } else {
                            result.putExtra("Result", true);
                        }
                    } else {
                        String msg = mContext.getString(R.string.msg_error_verification_code_request);
                        WebApiErrorUtils.onNoResponseError(mContext, result, msg);
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                onWebApiTaskFinish(TaskCodes.WEB_API_PHONE_CODE_VERIFICATION_REQUEST, result);
            }

            @Override
            public void onFailure(@NonNull Call<StandardResponse> call, @NonNull Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_PHONE_CODE_VERIFICATION_REQUEST, result);
            }
        });
    }

    /**
     * Confirms the code the user entered. On success it marks the default account as confirmed and
     * starts a data sync, and the sync then reports to the listener instead of this call.
     */
    public void webApiGetPhoneCodeConfirmation(PhoneConfirmRequest webApiRequest) throws ClassNotFoundException {
        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(mContext,
                mContext.getString(R.string.txt_sending_data),
                mContext.getString(R.string.txt_sending_please_wait), null);

        Call<StandardResponse> phoneConfirmCall;
        phoneConfirmCall = RetrofitService.getWebApi(mContext).phoneConfirm(webApiRequest);
        phoneConfirmCall.enqueue(new Callback<StandardResponse>() {
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<StandardResponse> call, @NonNull Response<StandardResponse> response) {
                if (response.isSuccessful()) {
                    StandardResponse standardResponse = response.body();
                    if (standardResponse != null) {
                        // Only a status greater than zero counts as an error here, so zero and any
                        // negative status both take the confirmation path.
                        if (standardResponse.getStatus() > RESPONSE_STATUS_OK) {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, standardResponse, mContext.getString(R.string.msg_error_phone_code_request));
                        } else {
                            try {
                                DalUserAccount dalUserAccount = new DalUserAccount(mContext);
                                // The status is set on the stored default account. The user ID and
                                // device ID saved during sign-up are then reused for the sync
                                // request.
                                UserAccountEntity userAccountEntity = dalUserAccount.getDefaultUser();
                                // Phone is confirmed
                                userAccountEntity.setStatus(4);
                                dalUserAccount.updateData( userAccountEntity, null);

                                // Same incremental sync request as in sign-up: changes since the
                                // stored "LastSync" date, for the account's user and device.
                                String fromDate = DateConverter.toStringServerFormat(DalSyncData.getLastDate(mContext, "LastSync"));
                                GetDataRequest getDataRequest = new GetDataRequest(userAccountEntity.getUserID(), userAccountEntity.getAndroidID(), 69, fromDate);
                                webApiGetData(getDataRequest);

                                // On success the method returns before the finish helper, so the
                                // confirmation itself produces no listener callback. Only the
                                // chained sync task reports.
                                return;
                            } catch (Exception ex) {
                                // Any exception from the database work or from starting the sync
                                // ends here, is printed to the log and is reported as a
                                // no-response error with its message.
                                ex.printStackTrace();
                                String msg = ex.getMessage();
                                WebApiErrorUtils.onNoResponseError(mContext, result, msg);
                            }
                        }
                    } else {
                        String msg = mContext.getString(R.string.msg_error_phone_code_request);
                        WebApiErrorUtils.onNoResponseError(mContext, result, msg);
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                onWebApiTaskFinish(TaskCodes.WEB_API_PHONE_CODE_CONFIRMATION_REQUEST, result);
            }

            @Override
            public void onFailure(@NonNull Call<StandardResponse> call, @NonNull Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_PHONE_CODE_CONFIRMATION_REQUEST, result);
            }
        });
    }

    /**
     * Sends edited user data. On success it stores the sender contact locally and, for an
     * unregistered account, moves the status to 5 before reporting Result=true.
     */
    public void webApiUpdateUserData(UpdateUserDataRequest webApiRequest) throws ClassNotFoundException {
        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(mContext,
                mContext.getString(R.string.txt_sending_data),
                mContext.getString(R.string.txt_sending_please_wait), null);

        Call<StandardResponse> updateUserDataCall;
        updateUserDataCall = RetrofitService.getWebApi(mContext).updateUserData(webApiRequest);
        updateUserDataCall.enqueue(new Callback<StandardResponse>() {
            final Intent result = new Intent();

            @Override
            public void onResponse(@NonNull Call<StandardResponse> call, @NonNull Response<StandardResponse> response) {
                if (response.isSuccessful()) {
                    StandardResponse standardResponse = response.body();
                    if (standardResponse != null) {
                        if( standardResponse.getStatus() != RESPONSE_STATUS_OK) {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, standardResponse, mContext.getString(R.string.msg_error_sending_user_data));
                        } else {
                            try {
                                // Save the sender
                                DalCallContact dalCallContact = new DalCallContact(mContext);
                                // The sender is taken from the request just sent, so the local
                                // contact matches what the server accepted.
                                dalCallContact.insertData( webApiRequest.getSender(), null);
                                DalUserAccount dalUserAccount = new DalUserAccount(mContext);
                                UserAccountEntity userAccountEntity = dalUserAccount.getDefaultUser();
                                // The status is raised only when isUserRegistered reports false. A
                                // registered account keeps its current status, but it is still
                                // written back below.
                                if( !userAccountEntity.isUserRegistered()) {
                                    userAccountEntity.setStatus(5);
                                }
                                // The account is saved on both branches. A database failure here
                                // or in the contact insert is reported through onNoResponseError
                                // with the exception message.
                                dalUserAccount.updateData( userAccountEntity, null);
                                result.putExtra("Result", true);
                            }catch(Exception ex) {
                                String msg = ex.getMessage();
                                WebApiErrorUtils.onNoResponseError(mContext, result, msg);
                            }
                        }
                    } else {
                        String msg = mContext.getString(R.string.msg_error_sending_user_data);
                        WebApiErrorUtils.onNoResponseError(mContext, result, msg);
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                onWebApiTaskFinish(TaskCodes.WEB_API_UPDATE_USER_DATA, result);
            }

            @Override
            public void onFailure(@NonNull Call<StandardResponse> call, @NonNull Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_UPDATE_USER_DATA, result);
            }
        });
    }

    /**
     * Creates a new call on the server. The view model and both contacts are converted to Latin
     * characters first. The shipment is stored locally only after the server returns a call ID. On
     * success the saved call counter is incremented.
     */
    public void webApiAddCall(final String userID, String deviceID, CallViewModel vm, CallContactEntity sender, CallContactEntity recipient, ShipmentTraceEntity shipment) throws ClassNotFoundException {

        // The caller's view model and entities are not modified here. The request is built from
        // converted copies returned by convertToLatin.
        CallViewModel latinCallViewModel = vm.convertToLatin(mContext );
        CallContactEntity latinSender = sender.convertToLatin();
        CallContactEntity latinRecipient = recipient.convertToLatin();

        CallRequest callRequest;
        // The user and device IDs are passed in by the caller rather than read from the account
        // table. The fixed third argument matches the one used by the sync requests.
        callRequest = new CallRequest(userID, deviceID, 69, latinCallViewModel, latinSender, latinRecipient);

        Call<CallResponse> createCallCall;
        createCallCall = RetrofitService.getWebApi(mContext).addCall(callRequest);
        createCallCall.enqueue(new Callback<CallResponse>() {
            // Per-call result Intent, filled by whichever callback method runs and then handed to
            // the finish helper.
            Intent result = new Intent();

            @Override
            public void onResponse(Call<CallResponse> call, Response<CallResponse> response) {
                if (response.isSuccessful()) {
                    CallResponse callResponse = response.body();
                    if (callResponse != null) {
                        int responseStatus = callResponse.getStatus();
                        if (responseStatus != RESPONSE_STATUS_OK) {
                            String errorMsg;
                            // Status 2 asks the user to install a new version
                            if( responseStatus == 2) {
                                // Joins the two resource strings with one space, so the user sees
                                // the creation error followed by the new version notice.
                                errorMsg = String.format("%s %s",
                                        mContext.getString(R.string.msg_error_creating_new_call),
                                        mContext.getString(R.string.msg_error_sending_new_version));
                            } else {
                                errorMsg = mContext.getString(R.string.msg_error_creating_new_call);
                            }

                            WebApiErrorUtils.onResponseStatusError(mContext, result, callResponse, errorMsg);
                        } else {
                            int newCallID;

                            try {
                                // The server's call ID is stored on the shipment before the
                                // insert, linking the local trace row to the created call.
                                newCallID = callResponse.getCallId();
                                shipment.setCallID( newCallID);
                                // The insert time is the local time at which the response arrived,
                                // not the time the user started the request.
                                shipment.setInsertTime(DateConverter.getLocalDateTime());
                                DalShipmentTrace dalShipmentTrace = new DalShipmentTrace(mContext);
                                // The shipment is stored only after the server has accepted the
                                // call. A failed call therefore leaves no local trace row.
                                dalShipmentTrace.insertData(shipment, null);
                                // We update call counter
                                AppSettingsViewModel appSettingsViewModel = AppSettingsViewModel.getInstance(mContext);
                                // The counter is incremented in memory and then saved. Without
                                // save the new count would be lost when the settings instance is
                                // reloaded.
                                appSettingsViewModel.incrementCallsCount();
                                appSettingsViewModel.save();
                                result.putExtra("Result", true);
                                // Count is the total after the increment. For example, a stored
                                // count of 7 is reported as 8. A failure in this block is reported
                                // through onException instead.
                                result.putExtra("Count", appSettingsViewModel.getCallsCount());
                            }catch(Exception ex) {
                                WebApiErrorUtils.onException( mContext, result, ex.getMessage());
                            }

                        }
                    } else {
                        String errorMsg = mContext.getString(R.string.msg_error_creating_new_call);
                        WebApiErrorUtils.onNoResponseError(mContext, result, errorMsg);
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                onWebApiTaskFinish(TaskCodes.WEB_API_NEW_CALL, result);
            }

            @Override
            public void onFailure(Call<CallResponse> call, Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_NEW_CALL, result);
            }
        });
    }

    /**
     * Downloads changed data and writes it to the local database in one DalTransaction. It is
     * started directly and also chained from sign-up and phone confirmation, and it always reports
     * under the sync task code. No spinner is shown.
     */
    public void webApiGetData( GetDataRequest webApiRequest) throws ClassNotFoundException {
        Call<GetDataResponse> communicationCall;
        communicationCall = RetrofitService.getWebApi(mContext).getDataSync(webApiRequest);
        communicationCall.enqueue(new Callback<GetDataResponse>() {
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<GetDataResponse> call, @NonNull Response<GetDataResponse> response) {
                if (response.isSuccessful()) {
                    GetDataResponse getDataResponse = response.body();
                    if (getDataResponse != null) {
                        if (getDataResponse.getStatus() != RESPONSE_STATUS_OK) {
                            // A non-zero status is reported with an empty message string, leaving
                            // the message text to WebApiErrorUtils and the body's own content.
                            WebApiErrorUtils.onResponseStatusError(mContext, result, getDataResponse, "");
                        } else {
                            // When the server demands an app update, nothing is written to the
                            // database. The listener gets NeedUpdate=true together with
                            // Result=true and must check NeedUpdate itself.
                            if( getDataResponse.isNeedUpdate()) {
                                result.putExtra("NeedUpdate", true);
                                result.putExtra("Result", true);
                            } else {
                                // writeToDB returns a message string. The code treats an empty
                                // string as a successful write and any non-empty text as an error
                                // to show.
                                String responseMessage = DalTransaction.writeToDB(mContext, getDataResponse);
                                // On a failed write, Result is set to false explicitly and the
                                // message travels under "ResponseMessage" rather than through
                                // WebApiErrorUtils.
                                if (!responseMessage.isEmpty()) {
                                    result.putExtra("Result", false);
                                    result.putExtra("ResponseMessage", responseMessage);
                                } else {
                                    result.putExtra("Result", true);
                                }
                            }
                        }
                    } else {
                        // An empty body on a 2xx reply counts as success with nothing to store.
                        // This differs from the other handlers, which treat a missing body as an
                        // error.
                        result.putExtra("Result", true);
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                onWebApiTaskFinish(TaskCodes.WEB_API_SYNC_TASK, result);
            }

            @Override
            public void onFailure(@NonNull Call<GetDataResponse> call, Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_SYNC_TASK, result);
            }
        });
    }

    /**
     * Sends a package dispenser change request. No local data changes; the listener receives
     * Result=true or error extras under the dispenser task code.
     */
    public void webApiChangeAddressOnPackageDispenser(DispenserRequest webApiRequest) throws ClassNotFoundException {
        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(mContext,
                mContext.getString(R.string.txt_download),
                mContext.getString(R.string.msg_server_communication_please_wait), null);

        Call<StandardResponse> webApiCall;
        webApiCall = RetrofitService.getWebApi(mContext).changeAddressOnPackageDispenser(webApiRequest);
        webApiCall.enqueue(new Callback<StandardResponse>() {
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<StandardResponse> call, @NonNull Response<StandardResponse> response) {
                if (response.isSuccessful()) {
                    StandardResponse standardResponse = response.body();
                    if (standardResponse != null) {
                        if (standardResponse.getStatus() != RESPONSE_STATUS_OK) {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, standardResponse,  mContext.getString(R.string.txt_error));
                        } else {
                            // Success
                            result.putExtra("Result", true);
                        }
                    } else {
                        WebApiErrorUtils.onNoResponseError( mContext, result,  mContext.getString(R.string.txt_error));
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                // Every path of this callback reports under the dispenser task code, which is how
                // the listener tells it apart from the two other change requests with the same
                // response shape.
                onWebApiTaskFinish(TaskCodes.WEB_API_CDA_DISPENSER, result);
            }

            @Override
            public void onFailure(@NonNull Call<StandardResponse> call, @NonNull Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_CDA_DISPENSER, result);
            }
        });
    }

    /**
     * Sends a delivery address change request. It is handled like the dispenser request, but with
     * its own endpoint and task code.
     */
    public void webApiChangeAddressRequest(ChangeDeliveryAddressRequest webApiRequest) throws ClassNotFoundException {
        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(mContext,
                mContext.getString(R.string.txt_download),
                mContext.getString(R.string.msg_server_communication_please_wait), null);

        Call<StandardResponse> webApiCall;
        webApiCall = RetrofitService.getWebApi(mContext).changeDeliveryAddress(webApiRequest);
        webApiCall.enqueue(new Callback<StandardResponse>() {
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<StandardResponse> call, @NonNull Response<StandardResponse> response) {
                if (response.isSuccessful()) {
                    StandardResponse standardResponse = response.body();
                    if (standardResponse != null) {
                        if (standardResponse.getStatus() != RESPONSE_STATUS_OK) {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, standardResponse,  mContext.getString(R.string.txt_error));
                        } else {
                            // Success
                            result.putExtra("Result", true);
                        }
                    } else {
                        WebApiErrorUtils.onNoResponseError( mContext, result,  mContext.getString(R.string.txt_error));
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                // The address task code separates this result from the dispenser and cancel
                // requests, which share StandardResponse and identical extras.
                onWebApiTaskFinish(TaskCodes.WEB_API_CDA_ADDRESS, result);
            }

            @Override
            public void onFailure(@NonNull Call<StandardResponse> call, @NonNull Throwable t) {
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_CDA_ADDRESS, result);
            }
        });
    }

    /**
     * Sends a delivery cancellation request. It follows the same pattern as the two change
     * requests above and reports under the cancel task code.
     */
    public void webApiChangeDeliveryCancel(ChangeDeliveryCancelRequest webApiRequest) throws ClassNotFoundException {
        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(mContext,
                mContext.getString(R.string.txt_download),
                mContext.getString(R.string.msg_server_communication_please_wait), null);

        Call<StandardResponse> webApiCall;
        webApiCall = RetrofitService.getWebApi(mContext).changeDeliveryCancel(webApiRequest);
        webApiCall.enqueue(new Callback<StandardResponse>() {
            final Intent result = new Intent();
            @Override
            public void onResponse(@NonNull Call<StandardResponse> call, @NonNull Response<StandardResponse> response) {
                if (response.isSuccessful()) {
                    StandardResponse standardResponse = response.body();
                    if (standardResponse != null) {
                        if (standardResponse.getStatus() != RESPONSE_STATUS_OK) {
                            WebApiErrorUtils.onResponseStatusError(mContext, result, standardResponse,  mContext.getString(R.string.txt_error));
                        } else {
                            // Success
                            result.putExtra("Result", true);
                        }
                    } else {
                        WebApiErrorUtils.onNoResponseError( mContext, result,  mContext.getString(R.string.txt_error));
                    }
                } else {
                    WebApiErrorUtils.onError(mContext, result, response);
                }
                // The cancel task code is the only difference in what the listener receives
                // compared with the other two change requests.
                onWebApiTaskFinish(TaskCodes.WEB_API_CDA_CANCEL, result);
            }

            @Override
            public void onFailure(@NonNull Call<StandardResponse> call, @NonNull Throwable t) {
                // Transport failures for the cancellation are reported like every other failure
                // here. The finish helper then dismisses the spinner shown at the start of this
                // method, unless another call has replaced it since.
                WebApiErrorUtils.onFailure(mContext, result, t);
                onWebApiTaskFinish(TaskCodes.WEB_API_CDA_CANCEL, result);
            }
        });
    }
}
