/*
 * A lazily created, process-wide holder of one LruCache of bitmaps keyed by file path.
 */
package thumbnails;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Video thumbnails already made, by file path, shared by all lists.
 */
public class ThumbnailCache {
    public static ThumbnailCache instance;
    /**
     * Capacity is counted in bytes, 8 * 1024 * 1024 = 8 MiB, with each entry weighing its bitmap's
     * getByteCount, so the least recently used bitmaps are evicted beyond that.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized ThumbnailCache getInstance() {
        if (instance == null) {
            instance = new ThumbnailCache();
        }
        return instance;
    }
}
