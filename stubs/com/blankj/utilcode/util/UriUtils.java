// Stand-in for Blankj AndroidUtilCode UriUtils: a file for a file:// or content:// uri.
package com.blankj.utilcode.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The path of a file uri, the media path of a content uri when the provider has
     * one, else a copy of the content in the cache folder; null when none can be had.
     */
    public static File uri2File(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        String path = column(uri, MediaStore.MediaColumns.DATA);
        if (path != null && new File(path).canRead()) return new File(path);
        return copyToCache(uri);
    }

    private static String column(Uri uri, String column) {
        try (Cursor cursor = Utils.getApp().getContentResolver()
                .query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception ignored) {
            // A provider without the column answers with an exception.
        }
        return null;
    }

    private static File copyToCache(Uri uri) {
        String name = column(uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) name = String.valueOf(System.currentTimeMillis());
        File dir = new File(Utils.getApp().getCacheDir(), "uri2file");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File file = new File(dir, name);
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
