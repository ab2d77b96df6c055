// Stand-in for Glide (com.bumptech.glide.TransitionOptions): how a loaded image replaces what the view showed.
package com.bumptech.glide;

public abstract class TransitionOptions {

    /** Length of the cross-fade in milliseconds; 0 sets the image at once. */
    private int crossFadeMillis;

    protected final void setCrossFade(int millis) {
        crossFadeMillis = Math.max(0, millis);
    }

    final int getCrossFadeMillis() {
        return crossFadeMillis;
    }
}
