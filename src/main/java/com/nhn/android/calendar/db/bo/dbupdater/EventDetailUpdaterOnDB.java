/*
 * Builds one EventDetail row from a CalDAV VEvent and the event's stored record, then inserts or
 * updates it. setModel loads the exception id, VEvent, Event and the model's isUpdate flag, and
 * setCalDavApiClient supplies the client consulted for Google organizers. update always sets the
 * writer and a default goal status. It sets memo, anniversary month-day, organizer, goal status,
 * scrap link and short URL only when the VEvent carries the matching property, and applyMapInfo
 * adds the location last. The isUpdate flag then picks updateEventDetail or insertEventDetail.
 */
package com.nhn.android.calendar.db.bo.dbupdater;

import android.text.TextUtils;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.db.bo.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.EventDetailDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.model.type.GoalStatusType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.map.MapType;

import java.util.Date;

import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.ParameterList;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.property.DtStart;
import net.fortuna.ical4j.model.property.Geo;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.model.property.Url;
import net.fortuna.ical4j.util.Strings;

import timber.log.Timber;

public class EventDetailUpdaterOnDB extends BaseUpdaterOnDB {

    private EventDetailDAO eventDetailDAO;
    private CalDavApiClient calDavApiClient;
    private CalendarDAO calendarDAO;

    private long eventId;
    private VEvent vEvent;

    private Event event;

    /**
     * Taken from the model's isUpdate: true sends the row to updateEventDetail, false to
     * insertEventDetail, with no lookup of the stored row.
     */
    private boolean exists;


    /**
     * Sets the map fields only when GEO exists, carries the custom map-view-type parameter, and
     * that value does not map to MapType.NONE; otherwise they keep their defaults. The GEO value
     * is latitude;longitude, so 37.5;127.0 gives 37.5 and 127.0. A missing location-sid parameter
     * gives -1, while a non-numeric one throws NumberFormatException, which fails the whole
     * update.
     */
    private void applyMapInfo(EventDetail curEventDetail, VEvent vEvent) {
        Property geo = vEvent.getProperty(Property.GEO);
        if (geo == null) {
            return;
        }

        Content mapViewType = geo.getParameter("X-NAVER-MAP-VIEW-TYPE");
        if (mapViewType == null) {
            return;
        }

        MapType viewType = MapType.get(mapViewType.getValue());
        if (viewType == MapType.NONE) {
            return;
        }

        Geo parsedGeo = new Geo(geo.getValue());
        curEventDetail.mapType = viewType;
        curEventDetail.mapLatitude = parsedGeo.getLatitude().doubleValue();
        curEventDetail.mapLongitude = parsedGeo.getLongitude().doubleValue();
        Content locationSidParam = geo.getParameter("X-NAVER-LOCATION-SID");
        curEventDetail.locationSid =
                (locationSidParam != null) ? Integer.valueOf(locationSidParam.getValue()).intValue() : -1;
    }

    @Override
    void loadFromModel() {
        eventId = getModel().getExceptionId();
        vEvent = getModel().getVEvent();
        event = getModel().getEvent();
        exists = getModel().isUpdate();
    }

