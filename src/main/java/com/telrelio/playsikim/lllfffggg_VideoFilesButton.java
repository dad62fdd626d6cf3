/*
 * Acts as the main hub: it shows ads, hides or shows the download and chat rows by AdManager
 * flags, and puts an interstitial in front of every row's screen. The videoplayer row needs read
 * and write storage on API 23+. When either is missing it requests them with code 100, and
 * onRequestPermissionsResult continues through openFolderListing, the same method the
 * already-granted path calls. Back behaves one way when no numbered main screen is enabled, which
 * means the splash opened this hub: it reaches ExitActivity through an ad chosen by the stored
 * exit settings. Otherwise it shows the exit ad and finishes.
 */
package com.telrelio.playsikim;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.AdCallback;
import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_FolderListingActivity;

import app.player.BaseActivity;

import app.media.WebLinksHelper;

public class lllfffggg_VideoFilesButton extends BaseActivity {

    /**
     * Set in onCreate; the ad calls and the back handler use it.
     */
    public Activity activity;

    /**
     * Shared by the direct tap path and the permission-result path, so the folder screen always
     * opens after the interstitial completes.
     */
    public void openFolderListing() {
        AdManager.getInstance(activity).showInterstitialAd(activity,
                new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, lllfffggg_FolderListingActivity.class);
                        startActivity(intent);
                    }
                }, AdManager.adType,"");
    }

    @Override
    public void onBackPressed() {
        // All six flags off is the same case in which the splash opened this hub, so this screen
        // is the app's root here.
        if (!AdManager.mainActivity2Enabled.equals("on") && !AdManager.mainActivity3Enabled.equals("on") && !AdManager.mainActivity4Enabled.equals("on") && !AdManager.mainActivity5Enabled.equals("on") && !AdManager.mainActivity6Enabled.equals("on") && !AdManager.mainActivity7Enabled.equals("on")) {
            // Re-reads the same package-named store the splash used before the exit settings are
            // read.
            AdManager.prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String exitAdsStatus = AdManager.prefs.getString("exit_ads", "");
            String exitWhichAd = AdManager.prefs.getString("exit_ad_type", "");
            // "0" skips ads and goes straight to ExitActivity. Otherwise an exit_ad_type of "open"
            // shows the app-open ad, and any other value uses the fallback ad. Every branch ends
            // by opening ExitActivity and finishing.
            if (exitAdsStatus.equals("0")) {
                startActivity(new Intent(activity, lllfffggg_ExitActivity.class));
                finish();
            } else if (exitWhichAd.equals("open")) {
                String appOpenId = AdManager.prefs.getString("AppOpenID", "");
                ADS_SplashActivity.showOpenAd(activity, appOpenId, new AdCallback() {
                    public void onComplete() {
                        startActivity(new Intent(activity, lllfffggg_ExitActivity.class));
                        finish();
                    }
                });
            } else {
                AdManager.getInstance(activity).showFallbackAd(activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(activity, lllfffggg_ExitActivity.class));
                        finish();
                    }
                });
            }
        } else {
            // When another main screen is enabled, Back only shows the exit ad and finishes; it
            // does not open ExitActivity.
            AdManager.getInstance(activity).showExitAd(activity, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            }, "", AdManager.exitAdType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_videofilesbutton);
        activity = this;

        // Loaded on entry, so the row taps below can show it.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[0], AdManager.interstitialIdsAlt[0]);
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container), AdManager.nativeIds[0], AdManager.nativeIdsAlt[0]);
        AdManager.getInstance(this).showBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerIdsAlt[0]);
        WebLinksHelper.setupWebButtons(this,contentView);

        LinearLayout videodownload_layout = findViewById(R.id.videodownload);
        LinearLayout whatsapp_layout = findViewById(R.id.whatsapp);

        // Only "on" shows the row; any other value, including empty, hides it.
        if (AdManager.videoDownloadEnabled.equals("on")) {
            videodownload_layout.setVisibility(View.VISIBLE);
        } else {
            videodownload_layout.setVisibility(View.GONE);
        }

        if (AdManager.whatsappEnabled.equals("on")) {
            whatsapp_layout.setVisibility(View.VISIBLE);
        } else {
            whatsapp_layout.setVisibility(View.GONE);
        }


        View.OnClickListener listener = (v) -> {
            // Both checks sit in one condition, so below API 23 the folder listing opens directly.
            if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                openFolderListing();
            }
        };

        LinearLayout folder_layout = findViewById(R.id.videoplayer);
        folder_layout.setOnClickListener(listener);

        // The screen-mirror, downloader and chat rows need no permission; each opens its screen
        // only from the interstitial's completion callback.
        LinearLayout videomirror_layout = findViewById(R.id.screenmirror);
        videomirror_layout.setOnClickListener((v) -> {
            AdManager.getInstance(activity).showInterstitialAd(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(lllfffggg_VideoFilesButton.this, lllfffggg_ScreenMirroringActivity.class);
                    startActivity(intent);
                }
            } , AdManager.adType,"");
        });

        videodownload_layout.setOnClickListener((v) -> {
            AdManager.getInstance(activity).showInterstitialAd(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(lllfffggg_VideoFilesButton.this, lllfffggg_VideoDownloaderMain.class);
                    startActivity(intent);
                }
            } , AdManager.adType,"");
        });

        whatsapp_layout.setOnClickListener((v) -> {
            AdManager.getInstance(activity).showInterstitialAd(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(lllfffggg_VideoFilesButton.this, lllfffggg_WhatsappDirectMainActivity.class);
                    startActivity(intent);
                }
            } , AdManager.adType,"");
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 100 matches the videoplayer request. An empty result array, as when the request is
        // interrupted, is ignored.
        if (requestCode == 100 && grantResults.length > 0) {
            // Indexes follow the request order: read first, then write.
            // Both must be granted.
            boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // If either permission is denied, only a toast is shown and nothing is requested
            // again; the user has to tap the row to retry.
            if (readPermission && writePermission) {
                openFolderListing();
            } else {
                Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
