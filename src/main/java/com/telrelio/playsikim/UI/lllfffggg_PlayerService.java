package com.telrelio.playsikim.UI;

import app.player.MediaInfo;
import app.player.PlayerLayoutListener;
import app.player.PlayerServiceClickListener;
import app.player.PlayerTouchListener;
import app.player.PlaylistLoader;
import app.player.VideoItem;

import data.VideoListStore;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import android.util.TypedValue;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_Main_application;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SilenceMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;


/**
 * Service that shows the player in a floating overlay window on top of other apps. On full screen
 * it hands the playlist and current index over to lllfffggg_VideoPlayActivity.
 */
public class lllfffggg_PlayerService extends Service implements View.OnClickListener {

    public static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public ArrayList<VideoItem> videoList;
    public int currentIndex;
    public WindowManager.LayoutParams layoutParams;
    public View popupView;
    public int layoutType;
    public static WindowManager windowManager;
    public SimpleExoPlayer player;
    public int screenWidth;
    public int screenHeight;
    public AppCompatImageView fullScreenButton;
    public AppCompatImageView closeButton;
    public PlayerView playerView;
    public MediaInfo videoAlbum;
    public DefaultDataSourceFactory mediaDataSourceFactory;
    public MediaSource mediaSource;

    public static Context appContext;
    public static lllfffggg_PlayerService instance;
    public int pendingIndex;
    public int pendingFlag;


    /**
     * The shared static meter is passed on only when the flag is true; otherwise null goes to both
     * constructors. Every call shown here passes false.
     */
    public final DataSource.Factory buildDataSourceFactory(boolean actuallyUseBandWidthMeter) {
        lllfffggg_Main_application application = (lllfffggg_Main_application) getApplication();
        DefaultBandwidthMeter meter = actuallyUseBandWidthMeter ? bandwidthMeter : null;
        return new DefaultDataSourceFactory(application, meter, new DefaultHttpDataSourceFactory("beats", meter));
    }

