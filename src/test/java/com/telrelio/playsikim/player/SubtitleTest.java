package com.telrelio.playsikim.player;

import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_CaptionsView;
import com.telrelio.playsikim.UI.lllfffggg_SubtiteDialogFragment;
import com.telrelio.playsikim.UI.lllfffggg_SubtitleOnlineFragment;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.List;

import servers.OpenSubtitlesServer;

import static com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Subtitles: the two formats, a file from the device, and the online search. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleTest {
    ActivityController<lllfffggg_VideoPlayActivity> controller;
    lllfffggg_VideoPlayActivity activity;
    OpenSubtitlesServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        if (lllfffggg_VideoPlayActivity.player != null) {
            controller.pause().stop().destroy();
        }
    }

    static List<lllfffggg_CaptionsView.Caption> parse(String text, int type) throws IOException {
        return lllfffggg_CaptionsView.parse(new BufferedReader(new StringReader(text)), type);
    }

    @Test
    public void subRipAndWebVttCuesAreShownAtTheirTimes() throws Exception {
        List<lllfffggg_CaptionsView.Caption> srt = parse("\uFEFF1\n00:00:01,000 --> 00:00:02,500\nHello\nthere\n\n"
                + "2\n01:00:00,000 --> 01:00:01,000\n<i>Late</i>\n", lllfffggg_CaptionsView.TYPE_SRT);
        assertEquals(2, srt.size());
        assertEquals("Hello\nthere", lllfffggg_CaptionsView.captionAt(srt, 1000));
        assertNull(lllfffggg_CaptionsView.captionAt(srt, 2500));
        assertEquals("<i>Late</i>", lllfffggg_CaptionsView.captionAt(srt, 3600500));
        List<lllfffggg_CaptionsView.Caption> vtt = parse("WEBVTT\n\nintro\n00:02.500 --> 00:04.000 align:start\nOne\n\n"
                + "NOTE a comment\n\n00:03.000 --> 00:05.000\nTwo\n", lllfffggg_CaptionsView.TYPE_VTT);
        assertEquals("One\nTwo", lllfffggg_CaptionsView.captionAt(vtt, 3500));
        assertEquals("Two", lllfffggg_CaptionsView.captionAt(vtt, 4000));
        assertNull(lllfffggg_CaptionsView.captionAt(vtt, 2000));
    }

    @Test
    public void filesWithoutCuesOrHeaderAreRefused() throws Exception {
        try {
            parse("1\n00:00:01,000 --> 00:00:02,000\nHi\n", lllfffggg_CaptionsView.TYPE_VTT);
            fail("a WebVTT file needs its header");
        } catch (IOException expected) {
        }
        try {
            parse("just some text\n", lllfffggg_CaptionsView.TYPE_SRT);
            fail("no cues");
        } catch (IOException expected) {
        }
    }

    void openClip() throws Exception {
        controller = PlayerFiles.open(0, PlayerFiles.item(PlayerFiles.clip("a.mp4"), 0));
        activity = controller.get();
        PlayerFiles.runUntil(() -> player.getPlaybackState() == Player.STATE_READY);
    }

    static void clickRow(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_dir_name);
            if (name.equals(text.getText().toString())) {
                text.performClick();
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void aSubtitleFileIsPickedFromTheDeviceAndFollowsThePlayer() throws Exception {
        openClip();
        File folder = new File(Environment.getExternalStorageDirectory(), "Subs");
        folder.mkdirs();
        Files.write(new File(folder, "a.srt").toPath(), "1\n00:00:00,500 --> 00:00:01,500\nFirst line\n".getBytes());
        Files.write(new File(folder, "notes.pdf").toPath(), "x".getBytes());
        activity.findViewById(R.id.tv_subtitle).performClick();
        PlayerFiles.idle();
        lllfffggg_SubtiteDialogFragment dialog = activity.subtitleDialog;
        RecyclerView list = dialog.rvDirectory;
        clickRow(list, "Subs");
        assertEquals(folder.getPath(), lllfffggg_SubtiteDialogFragment.rootPathView.getText().toString());
        assertEquals(1, rows(list));
        dialog.ivReply.performClick();
        assertEquals(Environment.getExternalStorageDirectory().getPath(),
                lllfffggg_SubtiteDialogFragment.rootPathView.getText().toString());
        clickRow(list, "Subs");
        clickRow(list, "a.srt");
        assertEquals(1, activity.subTitleView.captions.size());
        assertEquals(View.VISIBLE, activity.subTitleView.getVisibility());
        PlayerFiles.runUntil(() -> player.getCurrentPosition() >= 600);
        PlayerFiles.runUntil(() -> "First line".equals(activity.subTitleView.getText().toString()));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    lllfffggg_SubtitleOnlineFragment search(String title) throws Exception {
        openClip();
        activity.findViewById(R.id.tv_subtitle_online).performClick();
        EditText input = activity.findViewById(R.id.ed_network_stream);
        assertEquals("a.mp4", input.getText().toString());
        input.setText(title);
        activity.findViewById(R.id.tv_ok).performClick();
        PlayerFiles.idle();
        lllfffggg_SubtitleOnlineFragment dialog = activity.subtitleOnlineDialog;
        PlayerFiles.runUntil(() -> dialog.progressBar.getVisibility() == View.GONE);
        return dialog;
    }

    @Test
    public void anOnlineSubtitleIsSearchedDownloadedAndShown() throws Exception {
        server = new OpenSubtitlesServer(new File("stubs/servers/opensubtitles"));
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        lllfffggg_SubtitleOnlineFragment dialog = search("big bunny");
        RecyclerView list = dialog.rvDirectory;
        list.measure(0, 0);
        list.layout(0, 0, 600, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Big.Buck.Bunny.2008.srt", ((TextView) row.findViewById(R.id.tv_subtitle_name)).getText().toString());
        row.findViewById(R.id.rb_subtitle).performClick();
        dialog.tvOk.performClick();
        File saved = new File(downloads, "Big.Buck.Bunny.2008.srt");
        PlayerFiles.runUntil(() -> activity.subTitleView.captions != null);
        assertTrue(saved.isFile());
        assertEquals(3, activity.subTitleView.captions.size());
        PlayerFiles.runUntil(() -> "Subtitle file is available in download folder".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.subTitleView.getVisibility());
    }

    @Test
    public void aSearchWithoutResultsSaysSo() throws Exception {
        server = new OpenSubtitlesServer(new File("stubs/servers/opensubtitles"));
        search("no such film");
        assertEquals("Subtitle not found", ShadowToast.getTextOfLatestToast());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void aSearchWithTheServerDownSaysSomethingWentWrong() throws Exception {
        search("bunny");
        PlayerFiles.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong please try again after sometime", ShadowToast.getTextOfLatestToast());
    }
}
