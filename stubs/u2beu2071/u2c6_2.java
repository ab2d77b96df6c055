// Stand-in for Glide's CustomViewTarget under its obfuscated name u2beu2071.u2c6_2: an adapter whose obfuscated abstract members and view field the app uses.
package u2beu2071;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class u2c6_2<T extends View, Z> extends CustomViewTarget<T, Z> {

    /** The view (CustomViewTarget.view). */
    protected final T ˈ;

    public u2c6_2(T view) {
        super(view);
        ˈ = view;
    }

    @Override
    public final void onResourceReady(Z resource, Transition<? super Z> transition) {
        ʻ(resource, transition);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        ˎ(errorDrawable);
    }

    @Override
    protected final void onResourceCleared(Drawable placeholder) {
        ˊ(placeholder);
    }

    /** onResourceReady(Z, Transition). */
    public abstract void ʻ(Z resource, Transition<? super Z> transition);

    /** onLoadFailed(Drawable). */
    public abstract void ˎ(Drawable errorDrawable);

    /** onResourceCleared(Drawable). */
    protected abstract void ˊ(Drawable placeholder);
}
