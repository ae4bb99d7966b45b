/*
 * Keeps the stored repetition row of an event in step with the RRULE of its synced VEvent. When
 * there is no RRULE, any stored row is deleted; a non-empty rule updates the existing row or
 * inserts a new one. loadFromModel and initDao must run before update.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater;

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepetitionDAO;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncUpdateModel;
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition;

import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.component.VEvent;

import org.apache.commons.lang3.StringUtils;

public class RepeatUpdaterOnDB extends BaseUpdaterOnDB {

    private RepetitionDAO repetitionDAO;
    private long eventId;
    private VEvent vEvent;
    private boolean isRecurring;

    @Override
    public void loadFromModel() {
        SyncUpdateModel model = getModel();
        eventId = model.getScheduleId();
        vEvent = model.getVEvent();
        isRecurring = model.isUpdated();
    }

    @Override
    public void initDao() {
        repetitionDAO = DatabaseFactory.repetitionDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        Repetition repetition = new Repetition();
        repetition.setEventId(eventId);

        Property rRule = vEvent.getProperty(Property.RRULE);
        // No RRULE means the event no longer repeats. This path runs outside the try, so a DAO
        // error here is not wrapped in SyncUpdateFailException.
        if (rRule == null) {
            deleteRepetition(eventId);
            return;
        }

        try {
            String value = rRule.toString();
            // An empty rule string leaves any stored row untouched.
            if (StringUtils.isEmpty(value)) {
                return;
            }
            repetition.setRrule(value);

            // hasRepetition checks for a row by fetching it, so choosing between upsert and insert
            // costs one extra read.
            boolean hasRepetition = hasRepetition(eventId);
            if (hasRepetition) {
                repetitionDAO.upsert(repetition);
            } else {
                repetitionDAO.insert(repetition);
            }

        } catch (Exception e) {
            throw new SyncUpdateFailException("RepeatUpdaterOnDB update failed", e);
        }
    }

    private void deleteRepetition(long eventId) {
        if (!hasRepetition(eventId)) {
            return;
        }
        repetitionDAO.deleteByEventId(eventId);
    }

    private boolean hasRepetition(long eventId) {
        return repetitionDAO.getByEventId(eventId) != null;
    }
}
