package com.telrelio.playsikim.UI;

import app.player.MediaInfo;
import app.player.PlayerLayoutListener;
import app.player.PlayerServiceClickListener;
import app.player.PlayerTouchListener;
import app.player.PlaylistLoader;
import app.player.VideoItem;

import prefs.PreferenceHelper;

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
import androidx.appcompat.widget.m_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_Main_application;

import h6.i_2;
import h6.n_2;
import h6.p_2;
import h6.r_2;
import h6.s_2;

import i6.w_2;

import java.util.ArrayList;
import java.util.List;

import m5.k_2;
import m5.o_2;

import p5.g_2;

import q5.c_2;

import r4.b0_2;
import r4.c0_2;
import r4.d_2;
import r4.j0_2;
import r4.k0_2;

import r5.f_2;

import w4.e_2;

/**
 * Service that shows the player in a floating overlay window on top of other apps. On full screen
 * it hands the playlist and current index over to lllfffggg_VideoPlayActivity.
 */
public class lllfffggg_PlayerService extends Service implements View.OnClickListener {

    public static final n_2 bandwidthMeter = new n_2();
    public ArrayList<VideoItem> videoList;
    public int currentIndex;
    public WindowManager.LayoutParams layoutParams;
    public View popupView;
    public int layoutType;
    public static WindowManager windowManager;
    public j0_2 player;
    public int screenWidth;
    public int screenHeight;
    public AppCompatImageView fullScreenButton;
    public AppCompatImageView closeButton;
    public PlayerView playerView;
    public MediaInfo videoAlbum;
    public p_2 mediaDataSourceFactory;
    public o_2 mediaSource;

    public static Context appContext;
    public static lllfffggg_PlayerService instance;
    public int pendingIndex;
    public int pendingFlag;


    /**
     * The shared static meter is passed on only when the flag is true; otherwise null goes to both
     * constructors. Every call shown here passes false.
     */
    public final i_2.a_2 buildDataSourceFactory(boolean actuallyUseBandWidthMeter) {
        lllfffggg_Main_application application = (lllfffggg_Main_application) getApplication();
        n_2 meter = actuallyUseBandWidthMeter ? bandwidthMeter : null;
        return new p_2(application, meter, new r_2("beats", meter));
    }

