package com.telrelio.playsikim.folders;

import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import mediastore.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: a device folder of real MP4 files (movie and track headers, then padding) that
 * the MediaStore stand-in lists.
 */
public class MediaFiles {
    public final File root = new File(Environment.getExternalStorageDirectory(), "media");

    public MediaFiles() {
        root.mkdirs();
        System.setProperty("mediastore.root", root.getPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Writes folder/name as an MP4 of ms length and w x h, padded to about bytes, modified at the given second. */
    public File video(String folder, String name, long ms, int w, int h, int bytes, long modifiedSecond) throws IOException {
        File file = new File(new File(root, folder), name);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(16); out.writeBytes("ftypisom"); out.writeInt(0x200);
            out.writeInt(8 + 108 + 8 + 92); out.writeBytes("moov");
            out.writeInt(108); out.writeBytes("mvhd"); out.writeInt(0); out.writeInt(0); out.writeInt(0);
            out.writeInt(1000); out.writeInt((int) ms); out.writeInt(0x10000); out.writeShort(0x100); out.write(new byte[10 + 36 + 24]); out.writeInt(2);
            out.writeInt(8 + 92); out.writeBytes("trak");
            out.writeInt(92); out.writeBytes("tkhd"); out.writeInt(3); out.writeInt(0); out.writeInt(0); out.writeInt(1); out.writeInt(0);
            out.writeInt((int) ms); out.write(new byte[8 + 2 + 2 + 2 + 2 + 36]); out.writeInt(w << 16); out.writeInt(h << 16);
            int pad = Math.max(8, bytes - out.size());
            out.writeInt(pad); out.writeBytes("mdat"); out.write(new byte[pad - 8]);
        }
        file.setLastModified(modifiedSecond * 1000);
        return file;
    }

    /** Runs the main looper until done holds (loaders and thumbnails finish on other threads). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
