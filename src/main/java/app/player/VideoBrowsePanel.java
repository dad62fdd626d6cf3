/*
 * Controls a slide-in panel that lists videos and marks one as selected. The caller must set
 * panelView, slideAnimation and adapter after construction; animatePanel and setCloseButtonPadding
 * do nothing while panelView is null, but selectItem needs the adapter. Clicks on the close icon
 * slide the panel out with the stored animation.
 */
package app.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.telrelio.playsikim.R;

import java.util.ArrayList;
import java.util.Iterator;

public class VideoBrowsePanel implements View.OnClickListener {

    public final ArrayList<VideoItem> items;
    public int selectedIndex;
    public Animation slideAnimation;
    public VideoBrowseAdapter adapter;
    public MediaInfo mediaInfo;

    public VideoBrowsePanel(Activity activity, ArrayList<VideoItem> items, int index, MediaInfo mediaInfo) {
        this.activity = activity;
        this.items = items;
        selectedIndex = index;
        this.mediaInfo = mediaInfo;
    }

    public View panelView;
    public final Activity activity;

    public void animatePanel(Animation animation, boolean show) {
        if (panelView != null) {
            panelView.startAnimation(animation);
            panelView.setVisibility(show ? View.VISIBLE : View.GONE);
            Log.e("ffffffffffffffffff", "videoBrowse::::::::::::" + panelView.getVisibility());
            View closeButton = activity.findViewById(R.id.linear_close);
            // isShown is false when the panel or any ancestor is not visible, and then the
            // activity's close button is hidden too; the activity must contain linear_close.
            if (!panelView.isShown()) {
                closeButton.setVisibility(View.GONE);
            }
        }
    }

    public void setCloseButtonPadding(float padding) {
        if (panelView != null && panelView.findViewById(R.id.iv_close) != null) {
            panelView.findViewById(R.id.iv_close).setPadding(0, 0, (int) padding, 0);
        }
    }

    // marks the item at index as the selected one in the adapter
    public void selectItem(int index) {
        selectedIndex = index;
        // Clearing every flag before setting one keeps exactly one item selected; index must lie
        // within the adapter list, or get throws.
        Iterator<VideoItem> iterator = adapter.items.iterator();
        while (iterator.hasNext()) {
            iterator.next().selected = false;
        }
        adapter.items.get(index).selected = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            animatePanel(slideAnimation, false);
        }
    }
}
