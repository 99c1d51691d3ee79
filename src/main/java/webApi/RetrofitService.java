/*
 * Builds one Retrofit client from the base URL and timeouts held by ServiceUrlViewModel, caches it
 * in a static field, and creates IRetrofitService proxies from it. The client is built lazily on
 * first use and reused until reset clears the cache.
 */
package webApi;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import viewModel.ServiceUrlViewModel;

public class RetrofitService {
    private static Retrofit retrofit;

    public static IRetrofitService getWebApi(Context context) throws ClassNotFoundException {

        return getRetrofitClient(context).create(IRetrofitService.class);
    }

    public static Retrofit getRetrofitClient(Context context) throws ClassNotFoundException {

        // Settings are read only when building, so later changes take effect only after reset.
        if (retrofit == null) {
            ServiceUrlViewModel serviceUrlViewModel = ServiceUrlViewModel.getInstance(context);

            // Log only request lines and status codes, never bodies with user data or codes
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(serviceUrlViewModel.getConnectTimeout(), TimeUnit.SECONDS)
                    .readTimeout(serviceUrlViewModel.getReadTimeout(), TimeUnit.SECONDS)
                    .writeTimeout(serviceUrlViewModel.getWriteTimeout(), TimeUnit.SECONDS)
                    .addNetworkInterceptor(logging)
                    .build();

            // Only fields marked with @Expose are serialized or read, and lenient parsing
            // tolerates loosely formed JSON.
            GsonBuilder gsonBuilder = new GsonBuilder()
                    .setLenient()
                    .setPrettyPrinting()
                    .excludeFieldsWithoutExposeAnnotation();

            // Retrofit rejects a base URL whose path does not end with a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(serviceUrlViewModel.getUrl())
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                    .client(okClient)
                    .build();
        }

        return retrofit;
    }

    /**
     * The next getRetrofitClient call rebuilds with current settings, while proxies already
     * created keep the old client.
     */
    public static void reset() {
        retrofit = null;
    }

}
