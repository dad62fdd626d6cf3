/*
 * Tests the Downloads tab (1) and Favourites tab (2) of the Facebook downloader screen with their
 * row actions play, share, delete and rename, plus Settings' delete all on tab 3 and
 * ClipboardWatcherService. Each test writes small files into FacebookVideos or FacebookFavVideos
 * under the app's external files folder. It then opens the screen through FacebookDownloaderTest's
 * open and page, and list waits until the tab shows rows or its no-video view. tap acts on the
 * first row and drains the main looper. Playing and sharing hand out FileProvider content URIs,
 * and setUp prepares the provider for every test.
 */
package com.telrelio.playsikim.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_FacebookDownloaderMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import app.media.ClipboardWatcherService;
import app.media.VideoPlayerActivity;

/** The Downloads and Favourites lists, their row actions, Settings' delete all and the clipboard watcher. */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {
    private Application app;
    private File downloads;
    private File favourites;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        downloads = new File(app.getExternalFilesDir(null), "FacebookVideos");
        favourites = new File(app.getExternalFilesDir(null), "FacebookFavVideos");
        // FileProvider keeps the folders it resolved in a static cache; each test has new folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Robolectric registers and creates the provider so that the content resolver can open its
        // URIs, as thumbnailPlaysTheVideo does.
        Robolectric.buildContentProvider(FileProvider.class).create();
    }

    /**
     * Creates the folder when needed and writes a fixed eight-byte file; the tests use its name
     * and its length.
     */
    private static File video(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        }
        return file;
    }

    /** The tab's list once loaded, or null when it shows "no video". */
    private RecyclerView list(int tab) throws InterruptedException {
        lllfffggg_FacebookDownloaderMainActivity activity = FacebookDownloaderTest.open(new Intent());
        View page = FacebookDownloaderTest.page(activity, tab);
        RecyclerView rows = page.findViewById(R.id.mrecycler);
        View none = page.findViewById(R.id.noVideo);
        // The tab later fills either its list or its no-video view, so the wait polls for either
        // one.
        Sites.idleUntil(() -> rows.getAdapter() != null || none.getVisibility() == View.VISIBLE);
        // After the wait at least one of the two holds, so equality means exactly one does: an
        // adapter and the no-video view never show together.
        assertEquals(rows.getAdapter() == null, none.getVisibility() == View.VISIBLE);
        return rows.getAdapter() == null ? null : rows;
    }

    private static void tap(RecyclerView rows, int id) {
        rows.getChildAt(0).findViewById(id).performClick();
        // Idling lets work posted by the click run before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyFoldersShowNoVideo() throws Exception {
        // Without any folder the Downloads tab shows no video, and an existing but empty
        // Favourites folder does the same.
        assertEquals(null, list(1));
        favourites.mkdirs();
        assertEquals(null, list(2));
    }

    @Test
    public void favouritesListTheirVideos() throws Exception {
        video(favourites, "fav.3gp");
        // The .txt file is left out, so only the .3gp makes a row.
        video(favourites, "notes.txt");
        assertEquals(1, list(2).getAdapter().getItemCount());
    }

    @Test
    public void thumbnailPlaysTheVideo() throws Exception {
        File file = video(downloads, "clip.mp4");
        RecyclerView rows = list(1);
        tap(rows, R.id.thumbnail);
        // The thumbnail starts VideoPlayerActivity, with a content URI under the app's provider
        // authority in the url extra.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        Uri uri = Uri.parse(play.getStringExtra("url"));
        assertEquals(app.getString(R.string.file_provider_authority), uri.getAuthority());
        // Building the player from that same intent puts the URI on its VideoView.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        VideoView view = player.findViewById(R.id.videoView);
        assertEquals(uri.toString(), shadowOf(view).getVideoURIString());
        // Opening the URI through the provider yields the file's eight bytes.
        assertEquals(file.length(), app.getContentResolver().openAssetFileDescriptor(uri, "r").getLength());
    }

    @Test
    public void shareSendsTheVideo() throws Exception {
        video(downloads, "clip.mp4");
        tap(list(1), R.id.share_vid);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // Share starts a chooser, and the send intent rides in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getString(R.string.file_provider_authority), uri.getAuthority());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndRow() throws Exception {
        File file = video(downloads, "clip.mp4");
        RecyclerView rows = list(1);
        tap(rows, R.id.del_vid);
        // The row's confirm dialog is the AndroidX AlertDialog, unlike Settings' dialog in
        // deleteAll; casting to the other type throws ClassCastException.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // The row leaves the adapter along with the file.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** Renames the first row of the tab through its dialog. */
    private Dialog rename(int tab, String name) throws Exception {
        tap(list(tab), R.id.edit_vid);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.idEtRename)).setText(name);
        dialog.findViewById(R.id.idSaveBtn).performClick();
        return dialog;
    }

    @Test
    public void renameKeepsTheFolderAndExtension() throws Exception {
        video(favourites, "fav.3gp");
        // Only the base name is typed: fav.3gp becomes holiday.3gp in the same favourites folder.
        rename(2, "holiday");
        assertEquals("File Renamed", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(favourites, "holiday.3gp").exists());
        assertFalse(new File(favourites, "fav.3gp").exists());
    }

    @Test
    public void renameRefusesAnEmptyOrTakenName() throws Exception {
        video(downloads, "a.mp4");
        Dialog dialog = rename(1, "");
        // An empty name sets the error on the idEtOldName field and keeps the dialog open.
        assertEquals("Empty", ((EditText) dialog.findViewById(R.id.idEtOldName)).getError().toString());
        assertTrue(dialog.isShowing());
        video(downloads, "b.mp4");
        // Whichever of a.mp4 and b.mp4 is the first row, the typed a plus .mp4 names a file that
        // already exists.
        rename(1, "a");
        assertEquals("File Already exists!", ShadowToast.getTextOfLatestToast());
    }

    /** Taps Settings' delete row and answers "yes". */
    private void deleteAll() throws Exception {
        View settings = FacebookDownloaderTest.page(FacebookDownloaderTest.open(new Intent()), 3);
        settings.findViewById(R.id.idRelDelete).performClick();
        // Settings uses the framework AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.deletedialogmsg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsDeletesAllDownloads() throws Exception {
        video(downloads, "a.mp4");
        video(downloads, "b.3gp");
        deleteAll();
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        // The files go but the folder stays, so list returns an empty array rather than null.
        assertEquals(0, downloads.list().length);
        // A second run finds nothing and shows a toast that says so.
        deleteAll();
        assertEquals("There is no video to be deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copiedFacebookLinkOpensTheDownloaderOnce() {
        ServiceController<ClipboardWatcherService> service = Robolectric.buildService(ClipboardWatcherService.class).create();
        // Two start commands reach one service, yet a copied Facebook link must open the screen
        // only once, not once per start.
        service.startCommand(0, 1);
        service.startCommand(0, 2);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/video"));
        // A link from another site starts nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.facebook.com/redsquare/videos/1001/"));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(lllfffggg_FacebookDownloaderMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://www.facebook.com/redsquare/videos/1001/", open.getStringExtra(Intent.EXTRA_TEXT));
        // No second start is queued.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // After destroy the service no longer reacts to the clipboard.
        service.destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.facebook.com/redsquare/videos/1001/"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
