/*
 * Hosts one vertical RecyclerView bound to a public adapter that exists from construction, so the
 * owning activity can fill that adapter before or after the view is made.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.AllVideoActictivity.VideoListAdapter;

import data.FolderData;

import java.util.ArrayList;

/**
 * The all-videos page: one list whose adapter the activity fills after each load.
 */
public class VideoListFragment extends Fragment {
    public VideoListAdapter adapter = new VideoListAdapter(null, new FolderData(), new ArrayList<String>());

    public VideoListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter gets its activity only here, so until the view is first created its activity
        // field holds whatever the adapter set; the list is built in code, with no layout file.
        adapter.activity = getActivity();
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }
}
