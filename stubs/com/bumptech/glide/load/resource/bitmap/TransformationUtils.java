// Stand-in for Glide (com.bumptech.glide.load.resource.bitmap.TransformationUtils): the bitmap crops, fits and corner roundings, drawn with Canvas.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class TransformationUtils {

    private static final int PAINT_FLAGS = Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG;

    private TransformationUtils() {
    }

    /** Scales to fill width x height and cuts off what is left over, keeping the middle. */
    public static Bitmap centerCrop(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) return inBitmap;
        float scale;
        float dx = 0;
        float dy = 0;
        if (inBitmap.getWidth() * height > width * inBitmap.getHeight()) {
            scale = (float) height / inBitmap.getHeight();
            dx = (width - inBitmap.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) width / inBitmap.getWidth();
            dy = (height - inBitmap.getHeight() * scale) * 0.5f;
        }
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // Unlike Glide, which copies inBitmap's hasAlpha flag onto the result, this stub leaves
        // the pooled bitmap's flag as it is; fitCenter does the same.
        return draw(pool.get(width, height, config(inBitmap)), inBitmap, m);
    }

    /** Scales so the whole image fits inside width x height, keeping its proportions. */
    public static Bitmap fitCenter(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        float scale = Math.min((float) width / inBitmap.getWidth(), (float) height / inBitmap.getHeight());
        int targetWidth = Math.max(1, Math.round(scale * inBitmap.getWidth()));
        int targetHeight = Math.max(1, Math.round(scale * inBitmap.getHeight()));
        if (targetWidth == inBitmap.getWidth() && targetHeight == inBitmap.getHeight()) return inBitmap;
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        return draw(pool.get(targetWidth, targetHeight, config(inBitmap)), inBitmap, m);
    }

    /** Like fitCenter, but never scales up. */
    public static Bitmap centerInside(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        if (inBitmap.getWidth() <= width && inBitmap.getHeight() <= height) return inBitmap;
        return fitCenter(pool, inBitmap, width, height);
    }

    /** Crops the middle to a circle whose diameter is the smaller of width and height. */
    public static Bitmap circleCrop(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        int size = Math.min(width, height);
        Bitmap square = centerCrop(pool, inBitmap, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(PAINT_FLAGS);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }

    /** Rounds all four corners by roundingRadius pixels. */
    public static Bitmap roundedCorners(BitmapPool pool, Bitmap inBitmap, int roundingRadius) {
        float r = roundingRadius;
        return roundedCorners(pool, inBitmap, r, r, r, r);
    }

    /** Rounds each corner by its own radius in pixels. */
    public static Bitmap roundedCorners(BitmapPool pool, Bitmap inBitmap,
                                        float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Always ARGB_8888 in this stub, whereas Glide keeps an RGBA_F16 source in RGBA_F16.
        Bitmap result = pool.get(inBitmap.getWidth(), inBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(PAINT_FLAGS);
        paint.setShader(new BitmapShader(inBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, result.getWidth(), result.getHeight());
        Path path = new Path();
        path.addRoundRect(rect, new float[]{
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        }, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    /**
     * Glide draws here while holding a lock that is real on some devices, but this stub takes no
     * lock.
     */
    private static Bitmap draw(Bitmap target, Bitmap source, Matrix m) {
        Canvas canvas = new Canvas(target);
        canvas.drawBitmap(source, m, new Paint(PAINT_FLAGS));
        canvas.setBitmap(null);
        return target;
    }

    private static Bitmap.Config config(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }
}
