/*
 * Drives the Instagram downloader screen: paste from the clipboard, the toasts for empty,
 * malformed, wrong-site and offline links, and saving a post's files served by the local Instagram
 * server that Sites starts. It also covers a server error and the shared OkHttp client in
 * ApiClient. Each test gets a fresh screen from setUp, and download fills the link, taps the
 * download button and returns the latest toast. The progress dialog and download folder are static
 * fields of the screen class.
 */
package com.telrelio.playsikim.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_InstaDownloaderMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.media.ApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The Instagram downloader: paste, the link checks, fetching a post from the local stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InstaDownloaderTest {
    private lllfffggg_InstaDownloaderMainActivity activity;
    private EditText link;

    @Before
    public void setUp() throws Exception {
        Sites.start();
        activity = Robolectric.buildActivity(lllfffggg_InstaDownloaderMainActivity.class).setup().get();
        link = activity.findViewById(R.id.et_paste_link);
    }

    /**
     * Returns whatever toast was shown last, which can be one from an earlier call if this click
     * shows none.
     */
    private String download(String text) {
        link.setText(text);
        activity.findViewById(R.id.btn_reeldownload).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pasteFillsTheLinkFromTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/C0ffee1/"));
        activity.findViewById(R.id.btn_pastelink).performClick();
        assertEquals("https://www.instagram.com/p/C0ffee1/", link.getText().toString());
    }

    @Test
    public void linksAreChecked() {
        // Empty text and text that is no URL get different toasts.
        assertEquals("Please Enter URL", download(""));
        assertEquals("Please Enter Valid URL", download("not a link"));
        // Clearing the recorded toasts keeps the next check from passing on the earlier toast with
        // the same text.
        ShadowToast.reset();
        // A Facebook host is refused even with a post-shaped path.
        assertEquals("Please Enter Valid URL", download("https://www.facebook.com/p/C0ffee1/"));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A well-formed Instagram link gets past the format checks, so the offline toast comes
        // from the missing active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("No Internet Connection", download("https://www.instagram.com/p/C0ffee1/"));
    }

    @Test
    public void fetchedPostIsSavedInInstaPro() throws Exception {
        // a shared link: its query and fragment are dropped before ?__a=1 is added
        download("https://www.instagram.com/p/C0ffee1/?igshid=abc#comments");
        // The download finishes on other threads, and the wait ends on the completion toast.
        Sites.idleUntil(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lllfffggg_InstaDownloaderMainActivity.progressDialog.isShowing());
        // The post holds one video and one image, and each is saved under its served name with
        // identical bytes.
        for (String name : new String[] {"2981_n.mp4", "2982_n.jpg"}) {
            assertArrayEquals(Files.readAllBytes(new File(Sites.INSTAGRAM, "p/C0ffee1/" + name).toPath()),
                    Files.readAllBytes(new File(lllfffggg_InstaDownloaderMainActivity.downloadDirectory, name).toPath()));
        }
    }

    @Test
    public void serverErrorLeavesTheScreenUsable() throws Exception {
        // No files are served for this post, yet the dialog must still close, or the wait times
        // out.
        download("https://www.instagram.com/p/Missing1/");
        assertTrue(lllfffggg_InstaDownloaderMainActivity.progressDialog.isShowing());
        Sites.idleUntil(() -> !lllfffggg_InstaDownloaderMainActivity.progressDialog.isShowing());
    }

    @Test
    public void aBodyThatIsNoJsonObjectPassesTheClientWhole() throws Exception {
        // ApiClient's Retrofit call factory is an OkHttpClient, used here directly.
        OkHttpClient client = (OkHttpClient) ApiClient.retrofit.callFactory();
        // An image on Instagram's content host comes back byte for byte, so a body that is no JSON
        // object passes the client unchanged.
        Request photo = new Request.Builder().url("https://scontent.cdninstagram.com/v/C0ffee1/2982_n.jpg").build();
        assertArrayEquals(Files.readAllBytes(new File(Sites.INSTAGRAM, "p/C0ffee1/2982_n.jpg").toPath()),
                client.newCall(photo).execute().body().bytes());
    }

    @Test
    public void backLeavesAfterTheExitAd() {
        // Back finishes the screen right away under the test runner.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
