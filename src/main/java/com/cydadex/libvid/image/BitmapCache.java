/*
 * Keeps decoded bitmaps in one process-wide LRU memory cache. getInstance builds the single
 * instance lazily. Entries are keyed by string, and resource ids are mapped to "res:" keys so both
 * kinds of key share one cache.
 */
package com.cydadex.libvid.image;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

/**
 * 内存缓存操作
 */
public class BitmapCache {
    private static BitmapCache mBitmapCache;
    private LruCache<String, Bitmap> mLruCache = null;

    private BitmapCache() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // Sets the budget to one eighth of the maximum heap in bytes; with a 256 MB heap the cache
        // holds about 32 MB before evicting the least recently used entries.
        int cacheSize = maxMemory / 8;
        mLruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Weighs each entry by its pixel bytes so the budget above is counted in bytes,
                // not in entries; a 100-pixel-high bitmap with 400-byte rows costs 40,000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static BitmapCache getInstance() {
        if (mBitmapCache == null) {
            synchronized (BitmapCache.class) {
                if (mBitmapCache == null)
                    mBitmapCache = new BitmapCache();
            }
        }
        return mBitmapCache;
    }

    /**
     * An existing usable entry is kept and the new bitmap is ignored. If the stored bitmap was
     * recycled, the lookup returns null, so the new one replaces it.
     */
    public void addBitmapToCache(String data, Bitmap bitmap) {
        if (mLruCache == null || bitmap == null) return;
        Bitmap bitmapFromCache = getBitmapFromCache(data);
        if (bitmapFromCache == null) {
            mLruCache.put(data, bitmap);
        }
    }

    /**
     * Maps the resource id to a string key, so id 5 is stored under "res:5" and cannot clash with
     * plain string keys that lack the prefix.
     */
    public void addBitmapToCache(int resId, Bitmap bitmap) {
        addBitmapToCache("res:" + resId, bitmap);
    }

    public Bitmap getBitmapFromCache(String key) {
        Bitmap bitmap = mLruCache.get(key);
        // A recycled bitmap is reported as a miss even though it stays in the cache until evicted
        // or overwritten.
        if (bitmap == null || bitmap.isRecycled())
            return null;
        return bitmap;
    }

    public Bitmap getBitmapFromCache(int resId) {
        return getBitmapFromCache("res:" + resId);
    }

    public void clear() {
        mLruCache.evictAll();
    }
}
