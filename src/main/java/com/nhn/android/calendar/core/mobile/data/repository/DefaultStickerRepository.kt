/*
 * Answers sticker queries by delegating to StickerManager, mostly after turning integer positions
 * and category ids into strings, and records sticker history through StickerHistoryDAO.
 * buildWeekSticker filters a day's schedules and looks up each remaining schedule's display
 * sticker with findSticker. It then fills the slots of a MutableWeekSticker by the sticker's
 * position before copying the three slot ids into a WeekSticker.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.support.extension.isTrue
import com.nhn.android.calendar.core.common.support.util.StickerUtils
import com.nhn.android.calendar.core.datetime.extension.isDifferentDate
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerHistoryDAO
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.schedule.getDisplayStickerId
import com.nhn.android.calendar.core.mobile.model.schedule.getStartDate
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.model.sticker.WeekSticker
import java.time.LocalDate
import javax.inject.Inject

class DefaultStickerRepository @Inject constructor(
    private val stickerManager: StickerManager,
    private val stickerHistoryDAO: StickerHistoryDAO
) : StickerRepository {

    /**
     * Looks up the sticker response for the given number and returns that response's own position
     * field, or null when findSticker finds nothing.
     */
    override fun getStickerResourceId(position: Int): Int? {
        val category = getStickerResponse(position)
        return category?.position
    }

    override fun getStickerPath(position: Int): String? {
        return stickerManager.getStickerLink(position.toString())
    }

    override fun hasSticker(position: Int): Boolean {
        return stickerManager.isCategoryActive(position.toString())
    }

    override fun loadSticker(position: Int): Any? {
        return stickerManager.getStickerResourceUnchecked(position)
    }

    /**
     * Default-sticker ids and invalid ids return without any effect, and any other id is passed to
     * saveHistory. The two StickerUtils come from different packages, so one is named in full.
     */
    override fun removeSticker(categoryId: Int) {
        if (com.nhn.android.calendar.core.mobile.sticker.StickerUtils.isDefaultSticker(categoryId)) {
            return
        }
        if (StickerUtils.isInvalidStickerId(categoryId)) {
            return
        }
        stickerHistoryDAO.saveHistory(categoryId)
    }

    /**
     * Fills the slots of a fresh MutableWeekSticker and returns its snapshot. Slots that no
     * sticker reaches keep whatever MutableWeekSticker starts them with.
     */
    override fun buildWeekSticker(schedules: List<ScheduleModel>, localDate: LocalDate): WeekSticker {
        val weekSticker = MutableWeekSticker()

        // Schedules for which isStickerTarget returns true are dropped. Only non-habit schedules
        // whose display sticker id is not 501, and whose start date is not reported as different
        // from localDate, reach the lookup. Schedules with no matching sticker are then discarded
        // by filterNotNull.
        schedules
            .filterNot { schedule -> isStickerTarget(schedule, localDate) }
            .map { schedule -> getStickerResponse(schedule.getDisplayStickerId()) }
            .filterNotNull()
            .forEach { sticker ->
                when {
                    // A sticker whose id is missing or not an integer is skipped. Positions 1, 2
                    // and 3 fill the right-bottom, date-right and left-top slots, and any other position is ignored.
                    sticker.stickerId?.toIntOrNull() == null -> return@forEach
                    sticker.position == 1 -> weekSticker.fillRightBottomPosition(sticker.stickerId!!.toInt())
                    sticker.position == 2 -> weekSticker.fillDateRightPosition(sticker.stickerId!!.toInt())
                    sticker.position == 3 -> weekSticker.fillLeftTopPosition(sticker.stickerId!!.toInt())
                }
                weekSticker.isComplete
            }

        return weekSticker.toWeekSticker()
    }

    override fun isStickerAvailable(categoryId: Int): Boolean {
        return stickerManager.isCategoryHidden(categoryId.toString())
    }

    private fun getStickerResponse(position: Int): NeoStickerResponse? {
        return stickerManager.findSticker(position)
    }

    /**
     * True for any habit. Otherwise true when isDifferentDate reports the start date as different
     * from workDay, or when the display sticker id equals 501.
     */
    private fun isStickerTarget(scheduleModel: ScheduleModel, workDay: LocalDate): Boolean {
        val isHabit = scheduleModel.type.isHabit()
        if (isHabit) return true

        val isStickerAvailableDate = scheduleModel.getStartDate()?.isDifferentDate(workDay).isTrue
        val isStickerAvailableSchedule = scheduleModel.getDisplayStickerId() == 501
        return isStickerAvailableDate || isStickerAvailableSchedule
    }

    /**
     * Passes the slot ids in WeekSticker's constructor order: right-bottom, then date-right, then
     * left-top.
     */
    private fun MutableWeekSticker.toWeekSticker(): WeekSticker =
        WeekSticker(rightBottomPositionStickerId, dateRightPositionStickerId, leftTopPositionStickerId)
}
