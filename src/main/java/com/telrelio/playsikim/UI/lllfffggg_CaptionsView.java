package com.telrelio.playsikim.UI;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.player.ShowErrorTask;
import app.player.ShowSubtitleStatusTask;
import app.player.SubtitleDownloadTask;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the subtitle cue for the player's position. Captions come from a SubRip (.srt) or WebVTT
 * (.vtt) file, or from a .gz download for an http(s) source; the load listener, the player
 * screen, is told when they are loaded or failed.
 */
public class lllfffggg_CaptionsView extends TextView implements Runnable {
    public static final int TYPE_SRT = 1;
    public static final int TYPE_VTT = 2;
    /** How often the shown cue follows the player. */
    public static final long UPDATE_INTERVAL_MS = 100;
    public static final Pattern TIMING = Pattern.compile(
            "((?:\\d+:)?\\d{1,2}:\\d{2}[,.]\\d{1,3})\\s*-->\\s*((?:\\d+:)?\\d{1,2}:\\d{2}[,.]\\d{1,3})");

    public List<Caption> captions;
    public CaptionsViewLoadListener loadListener;
    public SimpleExoPlayer player;
    public int sourceType = TYPE_SRT;
    public String shownText;

    /** Marker for the screen that is told about loads; it must be lllfffggg_VideoPlayActivity. */
    public interface CaptionsViewLoadListener {
    }

    public static class Caption {
        public final long start;
        public final long end;
        public final String text;

        public Caption(long start, long end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    public lllfffggg_CaptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCaptionsViewLoadListener(CaptionsViewLoadListener listener) {
        loadListener = listener;
    }

    /**
     * type is TYPE_SRT or TYPE_VTT. A local file is parsed at once; an http(s) source is downloaded
     * as Download/<fileName>.srt first.
     */
    public void setCaptionsSource(Uri source, int type, Object fileName) {
        sourceType = type;
        captions = null;
        shownText = null;
        setText(null);
        String scheme = source.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            new SubtitleDownloadTask(new CaptionsViewCallbackImpl(this, source), String.valueOf(fileName))
                    .execute(source.toString());
            return;
        }
        try {
            captions = parseCaptions(source.getPath());
        } catch (Exception e) {
            if (loadListener != null) {
                post(new ShowErrorTask((lllfffggg_VideoPlayActivity) loadListener, e));
            }
        }
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    /** Starts following the player; the player screen also calls it after loading captions. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(this);
        post(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        if (player != null && captions != null) {
            String text = captionAt(captions, player.getCurrentPosition());
            if (!Objects.equals(text, shownText)) {
                shownText = text;
                setText(text == null ? null : Html.fromHtml(text.replace("\n", "<br>")));
            }
        }
        postDelayed(this, UPDATE_INTERVAL_MS);
    }

    /**
     * Reads the captions of the file at path in the current source type and tells the load
     * listener they are ready.
     */
    public List<Caption> parseCaptions(String path) throws IOException {
        List<Caption> parsed;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            parsed = parse(reader, sourceType);
        }
        if (loadListener != null) {
            post(new ShowSubtitleStatusTask((lllfffggg_VideoPlayActivity) loadListener));
        }
        return parsed;
    }

    /**
     * Both formats are blocks of a timing line "start --> end" and text lines up to a blank line;
     * a WebVTT file must start with "WEBVTT". Cue numbers, ids, notes and cue settings are skipped.
     */
    public static List<Caption> parse(BufferedReader reader, int type) throws IOException {
        String line = reader.readLine();
        if (line != null && line.startsWith("\uFEFF")) {
            line = line.substring(1);
        }
        if (type == TYPE_VTT && (line == null || !line.startsWith("WEBVTT"))) {
            throw new IOException("Not a WebVTT file");
        }
        List<Caption> list = new ArrayList<>();
        for (; line != null; line = reader.readLine()) {
            Matcher timing = TIMING.matcher(line);
            if (!timing.find()) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            while ((line = reader.readLine()) != null && !line.trim().isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(line.trim());
            }
            list.add(new Caption(parseTime(timing.group(1)), parseTime(timing.group(2)), text.toString()));
            if (line == null) {
                break;
            }
        }
        if (list.isEmpty()) {
            throw new IOException("No captions found");
        }
        Collections.sort(list, new Comparator<Caption>() {
            @Override
            public int compare(Caption a, Caption b) {
                return Long.compare(a.start, b.start);
            }
        });
        return list;
    }

    /** "01:02:03,450", "02:03.450" or "1:02:03.45" to ms. */
    public static long parseTime(String time) {
        String[] parts = time.split("[,.]");
        String fraction = (parts[1] + "00").substring(0, 3);
        long ms = Long.parseLong(fraction);
        long seconds = 0;
        for (String unit : parts[0].split(":")) {
            seconds = seconds * 60 + Long.parseLong(unit);
        }
        return seconds * 1000 + ms;
    }

    /** The text of the cues shown at positionMs, one per line, or null between cues. */
    public static String captionAt(List<Caption> captions, long positionMs) {
        StringBuilder text = null;
        for (Caption caption : captions) {
            if (caption.start > positionMs) {
                break;
            }
            if (positionMs < caption.end) {
                text = text == null ? new StringBuilder(caption.text) : text.append('\n').append(caption.text);
            }
        }
        return text == null ? null : text.toString();
    }
}
