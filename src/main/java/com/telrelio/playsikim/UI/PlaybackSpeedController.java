/*
 * Shows a panel with a seek bar that picks a playback speed, and passes each speed to the
 * listener, which is cast to lllfffggg_VideoPlayActivity when it is called. showSpeedPanel must
 * run first, because it finds the seek bar and the label, wires the close button and registers
 * this object as the seek bar's listener. After that, each progress change updates the label and
 * the speed field, and releasing the thumb sends the last speed again.
 */
package com.telrelio.playsikim.UI;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrelio.playsikim.R;

import theme.ThemeHelper;

public class PlaybackSpeedController implements SeekBar.OnSeekBarChangeListener {
    public float speed;
    public View rootView;
    public TextView speedText;
    public SpeedChangeCallback listener;

    public interface SpeedChangeCallback {
        void setPlaybackSpeed(float speed, boolean isNormal);
    }

    public PlaybackSpeedController(View rootView, SpeedChangeCallback listener){
        this.rootView = rootView;
        this.listener = listener;
    }

    public void showSpeedPanel() {
        rootView.setVisibility(View.VISIBLE);
        SeekBar seekBar = rootView.findViewById(R.id.seekbar_speed);
        speedText = rootView.findViewById(R.id.tv_percent);
        rootView.findViewById(R.id.iv_close_speed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rootView.setVisibility(View.GONE);
            }
        });

        speedText.setText("1.0x");
        // Six steps, 0 to 5, map to speeds from 1.0x to 3.5x.
        seekBar.setMax(5);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgressTintList(ColorStateList.valueOf(ThemeHelper.getAccentColor(rootView.getContext())));
        seekBar.setThumbTintList(ColorStateList.valueOf(ThemeHelper.getAccentColor(rootView.getContext())));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each step adds 0.5, so progress 3 gives 3 × 0.5 + 1 = 2.5, shown as "2.5x"; fromUser is
        // passed on as the second argument.
        speed = ((progress * 0.5f) + 1);
        speedText.setText(new StringBuilder("").append(speed).append("x").toString());
        ((lllfffggg_VideoPlayActivity) listener).setPlaybackSpeed(speed, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * On release the stored speed is sent again with false as the second argument, whatever the
     * drag passed before.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ((lllfffggg_VideoPlayActivity) listener).setPlaybackSpeed(speed, false);
    }
}
