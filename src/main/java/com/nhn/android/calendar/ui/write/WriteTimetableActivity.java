/*
 * Runs the screen that creates a school timetable calendar or shows an existing one.
 * readIntentExtras picks CREATE or VIEW mode and builds or loads the Timetable and Calendar
 * models, and onCreate then wires the stub controllers and views in a fixed order. Clicks go
 * through onClick to the date, time, end-class, lesson, lunch, clean, reminder and color pickers,
 * which edit the shared timetable fields. semesterStartDate and semesterEndDate carry both the
 * semester days and the daily start and end time, and savedStartDate and savedEndDate snapshot
 * them so an open picker can be cancelled. The add button confirms whichever picker is open, or
 * with none open validates and saves; cancel and back do the same but cancel.
 */
package com.nhn.android.calendar.ui.write;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.fragment.FragmentType;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.AlarmScheduleType;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.EndDayType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.PreferenceUtils;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.support.util.TimetableUtils;
import com.nhn.android.calendar.support.util.WriteEditTextWatcher;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerFragment;
import com.nhn.android.calendar.ui.picker.PickerHour;
import com.nhn.android.calendar.ui.picker.PickerOneMinute;
import com.nhn.android.calendar.ui.picker.datepicker.WheelDateTimePicker;
import com.nhn.android.calendar.ui.support.FragmentUtils;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.timetable.TimetableEvents;
import com.nhn.android.calendar.ui.views.TintCheckedTextView;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * 시간표 입력화면 Controller
 */
