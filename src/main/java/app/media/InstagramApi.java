/*
 * Retrofit endpoint that takes a full URL on each call and sends the given Cookie and User-Agent
 * headers. It returns the body as a Gson JsonObject.
 */
package app.media;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface InstagramApi {

    @GET
    Observable<JsonObject> getMedia(@Url String urlMedia, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
}
