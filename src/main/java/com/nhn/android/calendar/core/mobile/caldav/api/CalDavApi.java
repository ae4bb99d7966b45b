/*
 * Maps the CalDAV and WebDAV requests the calendar sync uses (PROPFIND, REPORT, PROPPATCH,
 * MKCALENDAR, PUT, DELETE, MOVE and OPTIONS), plus two plain GET holiday endpoints, onto Retrofit
 * calls. Each method only builds an unexecuted Call, and the caller chooses whether to run it
 * synchronously or asynchronously. Resources are addressed in one of two ways: fixed paths under
 * /caldav/{userId}/ whose placeholders are filled from @Path arguments, or a complete @Url string
 * the caller passes in. Request body objects go through the Retrofit instance's converters, so
 * their XML or text form is decided there and not here.
 */
package com.nhn.android.calendar.core.mobile.caldav.api;

import com.nhn.android.calendar.core.mobile.caldav.CloudQuotaRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.CloudQuotaResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.BaseCalendarUpdateRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarListRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarListResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarOpenStateRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarPropertyResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarSharedShortUrlRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarSharedShortUrlResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorCTagRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorCTagResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorUpdateRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CollectionSyncRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.CollectionSyncResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.EventShortUrlRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.EventShortUrlResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.FullSyncRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.FullSyncResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.HabitCalendarPropertyRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.HabitCalendarPropertyResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.LocalCleansingDoneRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.LocalCleansingRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.LocalCleansingResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.MkCalendarRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.MkCalendarResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.NeedFullSyncEndRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.NeedFullSyncRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.NeedFullSyncResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.OpenCalendarShortUrlRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.OpenCalendarShortUrlResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.RecurrenceEventRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TimetablePropertyRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TimetablePropertyResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TimetableShortUrlRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TimetableShortUrlResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalendarPropertyRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupAddRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupDeleteRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupPropertyResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupUpdateRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.TodoIcsListRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.UserInfoResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.UserPrincipalRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.UserPrincipalResponseBody;
import com.nhn.android.calendar.core.mobile.caldav.model.annual.AnnualEventResponseBody;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Has no state and no default methods. Because fixed paths start with "/", Retrofit resolves them
 * against the host of the base URL and drops any path the base URL has.
 */
public interface CalDavApi {

    /**
     * Depth 0 limits the PROPFIND to the /principals/ collection itself rather than its members.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/principals/", hasBody = true)
    Call<UserPrincipalResponseBody> getUserPrincipal(
            @Body UserPrincipalRequestBody userPrincipalRequestBody);

    /**
     * Sends OPTIONS with no body and returns the raw ResponseBody, so the caller reads the status
     * code and headers directly instead of a parsed model.
     */
    @HTTP(method = "OPTIONS")
    Call<ResponseBody> checkPrincipalAllow(
            @Url String principal);

    /**
     * Queries the category collection of one user. userId is substituted into the path and
     * URL-encoded by Retrofit.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/caldav/{userId}/category/", hasBody = true)
    Call<CategoryColorResponseBody> getCategoryColorList(
            @Path("userId") String userId,
            @Body CategoryColorRequestBody categoryColorRequestBody);

    /**
     * MKCALENDAR on the user's calendar collection, with the new calendar's properties in the
     * request body. It sends no Depth header, unlike the PROPFIND requests here.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8"})
    @HTTP(method = "MKCALENDAR", path = "/caldav/{userId}/calendar/", hasBody = true)
    Call<MkCalendarResponseBody> addCalendar(
            @Path("userId") String userId,
            @Body MkCalendarRequestBody mkCalendarRequestBody);

    /**
     * Depth 0 PROPFIND on a single calendar, addressed by user and calendar id, for the properties
     * named in the quota request body.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/caldav/{userId}/calendar/{calendarId}/", hasBody = true)
    Call<CloudQuotaResponseBody> getCloudQuota(
            @Path("userId") String userId,
            @Path("calendarId") String calId,
            @Body CloudQuotaRequestBody cloudQuotaRequestBody);

    /**
     * Takes the body as Object, so any model the converter can serialize is accepted. The target
     * is the complete URL passed in userUrl.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", hasBody = true)
    Call<UserInfoResponseBody> getUserInfo(
            @Url String userUrl,
            @Body Object userInfoRequestBody
    );

    /**
     * Also takes an untyped Object body. The response is parsed as a calendar property model,
     * whatever resource the URL points to.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", hasBody = true)
    Call<CalendarPropertyResponseBody> getCalendarProperty(
            @Url String sogoUrl,
            @Body Object calendarPropertyRequestBody
    );

    /**
     * Depth 1 makes the PROPFIND cover the collection at userUrl and its direct children, which is
     * how several calendars come back in one response.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:1"})
    @HTTP(method = "PROPFIND", hasBody = true)
    Call<CalendarListResponseBody> getCalendarList(
            @Url String userUrl,
            @Body CalendarListRequestBody calendarListRequestBody);

    /**
     * Depth 0 PROPFIND on the single item at itemPath, for its shared short URL property.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", hasBody = true)
    Call<CalendarSharedShortUrlResponseBody> getCalendarSharedShortUrl(
            @Url String itemPath,
            @Body CalendarSharedShortUrlRequestBody sharedShortUrlRequestBody);

    /**
     * A plain GET with query parameters and no WebDAV headers. The reply is converted to a list of
     * holiday entries by the configured converter. Dates and country code are passed through as
     * strings without any checks here.
     */
    @GET("/info/holiday")
    Call<List<AnnualEventResponseBody>> getAnnualEvents(
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("countryCode") String countryCode);

