package app.util;

import cache.CachedValue;

import lru.LruCache;

public class MemoryCache {

    public static final MemoryCache instance = new MemoryCache();

    public final LruCache<String, CachedValue> cache;

    public MemoryCache() {
        cache = new LruCache<String, CachedValue>(20);
    }

    public void put(String key, CachedValue cached) {
        // Null keys are ignored; at most 20 entries are kept.
        if (key == null) {
            return;
        }
        cache.put(key, cached);
    }

}
