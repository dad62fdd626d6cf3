/*
 * Builds one Retrofit instance over an OkHttp client with 30-second connect and read timeouts. It
 * uses a Gson converter, so JSON replies map onto Java fields by name.
 */
package app.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the subtitle search (rest.opensubtitles.org); its calls pass absolute URLs.
 */
public class DefaultApiClient {
    public final Retrofit serviceFactory;

    public DefaultApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL that does not end in a slash, so the trailing slash must
        // stay.
        serviceFactory = new Retrofit.Builder()
                .baseUrl("https://rest.opensubtitles.org/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
