package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs 0.9.6.0's DialogAction: the button a callback was called for.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
