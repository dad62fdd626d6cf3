package app.download;

import android.os.AsyncTask;

import com.telrelio.playsikim.lllfffggg_Main_application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads the video of a Facebook post: reads the post page at url, takes the video's address
 * from it (hd_src, else sd_src) and saves the video as .mp4 in
 * getExternalFilesDir(null)/FacebookVideos/. A page that asks to log in answers "Not Public Video";
 * a saved video answers its path. onResult gets the answer on the main thread.
 */
public class VideoDownloadTask extends AsyncTask<Void, Void, String> {

    public String url;

    @Override
    public String doInBackground(Void... params) {
        try {
            String page = new String(read(new URL(url).openStream()), "UTF-8");
            if (page.contains("login_form")) {
                return "Not Public Video";
            }
            String videoUrl = find(page, "hd_src");
            if (videoUrl == null) {
                videoUrl = find(page, "sd_src");
            }
            if (videoUrl == null) {
                return "Video Not Found";
            }
            File folder = new File(lllfffggg_Main_application.appContext.getExternalFilesDir(null), "FacebookVideos");
            folder.mkdirs();
            File video = new File(folder, "FB_" + System.currentTimeMillis() + ".mp4");
            return save(videoUrl, video) ? video.getAbsolutePath() : "Download Failed";
        } catch (IOException e) {
            e.printStackTrace();
            return "Download Failed";
        }
    }

    @Override
    public void onPostExecute(String result) {
        onResult(result);
    }

    public void onResult(String result) {
    }

    /**
     * The page's value for key (key:"..." or "key":"..."), with its escaped slashes restored.
     */
    public static String find(String page, String key) {
        Matcher matcher = Pattern.compile(key + "\"?\\s*:\\s*\"([^\"]+)\"").matcher(page);
        return matcher.find() ? matcher.group(1).replace("\\/", "/") : null;
    }

    /**
     * Saves the file at address into to; a failed download leaves no file behind.
     */
    public static boolean save(String address, File to) {
        try (InputStream in = new URL(address).openStream(); OutputStream out = new FileOutputStream(to)) {
            out.write(read(in));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            to.delete();
            return false;
        }
    }

    public static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
