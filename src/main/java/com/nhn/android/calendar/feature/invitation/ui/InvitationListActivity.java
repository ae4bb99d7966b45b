/*
 * Shows the pending invitations as a list. onCreate loads the waiting AdjustmentEvents for the
 * visible calendars into the shared events list, and the inner adapter reads that list to bind one
 * row per event: sticker, start time (with a second time zone when the event's zone differs from
 * the app's), organizer, place, last-change time and repeat text. Tapping a row passes its key to
 * countEvents, opens the detail screen and drops the row. The footer button makes the same
 * countEvents call for every row, empties the list and zeroes the stored invitation count. Back
 * and the toolbar close icon both finish with RESULT_OK.
 */
package com.nhn.android.calendar.feature.invitation.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.common.support.util.ViewUtils;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader;
import com.nhn.android.calendar.core.mobile.ui.extension.EdgeToEdgeKt;
import com.nhn.android.calendar.core.model.repeat.RepeatDayType;
import com.nhn.android.calendar.core.model.repeat.RepeatType;
import com.nhn.android.calendar.core.model.repeat.RepeatWeekType;
import com.nhn.android.calendar.core.model.schedule.EventDateType;
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity;
import com.nhn.android.calendar.legacy.database.SettingType;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.database.bo.TimezoneBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.ui.AdjustmentEvent;
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel;
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter;
import com.nhn.android.calendar.legacy.ui.base.ToolbarController;
import com.nhn.android.calendar.legacy.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.legacy.ui.util.RepeatItemHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * 초대된 일정 대기 목록
 */
