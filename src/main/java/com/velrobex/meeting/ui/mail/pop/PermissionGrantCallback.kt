/*
 * Turns a permission request result into a call: the granted action runs only when all requested
 * permissions were granted, and a partial grant does nothing.
 */
package com.velrobex.meeting.ui.mail.pop

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionGrantCallback internal constructor(
    private val granted: () -> Unit,
    private val dialog: SelectAttachSheetDialog
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // On any denial, opens the permission settings page for the denied permissions, whatever
        // the never flag says.
        XXPermissions.startPermissionActivity(dialog.context, permissions)
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) granted()
    }
}
