/*
 * Callbacks for a drawer's opening, opened, sliding, closing and closed states.
 */
package ui.drawer;

public interface DrawerStateListener {

    void onOpened(int orientation);
    void onSlide(int orientation, float progress);
    void onClosed(int orientation);
    void onOpening(int orientation);
    void onClosing(int orientation);

}
