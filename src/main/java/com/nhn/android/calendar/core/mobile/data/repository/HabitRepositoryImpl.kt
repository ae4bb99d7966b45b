/*
 * Reads and updates habit data, where a habit is a repeating event with per-occurrence detail
 * rows. Most lookups first pass the event id through getRepeatEventId, which accepts only events
 * whose repeatCompositionType is REPEAT. They then read the habit from habitDAO and its detail
 * rows from habitDetailDAO. Round totals come from RecurrenceRoundCalculator, counted by date for
 * all-day habits and by zoned date-time otherwise. Only getHabit switches to the injected
 * dispatcher, and the companion create wires the same graph by hand from DatabaseFactory.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.support.UidGenerator
import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculator
import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculatorImpl
import com.nhn.android.calendar.core.domain.repeat.usecase.FormatExDateUseCase
import com.nhn.android.calendar.core.domain.repeat.usecase.GetRRuleWithExDateUseCase
import com.nhn.android.calendar.core.domain.repeat.usecase.ParseRRuleUseCase
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.TransactionManager
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDAO
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDetailDAO
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.model.habit.HabitCompletionInfo
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail
import com.nhn.android.calendar.core.mobile.model.habit.SimpleHabitRepeat
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.time.LocalDate
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.jvm.JvmStatic

internal class HabitRepositoryImpl @Inject constructor(
    private val habitDAO: HabitDAO,
    private val habitDetailDAO: HabitDetailDAO,
    private val eventDAO: EventDAO,
    private val recurrenceRoundCalculator: RecurrenceRoundCalculator,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : HabitRepository {
    /**
     * Returns eventId unchanged when the event exists and is a REPEAT composition. A missing
     * event, or any other composition type, gives null.
     */
    private fun getRepeatEventId(eventId: Long): Long? {
        val event = this.eventDAO.findEventById(eventId)
        if (event == null) {
            return null
        } else if (event.repeatCompositionType == RepeatCompositionType.REPEAT) {
            return eventId
        }

        return null
    }

    override fun getCompletedCount(
        eventId: Long,
        completeDate: LocalDate,
        complete: Boolean
    ): Int {
        // Without a signed-in user id, the update is skipped and -1 is returned. Otherwise the
        // result of habitDetailDAO.updateDetail is passed back, with a schedule id made from the
        // user id.
        val uid = AuthHelper.getAuth().userId ?: return -1
        return habitDetailDAO.updateDetail(eventId, completeDate, complete, UidGenerator.makeScheduleId(uid))
    }

    override fun getCompletionInfo(eventId: Long): HabitCompletionInfo? {
        val repeatEventId: Long? = getRepeatEventId(eventId)


        // A null repeatEventId skips this block and falls through to the final null.
        repeatEventId?.let {
            val habit = habitDAO.select(repeatEventId)

            return if (habit == null) {
                null
            } else {
                val habitDetail = habitDetailDAO.selectByHabitId(repeatEventId)
                // completionCount is the number of detail rows for the habit, complete or not.
                // habitCompleteDates below keeps only the exDate of rows marked complete.
                val repeatCount = habitDetail.size

                // All-day habits count rounds between plain start and end dates; timed habits
                // count them between zoned start and end date-times.
                val totalCount = if (habit.isAllDay()) {
                    recurrenceRoundCalculator.countRoundsBetweenDates(
                        habit.startDate,
                        habit.repeatEndDate, habit.rrule
                    )
                } else {
                    recurrenceRoundCalculator.countRoundsByRule(
                        habit.startZonedDateTime(),
                        habit.repeatEndZonedDateTime(), habit.rrule
                    )
                }
                val completeDates =
                    habitDetail.filter { it.isComplete }.map { it.exDate }
                HabitCompletionInfo(
                    habit = habit,
                    totalRecurrenceCount = totalCount,
                    completionCount = repeatCount,
                    habitCompleteDates = completeDates,
                )
            }
        }
        return null
    }

    override fun getSimpleRepeat(eventId: Long): SimpleHabitRepeat? {
        return habitDAO.selectRepeat(eventId)
    }

    override fun getExDates(
        eventId: Long
    ): List<LocalDate> {
        // Returns the exDate of every detail row for the id, complete or not.
        return habitDetailDAO.selectByHabitId(eventId).map { it.exDate }.toList()
    }

    override fun isHabitRegistered(
        eventId: Long
    ): Boolean {
        // Reports only whether detail rows exist for the id; the event itself is not checked.
        return habitDetailDAO.exists(eventId)
    }

    override fun countCompletionsUntil(
        eventId: Long,
        targetDatetime: ZonedDateTime
    ): Int {
        // No stored repeat gives 0. So does a null or empty rule, or a schedule type that is
        // neither an all-day habit nor a general habit.
        val repeat: SimpleHabitRepeat = getSimpleRepeat(eventId) ?: return 0

        if (repeat.scheduleType.isHabitAllDay() && !repeat.rRule.isNullOrEmpty()) {
            // Both ends are cut to dates, so for all-day habits the time part of targetDatetime is
            // ignored.
            val startDate: LocalDate = repeat.start.toLocalDate()
            val targetDate: LocalDate = targetDatetime.toLocalDate()
            return recurrenceRoundCalculator.countRoundsBetweenDates(
                startDate,
                targetDate,
                repeat.rRule ?: ""
            )
        }

        if (repeat.scheduleType.isHabitGeneral() && !repeat.rRule.isNullOrEmpty()) {
            val startTime: ZonedDateTime = repeat.start
            return recurrenceRoundCalculator.countRoundsByRule(
                startTime, targetDatetime,
                repeat.rRule ?: ""
            )
        }

        return 0
    }

    override fun getRepeatCount(eventId: Long): Int {
        // Counts the stored detail rows for eventId directly, without the REPEAT check of
        // getRepeatEventId.
        return habitDetailDAO.countDetails(eventId)
    }

    override fun getRepeatDays(
        eventId: Long
    ): List<String> {
        return habitDetailDAO.selectExDates(eventId)
    }

    override suspend fun getHabit(eventId: Long): Habit? {
        return withContext(dispatcher) {
            // Both the event lookup and the habit select run on the dispatcher. A non-repeat or
            // missing event returns null from the whole block.
            val repeat = getRepeatEventId(eventId) ?: return@withContext null
            habitDAO.select(repeat)
        }
    }

    override fun updateDetails(
        eventId: Long,
        habitDetail: List<HabitDetail>
    ) {
        // Wraps all inserts in one transaction on the event database. setSuccessful is reached
        // only if every insert returns without throwing, an exception is logged and not rethrown,
        // and end runs in every case.
        val transaction = TransactionManager(eventDAO.database)
        try {
            transaction.begin()
            getRepeatCount(eventId)
            habitDetail.forEach { insertDetail(it) }
            transaction.setSuccessful()
        } catch (e: Exception) {
            Timber.tag("HabitRepository").w(e, "Update Failed")
        } finally {
            transaction.end()
        }
    }

    override fun insertDetail(habitDetail: HabitDetail): Long {
        return habitDetailDAO.insert(habitDetail)
    }

    /**
     * The completed share of the habit's rounds, in percent; the detail rows stay.
     */
    override fun deleteHabitById(eventId: Long): Int {
        val repeatEventId: Long? = getRepeatEventId(eventId)
        repeatEventId?.let {
            val habit = habitDAO.select(repeatEventId)
            // A missing habit or a non-repeat event gives 0, the same value as a habit with no
            // completed rounds.
            if (habit == null) {
                return 0
            } else {
                // The count of detail rows for the habit, complete or not, is the numerator of the
                // percentage.
                val deleteHabitDetail =
                    habitDetailDAO.countDetails(repeatEventId)
                val totalCount = if (habit.isAllDay()) {
                    recurrenceRoundCalculator.countRoundsBetweenDates(
                        habit.startDate,
                        habit.repeatEndDate, habit.rrule
                    )
                } else {
                    recurrenceRoundCalculator.countRoundsByRule(
                        habit.startZonedDateTime(),
                        habit.repeatEndZonedDateTime(), habit.rrule
                    )
                }

                // Returns the completed rows as a truncated percentage of all rounds, e.g. 3 done
                // of 12 rounds gives 25. The zero check keeps an empty recurrence from dividing by
                // zero.
                return if (totalCount != 0) {
                    val percent = deleteHabitDetail.toFloat().div(totalCount).times(100)
                    percent.toInt()
                } else {
                    0
                }
            }
        }

        return 0
    }

    /**
     * Builds the repository without injection. The calculator gets a ParseRRuleUseCase with its
     * own FormatExDateUseCase instances, and Dispatchers.IO takes the place of the injected
     * dispatcher.
     */
    companion object {
        @JvmStatic
        fun create(): HabitRepository {
            return HabitRepositoryImpl(
                habitDAO = DatabaseFactory.habitDAO(),
                habitDetailDAO = DatabaseFactory.habitDetailDAO(),
                eventDAO = DatabaseFactory.eventDAO(),
                recurrenceRoundCalculator = RecurrenceRoundCalculatorImpl(
                    ParseRRuleUseCase(
                        FormatExDateUseCase(),
                        GetRRuleWithExDateUseCase(FormatExDateUseCase())
                    )
                ),
                dispatcher = Dispatchers.IO
            )
        }
    }
}
