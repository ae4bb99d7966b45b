/*
 * Sets the D-Day widget's background view from the item's image path, or falls back to a fixed
 * drawable tinted with the style color when there is no item or no path. Both public entry points
 * share that fallback and the same Glide bitmap request, which is scaled to a widget size and then
 * passed through the Overlays transformation chosen by the skin darkness. The main-thread variant
 * hands the request to a target created for the widget id. The worker variant blocks until the
 * bitmap is decoded and sets it directly. After an image is set, both apply the style alpha.
 */
package com.nhn.android.calendar.ui.widget.dday

import android.graphics.Bitmap
import android.graphics.Point
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.RequestBuilder
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.file.image.Images
import com.nhn.android.calendar.core.mobile.widget.core.WidgetSizeLoader
import com.nhn.android.calendar.feature.widget.logic.WidgetDrawUtils
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import com.nhn.android.calendar.ui.widget.support.WidgetBackgroundImageLoader
import com.nhn.android.calendar.ui.widget.theme.toWidgetColor

@StabilityInferred(parameters = 1)
object DdayBackgroundLoader {

    /**
     * Fallback when there is nothing to load: a rounded drawable whose background is styled with
     * the widget's style and its background color.
     */
    private fun applyDefaultBackground(view: SupportRemoteView, widget: Widget) {
        view.setImageResource(R.drawable.round_light_background)
        SupportRemoteViewItemBinder.applyStyleBackground(
            remoteView = view,
            style = widget.style,
            color = widget.toWidgetColor(view.context).widgetBackground,
        )
    }

    private fun hasImagePath(item: DdayItem): Boolean {
        return !item.imagePath.isNullOrEmpty()
    }

    private fun createImageRequest(
        view: SupportRemoteView,
        widget: Widget,
        item: DdayItem,
        size: Point? = null,
    ): RequestBuilder<Bitmap> {
        // An explicit size wins; otherwise the size is looked up for this widget id and widget
        // type.
        val targetSize =
            size ?: WidgetDrawUtils.getSize(view.context, widget.appWidgetId, widget.widgetType)

        // Callers check hasImagePath first, so the path is non-empty here; orEmpty only satisfies
        // the nullable type.
        return WidgetBackgroundImageLoader.applyTransformations(
            Images.loadBitmap(
                view.context,
                item.imagePath.orEmpty(),
            ),
            targetSize,
            Overlays(widget.style.skin.isDarkSkin()),
        )
    }

    @MainThread
    fun updateBackground(background: SupportRemoteView, widget: Widget, item: DdayItem?) {
        if (item == null || !hasImagePath(item)) {
            applyDefaultBackground(background, widget)
            return
        }

        // Sets the color filter to 0 before the image is shown, unlike the default path, which
        // applies a style color.
        background.setColorFilter(0)
        // Loading completes asynchronously; the target created for this widget id receives the
        // finished bitmap.
        createImageRequest(background, widget, item).into(
            background.createTarget(widget.appWidgetId),
        )

        SupportRemoteViewItemBinder.applyStyleAlpha(background, widget.style)
    }

    @WorkerThread
    fun updateBackgroundOnWorker(background: SupportRemoteView, widget: Widget, item: DdayItem?) {
        // Uses the default size for the widget type rather than the widget's own size, and
        // computes it even when the fallback path returns early.
        val size = WidgetSizeLoader.getDefaultSize(
            background.context.resources,
            widget.widgetType
        )

        if (item == null || !hasImagePath(item)) {
            applyDefaultBackground(background, widget)
            return
        }

        background.setColorFilter(0)
        // submit().get() blocks the calling thread until Glide has decoded and transformed the
        // image; a failed load surfaces as an exception from get().
        val decodedBitmap = createImageRequest(background, widget, item, size).submit().get()

        background.setImageBitmap(decodedBitmap)

        SupportRemoteViewItemBinder.applyStyleAlpha(background, widget.style)
    }
}
