/*
 * Drives the launcher activity under Robolectric against a local settings server, then checks
 * which screen or dialog the splash ends on. The server serves the shipped settings file with
 * chosen keys overridden. serve also points the settings.server system property at the server, and
 * tearDown stops the server and clears that property, so no test sees another's server.
 * startSplash is the shared wait loop: it idles the main looper until the splash either starts an
 * activity or shows a dialog. The two failure tests skip serve and point the property at a closed
 * or silent port instead.
 */
package com.telrelio.playsikim.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_MainActivity4;
import com.telrelio.playsikim.lllfffggg_SplashActivity;
import com.telrelio.playsikim.lllfffggg_VideoFilesButton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import servers.SettingsServer;

/** The start: splash → settings server → first screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Set by each test that calls serve; it stays null in the tests that use a bare port, which is
     * why tearDown checks it.
     */
    private SettingsServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Cleared even when no server ran, since the offline and server-down tests set the
        // property themselves.
        System.clearProperty("settings.server");
    }

    /** Serves the shipped settings file with some keys changed. */
    static SettingsServer serve(String... keyValues) throws Exception {
        // Starts from the shipped settings file, so every key the splash reads has a value and
        // only the overridden keys differ.
        JSONObject settings = new JSONObject(new String(
                Files.readAllBytes(Paths.get("stubs/servers/settings/app_settings.json")), StandardCharsets.UTF_8));
        // keyValues is read as key, value pairs; an odd count makes keyValues[i + 1] throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            // Digit-only strings, optionally negative, become JSON numbers, so "99" is written as
            // 99 while "off" stays a string; digits too large for an int make parseInt throw.
            if (keyValues[i + 1].matches("-?\\d+")) {
                value = Integer.parseInt(keyValues[i + 1]);
            }
            settings.put(keyValues[i], value);
        }
        // A fresh temp file per call keeps each test's overrides out of the shipped file.
        Path file = File.createTempFile("settings", ".json").toPath();
        Files.write(file, settings.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take a free port, and the system property then carries the real
        // base URL to the app under test.
        SettingsServer server = new SettingsServer(file, 0);
        System.setProperty("settings.server", server.baseUrl());
        return server;
    }

    /** Starts the launcher activity and waits (up to 10 s) for the screen it opens. */
    static Intent startSplash(ActivityController<lllfffggg_SplashActivity> splash) throws InterruptedException {
        splash.setup();
        // 200 rounds of 50 ms give the 10 s limit; the real sleep gives the server's reply time to
        // arrive while the looper is idled between rounds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog ends the wait with next still null, which is the null result the
            // update, install and retry tests expect.
            if (next != null || (dialog != null && dialog.isShowing())) {
                return next;
            }
            Thread.sleep(50);
        }
        // A timeout also returns null, so a null result alone doesn't tell a dialog from a
        // timeout; the dialog tests check the dialog separately.
        return null;
    }

    @Test
    public void allStartScreensOff_landsOnVideoFilesButton() throws Exception {
        // Only whatsapp is overridden, so reaching the tile screen relies on the shipped file
        // having every start screen flag off.
        server = serve("whatsapp", "off");
        ActivityController<lllfffggg_SplashActivity> splash = Robolectric.buildActivity(lllfffggg_SplashActivity.class);
        Intent next = startSplash(splash);

        assertNotNull("the splash opened a screen", next);
        assertEquals(lllfffggg_VideoFilesButton.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash finished", splash.get().isFinishing());

        // Built from the same intent the splash sent, so the tile visibility checks see the
        // settings just served.
        lllfffggg_VideoFilesButton home = Robolectric.buildActivity(lllfffggg_VideoFilesButton.class, next).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.videodownload).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.whatsapp).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.videoplayer).getVisibility());
    }

    @Test
    public void startScreenFlagOn_opensThatScreen() throws Exception {
        // Two start screens are on, and the expected target shows that screen 4 is chosen over
        // screen 6.
        server = serve("main_activity_4", "on", "main_activity_6", "on");
        Intent next = startSplash(Robolectric.buildActivity(lllfffggg_SplashActivity.class));

        assertEquals(lllfffggg_MainActivity4.class.getName(), next.getComponent().getClassName());
        // The later screens' back checks and the exit screen read these flags
        assertEquals("on", AdManager.mainActivity4Enabled);
        // main_activity_2 was not overridden, so this reads the shipped value as stored in
        // AdManager.
        assertEquals("off", AdManager.mainActivity2Enabled);
    }

    @Test
    public void newerVersion_showsUpdateDialog_whoseButtonOpensTheStore() throws Exception {
        // The test expects a version_code of 99 to make the splash show the update dialog instead
        // of moving on.
        server = serve("version_code", "99", "update_url", "https://play.google.com/store/apps/details?id=x");
        ActivityController<lllfffggg_SplashActivity> splash = Robolectric.buildActivity(lllfffggg_SplashActivity.class);
        assertEquals(null, startSplash(splash));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView update = dialog.findViewById(R.id.update);
        assertEquals("Update Now", update.getText().toString());
        // The update dialog hides the description line; the install dialog in the next test shows
        // it, which is how the two cases differ within the same layout.
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_decription).getVisibility());
        update.performClick();
        // The button starts an ACTION_VIEW intent for the served update_url.
        Intent view = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=x"), view.getData());
    }

    @Test
    public void movedApp_showsInstallDialog() throws Exception {
        // Setting redirect_url alone makes the splash show the install form of the same dialog.
        server = serve("redirect_url", "https://example.org/new-app");
        assertEquals(null, startSplash(Robolectric.buildActivity(lllfffggg_SplashActivity.class)));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Install Now", ((TextView) dialog.findViewById(R.id.update)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_decription).getVisibility());
    }

    @Test
    public void serverDown_showsRetryDialog_andRetryStartsTheSplashAgain() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once yields a port nothing listens on, so the
        // settings request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("settings.server", "http://localhost:" + closedPort + "/");
        ActivityController<lllfffggg_SplashActivity> splash = Robolectric.buildActivity(lllfffggg_SplashActivity.class);
        assertEquals(null, startSplash(splash));

        // The retry dialog is read from the activity's own field rather than from ShadowDialog.
        Dialog retry = splash.get().retryDialog;
        assertTrue("retry dialog shown", retry.isShowing());
        // Retry starts a new instance of the splash and finishes the current one, as the next two
        // assertions show.
        retry.findViewById(R.id.retry_buttton).performClick();
        assertEquals(lllfffggg_SplashActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void offlineWhenTheInternetIsNeeded_showsRetryDialogAtOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // need_internet set in ad_pref, together with no active network, makes the splash show the
        // retry dialog during setup, before any server reply.
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putBoolean("need_internet", true).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // This socket stays open but never accepts, so a request to it gets no reply; the dialog
        // therefore has to come from the offline check.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("settings.server", "http://localhost:" + silent.getLocalPort() + "/");
            ActivityController<lllfffggg_SplashActivity> splash = Robolectric.buildActivity(lllfffggg_SplashActivity.class).setup();
            assertTrue("retry dialog shown", splash.get().retryDialog.isShowing());
            // Destroyed inside the try, so the activity is gone before the silent socket closes.
            splash.destroy();
        }
    }
}
