/*
 * Shows all photos in a three-column animated grid backed by a PhotoAlbumAdapter, loading an ad
 * and a banner when the view is created. Load results arrive through the static handler, whose
 * PhotoGridLoadCallback fills the adapter's static item list. Resuming or becoming visible only
 * redraws the adapter. The album screen's menu is reused, but its sort item is hidden.
 */
package app.gallery;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

public class PhotoGridFragment extends Fragment {

    public com.mlsdev.animatedrv.AnimatedRecyclerView recyclerView;
    /**
     * Static and reassigned on each onCreateView call, so only the newest fragment's callback
     * receives messages; null until onCreateView has run.
     */
    public static Handler handler=null;
    public android.widget.RelativeLayout progressLayout,emptyLayout;
    public android.app.Activity activity;
    /**
     * Null until onCreateView; setUserVisibleHint and PhotoGridLoadCallback test it before use.
     */
    public app.gallery.PhotoAlbumAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        android.view.View view = inflater.inflate(R.layout.lllfffggg_fargment_photo_layout, viewGroup, false);
        // Relies on activity having been set in onAttach before onCreateView runs.
        AdManager.getInstance(activity).loadAd(activity, AdManager.primaryAdIds[0], AdManager.secondaryAdIds[0]);
        AdManager.getInstance(activity).showBanner((android.view.ViewGroup) view.findViewById(R.id.banner_container), AdManager.primaryBannerIds[0], AdManager.secondaryBannerIds[0]);
        setHasOptionsMenu(true);
        progressLayout = view.findViewById(R.id.progressLayout);
        emptyLayout = view.findViewById(R.id.noItemFoundLayout);
        recyclerView = view.findViewById(R.id.recyclerviewer);
        // The span count of 3 puts three photos in each row.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(activity, 3));

        adapter = new app.gallery.PhotoAlbumAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The callback reads progressLayout, emptyLayout, adapter and recyclerView, all assigned
        // above, so the handler is built only after them.
        handler = new android.os.Handler(new app.gallery.PhotoGridLoadCallback(PhotoGridFragment.this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume goes through the visible path, so notifyDataSetChanged is called there as well.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // adapter stays null until onCreateView has run.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which passes activity to the ad calls and the grid layout
        // manager; a non-Activity context would throw ClassCastException.
        activity = (android.app.Activity) context;
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater menuInflater) {
        // Clears existing items so the menu holds only what is inflated here.
        menu.clear();
        menuInflater.inflate(R.menu.lllfffggg_photoalbum_fragment_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
        // Runs on every menu preparation, so the sort action from the shared menu never appears on
        // this screen.
        menu.findItem(R.id.ic_sort).setVisible(false);
    }
}
