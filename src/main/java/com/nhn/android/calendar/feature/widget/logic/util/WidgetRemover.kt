/*
 * Removes everything kept for one widget, in order: its image folder, its true/false-prefixed
 * image files, its widget row and its theme selection. Any exception silently stops the remaining
 * steps.
 */
package com.nhn.android.calendar.feature.widget.logic.util

import android.content.Context
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory

object WidgetRemover {

    @JvmStatic
    fun delete(context: Context, appWidgetId: Int) {
        try {
            WidgetFiles.deleteWidgetFiles(context, appWidgetId)

            // With no stored row, only the image folder is removed.
            val widget = WidgetCommonUtils.getWidget(appWidgetId) ?: return

            deleteFileVariants(context, widget.imageFileName)

            WidgetCommonUtils.widgetDAO.deleteWidget(appWidgetId)
            DatabaseFactory.widgetThemeSelectionDAO().deleteByWidgetId(appWidgetId)
        } catch (ignored: Exception) {
            // ignored
        }
    }

    private fun deleteFileVariants(context: Context, imageFileName: String?) {
        if (imageFileName.isNullOrEmpty()) return

        // "true"/"false" 접두어가 붙은 두 파일을 모두 삭제한다.
        val baseName = imageFileName
            .replace("true", "")
            .replace("false", "")

        // Every occurrence of true and false is stripped before re-prefixing, so trueabc.png
        // yields trueabc.png and falseabc.png in the app's private files directory.
        val fileTrue = context.getFileStreamPath("true$baseName")
        val fileFalse = context.getFileStreamPath("false$baseName")

        try {
            if (fileTrue.exists()) fileTrue.delete()
            if (fileFalse.exists()) fileFalse.delete()
        } catch (ignored: Exception) {
        }
    }
}
