package app.player;

import com.telrelio.playsikim.UI.lllfffggg_PlayerService;

import java.util.ArrayList;

/**
 * Typed for a result of ArrayList<VideoItem>; the service argument is not stored.
 */
public class PlaylistLoader extends o9.a_2<ArrayList<VideoItem>> {

    public PlaylistLoader(lllfffggg_PlayerService service) {
    }
}
