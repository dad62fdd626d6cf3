/*
 * Lists videos in a RecyclerView: paths gives the row order, and FolderData's maps, keyed by path,
 * give each row's name, duration, size, width, height and media id. buildVideoList turns those
 * into videoList, a VideoItem per path at the same index, and it runs again on every full data
 * change. Binding fills a row from videoList, takes the date from the file itself and the
 * thumbnail from ThumbnailCache or a ThumbnailLoader task. Rows at positions 0, 4, 8 and so on
 * also request and show a native ad. Taps go to VideoOptionsListener or VideoPlayClickListener
 * with the row's path and position.
 */
package com.telrelio.playsikim.AllVideoActictivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

import data.FolderData;
import formatters.FileSizeFormatter;
import util.TimeFormatter;
import app.player.VideoItem;
import thumbnails.ThumbnailCache;
import thumbnails.ThumbnailLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public FolderData folderData;
    public ArrayList<String> paths;
    public Bitmap placeholder;
    /**
     * The two view types, ad row 1 and plain video row 2.
     */
    public int viewTypeAd = 1;
    public int viewTypeItem = 2;

    /**
     * Index i describes paths[i]; binding relies on both lists having the same order and length.
     */
    public ArrayList<VideoItem> videoList;
    /** Paths picked in the all-videos list; a reload starts with none. */
    public ArrayList<String> selectedItems = new ArrayList<>();

    // every fourth row also carries a native ad
    @Override
    public int getItemViewType(int position) {
        // For example, position 8 gives 8 % 4 == 0, an ad row, while position 9 gives a plain row;
        // an ad row still shows its video as well.
        if (position % 4 == 0) {
            return viewTypeAd;
        } else {
            return viewTypeItem;
        }
    }

    public int getItemCount() {
        // Ads add no rows of their own, so the count is exactly the number of paths.
        return this.paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both types inflate the same layout; the type only decides whether the holder requests a
        // native ad.
        if (viewType == viewTypeAd)
            return new AdHeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lllfffggg_tab_child, viewGroup, false));
        else
            return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lllfffggg_tab_child, viewGroup, false));
    }

    public class AdHeaderViewHolder extends VideoViewHolder {
        public AdHeaderViewHolder(View view) {
            super(view);
            // The ad is requested once, when the holder is created, with the first native id and
            // key; RecyclerView reuses holders per view type, so a recycled ad holder is bound
            // only at ad positions and asks for no new ad.
            AdManager.getInstance(activity).showNativeAd((ViewGroup) view.findViewById(R.id.native_container), AdManager.nativeIds[0], AdManager.nativeKeys[0]);
        }
    }

    public VideoListAdapter(Activity activity, FolderData folderData, ArrayList<String> paths) {
        this.folderData = folderData;
        this.activity = activity;
        this.paths = paths;
        // A blank 100 x 100 bitmap, shown as the placeholder while a thumbnail loads.
        this.placeholder = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        videoList = new ArrayList<>();
        // Built before any bind so videoList matches paths from the start.
        buildVideoList();
        // Paths handed in later (the all-videos screen sets them and notifies) are rebuilt too.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildVideoList();
            }
        });
    }

    /**
     * Rebuilds videoList, the playlist a tap hands to the player: one item per path, in list
     * order.
     */
    public void buildVideoList() {
        // Cleared first, so a rebuild replaces the items instead of appending a second copy.
        this.videoList.clear();
        for (String vid_path : this.paths) {
            String video_title = this.folderData.names.get(vid_path);
            // Every path needs an entry in durations, sizes, widths and heights; a missing entry
            // is unboxed from null and throws a NullPointerException.
            int video_duration = this.folderData.durations.get(vid_path).intValue();
            long video_size = this.folderData.sizes.get(vid_path).longValue();
            int video_width = this.folderData.widths.get(vid_path).intValue();
            int video_height = this.folderData.heights.get(vid_path).intValue();
            String video_sizeText = FileSizeFormatter.format(String.valueOf(video_size));
            String video_durationText = TimeFormatter.formatDuration(video_duration);
            VideoItem videoItem = new VideoItem();
            videoItem.path = vid_path;
            videoItem.title = video_title;
            videoItem.duration = video_duration;
            videoItem.durationText = video_durationText;
            videoItem.sizeText = video_sizeText;
            // fileLength is set only when the path parses to a URI with a path part; for a plain
            // path such as /storage/a.mp4 that path is the same string, and File.length gives 0
            // for a file that does not exist.
            if (!(vid_path == null || Uri.parse(vid_path) == null || Uri.parse(vid_path).getPath() == null)) {
                videoItem.fileLength = new File(Uri.parse(vid_path).getPath()).length();
            }
            videoItem.width = String.valueOf(video_width);
            videoItem.height = String.valueOf(video_height);
            if (video_size > 0) {
                videoItem.size = video_size;
            }
            // For example, width 1920 and height 1080 give "1920 X 1080".
            if (videoItem.width != null) {
                videoItem.resolution = videoItem.width + " X " + videoItem.height;
            }
            this.videoList.add(videoItem);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        // Both branches set the container's visibility, so each row shows it exactly when its
        // position is an ad position.
        if (getItemViewType(position) == viewTypeAd) {
            videoHolder.adContainer.setVisibility(View.VISIBLE);
        }else {
            videoHolder.adContainer.setVisibility(View.GONE);
        }
        String vid_path = this.paths.get(position);

        // The date is the file's last-modified time; a file that does not exist gives 0, which
        // formats as the 1970 epoch in the device's time zone.
        File file = new File(vid_path);
        Date date = new Date(file.lastModified());
        String dateText = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(date);
        videoHolder.dateView.setText(dateText);
        // The same position indexes videoList, which matches only because buildVideoList ran after
        // the last change to paths.
        VideoItem videoItem = this.videoList.get(position);
        videoHolder.titleView.setText(videoItem.title);
        videoHolder.sizeView.setText(videoItem.sizeText);
        videoHolder.resolutionView.setText(videoItem.width + "X" + videoItem.height);
        videoHolder.durationView.setText(videoItem.durationText);
        long mediaId = this.folderData.ids.get(vid_path).intValue();
        // A cached bitmap is shown at once; otherwise a task starts only when
        // ThumbnailLoader.needsLoad returns true for this media id and view.
        Bitmap bitmap = ThumbnailCache.getInstance().cache.get(vid_path);
        if (bitmap != null) {
            videoHolder.thumbnailView.setImageBitmap(bitmap);
        } else if (ThumbnailLoader.needsLoad(mediaId, videoHolder.thumbnailView)) {
            ThumbnailLoader.ThumbnailTask thumbnailTask = new ThumbnailLoader.ThumbnailTask(videoHolder.thumbnailView, this.activity.getContentResolver(), vid_path);
            // The placeholder drawable is built with the task, so the view holds the task that is
            // loading its thumbnail.
            videoHolder.thumbnailView.setImageDrawable(new ThumbnailLoader.ThumbnailDrawable(this.activity.getResources(), this.placeholder, thumbnailTask));
            // The task receives the media id and the path as strings.
            thumbnailTask.execute(new String[]{String.valueOf(mediaId), vid_path});
        }
        // New listeners on every bind capture this row's path and position, so a recycled view
        // never acts on the video it showed before.
        videoHolder.settingsButton.setOnClickListener(new VideoOptionsListener(this, vid_path));
        videoHolder.itemContainer.setOnClickListener(new VideoPlayClickListener(this, vid_path, position));

    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView durationView;
        public TextView resolutionView;
        public AppCompatImageView settingsButton;
        public TextView sizeView;
        public TextView titleView;
        public ImageView thumbnailView;
        public TextView dateView;
        public RelativeLayout itemContainer;
        public LinearLayout adContainer;

        /**
         * Each view is looked up once per holder, not on every bind.
         */
        public VideoViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.VideoTitleNew);
            this.resolutionView = (TextView) view.findViewById(R.id.VideoResolutionNew);
            this.sizeView = (TextView) view.findViewById(R.id.VideoSizeNew);
            this.thumbnailView = (ImageView) view.findViewById(R.id.VideoThumbnailNew);
            this.durationView = (TextView) view.findViewById(R.id.VideoDurationNew);
            this.dateView = (TextView) view.findViewById(R.id.modifieddat);
            this.settingsButton = (AppCompatImageView) view.findViewById(R.id.iv_settings);
            this.itemContainer = (RelativeLayout) view.findViewById(R.id.itemrelativ);
            this.adContainer = (LinearLayout) view.findViewById(R.id.lenad);
        }
    }
}
