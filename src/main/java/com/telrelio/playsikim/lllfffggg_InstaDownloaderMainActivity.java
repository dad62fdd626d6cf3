package com.telrelio.playsikim;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pesonal.adsdk.AdManager;

import callbacks.RequestCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Objects;

import app.download.VideoDownloadTask;
import app.media.InstaPost;
import app.media.InstaFetcher;

public class lllfffggg_InstaDownloaderMainActivity extends AppCompatActivity {
   /**
    * Read by shareReceiver: "Share" opens a chooser and "Repost" targets the package
    * com.instagram.android. Any other value, including this empty default, makes the receiver do
    * nothing.
    */
   public static String shareAction = "";
   /**
    * Path or URI string handed to the share helpers; a ".mp4" anywhere in it, not only at the end,
    * selects the video route.
    */
   public static String sharedMediaPath = "";
   public Activity activity;
   public Button pasteLinkButton;
   public Button reelDownloadButton;
   /**
    * Callback passed to InstaFetcher.fetchMedia in fetchPostData; each of its handlers closes the
    * shared progressDialog if it is showing.
    */
   public RequestCallback<JsonObject> requestCallback = new RequestCallback<JsonObject>() {
      @Override
      public void onComplete() {
         // Closes any loading dialog still showing once the request has ended; the static field
         // is null until fetchPostData first shows one.
         ProgressDialog loadingDialog = lllfffggg_InstaDownloaderMainActivity.progressDialog;
         if (loadingDialog != null && loadingDialog.isShowing()) {
            lllfffggg_InstaDownloaderMainActivity.progressDialog.dismiss();
         }

      }

      @Override
      public void onSuccess(JsonObject result) {
         // Closes the dialog before parsing, so it goes away even if the parsing below throws.
         ProgressDialog loadingDialog = lllfffggg_InstaDownloaderMainActivity.progressDialog;
         if (loadingDialog != null && loadingDialog.isShowing()) {
            lllfffggg_InstaDownloaderMainActivity.progressDialog.dismiss();
         }

         try {
            Gson gson = new Gson();
            // Gson turns the JSON text into an InstaPost, using the Type returned by
            // InstaPostType.getType().
            InstaPost post = gson.fromJson(result.toString(), new InstaPostType(this).getType());
            // A null post throws here; the catch below only logs it, so saveMedia is skipped.
            Objects.requireNonNull(post);
            saveMedia(post.mediaUrls());
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      @Override
      public void onError(Throwable error) {
         // Logs the error, then reuses onComplete to close the loading dialog.
         error.printStackTrace();
         onComplete();
      }
   };
   /**
    * Points at the shared InstaFetcher.instance after onCreate; while it is null, fetchPostData
    * sends no request.
    */
   public InstaFetcher postRequester;
   public EditText linkEditText;
   /**
    * Static target folder under external storage, built once when the class loads; the download
    * button creates it with mkdirs if it is missing.
    */
   public static File downloadDirectory=new File(Environment.getExternalStorageDirectory()+"/Download/InstaPro");
   /**
    * One loading dialog shared by the activity and requestCallback; it is static so the callback
    * can reach it.
    */
   public static ProgressDialog progressDialog;
   /**
    * Acts on whatever shareAction and sharedMediaPath hold when a broadcast arrives; the received
    * intent itself is never read.
    */
   public static BroadcastReceiver shareReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (lllfffggg_InstaDownloaderMainActivity.shareAction.equals("Share")) {
            if (lllfffggg_InstaDownloaderMainActivity.sharedMediaPath.contains(".mp4")) {
               lllfffggg_InstaDownloaderMainActivity.shareVideo(context, lllfffggg_InstaDownloaderMainActivity.sharedMediaPath);
            } else {
               lllfffggg_InstaDownloaderMainActivity.shareImage(context, lllfffggg_InstaDownloaderMainActivity.sharedMediaPath);
            }
         } else if (lllfffggg_InstaDownloaderMainActivity.shareAction.equals("Repost")) {
            if (lllfffggg_InstaDownloaderMainActivity.sharedMediaPath.contains(".mp4")) {
               // The boolean tells repostToInstagram whether to send the path as a video URI or to
               // insert it into MediaStore as an image first.
               lllfffggg_InstaDownloaderMainActivity.repostToInstagram(context, lllfffggg_InstaDownloaderMainActivity.sharedMediaPath, true);
            } else {
               lllfffggg_InstaDownloaderMainActivity.repostToInstagram(context, lllfffggg_InstaDownloaderMainActivity.sharedMediaPath, false);
            }
         }

      }
   };

