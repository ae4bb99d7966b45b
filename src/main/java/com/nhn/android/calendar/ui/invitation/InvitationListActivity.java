/*
 * Shows the user's pending invitation events as a list and lets them open or dismiss them.
 * onCreate binds views and builds the toolbar. It then loads events from the writable calendars
 * into the shared invitations list, and only after that creates the list view and its adapter,
 * which reads that same list for its count and rows. Each row shows the sticker, content, master,
 * place, modified time and start time, with the start converted to the event's timezone when it
 * differs from the user's, and adds a repeat summary for repeating events. Tapping a row opens the
 * event editor and drops the row, the footer button empties the whole list, and leaving saves the
 * remaining count.
 */
package com.nhn.android.calendar.ui.invitation;

import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TimezoneBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.RepeatDayType;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.model.type.RepeatWeekType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.schedule.AdjustmentEvent;
import com.nhn.android.calendar.ui.support.StickerImageLoader;
import com.nhn.android.calendar.ui.write.RepeatItemHelper;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as its own click listener for the footer button and as the item listener for list rows;
 * both handlers change invitations and then notify the adapter.
 */
public class InvitationListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Filled by the view binding during onCreate; setupToolbar reads it, so ButterKnife.bind must
     * run before the toolbar is built.
     */
    @BindView(R.id.toolbar_container)
    ViewGroup toolbarContainer;

    private ListView listView;
    private InvitationListAdapter adapter;
    /**
     * Owned by the activity and read directly by the adapter; it stays null until loadInvitations
     * runs, so the adapter must not be created or queried before that.
     */
    private ArrayList<AdjustmentEvent> invitations;
    /**
     * Settings store that receives prevInvitedCount when the screen closes and has invlCount reset
     * to "0" when all invitations are cleared.
     */
    private Settings settings = new Settings();
    /**
     * Supplies the invitation events and their full EventData for repeat text, and receives the
     * countEventsOf call made for each opened or cleared invitation.
     */
    private ScheduleBO scheduleBO = new ScheduleBO();
    private CalendarBO calendarBO = new CalendarBO();
    /**
     * Turns timezone IDs into display names for the two GMT labels in a row.
     */
    private TimezoneBO timezoneBO = new TimezoneBO();
    ToolbarController toolbarController;



    /**
     * Adapts the activity's invitations list to list rows without keeping a copy, so changes to
     * that list only appear after notifyDataSetChanged.
     */
    public class InvitationListAdapter extends BaseAdapter {

        /**
         * Caches the looked-up child views of one row; it is stored as the row's tag so recycled
         * rows skip findViewById.
         */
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

        private Context context;
        private LayoutInflater inflater;
        /**
         * Glide request manager created from the activity, used for sticker loads so they follow
         * the activity's lifecycle.
         */
        private RequestManager glideManager;

        InvitationListAdapter(Context context, RequestManager glideManager) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.glideManager = glideManager;
        }

        @Override
        public AdjustmentEvent getItem(int position) {
            return invitations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            // Reflects the current size of the shared list, so any removal elsewhere has to be
            // followed by notifyDataSetChanged before the next layout.
            return invitations.size();
        }

        /**
         * TimeZone에 따라 Start Date가 달라지기 때문에 Start Date에 StartDateTimeZone을 적용해줘야한다.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            InvitationItemHolder holder;
            // A recycled row already carries its holder as a tag; only new rows are inflated and
            // have their views looked up.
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

            AdjustmentEvent event = getItem(position);
            holder.position = position;
            Datetime startDt;
            // Sticker IDs below 500 are shifted up by 500, so for example 3 becomes 503, and both
            // 1 and 501 end up as 501.
            int stickerId = event.sticker;
            if (stickerId < 500) {
                stickerId += 500;
            }
            // 501 hides the sticker view; any other ID starts an asynchronous load that makes the
            // view visible only when the image is ready.
            if (stickerId != 501) {
                StickerImageLoader.loadStickerWithListener(glideManager, holder.sticker, stickerId, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; the sticker's
                        // visibility is not changed here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The view is shown only after a successful load, and returning false
                        // still lets Glide put the drawable into the target.
                        ViewUtils.setVisibleOrGone(holder.sticker, true);
                        return false;
                    }
                });

            } else {
                ViewUtils.setVisibleOrGone(holder.sticker, false);
            }

            holder.content.setText(event.content);

            // The trailing ", " separates the master name from the text that follows it in the
            // row.
            String masterName = event.master + ", ";
            holder.master.setText(masterName);
            // Both the place and its comma are set on every call, because a recycled row may still
            // show the previous event's place.
            if (TextUtils.isEmpty(event.location)) {
                holder.place.setVisibility(View.GONE);
                holder.placeComma.setVisibility(View.GONE);
            } else {
                String locationStr = event.location;
                holder.place.setText(locationStr);
                holder.place.setVisibility(View.VISIBLE);
                holder.placeComma.setVisibility(View.VISIBLE);
            }

            //오늘이면 시간만, 그 외에는 2015.11.24 13:50 이런 포맷.
            Datetime modifiedDatetime = event.getModifiedDate();
            if (Datetime.nowLegacy().compareWith(modifiedDatetime, true) == 0) {
                // 시간만
                holder.modifiedDate.setText(event.getModifiedDate().toString("HH:mm"));
            } else {
                holder.modifiedDate.setText(event.getModifiedDate().toString("yyyy.MM.dd HH:mm"));
            }

            // startDt starts as the stored start and may be replaced below by its event-timezone
            // form before it is formatted.
            startDt = event.getStart();

            // event.subject is compared as a timezone ID with the user's timezone; when they are
            // equal, the three extra timezone labels are hidden.
            if (TextUtils.equals(event.subject, CalendarTime.getInstance().getTimeZone().getID())) {
                // UserTimezone
                holder.scheduleGmt.setVisibility(View.GONE);
                holder.timezone.setVisibility(View.GONE);
                holder.timezoneGmt.setVisibility(View.GONE);
            } else {
                // Different Timezone
                holder.scheduleGmt.setText(timezoneBO.getTimezoneName(CalendarTime.getInstance().getTimeZone().getID()));            // User Timezone
                // Keeps the start as first read, so the timezone label can still show it after
                // startDt is replaced.
                Datetime fromDatetime = startDt.clone();

                // Formats the start to text and parses that same text back in the event's
                // timezone, so the wall-clock digits stay while the zone changes; the pattern must
                // match the text formatDateTimeFull produces.
                startDt = new Datetime(startDt.formatDateTimeFull(), "yyyy.MM.dd(E) a hh:mm", TimeZone.getTimeZone(event.subject));            // Event Timezone
                holder.timezone.setText(fromDatetime.formatDateTimeFull());
                holder.timezoneGmt.setText(timezoneBO.getTimezoneName(event.subject));          // Event Timezone
                holder.scheduleGmt.setVisibility(View.VISIBLE);
                holder.timezone.setVisibility(View.VISIBLE);
                holder.timezoneGmt.setVisibility(View.VISIBLE);
            }
            String str;
            // All-day events show the date only, and all other events show date and time.
            if (event.scheduleType == ScheduleType.ALLDAY) {
                str = startDt.formatFullDate();
            } else {
                str = startDt.formatDateTimeFull();
            }

            // Repeating events load their full EventData by key to build the summary; a missing
            // record adds an empty summary after the "from" line.
            if (event.isRepetitive()) {
                EventData eventData = scheduleBO.getEventData(event.getKey());
                str += " " + getString(R.string.from) + "\n" + buildRepeatSummary(eventData);
            }
            holder.schedule.setText(str);

            return convertView;
        }
    }
   

    /**
     * Builds the day, week or month part of the repeat description for weekly, monthly and yearly
     * rules, and returns an empty string for a null rule or any other type. Non-empty results end
     * with a space so the caller's template can follow.
     */
    private String buildRepeatText(EventData eventData) {

        if (eventData.getRepetition().getRule() == null) {
            return "";
        }

        // Converts the stored rule and event into UI values: the repeat type, the day bitmask, the
        // week and month values, and the cycle.
        RepetitionUiModel repetitionUiModel = RepetitionUiModelConverter.fromEvent(
                eventData.getRepetition().getRule(), eventData.getEvent());

        StringBuilder repeatTextBuilder = new StringBuilder();

        List<String> weeks = new ArrayList<>();

        if (repetitionUiModel.getRepeatType() == RepeatType.WEEKLY ||
                repetitionUiModel.getRepeatType() == RepeatType.WEEKLY_DAY) {
            // 주중 상세별 표시
            if (repetitionUiModel.getRepeatDayValue() == RepeatDayType.getWeekDay()) {
                return repeatTextBuilder.append(getString(R.string.monday_text)).append("-")
                        .append(getString(R.string.friday_text)).append(" ").toString();
            }

            // Each day is tested as a bit of the day mask and listed when all of its code's bits
            // are set; for example, a mask holding MON and WED gives monday_text,wednessday_text
            // followed by day_msg.
            if (RepeatDayType.MON.getAppCode() == (RepeatDayType.MON.getAppCode() & repetitionUiModel.getRepeatDayValue())) {
                weeks.add(getString(R.string.monday_text));
            }
            if (RepeatDayType.TUE.getAppCode() == (RepeatDayType.TUE.getAppCode() & repetitionUiModel.getRepeatDayValue())) {
                weeks.add(getString(R.string.tuesday_text));
            }
            if (RepeatDayType.WED.getAppCode() == (RepeatDayType.WED.getAppCode() & repetitionUiModel.getRepeatDayValue())) {
                weeks.add(getString(R.string.wednessday_text));
            }
            if (RepeatDayType.THU.getAppCode() == (RepeatDayType.THU.getAppCode() & repetitionUiModel.getRepeatDayValue())) {
                weeks.add(getString(R.string.thursday_text));
            }
            if (RepeatDayType.FRI.getAppCode() == (RepeatDayType.FRI.getAppCode() & repetitionUiModel.getRepeatDayValue())) {
                weeks.add(getString(R.string.friday_text));
            }
            if (RepeatDayType.SAT.getAppCode() == (RepeatDayType.SAT.getAppCode() & repetitionUiModel.getRepeatDayValue())) {
                weeks.add(getString(R.string.saturday_text));
            }
            if (RepeatDayType.SUN.getAppCode() == (RepeatDayType.SUN.getAppCode() & repetitionUiModel.getRepeatDayValue())) {
                weeks.add(getString(R.string.sunday_text));
            }
            int count = weeks.size();

            // Puts a comma before every name after the first one.
            for (int i = 0; i < count; i++) {
                if (i > 0 && i < count) {
                    repeatTextBuilder.append(",");
                }
                repeatTextBuilder.append(weeks.get(i));
            }
            // day_msg and its space are added only when at least one day was found, so an empty
            // mask yields an empty string.
            if (count > 0) {
                repeatTextBuilder.append(getString(R.string.day_msg)).append(" ");
            }
        } else if (repetitionUiModel.getRepeatType() == RepeatType.MONTHLY) {
            // Options for the event's start date, keyed "week:day"; the map keeps insertion order,
            // so the index counted below points at the same entry in repeatItems.
            LinkedHashMap<String, String> repeatList = RepeatItemHelper.buildMonthlyRepeatOptions(eventData.getEvent().startDate);

            int count = 0;

            Iterator<String> repeatKeys = repeatList.keySet().iterator();
            // Key array in the same order as the iterator, used to fetch the label at the matching
            // index.
            String[] repeatItems = repeatList.keySet().toArray(new String[repeatList.size()]);
            while (repeatKeys.hasNext()) {
                String repeatKey = repeatKeys.next();
                String keys[] = repeatKey.split(":");
                int repeatWeekValue = Integer.valueOf(keys[0]);
                int repeatDayValue = Integer.valueOf(keys[1]);

                // Stops at the first key whose week matches the rule's week code and whose day
                // matches the day value, leaving count at that key's index.
                if (repeatWeekValue == RepeatWeekType.getWeekCode(repetitionUiModel.getRepeatWeekValue())
                        && repeatDayValue == repetitionUiModel.getRepeatDayValue()) {
                    break;
                }
                count++;
            }
            repeatTextBuilder.append(repeatList.get(repeatItems[count])).append(" ");
        } else if (repetitionUiModel.getRepeatType() == RepeatType.YEARLY) {
            LinkedHashMap<String, String> repeatList;

            // Solar-dated events use the week options and any other date type switches to the
            // yearly options; keys here have three parts, "month:week:day".
            repeatList = RepeatItemHelper.buildMonthlyWeekOptions(eventData.getEvent().startDate);

            if (eventData.getEvent().dateType != EventDateType.SOLAR) {
                repeatList = RepeatItemHelper.buildYearlyRepeatOptions(eventData.getEvent().startDate);
            }
            int count = 0;

            Iterator<String> repeatKeys = repeatList.keySet().iterator();
            String[] repeatItems = repeatList.keySet().toArray(new String[repeatList.size()]);
            while (repeatKeys.hasNext()) {
                String repeatKey = repeatKeys.next();
                String keys[] = repeatKey.split(":");
                int repeatYearValue = Integer.valueOf(keys[0]);
                int repeatWeekValue = Integer.valueOf(keys[1]);
                int repeatDayValue = Integer.valueOf(keys[2]);

                // An entry matches only when its month, its week code and its day all equal the
                // rule's values.
                if ((repeatYearValue == repetitionUiModel.getRepeatMonthValue()) &&
                        (repeatWeekValue == RepeatWeekType.getWeekCode(repetitionUiModel.getRepeatWeekValue()) &&
                                (repeatDayValue == repetitionUiModel.getRepeatDayValue()))) {
                    break;
                }
                count++;
            }
            repeatTextBuilder.append(repeatList.get(repeatItems[count])).append(" ");
        }

        return repeatTextBuilder.toString();
    }

    /**
     * Wraps the repeat text in a template chosen by cycle and type; null EventData, a null rule,
     * or a type other than daily, weekly, monthly or yearly gives an empty string.
     */
    private String buildRepeatSummary(EventData eventData) {
        if (eventData == null) {
            return "";
        }

        if (eventData.getRepetition().getRule() == null) {
            return "";
        }

        String repeatText = buildRepeatText(eventData);

        RepetitionUiModel repetitionUiModel = RepetitionUiModelConverter.fromEvent(
                eventData.getRepetition().getRule(), eventData.getEvent());

        // A cycle of 1 uses the single templates, which take only the text; for example, weekly
        // with cycle 2 instead formats write_repeat_week with 2 and the text.
        if (repetitionUiModel.getRepeatCycleValue() == 1) {
            if (repetitionUiModel.getRepeatType() == RepeatType.DAILY) {
                return getString(R.string.write_repeat_single_day, repeatText);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.WEEKLY) {
                return getString(R.string.write_repeat_single_week, repeatText);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.MONTHLY) {
                return getString(R.string.write_repeat_single_month, repeatText);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.YEARLY) {
                return getString(R.string.write_repeat_single_year, repeatText);
            } else {
                return "";
            }
        } else {
            if (repetitionUiModel.getRepeatType() == RepeatType.DAILY) {
                return String.format(getString(R.string.write_repeat_day), repetitionUiModel.getRepeatCycleValue(), repeatText);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.WEEKLY) {
                return String.format(getString(R.string.write_repeat_week), repetitionUiModel.getRepeatCycleValue(), repeatText);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.MONTHLY) {
                return String.format(getString(R.string.write_repeat_month), repetitionUiModel.getRepeatCycleValue(), repeatText);
            } else if (repetitionUiModel.getRepeatType() == RepeatType.YEARLY) {
                return String.format(getString(R.string.write_repeat_year), repetitionUiModel.getRepeatCycleValue(), repeatText);
            } else {
                return "";
            }
        }
    }

    /**
     * Reads adjustment events from writable calendars only; this must run before setupListView
     * because the adapter reads invitations.
     */
    private void loadInvitations() {
        ArrayList<Calendar> calendars = calendarBO.getWritableCalendars();
        invitations = scheduleBO.getAdjustmentEvents(calendars);
    }

    private void setupListView() {
        View footerView = getLayoutInflater().inflate(R.layout.invitation_list_footer, null);
        listView = (ListView) findViewById(R.id.invitation_list);
        // The footer is not selectable, so item clicks come only from real rows and their
        // positions index invitations directly.
        listView.addFooterView(footerView, null, false);
        // The empty view appears whenever the adapter count is zero, for example after all-clear.
        listView.setEmptyView(findViewById(R.id.invitation_list_empty));
        listView.setOnItemClickListener(this);
        adapter = new InvitationListAdapter(this, Glide.with(this));
        listView.setAdapter(adapter);

        View allClearButton = footerView.findViewById(R.id.invitation_all_clear);
        // The all-clear button is wired only if the footer layout contains it.
        if (allClearButton != null) {
            allClearButton.setOnClickListener(this);
        }
    }

    private void setupToolbar() {
        final int backgroundColor = ThemeResourceUtils.getColorFromActivity(this, R.color.theme_background);
        toolbarController = new ToolbarControllerImpl();
        toolbarController.bind(this, toolbarContainer);
        toolbarController.setCenterTitle(getString(R.string.invitation_list_title));
        toolbarController.setTitleTextSize(R.dimen.toolbar_title_text_size_17sp);
        toolbarController.setNavigationIcon(R.drawable.ic_top_cancel);
        // Navigation takes the same path as back, so the remaining count is saved either way.
        toolbarController.setNavigationClickListener(this::onToolbarNavigationClick);
        toolbarController.setBackgroundColor(this, backgroundColor);
    }

    private void onToolbarNavigationClick(View view) {
        finishWithCancel();
    }

    /**
     * Saves the remaining invitation count as prevInvitedCount, reports RESULT_OK to the caller
     * and closes; invitations must already be loaded.
     */
    private void finishWithCancel() {

        settings.putSetting(Settings.prevInvitedCount, String.valueOf(invitations.size()));
        setResult(Activity.RESULT_OK);

        finish();

        Nds.sendEvent(NdsEvents.Screen.MENU_INVITATION, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
    }

    @Override
    public void onBackPressed() {
        finishWithCancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Calls countEventsOf for every listed invitation, broadcasts the change, then empties
            // the list and resets both stored invite counts to 0.
            case R.id.invitation_all_clear: {
                if (invitations.size() > 0) {
                    for (AdjustmentEvent invitation : invitations) {
                        scheduleBO.countEventsOf(invitation.getKey());
                    }
                }

                // Sent through LocalBroadcastManager, so only receivers registered inside this app
                // get it.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_INVITATION"));

                invitations.clear();
                adapter.notifyDataSetChanged();
                settings.putSetting(Settings.invlCount, "0");
                NaverCalendarInfo.setLastInviteCount(0);

                Nds.sendEvent(NdsEvents.Screen.MENU_INVITATION, NdsEvents.Category.LIST, NdsEvents.Action.CLEAR);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_list_activity);
        ButterKnife.bind(this);
        // Order matters: binding comes before the toolbar, which uses toolbarContainer, and
        // loading comes before the list, whose adapter reads invitations.
        setupToolbar();

        loadInvitations();
        setupListView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the editor with the tapped event's selected date and key after calling
        // countEventsOf for that key, then drops the row from this list.
        AdjustmentEvent invitation = invitations.get(position);

        if (invitation != null) {
            scheduleBO.countEventsOf(invitation.getKey());

            Intent i = new Intent(this, WriteEventActivity.class);
            i.putExtra("selectedDate", invitation.getSelectedDate());
            i.putExtra("eventId", invitation.getKey());
            startActivity(i);

            // The row is removed and the adapter told at once, so the list never sees a count
            // that differs from the adapter's.
            invitations.remove(position);
            adapter.notifyDataSetChanged();

            Nds.sendEvent(NdsEvents.Screen.MENU_INVITATION, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_EVENT);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Redraws the rows on return, so the today check for the modified time is made again
        // against the current date.
        adapter.notifyDataSetChanged();
    }

    @Override
    public NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.MENU_INVITATION;
    }

}
