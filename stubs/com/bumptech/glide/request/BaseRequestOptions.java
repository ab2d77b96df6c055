// Stand-in for Glide (com.bumptech.glide.request.BaseRequestOptions): the options shared by RequestOptions and RequestBuilder.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {

    /** Target.SIZE_ORIGINAL: load at the image's own size. */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;
    private static final int UNSET = -1;

    // Null or UNSET means "not set", so apply() only copies what the other options set.
    protected DiskCacheStrategy diskCacheStrategy;
    protected Integer placeholderId;
    protected int overrideWidth = UNSET;
    protected int overrideHeight = UNSET;
    protected float sizeMultiplier = 1f;
    protected List<Transformation<Bitmap>> transformations;
    protected Boolean skipMemoryCache;
    protected Long frameTimeMicros;
    protected Priority priority;

    private T self() {
        return (T) this;
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return self();
    }

    /** A drawable or colour resource shown while loading and when the load fails. */
    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return self();
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    /** A square size, or SIZE_ORIGINAL. */
    public T override(int size) {
        return override(size, size);
    }

    /** The target size scaled by 0..1. */
    public T sizeMultiplier(float multiplier) {
        if (multiplier < 0f || multiplier > 1f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        sizeMultiplier = multiplier;
        return self();
    }

    /** Replaces the transformations with this one. */
    public T transform(Transformation<Bitmap> transformation) {
        transformations = Collections.singletonList(transformation);
        return self();
    }

    /** Applied in the given order. */
    @SafeVarargs
    public final T transform(Transformation<Bitmap>... transformations) {
        this.transformations = new ArrayList<>(Arrays.asList(transformations));
        return self();
    }

    public T centerCrop() {
        return transform(new CenterCrop());
    }

    /** A centre crop, which never fails here. */
    public T optionalCenterCrop() {
        return centerCrop();
    }

    public T centerInside() {
        return transform(new CenterInside());
    }

    /** This loader decodes no animated images, so there is nothing to turn off. */
    public T dontAnimate() {
        return self();
    }

    /** Options here are copied on apply, so nothing changes. */
    public T autoClone() {
        return self();
    }

    public T skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return self();
    }

    public T priority(Priority priority) {
        this.priority = priority;
        return self();
    }

    /** The frame, in microseconds, taken when the data is a video. */
    public T frame(long frameTimeMicros) {
        this.frameTimeMicros = frameTimeMicros;
        return self();
    }

    /** Copies the options the other one sets over these. */
    public T apply(BaseRequestOptions<?> o) {
        if (o.diskCacheStrategy != null) diskCacheStrategy = o.diskCacheStrategy;
        if (o.placeholderId != null) placeholderId = o.placeholderId;
        if (o.overrideWidth != UNSET) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        if (o.sizeMultiplier != 1f) sizeMultiplier = o.sizeMultiplier;
        if (o.transformations != null) transformations = o.transformations;
        if (o.skipMemoryCache != null) skipMemoryCache = o.skipMemoryCache;
        if (o.frameTimeMicros != null) frameTimeMicros = o.frameTimeMicros;
        if (o.priority != null) priority = o.priority;
        return self();
    }
}
