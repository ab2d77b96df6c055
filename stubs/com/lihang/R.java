// Stand-in for ShadowLayout's resource class (com.lihang.R): the adapters look up the app's checkbox id through it.
package com.lihang;

/** Library R ids carry the app's values in the merged resource table, so this is the app's R.id.checkbox. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int checkbox = com.velrobex.meeting.R.id.checkbox;

        private id() {
        }
    }
}
