package app.media;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Created when the class loads, so reading ApiClient.retrofit triggers this constructor and
     * finds the field already set.
     */
    public static final ApiClient instance = new ApiClient();

    /**
     * Shared by all instances; it is null until the first constructor run builds it.
     */
    public static retrofit2.Retrofit retrofit;

    public ApiClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(2L, TimeUnit.MINUTES);
        builder.connectTimeout(2L, TimeUnit.MINUTES);
        builder.writeTimeout(2L, TimeUnit.MINUTES);
        // Added first, so this is the outer interceptor: the logging interceptor sees the request
        // after it and hands back the response before it.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = null;


                try {
                    Request request = chain.request();

                    // An IOException from proceed propagates to the caller, because the catch
                    // below takes only SocketTimeoutException and rethrows it.
                    response = chain.proceed(request);
                    // Only a 200 response is rewritten; other status codes come back with their
                    // bodies untouched.
                    if (response.code() == 200) {
                        String bodyString = null;
                        try {
                            // The body is peeked, so a body that is not a JSON object throws here,
                            // is only logged and reaches later readers whole. A JSON object's
                            // string is put into a new body on a rebuilt response.
                            bodyString = new JSONObject(response.peekBody(Long.MAX_VALUE).string()).toString();
                            // logcat truncates long lines, so the body is logged in chunks
                            // Chunks are 4050 characters. A 9000-character body logs [0,4050),
                            // [4050,8100) and [8100,9000).
                            for (int i = 0; i <= bodyString.length() / 4050; i++) {
                                // This is the end index of chunk i. With a body of exactly 8100
                                // characters the loop runs for i = 2, max is 12150, and
                                // substring(8100) logs an empty line.
                                int max = 4050 * (i + 1);
                                if (max >= bodyString.length()) {
                                    Log.d("Response::", bodyString.substring(4050 * i));
                                } else {
                                    Log.d("Response::", bodyString.substring(4050 * i, max));
                                }
                            }

                            // The new body holds the re-serialized JSON with the original content
                            // type. The old body is closed before the response is replaced so its
                            // connection is released.
                            Response.Builder newBuilder = response.newBuilder();

                            newBuilder.body(ResponseBody.create(response.body().contentType(), bodyString));
                            response.body().close();
                            response = newBuilder.build();
                        } catch (Exception e) {
                            // Any failure in the block above, such as a body that is not a JSON
                            // object, keeps the original response.
                            e.printStackTrace();
                        }
                    }
                } catch (SocketTimeoutException e) {
                    throw e;
                }
                return response;
            }
        });
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient client = builder.build();

        // Only the first construction sets retrofit; later ones leave the existing instance and
        // its client in place.
        if (retrofit == null) {

            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
            retrofitBuilder.baseUrl("https://www.instagram.com/");
            Gson gson = new Gson();
            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(gsonConverterFactory);
            // createSynchronous makes the adapted RxJava types execute the call on the subscribing
            // thread rather than through OkHttp's async dispatcher.
            RxJava3CallAdapterFactory rxJava3CallAdapterFactory = RxJava3CallAdapterFactory.createSynchronous();
            retrofitBuilder.addCallAdapterFactory(rxJava3CallAdapterFactory);
            retrofitBuilder.client(client);
            retrofit = retrofitBuilder.build();

        }
    }
}
