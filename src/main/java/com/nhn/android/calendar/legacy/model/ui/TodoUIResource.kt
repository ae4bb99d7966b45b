package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.legacy.datetime.Datetime
import java.util.Objects

class TodoUIResource() : UIEventResource, Cloneable {

    var todoId: Long = 0
    var todoCalendarId: Long = 0
    override var content: String? = null
    /**
     * Expected in "yyyyMMdd" form; several getters below parse it on each access instead of
     * keeping a Datetime.
     */
    var endDate: String? = null
    var completeType: TodoCompleteType = TodoCompleteType.TODO
    var importantType: TodoImportantType = TodoImportantType.NORMAL
    var assigneeUserId: String? = null
    var assigneeName: String? = null
    /**
     * Parsed with the same "yyyyMMdd" pattern by recurrenceEnd.
     */
    var lastSyncDate: String? = null

    var createDate: Datetime? = null
    var groupName: String? = null
    var groupServerId: Long = 0

    var domainName: String? = null
    var domainId: String? = null

    /**
     * 0 means unset: color and colorIndex then use defaultColorId.
     */
    var colorId = 0
    var defaultColorId = 0

    var memo: String? = null

    /** First and last item of a run of adjacent todo or habit items. */
    var repeated = false

    var pending = false

    override var displayStart: Datetime?
        get() = endDate.takeUnless { it.isNullOrEmpty() }?.let {
            Datetime(it, "yyyyMMdd")
        }
        set(value) { /* no-op */ }

    /**
     * Reports the creation time rather than a date derived from endDate; assignments are ignored.
     */
    override var displayEnd: Datetime?
        get() = createDate
        set(value) { /* no-op */ }

    override val originalEnd: Datetime?
        get() = endDate.takeUnless { it.isNullOrEmpty() }?.let {
            Datetime(it, "yyyyMMdd")
        }

    override val isMultiDay: Boolean
        get() = true

    override val isAllDay: Boolean
        get() = completeType == TodoCompleteType.DONE

    override val isRecurring: Boolean
        get() = false

    override fun isCompleted(): Boolean = completeType == TodoCompleteType.DONE

    override val isLightTheme: Boolean
        get() = false

    override val isHolidayVisible: Boolean
        get() = false

    override val isSundayRed: Boolean
        get() = true

    override val isSaturdayBlue: Boolean
        get() = true

    override val isCustomTheme: Boolean
        get() = false

    /**
     * Example: colorId 0 and defaultColorId 5 give 5; colorId 3 gives 3 whatever defaultColorId
     * holds.
     */
    override val color: Int
        get() = colorId.takeUnless { it == 0 } ?: defaultColorId

    override val colorIndex: Int
        get() = colorId.takeUnless { it == 0 } ?: defaultColorId

    override val calendarId: Long
        get() = 1

    override val repeatKey: Long
        get() = todoCalendarId

    override val eventDateType: EventDateType
        get() = EventDateType.SOLAR

    /**
     * Unlike displayStart, only null is screened out here, so an empty endDate is still handed to
     * the Datetime parser; start and end parse the same string and so describe the same day.
     */
    override val start: Datetime?
        get() = endDate?.let {
            Datetime(it, "yyyyMMdd")
        }

    override val end: Datetime?
        get() = endDate?.let {
            Datetime(it, "yyyyMMdd")
        }

    override val key: Long
        get() = todoId

    override val type: ScheduleType
        get() = ScheduleType.TODO

    override val scheduleType: ScheduleType
        get() = type

    /**
     * Falls back to the current time when lastSyncDate is null, so the value can change between
     * reads.
     */
    override val recurrenceEnd: Datetime
        get() = lastSyncDate?.let {
            Datetime(it, "yyyyMMdd")
        } ?: Datetime.now()

    override val location: String
        get() = groupNameOrEmpty

    val groupNameOrEmpty: String
        get() = groupName.orEmpty()

    fun setColorIdRaw(value: Int) {
        colorId = value
    }

    val rawContent: String?
        get() = content

    fun toggleComplete() {
        completeType = if (completeType == TodoCompleteType.DONE) {
            TodoCompleteType.TODO
        } else {
            TodoCompleteType.DONE
        }
    }

    /**
     * Field-by-field copy; createDate is copied as a reference, so clone and original share the
     * same Datetime object.
     */
    public override fun clone(): TodoUIResource = TodoUIResource().apply {
        todoId = this@TodoUIResource.todoId
        todoCalendarId = this@TodoUIResource.todoCalendarId
        content = this@TodoUIResource.content
        endDate = this@TodoUIResource.endDate
        completeType = this@TodoUIResource.completeType
        importantType = this@TodoUIResource.importantType
        assigneeUserId = this@TodoUIResource.assigneeUserId
        assigneeName = this@TodoUIResource.assigneeName
        lastSyncDate = this@TodoUIResource.lastSyncDate
        groupName = this@TodoUIResource.groupName
        groupServerId = this@TodoUIResource.groupServerId
        domainName = this@TodoUIResource.domainName
        domainId = this@TodoUIResource.domainId
        colorId = this@TodoUIResource.colorId
        defaultColorId = this@TodoUIResource.defaultColorId
        memo = this@TodoUIResource.memo
        createDate = this@TodoUIResource.createDate
        repeated = this@TodoUIResource.repeated
        pending = this@TodoUIResource.pending
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TodoUIResource::class.java != other::class.java) return false
        val that = other as TodoUIResource
        return todoId == that.todoId &&
            todoCalendarId == that.todoCalendarId &&
            groupServerId == that.groupServerId &&
            colorId == that.colorId &&
            content == that.content &&
            endDate == that.endDate &&
            completeType == that.completeType &&
            importantType == that.importantType &&
            assigneeUserId == that.assigneeUserId &&
            assigneeName == that.assigneeName &&
            lastSyncDate == that.lastSyncDate &&
            groupName == that.groupName &&
            domainName == that.domainName &&
            domainId == that.domainId &&
            memo == that.memo &&
            createDate == that.createDate &&
            repeated == that.repeated &&
            pending == that.pending
    }

    /**
     * Hashes the same fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            todoId,
            todoCalendarId,
            content,
            endDate,
            completeType,
            importantType,
            assigneeUserId,
            assigneeName,
            lastSyncDate,
            groupName,
            groupServerId,
            domainName,
            domainId,
            colorId,
            memo,
            createDate,
            repeated,
            pending,
        )
    }

    /**
     * Prints a subset of fields; memo, repeated, pending and defaultColorId are not included.
     */
    override fun toString(): String = "TodoUIResource{" +
        "todoId=" + todoId +
        ", todoCalendarId=" + todoCalendarId +
        ", todoContent='" + content + '\'' +
        ", endDatetime='" + endDate + '\'' +
        ", completeType=" + completeType +
        ", importantType=" + importantType +
        ", assigneeUserId='" + assigneeUserId + '\'' +
        ", assigneeName='" + assigneeName + '\'' +
        ", lastSyncDatetime='" + lastSyncDate + '\'' +
        ", todoGroupName='" + groupName + '\'' +
        ", groupServerId=" + groupServerId +
        ", domainName='" + domainName + '\'' +
        ", domainId='" + domainId + '\'' +
        ", colorId=" + colorId + '\'' +
        ", createDate=" + createDate +
        '}'
}