    /**
     * Builds one source per video, chosen by the content type of its path. Array slot i matches
     * list index i, so currentIndex also addresses the combined source. A path of unsupported type
     * leaves its slot null and shows a toast.
     */
    public final void prepareMediaSources(List<VideoItem> videos) {

        if (videos != null) {
            int size = videos.size();
            o_2[] mediaSources = new o_2[size];
            for (int i = 0; i < videos.size(); i++) {
                // content type: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other
                int type = w_2.u(videos.get(i).path);
                Uri mediaUri = Uri.parse(videos.get(i).path);
                if (type == 0) {
                    g_2.a_2 chunkSourceFactory = new g_2.a_2(mediaDataSourceFactory);
                    mediaSources[i] = new p5.d_2(null, mediaUri, buildDataSourceFactory(false), new c_2(),
                            chunkSourceFactory, new d_2(1), new s_2(), 30000L, false, null, null);
                } else if (type == 1) {
                    t5.a_2.a_3 chunkSourceFactory = new t5.a_2.a_3(mediaDataSourceFactory);
                    mediaSources[i] = new t5.d_2(null, mediaUri, buildDataSourceFactory(false), new u5.b_2(),
                            chunkSourceFactory, new d_2(1), new s_2(), 30000L, null, null);
                } else if (type == 2) {
                    r5.b_2 hlsDataSourceFactory = new r5.b_2(mediaDataSourceFactory);
                    s_2 loadErrorHandlingPolicy = new s_2();
                    s5.b_2 playlistTracker = new s5.b_2(hlsDataSourceFactory, loadErrorHandlingPolicy, new s5.a_2());
                    mediaSources[i] = new r5.i_2(mediaUri, hlsDataSourceFactory, f_2.a, new d_2(1),
                            loadErrorHandlingPolicy, playlistTracker, false, false, null, null);
                } else if (type == 3) {
                    mediaSources[i] = new k_2(mediaUri, mediaDataSourceFactory, new e_2(),
                            new s_2(), null, 1024 * 1024, null, null);
                } else {
                    Toast.makeText(this, "Unsupported File", Toast.LENGTH_SHORT).show();
                }
            }
            // A single video is used on its own and several are wrapped together. So mediaSource
            // can be null only when the list holds exactly one video of unsupported type. An empty
            // list still gets a wrapper over an empty array.
            mediaSource = (size == 1) ? mediaSources[0] : new m5.h_2(mediaSources);
            if (mediaSource != null) {
                player.D(mediaSource);
                // The stored position of the current item goes along with its index only when
                // currentIndex lies inside the list. For an empty list nothing beyond setting the
                // source happens.
                if (currentIndex > -1 && currentIndex < videos.size()) {
                    long currentPosition = videos.get(currentIndex).position;
                    player.g(currentIndex, currentPosition);
                    player.a(true);
                }
            } else {
                ((lllfffggg_Main_application) lllfffggg_Main_application.instance).adManager.d().g("Video Screen", "media source is null");
            }
        } else
            ((lllfffggg_Main_application) lllfffggg_Main_application.instance).adManager.d().g("Video Screen", "Video list is null");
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
            player.g(currentIndex, 0L);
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
        videoList = (ArrayList) new i9.h_2().b(PreferenceHelper.getVideoList(application.getApplicationContext()), new PlaylistLoader(this).b);
        currentIndex = intent.getIntExtra("key_current", 0);
        videoAlbum = intent.getParcelableExtra("intent_video_album");
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // NOT_FOCUSABLE leaves key input with the app underneath. WATCH_OUTSIDE_TOUCH reports
        // touches outside as ACTION_OUTSIDE, and LAYOUT_NO_LIMITS lets the window move past the
        // screen edges.
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, layoutType,
                LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.width = m_2.a(250.0f, getResources());
        layoutParams.height = m_2.a(200.0f, getResources());
        layoutParams.x = 0;
        layoutParams.y = screenHeight / 2;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        LayoutInflater li = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
        popupView = li.inflate(R.layout.lllfffggg_popup_video_view, null, false);
        playerView = popupView.findViewById(R.id.player);

        r4.g_2 builder = new r4.g_2(this, 2);
        e6.c_2 trackSelector = new e6.c_2(new e6.a_2.d_2(new n_2()));
        r4.e_2 loadControl = new r4.e_2();
        player = r4.i_2.a(this, builder, trackSelector, loadControl);
        PlayerEventListener eventListener = new PlayerEventListener();
        player.O();
        player.c.h.addIfAbsent(new r4.a_2.a_3(eventListener));

        // Must be set before prepareMediaSources, which builds every source from this factory.
        mediaDataSourceFactory = new p_2(this, "beats", new n_2());
        windowManager.addView(popupView, layoutParams);
        playerView.setPlayer(player);
        playerView.setResizeMode(0);
        playerView.i();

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
            player.E();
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
                PreferenceHelper.saveVideoList(((lllfffggg_Main_application) lllfffggg_Main_application.instance).getApplicationContext(), new i9.h_2().f(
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
    public class PlayerEventListener extends c0_2.a_2 {


        public PlayerEventListener() {
        }

        @Override
        public void c() {
        }

        @Override
        public void q(m5.c0_2 trackGroups, e6.i_2 trackSelections) {
            currentIndex = player.t();
        }

        @Override
        public void r(int playbackState) {
        }

        @Override
        public void g(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void J(boolean shuffleModeEnabled) {
        }

        @Override
        public void G(b0_2 error) {
        }

        @Override
        public void w(r4.h_2 error) {
        }

        @Override
        public void n(int reason) {
        }

        @Override
        public void k(k0_2 timeline, Object manifest, int reason) {
        }

        @Override
        public void i(boolean isLoading) {
        }
    }
}
