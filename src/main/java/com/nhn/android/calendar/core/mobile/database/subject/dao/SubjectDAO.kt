/*
 * Reads and writes the subject table through BaseDAO. Each method builds a ConditionVariables
 * equality filter on SUBJECT_ID, ICAL_ID or CALENDAR_ID, turning numeric ids into strings, and
 * passes it to queryForObject, queryForList, updateRows or deleteRows. Full rows are mapped
 * through SubjectConverter, while getTeacher selects only the TEACHER column through
 * StringConverter. Deleting a whole calendar first lists its subjects, then deletes each one by
 * its subjectId.
 */
package com.nhn.android.calendar.core.mobile.database.subject.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.StringConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.subject.model.SubjectConverter
import com.nhn.android.calendar.legacy.model.db.DataModel
import com.nhn.android.calendar.legacy.model.db.subject.Subject
import com.nhn.android.calendar.legacy.model.db.subject.SubjectSchema

class SubjectDAO(repository: AppDatabase) : BaseDAO(repository) {
    override fun getTableName(): String {
        return "subject"
    }

    override fun insert(model: DataModel): Long {
        return super.insert(model)
    }

    /**
     * Resolves an iCal id to the local subjectId and returns -1 when findByICalId finds no row, so
     * an unknown id gives -1L.
     */
    fun getIdByServerId(serverId: String): Long {
        return findByICalId(serverId)?.subjectId ?: -1L
    }

    fun getTeacher(subjectId: Long): String? {
        return queryForObject(
            StringConverter(),
            arrayOf(SubjectSchema.Column.TEACHER.columnName),
            conditionBySubjectId(subjectId),
        )
    }

    /**
     * A shared filter for single-row reads, updates and deletes, in which the Long id is compared
     * as a string.
     */
    private fun conditionBySubjectId(subjectId: Long): ConditionVariables =
        ConditionVariables.Builder().whereEqual(SubjectSchema.Column.SUBJECT_ID, subjectId.toString())
            .build()

    private fun listByCalendarId(calendarId: Long): List<Subject> {
        return findByCalendarId(calendarId)
    }

    /**
     * Makes one deleteRows call for each subject found for the calendar, and an empty list deletes
     * nothing.
     */
    fun deleteByCalendarId(calendarId: Long) {
        listByCalendarId(calendarId).forEach { deleteById(it.subjectId) }
    }

    fun findById(subjectId: Long): Subject? {
        return queryForObject(
            SubjectConverter(),
            null,
            conditionBySubjectId(subjectId),
        )
    }

    fun findByICalId(subjectICalId: String): Subject? {
        val conditions = ConditionVariables.Builder().whereEqual(SubjectSchema.Column.ICAL_ID, subjectICalId)
            .build()

        return queryForObject(
            SubjectConverter(),
            columns = null,
            conditions,
        )
    }

    fun findByCalendarId(calendarId: Long): List<Subject> {
        val conditions = ConditionVariables.Builder()
            .whereEqual(SubjectSchema.Column.CALENDAR_ID, calendarId.toString())
            .build()

        return queryForList(
            SubjectConverter(),
            columns = null,
            conditions,
        )
    }

    /**
     * Finds the row by the model's own subjectId, so that id must be set before this is called.
     */
    fun update(subject: Subject): Int {
        return updateRows(
            subject,
            conditionBySubjectId(subject.subjectId),
        )
    }

    fun deleteById(subjectId: Long): Int {
        return deleteRows(conditionBySubjectId(subjectId))
    }
}
