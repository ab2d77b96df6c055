// Stand-in for Glide (com.bumptech.glide.request.target.CustomViewTarget): a view that receives the loaded resource through callbacks.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.transition.Transition;

/**
 * Unlike Glide's class, this one implements no Target and only declares the callbacks.
 */
public abstract class CustomViewTarget<T extends View, Z> {

    protected final T view;

    public CustomViewTarget(T view) {
        if (view == null) throw new NullPointerException("view must not be null");
        this.view = view;
    }

    public final T getView() {
        return view;
    }

    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

    public abstract void onLoadFailed(Drawable errorDrawable);

    protected abstract void onResourceCleared(Drawable placeholder);
}
