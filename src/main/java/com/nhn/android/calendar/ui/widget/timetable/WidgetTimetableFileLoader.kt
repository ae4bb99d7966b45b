/*
 * Glide model loader that turns a TimetableBitmap into a file by pairing a cache key with
 * WidgetTimetableFileFetch.
 */
package com.nhn.android.calendar.ui.widget.timetable

import android.content.Context

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

import java.io.File

class WidgetTimetableFileLoader(private val context: Context) : ModelLoader<TimetableBitmap, File> {

    override fun buildLoadData(
        model: TimetableBitmap,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<File>? {
        // The model itself is the key, so cache hits depend on TimetableBitmap equality; width,
        // height and options are ignored.
        return ModelLoader.LoadData(ObjectKey(model), WidgetTimetableFileFetch(context, model))
    }

    /**
     * Every TimetableBitmap is accepted.
     */
    override fun handles(model: TimetableBitmap): Boolean = true
}
