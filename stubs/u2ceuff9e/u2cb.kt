// Stand-in for Luban's OnNewCompressListener under its obfuscated name u2ceuff9e.u2cb: the obfuscated callbacks the app implements, handed the served listener's calls.
package u2ceuff9e

import top.zibin.luban.OnNewCompressListener
import java.io.File

interface u2cb : OnNewCompressListener {

    /** onSuccess(source, compressFile). */
    fun ʻ(source: String, compressFile: File)

    /** onError(source, e). */
    fun ʼ(source: String, e: Throwable)

    override fun onSuccess(source: String?, compressFile: File?) = ʻ(source.orEmpty(), compressFile!!)

    override fun onError(source: String?, e: Throwable?) = ʼ(source.orEmpty(), e ?: IllegalStateException("compress failed"))
}
