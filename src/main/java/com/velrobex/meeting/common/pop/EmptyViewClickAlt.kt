/*
 * No-op View handler; clickTrigger uses it as its default onRepeatClick.
 */
package com.velrobex.meeting.common.pop

import android.view.View

val EmptyViewClickAlt= fun (it: View){}
