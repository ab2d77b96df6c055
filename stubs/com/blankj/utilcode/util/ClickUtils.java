// Stand-in for Blankj AndroidUtilCode ClickUtils: larger touch area and pressed effects.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

public final class ClickUtils {

    private static final float PRESSED_ALPHA = 0.8f;
    private static final float PRESSED_SCALE = -0.06f;

    private ClickUtils() {
    }

    /** Grows the view's touch area by expandSize pixels on each side, through its parent's TouchDelegate. */
    public static void expandClickArea(final View view, final int expandSize) {
        final View parent = (View) view.getParent();
        if (parent == null) return;
        // The hit rect is only known after layout.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.inset(-expandSize, -expandSize);
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /** Shrinks the view a little while it is pressed. */
    public static void applyPressedViewScale(View view) {
        applyPressed(view, false);
    }

    /** Dims the view while it is pressed. */
    public static void applyPressedViewAlpha(View view) {
        applyPressed(view, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private static void applyPressed(View view, final boolean alpha) {
        if (view == null) return;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                boolean down = action == MotionEvent.ACTION_DOWN;
                if (down || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (alpha) {
                        v.setAlpha(down ? PRESSED_ALPHA : 1f);
                    } else {
                        float scale = down ? 1 + PRESSED_SCALE : 1f;
                        v.setScaleX(scale);
                        v.setScaleY(scale);
                    }
                }
                // The click itself still goes to the view.
                return false;
            }
        });
    }
}
