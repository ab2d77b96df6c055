/*
 * Subclasses FileProvider with no changes, giving the app its own provider class.
 */
package com.velrobex.meeting.common

import androidx.core.content.FileProvider

class AppFileProvider : FileProvider() {
}
