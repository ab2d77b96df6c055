// Stand-in for Glide (com.bumptech.glide.Glide): a small image loader that decodes with BitmapFactory on worker threads and sets results on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Glide {

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "glide-source-" + count++);
            // Pending loads must not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });
    // An eighth of the heap for decoded bitmaps, counted in bytes.
    static final LruCache<String, Bitmap> MEMORY_CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    private static final Map<Context, RequestManager> MANAGERS = new WeakHashMap<>();
    // The request each view waits for; a late result of an older request is dropped.
    private static final Map<Object, Object> CURRENT = new WeakHashMap<>();

    private Glide() {
    }

    /** The request manager of this context; one per context, as Glide keeps one per lifecycle. */
    public static RequestManager with(Context context) {
        synchronized (MANAGERS) {
            RequestManager manager = MANAGERS.get(context);
            if (manager == null) {
                manager = new RequestManager(context);
                MANAGERS.put(context, manager);
            }
            return manager;
        }
    }

    static void bind(Object target, Object request) {
        synchronized (CURRENT) {
            if (request == null) {
                CURRENT.remove(target);
            } else {
                CURRENT.put(target, request);
            }
        }
    }

    static boolean isCurrent(Object target, Object request) {
        synchronized (CURRENT) {
            return CURRENT.get(target) == request;
        }
    }
}
