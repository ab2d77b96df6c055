// Stand-in for Glide (com.bumptech.glide.RequestBuilder): fetches, decodes, transforms and delivers one image.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Unlike Glide, this stub does not wait for layout and does not load a separate thumbnail. Each
 * load is decoded once on the manager's executor, at a size fixed when into() runs. Results are
 * posted to the main thread, where a per-view token drops loads that a newer one has replaced.
 */
public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {

    private static final String TAG = "Glide";
    private static final int TIMEOUT_MS = 15000;
    private static final String EMPTY_DIGEST = hex(sha256().digest());

    private final RequestManager manager;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private TransitionOptions transition;

    RequestBuilder(RequestManager manager, Class<TranscodeType> transcodeClass) {
        this.manager = manager;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * A preview at this fraction of the size first. Each load here is decoded once, straight at the
     * target size, so there is no separate preview pass.
     */
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return this;
    }

    public RequestBuilder<TranscodeType> transition(TransitionOptions options) {
        transition = options;
        return this;
    }

    /**
     * Glide's into(ImageView) asserts the main thread, applies a scale-type transformation such as
     * centerCrop when none is set, and returns a ViewTarget; this stub does none of these.
     */
    public void into(final ImageView view) {
        final Object request = new Object();
        // Glide clears and cancels the view's previous request; here the older decode keeps
        // running and only its result is dropped by the token check.
        Glide.bind(view, request);
        final Context context = manager.context;
        // Glide waits for layout to learn the view size; here a view not yet laid out (width or
        // height 0) loads at SIZE_ORIGINAL, under a different cache key than a sized load.
        int[] size = targetSize(view.getWidth(), view.getHeight());
        final String key = cacheKey(size);
        Bitmap cached = key == null ? null : Glide.MEMORY_CACHE.get(key);
        if (cached != null) {
            view.setImageDrawable(new BitmapDrawable(context.getResources(), cached));
            return;
        }
        if (placeholderId != null) view.setImageResource(placeholderId);
        start(size, key, new Delivery() {
            @Override
            public void ready(Object result) {
                if (!Glide.isCurrent(view, request)) return;
                Glide.bind(view, null);
                Drawable drawable = result instanceof Bitmap
                        ? new BitmapDrawable(context.getResources(), (Bitmap) result) : (Drawable) result;
                int fade = transition == null ? 0 : transition.getCrossFadeMillis();
                if (fade > 0) {
                    Drawable previous = view.getDrawable();
                    TransitionDrawable crossFade = new TransitionDrawable(new Drawable[]{
                            previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), drawable});
                    crossFade.setCrossFadeEnabled(true);
                    view.setImageDrawable(crossFade);
                    crossFade.startTransition(fade);
                } else {
                    view.setImageDrawable(drawable);
                }
            }

            @Override
            public void failed() {
                // The placeholder, if any, stays.
                if (Glide.isCurrent(view, request)) Glide.bind(view, null);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <Y extends CustomViewTarget<?, ? super TranscodeType>> Y into(final Y target) {
        final Object request = new Object();
        Glide.bind(target.getView(), request);
        final Context context = manager.context;
        // As in the ImageView form, the size is read at once instead of waiting for the target to
        // report it after layout, and nothing checks that this runs on the main thread.
        int[] size = targetSize(target.getView().getWidth(), target.getView().getHeight());
        start(size, cacheKey(size), new Delivery() {
            @Override
            public void ready(Object result) {
                if (!Glide.isCurrent(target.getView(), request)) return;
                Glide.bind(target.getView(), null);
                Object resource = result;
                if (transcodeClass == Drawable.class && result instanceof Bitmap) {
                    resource = new BitmapDrawable(context.getResources(), (Bitmap) result);
                } else if (transcodeClass == Bitmap.class && result instanceof Drawable) {
                    resource = render((Drawable) result);
                }
                ((CustomViewTarget<?, Object>) target).onResourceReady(resource, null);
            }

            @Override
            public void failed() {
                if (!Glide.isCurrent(target.getView(), request)) return;
                Glide.bind(target.getView(), null);
                target.onLoadFailed(placeholderId == null ? null : ContextCompat.getDrawable(context, placeholderId));
            }
        });
        return target;
    }

    private interface Delivery {
        void ready(Object result);

        void failed();
    }

    private void start(final int[] size, final String key, final Delivery delivery) {
        final Object source = model;
        if (source == null) {
            delivery.failed();
            return;
        }
        manager.submit(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = decode(source, size);
                    if (result instanceof Bitmap && key != null) Glide.MEMORY_CACHE.put(key, (Bitmap) result);
                } catch (Exception | OutOfMemoryError e) {
                    Log.w(TAG, "Load failed for " + source, e);
                    result = null;
                }
                final Object done = result;
                Glide.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done == null) {
                            delivery.failed();
                        } else {
                            delivery.ready(done);
                        }
                    }
                });
            }
        });
    }

    /** The override size, else the view's laid-out size, else SIZE_ORIGINAL; scaled by sizeMultiplier. */
    private int[] targetSize(int viewWidth, int viewHeight) {
        int width = overrideWidth != -1 ? overrideWidth : (viewWidth > 0 ? viewWidth : SIZE_ORIGINAL);
        int height = overrideHeight != -1 ? overrideHeight : (viewHeight > 0 ? viewHeight : SIZE_ORIGINAL);
        if (width != SIZE_ORIGINAL) width = Math.max(1, Math.round(width * sizeMultiplier));
        if (height != SIZE_ORIGINAL) height = Math.max(1, Math.round(height * sizeMultiplier));
        return new int[]{width, height};
    }

    private Object decode(Object source, int[] size) throws IOException {
        Context context = manager.context;
        Bitmap bitmap;
        if (source instanceof Integer) {
            bitmap = decodeResource((Integer) source, size);
            if (bitmap == null) {
                // Vector, shape and colour resources are no bitmap files: draw them instead.
                Drawable drawable = ContextCompat.getDrawable(context, (Integer) source);
                if (drawable == null) return null;
                if (transformations == null || drawable.getIntrinsicWidth() <= 0) return drawable;
                bitmap = render(drawable);
            }
        } else {
            byte[] data = fetch(source);
            bitmap = decodeBytes(data, size);
            if (bitmap == null) bitmap = videoFrame(data);
            if (bitmap == null) throw new IOException("not an image: " + source);
        }
        if (transformations != null) {
            for (Transformation<Bitmap> transformation : transformations) {
                bitmap = transformation.transform(context, bitmap, size[0], size[1]);
            }
        }
        return bitmap;
    }

    private Bitmap decodeResource(int id, int[] size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(manager.context.getResources(), id, options);
        if (options.outWidth <= 0) return null;
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(manager.context.getResources(), id, options);
    }

    private static Bitmap decodeBytes(byte[] data, int[] size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0) return null;
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    // The largest power of two that still leaves the image at least as big as the target.
    private static int sampleSize(int width, int height, int[] size) {
        if (size[0] == SIZE_ORIGINAL || size[1] == SIZE_ORIGINAL) return 1;
        int sample = 1;
        while (width / (sample * 2) >= size[0] && height / (sample * 2) >= size[1]) sample *= 2;
        return sample;
    }

    /** A frame of a video, at frame() or the one the file marks, as Glide's video decoder gives. */
    private Bitmap videoFrame(byte[] data) {
        if (data.length == 0) return null;
        File temp = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            temp = File.createTempFile("glide_frame", null, manager.context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(data);
            }
            retriever.setDataSource(temp.getAbsolutePath());
            return frameTimeMicros == null ? retriever.getFrameAtTime() : retriever.getFrameAtTime(frameTimeMicros);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Releasing a retriever that never opened has nothing to free.
            }
            if (temp != null && !temp.delete()) temp.deleteOnExit();
        }
    }

    private static Bitmap render(Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The encoded bytes of a model: bytes, data URI, http(s) URL, path, File or Uri. */
    private byte[] fetch(Object source) throws IOException {
        if (source instanceof byte[]) return (byte[]) source;
        if (source instanceof File) return read(new FileInputStream((File) source));
        if (source instanceof Uri) return fetchUri((Uri) source);
        if (source instanceof String) {
            String s = (String) source;
            if (s.startsWith("data:")) {
                int comma = s.indexOf(',');
                return Base64.decode(s.substring(comma + 1), Base64.DEFAULT);
            }
            // A string without a scheme is a file path.
            if (s.startsWith("/")) return read(new FileInputStream(s));
            return fetchUri(Uri.parse(s));
        }
        throw new IOException("unsupported model " + source.getClass().getName());
    }

    private byte[] fetchUri(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) return fetchUrl(uri.toString());
        if (scheme == null) return read(new FileInputStream(uri.toString()));
        ContentResolver resolver = manager.context.getContentResolver();
        InputStream in = resolver.openInputStream(uri);
        if (in == null) throw new IOException("no stream for " + uri);
        return read(in);
    }

    /** Remote data is kept in the cache folder unless the disk cache strategy is NONE. */
    private byte[] fetchUrl(String url) throws IOException {
        boolean cacheable = diskCacheStrategy == null || diskCacheStrategy.isDataCacheable();
        // Glide's disk cache has a size limit and evicts old entries; the files written here are
        // never trimmed by this stub.
        File cacheFile = new File(new File(manager.context.getCacheDir(), "image_manager_disk_cache"),
                hex(sha256().digest(url.getBytes("UTF-8"))));
        if (cacheable && cacheFile.isFile()) return read(new FileInputStream(cacheFile));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            byte[] data = read(connection.getInputStream());
            File dir = cacheFile.getParentFile();
            if (cacheable && dir != null && (dir.isDirectory() || dir.mkdirs())) {
                try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                    out.write(data);
                }
            }
            return data;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * The memory cache key: model, size and transformations. Null (no caching) when asked to skip
     * the cache, or when a transformation adds nothing to its key, since two of those could differ.
     */
    private String cacheKey(int[] size) {
        if (Boolean.TRUE.equals(skipMemoryCache) || model == null) return null;
        StringBuilder key = new StringBuilder();
        key.append(model instanceof byte[] ? "bytes:" + Arrays.hashCode((byte[]) model) : String.valueOf(model));
        key.append('|').append(model.getClass().getName()).append('|').append(size[0]).append('x').append(size[1]);
        key.append('|').append(transcodeClass.getSimpleName());
        if (transformations != null) {
            for (Transformation<Bitmap> transformation : transformations) {
                MessageDigest digest = sha256();
                transformation.updateDiskCacheKey(digest);
                String part = hex(digest.digest());
                if (part.equals(EMPTY_DIGEST)) return null;
                key.append('|').append(transformation.getClass().getName()).append(':').append(part);
            }
        }
        return key.toString();
    }

    private static MessageDigest sha256() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
