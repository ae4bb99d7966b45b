/*
 * Loads a widget theme by id. The repository comes from the Hilt entry point on the application
 * context, and both the resource lookup and its conversion through WidgetTheme.fromResource run on
 * Dispatchers.IO.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import android.content.Context

import androidx.annotation.WorkerThread

import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository

import dagger.hilt.EntryPoints

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWidgetTheme(context: Context, themeId: String): WidgetTheme? = withContext(Dispatchers.IO) {
    WidgetTheme.fromResource(context.getWidgetThemeRepository().getWidgetThemeResource(themeId))
}

@WorkerThread
fun Context.getWidgetThemeRepository(): WidgetThemeRepository {
    return EntryPoints.get(this.applicationContext, WidgetThemeEntryPoint::class.java).widgetThemeRepository
}
