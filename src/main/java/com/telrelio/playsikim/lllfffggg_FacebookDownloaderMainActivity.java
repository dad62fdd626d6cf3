/*
 * Main downloader screen: a four-page tabbed pager with URL, download, favorites and settings
 * pages, plus a clipboard-watching service that runs for the screen's lifetime. Selecting a tab
 * records its index, shows an interstitial and toggles the info icon. Back steps to the previous
 * tab before leaving the screen. Help opens the how-it-works screen once an interstitial step
 * completes. The pager is also held in a static field shared by all instances. onDestroy stops the
 * service and clears that field only if it still holds this screen's pager.
 */
package com.telrelio.playsikim;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.media.DownloadFragment;
import app.media.FavoriteFragment;
import app.media.SettingsFragment;
import app.media.UrlFragment;
import app.media.ClipboardWatcherService;
import app.permissions.PermissionCompat;
import com.pesonal.adsdk.AdManager;

public class lllfffggg_FacebookDownloaderMainActivity extends AppCompatActivity {

	public Activity activity;

	public TabLayout tabLayout;
	/**
	 * Starts at 0 and changes only in onTabSelected. Because the tabs and pager are linked,
	 * swiping pages changes it too.
	 */
	public int currentTab;
	public ImageView infoImage;


	/**
	 * Static, so each onCreate overwrites it with the newest screen's pager.
	 */
	public static ViewPager viewPager;


	/**
	 * fragments and titles are parallel lists and must grow together in the same order. getCount
	 * reads only fragments, so a fragment without a matching title would make getPageTitle fail
	 * for that position.
	 */
	public static class TabPagerAdapter extends FragmentPagerAdapter {
		public final List<Fragment> fragments = new ArrayList<>();
		public final List<String> titles = new ArrayList<>();

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}



		@Override public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override public int getCount() {
			return fragments.size();
		}

		@Override public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}



	/**
	 * The new screen is started only inside the interstitial's onComplete, so it opens after the
	 * ad step finishes.
	 */
	public void Help(View view) {
		AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCallback() {
			@Override
			public void onComplete() {
				Intent intent = new Intent(activity, lllfffggg_HowItWork.class);
				startActivity(intent);

			}
		}, AdManager.interstitialPlacement, "");
	}


	@Override
	public void onBackPressed() {

		// For example, back on tab 3 goes to 2, then 1, then 0, and only from tab 0 does the
		// screen close.
		if (currentTab != 0) {
			viewPager.setCurrentItem(currentTab-1);
		}else{
			super.onBackPressed();
		}

	}


	@Override
	public void onDestroy() {
		Intent clipboardService = new Intent(this, ClipboardWatcherService.class);
		// Stops the service that onCreate started. The identity check below leaves the static
		// pager alone if a newer instance has already stored its own.
		stopService(clipboardService);
		// The static pager is let go with the screen that set it.
		if (viewPager == findViewById(R.id.viewpager)) {
			viewPager = null;
		}
		super.onDestroy();
	}


	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lllfffggg_activity_facebook_downloader_main);

		activity = this;
		infoImage = findViewById(R.id.ivInfo);

		// Requests write-storage permission with request code 1.
		PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		// The service is started with the action string "startforeground" and stopped again in
		// onDestroy.
		final Intent serviceIntent = new Intent(this, ClipboardWatcherService.class).setAction("startforeground");
		startService(serviceIntent);


		viewPager = findViewById(R.id.viewpager);
		final TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		UrlFragment urlFragment = new UrlFragment();
		pagerAdapter.fragments.add(urlFragment);
		// The tabs show icons rather than text, so each page gets an empty title.
		pagerAdapter.titles.add("");

		DownloadFragment downloadFragment = new DownloadFragment();
		pagerAdapter.fragments.add(downloadFragment);
		pagerAdapter.titles.add("");

		FavoriteFragment favoriteFragment = new FavoriteFragment();
		pagerAdapter.fragments.add(favoriteFragment);
		pagerAdapter.titles.add("");

		SettingsFragment settingsFragment = new SettingsFragment();
		pagerAdapter.fragments.add(settingsFragment);
		pagerAdapter.titles.add("");


		// The adapter is set only after all four pages are added, because getCount reads the list
		// when the pager binds.
		viewPager.setAdapter(pagerAdapter);

		tabLayout = findViewById(R.id.tabs);
		// Linking to the pager creates one tab per page, which is why indexes 0 to 3 exist below.
		// requireNonNull throws if there were fewer than four pages.
		tabLayout.setupWithViewPager(viewPager);

		Objects.requireNonNull(tabLayout.getTabAt(0)).setIcon(R.drawable.lllfffggg_ic_video_library_black_24dp);
		Objects.requireNonNull(tabLayout.getTabAt(1)).setIcon(R.drawable.lllfffggg_ic_video_normal);
		Objects.requireNonNull(tabLayout.getTabAt(2)).setIcon(R.drawable.lllfffggg_ic_favorite_normal);
		Objects.requireNonNull(tabLayout.getTabAt(3)).setIcon(R.drawable.lllfffggg_ic_settings_normal);

		TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Recording the index here keeps onBackPressed in step with both taps and swipes.
				currentTab = tab.getPosition();
				// Every tab selection asks for an interstitial. Its completion callback does
				// nothing, so the tab switch itself never waits on the ad.
				AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCallback() {
					@Override
					public void onComplete() {

					}
				}, AdManager.interstitialPlacement, "");
				// The info icon is visible only on tab 1, the download page.
				infoImage.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);

			}
		};
		tabLayout.addOnTabSelectedListener(tabListener);
	}
}
