/*
 * Renders a timetable bitmap with the inherited creator and saves it as the widget's image file,
 * for views that load the image by URI.
 */
package com.nhn.android.calendar.ui.widget.timetable

import android.content.Context
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.feature.widget.logic.util.WidgetFiles
import java.io.File

object WidgetTimetableFileCreator : TimetableBitmapCreator() {

    @WorkerThread
    suspend fun createFile(
        context: Context,
        timetableBitmap: TimetableBitmap,
    ): File? {
        // If no bitmap is produced, nothing is saved and null is returned.
        val bitmap = createBitmap(context, timetableBitmap) ?: return null

        return WidgetFiles.saveBitmap(
            context = context,
            bitmap = bitmap,
            widget = timetableBitmap.widget,
        )
    }
}
