/*
 * Lets the user send a text message to a phone number through a messaging app, without saving a
 * contact. On create it loads an interstitial, shows a native ad and a banner ad, and asks for
 * permissions when storage access is missing. It also preselects the country code from the
 * network's country and prefills the number from an optional "number" extra. The send button
 * checks the message and number, then shows an action ad whose completion opens a VIEW intent that
 * carries the full number and the encoded text. Pressing back or choosing any toolbar item goes
 * through an exit ad before the activity finishes.
 */
package com.telrelio.playsikim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;
import com.pesonal.adsdk.AdManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class lllfffggg_WhatsappDirectMainActivity extends AppCompatActivity {
    public Activity activity;
    public EditText msg;
    public EditText input_text;
    public CountryCodePicker ccp;
    public SharedPreferences prefs;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lllfffggg_activity_whatsapp_direct_main);
        activity = this;

        // Each ad type uses the first entry, index 0, of its id and key arrays.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[0], AdManager.interstitialKeys[0]);
        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container), AdManager.nativeIds[0], AdManager.nativeKeys[0]);
        AdManager.getInstance(this).showBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0]);

        // The request runs only on API 23 and above, when either storage permission is missing. It
        // also asks for CAMERA, with request code 0.
        if ((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 0);
        }
        this.msg = findViewById(R.id.msg);
        this.input_text = findViewById(R.id.input_text);
        this.ccp = findViewById(R.id.ccp);
        findViewById(R.id.go).setOnClickListener(new SendClickListener());

        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The picker gets the network's country ISO code, or null when no telephony service is
        // available.
        this.ccp.setCountryForNameCode(telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null);
        this.ccp.setOnCountryChangeListener(new CountryChangeListener());
        if (getIntent().getStringExtra("number") != null) {
            this.input_text.setText(getIntent().getStringExtra("number"));
        }
    }

    public class SendClickListener implements View.OnClickListener {
        public void onClick(View view) {
            Toast toast;
            // The checks run in order: an empty message, then an empty number, then a number
            // shorter than 7 characters. For example, "12345" with a message shows
            // message_number_error.
            String message = lllfffggg_WhatsappDirectMainActivity.this.msg.getText().toString();
            String number = lllfffggg_WhatsappDirectMainActivity.this.input_text.getText().toString();
            // The picker's country code digits are joined straight onto the typed number with no
            // plus sign, so "91" and "9876543210" give "919876543210".
            final String phone = lllfffggg_WhatsappDirectMainActivity.this.ccp.getSelectedCountryCode() + number;
            if (message.length() == 0) {
                toast = Toast.makeText(lllfffggg_WhatsappDirectMainActivity.this, "Please enter message", Toast.LENGTH_SHORT);
            } else if (number.length() == 0) {
                toast = Toast.makeText(lllfffggg_WhatsappDirectMainActivity.this, R.string.message_number_empty, Toast.LENGTH_SHORT);
            } else if (number.length() < 7 || message.length() <= 0) {
                toast = Toast.makeText(lllfffggg_WhatsappDirectMainActivity.this, R.string.message_number_error, Toast.LENGTH_SHORT);
            } else {
                try {
                    AdManager.getInstance(activity).showActionAd(activity, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            final Intent intent = new Intent("android.intent.action.VIEW");
                            // Setting the package limits the VIEW intent to that single app.
                            intent.setPackage("com.whatsapp");
                            // Uri.encode escapes the message so spaces or "&" stay part of the
                            // text parameter.
                            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phone + "&text=" + Uri.encode(message)));
                            lllfffggg_WhatsappDirectMainActivity.this.startActivity(intent);
                        }
                    }, AdManager.actionAdId, "");
                    // A successful ad request returns early, so the shared toast below shows only
                    // for validation failures and the inner error case.
                    return;
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        // If the ad request throws, a not-found toast is shown at once, and the
                        // method returns without reaching the shared toast.
                        Toast.makeText(lllfffggg_WhatsappDirectMainActivity.this, "Whatsapp have not been found.", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e2) {
                        toast = Toast.makeText(lllfffggg_WhatsappDirectMainActivity.this, "Error/n" + e2.toString(), Toast.LENGTH_SHORT);
                    }
                }
            }
            // Every path that reaches this line has assigned toast in one of the branches or the
            // inner catch.
            toast.show();
        }
    }

    public class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
        @Override
        public void onCountrySelected() {
        }
    }


    /**
     * Every menu item, the home button included, goes down the same exit-ad back path and is
     * reported as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(activity).showExitAd(activity, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.exitAdId);
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }
}