public class WriteTimetableActivity extends BaseActivity implements View.OnClickListener, WriteStub.WriteListener,
        OnTimetableEndClassSelectedListener, WriteStubDate.OnStubDateChangeListener, OnWriteActivityModeListener,
        WriteStubColorGrid.OnColorEditLayerClickedListener, AlertDialogFragment.OnButtonClickListener {

    /**
     * Form scroll container. Pickers turn off its scrolling and child event dispatch while open,
     * and its scroll callback closes an open date, time or end-class picker.
     */
    private CustomScrollView scrollView;

    //콘텐츠 추가 Button
    private ImageButton addButton;

    //콘텐츠 삭제 View
    private View removeButton;

    //콘텐츠 입력창
    private TextView contentText;

    //시작 날자 표시 TextView
    private TextView startDateText;

    //종료 날자 표시 TextView
    private TextView endDateText;

    //시작 시간 표시 TextView
    private TextView startTimeText;

    //종료 시간 표시 TextView
    private TextView endTimeText;

    /**
     * Shows the last class of the day ("N class" text). For non-university types it takes the
     * place of the end time row.
     */
    private TextView endClassText;

    /**
     * Visible only for TimetableType.UNIVERSITY; updateLayersForType always gives it the opposite
     * visibility to endClassLayer.
     */
    private View endTimeLayer;

    /**
     * Tapping it opens endClassStub through showEndClassPicker; hidden for the university type.
     */
    private View endClassLayer;

    /**
     * Its checked state becomes Timetable.includeZeroLesson in fillTimetableFromForm. Each type
     * change resets it to the type's hasZeroClass value.
     */
    private TintSwitchCompat firstClassSwitch;

    /**
     * School type selectors. updateTypeSelection marks exactly one of these four as selected.
     */
    private TextView universityButton;
    private TextView highSchoolButton;
    private TextView middleSchoolButton;
    private TextView elementarySchoolButton;

    /**
     * Last-weekday choices. updateEndDayChecks checks at most one of them, and
     * getSelectedEndDayType reads them back in Friday, Saturday, Sunday order.
     */
    private TintCheckedTextView fridayButton;
    private TintCheckedTextView saturdayButton;
    private TintCheckedTextView sundayButton;

    /**
     * Wheel for the semester start and end day; dateListener applies its changes to the timetable.
     */
    private WriteStubWheelDateTimePicker datePicker;

    /**
     * Wheel for the daily start and end hour and minute. Its view comes from a ViewStub inflated
     * in initStubs, and timeListener applies its changes.
     */
    private WriteStubWheelDateTimePicker timePicker;

    /**
     * Lesson and rest length picker. fillTimetableFromForm reads its Bundle value, with defaults
     * of 60 and 0 minutes.
     */
    private WriteStubLessonTime lessonTimeStub;

    /**
     * Lunch position and length picker. onTimetableEndClassSelected clamps its lesson number
     * whenever the last class changes.
     */
    private WriteStubLunchTime lunchTimeStub;

    /**
     * Clean-time picker. Its values are saved only for non-university types.
     */
    private WriteStubCleanTime cleanTimeStub;

    /**
     * Last-class picker. Its selection comes back through onTimetableEndClassSelected and
     * hideEndClassPickerInternal.
     */
    private WriteStubEndClassTime endClassStub;

    /**
     * Reminder list picker. Only the first entry is saved, and an empty list saves
     * AlarmActionType.NONE.
     */
    private WriteStubReminder reminderStub;

    /**
     * Color picker. Its selected index replaces colorIndex at save time, and each selection
     * retints the screen through onColorChanged.
     */
    private WriteStubColorGrid colorGridStub;

    /**
     * Request code of the delete confirmation alert, matched in onPositiveClicked.
     */
    private static final int DELETE_REQUEST_CODE = 50;

    /**
     * Root layout whose size callback drives remove-button visibility through onSizeChanged.
     */
    private CustomRelativeLayout layoutContainer;

    /**
     * Largest layout height onSizeChanged has seen so far; -1 until the first size change.
     */
    private int lastWidth = -1;

    /**
     * Y position of scrollView, captured once after the first layout by captureLayoutBounds and
     * handed to stubs through getContentPositionY.
     */
    private float contentPositionY = 0f;

    /**
     * Height of scrollView captured with contentPositionY; getContentHeight returns it minus the
     * viewer layer height when there is one.
     */
    private int contentHeight = 0;

    /**
     * Never assigned in this class, so getStubPositionY returns 0 whenever viewerLayer is null.
     */
    private float stubPositionY = 0;

    /**
     * Theme colors resolved from colorIndex in readIntentExtras and used to tint the stubs as they
     * are created. Later color picks retint through applyThemeColorIndex with a fresh local
     * UiColor, so this field keeps the initial colors.
     */
    private UiColor uiColor;

    /**
     * Main-thread handler for delayed click handling, the keyboard hide and the remove-button
     * show. Stubs receive it through getUiHandler.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    private View header;

    private View emptyView;

    /**
     * Stays null in this class, so getContentHeight and getStubPositionY always take their
     * non-viewer branches.
     */
    private View viewerLayer = null;

    /**
     * Data access object for loading, updating and deleting calendars; saveNewTimetable creates
     * its own instance instead.
     */
    CalendarBO calendarBO = new CalendarBO();

    /**
     * Calendar row behind the timetable. In create mode it is new, with a 10-minute popup alarm;
     * otherwise it is loaded by timetableId.
     */
    private Calendar calendar;

    /**
     * Model being edited; its semester dates hold the daily start and end time in their hour and
     * minute.
     */
    private Timetable timetable;

    private WriteHeaderView headerView;

    private ViewGroup container = null;

    private ListView listView;

    /**
     * Theme color index, taken from the app theme in create mode or from calendar.colorId
     * otherwise. saveNewTimetable replaces it with the color grid's value.
     */
    private int colorIndex;

    /**
     * CREATE by default. readIntentExtras may switch it to VIEW, onStart re-asserts VIEW unless a
     * stub switched it to EDIT, and setActivityMode lets stubs change it.
     */
    private WriteActivityMode activityMode = WriteActivityMode.CREATE;

    /**
     * 종료 클래스 컬럼의 최대 시간
     * <p/>
     * 23시 30분 * 60 분
     */
    private final int maxEndMinute = 23 * 60 + 30;

    /**
     * 고등학교 종료 클래스
     */
    private final int highSchoolEndClass = 8;

    /**
     * 일반 클래스 종료 클래스
     */
    private final int defaultEndClass = 6;

    /**
     * Cleared between onStubAnimationStart and onStubAnimationEnd. While false, dispatchTouchEvent
     * swallows every touch.
     */
    private boolean touchEnabled = true;

    /**
     * Activity-scoped view model; its live data emissions trigger saveNewTimetable.
     */
    private WriteTimetableViewModel viewModel;

    /**
     * Closes an open picker when the form scrolls, committing the current value rather than
     * reverting it.
     */
    private CustomScrollView.OnScrollListener scrollListener = new CustomScrollView.OnScrollListener() {

        /**
         * 스크롤시 날짜/시간/마감클래스 Picker가 열려잇을 경우 닫아준다.
         */
        @Override
        public void onScroll() {
            // Only the first open picker in this order is closed; the pickers are normally open
            // one at a time because each show method closes the others.
            if (isTimePickerShowing()) {
                hideTimePicker(true);
            } else if (isDatePickerShowing()) {
                hideDatePicker(true);
            } else if (isEndClassPickerShowing()) {
                hideEndClassPicker(true);
            }
        }
    };

    /**
     * 시작날짜, 종료날짜 변경 이벤트
     */
    public WheelDateTimePicker.OnDateTimeChangeListener dateListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
        /**
         * 종료일자를 시작날자 +1주 로 변경한다.
         */
        private void syncEndDateToStart() {
            // Clone first because the next statement replaces semesterEndDate, and the old end's
            // hour and minute must be copied onto the new object.
            Datetime localDatetime = timetable.semesterEndDate.clone();
            // E.g. start Mar 2 and end Jun 30 at 16:00 give an end of Mar 9 at 16:00: the day
            // follows start plus one week and the time follows the old end.
            timetable.semesterEndDate = timetable.semesterStartDate.clone().plusWeeks(1);

            timetable.semesterEndDate.setHour(localDatetime.getHour());
            timetable.semesterEndDate.setMinute(localDatetime.getMinute());
        }

        /**
         * 날짜 Picker의 날짜가 변경되었을때 이벤트
         */
        @Override
        public void onDateTimeChange(boolean isUseLunar, int year, int month, int dayOfMonth, int hourOfDay,
                                     int minute) {
            // Which date the wheel edits comes from the flags showDatePicker sets; when both are
            // false the change is ignored.
            if (isDateStartEditing) {
                // The picker's value object replaces the start; savedStartDate is a separate
                // clone, so cancelling can still restore the old day.
                timetable.semesterStartDate = ((Datetime) datePicker.getStubValue());
                Datetime maxAvailableDate;
                // start >= end
                Datetime tempEnd = timetable.semesterEndDate.clone().plusWeeks(-1);
                // Start on or after end: start is capped so that start plus one week stays within
                // the solar maximum, then end is moved to start plus one week.
                if (timetable.semesterStartDate.isNotBeforeMode(timetable.semesterEndDate, true)) {
                    maxAvailableDate = SupportDateTime.getSolarMaximum().plusWeeks(-1);
                    if (timetable.semesterStartDate.isAfterMode(maxAvailableDate, true)) {
                        timetable.semesterStartDate = maxAvailableDate;
                    }
                    syncEndDateToStart();
                    setEndDateText(timetable.semesterEndDate);
                } else if (tempEnd.isNotAfterMode(timetable.semesterStartDate, true)) {
                    // Reached when start is before end but within a week of it. E.g. start Mar 5
                    // and end Mar 9 give tempEnd Mar 2, which is not after Mar 5, so end becomes
                    // Mar 12. Unlike the first branch, a capped start is pushed back onto the
                    // wheel here.
                    maxAvailableDate = SupportDateTime.getSolarMaximum().plusWeeks(-1);
                    if (timetable.semesterStartDate.isAfterMode(maxAvailableDate, true)) {
                        timetable.semesterStartDate = maxAvailableDate;
                        datePicker.setDatetime(timetable.semesterStartDate);
                    }
                    syncEndDateToStart();
                    setEndDateText(timetable.semesterEndDate);
                }

                // The start label is refreshed on every start change, including when neither
                // correction applied.
                setStartDateText(timetable.semesterStartDate);
            } else if (isDateEndEditing) {
                // The chosen end replaces semesterEndDate before the minimum-length check below.
                timetable.semesterEndDate = ((Datetime) datePicker.getStubValue());
                Datetime minEndDate;
                // End <= Start + 7일
                minEndDate = timetable.semesterStartDate.clone().plusWeeks(1);

                // An end on or before start plus one week is forced to start plus one week with
                // the chosen time, capped at the solar maximum, and the wheel is moved back. E.g.
                // start Mar 2 and picked end Mar 6 become Mar 9.
                if (timetable.semesterEndDate.isNotAfterMode(minEndDate, true)) {
                    syncEndDateToStart();
                    if (timetable.semesterEndDate.isAfterMode(SupportDateTime.getSolarMaximum(), true)) {
                        timetable.semesterEndDate = SupportDateTime.getSolarMaximum();
                    }
                    datePicker.setDatetime(timetable.semesterEndDate);
                }
                setEndDateText(timetable.semesterEndDate);
            }
        }

        // Left empty because initStubs hides the lunar and all-day controls of datePicker.
        @Override
        public void onLunarChange(boolean isUseLunar) {
        }

        @Override
        public void onAlldayChange(boolean isAllDay) {
        }

        @Override
        public void onTimezoneClicked() {
        }

        @Override
        public void onTodayClicked() {
        }
    };

    /**
     * 시작시간, 종료시간 변경 이벤트
     */
    public WheelDateTimePicker.OnDateTimeChangeListener timeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
        /**
         * 시간 Picker의 시간이 변경되었을때 이벤트
         *
         * @param isLunar     음력 모드 여부
         */
        @Override
        public void onDateTimeChange(boolean isLunar, int year, int month, int dayOfMonth, int hourOfDay, int minute) {
            // While the picker's option is checked, wheel changes leave the timetable untouched.
            if (timePicker.isOptionChecked()) {
                return;
            }
            if (isTimeStartEditing) {
                // Mutates the start object in place; savedStartDate is a separate clone, so a
                // cancel can still restore the previous time.
                timetable.semesterStartDate.setHour(hourOfDay).setMinute(minute);
                // checkStartTime returns a corrected Datetime when the start and end pair is out
                // of range, or null when the edited value can stay.
                Datetime changedEnd = TimetableTimeRangeChecker.checkStartTime(timetable.semesterStartDate,
                        timetable.semesterEndDate);
                if (changedEnd != null) {
                    timetable.semesterStartDate = changedEnd;
                }
                // Pushes the possibly corrected value back so the wheel matches the stored time.
                timePicker.setDatetimeOption(timetable.semesterStartDate, true);
                setStartTimeText(timetable.semesterStartDate);
            } else if (isTimeEndEditing) {
                // Same in-place edit for the end time, validated against the current start by
                // checkEndTime.
                timetable.semesterEndDate.setHour(hourOfDay).setMinute(minute);
                Datetime changedEnd = TimetableTimeRangeChecker.checkEndTime(timetable.semesterStartDate,
                        timetable.semesterEndDate);
                if (changedEnd != null) {
                    timetable.semesterEndDate = changedEnd;
                }
                timePicker.setDatetimeOption(timetable.semesterEndDate, true);
                setEndTimeText(timetable.semesterEndDate);
            }
        }

        // Left empty: this picker is used only for hour and minute.
        @Override
        public void onLunarChange(boolean isUseLunar) {
        }

        @Override
        public void onAlldayChange(boolean isAllDay) {
        }

        @Override
        public void onTimezoneClicked() {
        }

        @Override
        public void onTodayClicked() {
        }
    };

    /**
     * Read from the "timetableId" extra, 0 when absent, and used only to load the models in view
     * mode. Deletion uses timetable.calendarId instead.
     */
    private long timetableId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_timetable_activity);

        // The observer calls saveNewTimetable on every emission, whatever Boolean it carries.
        viewModel = ViewModelProviders.of(this).get(WriteTimetableViewModel.class);
        viewModel.getLiveData().observe(this, aBoolean -> onViewModelChanged(aBoolean));
        headerView = new WriteHeaderView(this);
        header = findViewById(R.id.write_header);
        // Must run before everything below: it sets timetable, calendar, colorIndex and uiColor,
        // which the later steps read.
        readIntentExtras();
        // Stubs are built before bindViews and applyThemeColorIndex, which tint them, and before
        // configureViewMode, which hides some of their views.
        initStubs();
        bindViews();
        setupEditText();
        applyThemeColorIndex(colorIndex);
        // In create mode this stamps the type's default start and end times onto the semester
        // dates and takes the first cancel snapshot.
        refreshDateViews();
        // Loading always applies the type settings, even though the type is unchanged.
        applyTimetableTypeOnLoad(timetable.timetableType);
        configureViewMode();
        setSizeChangeListener();
        // Position and height are read after the next layout pass, through a posted runnable.
        captureLayoutBounds();
    }

    private void readIntentExtras() {
        // startCreator and startEditor both put an extra, so the bundle is present when the screen
        // is opened through them.
        Bundle extras = getIntent().getExtras();
        // A missing "isWriteMode" extra counts as true, giving CREATE.
        activityMode = extras.getBoolean("isWriteMode", true) ? WriteActivityMode.CREATE : WriteActivityMode.VIEW;
        timetableId = extras.getLong("timetableId");
        if (isCreateMode()) {
            timetable = new Timetable();
            calendar = new Calendar();

            // Datetime.now() is a fresh object for each call, and getDefaultDate changes and
            // returns it, so start and end are independent objects.
            timetable.semesterStartDate = getDefaultDate(Datetime.now(), true);
            timetable.semesterEndDate = getDefaultDate(Datetime.now(), false);
            // Defaults for a new timetable calendar: an alarm ten minutes before, shown as a
            // popup.
            calendar.scheduleNotiTime = AlarmScheduleType.BEFORE_10M.getDbCode();
            calendar.alarmActionType = AlarmActionType.POPUP;
            colorIndex = AppThemeColorSupport.getCurrentTheme().getColorIndex();
            // An absent "timetableType" extra is read as code 0 and handed to TimetableType.of.
            setTimetableType(TimetableType.of(extras.getInt("timetableType")));
        } else {
            // Both rows are looked up by the same id.
            timetable = calendarBO.getTimetable(timetableId);
            calendar = calendarBO.getCalendar(timetableId);
            colorIndex = calendar.colorId;
        }
        // Resolved after both branches so it matches whichever colorIndex was chosen.
        uiColor = AppThemeColorSupport.getUiColor(this, colorIndex);
    }

    private void initStubs() {
        // Registering this activity as the end-class listener routes every selection to
        // onTimetableEndClassSelected.
        endClassStub = new WriteStubEndClassTime(this, this, this, this);
        endClassStub.setThemeColor(uiColor);
        endClassStub.setEndClassListener(this);
        lessonTimeStub = new WriteStubLessonTime(this, this, this, this);
        lessonTimeStub.setThemeColor(uiColor);
        lunchTimeStub = new WriteStubLunchTime(this, this, this, this);
        lunchTimeStub.setThemeColor(uiColor);
        cleanTimeStub = new WriteStubCleanTime(this, this, this, this);
        cleanTimeStub.setThemeColor(uiColor);
        reminderStub = new WriteStubReminder(this, this, this, this, WriteStubReminder.ReminderStubType.TIMETABLE);
        // Loads the calendar's stored alarm into the reminder list before the list is shown.
        reminderStub.applyCalendarAlarm(calendar);
        reminderStub.setThemeColor(uiColor);
        colorGridStub = new WriteStubColorGrid(this, this, this, false, this, this);
        colorGridStub.setSelectedColorId(colorIndex);
        colorGridStub.setThemeColor(uiColor);
        // Every color pick retints the header, buttons and stubs through applyThemeColorIndex.
        colorGridStub.setColorSelectedListener(this::onColorChanged);

        datePicker = new WriteStubWheelDateTimePicker(this, this, this, this);
        datePicker.setOnDateTimeChangeListener(dateListener);
        datePicker.setLunarVisibility(View.GONE);
        datePicker.setAllDayVisibility(View.GONE);
        // The time picker's layout is inflated here and handed to its constructor, unlike
        // datePicker, which locates its own view.
        ViewStub vs = (ViewStub) findViewById(R.id.write_wheel_date_time_picker_hour_edit_stub);
        View stubView = vs.inflate();
        timePicker = new WriteStubWheelDateTimePicker(this, stubView, this, this, this);
        timePicker.setOnDateTimeChangeListener(timeListener);
        // Limits the time wheel to AM/PM, hour and minute columns; its option control is hidden.
        timePicker.setDateType(WriteStubWheelDateTimePicker.DateType.AM_PM_HOUR_MIN);
        timePicker.setOptionVisibility(View.GONE);
        timePicker.setThemeColor(uiColor);
    }

    private void bindViews() {
        layoutContainer = (CustomRelativeLayout) findViewById(R.id.write_layout_container);
        scrollView = (CustomScrollView) findViewById(R.id.write_scroll_view_timetable);
        emptyView = findViewById(R.id.write_empty_view);
        endClassText = (TextView) findViewById(R.id.write_timetable_end_class);
        contentText = (TextView) findViewById(R.id.write_content);
        addButton = (ImageButton) findViewById(R.id.write_add);
        removeButton = findViewById(R.id.write_remove_button);
        startDateText = (TextView) findViewById(R.id.write_timetable_start_date);
        endDateText = (TextView) findViewById(R.id.write_timetable_end_date);
        startTimeText = (TextView) findViewById(R.id.write_timetable_start_time);
        endTimeText = (TextView) findViewById(R.id.write_timetable_end_time);
        // Default "selected" look of the labels. resetDateLines and resetTimeLines restore this
        // same state when pickers close.
        startDateText.setSelected(true);
        endDateText.setSelected(true);
        findViewById(R.id.write_timetable_start_date_title).setSelected(true);
        findViewById(R.id.write_timetable_end_date_title).setSelected(true);
        startTimeText.setSelected(true);
        endTimeText.setSelected(true);
        findViewById(R.id.write_timetable_start_time_title).setSelected(true);
        findViewById(R.id.write_timetable_end_time_title).setSelected(true);
        findViewById(R.id.write_timetable_end_class_title).setSelected(true);
        endClassText.setSelected(true);
        scrollView.setOnScrollListener(scrollListener);
        firstClassSwitch = (TintSwitchCompat) findViewById(R.id.write_timetable_firstclass_button);
        firstClassSwitch.setOnClickListener(this);
        universityButton = (TextView) findViewById(R.id.write_type_university);
        universityButton.setOnClickListener(this);
        highSchoolButton = (TextView) findViewById(R.id.write_type_highschool);
        highSchoolButton.setOnClickListener(this);
        middleSchoolButton = (TextView) findViewById(R.id.write_type_middleschool);
        middleSchoolButton.setOnClickListener(this);
        elementarySchoolButton = (TextView) findViewById(R.id.write_type_elementaryschool);
        elementarySchoolButton.setOnClickListener(this);
        endTimeLayer = findViewById(R.id.write_timetable_end_time_layer);
        endTimeLayer.setOnClickListener(this);
        endClassLayer = findViewById(R.id.write_timetable_end_class_layer);
        endClassLayer.setOnClickListener(this);
        // write_add is the same view as addButton; its click reaches handleAddClick.
        findViewById(R.id.write_add).setOnClickListener(this);
        findViewById(R.id.write_cancel).setOnClickListener(this);
        findViewById(R.id.write_content).setOnClickListener(this);
        findViewById(R.id.write_timetable_start_date_layer).setOnClickListener(this);
        findViewById(R.id.write_timetable_end_date_layer).setOnClickListener(this);
        findViewById(R.id.write_timetable_start_time_layer).setOnClickListener(this);
        fridayButton = (TintCheckedTextView) findViewById(R.id.write_timetable_friday);
        fridayButton.setOnClickListener(this);
        saturdayButton = (TintCheckedTextView) findViewById(R.id.write_timetable_saturday);
        saturdayButton.setOnClickListener(this);
        sundayButton = (TintCheckedTextView) findViewById(R.id.write_timetable_sunday);
        sundayButton.setOnClickListener(this);
    }

    /**
     * Outside create mode the header title, the read-only description and the reminder list are
     * filled before the name field.
     */
    private void setupEditText() {
        if (!isCreateMode()) {
            setHeaderTitle();
            updateDescription();
            refreshReminder();
        }

        contentText.setText(calendar.name);
        contentText.addTextChangedListener(new WriteEditTextWatcher(this, this));
        // Puts the cursor after the loaded name so typing appends to it.
        Selection.setSelection(contentText.getEditableText(), contentText.getText().toString().length());
    }

    /**
     * Create mode only. Overwrites the hour and minute of both semester dates with the type's
     * default times and re-snapshots them, so any time-of-day edit is discarded. It runs on load,
     * on a type change and on a cancel.
     */
    private void refreshDateViews() {
        if(isCreateMode() == false) {
            return;
        }
        Datetime startTime = new Datetime(timetable.timetableType.getStartTimeStamp());
        Datetime endTime = new Datetime(timetable.timetableType.getEndTimeStamp());
        // setHour and setMinute change the date and return it for chaining; the final clone gives
        // savedStartDate its own copy.
        savedStartDate = timetable.semesterStartDate.setHour(startTime.getHour())
                .setMinute(startTime.getMinute()).clone();
        savedEndDate = timetable.semesterEndDate.setHour(endTime.getHour())
                .setMinute(endTime.getMinute()).clone();
        setStartDateText(timetable.semesterStartDate);
        setEndDateText(timetable.semesterEndDate);
        setStartTimeText(timetable.semesterStartDate);
        setEndTimeText(timetable.semesterEndDate);
    }

    /**
     * Each of these visibility checks returns false before its stub layout exists.
     */
    private boolean isColorGridShowing() {
        return colorGridStub != null && colorGridStub.getStubLayout() != null
                && colorGridStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    protected boolean isReminderShowing() {
        return reminderStub != null && reminderStub.getStubLayout() != null
                && reminderStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    private boolean isLessonPickerShowing() {
        return lessonTimeStub != null && lessonTimeStub.getStubLayout() != null
                && lessonTimeStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    private boolean isLunchPickerShowing() {
        return lunchTimeStub != null && lunchTimeStub.getStubLayout() != null
                && lunchTimeStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    private boolean isCleanTimePickerShowing() {
        return cleanTimeStub != null && cleanTimeStub.getStubLayout() != null
                && cleanTimeStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    /**
     * The end-class, date and time pickers report visibility themselves rather than through a stub
     * layout.
     */
    private boolean isEndClassPickerShowing() {
        return endClassStub != null && endClassStub.isShowing();
    }

    private boolean isDatePickerShowing() {
        return datePicker != null && datePicker.isPickerShowing();
    }

    private boolean isTimePickerShowing() {
        return timePicker != null && timePicker.isPickerShowing();
    }

    /**
     * View mode shows the description and the remove button and hides every editing row, including
     * the lesson, lunch and clean rows inside their stubs.
     */
    private void configureViewMode() {
        if (isCreateMode() == false) {
            findViewById(R.id.write_timetable_description_layer).setVisibility(View.VISIBLE);
            removeButton.setVisibility(View.VISIBLE);
            findViewById(R.id.write_type_layer).setVisibility(View.GONE);
            findViewById(R.id.write_timetable_date_layer).setVisibility(View.GONE);
            findViewById(R.id.write_timetable_time_layer).setVisibility(View.GONE);
            findViewById(R.id.write_timetable_firstclass_layer).setVisibility(View.GONE);
            findViewById(R.id.write_timetable_last_dayofweek_layer).setVisibility(View.GONE);
            lessonTimeStub.setLessonViewVisibility(View.GONE);
            lunchTimeStub.setLunchViewVisibility(View.GONE);
            cleanTimeStub.setViewLayerVisibility(View.GONE);

            // The remove button gets its click listener only in view mode.
            removeButton.setOnClickListener(this);
        }
    }

    /**
     * Resolves colors for the given index and applies them to the save button and the rest of the
     * screen.
     */
    private void applyThemeColorIndex(int themeColorIndex) {
        UiColor uiColor = AppThemeColorSupport.getUiColor(this, themeColorIndex);
        headerView.applySaveTint(uiColor);
        applyThemeColor(uiColor);
    }

    /**
     * Only the color index is used; colorInt is ignored because applyThemeColorIndex resolves the
     * colors itself.
     */
    private void onColorChanged(int colorId, @ColorInt int colorInt) {
        applyThemeColorIndex(colorId);
    }

    /**
     * Pressed color tints the header, status bar and switch, and the pressed plus themed pair
     * styles the type and weekday buttons. Every stub and both wheels are retinted too.
     */
    private void applyThemeColor(UiColor uiColor) {
        int pressedColor = uiColor.getPressedColor();
        int themedColor = uiColor.getThemedColor();

        header.setBackgroundColor(pressedColor);
        colorGridStub.setThemeColor(uiColor);
        // The third argument is true unless the themed color is exactly white.
        ApiCompatUtils.setStatusBarColor(this, pressedColor, themedColor != Color.WHITE);
        TintUtils.applyButtonTextStyle(universityButton, pressedColor, themedColor);
        TintUtils.applyButtonTextStyle(highSchoolButton, pressedColor, themedColor);
        TintUtils.applyButtonTextStyle(middleSchoolButton, pressedColor, themedColor);
        TintUtils.applyButtonTextStyle(elementarySchoolButton, pressedColor, themedColor);
        firstClassSwitch.setTintColor(pressedColor);

        TintCheckedTextView[] buttons = {fridayButton, saturdayButton, sundayButton};
        for (TintCheckedTextView btn : buttons) {
            btn.setTintColors(pressedColor, themedColor);
        }
        lessonTimeStub.setThemeColor(uiColor);
        lunchTimeStub.setThemeColor(uiColor);
        cleanTimeStub.setThemeColor(uiColor);
        reminderStub.setThemeColor(uiColor);
        timePicker.setThemeColor(uiColor);
        datePicker.setThemeColor(uiColor);
    }

    /**
     * Treats any gap between the root view height and the bottom of the visible frame as an open
     * keyboard.
     */
    private boolean isKeyboardShown() {
        boolean isShown = false;
        Rect r = new Rect();
        scrollView.getWindowVisibleDisplayFrame(r);
        int heightDiff = scrollView.getRootView().getHeight() - r.bottom;
        if (heightDiff > 0) {
            isShown = true;
        }
        return isShown;
    }

    /**
     * Needs savedStartDate and savedEndDate to be non-null; in create mode refreshDateViews sets
     * them at load. It is called only when the date picker first opens, so switching between start
     * and end keeps the first snapshot.
     */
    private void backupDates() {
        savedStartDate.setDateFrom(timetable.semesterStartDate);
        savedEndDate.setDateFrom(timetable.semesterEndDate);
    }

    /**
     * Copies the snapshot back; refreshDateViews then re-applies the type's default times and
     * relabels in create mode.
     */
    private void restoreSavedDates() {
        if (savedStartDate != null) {
            timetable.semesterStartDate.setDateFrom(savedStartDate);
        }
        if (savedEndDate != null) {
            timetable.semesterEndDate.setDateFrom(savedEndDate);
        }
        refreshDateViews();
    }

    /**
     * Stub cancel callback: the semester dates go back to their snapshot.
     */
    @Override
    public void onCanceled() {
        restoreSavedDates();
    }

    /**
     * Safe to call before the stubs exist; it does nothing then.
     */
    private void refreshReminder() {
        if (reminderStub == null) {
            return;
        }
        reminderStub.refresh();
    }

    private void setFirstClassChecked(boolean checked) {
        firstClassSwitch.setChecked(checked);
    }

    /**
     * Same text as setEndClassLabel, looked up by id instead of through the endClassText field.
     */
    private void updateEndClassLabel(int endClass) {
        ((TextView) findViewById(R.id.write_timetable_end_class))
                .setText(getString(R.string.time_table_picker_class, endClass));
    }

    private void setHeaderTitle() {
        ((TextView) findViewById(R.id.write_header_title)).setText(getString(R.string.timetable_calendar_manage));
    }

    private void updateDescription() {
        ((TextView) findViewById(R.id.write_timetable_description)).setText(buildDescription());
    }

    /**
     * Builds the read-only summary from four parts joined by newlines: type, semester range,
     * weekday range and hours.
     */
    @SuppressLint("StringFormatMatches")
    private String buildDescription() {
        String typeText = timetable.timetableType.getText();
        StringBuilder timetableDescription = new StringBuilder();
        // Separator placed after each section title.
        String spaceText = getString(R.string.time_table_sbar) + " ";
        String desc = getString(R.string.time_table_type) + ": " + typeText + " " + getString(R.string.timetable)
                + "\n";
        timetableDescription.append(desc);
        String dateRange = DatetimeRange.formatFromTo(timetable.semesterStartDate, timetable.semesterEndDate);
        StringBuilder semesterDesc = new StringBuilder(getString(R.string.time_table_semester)).append(spaceText)
                .append(dateRange).append("\n");
        // 요일 이름 배열의 2번은 월요일
        String dayDesc = new StringBuilder(getString(R.string.time_table_day)).append(spaceText)
                .append(DateFormatSymbols.getInstance().getWeekdays()[2]).append("~")
                .append(timetable.endDayType.getText()).append("\n").toString();

        StringBuilder hourDesc = new StringBuilder(getString(R.string.time));
        // Universities show a plain start–end time range; school types show a class range plus
        // lesson, rest, lunch and clean lines.
        if (timetable.timetableType == TimetableType.UNIVERSITY) {
            hourDesc.append(spaceText).append(
                    DatetimeRange.formatDateRange(timetable.getStartTime(), timetable.getEndTime()));
            if (timetable.includeZeroLesson) {
                hourDesc.append("·").append(getString(R.string.time_table_start0));
            }
        } else {
            String minute = getString(R.string.format_minute);
            getString(R.string.timetable_period);
            String lessonTimeWord = getString(R.string.time_table_lessontime);

            logInvalidTimetable();
            // displayEndTime holds the last class zero-padded to four digits, so "0008" gives
            // "08"; StringUtils.substring returns "" for strings shorter than two characters.
            hourDesc.append(spaceText).append(
                    String.format(getString(R.string.time_table_from_class), timetable.getStartTime()
                            .formatTimeText(), StringUtils.substring(timetable.displayEndTime, 2))).append("\n")
                    .append(lessonTimeWord).append(spaceText)
                    .append(String.format(minute, timetable.lessonMinute));

            // Rest time is listed only when positive.
            if (timetable.restMinute > 0) {
                hourDesc.append("·").append(String.format(minute, timetable.restMinute)).append(" ")
                        .append(getString(R.string.time_table_resttime));
            }
            if (timetable.includeZeroLesson) {
                hourDesc.append("·").append(getString(R.string.time_table_start0));
            }
            // One format serves both lunch and clean: the lesson after which the break comes, then
            // its length in minutes.
            String lunchAndClean = getString(R.string.time_table_lunch_clean);
            hourDesc.append("\n").append(getString(R.string.time_table_lunch)).append(spaceText)
                    .append(String.format(lunchAndClean, timetable.lunchAfterLesson, timetable.lunchMinute));

            // Clean time is listed only when positive; fillTimetableFromForm sets it to 0 for
            // universities.
            if (timetable.cleanMinute > 0) {
                hourDesc.append("\n").append(getString(R.string.time_table_clean)).append(spaceText)
                        .append(String.format(lunchAndClean, timetable.cleanAfterLesson, timetable.cleanMinute));
            }
        }

        // Header line first, then semester, weekdays and hours.
        timetableDescription.append(semesterDesc).append(dayDesc).append(hourDesc);
        return timetableDescription.toString();
    }

    /**
     * Setting both focus flags makes the name field editable or read-only as a whole.
     */
    private void setContentEditable(boolean editable) {
        contentText.setFocusable(editable);
        contentText.setFocusableInTouchMode(editable);
    }

    /**
     * Size changes of the root layout drive remove-button visibility.
     */
    private void setSizeChangeListener() {
        layoutContainer.setOnSizeChangedListener((w, h, oldw, oldh) ->
            onSizeChanged(w, h, oldw, oldh)
        );
    }

    /**
     * A height above the largest so far is recorded. Equal to it schedules the remove button to
     * show; smaller hides it at once. E.g. with a 1800 max, shrinking to 1000 for the keyboard
     * hides the button and returning to 1800 brings it back 150 ms later.
     */
    private void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (lastWidth < h) {
            lastWidth = h;
        } else if (h == lastWidth) {
            hideRemoveButtonDelayed();
        } else {
            hideRemoveButton();
        }
    }

    /**
     * Shows the button after 150 ms, only outside create mode.
     */
    protected void hideRemoveButtonDelayed() {
        if (removeButton != null && isCreateMode() == false) {
            uiHandler.postDelayed(() -> showRemoveButton(), 150);
        }
    }

    private void setTimetableType(TimetableType timetableType) {
        timetable.timetableType = timetableType;
    }

    protected void hideRemoveButton() {
        if (removeButton != null) {
            removeButton.setVisibility(View.GONE);
        }
    }

    private void showRemoveButton() {
        removeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Posting defers the read until after layout, when getY and getHeight have real values.
     */
    private void captureLayoutBounds() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                contentPositionY = scrollView.getY();
                contentHeight = scrollView.getHeight();
            }
        });
    }

    /**
     * Exactly one of the four buttons ends up selected.
     */
    private void updateTypeSelection(TimetableType timetableType) {
        universityButton.setSelected(timetableType == TimetableType.UNIVERSITY);
        highSchoolButton.setSelected(timetableType == TimetableType.HIGH_SCHOOL);
        middleSchoolButton.setSelected(timetableType == TimetableType.MIDDLE_SCHOOL);
        elementarySchoolButton.setSelected(timetableType == TimetableType.ELEMENTARY_SCHOOL);
    }

    private void updateEndDayChecks(EndDayType endDayType) {
        fridayButton.setChecked(endDayType == EndDayType.FRIDAY);
        saturdayButton.setChecked(endDayType == EndDayType.SATURDAY);
        sundayButton.setChecked(endDayType == EndDayType.SUNDAY);
    }

    /**
     * University uses an end time; school types use a last class.
     */
    private void updateLayersForType(TimetableType timetableType) {
        endClassLayer.setVisibility(timetableType == TimetableType.UNIVERSITY ? View.GONE : View.VISIBLE);
        endTimeLayer.setVisibility(timetableType == TimetableType.UNIVERSITY ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike onTypeSelected, there is no early return, so the type defaults are always applied on
     * load.
     */
    private void applyTimetableTypeOnLoad(TimetableType timetableType) {
        setFirstClassChecked(timetableType.hasZeroClass());
        updateEndDayChecks(timetableType.getEndDayType());
        updateLayersForType(timetableType);
        updateTypeSelection(timetableType);
        setTimetableType(timetableType);
        applyTypeSettings(timetableType);
    }

    /**
     * The UI is refreshed on every tap. Only a different type resets times and stub settings, so
     * re-tapping the current type keeps custom values.
     */
    private void onTypeSelected(TimetableType timetableType) {
        setFirstClassChecked(timetableType.hasZeroClass());
        updateEndDayChecks(timetableType.getEndDayType());
        updateLayersForType(timetableType);
        updateTypeSelection(timetableType);
        if (timetableType == timetable.timetableType) {
            return;
        }
        setTimetableType(timetableType);
        refreshDateViews();
        applyTypeSettings(timetableType);
    }

    /**
     * Logs a timetable whose displayEndTime is shorter than two characters. Any exception, such as
     * a null displayEndTime, is swallowed and nothing is logged.
     */
    private void logInvalidTimetable() {
        try {
            if (timetable.displayEndTime.length() >= 2) {
                return;
            }
            Timber.w("invalid timetable [calendar=%s, displayStart=%s, displayEnd=%s]", calendar.name, timetable
                    .displayStartTime, timetable.displayEndTime);
        } catch (Exception ignored) {
        }
    }

    /**
     * Resets lesson, lunch and clean stubs to defaults and sets the type's last class: 8 for
     * HIGH_SCHOOL, 6 for every other type.
     */
    public void applyTypeSettings(TimetableType timetableType) {
        lessonTimeStub.resetDefaultMinutes();
        lunchTimeStub.resetLunchDefaults();
        cleanTimeStub.resetDefaults();

        int endClass = timetableType == TimetableType.HIGH_SCHOOL ? highSchoolEndClass : defaultEndClass;
        // The last class is stored on the TimetableType object itself, so it is shared with every
        // place holding that same type constant.
        timetableType.setEndClass(endClass);
        endClassStub.setSelectedClass(endClass);
        lessonTimeStub.setTimetableType(timetableType);
        lunchTimeStub.setTimetableType(timetableType);
        cleanTimeStub.setTimetableType(timetableType);
        // Universities have no last-class label and no clamping.
        if (timetableType == TimetableType.UNIVERSITY) {
            return;
        }
        setEndClassLabel(timetableType.getEndClass());
        // Propagates the default last class so the lunch and clean stubs clamp to it.
        onTimetableEndClassSelected(timetableType.getEndClass());
    }

    /**
     * Uses the loaded timetable's calendarId, not the timetableId extra; returns -1 only when
     * there is no timetable.
     */
    private long getTimetableId() {
        if (timetable == null) {
            return -1;
        } else {
            return timetable.calendarId;
        }
    }

    /**
     * A positive answer returns through onPositiveClicked with DELETE_REQUEST_CODE.
     */
    private void showDeleteDialog() {
        DialogFactory.createAlert(this, DELETE_REQUEST_CODE).withDefaultButtons().setTitle(R.string.btn_remove_schedule)
                .setMessage(R.string.timetable_delete_warning_msg).build().show();
    }

    /**
     * Deletes with partial sync, then notifies listeners and closes the screen.
     */
    private void deleteTimetable(long timetableId) {
        calendarBO.deleteTimetableCalendar(timetableId, SyncType.PARTIAL);
        // When no calendars remain at all, the "time_table_include_empty_time" preference is reset
        // to false.
        if (calendarBO.getAllCalendars().size() == 0) {
            PreferenceUtils.putBoolean(getApplicationContext(), "time_table_include_empty_time", false);
        }
        // Local broadcast announcing that timetable data changed.
        LocalBroadcastManager.getInstance(CalendarApplication.getContext()).sendBroadcast(
                new Intent("com.nhn.android.calendar.intent.action.TIME_TABLE_MODIFED"));

        finish();
    }

    /**
     * Back goes through the cancel path, so it first closes an open picker before leaving.
     */
    @Override
    public void onBackPressed() {
        onCancelAction();
    }

    /**
     * Opens the time wheel for the start (true) or end (false) time.
     */
    private void showTimePicker(boolean isStart) {
        // Tapping the side that is already open closes the picker and keeps the value.
        if (isTimeStartBlocked(isStart) || isTimeEndBlocked(!isStart)) {
            hideTimePicker(true);
            return;
        }
        // Closes the end-class picker with a confirm and without time sync, since both share the
        // time row.
        if (isEndClassPickerShowing()) {
            hideEndClassPickerInternal(true, false);
        }
        // Exactly one of the two flags is true while the time picker is open.
        isTimeStartEditing = isStart;
        isTimeEndEditing = !isStart;
        findViewById(R.id.write_timetable_start_bottom_line).setSelected(isTimeStartEditing);
        findViewById(R.id.write_timetable_start_time_bottom_line).setSelected(isTimeStartEditing);
        findViewById(R.id.write_timetable_start_time_title).setSelected(isTimeStartEditing);
        findViewById(R.id.write_timetable_end_bottom_line).setSelected(isTimeEndEditing);
        findViewById(R.id.write_timetable_end_time_bottom_line).setSelected(isTimeEndEditing);
        findViewById(R.id.write_timetable_end_time_title).setSelected(isTimeEndEditing);
        findViewById(R.id.write_timetable_time_arrow).setSelected(true);
        startTimeText.setSelected(isTimeStartEditing);
        endTimeText.setSelected(isTimeEndEditing);
        findViewById(R.id.write_timetable_end_class_title).setSelected(false);
        endClassText.setSelected(false);
        // Does nothing.
        noOpHolder();
        // The form freezes while the picker is open; the hide path is expected to re-enable it.
        scrollView.setScrollingEnabled(false);
        scrollView.setSendEventToChild(false);
        View timeLayer = findViewById(R.id.write_timetable_time_layer);
        timePicker.setScrollXOffset(timeLayer.getY());
        // Loads the wheel with the side being edited so it starts from the stored time.
        timePicker.setDatetimeOption(isStart ? timetable.semesterStartDate : timetable.semesterEndDate, true);
        // When the picker is already open (switching sides), only the value changes, without
        // re-scrolling or reopening.
        if (isTimePickerShowing()) {
            return;
        }
        // The scroll range runs from the top of the time row to below the picker.
        timePicker.setScrollPosition(timeLayer.getY(), timeLayer.getY() + timeLayer.getHeight() + timePicker
                .getPickerHeight());
        timePicker.handleBack();
    }

    /**
     * true commits the current times; false restores the snapshot. Either way the picker shrinks
     * the layout back.
     */
    private void hideTimePicker(boolean b) {
        hideTimePickerInternal(b, true);
    }

    /**
     * Cancel snapshots of the semester dates, taken by refreshDateViews and whenever a date or
     * time picker closes. restoreSavedDates and the cancel hides copy them back.
     */
    private Datetime savedStartDate;

    private Datetime savedEndDate;

    /**
     * True when the start side is already being edited in an open time picker; isTimeEndBlocked is
     * the same for the end side.
     */
    private boolean isTimeStartBlocked(boolean isStart) {
        return isTimeStartEditing && isStart && isTimePickerShowing();
    }

    private boolean isTimeEndBlocked(boolean isEnd) {
        return isTimeEndEditing && isEnd && isTimePickerShowing();
    }

    private void noOpHolder() {
    }

    /**
     * Clean-time row tap is delegated to the stub's handleBack.
     */
    private void onCleanTimeAction() {
        cleanTimeStub.handleBack();
    }

    private void toggleCleanTime(boolean b) {
        cleanTimeStub.onToggle(b);
    }

    private void openLunchTime() {
        lunchTimeStub.handleBack();
    }

    private void openLessonTime() {
        lessonTimeStub.handleBack();
    }

    /**
     * True when the start side is already being edited in an open date picker; isDateEndBlocked is
     * the same for the end side.
     */
    private boolean isDateStartBlocked(boolean isStart) {
        return isDateStartEditing && isStart && isDatePickerShowing();
    }

    private boolean isDateEndBlocked(boolean isEnd) {
        return isDateEndEditing && isEnd && isDatePickerShowing();
    }

    /**
     * At most one of the start and end date flags is true; hideDatePicker clears both.
     */
    private boolean isDateStartEditing;

    private boolean isDateEndEditing;

    /**
     * At most one of the start and end time flags is true; hideTimePickerInternal clears both.
     */
    private boolean isTimeStartEditing;

    private boolean isTimeEndEditing;

    /**
     * Same toggle and side-switch rules as showTimePicker, but for semester days.
     */
    private void showDatePicker(boolean isStart) {
        if (isDateStartBlocked(isStart) || isDateEndBlocked(!isStart)) {
            hideDatePicker(true);
            return;
        }
        isDateStartEditing = isStart;
        isDateEndEditing = !isStart;
        findViewById(R.id.write_timetable_start_top_line).setSelected(isDateStartEditing);
        findViewById(R.id.write_timetable_start_bottom_line).setSelected(isDateStartEditing);
        findViewById(R.id.write_timetable_start_date_title).setSelected(isDateStartEditing);
        findViewById(R.id.write_timetable_end_top_line).setSelected(isDateEndEditing);
        findViewById(R.id.write_timetable_end_bottom_line).setSelected(isDateEndEditing);
        findViewById(R.id.write_timetable_end_date_title).setSelected(isDateEndEditing);
        findViewById(R.id.write_timetable_date_arrow).setSelected(true);
        startDateText.setSelected(isDateStartEditing);
        endDateText.setSelected(isDateEndEditing);
        // Snapshot only on first open, so switching from start to end does not overwrite the value
        // a cancel should restore.
        if (!isDatePickerShowing()) {
            backupDates();
        }
        scrollView.setScrollingEnabled(false);
        scrollView.setSendEventToChild(false);
        datePicker.setScrollXOffset(findViewById(R.id.write_timetable_date_layer).getY());
        datePicker.setDatetime(isStart ? timetable.semesterStartDate : timetable.semesterEndDate);
        // When already open, only the wheel's value changes.
        if (isDatePickerShowing()) {
            return;
        }
        datePicker.handleBack();
    }

    /**
     * A second tap closes the picker and keeps the choice.
     */
    private void showEndClassPicker() {
        if (isEndClassPickerShowing()) {
            hideEndClassPicker(true);
            return;
        }
        // Closes an open start-time wheel with its edits kept, without layout shrink, since the
        // end-class picker shares the time row.
        if (isTimeStartBlocked(true)) {
            hideTimePickerInternal(true, false);
        }

        findViewById(R.id.write_timetable_start_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_start_time_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_start_time_title).setSelected(false);
        findViewById(R.id.write_timetable_end_bottom_line).setSelected(true);
        findViewById(R.id.write_timetable_end_time_bottom_line).setSelected(true);
        findViewById(R.id.write_timetable_end_class_title).setSelected(true);
        findViewById(R.id.write_timetable_time_arrow).setSelected(true);
        startTimeText.setSelected(false);
        endClassText.setSelected(true);
        scrollView.setScrollingEnabled(false);
        scrollView.setSendEventToChild(false);
        View timeLayer = findViewById(R.id.write_timetable_time_layer);
        // The touch range runs from the top of the time row to below the picker.
        endClassStub.setTouchPosition(timeLayer.getY(), timeLayer.getY() + timeLayer.getHeight()
                + endClassStub.getLayerHeight());
        // The picker starts from the type's current last class.
        endClassStub.setSelectedClass(timetable.timetableType.getEndClass());
        endClassStub.handleBack();
    }

    private void hideEndClassPicker(boolean b) {
        hideEndClassPickerInternal(b, true);
    }

    private void setEndClassLabel(int endClass) {
        endClassText.setText(getString(R.string.time_table_picker_class, endClass));
    }

    /**
     * Stores the chosen class on the type, updates the label, and lets the lesson, lunch and clean
     * stubs adjust or clamp to it.
     */
    @Override
    public void onTimetableEndClassSelected(int endClass) {
        timetable.timetableType.setEndClass(endClass);
        updateEndClassLabel(endClass);
        lessonTimeStub.onTypeChanged(endClass);
        lunchTimeStub.clampLunchClass(endClass);
        cleanTimeStub.limitCleanClass(endClass);
    }

    private void setStartDateText(Datetime datetime) {
        startDateText.setText(datetime.formatDateText());
    }

    private void setEndDateText(Datetime datetime) {
        endDateText.setText(datetime.formatDateText());
    }

    private void setStartTimeText(Datetime datetime) {
        startTimeText.setText(datetime.formatTimeText());
    }

    private void setEndTimeText(Datetime datetime) {
        endTimeText.setText(datetime.formatTimeText());
    }

    /**
     * true commits, taking new snapshots and confirming the stub; false restores the snapshots and
     * cancels the stub.
     */
    private void hideDatePicker(boolean shouldResetPosition) {
        resetDateLines();
        isDateStartEditing = false;
        isDateEndEditing = false;
        if (shouldResetPosition) {
            savedStartDate = timetable.semesterStartDate.clone();
            savedEndDate = timetable.semesterEndDate.clone();
        } else {
            // Restoring needs non-null snapshots; clones keep the snapshot separate from the live
            // dates.
            timetable.semesterStartDate = savedStartDate.clone();
            timetable.semesterEndDate = savedEndDate.clone();
        }
        setStartDateText(timetable.semesterStartDate);
        setEndDateText(timetable.semesterEndDate);
        if (shouldResetPosition) {
            datePicker.confirmStub();
        } else {
            datePicker.cancelStub();
        }
    }

    /**
     * Moves end to start plus 7 days when it would otherwise be shorter, e.g. start Mar 5 and end
     * Mar 9 give end Mar 12; a later end is kept.
     */
    private void adjustEndDate(Datetime startDate) {
        Datetime compareEndDate = startDate.clone().plusDays(7);
        if (compareEndDate.isAfter(timetable.semesterEndDate)) {
            timetable.semesterEndDate = compareEndDate;
        }
    }

    /**
     * swapDatetime true keeps the edits and calls cancelPicker; false restores the snapshots and
     * calls dismissPicker. shouldSubtractHeight is passed through to either call.
     */
    private void hideTimePickerInternal(boolean swapDatetime, boolean shouldSubtractHeight) {
        resetTimeLines();
        isTimeStartEditing = false;
        isTimeEndEditing = false;
        if (swapDatetime) {
            savedStartDate = timetable.semesterStartDate.clone();
            savedEndDate = timetable.semesterEndDate.clone();
        } else {
            timetable.semesterStartDate = savedStartDate.clone();
            timetable.semesterEndDate = savedEndDate.clone();
        }
        setStartTimeText(timetable.semesterStartDate);
        setEndTimeText(timetable.semesterEndDate);
        if (swapDatetime) {
            timePicker.cancelPicker(shouldSubtractHeight);
        } else {
            timePicker.dismissPicker(shouldSubtractHeight);
        }
    }

    /**
     * Resets the time row look, hides the stub with confirm or cancel, then copies the stub's
     * value onto the type.
     */
    private void hideEndClassPickerInternal(boolean isPositiveButton, boolean synchronizeTime) {
        resetTimeLines();
        if (isPositiveButton) {
            endClassStub.hideWithConfirm(synchronizeTime);
        } else {
            endClassStub.hideWithCancel(synchronizeTime);
        }
        // Read after hiding, so a cancel stores the value the stub holds after its cancel.
        int currentEndClass = endClassStub.getStubValue();
        timetable.timetableType.setEndClass(currentEndClass);
    }

    /**
     * Clears the editing highlights and puts labels back in their default selected look.
     */
    private void resetDateLines() {
        findViewById(R.id.write_timetable_start_top_line).setSelected(false);
        findViewById(R.id.write_timetable_start_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_end_top_line).setSelected(false);
        findViewById(R.id.write_timetable_end_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_date_arrow).setSelected(false);
        startDateText.setSelected(true);
        endDateText.setSelected(true);
        findViewById(R.id.write_timetable_start_date_title).setSelected(true);
        findViewById(R.id.write_timetable_end_date_title).setSelected(true);
    }

    private void resetTimeLines() {
        findViewById(R.id.write_timetable_start_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_start_time_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_end_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_end_time_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_time_arrow).setSelected(false);
        startTimeText.setSelected(true);
        endTimeText.setSelected(true);
        endClassText.setSelected(true);
        findViewById(R.id.write_timetable_start_time_title).setSelected(true);
        findViewById(R.id.write_timetable_end_time_title).setSelected(true);
        findViewById(R.id.write_timetable_end_class_title).setSelected(true);
    }

    private boolean isCreateMode() {
        return activityMode == WriteActivityMode.CREATE;
    }

    /**
     * Writes a new timetable calendar with the trimmed name, first reminder and chosen color, then
     * closes the screen.
     */
    private void saveNewTimetable() {
        String title = contentText.getText().toString().trim();

        CalendarBO calendarBO = new CalendarBO();

        colorIndex = colorGridStub.getStubValue();
        // A non-positive id means the create did not produce a row.
        long id = calendarBO.createTimetableCalendarWithAlarm(title, timetable, getFirstNotification().actionType,
                getFirstNotification().scheduleTime, colorIndex);

        if (id > 0) {
            EventBusProvider.post(new TimetableEvents.TimetableUpdateEvent(id));
        }

        // The new id is set as the selected calendar even when it is not positive.
        Timetable.setSelectedCalendarId(id);

        // Exactly one calendar after the insert means this is the first; widgets get a
        // first-create broadcast.
        if (calendarBO.getAllCalendars().size() == 1) {
            WidgetBroadcastManager.sendWidgetBroadcast(this,
                    "com.nhn.android.calendar.intent.action.TIME_TABLE_FIRST_CREATE");
        }

        finishAct();
    }

    /**
     * Returns FRIDAY when no weekday button is checked.
     */
    private EndDayType getSelectedEndDayType() {
        if (fridayButton.isTintChecked()) {
            return EndDayType.FRIDAY;
        } else if (saturdayButton.isTintChecked()) {
            return EndDayType.SATURDAY;
        } else if (sundayButton.isTintChecked()) {
            return EndDayType.SUNDAY;
        }
        return EndDayType.FRIDAY;
    }

    /**
     * Copies form and stub state into the given timetable; saveAndFinish passes this.timetable
     * itself, so source and target are the same object.
     */
    private Timetable fillTimetableFromForm(Timetable timetable) {
        timetable.timetableType = this.timetable.timetableType;
        timetable.endDayType = getSelectedEndDayType();
        timetable.includeZeroLesson = firstClassSwitch.isChecked();

        // Compact hour-and-minute text of the start time.
        timetable.displayStartTime = this.timetable.semesterStartDate.formatHhMmCompact();
        Timetable timetableType = this.timetable;
        TimetableType timetableType1 = timetableType.timetableType;
        if (timetableType1 == TimetableType.UNIVERSITY) {
            Datetime lastSemesterEndDate = timetableType.semesterEndDate;
            // An end time of exactly 00:00 becomes 23:59:59 on the same end day.
            if (lastSemesterEndDate.getHour() == 0 && lastSemesterEndDate.getMinute() == 0) {
                lastSemesterEndDate = this.timetable.semesterEndDate.clone().setHour(23).setMinute(59).setSecond(59);
            }
            timetable.semesterEndDate = lastSemesterEndDate;
            timetable.displayEndTime = lastSemesterEndDate.formatHhMmCompact();
            // Universities have no clean break, so -1 and 0 are stored.
            timetable.cleanAfterLesson = -1;
            timetable.cleanMinute = 0;
        } else {
            // Pads the last class to four digits, e.g. 8 becomes "0008"; buildDescription later
            // shows "08".
            timetable.displayEndTime = String.format("%04d", timetableType1.getEndClass());
            timetable.cleanAfterLesson = cleanTimeStub.getStubValue().getInt(WriteStubCleanTime.KEY_CLEAN_AFTER_LESSON, -1);
            timetable.cleanMinute = cleanTimeStub.getStubValue().getInt(WriteStubCleanTime.KEY_CLEAN_MINUTE, 0);
        }

        // Bundle defaults apply when a key is missing: 60-minute lessons, no rest, no lunch (-1
        // lesson, 0 minutes).
        timetable.lessonMinute = lessonTimeStub.getStubValue().getInt(WriteStubLessonTime.KEY_LESSON_MINUTE, 60);
        timetable.restMinute = lessonTimeStub.getStubValue().getInt(WriteStubLessonTime.KEY_REST_MINUTE, 0);
        timetable.lunchAfterLesson = lunchTimeStub.getStubValue().getInt(WriteStubLunchTime.KEY_LUNCH_AFTER_LESSON, -1);
        timetable.lunchMinute = lunchTimeStub.getStubValue().getInt(WriteStubLunchTime.KEY_LUNCH_MINUTE, 0);
        return timetable;
    }

    /**
     * Checks that the school day fits before 23:30 on the same day. Universities always pass.
     */
    private boolean isValidTimetable() {
        Datetime startDate = timetable.getStartTime();
        if (timetable.timetableType == TimetableType.UNIVERSITY) {
            return true;
        }

        int lessonCount = timetable.getLessonPeriodCount();
        // A zero lesson is excluded from this count.
        int realLessonCount = timetable.includeZeroLesson ? lessonCount - 1 : lessonCount;
        int lessonTime = timetable.lessonMinute;
        int restTime = timetable.restMinute;
        // Three fewer rest gaps than lessons, or two fewer when cleaning follows the last real
        // lesson.
        int tempLessonCount = timetable.cleanAfterLesson == realLessonCount ? lessonCount - 2 : lessonCount - 3;
        // E.g. 7 lessons of 50 minutes, 10-minute rests, 60 lunch, 20 clean and no clean after the
        // last lesson give 350 + 40 + 80 = 470 minutes; from 08:30 that ends at 16:20.
        Datetime endDate = startDate.plusMinutes(lessonTime * lessonCount + restTime * (tempLessonCount)
                + timetable
                .lunchMinute + timetable.cleanMinute);
        // 16:20 is 980 minutes, within the 1410-minute limit and on the same day, so the example
        // passes.
        return startDate.getDayOfMonth() == endDate.getDayOfMonth() && endDate.minutesOfDay() <= maxEndMinute;
    }

    /**
     * Used outside create mode: saves the name, first reminder and color; the timetable goes back
     * as loaded.
     */
    private void updateExistingTimetable() {
        if (isCreateMode()) {
            return;
        }
        calendar.name = contentText.getText().toString();
        calendarBO.insertCalendarWithAlarm(calendar, timetable, getFirstNotification().actionType,
                getFirstNotification().scheduleTime, colorGridStub.getStubValue());
        EventBusProvider.post(new TimetableEvents.TimetableUpdateEvent(timetable.calendarId));
    }

    /**
     * An empty or null reminder list yields a notification with NONE and a null time.
     */
    private EventNotification getFirstNotification() {
        ArrayList<EventNotification> eventNotificationList = reminderStub.getStubValue();
        if (eventNotificationList == null || eventNotificationList.isEmpty()) {
            EventNotification emptyNotification = new EventNotification();
            emptyNotification.actionType = AlarmActionType.NONE;
            emptyNotification.scheduleTime = null;
            return emptyNotification;
        }

        return eventNotificationList.get(0);
    }

    /**
     * True for the second half of the year, treating getMonth as zero-based like the setMonth
     * calls below.
     */
    private boolean isWeekendDay(Datetime datetime) {
        return datetime.getMonth() + 1 > 6;
    }

    /**
     * Changes and returns the given date: start is Sep 1 or Mar 2, end is Dec 31 or Jun 30. E.g.
     * in October the semester is Sep 1–Dec 31; in April it is Mar 2–Jun 30.
     */
    private Datetime getDefaultDate(Datetime date, boolean isStart) {
        date.clone();
        if (isStart) {
            if (isWeekendDay(date)) {
                date.setMonth(9 - 1).setDayOfMonth(1);
            } else {
                date.setMonth(3 - 1).setDayOfMonth(2);
            }
        } else if (isWeekendDay(date)) {
            date.setMonth(12 - 1).setDayOfMonth(31);
        } else {
            date.setMonth(6 - 1).setDayOfMonth(30);
        }
        return date;
    }

    /**
     * Confirms the first open picker in this order; saving happens only when none is open.
     */
    private void handleAddClick() {
        if (isDatePickerShowing()) {
            hideDatePicker(true);
        } else if (isTimePickerShowing()) {
            hideTimePicker(true);
        } else if (isEndClassPickerShowing()) {
            hideEndClassPicker(true);
        } else if (isLessonPickerShowing()) {
            lessonTimeStub.confirmStub();
        } else if (isLunchPickerShowing()) {
            lunchTimeStub.confirmStub();
        } else if (isCleanTimePickerShowing()) {
            cleanTimeStub.confirmStub();
        } else if (isReminderShowing()) {
            reminderStub.confirmStub();
        } else if (isColorGridShowing()) {
            colorGridStub.confirmStub();
        } else {
            saveAndFinish();
        }
    }

    /**
     * Records the save tap, then rejects a blank name, validates new timetables, and shows a
     * confirmation or updates directly.
     */
    private void saveAndFinish() {
        if (isCreateMode() == false) {
            Nds.sendEvent(NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
        } else {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
        }

        // Name is trimmed, so spaces only count as empty.
        if (com.nhn.android.calendar.support.util.StringUtils.isEmpty(contentText.getText().toString().trim())) {
            AppToast.showText(getString(R.string.time_table_name_hint), 1);
            return;
        }

        if (isCreateMode()) {
            // Form values are merged into the live timetable before validation, so a failed check
            // still leaves them applied.
            timetable = fillTimetableFromForm(timetable);
            if (isValidTimetable() == false) {
                AppToast.showText(getString(R.string.time_table_over_oneday), 1);
                return;
            }

            // In create mode this only shows a confirmation dialog; saveNewTimetable runs when the
            // view model's live data emits.
            FragmentUtils.showDialog(getSupportFragmentManager(),
                    TimetableConfirmDialogFragment.newInstance(TimetableUtils.toDisplayModel(timetable)));
        } else {
            // Existing timetables are updated and the screen closes without a confirmation.
            updateExistingTimetable();
            finishAct();
        }
    }

    @Override
    public void setVisibleAddBtn(boolean visible) {
        // INVISIBLE keeps the button's space in the header.
        addButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // Name taps are handled at once; everything else waits for the keyboard.
        if (viewId == R.id.write_content) {
            if (isCreateMode() == false) {
                Nds.sendEvent(NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.TITLE);
            } else {
                Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
            }
            setContentEditable(true);
            showKeyboard(contentText);
            return;
        }

        // With the keyboard open, it is hidden and the action runs 100 ms later; viewId is final
        // so the runnable can capture it.
        if (isKeyboardShown()) {
            hideKeyboard();
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleClickAction(viewId);
                }
            }, 100);
        } else {
            handleClickAction(viewId);
        }
    }

    /**
     * Maps each clickable view to its handler, logging an Nds event first for most.
     */
    private void handleClickAction(final int viewId) {
        if (viewId == R.id.write_cancel) {
            onCancelAction();
        } else if (viewId == R.id.write_add) {
            handleAddClick();
        } else if (viewId == R.id.write_content) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
            setContentEditable(true);
            showKeyboard(contentText);
        } else if (viewId == R.id.write_timetable_start_date_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_START);
            showDatePicker(true);
        } else if (viewId == R.id.write_timetable_end_date_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_END);
            showDatePicker(false);
        } else if (viewId == R.id.write_timetable_start_time_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TIME_START);
            showTimePicker(true);
        } else if (viewId == R.id.write_timetable_end_time_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TIME_END);
            showTimePicker(false);
        } else if (viewId == R.id.write_timetable_end_class_layer) {
            showEndClassPicker();
        } else if (viewId == R.id.write_type_university) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLLEGE);
            onTypeSelected(TimetableType.UNIVERSITY);
        } else if (viewId == R.id.write_type_highschool) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.HIGH_SCHOOL);
            onTypeSelected(TimetableType.HIGH_SCHOOL);
        } else if (viewId == R.id.write_type_middleschool) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.MIDDLE_SCHOOL);
            onTypeSelected(TimetableType.MIDDLE_SCHOOL);
        } else if (viewId == R.id.write_type_elementaryschool) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ELEMENTARY_SCHOOL);
            onTypeSelected(TimetableType.ELEMENTARY_SCHOOL);
        } else if (viewId == R.id.write_timetable_firstclass_button) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ZERO);
        } else if (viewId == R.id.write_timetable_friday) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.END_DAY);
            onEndDayClick(EndDayType.FRIDAY);
        } else if (viewId == R.id.write_timetable_saturday) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.END_DAY);
            onEndDayClick(EndDayType.SATURDAY);
        } else if (viewId == R.id.write_timetable_sunday) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.END_DAY);
            onEndDayClick(EndDayType.SUNDAY);
        } else if (viewId == R.id.write_timetable_lessontime_view_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CLASS_TIME);
            openLessonTime();
        } else if (viewId == R.id.write_timetable_lunchtime_view_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.LUNCH);
            openLunchTime();
        } else if (viewId == R.id.write_timetable_cleantime_view_layer || viewId == R.id.write_cleantime_text_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CLEAN);
            onCleanTimeAction();
        } else if (viewId == R.id.write_cleantime_toggle_button) {
            // Clean toggle passes true to the stub.
            toggleCleanTime(true);
        } else if (viewId == R.id.write_remove_button) {
            if (isCreateMode() == false) {
                Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.DELETE);
            } else {
                Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DELETE);
            }
            // Both branches end in the delete confirmation dialog.
            confirmDelete();
        }
    }

    private void toggleFirstClass() {
        setFirstClassChecked(!firstClassSwitch.isChecked());
    }

    private void confirmDelete() {
        showDeleteDialog();
    }

    /**
     * Cancels the first open picker in the same order as handleAddClick. With none open, it
     * releases the stubs and closes the screen.
     */
    private void onCancelAction() {
        if (isDatePickerShowing()) {
            hideDatePicker(false);
        } else if (isTimePickerShowing()) {
            hideTimePicker(false);
        } else if (isEndClassPickerShowing()) {
            hideEndClassPicker(false);
        } else if (isLessonPickerShowing()) {
            lessonTimeStub.cancelStub();
        } else if (isLunchPickerShowing()) {
            lunchTimeStub.cancelStub();
        } else if (isCleanTimePickerShowing()) {
            cleanTimeStub.cancelStub();
        } else if (isReminderShowing()) {
            reminderStub.cancelStub();
        } else if (isColorGridShowing()) {
            // Restores the add button before the color grid closes.
            addButton.setVisibility(View.VISIBLE);
            colorGridStub.cancelStub();
        } else {
            if (isCreateMode() == false) {
                Nds.sendEvent(NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
            } else {
                Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
            }
            // Stubs are released before the screen finishes.
            lessonTimeStub.release();
            lunchTimeStub.release();
            cleanTimeStub.release();
            finishAct();
        }
    }

    private void onEndDayClick(EndDayType endDayType) {
        updateEndDayChecks(endDayType);
    }

    /**
     * Ignores the Boolean and always saves.
     */
    private void onViewModelChanged(Boolean valid) {
        saveNewTimetable();
    }

    @Override
    public void onPositiveClicked(int requestCode, String tag) {
        if (requestCode == DELETE_REQUEST_CODE) {
            deleteCurrent();
        }
    }

    /**
     * -1 from getTimetableId means there is no loaded timetable, so nothing is deleted.
     */
    private void deleteCurrent() {
        long modelId = getTimetableId();
        if (modelId == -1) {
            return;
        }
        deleteTimetable(modelId);
    }

    /**
     * Declining the alert needs no action.
     */
    @Override
    public void onNegativeClicked(int requestCode) {

    }

    @Override
    public void onNeutralClicked(int requestCode) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Outside create mode, unless a stub switched to EDIT, the screen is read-only: the add
        // button is hidden and the name cannot be edited.
        if (isCreateMode() == false && getActivityMode() != WriteActivityMode.EDIT) {
            activityMode = WriteActivityMode.VIEW;
            findViewById(R.id.write_add).setVisibility(View.INVISIBLE);
            setContentEditable(false);
        }
        // While a settings stub is open, the name field stays read-only.
        if (isLessonPickerShowing() || isLunchPickerShowing() || isCleanTimePickerShowing() || isReminderShowing() ||
                isColorGridShowing()) {
            setContentEditable(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        SoftKeyBoardUtils.hideKeyboard(this);
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        // Analytics screen follows the mode: management when viewing, add when creating.
        if (isCreateMode() == false) {
            return NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT;
        } else {
            return NdsEvents.Screen.TIME_TABLE_ADD;
        }
    }

    /**
     * Stub interface methods with no timetable meaning are left empty or return null or fixed
     * values.
     */
    @Override
    public void checkContactsPermission() {

    }

    @Override
    public void resetIconPosition() {

    }

    @Override
    public void showRepeatDialog(WriteStub.OnDialogButtonClickListener listener, View rootView, int stubId) {

    }

    @Override
    public Datetime getStartDate() {
        // No single start date exists for this screen, so stubs receive null.
        return null;
    }

    @Override
    public void setEditType(EditType editType) {

    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public EditType getEditType() {
        return null;
    }

    @Override
    public void changeTitle(int resId) {

    }

    @Override
    public LunarType getLunarType() {
        // Timetables are never lunar.
        return LunarType.NOT_LUNAR;
    }

    @Override
    public void onChanged(Datetime datetime) {

    }

    @Override
    public CustomScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public WriteType getWriteType() {
        return WriteType.TIMETABLE;
    }

    @Override
    public ScheduleType getScheduleType() {
        // Fixed schedule type reported to stubs.
        return ScheduleType.FAKE;
    }

    /**
     * Builds an hour and minute picker fragment starting at the given time and puts it into
     * viewId.
     */
    @Override
    public PickerFragment getTimePickerFragment(int viewId, String tag, Datetime datetime, OnPickerChangeListener listener) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        PickerFragment picker = new PickerFragment();
        // Row height and item margin in pixels scaled from 21 and 34 dp.
        float viewHeight = DisplayUtils.dpToPxScaled(21);
        float itemMargin = DisplayUtils.dpToPxScaled(34);

        // Columns of 24 hours and 60 minutes.
        picker.configure(new PickerHour(0, datetime.getHour()), new PickerOneMinute(0, datetime.getMinute()),
                viewHeight, itemMargin, 24, 60, FragmentType.TIMETABLE);
        picker.setOnPickerChangeListener(listener);

        // replace drops any earlier fragment in that container; the tag is "picker_fragment".
        tx.replace(viewId, picker, "picker_fragment");
        tx.show(picker);
        tx.commit();
        return picker;
    }

    @Override
    public void clearContentFocusChangeListener() {

    }

    @Override
    public void setViewerLayerData() {

    }

    @Override
    public Handler getUiHandler() {
        return uiHandler;
    }

    @Override
    public View getViewerLayer() {
        return viewerLayer;
    }

    @Override
    public int getContentHeight() {
        // With viewerLayer null this is the height captured by captureLayoutBounds, 0 before that
        // runs.
        return viewerLayer != null ? contentHeight - viewerLayer.getHeight() : contentHeight;
    }

    @Override
    public float getContentPositionY() {
        return contentPositionY;
    }

    @Override
    public float getStubPositionY() {
        // With viewerLayer null this returns stubPositionY, which stays 0.
        return viewerLayer != null ? viewerLayer.getHeight() : stubPositionY;
    }

    @Override
    public FragmentManager getWriteActivityFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public WriteActivityMode getActivityMode() {
        return activityMode;
    }

    @Override
    public void setActivityMode(WriteActivityMode activityType) {
        activityMode = activityType;
    }

    @Override
    public void setReduceScrollHeight() {
        // Hiding the spacer shortens the scrollable content; setExpandScrollHeight brings it back.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void setExpandScrollHeight() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBackButton() {
        // Fades the cancel button out over 200 ms.
        ValueAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.write_cancel), "alpha", 1f, 0f);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void setCancelButton() {
        // With the date or end-class picker open, the cancel button is not faded back in.
        if (isDatePickerShowing() || isEndClassPickerShowing()) {
            return;
        }
        ValueAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.write_cancel), "alpha", 0f, 1f);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public ImageView getIconView(int iconId) {
        return (ImageView) findViewById(iconId);
    }

    @Override
    public View getStubView(int layoutId) {
        return findViewById(layoutId);
    }

    @Override
    public View inflateViewStub(int layoutId) {
        // ViewStub.inflate replaces the stub in the hierarchy, so each layout id can be inflated
        // once.
        ViewStub viewStub = (ViewStub) findViewById(layoutId);
        return viewStub.inflate();
    }

    @Override
    public void onStubAnimationStart() {
        // Blocks touches and editing while a stub animates. The keyboard hide is posted to run
        // after the current event.
        touchEnabled = false;
        setContentEditable(false);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
            }
        });
    }

    @Override
    public void onStubAnimationEnd() {
        // Re-enables touch handling.
        touchEnabled = true;
    }

    @Override
    public void onEditColorClicked() {
        // Logs color taps only in CREATE or VIEW mode; EDIT and null log nothing.
        if (activityMode == null) {
            return;
        }
        if (activityMode == WriteActivityMode.CREATE) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR);
        } else if (activityMode == WriteActivityMode.VIEW) {
            Nds.sendEvent(NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.COLOR);
        }
    }


    @Override
    public List<View> getAccessibilityNotImportantViews() {
        // Header and scroll view are returned as not important for accessibility.
        List<View> hiddenViews = new ArrayList<View>();
        hiddenViews.add(header);
        hiddenViews.add(scrollView);
        return hiddenViews;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Consumes every touch while a stub animates and every multi-finger touch, so neither
        // reaches the views.
        if (!touchEnabled || event.getPointerCount() > 1) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Opens the screen for a new timetable of the given type; a null context or type does nothing.
     */
    public static void startCreator(Context context, TimetableType timetableType) {
        if (context == null || timetableType == null) {
            return;
        }
        Intent intent = new Intent(context, WriteTimetableActivity.class);
        // The type goes in as its code and TimetableType.of decodes it in readIntentExtras.
        intent.putExtra("timetableType", timetableType.getCode());
        EditorController.startEditor(context, EditorController.Editor.TIMETABLE, intent);
    }

    public static void startEditor(Context context, long timetableId) {
        // Opens an existing timetable by id; the id is read back in readIntentExtras.
        Intent intent = new Intent(context, WriteTimetableActivity.class);
        intent.putExtra("timetableId", timetableId);
        EditorController.startEditor(context, EditorController.Editor.TIMETABLE, intent, false);
    }
}
