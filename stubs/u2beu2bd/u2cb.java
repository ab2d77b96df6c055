// Stand-in for Glide's DiskCacheStrategy under its obfuscated name u2beu2bd.u2cb: the constants, as a class since PictureGridAdapter.java reads them from Java.
package u2beu2bd;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class u2cb {

    /** DiskCacheStrategy.ALL. */
    public static final DiskCacheStrategy ʻ = DiskCacheStrategy.ALL;
    /** DiskCacheStrategy.NONE. */
    public static final DiskCacheStrategy ʼ = DiskCacheStrategy.NONE;
    /** DiskCacheStrategy.DATA. */
    public static final DiskCacheStrategy ʽ = DiskCacheStrategy.DATA;

    private u2cb() {
    }
}
