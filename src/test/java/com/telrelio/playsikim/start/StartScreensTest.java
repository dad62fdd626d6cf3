/*
 * Exercises the screens after the splash one at a time, each built directly with Robolectric
 * instead of reached through the splash. Settings reach them the same way the splash gets them:
 * applySettings feeds a JSON string to the splash's AppInfoListener, together with an editor on
 * the ad_pref preferences. Every test therefore applies the settings it needs first and then opens
 * a screen. setUp applies an empty object, so each test starts from the listener's handling of a
 * response with no keys. Clicks go to views found by id, and next reports which activity a click
 * started.
 */
package com.telrelio.playsikim.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_FolderListingActivity;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_ExitActivity;
import com.telrelio.playsikim.lllfffggg_FacebookDownloaderMainActivity;
import com.telrelio.playsikim.lllfffggg_HowItWork;
import com.telrelio.playsikim.lllfffggg_InstaDownloaderMainActivity;
import com.telrelio.playsikim.lllfffggg_MainActivity2;
import com.telrelio.playsikim.lllfffggg_MainActivity3;
import com.telrelio.playsikim.lllfffggg_MainActivity4;
import com.telrelio.playsikim.lllfffggg_MainActivity5;
import com.telrelio.playsikim.lllfffggg_MainActivity7;
import com.telrelio.playsikim.lllfffggg_PrivacyActivity;
import com.telrelio.playsikim.lllfffggg_ScreenMirroringActivity;
import com.telrelio.playsikim.lllfffggg_VideoDownloaderMain;
import com.telrelio.playsikim.lllfffggg_VideoFilesButton;
import com.telrelio.playsikim.lllfffggg_WhatsappDirectMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import splash.AppInfoListener;

