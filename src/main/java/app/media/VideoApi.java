package app.media;

import java.util.List;

import app.video.ToggleState;

/**
 * Every call sends these fixed Accept and User-Agent headers. The string argument is supplied per
 * call.
 */
public interface VideoApi {
    @cc.k_2({
            "Accept: application/json",
            "User-Agent: beatsvideo v1.0"
    })
    @cc.f_2
    zb.a_2<List<ToggleState>> fetchVideoList(@cc.y_2 String name);
}
