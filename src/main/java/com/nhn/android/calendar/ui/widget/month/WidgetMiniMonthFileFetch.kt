/*
 * Glide data fetcher that produces the mini month widget's image file for one model by calling
 * WidgetMiniMonthFileCreator and handing the result to Glide's callback.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.File

internal class WidgetMiniMonthFileFetch(
        private val context: Context,
        private val bitmapModel: WidgetMiniMonthBitmap
) : DataFetcher<File> {

    override fun getDataClass(): Class<File> {
        return File::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in File?>) {
        // The file is created inside loadData on whichever thread Glide calls it from, and the
        // result is passed on unchanged.
        val bitmapFile = WidgetMiniMonthFileCreator.createFile(context, bitmapModel)
        callback.onDataReady(bitmapFile)
    }

    /**
     * Nothing is left to stop or release, because the work completes within loadData.
     */
    override fun cancel() {
        // do nothing.
    }

    override fun cleanup() {
        // do nothing.
    }
}