    /**
     * Builds one source per video, chosen by the content type of its path. Array slot i matches
     * list index i, so currentIndex also addresses the combined source. A path of unsupported type
     * leaves its slot null and shows a toast.
     */
    public final void prepareMediaSources(List<VideoItem> videos) {

        if (videos != null) {
            int size = videos.size();
            MediaSource[] mediaSources = new MediaSource[size];
            for (int i = 0; i < videos.size(); i++) {
                // content type: 0 DASH, 1 SmoothStreaming, 2 HLS, 4 other
                int type = Util.inferContentType(videos.get(i).path);
                Uri mediaUri = Uri.parse(videos.get(i).path);
                if (type == 0) {
                    DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(mediaDataSourceFactory);
                    mediaSources[i] = new DashMediaSource.Factory(chunkSourceFactory, buildDataSourceFactory(false)).setManifestParser(new DashManifestParser())
                            .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory()).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).setLivePresentationDelayMs(30000L, false).createMediaSource(MediaItem.fromUri(mediaUri));
                } else if (type == 1) {
                    DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(mediaDataSourceFactory);
                    mediaSources[i] = new SsMediaSource.Factory(chunkSourceFactory, buildDataSourceFactory(false)).setManifestParser(new SsManifestParser())
                            .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory()).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).setLivePresentationDelayMs(30000L).createMediaSource(MediaItem.fromUri(mediaUri));
                } else if (type == 2) {
                    DefaultHlsDataSourceFactory hlsDataSourceFactory = new DefaultHlsDataSourceFactory(mediaDataSourceFactory);
                    DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                    mediaSources[i] = new HlsMediaSource.Factory(hlsDataSourceFactory).setExtractorFactory(HlsExtractorFactory.DEFAULT).setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory())
                            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setPlaylistParserFactory(new DefaultHlsPlaylistParserFactory()).createMediaSource(MediaItem.fromUri(mediaUri));
                } else if (type == C.TYPE_OTHER) {
                    mediaSources[i] = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new DefaultExtractorsFactory())
                            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(MediaItem.fromUri(mediaUri));
                } else {
                    Toast.makeText(this, "Unsupported File", Toast.LENGTH_SHORT).show();
                    // An empty source keeps the slot, so the other items still play at their index.
                    mediaSources[i] = new SilenceMediaSource(0);
                }
            }
            // A single video is used on its own and several are wrapped together. So mediaSource
            // can be null only when the list holds exactly one video of unsupported type. An empty
            // list still gets a wrapper over an empty array.
            mediaSource = (size == 1) ? mediaSources[0] : new ConcatenatingMediaSource(mediaSources);
            if (mediaSource != null) {
                player.prepare(mediaSource);
                // The stored position of the current item goes along with its index only when
                // currentIndex lies inside the list. For an empty list nothing beyond setting the
                // source happens.
                if (currentIndex > -1 && currentIndex < videos.size()) {
                    long currentPosition = videos.get(currentIndex).position;
                    player.seekTo(currentIndex, currentPosition);
                    player.setPlayWhenReady(true);
                }
            } else {
                ((lllfffggg_Main_application) lllfffggg_Main_application.instance).adManager.d().logEvent("Video Screen", "media source is null");
            }
        } else
            ((lllfffggg_Main_application) lllfffggg_Main_application.instance).adManager.d().logEvent("Video Screen", "Video list is null");
    }

    /**
     * If videoItem (compared with equals, first match wins) is already in the current list, only
     * the index changes and the playlist is kept. Otherwise the list is replaced with items and
     * every source is rebuilt. position is checked against the old list, not against items.
     */
    public void selectVideo(int position, ArrayList<VideoItem> items, VideoItem videoItem) {
        boolean isFound = false;
        if (videoList != null && position > -1 && position < videoList.size()) {
            int index = 0;
            while (index < videoList.size()) {
                if (videoList.get(index).equals(videoItem)) {
                    currentIndex = index;
                    isFound = true;
                    break;
                }
                index++;
            }
        }
        if (isFound && player != null) {
            player.seekTo(currentIndex, 0L);
            return;
        }
        this.currentIndex = position;
        if (videoList != null) {
            // items must be a different list object than videoList. Otherwise clearing first would
            // leave both empty.
            videoList.clear();
            videoList.addAll(items);
            prepareMediaSources(videoList);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        super.onCreate();
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY. Older releases take
        // TYPE_SYSTEM_ALERT.
        layoutType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_SYSTEM_ALERT;

    }

    /**
     * Every start rebuilds the popup and player from scratch. The playlist comes from preferences,
     * and the index and album come from the intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        lllfffggg_Main_application application = ((lllfffggg_Main_application) lllfffggg_Main_application.instance);
        videoList = (ArrayList) new Gson().fromJson(VideoListStore.readVideoList(application.getApplicationContext()), new PlaylistLoader(this).getType());
        currentIndex = intent.getIntExtra("key_current", 0);
        videoAlbum = intent.getParcelableExtra("intent_video_album");
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // A start while the popup is shown replaces its window and player.
        if (popupView != null) {
            windowManager.removeView(popupView);
            player.release();
        }
        // NOT_FOCUSABLE leaves key input with the app underneath. WATCH_OUTSIDE_TOUCH reports
        // touches outside as ACTION_OUTSIDE, and LAYOUT_NO_LIMITS lets the window move past the
        // screen edges.
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, layoutType,
                LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250.0f, getResources().getDisplayMetrics()));
        layoutParams.height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0f, getResources().getDisplayMetrics()));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        layoutParams.x = 0;
        layoutParams.y = screenHeight / 2;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;

        LayoutInflater li = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
        popupView = li.inflate(R.layout.lllfffggg_popup_video_view, null, false);
        playerView = popupView.findViewById(R.id.player);

        DefaultRenderersFactory builder = new DefaultRenderersFactory(this, 2);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        DefaultLoadControl loadControl = new DefaultLoadControl();
        player = new SimpleExoPlayer.Builder(this, builder).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        PlayerEventListener eventListener = new PlayerEventListener();
        player.addListener(eventListener);

        // Must be set before prepareMediaSources, which builds every source from this factory.
        mediaDataSourceFactory = new DefaultDataSourceFactory(this, "beats", new DefaultBandwidthMeter());
        windowManager.addView(popupView, layoutParams);
        playerView.setPlayer(player);
        playerView.setResizeMode(0);
        playerView.showController();

        // Runs only after player and mediaDataSourceFactory exist, because both are used inside.
        prepareMediaSources(videoList);

        playerView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerLayoutListener(this));
        closeButton = popupView.findViewById(R.id.iv_close);
        fullScreenButton = popupView.findViewById(R.id.iv_full_screen);
        closeButton.setOnClickListener(new PlayerServiceClickListener(this));
        fullScreenButton.setOnClickListener(new PlayerServiceClickListener(this));
        // A one-element array lets the touch listener change the flag it shares with this method.
        final boolean[] dragFlag = {true};
        playerView.setOnTouchListener(new PlayerTouchListener(this, dragFlag));

        // The system does not recreate the service after its process is killed.
        return START_NOT_STICKY;
    }

    /**
     * popupView is null when onStartCommand never ran, so there is no window to remove. A window
     * added through WindowManager stays on screen until it is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("Status", "Destroyed!");
        if (popupView != null) {
            windowManager.removeView(popupView);
            player.release();
            if (videoList != null) {
                videoList.clear();
                currentIndex = 0;
            }
            destroyPopup();

        }
    }

    /**
     * Stops this service both directly and by intent; onDestroy then removes the window.
     */
    public void destroyPopup() {

        Log.i("Trying To Destroy ", "...");
        stopSelf();
        stopService(new Intent(appContext, lllfffggg_PlayerService.class));

    }

    /**
     * Close falls through to destroyPopup. Full screen saves the list, opens the activity at the
     * same index and then ends the popup. Other ids return without stopping anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                break;
            case R.id.iv_full_screen:
                if (videoList != null && currentIndex > -1 && currentIndex < videoList.size()) {
                    // prepareMediaSources reads this position back, so the saved list carries the
                    // point playback reached.
                    videoList.get(currentIndex).position = player.getCurrentPosition();
                }
                VideoListStore.saveVideoList(((lllfffggg_Main_application) lllfffggg_Main_application.instance).getApplicationContext(), new Gson().toJson(
                        videoList));
                Intent intent = new Intent(this, lllfffggg_VideoPlayActivity.class);
                intent.putExtra("intent_video_album", videoAlbum);
                intent.putExtra("key_current", currentIndex);
                // Needed because the activity is started from a service, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                return;
        }
        destroyPopup();
    }

    /**
     * Only q does work here: it copies player.t() into currentIndex, so the index saved on full
     * screen follows the player.
     */
    public class PlayerEventListener implements Player.EventListener {


        public PlayerEventListener() {
        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            currentIndex = player.getCurrentWindowIndex();
        }

        @Override
        public void onRepeatModeChanged(int playbackState) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters error) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }
    }
}
