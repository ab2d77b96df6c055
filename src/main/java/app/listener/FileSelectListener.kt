/*
 * Callback for delivering either one selected file or several.
 */
package app.listener

import android.net.Uri

interface FileSelectListener {
    fun onFileSelected(fileUri: Uri?)

    fun onFilesSelected(fileUris: List<Uri>)
}
