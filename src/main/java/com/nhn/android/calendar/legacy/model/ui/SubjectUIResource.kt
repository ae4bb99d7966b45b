/*
 * Extends the schedule item with one string and four float fields, filled from an optional
 * Subject. clone, equals and hashCode each build on the parent's rules and add these five fields.
 * The private no-argument constructor exists so clone can start from a blank instance.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.subject.Subject
import java.util.Objects

/**
 * Schedule item linked to a Subject, always flagged as a single event. It adds the subject's
 * teacher text (held in subjectId, read as getSubjectName) and four column fields, which hold the
 * block's rectangle (x, y, width, height) as the timetable drawer lays it out.
 */
open class SubjectUIResource : ScheduleUIResource {
    fun getDueTodoMaxColumn(): Float {
        return this.dueTodoMaxColumn
    }

    fun setDueTodoMaxColumn(dueTodoMaxColumn: Float) {
        this.dueTodoMaxColumn = dueTodoMaxColumn
    }

    fun getUnrepeatedTodoMaxColumn(): Float {
        return this.unrepeatedTodoMaxColumn
    }

    fun setUnrepeatedTodoMaxColumn(unrepeatedTodoMaxColumn: Float) {
        this.unrepeatedTodoMaxColumn = unrepeatedTodoMaxColumn
    }

    fun getParticipantEventMaxColumn(): Float {
        return this.participantEventMaxColumn
    }

    fun setParticipantEventMaxColumn(participantEventMaxColumn: Float) {
        this.participantEventMaxColumn = participantEventMaxColumn
    }

    fun getTotalMaxColumn(): Float {
        return this.totalMaxColumn
    }

    fun setTotalMaxColumn(totalMaxColumn: Float) {
        this.totalMaxColumn = totalMaxColumn
    }

    fun getSubjectId(): String {
        return this.subjectId
    }

    fun setSubjectId(subjectId: String) {
        this.subjectId = subjectId
    }

    /**
     * Returns the same string as getSubjectId, because there is no separate name field.
     */
    fun getSubjectName(): String = subjectId

    /**
     * Each of x, y, width and height delegates to a private field through a property reference, so
     * both names share one value: setting x = 12f makes getDueTodoMaxColumn() return 12f.
     */
    var x: Float by this::dueTodoMaxColumn
    var y: Float by this::unrepeatedTodoMaxColumn
    var width: Float by this::participantEventMaxColumn
    var height: Float by this::totalMaxColumn

    @JvmOverloads
    constructor(event: Event, subject: Subject?, colorId: Long, selectAll: Boolean, lastTarget: RepeatType? = null) : super(
        event,
        colorId,
        selectAll,
        lastTarget,
    ) {
        // With a null subject, the teacher text stays the empty string.
        if (subject != null) {
            this.subjectId = subject.teacher
        }
        // Runs after the parent constructor, which leaves singleEvent false.
        setSingleEvent(true)
    }

    /**
     * Used only by clone, which then fills every copied field.
     */
    private constructor() : super() {
        setSingleEvent(true)
    }

    /**
     * Copies the same subset as the parent's clone plus subjectId and the four column fields.
     * repeatType and originalStart are not copied and stay null.
     */
    override fun clone(): SubjectUIResource {
        val subjectUIResource = SubjectUIResource()
        subjectUIResource.key = this.key
        subjectUIResource.type = this.type
        subjectUIResource.setDateType(this.getDateType())
        subjectUIResource.content = this.content
        subjectUIResource.setPlace(this.getPlace())
        subjectUIResource.setCompleted(this.getCompleted())
        subjectUIResource.setSelected(this.isSelectAll())
        subjectUIResource.setStickerId(this.getStickerId())
        subjectUIResource.colorIndex = this.colorIndex

        val start = this.getOriginStart()
        subjectUIResource.setOriginStart(start?.clone())

        val end = this.getOriginEnd()
        subjectUIResource.setOriginEnd(end?.clone())

        val startDatetime = this.start
        subjectUIResource.start = startDatetime?.clone()

        val endDatetime = this.end
        subjectUIResource.end = endDatetime?.clone()

        val lastUpdateTime = this.getLastUpdateTime()
        subjectUIResource.setLastUpdateTime(lastUpdateTime?.clone())

        val isDays = this.isDays
        subjectUIResource.isDays = isDays
        subjectUIResource.dueTodoMaxColumn = this.dueTodoMaxColumn
        subjectUIResource.unrepeatedTodoMaxColumn = this.unrepeatedTodoMaxColumn
        subjectUIResource.participantEventMaxColumn = this.participantEventMaxColumn
        subjectUIResource.totalMaxColumn = this.totalMaxColumn
        subjectUIResource.subjectId = this.subjectId
        return subjectUIResource
    }

    /**
     * Folds the parent's hash in as a single value, so the parent's thirty values and the five
     * added fields all affect the result.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            super.hashCode(),
            this.subjectId,
            this.dueTodoMaxColumn,
            this.unrepeatedTodoMaxColumn,
            this.participantEventMaxColumn,
            this.totalMaxColumn,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        // The parent's equals repeats the class check and compares its thirty values; only after
        // it passes are the added fields compared.
        if (!super.equals(other)) return false

        val that = other as SubjectUIResource
        // The four floats compared here are the same values that x, y, width and height expose.
        return that.dueTodoMaxColumn.compareTo(this.dueTodoMaxColumn) == 0 &&
            that.unrepeatedTodoMaxColumn.compareTo(this.unrepeatedTodoMaxColumn) == 0 &&
            that.participantEventMaxColumn.compareTo(this.participantEventMaxColumn) == 0 &&
            that.totalMaxColumn.compareTo(this.totalMaxColumn) == 0 &&
            Objects.equals(this.subjectId, that.subjectId)
    }

    private var dueTodoMaxColumn = 0f

    private var unrepeatedTodoMaxColumn = 0f

    private var participantEventMaxColumn = 0f

    private var totalMaxColumn = 0f

    /**
     * Empty until a non-null Subject or setSubjectId supplies text; the non-null type keeps
     * getSubjectName from returning null.
     */
    private var subjectId: String = ""
}
