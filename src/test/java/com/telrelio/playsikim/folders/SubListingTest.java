/*
 * Drives the screen that lists one folder's videos. Each test writes three MP4 files into Movies,
 * opens the folder screen, taps its only folder and builds the listing screen from the intent that
 * tap started. Helpers lay out the RecyclerView, read text from a row, open a row's popup menu and
 * query the MediaStore provider for ids and counts. The tests check row text, search, the hand-off
 * to the player, delete, rename, share, multi-gigabyte sizes and back navigation.
 */
package com.telrelio.playsikim.folders;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_FolderListingActivity;
import com.telrelio.playsikim.AllVideoActictivity.lllfffggg_SubListingActivity;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import app.player.MediaInfo;
import app.player.VideoItem;
import app.video.ShareScanListener;
import data.VideoListStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubListingTest {
    /**
     * Created fresh before every test, so each test starts from the same three files.
     */
    MediaFiles media;
    File a, b, c;

    @Before
    public void setUp() throws Exception {
        media = new MediaFiles();
        // alpha runs 61 s at 1280x720, is 3072 bytes and was modified at 3000 s. The tests expect
        // alpha, beta and gamma in rows 0, 1 and 2.
        a = media.video("Movies", "alpha.mp4", 61000, 1280, 720, 3072, 3000);
        b = media.video("Movies", "beta.mp4", 5000, 640, 360, 2048, 2000);
        // 3723000 ms is 1 h 2 min 3 s, which the row shows as "1:02:03". alpha's 61000 ms shows as
        // "01:01" with no hour part.
        c = media.video("Movies", "gamma.mp4", 3723000, 320, 240, 1024, 1000);
    }

    /** The folder screen, a tap on the Movies folder, and the folder's screen it opens. */
    lllfffggg_SubListingActivity openMovies() throws Exception {
        // setup() takes the activity through create, start and resume, so its folder list is
        // populated before the click.
        lllfffggg_FolderListingActivity folders = Robolectric.buildActivity(lllfffggg_FolderListingActivity.class).setup().get();
        RecyclerView list = FolderListingTest.folders(folders);
        // Position 0 can only be Movies, because setUp creates no other folder.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.folderitenvi).performClick();
        // Takes the intent the folder tap recorded, so the listing screen receives exactly what
        // the folder screen passed.
        Intent intent = shadowOf(folders).getNextStartedActivity();
        lllfffggg_SubListingActivity screen = Robolectric.buildActivity(lllfffggg_SubListingActivity.class, intent).setup().get();
        // Lays out the list once, so callers can read rows right after this returns.
        rows(screen);
        return screen;
    }

    static RecyclerView rows(Activity screen) {
        // Runs the main-thread work that is still queued, such as adapter updates, before the list
        // is measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.sublist);
        // measure(0, 0) passes UNSPECIFIED for both sides. The 5000-pixel layout height then
        // leaves room for every row, so findViewHolderForAdapterPosition does not return null for
        // any of them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    static String text(RecyclerView list, int row, int id) {
        // Works only on rows that are laid out; callers call rows() first.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    static void rowMenu(RecyclerView list, int row, int item) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_settings).performClick();
        // The settings icon's click shows a PopupMenu, which the shadow records as the latest
        // popup.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Runs the item as if the user had picked it from the popup.
        popup.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void rowsShowTitleSizeResolutionDurationAndDate() throws Exception {
        RecyclerView list = rows(openMovies());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("alpha.mp4", text(list, 0, R.id.VideoTitleNew));
        // The writer pads the file to exactly 3072 bytes, and 3072 / 1024 gives "3.00 KB".
        assertEquals("3.00 KB", text(list, 0, R.id.VideoSizeNew));
        assertEquals("1280X720", text(list, 0, R.id.VideoResolutionNew));
        assertEquals("01:01", text(list, 0, R.id.VideoDurationNew));
        assertEquals("1:02:03", text(list, 2, R.id.VideoDurationNew));
        // The 3000 s modification time is 3000000 ms, formatted in the default time zone.
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new java.util.Date(3000000)),
                text(list, 0, R.id.modifieddat));
    }

    @Test
    public void searchFiltersAsTypedFromThreeCharacters() throws Exception {
        lllfffggg_SubListingActivity screen = openMovies();
        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // With two characters nothing is filtered yet, so all three rows stay.
        search.setQuery("et", false);
        assertEquals(3, rows(screen).getAdapter().getItemCount());
        // Only beta contains "eta"; alpha and gamma do not.
        search.setQuery("eta", false);
        RecyclerView list = rows(screen);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("beta.mp4", text(list, 0, R.id.VideoTitleNew));
        // The upper-case query matches no row, so the filter is case-sensitive.
        search.setQuery("ETA", false);
        assertEquals(0, rows(screen).getAdapter().getItemCount());
    }

    @Test
    public void tappingARowPlaysTheFolderFromThatVideo() throws Exception {
        lllfffggg_SubListingActivity screen = openMovies();
        RecyclerView list = rows(screen);
        // only the tapped row has been looked at; the playlist still holds the whole folder, in order
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemrelativ).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(lllfffggg_VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // key_current carries the tapped row's index, 2, which is gamma.
        assertEquals(2, play.getIntExtra("key_current", -1));
        assertEquals("gamma.mp4", ((MediaInfo) play.getParcelableExtra("intent_video_album")).path);
        // The playlist is read back from VideoListStore as JSON and parsed with Gson into
        // VideoItem objects.
        ArrayList<VideoItem> playlist = new Gson().fromJson(VideoListStore.readVideoList(RuntimeEnvironment.getApplication()),
                new TypeToken<ArrayList<VideoItem>>() {}.getType());
        assertEquals(3, playlist.size());
        assertEquals(c.getPath(), playlist.get(2).path);
        assertEquals(a.getPath(), playlist.get(0).path);
        assertEquals("alpha.mp4", playlist.get(0).title);
    }

    @Test
    public void deleteAfterConfirmRemovesFileRowAndListEntry() throws Exception {
        lllfffggg_SubListingActivity screen = openMovies();
        // Row 1 is beta. The delete item only opens a confirmation, so the file is still there
        // until the positive button is pressed.
        rowMenu(rows(screen), 1, R.id.action_delete);
        assertTrue(b.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the deletion and the list update finish on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(b.exists());
        RecyclerView list = rows(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        // With beta removed, gamma moves up to row 1.
        assertEquals("gamma.mp4", text(list, 1, R.id.VideoTitleNew));
        // A null file queries with no selection, so this counts every video row. Two rows means
        // beta's MediaStore row was removed too.
        assertEquals(2, count(null));
    }

    @Test
    public void renameMovesFileAndMediaStoreRow() throws Exception {
        lllfffggg_SubListingActivity screen = openMovies();
        // Captures beta's MediaStore id before the rename, to show afterwards that the same row
        // was updated and not replaced.
        long id = id(b);
        rowMenu(rows(screen), 1, R.id.action_rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = field(dialog);
        // The dialog opens with the name without its extension, and the extension is added back on
        // save.
        assertEquals("beta", name.getText().toString());
        name.setText("holiday");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Typing "holiday" yields holiday.mp4 in the same folder.
        File renamed = new File(b.getParentFile(), "holiday.mp4");
        assertFalse(b.exists());
        assertTrue(renamed.exists());
        assertEquals(id, id(renamed));
        assertEquals("holiday.mp4", text(rows(screen), 1, R.id.VideoTitleNew));
    }

    @Test
    public void renameToAnExistingNameIsRefused() throws Exception {
        lllfffggg_SubListingActivity screen = openMovies();
        rowMenu(rows(screen), 1, R.id.action_rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        (field(dialog)).setText("alpha");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(b.exists());
        assertEquals("A file with this name already exists", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScansTheFileThenSendsItsMediaUri() throws Exception {
        lllfffggg_SubListingActivity screen = openMovies();
        rowMenu(rows(screen), 0, R.id.action_share);
        // Share starts by asking MediaScannerConnection to scan the file's path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(a.getPath()));
        // Robolectric's scanner answers nobody: the listener gets what the device's scanner hands back
        Uri scanned = Uri.parse("content://media/external/video/media/" + id(a));
        new ShareScanListener(screen).onScanCompleted(a.getPath(), scanned);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The stream extra is exactly the URI the scan returned.
        assertEquals(scanned, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sizesOverTwoGigabytesAreShownWhole() throws Exception {
        try (RandomAccessFile big = new RandomAccessFile(b, "rw")) {
            // Grows beta to 3L << 30 = 3221225472 bytes, which is beyond the int range, so the
            // size only shows as "3.00 GB" if it is handled as a long.
            big.setLength(3L << 30);
        }
        // setLength overwrote the modification time, so this restores beta's 2000 s.
        b.setLastModified(2000000);
        assertEquals("3.00 GB", text(rows(openMovies()), 1, R.id.VideoSizeNew));
    }

    @Test
    public void backClosesTheFolderScreensAfterTheExitAd() throws Exception {
        lllfffggg_SubListingActivity screen = openMovies();
        // Back on the listing screen leaves it finishing, and back on a new folder screen does the
        // same.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        lllfffggg_FolderListingActivity folders = Robolectric.buildActivity(lllfffggg_FolderListingActivity.class).setup().get();
        folders.onBackPressed();
        assertTrue(folders.isFinishing());
    }

    static EditText field(AlertDialog dialog) {
        // AppCompat's AlertDialog puts a view given to setView inside its custom panel, and the
        // first child there is the name field.
        return (EditText) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    long id(File file) {
        // try-with-resources closes the cursor. moveToFirst assumes the path has a row, and column
        // 0 is _id because that is the only column requested.
        try (Cursor cursor = query(file)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    int count(File file) {
        try (Cursor cursor = query(file)) {
            return cursor.getCount();
        }
    }

    Cursor query(File file) {
        // With a null file both the selection and its arguments are null, so the query returns
        // every video row.
        return RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, file == null ? null : "_data=?", file == null ? null : new String[]{file.getPath()}, null);
    }
}
