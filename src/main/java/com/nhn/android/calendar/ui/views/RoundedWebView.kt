/*
 * Clips the web view's drawing to a rounded rectangle and keeps a lazily built cache of child-view
 * lookups by id. On each draw, the clip rectangle is placed at the current scroll offset, because
 * the canvas here is in content coordinates. That keeps the rounded corners fixed to the visible
 * frame while the page scrolls. The cache lives until clearViewCache empties it.
 */
package com.nhn.android.calendar.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

import com.nhn.android.calendar.support.util.DisplayUtils

import java.util.HashMap

/**
 * Rounds the corners by clipping each draw to a path built from the current scroll position and
 * size.
 */
class RoundedWebView : WebView {

    /**
     * Converted from 12dp to pixels once, when the view is constructed.
     */
    private val cornerRadius = DisplayUtils.dpToPx(12f)
    private val clipPath = Path().apply {
        fillType = Path.FillType.WINDING
    }
    private val roundedRect = RectF()
    private val clipPaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        // addRoundRect appends to the path, so without the reset every earlier scroll position
        // would stay in the clip region.
        clipPath.reset()
        // roundedRect is rebuilt on every draw so it follows the current scroll position.
        roundedRect.set(scrollX.toFloat(), scrollY.toFloat(), (scrollX + width).toFloat(), (scrollY + height).toFloat())
        clipPath.addRoundRect(roundedRect, cornerRadius, cornerRadius, Path.Direction.CW)
        // The clip has to be set before super.onDraw so the page content is cut at the corners.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The map is created on first use. A lookup that returns null is stored as null, and the ?:
     * means the next call for that id searches again.
     */
    fun getCachedView(id: Int) = (viewCache ?: HashMap<Int, View?>().apply { viewCache = this }).run {
        this[id] ?: findViewById<View>(id).also {
            this[id] = it
        }
    }
}
