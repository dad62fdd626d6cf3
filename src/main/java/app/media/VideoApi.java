/*
 * Retrofit GET to a full URL supplied by the caller, with fixed JSON and user-agent headers,
 * decoded as a SubtitleInfo list.
 */
package app.media;

import java.util.List;

import app.video.SubtitleInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface VideoApi {
    @Headers({
            "Accept: application/json",
            "User-Agent: beatsvideo v1.0"
    })
    @GET
    Call<List<SubtitleInfo>> search(@Url String url);
}
