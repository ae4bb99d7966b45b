/*
 * Goal editor built on BaseWriteActivity. It sets up the shared write views, a repeat panel and
 * two date layers. On save it fills the inherited schedule as an all-day repeating event that
 * starts on startDate with endDate as its until date, then validates and saves it. Tapping a date
 * layer animates the form to the date area and hands the rest to AnimationEndListener, telling it
 * which date was tapped. The add and cancel buttons first close whatever is open (date editor,
 * popup, repeat panel) before saving or finishing. Clicks that arrive while the keyboard is up are
 * handled again 100 ms later.
 */
package com.nhn.android.calendar.ui.write;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.constants.AllDayType;
import com.nhn.android.calendar.constants.CalendarType;
import com.nhn.android.calendar.constants.EventType;
import com.nhn.android.calendar.constants.RepeatType;
import com.nhn.android.calendar.date.CalendarDate;
import com.nhn.android.calendar.date.DateFormatUtils;
import com.nhn.android.calendar.db.model.AccountInfo;
import com.nhn.android.calendar.db.model.EventRequest;
import com.nhn.android.calendar.db.model.RepeatRule;
import com.nhn.android.calendar.service.EventService;
import com.nhn.android.calendar.ui.common.ToastUtils;

import java.util.TimeZone;

public class WriteGoalActivity extends BaseWriteActivity {

    /**
     * Created in setupMonthList and null before it runs.
     */
    MonthListAdapter monthAdapter;

    /**
     * Bound to the main looper, so delayed clicks run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Null until inflateDateEditView inflates the stub. isDateEditVisible checks for null, so
     * visibility can be tested before the editor exists.
     */
    View dateEditView = null;

    private ListView monthList;


    private ReminderPanel reminderPanel;


    /**
     * The first view is the layer that was tapped. If the other layer is the one being edited,
     * selection moves to the tapped layer and the month list jumps to its date. Tapping the layer
     * already being edited acts like add, which closes the editor.
     */
    private void onDateLayerSelected(View unSelectedView, View view, CalendarDate date) {
        if (view.isSelected()) {
            unSelectedView.setSelected(true);
            view.setSelected(false);
            monthAdapter.setSelectedDate(date);
            monthList.setSelection(monthAdapter.getPosition(date));
            // Invalidating makes the list rebuild its rows so the new selected date is drawn.
            monthAdapter.notifyDataSetInvalidated();
        } else {
            onAddClicked();
        }
    }

    private AbsListView.OnScrollListener monthScrollListener = new MonthScrollListener(this);

    final void showDateEditView() {
        dateEditView.setVisibility(View.VISIBLE);
    }

    /**
     * A solar rule repeating every single day.
     */
    private RepeatRule createRepeatRule() {
        RepeatRule repeatRule = new RepeatRule();
        repeatRule.lunar = false;
        repeatRule.interval = 1;
        repeatRule.frequency = RepeatType.DAILY;

        return repeatRule;
    }

    /**
     * Start is the current moment, not truncated to the day, and the end is one calendar month
     * later.
     */
    private void initDates() {
        startDate = new CalendarDate();
        endDate = startDate.plusMonths(1);
    }

    private void refreshDates() {
        updateDateTexts();
    }

    private void updateDateTexts() {
        TextView startDateTextView = (TextView) findViewById(R.id.write_start_date);
        TextView endDateTextView = (TextView) findViewById(R.id.write_end_date);

        startDateTextView.setText(startDate.toDisplayString());
        endDateTextView.setText(endDate.toDisplayString());
    }

    private void setupDateLayers() {
        setClickListener(R.id.write_start_date_layer, this);
        setClickListener(R.id.write_end_date_layer, this);

        findViewById(R.id.write_start_date_layer).setSelected(true);
        findViewById(R.id.write_end_date_layer).setSelected(true);
    }

