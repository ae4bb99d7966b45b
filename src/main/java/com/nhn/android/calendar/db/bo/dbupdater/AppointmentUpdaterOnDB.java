/*
 * Keeps the stored invitees of one event in step with the ATTENDEE properties of a CalDAV VEvent
 * and updates the event's own appointment state. setModel in the base class loads the exception
 * id, VEvent and Event into fields. setCalDavApiClient must have been called before update,
 * because update asks the client about Google accounts and name sync. update turns each attendee
 * into an Invitee, matches these by email against the rows stored for the event id, and sends new
 * ones to insertInvitee and changed ones to updateInvitee. Last, an event stored as an invitation
 * is saved again when its waiting flag changed, or becomes a master event when the account is no
 * longer among the attendees.
 */
package com.nhn.android.calendar.db.bo.dbupdater;

import android.text.TextUtils;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.db.bo.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.db.dao.InviteeDAO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.AttendeeType;
import com.nhn.android.calendar.model.type.ReplyStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.ParameterList;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.parameter.PartStat;
import net.fortuna.ical4j.model.parameter.Role;
import net.fortuna.ical4j.model.property.Attendee;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.util.Strings;

import timber.log.Timber;

public class AppointmentUpdaterOnDB extends BaseUpdaterOnDB {

    /**
     * Both helpers are created in initDaos, which the base constructor calls; these fields have no
     * initializers, so nothing resets them after the super constructor returns.
     */
    private ScheduleBO scheduleBO;
    private InviteeDAO inviteeDAO;

    /**
     * Copied from the model's exception id; every new Invitee and the stored-invitee lookup are
     * keyed on it, and it is written into the event before saving.
     */
    private long eventId;
    private VEvent vEvent;
    private Event event;

    private CalDavApiClient calDavApiClient;


    /**
     * Called by setModel, so these fields always reflect the most recently set model.
     */
    @Override
    void loadFromModel() {
        eventId = getModel().getExceptionId();
        vEvent = getModel().getVEvent();
        event = getModel().getEvent();
    }

    @Override
    void initDaos() {
        scheduleBO = new ScheduleBO();
        inviteeDAO = new InviteeDAO();
    }

