/*
 * Tracks, per app widget and per month, the Glide targets that are still producing a month
 * calendar file, so that a request for a new month can cancel the old ones. requestBitmap first
 * cancels the widget's targets for any other month. It then starts a Glide request into a new
 * WidgetMonthTarget through createTarget and records that target with addTarget under the month's
 * first-day millis. The request's listener takes a target back out with removeTarget once its
 * result arrives, and hasTargets reads the same map to decide whether a new request also gets a
 * thumbnail. loadBitmap is a separate path that builds the bitmap directly, without Glide.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import android.util.LongSparseArray
import android.util.SparseArray
import androidx.core.util.getOrElse
import androidx.core.util.set
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.ui.widget.util.WidgetLogger
import java.io.File
import java.util.ArrayList

internal object MonthCalendarBitmapRequester {

    /**
     * Maps widget id to first-day-of-month millis to targets in flight; because addTarget replaces
     * the inner map, each widget holds at most one month key.
     */
    private val targetsByWidget = SparseArray<LongSparseArray<MutableList<CustomTarget<File>>>>()

    // Keeps only the targets of the given month for the widget.
    private fun addTarget(appWidgetId: Int, firstDayOfMonthMillis: Long, appWidgetTarget: CustomTarget<File>) {
        val targetsByMonth = targetsByWidget.getOrElse(appWidgetId) { LongSparseArray() }
        val monthTargets = targetsByMonth.getOrElse(firstDayOfMonthMillis) { ArrayList() }
        monthTargets.add(appWidgetTarget)
        // Replaces the widget's whole month map, so lists for other months, already emptied by
        // cancelOtherMonthTargets, are dropped. Example: widget 5 holding {March: []} and adding
        // for April ends as {April: [target]}.
        targetsByWidget[appWidgetId] = LongSparseArray<MutableList<CustomTarget<File>>>().apply {
            put(firstDayOfMonthMillis, monthTargets)
        }
    }

    /**
     * Clears each other month's Glide requests and empties its list but leaves the keys in place;
     * the current month's targets keep running.
     */
    private fun cancelOtherMonthTargets(context: Context, appWidgetId: Int, firstDayOfMonthMillis: Long) {
        val existTargets: LongSparseArray<MutableList<CustomTarget<File>>> = targetsByWidget[appWidgetId] ?: return
        for (targetIndex in 0 until existTargets.size()) {
            val millis = existTargets.keyAt(targetIndex)
            val existTargetsAtMillis = existTargets.valueAt(targetIndex)
            if (millis != firstDayOfMonthMillis) {
                cancelTargets(context, existTargetsAtMillis)
            }
        }
    }

    /**
     * True when the month has no recorded entry or only an empty list.
     */
    private fun needsRequest(appWidgetId: Int, firstDayOfMonthDateTime: Datetime): Boolean {
        return !hasTargets(appWidgetId, firstDayOfMonthDateTime)
    }

    private fun buildRequest(bitmapModel: WidgetMonthBitmap, thumbnails: RequestBuilder<File>? = null): RequestBuilder<File> {
        return bitmapModel.remoteView.requestBuilder(bitmapModel, thumbnails)
    }

    /**
     * Glide's clear cancels each request and frees the target; the list is then emptied so
     * hasTargets reports false for that month.
     */
    fun cancelTargets(context: Context, appWidgetTargets: MutableList<CustomTarget<File>>) {
        appWidgetTargets.forEach {
            Glide.with(context).clear(it)
        }
        appWidgetTargets.clear()
    }

    /**
     * Forgets every recorded target without clearing any Glide request.
     */
    fun clearAll() {
        targetsByWidget.clear()
    }

    /**
     * target.firstDayMillis selects the list; an unknown widget or month returns with nothing
     * changed.
     */
    fun removeTarget(target: WidgetMonthTarget) {
        val monthTargets: LongSparseArray<MutableList<CustomTarget<File>>> = targetsByWidget[target.appWidgetId] ?: return
        val existTargetsAtMillis = monthTargets[target.firstDayMillis] ?: return
        existTargetsAtMillis.remove(target)
    }

    /**
     * A missing widget yields a new empty array that is not stored, so changes made to it are
     * lost.
     */
    fun getTargets(appWidgetId: Int): LongSparseArray<MutableList<CustomTarget<File>>> {
        return targetsByWidget.getOrElse(appWidgetId) { LongSparseArray() }

    }

    fun hasTargets(appWidgetId: Int, firstDayOfMonthDateTime: Datetime): Boolean {
        val existTargets = targetsByWidget[appWidgetId] ?: return false
        return existTargets[firstDayOfMonthDateTime.timeInMillis]?.isNotEmpty() ?: false
    }

    /**
     * Builds the bitmap synchronously and updates the widget only when the creator returns a
     * bitmap.
     */
    fun loadBitmap(bitmapModel: WidgetMonthBitmap) {
        WidgetMonthFileCreator.createBitmap(bitmapModel.remoteView.context, bitmapModel)?.let {
            bitmapModel.remoteView.updateBitmap(it)
        }
    }

    fun requestBitmap(context: Context, bitmapModel: WidgetMonthBitmap) {
        val currentAppWidgetId = bitmapModel.widgetInfo.appWidgetId
        val firstDateOfMonthDateTime = bitmapModel.firstDayOfMonth
        val firstDateOfMonthMillis = firstDateOfMonthDateTime.timeInMillis

        // Runs before createTarget, so the other months' requests stop before the new one starts.
        cancelOtherMonthTargets(context, currentAppWidgetId, firstDateOfMonthMillis)
        // createTarget is evaluated as an argument before addTarget runs, so needsRequest sees the
        // month's targets without the new one.
        addTarget(currentAppWidgetId, firstDateOfMonthMillis, createTarget(bitmapModel, currentAppWidgetId))
    }

    fun createTarget(bitmapModel: WidgetMonthBitmap, appWidgetId: Int): CustomTarget<File> {
        // currentBitmap is used only to build the thumbnail request.
        val currentBitmap = WidgetMonthBitmap.copy(bitmapModel, false)
        val firstDateOfMonthDateTime = bitmapModel.firstDayOfMonth
        // A thumbnail is added only when no target is pending for this month, for example on the
        // first request after a month change; a repeat request for a month that is still loading
        // gets none.
        val withThumbnail = needsRequest(appWidgetId, firstDateOfMonthDateTime)
        return buildRequest(
                bitmapModel,
                if (withThumbnail) {
                    bitmapModel.remoteView.requestBuilder(currentBitmap)
                } else {
                    null
                }
        ).listener(object : RequestListener<File> {

            override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
            ): Boolean {
                // A result that follows an earlier one for the same target unregisters it, as does
                // the only result of a request without a thumbnail.
                if (target is WidgetMonthTarget && (!isFirstResource || !withThumbnail)) {
                    removeTarget(target)
                }
                // Returning false lets Glide still deliver the file to the target.
                return false
            }

            override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
            ): Boolean {
                WidgetLogger.logLoadFailure("MonthWidget", e, isFirstResource)
                // Returning false lets Glide pass the failure on to the target; the target stays
                // registered in the map.
                return false
            }
        }).into(WidgetMonthTarget(bitmapModel.remoteView.context, bitmapModel, firstDateOfMonthDateTime.timeInMillis))
    }
}
