/*
 * Gathers a local event's parts into one sync unit of type SyncModelType.EVENT: the Event row, its
 * detail, repetition, d-day, repeat exception, notifications, files and invitees. Callers fill it
 * through the setters and read it back through the getters. Only the files list is created on
 * demand, so getFiles never returns null, while every other getter returns null until its setter
 * is called.
 */
package com.nhn.android.calendar.db.model;

import com.nhn.android.calendar.model.type.SyncModelType;
import com.nhn.android.calendar.support.date.SupportDateTime;

import java.util.ArrayList;

/**
 * 로컬에 저장되어 있는 이벤트 데이터 Holder
 */
public class EventData extends SyncModel {

    public EventData() {
        super(SyncModelType.EVENT);
    }

    private Event event;
    private EventDetail detail;
    private Repetition repetition;
    private Dday dday;
    private RepeatException repeatException;
    private ArrayList<EventNotification> notifications;
    private ArrayList<File> files;
    private ArrayList<Invitee> invitees;

    /**
     * Creates the list on first use and then appends; the argument must be non-null, since addAll
     * is called on it.
     */
    public void addFiles(ArrayList<File> files) {
        if (this.files == null) {
            this.files = new ArrayList<>();
        }
        this.files.addAll(files);
    }

    public Dday getDday() {
        return dday;
    }

    public Event getEvent() {
        return event;
    }

    public EventDetail getDetail() {
        return detail;
    }

    public ArrayList<EventNotification> getNotifications() {
        return notifications;
    }

    /**
     * Returns an empty list that the holder keeps, even after setFiles(null), so items added to
     * the result stay with this holder.
     */
    public ArrayList<File> getFiles() {
        if (this.files == null) {
            this.files = new ArrayList<>();
        }
        return files;
    }

    public ArrayList<Invitee> getInvitees() {
        return invitees;
    }

    public RepeatException getRepeatException() {
        return repeatException;
    }

    public Repetition getRepetition() {
        return repetition;
    }

    /**
     * Reports what SupportDateTime.isRangeInSupport returns for the event's start and end;
     * setEvent must have been called first.
     */
    public boolean isMultiDay() {
        return SupportDateTime.isRangeInSupport(event.getStartDatetime(), event.getEndDatetime());
    }

    public void setDday(Dday dday) {
        this.dday = dday;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setDetail(EventDetail detail) {
        this.detail = detail;
    }

    public void setNotifications(ArrayList<EventNotification> notifications) {
        this.notifications = notifications;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public void setInvitees(ArrayList<Invitee> invitees) {
        this.invitees = invitees;
    }

    public void setRepeatException(RepeatException repeatException) {
        this.repeatException = repeatException;
    }

    public void setRepetition(Repetition repetition) {
        this.repetition = repetition;
    }
}
