/*
 * Plays a playlist of videos in a full-screen ExoPlayer screen, with overlay panels for playback
 * speed, settings, network URL entry, subtitles, browsing and audio tracks. onCreate builds the
 * list from a stored JSON list or from the intent's data URI. It then creates the shared static
 * player if none exists, wires the clickable views to onClick, and calls prepareMediaSources,
 * which turns each item into one media source and seeks to currentIndex. The player, videoList,
 * currentIndex, browseController and titleText are static, so the static updateTitle can reach
 * them without an instance. onDestroy releases the player and nulls it, so the next onCreate
 * builds a fresh one. onVisibilityChange and onBackPressed decide what to close by checking which
 * panels are shown.
 */
package com.telrelio.playsikim.UI;

import app.player.HideLockOverlayTask;
import app.player.MediaInfo;
import app.player.RestoreTouchTask;
import app.player.VideoBrowseAdapter;
import app.player.VideoBrowsePanel;
import app.player.VideoExitListener;
import app.player.VideoItem;
import app.player.input.PlayerHost;
import app.player.input.VideoGestureListener;
import app.player.input.VideoPlayerView;

import analytics.EventTracker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_FolderListingActivity;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_Main_application;

import data.RecentVideoStore;
import data.VideoListStore;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.util.DialogUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SilenceMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.RepeatModeUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;

import theme.ThemeHelper;

