/*
 * Turns web API failures into a logged message and marks an Intent as failed. Each public handler
 * builds a message from localized strings, logs it under one tag, and puts Result=false and
 * ResponseMessage extras on the intent the caller supplies. The caller then decides where that
 * intent goes. onError works differently: it decodes the HTTP error body into WebApiError through
 * the Retrofit client's converter and reports that object's formatted fields.
 */
package helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

import rs.torsalix.corelibrary.utils.StringHelper;
import rs.torsalix.userapp.R;

import webApiModels.AResponse;

import webApi.RetrofitService;

public class WebApiErrorUtils {

    //region IO Response, Error, Failure
    public static void onException(Context context, Intent intent, String exceptionMessage) {
        // Produces "<txt_error>. <exceptionMessage>", and that same text is both logged and stored
        // on the intent.
        String message = String.format("%s. %s", context.getString(R.string.txt_error), exceptionMessage);
        Log.e("rs.torsalix.userapp", message);

        intent.putExtra("Result", false);
        intent.putExtra("ResponseMessage", message);
    }

    /**
     * Keeps the incoming message as the prefix, then appends the localized error label and the
     * no-answer text.
     */
    public static void onNoResponseError(Context context, Intent intent, String message) {
        message = String.format("%s. %s: %s", message,
                context.getString(R.string.txt_error_message), context.getString(R.string.msg_error_no_answer));
        Log.e("rs.torsalix.userapp", message);

        intent.putExtra("Result", false);
        intent.putExtra("ResponseMessage", message);
    }

    public static void onResponseStatusError(Context context, Intent intent, AResponse response, String message) {
        // Passes message through StringHelper.trimEnd with '.' and then appends the error code
        // label, the response status and its error message. The response must be non-null here.
        message = String.format("%s. %s %s. %s.", StringHelper.trimEnd(message, '.'), context.getString(R.string.txt_error_code), response.getStatus(),
                response.getErrorMessage());
        Log.e("rs.torsalix.userapp", message);

        intent.putExtra("Result", false);
        intent.putExtra("ResponseMessage", message);
    }

    /**
     * The longer form with the exception type and the server stack trace goes only to the log. The
     * intent receives the shorter getMessage text.
     */
    public static void onError(Context context, Intent intent, Response<?> response) {
        WebApiError error = parseError(response, context);
        Log.e("rs.torsalix.userapp", error.getStackTrace(context));

        intent.putExtra("Result", false);
        intent.putExtra("ResponseMessage", error.getMessage(context));
    }

    /**
     * Covers the case where no HTTP response arrived. If t.getMessage() is null, String.format
     * writes the word "null".
     */
    public static void onFailure(Context context, Intent intent, Throwable t) {
        String message = String.format("%s \n%s %s", context.getString(R.string.msg_communication_error),
                context.getString(R.string.txt_error_message), t.getMessage());
        Log.e("rs.torsalix.userapp", message);
        intent.putExtra("Result", false);
        intent.putExtra("ResponseMessage", message);
    }
    //endregion

    //region HELPER METHODS

    private static WebApiError parseError(Response<?> response, Context context) {
        WebApiError error = new WebApiError();
        Converter<ResponseBody, WebApiError> converter;
        try {
            converter = RetrofitService.getRetrofitClient(context).responseBodyConverter(WebApiError.class, new Annotation[0]);
            error = converter.convert(response.errorBody());
            error.ResponseMessage = response.message();
            error.RawResponse = response.raw().toString();
            error.Code  = response.code();
        } catch (Exception e) {
            Log.e("rs.torsalix.userapp", "WebApiError.parseError: " + e.getMessage());
            error.RawResponse = response.raw().toString();
            error.Code  = response.code();
        }
        return error;
    }

    /**
     * The private fields are filled by the body converter from the server's error payload.
     * ResponseMessage, Code and RawResponse come from the HTTP response itself.
     */
    public static class WebApiError {

        public String ResponseMessage = "";
        public int Code;
        public String RawResponse;

        //region WebApi Error properties
        private String ExceptionMessage = "";
        private String Message = "";
        private String ExceptionType = "";
        private String StackTrace = "";
        private String MessageDetail = "";
        //endregion

        public String getMessage(Context context) {
            // Builds three lines: the response code, the HTTP message, and the error text. When
            // Message is empty the raw response stands in; for example, Code 404 with an empty
            // Message shows the raw response followed by ExceptionMessage and MessageDetail.
            return String.format("%s %s\n%s %s\n%s %s %s %s", context.getString(R.string.txt_response_code), Code,
                    context.getString(R.string.txt_response_message), ResponseMessage,
                    context.getString(R.string.txt_error_message), Message.equalsIgnoreCase("") ? RawResponse : Message, ExceptionMessage, MessageDetail);
        }

        /**
         * Adds ExceptionType and StackTrace to getMessage, and onError uses it only for logging.
         */
        public String getStackTrace(Context context) {
            return String.format("Error: %s\nExceptionType: %s\nStackTrace: %s", getMessage(context),
                    ExceptionType, StackTrace);
        }

    }
    //endregion

}