   public final void fetchPostData(String postUrl) {
      String requestUrl = "";
      try {
         URI oldUrl = new URI(postUrl);
         // Rebuilding the URI from scheme, authority and path drops any query and fragment, so the
         // appended ?__a=1 is the only query.
         URI newUri = new URI(oldUrl.getScheme(), oldUrl.getAuthority(), oldUrl.getPath(), null, null);
         requestUrl = newUri.toString();
      } catch (Exception e) {
         e.printStackTrace();
         // A malformed URL stops here with this toast; no request is sent.
         Toast.makeText(this, "Enter Valid URL", Toast.LENGTH_SHORT).show();
         return;
      }

      requestUrl += "?__a=1";

      try {
         ConnectivityManager cm = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
         NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
         // A missing active network and a network that is not connected both count as offline.
         boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
         if (!isConnected) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
         } else {
            if (this.postRequester != null) {
               try {
                  // A new dialog is created only when none is showing, so repeated taps don't
                  // stack dialogs.
                  if (progressDialog == null || !progressDialog.isShowing()) {
                     progressDialog = ProgressDialog.show(this, null, null);
                     // A transparent window background leaves only the custom loading layout
                     // visible.
                     progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                     progressDialog.setContentView(R.layout.lllfffggg_progress_loading);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               // The request returns later through requestCallback, which dismisses the dialog.
               this.postRequester.fetchMedia(this.requestCallback, requestUrl);
            }

         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.lllfffggg_activity_insta_downloader_main);
      this.activity = this;


      // ================= ADS INTEGRATED =================
      AdManager.getInstance(this).loadAppOpen(this, AdManager.appOpenIds[0],AdManager.appOpenKeys[0]);
      AdManager.getInstance(this).loadNativeAd(findViewById(R.id.native_container), AdManager.nativeIds[0],AdManager.nativeKeys[0]);
      AdManager.getInstance(this).loadBannerAd(findViewById(R.id.banner_container), AdManager.bannerIds[0],AdManager.bannerKeys[0]);

      this.pasteLinkButton = this.findViewById(R.id.btn_pastelink);
      this.reelDownloadButton = this.findViewById(R.id.btn_reeldownload);
      this.linkEditText = this.findViewById(R.id.et_paste_link);
      // Creates the shared fetcher once and reuses it afterwards, while InstaFetcher.activity is
      // pointed at the current activity on every onCreate.
      if (InstaFetcher.instance == null) {
         InstaFetcher.instance = new InstaFetcher();
      }

      InstaFetcher.activity = this;
      this.postRequester = InstaFetcher.instance;
      // Shows an interstitial, then fills the link field from the first clipboard item. It uses
      // the item's text if present, else text read from its URI, else its intent as a URI string,
      // else an empty string.
      this.pasteLinkButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // ================= ADS INTEGRATED =================
            AdManager.getInstance(lllfffggg_InstaDownloaderMainActivity.this.activity).showInterstitial(lllfffggg_InstaDownloaderMainActivity.this.activity, new AdManager.AdCallback() {
               @Override
               public void onComplete() {}
            }, AdManager.interstitialInterval, "");


            String pasteData = "";
            ClipboardManager clipboard = (ClipboardManager)lllfffggg_InstaDownloaderMainActivity.this.getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
               // Only the first item is read; any further items in the clip are ignored.
               ClipData.Item item = clip.getItemAt(0);
               Uri uri = item.getUri();
               // try to get text
               CharSequence text = item.getText();

               if (text == null) {
                  // no text, try uri
                  if (uri != null) {
                     FileInputStream stream = null;
                     try {
                        AssetFileDescriptor descr = lllfffggg_InstaDownloaderMainActivity.this.getContentResolver().
                                openTypedAssetFileDescriptor(uri, "text/*", null);
                        stream = descr.createInputStream();
                        InputStreamReader reader = new InputStreamReader(stream, "UTF-8");

                        // read all text
                        StringBuilder builder = new StringBuilder(128);
                        char[] buffer = new char[8192];
                        int len;
                        // Reads up to 8192 chars per call and appends them until read returns -1
                        // at the end of the stream.
                        while ((len = reader.read(buffer)) > 0) {
                           builder.append(buffer, 0, len);
                        }
                        text = builder.toString();
                     } catch (FileNotFoundException e) {
                        // unable to open stream, use uri instead
                        text = uri.toString();
                     } catch (IOException e) {
                        // On a read failure, the exception's text is what ends up in the link
                        // field.
                        Log.w("ClippedData", "Failure loading text", e);
                        text = e.toString();
                     } finally {
                        if (stream != null) {
                           try {
                              stream.close();
                           } catch (IOException e) {
                           }
                        }
                     }
                  } else {
                     // try to get intent
                     Intent intent = item.getIntent();
                     if (intent != null) {
                        text = intent.toUri(Intent.URI_INTENT_SCHEME);
                     } else {
                        text = "";
                     }
                  }
               }

               // Appending "" turns the CharSequence into a String.
               pasteData = text + "";
            }
            // pasteData starts as "", so an empty clipboard clears the field.
            if (pasteData != null) {
               lllfffggg_InstaDownloaderMainActivity.this.linkEditText.setText(pasteData);
            }

         }
      });
      this.reelDownloadButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            String url = lllfffggg_InstaDownloaderMainActivity.this.linkEditText.getText().toString();
            if (url.equals("")) {
               Toast.makeText(lllfffggg_InstaDownloaderMainActivity.this, "Please Enter URL", Toast.LENGTH_SHORT).show();
            }  else if (Patterns.WEB_URL.matcher(url).matches()) {
               // ================= ADS INTEGRATED =================
               AdManager.getInstance(lllfffggg_InstaDownloaderMainActivity.this.activity).showInterstitial(lllfffggg_InstaDownloaderMainActivity.this.activity, new AdManager.AdCallback() {
                  @Override
                  public void onComplete() {
                  }
               },AdManager.interstitialInterval, "");

               try {
                  // The folder is created before fetching, so saveMedia has somewhere to write.
                  if (!lllfffggg_InstaDownloaderMainActivity.downloadDirectory.exists()) {
                     lllfffggg_InstaDownloaderMainActivity.downloadDirectory.mkdirs();
                  }

                  if (!(new URL(lllfffggg_InstaDownloaderMainActivity.this.linkEditText.getText().toString())).getHost().equals("www.instagram.com")) {
                     Toast.makeText(lllfffggg_InstaDownloaderMainActivity.this, "Please Enter Valid URL", Toast.LENGTH_SHORT).show();
                  } else {
                     lllfffggg_InstaDownloaderMainActivity.this.fetchPostData(lllfffggg_InstaDownloaderMainActivity.this.linkEditText.getText().toString());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               Toast.makeText(lllfffggg_InstaDownloaderMainActivity.this, "Please Enter Valid URL", Toast.LENGTH_SHORT).show();
            }

         }
      });


   }

   /**
    * Saves each photo or video of a fetched post into Download/InstaPro on a worker thread, then
    * tells the user on the main thread.
    */
   public void saveMedia(final List<String> mediaUrls) {
      // Runs the downloads off the main thread; the result toast is posted back through
      // runOnUiThread.
      new Thread(new Runnable() {
         @Override
         public void run() {
            boolean saved = true;
            for (String mediaUrl : mediaUrls) {
               // The non-short-circuit &= still downloads later files after one fails, and saved
               // stays true only if every save returns true. Each file is named after the URL's
               // last path segment, so .../abc.jpg?x=1 is saved as abc.jpg.
               saved &= VideoDownloadTask.save(mediaUrl, new File(downloadDirectory, Uri.parse(mediaUrl).getLastPathSegment()));
            }
            // An empty list leaves saved true, so the user still sees "Download Complete".
            final String message = saved ? "Download Complete" : "Download Failed";
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
               }
            });
         }
      }).start();
   }

   /**
    * Copies the image at imagePath into MediaStore with insertImage, then shares the returned
    * content URI and a text line through a chooser. Any failure is only logged.
    */
   public static void shareImage(Context mContext, String imagePath) {
      try {
         Intent shareIntent = new Intent("android.intent.action.SEND");
         shareIntent.putExtra("android.intent.extra.TEXT", "Hey view/download this image");
         String imgpath = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), imagePath, "", null);
         Uri imageUri = Uri.parse(imgpath);
         shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
         shareIntent.setType("image/*");
         mContext.startActivity(Intent.createChooser(shareIntent, "Share File via..."));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Sends the file straight to the package com.instagram.android with ACTION_SEND. A video is
    * sent as Uri.parse of the given string, while an image is first inserted into MediaStore. An
    * ActivityNotFoundException from startActivity shows a toast.
    */
   public static void repostToInstagram(Context mContext, String file, boolean isVideo) {
      try {
         Intent intent = new Intent();
         intent.setAction("android.intent.action.SEND");
         intent.setPackage("com.instagram.android");
         intent.putExtra("android.intent.extra.TEXT", "");
         String mimeType;
         if (isVideo) {
            intent.putExtra("android.intent.extra.STREAM", Uri.parse(file));
            mimeType = "video/*";
         } else {
            String imgpath = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file, "", null);
            Uri imageUri = Uri.parse(imgpath);
            intent.putExtra("android.intent.extra.STREAM", imageUri);
            mimeType = "image/*";
         }

         intent.setType(mimeType);
         // Lets the receiving app read the content URI.
         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         mContext.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(mContext, "Instagram Not Installed", Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Shares the string as a video/mp4 stream through a chooser; it is parsed as is, so the caller
    * must pass a usable URI.
    */
   public static void shareVideo(Context mContext, String videoPath) {
      Uri videoURI = Uri.parse(videoPath);
      Intent share = new Intent("android.intent.action.SEND");
      share.setType("video/mp4");
      share.putExtra("android.intent.extra.STREAM", videoURI);
      share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      try {
         mContext.startActivity(Intent.createChooser(share, "Share Video using"));
      } catch (ActivityNotFoundException e) {
         Toast.makeText(mContext, "No Application Found to Open This File", Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public void onBackPressed() {
      AdManager.getInstance(activity).
              showExitAd(activity, new AdManager.AdCallback() {
                 @Override
                 public void onComplete() {
                    finish();
                 }
              }, "", AdManager.exitAdKey);
   }

}
