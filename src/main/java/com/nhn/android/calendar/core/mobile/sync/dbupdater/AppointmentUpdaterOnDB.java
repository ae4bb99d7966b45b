/*
 * Syncs one event's attendee list and invitation state from a CalDAV VEvent into the local
 * database. update() turns each ATTENDEE property into an Invitee and matches these against the
 * event's stored invitees by email. It then deletes, inserts and updates invitee rows, in that
 * order. It also tracks whether the signed-in user is among the attendees and still owes a reply,
 * and rewrites the Event row when that changes. setModel and setCalDavApiClient must both be
 * called before update(), because the fields they fill are used without checks.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater;

import android.text.TextUtils;

import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.invitee.dao.InviteeDAO;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.attendee.AttendeeType;
import com.nhn.android.calendar.core.model.invitee.ReplyStatus;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee;

import java.util.ArrayList;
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
    private EventDAO eventDAO;
    private InviteeDAO inviteeDAO;
    private CalDavApiClient calDavApiClient;

    /**
     * Copied from the model by loadFromModel. eventId is the key that both the invitee rows and
     * the event row are written under.
     */
    private long eventId;
    private VEvent vEvent;
    private Event event;

    @Override
    public void loadFromModel() {
        eventId = getModel().getScheduleId();
        vEvent = getModel().getVEvent();
        event = getModel().getEvent();
    }

    @Override
    public void initDao() {
        // Runs from the base constructor, before any model is set.
        eventDAO = DatabaseFactory.eventDAO();
        inviteeDAO = DatabaseFactory.inviteeDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        try {
            List<Invitee> newInvitees = new ArrayList<>();
            Organizer organizer = (Organizer) vEvent.getProperty(Property.ORGANIZER);
            String myAddress = AuthHelper.getAuth().getEmail();
            // Snapshot taken before the loop changes event.waitScheduleYn. At the end it shows
            // whether the flag really moved, so an unneeded event write can be skipped.
            boolean beforeWaitScheduleYn = event.waitScheduleYn;

            // If the organizer has no calendar address, the user is treated as the organizer. That
            // later stops the user's own NEEDS-ACTION from marking the event as waiting.
            String organizerAddress = organizer.getCalAddress() != null
                    ? organizer.getCalAddress().getSchemeSpecificPart()
                    : myAddress;

            boolean isMyInvited = false;
            PropertyList properties = vEvent.getProperties(Property.ATTENDEE);
            // With no ATTENDEE list the method returns without touching the database, so stale
            // invitees are not removed either.
            if (properties == null) {
                Timber.d("PropertyList is empty");
                return;
            }

            for (Object o : properties) {
                Attendee attendee = (Attendee) o;
                if ( attendee == null ) {
                    Timber.d("attendee is null");
                    continue;
                }

                Invitee invitee = new Invitee();
                invitee.eventId = this.eventId;
                // An attendee without a calendar address keeps a null email and can never mark the
                // user as invited.
                if ( attendee.getCalAddress() != null ) {
                    invitee.email = attendee.getCalAddress().getSchemeSpecificPart();
                    // For Google, the user's own address is the account key, so myAddress is
                    // swapped here. Every later self-check, in this iteration and the following
                    // ones, uses the key. organizerAddress keeps the value computed before the
                    // loop.
                    if ( calDavApiClient.isGoogle() ) {
                        myAddress = calDavApiClient.getGoogleAccountKey();
                    }

                    if ( invitee.email.equals(myAddress) ) {
                        isMyInvited = true;
                    }
                }

                ParameterList parameters = attendee.getParameters();
                // With no parameters, the invitee keeps Invitee's defaults for attendee type,
                // reply status and name.
                if ( parameters != null ) {
                    // A missing or unrecognized ROLE counts as REQUIRED; only OPT-PARTICIPANT
                    // gives OPTIONAL.
                    Content role = parameters.getParameter(Parameter.ROLE);
                    if( role != null ) {
                        String roleValue = role.getValue();
                        if( true == roleValue.equals(Role.REQ_PARTICIPANT.getValue()) ) {
                            invitee.attendeeType = AttendeeType.REQUIRED;
                        } else if( true == roleValue.equals(Role.OPT_PARTICIPANT.getValue()) ) {
                            invitee.attendeeType = AttendeeType.OPTIONAL;
                        } else {
                            invitee.attendeeType = AttendeeType.REQUIRED;
                        }
                    } else {
                        invitee.attendeeType = AttendeeType.REQUIRED;
                    }

                    // Only the user's own entry resets or sets the wait flag, so other
                    // attendees' statuses do not change it.
                    Content participant = parameters.getParameter(Parameter.PARTSTAT);
                    if( participant != null ) {
                        String partStatus = participant.getValue();
                        // 참석여부 수신전을 false로 일단 초기화 한다.
                        if (TextUtils.equals(invitee.email, myAddress)) {
                            event.waitScheduleYn = false;
                        }

                        // The event is marked as awaiting the user's reply only when the user's
                        // own entry is NEEDS-ACTION and someone else organizes it. For example, a
                        // different organizer plus the user's NEEDS-ACTION sets waitScheduleYn to
                        // true.
                        if( true == partStatus.equals(PartStat.NEEDS_ACTION.getValue()) ) {
                            invitee.replyStatus = ReplyStatus.WAIT;
                            if (TextUtils.equals(invitee.email, myAddress) && !TextUtils.equals(organizerAddress, myAddress)) {
                                event.waitScheduleYn = true;
                            }
                        } else if( true == partStatus.equals(PartStat.ACCEPTED.getValue()) ) {
                            invitee.replyStatus = ReplyStatus.ACCEPT;
                        } else if( true == partStatus.equals(PartStat.DECLINED.getValue()) ) {
                            invitee.replyStatus = ReplyStatus.REJECT;
                        } else if( true == partStatus.equals(PartStat.TENTATIVE.getValue()) ) {
                            invitee.replyStatus = ReplyStatus.TENTATIVE;
                        } else if( true == partStatus.equals(PartStat.DELEGATED.getValue()) ) {

                        } else if( true == partStatus.equals(PartStat.COMPLETED.getValue()) ) {

                        } else if( true == partStatus.equals(PartStat.IN_PROCESS.getValue()) ) {
                            invitee.replyStatus = ReplyStatus.WAIT;
                        }
                    }

                    Content cn = parameters.getParameter(Parameter.CN);
                    if ( null != cn ) {
                        // CN is stored with its surrounding quotes removed.
                        invitee.name = Strings.unquote(cn.getValue());
                    }
                }

                newInvitees.add(invitee);
            }

            List<Invitee> inserts = new ArrayList<>();
            List<Invitee> updates = new ArrayList<>();
            List<Invitee> deletes = new ArrayList<>();

            // Entries are matched by email only. TextUtils.equals treats two null emails as equal,
            // so null-email entries match each other.
            List<Invitee> dbData = inviteeDAO.getInviteesByEvent(this.eventId);

            //delete
            for ( Invitee dbInvitee : dbData ) {
                if ( dbInvitee == null ) continue;

                boolean isExist = false;

                for ( Invitee newInvitee : newInvitees ) {
                    if ( newInvitee == null ) continue;

                    if( true == TextUtils.equals(newInvitee.email, dbInvitee.email) ) {
                        isExist = true;
                        break;
                    }
                }

                // A stored invitee whose email no longer appears in the VEvent is scheduled for
                // deletion.
                if ( !isExist ) {
                    deletes.add(dbInvitee);
                }
            }

            //insert , update
            for ( Invitee newInvitee : newInvitees ) {
                if ( newInvitee == null ) continue;

                boolean isExist = false;
                boolean changed = false;

                for ( Invitee dbInvitee : dbData ) {
                    if ( dbInvitee == null ) continue;

                    if( true == TextUtils.equals(dbInvitee.email, newInvitee.email) ) {
                        isExist = true;

                        // Name changes only count for Naver accounts; for other servers, only
                        // attendee type and reply status changes trigger an update.
                        if ( calDavApiClient.isNaver() ) {
                            if ( !dbInvitee.name.equals(newInvitee.name)) {
                                changed = true;
                            }
                        }

                        if ( dbInvitee.attendeeType != newInvitee.attendeeType ) {
                            changed = true;
                        }

                        if ( dbInvitee.replyStatus != newInvitee.replyStatus ) {
                            changed = true;
                        }

                        break;
                    }
                }

                // Example: the DB holds A and B, and the VEvent has C plus B with a new status. A
                // is deleted, C inserted and B updated; an unchanged B would be left alone.
                if ( !isExist ) {
                    inserts.add(newInvitee);
                } else {
                    if ( changed ) {
                        updates.add(newInvitee);
                    }
                }
            }

            for (Invitee deleted : deletes ) {
                inviteeDAO.deleteByEventAndEmail(this.eventId, deleted.email);
            }

            for ( Invitee inserted : inserts ) {
                inviteeDAO.insertInvitee(inserted);
            }

            for ( Invitee updated : updates ) {
                inviteeDAO.upsertInvitee(updated);
            }

            // Only events where the user is an invitee are revisited. If the user is still among
            // the attendees, the event row is rewritten only when the wait flag changed. If not,
            // the event becomes a MASTER event and is always saved.
            if (event.appointmentType == AppointmentType.INVITEE) {
                // eventId is set on the row so that updateEvent targets this event.
                event.eventId = this.eventId;
                if (isMyInvited) {
                    if (event.waitScheduleYn != beforeWaitScheduleYn ) {
                        eventDAO.updateEvent(event);
                    }
                } else {
                    event.appointmentType = AppointmentType.MASTER;
                    event.eventId = eventId;
                    eventDAO.updateEvent(event);
                }
            }
        } catch (Exception e) {
            // Any exception, whether from parsing or from the DAOs, is rewrapped as
            // SyncUpdateFailException with the original as its cause.
            throw new SyncUpdateFailException("AppointmentUpdateOnDB update failed", e);
        }
    }

    /**
     * Must be set before update(), which queries it for Google and Naver handling while processing
     * attendees.
     */
    public void setCalDavApiClient(CalDavApiClient calDavApiClient) {
        this.calDavApiClient = calDavApiClient;
    }
}
