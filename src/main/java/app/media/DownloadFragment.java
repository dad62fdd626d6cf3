/*
 * Hosts the list of downloaded videos. onCreateView inflates the layout, starts the ad loads and
 * stores the list, refresh and empty views in public fields. onViewCreated then scans the folder
 * on a background thread through LoadFilesTask, which reads those fields and posts its result to
 * the main thread. The views must therefore be assigned before the task runs. Pulling to refresh
 * repeats the same scan on a fresh single-thread executor.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadFragment extends Fragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * LoadFilesTask writes this from its worker thread; it is null when the folder could not be
     * listed.
     */
    public ArrayList<VideoItem> videoList;
    public View rootView;
    public VideoAdapter adapter;
    public TextView emptyView;
    public Context context;
	public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lllfffggg_fragment_download, container, false);

		// ads
		activity = getActivity();

		// Every ad call uses the first entry of the matching primary and secondary id arrays held
		// statically in AdManager.
		AdManager.getInstance(activity).loadAd(activity, AdManager.adPrimary[0], AdManager.adSecondary[0]);
		AdManager.getInstance(activity).showNativeAd(rootView.findViewById(R.id.native_container), AdManager.nativeAdPrimary[0], AdManager.nativeAdSecondary[0]);
		AdManager.getInstance(activity).showBannerAd(rootView.findViewById(R.id.banner_container), AdManager.bannerAdPrimary[0], AdManager.bannerAdSecondary[0]);

        // This context comes from the inflated view; onViewCreated needs it to build the layout
        // manager.
        context = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.mrecycler);
        swipeRefresh = rootView.findViewById(R.id.swipeContainer);
        emptyView = rootView.findViewById(R.id.noVideo);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstanceState) {
        // The layout manager is set only once, here; LoadFilesTask only swaps in a new adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executorService.execute(new LoadFilesTask(this, handler));
        // shutdown() still lets the one submitted scan run to completion, then releases the
        // thread, because this executor takes no further tasks.
        executorService.shutdown();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh neither waits for nor cancels an earlier scan. Each scan posts its own
                // result, and the task is what stops the refresh spinner.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executorService.execute(new LoadFilesTask(DownloadFragment.this, handler));
                executorService.shutdown();
            }
        });
    }
}
