/*
 * Lists video folders in a RecyclerView, showing each folder's last path segment and video count,
 * and embeds a native ad in every fourth row. folderNames supplies the order and folderVideos the
 * videos per folder. Both must be assigned before the list is shown, since getItemCount and
 * onBindViewHolder read them. A tap on a row goes through FolderOpenListener.
 */
package app.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

import data.FolderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FolderListAdapter extends RecyclerView.Adapter {
    public ArrayList<String> folderNames;
    public HashMap<String, List<String>> folderVideos;
    public static FolderData videoData;
    public Activity activity;
    /**
     * Set by FolderOpenListener to the clicked folder's video list.
     */
    public List<String> selectedFiles = new ArrayList<>();

    public FolderListAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Both view types inflate the same layout; type 1 rows get an AdFolderHolder, which loads
        // a native ad once, when the holder is created.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lllfffggg_tab_folderlist_parent, parent, false);
            return new AdFolderHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lllfffggg_tab_folderlist_parent, parent, false);
            return new FolderHolder(view);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works for both view types because AdFolderHolder extends FolderHolder.
        FolderHolder folderHolder = (FolderHolder) holder;
        int videoCount;
        String folderPath, folderName;
        if (getItemViewType(position) == 1) {
            folderHolder.adContainer.setVisibility(View.VISIBLE);
        }else{
            folderHolder.adContainer.setVisibility(View.GONE);
        }

        folderPath = folderNames.get(position);
        // Needs an entry in folderVideos for every folder name.
        videoCount = folderVideos.get(folderNames.get(position)).size();
        // For "/storage/Movies" this yields "Movies"; a path without a slash is kept whole because
        // lastIndexOf returns -1.
        folderName = folderPath.substring(folderPath.lastIndexOf("/") + 1);
        folderHolder.countView.setText(Integer.toString(videoCount));
        folderHolder.titleView.setText(folderName);
        folderHolder.itemContainer.setOnClickListener(new FolderOpenListener(this, position));
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 4, 8 and so on become ad rows.
        if (position % 4 == 0) {
            return 1;
        } else {
            return 2;
        }

    }


    @Override
    public int getItemCount() {
        return folderNames.size();
    }

    public class FolderHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView countView;
        public LinearLayout itemContainer;
        public LinearLayout adContainer;

        public FolderHolder(View itemView) {

            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.parent_txt);
            this.countView = (TextView) itemView.findViewById(R.id.videocount);
            this.itemContainer = (LinearLayout) itemView.findViewById(R.id.folderitenvi);
            this.adContainer = (LinearLayout) itemView.findViewById(R.id.cardad);

        }

    }

    public class AdFolderHolder extends FolderHolder {

        public AdFolderHolder(View itemView) {
            super(itemView);
            AdManager.getInstance(activity).showNativeAd((ViewGroup) itemView.findViewById(R.id.native_container), AdManager.nativeAdIds[0], AdManager.nativeAdTypes[0]);
        }
    }
}
