/*
 * Creates, reads, updates and deletes Subject rows through a SubjectDAO from DatabaseFactory;
 * addSubject and updateTeacher change the passed Subject before writing it, so the caller's object
 * ends up matching what was stored.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.common.support.UidGenerator
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.subject.dao.SubjectDAO
import com.nhn.android.calendar.legacy.model.db.subject.Subject

class SubjectBO {

    private val subjectDAO: SubjectDAO

    init {
        subjectDAO = DatabaseFactory.subjectDAO()
    }

    fun addSubject(subject: Subject, loginId: String): Long {
        // A fresh id from UidGenerator replaces any iCalId already on the subject, whereas
        // insertSubject keeps the existing one.
        val icalId = UidGenerator.makeSubjectId(loginId)
        subject.iCalId = icalId
        return subjectDAO.insert(subject)
    }

    fun insertSubject(subject: Subject): Long {
        return subjectDAO.insert(subject)
    }

    fun getSubject(subjectId: Long): Subject? {
        return subjectDAO.findById(subjectId)
    }

    fun getSubjectByICalId(subjectICalId: String): Subject? {
        return subjectDAO.findByICalId(subjectICalId)
    }

    fun deleteSubject(subjectId: Long) {
        subjectDAO.deleteById(subjectId)
    }

    fun updateTeacher(subject: Subject, teacher: String) {
        // Set on the caller's object first so the update writes the new teacher along with the
        // other fields as they currently stand.
        subject.teacher = teacher
        subjectDAO.update(subject)
    }

    fun updateSubject(subject: Subject) {
        subjectDAO.update(subject)
    }
}
