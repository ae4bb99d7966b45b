/*
 * Renders the mini month bitmap with the inherited createBitmap and saves it through WidgetFiles.
 * Returns null when rendering fails or is cancelled, and is meant for a worker thread.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.feature.widget.logic.util.WidgetFiles
import java.io.File

object WidgetMiniMonthFileCreator : WidgetMiniMonthBitmapCreator() {

    @WorkerThread
    suspend fun createFile(
        context: Context,
        widgetBitmap: WidgetMiniMonthBitmap
    ): File? {
        val bitmap = createBitmap(context, widgetBitmap) ?: return null
        return WidgetFiles.saveBitmap(context, bitmap, widgetBitmap.widget, false)
    }
}
