package com.telrelio.playsikim.UI;

/**
 * The host of the subtitle dialogs; they cast it to lllfffggg_VideoPlayActivity to resume
 * playback and load captions.
 */
public interface DismissCallback {
}
