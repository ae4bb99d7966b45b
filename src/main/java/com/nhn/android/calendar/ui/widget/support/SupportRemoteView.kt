/*
 * Wraps a RemoteViews together with one view id, held as widgetId, and forwards setters to that
 * single view so callers need not repeat the id. Most methods call typed RemoteViews setters
 * directly. Others call the reflective setInt, setBoolean or setUri by method name, which work
 * only if the target view class has a public method of that name taking that parameter type. The
 * image loaders decode through Glide as bitmaps into a WidgetTarget, which writes into any chosen
 * viewId of the same RemoteViews.
 */
package com.nhn.android.calendar.ui.widget.support

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import java.io.File

class SupportRemoteView(
    val widgetId: Int,
    val remoteViews: RemoteViews,
    val context: Context,
) {

    @Suppress("SameParameterValue")
    private fun getStringById(@StringRes id: Int): String {
        return ContextLocator.getApplicationContext().getString(id)
    }

    // TextView
    fun setTextColor(color: Int) {
        remoteViews.setTextColor(widgetId, color)
    }

    fun setHeight(height: Int) {
        // Applied by reflection, so the target view must have a setHeight(int) method, as TextView
        // does.
        remoteViews.setInt(widgetId, "setHeight", height)
    }

    fun setTextResource(@StringRes id: Int) {
        setText(getStringById(id))
    }

    fun setCharSequenceText(text: CharSequence?) {
        remoteViews.setTextViewText(widgetId, text)
    }

    fun setText(text: String?) {
        remoteViews.setTextViewText(widgetId, text)
    }

    /**
     * Units default to dip, so setTextSize(14f) means 14dp; pass another TypedValue unit to change
     * the meaning.
     */
    fun setTextSize(size: Float, units: Int = TypedValue.COMPLEX_UNIT_DIP) {
        remoteViews.setTextViewTextSize(widgetId, units, size)
    }

    /**
     * GONE removes the view from layout, while makeInvisible keeps its space.
     */
    fun hide() {
        setVisibility(View.GONE)
    }

    fun makeInvisible() {
        setVisibility(View.INVISIBLE)
    }

    fun setVisibility(visibility: Int) {
        remoteViews.setViewVisibility(widgetId, visibility)
    }

    fun show() {
        setVisibility(View.VISIBLE)
    }

    fun setVisible(visible: Boolean) {
        // true maps to VISIBLE and false to GONE, never INVISIBLE.
        if (visible) show() else hide()
    }

    /**
     * Each loader below goes through here, so the image lands in viewId, which can differ from
     * widgetId, inside the same RemoteViews.
     */
    fun createTarget(viewId: Int): AppWidgetTarget {
        return WidgetTarget(context, widgetId, remoteViews, viewId)
    }

    // Image
    fun loadImageFile(file: File, viewId: Int) {
        Glide.with(context).asBitmap().load(file).into(createTarget(viewId))
    }

    fun loadImageUrl(url: String, viewId: Int) {
        Glide.with(context).asBitmap().load(url).into(createTarget(viewId))
    }

    fun loadImageUrlWithOptions(url: String, viewId: Int, requestOptions: RequestOptions) {
        Glide.with(context).asBitmap().load(url).apply(requestOptions).into(createTarget(viewId))
    }

    fun loadImageResource(resource: Int, viewId: Int) {
        Glide.with(context).asBitmap().load(resource).into(createTarget(viewId))
    }

    /**
     * Unlike the other loaders, this one skips both the disk and the memory cache, so the resource
     * is decoded again on every call before requestOptions is applied.
     */
    fun loadImageResourceWithOptions(resource: Int, viewId: Int, requestOptions: RequestOptions) {
        Glide.with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .load(resource)
            .apply(requestOptions)
            .into(createTarget(viewId))
    }

    // other
    fun setAlpha(alpha: Int) {
        // Reflective; the view needs a setAlpha(int) method, such as ImageView.
        remoteViews.setInt(widgetId, "setAlpha", alpha)
    }

    fun setBackgroundColor(color: Int) {
        remoteViews.setInt(widgetId, "setBackgroundColor", color)
    }

    fun setBackgroundResource(resource: Int) {
        remoteViews.setInt(widgetId, "setBackgroundResource", resource)
    }

    fun setColorFilter(@ColorInt color: Int) {
        remoteViews.setInt(widgetId, "setColorFilter", color)
    }

    fun setEmptyView(viewId: Int) {
        remoteViews.setEmptyView(widgetId, viewId)
    }

    fun setImageResource(@DrawableRes resourceId: Int) {
        remoteViews.setImageViewResource(widgetId, resourceId)
    }

    fun setImageUri(uri: Uri) {
        remoteViews.setUri(widgetId, "setImageURI", uri)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        remoteViews.setImageViewBitmap(widgetId, bitmap)
    }

    fun setImageResourceId(resourceId: Int) {
        remoteViews.setImageViewResource(widgetId, resourceId)
    }

    /**
     * Used on collection items: the fill-in intent is merged into the template set on the parent
     * with setPendingIntentTemplate.
     */
    fun setOnClickFillInIntent(fillInIntent: Intent?) {
        remoteViews.setOnClickFillInIntent(widgetId, fillInIntent)
    }

    /**
     * The only click setter that targets a view other than widgetId.
     */
    fun setOnClickPendingIntentFor(viewId: Int, pendingIntent: PendingIntent?) {
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
    }

    fun setOnClickPendingIntent(pendingIntent: PendingIntent?) {
        remoteViews.setOnClickPendingIntent(widgetId, pendingIntent)
    }

    fun setPaintFlags(paintFlags: Int) {
        remoteViews.setInt(widgetId, "setPaintFlags", paintFlags)
    }

    fun setPendingIntentTemplate(pendingIntentTemplate: PendingIntent?) {
        remoteViews.setPendingIntentTemplate(widgetId, pendingIntentTemplate)
    }

    fun setRemoteAdapter(intent: Intent?) {
        remoteViews.setRemoteAdapter(widgetId, intent)
    }

    /**
     * Reflective boolean call; the view must expose setSingleLine(boolean), as TextView does.
     */
    fun setSingleLine(singleLine: Boolean) {
        remoteViews.setBoolean(widgetId, "setSingleLine", singleLine)
    }
}
