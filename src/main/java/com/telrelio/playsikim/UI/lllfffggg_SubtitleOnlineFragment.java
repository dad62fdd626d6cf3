/*
 * Shows a dialog that searches an online subtitle service for the text passed under the
 * "intent_data_key" argument and lists the English results. onCreateView binds the views and
 * starts SubtitleSearchTask. Its background step fetches the list through the application-wide API
 * client, and onPostExecute either fills the RecyclerView or dismisses with a "Subtitle not found"
 * toast. On OK, the static subtitleSource is handed to the caption view of the video player
 * activity. Every close path casts dismissCallback to lllfffggg_VideoPlayActivity, so it must hold
 * that activity before the dialog can close.
 */
package com.telrelio.playsikim.UI;

import app.AppServices;
import app.api.DefaultApiClient;
import app.player.SubtitleInfoAdapter;
import app.player.SubtitleOnlineClickListener;
import app.video.SubtitleInfo;
import app.media.VideoApi;
import theme.ThemeHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.lllfffggg_Main_application;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class lllfffggg_SubtitleOnlineFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Static, so it outlives the dialog; onPostExecute replaces it with a new adapter for each
     * non-empty result list.
     */
    public static SubtitleInfoAdapter subtitleAdapter;
    /**
     * Static and read by the OK button: null means nothing is selected, and OK then shows a toast
     * instead of loading.
     */
    public static SubtitleInfo subtitleSource;
    /**
     * Written by doInBackground on the worker thread when the search throws, and read by
     * onPostExecute, which skips all result handling while it is non-null.
     */
    public Exception error;
    public String searchQuery;
    public com.telrelio.playsikim.UI.DismissCallback dismissCallback;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.rv_directory_path)
    public RecyclerView rvDirectory;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            lllfffggg_VideoPlayActivity videoPlayActivity = (lllfffggg_VideoPlayActivity) this.dismissCallback;
            videoPlayActivity.resumePlayer();
        } else if (id == R.id.tv_ok) {
            if (subtitleSource != null) {
                dismiss();
                Objects.requireNonNull(subtitleSource);
                lllfffggg_VideoPlayActivity videoPlayActivity = (lllfffggg_VideoPlayActivity) dismissCallback;
                videoPlayActivity.selectedSubtitleIndex = 101;
                // The activity is made the load listener before the source is set, so it receives
                // the callbacks for this load; the player's progress bar is shown meanwhile.
                videoPlayActivity.subTitleView.setCaptionsViewLoadListener(videoPlayActivity);
                videoPlayActivity.progressBar.setVisibility(View.VISIBLE);
                // The type argument is 2 when the extension is "vtt" in any letter case and 1
                // otherwise; the label drops only the last extension, so "movie.en.srt" becomes
                // "movie.en" and a name without a dot is kept whole.
                videoPlayActivity.subTitleView.setCaptionsSource(Uri.parse(subtitleSource.subDownloadLink),
                        "vtt".equalsIgnoreCase(lllfffggg_SubtiteDialogFragment.getFileExtension(subtitleSource.subFileName)) ? 2 : 1,
                        subtitleSource.subFileName.replaceFirst("\\.[^.]*$", ""));
            } else {
                Toast.makeText(getContext(), "Please select the subtitle file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return super.onCreateDialog(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.lllfffggg_subtitle_online_view, viewGroup);
        // getArguments() must be non-null; a missing key yields null, which the URL concatenation
        // turns into the text "null".
        this.searchQuery = getArguments().getString("intent_data_key");
        ButterKnife.bind(this, inflate);
        this.tvOk.setOnClickListener(new SubtitleOnlineClickListener(this));
        this.tvCancel.setOnClickListener(new SubtitleOnlineClickListener(this));
        this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(ThemeHelper.getAccentColor(getContext())));
        this.progressBar.setVisibility(View.VISIBLE);
        try {
            // The query travels as the first element of the params array; if starting the task
            // throws here, the dialog is dismissed rather than left open with its spinner.
            new SubtitleSearchTask().execute(new String[]{searchQuery});
        } catch (Exception e) {
            dismiss();
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ((lllfffggg_VideoPlayActivity) this.dismissCallback).resumePlayer();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Rect rect = new Rect();
        ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    }

    public final class SubtitleSearchTask extends AsyncTask {
        public final lllfffggg_SubtitleOnlineFragment subtitleFragment = lllfffggg_SubtitleOnlineFragment.this;

        @Override
        public final void onPostExecute(Object obj) {
            // Four outcomes: with error set, only the spinner is hidden; a non-empty list shows
            // the buttons and the list; an empty list dismisses the dialog and then shows the
            // toast; a null list shows only the toast.
            List list = (List) obj;
            lllfffggg_SubtitleOnlineFragment.this.progressBar.setVisibility(View.GONE);
            Exception e = error;
            if (e == null) {
                if (list != null) {
                    if (!list.isEmpty()) {
                        lllfffggg_SubtitleOnlineFragment.this.tvOk.setVisibility(View.VISIBLE);
                        lllfffggg_SubtitleOnlineFragment.this.tvCancel.setVisibility(View.VISIBLE);
                        lllfffggg_SubtitleOnlineFragment.subtitleAdapter = new SubtitleInfoAdapter(list);
                        rvDirectory.setLayoutManager(new LinearLayoutManager(getContext()));
                        rvDirectory.setAdapter(lllfffggg_SubtitleOnlineFragment.subtitleAdapter);
                        return;
                    }
                    if (dismissCallback != null) {
                        dismiss();
                        ((lllfffggg_VideoPlayActivity) lllfffggg_SubtitleOnlineFragment.this.dismissCallback).resumePlayer();
                    }
                    // After dismiss the fragment may have no context left, so the toast is shown
                    // only when one is still available.
                    if (lllfffggg_SubtitleOnlineFragment.this.getContext() == null) {
                        return;
                    }
                } else if (getContext() == null) {
                    return;
                }
                Toast.makeText(lllfffggg_SubtitleOnlineFragment.this.getContext(), "Subtitle not found", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public final void onPreExecute() {
            lllfffggg_SubtitleOnlineFragment.this.progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            // The cast holds because execute receives a String[]; only the first query is used.
            String[] queries = (String[]) objArr;
            try {
                AppServices services = ((lllfffggg_Main_application) lllfffggg_Main_application.instance).services;
                // The API client is created once, on first use, and kept on the application-wide
                // AppServices so later searches reuse it.
                if (services.apiClient == null)
                    services.apiClient = new DefaultApiClient();
                DefaultApiClient apiClient = (DefaultApiClient) services.apiClient;
                // Blocks on this worker thread; the response body becomes the result, and a null
                // body reaches onPostExecute as the null-list case.
                return (List) apiClient.serviceFactory.create(VideoApi.class).search("https://rest.opensubtitles.org/search/query-" + queries[0] + "/sublanguageid-eng").execute().body();
            } catch (Exception e) {

                Log.e("ffffffffffffffffff","videoBrowse:::::eeeeeeeee:::::::" + e);
                // Setting error before returning makes onPostExecute skip the result branches, so
                // the failure is reported only through ShowErrorRunnable.
                error = e;
                // The runnable is posted only while the activity exists and is not finishing;
                // either way an empty list is returned.
                if (lllfffggg_SubtitleOnlineFragment.this.getActivity() != null && !lllfffggg_SubtitleOnlineFragment.this.getActivity().isFinishing()) {
                    lllfffggg_SubtitleOnlineFragment.this.getActivity().runOnUiThread(new ShowErrorRunnable(this, e));
                    e.printStackTrace();
                    return Collections.emptyList();
                }
                return Collections.emptyList();
            }
        }
    }
}
