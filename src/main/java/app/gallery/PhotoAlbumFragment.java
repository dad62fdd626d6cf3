/*
 * Shows media folders in a linear list with a fast scroller. onCreateView loads an ad, builds the
 * list and a FolderAdapter, and publishes a static handler backed by AlbumLoadCallback. It then
 * starts the photo album service with action "Allphotos". The loaded folder map arrives through
 * that handler into albumMap and the adapter's static folderPhotos. onResume and
 * setUserVisibleHint prune folders that have no items and then refresh the list. The sort menu
 * item opens a dialog whose choices SortDialogOkListener saves and applies. onAttach must run
 * before onCreateView, since activity is used there.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

import media.MediaItem;
import util.PrefsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class PhotoAlbumFragment extends Fragment {

    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public android.widget.RelativeLayout progressLayout,emptyLayout;
    public android.app.Activity activity;
    /**
     * Maps folder path to its items; null until AlbumLoadCallback stores a map. The same object is
     * assigned to FolderAdapter.folderPhotos, so entries removed by removeEmptyAlbums disappear
     * from that static map too.
     */
    public java.util.HashMap<String, java.util.ArrayList<media.MediaItem>> albumMap = null;
    /**
     * Created in onCreateView and null before it, which the null checks in onResume,
     * setUserVisibleHint and removeEmptyAlbums guard against.
     */
    public app.gallery.FolderAdapter adapter;
    /**
     * Static flag consumed once by onResume, which clears it before pruning empty albums.
     */
    public static boolean needsReload = false;
    /**
     * Static and reassigned on each onCreateView call, so messages reach only the newest
     * fragment's callback; null until onCreateView has run.
     */
    public static android.os.Handler handler=null;
    public com.futuremind.recyclerviewfastscroll.FastScroller fastScroller;

    @Override
    public View onCreateView(LayoutInflater inflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        android.view.View view = inflater.inflate(R.layout.lllfffggg_fargment_photoalbum_layout, viewGroup, false);

        // Relies on activity having been set in onAttach before onCreateView runs.
        AdManager.getInstance(activity).loadAd(activity, AdManager.primaryAdIds[0],AdManager.secondaryAdIds[0]);
        AdManager.getInstance(activity).showBanner((android.view.ViewGroup) view.findViewById(R.id.banner_container),AdManager.primaryBannerIds[0],AdManager.secondaryBannerIds[0]);

        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu below are not invoked
        // for this fragment.
        setHasOptionsMenu(true);
        android.os.Handler photoAlbumCallBack = new android.os.Handler(new app.gallery.AlbumRefreshCallback(PhotoAlbumFragment.this));

        progressLayout = view.findViewById(R.id.progressLayout);
        emptyLayout = view.findViewById(R.id.noItemFoundLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));

        fastScroller = view.findViewById(R.id.fastscroll);
        adapter = new app.gallery.FolderAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        fastScroller.setRecyclerView(recyclerView);
        // Assigned before the service is started below, so a result sent to
        // PhotoAlbumFragment.handler from then on reaches this fragment's AlbumLoadCallback, which
        // reads progressLayout, emptyLayout and adapter, all set above.
        handler = new android.os.Handler(new app.gallery.AlbumLoadCallback(PhotoAlbumFragment.this));
        // From Android O on, a service meant to run in the foreground is started with
        // startForegroundService; older releases only offer startService. Both branches pass the
        // same "action" extra.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        activity.startForegroundService(new android.content.Intent(activity, com.telrelio.playsikim.gallery.services.lllfffggg_PhotoAlbumService.class)
                .putExtra("action", "Allphotos"));
        } else {
            activity.startService(new android.content.Intent(activity, com.telrelio.playsikim.gallery.services.lllfffggg_PhotoAlbumService.class)
                    .putExtra("action", "Allphotos"));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first means a later onResume prunes again only if the flag is set anew.
        if (needsReload) {
            needsReload = false;
            removeEmptyAlbums();
        }

        // Runs on every resume, whether or not needsReload was set, so the folder order is
        // re-applied each time the fragment returns.
        if (adapter != null) {
            adapter.sortFolders();
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, empty albums are dropped before notifyDataSetChanged is
        // called.
        if (isVisibleToUser) {
            // Before the first load result albumMap is still null, so this call changes nothing.
            removeEmptyAlbums();
            // refresh
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity; a non-Activity host would throw ClassCastException
        // here.
        activity = (android.app.Activity) context;
    }

    @Override
    public void onCreateOptionsMenu(final android.view.Menu menu, android.view.MenuInflater menuInflater) {
        // Removes items already in the menu, so it holds only those inflated from this fragment's
        // menu resource.
        menu.clear();
        menuInflater.inflate(R.menu.lllfffggg_photoalbum_fragment_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
        // If the menu lacks ic_sort, findItem returns null and the resulting exception is only
        // logged, leaving the menu without a sort listener.
        try {
            menu.findItem(R.id.ic_sort).setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(android.view.MenuItem menuItem) {
                    showSortDialog();
                    // Returning false does not consume the click, so normal menu item handling
                    // still follows.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the sort dialog from stored values, defaulting to filter "Name" and order
     * "Ascending". The current choices live in one-element arrays, so the two radio group
     * listeners can write them and SortDialogOkListener can read them without extra fields.
     */
    private void showSortDialog() {
        final android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.setContentView(R.layout.lllfffggg_dialog_sorting);
        final String[] selectedFilter = {util.PrefsHelper.getString(activity, "Filter", "Name")};
        final String[] selectedOrder = {PrefsHelper.getString(activity, "Asc", "Ascending")};
        final android.widget.RadioGroup filterGroup = dialog.findViewById(R.id.rgFilter);
        final android.widget.RadioButton nameRadioButton = dialog.findViewById(R.id.rbName);
        final android.widget.RadioButton noMediaRadioButton = dialog.findViewById(R.id.rbNoMedia);
        final android.widget.RadioGroup
                sortGroup = dialog.findViewById(R.id.rgSort);
        final android.widget.RadioButton ascRadioButton = dialog.findViewById(R.id.rbAsc);
        final android.widget.RadioButton descRadioButton = dialog.findViewById(R.id.rbDesc);
        android.widget.TextView tvSelect = dialog.findViewById(R.id.tvSelect);
        // These defaults are overridden just below. Any stored filter other than "Name" checks the
        // no-media button, and any order other than "Ascending" checks descending; for example, a
        // stored order of "Descending" checks rbDesc.
        noMediaRadioButton.setChecked(true);
        ascRadioButton.setChecked(true);
        if (selectedFilter[0].equals("Name")) {
            nameRadioButton.setChecked(true);
        } else {
            noMediaRadioButton.setChecked(true);
        }
        if (selectedOrder[0].equals("Ascending")) {
            ascRadioButton.setChecked(true);
        } else {
            descRadioButton.setChecked(true);
        }
        // Both listeners store the checked button's text, so the saved strings are radio labels
        // that the equals checks above compare on the next open.
        filterGroup.setOnCheckedChangeListener(new app.gallery.SortFilterListener(PhotoAlbumFragment.this, selectedFilter));
        sortGroup.setOnCheckedChangeListener(new app.gallery.SortOrderListener(PhotoAlbumFragment.this, selectedOrder));
        tvSelect.setOnClickListener(new app.gallery.SortDialogOkListener(PhotoAlbumFragment.this, selectedFilter, selectedOrder, dialog));
        dialog.show();
    }

    /**
     * Drops folders whose item list is empty, then re-sorts the adapter, and does nothing while
     * albumMap is null or empty. Removal goes through the iterator, since removing from the map
     * during iteration would throw ConcurrentModificationException. For example, {A: 3 items, B: 0
     * items} becomes {A: 3 items}.
     */
    public void removeEmptyAlbums() {
        if (albumMap != null && albumMap.size() > 0) {
            Iterator<Map.Entry<String, ArrayList<MediaItem>>> folderIterator = albumMap.entrySet().iterator();
            while (folderIterator.hasNext()) {
                Map.Entry<String, ArrayList<MediaItem>> item = folderIterator.next();
                if (item.getValue().size() <= 0) {
                    folderIterator.remove();
                }
            }
            if (adapter != null) {
                adapter.sortFolders();
            }
        }
    }

}
