/*
 * Glide factory that returns a new WidgetMonthFileLoader using the context it holds.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.File

internal class WidgetMonthFileLoaderFactory(private val context: Context) : ModelLoaderFactory<WidgetMonthBitmap, File> {

    /**
     * multiFactory is not needed, since the loader uses no other loaders.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<WidgetMonthBitmap, File> {
        return WidgetMonthFileLoader(context)
    }

    /**
     * No resources are held, so there is nothing to tear down.
     */
    override fun teardown() {
        // do nothing.
    }
}
