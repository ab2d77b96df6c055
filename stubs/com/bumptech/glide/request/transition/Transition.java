// Stand-in for Glide (com.bumptech.glide.request.transition.Transition): the animation handed to a target with its resource; this loader animates ImageViews itself and hands targets null.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
