/*
 * Abstract base for screens with a toolbar and a navigation drawer; each subclass supplies its
 * layout through getLayoutId and its own tab through getCurrentTabId. onCreate sets that layout,
 * binds the drawer, navigation view and toolbar with ButterKnife, adjusts window insets by API
 * level and inflates the drawer header. The setup methods use the bound views, so they must run
 * after onCreate. getCurrentTabId decides both which drawer entries navigate and what the back
 * button does.
 */
package com.telrelio.playsikim.UI;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_Main_application;

import dialog.AppDialog;

import app.player.ToolbarActivity;

import navigation.NavigationHelper;

public abstract class lllfffggg_BaseActivity extends ToolbarActivity {
    public abstract int getLayoutId();

    @BindView(R.id.navigation_view)
    public NavigationView navigationView;

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public View navigationHeader;

    public abstract int getCurrentTabId();

    public AppDialog progressDialog;

    public void setupNavigationListener() {
        // A drawer item opens its screen unless it is the current one.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The drawer closes for every tapped item, even when the item leads to the current
                // screen.
                drawerLayout.closeDrawers();
                int id = item.getItemId();
                if (id == R.id.nav_videos && getCurrentTabId() != R.id.nav_video_folder_tab)
                    NavigationHelper.openVideoFolders("Drawer", lllfffggg_BaseActivity.this);
                else if (id == R.id.nav_allvies && getCurrentTabId() != R.id.nav_allvideo)
                    NavigationHelper.openAllVideos("Drawer", lllfffggg_BaseActivity.this);
                else if (id == R.id.nav_gallery && getCurrentTabId() != R.id.nav_gallery_tab)
                    NavigationHelper.openGallery("Drawer", lllfffggg_BaseActivity.this);
                // Returning true marks the tapped item as selected.
                return true;
            }
        });

    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.lllfffggg_ic_menu_black_24dp);
    }

    public void setupDrawerToggle() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the indicator match whether the drawer is open now; the arrow colour is
        // then set to black.
        toggle.syncState();
        int color = getResources().getColor(R.color.black);
        toggle.getDrawerArrowDrawable().setColor(color);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sends the event through the tracker of the application object, reached through its static
     * appContext, which must hold a lllfffggg_Main_application.
     */
    public static void logEvent(String category, String value) {
        ((lllfffggg_Main_application)lllfffggg_Main_application.appContext).services.getTracker().logEvent(category, value);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise the video folder tab finishes the activity
        // and every other tab navigates back through NavigationHelper.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(navigationView))
            drawerLayout.closeDrawers();
        else
        {
            if (getCurrentTabId() == R.id.nav_video_folder_tab)
                finish();
            else
            {
                NavigationHelper.navigateBack("Bottom Tab", this);
            }
        }
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding against the decor view fills the annotated fields, so it has to follow
        // setContentView.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // Below API 22 the status bar is made translucent and both views stop fitting system
        // windows, while API 23 and above forward the insets by hand; API 22 itself takes neither
        // branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.drawerLayout.setFitsSystemWindows(false);
            this.navigationView.setFitsSystemWindows(false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.drawerLayout.setOnApplyWindowInsetsListener((v, insets) -> {
                navigationView.dispatchApplyWindowInsets(insets);
                // The drawer hands the real insets to the navigation view and returns a copy with
                // all system window insets set to zero.
                return insets.replaceSystemWindowInsets(0, 0, 0, 0);
            });
        }

        // The header is inflated only while the field is null, so one instance adds it at most
        // once.
        if (navigationHeader == null) {
            navigationHeader = navigationView.inflateHeaderView(R.layout.lllfffggg_navigation_drawer_header);
            try {
                getPackageManager().getPackageInfo(getPackageName(),0);
            }catch (PackageManager.NameNotFoundException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
