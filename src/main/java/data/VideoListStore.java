package data;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The current playlist, a JSON array of VideoItem, kept in the private file videolistdata.json
 * (the file the player writes too).
 */
public class VideoListStore {
    public static final String FILE_NAME = "videolistdata.json";

    public static void saveVideoList(Context context, String json) {
        try (FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            out.write(json.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored JSON, or null when no list was saved yet.
     */
    public static String readVideoList(Context context) {
        try (FileInputStream in = context.openFileInput(FILE_NAME)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
