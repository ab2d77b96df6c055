// Stand-in for Glide's DrawableTransitionOptions under its obfuscated name u2beu5d9.u2bd_2, with its obfuscated members.
package u2beu5d9;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class u2bd_2 extends DrawableTransitionOptions {

    /** withCrossFade(int). */
    public static DrawableTransitionOptions י(int duration) {
        return withCrossFade(duration);
    }

    /** crossFade(int). */
    public DrawableTransitionOptions ˊ(int duration) {
        return crossFade(duration);
    }

    /** crossFade(). */
    public DrawableTransitionOptions ˉ() {
        return crossFade();
    }
}
