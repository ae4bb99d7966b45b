/*
 * Adapts the repeat dialog's item-click callback to the activity: each selected edit type is
 * passed unchanged to the attach view model.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.legacy.ui.dialog.RepeatDialog

internal class AttachCommandListener(
    private val activity: PhotoAlbumActivity,
) : RepeatDialog.ItemClickListener {
    override fun onEditTypeSelected(editType: EditType) {
        activity.attachViewModel.onRepeatEditTypeSelected(editType)
    }
}
