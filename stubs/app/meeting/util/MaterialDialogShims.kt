// Stand-in shim for material-dialogs (served library): the obfuscated member name DialogUtilsKt.kt calls, as an extension in the caller's package.
package app.meeting.util

import com.afollestad.materialdialogs.MaterialDialog

/** cancelable(Boolean): false keeps the dialog open on back and outside touches. */
internal fun MaterialDialog.ʽ(cancelable: Boolean): MaterialDialog = cancelable(cancelable)
