/*
 * Callback receiving a drawer, an orientation and a progress value.
 */
package ui.drawer;

import com.velrobex.meeting.ui.meeting.view.SwipeDrawer;

public interface DrawerScrollListener {

    void onDrawerScrolled(SwipeDrawer drawer, int orientation, float progress);

}
