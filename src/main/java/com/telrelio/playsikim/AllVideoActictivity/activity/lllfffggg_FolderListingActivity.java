/*
 * Shows the device's videos grouped by folder, with a card for the last video watched above the
 * list. onCreate fills that card from the default SharedPreferences and a RecentVideoStore entry,
 * wires the bottom tabs, then reads the saved sort type and builds a VideoLoaderCallbacks that
 * queries MediaStore through a CursorLoader. When the cursor arrives, onLoadFinished refills the
 * shared FolderData maps keyed by file path, copies the grouped folders out, and binds a fresh
 * FolderListAdapter whose folders are sorted by name. onRestart redraws only the card and leaves
 * the folder list to the loader. Tapping the card either hands the video to a running player
 * service or stores the list and opens the player after an ad.
 */
package com.telrelio.playsikim.AllVideoActictivity.activity;

import app.player.MediaInfo;
import app.player.RecentVideo;
import app.player.VideoItem;

import android.app.ActivityManager;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_BaseActivity;
import com.telrelio.playsikim.UI.lllfffggg_PlayerService;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;
import com.telrelio.playsikim.lllfffggg_Main_application;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import grouping.FolderSorter;
import app.video.FolderListAdapter;
import theme.ThemeHelper;
import data.CursorUtils;
import data.FolderData;
import data.RecentVideoStore;
import data.VideoListStore;
import navigation.NavigationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import util.AppUtils;

public class lllfffggg_FolderListingActivity extends lllfffggg_BaseActivity {


    /**
     * Set only inside onLoadFinished, which builds a new layout manager and adapter on every load
     * rather than once in onCreate.
     */
    public RecyclerView recyclerView;
    public FolderListAdapter adapter;
    public ProgressBar progressBar;


    /**
     * Default SharedPreferences; onCreate and onRestart read the recent-video keys from it each
     * time they draw the card.
     */
    public SharedPreferences prefs;
    /**
     * Assigned a new FolderData by the VideoLoaderCallbacks constructor, then cleared and refilled
     * on each load; onLoadFinished also publishes it through the static
     * FolderListAdapter.videoData.
     */
    public FolderData videoData;
    /**
     * The folder keys of videoData.folders, sorted by their last path segment; the adapter is
     * given this same list object.
     */
    public ArrayList<String> folderNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Folders");

        setupToolbar();
        setupDrawerToggle();
        setupNavigationListener();
        toolbar.setNavigationIcon(R.drawable.lllfffggg_ic_menu_black_24dp);
        navigationView.setCheckedItem(R.id.nav_videos);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The recent card is shown only when a videoUri key is saved; with no such key the else
        // branch hides the whole card.
        String videoUri = prefs.getString("videoUri",null);

