package com.kabouzeid.appthemehelper.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Replacement for app-theme-helper's toolbar activity (the library is served by no registry
 * here): an AppCompatActivity whose toolbar is the action bar that the screens set.
 */
public abstract class ATHToolbarActivity extends AppCompatActivity {
}
