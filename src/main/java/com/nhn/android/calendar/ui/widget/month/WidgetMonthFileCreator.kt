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
        // A null bitmap ends the call with null, so no file is saved.
        val bitmap = createBitmap3(context, widgetMonthBitmap, scope)
            ?: return null
        // Only bitmaps without schedule details are written through the content provider.
        return WidgetFiles.saveBitmap(
            context = context,
            bitmap = bitmap,
            widgetModel = widgetMonthBitmap.widgetModel,
            saveToContentProvider = !widgetMonthBitmap.isScheduleIncluded
        )
    }
}
