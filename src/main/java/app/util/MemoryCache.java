/*
 * Shares one process-wide LRU cache of Lottie compositions, keyed by string and capped at 20
 * entries.
 */
package app.util;

import com.airbnb.lottie.LottieComposition;

import androidx.collection.LruCache;

public class MemoryCache {

    public static final MemoryCache instance = new MemoryCache();

    public final LruCache<String, LottieComposition> cache;

    public MemoryCache() {
        cache = new LruCache<String, LottieComposition>(20);
    }

    public void put(String key, LottieComposition cached) {
        // LruCache rejects null keys, so a null key is dropped here instead.
        if (key == null) {
            return;
        }
        cache.put(key, cached);
    }

}
