/*
 * Shows the privacy layout; no other behavior.
 */
package com.telrelio.playsikim;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class lllfffggg_PrivacyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_privacy);
    }
}