    /**
     * Returns the body as a String, so the caller parses the last-update value itself.
     */
    @GET("/info/holiday/lastupdate")
    Call<String> getAnnualUpdateDate(
            @Query("countryCode") String countryCode);

    // 최종 원장을 요청하는 부분
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:1"})
    @HTTP(method = "REPORT", hasBody = true)
    Call<FullSyncResponseBody> getCalendarEventLists(
            @Url String itemPath,
            @Body FullSyncRequestBody fullSyncRequestBody);

    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:1"})
    @HTTP(method = "REPORT", hasBody = true)
    Call<FullSyncResponseBody> getCalendarTodoLists(
            @Url String itemPath,
            @Body TodoIcsListRequestBody calendarTodoListRequestBody);

    /**
     * REPORT for incremental collection sync. The sync state the server needs travels inside the
     * request body, so this call has no extra parameters.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:1"})
    @HTTP(method = "REPORT", hasBody = true)
    Call<CollectionSyncResponseBody> getSyncCollectionCalendarEventsLists(
            @Url String itemPath,
            @Body CollectionSyncRequestBody collectionSyncRequestBody);

    /**
     * REPORT that fetches full details for the items named in the request body, within the
     * collection at itemPath.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:1"})
    @HTTP(method = "REPORT", hasBody = true)
    Call<EventDetailResponseBody> getEventDetails(
            @Url String itemPath,
            @Body EventDetailRequestBody eventDetailRequestBody);

    /**
     * Shares its response type with getEventDetails, so callers can parse recurrence results with
     * the same code.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:1"})
    @HTTP(method = "REPORT", hasBody = true)
    Call<EventDetailResponseBody> getRecurrenceEventDetails(
            @Url String itemPath,
            @Body RecurrenceEventRequestBody recurrenceEventRequestBody);

    /**
     * PUT of raw iCalendar text to eventPath with Content-Type text/calendar. The one call both
     * creates and replaces an event at that path.
     */
    @Headers({"Content-Type: text/calendar", "If-None-Match: "})
    @HTTP(method = "PUT", hasBody = true)
    Call<ResponseBody> addOrUpdateEvent(
            @Url String eventPath,
            @Body String icsData);

    /**
     * DELETE with no body. The Content-Type header is still sent, as it is on the other deletes in
     * this interface.
     */
    @HTTP(method = "DELETE", hasBody = false)
    @Headers("Content-Type: text/xml;charset=UTF-8")
    Call<ResponseBody> deleteEvent(
            @Url String eventPath);

    /**
     * Depth 1 REPORT for event short URLs under itemPath. Which events are covered is set by the
     * request body.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:1"})
    @HTTP(method = "REPORT", hasBody = true)
    Call<EventShortUrlResponseBody> getEventShortUrl(
            @Url String itemPath,
            @Body EventShortUrlRequestBody eventShortUrlRequestBody);

    /**
     * The int id is turned into a path segment with its decimal text, for example 7 gives
     * /caldav/{userId}/category/7. Unlike the collection paths here, this one has no trailing
     * slash.
     */
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    @HTTP(method = "PROPPATCH", path = "/caldav/{userId}/category/{categoryColorId}", hasBody = true)
    Call<ResponseBody> updateCategoryColor(
            @Path("userId") String userId,
            @Path("categoryColorId") int id,
            @Body CategoryColorUpdateRequestBody categoryColorUpdateRequestBody
    );

    /**
     * PROPPATCH on the calendar at calendarPath. The base request type lets different calendar
     * update bodies share this one call.
     */
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    @HTTP(method = "PROPPATCH", hasBody = true)
    Call<ResponseBody> updateCalendar(
            @Url String calendarPath,
            @Body BaseCalendarUpdateRequestBody calendarUpdateRequestBody
    );

    @Headers({"Content-Type: text/calendar", "If-None-Match: "})
    @HTTP(method = "PUT", hasBody = true)
    Call<ResponseBody> addOrUpdateTodo(
            @Url String todoPath,
            @Body String icsData);

    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    @HTTP(method = "DELETE", hasBody = false)
    Call<ResponseBody> deleteTodo(
            @Url String todoPath);

    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    @HTTP(method = "PROPPATCH", hasBody = true)
    Call<ResponseBody> updateTodoGroup(
            @Url String todoGroupPath,
            @Body TodoGroupUpdateRequestBody todoGroupUpdateRequestBody
    );

    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", hasBody = true, path = "/caldav/{userId}/calendar/{calendarUid}")
    Call<TodoGroupPropertyResponseBody> getTodoGroupProperty(
            @Path("userId") String userId,
            @Path("calendarUid") String calendarId,
            @Body TodoCalendarPropertyRequestBody calendarPropertyRequestBody);

