// Stand-in for Glide (com.bumptech.glide.load.engine.DiskCacheStrategy): whether fetched image data is kept on disk.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {

    /** Keeps the fetched data. */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    /** Keeps nothing: every load fetches again. */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    /** Keeps the fetched data (this loader keeps no decoded copies on disk). */
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy(true);
    /** Glide's default: keeps the fetched data. */
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    private final boolean cacheData;

    private DiskCacheStrategy(boolean cacheData) {
        this.cacheData = cacheData;
    }

    public boolean isDataCacheable() {
        return cacheData;
    }
}
