/*
 * Gson type token for a list of VideoItem; the service argument is not kept.
 */
package app.player;

import com.telrelio.playsikim.UI.lllfffggg_PlayerService;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class VideoListTypeToken extends TypeToken<ArrayList<VideoItem>> {

    public VideoListTypeToken(lllfffggg_PlayerService service) {
    }
}
