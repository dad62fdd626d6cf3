package app.media;

import model.InstaResponse;

public interface InstagramApi {

    /**
     * The caller supplies the cookie and user agent values with every request.
     */
    @cc.f_2
    ua.d_2<InstaResponse> getMedia(@cc.y_2 String urlMedia, @cc.i_2("Cookie") String cookie, @cc.i_2("User-Agent") String userAgent);
}
