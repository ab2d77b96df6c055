/*
 * No-op View click handler, usable wherever a listener is required.
 */
package com.velrobex.meeting.common.pop

import android.view.View

val EmptyViewClick= fun (it: View){}
