package app.media;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import lb.c0_2;
import lb.e0_2;

import org.json.JSONObject;

/**
 * Created eagerly through the static instance. Only the first construction builds the shared
 * Retrofit object.
 */
public class ApiClient {
    public static final ApiClient instance = new ApiClient();

    public static retrofit2.Retrofit retrofit;

    public ApiClient() {
        vb.a_2 dispatcher = new vb.a_2();
        dispatcher.a = 4;
        lb.v_2.b_2 b = new lb.v_2.b_2();
        // All three timeouts are two minutes, so a stalled call can hold its caller that long.
        b.t = mb.e_2.c("timeout", 2L, TimeUnit.MINUTES);
        b.s = mb.e_2.c("timeout", 2L, TimeUnit.MINUTES);
        b.u = mb.e_2.c("timeout", 2L, TimeUnit.MINUTES);
        b.d.add(new lb.s_2() {
            @Override
            public c0_2 a(lb.s_2.a_2 chain) throws IOException {
                c0_2 response = null;


                try {
                    pb.f_2 realChain = (pb.f_2) chain;

                    lb.y_2 request = realChain.e;

                    response = realChain.a(request);
                    // Only status 200 bodies are read and replaced. Other statuses pass through
                    // unchanged.
                    if (response.g == 200) {
                        String bodyString = null;
                        String data = null;
                        try {
                            // Reading the body consumes it, so the string is put into a new body
                            // on a rebuilt response for later readers. A non-JSON body throws here
                            // and is only logged.
                            bodyString = new JSONObject(response.k_3.C()).toString();
                            data = bodyString;
                            // logcat truncates long lines, so the body is logged in chunks
                            String logger = data;
                            // Chunks are 4050 characters. A 9000-character body logs [0,4050),
                            // [4050,8100) and [8100,9000).
                            for (int i = 0; i <= logger.length() / 4050; i++) {
                                int max = 4050 * (i + 1);
                                if (max >= logger.length()) {
                                    Log.d("Response::", logger.substring(4050 * i));
                                } else {
                                    Log.d("Response::", logger.substring(4050 * i, max));
                                }
                            }

                            c0_2.a_2 newBuilder = new c0_2.a_2(response);

                            newBuilder.g = e0_2.n(response.k_3.f(), bodyString);
                            response = newBuilder.a();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                }
                return response;
            }
        });
        b.d.add(dispatcher);
        lb.v_2 client = new lb.v_2(b);

        // A new client is built each time, but only the first one reaches Retrofit.
        if (retrofit == null) {

            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
            retrofitBuilder.baseUrl("https://www.instagram.com/");
            i9.h_2 gson = new i9.h_2();
            bc.a_2 gsonConverterFactory = new bc.a_2(gson);
            retrofitBuilder.d.add(gsonConverterFactory);
            ac.g_2 rxJava3CallAdapterFactory = new ac.g_2(null, false);
            retrofitBuilder.e.add(rxJava3CallAdapterFactory);
            retrofitBuilder.b = client;
            retrofit = retrofitBuilder.build();

        }
    }
}
