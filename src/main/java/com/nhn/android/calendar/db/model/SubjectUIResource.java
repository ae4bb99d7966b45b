/*
 * A schedule UI resource for a timetable subject. On top of ScheduleUIResource it keeps the
 * subject's teacher text, a recurrence built only when the event repeats, and a layout rectangle
 * (left, top, right, bottom) that drawing code fills through the setters. clone makes a separate
 * copy whose date values are cloned.
 */
package com.nhn.android.calendar.db.model;

import android.content.Context;

import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.ui.schedule.ScheduleUIResource;
import com.nhn.android.calendar.ui.schedule.recurrence.Recurrence;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceFactory;

public class SubjectUIResource extends ScheduleUIResource {
    public Recurrence recurrence = null;
    /**
     * Stays empty when no Subject is given; otherwise it takes whatever getTeacher returns.
     */
    protected String subject2 = "";

    private boolean repetitive;

    float left;
    float top;
    float right;
    float bottom;

    public SubjectUIResource(Event event, Subject subject, long keyColor) {
        this(event, subject, keyColor, null);
    }

    /**
     * The three-argument constructor passes a null Context here. repetitive ends true only when
     * the event reports a repeat and RecurrenceFactory returns a recurrence; a null result sets it
     * back to false, so isRepetitive returning true means recurrence is non-null.
     */
    public SubjectUIResource(Event event, Subject subject, long keyColor, Context context) {
        super(event, keyColor);
        if (subject != null) {
            this.subject2 = subject.getTeacher();
        }

        repetitive = event.isRepeat();

        if (repetitive) {
            recurrence = RecurrenceFactory.createRecurrenceWithContext(event, context);
            if (recurrence == null) {
                repetitive = false;
            }
        }
    }

    @Override
    public boolean isSubject() {
        return true;
    }

    public boolean isRepetitive() {
        return repetitive;
    }

    /**
     * Builds through the private no-argument constructor and copies each field. The five Datetime
     * fields are cloned, so all five must be non-null, while recurrence and the strings are shared
     * with the original.
     */
    @Override
    public SubjectUIResource clone() {
        SubjectUIResource resource = new SubjectUIResource();
        resource.key = key;
        resource.type = type;
        resource.dateType = dateType;
        resource.content = content;
        resource.place = place;
        resource.completed = completed;
        resource.wait = wait;
        resource.stickerId = stickerId;
        resource.categoryColorId = categoryColorId;
        resource.originStart = originStart.clone();
        resource.originEnd = originEnd.clone();
        resource.start = start.clone();
        resource.end = end.clone();
        resource.lastUpdateDate = lastUpdateDate.clone();
        resource.days = days;
        resource.repetitive = repetitive;
        resource.recurrence = recurrence;
        resource.subject2 = subject2;
        resource.left = left;
        resource.top = top;
        resource.right = right;
        resource.bottom = bottom;
        return resource;
    }

    public int getThemeColor() {
        return AppThemeColorSupport.getInstance().getColor(categoryColorId);
    }

    public float getBottom() {
        return bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public String getSubject() {
        return subject2;
    }

    public float getRight() {
        return right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    /**
     * Used only by clone, which sets every field right after.
     */
    private SubjectUIResource() {
        super();
    }

}
