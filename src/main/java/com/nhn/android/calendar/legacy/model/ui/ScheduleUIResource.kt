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

/**
 * UI model of one schedule item. Its equals and hashCode cover almost every field, so mutating an
 * instance changes both.
 */
open class ScheduleUIResource : UIEventResource, Cloneable {
    override fun getKey(): Long {
        return key
    }

    open fun setKey(key: Long) {
        this.key = key
    }

    override fun getType(): ScheduleType? {
        return type
    }

    open fun setType(type: ScheduleType?) {
        this.type = type
    }

    override fun getDateType(): EventDateType? {
        return dateType
    }

    open fun setDateType(dateType: EventDateType?) {
        this.dateType = dateType
    }

    override fun getStart(): Datetime? {
        return start
    }

    /**
     * Stores start?.clone() rather than the caller's instance, unlike setOriginStart. Passing null
     * clears the start.
     */
    override fun setStart(start: Datetime?) {
        this.start = start?.clone()
    }

    override fun getEnd(): Datetime? {
        return end
    }

    override fun setEnd(end: Datetime?) {
        this.end = end?.clone()
    }

    override fun getOriginStart(): Datetime? {
        return originStart
    }

    /**
     * Stores the given reference as is. The constructor and clone() pass a clone when they want a
     * separate instance.
     */
    open fun setOriginStart(originStart: Datetime?) {
        this.originStart = originStart
    }

    override fun getOriginEnd(): Datetime? {
        return originEnd
    }

    open fun setOriginEnd(originEnd: Datetime?) {
        this.originEnd = originEnd
    }

    override fun getLastUpdateTime(): Datetime? {
        return lastUpdateTime
    }

    open fun setLastUpdateTime(lastUpdateTime: Datetime?) {
        this.lastUpdateTime = lastUpdateTime
    }

    override fun getPlace(): String? {
        return place
    }

    open fun setPlace(place: String?) {
        this.place = place
    }

    override fun getStickerId(): Int {
        return stickerId
    }

    open fun setStickerId(stickerId: Int) {
        this.stickerId = stickerId
    }

    override fun isDays(): Boolean {
        return days
    }

    open fun setDays(isDays: Boolean) {
        this.days = isDays
    }

    override fun getEventDatetime(): Datetime? {
        return this.eventDatetime
    }

    /**
     * False unless set. SubjectUIResource always sets it to true.
     */
    override fun isSingleEvent(): Boolean {
        return this.singleEvent
    }

    open fun setSingleEvent(isSingleEvent: Boolean) {
        this.singleEvent = isSingleEvent
    }

    constructor()

    /**
     * JvmOverloads lets Java callers omit lastTarget, which defaults to null.
     */
    @JvmOverloads
    constructor(
        event: Event,
        colorId: Long,
        selectAll: Boolean,
        lastTarget: RepeatType? = null,
    ) {
        this.event = event
        setKey(event.eventId)
        setType(event.scheduleType)
        setDateType(event.dateType)
        setContent(event.content)
        setPlace(event.place)
        this.completed = event.completeYn
        // Selected only when selectAll is requested and the event's waitScheduleYn is true.
        this.selected = selectAll && event.waitScheduleYn
        setStickerId(event.stickerId)
        this.repeatType = lastTarget
        this.repeatCompositionType = event.repeatCompositionType
        // toInt() keeps only the low 32 bits of colorId.
        this.colorIndex = colorId.toInt()
        // Only the origin range is taken from the event. start and end stay null until setRange or
        // setRangeWithOrigin is called.
        setOriginStart(event.start.clone())
        setOriginEnd(event.end.clone())
        this.originalStart = event.originalStart
        val start = this.getOriginStart()
        val originEnd = this.getOriginEnd()
        // Multi-day when the origin start and end are on different days. If either is null, the
        // item counts as single-day.
        setDays(start != null && originEnd != null && !start.isSameDay(originEnd, true))
        setLastUpdateTime(event.getLastUpdateTime().clone())
        this.eventDatetime = event.toDatetime()
        setCalendarId(event.calendarId)
    }

    override fun getDisplayColorId(): Int {
        return this.colorIndex
    }

    override fun getColorId(): Int {
        return this.colorIndex
    }

    override fun getContent(): String? {
        return this.content
    }

