/*
 * Keeps one shared set of per-model database updaters and hands each one out through a getter, so
 * all sync code that goes through the manager uses the same updater objects for the life of the
 * instance. The constructor wires the reservation and sports template updaters into the event
 * detail updater, so template work done while syncing event details goes through these same
 * instances. getInstance builds the manager on its first call and returns that object on every
 * later call.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater;

public class SyncModelUpdaterManager {

    private static SyncModelUpdaterManager instance = null;

    private final AppointmentUpdaterOnDB appointmentUpdater = new AppointmentUpdaterOnDB();
    private final EventDetailUpdaterOnDB eventDetailUpdater = new EventDetailUpdaterOnDB();
    private final FileUpdaterOnDB fileUpdater = new FileUpdaterOnDB();
    private final NotificationUpdaterOnDB notificationUpdater = new NotificationUpdaterOnDB();
    private final RepeatUpdaterOnDB repeatUpdater = new RepeatUpdaterOnDB();
    private final RepeatExceptionUpdaterOnDB repeatExceptionUpdater = new RepeatExceptionUpdaterOnDB();
    private final ReservationEventTemplateUpdaterOnDB reservationEventTemplateUpdater = new ReservationEventTemplateUpdaterOnDB();
    private final SportsEventTemplateUpdaterOnDB sportsEventTemplateUpdater;

    /**
     * The sports updater is a final field with no initializer, so this constructor gives it its
     * only value, and that must happen before it is handed to the event detail updater.
     */
    public SyncModelUpdaterManager() {
        eventDetailUpdater.setReservationTemplateUpdater(reservationEventTemplateUpdater);
        sportsEventTemplateUpdater = new SportsEventTemplateUpdaterOnDB();
        eventDetailUpdater.setSportsTemplateUpdater(sportsEventTemplateUpdater);
    }

    /**
     * Builds the manager only when no instance exists yet; every later call returns the cached
     * object.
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

    public ReservationEventTemplateUpdaterOnDB getReservationEventTemplateUpdater() {
        return reservationEventTemplateUpdater;
    }
}
