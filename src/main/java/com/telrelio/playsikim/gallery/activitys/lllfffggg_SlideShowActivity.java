/*
 * Shows a static list of media items as full-screen pages in a ViewPager, starting at
 * currentPosition, with zoomable images and video thumbnails whose play button opens the video
 * viewer. The toolbar menu sets an image as wallpaper, renames the file, shows a details panel,
 * picks a page transition and deletes the current item. The bottom buttons crop with uCrop, open
 * the slideshow timing dialog and share. The static mediaItems list is shared by the activity,
 * SlidePagerAdapter and the album activity, and must be filled before onCreate builds the pager.
 * Page taps, onDestroy and the slideshow listener classes share the timer state in handler,
 * slideRunnable and slideTimerActive.
 */
package com.telrelio.playsikim.gallery.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.slideshow.CloseDialogListener;
import app.slideshow.PlayButtonListener;
import app.slideshow.SlideEffectDialogListener;
import app.slideshow.SlideShowPageListener;
import app.slideshow.TransitionTimeListener;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;
import com.yalantis.ucrop.UCropActivity;

import media.DeleteFilesTask;
import media.MediaItem;

import effects.FadeEffect;
import effects.FlipEffect;
import effects.NoneEffect;
import effects.SlideEffect;
import effects.StackEffect;
import effects.ZoomCenterEffect;
import effects.ZoomEffect;
import effects.ZoomFadeEffect;
import effects.ZoomStackEffect;
import util.MediaTypes;
import util.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class lllfffggg_SlideShowActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared list backing the pager. setupPager hands it to each new adapter, and after a rename
     * it is also assigned to the album activity's static field. A null list yields zero pages
     * because getCount checks for it.
     */
    public static ArrayList<MediaItem> mediaItems;
    /**
     * Page selected by setupPager, and the index removed by the delete action.
     */
    public static int currentPosition;
    public Dialog renameDialog, slideDialog;
    /**
     * True while the toolbar and bottom menu are hidden. A tap on any page flips it.
     */
    public boolean controlsHidden;
    public Activity activityRef;
    public ViewPager viewPager;
    public LinearLayout bottomMenu;
    public LinearLayout cropButton, shareButton, slideShowButton;
    public LinearLayout detailView;
    public TextView okView, nameView, sizeView, pathView, createdOnView;
    public Toolbar toolbar;
    /**
     * File name prefilled in the rename dialog when it opens. tvRename compares the typed name
     * with it to reject an unchanged name.
     */
    public String originalName;
    public EditText renameInput;
    /**
     * Destination for the cropped image, chosen fresh on each crop click.
     */
    public Uri cropOutputUri;
    /**
     * Columns written to MediaStore by the last successful rename.
     */
    public ContentValues pendingValues;
    public SlidePagerAdapter adapter;
    public Handler handler;
    public Runnable slideRunnable;
    /**
     * True while a slideshow timer is running. A page tap that brings the controls back clears it
     * and removes slideRunnable from handler.
     */
    public boolean slideTimerActive = false;
    /**
     * Set once a DeleteFilesTask is started and cleared in its UI-thread completion, so a second
     * confirmation cannot start another task while one runs.
     */
    public boolean deleting = false;
    public ViewPager.PageTransformer scaleTransformer = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            // Scale drops linearly with distance from centre. For position 0, |0-1|/2+0.5 = 1.0;
            // for ±0.5 it is 0.75; for ±1 it is 0.5. At ±2 the formula climbs back to 1.0, but
            // those pages are off screen.
            float scale = Math.abs(Math.abs(position) - 1) / 2 + 0.5F;

            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };

    /**
     * Reads the page the pager shows now, not currentPosition. The outer catch swallows any
     * failure and leaves the previous text in the views.
     */
    public void updateDetailInfo() {
        try {
            nameView.setText(Html.fromHtml("<b>Name : </b>" + mediaItems.get(viewPager.getCurrentItem()).name));
            pathView.setText(Html.fromHtml("<b>Path : </b>" + mediaItems.get(viewPager.getCurrentItem()).path));

            // For a missing path, File.lastModified returns 0, so the date shown is the epoch.
            File file = new File(mediaItems.get(viewPager.getCurrentItem()).path);
            Date lastModDate = new Date(file.lastModified());

            createdOnView.setText(Html.fromHtml("<b>Last modified on : </b>" + lastModDate.toString()));
            String fileSizeString = "unknown";
            try {
                // Integer division truncates at each step. For 2,500,000 bytes this gives 2441 KB,
                // which is at least 1024, so the text is 2441/1024 = "2 MB". For 500,000 bytes it
                // is "488 KB". A missing file has length 0 and shows "0 KB".
                long sizeInKBytes = new File(mediaItems.get(viewPager.getCurrentItem()).path).length() / 1024L;
                if (sizeInKBytes >= 1024L) {
                    fileSizeString = (sizeInKBytes / 1024L) + " MB";
                } else {
                    fileSizeString = sizeInKBytes + " KB";
                }
            } catch (Exception e) {
            }
            sizeView.setText("Size : " + fileSizeString);
        } catch (Exception e) {
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is uCrop's request code. The error
        // branch assumes uCrop put a Throwable under its error key.
        if (resultCode == RESULT_OK && requestCode == 69) {
            // The interstitial callback does nothing, so the success toast appears at once rather
            // than after the ad closes.
            AdManager.getInstance(this.activityRef).showInterstitial(this.activityRef, new AdManager.AdCallback() {

                public void onComplete() {
                }
            }, AdManager.clickAdId, "");
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            Toast.makeText(this, "Image edited and store in \"Photo Gallery\" folder.", Toast.LENGTH_SHORT).show();
        } else if (resultCode == UCropActivity.RESULT_ERROR) {
            Log.e("TAG", ((Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error")).getMessage());
            Toast.makeText(this, "Image edit fail, please try again...!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes clicks by view id. The bottom menu buttons and okView are registered in onCreate;
     * tvRename and tvRenameCancel are registered when the rename dialog is built.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.llCrop:

                // The output folder sits at the external storage root, named after the app_name
                // string, and is created on first use.
                File cropFolder = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append(File.separator).append(getResources().getString(R.string.app_name)).append(File.separator).toString());
                if (!cropFolder.exists()) {
                    cropFolder.mkdirs();
                }
                Calendar calendar = Calendar.getInstance();
                // Millisecond timestamps make each crop's file name distinct, e.g. "image" +
                // millis + ".png".
                this.cropOutputUri = Uri.fromFile(new File(cropFolder, new StringBuilder("image").append(calendar.getTimeInMillis()).append(".png").toString()));
                // Only media type 0 is sent to the cropper. This is the same test the adapter uses
                // to show a zoomable image; every other type gets the toast below.
                if (MediaTypes.getMediaType(new File(mediaItems.get(viewPager.getCurrentItem()).path)) == 0) {
                    Uri imageUri = Uri.fromFile(new File(mediaItems.get(viewPager.getCurrentItem()).path));
                    Uri destinationUri = this.cropOutputUri;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // uCrop reads the source and destination from these extra keys, and the result
                    // comes back to onActivityResult with request code 69.
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                    intent.setClass(this, UCropActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 69);
                    return;
                }
                Toast.makeText(this, "Unable to edit video, please use with image.", Toast.LENGTH_SHORT).show();
                return;
            case R.id.llSlideShow:
                slideDialog = new Dialog(this);
                // The title is dropped before the content view is set.
                slideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                slideDialog.setContentView(R.layout.lllfffggg_layout_transform_time);
                slideDialog.setCancelable(false);
                RadioGroup rgTime = (RadioGroup) slideDialog.findViewById(R.id.rgTime);
                RadioButton rd1s = (RadioButton) slideDialog.findViewById(R.id.rd1s);
                RadioButton rd2s = (RadioButton) slideDialog.findViewById(R.id.rd2s);
                RadioButton rd3s = (RadioButton) slideDialog.findViewById(R.id.rd3s);
                RadioButton rd4s = (RadioButton) slideDialog.findViewById(R.id.rd4s);
                RadioButton rd5s = (RadioButton) slideDialog.findViewById(R.id.rd5s);
                TextView tvApply = (TextView) slideDialog.findViewById(R.id.tvApply);
                TextView tvCancel = (TextView) slideDialog.findViewById(R.id.tvCancel);
                // A stored value of 0 means no time has been saved yet. The first open writes 1000
                // ms through PrefsHelper but leaves every radio unchecked. A saved value other
                // than 1000–5000 also checks none.
                int time = getSharedPreferences("photgallerydb", MODE_PRIVATE).getInt("slide_transform_time", 0);
                if (time == 0) {
                    PrefsHelper.putInt(this, "slide_transform_time", 1000);
                } else if (time == 1000) {
                    rd1s.setChecked(true);
                } else if (time == 2000) {
                    rd2s.setChecked(true);
                } else if (time == 3000) {
                    rd3s.setChecked(true);
                } else if (time == 4000) {
                    rd4s.setChecked(true);
                } else if (time == 5000) {
                    rd5s.setChecked(true);
                }
                // Each listener receives this activity, so choosing a time, pressing Apply or
                // Cancel acts on its dialog and slideshow state.
                rgTime.setOnCheckedChangeListener(new TransitionTimeListener(lllfffggg_SlideShowActivity.this));
                tvApply.setOnClickListener(new PlayButtonListener(this));
                tvCancel.setOnClickListener(new CloseDialogListener(this));
                slideDialog.show();
                return;
            case R.id.llShare:
                try {
                    if (mediaItems != null && mediaItems.size() > 0) {

                        // Shares only the file on the current page, even though the intent uses
                        // the multiple-item action with a one-element list.
                        String currentPath = mediaItems.get(viewPager.getCurrentItem()).path;

                        final Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        shareIntent.setType("*/*");
                        ArrayList<Uri> imageUris = new ArrayList<>();

                        File file = new File(currentPath);
                        Uri uri = null;
                        // From API 23 the file is exposed through the FileProvider authority
                        // packageName + ".provider"; older versions use a plain file Uri. The
                        // read-grant flag lets the receiving app open it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        imageUris.add(uri);
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                        // The share sheet opens only from onComplete, after the interstitial is
                        // dismissed.
                        AdManager.getInstance(activityRef).showInterstitial(activityRef, new AdManager.AdCallback() {
                            @Override
                            public void onComplete() {

                                startActivity(shareIntent);
                            }
                        }, AdManager.clickAdId, "");


                    }
                } catch (Exception e) {
                }
                return;

            case R.id.tvOk:
                // The panel is hidden and okView disabled, so Ok stays inert until actionDetails
                // opens the panel again and re-enables it.
                slideDown(detailView);
                if (detailView.getVisibility() == View.VISIBLE) {
                    detailView.setVisibility(View.GONE);
                }
                this.okView.setClickable(false);
                this.okView.setEnabled(false);
                return;
            case R.id.tvRename:

                // The typed text is used as the new file name exactly as entered, with no trimming
                // or extension check.
                String newName = renameInput.getText().toString();
                String path = mediaItems.get(viewPager.getCurrentItem()).path;
                // Name and directory are split at the last "/". For "/a/b/c.jpg", oldName is
                // "c.jpg" and folderPath is "/a/b/", keeping the trailing slash that later
                // concatenation relies on.
                String oldName = path.substring(path.lastIndexOf("/") + 1);
                String folderPath = path.substring(0, path.lastIndexOf("/") + 1);
                File directory = new File(folderPath);
                if (directory.exists()) {
                    File from = new File(directory, oldName);
                    File to = new File(directory, newName);
                    // The same-name check runs only after the parent directory exists. A name
                    // another file already has, or a failed File.renameTo, falls through to the
                    // failure toast.
                    if (newName.equals(originalName)) {
                        Toast.makeText(this, "Name looking same, please change the name and try again.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!to.exists() && from.renameTo(to)) {
                        // Both MediaStore updates select the row by the old path. This works
                        // because the list entry is still the old item here and is replaced only
                        // further down. Type 0 updates the images table; any other type updates
                        // the video table.
                        this.pendingValues = new ContentValues();
                        if (MediaTypes.getMediaType(new File(mediaItems.get(viewPager.getCurrentItem()).path)) == 0) {
                            this.pendingValues.put("_data", new StringBuilder(String.valueOf(folderPath)).append(newName).toString());
                            this.pendingValues.put("title", newName);
                            getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.pendingValues, "_data=?", new String[]{mediaItems.get(viewPager.getCurrentItem()).path});
                        } else {
                            this.pendingValues.put("_data", new StringBuilder(String.valueOf(folderPath)).append(newName).toString());
                            this.pendingValues.put("title", newName);
                            getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.pendingValues, "_data=?", new String[]{mediaItems.get(viewPager.getCurrentItem()).path});
                        }
                        // A fresh item replaces the old one. Name, path, size and date come from
                        // the renamed file, while type, duration and thumbnail are carried over
                        // unchanged.
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = folderPath + newName;
                        mediaItem.name = newName;
                        try {
                            long sizeInKBytes = to.length() / 1024L;
                            if (sizeInKBytes >= 1024L) {
                                mediaItem.size = (sizeInKBytes / 1024L) + " MB";
                            } else {
                                mediaItem.size = sizeInKBytes + " KB";
                            }
                        } catch (Exception e) {
                            mediaItem.size = "unknown";
                        }
                        Date lastModDate = new Date(to.lastModified());
                        mediaItem.lastModifiedText = lastModDate.toString();
                        mediaItem.lastModified = lastModDate;
                        mediaItem.mediaType = mediaItems.get(viewPager.getCurrentItem()).mediaType;
                        mediaItem.duration = mediaItems.get(viewPager.getCurrentItem()).duration;
                        mediaItem.thumbnail = mediaItems.get(viewPager.getCurrentItem()).thumbnail;
                        // setupPager builds a new adapter over the updated list and moves the
                        // pager to currentPosition, not to the page being viewed.
                        mediaItems.set(viewPager.getCurrentItem(), mediaItem);
                        setupPager();
                        lllfffggg_InnerPhotoAlubActivity.mediaItems = mediaItems;
                        renameDialog.dismiss();
                        Toast.makeText(this, "Media file renamed.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(this, "Media file failed to rename.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // If the parent directory is gone, the dialog stays open with no message.
                return;
            case R.id.tvRenameCancel:
                renameDialog.dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * Ads are requested first, then the toolbar and views are bound. setupPager must run after
     * viewPager is assigned, since it skips the adapter when viewPager is null.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_slide_show);
        activityRef = this;
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[0], AdManager.interstitialAltIds[0]);

        AdManager.getInstance(this).showBanner(
                (ViewGroup) findViewById(R.id.banner_container),
                AdManager.bannerIds[0],
                AdManager.bannerAltIds[0]
        );


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.lllfffggg_mi_ic_previous));

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        cropButton = (LinearLayout) findViewById(R.id.llCrop);
        slideShowButton = (LinearLayout) findViewById(R.id.llSlideShow);
        shareButton = (LinearLayout) findViewById(R.id.llShare);
        bottomMenu = (LinearLayout) findViewById(R.id.llBottomMenu);

        detailView = (LinearLayout) findViewById(R.id.llDetailView);

        nameView = (TextView) findViewById(R.id.tvName);
        pathView = (TextView) findViewById(R.id.tvPath);
        sizeView = (TextView) findViewById(R.id.tvSize);
        createdOnView = (TextView) findViewById(R.id.tvCreatedOn);
        okView = (TextView) findViewById(R.id.tvOk);

        setupPager();

        SharedPreferences prefs = getSharedPreferences("photgallerydb", MODE_PRIVATE);
        // Indexes 0–12 follow the order of the labels in the effect chooser built in
        // onOptionsItemSelected. An index outside that range leaves the pager without a
        // transformer.
        int effectIndex = prefs.getInt("slide_effect", 0);
        switch (effectIndex) {
            case 0:
                viewPager.setPageTransformer(true, new NoneEffect());
                break;
            case 1:
                viewPager.setPageTransformer(true, new SlideEffect(0));
                break;
            case 2:
                viewPager.setPageTransformer(true, new SlideEffect(1));
                break;
            case 3:
                viewPager.setPageTransformer(true, new FadeEffect());
                break;
            case 4:
                viewPager.setPageTransformer(true, new FlipEffect());
                break;
            case 5:
                viewPager.setPageTransformer(true, new SlideEffect(2));
                break;
            case 6:
                viewPager.setPageTransformer(true, new SlideEffect(3));
                break;
            case 7:
                viewPager.setPageTransformer(true, new StackEffect());
                break;
            case 8:
                viewPager.setPageTransformer(true, new ZoomEffect());
                break;
            case 9:
                viewPager.setPageTransformer(true, new ZoomCenterEffect());
                break;
            case 10:
                viewPager.setPageTransformer(true, new ZoomFadeEffect());
                break;
            case 11:
                viewPager.setPageTransformer(true, new ZoomStackEffect());
                break;
            case 12:
                // The scale transformer is set with reverse drawing order false; the other effects
                // use true.
                viewPager.setPageTransformer(false, scaleTransformer);
                break;
        }
        // The page listener receives this activity so it can act on its state as pages change.
        viewPager.addOnPageChangeListener(new SlideShowPageListener(lllfffggg_SlideShowActivity.this));
        cropButton.setOnClickListener(this);
        slideShowButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    /**
     * Handles the toolbar items. Every branch returns true, including home, which goes through
     * onBackPressed and its exit ad.
     */
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.actionWallpaper:
                try {
                    String path = mediaItems.get(viewPager.getCurrentItem()).path;
                    if (new File(path).exists()) {
                        new BitmapDrawable(BitmapFactory.decodeFile(path));
                        try {

                            File file = new File(path);
                            Uri imageUri = null;
                            // Uses the same Uri choice as sharing: a FileProvider Uri from API 23,
                            // a file Uri before.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                            } else {
                                imageUri = Uri.fromFile(file);
                            }

                            // ACTION_ATTACH_DATA lets the user pick an app to set the image with.
                            // Request code 200 matches neither branch of onActivityResult, so the
                            // outcome is not handled here.
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(imageUri, "image/*");
                            intent.putExtra("mimeType", "image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(Intent.createChooser(intent, "Set As"), 200);
                        } catch (Exception e) {
                            // This toast appears only if building or starting the chooser throws.
                            // A missing file does nothing.
                            Toast.makeText(this, "Fail to set wallpaper, please try again...!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.actionRename:
                try {
                    renameDialog = new Dialog(this);
                    // requestFeature must come before setContentView; once content is set the
                    // window no longer accepts features.
                    renameDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

                    renameDialog.setContentView(R.layout.lllfffggg_layout_rename);

                    renameDialog.setCancelable(true);
                    renameInput = (EditText) renameDialog.findViewById(R.id.etRename);
                    String path = mediaItems.get(viewPager.getCurrentItem()).path;
                    // The dialog is prefilled with the part after the last "/", and originalName
                    // records that text before the user edits it.
                    renameInput.setText(path.substring(path.lastIndexOf("/") + 1));
                    originalName = renameInput.getText().toString();

                    ((TextView) renameDialog.findViewById(R.id.tvRenameCancel)).setOnClickListener(this);
                    ((TextView) renameDialog.findViewById(R.id.tvRename)).setOnClickListener(this);
                    renameDialog.show();
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(renameDialog.getWindow().getAttributes());
                    // These attributes are applied after show() so they override the dialog's
                    // defaults.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    renameDialog.getWindow().setAttributes(layoutParams);
                    break;
                } catch (Exception e) {
                    break;
                }
            case R.id.actionDetails:
                // The details are refreshed before the panel slides up, so it shows the page now
                // on screen. okView is re-enabled only when the panel ended up visible.
                updateDetailInfo();
                slideUp(detailView);

                if (detailView.getVisibility() == View.VISIBLE) {
                    this.okView.setClickable(true);
                    this.okView.setEnabled(true);
                }
                break;
            case R.id.actionSliderEffects:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Select sliding effect");
                // The checked item is the saved slide_effect index. SlideEffectDialogListener
                // receives the selection, and onCreate applies the stored index the next time the
                // screen is created.
                builder.setSingleChoiceItems(new CharSequence[]{"Default transition", "Alpha transition", "Cube transition", "Fade transition", "Flip transition", "Rotate transition", "Slow background transition", "Stack transition", "Zoom transition", "Zoom center transition", "Zoom fade transition", "Zoom stack transition", "Scale page transition"}, getSharedPreferences("photgallerydb", MODE_PRIVATE).getInt("slide_effect", 0), new SlideEffectDialogListener(this));
                builder.create().show();
                break;

            case R.id.ic_delete:
                new AlertDialog.Builder(this).setTitle("Delete")
                        .setMessage("Are you sure want to delete it?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The size check keeps currentPosition inside the list before the
                                // item is taken.
                                if (mediaItems != null && mediaItems.size() > currentPosition) {
                                    ArrayList<MediaItem> toDelete = new ArrayList<>();
                                    toDelete.add(mediaItems.get(currentPosition));
                                    if (!deleting) {

                                        // The task receives both the one-item delete list and the
                                        // shared list. The callback refreshes the pager from the
                                        // shared list, or closes the screen when it is empty.
                                        DeleteFilesTask deleteFilesTask = new DeleteFilesTask(lllfffggg_SlideShowActivity.this, new DeleteFilesTask.DeleteCallback() {
                                            @Override
                                            public String onDeleteFinished(String error) {

                                                // With no adapter there is no pager to refresh, so
                                                // the callback returns without the toast and leaves
                                                // deleting set.
                                                if (adapter == null) return null;

                                                Toast.makeText(lllfffggg_SlideShowActivity.this, "Delete Successfully.", Toast.LENGTH_SHORT).show();
                                                // The pager work is wrapped in runOnUiThread so it
                                                // runs on the main thread whichever thread calls
                                                // onDeleteFinished. An empty list closes the screen because
                                                // there is nothing left to show.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (mediaItems.size() > 0) {
                                                            adapter.notifyDataSetChanged();
                                                        } else {
                                                            finish();
                                                        }
                                                        deleting = false;
                                                    }
                                                });
                                                return null;
                                            }
                                        }, toDelete, mediaItems);
                                        // deleting is set just after execute starts the task, and
                                        // is cleared in the callback's runOnUiThread block.
                                        deleteFilesTask.execute();
                                        deleting = true;
                                    }
                                }
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();


                break;


            default:
                break;
        }
        return true;
    }

    /**
     * Each call replaces the adapter, reads the static list as it is at that moment, and returns
     * the pager to currentPosition.
     */
    public void setupPager() {
        this.adapter = new SlidePagerAdapter(this, mediaItems);
        if (this.viewPager != null) {
            this.viewPager.setAdapter(this.adapter);
            this.viewPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * The activity finishes only from the exit ad's onComplete.
     */
    public void onBackPressed() {
        AdManager.getInstance(this.activityRef).showExitAd(this.activityRef, new AdManager.AdCallback() {
            public void onComplete() {

                finish();
            }
        }, "", AdManager.exitAdId);
    }

    /**
     * Each of the four items must have a Button as its action view; otherwise the cast or the
     * setTypeface call fails. The typeface is loaded from assets every time the menu is created.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.lllfffggg_menu_options, menu);
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "fonts/Montserrat-SemiBold.otf");

        Button actionSliderEffects = (Button) menu.findItem(R.id.actionSliderEffects).getActionView();
        actionSliderEffects.setTypeface(typeface);

        Button actionWallpaper = (Button) menu.findItem(R.id.actionWallpaper).getActionView();
        actionWallpaper.setTypeface(typeface);

        Button actionRename = (Button) menu.findItem(R.id.actionRename).getActionView();
        actionRename.setTypeface(typeface);

        Button actionDetails = (Button) menu.findItem(R.id.actionDetails).getActionView();
        actionDetails.setTypeface(typeface);

        return true;
    }

    public void onResume() {
        super.onResume();
        // Because getItemPosition returns POSITION_NONE, this rebuilds every live page, picking up
        // changes made to the shared list while the screen was paused.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A running slideshow stops with the screen.
     */
    public void onDestroy() {
        super.onDestroy();
        // handler may still be null, so it is checked before removing the pending slide step.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.slideRunnable);
        }
    }

    public void slideDown(View view) {
        // Moves the view down by its own height over 500 ms. fillAfter keeps it at the end offset
        // after the animation.
        TranslateAnimation animate = new TranslateAnimation(0.0f, 0.0f, 0.0f, view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }


    public void slideUp(View view) {
        // The view is made visible first so it is drawn while it moves up from its own height to
        // its resting place.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0.0f, 0.0f, view.getHeight(), 0.0f);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * The view fields are overwritten on each instantiateItem, so they point to the last page
     * built, not to the page on screen.
     */
    public class SlidePagerAdapter extends PagerAdapter {

        public ArrayList<MediaItem> mediaItems;
        public Context context;
        public GestureImageView gestureImageView;
        public ImageView imageView;
        public RelativeLayout videoLayout;
        public ImageView playButton;

        public SlidePagerAdapter(Context context, ArrayList<MediaItem> mediaItems) {
            this.context = context;
            this.mediaItems = mediaItems;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages, so the pager builds nothing.
            if (this.mediaItems == null || this.mediaItems.size() <= 0) {
                return 0;
            }
            return this.mediaItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The inflated page view is itself the key returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without attaching, then added to the container once it is
            // configured.
            View page = LayoutInflater.from(lllfffggg_SlideShowActivity.this).inflate(R.layout.lllfffggg_layout_pager, container, false);
            this.gestureImageView = (GestureImageView) page.findViewById(R.id.imgDisplay);


            this.imageView = (ImageView) page.findViewById(R.id.ivImage);
            this.videoLayout = (RelativeLayout) page.findViewById(R.id.rlVideo);
            this.playButton = (ImageView) page.findViewById(R.id.ivPlay);

            // Type 0 shows the gesture view with zoom up to 6x, 3x on double tap, and restricted
            // rotation. Other types show a plain thumbnail with the video layout.
            if (MediaTypes.getMediaType(new File(this.mediaItems.get(position).path)) == 0) {
                this.gestureImageView.setVisibility(View.VISIBLE);
                this.imageView.setVisibility(View.GONE);
                this.videoLayout.setVisibility(View.GONE);
                this.gestureImageView.getController().getSettings().setMaxZoom(6.0f).setDoubleTapZoom(3.0f)
                        .setPanEnabled(true).setZoomEnabled(true).setDoubleTapEnabled(true)
                        .setRotationEnabled(true).setRestrictRotation(true);

                Glide.with(context).load(mediaItems.get(position).path).into(this.gestureImageView);

                // A tap hides or shows the toolbar and bottom menu. Showing them while a slideshow
                // runs also stops the slideshow by removing slideRunnable from handler.
                this.gestureImageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (controlsHidden) {
                            toolbar.setVisibility(View.VISIBLE);
                            bottomMenu.setVisibility(View.VISIBLE);
                            lllfffggg_SlideShowActivity.this.controlsHidden = false;
                            if (slideTimerActive) {
                                slideTimerActive = false;
                                handler.removeCallbacks(slideRunnable);
                                return;
                            }
                            return;
                        }
                        bottomMenu.setVisibility(View.GONE);
                        toolbar.setVisibility(View.GONE);
                        controlsHidden = true;
                    }
                });
            } else {
                this.gestureImageView.setVisibility(View.GONE);
                this.imageView.setVisibility(View.VISIBLE);
                this.videoLayout.setVisibility(View.VISIBLE);
                Log.e("TAG ====> ", mediaItems.get(position).path);
                Glide.with(context).load(mediaItems.get(position).path).into(imageView);
                this.imageView.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        if (controlsHidden) {
                            toolbar.setVisibility(View.VISIBLE);
                            bottomMenu.setVisibility(View.VISIBLE);
                            lllfffggg_SlideShowActivity.this.controlsHidden = false;
                            if (slideTimerActive) {
                                slideTimerActive = false;
                                handler.removeCallbacks(slideRunnable);
                                return;
                            }
                            return;
                        }
                        bottomMenu.setVisibility(View.GONE);
                        toolbar.setVisibility(View.GONE);
                        controlsHidden = true;
                    }
                });

            }
            // The listener is attached for every page. It reads the path at click time and opens
            // the video viewer with atype "0" only after the interstitial reports completion.
            this.playButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    final String videoPath = SlidePagerAdapter.this.mediaItems.get(position).path;


                    AdManager.getInstance(lllfffggg_SlideShowActivity.this.activityRef).showInterstitial(lllfffggg_SlideShowActivity.this.activityRef, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {


                            Intent intent = new Intent(lllfffggg_SlideShowActivity.this, lllfffggg_StatusVIdeoViewerActivity.class);
                            intent.putExtra("video", videoPath);
                            intent.putExtra("atype", "0");
                            startActivity(intent);

                        }
                    }, AdManager.clickAdId, "");

                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page is removed from the container; nothing else holds it, because every page is
            // rebuilt on each refresh.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // With POSITION_NONE every notifyDataSetChanged destroys and
            // rebuilds all live pages, so renamed or deleted items never keep a stale view.
            return POSITION_NONE;
        }
    }
}