    private boolean isDateEditVisible() {
        return dateEditView != null && dateEditView.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes the open layer in this order: date editor, popup, repeat panel. It saves only when
     * none of them is open.
     */
    private void onAddClicked() {
        if (isDateEditVisible()) {
            hideDateEditView();
        } else if (isPopupShown()) {
            hidePopup();

        } else if (isRepeatPanelShown()) {
            repeatPanel.confirm();

        } else {
            saveGoal();
        }
    }

    /**
     * Leaving the date editor by cancel restores the dates recorded in onStartDateClicked or
     * onEndDateClicked before editing began.
     */
    private void onCancelClicked() {
        if (isDateEditVisible()) {
            startDate = originalStartDate;
            endDate = originalEndDate;
            hideDateEditView();
        } else if (isPopupShown()) {
            hidePopup();
        } else if (isRepeatPanelShown()) {
            repeatPanel.cancel();
        } else {
            finish();
        }
    }

    /**
     * Both layers end up selected again, which is the resting state set by setupDateLayers.
     */
    private void hideDateEditView() {
        onDateEditEnd();
        updateDateTexts();
        dateEditView.setVisibility(View.GONE);
        findViewById(R.id.write_start_date_layer).setSelected(true);
        findViewById(R.id.write_end_date_layer).setSelected(true);
    }

    /**
     * Empty content falls back to the content_empty string. The event itself spans one day from
     * startDate, and endDate becomes the until date paired with the repeat rule taken from the
     * repeat panel.
     */
    private void saveGoal() {
        String content = contentEdit.getText().toString();
        schedule.title = TextUtils.isEmpty(content) ? getString(R.string.content_empty) : content;
        schedule.calendarId = calendarId;
        // Keeps any all-day type already set and defaults to ALLDAY only when none is set.
        schedule.allDayType = schedule.allDayType == null ? AllDayType.ALLDAY : schedule.allDayType;
        schedule.calendarType = CalendarType.SOLAR;
        schedule.startTimeZone = TimeZone.getDefault().getID();
        schedule.endTimeZone = TimeZone.getDefault().getID();
        schedule.startDate = startDate;
        schedule.endDate = startDate.plusDays(1);
        schedule.createDate = new CalendarDate().toString();

        EditText placeEditText = (EditText) findViewById(R.id.write_place);
        schedule.place = placeEditText.getText().toString();

        AccountInfo accountInfo = new AccountInfo();
        accountInfo.accountId = com.nhn.android.calendar.auth.AuthManager.getInstance().getAccountId();

        RepeatRule repeatRule = (RepeatRule) repeatPanel.getValue();

        schedule.eventType = EventType.REPEAT;
        schedule.untilDate = endDate;

        EventRequest eventRequest = new EventRequest();
        eventRequest.set(schedule);
        eventRequest.set(accountInfo);
        eventRequest.set(repeatRule);
        eventRequest.set(stickerPanel.getSelectedSticker());

        // Any exception from validation or saving is caught, and its message is shown as a long
        // toast.
        try {
            EventService.validate(eventRequest);
            saveEvent(eventRequest);
        } catch (Exception e) {
            ToastUtils.show(this, e.getMessage(), Toast.LENGTH_LONG);
        }

    }

    private void onStartDateClicked() {
        if (isDateEditVisible()) {
            onDateLayerSelected(findViewById(R.id.write_start_date_layer),
                    findViewById(R.id.write_end_date_layer), startDate);
        } else {
            // Records both dates before editing starts so cancel can roll them back.
            originalStartDate = startDate.copy();
            originalEndDate = endDate.copy();
            animateScrollToDate(true);
            onDateEditStart();
        }
    }

    private void onEndDateClicked() {
        if (isDateEditVisible()) {
            View startDateLayer = findViewById(R.id.write_start_date_layer);
            View endDateLayer = findViewById(R.id.write_end_date_layer);
            onDateLayerSelected(endDateLayer, startDateLayer, endDate);
        } else {
            originalStartDate = startDate.copy();
            originalEndDate = endDate.copy();
            animateScrollToDate(false);
            onDateEditStart();
        }
    }

    private void animateScrollToDate(boolean isStartDate) {
        // Animates the scroll view's scrollY to the top of the date area over 300 ms.
        ValueAnimator anim = ObjectAnimator.ofInt(getScrollView(), "scrollY", (int) findViewById(R.id.write_date_layer).getY());
        anim.setDuration(300l);
        anim.addListener(new AnimationEndListener(this, isStartDate));

        anim.start();
    }

    /**
     * Selects only the layer of the tapped date. onDateSelected reads that selection to decide
     * which date a picked day changes.
     */
    final void inflateDateEditView(boolean isStartDateSelected) {
        ViewStub dateEditStub = (ViewStub) findViewById(R.id.write_date_edit_stub);
        dateEditView = dateEditStub.inflate();

        monthList = (ListView) dateEditView.findViewById(R.id.write_date_month_list);
        View startDateLayer = findViewById(R.id.write_start_date_layer);
        View endDateLayer = findViewById(R.id.write_end_date_layer);
        startDateLayer.setOnClickListener(this);
        endDateLayer.setOnClickListener(this);
        if (isStartDateSelected) {
            startDateLayer.setSelected(true);
            endDateLayer.setSelected(false);
        } else {
            startDateLayer.setSelected(false);
            endDateLayer.setSelected(true);
        }
    }

    @Override
    public void onMonthChanged(int month) {
    }

    @Override
    public void onDateSelected(CalendarDate selectedDate) {
        // The selected layer decides the target. If a picked start falls after the end, the end is
        // moved to the same day.
        if (findViewById(R.id.write_start_date_layer).isSelected()) {
            startDate.setDate(selectedDate);
            // Keep the end date from falling before the start date
            if (startDate.isAfter(endDate, true)) {
                endDate.setDate(selectedDate);
            }
        } else {
            endDate.setDate(selectedDate);
        }

        updateDateTexts();
    }

    @Override
    public void onPanelOpened() {
    }

    @Override
    public void onPanelClosed() {
    }

    protected WriteType getWriteType() {
        return WriteType.GOAL;
    }

    /**
     * The common views and date layers are set up before the repeat panel is built, and the panel
     * exists before the loaded event is handed to it.
     */
    protected void init() {
        initCommonViews();
        setupDateLayers();
        repeatPanel = new RepeatPanel(getApplicationContext(), this, this, this, WriteType.GOAL);
        repeatPanel.setStyle(R.drawable.goal_repeat, R.drawable.shape_goal_circle_pressed,
                getResources().getColor(R.color.navi_object_title_text), getResources().getColorStateList(
                        R.color.text_selector_write_goal_reminder), R.drawable.plan_calendar_cancel,
                R.drawable.monthly_icon_today_pressed);

        Bundle bundle = getIntent().getExtras();

        // An eventId extra loads that event from eventStore and passes it to the repeat panel.
        // Without one, the dates run from today at midnight to one month later.
        if (bundle != null && bundle.containsKey("eventId")) {
            if (bundle.containsKey("eventId")) {
                long eventId = bundle.getLong("eventId");
                loadedEvent = eventStore.getEvent(eventId);

                if (repeatPanel != null) {
                    repeatPanel.setEvent(loadedEvent);
                }
            }
        } else {
            startDate = new CalendarDate().toStartOfDay();
            endDate = startDate.plusMonths(1);
            createRepeatRule();
        }

        bindEvent();
        initDates();
        refreshDates();

    }

    protected void updateMonthTitle(CalendarDate firstDay) {
        Button title = (Button) dateEditView.findViewById(R.id.write_date_title_button);
        // Shows the month of firstDay as year and month, for example 2024.05 style digits.
        title.setText(DateFormatUtils.getFormat("yyyy.MM").format(Long.valueOf(firstDay.getTimeInMillis())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.write_goal_activity;
    }

    @Override
    public View getDayView(int cellIndex) {
        return null;
    }

    @Override
    protected void initExtraViews() {
    }

    /**
     * Builds a new adapter on each call, sized to the month list's layout height. It then scrolls
     * to the month of the start or end date. monthList must already come from inflateDateEditView.
     */
    protected void setupMonthList(boolean isStartDate) {

        CalendarDate monthDate = isStartDate ? startDate : endDate;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) monthList.getLayoutParams();

        monthAdapter = new MonthListAdapter(this, params.height);
        monthAdapter.setListener(this);
        monthAdapter.setSelectedDate(monthDate);
        monthList.setAdapter(monthAdapter);
        monthList.setItemsCanFocus(true);
        monthList.setVerticalScrollBarEnabled(false);
        monthList.setSmoothScrollbarEnabled(true);
        monthList.setOnScrollListener(monthScrollListener);

        monthList.setSelection(monthAdapter.getPosition(monthDate));
    }

    @Override
    public void onEditStarted() {
    }

    @Override
    public void onEditEnded() {
    }

    @Override
    public void onClick(View v) {
        // While the keyboard is up, the click is not handled now; ClickRunnable gets it after a
        // 100 ms delay.
        if (isKeyboardShown()) {
            // Close the keyboard first and handle the click once it is gone
            hideKeyboard();
            handler.postDelayed(new ClickRunnable(this, v), 100l);
        } else {
            // Ids not listed below are ignored.
            int viewId = v.getId();
            if (viewId == R.id.write_cancel) {
                onCancelClicked();
            } else if (viewId == R.id.write_add) {
                onAddClicked();

            } else if (viewId == R.id.write_sticker_layer) {
                toggleStickerPanel();
            } else if (viewId == R.id.sticker_grid_item) {
                onStickerClicked(v);
            } else if (viewId == R.id.write_sticker_category) {
                onStickerCategoryClicked(v);
            } else if (viewId == R.id.write_start_date_layer) {
                onStartDateClicked();
            } else if (viewId == R.id.write_end_date_layer) {
                onEndDateClicked();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init();

    }

}
