// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): asks Android's runtime-permission API and reports granted and denied lists.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** XXPermissions.with(activity or fragment).permission(...).request(callback). */
class XXPermissions private constructor(private val context: Context?) {

    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String): XXPermissions = apply { add(names.asList()) }

    fun permission(names: List<String>): XXPermissions = apply { add(names) }

    private fun add(names: List<String>) {
        names.forEach { if (it !in permissions) permissions.add(it) }
    }

    /**
     * No check is made that the permissions are declared in the manifest, which the library makes
     * in debug builds.
     */
    fun request(callback: OnPermissionCallback) {
        val activity = findActivity(context)
            ?: throw IllegalStateException("XXPermissions needs an Activity to ask from")
        val wanted = permissions.toList()
        val missing = wanted.filterNot { granted(activity, it) }
        // Runtime permissions go to the system dialog; a special one can only be switched on in
        // settings, so it is reported as denied for good.
        val askable = missing.filterNot { it in SPECIAL }
        // The library opens the settings page for a special permission and checks it again on
        // return; this stub never asks for one.
        if (askable.isEmpty()) {
            report(activity, wanted, callback)
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = askable
        fragment.onResult = { report(activity, wanted, callback) }
        activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG)
            .commitAllowingStateLoss()
    }

    /** The lambda form: granted list first, refused list second. */
    fun request(callback: (List<String>, List<String>) -> Unit) {
        request(object : OnPermissionCallback {
            private val granted = mutableListOf<String>()

            override fun onGranted(permissions: List<String>, all: Boolean) {
                granted.addAll(permissions)
                if (all) callback(granted, emptyList())
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                callback(granted, permissions)
            }
        })
    }

    private fun report(activity: Activity, wanted: List<String>, callback: OnPermissionCallback) {
        val grantedNow = wanted.filter { granted(activity, it) }.toMutableList()
        val denied = wanted.filterNot { it in grantedNow }.toMutableList()
        if (grantedNow.isNotEmpty()) callback.onGranted(grantedNow, denied.isEmpty())
        if (denied.isNotEmpty()) {
            // After a refusal the system offers a rationale unless "don't ask again" was chosen.
            val never = denied.any { it in SPECIAL || !activity.shouldShowRequestPermissionRationale(it) }
            callback.onDenied(denied, never)
        }
    }

    /** A headless fragment that owns the system permission request for one call. */
    class PermissionFragment : Fragment() {
        internal var permissions: List<String> = emptyList()
        internal var onResult: (() -> Unit)? = null

        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                val result = onResult
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                result?.invoke()
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (onResult == null) {
                // Recreated after the process died: its caller is gone.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(permissions.toTypedArray())
        }

        companion object {
            const val TAG = "com.hjq.permissions.request"
        }
    }

    companion object {
        private val SPECIAL = setOf(Permission.NOTIFICATION_SERVICE)

        @JvmStatic
        fun with(context: Context?): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(fragment.activity)

        @JvmStatic
        fun isGranted(context: Context?, vararg permissions: String): Boolean =
            isGranted(context, permissions.asList())

        @JvmStatic
        fun isGranted(context: Context?, permissions: List<String>): Boolean =
            context != null && permissions.all { granted(context, it) }

        private fun granted(context: Context, permission: String): Boolean =
            if (permission == Permission.NOTIFICATION_SERVICE) {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }

        /** Opens the system page where the user can grant what was refused for good. */
        @JvmStatic
        fun startPermissionActivity(context: Context?, permissions: List<String?>?) {
            if (context == null) return
            val intent = if (permissions.orEmpty().contains(Permission.NOTIFICATION_SERVICE) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            }
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun findActivity(context: Context?): FragmentActivity? {
            var current = context
            while (current is ContextWrapper) {
                if (current is FragmentActivity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