@AndroidEntryPoint
public class InvitationListActivity extends Hilt_InvitationListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View container;
    private ListView listView;
    private InvitationListAdapter adapter;
    /**
     * Filled by loadEvents in onCreate and read directly by the adapter, so it must be set before
     * setupList attaches the adapter. Row taps and the clear button change it in place and then
     * notify the adapter.
     */
    private ArrayList<AdjustmentEvent> events;
    /**
     * Injected by Hilt through the members injector before onCreate runs; it is used only to reset
     * the stored invitation count.
     */
    @Inject
    public Settings settings;

    private ScheduleBO scheduleBo = new ScheduleBO();
    private CalendarBO calendarBo = new CalendarBO();
    private TimezoneBO timezoneBo = new TimezoneBO();

    /**
     * Inner, non-static adapter so it can read the activity's events list and BO fields; it holds
     * no data of its own, and every change to events needs notifyDataSetChanged.
     */
    public class InvitationListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private Context context;
        private RequestManager glideManager;

        InvitationListAdapter(Context context, RequestManager glideManager) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.glideManager = glideManager;
        }

        @Override
        public AdjustmentEvent getItem(int position) {
            return events.get(position);
        }

        @Override
        public int getCount() {
            return events.size();
        }

        /**
         * Every row reports id 0; onItemClick identifies rows by their position in events instead.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            InvitationItemHolder holder;

            // Recycled rows carry their InvitationItemHolder in the view tag, so the findViewById
            // lookups run only when a row is first inflated.
            if (convertView != null) {
                holder = (InvitationItemHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.invitation_list_item, null);

                holder = new InvitationItemHolder();
                holder.sticker = (ImageView) convertView.findViewById(R.id.invitation_sticker);
                holder.content = (TextView) convertView.findViewById(R.id.invitation_content);
                holder.schedule = (TextView) convertView.findViewById(R.id.invitation_schedule);
                holder.scheduleGmt = (TextView) convertView.findViewById(R.id.invitation_schedule_gmt);
                holder.timezone = (TextView) convertView.findViewById(R.id.invitation_timezone);
                holder.timezoneGmt = (TextView) convertView.findViewById(R.id.invitation_timezone_gmt);
                holder.master = (TextView) convertView.findViewById(R.id.invitation_master);
                holder.place = (TextView) convertView.findViewById(R.id.invitation_place);
                holder.modifiedDate = (TextView) convertView.findViewById(R.id.invitation_modified_date);
                holder.placeComma = (TextView) convertView.findViewById(R.id.invitation_place_comma);

                convertView.setTag(holder);
            }

            AdjustmentEvent item = getItem(position);
            holder.position = position;

            // Codes below 500 are shifted by 500; code 501 hides the sticker
            int stickerCode = item.getDisplayMode();
            if (stickerCode < 500) {
                stickerCode += 500;
            }
            // The sticker is made visible only from onResourceReady. Returning false from both
            // callbacks leaves Glide's own handling in place, including putting the drawable into
            // the view.
            if (stickerCode != 501) {
                final InvitationItemHolder capturedHolder = holder;
                StickerImageLoader.loadSticker(glideManager, holder.sticker, stickerCode, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        ViewUtils.setVisibility(capturedHolder.sticker, true);
                        return false;
                    }
                });
            } else {
                ViewUtils.setVisibility(holder.sticker, false);
            }
            holder.content.setText(item.getContent());
            // The organizer name always ends with a comma and a space; placeComma is shown or
            // hidden together with place.
            holder.master.setText(item.getMasterNickName() + ", ");

            if (TextUtils.isEmpty(item.getLocation())) {
                holder.place.setVisibility(View.GONE);
                holder.placeComma.setVisibility(View.GONE);
            } else {
                String place = item.getLocation();
                holder.place.setText(place);
                holder.place.setVisibility(View.VISIBLE);
                holder.placeComma.setVisibility(View.VISIBLE);
            }

            Datetime untilDate = item.getUntilDate();
            // When now and untilDate compare as 0 with the true flag, only HH:mm is shown;
            // otherwise the full yyyy.MM.dd HH:mm form is used.
            if (Datetime.now().compare(untilDate, true) == 0) {
                holder.modifiedDate.setText(item.getUntilDate().toString("HH:mm"));
            } else {
                holder.modifiedDate.setText(item.getUntilDate().toString("yyyy.MM.dd HH:mm"));
            }

            Datetime start = item.getStart();

            // The category holds a zone id here. When it equals the app's zone, the extra zone
            // labels are hidden and start is shown unchanged.
            if (TextUtils.equals(item.getCategory(), AppClock.getZoneId())) {
                holder.scheduleGmt.setVisibility(View.GONE);
                holder.timezone.setVisibility(View.GONE);
                holder.timezoneGmt.setVisibility(View.GONE);
            } else {
                // Otherwise the row shows two times: localTime, the unchanged start, labelled with
                // the event's zone name, and the rebuilt start, labelled with the app's zone name.
                holder.scheduleGmt.setText(timezoneBo.getTimezoneDisplayName(AppClock.getZoneId()));
                Datetime localTime = start.clone();
                // Formats start as text and parses that same text back with the event's zone, so
                // the new Datetime keeps the same wall-clock fields but carries the category zone.
                // The parse depends on formatDotWithTime producing the yyyy.MM.dd(E) a hh:mm
                // pattern.
                start = new Datetime(start.formatDotWithTime(), "yyyy.MM.dd(E) a hh:mm", TimeZone.getTimeZone(item.getCategory()));
                holder.timezone.setText(localTime.formatDotWithTime());
                holder.timezoneGmt.setText(timezoneBo.getTimezoneDisplayName(item.getCategory()));
                holder.scheduleGmt.setVisibility(View.VISIBLE);
                holder.timezone.setVisibility(View.VISIBLE);
                holder.timezoneGmt.setVisibility(View.VISIBLE);
            }

            String datetimeString;

            // All-day events show only the date with its weekday; other events also show the time.
            if (item.getType().isAllDaySchedule()) {
                datetimeString = start.formatDotWithWeekday();
            } else {
                datetimeString = start.formatDotWithTime();
            }

            // Repeated events get a second line built from the stored EventData, which is queried
            // each time the row is bound. When buildRepeatText returns empty, only the from suffix
            // and the line break remain.
            if (item.isRepeated()) {
                EventData eventData = scheduleBo.getEventData(item.getKey());
                datetimeString += " " + getString(R.string.from) + "\n" + buildRepeatText(eventData);
            }

            holder.schedule.setText(datetimeString);

            return convertView;
        }

        class InvitationItemHolder {

            ImageView sticker;
            TextView content;
            TextView schedule;
            TextView scheduleGmt;
            TextView timezone;
            TextView timezoneGmt;
            TextView master;
            TextView place;
            TextView placeComma;
            TextView modifiedDate;
            int position;
        }

    }

    /**
     * Builds the day part of the repeat sentence from the rrule. Weekly rules give weekday names;
     * monthly and yearly rules give the matching label from RepeatItemHelper's lists; DAILY gives
     * nothing. A non-empty result ends with a space. Callers must pass non-null EventData, which
     * buildRepeatText checks.
     */
    private String buildRepeatDays(EventData eventData) {
        if (eventData.getRepetition().getRrule() == null) {
            return "";
        }

        Event event = eventData.getEvent();

        RepetitionUiModel repetitionUiModel = RepetitionUiModelConverter.createForEvent(eventData.getRepetition().getRrule(),
                event.eventId, event.isAnniversary(), event.start);
        StringBuilder sb = new StringBuilder();
        ArrayList<String> repeatList = new ArrayList<String>();

        if (repetitionUiModel.getRepeatType() == RepeatType.WEEKLY || repetitionUiModel.getRepeatType() == RepeatType.WEEKLY_DAY) {
            // A day mask equal to the weekday set collapses to a Monday-Friday range instead of
            // five separate names.
            if (repetitionUiModel.getRepeatDay() == RepeatDayType.getWeekDay()) {
                return sb.append(getString(R.string.monday_text)).append("-").append(getString(R.string.friday_text)).append(" ").toString();
            }

            // repeatDay is a bit mask, and a day is added when all of its app-code bits are set,
            // always in Monday-to-Sunday order. For example, a mask holding MON and FRI gives
            // monday_text, then friday_text.
            if ((RepeatDayType.MON.getAppCode() & repetitionUiModel.getRepeatDay()) == RepeatDayType.MON.getAppCode()) {
                repeatList.add(getString(R.string.monday_text));
            }

            if ((RepeatDayType.TUE.getAppCode() & repetitionUiModel.getRepeatDay()) == RepeatDayType.TUE.getAppCode()) {
                repeatList.add(getString(R.string.tuesday_text));
            }

            if ((RepeatDayType.WED.getAppCode() & repetitionUiModel.getRepeatDay()) == RepeatDayType.WED.getAppCode()) {
                repeatList.add(getString(R.string.wednessday_text));
            }

            if ((RepeatDayType.THU.getAppCode() & repetitionUiModel.getRepeatDay()) == RepeatDayType.THU.getAppCode()) {
                repeatList.add(getString(R.string.thursday_text));
            }

            if ((RepeatDayType.FRI.getAppCode() & repetitionUiModel.getRepeatDay()) == RepeatDayType.FRI.getAppCode()) {
                repeatList.add(getString(R.string.friday_text));
            }

            if ((RepeatDayType.SAT.getAppCode() & repetitionUiModel.getRepeatDay()) == RepeatDayType.SAT.getAppCode()) {
                repeatList.add(getString(R.string.saturday_text));
            }

            if ((RepeatDayType.SUN.getAppCode() & repetitionUiModel.getRepeatDay()) == RepeatDayType.SUN.getAppCode()) {
                repeatList.add(getString(R.string.sunday_text));
            }

            int listSize = repeatList.size();
            // Puts a comma before every name but the first, so two names give A,B; day_msg and a
            // space follow only when at least one name was added.
            for (int i = 0; i < listSize; i++) {
                if (i > 0 && i < listSize) {
                    sb.append(",");
                }
                sb.append(repeatList.get(i));
            }

            if (listSize > 0) {
                sb.append(getString(R.string.day_msg));
                sb.append(" ");
            }
        } else if (repetitionUiModel.getRepeatType() == RepeatType.MONTHLY) {

            // Labels offered for this start date. The map is walked twice in the same insertion
            // order, once as a key array and once to find the matching key, so index points into
            // that array.
            LinkedHashMap<String, String> monthList = RepeatItemHelper.getMonthRepeatList(eventData.getEvent().start);

            String[] monthValueList = monthList.keySet().toArray(new String[monthList.size()]);
            String temp;
            int index = 0;

            // Keys are "week:day"
            for (String hash : monthList.keySet()) {
                // index counts keys until one matches the rule's week code and day mask. When
                // nothing matches, it ends equal to the key count, and the position check below
                // decides whether that index can be read.
                String[] templist = hash.split(":");
                int weekCode = Integer.valueOf(templist[0]);
                int dayCode = Integer.valueOf(templist[1]);

                if (weekCode == RepeatWeekType.getWeekCode(repetitionUiModel.getRepeatWeek())
                        && dayCode == repetitionUiModel.getRepeatDay()) {
                    break;
                }

                index++;
            }

            if (!CollectionUtils.isInvalidPosition(monthValueList, index)) {
                temp = monthList.get(monthValueList[index]);
                sb.append(temp).append(" ");
            }

        } else if (repetitionUiModel.getRepeatType() == RepeatType.YEARLY) {
            LinkedHashMap<String, String> yearList = RepeatItemHelper.getYearRepeatList(eventData.getEvent().start);

            // Any date type other than SOLAR switches to the lunar list, so the label follows the
            // date's own calendar.
            if (eventData.getEvent().dateType != EventDateType.SOLAR) {
                yearList = RepeatItemHelper.getLunarRepeatList(eventData.getEvent().start);
            }

            String[] yearValueList = yearList.keySet().toArray(new String[yearList.size()]);
            String temp1;
            int index1 = 0;

            // Keys are "month:week:day"
            for (String hash : yearList.keySet()) {
                String[] templist = hash.split(":");
                int monthCode = Integer.valueOf(templist[0]);
                int weekCode = Integer.valueOf(templist[1]);
                int dayCode = Integer.valueOf(templist[2]);

                // Month, week code and day mask must all match; otherwise the indexing follows the
                // monthly case.
                if (monthCode == repetitionUiModel.getRepeatMonth()
                        && weekCode == RepeatWeekType.getWeekCode(repetitionUiModel.getRepeatWeek())
                        && dayCode == repetitionUiModel.getRepeatDay()) {
                    break;
                }

                index1++;
            }

            if (!CollectionUtils.isInvalidPosition(yearValueList, index1)) {
                temp1 = yearList.get(yearValueList[index1]);
                sb.append(temp1).append(" ");
            }

        }

        return sb.toString();
    }

    /**
     * Combines the repeat cycle with buildRepeatDays into the repeat sentence. A cycle of 1 uses
     * the single templates with only the day text. Other cycles pass the cycle and the day text:
     * for example, a weekly rule with cycle 2 fills write_repeat_week with 2 and the day names.
     * Only DAILY, WEEKLY, MONTHLY and YEARLY have templates; any other type, WEEKLY_DAY included,
     * returns an empty string.
     */
    private String buildRepeatText(EventData eventData) {

        // Null when getEventData found nothing for the key.
        if (eventData == null) {
            return "";
        }

        if (eventData.getRepetition().getRrule() == null) {
            return "";
        }

        String repeatDays = buildRepeatDays(eventData);
        Event event = eventData.getEvent();
        RepetitionUiModel repetitionUiModel = RepetitionUiModelConverter.createForEvent(eventData.getRepetition().getRrule(),
                event.eventId, event.isAnniversary(), event.start);

        if (repetitionUiModel.getRepeatCycle() == 1) {
            if (repetitionUiModel.getRepeatType() == RepeatType.DAILY) {
                return getString(R.string.write_repeat_single_day, repeatDays);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.WEEKLY) {
                return getString(R.string.write_repeat_single_week, repeatDays);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.MONTHLY) {
                return getString(R.string.write_repeat_single_month, repeatDays);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.YEARLY) {
                return getString(R.string.write_repeat_single_year, repeatDays);
            }
        } else {

            if (repetitionUiModel.getRepeatType() == RepeatType.DAILY) {
                return String.format(getString(R.string.write_repeat_day), repetitionUiModel.getRepeatCycle(), repeatDays);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.WEEKLY) {
                return String.format(getString(R.string.write_repeat_week), repetitionUiModel.getRepeatCycle(), repeatDays);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.MONTHLY) {
                return String.format(getString(R.string.write_repeat_month), repetitionUiModel.getRepeatCycle(), repeatDays);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.YEARLY) {
                return String.format(getString(R.string.write_repeat_year), repetitionUiModel.getRepeatCycle(), repeatDays);
            }
        }

        return "";
    }

    /**
     * Only invitations in calendars that are currently visible are loaded, and the list is
     * replaced rather than merged.
     */
    private void loadEvents() {
        ArrayList<Calendar> calendars = calendarBo.getVisibleCalendars();
        events = scheduleBo.getWaitingAdjustmentEvents(calendars);
    }

    private void setupList() {
        View footer = getLayoutInflater().inflate(R.layout.invitation_list_footer, null);
        listView = findViewById(R.id.invitation_list);
        // The footer is added before setAdapter and is not selectable, so item clicks come only
        // from event rows. With no header, position indexes events directly.
        listView.addFooterView(footer, null, false);
        // ListView shows this view whenever the adapter count is 0, for example after the clear
        // button.
        listView.setEmptyView(findViewById(R.id.invitation_list_empty));

        listView.setOnItemClickListener(this);

        adapter = new InvitationListAdapter(this, Glide.with(this));

        listView.setAdapter(adapter);

        // The null check allows a footer layout without the clear button.
        View clearButton = footer.findViewById(R.id.invitation_all_clear);
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }
    }

    ToolbarController toolbarController;
    ViewGroup toolbarContainer;

    /**
     * Attaches to toolbarContainer, so it must run after onCreate has looked up that view.
     */
    private void setupToolbar() {

        int bgColor = ThemeResourceUtils.getColor(this, R.color.greenNeutralBackgroundDefault);

        toolbarController = new ToolbarControllerImpl();
        toolbarController.attachTo(this, toolbarContainer);
        toolbarController.setHint(getString(R.string.invitation_list_title));
        toolbarController.setHeight(R.dimen.toolbar_title_text_size_17sp);
        toolbarController.setNavigationIcon(R.drawable.ic_top_cancel);
        toolbarController.setNavigationClickListener(v -> {
            onCancelClick(v);
        });
        toolbarController.applyStatusBar(this, bgColor);
    }

    private void onCancelClick(View view) {
        cancel();
    }

    /**
     * The close icon and the back callback both come here, and the result is RESULT_OK either way.
     * The Nds event is still sent after finish, because finish only schedules the close.
     */
    private void cancel() {
        setResult(RESULT_OK);
        finish();

        Nds.sendEvent(NdsEvents.Screen.MENU_INVITATION, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
    }

    private void applyInsets() {
        // Pads the container by the system-bar bottom inset, which is needed because
        // EdgeToEdge.enable lets the content draw under the bars.
        EdgeToEdgeKt.applyBottomInsetsAsPadding(container, WindowInsetsCompat.Type.systemBars());
    }

    private void registerBackCallback() {
        // The callback is tied to this activity's lifecycle and always enabled, so back always
        // goes through cancel.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                cancel();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Clear all: countEvents runs for each pending key before the list is emptied. Other
        // screens are then told through a local broadcast, and both the stored setting and the
        // last invite count are reset to zero.
        if (viewId == R.id.invitation_all_clear) {
            if (events.size() > 0) {
                for (AdjustmentEvent event : events) {
                    scheduleBo.countEvents(event.getKey());
                }
            }

            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_INVITATION"));
            // With 0 rows, the ListView switches to its empty view.
            events.clear();
            adapter.notifyDataSetChanged();
            settings.putSetting(SettingType.InvitationCnt.INSTANCE, "0");
            NaverCalendarInfo.setLastInviteCount(0);

            Nds.sendEvent(NdsEvents.Screen.MENU_INVITATION, NdsEvents.Category.LIST, NdsEvents.Action.CLEAR);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Edge-to-edge is enabled before super.onCreate and before the content view is set.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_list_activity);

        registerBackCallback();

        container = findViewById(R.id.invitation_container);
        toolbarContainer = findViewById(R.id.toolbar_container);

        // toolbarContainer must be found before this call, because setupToolbar attaches to it.
        setupToolbar();

        // Must run before setupList, because the adapter's getCount reads events as soon as it is
        // attached.
        loadEvents();

        setupList();

        applyInsets();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        AdjustmentEvent adjustmentEvent = events.get(position);

        if (adjustmentEvent != null) {
            scheduleBo.countEvents(adjustmentEvent.getKey());

            Intent intent = new Intent(this, ScheduleDetailActivity.class);
            // The same key goes to countEvents and to the detail screen as eventId; the title is
            // passed as selectedDate.
            intent.putExtra("selectedDate", adjustmentEvent.getTitle());
            intent.putExtra("eventId", adjustmentEvent.getKey());
            startActivity(intent);
            // The row is removed and the data-set change is announced at once, so the list never
            // sees a count that differs from the adapter's.
            events.remove(position);
            adapter.notifyDataSetChanged();
            Nds.sendEvent(NdsEvents.Screen.MENU_INVITATION, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_EVENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the rows on return, for example from the detail screen, so the HH:mm-only check
        // is recomputed against the current time.
        adapter.notifyDataSetChanged();
    }

    @Override
    public NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.MENU_INVITATION;
    }
}
