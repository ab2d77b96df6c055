// Stand-in for Glide (com.bumptech.glide.RequestManager): starts loads for one context, with pause/resume and default options.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class RequestManager {

    final Context context;
    private RequestOptions defaultOptions;
    private boolean paused;
    private final List<Runnable> pending = new ArrayList<>();

    RequestManager(Context context) {
        // The application context, so the manager kept per context does not hold an activity.
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** A load of a URL, data URI, path, File, Uri, drawable resource id or encoded bytes, shown as a Drawable. */
    public RequestBuilder<Drawable> load(Object model) {
        return newBuilder(Drawable.class).load(model);
    }

    /** The result is handed on as a Bitmap. */
    public RequestBuilder<Bitmap> asBitmap() {
        return newBuilder(Bitmap.class);
    }

    /** Loads started from now on wait until resumeRequests(). */
    public synchronized void pauseRequests() {
        paused = true;
    }

    public void resumeRequests() {
        List<Runnable> start;
        synchronized (this) {
            paused = false;
            start = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable job : start) Glide.EXECUTOR.execute(job);
    }

    /** Applied first to every later load of this manager. */
    public synchronized RequestManager setDefaultRequestOptions(RequestOptions options) {
        defaultOptions = options;
        return this;
    }

    /** Cancels the view's load and empties it. */
    public void clear(View view) {
        Glide.bind(view, null);
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
    }

    void submit(Runnable job) {
        synchronized (this) {
            if (paused) {
                pending.add(job);
                return;
            }
        }
        Glide.EXECUTOR.execute(job);
    }

    private synchronized <T> RequestBuilder<T> newBuilder(Class<T> transcodeClass) {
        RequestBuilder<T> builder = new RequestBuilder<>(this, transcodeClass);
        if (defaultOptions != null) builder.apply(defaultOptions);
        return builder;
    }
}
