/*
 * Shows a single-column list of the video paths passed in the intent extra "key", using
 * VideoListAdapter over the shared FolderListAdapter.videoData. A toolbar search field narrows the
 * list to paths whose stored name contains the query. Each query change rebuilds the adapter from
 * scratch through populateList. Pressing back shows an exit ad and finishes the activity only from
 * that ad's callback.
 */
package com.telrelio.playsikim.AllVideoActictivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

import androidx.appcompat.app.AppCompatActivity;
import app.video.FolderListAdapter;

import java.util.ArrayList;

public class lllfffggg_SubListingActivity extends AppCompatActivity {
    /**
     * An empty value means no filter. The query listener sets it, and populateList reads it.
     */
    public String searchQuery = "";
    public SearchView searchView;
    public Activity activity;

    public RecyclerView recyclerView;
    /**
     * Filled once in onCreate from the intent; filtering builds a new list and never changes this
     * one.
     */
    public ArrayList<String> videoPaths;


    /**
     * Every call creates a new adapter and layout manager, so the filtered and full branches
     * differ only in the list they pass.
     */
    public void populateList() {

        if (this.searchQuery != "" && this.searchQuery != null) {
            int size = this.videoPaths.size();
            ArrayList<String> filtered = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String path = this.videoPaths.get(i);
                // The match is a case-sensitive substring test on the stored name, so "cat"
                // matches "cat.mp4" but not "Cat.mp4". Every path must have an entry in names.
                if (FolderListAdapter.videoData.names.get(path).contains(this.searchQuery)) {
                    filtered.add(this.videoPaths.get(i));
                }
            }
            // If nothing matches, the adapter receives an empty list and the screen shows no rows.
            VideoListAdapter videoListAdapter = new VideoListAdapter(this, FolderListAdapter.videoData, filtered);
            recyclerView.setAdapter(videoListAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setHasFixedSize(true);
            return;
        }
        VideoListAdapter videoListAdapter = new VideoListAdapter(this, FolderListAdapter.videoData, this.videoPaths);
        recyclerView.setAdapter(videoListAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setHasFixedSize(true);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fullscreen window flag is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lllfffggg_sublist);
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Videos");
        getDelegate().setSupportActionBar(toolbar);
        this.recyclerView = (RecyclerView) findViewById(R.id.sublist);
        // This must be a serializable ArrayList of path strings. If the extra is absent, the field
        // stays null and the size call in populateList fails.
        this.videoPaths = (ArrayList) getIntent().getSerializableExtra("key");
        populateList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.lllfffggg_menu_maina, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            public boolean onQueryTextChange(String query) {
                // For example, typing "ca" resets the query to empty and shows every path, while
                // "cat" switches to the filtered list.
                lllfffggg_SubListingActivity.this.searchQuery = query.toString();
                // queries shorter than three characters show the full list
                if (lllfffggg_SubListingActivity.this.searchQuery.length() < 3) {
                    lllfffggg_SubListingActivity.this.searchQuery = "";
                }
                lllfffggg_SubListingActivity.this.populateList();
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        SearchExpandListener expandListener = new SearchExpandListener();
        searchItem.setOnActionExpandListener(expandListener);
        return true;
    }

    /**
     * Returning true from both callbacks lets the search item expand and collapse normally.
     */
    private class SearchExpandListener implements MenuItem.OnActionExpandListener {
        SearchExpandListener() {
        }

        public boolean onMenuItemActionCollapse(MenuItem menuItem) {
            lllfffggg_SubListingActivity.this.searchView.getQuery().length();
            return true;
        }

        public boolean onMenuItemActionExpand(MenuItem menuItem) {
            return true;
        }
    }


    @Override
    public void onBackPressed() {
        // The activity finishes only when the exit ad calls onComplete, so the back press does
        // nothing more until then.
        AdManager.getInstance(activity).showExitAd(activity, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.exitAdId);
    }

}
