/*
 * Supplies exception dates for repeating events, reading them from the habit repository for habits
 * and from the repeat exception DAO otherwise. The dates are reshaped to match the type of the
 * series start. The class also passes wear exception records straight from the DAO, and it offers
 * a factory that wires both sources without injection.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.domain.repeat.RepeatExceptionRepository
import com.nhn.android.calendar.core.model.wear.WearRepeatException
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.Temporal
import javax.inject.Inject

class DefaultRepeatExceptionRepository @Inject constructor(
    private val repeatExceptionDAO: RepeatExceptionDAO,
    private val habitRepository: HabitRepository,
) : RepeatExceptionRepository {

    /**
     * When start is a ZonedDateTime, each date is combined with start's local time in zoneId; for
     * example, a stored day with a start at 09:30 becomes 09:30 on that day in zoneId. In that
     * case a null zoneId yields an empty list. For any other start type the dates are returned
     * unchanged. The cast expects every stored date to be a LocalDate, and any other type throws
     * ClassCastException.
     */
    override fun getExceptionDates(eventId: Long, habit: Boolean, start: Temporal, zoneId: ZoneId?): List<Temporal> {
        val dates = if (habit) {
            habitRepository.getExDates(eventId)
        } else {
            repeatExceptionDAO.getExceptionDates(eventId)
        }

        if (start is ZonedDateTime) {
            if (zoneId == null) return emptyList()
            val startTime = start.toLocalTime()
            return dates.map { date ->
                ZonedDateTime.of(date as LocalDate, startTime, zoneId)
            }.toList()
        }

        return dates
    }

    override fun getRepeatExceptions(eventId: Long): List<WearRepeatException> {
        return repeatExceptionDAO.getWearExceptions(eventId)
    }

    companion object {

        @JvmStatic
        fun create(): DefaultRepeatExceptionRepository {
            return DefaultRepeatExceptionRepository(
                repeatExceptionDAO = DatabaseFactory.repetitionExceptionDAO(),
                habitRepository = HabitRepositoryImpl.create()
            )
        }
    }
}
