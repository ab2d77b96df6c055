// Stand-in for Glide's bitmap_recycle package under its obfuscated name u2beu2bf: BitmapPool's obfuscated name.
package u2beu2bf

typealias u2bf_2 = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
