/*
 * Wraps one child View with a cached copy of its measured size, layout edges and padding, and
 * moves the view by setting one edge and deriving the opposite edge from the cached size. An
 * optional mirror view follows the wrapped one: edge moves copy all four cached edges to it, and
 * rotation, scale and bring-to-front are applied to both views. cacheBounds should run once the
 * view has been measured, because the setters rely on the cached width and height. Scroll-edge
 * checks and screen hit tests read the live view instead.
 */
package ui.drawer;

import android.view.View;

public class DrawerChild {

    public View view = null;
    public View mirrorView = null;

    /**
     * Position supplied by the caller; this class only stores it.
     */
    public int index = -1;

    public int width = 0;
    public int height = 0;

    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;

    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;

    public boolean visible = true;

    public DrawerChild(View view, int index) {
        this.view = view;
        this.index = index;
    }

    /**
     * Caches bounds right away; passing true also caches edges and padding, while false caches
     * only the size.
     */
    public DrawerChild(View view, int index, boolean orientation) {
        this.view = view;
        this.index = index;
        this.cacheBounds(orientation);
    }

    /**
     * Width and height are always refreshed from the measured size, but edges and padding only
     * when y is true; otherwise they keep their earlier values, which are zero on a fresh
     * instance.
     */
    public void cacheBounds(boolean y) {
        this.width = this.view.getMeasuredWidth();
        this.height = this.view.getMeasuredHeight();

        if (y) {
            this.left = this.view.getLeft();
            this.top = this.view.getTop();
            this.right = this.view.getRight();
            this.bottom = this.view.getBottom();

            this.paddingLeft = this.view.getPaddingLeft();
            this.paddingTop = this.view.getPaddingTop();
            this.paddingRight = this.view.getPaddingRight();
            this.paddingBottom = this.view.getPaddingBottom();
        }
    }

    public int[] getScreenLocation() {
        int[] location = new int[2];
        this.view.getLocationOnScreen(location);
        return location;
    }

    /**
     * position is a screen origin, so the box is relative to it. Example: child on screen at (100,
     * 200), position (40, 50), width 80 and height 60 give the box 60..140 by 150..210. The edges
     * are exclusive, so x = 60 misses. The cached size is used, not the live one.
     */
    public boolean containsPoint(int x, int y, int[] position) {
        int[] childLocation = this.getScreenLocation();
        int childLeft = childLocation[0] - position[0];
        int childTop = childLocation[1] - position[1];
        int childRight = childLeft + this.width;
        int childBottom = childTop + this.height;

        return x > childLeft && y > childTop && x < childRight && y < childBottom;
    }

    /**
     * Also true for a view that cannot scroll at all.
     */
    public boolean isAtBottom() {
        return !this.view.canScrollVertically(1);
    }

    public boolean isAtLeft() {
        return !this.view.canScrollHorizontally(-1);
    }

    public boolean isAtRight() {
        return !this.view.canScrollHorizontally(1);
    }

    public boolean isAtTop() {
        return !this.view.canScrollVertically(-1);
    }

    /**
     * Keeps the cached height: value 500 with height 120 gives a top of 380. The bottom is set
     * first, and then the mirror copies the new edges.
     */
    public void setBottom(int value) {
        this.bottom = value;
        this.view.setBottom(value);

        this.top = value - this.height;
        this.view.setTop(this.top);

        this.syncMirror();
    }

    public void bringToFront() {
        this.view.bringToFront();

        if (this.mirrorView != null) {
            this.mirrorView.bringToFront();
        }
    }

    /**
     * The left edge is fixed here and the right edge becomes value + width.
     */
    public void setLeft(int value) {
        this.left = value;
        this.view.setLeft(value);

        this.right = value + this.width;
        this.view.setRight(this.right);

        this.syncMirror();
    }

    public void setMirrorView(View view) {
        this.mirrorView = view;
    }

    /**
     * The right edge is fixed here and the left edge becomes value - width.
     */
    public void setRight(int value) {
        this.right = value;
        this.view.setRight(value);

        this.left = value - this.width;
        this.view.setLeft(this.left);

        this.syncMirror();
    }

    public void setRotation(float value) {
        this.view.setRotation(value);

        if (this.mirrorView != null) {
            this.mirrorView.setRotation(value);
        }
    }

    public void setScale(float value) {
        this.view.setScaleX(value);
        this.view.setScaleY(value);

        if (this.mirrorView != null) {
            this.mirrorView.setScaleX(value);
            this.mirrorView.setScaleY(value);
        }
    }

    public void setTop(int value) {
        this.top = value;
        this.view.setTop(value);

        this.bottom = value + this.height;
        this.view.setBottom(this.bottom);

        this.syncMirror();
    }

    /**
     * INVISIBLE keeps the view's layout space; the mirror view isn't touched here.
     */
    public void setVisible(boolean value) {
        this.view.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Copies the cached edges, not the view's live ones, so it reflects whatever the last setter
     * or cacheBounds stored.
     */
    public void syncMirror() {
        if (this.mirrorView != null) {
            this.mirrorView.setLeft(this.left);
            this.mirrorView.setRight(this.right);
            this.mirrorView.setTop(this.top);
            this.mirrorView.setBottom(this.bottom);
        }
    }

}
