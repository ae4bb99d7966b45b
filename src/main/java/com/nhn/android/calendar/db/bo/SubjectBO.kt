/*
 * Manages subjects through SubjectDAO and the events linked to them. EventDAO finds a subject's
 * events, ScheduleBO loads or removes each event, and ChangeLogBO drops its change log. Every
 * SubjectBO creates its own instance of each of these four collaborators.
 */
package com.nhn.android.calendar.db.bo

import com.nhn.android.calendar.db.dao.EventDAO
import com.nhn.android.calendar.db.dao.SubjectDAO
import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.db.model.Subject
import com.nhn.android.calendar.support.UidGenerator

class SubjectBO {
    private val eventDao = EventDAO()
    private val subjectDao = SubjectDAO()
    private val changeLogBo = ChangeLogBO()
    private val scheduleBo = ScheduleBO()

    /**
     * A new id from UidGenerator.generateHashId overwrites any iCalId on the subject before
     * insert; insertSubject keeps the id as given.
     */
    fun createSubject(subject: Subject): Long {
        subject.iCalId = UidGenerator.generateHashId()

        return subjectDao.insertRow(subject)
    }

    fun insertSubject(subject: Subject): Long {
        return subjectDao.insertRow(subject)
    }

    fun getSubjectById(subjectId: Long): Subject? {
        return subjectDao.findById(subjectId)
    }

    fun getSubjectByICalId(subjectICalId: String): Subject? {
        return subjectDao.findByICalId(subjectICalId)
    }

    fun getSubjectsByCalendarId(calendarId: Long): List<Subject> {
        return subjectDao.findByCalendarId(calendarId)
    }

    /**
     * Each event id is resolved to full EventData through ScheduleBO; ids that return null are
     * skipped, so the result can be shorter than the event list.
     */
    fun getSubjectTimeEvents(subjectId: Long): List<EventData> {
        val events = eventDao.getEventsBySubjectId(subjectId)
        val subjectTimeEvents = mutableListOf<EventData>()

        events.forEach {
            val scheduleId = it.eventId

            scheduleBo.getEventData(scheduleId)?.let { event -> subjectTimeEvents.add(event) }
        }

        return subjectTimeEvents
    }

    /**
     * Loads the calendar's subjects first, then calls deleteSubject for each subject id.
     */
    fun deleteSubjectsByCalendar(calendarId: Long) {
        val subjects = getSubjectsByCalendarId(calendarId)

        subjects.forEach {
            deleteSubject(it.subjectId)
        }
    }

    fun deleteSubject(subjectId: Long) {
        subjectDao.countById(subjectId)
    }

    /**
     * Removes the schedule by event id with the flag false, then removes the change log for the
     * same EventData.
     */
    fun removeSubjectTimeEvent(subjectTimeEventData: EventData) {
        scheduleBo.removeScheduleById(subjectTimeEventData.event.eventId, false)
        changeLogBo.removeChangeLog(subjectTimeEventData)
    }

    /**
     * Sets the teacher on the caller's Subject object, then persists the whole subject through
     * updateSubject.
     */
    fun updateSubjectTeacher(subject: Subject, teacher: String) {
        subject.teacher = (teacher)
        subjectDao.updateSubject(subject)
    }

    fun updateSubject(subject: Subject) {
        subjectDao.updateSubject(subject)
    }
}