    @Override
    void initDaos() {
        calendarDAO = new CalendarDAO();
        eventDetailDAO = new EventDetailDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        // A fresh object on each run, so any field not set below carries the EventDetail default
        // into the insert or update.
        EventDetail curEventDetail = new EventDetail();
        try {
            curEventDetail.eventId = eventId;

            if (vEvent.getDescription() != null) {
                String description = vEvent.getDescription().getValue();
                // An empty description leaves memoContent at its default, the same as a missing
                // one.
                if (!TextUtils.isEmpty(description)) {
                    curEventDetail.memoContent = description;
                }
            }
            // 현재 사용자
            curEventDetail.writer = AuthHelper.getAccount().getLoginId();
            curEventDetail.goalStatus = GoalStatusType.NOT_YET;

            // 기념일이면 월일로 등록
            if (ScheduleType.ANNIVERSARY == event.scheduleType) {
                // For lunar anniversaries the event's stored start date is formatted as month-day
                // without padding, so month 3, day 5 gives 3-5.
                if (vEvent.getProperty("X-NAVER-LUNAR-DATE") != null) {
                    curEventDetail.anniversaryDate = event.startDatetime
                            .toString("M-d");
                } else {
                    DtStart lowerDtStartParser = vEvent.getStartDate();
                    if (lowerDtStartParser != null && lowerDtStartParser != null) {
                        Date dateTime;
                        // With a VALUE parameter such as VALUE=DATE, the parsed date is wrapped;
                        // without one, the raw value string is parsed as a date-time.
                        // Date.getMonth is zero-based, hence the +1, and getDate is the day of
                        // month, so month index 2 and day 5 give 3-5.
                        Parameter valueParam = lowerDtStartParser.getParameter(Parameter.VALUE);
                        if (valueParam != null) {
                            dateTime = new DateTime(lowerDtStartParser.getDate());
                        } else {
                            dateTime = new DateTime(lowerDtStartParser.getValue());
                        }
                        curEventDetail.anniversaryDate = (dateTime.getMonth() + 1) + "-" + dateTime.getDate();
                    }
                }
            }

            // The organizer block has its own catch, so a failure here is only logged and the
            // later fields are still filled; masterEmail may already be set when it fails.
            Organizer organizer = (Organizer) vEvent.getProperty(Property.ORGANIZER);
            if (organizer != null) {
                try {
                    if (organizer.getCalAddress() != null) {
                        curEventDetail.masterEmail = organizer.getCalAddress().getSchemeSpecificPart();
                    }
                    ParameterList organizerParams = organizer.getParameters();
                    if (organizerParams != null) {
                        Content cnValue = organizerParams.getParameter(Parameter.CN);
                        if (cnValue != null) {
                            curEventDetail.masterNickName = Strings.unquote(cnValue.getValue());
                        }
                    }

                    if (calDavApiClient.isGoogle()) {
                        Calendar tempCal = calendarDAO.getCalendar(event.calendarId);
                        if (tempCal != null) {
                            // Removes every /caldav/v2 and /events/ from the calendar path, so
                            // /caldav/v2/ID/events/ gives ID. When that equals the organizer
                            // email, the organizer is this account and masterEmail becomes
                            // getGoogleConfigString().
                            String emailParsingByPath = tempCal.path.replace("/caldav/v2", "")
                                    .replace("/events/", "");
                            if (TextUtils.equals(emailParsingByPath, curEventDetail.masterEmail)) {
                                curEventDetail.masterEmail = calDavApiClient.getGoogleConfigString();
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.d(e, "");
                }
            }

            // Values other than NONE, SUCCESS and FAIL fall back to NOT_YET, the same as a missing
            // property.
            Property goalStatusInfo = vEvent.getProperty("X-NAVER-GOAL-STATUS");
            if (goalStatusInfo != null) {
                String goalStatus = goalStatusInfo.getValue();
                if (true == goalStatus.equals("NONE")) {
                    curEventDetail.goalStatus = GoalStatusType.NOT_YET;
                } else if (true == goalStatus.equals("SUCCESS")) {
                    curEventDetail.goalStatus = GoalStatusType.SUCCESS;
                } else if (true == goalStatus.equals("FAIL")) {
                    curEventDetail.goalStatus = GoalStatusType.FAIL;
                } else {
                    curEventDetail.goalStatus = GoalStatusType.NOT_YET;
                }
            }

            Url url_property = vEvent.getUrl();
            if (url_property != null) {
                // The link is stored whenever URL exists; the custom title parameter is optional.
                curEventDetail.scrapLink = url_property.getValue().toString();
                Parameter scrapTitleParameter =
                        url_property.getParameter("X-NAVER-TITLE");
                if (scrapTitleParameter != null) {
                    curEventDetail.scrapTitle =
                            scrapTitleParameter.getValue();
                }
            }

            Property shortUrlProperty = vEvent.getProperty("X-NAVER-APPOINTMENT-SHORT-URL");
            if (shortUrlProperty != null) {
                String shortUrl = shortUrlProperty.getValue();
                if (!TextUtils.isEmpty(shortUrl)) {
                    curEventDetail.shortUrl = shortUrl;
                }
            }

            applyMapInfo(curEventDetail, vEvent);

            if (!exists) {
                eventDetailDAO.insertEventDetail(curEventDetail);
            } else {
                eventDetailDAO.updateEventDetail(curEventDetail);
            }
        } catch (Exception e) {
            // Failures outside the organizer block, such as a bad GEO or location-sid value or a
            // failing DAO call, end the update wrapped in SyncUpdateFailException.
            throw new SyncUpdateFailException("EventDetailUpdateOnDB update failed", e);
        }
    }

    /**
     * Needed for Google organizer handling; if it is unset, the organizer block's catch logs the
     * error.
     */
    public void setCalDavApiClient(CalDavApiClient calDavApiClient) {
        this.calDavApiClient = calDavApiClient;
    }
}
