/*
 * Draws the stickers of one week row of a month grid onto a canvas. draw walks the week's sticker
 * placements and turns each day index into a date. It skips days outside the month unless other
 * months are included, and drops stickers that the lookup cannot find. For each remaining sticker
 * it asks a StickerPositionStrategy for its position and size, then draws it. One StickerDrawable
 * is shared by all stickers, so its x, y, size and alpha are set right before each drawSticker
 * call.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.graphics.Bitmap
import android.graphics.Canvas

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.sticker.StickerDecoder
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.feature.main.month.ui.drawable.StickerDrawable

import java.time.LocalDate
import java.time.YearMonth

/**
 * getSticker defaults to the StickerManager singleton's findSticker, and any lookup that returns
 * null for unknown ids can be passed instead.
 */
class StickerRenderer(
    private val metrics: StickerLayoutMetrics,
    private val useResourceBitmaps: Boolean,
    invalidate: () -> Unit,
    private val getSticker: (Int) -> NeoStickerResponse? = StickerManager.getInstance()::findSticker,
) {
    private val stickerDrawable = StickerDrawable()
    /**
     * The decoder starts at the small size, but drawSticker overwrites stickerSize before every
     * load. Its refresh callback only forwards to the invalidate lambda passed to the constructor.
     */
    private val stickerDecoder = StickerDecoder(metrics.smallSize, object : StickerDecoder.RefreshListener {
        override fun onRefresh() = invalidate()
    })

    private fun placementAlpha(
        placement: StickerPlacement,
        date: LocalDate,
        month: YearMonth,
    ): Int {
        val inCurrentMonth = YearMonth.from(date) == month
        // An incomplete habit sticker on a date in the displayed month gets alpha 77 of 255,
        // roughly 30%. The same sticker on a date from an adjacent month, or a completed habit,
        // keeps 255.
        val shouldDim = placement.isHabit && !placement.isCompleted && inCurrentMonth
        return if (shouldDim) HABIT_STICKER_ALPHA else FULL_ALPHA
    }

    /** useResourceBitmaps: bitmap looked up by numeric sticker id vs. loading through StickerImageLoader. */
    private fun drawSticker(canvas: Canvas, response: NeoStickerResponse, size: Int) {
        if (useResourceBitmaps) {
            // A null or non-numeric stickerId draws nothing in resource mode.
            response.stickerId?.toIntOrNull()?.let { resId ->
                stickerDrawable.setBitmap(StickerUtils.getBitmap(resId))
                stickerDrawable.draw(canvas)
            }
        } else {
            stickerDecoder.stickerSize = size
            StickerImageLoader.loadStickerBitmap(response, stickerDecoder, object : StickerDecoder.DecodeListener {
                override fun onDecoded(disk: Bitmap?) {
                    stickerDrawable.setBitmap(disk)
                    stickerDrawable.draw(canvas)
                }
            })
        }
    }

    /**
     * When includeOtherMonths is true, every day passes regardless of its month.
     */
    private fun isInMonth(day: LocalDate, month: YearMonth, includeOtherMonths: Boolean): Boolean =
        YearMonth.from(day) == month || includeOtherMonths

    fun draw(
        canvas: Canvas,
        weekLayout: WeekLayout,
        firstDayOfWeek: LocalDate,
        currentMonth: YearMonth,
        includeOtherMonths: Boolean,
        width: Float,
        height: Float,
        progress: Float,
    ) {
        // Stickers appear only once progress exceeds 0.8; at exactly 0.8 nothing is drawn.
        if (progress <= 0.8f) return

        // The week is split into seven equal columns, so a width of 700 gives 100 per column.
        val columnWidth = width / 7

        weekLayout.stickerPlacements.forEach { placement ->
            val date = firstDayOfWeek.plusDays(placement.dayIndex.toLong())
            if (!isInMonth(date, currentMonth, includeOtherMonths)) return@forEach

            val item = getSticker(placement.stickerId) ?: return@forEach
            val stickerPosition = StickerPositionStrategy.forPosition(placement.position)

            // hideCounts is indexed by dayIndex, which relies on WeekLayout's seven-entry rule and
            // dayIndex staying within 0..6.
            val layout = stickerPosition.computeLayout(
                StickerPositionStrategy.StickerLayoutInput(
                    dayIndex = placement.dayIndex,
                    cellWidth = columnWidth,
                    smallSize = metrics.smallSize,
                    bigSize = metrics.bigSize,
                    fullWeekHeight = height,
                    centerTopMargin = metrics.centerTopMargin.toFloat(),
                    bottomMargin = metrics.bottomMargin.toFloat(),
                    endMargin = metrics.endMargin.toFloat(),
                    hasBottomHideCount = weekLayout.hideCounts[placement.dayIndex] > 0,
                )
            )

            stickerDrawable.setX(layout.xPos)
            stickerDrawable.setY(layout.yPos)
            stickerDrawable.setSize(layout.size)
            stickerDrawable.setAlpha(placementAlpha(placement, date, currentMonth))
            drawSticker(canvas, item, layout.size)
        }
    }

    private companion object {
        const val HABIT_STICKER_ALPHA = 77
        const val FULL_ALPHA = 255
    }
}
