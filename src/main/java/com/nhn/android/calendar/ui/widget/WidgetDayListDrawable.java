/*
 * Renders a home-screen day-list widget into a RemoteViews: a header with today's date and
 * buttons, then a fixed number of event rows read from the widget content provider, with up and
 * down buttons that page through the list. The constructor does all sizing work, deriving how many
 * rows fit and which event index the page starts at, and keeps the results in fields. draw later
 * hands those fields to drawContent, which styles the background, header and rows and wires each
 * click target to a PendingIntent. Paging broadcasts the current first index to the provider class
 * with the configured previous or next action.
 */
package com.nhn.android.calendar.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RemoteViews;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.model.type.NavigatorType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.StickerImageLoader;
import com.nhn.android.calendar.ui.widget.style.WidgetStyle;
import com.nhn.android.calendar.ui.widget.util.WidgetCommonUtils;
import com.nhn.android.calendar.ui.widget.util.WidgetInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Instance state is set once in the constructor and only read by the drawing methods; the one
 * exception is normalHeight, which is static.
 */
public class WidgetDayListDrawable extends WidgetDrawable {

    private static final int DEFAULT_ROWS = 2;
    /**
     * Vertical space excluded from the row area: 15 dp plus 5 dp, converted to pixels once when
     * the class loads.
     */
    private static final float PADDING_PX = DisplayUtils.dpToPx(15f + 5f);

    /**
     * Static, so it holds the normal row height set by the most recently constructed instance;
     * createItemView compares rowHeight against it to choose the compact row layout.
     */
    private static float normalHeight = 0;
    private WidgetType type;
    private long calendarId;
    private CalendarType calendarType;
    private String prevAction;
    private String nextAction;
    /**
     * Number of event rows per page; fillEventList and showEmptyList each add exactly this many
     * child views.
     */
    private int visibleCount;
    /**
     * Either the normal or the small row dimension; a value below normalHeight selects the lower
     * row layout.
     */
    private float rowHeight;
    /**
     * Event index of the first row, which may be negative until fillEventList clamps it to zero.
     */
    private int startOffset;
    /**
     * When false, applyHeader fills in today's date and hides the scroll controls.
     */
    private boolean fullLayout;
    private Class<? extends AppWidgetProvider> providerClass;

    /**
     * forceVisibleCount is a minimum row count: if fewer normal-height rows fit, rows drop to the
     * small height so that count is still drawn. The index and action pick the page shown, see
     * getOffsetIndex.
     */
    public WidgetDayListDrawable(Context context, int widgetId, boolean fullLayout, int index, WidgetType type, long calendarId, CalendarType calendarType,
                                 String prevAction, String nextAction, int forceVisibleCount, ListWidgetDrawAction action, Class<? extends AppWidgetProvider> providerClass) {
        super(context);

        this.fullLayout = fullLayout;
        this.type = type;
        this.calendarId = calendarId;
        this.calendarType = calendarType;
        this.prevAction = prevAction;
        this.nextAction = nextAction;

        float height = context.getResources().getDimension(R.dimen.day_list_normal_widget_height);
        float minHeight = context.getResources().getDimension(R.dimen.day_list_small_widget_height);
        normalHeight = height;
        float availableHeight = getAvailableHeight(context, widgetId);
        // Truncating division; for example 264 px available with 100 px rows gives 2 rows.
        visibleCount = (int) (availableHeight / height);
        // With forceVisibleCount 3 in that example the count rises to 3 and rowHeight becomes the
        // small dimension, so createItemView uses the lower layout whenever that dimension is
        // below the normal one.
        if (visibleCount < forceVisibleCount) {
            this.rowHeight = minHeight;
            visibleCount = forceVisibleCount;
        } else {
            this.rowHeight = height;
        }

        this.startOffset = getOffsetIndex(index, visibleCount, action);
        this.providerClass = providerClass;
    }

    /**
     * Widget height in pixels minus the fixed padding and the margin counted twice, for top and
     * bottom; a 300 px widget with 20 px padding and an 8 px margin leaves 300 - 20 - 16 = 264 px.
     */
    private float getAvailableHeight(Context context, int widgetId) {
        float height = WidgetDrawUtils.getWidgetSize(context, widgetId).y;
        float margin = context.getResources().getDimension(R.dimen.widget_margin) * 2;
        return height - PADDING_PX - margin;
    }

