/*
 * Remembers a drawer direction per caller-supplied tag rather than per drawer, so that a drawer
 * bound to a different tag is shown or hidden to match that tag. bindTag installs the registry as
 * the drawer's switch listener on first binding, maps the drawer to the tag, and then applies the
 * tag's stored direction. onDrawerSwitching stores the drawer's current direction for its tag, and
 * onDrawerSwitched removes that stored direction. Each map is synchronized on its own, and every
 * public method catches and prints exceptions instead of throwing.
 */
package ui.drawer;

import com.velrobex.meeting.ui.meeting.view.SwipeDrawer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DrawerTagRegistry implements DrawerSwitchListener {

    public Map<SwipeDrawer, Object> tagByDrawer = Collections.synchronizedMap(new HashMap<>());
    public Map<Object, Integer> directionByTag = Collections.synchronizedMap(new HashMap<>());

    @Override
    public void onDrawerSwitched(SwipeDrawer drawer) {
        forgetDirection(drawer);
    }

    @Override
    public void onDrawerSwitching(SwipeDrawer drawer) {
        try {
            if (tagByDrawer.containsKey(drawer)) {
                Object tag = tagByDrawer.get(drawer);
                // Only the first direction is kept; later calls for the same tag leave it
                // unchanged until forgetDirection removes it.
                if (tag != null && !directionByTag.containsKey(tag)) {
                    directionByTag.put(tag, drawer.getDirection());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindTag(SwipeDrawer drawer, Object tag) {
        try {
            // The listener is set only for drawers not yet in the map, so it is set again after
            // reset or clearTags.
            if (!tagByDrawer.containsKey(drawer)) {
                drawer.setOnDrawerSwitch(this);
            }

            tagByDrawer.put(drawer, tag);

            // Restore the direction remembered for this tag, or close the drawer if none is known
            if (directionByTag.containsKey(tag)) {
                Integer direction = directionByTag.get(tag);
                if (direction != null) {
                    // A drawer that is shown in another direction is hidden first, then shown in
                    // the stored direction; both calls pass false for both flags.
                    if (drawer.getShow() && drawer.getDirection() != direction) {
                        drawer.hide(false, false);
                    }

                    drawer.show(direction, false, false);
                }
            } else if (drawer.getShow()) {
                drawer.hide(false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every bound drawer and forgets all directions, then drops the drawer-to-tag mappings.
     */
    public void reset() {
        try {
            closeAll();
            tagByDrawer.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeAll() {
        try {
            for (Map.Entry<SwipeDrawer, Object> entry : tagByDrawer.entrySet()) {
                entry.getKey().setShow(false);
            }

            directionByTag.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops only the mappings; stored directions survive, so a later bindTag with the same tag
     * still restores them.
     */
    public void clearTags() {
        try {
            tagByDrawer.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void forgetDirection(SwipeDrawer drawer) {
        try {
            if (tagByDrawer.containsKey(drawer)) {
                Object tag = tagByDrawer.get(drawer);
                if (tag != null) {
                    directionByTag.remove(tag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
