/*
 * Shows the photos of one folder as a sorted list. The photos come from the static mediaItems
 * list, which must be filled before the activity starts. In onCreate the adapter gets that list,
 * the list is sorted in place, and the toolbar title is set from the folder of the first item. On
 * each resume the screen closes if the list is null or empty, and a back press closes it only
 * after the ad flow reports completion.
 */
package com.telrelio.playsikim.gallery.activitys;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

import app.gallery.DateComparator;
import app.gallery.PhotoAdapter;
import media.MediaItem;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class lllfffggg_InnerPhotoAlubActivity extends AppCompatActivity
{

    /**
     * Static, so the list is shared by every instance and outlives the activity. It is read in
     * onCreate and onResume, and a null or empty list makes onResume finish the screen.
     */
    public static ArrayList<MediaItem> mediaItems;
    public AnimatedRecyclerView recyclerView;
    public PhotoAdapter photoAdapter;
    public Toolbar toolbar;
    /**
     * Static reference to the empty-state layout. It is looked up in onCreate but never shown or
     * hidden in this class.
     */
    public static RelativeLayout noItemLayout ;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_inner_photo_alub);

        // ADSDK Manager AdLoad
        AdManager.getInstance(this).loadInterstitialAd(this, AdManager.interstitialIds[0], AdManager.secondaryInterstitialIds[0]);

        // ADSDK Manager Banner Loading
        AdManager.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.secondaryBannerIds[0]);

        this.toolbar = findViewById(R.id.toolbar);
        TextView tv_title = this.toolbar.findViewById(R.id.titleToolbar);
        if (mediaItems != null && mediaItems.size() > 0) {
            // Takes the name of the folder holding the first item. For example, a path ending in
            // /DCIM/Camera/a.jpg gives the parent folder Camera, which becomes the title. With no
            // items the title keeps its layout value.
            tv_title.setText(new File(new File(mediaItems.get(0).path).getParent()).getName());
        }
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.lllfffggg_mi_ic_previous));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        noItemLayout = (RelativeLayout)findViewById(R.id.noItemFoundLayout);

        this.recyclerView = (AnimatedRecyclerView)findViewById(R.id.recycler_view);
        this.photoAdapter = new PhotoAdapter(this);
        this.recyclerView.setAdapter(this.photoAdapter);

        // Hand the items to the adapter and sort them
        PhotoAdapter adapter = this.photoAdapter;
        ArrayList<MediaItem> items = mediaItems;
        if (items != null && items.size() > 0) {
            // The adapter is given the same list object, so the sort on the next line also
            // reorders what the adapter shows. The adapter must be set first because
            // DateComparator is built from it.
            adapter.photos = items;
            try {
                // Any exception from the comparator is ignored, and the items are still displayed
                // in whatever order the list then has.
                Collections.sort(items, new DateComparator(adapter));
            } catch (Exception e) {
            }
        }
        this.photoAdapter.notifyDataSetChanged();
        this.recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A list that was emptied or cleared while this screen was in the background closes it
        // here instead of showing an empty grid.
        if ((mediaItems != null) && (mediaItems.size() > 0))
        {
            if (this.photoAdapter != null) {
                this.photoAdapter.notifyDataSetChanged();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // There is no call to super.onBackPressed, so the activity closes only when the ad manager
        // calls onComplete.
        AdManager.getInstance(this).showBackPressAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.backPressPlacement);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's back arrow closes the screen directly, with no back-press ad, and the item
        // is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }
}
