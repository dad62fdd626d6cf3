/*
 * Lists every video in the device's external MediaStore on a single pager page, with a sort order
 * and an optional name filter. onCreate builds the toolbar, bottom tabs and one-page pager, reads
 * the saved sort code and creates VideoLoaderCallbacks, which starts loader 0. onCreateLoader
 * turns the sort code into an ORDER BY clause. onLoadFinished copies each row into FolderData maps
 * keyed by file path, groups the paths with FolderSorter, and then updateListFragment hands the
 * result to the page's adapter. The sort menu and search submits both go through applySortType,
 * which stores the code and restarts the loader.
 */
package com.telrelio.playsikim.AllVideoActictivity.activity;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrelio.playsikim.AllVideoActictivity.VideoListAdapter;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_BaseActivity;

import data.CursorUtils;
import data.FolderData;

import androidx.appcompat.app.AppCompatActivity;

import fragment.VideoListFragment;
import grouping.FolderSorter;

import java.util.ArrayList;

import navigation.NavigationHelper;

public class lllfffggg_VideoListingActivity extends lllfffggg_BaseActivity {

     public ViewPager viewPager;
    /**
     * Set only in FolderPagerAdapter.instantiateItem, so it is null until the page exists and
     * updateListFragment skips it until then.
     */
    public VideoListFragment listFragment;
    /**
     * Created in the VideoLoaderCallbacks constructor and refilled by each onLoadFinished; the
     * adapter shares its videoPaths list.
     */
    public FolderData folderData;
    public VideoLoaderCallbacks loaderCallbacks;
    public Context context;
    public AppCompatActivity loaderActivity;
    /**
     * Sort codes: 0/1 name ascending/descending, 2/3 date added ascending/descending, 4/5 size
     * ascending/descending; onCreateLoader sends any other value to date added descending.
     */
    public int currentSortType;
    /**
     * Read once in onCreate and used only to check the sort menu item; applySortType changes
     * currentSortType, not this.
     */
    public int savedSortType;
    public SearchView searchView;
    /**
     * Name filter used by onLoadFinished; onQueryTextSubmit sets it, and the empty string means no
     * filter.
     */
    public String searchQuery = "";

