/*
 * Glide factory that builds a new WidgetMiniMonthFileLoader bound to the context it was given.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.File

internal class WidgetMiniMonthFileLoaderFactory(private val context: Context) : ModelLoaderFactory<WidgetMiniMonthBitmap, File> {

    /**
     * multiFactory is unused because the loader delegates to no other loader.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<WidgetMiniMonthBitmap, File> {
        return WidgetMiniMonthFileLoader(context)
    }

    /**
     * There are no shared resources to release.
     */
    override fun teardown() {
        // do nothing.
    }
}