/** The start screens, the exit flow, WhatsApp direct, mirroring, the downloader menu and web links. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * The test application, whose package name and strings the assertions compare against.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        applySettings("{}");
    }

    /** The settings as the splash's listener reads them from the settings server. */
    private void applySettings(String json) {
        // The listener only needs some Activity; a plain one that was never created is enough
        // here.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // The tests open screens straight after this call, so they rely on onResponse having
        // applied the settings by the time it returns.
        new AppInfoListener(any, app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit(), null, null,
                new splash.UpdateCallback() {
                    public void onUpdate(String url) { }
                    public void onRedirect(String url) { }
                    public void onReady() { }
                    public void onRetry() { }
                    public void onExtraData(org.json.JSONObject extraData) { }
                }, 1).onResponse(json);
    }

    /**
     * setup runs the lifecycle through resume, so the click listeners set up when the screen is
     * created are in place before any click.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Each call consumes the next started intent, so a second call returns the one after it; null
     * means the activity started nothing more.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startButtons_followTheChainOfScreensThatAreOn() {
        // The expected target shows that start on screen 2 passes over screens that are not on and
        // goes to the next one that is, here screen 5.
        applySettings("{\"main_activity_2\":\"on\",\"main_activity_5\":\"on\"}");
        lllfffggg_MainActivity2 second = open(lllfffggg_MainActivity2.class);
        second.findViewById(R.id.start).performClick();
        assertEquals(lllfffggg_MainActivity5.class.getName(), next(second));

        // Screen 7 is the end of the chain, so its start button leads to the tile screen.
        lllfffggg_MainActivity7 last = open(lllfffggg_MainActivity7.class);
        last.findViewById(R.id.start).performClick();
        assertEquals(lllfffggg_VideoFilesButton.class.getName(), next(last));
    }

    @Test
    public void rate_opensTheStore_orToastsWithoutOne() {
        lllfffggg_MainActivity2 screen = open(lllfffggg_MainActivity2.class);
        screen.findViewById(R.id.rate).performClick();
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), market.getData());

        // With checkActivities on, startActivity throws when nothing resolves the intent; that is
        // how the case without a store app is produced, and the screen answers with a toast.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.rate).performClick();
        // The leading space is part of the expected toast text.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndShare() {
        lllfffggg_MainActivity3 third = open(lllfffggg_MainActivity3.class);
        third.findViewById(R.id.privacy).performClick();
        assertEquals(lllfffggg_PrivacyActivity.class.getName(), next(third));

        lllfffggg_MainActivity4 fourth = open(lllfffggg_MainActivity4.class);
        fourth.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(fourth).getNextStartedActivity();
        // The share button wraps its send intent in a chooser, so the send intent itself is read
        // from the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text starts with the app name and ends with the store details path for this
        // package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.app_name)));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void maleAndFemale_swapTheirSelectedImages() {
        lllfffggg_MainActivity7 screen = open(lllfffggg_MainActivity7.class);
        ImageView male = screen.findViewById(R.id.male);
        ImageView female = screen.findViewById(R.id.female);
        male.performClick();
        // getCreatedFromResId tells which drawable resource the ImageView was given, so the check
        // compares resource ids, not pixels.
        assertEquals(R.drawable.lllfffggg_male_selected, shadowOf(male.getDrawable()).getCreatedFromResId());
        female.performClick();
        assertEquals(R.drawable.lllfffggg_female_selected, shadowOf(female.getDrawable()).getCreatedFromResId());
        // Selecting female puts male back to its plain image, so only one of the two is shown as
        // selected.
        assertEquals(R.drawable.lllfffggg_male, shadowOf(male.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void back_onTheHomeScreenOpensExit_onALaterScreenOnlyCloses() {
        // With exit_ads at 0, back on screen 2, the first start screen that is on, is expected to
        // open the exit screen and finish.
        applySettings("{\"main_activity_2\":\"on\",\"main_activity_4\":\"on\",\"exit_ads\":\"0\"}");
        lllfffggg_MainActivity2 home = open(lllfffggg_MainActivity2.class);
        home.onBackPressed();
        assertEquals(lllfffggg_ExitActivity.class.getName(), next(home));
        assertTrue(home.isFinishing());

        // Screen 4 is on but is not the first one that is on, so back only finishes it and starts
        // nothing.
        lllfffggg_MainActivity4 later = open(lllfffggg_MainActivity4.class);
        later.onBackPressed();
        assertNull(next(later));
        assertTrue(later.isFinishing());

        // exit_ad_type "open": after the app-open ad, the exit screen too
        applySettings("{\"exit_ads\":\"1\",\"exit_ad_type\":\"open\"}");
        // Under exit_ad_type "open", back on the tile screen still ends on the exit screen.
        lllfffggg_VideoFilesButton files = open(lllfffggg_VideoFilesButton.class);
        files.onBackPressed();
        assertEquals(lllfffggg_ExitActivity.class.getName(), next(files));
    }

    @Test
    public void exit_noReopensTheHomeScreen_yesCloses() {
        // No is expected to go back to the first start screen that is on, here screen 3.
        applySettings("{\"main_activity_3\":\"on\"}");
        lllfffggg_ExitActivity exit = open(lllfffggg_ExitActivity.class);
        exit.findViewById(R.id.no).performClick();
        assertEquals(lllfffggg_MainActivity3.class.getName(), next(exit));

        lllfffggg_ExitActivity again = open(lllfffggg_ExitActivity.class);
        // Yes only finishes the exit screen.
        again.findViewById(R.id.yes).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void videoFilesButton_folderTileAsksForStorage_thenOpensTheFolders() {
        lllfffggg_VideoFilesButton screen = open(lllfffggg_VideoFilesButton.class);
        // The tile asks for READ_EXTERNAL_STORAGE; Robolectric records the request and also an
        // intent with the platform's permission request action.
        screen.findViewById(R.id.videoplayer).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());

        int denied = PackageManager.PERMISSION_DENIED;
        // Request code 100 with results {0, denied}: one denial is enough for the toast. 0 is
        // PERMISSION_GRANTED, so the {0, 0} call below opens the folder list.
        screen.onRequestPermissionsResult(100, new String[2], new int[]{0, denied});
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast());
        screen.onRequestPermissionsResult(100, new String[2], new int[]{0, 0});
        assertEquals(lllfffggg_FolderListingActivity.class.getName(), next(screen));
    }

    @Test
    public void videoFilesButton_otherTilesOpenTheirScreens() {
        // Turns on the two tiles whose visibility depends on settings; screen mirroring needs no
        // flag.
        applySettings("{\"video_download\":\"on\",\"whatsapp\":\"on\"}");
        lllfffggg_VideoFilesButton screen = open(lllfffggg_VideoFilesButton.class);
        screen.findViewById(R.id.screenmirror).performClick();
        assertEquals(lllfffggg_ScreenMirroringActivity.class.getName(), next(screen));
        screen.findViewById(R.id.videodownload).performClick();
        assertEquals(lllfffggg_VideoDownloaderMain.class.getName(), next(screen));
        screen.findViewById(R.id.whatsapp).performClick();
        assertEquals(lllfffggg_WhatsappDirectMainActivity.class.getName(), next(screen));
    }

    @Test
    public void mirroring_opensCastSettings_andBackCloses() {
        lllfffggg_ScreenMirroringActivity screen = open(lllfffggg_ScreenMirroringActivity.class);
        screen.findViewById(R.id.btn_startMirroring).performClick();
        // With checkActivities off, the cast settings intent is started without needing a
        // resolver, so the screen's first choice is taken.
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mirroring_withoutCastSettings_opensTheDisplaySettings() {
        // Registers a resolver for the wifi display action only; with checkActivities on, the cast
        // settings intent has nothing to resolve it, so the screen falls back to the wifi display
        // settings.
        ResolveInfo display = new ResolveInfo();
        display.activityInfo = new ActivityInfo();
        display.activityInfo.packageName = "com.android.settings";
        display.activityInfo.name = "WifiDisplaySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"), display);
        shadowOf(app).checkActivities(true);
        lllfffggg_ScreenMirroringActivity screen = open(lllfffggg_ScreenMirroringActivity.class);
        screen.findViewById(R.id.btn_startMirroring).performClick();
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void downloaderMenu_opensInstagramAndFacebook_andHelpCloses() {
        // Both storage permissions are granted before the menu opens, so the test sees only the
        // downloader screen intents.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        lllfffggg_VideoDownloaderMain menu = open(lllfffggg_VideoDownloaderMain.class);
        menu.findViewById(R.id.instadownloader).performClick();
        assertEquals(lllfffggg_InstaDownloaderMainActivity.class.getName(), next(menu));
        menu.findViewById(R.id.facebookdownloader).performClick();
        assertEquals(lllfffggg_FacebookDownloaderMainActivity.class.getName(), next(menu));

        lllfffggg_HowItWork help = open(lllfffggg_HowItWork.class);
        // BackPress is called with null in place of the clicked view, and the test shows it
        // finishes the screen.
        help.BackPress(null);
        assertTrue(help.isFinishing());
    }

    @Test
    public void whatsappDirect_checksTheInput_thenOpensTheChat() {
        lllfffggg_WhatsappDirectMainActivity screen = open(lllfffggg_WhatsappDirectMainActivity.class);
        EditText message = screen.findViewById(R.id.msg);
        EditText number = screen.findViewById(R.id.input_text);
        View go = screen.findViewById(R.id.go);

        // The checks run in order, message, then empty number, then number length or format, and
        // each click toasts for the first check that fails.
        go.performClick();
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        message.setText("hi there");
        go.performClick();
        assertEquals(app.getString(R.string.message_number_empty), ShadowToast.getTextOfLatestToast());
        // Five digits fail the number check, while the ten digits set below pass it.
        number.setText("12345");
        go.performClick();
        assertEquals(app.getString(R.string.message_number_error), ShadowToast.getTextOfLatestToast());

        number.setText("9876543210");
        go.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        // The ten-digit number is sent with 91 in front, and the message is URL-encoded, so "hi
        // there" becomes hi%20there; the intent is pinned to the messaging app's package.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=hi%20there", chat.getData().toString());
    }

    @Test
    public void webLinks_showTheRowsThatAreOn_andOpenTheirUrlInChrome() {
        // web_links 1 enables the link rows, and only rows flagged on are visible, so row 2, which
        // has no flag, is gone.
        applySettings("{\"web_links\":\"1\",\"web_row1\":\"on\",\"web_row1_url\":\"https://example.org/a\"}");
        lllfffggg_ExitActivity screen = open(lllfffggg_ExitActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.webrow1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.webrow2).getVisibility());
        // Clicking webbtn3 is expected to open web_row1_url.
        screen.findViewById(R.id.webbtn3).performClick();
        Intent tab = shadowOf(screen).getNextStartedActivity();
        // The link opens in an intent pinned to the browser's package rather than a bare view
        // intent.
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Uri.parse("https://example.org/a"), tab.getData());

        applySettings("{\"web_links\":\"0\"}");
        // Hidden can mean GONE or INVISIBLE, so the check only rules out VISIBLE.
        assertFalse(open(lllfffggg_ExitActivity.class).findViewById(R.id.webbtn10).getVisibility() == View.VISIBLE);
    }
}
