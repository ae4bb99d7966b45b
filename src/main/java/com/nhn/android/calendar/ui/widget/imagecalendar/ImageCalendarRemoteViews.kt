/*
 * Builds the remote views of the image-calendar widget: a themed background, a tinted list panel,
 * an add button, a mini month and a scrolling list with an empty or login placeholder. bindWidget
 * loads the theme once and applies it in a fixed order: background, colors, click intents, mini
 * month, then list. The background is a bundled drawable, a downloaded file or a plain color, and
 * any image failure falls back to the color path. Bitmap backgrounds are loaded into a square as
 * wide as the widget, redrawn onto a widget-sized canvas over a fill color, and corner-rounded.
 * Theme colors are split, with the RGB applied as an opaque tint and the color's own alpha folded
 * into the style alpha.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.signature.ApplicationVersionSignature
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.file.image.Images
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.widget.logic.WidgetDrawUtils
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.ui.widget.ImageCalendarWidgetProvider
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import com.nhn.android.calendar.ui.widget.support.WidgetBackgroundImageLoader
import kotlinx.coroutines.CoroutineScope

open class ImageCalendarRemoteViews(
    context: Context,
) : PreviewRemoteViews(context, R.layout.widget_image_calendar) {
    /**
     * View handles are created once per instance from layout ids, and every bind method writes
     * through them.
     */
    private val background = createView(R.id.background)
    private val listBackground = createView(R.id.list_background)
    private val add = createView(R.id.add)
    private val addContainer = createView(R.id.add_container)
    private val list = createView(R.id.list)
    private val miniMonthContainer = createView(R.id.mini_month_container)

    override val widgetType: WidgetType
        get() = WidgetType.IMAGE_CALENDAR

    private fun bindImageFile(
        widget: Widget,
        imagePath: String,
        theme: WidgetTheme?,
    ) {
        // A blank path skips loading entirely and uses the color background.
        if (imagePath.isBlank()) {
            bindColorBackground(widget, theme)
            return
        }
        bindBitmapBackground(widget, theme, Images.loadBitmap(context, imagePath))
    }

    private fun bindEmptyContainer(
        theme: WidgetTheme?,
        isCompact: Boolean,
    ) {
        // Clearing first keeps repeated binds from stacking another placeholder under the
        // container.
        removeAllViews(R.id.empty_container)
        // Logged-in users get the empty-list placeholder; everyone else gets the login prompt.
        val view =
            if (LoginSupport.isLoggedIn()) {
                ImageCalendarListEmptyRemoteViews(context, theme, isCompact).also {
                    it.bindEmptyState()
                }
            } else {
                ImageCalendarListLoginRemoteViews(context, theme, isCompact).also {
                    it.bindLoginState()
                }
            }
        addView(R.id.empty_container, view)
        // The list shows this container whenever its adapter reports no items.
        list.setEmptyView(R.id.empty_container)
    }

    private fun bindList(
        appWidgetId: Int,
        theme: WidgetTheme?,
        isCompact: Boolean,
    ) {
        list.show()
        bindListIntents(appWidgetId)
        bindEmptyContainer(theme, isCompact)
    }

    private fun applyColors(theme: WidgetTheme?) {
        // The list background is drawn opaque; its alpha is applied separately in applyListAlpha.
        theme?.listBackground?.let { listBackground.setColorFilter(it or ColorMask) }
        theme?.point?.let { add.setColorFilter(it) }
    }

    /**
     * The theme's list alpha scales the style alpha. For example, a style alpha of 80 and a theme
     * alpha of 128 give 80 × 128 / 255 ≈ 40.2.
     */
    private fun applyListAlpha(theme: WidgetTheme?, style: WidgetStyle) {
        // With no theme or no list color, the factor is 255/255, so the style alpha passes through
        // unchanged.
        val themeAlpha = theme?.listBackground?.let { Color.alpha(it) } ?: FullAlpha
        val alpha = style.alpha * themeAlpha / FullAlpha.toFloat()
        SupportRemoteViewItemBinder.setAlphaPercent(listBackground, alpha)
    }

    private fun bindMiniMonth(pointColor: Int?) {
        removeAllViews(R.id.mini_month_container)
        val view = ImageCalendarMiniMonthRemoteViews(context)
        view.bind(pointColor = pointColor)
        addView(R.id.mini_month_container, view)
    }

    private fun bindListIntents(appWidgetId: Int) {
        list.setRemoteAdapter(createListIntent(appWidgetId))
        list.setPendingIntentTemplate(
            WidgetIntents.listClickBroadcast(
                context,
                ImageCalendarWidgetProvider::class.java,
                appWidgetId,
            ),
        )
    }

    /**
     * Compact layout is chosen only when fontSize equals 1. The list is bound last, after the mini
     * month and the intents.
     */
    override suspend fun bindWidget(widget: Widget) {
        val theme = loadTheme(widget)

        applyTheme(widget, theme)
        applyColors(theme)

        addContainer.setOnClickPendingIntent(getClickIntent(widget.appWidgetId))
        listBackground.setOnClickPendingIntent(getViewIntent(widget.appWidgetId))

        bindMiniMonth(theme?.point)
        bindMiniMonthIntent(widget.appWidgetId)

        bindList(widget.appWidgetId, theme, widget.fontSize == 1)
    }

    /**
     * Runs the same binding sequentially in the calling coroutine through bindWidget.
     */
    override suspend fun bindWidgetAsync(
        widget: Widget,
        scope: CoroutineScope,
    ) {
        bindWidget(widget)
    }

    /**
     * Used for the add button and tagged with the NdsEvents VIEW category and ADD action.
     */
    override fun getClickIntent(appWidgetId: Int): PendingIntent {
        return WidgetIntents.writePendingIntent(
            context,
            widgetType,
            appWidgetId,
            NdsEvents.Category.VIEW,
            NdsEvents.Action.ADD,
        )
    }

    /**
     * Reapplies only the background and list alpha, leaving intents, the mini month and the list
     * untouched.
     */
    suspend fun bindBackground(widget: Widget) {
        val theme = loadTheme(widget)
        applyTheme(widget, theme)
    }

    fun bindMiniMonthIntent(appWidgetId: Int) {
        miniMonthContainer.setOnClickPendingIntent(createClickIntent(appWidgetId))
    }

    /**
     * Subclasses can override this hook, the theme loader, the list intent and the area lookup.
     */
    open fun createClickIntent(appWidgetId: Int): PendingIntent {
        return WidgetIntents.imageCalendarPendingIntent(context, appWidgetId)
    }

    open suspend fun loadTheme(widget: Widget): WidgetTheme? {
        return loadWidgetTheme(context, widget.themeUuid)
    }

    protected open fun createListIntent(appWidgetId: Int): Intent {
        return ImageCalendarListWidgetService.createIntent(context, appWidgetId)
    }

    protected open fun getWidgetArea(widget: Widget): Point {
        return WidgetDrawUtils.getSize(context, widget.appWidgetId, widget.widgetType)
    }

    /**
     * A Bundle image loads a resource through Glide and a Downloaded image loads from its file
     * path. A null theme, a null image or any other kind uses the color background.
     */
    private fun applyTheme(widget: Widget, theme: WidgetTheme?) {
        when (val image = theme?.image) {
            is WidgetImage.Bundle -> bindBitmapBackground(widget, theme, loadDrawable(image.imageResId))
            is WidgetImage.Downloaded -> bindImageFile(widget, image.filePath, theme)
            else -> bindColorBackground(widget, theme)
        }
        // Runs after every background branch, so the list panel's alpha follows the same theme.
        applyListAlpha(theme, widget.style)
    }

    /**
     * A theme color is drawn as an opaque tint with its alpha merged into the style alpha. Without
     * one, the style's default layout styling applies.
     */
    private fun bindColorBackground(widget: Widget, theme: WidgetTheme?) {
        val color = theme?.background
        if (color != null) {
            background.setColorFilter(color or ColorMask)
            SupportRemoteViewItemBinder.setAlphaPercent(
                background,
                widget.style.alpha * Color.alpha(color) / FullAlpha.toFloat(),
            )
        } else {
            SupportRemoteViewItemBinder.applyStyleLayout(widget.style, background)
        }
    }

    /**
     * For example, a 300×200 widget area requests a 300×300 center-inside load. The result is then
     * drawn onto a 300×200 canvas, and a failed load falls back to the color path.
     */
    private fun bindBitmapBackground(
        widget: Widget,
        theme: WidgetTheme?,
        builder: RequestBuilder<Bitmap>,
    ) {
        val point = getWidgetArea(widget)
        val size = copyPoint(point)
        val loaded = loadBitmap(builder, size)
        if (loaded == null) {
            bindColorBackground(widget, theme)
            return
        }
        // This color fills any part of the canvas that the scaled image leaves uncovered.
        val color = theme?.background ?: getBackgroundColor(widget)
        // Setting a transparent filter clears the tint, so the bitmap shows its own colors.
        background.setColorFilter(Color.TRANSPARENT)
        background.setImageBitmap(drawScaledBitmap(loaded, point, color))
        SupportRemoteViewItemBinder.applyStyleAlpha(background, widget.style)
    }

    /**
     * The app-version signature keys Glide's cache, so cached bundled images are reloaded after an
     * app update.
     */
    private fun loadDrawable(@DrawableRes drawableId: Int): RequestBuilder<Bitmap> {
        return Glide.with(context).asBitmap().load(drawableId)
            .signature(ApplicationVersionSignature.obtain(context))
    }

    /**
     * Scales the image uniformly to the target width and draws it from the top-left. Height beyond
     * the canvas is cut off at the bottom, and any shortfall shows the fill color. For example, an
     * image 150 wide on a 300-wide target gets a scale of 2.
     */
    fun drawScaledBitmap(
        image: Bitmap,
        size: Point,
        @ColorInt background: Int,
    ): Bitmap {
        val targetBitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(targetBitmap)
        canvas.drawColor(background)
        val scale = size.x / image.width.toFloat()
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        canvas.drawBitmap(image, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        val roundCorner = roundCorners(targetBitmap, WidgetBackgroundImageLoader.getCornerRadius().toFloat())
        // The rounded copy no longer needs the intermediate bitmap, so it is recycled here.
        targetBitmap.recycle()
        return roundCorner
    }

    private fun loadBitmap(requestBuilder: RequestBuilder<Bitmap>, size: Point): Bitmap? {
        return WidgetBackgroundImageLoader.loadBitmapOrNull(
            WidgetBackgroundImageLoader.applyCenterInside(requestBuilder, size),
        )
    }

    /**
     * Paints the source through a clamped shader into a rounded rect. Pixels outside the corners
     * keep the new bitmap's transparent initial value.
     */
    private fun roundCorners(source: Bitmap, cornerRadius: Float): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setShader(BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP))
        Canvas(output).run {
            drawRoundRect(
                RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                cornerRadius,
                cornerRadius,
                paint,
            )
        }
        return output
    }

    // Square area whose side is the width of the given area.
    fun copyPoint(point: Point): Point {
        return Point(point.x, point.x)
    }

    private companion object {
        /**
         * OR-ing with this mask forces the alpha byte to 0xFF, so 0x80336699 becomes 0xFF336699.
         */
        const val ColorMask = 0xFF000000.toInt()
        const val FullAlpha = 255
    }
}
