package app.compress

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.base.AppScope
import java.io.File

/**
 * The gallery's image Uris and the target Uri for a camera shot.
 */
object ImageUris {

    // Must match the provider's authorities in the manifest.
    private const val AUTHORITY = "com.velrobex.meeting.fileprovider"

    /** Content Uris of the device's images, newest first; empty when none can be read. */
    fun getImageUris(): List<Uri> {
        val uris = ArrayList<Uri>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        AppScope.getInstance().contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)))
            }
        }
        return uris
    }

    /** A new file in the app's cache, shared through the FileProvider for the camera to write. */
    fun createImageUri(): Uri {
        val context = AppScope.getInstance()
        val dir = File(context.cacheDir, "camera").apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        return FileProvider.getUriForFile(context, AUTHORITY, file)
    }
}
