/*
 * Holds the display state of one schedule for the calendar UI, built from a stored Event plus a
 * service color, and serves it through UIEventResource. Each schedule keeps two pairs of times.
 * originStart and originEnd copy the event's own range, while start and end are the span actually
 * drawn, set later through setOriginRange, setTimeRange or setStart and setEnd. Files, invitees,
 * memo, anniversary, repetition and rawPlace are public fields that the constructor leaves at
 * their defaults, so callers fill them after construction.
 */
package com.nhn.android.calendar.ui.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.container.CalendarUIContainer;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.ui.anniversary.Anniversary;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUtils;

import java.util.ArrayList;

public class ScheduleUIResource implements UIEventResource {

    protected long key;

    public long calendarId;

    protected ScheduleType type;

    protected EventDateType dateType;

    protected Datetime originStart;

    protected Datetime start;

    protected Datetime originEnd;

    protected Datetime end;

    public Datetime repeatEnd;

    protected String content;

    protected String place;

    protected int categoryColorId;

    protected boolean days;

    protected boolean completed;

    protected boolean subject;

    public boolean wait;

    protected int stickerId;

    @Nullable
    public Anniversary anniversary;

    public RepeatType repeatType;

    protected Datetime lastUpdateDate;

    protected Datetime create;

    public String rawPlace = null;

    @NonNull
    public ArrayList<File> files = new ArrayList<>();

    @NonNull
    public ArrayList<Invitee> invitees = new ArrayList<>();

    public Repetition repetition;

    public String memo;

    /**
     * clone starts from this constructor, with every field at its default, and then fills the
     * fields it copies.
     */
    protected ScheduleUIResource() {
        // Nothing to do
    }

    public ScheduleUIResource(Event data, long svcColor) {
        key = data.eventId;
        type = data.scheduleType;
        dateType = data.dateType;
        content = data.content;
        place = data.place;
        completed = data.complete;
        // A schedule is marked waiting only when its calendar is currently selected in
        // CalendarUIContainer and the event itself is a waiting schedule.
        wait = CalendarUIContainer.getInstance().isSelected(data.calendarId) && data.waitSchedule;
        stickerId = data.stickerId;

        // repeatType is set only when the event has a repetition with an rrule; otherwise it stays
        // null. The event's anniversary flag is passed along to the parser.
        if (data.repetition != null && data.repetition.getRrule() != null) {
            repeatType =
                    RepetitionUtils.INSTANCE.parseRepeatTypeWithAnniversary(data.repetition.getRrule(), data.isAnniversary());
        }

        categoryColorId = (int) svcColor;

        // The start and end times are taken as clones instead of sharing the Event's own Datetime
        // objects.
        originStart = data.startDatetime.clone();
        originEnd = data.endDatetime.clone();
        repeatEnd = data.displayStart;
        // days is true when originStart and originEnd are not equal under isEqualTo with its flag
        // set to true.
        days = !originStart.isEqualTo(originEnd, true);
        lastUpdateDate = data.getLastUpdateDatetime().clone();

        // create stays null when the event has no creation date text, which is why getCreate is
        // @Nullable.
        if (StringUtils.isNotEmpty(data.createDate)) {
            create = new Datetime(data.createDate);
        }
        calendarId = data.calendarId;

    }

    @Override
    public ScheduleUIResource clone() {
        // start and end are cloned here, so they must already be set before clone is called.
        // calendarId, files, invitees, memo, anniversary, repetition and rawPlace are not copied
        // and keep their defaults in the copy.
        ScheduleUIResource data = new ScheduleUIResource();

        data.key = this.key;
        data.type = this.type;
        data.dateType = this.dateType;
        data.content = this.content;
        data.place = this.place;
        data.completed = this.completed;
        data.wait = this.wait;
        data.stickerId = this.stickerId;
        data.categoryColorId = this.categoryColorId;
        data.originStart = this.originStart.clone();
        data.originEnd = this.originEnd.clone();
        data.start = this.start.clone();
        data.end = this.end.clone();
        data.lastUpdateDate = this.lastUpdateDate.clone();
        data.days = this.days;
        data.repeatType = this.repeatType;
        data.repeatEnd = this.repeatEnd;
        data.subject = this.subject;

        return data;
    }

    /**
     * Sets the drawn range and the origin range from one DatetimeRange. start and end store what
     * the range's getters return, while originStart and originEnd get clones of them.
     */
    public void setOriginRange(DatetimeRange originRange) {
        this.start = originRange.getStart();
        this.originStart = originRange.getStart().clone();
        this.end = originRange.getEnd();
        this.originEnd = originRange.getEnd().clone();
    }

    @Nullable
    public Anniversary getAnniversary() {
        return anniversary;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public ArrayList<Invitee> getInvitees() {
        return invitees;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * A repetition only counts when it is present and hasRrule reports an rrule.
     */
    public boolean hasRepetition() {
        return (repetition != null) && repetition.hasRrule();
    }

    @Override
    public long getKey() {
        return key;
    }

    @Override
    public long getCalendarId() {
        return this.calendarId;
    }

    @Override
    public ScheduleType getType() {
        return type;
    }

    @Override
    public EventDateType getDateType() {
        return dateType;
    }

    @Override
    public Datetime getStart() {
        return start;
    }

    @Override
    public Datetime getOriginStart() {
        return originStart;
    }

    @Override
    public Datetime getEnd() {
        return end;
    }

    @Override
    public Datetime getOriginEnd() {
        return originEnd;
    }

    /**
     * Stores what the range's getters return without cloning, unlike setStart and setEnd, which
     * clone their argument. The origin times are left untouched.
     */
    public void setTimeRange(DatetimeRange timeRange) {
        this.start = timeRange.getStart();
        this.end = timeRange.getEnd();
    }

    @Override
    public String getContent() {
        // When StringUtils reports the content empty, the content_empty string resource is
        // returned in its place.
        if (StringUtils.isEmpty(content)) {
            return ResourceUtils.getString(R.string.content_empty);
        }
        return content;
    }

    @Override
    @Nullable
    public Datetime getCreate() {
        return create;
    }

    @Override
    public Datetime getLastUpdateDate() {
        return lastUpdateDate;
    }

    @Override
    public String getPlace() {
        return place;
    }

    public void setSubject(boolean subject) {
        this.subject = subject;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public boolean isDays() {
        return days;
    }

    @Override
    public boolean isSubject() {
        return subject;
    }

    @Override
    public boolean isWait() {
        return wait;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }

    @Override
    public int getCategoryColorId() {
        return categoryColorId;
    }

    @Override
    public int getStickerId() {
        return stickerId;
    }

    @Override
    public void setEnd(Datetime end) {
        // Stores a clone, so later changes to the caller's Datetime do not move this schedule's
        // end.
        this.end = end.clone();
    }

    @Override
    public void setStart(Datetime start) {
        // Stores a clone, for the same reason as setEnd.
        this.start = start.clone();
    }

    @Override
    public String toString() {
        return "key:" + key
                + ", type:" + type
                + ", start:" + start
                + ", end:" + end
                + ", originStart:" + originStart
                + ", content:" + content
                + ", colorId:" + categoryColorId
                + ", isDays:" + days
                + ", type:" + type.name();
    }

}
