/*
 * Glide model loader that pairs each WidgetMonthBitmap model with a WidgetMonthFileFetch for it.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.File

internal class WidgetMonthFileLoader(private val context: Context) : ModelLoader<WidgetMonthBitmap, File> {

    override fun buildLoadData(bitmapDataModel: WidgetMonthBitmap, width: Int, height: Int, options: Options): LoadData<File>? {
        // The cache key relies on the model's equals and hashCode; the size and options arguments
        // play no part.
        return LoadData(ObjectKey(bitmapDataModel), WidgetMonthFileFetch(context, bitmapDataModel))
    }

    override fun handles(model: WidgetMonthBitmap): Boolean {
        // Every model of this type is accepted.
        return true
    }
}
