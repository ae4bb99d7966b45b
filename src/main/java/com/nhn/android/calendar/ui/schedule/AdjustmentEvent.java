/*
 * Holds one schedule entry's display data as public fields and exposes it through the
 * CalendarUIResource getters. The time span lives in two ranges: baseRange holds the stored times,
 * and modifiedRange holds an adjusted span. setModifiedRange installs the adjusted span and raises
 * the modified flag. After that, the no-argument getStart and getEnd read the adjusted span, while
 * the boolean overloads let callers pick either range explicitly.
 */
package com.nhn.android.calendar.ui.schedule;

import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.ScheduleJointType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.Recurrence;

public class AdjustmentEvent implements CalendarUIResource {

	public String scheduleId;
	/**
	 * Stays -1 until a caller assigns a key; getKey returns it unchanged.
	 */
	public long scheduleKey = -1;
	public int stickerId = 1;
	public String content;

	public String description;

	public long calendarId;
	public String calendarName;
	public boolean special;

	public EventDateType dateType;
	public ScheduleType scheduleType;
	public boolean appointment; // 약속 여부

	public boolean wait; // 대기 여부
	public boolean visible = true;
	public int categoryColorId = 0;
	public Datetime modifiedDate;

	public boolean flagged = false;


	public String place; // 위치

	public boolean completed; // 완료
	public int notifyOffset = 0;




	public Recurrence recurrence = null;

	public boolean repetitive; // 반복 여부


	public int sortOrder;
	public String creatorId;

	public GoalType goalType;
	public ScheduleJointType jointType;
	/**
	 * Set only by setModifiedRange here; it decides which range the no-argument getStart and
	 * getEnd read.
	 */
	public boolean modified = false;

	/**
	 * Read by toString and by the range getters whenever modified is false or isOrigin is true, so
	 * it must be set before any of them is called.
	 */
	public DatetimeRange baseRange;
	/**
	 * Installed through setModifiedRange, which guarantees a non-null start and end;
	 * getStart(false) and getEnd(false) read it directly, so it must be set before those calls.
	 */
	public DatetimeRange modifiedRange;

	public String selectedDate;
	public boolean writable;
	public String organizer;
	public int accessLevel = 0;

	public String ownerName;

	public String subject;

	public ScheduleJointType getJointType()  {
		return this.jointType;
	}

	public int getNotifyOffset() {
		return notifyOffset;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Anniversaries count as all-day along with ALLDAY entries; calling equals on the constant
	 * keeps a null scheduleType returning false.
	 */
	public boolean isAllDay() {
		return ScheduleType.ANNIVERSARY.equals(scheduleType)
				|| ScheduleType.ALLDAY.equals(scheduleType);
	}

	public boolean isFlagged() {
		return flagged;
	}

	public boolean isSpecial() {
		return special;
	}

	@Override
	public long getCalendarId() {
		return calendarId;
	}

	@Override
	public int getCategoryColorId() {
		return categoryColorId;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public EventDateType getDateType() {
		return dateType;
	}

	@Override
	public Datetime getEnd() {
		// Uses the adjusted end once a modified range has been set, otherwise the stored end.
		if (modified) {
			return modifiedRange.getEnd();
		}
		return baseRange.getEnd();
	}

	@Override
	public Datetime getEnd(boolean isOrigin) {
		Datetime ret;
		if (isOrigin) {
			ret = baseRange.getEnd();
		} else {
			ret = modifiedRange.getEnd();
		}

		return ret;
	}

	@Override
	public long getKey() {
		return scheduleKey;
	}

	@Override
	public Datetime getModifiedDate() {
		return modifiedDate;
	}

	@Override
	public String getPlace() {
		return place;
	}

	@Override
	public String getScheduleId() {
		return scheduleId;
	}

	@Override
	public String getSelectedDate() {
		return selectedDate;
	}

	@Override
	public Datetime getStart() {
		// Falls back to the stored start when modified is set but no adjusted range exists.
		if (modified && modifiedRange != null) {
			return modifiedRange.getStart();
		}
		return baseRange.getStart();
	}

	@Override
	public Datetime getStart(boolean isOrigin) {
		if (isOrigin) {
			return baseRange.getStart();
		}
		return modifiedRange.getStart();
	}

	@Override
	public int getStickerId() {
		return stickerId;
	}

	@Override
	public ScheduleType getType() {
		return scheduleType;
	}

	/**
	 * Rejects a null range, or one missing either bound, with CalendarException before touching
	 * any state, so a failed call leaves modified and modifiedRange as they were.
	 */
	public void setModifiedRange(DatetimeRange newRange) {
		if (newRange == null || newRange.getStart() == null || newRange.getEnd() == null) {
			throw new CalendarException(ErrorCode.INVALID_DATE_RANGE);
		}

		this.modified = true;
		this.modifiedRange = newRange;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	@Override
	public boolean isAppointment() {
		return appointment;
	}

	@Override
	public boolean isCompleted() {
		return completed;
	}

	@Override
	public boolean isModified() {
		return modified;
	}

	@Override
	public boolean isPrivate() {
		return accessLevel == 2;
	}

	@Override
	public boolean isRepetitive() {
		return repetitive;
	}

	@Override
	public boolean isWait() {
		return wait;
	}

	@Override
	public boolean isWritable() {
		return writable;
	}

	public void setNotifyOffset(int notifyOffset) {
		this.notifyOffset = notifyOffset;
	}

	@Override
	public String toString() {
		return "calendarId: " + calendarId + "/" + "scheduleId: "
				+ scheduleKey + "/" + "content: " + content + "/" + "place: "
				+ place + "/" + "range: " + baseRange.toString();
	}

	/**
	 * Object.clone copies fields one by one, so the copy shares baseRange, modifiedRange,
	 * modifiedDate and recurrence with this event. The interface extends Cloneable, and if cloning
	 * is still refused the same instance is returned.
	 */
	@Override
	public AdjustmentEvent clone() {
		AdjustmentEvent result;
		try {
			result = (AdjustmentEvent) super.clone();
		} catch (CloneNotSupportedException e) {
			result = this;
		}
		return result;
	}
}
