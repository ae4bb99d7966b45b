/*
 * Glide data fetcher that asks WidgetTimetableFileCreator to write the image file for one
 * TimetableBitmap and reports that file straight back.
 */
package com.nhn.android.calendar.ui.widget.timetable

import android.content.Context

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

import java.io.File

class WidgetTimetableFileFetch(private val context: Context, private val timetableBitmap: TimetableBitmap) :
    DataFetcher<File> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in File>) {
        val file = WidgetTimetableFileCreator.instance.createFile(context, timetableBitmap)
        // The file is created and delivered within this one call, on whatever thread Glide runs
        // it.
        callback.onDataReady(file)
    }

    /**
     * Nothing is held open or in progress after loadData returns, so cleanup and cancel have no
     * work.
     */
    override fun cleanup() = Unit

    override fun cancel() = Unit

    override fun getDataClass(): Class<File> {
        return File::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
