/*
 * Looks up, updates and inserts rows of the subject table, mapping cursor rows to Subject through
 * SubjectConverter. Lookups match on subject id, iCal id or calendar id, and updateSubject
 * addresses the row by the model's subject id.
 */
package com.nhn.android.calendar.db.dao

import com.nhn.android.calendar.db.model.DataModel
import com.nhn.android.calendar.db.model.Subject
import com.nhn.android.calendar.db.model.converter.SubjectConverter
import com.nhn.android.calendar.db.schema.SubjectSchema

class SubjectDAO : BaseDAO() {

    override fun getTableName(): String {
        return "subject"
    }

    private fun idCondition(subjectId: Long): ConditionVariables {
        return ConditionVariables.Builder().whereEqual(SubjectSchema.Column.SUBJECT_ID, subjectId.toString()).build()
    }

    fun countById(subjectId: Long): Int {
        return delete(idCondition(subjectId))
    }

    fun findById(subjectId: Long): Subject? {
        return queryObject(SubjectConverter(), null, idCondition(subjectId))
    }

    /**
     * Compares the iCal id exactly as given.
     */
    fun findByICalId(subjectICalId: String): Subject? {
        val variables = ConditionVariables.Builder().whereEqual(SubjectSchema.Column.ICAL_ID, subjectICalId).build()
        return queryObject(SubjectConverter(), null, variables)
    }

    /**
     * Returns every subject stored for the calendar as a list.
     */
    fun findByCalendarId(calendarId: Long): List<Subject> {
        val condition = ConditionVariables.Builder()
                .whereEqual(SubjectSchema.Column.CALENDAR_ID, calendarId.toString())
                .build()

        return selectList(SubjectConverter(), null, condition)
    }

    fun updateSubject(subject: Subject): Int {
        return updateModel(subject, idCondition(subject.subjectId))
    }

    /**
     * Declared public so callers outside the DAO hierarchy can insert any DataModel; it only
     * delegates to the BaseDAO implementation.
     */
    public override fun insertModel(model: DataModel): Long {
        return super.insertModel(model)
    }
}
