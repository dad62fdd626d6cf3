package com.telrelio.playsikim.UI;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telrelio.playsikim.R;

import butterknife.internal.Utils;

/**
 * Binds the player screen's controls by id. Every lookup is required, so removing any of these ids
 * from the layout makes binding fail instead of leaving a field null.
 */
public class lllfffggg_VideoPlayActivity_ViewBinding implements Unbinder {
    public lllfffggg_VideoPlayActivity_ViewBinding(lllfffggg_VideoPlayActivity myClass, View view) {
        myClass.cbLoopOne = Utils.findRequiredViewAsType(view, R.id.cb_loop_one, "field 'cbLoopOne'", AppCompatCheckBox.class);
        myClass.close = Utils.findRequiredViewAsType(view, R.id.linear_close, "field 'close'", ViewGroup.class);
        myClass.edNetworkSource = Utils.findRequiredViewAsType(view, R.id.ed_network_stream, "field 'edNetworkSource'", EditText.class);
        myClass.exoForwardNew = Utils.findRequiredViewAsType(view, R.id.exo_ffwd_new, "field 'exoForwardNew'", ImageButton.class);
        myClass.exoNext = Utils.findRequiredViewAsType(view, R.id.exo_next, "field 'exoNext'", ImageButton.class);
        myClass.exoPre = Utils.findRequiredViewAsType(view, R.id.exo_prev, "field 'exoPre'", ImageButton.class);
        myClass.exoRewindNew = Utils.findRequiredViewAsType(view, R.id.exo_rew_new, "field 'exoRewindNew'", ImageButton.class);
        myClass.ibBackgroundPlay = Utils.findRequiredViewAsType(view, R.id.iv_background_play, "field 'ibBackgroundPlay'", ImageButton.class);
        myClass.ivAnimate = Utils.findRequiredViewAsType(view, R.id.iv_animate, "field 'ivAnimate'", ImageView.class);
        myClass.ivBrowse = Utils.findRequiredViewAsType(view, R.id.iv_browse, "field 'ivBrowse'", ImageButton.class);
        myClass.browswrtxt= Utils.findRequiredViewAsType(view, R.id.browswrtxt, "field 'browswrtxt'", TextView.class);
        myClass.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        myClass.ivCrop = Utils.findRequiredViewAsType(view, R.id.iv_crop_strech, "field 'ivCrop'", ImageButton.class);
        myClass.ivOrientation = Utils.findRequiredViewAsType(view, R.id.iv_orientation, "field 'ivOrientation'", ImageButton.class);
        myClass.ivPip = Utils.findRequiredViewAsType(view, R.id.iv_pip, "field 'ivPip'", ImageButton.class);
        myClass.ivSettings = Utils.findRequiredViewAsType(view, R.id.iv_settings, "field 'ivSettings'", ImageButton.class);
        myClass.ivVolume = Utils.findRequiredViewAsType(view, R.id.iv_volume, "field 'ivVolume'", ImageButton.class);
        // Bound as a plain View with no type check, so the layout may use any view type here. The
        // same is true of settingsView and subTitleOnline.
        myClass.networkStreamView = Utils.findRequiredView(view, R.id.rl_network, "field 'networkStreamView'");
        myClass.pipOrientaionView = Utils.findRequiredViewAsType(view, R.id.pip_orientation, "field 'pipOrientaionView'", ViewGroup.class);
        // Must be an ExoPlayer PlayerView; any other type under this id fails the type check.
        myClass.playerView = Utils.findRequiredViewAsType(view, R.id.player, "field 'playerView'", PlayerView.class);
        myClass.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        myClass.rlSpeed = Utils.findRequiredViewAsType(view, R.id.rl_speed, "field 'rlSpeed'", RelativeLayout.class);
        myClass.settingsView = Utils.findRequiredView(view, R.id.menu_video_play, "field 'settingsView'");
        myClass.subTitleOnline = Utils.findRequiredView(view, R.id.tv_subtitle_online, "field 'subTitleOnline'");
        // Must be lllfffggg_CaptionsView, because the subtitle dialog calls
        // setCaptionsViewLoadListener on this field.
        myClass.subTitleView = Utils.findRequiredViewAsType(view, R.id.subtile_view, "field 'subTitleView'", lllfffggg_CaptionsView.class);
        // tv_cancel, tv_ok and progress_bar are the same ids the subtitle dialog binds in its own
        // layout. The progressBar bound here is the one the dialog's OK path makes visible.
        myClass.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        myClass.tvDialogTitle = Utils.findRequiredViewAsType(view, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        myClass.tvNetwork = Utils.findRequiredViewAsType(view, R.id.tv_network, "field 'tvNetwork'", TextView.class);
        myClass.tvOk = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        myClass.tvPer = Utils.findRequiredViewAsType(view, R.id.tv_percent, "field 'tvPer'", TextView.class);
        myClass.tvSpeed = Utils.findRequiredViewAsType(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        myClass.fastrun = Utils.findRequiredViewAsType(view, R.id.fastrun, "field 'fastrun'", ImageButton.class);
        myClass.tvSubtitle = Utils.findRequiredViewAsType(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
