/*
 * Declares the web API's JSON POST endpoints as a Retrofit interface, which
 * RetrofitService.getWebApi turns into a working proxy. Each path is relative, so it resolves
 * against the base URL that RetrofitService reads from ServiceUrlViewModel. Request and response
 * models pass through Gson set to skip fields without Expose, so only annotated fields are sent or
 * read. Each method only builds a Call; nothing is sent until execute or enqueue runs it, and one
 * Call can run only once.
 */
package webApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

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
import webApiModels.TrackRequest;
import webApiModels.TrackResponse;
import webApiModels.UpdateUserDataRequest;

/**
 * Every method repeats the same two headers, and a new endpoint needs them too; its path should
 * have no leading slash, since one would drop any path segments of the base URL.
 */
public interface IRetrofitService {
    @POST("SignUp")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<SignUpResponse> signUpUser(@Body SignUpRequest signUpRequest);

    @POST("PhoneValidate")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<StandardResponse> phoneValidate(@Body PhoneValidateRequest phoneValidateRequest);

    @POST("PhoneConfirm")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<StandardResponse> phoneConfirm(@Body PhoneConfirmRequest phoneConfirmRequest);

    /**
     * Despite the name, the returned Call blocks only when execute is used; enqueue runs it in the
     * background.
     */
    @POST("GetData")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<GetDataResponse> getDataSync(@Body GetDataRequest getDataRequest);

    /**
     * Unlike the other paths this one starts in lower case, and Retrofit sends it exactly as
     * written.
     */
    @POST("updateUserData")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<StandardResponse> updateUserData(@Body UpdateUserDataRequest updateUserDataRequest);

    @POST("Track")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<TrackResponse> getTrackNTrace(@Body TrackRequest trackRequest);

    @POST("GetPrice")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<PriceResponse> getPrice(@Body PriceRequest priceRequest);

    @POST("Pull")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<PullResponse> pullRequest(@Body PullRequest pullRequest);

    @POST("CDA")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<StandardResponse> changeDeliveryAddress(@Body ChangeDeliveryAddressRequest changeDeliveryAddressRequest);

    @POST("CDC")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<StandardResponse> changeDeliveryCancel(@Body ChangeDeliveryCancelRequest changeDeliveryCancelRequest);

    @POST("Dispenser")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<StandardResponse> changeAddressOnPackageDispenser(@Body DispenserRequest dispenserRequest);

    /**
     * Answers with its own CallResponse instead of the StandardResponse used by most other
     * endpoints that change data.
     */
    @POST("AddCall")
    @Headers({
            "Content-Type: application/json",
            "Accept:application/json"
    })
    Call<CallResponse> addCall(@Body CallRequest callRequest);
}
