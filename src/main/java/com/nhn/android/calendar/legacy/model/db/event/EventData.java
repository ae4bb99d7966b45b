/*
 * Bundles one schedule with its detail, repetition, D-Day, notifications, files, invitees and
 * repeat exception as a sync model of type EVENT. Callers assemble it through setters, and
 * buildPlaceInfo merges the event's content and place with the detail's map fields into a
 * PlaceInfo. The file list is created lazily, so file access returns a list even when nothing was
 * set.
 */
package com.nhn.android.calendar.legacy.model.db.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo;
import com.nhn.android.calendar.core.model.map.MapType;
import com.nhn.android.calendar.core.model.sync.SyncModel;
import com.nhn.android.calendar.core.model.sync.SyncModelType;
import com.nhn.android.calendar.legacy.model.db.dday.Dday;
import com.nhn.android.calendar.legacy.model.db.file.File;
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee;
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException;
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 일정 데이터 클래스
 */
public class EventData extends SyncModel {

    private Event event;
    private EventDetail eventDetail;
    @Nullable
    private Repetition repetition;
    private Dday dday;
    private ArrayList<EventNotification> eventNotifications;
    private ArrayList<File> files;
    private ArrayList<Invitee> invitees;
    private RepeatException repeatException;

    public EventData() {
        // Fixes the sync model type to EVENT for every instance.
        super(SyncModelType.EVENT);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventData)) return false;
        EventData eventData = (EventData) o;
        // getFiles creates an empty list when files is null, so an unset file list compares equal
        // to an empty one, and comparing can leave either object holding a new empty list.
        return Objects.equals(getEvent(), eventData.getEvent()) &&
                Objects.equals(getEventDetail(), eventData.getEventDetail()) &&
                Objects.equals(getRepetition(), eventData.getRepetition()) &&
                Objects.equals(dday, eventData.dday) &&
                Objects.equals(getEventNotifications(), eventData.getEventNotifications()) &&
                Objects.equals(getFiles(), eventData.getFiles()) &&
                Objects.equals(getInvitees(), eventData.getInvitees()) &&
                Objects.equals(getRepeatException(), eventData.getRepeatException());
    }

    public void addFiles(ArrayList<File> addFiles) {
        // Creates the list on first use so files can be added before any list is set; a null
        // argument makes addAll throw NullPointerException.
        if (files == null) {
            files = new ArrayList<>();
        }
        files.addAll(addFiles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getEvent(), getEventDetail(), getRepetition(), dday, getEventNotifications(), getFiles(), getInvitees(), getRepeatException());
    }

    public Dday getDday() {
        return dday;
    }

    public Event getEvent() {
        return event;
    }

    public EventDetail getEventDetail() {
        return eventDetail;
    }

    public ArrayList<EventNotification> getEventNotifications() {
        return eventNotifications;
    }

    public ArrayList<File> getFiles() {
        // Never returns null: a missing list is replaced by a new empty one that is kept in the
        // field.
        if (files == null) {
            files = new ArrayList<>();
        }
        return files;
    }

    public ArrayList<Invitee> getInvitees() {
        // Unlike getFiles, returns null when no invitees were set.
        return invitees;
    }

    /** The files and invitees under the names the Kotlin callers use. */
    public ArrayList<File> getFileList() {
        // Shares getFiles' lazy creation, while getInviteeList returns the raw field.
        return getFiles();
    }

    public void setFileList(ArrayList<File> files) {
        this.files = files;
    }

    public ArrayList<Invitee> getInviteeList() {
        return invitees;
    }

    public void setInviteeList(ArrayList<Invitee> invitees) {
        this.invitees = invitees;
    }

    public RepeatException getRepeatException() {
        return repeatException;
    }

    @Nullable
    public Repetition getRepetition() {
        return repetition;
    }

    public void setDday(Dday dday) {
        this.dday = dday;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setEventDetail(EventDetail eventDetail) {
        this.eventDetail = eventDetail;
    }

    public void setEventNotifications(ArrayList<EventNotification> eventNotifications) {
        this.eventNotifications = eventNotifications;
    }

    @NonNull
    @Override
    public String toString() {
        return "EventData{" +
                "event=" + event +
                ", eventDetail=" + eventDetail +
                ", repetition=" + repetition +
                ", dDay=" + dday +
                ", eventNotiList=" + eventNotifications +
                ", fileList=" + files +
                ", inviteeList=" + invitees +
                ", repeatException=" + repeatException +
                '}';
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

    public void setRepetition(@Nullable Repetition repetition) {
        this.repetition = repetition;
    }

    public PlaceInfo buildPlaceInfo(boolean displayContent) {
        // Without both the event and its detail there is nothing to merge, so an empty PlaceInfo
        // is returned.
        if ((event == null) || (eventDetail == null)) {
            return new PlaceInfo();
        }

        String mapId = eventDetail.locationSid;

        String name;
        // With displayContent the event content serves as the name; otherwise the place text does.
        if (displayContent) {
            name = (event.content != null) ? event.content : "";
        } else {
            name = (event.place != null) ? event.place : "";
        }

        MapType type = eventDetail.mapType;

        String address;
        // With displayContent the map address wins over the place text; otherwise only the map
        // address is used, or an empty string.
        if (displayContent) {
            address = (event.place != null) ? event.place : "";
            if (eventDetail.mapAddress != null) {
                address = eventDetail.mapAddress;
            }
        } else {
            address = (eventDetail.mapAddress != null) ? eventDetail.mapAddress : "";
        }

        // Missing coordinates become 0.0 rather than null.
        double latitude = (eventDetail.mapLatitude == null) ? 0.0 : eventDetail.mapLatitude;
        double longitude = (eventDetail.mapLongitude == null) ? 0.0 : eventDetail.mapLongitude;

        String title;
        // Title prefers the map name; for example content "Lunch", place "Cafe" and no map name or
        // address give name "Lunch", address "Cafe", title "Lunch" when displayContent is true,
        // and name "Cafe", address "", title "" when it is false.
        if (displayContent) {
            title = (event.content != null) ? event.content : "";
            if (eventDetail.mapName != null) {
                title = eventDetail.mapName;
            }
        } else {
            title = (eventDetail.mapName != null) ? eventDetail.mapName : "";
        }

        String tel = (eventDetail.mapTel != null) ? eventDetail.mapTel : "";

        // The argument order must match the PlaceInfo constructor: map id, name, type, latitude,
        // longitude, title, address, tel.
        return new PlaceInfo(mapId, name, type, latitude, longitude, title, address, tel);
    }
}