    /**
     * Moves one page from the given index: with index 4 and 3 rows, PREV_DRAW yields 1 and
     * NEXT_DRAW yields 7, while any other action, null included, starts at 0. A negative result is
     * allowed here.
     */
    private int getOffsetIndex(int index, int visibleCount, ListWidgetDrawAction action) {
        if (action == ListWidgetDrawAction.PREV_DRAW) {
            return index - visibleCount;
        } else if (action == ListWidgetDrawAction.NEXT_DRAW) {
            return index + visibleCount;
        }
        return 0;
    }

    /**
     * Every redraw resets the settings button: hidden in landscape, visible in any other
     * orientation.
     */
    private void updateSettingButton(Context context, RemoteViews remoteView) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            remoteView.setViewVisibility(R.id.daylist_setting_btn, View.GONE);
        } else {
            remoteView.setViewVisibility(R.id.daylist_setting_btn, View.VISIBLE);
        }
    }

    /**
     * Order matters: applyHeader hides the scroll controls for the non-full layout before the list
     * is filled, so fillEventList can show the buttons again when events outnumber rows, and the
     * zero-opacity block runs last so its settings are final.
     */
    private void drawContent(RemoteViews remoteView,
                             int firstIndex,
                             WidgetType type,
                             int widgetId,
                             long calendarId,
                             CalendarType calendarType) {
        updateSettingButton(context, remoteView);

        WidgetSkinInfo skinInfo = WidgetInfo.getSkinInfo(type.getProvider(), widgetId);
        final WidgetStyle style = WidgetCommonUtils.getWidgetStyle(skinInfo.getSkinType());
        remoteView.setInt(R.id.day_list_widget_image_bg, "setImageResource", style.getDayListBackgroundResource());
        // Opacity is scaled by 2.55 into an alpha value, so 100 gives 255 and 40 gives 102.
        remoteView.setInt(R.id.day_list_widget_image_bg, "setAlpha", (int) (skinInfo.getOpacity() * 2.55f));

        final Datetime today = CalendarWidgetUtil.getGlobalToday();
        // Events are requested from the start of yesterday, not from today.
        Datetime targetDate = today.plusDays(-1).startOfDay();
        final WidgetContentProviderWrapper contentProviderWrapper = WidgetContentProviderWrapper.getInstance(context);

        ArrayList<UIEventResource> resources = null;

        // When logged out no events are fetched and resources stays null.
        if (AuthHelper.getInstance().isLoggedIn()) {
            resources = contentProviderWrapper.getEvents(calendarId, calendarType, targetDate, 40);
        }

        applyHeader(skinInfo, style, today, remoteView, type);

        if (CollectionUtils.isEmpty(resources)) {
            showEmptyList(remoteView, type, calendarId, style, contentProviderWrapper);
        } else {
            fillEventList(remoteView, firstIndex, type, widgetId, skinInfo, style, resources);
        }

        if (skinInfo.getOpacity() == 0) {
            // 0xFFFFFF as an ARGB int has a zero alpha byte, so both button backgrounds become
            // fully transparent.
            remoteView.setInt(R.id.widget_event_up_btn, "setBackgroundColor", 0xFFFFFF);
            remoteView.setInt(R.id.widget_event_down_btn, "setBackgroundColor", 0xFFFFFF);
            remoteView.setViewVisibility(R.id.widget_scroll_divider, View.GONE);
            remoteView.setViewVisibility(R.id.widget_scroll_divider_2, View.GONE);
            remoteView.setViewVisibility(R.id.widget_scroll_btn_divider, View.GONE);
        }

        setWriteClickIntent(remoteView, type);
        setSettingClickIntent(remoteView, type, widgetId);
    }

    /**
     * The request code comes from makeWidgetId with the widget id; FLAG_UPDATE_CURRENT makes an
     * existing matching PendingIntent take this intent's extras.
     */
    private void setSettingClickIntent(RemoteViews remoteView, WidgetType type, int widgetId) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, CalendarWidgetUtil.makeWidgetId(139, widgetId), CalendarWidgetUtil.createConfigIntent(context, widgetId, type), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.daylist_setting_btn, pendingIntent);
    }

    /**
     * Uses a fixed request code, so the write button's PendingIntent does not vary with the widget
     * id.
     */
    private void setWriteClickIntent(RemoteViews remoteView, WidgetType type) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 116, CalendarWidgetUtil.createWriteScheduleIntent(context, type), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.today_write_btn, pendingIntent);
    }

    /**
     * Fills exactly visibleCount rows: row i shows event i + startOff, and rows past the end of
     * the list become blank rows that open the schedule navigator. With 5 events, 3 rows and
     * startOff 3, the rows show events 3 and 4 and one blank row; event 4 is the last, so down is
     * disabled, while event 0 is not shown, so up stays enabled.
     */
    private void fillEventList(final RemoteViews remoteView, int startOff, WidgetType type, int widgetId, final WidgetSkinInfo skinInfo, final WidgetStyle style, final List<UIEventResource> resources) {
        boolean isUpEnd = false;
        boolean isDownEnd = false;

        remoteView.setViewVisibility(R.id.today_no_schedule, View.GONE);
        remoteView.setViewVisibility(R.id.today_schedule_list, View.VISIBLE);
        // Clears rows left from earlier addView calls on this RemoteViews before the new ones are
        // added.
        remoteView.removeAllViews(R.id.today_schedule_list);

        // PREV_DRAW from a first index below visibleCount gives a negative offset; clamping shows
        // the first page, e.g. index 1 with 3 rows gives -2 and then 0.
        if (startOff < 0) {
            startOff = 0;
        }
        int resourceLength = resources.size();
        for (int i = 0; i < visibleCount; i++) {
            int idx = i + startOff;

            if (idx >= resourceLength || resourceLength <= 0) {
                RemoteViews emptyRemoteView = createItemView();
                // The request code is the schedule_body view id and the intent is the same for
                // every blank row, so all blank rows share one PendingIntent.
                PendingIntent emptyView = PendingIntent.getActivity(context, R.id.schedule_body, CalendarWidgetUtil.createTargetExecuteIntent(context, type, NavigatorType.SCHEDULE, -1L), PendingIntent.FLAG_UPDATE_CURRENT);
                emptyRemoteView.setOnClickPendingIntent(R.id.schedule_body, emptyView);
                remoteView.addView(R.id.today_schedule_list, emptyRemoteView);
                continue;
            }
            UIEventResource resource = ((resources.size() > idx) && (idx >= 0)) ? resources.get(idx) : null;
            RemoteViews item = createEventItem(type, widgetId, style, i, resource);
            remoteView.addView(R.id.today_schedule_list, item);

            // Scroll ends are judged by which events are on screen: showing event 0 disables up,
            // showing the last event disables down.
            if (!isUpEnd && (idx == 0)) {
                isUpEnd = true;
            }
            if (!isDownEnd && (idx == resourceLength - 1)) {
                isDownEnd = true;
            }
        }

        // Scroll buttons are configured only when events outnumber rows; otherwise they keep
        // whatever visibility applyHeader or the layout gave them.
        if (resourceLength > visibleCount) {
            setScrollClickIntents(remoteView, startOff, widgetId);
            updateScrollButtons(remoteView, skinInfo, style, isUpEnd, isDownEnd);
        }
    }

    /**
     * A null resource yields the plain normal-height row layout with no content or click intent;
     * otherwise the row uses createItemView's layout and is styled, filled and made clickable.
     */
    private RemoteViews createEventItem(WidgetType type, int widgetId, WidgetStyle style, int innerIndex, UIEventResource resource) {
        RemoteViews item;
        if (resource == null) {
            item = new RemoteViews(context.getPackageName(), R.layout.widget4x2_day_list_event);
        } else {
            item = createItemView();
            item.setInt(R.id.schedule_body, "setBackgroundResource", style.getEventBkgResource());
            item.setTextColor(R.id.start_date_text, style.getStartDateTextColor());
            item.setTextColor(R.id.content_text, style.getTodoContentTextColor());
            item.setTextViewText(R.id.start_date_text, getDateText(resource));

            applySticker(resource, item);
            applyContent(style, resource, item);
            applyPlace(style, resource, item);

            setEventClickIntent(resource, innerIndex, type, widgetId, item);
        }
        return item;
    }

    /**
     * Adds visibleCount blank rows but marks the list INVISIBLE, so the rows still take layout
     * space while the message view is shown.
     */
    private void showEmptyList(final RemoteViews remoteView, WidgetType type, long calendarId, final WidgetStyle style, final WidgetContentProviderWrapper contentProviderWrapper) {
        remoteView.removeAllViews(R.id.today_schedule_list);
        for (int i = 0; i < visibleCount; i++) {
            remoteView.addView(R.id.today_schedule_list, createItemView());
        }

        remoteView.setViewVisibility(R.id.today_no_schedule, View.VISIBLE);
        remoteView.setTextColor(R.id.today_no_schedule_text, style.getTodoContentTextColor());
        remoteView.setViewVisibility(R.id.today_schedule_list, View.INVISIBLE);

        @Nullable
        Calendar calendar = findCalendar(calendarId, contentProviderWrapper);

        // The invalid-calendar text appears for any id other than -10 whose lookup returns null,
        // and findCalendar returns null when logged out, so a logged-out widget with a specific id
        // gets it; id -10 always gets the empty-list text.
        if (calendarId != -10L && calendar == null) {
            remoteView.setTextViewText(R.id.today_no_schedule_text, context.getString(R.string.day_invalid_calendar));
        } else {
            remoteView.setTextViewText(R.id.today_no_schedule_text, context.getString(R.string.day_empty_list));
        }

        // Tapping the message fires the same kind of intent as the write button, under request
        // code 101.
        PendingIntent writeIntent = PendingIntent.getActivity(context, 101, CalendarWidgetUtil.createWriteScheduleIntent(context, type), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.today_no_schedule, writeIntent);
    }

    /**
     * When logged out this returns null without querying; a calendarId of 0 asks for the default
     * calendar and any other id is looked up directly.
     */
    @Nullable
    private Calendar findCalendar(long calendarId, WidgetContentProviderWrapper contentProviderWrapper) {
        return AuthHelper.getInstance().isLoggedIn() ? (calendarId == 0 ? contentProviderWrapper.getDefaultCalendar() : contentProviderWrapper.getCalendar(calendarId)) : null;
    }

    /**
     * Returns only the given id unless it is -10; for -10 it returns the wrapper's calendar ids,
     * or a list holding -10 itself when none come back.
     */
    @NonNull
    private List<Long> getCalendarIds(long calendarId) {
        List<Long> calendarIds = new ArrayList<Long>();
        if (calendarId != -10L) {
            calendarIds.add(calendarId);
        } else {
            ArrayList<Long> activeIds = WidgetContentProviderWrapper.getInstance(context).getCalendarIds();
            if (!CollectionUtils.isEmpty(activeIds)) {
                calendarIds.addAll(activeIds);
            } else {
                calendarIds.add(calendarId);
            }
        }
        return calendarIds;
    }

    /**
     * Shows both scroll buttons and gives each a dimmed, disabled state at its end of the list or
     * an enabled, full-alpha state otherwise. Dividers are made visible and colored only when
     * opacity is above zero, and skin type 3 also shows the second divider.
     */
    private void updateScrollButtons(final RemoteViews remoteView, final WidgetSkinInfo skinInfo, final WidgetStyle style, boolean upEnd, boolean downEnd) {
        remoteView.setViewVisibility(R.id.widget_scroll_btn_area, View.VISIBLE);
        remoteView.setViewVisibility(R.id.widget_event_up_btn, View.VISIBLE);
        remoteView.setViewVisibility(R.id.widget_event_down_btn, View.VISIBLE);

        if (skinInfo.getOpacity() > 0) {
            remoteView.setViewVisibility(R.id.widget_scroll_divider, View.VISIBLE);
            remoteView.setViewVisibility(R.id.widget_scroll_btn_divider, View.VISIBLE);

            remoteView.setInt(R.id.widget_scroll_divider, "setBackgroundColor", style.getScrollLineColor());
            remoteView.setInt(R.id.widget_scroll_btn_divider, "setBackgroundColor", style.getScrollLineColor());

            if (skinInfo.getSkinType() == 3) {
                remoteView.setViewVisibility(R.id.widget_scroll_divider_2, View.VISIBLE);
            } else {
                remoteView.setViewVisibility(R.id.widget_scroll_divider_2, View.GONE);
            }
        }

        if (upEnd) {
            remoteView.setBoolean(R.id.widget_event_up_btn, "setEnabled", false);
            remoteView.setImageViewResource(R.id.widget_event_up_btn, style.getScrollUpDimImgBkgResource());
            remoteView.setInt(R.id.widget_event_up_btn, "setBackgroundResource", style.getDayWidgetScrollUpDimBtnBkgResource());
            remoteView.setInt(R.id.widget_event_up_btn, "setAlpha", style.getScrollDimBtnAlpha());
        } else {
            remoteView.setBoolean(R.id.widget_event_up_btn, "setEnabled", true);
            remoteView.setImageViewResource(R.id.widget_event_up_btn, style.getTodoWidgetScrollUpBtnImgResource());
            remoteView.setInt(R.id.widget_event_up_btn, "setBackgroundResource", style.getDayWidgetScrollUpBtnBkgResource());
            remoteView.setInt(R.id.widget_event_up_btn, "setAlpha", 255);
        }

        if (downEnd) {
            remoteView.setBoolean(R.id.widget_event_down_btn, "setEnabled", false);
            remoteView.setImageViewResource(R.id.widget_event_down_btn, style.getScrollDownDimImgBkgResource());
            remoteView.setInt(R.id.widget_event_down_btn, "setAlpha", style.getScrollDimBtnAlpha());
            remoteView.setInt(R.id.widget_event_down_btn, "setBackgroundResource", style.getTodoWidgetScrollDownDimBtnBkgResource());
        } else {
            remoteView.setBoolean(R.id.widget_event_down_btn, "setEnabled", true);
            remoteView.setImageViewResource(R.id.widget_event_down_btn, style.getTodoWidgetScrollDownBtnImgResource());
            remoteView.setInt(R.id.widget_event_down_btn, "setAlpha", 255);
            remoteView.setInt(R.id.widget_event_down_btn, "setBackgroundResource", style.getTodoWidgetScrollDownBtnBkgResource());
        }
    }

    /**
     * Both buttons broadcast to providerClass with the clamped first index and the widget id; only
     * the action and request code differ. Passing that index back through the constructor with
     * PREV_DRAW or NEXT_DRAW moves one page via getOffsetIndex.
     */
    private void setScrollClickIntents(final RemoteViews remoteView, final int firstIndex, int widgetId) {
        Intent prevIntent = new Intent(context, providerClass);
        prevIntent.setAction(prevAction);
        prevIntent.putExtra("index", firstIndex);
        prevIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        PendingIntent prevActionPendingIntent = PendingIntent.getBroadcast(context, CalendarWidgetUtil.makeWidgetId(112, widgetId), prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.widget_event_up_btn, prevActionPendingIntent);

        Intent nextIntent = new Intent(context, providerClass);
        nextIntent.setAction(nextAction);
        nextIntent.putExtra("index", firstIndex);
        nextIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        PendingIntent nextActionPendingIntent = PendingIntent.getBroadcast(context, CalendarWidgetUtil.makeWidgetId(113, widgetId), nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.widget_event_down_btn, nextActionPendingIntent);
    }

    /**
     * Picks the compact lower layout when rowHeight is below the static normalHeight, otherwise
     * the normal row layout.
     */
    private RemoteViews createItemView() {
        RemoteViews view;
        if (rowHeight < normalHeight) {
            view = new RemoteViews(context.getPackageName(), R.layout.widget4x2_day_list_event_lower);
        } else {
            view = new RemoteViews(context.getPackageName(), R.layout.widget4x2_day_list_event);
        }
        return view;
    }

    /**
     * Non-empty sticker ids below 500 are shifted up by 500 before lookup, so 12 is looked up as
     * 512 and 512 stays 512. If the lookup returns null, the sticker view keeps the visibility its
     * layout gave it.
     */
    private void applySticker(UIEventResource resource, RemoteViews item) {
        int stickerId = resource.getStickerId();

        boolean isCustom = !StickerUtils.isEmptySticker(stickerId);
        if (isCustom && stickerId < 500) {
            stickerId = stickerId + 500;
        }
        if (isCustom) {
            NeoSticker sticker = StickerManager.getInstance().getSticker(stickerId);
            if (sticker != null) {
                StickerImageLoader.load(item, R.id.sticker, sticker);
                item.setViewVisibility(R.id.sticker, View.VISIBLE);
            }
        } else {
            item.setViewVisibility(R.id.sticker, View.GONE);
        }
    }

    /**
     * Null, empty or whitespace-only place text hides the whole place layout.
     */
    private void applyPlace(WidgetStyle style, UIEventResource resource, RemoteViews item) {
        if (StringUtils.isBlank(resource.getPlace())) {
            item.setViewVisibility(R.id.place_layout, View.GONE);
        } else {
            item.setViewVisibility(R.id.place_layout, View.VISIBLE);
            item.setTextViewText(R.id.place_text, resource.getPlace());
            item.setTextColor(R.id.place_text, style.getTodoCompleteDayTextColor());
            item.setInt(R.id.place_line, "setBackgroundColor", style.getTodoDivLineColor());
        }
    }

    private void applyContent(WidgetStyle style, UIEventResource resource, RemoteViews item) {
        item.setTextViewText(R.id.content_text, resource.getContent());

        if (resource.isCompleted()) {
            item.setInt(R.id.content_text, "setBackgroundResource", style.getCompletedBkgResource());
        } else {
            // 0 clears the background resource, so only completed events show the completed
            // background.
            item.setInt(R.id.content_text, "setBackgroundResource", 0);
        }
    }

    /**
     * Checks types in order: anniversary, all-day and to-do show the start date with a label,
     * other multi-day events go to getDaysText, and everything else shows only the start time.
     */
    private String  getDateText(UIEventResource resource) {
        if (ScheduleType.ANNIVERSARY.equals(resource.getType())) {
            return resource.getStart().toDateString() + " " + context.getString(R.string.anniversary);
        } else if (ScheduleType.ALLDAY.equals(resource.getType())) {
            return resource.getStart().toDateString() + " " + context.getString(R.string.allday_msg);
        } else if (ScheduleType.TODO.equals(resource.getType())) {
            return resource.getStart().toDateString() + " " + context.getString(R.string.todo);
        } else if(resource.isDays()) {
            return getDaysText(resource);
        } else {
            return resource.getStart().toTimeString();
        }
    }

    /**
     * The original-start check comes first, so a row whose start matches both the original start
     * and the original end shows only the start time.
     */
    private String getDaysText(UIEventResource resource) {
        // 첫 날
        if (resource.getStart().isSameDay(resource.getOriginStart(), true)) {
            return resource.getStart().toTimeString();
        }

        // 마지막 날
        if (resource.getStart().isSameDay(resource.getOriginEnd(), true)) {
            return resource.getEnd().toTimeString() + " "  + context.getString(R.string.schedule_end_text);
        }

        // 첫 날과 마지막 날 사이
        return resource.getStart().toDateString() + " " + context.getString(R.string.allday_msg);
    }

    /**
     * The request code depends on the row position innerIndex, not the event index, so after
     * paging the same row's PendingIntent is refreshed through FLAG_UPDATE_CURRENT with the new
     * event's extras.
     */
    private void setEventClickIntent(UIEventResource resource, int innerIndex, WidgetType type, int widgetId, RemoteViews item) {
        int requestCode = getEventRequestCode(resource, innerIndex, widgetId);
        Intent intent = createEventIntent(resource, type);
        PendingIntent clickIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        item.setOnClickPendingIntent(R.id.schedule_body, clickIntent);
    }

    private Intent createEventIntent(UIEventResource resource, WidgetType type) {
        Intent intent;

        if (isTodo(resource)) {
            intent = CalendarWidgetUtil.createWriteTodoIntent(context, resource.getKey(), type);
        } else {
            intent = CalendarWidgetUtil.createViewScheduleIntent(context, resource.getKey(), resource.getOriginStart().toString(), type);
            intent.putExtra("scheduleType", resource.getType().getCode());
            intent.putExtra("viewSubject", resource.isSubject());
            intent.putExtra("calendarId", calendarId);
        }

        return intent;
    }

    /**
     * To-dos and other events use separate bases, 152 and 151, combined with the widget id and row
     * index.
     */
    private int getEventRequestCode(UIEventResource resource, int innerIndex, int widgetId) {
        int requestCode;
        if (isTodo(resource)) {
            requestCode = CalendarWidgetUtil.makeCompositeId(152, widgetId, innerIndex);
        } else {
            requestCode = CalendarWidgetUtil.makeCompositeId(151, widgetId, innerIndex);
        }
        return requestCode;
    }

    private boolean isTodo(UIEventResource resource) {
        return ScheduleType.TODO == resource.getType();
    }

    /**
     * Tapping the date area opens the schedule navigator. Skin type 2 hides both vertical division
     * lines, 3 shows both, and any other type shows only the first.
     */
    private void applyHeader(final WidgetSkinInfo skinInfo, final WidgetStyle style, final Datetime today, final RemoteViews remoteView, WidgetType type) {
        PendingIntent dateIntent = PendingIntent.getActivity(context, 130, CalendarWidgetUtil.createTargetExecuteIntent(context, type, NavigatorType.SCHEDULE, -1L), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.today_date_area, dateIntent);
        remoteView.setInt(R.id.today_write_btn, "setBackgroundResource", style.getTodoAddBtnBkgResource());
        remoteView.setImageViewResource(R.id.today_write_btn, style.getTodoAddBtnImgResource());

        remoteView.setInt(R.id.daylist_setting_btn, "setBackgroundResource", style.getTodoWidgetSettingBtnBkgResource());
        remoteView.setImageViewResource(R.id.daylist_setting_btn, style.getTodoWidgetSettingBtnImgResource());

        remoteView.setInt(R.id.vertical_division_line, "setBackgroundColor", style.getTodoHorizontalDivLineColor());
        if (skinInfo.getSkinType() == 2) {
            remoteView.setViewVisibility(R.id.vertical_division_line, View.GONE);
            remoteView.setViewVisibility(R.id.vertical_division_line_2, View.GONE);
        } else if (skinInfo.getSkinType() == 3) {
            remoteView.setViewVisibility(R.id.vertical_division_line, View.VISIBLE);
            remoteView.setViewVisibility(R.id.vertical_division_line_2, View.VISIBLE);
        } else {
            remoteView.setViewVisibility(R.id.vertical_division_line, View.VISIBLE);
            remoteView.setViewVisibility(R.id.vertical_division_line_2, View.GONE);
        }

        // In the non-full layout the header shows today's date and every scroll control starts
        // hidden; fillEventList may show the buttons again when events outnumber rows.
        if (!fullLayout) {
            applyDate(today, style, remoteView);

            remoteView.setViewVisibility(R.id.widget_scroll_btn_area, View.GONE);
            remoteView.setViewVisibility(R.id.widget_event_up_btn, View.GONE);
            remoteView.setViewVisibility(R.id.widget_event_down_btn, View.GONE);
            remoteView.setViewVisibility(R.id.widget_scroll_divider, View.GONE);
            remoteView.setViewVisibility(R.id.widget_scroll_divider_2, View.GONE);
            remoteView.setViewVisibility(R.id.widget_scroll_btn_divider, View.GONE);
        }
    }

    /**
     * The Sunday-or-holiday check runs before the Saturday check, so a Saturday that is a holiday
     * takes the Sunday color.
     */
    private void applyDate(Datetime today, WidgetStyle style, RemoteViews remoteView) {
        remoteView.setTextViewText(R.id.today_date_text, today.toYearMonthString());
        remoteView.setTextColor(R.id.today_date_text, style.getDayListYearMonth());

        remoteView.setTextViewText(R.id.today_day_text, Integer.toString(today.getDayOfMonth()));
        remoteView.setTextViewText(R.id.today_weekday_text, today.getWeekdayName());
        if (today.isSunday() ||
                WidgetContentProviderWrapper.getInstance(context).isHoliday(today)) {
            remoteView.setTextColor(R.id.today_day_text, style.getDayListSundayTextColor(true));
            remoteView.setTextColor(R.id.today_weekday_text, style.getDayListSundayTextColor(true));
        } else if (today.isSaturday()) {
            remoteView.setTextColor(R.id.today_day_text, style.getDayListSaturdayTextColor(true));
            remoteView.setTextColor(R.id.today_weekday_text, style.getDayListSaturdayTextColor(true));
        } else {
            remoteView.setTextColor(R.id.today_day_text, style.getDayListDayColor());
            remoteView.setTextColor(R.id.today_weekday_text, style.getWeekOfDayTextColor());
        }
    }

    /**
     * Draws with the offset fixed at construction and this instance's type, calendar id and
     * calendar type.
     */
    @Override
    void draw(RemoteViews updateViews, int widgetId) {
        drawContent(updateViews, this.startOffset, type, widgetId, this.calendarId, calendarType);
    }
}
