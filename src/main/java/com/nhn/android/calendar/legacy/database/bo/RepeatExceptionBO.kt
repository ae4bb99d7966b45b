/*
 * Manages the exception dates of repeating events, keyed by parent event id, in the
 * repetition-exception DAO. It mirrors those dates in a process-wide ConcurrentHashMap that every
 * instance shares. Adds and single removes update the cached list together with the database,
 * removing all exceptions drops the cache entry, and saveException reloads the entry from the
 * database after writing. The reset methods store a child eventId of -1L on matching rows and log
 * constraint failures instead of throwing them.
 */
package com.nhn.android.calendar.legacy.database.bo

import android.database.sqlite.SQLiteConstraintException
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.legacy.database.converter.DatetimeConverter
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatExceptionSchema
import timber.log.Timber
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

class RepeatExceptionBO {

    private val repetitionExceptionDAO = DatabaseFactory.repetitionExceptionDAO()

    fun addException(except: RepeatException): Long {
        // A non-empty cached list gets the new date appended; a missing or empty list is replaced
        // by a new one-element list. Either way the row is then inserted and the DAO's result is
        // returned. Example: cache [d1] plus d2 gives [d1, d2].
        var eventExceptions: ArrayList<Datetime>? = exceptionDatesCache[except.parentEventId]

        if (eventExceptions != null) {
            if (CollectionUtils.isEmpty(eventExceptions)) eventExceptions = null

            eventExceptions?.let {
                it.add(toDatetime(except))
                exceptionDatesCache[except.parentEventId] = it
                return repetitionExceptionDAO.insert(except)
            }
        }

        eventExceptions = ArrayList()
        eventExceptions.add(toDatetime(except))

        exceptionDatesCache[except.parentEventId] = eventExceptions
        return repetitionExceptionDAO.insert(except)
    }

    fun removeException(eventId: Long, date: String?): Int {
        // Only a non-empty cached list is changed; the database delete runs whether or not the
        // event is cached, and its row count is returned.
        exceptionDatesCache[eventId]?.let {
            if (CollectionUtils.isNotEmpty(it)) {
                it.remove(Datetime(date))
            }
        }

        return repetitionExceptionDAO.deleteByEventIdAndDate(eventId, date)
    }

    fun removeAllExceptions(eventId: Long): Int {
        exceptionDatesCache.remove(eventId)

        return repetitionExceptionDAO.deleteByParentEventId(eventId)
    }

    private fun reloadExceptionCache(eventId: Long) {
        // The old entry is cleared first, so an event with no stored exceptions ends up with no
        // cache entry rather than an empty list.
        exceptionDatesCache.remove(eventId)

        val exceptions = repetitionExceptionDAO.getExceptionsByParent(eventId)
        if (CollectionUtils.isEmpty(exceptions)) return

        exceptions.map { toDatetime(it) }.run {
            exceptionDatesCache[eventId] = ArrayList(this)
        }
    }

    fun getException(parentEventId: Long, date: String?): RepeatException? {
        return repetitionExceptionDAO.getByParentAndDate(parentEventId, date)
    }

    fun exceptionDates(eventId: Long): ArrayList<LocalDate> {
        return repetitionExceptionDAO.getExceptionDates(eventId)
    }

    fun getExceptionDatetimes(eventId: Long): ArrayList<Datetime> {
        // Reads only the EXCEPTION_DATE column for rows that match the parent-event condition and
        // turns each value into a Datetime with DatetimeConverter; the cache is not used.
        return repetitionExceptionDAO.queryForList(
            DatetimeConverter(),
            arrayOf(RepeatExceptionSchema.Column.EXCEPTION_DATE.columnName),
            repetitionExceptionDAO.parentEventIdCondition(eventId)
        )
    }

    /**
     * 해당 예외의 eventId를 -1L로 초기화한다.
     */
    fun resetChildEventId(eventId: Long) {
        try {
            // If no exception row has this eventId, the table is left unchanged; a row that is
            // found is saved back by its parent id and date.
            val except = repetitionExceptionDAO.getByEventId(eventId) ?: return

            except.eventId = -1L
            repetitionExceptionDAO.saveByParentAndDate(except)

        } catch (e: SQLiteConstraintException) {
            Timber.w(e, "SQLiteConstraintException was occurred when resetChildEventId")
        }
    }

    fun toDatetime(repeatException: RepeatException): Datetime {
        return Datetime(repeatException.exceptionDate)
    }

    /**
     * 지정한 날짜 이후 예외들의 복사본에서 eventId를 -1L로 초기화해 반영한다.
     */
    fun resetChildEventsAfter(parentEventId: Long, date: String?) {
        try {
            val exceptions = repetitionExceptionDAO.getExceptionsAfter(parentEventId, date)

            for (except in exceptions) {
                // Each row is cloned and only the clone's eventId changes before it is saved by
                // parent id and date. A constraint failure ends the loop, so earlier rows stay
                // saved and later ones are skipped.
                val target = except.clone().also { it.eventId = -1L }
                repetitionExceptionDAO.saveByParentAndDate(target)
            }
        } catch (e: SQLiteConstraintException) {
            Timber.w(e, "SQLiteConstraintException was occurred when resetAfterChildEventsId")
        }
    }

    fun saveException(repeatException: RepeatException): Int {
        // The parent's cache entry is rebuilt from the database after the save so that the cached
        // dates match the stored rows.
        return repetitionExceptionDAO.saveByEventId(repeatException).also {
            reloadExceptionCache(repeatException.parentEventId)
        }
    }

    fun updateException(repeatException: RepeatException): Int {
        // Unlike saveException, this leaves the date cache unchanged.
        return repetitionExceptionDAO.saveByParentAndDate(repeatException)
    }

    companion object {
        /**
         * Held in the companion object, so all RepeatExceptionBO instances share it; the map
         * itself is concurrent, but its ArrayList values are changed in place.
         */
        private val exceptionDatesCache: ConcurrentHashMap<Long, ArrayList<Datetime>> = ConcurrentHashMap()
    }
}