    /**
     * Changes a calendar's open state with PROPPATCH, using the property values in the request
     * body.
     */
    @Headers("Content-Type: text/xml;charset=UTF-8")
    @HTTP(method = "PROPPATCH", hasBody = true)
    Call<ResponseBody> updateCalendarOpenState(
            @Url String calendarPath,
            @Body CalendarOpenStateRequestBody calendarOpenStateRequestBody
    );

    // 삭제를 DELETE가 아닌 PROPPATCH 요청으로 처리
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    @HTTP(method = "PROPPATCH", hasBody = true)
    Call<ResponseBody> deleteTodoGroup(
            @Url String calPath,
            @Body TodoGroupDeleteRequestBody todoGroupDeleteRequestBody);

    @Headers("Content-Type: text/xml;charset=UTF-8")
    @HTTP(method = "PROPPATCH", hasBody = true)
    Call<ResponseBody> addTodoGroup(
            @Url String calPath,
            @Body TodoGroupAddRequestBody todoGroupAddRequestBody);

    @Headers("Content-Type: text/xml;charset=UTF-8")
    @HTTP(method = "MOVE", hasBody = false)
    Call<ResponseBody> moveCalendar(
            @Url String calPath,
            @Header("Destination") String destinationPath
    );

    /**
     * Deletes the entire calendar collection at calPath with DELETE.
     */
    @Headers("Content-Type: text/xml;charset=UTF-8")
    @HTTP(method = "DELETE", hasBody = false)
    Call<ResponseBody> deleteCalendar(
            @Url String calPath
    );

    /**
     * PROPFIND on the user's calendar home collection at Depth 0. The CTag requested in the body
     * lets the caller tell whether category colors changed.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/caldav/{userId}/calendar/", hasBody = true)
    Call<CategoryColorCTagResponseBody> getCategoryColorCTag(
            @Path("userId") String userId,
            @Body CategoryColorCTagRequestBody Body);

    /**
     * Depth 0 PROPFIND on a single calendar, with a response model specific to that calendar's
     * properties.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/caldav/{userId}/calendar/{calendarUid}", hasBody = true)
    Call<HabitCalendarPropertyResponseBody> getHabitCalendarProperty(
            @Path("userId") String userId,
            @Path("calendarUid") String calendarUid,
            @Body HabitCalendarPropertyRequestBody habitCalendarPropertyRequestBody);

    /**
     * Uses the same path and Depth as needToFullSync and getCategoryColorCTag. The request body
     * alone decides which properties the server returns.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/caldav/{userId}/calendar/", hasBody = true)
    Call<LocalCleansingResponseBody> getLocalCleansing(
            @Path("userId") String userId,
            @Body LocalCleansingRequestBody localCleansingRequestBody);

    /**
     * Asks the server, through the properties named in the body, whether a full sync is needed.
     * The matching completion request is needToFullSyncDone.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/caldav/{userId}/calendar/", hasBody = true)
    Call<NeedFullSyncResponseBody> needToFullSync(
            @Path("userId") String userId,
            @Body NeedFullSyncRequestBody needFullSyncRequestBody);

    /**
     * Same addressing as getHabitCalendarProperty, but with the timetable request and response
     * models.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/caldav/{userId}/calendar/{calendarUid}", hasBody = true)
    Call<TimetablePropertyResponseBody> getTimetableProperty(
            @Path("userId") String userId,
            @Path("calendarUid") String calendarUid,
            @Body TimetablePropertyRequestBody timetablePropertyRequestBody);

    /**
     * Depth 0 PROPFIND at the complete URL calPath for a timetable's open URL property.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", hasBody = true)
    Call<TimetableShortUrlResponseBody> getTimetableOpenUrl(
            @Url String calPath,
            @Body TimetableShortUrlRequestBody timetableShortUrlRequestBody);

    /**
     * Same shape as getTimetableOpenUrl, but for an open calendar's short URL.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", hasBody = true)
    Call<OpenCalendarShortUrlResponseBody> getOpenCalendarShortUrl(
            @Url String calPath,
            @Body OpenCalendarShortUrlRequestBody openCalendarShortUrlRequestBody);

    /**
     * Sent as PROPFIND, with the completion signal carried in the request body. The result is left
     * as a raw ResponseBody, so the caller only checks success.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/caldav/{userId}/calendar/", hasBody = true)
    Call<ResponseBody> localCleansingDone(
            @Path("userId") String userId,
            @Body LocalCleansingDoneRequestBody localCleansingDoneRequestBody);

    /**
     * Reports the end of a full sync with a PROPFIND body, paired with needToFullSync. It returns
     * a raw ResponseBody for the same reason as localCleansingDone.
     */
    @Headers({
            "Content-Type: text/xml;charset=UTF-8",
            "Depth:0"})
    @HTTP(method = "PROPFIND", path = "/caldav/{userId}/calendar/", hasBody = true)
    Call<ResponseBody> needToFullSyncDone(
            @Path("userId") String userId,
            @Body NeedFullSyncEndRequestBody needFullSyncEndRequestBody);
}