    open fun setContent(content: String?) {
        this.content = content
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

    open override fun isSelected(): Boolean {
        return this.selected
    }

    /**
     * Reads the same selected flag as isSelected(), so the two always agree.
     */
    fun isSelectAll(): Boolean {
        return this.selected
    }

    fun setSelectAll(isSelectAll: Boolean) {
        this.selected = isSelectAll
    }

    fun getColorIndex(): Int {
        return this.colorIndex
    }

    fun setColorIndex(colorIndex: Int) {
        this.colorIndex = colorIndex
    }

    open override fun isDiary(): Boolean {
        return getType() == ScheduleType.DIARY
    }

    open override fun isTodo(): Boolean {
        return false
    }

    open override fun isSpanningDays(): Boolean {
        return isDays()
    }

    open override fun getCalendarId(): Long {
        return this.calendarId
    }

    open fun setCalendarId(calendarId: Long) {
        this.calendarId = calendarId
    }

    /**
     * Falls back to GENERAL when no type is set, so callers always get a non-null value.
     */
    open override fun getScheduleType(): ScheduleType {
        return getType() ?: ScheduleType.GENERAL
    }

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
     * True only when a repetition exists and its rrule is non-null and non-empty.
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
     * Sets both the current and the origin range. The origins are set from separate clones, not
     * from the same instances as start and end.
     */
    fun setRangeWithOrigin(range: DatetimeRange) {
        this.setStart(range.start)
        this.setOriginStart(range.start.clone())
        this.setEnd(range.end)
        this.setOriginEnd(range.end.clone())
    }

    /**
     * Leaves the origin range untouched, so it still holds the earlier position.
     */
    fun setRange(range: DatetimeRange) {
        this.setStart(range.start)
        this.setEnd(range.end)
    }

    /**
     * Copies only a subset of fields. calendarId, note, invitees, anniversary, repetition,
     * repeatName, offset, columns, event, eventDatetime, repeatCompositionType and the memo and
     * diary flags keep their defaults. The clone is not equals() to its source when any of those
     * differ from the defaults.
     */
    public override fun clone(): ScheduleUIResource {
        val scheduleUIResource = ScheduleUIResource()
        scheduleUIResource.setKey(this.getKey())
        scheduleUIResource.setType(this.getType())
        scheduleUIResource.setDateType(this.getDateType())
        scheduleUIResource.setContent(this.getContent())
        scheduleUIResource.setPlace(this.getPlace())
        scheduleUIResource.setCompleted(this.getCompleted())
        scheduleUIResource.setSelected(this.isSelectAll())
        scheduleUIResource.setStickerId(this.getStickerId())
        scheduleUIResource.setColorIndex(this.getColorIndex())

        val start = this.getOriginStart()
        scheduleUIResource.setOriginStart(start?.clone())

        val end = this.getOriginEnd()
        scheduleUIResource.setOriginEnd(end?.clone())

        val startDatetime = this.getStart()
        scheduleUIResource.setStart(startDatetime?.clone())

        val endDatetime = this.getEnd()
        scheduleUIResource.setEnd(endDatetime?.clone())

        val lastUpdateTime = this.getLastUpdateTime()
        scheduleUIResource.setLastUpdateTime(lastUpdateTime?.clone())

        val isDays = this.isDays()
        scheduleUIResource.setDays(isDays)
        scheduleUIResource.repeatType = this.repeatType
        scheduleUIResource.originalStart = this.originalStart
        return scheduleUIResource
    }

    /**
     * Hashes exactly the fields equals compares; event and singleEvent are in neither. Keep the
     * two lists in step. Don't mutate an instance while it is a key in a hash set or map.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            getKey(), getType(), getDateType(), getStart(), getEnd(), getOriginStart(), getOriginEnd(),
            getLastUpdateTime(), getContent(), getPlace(), getCompleted(), isSelectAll(), getStickerId(),
            getColorIndex(), isDays(),
            getRepeatName(), getRepeatType(), getRepetition(), getOriginalStart(), getCalendarId(), getNote(),
            getEndColumn(), getInvitees(), getAnniversary(),
            getDatetime(), getRepeatCompositionType(), getOffset(), getBeginColumn(), hasMemo(), hasDiary(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The exact-class check means an instance never equals a SubjectUIResource, even when
        // every compared field matches. This keeps equals symmetric with the subclass.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ScheduleUIResource
        return this.getKey() == that.getKey() &&
            this.getCompleted() == that.getCompleted() &&
            this.isSelectAll() == that.isSelectAll() &&
            this.getStickerId() == that.getStickerId() &&
            this.getColorIndex() == that.getColorIndex() &&
            this.isDays() == that.isDays() &&
            this.getCalendarId() == that.getCalendarId() &&
            this.getOffset() == that.getOffset() &&
            this.getBeginColumn() == that.getBeginColumn() &&
            getType() == that.getType() &&
            getDateType() == that.getDateType() &&
            this.getStart() == that.getStart() &&
            this.getEnd() == that.getEnd() &&
            this.getOriginStart() == that.getOriginStart() &&
            this.getOriginEnd() == that.getOriginEnd() &&
            this.getLastUpdateTime() == that.getLastUpdateTime() &&
            this.getContent() == that.getContent() &&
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

    override fun toString(): String {
        return "key:" + this.getKey() + ", type:" + this.getType() + ", start:" + this.getStart() +
            ", end:" + this.getEnd() + ", originStart:" + this.getOriginStart() +
            ", content:" + this.getContent() + ", colorId:" + this.colorIndex +
            ", isDays:" + this.isDays() + ", type:" + (this.getType()?.name)
    }

    private var key: Long = 0

    private var type: ScheduleType? = null

    private var dateType: EventDateType? = null

    private var start: Datetime? = null

    private var end: Datetime? = null

    private var originStart: Datetime? = null

    private var originEnd: Datetime? = null

    private var lastUpdateTime: Datetime? = null

    private var content: String? = null

    private var place: String? = null

    private var stickerId = 0

    private var days = false

    private var repeatName: String? = null

    private var repeatType: RepeatType? = null

    private var repetition: Repetition? = null

    private var originalStart: Datetime? = null

    private var calendarId: Long = 0

    private var note: String? = null

    private var endColumn = 0

    private var anniversary: Anniversary? = null

    private var invitees: ArrayList<Invitee>

    private var eventDatetime: Datetime? = null

    private var repeatCompositionType: RepeatCompositionType? = null

    private var offset = 0

    private var beginColumn = 0

    private var event: Event? = null

    private var hasMemo = false

    private var hasDiary = false

    private var singleEvent = false

    private var completed = false

    private var selected = false

    private var colorIndex = 0

    /**
     * Runs before either constructor body, so invitees starts as an empty list and is never null.
     */
    init {
        this.invitees = ArrayList<Invitee>()
    }
}
