package com.telrelio.playsikim.UI;

import android.net.Uri;

import app.player.CaptionsCallback;

/**
 * Ties a subtitle download to the captions view that parses it and to the source it came from.
 */
public class CaptionsViewCallbackImpl implements CaptionsCallback {
    public final lllfffggg_CaptionsView captionsView;
    public final Uri source;

    public CaptionsViewCallbackImpl(lllfffggg_CaptionsView captionsView, Uri source) {
        this.captionsView = captionsView;
        this.source = source;
    }
}
