/*
 * Glide model loader that turns each WidgetMiniMonthBitmap model into a WidgetMiniMonthFileFetch
 * for that model.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.File

internal class WidgetMiniMonthFileLoader(private val context: Context) : ModelLoader<WidgetMiniMonthBitmap, File> {

    override fun buildLoadData(model: WidgetMiniMonthBitmap, width: Int, height: Int, options: Options): LoadData<File>? {
        // ObjectKey bases Glide's cache key on the model's equals and hashCode; the requested
        // width, height and options are ignored.
        return LoadData(ObjectKey(model), WidgetMiniMonthFileFetch(context, model))
    }

    override fun handles(model: WidgetMiniMonthBitmap): Boolean {
        // Accepts every model of this type.
        return true
    }
}
