/*
 * Wraps the shared image-file layout for this app and passes sendSelectPhotoNds as its
 * layout-change callback. Each reported image position becomes a photo-selection statistics event
 * on the current dual or day screen.
 */
package com.nhn.android.calendar.feature.file.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.mobile.file.image.layout.ui.ImageFileLayout

@Composable
fun ImageFileLayout(
    fileResources: List<FileResource>,
    onImageItemClick: (List<FileResource>, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    ImageFileLayout(
        fileResources = fileResources,
        onImageItemClick = onImageItemClick,
        modifier = modifier,
        onImageLayoutChanged = ::sendSelectPhotoNds
    )
}

/**
 * True only for the last visible slot when there are more files than slots. For example, max 4,
 * count 6 and index 3 give 3 + 1 == 4 and 6 > 4.
 */
private fun isPhotoQuotaExceeded(fileIndex: Int, fileCount: Int, maxFileCount: Int): Boolean {
    return fileIndex + 1 == maxFileCount && fileCount > maxFileCount
}

fun sendSelectPhotoNds(fileIndex: Int, fileCount: Int, maxFileCount: Int) {
    when {
        isPhotoQuotaExceeded(fileIndex, fileCount, maxFileCount) -> {
            val currentScreen = MainNdsScreen.resolveDualOrDayScreen()
            Nds.sendEvent(currentScreen, NdsEvents.Category.VIEW_LIST, NdsEvents.Action.SELECT_PHOTO_PLUS)
        }
        // Otherwise the 1-based position is sent, so index 2 sends the event for 3. An index above
        // maxFileCount sends nothing.
        fileIndex <= maxFileCount -> {
            val currentScreen = MainNdsScreen.resolveDualOrDayScreen()
            Nds.sendEvent(
                currentScreen,
                NdsEvents.Category.VIEW_LIST,
                NdsEvents.Action.SELECT_PHOTO_N.getEventName(fileIndex + 1)
            )
        }
    }
}
