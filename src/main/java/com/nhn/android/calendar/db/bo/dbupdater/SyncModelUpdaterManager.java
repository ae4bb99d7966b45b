/*
 * Holds one instance of each sync updater, created together with the manager, and hands the same
 * objects to every caller. The updaters shown keep the data they load from the model in fields, so
 * a returned updater carries state between loadFromModel and update for whoever uses it.
 */
package com.nhn.android.calendar.db.bo.dbupdater;

public class SyncModelUpdaterManager {

    private static SyncModelUpdaterManager instance;

    private final AppointmentUpdaterOnDB appointmentUpdater = new AppointmentUpdaterOnDB();
    private final EventDetailUpdaterOnDB eventDetailUpdater = new EventDetailUpdaterOnDB();
    private final FileUpdaterOnDB fileUpdater = new FileUpdaterOnDB();
    private final NotificationUpdaterOnDB notificationUpdater = new NotificationUpdaterOnDB();
    private final RepeatUpdaterOnDB repeatUpdater = new RepeatUpdaterOnDB();
    private final RepeatExceptionUpdaterOnDB repeatExceptionUpdater = new RepeatExceptionUpdaterOnDB();

    /**
     * Created on the first call; every later call returns that same manager and therefore the same
     * updaters.
     */
    public static SyncModelUpdaterManager getInstance() {
        if (instance == null) {
            instance = new SyncModelUpdaterManager();
        }
        return instance;
    }

    public AppointmentUpdaterOnDB getAppointmentUpdater() {
        return appointmentUpdater;
    }

    public EventDetailUpdaterOnDB getEventDetailUpdater() {
        return eventDetailUpdater;
    }

    public FileUpdaterOnDB getFileUpdater() {
        return fileUpdater;
    }

    public NotificationUpdaterOnDB getNotificationUpdater() {
        return notificationUpdater;
    }

    public RepeatExceptionUpdaterOnDB getRepeatExceptionUpdater() {
        return repeatExceptionUpdater;
    }

    public RepeatUpdaterOnDB getRepeatUpdater() {
        return repeatUpdater;
    }

}
