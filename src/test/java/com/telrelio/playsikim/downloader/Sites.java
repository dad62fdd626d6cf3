package com.telrelio.playsikim.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import servers.FacebookServer;
import servers.InstagramServer;

/** Test support: the Facebook and Instagram stand-ins (started once per JVM) and a bounded wait. */
public class Sites {
    public static final File FACEBOOK = new File("stubs/servers/facebook");
    public static final File INSTAGRAM = new File("stubs/servers/instagram");
    private static FacebookServer facebook;
    private static InstagramServer instagram;

    public static synchronized void start() throws Exception {
        if (facebook == null) {
            try {
                facebook = new FacebookServer(FACEBOOK);
                instagram = new InstagramServer(INSTAGRAM);
            } catch (BindException e) {
                // another test run on this machine already serves the same files
            }
        }
    }

    /** Runs the main looper until done holds (downloads run on other threads). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
