package com.telrelio.playsikim;

import android.os.Bundle;

import f.j_2;

/**
 * Only shows the privacy layout. No ads or listeners are set up on this screen.
 */
public class lllfffggg_PrivacyActivity extends j_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_privacy);
    }
}
