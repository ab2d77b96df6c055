/*
 * Adapts the Luban image compressor to the picture selector's CompressFileEngine. onStartCompress
 * passes the whole URI list to Luban, names each output file, and reports each outcome back
 * through the key-value callback, keyed by the source.
 */
package app.compress

import android.content.Context
import android.net.Uri
import com.luck.lib.camerax.utils.DateUtils
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.util.ArrayList
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ImageCompressEngine : CompressFileEngine {

    companion object {
        private fun buildCompressedFileName(source: String): String {
            // The suffix is taken from the last dot onward, with .jpg as the fallback: "photo.png"
            // keeps ".png", while "photo" gets ".jpg".
            val suffix = source.lastIndexOf(".").let {
                if (it != -1) source.substring(it) else ".jpg"
            }
            // The output name is a generated name with the CMP_ prefix, followed by the original
            // suffix.
            return DateUtils.getCreateFileName("CMP_") + suffix
        }
    }

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setRenameListener { filePath ->
                buildCompressedFileName(filePath)
            }.setCompressListener(object : OnNewCompressListener {
                override fun onSuccess(source: String, compressFile: File) {
                    call.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // A failure still produces a callback, with a null path, so the caller hears
                    // back for every source it handed over.
                    call.onCallback(source, null)
                }

                // No work is needed before compression begins.
                override fun onStart() {}
            }).launch()
    }

}