    /**
     * Called both when a load finishes and when the page is instantiated, so whichever of the two
     * happens last supplies the data.
     */
    public void updateListFragment() {

        // ListFragment`s data
        if (listFragment != null && folderData != null) {
            VideoListAdapter adapter = listFragment.adapter;
            // The adapter gets the same list object as folderData.videoPaths, which onLoadFinished
            // clears and refills in place.
            adapter.paths = folderData.videoPaths;
            adapter.folderData = folderData;

            // Selections are dropped because the path list they refer to has just been replaced.
            adapter.selectedItems = new ArrayList<String>();

           listFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes straight into the activity's fields (context, currentSortType, folderData), so it
     * only exists as an inner class of one activity.
     */
    public class VideoLoaderCallbacks implements LoaderManager.LoaderCallbacks {

        /**
         * DATA, the file path, becomes the key for every FolderData map filled in onLoadFinished.
         */
        public final String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.WIDTH,
                MediaStore.Video.VideoColumns.HEIGHT,
                MediaStore.Video.VideoColumns.DATE_ADDED
        };

        public VideoLoaderCallbacks(Context context, int sortType) {
            lllfffggg_VideoListingActivity.this.context = context;
            lllfffggg_VideoListingActivity.this.currentSortType = sortType;
            // The context passed in must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            loaderActivity = (AppCompatActivity) context;
            // Loader id 0 is the only id used; applySortType restarts this same id.
            loaderActivity.getLoaderManager().initLoader(0, null, this);
            lllfffggg_VideoListingActivity.this.folderData = new FolderData();
        }

        /**
         * Saves the sort type and reloads the video list.
         */
        public void applySortType(int sortType) {
            // Uses the key "sort_type" in the default preferences, the same one onCreate reads at
            // startup.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(lllfffggg_VideoListingActivity.this).edit();
            editor.putInt("sort_type", sortType);
            editor.apply();

            lllfffggg_VideoListingActivity.this.currentSortType = sortType;
            // currentSortType is set first because restartLoader leads to a new onCreateLoader
            // call, which reads it to pick the order.
            loaderActivity.getLoaderManager().restartLoader(0, null, this);
        }

        @Override
        public Loader onCreateLoader(int id, Bundle args) {

            // No selection is passed, so every external video is queried; only the ORDER BY clause
            // depends on the sort code.
            switch (currentSortType) {
                case 0:
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            MediaStore.Video.Media.DISPLAY_NAME + " ASC");
                case 1:
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            MediaStore.Video.Media.DISPLAY_NAME + " DESC");
                case 2:
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            MediaStore.Video.Media.DATE_ADDED + " ASC");
                case 3:
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            MediaStore.Video.Media.DATE_ADDED + " DESC");
                case 4:
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            MediaStore.Video.Media.SIZE + " ASC");
                case 5:
                    return new CursorLoader(context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            MediaStore.Video.Media.SIZE + " DESC");
            }

            // Codes outside 0–5 get the same order as code 3.
            return new CursorLoader(context,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            Cursor currentCursor = (Cursor) data;

            if (currentCursor != null) {

                int columnData, columnDisplayName, columnId, columnWidth, columnDuration, columnSize;

                folderData.clear();

                // The loop runs getCount times, moving forward once per row; an empty cursor gives
                // zero passes and an empty list.
                currentCursor.moveToFirst();

                columnData = currentCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

                for (int i = 0; i < currentCursor.getCount(); i++) {

                    // With a query set, only rows whose display name contains it are kept, and
                    // String.contains is case-sensitive.
                    if (searchQuery != "" && searchQuery != null) {

                        columnDisplayName = currentCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);

                        String fileName = currentCursor.getString(columnDisplayName);
                        // Example: query "trip" keeps "trip_day1.mp4" and "my_trip.mp4" but drops
                        // "Trip.mp4".
                        if (fileName.contains(searchQuery)) {
                            folderData.names.put(currentCursor.getString(columnData), fileName);

                            folderData.loadedPaths.add(currentCursor.getString(columnData));

                            columnId = currentCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                            folderData.ids.put(currentCursor.getString(columnData), currentCursor.getInt(columnId));

                            // The index each call returns is the column used in the next call with
                            // the next map: the HEIGHT column goes with heights, then the returned
                            // index with widths, then with durations, and the last returned index
                            // is read with getLong into sizes.
                            columnWidth = CursorUtils.putValueAndGetColumn(currentCursor,
                                    currentCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT),
                                    folderData.heights, currentCursor.getString(columnData),
                                    MediaStore.Video.VideoColumns.WIDTH);
                            columnDuration = CursorUtils.putValueAndGetColumn(currentCursor, columnWidth,
                                    folderData.widths, currentCursor.getString(columnData),
                                    MediaStore.Video.VideoColumns.DURATION);
                            columnSize = CursorUtils.putValueAndGetColumn(currentCursor, columnDuration,
                                    folderData.durations, currentCursor.getString(columnData),
                                    MediaStore.Video.Media.SIZE);

                            folderData.sizes.put(currentCursor.getString(columnData), currentCursor.getLong(columnSize));
                        }


                    } else {

                        // Without a filter every row is added, and the ids map is filled through
                        // putValueAndGetColumn with the _ID column rather than read directly.
                        folderData.loadedPaths.add(currentCursor.getString(columnData));

                        // The returned index is used as the display-name column for the names map
                        // on the next line.
                        columnDisplayName = CursorUtils.putValueAndGetColumn(currentCursor,
                                currentCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID),
                                folderData.ids, currentCursor.getString(columnData),
                                MediaStore.Video.VideoColumns.DISPLAY_NAME);

                        folderData.names.put(currentCursor.getString(columnData), currentCursor.getString(columnDisplayName));

                        columnWidth = CursorUtils.putValueAndGetColumn(currentCursor,
                                currentCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT),
                                folderData.heights, currentCursor.getString(columnData),
                                MediaStore.Video.VideoColumns.WIDTH);
                        columnDuration = CursorUtils.putValueAndGetColumn(currentCursor, columnWidth,
                                folderData.widths, currentCursor.getString(columnData),
                                MediaStore.Video.VideoColumns.DURATION);
                        columnSize = CursorUtils.putValueAndGetColumn(currentCursor, columnDuration,
                                folderData.durations, currentCursor.getString(columnData),
                                MediaStore.Video.Media.SIZE);

                        folderData.sizes.put(currentCursor.getString(columnData), currentCursor.getLong(columnSize));
                    }
                    currentCursor.moveToNext();
                }

                // Groups the loaded paths into loadedFolders, which are then copied into folders
                // below.
                FolderSorter.sort(folderData.loadedPaths, folderData.loadedFolders);

                if (folderData.videoPaths != null) {
                    // Cleared in place rather than replaced so that the adapter, which holds this
                    // same list, sees the new contents.
                    folderData.videoPaths.clear();
                }
                folderData.videoPaths.addAll(folderData.loadedPaths);
                if (folderData.folders != null) {
                    folderData.folders.clear();
                }
                folderData.folders.putAll(folderData.loadedFolders);


                // Pushes the new paths and a fresh selection into the list page if it exists yet.
                updateListFragment();
            }
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }
    }

    /**
     * Pager with a single list page; the activity keeps a reference to that page in listFragment.
     */
    public class FolderPagerAdapter extends FragmentPagerAdapter {

        public FolderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its FragmentManager has no fragment yet
            // for the position.
            return new VideoListFragment();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page shown, new or restored after the activity is created again, is the list
            // fragment that updateListFragment fills, now and on each load.
            listFragment = (VideoListFragment) super.instantiateItem(container, position);
            updateListFragment();
            return listFragment;
        }

        @Override
        public int getCount() {
            // A single page, at position 0.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "List";
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lllfffggg_activity_allvideo;
    }

    @Override
    public int getCurrentTabId() {
        return R.id.nav_allvideo;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each sort item maps to the code that onCreateLoader uses for the matching ORDER BY.
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.sort_name_asc:
                 loaderCallbacks.applySortType(0);
                break;

            case R.id.sort_name_dsc:
                 loaderCallbacks.applySortType(1);
                break;

            case R.id.sort_date_asc:
                 loaderCallbacks.applySortType(2);
                break;

            case R.id.sort_date_dsc:
                 loaderCallbacks.applySortType(3);
                break;

            case R.id.sort_size_asc:
                 loaderCallbacks.applySortType(4);
                break;

            case R.id.sort_size_dsc:
                 loaderCallbacks.applySortType(5);
                break;

            default:
                // Items that are not sort choices, such as the drawer toggle, go to the base class
                // and are not checked.
                return super.onOptionsItemSelected(item);
        }
        // Checks the chosen sort item, then still lets the base class handle the click.
        item.setChecked(true);
        super.onOptionsItemSelected(item);
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this window.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Videos");
        setupToolbar();
        setupDrawerToggle();
        setupNavigationListener();
        toolbar.setNavigationIcon(R.drawable.lllfffggg_ic_menu_black_24dp);

        navigationView.setCheckedItem(R.id.nav_allvies);
        ((ImageView)findViewById(R.id.nav_allvideo)).setColorFilter(getResources().getColor(R.color.tabselectcolor));
        findViewById(R.id.nav_video_folder_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other bottom tabs open through NavigationHelper, each tagged with the source
                // "Bottom Tab".
                NavigationHelper.openVideoFolders("Bottom Tab", lllfffggg_VideoListingActivity.this);
            }
        });
        findViewById(R.id.nav_gallery_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openGallery("Bottom Tab", lllfffggg_VideoListingActivity.this);
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Built on the support FragmentManager, so after the activity is created again the
        // existing page is restored instead of made anew.
        FolderPagerAdapter pagerAdapter = new FolderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        int startPage = 1;
        viewPager.setCurrentItem(startPage);

        // get current sort by type
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference gives 3, date added descending, the same order onCreateLoader falls
        // back to.
        savedSortType = settings.getInt("sort_type", 3);

        // Creating the callbacks starts the first load, so savedSortType has to be read before
        // this line.
        loaderCallbacks = new VideoLoaderCallbacks(this, savedSortType);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.lllfffggg_menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);

        // The search field is the action view of the search menu item.
        searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Each call reloads the list in the current sort order.
                searchQuery = query.toString();
                // Queries under three characters clear the filter; for example "ab" shows every
                // video and "abc" filters by name.
                if (searchQuery.length() < 3) {
                    searchQuery = "";
                }

                // Passing the unchanged sort code stores it again and restarts the loader, so
                // onLoadFinished reapplies the new searchQuery.
                loaderCallbacks.applySortType(currentSortType);

                // Returning false leaves the submit to the SearchView's own handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing alone never reloads the list; only a submit does.
                return false;
            }

        });

        // Both handlers return true, which lets the search item expand and collapse.
        MenuItem.OnActionExpandListener onActionExpandListener = new MenuItem.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {

                searchView.getQuery().length();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {

                return true;
            }
        };
        item.setOnActionExpandListener(onActionExpandListener);

        MenuItem sortItem;
        // Marks the stored sort order as checked when the menu is built, using the same codes as
        // onOptionsItemSelected.
        switch (savedSortType) {
            case 0:
                sortItem = menu.findItem(R.id.sort_name_asc);
                break;
            case 1:
                sortItem = menu.findItem(R.id.sort_name_dsc);
                break;
            case 2:
                sortItem = menu.findItem(R.id.sort_date_asc);
                break;
            case 3:
                sortItem = menu.findItem(R.id.sort_date_dsc);
                break;
            case 4:
                sortItem = menu.findItem(R.id.sort_size_asc);
                break;
            case 5:
                sortItem = menu.findItem(R.id.sort_size_dsc);
                break;
            // Unknown codes check date added descending, matching the order the loader falls back
            // to.
            default:
                sortItem = menu.findItem(R.id.sort_date_dsc);
        }
        sortItem.setChecked(true);

        return true;
    }



}
