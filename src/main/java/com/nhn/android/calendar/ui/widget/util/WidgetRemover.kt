/*
 * Removes everything stored for one widget id: its WidgetFiles, the "true" and "false" prefixed
 * image files named by its database row, and finally the row itself.
 */
package com.nhn.android.calendar.ui.widget.util

import android.content.Context
import com.nhn.android.calendar.db.dao.WidgetDAO

object WidgetRemover {

    private val widgetDao: WidgetDAO by lazy { WidgetDAO() }

    @JvmStatic
    fun removeWidget(context: Context, appWidgetId: Int) {
        try {
            WidgetFiles.deleteFiles(context, appWidgetId)

            // With no stored row no image name is known, so only the WidgetFiles are removed. The
            // row is deleted last because the image name is read from it. Any exception silently
            // ends the removal.
            val model = widgetDao.getWidget(appWidgetId) ?: return
            deleteImageFiles(context, model.imageFileName)
            widgetDao.deleteWidget(appWidgetId)

        } catch (e: Exception) {}
    }

    private fun deleteImageFiles(context: Context, imageFileNamePrefix: String?) {
        if (imageFileNamePrefix.isNullOrEmpty()) return

        // Image files exist under both a "true" and a "false" prefix
        val baseFileName = imageFileNamePrefix.replace("true", "").replace("false", "")
        val infoFile = context.getFileStreamPath("true" + baseFileName)
        val infoTimetableFile = context.getFileStreamPath("false" + baseFileName)

        try {
            if (infoFile.exists()) {
                infoFile.delete()
            }
            if (infoTimetableFile.exists()) {
                infoTimetableFile.delete()
            }
        } catch (e: Exception) {}
    }
}
