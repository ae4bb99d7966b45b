/*
 * Stores the RRULE of a synced VEvent as the repetition row of one event, updating the row when
 * one already exists for that event id and inserting it otherwise. loadFromModel and initDaos must
 * run before update.
 */
package com.nhn.android.calendar.db.bo.dbupdater;

import com.nhn.android.calendar.db.bo.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.db.bo.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.db.dao.RepetitionDAO;
import com.nhn.android.calendar.db.model.Repetition;

import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.component.VEvent;

import org.apache.commons.lang3.StringUtils;

public class RepeatUpdaterOnDB extends BaseUpdaterOnDB {

    private RepetitionDAO repetitionDao;
    private long eventId;
    private VEvent vEvent;
    private boolean existMe;

    private boolean exists(Repetition repetition) {
        Repetition origin = repetitionDao.findByEventId(repetition.getEventId());
        return origin != null;
    }

    @Override
    void loadFromModel() {
        SyncUpdateModel model = getModel();
        // The event id comes from the model's exception id, and existMe is filled from the model's
        // update flag.
        eventId = model.getExceptionId();
        vEvent = model.getVEvent();
        existMe = model.isUpdate();
    }

    @Override
    void initDaos() {
        repetitionDao = new RepetitionDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        Repetition repetition = new Repetition();
        repetition.setEventId(eventId);

        // Without an RRULE the method returns before touching the database, so any existing
        // repetition row stays as it is.
        Property property = vEvent.getProperty("RRULE");
        if (property == null) {
            return;
        }

        try {
            // ical4j's Property.toString gives the property's full text form, name included, not
            // just getValue, and that whole text is what gets stored.
            String toValue = property.toString();

            if (true == StringUtils.isEmpty(toValue)) {
                return;
            }

            repetition.setRrule(toValue);

            // The lookup goes by event id alone, so each event has at most one row chosen for
            // update here.
            if (exists(repetition)) {
                repetitionDao.updateRepetition(repetition);
            } else {
                repetitionDao.insertRepetition(repetition);
            }
        } catch (Exception e) {
            throw new SyncUpdateFailException("RepeatUpdaterOnDB update failed", e);
        }
    }

}
