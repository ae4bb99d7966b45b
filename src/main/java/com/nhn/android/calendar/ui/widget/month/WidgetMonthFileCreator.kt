/*
 * Renders a month widget bitmap through the inherited creator and writes it to a file with
 * WidgetFiles, returning null when rendering produces no bitmap.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.feature.widget.logic.util.WidgetFiles
import java.io.File
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 1)
object WidgetMonthFileCreator : WidgetMonthBitmapCreator() {

    @WorkerThread
    suspend fun createFile(
        context: Context,
        widgetMonthBitmap: WidgetMonthBitmap,
        scope: CoroutineScope,
    ): File? {
        // A null bitmap stops here, so no file is written and callers get null back.
        val bitmap = createBitmap(context, widgetMonthBitmap, scope)
            ?: return null
        // Bitmaps without schedule details are saved as the thumbnail file.
        return WidgetFiles.saveBitmap(
            context = context,
            bitmap = bitmap,
            widget = widgetMonthBitmap.widget,
            forThumb = !widgetMonthBitmap.includeSchedule
        )
    }
}
