/*
 * Launches the app's launcher activity and follows it to the screen where it settles, then prints
 * that screen's view tree and saves a PNG of it. run starts the settings server on the shipped
 * file and resolves the launcher activity from the package manager. It then loops: build the
 * activity from the current intent, then idle the looper until that activity starts another one or
 * stops waiting. dump walks the decor view recursively for the printout. Native graphics mode and
 * the fixed screen qualifiers make the saved picture real pixels at a set size.
 */
package com.telrelio.playsikim.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import servers.SettingsServer;

/**
 * Not a test: starts the app as Android would — the manifest's launcher activity, with the
 * settings server (stubs/servers) up — follows the activities it starts to the screen the user
 * lands on, prints that screen's view tree and writes a PNG of it. Surefire's default includes
 * skip it; run it with:  mvn -q test -Dtest=RunApp [-Drunapp.png=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        // Port 0 picks a free port, and the system property is how the app finds it; the finally
        // block stops the server even if a later step throws.
        SettingsServer server = new SettingsServer(Paths.get("stubs/servers/settings/app_settings.json"), 0);
        System.setProperty("settings.server", server.baseUrl());
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_ALL);
            // Takes the first match; with no launcher activity, get(0) throws.
            intent.setClassName(pkg, launchers.get(0).activityInfo.name);

            Activity screen = null;
            while (intent != null) {
                System.out.println("Starting " + intent.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // Passing the intent hands the new screen the extras the previous screen put on
                // it.
                screen = Robolectric.buildActivity(cls, intent).setup().get();
                intent = null;
                // wait up to 10 s for the screen to open the next one (the splash waits for the server)
                for (int i = 0; i < 200 && intent == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Intent next = shadowOf(screen).getNextStartedActivity();
                    // Intents without a component are ignored, since there is no class to build
                    // from them.
                    if (next != null && next.getComponent() != null) {
                        intent = next;
                    } else if (!screen.isFinishing() && i >= 20) {
                        break;
                    }
                    Thread.sleep(50);
                }
            }

            View decor = screen.getWindow().getDecorView();
            System.out.println("Landed on " + screen.getClass().getName());
            dump(decor, "");
            // runapp.png overrides the output path; by default the file is named after the landing
            // screen's class.
            String png = System.getProperty("runapp.png", "target/screenshots/" + screen.getClass().getSimpleName() + ".png");
            File out = new File(png);
            out.getParentFile().mkdirs();
            // The bitmap takes the decor view's size after setup; a width or height of zero would
            // make createBitmap throw.
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("Screenshot " + decor.getWidth() + "x" + decor.getHeight() + " -> " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Prints one line per view with its class, id name, frame, visibility when not visible, and
     * text when present, then recurses into children with two more spaces of indent.
     */
    private static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource entry, such as
                // generated ones, so those ids are printed in hex.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        // Left and top are relative to the parent view, not the screen.
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
