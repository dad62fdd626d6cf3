package thumbnails;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Makes video thumbnails off the main thread. A view shows a ThumbnailDrawable while its task
 * runs, so a recycled row can tell whether its pending task is still for the same video.
 */
public class ThumbnailLoader {

    /**
     * True when imageView needs a new task for the video id: it has none, or one for another
     * video (which is cancelled).
     */
    public static boolean needsLoad(long id, ImageView imageView) {
        ThumbnailTask task = taskOf(imageView);
        if (task == null) {
            return true;
        }
        if (task.id == id) {
            return false;
        }
        task.cancel(true);
        return true;
    }

    public static ThumbnailTask taskOf(ImageView imageView) {
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        return drawable instanceof ThumbnailDrawable ? ((ThumbnailDrawable) drawable).task.get() : null;
    }

    /**
     * Run with (id, path) as strings: makes the MediaStore mini thumbnail of that video, caches it
     * by path and shows it if the view still waits for this task.
     */
    public static class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {
        public final WeakReference<ImageView> view;
        public final ContentResolver resolver;
        public final String path;
        public volatile long id = -1;

        public ThumbnailTask(ImageView imageView, ContentResolver resolver, String path) {
            this.view = new WeakReference<>(imageView);
            this.resolver = resolver;
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            id = Long.parseLong(params[0]);
            try {
                return MediaStore.Video.Thumbnails.getThumbnail(resolver, id, MediaStore.Video.Thumbnails.MINI_KIND, null);
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled() || bitmap == null) {
                return;
            }
            ThumbnailCache.getInstance().cache.put(path, bitmap);
            ImageView imageView = view.get();
            if (imageView != null && taskOf(imageView) == this) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    public static class ThumbnailDrawable extends BitmapDrawable {
        public final WeakReference<ThumbnailTask> task;

        public ThumbnailDrawable(Resources resources, Bitmap placeholder, ThumbnailTask task) {
            super(resources, placeholder);
            this.task = new WeakReference<>(task);
        }
    }
}
