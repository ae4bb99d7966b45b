/*
 * Builds one EventDetail row from a synced VEvent and its Event, writes it, then passes the same
 * model to the optional reservation and sports template updaters. fillDetail fills in the memo,
 * writer, anniversary date, organizer, goal status, scrap link, links, short URL, map and weather.
 * saveDetail then inserts or saves the row, depending on the model's update flag. A parse failure
 * in fillDetail does not block the writes: the partly filled detail and both templates are still
 * saved, and the failure is thrown afterwards. setModel and setCalDavApiClient must be called
 * before update().
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater;

import android.text.TextUtils;

import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.core.model.goal.GoalStatusType;
import com.nhn.android.calendar.core.model.map.MapType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventDetail;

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

    private CalendarDAO calendarDAO;
    private EventDetailDAO eventDetailDAO;
    private CalDavApiClient calDavApiClient;

    /**
     * Both are optional; a null updater turns its template step into a no-op.
     */
    private ReservationEventTemplateUpdaterOnDB reservationTemplateUpdater;
    private SportsEventTemplateUpdaterOnDB sportsTemplateUpdater;

    private long eventId;
    private VEvent vEvent;
    private Event event;
    /**
     * True when the model marks an existing event, which makes saveDetail call saveEventDetail
     * instead of insertEventDetail.
     */
    private boolean isUpdate;

    private void fillDetail(EventDetail detail) throws Exception {

        // The memo is set only when the description is non-empty, so an empty DESCRIPTION leaves
        // memoContent at its default.
        if (vEvent.getDescription() != null) {
            String memo = vEvent.getDescription().getValue();
            if (!TextUtils.isEmpty(memo)) {
                detail.memoContent = memo;
            }
        }

        detail.writer = AuthHelper.getAuth().getUserId();
        // NOT_YET is the default; the X-NAVER-GOAL-STATUS block below may override it.
        detail.goalStatusType = GoalStatusType.NOT_YET;

        if (ScheduleType.ANNIVERSARY == event.scheduleType) {
            Property lunar = vEvent
                    .getProperty("X-NAVER-LUNAR-DATE");
            // When the lunar marker is present, the date comes from the event's own start
            // formatted as M-d, not from DTSTART.
            if (null != lunar) {
                detail.anniversaryDate = event.start.toString("M-d");
            } else {
                DtStart dtStart = vEvent.getStartDate();
                if (null != dtStart) {
                    if (null != dtStart) {
                        DateTime date = null;
                        // A VALUE parameter, as on a date-only DTSTART, means the date object is
                        // used directly. Otherwise the raw text is parsed as a date-time.
                        if (null != dtStart.getParameter(Parameter.VALUE)) {
                            date = new DateTime(dtStart.getDate());
                        } else {
                            date = new DateTime(dtStart.getValue());
                        }

                        // getMonth is zero-based, hence the +1. A start on March 5 gives month 2
                        // and stores "3-5", the same unpadded M-d form the lunar branch uses.
                        detail.anniversaryDate = (date.getMonth() + 1) + "-" + date.getDate();
                    }
                }
            }
        }

        Organizer organizer = (Organizer) vEvent.getProperty(Property.ORGANIZER);
        if (null != organizer) {
            // Organizer errors are logged and swallowed so that the rest of the detail is still
            // filled.
            try {
                if (organizer.getCalAddress() != null) {
                    detail.setMasterEmail(organizer.getCalAddress().getSchemeSpecificPart());
                }

                ParameterList parameters = organizer.getParameters();
                if (null != parameters) {
                    Content cn = parameters.getParameter(Parameter.CN);
                    if (null != cn) {
                        detail.setMasterNickName(Strings.unquote(cn.getValue()));
                    }
                }

                // For Google, stripping "/caldav/v2" and "/events/" from the calendar path leaves
                // the calendar's address; for example, "/caldav/v2/X/events/" becomes "X". When
                // that equals the organizer email, the email is replaced by the account key.
                if (calDavApiClient.isGoogle()) {
                    Calendar originCal = calendarDAO.findCalendarByIdValue(event.calendarId);
                    if(originCal!=null) {
                        if(TextUtils.equals(originCal.path.replace("/caldav/v2","").replace("/events/",""), detail.getMasterEmail())) {
                            detail.setMasterEmail(calDavApiClient.getGoogleAccountKey());
                        }
                    }
                }

            } catch (Exception e) {
                Timber.d(e, "");
            }
        }

        Content goalStatus = vEvent
                .getProperty("X-NAVER-GOAL-STATUS");
        if (goalStatus != null) {
            String goalValue = goalStatus.getValue();

            // Unknown values fall back to NOT_YET, the same as NONE.
            if (goalValue.equals("NONE")) {
                detail.goalStatusType = GoalStatusType.NOT_YET;
            } else if (goalValue.equals("SUCCESS")) {
                detail.goalStatusType = GoalStatusType.SUCCESS;
            } else if (goalValue.equals("FAIL")) {
                detail.goalStatusType = GoalStatusType.FAIL;
            } else {
                detail.goalStatusType = GoalStatusType.NOT_YET;
            }
        }

        Url scrap = vEvent.getUrl();
        if (scrap != null) {
            // scrapTitle comes from an X-NAVER-TITLE parameter on the URL property, not from a
            // separate property.
            detail.scrapLink = scrap.getValue().toString();
            Content scrapTitle = scrap
                    .getParameter("X-NAVER-TITLE");
            if (scrapTitle != null) {
                detail.scrapTitle = scrapTitle.getValue();
            }
        }

        detail.links = VEventLinkReader.read(vEvent);

        Content shortUrl = vEvent
                .getProperty("X-NAVER-APPOINTMENT-SHORT-URL");
        if (null != shortUrl) {
            String shortUrlString = shortUrl.getValue();
            if (!TextUtils.isEmpty(shortUrlString)) {
                detail.shortUrl = shortUrlString;
            }
        }

        // Geo 맵 정보 저장
        fillMapInfo(detail, vEvent);

        Content weatherProperty = vEvent.getProperty("X-NAVER-WEATHER");
        if (weatherProperty != null) {
            String weatherCode = weatherProperty.getValue();
            if (StringUtils.isNotEmpty(weatherCode)) {
                // A non-numeric weather code throws NumberFormatException here. This is the last
                // step, so all other fields are already filled when update() saves the detail.
                detail.weatherCode = Integer.parseInt(weatherCode);
            }
        }
    }

    private void saveDetail(EventDetail detail) throws SyncUpdateFailException {
        try {
            if (!isUpdate) {
                eventDetailDAO.insertEventDetail(detail);
            } else {
                eventDetailDAO.saveEventDetail(detail);
            }
        } catch (Exception e) {
            // An insert or save failure aborts update() before either template runs, unlike a fill
            // error.
            throw new SyncUpdateFailException("EventDetailUpdateOnDB update failed", e);
        }
    }

    private void saveReservationTemplate() {
        if (reservationTemplateUpdater == null) return;
        try {
            // setModel triggers the template updater's own loadFromModel on this same model.
            reservationTemplateUpdater.setModel(getModel());
            reservationTemplateUpdater.update();
        } catch (Exception e) {
            Timber.tag("EventTemplate").w(e, "예약 템플릿 저장 실패 — eventDetail 저장 결과는 그대로 둔다 eventId=%d", eventId);
        }
    }

    private void saveSportsTemplate() {
        if (sportsTemplateUpdater == null) return;
        try {
            sportsTemplateUpdater.setModel(getModel());
            sportsTemplateUpdater.update();
        } catch (Exception e) {
            Timber.tag("SportsEventTemplate").w(e, "스포츠 템플릿 저장 실패 — eventDetail 저장 결과는 그대로 둔다 eventId=%d", eventId);
        }
    }

    private void fillMapInfo(EventDetail eventDetail, VEvent vEvent) {
        // Map fields are written only when GEO, its X-NAVER-MAP-VIEW-TYPE parameter and a known
        // map type are all present; otherwise they keep their defaults.
        Property prop = vEvent.getProperty(Property.GEO);
        if (prop == null) {
            return;
        }

        Content viewType = prop.getParameter("X-NAVER-MAP-VIEW-TYPE");
        if (viewType == null) {
            return;
        }

        MapType mapType = MapType.get(viewType.getValue());
        if (mapType == MapType.NONE) {
            return;
        }

        // The GEO value holds latitude and longitude separated by a semicolon, which ical4j parses
        // into two decimals.
        Geo geo = new Geo(prop.getValue());

        eventDetail.mapType = mapType;
        eventDetail.mapLatitude = geo.getLatitude().doubleValue();
        eventDetail.mapLongitude = geo.getLongitude().doubleValue();

        Content locSid = prop.getParameter("X-NAVER-LOCATION-SID");
        // A missing location sid is stored as "-1".
        eventDetail.locationSid = locSid == null ? "-1" : locSid.getValue();

        Content bizCategory = prop.getParameter("X-NAVER-BUSINESS-CATEGORY");
        if (bizCategory != null) {
            eventDetail.businessCategory = bizCategory.getValue();
        }
    }

    @Override
    public void loadFromModel() {
        eventId = getModel().getScheduleId();
        vEvent = getModel().getVEvent();
        event = getModel().getEvent();
        isUpdate = getModel().isUpdated();
    }

    @Override
    public void initDao() {
        calendarDAO = DatabaseFactory.calendarDAO();
        eventDetailDAO = DatabaseFactory.eventDetailDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        // eventId comes from loadFromModel, so setModel must already have run. Each call builds a
        // fresh detail rather than merging into the stored one.
        EventDetail detail = new EventDetail();
        detail.eventId = this.eventId;

        Exception fillError = null;
        try {
            fillDetail(detail);
        } catch (Exception e) {
            fillError = e;
        }
        // 본 테이블(eventDetail)은 예약·스포츠 템플릿 성공 여부와 독립적으로 항상 확정 저장한다 — 템플릿 처리가 실패해도 eventDetail이 누락되지 않게 한다.
        saveDetail(detail);
        // 템플릿 두 갈래의 실패가 다음 갈래 기록을 막지 않도록 각각 독립 try/catch로 감싸 swallow한다.
        saveReservationTemplate();
        saveSportsTemplate();
        // Thrown only after all saves, so callers still see the parse failure while the detail and
        // templates are already written.
        if (fillError != null) {
            throw new SyncUpdateFailException("EventDetailUpdateOnDB 일부 필드 파싱 실패", fillError);
        }
    }

    /**
     * Used only while reading the organizer, where any failure is swallowed together with the rest
     * of that block.
     */
    public void setCalDavApiClient(CalDavApiClient calDavApiClient) {
        this.calDavApiClient = calDavApiClient;
    }

    public void setReservationTemplateUpdater(ReservationEventTemplateUpdaterOnDB reservationTemplateUpdater) {
        this.reservationTemplateUpdater = reservationTemplateUpdater;
    }

    public void setSportsTemplateUpdater(SportsEventTemplateUpdaterOnDB sportsTemplateUpdater) {
        this.sportsTemplateUpdater = sportsTemplateUpdater;
    }
}
