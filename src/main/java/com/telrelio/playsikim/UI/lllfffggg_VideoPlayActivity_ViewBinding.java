/*
 * Fills the view fields of lllfffggg_VideoPlayActivity from its inflated layout. ButterKnife.bind
 * reaches this constructor through the class name, and each line looks up one id under source and
 * stores the view in the matching field. Every lookup is required, so a layout missing any of
 * these ids, or holding a view of another type, fails at bind time with an error naming the field.
 * unbind leaves all fields set.
 */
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

public class lllfffggg_VideoPlayActivity_ViewBinding implements Unbinder {
    public lllfffggg_VideoPlayActivity_ViewBinding(lllfffggg_VideoPlayActivity target, View source) {
        // Bound as AppCompatCheckBox, so the layout's view must be that class or a subclass for
        // the typed lookup to pass.
        target.cbLoopOne = Utils.findRequiredViewAsType(source, R.id.cb_loop_one, "field 'cbLoopOne'", AppCompatCheckBox.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.linear_close, "field 'close'", ViewGroup.class);
        target.edNetworkSource = Utils.findRequiredViewAsType(source, R.id.ed_network_stream, "field 'edNetworkSource'", EditText.class);
        target.exoForwardNew = Utils.findRequiredViewAsType(source, R.id.exo_ffwd_new, "field 'exoForwardNew'", ImageButton.class);
        target.exoNext = Utils.findRequiredViewAsType(source, R.id.exo_next, "field 'exoNext'", ImageButton.class);
        target.exoPre = Utils.findRequiredViewAsType(source, R.id.exo_prev, "field 'exoPre'", ImageButton.class);
        target.exoRewindNew = Utils.findRequiredViewAsType(source, R.id.exo_rew_new, "field 'exoRewindNew'", ImageButton.class);
        target.ibBackgroundPlay = Utils.findRequiredViewAsType(source, R.id.iv_background_play, "field 'ibBackgroundPlay'", ImageButton.class);
        target.ivAnimate = Utils.findRequiredViewAsType(source, R.id.iv_animate, "field 'ivAnimate'", ImageView.class);
        target.ivBrowse = Utils.findRequiredViewAsType(source, R.id.iv_browse, "field 'ivBrowse'", ImageButton.class);
        // The id is spelled browswrtxt and must stay identical to the layout's id for this lookup
        // to succeed.
        target.browseText= Utils.findRequiredViewAsType(source, R.id.browswrtxt, "field 'browseText'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        target.ivCrop = Utils.findRequiredViewAsType(source, R.id.iv_crop_strech, "field 'ivCrop'", ImageButton.class);
        target.ivOrientation = Utils.findRequiredViewAsType(source, R.id.iv_orientation, "field 'ivOrientation'", ImageButton.class);
        target.ivPip = Utils.findRequiredViewAsType(source, R.id.iv_pip, "field 'ivPip'", ImageButton.class);
        target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSettings'", ImageButton.class);
        target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageButton.class);
        // findRequiredView only checks that the id exists and returns a plain View with no type
        // check; the same holds for settingsView and subTitleOnline.
        target.networkStreamView = Utils.findRequiredView(source, R.id.rl_network, "field 'networkStreamView'");
        target.pipOrientaionView = Utils.findRequiredViewAsType(source, R.id.pip_orientation, "field 'pipOrientaionView'", ViewGroup.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", PlayerView.class);
        // The subtitle dialog makes this progress bar visible when it starts a caption load, so it
        // must be bound before that dialog is opened.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.rlSpeed = Utils.findRequiredViewAsType(source, R.id.rl_speed, "field 'rlSpeed'", RelativeLayout.class);
        target.settingsView = Utils.findRequiredView(source, R.id.menu_video_play, "field 'settingsView'");
        target.subTitleOnline = Utils.findRequiredView(source, R.id.tv_subtitle_online, "field 'subTitleOnline'");
        // Typed as lllfffggg_CaptionsView; the subtitle dialog calls setCaptionsViewLoadListener
        // and setCaptionsSource on this field.
        target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subtile_view, "field 'subTitleView'", lllfffggg_CaptionsView.class);
        // tv_cancel and tv_ok share ids with the subtitle dialog's buttons, but each binding
        // searches only beneath its own root, so neither picks up the other's views.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        target.tvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tvNetwork'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvPer = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPer'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.fastrun = Utils.findRequiredViewAsType(source, R.id.fastrun, "field 'fastrun'", ImageButton.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
