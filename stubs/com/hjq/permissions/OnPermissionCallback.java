// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): the result callback of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

/**
 * Java, so that screens may override with List<String>, MutableList<String>? or
 * MutableList<String?>? alike. onGranted gets the granted part (all = nothing was refused),
 * onDenied the refused part (never = the system will not ask again, so only the settings page
 * can grant it).
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
