/*
 * Holds one schedule item as the calendar lists and views draw it, either built empty or copied
 * from a stored Event together with a color id and a selection flag. The item keeps two ranges:
 * the origin range taken from the Event at construction, and the current start and end set later
 * through setRange or setRangeWithOrigin. The UIEventResource properties read and write these
 * private fields, so several names share one value, such as colorIndex, colorId and color, or
 * selected and selectAll. clone copies only part of the state, while equals and hashCode cover the
 * same thirty values.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.ext.toDatetime
import java.util.Objects

open class ScheduleUIResource : UIEventResource, Cloneable {
    fun getDateType(): EventDateType? {
        return dateType
    }

    open fun setDateType(dateType: EventDateType?) {
        this.dateType = dateType
    }

    fun getOriginStart(): Datetime? {
        return originStart
    }

    open fun setOriginStart(originStart: Datetime?) {
        this.originStart = originStart
    }

    fun getOriginEnd(): Datetime? {
        return originEnd
    }

    open fun setOriginEnd(originEnd: Datetime?) {
        this.originEnd = originEnd
    }

    fun getLastUpdateTime(): Datetime? {
        return lastUpdateTime
    }

    open fun setLastUpdateTime(lastUpdateTime: Datetime?) {
        this.lastUpdateTime = lastUpdateTime
    }

    fun getPlace(): String? {
        return place
    }

    open fun setPlace(place: String?) {
        this.place = place
    }

    fun getStickerId(): Int {
        return stickerId
    }

    open fun setStickerId(stickerId: Int) {
        this.stickerId = stickerId
    }

    /**
     * True when both origin bounds are set and start.isSame(end, true) returns false. The Event
     * constructor computes it, and isSpanningDays and isMultiDay read and write this same flag.
     */
    var isDays: Boolean = false

    fun getEventDatetime(): Datetime? {
        return this.eventDatetime
    }

    fun isSingleEvent(): Boolean {
        return this.singleEvent
    }

    open fun setSingleEvent(isSingleEvent: Boolean) {
        this.singleEvent = isSingleEvent
    }

    constructor()

    @JvmOverloads
    constructor(
        event: Event,
        colorId: Long,
        selectAll: Boolean,
        lastTarget: RepeatType? = null,
    ) {
        this.event = event
        key = event.eventId
        type = event.scheduleType
        setDateType(event.dateType)
        content = event.content
        setPlace(event.place)
        this.completed = event.completeYn
        // Selected only when both hold: selectAll true with waitScheduleYn false gives false, and
        // so does selectAll false.
        this.selected = selectAll && event.waitScheduleYn
        setStickerId(event.stickerId)
        this.repeatType = lastTarget
        this.repeatCompositionType = event.repeatCompositionType
        // toInt keeps the low 32 bits of the Long, so 4294967297 becomes 1.
        this.colorIndex = colorId.toInt()
        // The origin bounds hold event.start.clone() and event.end.clone() rather than the Event's
        // own instances.
        setOriginStart(event.start.clone())
        setOriginEnd(event.end.clone())
        this.originalStart = event.originalStart
        val start = this.getOriginStart()
        val originEnd = this.getOriginEnd()
        isDays = start != null && originEnd != null && !start.isSame(originEnd, true)
        // A null result leaves lastUpdateTime null.
        setLastUpdateTime(event.getLastUpdateDatetime()?.clone())
        this.eventDatetime = event.toDatetime()
        this.recurrenceEnd = event.repeatEndDatetime
        calendarId = event.calendarId
    }

    fun getDisplayColorId(): Int {
        return this.colorIndex
    }

    /**
     * Another name for colorIndex, like getDisplayColorId and color; the colorId passed to the
     * constructor lands here.
     */
    var colorId: Int
        get() = colorIndex
        set(value) {
            colorIndex = value
        }

    fun setNote(note: String?) {
        this.note = note
    }

    fun getNote(): String? {
        return this.note
    }

    fun setBeginColumn(beginColumn: Int) {
        this.beginColumn = beginColumn
    }

    fun getBeginColumn(): Int {
        return this.beginColumn
    }

    fun setEndColumn(endColumn: Int) {
        this.endColumn = endColumn
    }

    fun getEndColumn(): Int {
        return this.endColumn
    }

    fun setAnniversary(anniversary: Anniversary?) {
        this.anniversary = anniversary
    }

    fun getAnniversary(): Anniversary? {
        return this.anniversary
    }

    fun getInvitees(): ArrayList<Invitee> {
        return this.invitees
    }

    fun setInvitees(inviteeList: ArrayList<Invitee>) {
        this.invitees = inviteeList
    }

    fun setHasDiary(hasDiary: Boolean) {
        this.hasDiary = hasDiary
    }

    fun hasDiary(): Boolean {
        return this.hasDiary
    }

    fun setHasMemo(hasMemo: Boolean) {
        this.hasMemo = hasMemo
    }

    fun hasMemo(): Boolean {
        return this.hasMemo
    }

    fun setRepeatCompositionType(type: RepeatCompositionType?) {
        this.repeatCompositionType = type
    }

    fun getRepeatCompositionType(): RepeatCompositionType? {
        return this.repeatCompositionType
    }

    fun getCompleted(): Boolean {
        return this.completed
    }

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    override fun isCompleted(): Boolean {
        return this.completed
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    open fun isSelected(): Boolean {
        return this.selected
    }

    /**
     * Reads the same selected flag as isSelected; setSelectAll and setSelected both write it.
     */
    fun isSelectAll(): Boolean {
        return this.selected
    }

    fun setSelectAll(isSelectAll: Boolean) {
        this.selected = isSelectAll
    }

    open fun isDiary(): Boolean {
        return type == ScheduleType.DIARY
    }

    open fun isTodo(): Boolean {
        // Always false here; the method is open, so a subclass can answer otherwise.
        return false
    }

    open fun isSpanningDays(): Boolean {
        return isDays
    }

    /**
     * A null type reads as GENERAL.
     */
    override val scheduleType: ScheduleType
        get() = type ?: ScheduleType.GENERAL

    /** The completed flag, as the lists read it (check, strike-through); setting it has no effect. */
    override var isAllDay: Boolean
        get() = completed
        set(value) {}

    override val repeatKey: Long
        get() = key

    /**
     * Set from event.repeatEndDatetime in the Event constructor; clone does not copy it.
     */
    override var recurrenceEnd: Datetime? = null

    override var location: String?
        get() = place
        set(value) {
            place = value
        }

    /**
     * Reads and writes originEnd, the end that the Event constructor clones from event.end.
     */
    override var originalEnd: Datetime?
        get() = originEnd
        set(value) {
            originEnd = value
        }

    /** The display range is the current range that setRange sets. */
    override var displayStart: Datetime?
        get() = start
        set(value) {
            start = value
        }

    override var displayEnd: Datetime?
        get() = end
        set(value) {
            end = value
        }

    override val eventDateType: EventDateType?
        get() = dateType

    override val color: Int
        get() = colorIndex

    override var isMultiDay: Boolean
        get() = isDays
        set(value) {
            isDays = value
        }

    /**
     * Follows hasRepeatRule, not repeatType or repeatCompositionType.
     */
    override val isRecurring: Boolean
        get() = hasRepeatRule()

    /**
     * The three theme and weekend-color flags are fixed to false and have no setter.
     */
    override val isLightTheme: Boolean
        get() = false

    override val isSundayRed: Boolean
        get() = false

    override val isSaturdayBlue: Boolean
        get() = false

    fun getRepeatType(): RepeatType? {
        return this.repeatType
    }

    fun setRepeatType(repeatType: RepeatType?) {
        this.repeatType = repeatType
    }

    fun getRepetition(): Repetition? {
        return this.repetition
    }

    fun setRepetition(repetition: Repetition?) {
        this.repetition = repetition
    }

    /**
     * Needs a repetition whose rrule is neither null nor empty; a repetition with an empty rrule
     * counts as not recurring.
     */
    fun hasRepeatRule(): Boolean {
        val repetition = this.repetition
        return repetition != null && !repetition.rrule.isNullOrEmpty()
    }

    fun getRepeatName(): String? {
        return this.repeatName
    }

    fun setRepeatName(repeatName: String?) {
        this.repeatName = repeatName
    }

    fun getEvent(): Event? {
        return this.event
    }

    fun setEvent(target: Event?) {
        this.event = target
    }

    fun toggleCompleted() {
        this.completed = !this.completed
    }

    fun getOriginalStart(): Datetime? {
        return this.originalStart
    }

    fun setOriginalStart(originalStart: Datetime?) {
        this.originalStart = originalStart
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun getOffset(): Int {
        return this.offset
    }

    fun setEventDatetime(value: Datetime?) {
        eventDatetime = value
    }

    fun getDatetime(): Datetime? {
        return eventDatetime
    }

    /**
     * Use when the origin range must move with the displayed one; setRange leaves the origin as
     * the constructor or an earlier call set it.
     */
    fun setRangeWithOrigin(range: DatetimeRange) {
        this.start = range.start
        this.setOriginStart(range.start.clone())
        this.end = range.end
        this.setOriginEnd(range.end.clone())
    }

    /**
     * isDays is not recomputed here or in setRangeWithOrigin, so a range that now crosses days
     * keeps the old flag until isMultiDay is set.
     */
    fun setRange(range: DatetimeRange) {
        this.start = range.start
        this.end = range.end
    }

    /**
     * Copies key, type, date type, content, place, completed, selected, sticker, color, both
     * ranges, last update time, isDays, repeatType and originalStart. All other fields, such as
     * calendarId, note, repetition, invitees, offset, the columns, event and the public flags,
     * keep their defaults. The copy equals its source only when those fields are at their defaults
     * too: a source with calendarId 5 gives a clone with calendarId 0, and equals returns false.
     */
    public override fun clone(): ScheduleUIResource {
        val scheduleUIResource = ScheduleUIResource()
        scheduleUIResource.key = this.key
        scheduleUIResource.type = this.type
        scheduleUIResource.setDateType(this.getDateType())
        scheduleUIResource.content = this.content
        scheduleUIResource.setPlace(this.getPlace())
        scheduleUIResource.setCompleted(this.getCompleted())
        // isSelectAll and setSelected use the one selected flag, so this copies it unchanged.
        scheduleUIResource.setSelected(this.isSelectAll())
        scheduleUIResource.setStickerId(this.getStickerId())
        scheduleUIResource.colorIndex = this.colorIndex

        val start = this.getOriginStart()
        scheduleUIResource.setOriginStart(start?.clone())

        val end = this.getOriginEnd()
        scheduleUIResource.setOriginEnd(end?.clone())

        val startDatetime = this.start
        scheduleUIResource.start = startDatetime?.clone()

        val endDatetime = this.end
        scheduleUIResource.end = endDatetime?.clone()

        val lastUpdateTime = this.getLastUpdateTime()
        scheduleUIResource.setLastUpdateTime(lastUpdateTime?.clone())

        scheduleUIResource.isDays = this.isDays
        scheduleUIResource.repeatType = this.repeatType
        scheduleUIResource.originalStart = this.originalStart
        return scheduleUIResource
    }

    /**
     * Hashes the same thirty values that equals compares. Most of them are mutable, so changing
     * one while the object is a key in a hash-based collection leaves it under the old hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            key, type, getDateType(), start, end, getOriginStart(), getOriginEnd(),
            getLastUpdateTime(), content, getPlace(), getCompleted(), isSelectAll(), getStickerId(),
            colorIndex, isDays,
            getRepeatName(), getRepeatType(), getRepetition(), getOriginalStart(), calendarId, getNote(),
            getEndColumn(), getInvitees(), getAnniversary(),
            getDatetime(), getRepeatCompositionType(), getOffset(), getBeginColumn(), hasMemo(), hasDiary(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact class, so a ScheduleUIResource never equals a SubjectUIResource, even
        // when every shared field matches.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ScheduleUIResource
        // event, singleEvent, recurrenceEnd and the public fields such as groupName, priority,
        // synced and isReadOnly take no part in the comparison.
        return this.key == that.key &&
            this.getCompleted() == that.getCompleted() &&
            this.isSelectAll() == that.isSelectAll() &&
            this.getStickerId() == that.getStickerId() &&
            this.colorIndex == that.colorIndex &&
            this.isDays == that.isDays &&
            this.calendarId == that.calendarId &&
            this.getOffset() == that.getOffset() &&
            this.getBeginColumn() == that.getBeginColumn() &&
            type == that.type &&
            getDateType() == that.getDateType() &&
            this.start == that.start &&
            this.end == that.end &&
            this.getOriginStart() == that.getOriginStart() &&
            this.getOriginEnd() == that.getOriginEnd() &&
            this.getLastUpdateTime() == that.getLastUpdateTime() &&
            this.content == that.content &&
            getPlace() == that.getPlace() &&
            getRepeatName() == that.getRepeatName() &&
            getRepeatType() == that.getRepeatType() &&
            getRepetition() == that.getRepetition() &&
            getOriginalStart() == that.getOriginalStart() &&
            getNote() == that.getNote() &&
            getEndColumn() == that.getEndColumn() &&
            getInvitees() == that.getInvitees() &&
            getAnniversary() == that.getAnniversary() &&
            getDatetime() == that.getDatetime() &&
            getRepeatCompositionType() == that.getRepeatCompositionType() &&
            this.hasMemo() == that.hasMemo() &&
            hasDiary() == that.hasDiary()
    }

    /**
     * Prints type twice, once as the value and once by name; the second shows null when type is
     * null.
     */
    override fun toString(): String {
        return "key:" + this.key + ", type:" + this.type + ", start:" + this.start +
            ", end:" + this.end + ", originStart:" + this.getOriginStart() +
            ", content:" + this.content + ", colorId:" + this.colorIndex +
            ", isDays:" + this.isDays + ", type:" + (this.type?.name)
    }

    override var key: Long = 0

    override var type: ScheduleType? = null

    private var dateType: EventDateType? = null

    /**
     * Stores value?.clone() rather than the caller's instance, unlike setOriginStart. Null clears
     * the start.
     */
    override var start: Datetime? = null
        set(value) {
            field = value?.clone()
        }

    /**
     * Like start, stores value?.clone(), and null clears the end.
     */
    override var end: Datetime? = null
        set(value) {
            field = value?.clone()
        }

    private var originStart: Datetime? = null

    private var originEnd: Datetime? = null

    private var lastUpdateTime: Datetime? = null

    override var content: String? = null

    private var place: String? = null

    private var stickerId = 0


    private var repeatName: String? = null

    private var repeatType: RepeatType? = null

    private var repetition: Repetition? = null

    private var originalStart: Datetime? = null

    override var calendarId: Long = 0

    private var note: String? = null

    private var endColumn = 0

    private var anniversary: Anniversary? = null

    /**
     * Never null: the init block assigns an empty list before either constructor body runs, and
     * setInvitees replaces the whole list.
     */
    private var invitees: ArrayList<Invitee>

    private var eventDatetime: Datetime? = null

    private var repeatCompositionType: RepeatCompositionType? = null

    private var offset = 0

    private var beginColumn = 0

    /**
     * The Event the item came from; equals, hashCode and clone ignore it.
     */
    private var event: Event? = null

    private var hasMemo = false

    private var hasDiary = false

    /**
     * False unless setSingleEvent is called, as SubjectUIResource does in both of its
     * constructors.
     */
    private var singleEvent = false

    private var completed = false

    private var selected = false

    override var colorIndex = 0

    var groupName: String? = null

    /** Number of attached files. */
    var priority = 0

    /** Habit achievement in percent, shown as the habit badge. */
    var badgeCount = 0

    /** Habit sessions completed so far. */
    var eventCode = 0

    /** First and last item of a run of adjacent todo or habit items. */
    var synced = false

    var fixed = false

    /**
     * Another name for repeatCompositionType, the same value that setRepeatCompositionType writes.
     */
    var repeatComposition: RepeatCompositionType?
        get() = repeatCompositionType
        set(value) {
            repeatCompositionType = value
        }

    var isAlarmEnabled = false

    /** Items of a timetable calendar cannot be edited from the list. */
    var isReadOnly = false

    /**
     * Property initializers and this block run before any secondary constructor body, so the
     * constructors can rely on invitees.
     */
    init {
        this.invitees = ArrayList<Invitee>()
    }
}
