/*
 * Declares the read-only view calendar screens use for a schedule entry: identity, display
 * attributes, status flags, and a start and end. In the boolean overloads, true selects the origin
 * times and false the adjusted ones. It extends Cloneable so implementors can call super.clone.
 */
package com.nhn.android.calendar.ui.schedule;

import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;

public interface CalendarUIResource extends Cloneable {

	long getCalendarId();

	int getCategoryColorId();

	String getContent();

	EventDateType getDateType();

	Datetime getEnd();

	Datetime getEnd(boolean isOrigin);

	long getKey();

	Datetime getModifiedDate();

	String getPlace();

	String getScheduleId();

	String getSelectedDate();

	Datetime getStart();

	Datetime getStart(boolean isOrigin);

	int getStickerId();

	ScheduleType getType();

	boolean isAppointment();

	boolean isCompleted();

	boolean isModified();

	boolean isPrivate();

	boolean isRepetitive();

	boolean isWait();

	boolean isWritable();
}
