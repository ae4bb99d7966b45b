/*
 * Draws a month label centred in a cell onto a caller's canvas, reusing one inflated TextView at a
 * fixed marker size.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ViewUtils

class MonthMarkerRenderer(context: Context, private val markerWidth: Float, private val markerHeight: Float) {

    private val markerView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent and never added to a hierarchy here; the TextView is only
        // drawn through ViewUtils.
        val markerLayout = inflater.inflate(R.layout.month_marker, null)
        markerView = (markerLayout as ViewGroup).requireViewById<TextView>(R.id.month_marker)
    }

    fun drawMarker(canvas: Canvas, markerText: String?, cellWidth: Float, cellHeight: Float ) {
        if (markerText.isNullOrEmpty()) {
            return
        }
        markerView.text = markerText
        // The offsets centre the marker: a 100x40 cell with a 60x20 marker draws at (20,10). The
        // size is truncated to ints.
        ViewUtils.drawView(
            canvas,
            markerView,
            (cellWidth - markerWidth) / 2f,
            (cellHeight - markerHeight) / 2f,
            markerWidth.toInt(),
            markerHeight.toInt()
        )
    }
}
