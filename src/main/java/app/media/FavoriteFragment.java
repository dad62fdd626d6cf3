/*
 * Shows the videos saved in the favourites folder under the app's external files directory. Unlike
 * the download list, loadFavorites scans on the main thread, both when the view is created and on
 * every pull to refresh. Each scan that finds videos builds a fresh adapter. Files stay in the
 * order listFiles returns them, with no reversal. The context is captured in onCreate and the
 * views in onCreateView, and loadFavorites needs both before it runs.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

import java.io.File;
import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public VideoAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public Context context;
	public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so requireContext() succeeds here and
        // loadFavorites can use the stored context later.
        context = requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.lllfffggg_fragment_favorite, container, false);

		// ads
		activity = getActivity();
		AdManager.getInstance(activity).loadAd(activity, AdManager.adPrimary[0], AdManager.adSecondary[0]);
		AdManager.getInstance(activity).showNativeAd(rootView.findViewById(R.id.native_container), AdManager.nativeAdPrimary[0], AdManager.nativeAdSecondary[0]);
		AdManager.getInstance(activity).showBannerAd(rootView.findViewById(R.id.banner_container), AdManager.bannerAdPrimary[0], AdManager.bannerAdSecondary[0]);
		
        recyclerView = rootView.findViewById(R.id.mrecycler);
        swipeRefresh = rootView.findViewById(R.id.swipeContainer);
        emptyView = rootView.findViewById(R.id.noVideo);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        loadFavorites();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadFavorites();
                // The spinner can be stopped straight away, because loadFavorites has already
                // finished the whole scan synchronously by this point.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Rebuilds the favourites list from disk each time it is called, replacing any earlier adapter
     * instead of updating it.
     */
    public void loadFavorites() {
        ArrayList<VideoItem> tempList = new ArrayList<>();

        // The path is the app-specific external directory plus FacebookFavVideos and a trailing
        // separator.
        String path = context.getExternalFilesDir(null) + File.separator + "FacebookFavVideos" + File.separator;

        File directory = new File(path);
        File[] files = directory.listFiles();
        // A missing, unreadable or video-less folder shows the empty view.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // The suffix test is case-sensitive and has no dot. For example, "a.mp4" and
                // "a.3gp" match, while "a.MP4" is skipped.
                if (files[i].getAbsolutePath().endsWith("mp4") || files[i].getAbsolutePath().endsWith("3gp")) {
                    VideoItem videoItem = new VideoItem();
                    videoItem.name = files[i].getName();
                    videoItem.path = files[i].getAbsolutePath();
                    // Thumbnails are decoded one file at a time on the calling thread here.
                    // createVideoThumbnail returns null for a file it can't read.
                    videoItem.thumbnail = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
                    tempList.add(videoItem);
                    Log.e("Files", "FileName:" + files[i].getAbsolutePath());
                }
            }
            // The folder exists but holds no mp4 or 3gp files, so the empty view is shown and no
            // adapter is created.
            if (tempList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                return;
            }
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Each load uses a new adapter, so rows reflect only this scan.
            adapter = new VideoAdapter(requireActivity(), tempList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            return;
        }
        // Reached only when listFiles returned null, for example because the folder does not exist
        // yet.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
