/*
 * Main gallery screen with a three-page tab pager for a photo grid, photo albums and a video grid.
 * The pager is built only when storage write permission is held, either at once in onCreate or
 * later from the permission result. If the permission is refused, the pager stays unbuilt and the
 * static viewPager stays null. Each page change shows an interstitial and ends any active action
 * mode kept in static adapter fields. Bottom-tab taps hand off to NavigationHelper, and the base
 * class gets this screen's layout and selected tab through two overrides.
 */
package com.telrelio.playsikim.gallery.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_BaseActivity;

import app.gallery.FolderAdapter;
import app.gallery.PhotoAlbumAdapter;
import app.gallery.VideoAdapter;

import app.gallery.PhotoAlbumFragment;
import app.gallery.PhotoGridFragment;
import app.gallery.VideoGridFragment;

import navigation.NavigationHelper;
import setup.OreoSetup;

public class lllfffggg_MainActivity extends lllfffggg_BaseActivity {

    public TabLayout tabLayout;
    /**
     * Static and assigned only in setupViewPager, so it is null until the write permission has
     * been granted.
     */
    public static ViewPager viewPager;
    public TabPagerAdapter tabAdapter;

    /**
     * Both permissions are requested together. The result handler checks only grantResults[0],
     * which belongs to the first entry, READ_EXTERNAL_STORAGE.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Read when the adapter is created. setupViewPager indexes this array by tab position, so
         * it needs at least as many entries as getCount returns, three, or that lookup throws.
         */
        public String[] titles = getResources().getStringArray(R.array.TabMenuList);

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages 0, 1 and 2 are photos, albums and videos. Any other position falls back to a
            // new photo grid.
            switch (position) {
                case 0:
                    return new PhotoGridFragment();
                case 1:
                    return new PhotoAlbumFragment();
                case 2:
                    return new VideoGridFragment();
                default:
                    return new PhotoGridFragment();
            }
        }

        @Override
        public int getCount() {
            // Fixed at three, which sets the number of tabs that setupWithViewPager creates and so
            // how many titles are read.
            return 3;
        }
    }

    @Override
    public int getLayoutId() {
        // Supplied to the base class as the layout for this screen.
        return R.layout.lllfffggg_activity_basemain;
    }

    @Override
    public int getCurrentTabId() {
        // Tells the base class which bottom-tab icon belongs to this screen.
        return R.id.nav_gallery_tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*ToolBar TItle Setting*/
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Gallery");

        // The toolbar title is set before setupToolbar, so the value Gallery is already on the
        // toolbar when the base-class setup runs.
        setupToolbar();

        setupDrawerToggle();

        setupNavigationListener();

        toolbar.setNavigationIcon(R.drawable.lllfffggg_ic_menu_black_24dp);
        navigationView.setCheckedItem(R.id.nav_gallery);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built only on API 26 and above, and the object is not kept.
            new OreoSetup(this);
        }

        //ViewPager Setup--------------------------------------------
        // Without the write permission, the request is sent and building the pager waits for its
        // result; with it, the pager is built right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 matches the only code that onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            setupViewPager();
        }
        ((ImageView) findViewById(R.id.nav_gallery_tab)).setColorFilter(getResources().getColor(R.color.tabselectcolor));

        findViewById(R.id.nav_video_folder_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.openVideoFolders("Bottom Tab", lllfffggg_MainActivity.this);
            }
        });

        findViewById(R.id.nav_allvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.openAllVideos("Bottom Tab", lllfffggg_MainActivity.this);
            }
        });

    }

    public final void setupViewPager() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Gallery");

        viewPager = findViewById(R.id.viewPager);
        // With three pages, a limit of three keeps every fragment alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);

        tabLayout = findViewById(R.id.tab_layout);

        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);

        if (tabLayout != null) {
            // Creates one tab per adapter page, three in all, before the loop below gives each tab
            // a custom view.
            tabLayout.setupWithViewPager(viewPager); // Attach TabLayout with ViewPager

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View view = LayoutInflater.from(this).inflate(R.layout.lllfffggg_custom_tab_view, null);
                    ((TextView) view.findViewById(R.id.title)).setText(tabAdapter.titles[i]);
                    tab.setCustomView(view);
                }
            }

            // The pager opens on page 0, so the first custom view is marked selected by hand. With
            // three tabs, getTabAt(0) is not null.
            tabLayout.getTabAt(0).getCustomView().setSelected(true);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // An interstitial is requested on every page selection. The callback is empty, so
                // nothing waits on it.
                AdManager.getInstance(lllfffggg_MainActivity.this).showInterstitialAd(lllfffggg_MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {

                    }
                }, AdManager.interstitialPlacement, "");
                // Finish the first action mode that is active
                ActionMode actionMode = PhotoAlbumAdapter.actionMode;
                // Action modes are checked in this order: album, video, folder. Only the first one
                // that is not null is finished, so if album is null and both video and folder are
                // active, only video ends.
                if (actionMode == null) {
                    actionMode = VideoAdapter.actionMode;
                    if (actionMode == null) {
                        actionMode = FolderAdapter.actionMode;
                        if (actionMode == null) {
                            return;
                        }
                    }
                }
                actionMode.finish();

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        final String message = "You need to allow access to all the permissions";
        // Other request codes, and an empty result such as a cancelled request, are ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted, Now you can access data.", Toast.LENGTH_SHORT).show();
                // On the grant path, the pager is built here instead of in onCreate.
                setupViewPager();
                return;
            }
            Toast.makeText(this, "Permission Denied, You cannot access data.", Toast.LENGTH_SHORT).show();
            // The rationale dialog appears only when the system says one should be shown.
            // Otherwise the user sees only the toast, and the screen stays without a pager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lllfffggg_MainActivity activity = lllfffggg_MainActivity.this;
                        // OK asks again with code 1, which brings the result back into this
                        // method.
                        activity.requestPermissions(activity.permissions, 1);
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the main screen.
                        finish();
                    }
                }).create().show();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
