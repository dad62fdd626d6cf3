package app.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;

import java.util.Objects;

public class UrlFragment extends androidx.fragment.app.Fragment {

    public EditText urlInput;
    public Button downloadButton;
    public Button pasteButton;
    public Context context;
    public ProgressDialog progressDialog;
    public ClipboardManager clipboardManager;
    public Animation focusAnimation;
    public Activity activity;

    /**
     * The clipboard is checked on every resume, so a link copied while the screen was away is
     * filled in without tapping paste.
     */
    @Override
    public void onResume() {
        super.onResume();
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // requireNonNull turns an empty clipboard into an exception that the catch swallows.
            if (clipboard != null && Objects.requireNonNull(clipboard.getText()).toString().contains("www.facebook.com")) {

                urlInput.setText(clipboard.getText().toString());
                downloadButton.setAnimation(focusAnimation);
                downloadButton.startAnimation(focusAnimation);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.lllfffggg_fragment_url, container, false);
        activity = getActivity();
        AdManager.getInstance(activity).loadAd(activity, AdManager.primaryAdIds[0], AdManager.secondaryAdIds[0]);
        AdManager.getInstance(activity).showNativeAd(rootView.findViewById(R.id.native_container), AdManager.primaryNativeIds[0], AdManager.secondaryNativeIds[0]);
        AdManager.getInstance(activity).showBannerAd(rootView.findViewById(R.id.banner_container), AdManager.primaryBannerIds[0], AdManager.secondaryBannerIds[0]);

        urlInput = rootView.findViewById(R.id.idetSearch);
        downloadButton = rootView.findViewById(R.id.idBtnDownload);
        pasteButton = rootView.findViewById(R.id.idBtnPaste);
        // onResume and the click listeners read context; it is set here, before any of them can
        // run.
        context = rootView.getContext();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getContext());
        // The progress dialog cannot be closed by the user; only FetchVideoTask's onResult
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait!");
        progressDialog.setMessage("Fetching...");
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        focusAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.focus);

        // Reads EXTRA_TEXT from the host activity's launching intent; a null extra leaves the
        // field as it is.
        final String sharedText = getActivity().getIntent().getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            Toast.makeText(context, sharedText + "", Toast.LENGTH_SHORT).show();
            urlInput.setText(sharedText);
            downloadButton.setAnimation(focusAnimation);
            downloadButton.startAnimation(focusAnimation);
        }
        pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                try {
                    // Same check as onResume: an empty clipboard makes requireNonNull throw, and
                    // the catch ignores it.
                    if (clipboard != null && Objects.requireNonNull(clipboard.getText()).toString().contains("www.facebook.com")) {

                        urlInput.setText(clipboard.getText().toString());
                        downloadButton.setAnimation(focusAnimation);
                        downloadButton.startAnimation(focusAnimation);
                    }
                } catch (Exception e) {
                }
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!urlInput.getText().toString().isEmpty()) {

                    String url = urlInput.getText().toString();
                    // The task keeps this fragment so it can reach progressDialog and context when
                    // it finishes.
                    FetchVideoTask fetchTask = new FetchVideoTask(UrlFragment.this);
                    fetchTask.url = url;
                    // The task holds the URL string in its url field, so clearing the input right
                    // after does not affect it.
                    fetchTask.execute();

                    urlInput.setText("");
                    // Clearing the clipboard stops the next onResume from filling in the same link
                    // again.
                    clipboardManager.setText(null);
                    progressDialog.show();

                    downloadButton.clearAnimation();
                } else {
                    downloadButton.clearAnimation();
                    Toast.makeText(context, "Paste video link", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
