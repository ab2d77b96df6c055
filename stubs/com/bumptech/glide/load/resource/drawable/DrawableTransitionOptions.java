// Stand-in for Glide (com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions): a cross-fade from the previous image.
package com.bumptech.glide.load.resource.drawable;

import com.bumptech.glide.TransitionOptions;

public class DrawableTransitionOptions extends TransitionOptions {

    private static final int DEFAULT_DURATION_MS = 300;

    public static DrawableTransitionOptions withCrossFade(int duration) {
        return new DrawableTransitionOptions().crossFade(duration);
    }

    public DrawableTransitionOptions crossFade() {
        return crossFade(DEFAULT_DURATION_MS);
    }

    public DrawableTransitionOptions crossFade(int duration) {
        setCrossFade(duration);
        return this;
    }
}