public class lllfffggg_VideoPlayActivity extends AppCompatActivity implements
        View.OnClickListener, PlayerControlView.VisibilityListener,
        PlaybackSpeedController.SpeedChangeCallback, CompoundButton.OnCheckedChangeListener,
        com.telrelio.playsikim.UI.DismissCallback, lllfffggg_CaptionsView.CaptionsViewLoadListener {
    /**
     * Shared bandwidth meter, attached by buildDataSourceFactory only when it is called with true;
     * it is a static field, so every instance of this screen shares it.
     */
    public static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Static so other code can reach the running player without an instance; onCreate builds it
     * only while it is null, and onDestroy releases it and sets it back to null.
     */
    public static SimpleExoPlayer player;
    /**
     * Playlist whose positions line up with the player's window indexes, because
     * prepareMediaSources builds exactly one source per item in list order.
     */
    public static ArrayList<VideoItem> videoList;
    @BindView(R.id.tv_dialog_title)
    public TextView tvDialogTitle;
    @BindView(R.id.rl_speed)
    public RelativeLayout rlSpeed;
    @BindView(R.id.ed_network_stream)
    public EditText edNetworkSource;
    /**
     * Read from the "intent_video_album" extra; when its enabled flag is set, onCreate opens the
     * URL input at start and the cancel button finishes the screen instead of resuming.
     */
    public MediaInfo videoAlbum;
    @BindView(R.id.iv_background_play)
    public ImageButton ibBackgroundPlay;
    /**
     * Looked up by id in onCreate rather than bound, and swapped between two icons each time the
     * lock handler in onClick runs.
     */
    public ImageButton lockButton;
    @BindView(R.id.iv_animate)
    public ImageView ivAnimate;
    @BindView(R.id.iv_settings)
    public ImageButton ivSettings;
    @BindView(R.id.iv_pip)
    public ImageButton ivPip;
    @BindView(R.id.iv_volume)
    public ImageButton ivVolume;
    @BindView(R.id.iv_browse)
    public ImageButton ivBrowse;
    @BindView(R.id.iv_orientation)
    public ImageButton ivOrientation;
    @BindView(R.id.pip_orientation)
    public ViewGroup pipOrientaionView;
    @BindView(R.id.iv_crop_strech)
    public ImageButton ivCrop;
    @BindView(R.id.player)
    public PlayerView playerView;
    @BindView(R.id.rl_network)
    public View networkStreamView;
    @BindView(R.id.menu_video_play)
    public View settingsView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_speed)
    public TextView tvSpeed;
    @BindView(R.id.tv_subtitle)
    public TextView tvSubtitle;
    @BindView(R.id.tv_network)
    public TextView tvNetwork;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.browswrtxt)
    public TextView browseText;
    /**
     * Built in onCreate before prepareMediaSources runs, since every branch there reads it to load
     * media data.
     */
    public DataSource.Factory dataSourceFactory;
    /**
     * Last source handed to player.prepare; replaced each time prepareMediaSources runs, for
     * example after a network URL is confirmed.
     */
    public MediaSource mediaSource;
    @BindView(R.id.subtile_view)
    public lllfffggg_CaptionsView subTitleView;
    @BindView(R.id.tv_percent)
    public TextView tvPer;
    @BindView(R.id.tv_subtitle_online)
    public View subTitleOnline;
    public VideoGestureListener touchListener;
    @BindView(R.id.fastrun)
    public ImageButton fastrun;
    @BindView(R.id.exo_rew_new)
    public ImageButton exoRewindNew;
    @BindView(R.id.exo_ffwd_new)
    public ImageButton exoForwardNew;
    public DefaultTrackSelector trackSelector;
    public ImageView audioTrackButton;
    /**
     * Position in audioTracks' insertion order; it preselects the row in the audio dialog and is
     * overwritten with the chosen row when OK is pressed.
     */
    public int selectedAudioTrack = 0;
    /**
     * Starts true, so the first tap on the orientation button requests landscape and the next tap
     * requests portrait.
     */
    public boolean portraitOrientation = true;
    /**
     * True while the view is in FIT resize mode; the crop button then switches to ZOOM and clears
     * it, and the next tap reverses both.
     */
    public boolean cropFill = true;
    /**
     * When true the player's controller and gesture listener are active; the lock handler flips it
     * and passes it straight to setUseController.
     */
    public boolean screenLocked = true;
    /**
     * First set in onCreate from the configuration's orientation, then rewritten with ActivityInfo
     * orientation values by onCreate, onConfigurationChanged and the lock handler before being
     * passed to updateControlLayout or setRequestedOrientation.
     */
    public int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
    /**
     * Maps a display label to a language code, or "Disabled" to itself; LinkedHashMap keeps
     * insertion order, so dialog row N lines up with the N-th value the OK handler reads back.
     */
    public LinkedHashMap<String, String> audioTracks;
    public lllfffggg_SubtiteDialogFragment subtitleDialog;
    public int selectedSubtitleIndex = -1;
    @BindView(R.id.cb_loop_one)
    public AppCompatCheckBox cbLoopOne;
    /**
     * Index into both videoList and the player's windows; seeded from the "key_current" extra
     * (default 0), moved by prev and next, and resynced from the player in onTracksChanged.
     */
    public static int currentIndex;
    public Boolean darkModeEnabled = false;
    @BindView(R.id.iv_close)
    public AppCompatImageView ivClose;
    @BindView(R.id.linear_close)
    public ViewGroup close;
    /**
     * Set from the "background_play" extra; in this screen it only drives the toast and button
     * tint in onCreate and is cleared when the picture-in-picture button is used. onPause reads
     * backgroundPlayEnabled instead.
     */
    public boolean backgroundPlay;
    /**
     * Built in onCreate as a VideoPlayerView; the layout listener and several click cases cast it
     * back to that type to reach its seek, volume and brightness members.
     */
    public PlayerHost controller;
    /**
     * Holds the isNormal flag from the last setPlaybackSpeed call; false until a speed is first
     * set.
     */
    public boolean playbackSpeedSet;
    /**
     * True when the screen was opened with a data URI; onBackPressed then skips saving progress,
     * clears the last video and opens the folder listing.
     */
    public boolean isFromDeepLink;
    /**
     * Null until the browse button is tapped, and a new panel is made on every tap;
     * onVisibilityChange, updateControlLayout, onBackPressed and onTracksChanged each check it for
     * null first.
     */
    public static VideoBrowsePanel browseController;
    /**
     * Static so the static updateTitle can write to it; it must be assigned in onCreate before
     * updateTitle is called.
     */
    public static TextView titleText;
    /**
     * Tells the OK button which input panel it is answering: only REQUEST_TYPE_NETWORK starts
     * video playback, and any other value, including the starting 0, takes the online subtitle
     * branch.
     */
    public static int pendingRequestType = 0;
    private static final int REQUEST_TYPE_NETWORK = 1001;
    private static final int REQUEST_TYPE_NETWORK_SUBTITLE = 1002;
    public lllfffggg_SubtitleOnlineFragment subtitleOnlineDialog;
    @BindView(R.id.exo_prev)
    public ImageButton exoPre;
    @BindView(R.id.exo_next)
    public ImageButton exoNext;
    /**
     * Toggled by the background play button; while true, onPause leaves the player running instead
     * of pausing and stopping it.
     */
    public Boolean backgroundPlayEnabled = false;
    /**
     * Second lock button, shown only while the controls are locked; static, and assigned in
     * onCreate.
     */
    public static ImageButton lockVisibleButton;

    /**
     * Wraps an HTTP factory inside DefaultDataSourceFactory, so both local or content URIs and
     * http(s) URIs can be opened; the meter is attached to both layers only when useBandwidthMeter
     * is true. The DASH and SmoothStreaming branches use it with false to fetch manifests.
     */
    public final DataSource.Factory buildDataSourceFactory(final boolean useBandwidthMeter) {
        lllfffggg_Main_application application = (lllfffggg_Main_application) getApplication();
        DefaultBandwidthMeter bandwidthMeter = useBandwidthMeter ? BANDWIDTH_METER : null;
        return new DefaultDataSourceFactory(application, bandwidthMeter, new DefaultHttpDataSourceFactory("beats", bandwidthMeter));
    }

    /**
     * Sets the speed.
     **/
    @Override
    public void setPlaybackSpeed(float speed, boolean isNormal) {
        // playbackSpeedSet keeps isNormal; onVisibilityChange reads it to decide if the speed panel
        // stays open when the controls toggle. Any exception is logged and the speed call is
        // abandoned.
        try {
            playbackSpeedSet = isNormal;
            // Pitch stays at 1.0, so for example a speed of 2.0 plays twice as fast without
            // raising the voice pitch.
            PlaybackParameters parameters = new PlaybackParameters(speed, 1.0F);
            player.setPlaybackParameters(parameters);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Player controller visibility listener.
     **/
    @Override
    public void onVisibilityChange(int visibility) {
        // Nothing is adjusted while player is null or not set to play when ready.
        if (player == null || !player.getPlayWhenReady())
            return;
        Log.d("MainActivity", "onVisibilityChange: " + visibility);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) subTitleView.getLayoutParams();
        // Lifts the captions above the control bar: the bottom margin is 140 dp while controls
        // show and 50 dp otherwise; at density 2.0 that is 280 px versus 100 px.
        layoutParams.setMargins(0, 0, 0, dpToPx(visibility == View.VISIBLE ? 140.0F : 50.0F));
        // While the settings menu is open and the controls hide, the close row stays visible and
        // the picture-in-picture/orientation row hides; the early return skips the system bar
        // changes below.
        if (findViewById(R.id.menu_video_play).isShown() && visibility == View.GONE) {
            close.setVisibility(View.VISIBLE);
            pipOrientaionView.setVisibility(View.GONE);
            return;
        }
        // Controls appearing again close the settings menu, so it never stays open on top of the
        // fresh controls.
        if (findViewById(R.id.menu_video_play).isShown()
                && visibility == View.VISIBLE) {
            findViewById(R.id.menu_video_play).setVisibility(View.GONE);
        }
        // The speed panel closes with the controls unless playbackSpeedSet is true.
        if (rlSpeed.isShown() && !playbackSpeedSet) {
            rlSpeed.setVisibility(View.GONE);
        }
        // An open browse panel keeps the close row visible and returns early, so the system bars
        // are left as they are.
        if (browseController != null && browseController.panelView != null
                && browseController.panelView.isShown()) {
            close.setVisibility(View.VISIBLE);
            return;
        }
        // Controls shown: the app lays out behind the status and navigation bars but keeps them
        // visible, tinted with the overlay color so they blend with the controls.
        if (visibility == View.VISIBLE) {
            close.setVisibility(View.VISIBLE);
            pipOrientaionView.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            int overlayColor = ContextCompat.getColor(getApplicationContext(), R.color.video_overlay_color);
            getWindow().setStatusBarColor(overlayColor);
            getWindow().setNavigationBarColor(overlayColor);
            return;
        }
        // Controls hidden: immersive sticky mode hides both system bars, and a swipe from the edge
        // only reveals them briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        pipOrientaionView.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
    }

    /**
     * Build extractor Media source from input meida list
     **/
    public final void prepareMediaSources(final List<VideoItem> items) {
        // A null list logs an analytics event and nothing is prepared; an empty list goes on to
        // build a zero-length array.
        if (items != null) {
            final int uriCount = items.size();
            // The array index equals the list index, which keeps player window i pointing at
            // videoList item i for seekTo and getCurrentWindowIndex.
            final MediaSource[] mediaSources = new MediaSource[uriCount];
            for (int i = 0; i < items.size(); i++) {
                // inferContentType picks the source type per item. A type with no branch here
                // (RTSP) shows a toast and gets an empty source.
                final int type = Util.inferContentType(items.get(i).path);
                Uri videoUri = Uri.parse(items.get(i).path);
                if (type == C.TYPE_DASH) {
                    // Segments load through dataSourceFactory while the manifest loads through an
                    // unmetered factory; 30000 ms sets a 30 s live presentation delay, and the
                    // false flag lets a manifest's own value take precedence.
                    mediaSources[i] = new DashMediaSource.Factory(
                            new DefaultDashChunkSource.Factory(dataSourceFactory),
                            buildDataSourceFactory(false))
                            .setManifestParser(new DashManifestParser())
                            .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory())
                            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                            .setLivePresentationDelayMs(30000, false).createMediaSource(MediaItem.fromUri(videoUri));
                } else if (type == C.TYPE_SS) {
                    // Same arrangement as DASH: segments through dataSourceFactory, manifest
                    // through an unmetered factory, and a 30 s live presentation delay.
                    mediaSources[i] = new SsMediaSource.Factory(
                            new DefaultSsChunkSource.Factory(dataSourceFactory),
                            buildDataSourceFactory(false))
                            .setManifestParser(new SsManifestParser())
                            .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory())
                            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                            .setLivePresentationDelayMs(30000).createMediaSource(MediaItem.fromUri(videoUri));
                } else if (type == C.TYPE_HLS) {
                    // HLS playlists and segments both load through the shared dataSourceFactory,
                    // wrapped as an HLS data source factory.
                    DefaultHlsDataSourceFactory hlsDataSourceFactory = new DefaultHlsDataSourceFactory(dataSourceFactory);
                    DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                    mediaSources[i] = new HlsMediaSource.Factory(
                            hlsDataSourceFactory)
                            .setExtractorFactory(HlsExtractorFactory.DEFAULT)
                            .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory())
                            .setLoadErrorHandlingPolicy(loadErrorPolicy)
                            .setPlaylistParserFactory(
                                    new DefaultHlsPlaylistParserFactory())
                            .createMediaSource(MediaItem.fromUri(videoUri));
                } else if (type == C.TYPE_OTHER)
                    mediaSources[i] = new ProgressiveMediaSource.Factory(dataSourceFactory,
                            new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory())
                            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                            .setContinueLoadingCheckIntervalBytes(1048576)
                            .createMediaSource(MediaItem.fromUri(videoUri));
                else {
                    Toast.makeText(this, "Unsupported File", Toast.LENGTH_SHORT).show();
                    // An empty source keeps the slot, so the other items still play at their index.
                    mediaSources[i] = new SilenceMediaSource(0);
                }
            }
            // A single item is prepared directly; for example three items become a
            // ConcatenatingMediaSource with windows 0, 1 and 2 that play in a row.
            mediaSource = uriCount == 1 ? mediaSources[0]
                    : new ConcatenatingMediaSource(mediaSources);
            if (mediaSource != null) {
                // Preparing with a new source replaces whatever was loaded before, which is how
                // the network URL flow swaps the playlist.
                player.prepare(mediaSource);
                // Resumes at the saved spot: with currentIndex 2 and a stored position of 45000,
                // playback starts in window 2 at 45 s. An index outside the list skips the seek,
                // so play starts at the default position, and an event is logged.
                if (currentIndex > -1 && currentIndex < videoList.size()) {
                    player.seekTo(currentIndex, videoList.get(currentIndex).position);
                } else {
                    ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).services.getTracker()
                            .logEvent("Video Screen", "videoFileOffset is not in range");
                }
            } else {
                ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).services.getTracker()
                        .logEvent("Video Screen", "media source is null");
            }
        } else {
            ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).services.getTracker()
                    .logEvent("Video Screen", "Video list is null");
        }
    }

    /**
     * Update player options layout based on phone orientation.
     **/
    public final void updateControlLayout(int orientation) {
        final LinearLayout actionControl = playerView.findViewById(R.id.linear_player_action_control);
        Resources resources = this.getResources();
        // Looks up the system boolean config_showNavigationBar to learn whether the device draws
        // an on-screen navigation bar; extra padding and margins are applied only in that case.
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId > 0 && resources.getBoolean(resourceId)) {
            LinearLayout controlLayout = playerView.findViewById(R.id.linear_player_control);
            LinearLayout durationLayout = playerView.findViewById(R.id.linear_duration);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) actionControl.getLayoutParams();
            RelativeLayout.LayoutParams paralayoutParams = (RelativeLayout.LayoutParams) settingsView.getLayoutParams();
            // Landscape gets weight sum 7 with the forward and rewind buttons shown, plus
            // right-side padding so the controls clear a side navigation bar; portrait uses weight
            // sum 5 with both buttons hidden.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                controlLayout.setBackground(
                        ContextCompat.getDrawable(this, R.drawable.lllfffggg_player_controller_bkg_landscape));
                layoutParams.setMargins(0, 0, 0, dpToPx(5.0F));
                actionControl.setLayoutParams(layoutParams);
                actionControl.setPadding(dpToPx(10.0F), 0, dpToPx(20.0F), 0);
                durationLayout.setPadding(dpToPx(10.0F), 0, dpToPx(40.0F), 0);
                close.setPadding(0, 0, dpToPx(40.0F), 0);
                paralayoutParams.setMargins(0, 0, dpToPx(50.0F), 0);
                settingsView.setLayoutParams(paralayoutParams);
                actionControl.setWeightSum(7f);
                exoForwardNew.setVisibility(View.VISIBLE);
                exoRewindNew.setVisibility(View.VISIBLE);
                if (browseController != null) {
                    // Converts 50 dp to pixels by hand; at density 3.0 the browse panel's close
                    // button gets 150 px of padding.
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    float dp = 50 * dm.density;
                    browseController.setCloseButtonPadding(dp);
                }
            } else {
                if (browseController != null) {
                    browseController.setCloseButtonPadding(0);
                }
                actionControl.setWeightSum(5f);
                actionControl.setPadding(0, 0, 0, 0);
                durationLayout.setPadding(0, 0, 0, 0);
                close.setPadding(0, 0, 0, 0);
                // In portrait the action row sits 50 dp up, clearing a bottom navigation bar,
                // while the side paddings return to zero.
                layoutParams.setMargins(0, 0, 0, dpToPx(50.0F));
                paralayoutParams.setMargins(0, 0, 0, 0);
                settingsView.setLayoutParams(paralayoutParams);
                actionControl.setLayoutParams(layoutParams);
                exoForwardNew.setVisibility(View.GONE);
                exoRewindNew.setVisibility(View.GONE);
            }
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            actionControl.setWeightSum(7f);
            exoForwardNew.setVisibility(View.VISIBLE);
            exoRewindNew.setVisibility(View.VISIBLE);
        } else {
            actionControl.setWeightSum(5f);
            exoForwardNew.setVisibility(View.GONE);
            exoRewindNew.setVisibility(View.GONE);
        }
    }

    /**
     * Show Subtile over player.
     **/
    public final void showSubtitles() {
        // Binds the caption view to the current player before showing it, so it reads that
        // player's subtitle output.
        subTitleView.setPlayer(player);
        subTitleView.setVisibility(View.VISIBLE);
        // To trigger captionsView to update its captions
        subTitleView.onAttachedToWindow();
        // Closes the subtitle picker and resumes, because the subtitle button paused playback when
        // it opened the picker.
        if (subtitleDialog != null) {
            subtitleDialog.dismiss();
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Called when open the player activity.
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive sticky flags are set before the layout is inflated, so the first frame is
        // drawn full screen.
        getWindow().getDecorView().setSystemUiVisibility(

                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.lllfffggg_activity_video_play);
        audioTrackButton = findViewById(R.id.menu_audiotrack);
        // Binding happens after setContentView, since the bound fields are looked up in the
        // inflated view tree under the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        // A data URI means an external open with a single file; no URI means the screen was
        // started from inside the app with a stored list.
        final Uri intentUri = getIntent().getData();
        if (intentUri == null) {
            final String videoListJson = VideoListStore.readVideoList(
                    ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).getApplicationContext());
            // The TypeToken keeps the generic element type so Gson builds VideoItem objects; if
            // the stored text is null or empty, fromJson returns null and prepareMediaSources only
            // logs that the list is null.
            videoList = new Gson().fromJson(videoListJson,
                    new TypeToken<ArrayList<VideoItem>>() {
                    }.getType());
            videoAlbum = getIntent().getParcelableExtra("intent_video_album");
            ivBrowse.setVisibility(View.VISIBLE);
            browseText.setVisibility(View.VISIBLE);
        } else {
            // The one-item list is written with saveVideoList, and browsing is hidden because
            // there is no folder to browse.
            VideoItem videoItem = new VideoItem();
            videoItem.path = intentUri.toString();
            videoList = new ArrayList<>();
            videoList.add(videoItem);
            saveVideoList(new Gson().toJson(videoList));
            isFromDeepLink = true;
            ivBrowse.setVisibility(View.GONE);
            browseText.setVisibility(View.GONE);
        }
        titleText = findViewById(R.id.tv_title);
        // Holds a Configuration orientation value here; the landscape block further down turns it
        // into an ActivityInfo value.
        requestedOrientation = getResources().getConfiguration().orientation;
        currentIndex = getIntent().getIntExtra("key_current",
                0);
        // EXTENSION_RENDERER_MODE_PREFER puts extension decoders, when present, ahead of the
        // platform ones.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        trackSelector =
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        final DefaultLoadControl loadControl = new DefaultLoadControl();
        // A player still held in the static field is reused rather than rebuilt.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        }
        lockButton = findViewById(R.id.iv_lock_unlock);
        lockVisibleButton = findViewById(R.id.iv_lock_visible);
        lockButton.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        close.setOnClickListener(this);
        ivPip.setOnClickListener(this);
        ibBackgroundPlay.setOnClickListener(this);
        lockVisibleButton.setOnClickListener(this);
        exoForwardNew.setOnClickListener(this);
        exoRewindNew.setOnClickListener(this);
        ivOrientation.setOnClickListener(this);
        subTitleOnline.setOnClickListener(this);
        exoForwardNew.setOnClickListener(this);
        exoRewindNew.setOnClickListener(this);
        playerView.setUseController(true);
        playerView.hideController();
        // The controller starts hidden and auto-hides 4000 ms after it is last shown.
        playerView.setControllerShowTimeoutMs(4000);
        DefaultTimeBar progressBar = findViewById(R.id.exo_progress);
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                Log.d("MainActivity", "onTouch: " + motionEvent.getAction());
                // On MotionEvent.ACTION_MOVE the controller is shown again on every move of a
                // drag. Any other action sets the controller timeout to 5000 ms. Returning false
                // leaves the time bar's own touch handling in place.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    playerView.showController();
                } else {
                    playerView.setControllerShowTimeoutMs(5000);
                }
                return false;
            }
        });
        playerView.setOnClickListener(this);
        cbLoopOne.setOnCheckedChangeListener(this);
        exoPre.setOnClickListener(this);
        exoNext.setOnClickListener(this);
        playerView.requestFocus();
        networkStreamView.setOnClickListener(this);
        // The repeat button cycles only between off and repeat-one.
        playerView.setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_ONE);
        playerView.setPlayer(player);
        backgroundPlay = getIntent()
                .getBooleanExtra("background_play", false);
        tvSpeed.setOnClickListener(this);
        fastrun.setOnClickListener(this);
        tvNetwork.setOnClickListener(this);
        tvSubtitle.setOnClickListener(this);
        playerView.setControllerVisibilityListener(this);
        // Created with a new bandwidth meter; it must exist before prepareMediaSources below,
        // which reads it in every branch.
        dataSourceFactory = new DefaultDataSourceFactory(this, "beats", new DefaultBandwidthMeter());
        prepareMediaSources(videoList);
        ivCrop.setOnClickListener(this);
        ivBrowse.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
        findViewById(R.id.menu_video_play).setOnClickListener(this);
        rlSpeed.setOnClickListener(this);
        ivVolume.setOnClickListener(this);
        // When the intent asked for background play, a toast and an accent tint mark the button;
        // backgroundPlayEnabled, which onPause reads, is not set here.
        if (backgroundPlay) {
            if (backgroundPlay) {
                showToast("Background play is enabled");
                ibBackgroundPlay.setColorFilter(ThemeHelper.getAccentColor(this),
                        PorterDuff.Mode.SRC_IN);
            } else {
                showToast("Background play is disabled");
                ibBackgroundPlay.setColorFilter(Color.WHITE);
            }
        }

        final HorizontalScrollView allFunLayout = findViewById(R.id.allfunlayout);
        ImageButton allFunButton = findViewById(R.id.allfuncti);

        // Shows or hides the horizontal strip of extra buttons; the icon switches between next and
        // previous to show which way the strip will move.
        allFunButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (allFunLayout.getVisibility() == View.VISIBLE) {
                    allFunLayout.setVisibility(View.GONE);
                    allFunButton.setImageResource(R.drawable.lllfffggg_mi_ic_previous);
                } else {
                    allFunLayout.setVisibility(View.VISIBLE);
                    allFunButton.setImageResource(R.drawable.lllfffggg_mi_ic_next);
                }


            }
        });

        final RelativeLayout nightModeLayout = findViewById(R.id.nightmodebtn);
        final ImageButton darkModeButton = findViewById(R.id.darkmode);
        // darkModeEnabled tracks the overlay: true shows the nightmodebtn layout and the
        // highlighted button background, false hides it.
        darkModeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (darkModeEnabled) {
                    nightModeLayout.setVisibility(View.GONE);
                    darkModeButton.setBackgroundResource(R.drawable.lllfffggg_dark_bg);
                    darkModeEnabled = false;
                } else {
                    nightModeLayout.setVisibility(View.VISIBLE);
                    darkModeButton.setBackgroundResource(R.drawable.lllfffggg_but_bg);
                    darkModeEnabled = true;
                }
            }
        });
        ivVolume.setColorFilter(Color.WHITE);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        // Needs titleText, which was assigned just above, and currentIndex, read from the intent.
        updateTitle();
        player.addListener(new PlayerEventListener());
        player.setPlayWhenReady(true);
        // The progressBar passed here is the local DefaultTimeBar declared above, which shadows
        // the field of the same name inside onCreate.
        controller = new VideoPlayerView(this,
                findViewById(R.id.rl_root),
                findViewById(R.id.forward_backward_text),
                player,
                playerView,
                ivVolume,
                progressBar);
        // Gestures on the player go to the controller; the lock handler in onClick removes this
        // listener and later puts it back.
        touchListener = new VideoGestureListener(this, controller);
        playerView.setOnTouchListener(touchListener);
        // On any size change, both slider maximums become 75% of the shorter side; a 1080 by 1920
        // view gives (int)(1080 * 0.75) = 810.
        playerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, final int left, final int top,
                                       final int right,
                                       final int bottom, final int oldLeft, final int oldTop, final int oldRight,
                                       final int oldBottom) {
                //Handle resize event here
                if ((left != oldLeft) || (top != oldTop) || (right != oldRight)
                        || (bottom != oldBottom)) {
                    int height = bottom - top;
                    int width = right - left;
                    int progressBarMax = (int) (Math.min(width, height) * .75f);
                    ((VideoPlayerView) controller).progressMax = progressBarMax;
                    ((VideoPlayerView) controller).volumeProgressBar.setMax(progressBarMax);
                    ((VideoPlayerView) controller).brightnessProgressBar.setMax(progressBarMax);
                    // The volume slider is scaled to the stream volume: a stream at 7 of 15 with a
                    // max of 810 gives 7 / 15 * 810 = 378.
                    if (((VideoPlayerView) controller).volumeController != null) {
                        final float max = ((VideoPlayerView) controller).volumeProgressBar.getMax();
                        final float streamVolume = ((VideoPlayerView) controller)
                                .volumeController
                                .audioManager
                                .getStreamVolume(AudioManager.STREAM_MUSIC);
                        final float streamMaxVolume = ((VideoPlayerView) controller)
                                .volumeController
                                .audioManager
                                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        ((VideoPlayerView) controller).volumeProgressBar.setProgress((int) (streamVolume /
                                streamMaxVolume * max));
                    }
                    try {
                        // Restores the saved brightness, raised to at least 0.5; a saved 0.3
                        // becomes 0.5 and sets progress 405 on an 810 maximum. Any exception falls
                        // back to 0.5 and half the slider.
                        float brightness = RecentVideoStore.getInstance(getApplicationContext()).preferences
                                .getFloat("last_brightness",
                                        0.0F);
                        if (brightness < 0.5F) brightness = 0.5F;
                        ((VideoPlayerView) controller).setBrightness(brightness);
                        ((VideoPlayerView) controller).brightnessProgressBar.setProgress((int) (brightness * progressBarMax));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((VideoPlayerView) controller).setBrightness(0.5F);
                        ((VideoPlayerView) controller)
                                .brightnessProgressBar
                                .setProgress(((VideoPlayerView) controller).
                                        brightnessProgressBar.
                                        getMax() / 2);
                    }
                }
            }
        });
        // In landscape the display rotation picks the value: ROTATION_90 gives fixed landscape,
        // ROTATION_0 gives portrait, and any other rotation constant is stored unchanged as the
        // requested orientation.
        if (requestedOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display =
                    ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display
                    .getOrientation();
            switch (rotation) {
                case Surface.ROTATION_90:
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_0:
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                default:
                    requestedOrientation = rotation;
                    break;
            }
        }
        updateControlLayout(requestedOrientation);

        // Album mode opens the URL input right away, marks the request as a network video, and
        // hides browsing.
        if (videoAlbum != null && videoAlbum.enabled) {
            pendingRequestType = REQUEST_TYPE_NETWORK;
            ivBrowse.setVisibility(View.GONE);
            browseText.setVisibility(View.GONE);
            if (videoList != null && !videoList.isEmpty()) {
                VideoItem currentVideo = videoList.get(currentIndex);
                if (currentVideo != null) {
                    showNetworkInput("Please enter the video url", currentVideo.title);
                }
            }
        }
        EventTracker tracker = ((lllfffggg_Main_application) lllfffggg_Main_application.appContext)
                .services.getTracker();
        // Throws NullPointerException when the tracker is null, before its params bundle is reset.
        Objects.requireNonNull(tracker);
        tracker.params = new Bundle();
        tintCheckBox(cbLoopOne);
        // Does nothing until onTracksChanged has built audioTracks; the rows are the map's keys in
        // insertion order.
        audioTrackButton.setOnClickListener(v -> {

            if (audioTracks != null) {
                MaterialDialog.Builder builderSingle = new MaterialDialog.Builder(
                        lllfffggg_VideoPlayActivity.this);
                builderSingle.cancelable(true);
                builderSingle.canceledOnTouchOutside(true);
                Log.e("sssssssssssss", "audioTracks::::::::::::::::::::"+audioTracks.keySet());
                builderSingle.title(getText(R.string.audio));
                Collection<String> keySet = audioTracks.keySet();
                if(keySet.size()>0) {
                    final CharSequence[] charSequences = new CharSequence[keySet.size()];
                    Iterator<String> keySetIterator = keySet.iterator();
                    int i = 0;
                    while (keySetIterator.hasNext()) {
                        final Object key = keySetIterator.next();
                        charSequences[i] = key.toString();
                        i++;
                    }
                    builderSingle.items(charSequences);

                }else if(keySet.size() == 0){
                    builderSingle.items(new CharSequence[0]);
                }
                MaterialDialog.ListCallbackSingleChoice singleChoiceCallback = new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        return true;
                    }
                };
                // Preselects selectedAudioTrack; the callback returns true so the check mark can
                // move, and the track only changes when OK is pressed.
                builderSingle.itemsCallbackSingleChoice(selectedAudioTrack, singleChoiceCallback);
                builderSingle.positiveText(R.string.ok);
                builderSingle.negativeText(R.string.cancel);
                builderSingle.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public final void onClick(MaterialDialog dialog, DialogAction which) {
                            // The chosen row indexes the values in the same order as the keys; for
                            // example, with keys "Disabled" and "Audio track #1 - English", row 1
                            // yields that track's language code.
                            selectedAudioTrack = dialog.getSelectedIndex();
                            if(audioTracks.values().size() >0) {
                                String selectedTrack = new ArrayList<>(audioTracks.values()).get(selectedAudioTrack);
                                if (audioTracks.size() > 0 && selectedTrack != null) {
                                    if ( audioTracks.containsValue(selectedTrack)) {
                                        // The "Disabled" value disables renderer 1. Any
                                        // language value enables it and then sets new
                                        // parameters.
                                        if(selectedTrack.equalsIgnoreCase("Disabled")){
                                            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(1, true));
                                        }else{
                                            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(1, false));
                                            DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                                            String language=Util.normalizeLanguageCode(selectedTrack);
                                            // The parameters are rebuilt only when the language
                                            // is not yet a preferred one. They are
                                            // applied either way.
                                            if (!parameters.preferredAudioLanguages.contains(language)) {
                                                parameters = trackSelector.buildUponParameters().setPreferredAudioLanguage(language).build();
                                                Log.e("sssssssssssss", "::::::parameters:::::::::"+parameters);
                                            }
                                            trackSelector.setParameters(parameters);
                                        }
                                    }
                                }
                            }

                        }

                });
                builderSingle.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builderSingle.show();
            }
        });

    }

    /**
     * Updates the video title.
     **/
    public static void updateTitle() {
        // The catch covers an index outside the list or a titleText that has not been assigned
        // yet.
        try {
            if (videoList != null && !videoList.isEmpty()) {
                VideoItem currentVideo = videoList.get(currentIndex);
                if (currentVideo != null) {
                    titleText.setText(currentVideo.title);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called when phone orientation changed.
     **/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With auto-rotate on, the sensor variant lets the device flip 180 degrees within the same
        // orientation; with it off, a fixed orientation is stored. Orientations other than
        // landscape and portrait are ignored.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (isAutoRotateEnabled()) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                updateControlLayout(requestedOrientation);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (isAutoRotateEnabled()) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
                updateControlLayout(requestedOrientation);
                break;
        }
    }

    /**
     * Reads the accelerometer rotation setting.
     *
     * @return true when the setting is 1, otherwise false.
     **/
    public final boolean isAutoRotateEnabled() {
        // A missing setting is treated as auto-rotate off.
        try {
            int isEnabled = Settings.System.
                    getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            return isEnabled == 1;
        } catch (Settings.SettingNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Resume the exoplayer
     **/
    public void resumePlayer() {
        if (player != null)
            player.setPlayWhenReady(true);
    }

    /**
     * Pauses the player, unless background play is on.
     **/
    @Override
    public void onPause() {
        super.onPause();
        // With background play off the player is paused and stopped; stop leaves it in the idle
        // state.
        if (player != null && !backgroundPlayEnabled) {
            player.setPlayWhenReady(false);
            player.stop();
        }
        Log.v("MainActivity", "onPause()...");
    }

    /**
     * Called in the event of playerView window focus is changed.
     **/
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time the window regains focus the screen-on flag is added again and the
            // controller is hidden.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            playerView.hideController();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing frees the decoders, and clearing the static field makes the next onCreate
        // build a new player.
        player.release();
        player = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v("MainActivity", "onStart()...");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Log.v("MainActivity", "onResume()...");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the URL or title input over the video and pauses playback; the OK and cancel buttons
     * in onClick close it.
     */
    public final void showNetworkInput(String prompt, String text) {
        EditText editText = networkStreamView.findViewById(R.id.ed_network_stream);
        TextView dialogTitle = networkStreamView.findViewById(R.id.tv_dialog_title);
        // The prompt is rendered as HTML with link movement, so links in it can be tapped. The
        // edit text is prefilled with text.
        dialogTitle.setText(Html.fromHtml(prompt));
        dialogTitle.setMovementMethod(LinkMovementMethod.getInstance());
        editText.setCursorVisible(true);
        editText.requestFocus();
        editText.setText(text);
        networkStreamView.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(false);
    }

    /**
     * Rebuilds audioTracks from scratch on every track change, so the audio dialog always lists
     * the current item's groups.
     */
    public class PlayerEventListener implements Player.EventListener {
        @Override
        public void onTracksChanged(final TrackGroupArray trackGroups,
                      final TrackSelectionArray trackSelections) {
            Log.v("MainActivity", "Listener-onTracksChanged..");
            audioTracks = new LinkedHashMap<>();
            int audioTrackNumber = 0;
            for (int i = 0; i < trackGroups.length; i++) {
                // A group whose first format's sampleMimeType lacks "audio" adds the "Disabled"
                // entry. Because keys are unique, it appears once however many such groups there
                // are. On the first such group, before any entry exists, currentIndex is resynced
                // from the player's window index and the matching item is marked as selected.
                if (!(trackGroups.get(i).getFormat(0).sampleMimeType.contains("audio"))) {
                    if (audioTracks.size() <= 0) {
                        currentIndex = player.getCurrentWindowIndex();
                        if (browseController != null) {
                            browseController.selectItem(currentIndex);
                        } else {
                            videoList.get(currentIndex).selected = true;
                        }
                        if (subTitleView == null) {
                            return;
                        }
                        onDetachedFromWindow();
                    }
                    audioTracks.put("Disabled", "Disabled");
                } else {
                    // The label comes from the track's language tag through Locale's display name;
                    // "und" and a missing tag both become "unknown".
                    String languageName = "unknown";
                    if (trackGroups.get(i).getFormat(0).language != null) {
                        Log.d("VideoPlayActivity", "Track :- Audio : " +
                                trackGroups.get(i).getFormat(0).language);
                        Locale audioLocale = new Locale(trackGroups.get(i).getFormat(0).language);
                        languageName = audioLocale.getDisplayLanguage();
                    }
                    if (trackGroups.get(i).getFormat(0).language != null && trackGroups.get(i).getFormat(0).language.equalsIgnoreCase("und")) {
                        languageName = "unknown";
                    }
                    // Only names made solely of ASCII letters are kept: "English" is listed, while
                    // "Português" is skipped and does not use up a track number.
                    if (languageName.matches("^[a-zA-Z]*$")) {
                        // Numbering counts only kept tracks, so the second kept one is "Audio
                        // track #2 - …". A track with no language stores a null value, and picking
                        // it in the dialog changes nothing because the OK handler skips null.
                        audioTracks.put(
                                "Audio track #" + (audioTrackNumber + 1) + " - " + languageName,
                                trackGroups.get(i).getFormat(0).language);
                        audioTrackNumber++;
                    }
                }
            }
        }

        @Override
        public void onLoadingChanged(final boolean isLoading) {
            Log.v("MainActivity", "Listener-onLoadingChanged...isLoading:" + isLoading);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Log.v("MainActivity", "Listener-onPlaybackParametersChanged...");
        }

        @Override
        public void onPlayerError(final ExoPlaybackException error) {
            // An error is reported only while a list exists. The message and the URI of the item
            // playing are logged for each of types 0, 1 and 2 before the alert is shown.
            if (videoList != null) {
                // The URI is taken from the item in the player's current window and is added to
                // each logged message.
                Uri uri =
                        Uri.parse(videoList.get(player.getCurrentWindowIndex()).path);
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    Log.e("MainActivity", "TYPE_SOURCE: " +
                            error.getSourceException().getMessage());
                    ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).services.getTracker()
                            .logEvent("Video Screen", error.getSourceException().getMessage() + " FILE Name "
                                    + uri);
                } else if (error.type == ExoPlaybackException.TYPE_RENDERER) {
                    Log.e("MainActivity", "TYPE_RENDERER: " +
                            error.getRendererException().getMessage());
                    ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).services.getTracker()
                            .logEvent("Video Screen", error.getRendererException().getMessage() + " FILE Name "
                                    + uri);
                } else if (error.type == ExoPlaybackException.TYPE_UNEXPECTED) {
                    Log.e("MainActivity", "TYPE_UNEXPECTED: " +
                            error.getUnexpectedException().getMessage());
                    ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).services.getTracker()
                            .logEvent("Video Screen", error.getUnexpectedException().getMessage() + " FILE Name "
                                    + uri);
                }
                try {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(lllfffggg_VideoPlayActivity.this);
                    builder.title("Alert !");
                    builder.content("Some problem with media file please try another one");
                    // A touch outside cannot close the alert, but setCancelable(true) below still
                    // lets the back key close it; OK passes control to VideoExitListener.
                    builder.canceledOnTouchOutside(false);
                    builder.positiveText("OK");
                    builder.positiveColor(DialogUtils.getActionTextStateList(lllfffggg_VideoPlayActivity.this,
                            ThemeHelper.getAccentColor(lllfffggg_VideoPlayActivity.this)));
                    builder.onPositive(new VideoExitListener(lllfffggg_VideoPlayActivity.this));
                    MaterialDialog dialog = builder.build();
                    dialog.setCancelable(true);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
            if (playbackState == Player.STATE_IDLE)
                Log.v("MainActivity", "Listener-STATE_IDLE..." + playbackState);
            else if (playbackState == Player.STATE_BUFFERING)
                Log.v("MainActivity", "Listener-STATE_BUFFERING..." + playbackState);
            else if (playbackState == Player.STATE_READY) {
                Log.v("MainActivity", "Listener-STATE_READY..." + playbackState);
            } else if (playbackState == Player.STATE_ENDED) {
                Log.v("MainActivity", "Listener-STATE_ENDED..." + playbackState);
            }
        }

        @Override
        public void onPositionDiscontinuity(final int reason) {
        }

        @Override
        public void onRepeatModeChanged(final int repeatMode) {
            Log.v("MainActivity", "Listener-onRepeatModeChanged...");

        }

        @Override
        public void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {
        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onTimelineChanged(final Timeline timeline, final Object manifest,
                      final int reason) {
        }
    }

    /**
     * Overwrites the private file videolistdata.json with the given JSON; the bytes use the
     * platform default charset, and write errors are only printed.
     */
    public final void saveVideoList(String content) {
        try (FileOutputStream fos = openFileOutput("videolistdata.json", MODE_PRIVATE)) {
            fos.write(content.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the top-most overlay in a fixed order: browse panel, speed panel, settings menu,
        // then URL input. Only when none is open does back save progress and leave.
        if (browseController != null && browseController.panelView != null
                && browseController.panelView.isShown()) {
            browseController.animatePanel(browseController.slideAnimation, false);
        } else if (rlSpeed.isShown()) {
            rlSpeed.setVisibility(View.GONE);
        } else if (findViewById(R.id.menu_video_play).isShown()) {
            findViewById(R.id.menu_video_play).setVisibility(View.GONE);
        } else if (networkStreamView.isShown()) {
            networkStreamView.setVisibility(View.GONE);
        } else {
            // For normal playback, the current window's item is saved with its duration and position,
            // and the whole list is saved too. prepareMediaSources later seeks to that position.
            if (videoList != null && !videoList.isEmpty() && !isFromDeepLink) {
                VideoItem currentVideo = videoList.get(player.getCurrentWindowIndex());
                currentVideo.duration = player.getDuration();
                currentVideo.position = player.getCurrentPosition();
                RecentVideoStore.getInstance(lllfffggg_VideoPlayActivity.this).saveLastVideo(currentVideo);
                VideoListStore.saveVideoList(
                        ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).getApplicationContext(),
                        new Gson().toJson(videoList));
            }
            if (isFromDeepLink) {
                // A deep-link session clears the last video and returns to the folder listing,
                // passing the "is_from_deep" flag.
                RecentVideoStore.getInstance(lllfffggg_VideoPlayActivity.this).saveLastVideo(null);
                Intent intent = new Intent(lllfffggg_VideoPlayActivity.this, lllfffggg_FolderListingActivity.class);
                intent.putExtra("is_from_deep", isFromDeepLink);
                startActivity(intent);
            }
            super.onBackPressed();
        }
    }

    public final void tintCheckBox(CompoundButton checkBox) {
        // The first matching state row wins: a negative state_checked matches unchecked boxes and
        // paints them white, while checked boxes get the accent color.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}  // checked
                },
                new int[]{
                        Color.WHITE,
                        ThemeHelper.getAccentColor(this)
                }
        );
        checkBox.setButtonTintList(colorStateList);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_loop_one) {
            // Checking the box repeats the current item forever; unchecking turns repeat off.
            player.setRepeatMode(isChecked ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
        tintCheckBox(buttonView);
    }

    @Override
    public void finish() {
        // Always returns RESULT_OK with an empty intent; the push-down exit animation runs only
        // when an album exists and is not enabled.
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        super.finish();
        if (videoAlbum != null && !videoAlbum.enabled) {
            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
        }
    }

    /**
     * Used by most buttons, so pressing one also resumes a paused video.
     */
    public final void resumeIfPaused() {
        if (!player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Close behaves like the back key, so open overlays close first.
                onBackPressed();
                break;
            case R.id.iv_background_play:
                // The button's background shows the state: one drawable while enabled, the other
                // while disabled.
                if (backgroundPlayEnabled) {
                    ibBackgroundPlay.setBackgroundResource(R.drawable.lllfffggg_dark_bg);
                    backgroundPlayEnabled = false;
                } else {
                    ibBackgroundPlay.setBackgroundResource(R.drawable.lllfffggg_but_bg);
                    backgroundPlayEnabled = true;
                }
                break;
            case R.id.fastrun:
                // Collapses the extra-button strip and resets its arrow icon before a new speed
                // controller opens the panel.
                findViewById(R.id.allfunlayout).setVisibility(View.GONE);
                ((ImageButton) findViewById(R.id.allfuncti)).setImageResource(
                        R.drawable.lllfffggg_mi_ic_previous);
                PlaybackSpeedController playbackSpeedController =
                        new PlaybackSpeedController(findViewById(R.id.rl_speed), this);
                playbackSpeedController.showSpeedPanel();
                break;
            case R.id.exo_prev:
                resumeIfPaused();
                if (videoList != null && !videoList.isEmpty()) {
                    // Steps back one item when there is one; at index 0 the current window
                    // restarts from 0 ms instead.
                    if (currentIndex > 0 && currentIndex <= videoList.size() - 1) {
                        currentIndex--;
                        player.seekTo(currentIndex, 0);
                    } else {
                        player.seekTo(player.getCurrentWindowIndex(), 0);
                    }
                }
                break;
            case R.id.exo_next:
                resumeIfPaused();
                if (videoList != null && !videoList.isEmpty()) {
                    // Steps forward while an item remains; for example, with 3 items and index 2 a
                    // toast reports the end instead.
                    if (currentIndex >= 0 && currentIndex < videoList.size() - 1) {
                        currentIndex++;
                        player.seekTo(currentIndex, 0);
                    } else {
                        Toast.makeText(this, "This song is last in your playlist",
                                Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.exo_ffwd_new:
                ((VideoPlayerView) controller).seekForward();
                ((VideoPlayerView) controller).showSeekText();
                break;
            case R.id.exo_rew_new:
                ((VideoPlayerView) controller).seekBackward();
                ((VideoPlayerView) controller).showSeekText();
                break;
            case R.id.iv_lock_unlock:
            case R.id.iv_lock_visible:
                // The icon is picked from the state before the flip, then screenLocked flips and
                // decides whether the controller may show.
                boolean isLocked = screenLocked;
                Handler handler = new Handler();
                lockButton.setImageDrawable(ContextCompat.getDrawable(this, screenLocked ? R.drawable.lllfffggg_ic_unlock : R.drawable.lllfffggg_ic_lock));
                screenLocked = !isLocked;
                playerView.setUseController(screenLocked);

                Log.e("llllllllllll", "lock::::::::::::" + screenLocked);
                // Unlocked: gestures return, the controller shows, and a task runs after 2000 ms.
                // Locked: gestures are removed, the controller hides, and another task runs after
                // 2000 ms.
                if (screenLocked) {
                    playerView.showController();
                    playerView.setOnTouchListener(touchListener);
                    handler.postDelayed(new HideLockOverlayTask(this), 2000);

                } else {
                    playerView.setOnTouchListener(null);
                    playerView.hideController();
                    handler.postDelayed(new RestoreTouchTask(this), 2000);
                }
                // Unlocking allows full-sensor rotation; locking keeps the last requested
                // orientation, which pins the screen.
                requestedOrientation = screenLocked ?
                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : requestedOrientation;
                setRequestedOrientation(requestedOrientation);
                close.setVisibility(screenLocked ? View.VISIBLE : View.GONE);
                lockVisibleButton.setVisibility(screenLocked ? View.INVISIBLE : View.VISIBLE);
                lockVisibleButton.setColorFilter(ThemeHelper.getAccentColor(this), PorterDuff.Mode.SRC_IN);
                break;
            case R.id.menu_video_play:
            case R.id.rl_speed:
            case R.id.rl_network:
                // Taps on these overlay backgrounds only ask the parent not to intercept the touch
                // stream, so nothing else happens.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case R.id.iv_crop_strech:
                resumeIfPaused();
                ImageButton btn = (ImageButton) v;
                // Switches between ZOOM, which fills the view and crops, and FIT, which shows the
                // whole frame; the icon shows the mode the next tap will pick.
                if (cropFill) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    btn.setImageResource(R.drawable.lllfffggg_ic_crop_free);
                    cropFill = false;
                } else {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    btn.setImageResource(R.drawable.lllfffggg_ic_crop);
                    cropFill = true;
                }
                networkStreamView.setVisibility(View.GONE);
                rlSpeed.setVisibility(View.GONE);
                break;
            case R.id.iv_volume:
                resumeIfPaused();
                VideoPlayerView controller = (VideoPlayerView) this.controller;

                // A muted stream is restored to lastVolume, using 5 when nothing was saved; any
                // other level is muted to 0 and the slider is cleared.
                if (controller.volumeController.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        == 0) {
                    if (controller.lastVolume == 0)
                        controller.lastVolume = 5;

                    controller.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            controller.lastVolume, 0);
                    controller.muteIcon.setImageResource(
                            R.drawable.lllfffggg_ic_volume_up_white_24dpa);
                    controller.muteIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                    controller.volumeController.setVolume(controller.lastVolume);
                } else {
                    controller.muteIcon.setImageResource(R.drawable.lllfffggg_ic_volume_off_toolbar);
                    controller.volumeController.setVolume(0);
                    controller.volumeProgressBar.setProgress(0);
                }
                break;
            case R.id.iv_settings:
                resumeIfPaused();
                // Opens the settings menu and closes the speed, picture-in-picture/orientation,
                // URL and browse panels, so only one overlay shows.
                settingsView.setVisibility(View.VISIBLE);
                rlSpeed.setVisibility(View.GONE);
                pipOrientaionView.setVisibility(View.GONE);
                networkStreamView.setVisibility(View.GONE);
                findViewById(R.id.video_browse_layout).setVisibility(View.GONE);
                break;
            case R.id.iv_browse:
                resumeIfPaused();
                // A new panel is made on each tap from the current list, index and album, and the
                // other overlays are closed.
                browseController = new VideoBrowsePanel(this, videoList, (currentIndex),
                        videoAlbum);
                rlSpeed.setVisibility(View.GONE);
                settingsView.setVisibility(View.GONE);
                networkStreamView.setVisibility(View.GONE);
                pipOrientaionView.setVisibility(View.GONE);
                // Slide the browse panel in and fill its list
                VideoBrowsePanel panel = browseController;
                panel.panelView = panel.activity.findViewById(R.id.video_browse_layout);
                panel.animatePanel(AnimationUtils.loadAnimation(
                        lllfffggg_Main_application.appContext, R.anim.push_up_in), true);
                // The header reads like "<path> ( 12 )" when both album info and items exist,
                // otherwise "All Videos"; the list scrolls to the selected item.
                panel.panelView.findViewById(R.id.iv_close).setOnClickListener(panel);
                ((TextView) panel.panelView.findViewById(R.id.tv_folder_name))
                        .setText(panel.mediaInfo != null && panel.items != null
                                ? panel.mediaInfo.path + " ( " + panel.items.size() + " )" : "All Videos");
                RecyclerView browseList = panel.activity.findViewById(R.id.browse_list);
                panel.adapter = new VideoBrowseAdapter(panel.items);
                LinearLayoutManager layoutManager = new LinearLayoutManager(panel.activity);
                browseList.setLayoutManager(layoutManager);
                browseList.setAdapter(panel.adapter);
                panel.adapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(panel.selectedIndex);
                // The closing animation is loaded in advance for onBackPressed.
                panel.slideAnimation = AnimationUtils.loadAnimation(
                        lllfffggg_Main_application.appContext, R.anim.push_down_out);
                break;
            case R.id.iv_orientation:
                if (portraitOrientation) {
                    portraitOrientation = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    portraitOrientation = true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_pip:
                if (player != null) {
                    backgroundPlay = false;
                    // From API 23, drawing over other apps needs a permission, so without it the
                    // index and album go to the permission screen and otherwise to the player
                    // service. onBackPressed runs first; with no overlay open it saves progress
                    // and leaves.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            !Settings.canDrawOverlays(
                                    lllfffggg_VideoPlayActivity.this)) {
                        onBackPressed();
                        Intent intent = new Intent(lllfffggg_VideoPlayActivity.this,
                                lllfffggg_GetPermission.class);
                        intent.putExtra("key_current", currentIndex);
                        intent.putExtra("intent_video_album", videoAlbum);
                        startActivity(intent);
                    } else {
                        onBackPressed();
                        Intent svc = new Intent(lllfffggg_VideoPlayActivity.this,
                                lllfffggg_PlayerService.class);
                        svc.putExtra("key_current", currentIndex);
                        svc.putExtra("intent_video_album", videoAlbum);
                        startService(svc);
                    }
                }
                break;
            case R.id.tv_speed:
                // Toggles the settings menu, then opens the speed panel through a new controller.
                toggleSettings();
                playbackSpeedController =
                        new PlaybackSpeedController(findViewById(R.id.rl_speed),
                                this);
                playbackSpeedController.showSpeedPanel();
                break;
            case R.id.tv_subtitle:
                if (settingsView != null) {
                    settingsView.setVisibility(View.GONE);
                }
                ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).services.getTracker()
                        .logEvent("Video Screen", "Subtitle From Storage");
                // Pauses before the offline subtitle picker opens and registers this screen as the
                // fragment's static dismissCallback; showSubtitles resumes playback.
                player.setPlayWhenReady(false);
                subtitleDialog = new lllfffggg_SubtiteDialogFragment();
                lllfffggg_SubtiteDialogFragment.dismissCallback = this;
                subtitleDialog.show(getSupportFragmentManager(), "fragment_subtitle_offline");
                break;
            case R.id.tv_network:
                ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).services
                        .getTracker()
                        .logEvent("Video Screen", "Network Stream Click");
                // Marks the request as a network video so OK plays the URL, and prefills the input
                // with the current title.
                pendingRequestType = REQUEST_TYPE_NETWORK;
                toggleSettings();
                if (videoList != null && !videoList.isEmpty()) {
                    VideoItem currentVideo = videoList.get(currentIndex);
                    if (currentVideo != null) {
                        showNetworkInput("Please enter the video url", currentVideo.title);
                    }
                }
                break;
            case R.id.tv_cancel:
                // In album mode there is no video to go back to, so cancel finishes the screen;
                // otherwise it resumes and hides the input.
                if (videoAlbum != null && videoAlbum.enabled) {
                    finish();
                } else {
                    player.setPlayWhenReady(true);
                    networkStreamView.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_subtitle_online:
                ((lllfffggg_Main_application) lllfffggg_Main_application.appContext).services
                        .getTracker()
                        .logEvent("Video Screen", "Subtitle From Online");
                toggleSettings();
                // Marks the request as a subtitle search and prefills the current title as the
                // query.
                pendingRequestType = REQUEST_TYPE_NETWORK_SUBTITLE;
                if (videoList != null && !videoList.isEmpty()) {
                    VideoItem currentVideo = videoList.get(currentIndex);
                    if (currentVideo != null) {
                        showNetworkInput(getResources().getString(R.string.subtitle_dialog_title),
                                currentVideo.title);
                    }
                }
                break;
            case R.id.tv_ok:
                if (pendingRequestType == REQUEST_TYPE_NETWORK) {
                    ((lllfffggg_Main_application) lllfffggg_Main_application.appContext)
                            .services
                            .getTracker()
                            .logEvent("Video Screen", "Video Play From Network");
                    VideoItem video = new VideoItem();
                    // A non-empty trimmed URL replaces the whole list with one item titled by that
                    // URL, resets the index to 0, saves, prepares and plays; an empty entry only
                    // shows a toast.
                    if (!edNetworkSource.getText().toString().trim().isEmpty()) {
                        video.path = edNetworkSource.getText().toString().trim();
                        if (videoList != null && !videoList.isEmpty()) {
                            videoList.clear();
                        }
                        if (videoList == null) videoList = new ArrayList<>();
                        networkStreamView.setVisibility(View.GONE);
                        video.title = edNetworkSource.getText().toString().trim();
                        videoList.add(video);
                        currentIndex = 0;
                        saveVideoList(new Gson().toJson(videoList));
                        prepareMediaSources(videoList);
                        edNetworkSource.getText().clear();
                        player.setPlayWhenReady(true);
                    } else {
                        Toast.makeText(this, "please enter the video url", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((lllfffggg_Main_application) lllfffggg_Main_application.appContext)
                            .services
                            .getTracker()
                            .logEvent("Video Screen", "Subtitle Download From Online");
                    subtitleOnlineDialog = new lllfffggg_SubtitleOnlineFragment();
                    Bundle bundle = new Bundle();
                    // The trimmed title goes to the online subtitle fragment under
                    // "intent_data_key"; an empty entry only shows a toast.
                    if (!edNetworkSource.getText().toString().trim().isEmpty()) {
                        bundle.putString("intent_data_key",
                                edNetworkSource.getText().toString().trim());
                        networkStreamView.setVisibility(View.GONE);
                        edNetworkSource.getText().clear();
                        subtitleOnlineDialog.setArguments(bundle);
                        subtitleOnlineDialog.dismissCallback = this;
                        subtitleOnlineDialog.show(getSupportFragmentManager(), "fragment_subtitle_online");
                    } else {
                        Toast.makeText(this, "Please enter the video title", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    public final void toggleSettings() {
        // isShown also needs every parent to be visible, so a menu hidden by its parent reads as
        // closed and is set visible.
        if (settingsView.isShown()) {
            settingsView.setVisibility(View.GONE);
        } else {
            settingsView.setVisibility(View.VISIBLE);
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5, which becomes 138.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
