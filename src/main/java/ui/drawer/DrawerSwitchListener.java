/*
 * Callbacks that each receive the SwipeDrawer concerned.
 */
package ui.drawer;

import com.velrobex.meeting.ui.meeting.view.SwipeDrawer;

public interface DrawerSwitchListener {

    void onDrawerSwitched(SwipeDrawer drawer);
    void onDrawerSwitching(SwipeDrawer drawer);

}
