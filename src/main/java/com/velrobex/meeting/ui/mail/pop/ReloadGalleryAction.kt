/*
 * Shows the gallery in the dialog: hides openGroup, rebuilds the gallery, then makes the recycler
 * visible, in that order.
 */
package com.velrobex.meeting.ui.mail.pop

import app.click.gone
import app.click.visible

class ReloadGalleryAction internal constructor(
    private val dialog: SelectAttachSheetDialog
) : () -> Unit {
    override fun invoke() {
        dialog.openGroup.gone()
        dialog.setupGallery()
        dialog.galleryRecycler.visible()
    }
}