        if(videoUri!=null){
            // A tap plays this RecentVideoStore entry, while the card's text, thumbnail and share
            // action come from the prefs keys, so the card shows what prefs hold and a tap plays
            // what the store holds.
            final RecentVideo recentVideo =
                    RecentVideoStore.getInstance(this).getRecentVideo();
            findViewById(R.id.recentvideolay).setVisibility(View.VISIBLE);

            String vname = prefs.getString("videoName", null);
            String vduration = prefs.getString("duration", null);
            String size = prefs.getString("size", null);
            String viewdate = prefs.getString("viewdate", null);
            long recentprogress = prefs.getLong("recentprogress", 0);
            long tduration = prefs.getLong("tduration", 0);
            String dimensions = prefs.getString("dimension", "");

            TextView tv_video_title = (TextView) findViewById(R.id.tv_video_title);
            TextView tv_video_duration = (TextView) findViewById(R.id.tv_video_duration);
            TextView tv_size = (TextView) findViewById(R.id.tv_size);
            TextView tv_dimension = (TextView) findViewById(R.id.tv_dimension);
            TextView tv_modified = (TextView) findViewById(R.id.tv_modified);



            tv_video_title.setText(vname);
            tv_video_duration.setText(vduration);
            tv_size.setText(size);
            tv_dimension.setText(dimensions);
            tv_modified.setText(viewdate);
            findViewById(R.id.recentvideolay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wraps the single recent video in a one-item list, so index 0 always refers
                    // to it on both playback paths.
                    final VideoItem video = toVideoItem(lllfffggg_FolderListingActivity.this, recentVideo);
                    ArrayList<VideoItem> localVideoEntries = new ArrayList<>();
                    localVideoEntries.add(video);
                    // This MediaInfo is used only on the openVideo path, where its path labels the
                    // list as "Recent Videos".
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.path = "Recent Videos";
                    mediaInfo.sortOrder = 1;
                    // If the player service is running and its static instance is set, the video
                    // goes straight to it and no ad or activity is started; a running service with
                    // a null instance falls through to openVideo.
                    boolean isServiceRunning = isServiceRunning(lllfffggg_PlayerService.class);
                    if(isServiceRunning)
                    {
                        if(lllfffggg_PlayerService.instance!=null){
                            lllfffggg_PlayerService.instance.selectVideo(0,localVideoEntries,video);
                            return;
                        }
                    }
                    openVideo(lllfffggg_FolderListingActivity.this,0,localVideoEntries,mediaInfo);
                }
            });
            findViewById(R.id.iv_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup handles only action_share; any other item does nothing.
                    PopupMenu popup = new PopupMenu(AppUtils.wrapContext(v.getContext()), v);
                    popup.inflate(R.menu.lllfffggg_option_recent_list);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if(item.getItemId() == R.id.action_share){
                                // Turns the saved URI into a file path and exposes that file
                                // through the app's FileProvider, whose authority is the package
                                // name plus ".provider", granting the receiving app read access.
                                // Returning false leaves the click unconsumed.
                                String filePath = Uri.parse(videoUri).getPath();
                                Log.e("aaaaaaaaaaaaa", "new File(shareEvent.filePath))::::" + new File(filePath));
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(lllfffggg_FolderListingActivity.this, getPackageName() + ".provider",new File(filePath)));
                                intent.setType("video/*");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(intent, "ShareEvent video File"));

                            }
                            return false;
                        }
                    });
                    popup.show();

                }
            });

            // Loads the thumbnail from the saved file with the application context, showing the
            // placeholder until it is ready and cropping it to fill the view.
            Glide.with(lllfffggg_Main_application.appContext
                    .getApplicationContext()).load(new File(Uri.parse(videoUri).getPath()))
                    .placeholder(R.drawable.lllfffggg_place_holder).centerCrop().into((ImageView) findViewById(R.id.iv_video_view));
            // Progress is recentprogress over tduration as a percent, truncated to an int: 30000
            // of 120000 gives 25.0, shown as "25%" and set on the bar with the theme accent tint.
            // With no saved progress the bar is hidden; with progress but tduration zero or less,
            // neither branch runs and the bar keeps its layout state.
            if(recentprogress>0){
                if(tduration>0) {
                    double progress = recentprogress;
                    double percent = progress / tduration * 100.0;
                    if(percent>0) {
                        ((TextView) findViewById(R.id.tv_per)).setText((int) percent + "%");
                        progressBar.setProgress((int) percent);
                        progressBar.requestLayout();
                        progressBar.setProgressTintList(ColorStateList.valueOf(ThemeHelper.getAccentColor(this)));
                    }else{
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }else{
                progressBar.setVisibility(View.GONE);
            }
        }else{
            findViewById(R.id.recentvideolay).setVisibility(View.GONE);
        }

        ((ImageView) findViewById(R.id.nav_video_folder_tab)).setColorFilter(getResources().getColor(R.color.tabselectcolor));
        // This screen's folder tab is tinted as selected just above; the other two tabs open their
        // screens through NavigationHelper with "Bottom Tab" as the source.
        findViewById(R.id.nav_allvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openAllVideos("Bottom Tab",lllfffggg_FolderListingActivity.this);
            }
        });
        findViewById(R.id.nav_gallery_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openGallery("Bottom Tab",lllfffggg_FolderListingActivity.this);
            }
        });


        int sortType;
        SharedPreferences settings=PreferenceManager.getDefaultSharedPreferences(this);
        // sort_type chooses the ORDER BY used in onCreateLoader; the default 3 means newest first
        // by DATE_ADDED.
        sortType=settings.getInt("sort_type",3);


        // The constructor registers the object with the LoaderManager, which holds it from then
        // on, so no reference is kept here.
        new VideoLoaderCallbacks(this, sortType);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Repeats onCreate's recent-card block so a video watched while this screen was stopped
        // shows on return; the folder list is not rebuilt here.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String videoUri = prefs.getString("videoUri",null);

        if(videoUri!=null){
            final RecentVideo recentVideo =
                    RecentVideoStore.getInstance(this).getRecentVideo();
            findViewById(R.id.recentvideolay).setVisibility(View.VISIBLE);

            String vname = prefs.getString("videoName", null);
            String vduration = prefs.getString("duration", null);
            String size = prefs.getString("size", null);
            String viewdate = prefs.getString("viewdate", null);
            long recentprogress = prefs.getLong("recentprogress", 0);
            long tduration = prefs.getLong("tduration", 0);
            String dimensions = prefs.getString("dimension", "");

            TextView tv_video_title = (TextView) findViewById(R.id.tv_video_title);
            TextView tv_video_duration = (TextView) findViewById(R.id.tv_video_duration);
            TextView tv_size = (TextView) findViewById(R.id.tv_size);
            TextView tv_dimension = (TextView) findViewById(R.id.tv_dimension);
            TextView tv_modified = (TextView) findViewById(R.id.tv_modified);



            tv_video_title.setText(vname);
            tv_video_duration.setText(vduration);
            tv_size.setText(size);
            tv_dimension.setText(dimensions);
            tv_modified.setText(viewdate);
            findViewById(R.id.recentvideolay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final VideoItem video = toVideoItem(lllfffggg_FolderListingActivity.this, recentVideo);
                    ArrayList<VideoItem> localVideoEntries = new ArrayList<>();
                    localVideoEntries.add(video);
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.path = "Recent Videos";
                    mediaInfo.sortOrder = 1;
                    boolean isServiceRunning = isServiceRunning(lllfffggg_PlayerService.class);
                    if(isServiceRunning)
                    {
                        if(lllfffggg_PlayerService.instance!=null){
                            lllfffggg_PlayerService.instance.selectVideo(0,localVideoEntries,video);
                            return;
                        }
                    }
                    openVideo(lllfffggg_FolderListingActivity.this,0,localVideoEntries,mediaInfo);
                }
            });
            findViewById(R.id.iv_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(AppUtils.wrapContext(v.getContext()), v);
                    popup.inflate(R.menu.lllfffggg_option_recent_list);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if(item.getItemId() == R.id.action_share){
                                String filePath = Uri.parse(videoUri).getPath();
                                Log.e("aaaaaaaaaaaaa", "new File(shareEvent.filePath))::::" + new File(filePath));
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(lllfffggg_FolderListingActivity.this, getPackageName() + ".provider",new File(filePath)));
                                intent.setType("video/*");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(intent, "ShareEvent video File"));

                            }
                            return false;
                        }
                    });
                    popup.show();

                }
            });

            Glide.with(lllfffggg_Main_application.appContext
                    .getApplicationContext()).load(new File(Uri.parse(videoUri).getPath()))
                    .placeholder(R.drawable.lllfffggg_place_holder).centerCrop().into((ImageView) findViewById(R.id.iv_video_view));
            if(recentprogress>0){
                // Unlike onCreate, a total duration of zero or less ends onRestart here, after the
                // card text, listeners and thumbnail are already set.
                if(tduration<=0) {
                    return;
                }
                double progress = recentprogress;
                double percent = progress / tduration * 100.0;
                if(percent>0) {
                    ((TextView) findViewById(R.id.tv_per)).setText((int) percent + "%");
                    // Shown again because an earlier pass through onCreate or onRestart may have
                    // set it to GONE.
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress((int) percent);
                    progressBar.requestLayout();
                    progressBar.setProgressTintList(ColorStateList.valueOf(ThemeHelper.getAccentColor(this)));
                }else{
                    progressBar.setVisibility(View.GONE);
                }
            }else{
                progressBar.setVisibility(View.GONE);
            }
        }else{
            findViewById(R.id.recentvideolay).setVisibility(View.GONE);
        }

    }


    /**
     * Layout resource returned to the base class for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.lllfffggg_activity_alllist;
    }

    @Override
    public int getCurrentTabId() {
        // Marks the folder tab as the tab belonging to this screen.
        return R.id.nav_video_folder_tab;
    }



    /**
     * Loader callbacks that query every external video in MediaStore and turn its rows into
     * per-path maps and folder groups inside the outer activity's videoData.
     */
    public class VideoLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        public Context context;
        public int sortType;



        /**
         * Columns fetched for each video; onLoadFinished looks them up by name with
         * getColumnIndexOrThrow, so a column read there but absent here would throw.
         */
        public final String[] projection =
                {MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.SIZE
                        , MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.WIDTH,
                        MediaStore.Video.VideoColumns.HEIGHT, MediaStore.Video.VideoColumns.DATE_ADDED};

        /**
         * The context is cast to AppCompatActivity to reach getLoaderManager, so any other context
         * type throws here; initLoader with id 0 makes this object the loader's callbacks.
         */
        public VideoLoaderCallbacks(Context context, int sortType) {
            this.context = context;

            this.sortType = sortType;
            ((AppCompatActivity) context).getLoaderManager().initLoader(0, null, this);
            // Creates the FolderData that onLoadFinished clears and refills on each delivered
            // cursor.
            videoData = new FolderData();
        }



        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // The cases differ only in the ORDER BY passed to the query; no selection is given, so
            // every external video is returned. Any sortType outside 0 to 5 falls back to the same
            // order as 3.
            switch (sortType) {
                case 0: // ab-cd
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, MediaStore.Video.VideoColumns.DISPLAY_NAME + " ASC");
                case 1: // cd-ab
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, MediaStore.Video.VideoColumns.DISPLAY_NAME + " DESC");
                case 2: // old first
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " ASC");
                case 3: // new first
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " DESC");
                case 4: // small first
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, MediaStore.Video.VideoColumns.SIZE + " ASC");
                case 5: // large first
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, MediaStore.Video.VideoColumns.SIZE + " DESC");

                default:
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " DESC");
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // A null cursor leaves the previous data and adapter untouched.
            if (cursor != null) {

                int columnData;
                // Clears all the existing videos
                videoData.clear();
                // For an empty cursor no row is found and the loop below runs zero times, so the
                // adapter is bound to empty folders.
                cursor.moveToFirst();
                // The DATA column holds the file path, which is the key for every per-video map
                // filled below.
                columnData = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);

                for (int i = 0; i < cursor.getCount(); i++) {
                    // loadedPaths keeps cursor order, which is the sort order chosen in
                    // onCreateLoader, and is handed to FolderSorter after the loop.
                    videoData.loadedPaths.add(cursor.getString(columnData));
                    // Each call fills one per-path map and yields the index of the column named last.
                    int nextColumn = CursorUtils.putValueAndGetColumn(
                            cursor,
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID),
                            videoData.ids,
                            cursor.getString(columnData),
                            MediaStore.Video.VideoColumns.DISPLAY_NAME);
                    // Stores the display name under the same path key, reading the column the ids
                    // call returned.
                    videoData.names.put(cursor.getString(columnData),
                            cursor.getString(nextColumn));
                    // This runs innermost first. HEIGHT fills heights, then WIDTH fills
                    // widths, then DURATION fills durations, which leaves nextColumn at the
                    // SIZE column read below.
                    nextColumn = CursorUtils.putValueAndGetColumn(
                            cursor,
                            CursorUtils.putValueAndGetColumn(
                                    cursor,
                                    CursorUtils.putValueAndGetColumn(
                                            cursor,
                                            cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT),
                                            videoData.heights,
                                            cursor.getString(columnData),
                                            MediaStore.Video.VideoColumns.WIDTH),
                                    videoData.widths,
                                    cursor.getString(columnData),
                                    MediaStore.Video.VideoColumns.DURATION),
                            videoData.durations,
                            cursor.getString(columnData),
                            MediaStore.Video.VideoColumns.SIZE);
                    // Size is read as a long from the column the outermost durations call
                    // returned.
                    videoData.sizes.put(cursor.getString(columnData),
                            cursor.getLong(nextColumn));
                    // The loop is bounded by getCount rather than by the result of moveToNext.
                    cursor.moveToNext();
                }
                // Receives the path list and the loadedFolders map; that map is what gets copied
                // into folders next.
                FolderSorter.sort(videoData.loadedPaths, videoData.loadedFolders);

                if (videoData.folders != null) {
                    videoData.folders.clear();
                }

                // folders is emptied and refilled rather than replaced, so it stays the same map
                // object that earlier adapters were given.
                videoData.folders.putAll(videoData.loadedFolders);

                // set adapter
                recyclerView = (RecyclerView) findViewById(R.id.expandablelistview);
                // A new adapter and a one-column grid are created on every load.
                adapter = new FolderListAdapter(lllfffggg_FolderListingActivity.this);
                recyclerView.setLayoutManager(new GridLayoutManager(lllfffggg_FolderListingActivity.this,1));
                recyclerView.setAdapter(adapter);


                // Copies the folder keys into a new list, since a map's key set cannot be sorted
                // in place.
                folderNames = new ArrayList<>();
                folderNames.addAll(videoData.folders.keySet());


                // Sorts by last path segment ignoring case: "/DCIM/camera" comes before "/Movies"
                // because "camera" precedes "Movies".
                Collections.sort(folderNames, new FileNameComparator(this));

                adapter.folderVideos = videoData.folders;
                adapter.folderNames = folderNames;
                // A static field, so every FolderListAdapter sees this latest FolderData.
                FolderListAdapter.videoData = videoData;
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }


    /**
     * Scans every running service that ActivityManager reports and matches on the fully qualified
     * class name.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies each field of the recent entry into a new VideoItem, using the name as both name and
     * title. A null activity throws from requireNonNull, and the activity is not otherwise used.
     */
    public static VideoItem toVideoItem(lllfffggg_FolderListingActivity activity, final RecentVideo video) {
        Objects.requireNonNull(activity);
        VideoItem item = new VideoItem();
        item.id = video.id;
        item.duration = video.duration;
        item.name = video.name;
        item.title = video.name;
        item.path = video.path;
        item.width = video.width;
        item.height = video.height;
        item.size = video.size;
        item.position = video.position;
        item.dateAdded = video.dateAdded;
        return item;
    }


    /**
     * Saves the list as JSON through VideoListStore before the ad, so it is stored by the time the
     * player starts; the intent itself carries only the MediaInfo and the index into that list.
     */
    public void openVideo(final Context context, final int index, final ArrayList<VideoItem> data, final MediaInfo mediaInfo) {

        VideoListStore.saveVideoList(lllfffggg_Main_application.appContext.getApplicationContext(), new Gson().toJson(data));
        // The player activity starts only in the ad's onComplete callback, shown as a navigation
        // ad.
        AdManager.getInstance(this).showAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(context, lllfffggg_VideoPlayActivity.class);
                intent.putExtra("intent_video_album", mediaInfo);
                intent.putExtra("key_current", index);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, AdManager.AD_TYPE_NAV, "");
    }


    @Override
    public void onBackPressed() {
        // Back goes through the exit ad; finish runs only in onComplete, so the activity stays
        // open until the ad flow reports completion.
        AdManager.getInstance(this).showExitAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.AD_TYPE_EXIT);


    }
}
