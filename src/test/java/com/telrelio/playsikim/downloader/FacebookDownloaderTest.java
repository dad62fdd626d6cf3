/*
 * Drives the Facebook downloader screen under Robolectric: its four tabs, back navigation, the
 * help screen, the link tab's paste, share and download paths, and the clipboard watcher service
 * the screen starts and stops. setUp starts the local servers through Sites so that a download has
 * files to fetch. open builds the screen and drains the main looper, page selects a tab and
 * returns its fragment's view, and download types a link, taps Download and waits on the link
 * fragment's progress dialog. A saved video is compared byte for byte with the file served from
 * Sites.FACEBOOK, and VideoListsTest reuses open and page.
 */
package com.telrelio.playsikim.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_FacebookDownloaderMainActivity;
import com.telrelio.playsikim.lllfffggg_HowItWork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.media.ClipboardWatcherService;
import app.media.UrlFragment;

/** The Facebook downloader screen: its tabs, the link tab and the download from the local stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FacebookDownloaderTest {
    private Application app;
    /**
     * Where downloads should land. listFiles on it returns null while the folder does not exist,
     * and privateVideoAsksToLogIn relies on that.
     */
    private File downloads;

    @Before
    public void setUp() throws Exception {
        // Sites.start creates the servers only while its static field is still null, so calling it
        // before every test starts them once per JVM.
        Sites.start();
        app = RuntimeEnvironment.getApplication();
        downloads = new File(app.getExternalFilesDir(null), "FacebookVideos");
    }

    /**
     * setup runs create, start and resume. Idling the main looper then runs work the screen
     * posted, such as building its pages, before a test looks at them.
     */
    static lllfffggg_FacebookDownloaderMainActivity open(Intent intent) {
        ActivityController<lllfffggg_FacebookDownloaderMainActivity> screen =
                Robolectric.buildActivity(lllfffggg_FacebookDownloaderMainActivity.class, intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** The view of the tab's page. */
    static View page(lllfffggg_FacebookDownloaderMainActivity activity, int tab) {
        // Selecting the tab and idling makes its page's view exist, and the fragment list is read
        // at the same index as the tab. viewPager is a static field, so it holds one value for
        // every instance of the screen; read it right after opening the screen in question.
        activity.tabLayout.getTabAt(tab).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((lllfffggg_FacebookDownloaderMainActivity.TabPagerAdapter) lllfffggg_FacebookDownloaderMainActivity.viewPager
                .getAdapter()).fragments.get(tab).getView();
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", text));
    }

    @Test
    public void screenShowsFourTabsAndRunsTheClipboardWatcher() {
        // Built without open so that the controller stays at hand for destroy below.
        ActivityController<lllfffggg_FacebookDownloaderMainActivity> screen =
                Robolectric.buildActivity(lllfffggg_FacebookDownloaderMainActivity.class).setup();
        lllfffggg_FacebookDownloaderMainActivity activity = screen.get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        // The screen requests write access to storage when it starts.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // getNextStartedService takes the first recorded service start, here the watcher started
        // with the screen.
        assertEquals(ClipboardWatcherService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        screen.destroy();
        // Destroying the screen stops the watcher again.
        assertEquals(ClipboardWatcherService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void backStepsOneTabLeftThenLeaves() {
        lllfffggg_FacebookDownloaderMainActivity activity = open(new Intent());
        // On tab 2 the info icon is hidden. Each back press moves one tab left, and tab 1 shows
        // the icon again; the press on tab 0 finishes the screen.
        page(activity, 2);
        assertEquals(View.GONE, activity.findViewById(R.id.ivInfo).getVisibility());
        activity.onBackPressed();
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivInfo).getVisibility());
        activity.onBackPressed();
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpOpensHowItWorks() {
        lllfffggg_FacebookDownloaderMainActivity activity = open(new Intent());
        // Help takes a View, as a click handler does, and is called here directly with null.
        activity.Help(null);
        assertEquals(lllfffggg_HowItWork.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pasteTakesOnlyAFacebookLink() {
        View url = page(open(new Intent()), 0);
        EditText field = url.findViewById(R.id.idetSearch);
        // A link from another site leaves the field empty, while a Facebook link is pasted
        // unchanged.
        copy("https://example.com/videos/1001/");
        url.findViewById(R.id.idBtnPaste).performClick();
        assertEquals("", field.getText().toString());
        copy("https://www.facebook.com/redsquare/videos/1001/");
        url.findViewById(R.id.idBtnPaste).performClick();
        assertEquals("https://www.facebook.com/redsquare/videos/1001/", field.getText().toString());
    }

    @Test
    public void sharedLinkFillsTheField() {
        // An ACTION_SEND intent with the link in EXTRA_TEXT, as another app's share sends it.
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://www.facebook.com/watch/?v=1001");
        View url = page(open(share), 0);
        assertEquals("https://www.facebook.com/watch/?v=1001", ((EditText) url.findViewById(R.id.idetSearch)).getText().toString());
    }

    @Test
    public void downloadWithoutALinkAsksForOne() {
        page(open(new Intent()), 0).findViewById(R.id.idBtnDownload).performClick();
        // With the field empty, Download shows this toast.
        assertEquals("Paste video link", ShadowToast.getTextOfLatestToast());
    }

    /** Types the link, taps Download and waits for the task's answer. */
    private void download(String link) throws Exception {
        lllfffggg_FacebookDownloaderMainActivity activity = open(new Intent());
        View url = page(activity, 0);
        ((EditText) url.findViewById(R.id.idetSearch)).setText(link);
        // The click shows the fragment's progress dialog at once; the download runs on another
        // thread, and the dialog closes once it answers.
        url.findViewById(R.id.idBtnDownload).performClick();
        // Page 0 is the UrlFragment that holds the link field and the dialog.
        UrlFragment fragment = (UrlFragment) ((lllfffggg_FacebookDownloaderMainActivity.TabPagerAdapter)
                lllfffggg_FacebookDownloaderMainActivity.viewPager.getAdapter()).fragments.get(0);
        // Checking the dialog first keeps the wait below from passing before the task has started.
        assertTrue(fragment.progressDialog.isShowing());
        // idleUntil polls up to 300 times with 20 ms sleeps and fails after about six seconds.
        Sites.idleUntil(() -> !fragment.progressDialog.isShowing());
    }

    @Test
    public void publicVideoIsSavedAndListed() throws Exception {
        download("https://www.facebook.com/redsquare/videos/1001/");
        // Exactly one .mp4 whose bytes equal video/1001_hd.mp4 on the server shows that the HD
        // file of the public video was saved.
        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp4"));
        assertArrayEquals(Files.readAllBytes(new File(Sites.FACEBOOK, "video/1001_hd.mp4").toPath()), Files.readAllBytes(saved[0].toPath()));
        // A fresh screen's Downloads tab (1) fills its list asynchronously, hence the wait for an
        // adapter.
        View list = page(open(new Intent()), 1);
        RecyclerView rows = list.findViewById(R.id.mrecycler);
        Sites.idleUntil(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(saved[0].getName(), ((TextView) rows.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
    }

    @Test
    public void privateVideoAsksToLogIn() throws Exception {
        // A private video ends in a login toast, and the null listing shows that the downloads
        // folder was never created.
        download("https://www.facebook.com/friend/videos/1002/");
        assertEquals("You need to login for private videos", ShadowToast.getTextOfLatestToast());
        assertNull(downloads.listFiles());
    }
}
