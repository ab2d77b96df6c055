// Stand-in for Luban (top.zibin.luban.Luban) under its obfuscated name u2ceuff9e.u2c8_2: a builder wrapper that hands on to the served Luban.
package u2ceuff9e

import android.content.Context
import android.net.Uri
import top.zibin.luban.Luban
import top.zibin.luban.OnRenameListener

class u2c8_2 private constructor(private val builder: Luban.Builder) {

    /** load(List): the images to compress. */
    fun ﾞ(uris: List<Uri>) = apply { builder.load(uris) }

    /** ignoreBy(Int): images up to this many KB are not compressed. */
    fun ٴ(sizeKb: Int) = apply { builder.ignoreBy(sizeKb) }

    /** setRenameListener: the output file name for a source path. */
    fun ʼʼ(rename: (String) -> String) = apply { builder.setRenameListener(OnRenameListener { rename(it) }) }

    /** setCompressListener(OnNewCompressListener). */
    fun ʻʻ(listener: u2cb) = apply { builder.setCompressListener(listener) }

    /** launch(): compresses on a worker thread and reports each file to the listener. */
    fun ᴵ() = builder.launch()

    companion object {
        /** with(Context). */
        @JvmStatic
        fun ـ(context: Context): u2c8_2 = u2c8_2(Luban.with(context))
    }
}
