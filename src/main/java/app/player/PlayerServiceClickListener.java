/*
 * Click listener that forwards every click, with the clicked view, to the player service's own
 * onClick, so the service decides what the click means by the view.
 */
package app.player;

import android.view.View;

import com.telrelio.playsikim.UI.lllfffggg_PlayerService;

public final class PlayerServiceClickListener implements View.OnClickListener {
    public final lllfffggg_PlayerService service;

    public PlayerServiceClickListener(lllfffggg_PlayerService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        service.onClick(view);
    }
}
