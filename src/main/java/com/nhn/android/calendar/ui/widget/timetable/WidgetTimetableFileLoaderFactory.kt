/*
 * Factory that gives Glide a WidgetTimetableFileLoader bound to the stored context.
 */
package com.nhn.android.calendar.ui.widget.timetable

import android.content.Context

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.File

class WidgetTimetableFileLoaderFactory(private val context: Context) : ModelLoaderFactory<TimetableBitmap, File> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<TimetableBitmap, File> {
        // multiFactory is unused because this loader does not delegate to other loaders.
        return WidgetTimetableFileLoader(context)
    }

    /**
     * The factory holds no resources to free.
     */
    override fun teardown() = Unit
}