    /**
     * Reads the attendees, works out which stored invitees are new or changed, applies them
     * through the DAO and may save the event again.
     */
    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        try {
            // invited turns true when any attendee's email equals the account email, and at the
            // end it decides whether the event stays an invitation or becomes a master event.
            boolean invited = false;
            boolean preWaitSchedule = false;
            String organizeEmail;
            String accountEmail = AuthHelper.getAccount().getEmail();
            List<Invitee> updateDataList = new ArrayList<Invitee>();
            // Snapshot of the waiting flag taken before the loop can change it, so the end can
            // tell whether a save is needed.
            preWaitSchedule = event.waitSchedule;
            // organizeEmail 파싱
            Organizer organizer = (Organizer) vEvent.getProperty(Property.ORGANIZER);
            // The scheme-specific part drops the scheme, so a mailto address yields only the part
            // after mailto:. Without an address the account is taken as organizer, which stops the
            // NEEDS-ACTION branch from setting the waiting flag.
            organizeEmail = organizer.getCalAddress() != null ? organizer.getCalAddress().getSchemeSpecificPart() : accountEmail;

            // attendee 파싱
            PropertyList<Property> propertyList = vEvent.getProperties(Property.ATTENDEE);

            // With no attendee list the method returns before any DAO call, leaving stored
            // invitees and the event untouched.
            if (propertyList == null) {
                Timber.d("PropertyList is empty");
                return;
            }

            Iterator<Property> iterator = propertyList.iterator();

            while (iterator.hasNext()) {
                Attendee attendee = (Attendee) iterator.next();
                if (attendee == null) {
                    Timber.d("attendee is null");
                    continue;
                }

                Invitee invitee = new Invitee();
                invitee.eventId = eventId;
                if (attendee.getCalAddress() != null) {
                    invitee.email = attendee.getCalAddress().getSchemeSpecificPart();
                    // For Google calendars accountEmail is replaced by getGoogleConfigString(),
                    // and the replacement holds for every later comparison, including the PARTSTAT
                    // checks; organizeEmail keeps the value computed with the original account
                    // email.
                    if (calDavApiClient.isGoogle()) {
                        accountEmail = calDavApiClient.getGoogleConfigString();
                    }
                    if (invitee.email.equals(accountEmail)) {
                        invited = true;
                    }
                }

                // ROLE maps REQ-PARTICIPANT to REQUIRED and OPT-PARTICIPANT to OPTIONAL; a missing
                // or other role, such as CHAIR, also gives REQUIRED. When the attendee has no
                // parameter list, type, status and name all keep the Invitee defaults.
                ParameterList param = attendee.getParameters();
                if (param != null) {
                    Content contentParam = param.getParameter(Parameter.ROLE);
                    if (contentParam != null) {
                        String roleParam = contentParam.getValue();
                        if (roleParam.equals(Role.REQ_PARTICIPANT.getValue())) {
                            invitee.attendeeType = AttendeeType.REQUIRED;
                        } else if (roleParam.equals(Role.OPT_PARTICIPANT.getValue())) {
                            invitee.attendeeType = AttendeeType.OPTIONAL;
                        } else {
                            invitee.attendeeType = AttendeeType.REQUIRED;
                        }
                    } else {
                        invitee.attendeeType = AttendeeType.REQUIRED;
                    }

                    Content partstatParam = param.getParameter(Parameter.PARTSTAT);
                    // An own attendee without PARTSTAT skips this block, so the waiting flag keeps
                    // the value loaded with the event.
                    if (partstatParam != null) {
                        String partstatParamString = partstatParam.getValue();
                        // Only the account's own attendee resets this flag, so the statuses of
                        // other attendees do not clear it.
                        if (invitee.email != null && invitee.email.equals(accountEmail)) {
                            event.waitSchedule = false;
                        }

                        if (partstatParamString.equals(PartStat.NEEDS_ACTION.getValue())) {
                            invitee.replyStatus = ReplyStatus.WAIT;
                            // Waiting is set only by the account's own attendee, and only when
                            // the account is not the organizer.
                            if (TextUtils.equals(invitee.email, accountEmail) && !TextUtils.equals(organizeEmail, accountEmail)) {
                                event.waitSchedule = true;
                            }
                        } else if (partstatParamString.equals(PartStat.ACCEPTED.getValue())) {
                            invitee.replyStatus = ReplyStatus.ACCEPT;
                        } else if (partstatParamString.equals(PartStat.DECLINED.getValue())) {
                            invitee.replyStatus = ReplyStatus.REJECT;
                        } else if (partstatParamString.equals(PartStat.TENTATIVE.getValue())) {
                            invitee.replyStatus = ReplyStatus.TENTATIVE;
                        } else if (partstatParamString.equals(PartStat.DELEGATED.getValue())) {
                            // 미지원
                        } else if (partstatParamString.equals(PartStat.COMPLETED.getValue())) {
                            // 미지원
                        } else if (partstatParamString.equals(PartStat.IN_PROCESS.getValue())) {
                            // IN-PROCESS is stored as WAIT but, unlike NEEDS-ACTION, never sets
                            // the event's waiting flag; DELEGATED and COMPLETED leave replyStatus
                            // at its default.
                            invitee.replyStatus = ReplyStatus.WAIT;
                        }
                    }

                    Content cnParam = param.getParameter(Parameter.CN);
                    if (cnParam != null) {
                        // Strings.unquote removes surrounding double quotes, so a quoted CN such
                        // as "Team A" is stored as Team A.
                        invitee.name = Strings.unquote(cnParam.getValue());
                    }
                }
                // Attendees without an address are kept with a null email; TextUtils.equals treats
                // two nulls as equal, so they match a stored invitee whose email is also null.
                updateDataList.add(invitee);
            }

            List<Invitee> newInvitees = new ArrayList<Invitee>();
            List<Invitee> modifiedInvitees = new ArrayList<Invitee>();
            List<Invitee> deletedInvitees = new ArrayList<Invitee>();

            List<Invitee> oldDataList = inviteeDAO.findInviteesByEventId(eventId);

            // delete 찾기
            Iterator<Invitee> oldDataIterator = oldDataList.iterator();
            // An old row with no new attendee of the same email goes to deletedInvitees; null
            // entries on either side are skipped rather than compared.
            while (oldDataIterator.hasNext()) {
                Invitee oldData = oldDataIterator.next();
                if (oldData == null) {
                    continue;
                }
                Iterator<Invitee> newDataIterator = updateDataList.iterator();
                boolean exist = false;
                while (newDataIterator.hasNext()) {
                    Invitee newData = newDataIterator.next();
                    if (newData == null) {
                        // 비교 대상 없음
                        continue;
                    } else if (true == TextUtils.equals(newData.email, oldData.email)) {
                        exist = true;
                        break;
                    }
                }

                if (false == exist) {
                    deletedInvitees.add(oldData);
                }
            }

            // new update 분리
            Iterator<Invitee> newDataIterator = updateDataList.iterator();
            // Each parsed attendee is matched to the first stored row with the same email: no
            // match puts it in newInvitees, a match with differences puts it in modifiedInvitees,
            // and an identical match puts it in neither list.
            while (newDataIterator.hasNext()) {
                Invitee newData = newDataIterator.next();
                if (newData == null) {
                    continue;
                }

                oldDataIterator = oldDataList.iterator();
                boolean exist = false;
                boolean update = false;
                while (oldDataIterator.hasNext()) {
                    Invitee oldData = oldDataIterator.next();
                    if (oldData == null) {
                        continue;
                    } else if (false == TextUtils.equals(oldData.email, newData.email)) {
                        continue;
                    }
                    exist = true;

                    // Name changes count only when the client reports name sync support; otherwise
                    // only attendee type and reply status are compared, so a rename alone does not
                    // mark the row modified.
                    if (calDavApiClient.isNameSyncSupported()) {
                        update = (false == oldData.name.equals(newData.name)
                                || oldData.attendeeType != newData.attendeeType
                                || oldData.replyStatus != newData.replyStatus);
                    } else {
                        update = (oldData.attendeeType != newData.attendeeType
                                || oldData.replyStatus != newData.replyStatus);
                    }
                    break;
                }

                if (false == exist) {
                    newInvitees.add(newData);
                } else if (true == update) {
                    modifiedInvitees.add(newData);
                }
            }

            // apply removed, new and modified invitees
            Iterator<Invitee> insertIterator = deletedInvitees.iterator();
            while (insertIterator.hasNext()) {
                Invitee delete = insertIterator.next();
                inviteeDAO.countByEventIdAndEmail(eventId, delete.email);
            }

            insertIterator = newInvitees.iterator();
            while (insertIterator.hasNext()) {
                Invitee insert = insertIterator.next();
                inviteeDAO.insertInvitee(insert);
            }

            insertIterator = modifiedInvitees.iterator();
            while (insertIterator.hasNext()) {
                // Updates receive the parsed Invitee, which carries the event id and the email
                // used for matching, not the stored row.
                Invitee update = insertIterator.next();
                inviteeDAO.updateInvitee(update);
            }

            // the account is no longer an attendee: the event becomes a master event
            if (event.appointmentType == AppointmentType.INVITEE) {
                long eventId = this.eventId;
                // The exception id is written into the event's id before either save below.
                event.eventId = eventId;

                if (invited == true) {
                    // save only when the waiting state changed
                    if (event.waitSchedule != preWaitSchedule) {
                        scheduleBO.insertEventEntity(event);
                    }
                } else {
                    // When the account is not among the attendees, the event is saved as MASTER
                    // whether or not the waiting flag changed.
                    event.appointmentType = AppointmentType.MASTER;
                    event.eventId = eventId;
                    scheduleBO.insertEventEntity(event);
                }
            }
        } catch (Exception e) {
            // Any Exception from the body, including a missing organizer or an unset client, is
            // rethrown wrapped with the original as cause; DAO writes made before the failure are
            // not undone here.
            throw new SyncUpdateFailException("AppointmentUpdateOnDB update failed", e);
        }
    }

    /**
     * Must be set before update, because both the attendee loop and the comparison call the
     * client.
     */
    public void setCalDavApiClient(CalDavApiClient calDavApiClient) {
        this.calDavApiClient = calDavApiClient;
    }

}
