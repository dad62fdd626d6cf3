/*
 * Shows a list of online subtitle results as rows with a title and a radio button. Both the radio
 * button and the row layout carry the row position under the rb_checked tag and send clicks to the
 * view holder's onClick, directly or through SubtitleInfoClickListener, which can read the
 * position back from the tag. The checked state comes from each item's enabled flag, and the radio
 * tint is white when unchecked and the theme color when checked.
 */
package app.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_SubtitleInfoViewHolder;

import theme.ThemeHelper;
import app.video.SubtitleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubtitleInfoAdapter extends RecyclerView.Adapter<lllfffggg_SubtitleInfoViewHolder> {

    public List<SubtitleInfo> items = new ArrayList<>();

    public SubtitleInfoAdapter(List<SubtitleInfo> subtitleInfoList) {
        // Copies the given list into its own, so later changes to the caller's list do not show
        // here.
        items.addAll(subtitleInfoList);
    }

    @Override
    public lllfffggg_SubtitleInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.lllfffggg_rv_subtile_online_item, viewGroup, false);
        return new lllfffggg_SubtitleInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(lllfffggg_SubtitleInfoViewHolder viewHolder, int i) {
        SubtitleInfo subtitleInfo = items.get(i);
        Objects.requireNonNull(subtitleInfo);
        // The text is set on every bind, so a recycled row never keeps an earlier title.
        viewHolder.tvSubtitle.setText(subtitleInfo.subFileName);
        // The position is stored at bind time, so the tag matches the row only as of its last
        // bind.
        viewHolder.rbSubtitle.setTag(R.id.rb_checked, i);
        viewHolder.rlSubtile.setTag(R.id.rb_checked, i);
        viewHolder.rbSubtitle.setOnClickListener(viewHolder);
        viewHolder.rlSubtile.setOnClickListener(new SubtitleInfoClickListener(viewHolder));
        // Both branches set the state, so a recycled row never keeps the previous item's check.
        if (subtitleInfo.enabled) viewHolder.rbSubtitle.setChecked(true);
        else viewHolder.rbSubtitle.setChecked(false);
        // The minus sign on state_checked matches views that are not checked; ColorStateList pairs
        // each state with the color at the same index.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},// unchecked
                new int[]{android.R.attr.state_checked},// checked
        };
        int color = ThemeHelper.getThemeColor(viewHolder.itemView.getContext());
        int[] colors = new int[]{
                Color.WHITE,
                color
        };
        ColorStateList csl = new ColorStateList(states, colors);
        viewHolder.rbSubtitle.setButtonTintList(csl);
    }

    @Override
    public int getItemCount() {
        return items.size() == 0 ? 0 : items.size();
    }
}
