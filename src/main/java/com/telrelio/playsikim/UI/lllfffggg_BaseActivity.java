package com.telrelio.playsikim.UI;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_Main_application;

import h.f_2;

import dialog.AppDialog;

import app.player.ToolbarActivity;

import navigation.TabNavigator;

import java.util.ArrayList;

/**
 * Base for screens with a drawer, toolbar and navigation view; subclasses supply the layout and
 * the current tab id.
 */
public abstract class lllfffggg_BaseActivity extends ToolbarActivity {
    public abstract int getLayoutId();

    @BindView
    public NavigationView navigationView;

    @BindView
    public DrawerLayout drawerLayout;

    @BindView
    public Toolbar toolbar;

    public View navigationHeader;

    public abstract int getCurrentTabId();

    public AppDialog progressDialog;

    public void setupNavigationListener() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.a_2() {

        });

    }

    /**
     * The toolbar becomes the action bar before the menu icon is set on it.
     */
    public void setupToolbar() {
        D(toolbar);
        B().q(true);
        toolbar.setNavigationIcon(R.drawable.lllfffggg_ic_menu_black_24dp);
    }

    /**
     * Builds the drawer toggle, registers it on the drawer layout, syncs the indicator with the
     * start drawer and sets the arrow colour to black.
     */
    public void setupDrawerToggle() {
        f.c_2 toggle = new f.c_2(this, drawerLayout, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void c(View drawerView) {
                e(1.0F);
                if (e) {
                    a.d(g);
                }
            }

            @Override
            public void d(View drawerView) {
                e(0.0F);
                if (e) {
                    a.d(f);
                }
            }
        };

        // register the toggle as a drawer listener
        if (drawerLayout.x == null) {
            // The listener list is created lazily, so it may still be null here.
            drawerLayout.x = new ArrayList<>();
        }
        drawerLayout.x.add(toggle);

        // sync the indicator with the start drawer's state (8388611 = Gravity.START)
        View startDrawer = toggle.b.d(8388611);
        toggle.e(startDrawer != null && toggle.b.m(startDrawer) ? 1.0F : 0.0F);
        if (toggle.e) {
            View drawer = toggle.b.d(8388611);
            int contentDescription = drawer != null && toggle.b.m(drawer) ? toggle.g : toggle.f;
            if (!toggle.h && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                // Setting h keeps this warning to a single log line.
                toggle.h = true;
            }
            toggle.a.a(toggle.c, contentDescription);
        }

        f_2 arrow = toggle.c;
        int color = getResources().getColor(R.color.black);
        // The arrow is only recoloured and redrawn when its colour actually changes.
        if (color != arrow.a.getColor()) {
            arrow.a.setColor(color);
            arrow.invalidateSelf();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Goes through the application's ad manager, so appContext must be an
     * lllfffggg_Main_application.
     */
    public static void logEvent(String category, String value) {
        ((lllfffggg_Main_application)lllfffggg_Main_application.appContext).adManager.getEventTracker().trackEvent(category, value);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; otherwise the video folder tab finishes the activity
        // and any other tab steps back through the tab navigator.
        if (drawerLayout != null && drawerLayout.m(navigationView))
            drawerLayout.c(false);
        else
        {
            if (getCurrentTabId() == R.id.nav_video_folder_tab)
                finish();
            else
            {
                TabNavigator.navigateBack("Bottom Tab", this);
            }
        }
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding reads views from the decor
        // view.
        setContentView(getLayoutId());
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // Below API 22 the status bar is translucent and neither view fits system windows; API 22
        // itself takes neither branch.
        if (Build.VERSION.SDK_INT < 22) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.drawerLayout.setFitsSystemWindows(false);
            this.navigationView.setFitsSystemWindows(false);
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Insets go to the navigation view and are then returned as zero, so the rest of the
            // layout does not apply them again.
            this.drawerLayout.setOnApplyWindowInsetsListener((v, insets) -> {
                navigationView.dispatchApplyWindowInsets(insets);
                return insets.replaceSystemWindowInsets(0, 0, 0, 0);
            });
        }

        // The header is inflated only once per instance.
        if (navigationHeader == null) {
            navigationHeader = navigationView.c(R.layout.lllfffggg_navigation_drawer_header);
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
