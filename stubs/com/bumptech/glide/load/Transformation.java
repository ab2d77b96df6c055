// Stand-in for Glide (com.bumptech.glide.load.Transformation): a change applied to a decoded image, with its cache key.
package com.bumptech.glide.load;

import android.content.Context;

import java.security.MessageDigest;

public interface Transformation<T> {

    /** Returns the changed resource, or the given one when nothing changes. */
    T transform(Context context, T resource, int outWidth, int outHeight);

    /** Adds what makes this transformation differ from others to a cache key. */
    void updateDiskCacheKey(MessageDigest messageDigest);
}
