/*
 * Creates a new timetable. It builds a Timetable and a Calendar with default semester dates,
 * school type, reminder and color, lets the user edit them through inline picker stubs, then
 * checks, confirms and stores them. Clicks go through onClick, which may wait until the keyboard
 * is gone, to handleClick, whose cases open pickers or change the school type. One date wheel
 * serves both the start and end date, and one time wheel serves both times. The selection flags
 * say which field a wheel is editing, and savedStart/savedEnd hold the values a cancel puts back.
 * A save runs requestSave, then a confirm dialog, and saveTimetable runs whenever the view model's
 * flag LiveData emits.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.nhn.android.calendar.Editor;
import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.core.datetime.extension.LocalDateTimeExtKt;
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters;
import com.nhn.android.calendar.core.mobile.data.ext.TimetableExtKt;
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.model.category.CategoryColorType;
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType;
import com.nhn.android.calendar.core.mobile.model.timetable.EndDayType;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableTypeTimeExtKt;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor;
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;
import com.nhn.android.calendar.core.mobile.ui.view.TintCheckedTextView;
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableSupport;
import com.nhn.android.calendar.feature.write.logic.TimetableTimeRangeChecker;
import com.nhn.android.calendar.feature.write.logic.WriteTimetableViewModel;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.event.timetable.TimetableEvents;
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmScheduleType;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;
import com.nhn.android.calendar.legacy.ui.util.TintUtils;
import com.nhn.android.calendar.support.util.TimetableUtils;
import com.nhn.android.calendar.support.util.WriteEditTextWatcher;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.hilt.android.AndroidEntryPoint;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the listener interfaces its stubs call back into. Many of those callbacks do nothing
 * here; the others switch touch handling or title focus, show or hide the overlay view, or fade
 * the cancel button.
 */
@AndroidEntryPoint
public class WriteTimetableActivity extends Hilt_WriteTimetableActivity implements View.OnClickListener,
        WriteStub.WriteListener, OnTimetableEndClassSelectedListener, OnWriteActivityModeListener,
        WriteStubColorGrid.OnColorEditLayerClickedListener {

    /**
     * Only its flag LiveData is used; see onCreate.
     */
    private WriteTimetableViewModel viewModel;
    /**
     * 1410 minutes, which is 23:30. isTimetableValid rejects a school timetable whose last class
     * ends after this minute of the day.
     */
    private final int maxMinutesOfDay = 23 * 60 + 30;
    // Default end class for high school
    private final int defaultHighSchoolClass = 8;
    // Default end class for the other school types
    private final int defaultClassCount = 6;
    /**
     * The offset getScrollOffset reports when there is no anchor view.
     */
    private final float defaultScroll = 0;
    /**
     * Main-looper handler. onClick uses it for the delayed click and onBackRequested for the
     * posted refresh, and stubs get it through getHandler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Declared final and null, so getFocusedView returns null and the anchor branches in
     * getScrollOffset and getSelectedPosition always take their fallback.
     */
    private final View anchorView = null;
    private View containerView;
    private View headerView;
    private View emptyView;
    /**
     * A category color id, not a color int. It starts at the default id and saveTimetable
     * overwrites it from the color grid.
     */
    private int categoryColor;
    private UiColor uiColor;
    private CustomScrollView scrollView;
    private TextView endClassText;
    private TextView contentView2;
    private TextView startDateText;
    private TextView endDateText;
    private TextView startTimeText;
    private TextView endTimeText;
    private TintCheckedTextView fridayCheck;
    private TintCheckedTextView saturdayCheck;
    private TintCheckedTextView sundayCheck;

    /**
     * The timetable being built. Its semester start and end date-times also carry the day's start
     * and end time, which the time wheel edits while keeping the dates.
     */
    private Timetable timetable;
    /**
     * Holds the title and default reminder. Its name seeds the title field and it is handed to the
     * reminder stub in initPickers.
     */
    private Calendar calendar;

    private ImageButton addButton;
    private TextView elementarySchoolButton;
    private TextView middleSchoolButton;
    private TextView highSchoolButton;
    private TextView universityButton;

    private TintSwitchCompat firstClassSwitch;
    private RelativeLayout firstClassLayer;

    private WriteStubWheelDateTimePicker startDatePicker;
    private WriteStubWheelDateTimePicker endTimePicker;
    private WriteStubEndClassTime endClassPicker;
    private WriteStubLessonTime lessonTimeStub;
    private WriteStubLunchTime lunchTimeStub;
    private WriteStubCleanTime cleanTimeStub;
    private WriteStubReminder reminderStub;
    private WriteStubColorGrid colorGrid;
    /**
     * The scroll view's y position and height, captured once after the first layout by
     * saveScrollPosition; both are 0 until then.
     */
    private float savedScrollY = 0;
    private int savedScrollHeight = 0;

    private WriteActivityMode writeMode = WriteActivityMode.CREATE;

    @Inject
    Synchronizer synchronizer;

    @Inject
    WidgetBroadcastManager widgetBroadcastManager;

    private View startTimeLayer;
    private View endTimeLayer;
    private View endClassLayer;

    private ViewGroup startDateLayer;
    private ViewGroup endDateLayer;

    /**
     * Says which field the shared date wheel is editing. selectStartDate sets exactly one of the
     * pair and closeDatePicker clears both.
     */
    private boolean startDateSelected;
    private boolean endDateSelected;
    /**
     * The same for the shared time wheel: selectTimeField sets one of the pair and applyTimePicker
     * clears both.
     */
    private boolean startTimeSelected;
    private boolean endTimeSelected;

    /**
     * The values a cancel restores. syncTimetableTimes fills them from the type defaults,
     * snapshotTimes refreshes them when the date wheel opens, and a confirm overwrites them with
     * the current values.
     */
    private LocalDateTime savedStart;
    private LocalDateTime savedEnd;

    /**
     * While false, dispatchTouchEvent swallows every touch; onBackRequested clears it and
     * onCancelRequested sets it again.
     */
    private boolean touchEnabled = true;

    /**
     * Does nothing when either argument is null. The type travels as its code under the
     * timetableType key, which initData reads back with getInt, and EditorController launches the
     * screen instead of a direct startActivity.
     */
    public static void start(Context context, TimetableType timetableType) {
        if (context == null || timetableType == null) {
            return;
        }

        Intent intent = new Intent(context, WriteTimetableActivity.class);
        intent.putExtra("timetableType", timetableType.getCode());
        EditorController.startEditor(context, Editor.TIMETABLE, intent);
    }

    /**
     * Handles the shared date wheel for whichever of start or end is selected. It keeps the
     * semester at least one week long and no later than SupportDateTime's maximum date.
     */
    public WheelDateTimePicker.OnDateTimeChangeListener dateChangeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {

        @Override
        public void onDateTimeChanged(boolean lunar, int year, int month, int dayOfMonth, int hour, int minute) {
            // Start is active: the picked value becomes the start, and the end is moved if the
            // one-week rule no longer holds.
            if (startDateSelected) {
                Datetime startTime = (Datetime) startDatePicker.getStubData();
                timetable.semesterStartDate = startTime.toLocalDateTime();

                // Keep the semester at least one week long
                LocalDateTime criteriaDate = timetable.semesterEndDate.minusWeeks(1);

                // Start on or after end: the start is clamped to one week before the maximum date
                // if needed, then the end becomes start plus one week.
                if (LocalDateTimeExtKt.isOnOrAfter(timetable.semesterStartDate, timetable.semesterEndDate)) { //시작날짜가 같거나 클 경우
                    criteriaDate = SupportDateTime.getMaxLocalDateTime().minusWeeks(1);

                    // This branch compares dates only; the branch below compares full date-times.
                    if (timetable.semesterStartDate.toLocalDate().isAfter(criteriaDate.toLocalDate())) {
                        timetable.semesterStartDate = criteriaDate;
                    }

                    // The end's time of day holds the school day's end time, so only its date is
                    // moved.
                    LocalTime endDate = timetable.semesterEndDate.toLocalTime();
                    timetable.semesterEndDate = timetable.semesterStartDate.plusWeeks(1);
                    timetable.semesterEndDate = LocalDateTime.of(timetable.semesterEndDate.toLocalDate(), endDate);

                    setEndDateText(timetable.semesterEndDate);
                } else if (LocalDateTimeExtKt.isOnOrBefore(criteriaDate, timetable.semesterStartDate)) {
                    criteriaDate = SupportDateTime.getMaxLocalDateTime().minusWeeks(1);
                    if (timetable.semesterStartDate.isAfter(criteriaDate)) {
                        timetable.semesterStartDate = criteriaDate;
                        // Only this branch writes the clamped start back into the wheel; the first
                        // branch updates the text alone.
                        startDatePicker.setDate(TimetableExtKt.getStartDate(timetable));
                    }

                    LocalTime endDate = timetable.semesterEndDate.toLocalTime();
                    timetable.semesterEndDate = timetable.semesterStartDate.plusWeeks(1);
                    timetable.semesterEndDate = LocalDateTime.of(timetable.semesterEndDate.toLocalDate(), endDate);

                    setEndDateText(timetable.semesterEndDate);
                }

                // The start text is refreshed in every case, even when neither correction ran.
                setStartDateText(timetable.semesterStartDate);
            } else if (endDateSelected) {
                // The same wheel serves the end date, so its data is read from startDatePicker.
                Datetime endTime = (Datetime) startDatePicker.getStubData();
                timetable.semesterEndDate = endTime.toLocalDateTime();

                LocalDateTime startDate = timetable.semesterStartDate.plusWeeks(1);
                // End not more than a week after start: the end becomes start plus one week with
                // its time kept. For example, start March 2 and a picked end of March 5 gives
                // March 9. The result is capped at the maximum date and written back to the wheel.
                if (LocalDateTimeExtKt.isOnOrBefore(timetable.semesterEndDate, startDate)) {
                    LocalTime endDate = timetable.semesterEndDate.toLocalTime();
                    timetable.semesterEndDate = timetable.semesterStartDate.plusWeeks(1);
                    timetable.semesterEndDate = LocalDateTime.of(timetable.semesterEndDate.toLocalDate(), endDate);

                    if (timetable.semesterEndDate.isAfter(SupportDateTime.getMaxLocalDateTime())) {
                        timetable.semesterEndDate = SupportDateTime.getMaxLocalDateTime();
                    }

                    startDatePicker.setDate(TimetableExtKt.getEndDate(timetable));
                }

                setEndDateText(timetable.semesterEndDate);
            }
        }

        // The other callbacks have no work here; initPickers hides the date wheel's lunar and
        // all-day options.
        @Override
        public void onLunarStateChanged(boolean isLunar) {
        }

        @Override
        public void onTimeZoneClick() {
        }

        @Override
        public void onAllDayStateChanged(boolean isChecked, boolean isHide) {
        }

        @Override
        public void onTodaySelected() {
        }
    };

    /**
     * Handles the shared time wheel for the selected start or end time. Only the time of day
     * changes; the semester date of each field is kept.
     */
    public WheelDateTimePicker.OnDateTimeChangeListener timeChangeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
        @Override
        public void onDateTimeChanged(boolean lunar, int year, int month, int dayOfMonth, int hour, int minute) {
            // Picks made while the wheel reports lunar selection are ignored.
            if (endTimePicker.isLunarSelected()) {
                return;
            }

            LocalTime selectedTime = LocalTime.of(hour, minute);

            if (startTimeSelected) {
                timetable.semesterStartDate = LocalDateTime.of(timetable.semesterStartDate.toLocalDate(), selectedTime);
                // A non-null result from the range checker replaces the picked value; null leaves
                // the pick as it is.
                LocalDateTime checkedDateTime = TimetableTimeRangeChecker.checkStartTimeRange(timetable.semesterStartDate, timetable.semesterEndDate);
                if (checkedDateTime != null) {
                    timetable.semesterStartDate = checkedDateTime;
                }

                // The stored value, which may have been corrected, is written back so the wheel
                // shows what is kept.
                endTimePicker.setDateTime(DatetimeSupport.toDatetime(timetable.semesterStartDate), true);
                setStartTimeText(timetable.semesterStartDate);
            } else if (endTimeSelected) {
                timetable.semesterEndDate = LocalDateTime.of(timetable.semesterEndDate.toLocalDate(), selectedTime);
                LocalDateTime checkedDateTime = TimetableTimeRangeChecker.checkEndTimeRange(timetable.semesterStartDate, timetable.semesterEndDate);
                if (checkedDateTime != null) {
                    timetable.semesterEndDate = checkedDateTime;
                }

                endTimePicker.setDateTime(DatetimeSupport.toDatetime(timetable.semesterEndDate), true);
                setEndTimeText(timetable.semesterEndDate);
            }
        }

        @Override
        public void onLunarStateChanged(boolean isLunar) {
        }

        @Override
        public void onTimeZoneClick() {
        }

        @Override
        public void onAllDayStateChanged(boolean isChecked, boolean isHide) {
        }

        @Override
        public void onTodaySelected() {
        }
    };

    /**
     * Any scroll closes the open inline picker and keeps its edits. The time wheel is checked
     * first, then the date wheel, then the end class list.
     */
    private final CustomScrollView.OnScrollListener scrollListener = new CustomScrollView.OnScrollListener() {

        @Override
        public void onScroll() {
            if (isEndDatePickerShown()) {
                closeTimePicker(true);
            } else if (isStartDatePickerShown()) {
                closeDatePicker(true);
            } else if (hasEndClassPicker()) {
                closeEndClassPicker(true);
            }
        }
    };

    /**
     * Announces the start date row as a button. It offers collapse when the date wheel is open on
     * the start date and expand otherwise, and maps those actions to closing with confirm or
     * opening the wheel.
     */
    private final View.AccessibilityDelegate startDateDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(
                @NonNull View host,
                @NonNull AccessibilityNodeInfo info
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(Button.class.getName());

            if (isStartDateBlocked(true)) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE);
            } else {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND);
            }
        }

        @Override
        public boolean performAccessibilityAction(
                @NonNull View host,
                int action,
                Bundle args
        ) {
            // An action that does not match the current state falls through to the default
            // handling.
            if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE.getId()) {
                if (isStartDateBlocked(true)) {
                    closeDatePicker(true);
                    return true;
                }
            } else if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND.getId()) {
                if (!isStartDateBlocked(true)) {
                    selectStartDate(true);
                    return true;
                }
            }
            return super.performAccessibilityAction(host, action, args);
        }
    };

    /**
     * The same pattern for the end date row; expanding opens the shared date wheel on the end
     * date.
     */
    private final View.AccessibilityDelegate endDateDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(
                @NonNull View host,
                @NonNull AccessibilityNodeInfo info
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(Button.class.getName());

            if (isEndDateBlocked(true)) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE);
            } else {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND);
            }
        }

        @Override
        public boolean performAccessibilityAction(
                @NonNull View host,
                int action,
                Bundle args
        ) {
            if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE.getId()) {
                if (isEndDateBlocked(true)) {
                    closeDatePicker(true);
                    return true;
                }
            } else if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND.getId()) {
                if (!isEndDateBlocked(true)) {
                    selectStartDate(false);
                    return true;
                }
            }
            return super.performAccessibilityAction(host, action, args);
        }
    };

    /**
     * The same pattern for the start time row, driving the shared time wheel.
     */
    private final View.AccessibilityDelegate startTimeDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(
                @NonNull View host,
                @NonNull AccessibilityNodeInfo info
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(Button.class.getName());

            if (isStartTimeBlocked(true)) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE);
            } else {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND);
            }
        }

        @Override
        public boolean performAccessibilityAction(
                @NonNull View host,
                int action,
                Bundle args
        ) {
            if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE.getId()) {
                if (isStartTimeBlocked(true)) {
                    closeTimePicker(true);
                    return true;
                }
            } else if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND.getId()) {
                if (!isStartTimeBlocked(true)) {
                    selectTimeField(true);
                    return true;
                }
            }
            return super.performAccessibilityAction(host, action, args);
        }
    };

    /**
     * The same pattern for the end time row.
     */
    private final View.AccessibilityDelegate endTimeDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(
                @NonNull View host,
                @NonNull AccessibilityNodeInfo info
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(Button.class.getName());

            if (isEndTimeBlocked(true)) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE);
            } else {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND);
            }
        }

        @Override
        public boolean performAccessibilityAction(
                @NonNull View host,
                int action,
                Bundle args
        ) {
            if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE.getId()) {
                if (isEndTimeBlocked(true)) {
                    closeTimePicker(true);
                    return true;
                }
            } else if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND.getId()) {
                if (!isEndTimeBlocked(true)) {
                    selectTimeField(false);
                    return true;
                }
            }
            return super.performAccessibilityAction(host, action, args);
        }
    };

    /**
     * Resets the lesson, lunch and clean stubs to their defaults, sets the end class (8 for high
     * school, 6 otherwise) on the type, then passes the type to each stub. The end class lives on
     * the TimetableType object, which callers have already stored in timetable.timetableType, so
     * onEndClassSelected updates that same object.
     */
    public void applyTimetableType(TimetableType timetableType) {
        lessonTimeStub.resetDefaults();
        lunchTimeStub.applyDefaults();
        cleanTimeStub.setDefaultCleanTime();

        int endClass;
        if (timetableType == TimetableType.HIGH_SCHOOL) {
            endClass = defaultHighSchoolClass;
        } else {
            endClass = defaultClassCount;
        }
        timetableType.setEndClass(endClass);
        endClassPicker.setSelectedClass(endClass);

        lessonTimeStub.setTimetableType(timetableType);
        lunchTimeStub.onTimetableTypeChanged(timetableType);
        cleanTimeStub.setTimetableType(timetableType);

        // University has no end class row, since updateTypeVisibility hides it, so the label and
        // the class-count fan-out are skipped.
        if (timetableType == TimetableType.UNIVERSITY) {
            return;
        }

        setEndClassLabel(timetableType.getEndClass());
        onEndClassSelected(timetableType.getEndClass());
    }

    /**
     * Stores the class count on the current type, then passes it to the label and to the lesson,
     * lunch and clean stubs so each can adjust to the new number of classes.
     */
    @Override
    public void onEndClassSelected(int classCount) {
        timetable.timetableType.setEndClass(classCount);
        updateEndClassText(classCount);
        lessonTimeStub.onLessonMinuteChanged(classCount);
        lunchTimeStub.onMaxClassChanged(classCount);
        cleanTimeStub.onClassCountChanged(classCount);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoftKeyBoardUtils.hideKeyboard(this);
    }

    @Override
    public void updateMenu() {
        // Do nothing.
    }

    @Override
    public void setToolbarTitle(int stringId) {
        // Do nothing.
    }

    /**
     * Fades the cancel button out over 200 ms; refreshToolbar fades it back in.
     */
    @Override
    public void onCloseRequested() {
        ValueAnimator a = ObjectAnimator.ofFloat(findViewById(R.id.write_cancel), "alpha", 1f, 0f);
        a.setDuration(200);
        a.start();
    }

    @Override
    public void onEditComplete() {
        // Do nothing.
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public WriteType getWriteType() {
        return WriteType.TIMETABLE;
    }

    @Override
    public void refreshToolbar() {
        // No fade-in while the date wheel or the end class list is open.
        if (!isStartDatePickerShown() && !hasEndClassPicker()) {
            ValueAnimator a = ObjectAnimator.ofFloat(findViewById(R.id.write_cancel), "alpha", 0f, 1f);
            a.setDuration(200);
            a.start();
        }
    }

    @Override
    public EditType getEditTypeValue() {
        return null;
    }

    @Override
    public void setEditType(EditType editType) {
        // Do nothing.
    }

    @Override
    public void onModeChanged(WriteActivityMode writeActivityMode) {
        writeMode = writeActivityMode;
    }

    @Override
    public WriteActivityMode getMode() {
        return writeMode;
    }

    /**
     * Shows the overlay view; onHideFinished sets it back to GONE.
     */
    @Override
    public void onSaveRequested() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelRequested() {
        touchEnabled = true;
    }

    /**
     * Blocks touches and title focus, then posts refresh so focus is released after the current
     * event. Touches come back only through onCancelRequested.
     */
    @Override
    public void onBackRequested() {
        touchEnabled = false;
        setEditFocusable(false);
        mainHandler.post(this::refresh);
    }

    @Override
    public void refresh() {
        releaseFocus();
    }

    @Override
    public void onHideFinished() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onEditLayerClicked() {
        // No event is logged when the mode is null.
        if (writeMode == null) {
            return;
        }

        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR);
    }

    @Override
    public Datetime getStartDatetime() {
        return null;
    }

    @Override
    public LunarType getLunarType() {
        return LunarType.NOT_LUNAR;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public ViewModelStoreOwner getViewModelOwner() {
        return this;
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void showDialog(WriteStub.OnDialogButtonClickListener listener, View view, int messageId) {
        // No implementation.
    }

    /**
     * EdgeToEdge.enable runs before super.onCreate. The init steps depend on their order: initData
     * builds the timetable, calendar and uiColor that initPickers uses, and initViews finds the
     * views. applyThemeColor, syncTimetableTimes and applyInitialType then write to those views
     * and stubs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.write_timetable_activity);
        initBackPressed();
        viewModel = new ViewModelProvider(this).get(WriteTimetableViewModel.class);
        // Every value the flag LiveData emits leads to saveTimetable, whatever that value is.
        viewModel.getFlagLiveData().observe(this, this::onSaveConfirmed);

        containerView = findViewById(R.id.write_layout_container);
        headerView = findViewById(R.id.write_header);

        initData();
        initPickers();
        initViews();
        initContent();

        applyThemeColor(categoryColor);

        syncTimetableTimes();
        applyInitialType(timetable.timetableType);
        // Posted so the scroll view has been laid out before its position is read.
        scheduleScrollSave();

        setupInsets();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // If any stub layer is already visible when the screen starts, the title field is made
        // unfocusable.
        if (isLessonTimeVisible() || isLunchTimeVisible() || isCleanTimeVisible() || isReminderVisible() || isColorGridVisible()) {
            setEditFocusable(false);
        }
    }

    @Override
    public View getFocusedView() {
        return anchorView;
    }

    /**
     * Returns the scroll view's saved y position, which is 0 before saveScrollPosition runs.
     */
    @Override
    public float getToolbarHeight() {
        return savedScrollY;
    }

    /**
     * Moves the top system-bar inset into the header's top padding and the bottom inset into the
     * container's bottom padding, keeping the other paddings. The insets come back unconsumed, so
     * child views still receive them.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        int topInset = systemBarsInsets.top;
        int bottomInset = systemBarsInsets.bottom;

        headerView.setPadding(
                headerView.getPaddingLeft(),
                topInset,
                headerView.getPaddingRight(),
                headerView.getPaddingBottom()
        );

        containerView.setPadding(
                containerView.getPaddingLeft(),
                containerView.getPaddingTop(),
                containerView.getPaddingRight(),
                bottomInset
        );

        return insets;
    }

    /**
     * Only the Done action is consumed, and it releases focus through refresh; other actions get
     * default handling.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            refresh();
            return true;
        }
        return false;
    }

    /**
     * The Boolean value is not read.
     */
    private void onSaveConfirmed(Boolean confirmed) {
        saveTimetable();
    }

    @Override
    public void setEditChanged(boolean isChanged) {
        // INVISIBLE rather than GONE keeps the button's space in the header.
        addButton.setVisibility(isChanged ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets up a fresh create-mode timetable. It expects the timetableType extra that start puts on
     * the intent.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();

        writeMode = WriteActivityMode.CREATE;

        timetable = new Timetable();
        calendar = new Calendar();

        // Each default date starts from its own Datetime.now() value.
        TimetableExtKt.setStartDate(timetable, getDefaultSemesterDate(Datetime.now(), true));
        TimetableExtKt.setEndDate(timetable, getDefaultSemesterDate(Datetime.now(), false));

        //타임테이블 디폴트 알림 "10 - pop_up"
        calendar.scheduleNotiTime = AlarmScheduleType.BEFORE_10M.getDbCode();
        calendar.actionType = AlarmActionType.POPUP;

        categoryColor = CategoryColorType.COLOR_DEFAULT_ID;
        // TimetableType.of turns the code from start back into a type.
        setTimetableType(TimetableType.of(bundle.getInt("timetableType")));
        uiColor = AppThemeColorSupport.getUiColor(this, categoryColor);
    }

    /**
     * Finds the views and wires click and accessibility handling. btnDelegate only makes the
     * school-type text views announce as buttons.
     */
    private void initViews() {
        final View.AccessibilityDelegate btnDelegate = new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        };

        this.scrollView = (CustomScrollView) findViewById(R.id.write_scroll_view_timetable);

        this.emptyView = findViewById(R.id.write_empty_view);
        this.endClassText = (TextView) findViewById(R.id.write_timetable_end_class);

        this.contentView2 = (TextView) findViewById(R.id.write_content);
        this.addButton = (ImageButton) findViewById(R.id.write_add);

        startDateLayer = (ViewGroup) findViewById(R.id.write_timetable_start_date_layer);
        endDateLayer = (ViewGroup) findViewById(R.id.write_timetable_end_date_layer);
        this.startDateText = (TextView) findViewById(R.id.write_timetable_start_date);
        this.endDateText = (TextView) findViewById(R.id.write_timetable_end_date);
        this.startTimeText = (TextView) findViewById(R.id.write_timetable_start_time);
        this.endTimeText = (TextView) findViewById(R.id.write_timetable_end_time);

        // Selected is the resting state of these labels. resetDateHighlight and resetTimeHighlight
        // restore it, and the select methods turn off the inactive side.
        this.startDateText.setSelected(true);
        this.endDateText.setSelected(true);
        findViewById(R.id.write_timetable_start_date_title).setSelected(true);
        findViewById(R.id.write_timetable_end_date_title).setSelected(true);

        this.startTimeText.setSelected(true);
        this.endTimeText.setSelected(true);
        findViewById(R.id.write_timetable_start_time_title).setSelected(true);
        findViewById(R.id.write_timetable_end_time_title).setSelected(true);

        findViewById(R.id.write_timetable_end_class_title).setSelected(true);
        this.endClassText.setSelected(true);

        this.scrollView.setOnScrollListener(scrollListener);

        firstClassLayer = findViewById(R.id.write_timetable_firstclass_layer);
        firstClassLayer.setOnClickListener(this);

        firstClassSwitch = findViewById(R.id.write_timetable_firstclass_button);
        // The switch is hidden from accessibility, and the row announces itself as a checkable
        // switch showing the switch's state. That makes the row the single control; handleClick
        // turns a tap on it into toggleFirstClass.
        firstClassSwitch.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewCompat.setAccessibilityDelegate(firstClassLayer, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(
                    @NonNull View host,
                    @NonNull AccessibilityNodeInfoCompat info
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Switch.class.getName());
                info.setCheckable(true);
                info.setChecked(firstClassSwitch.isChecked());
            }
        });

        this.universityButton = (TextView) findViewById(R.id.write_type_university);
        this.universityButton.setOnClickListener(this);
        this.universityButton.setAccessibilityDelegate(btnDelegate);

        this.highSchoolButton = (TextView) findViewById(R.id.write_type_highschool);
        this.highSchoolButton.setOnClickListener(this);
        this.highSchoolButton.setAccessibilityDelegate(btnDelegate);

        this.middleSchoolButton = (TextView) findViewById(R.id.write_type_middleschool);
        this.middleSchoolButton.setOnClickListener(this);
        this.middleSchoolButton.setAccessibilityDelegate(btnDelegate);

        this.elementarySchoolButton = (TextView) findViewById(R.id.write_type_elementaryschool);
        this.elementarySchoolButton.setOnClickListener(this);
        this.elementarySchoolButton.setAccessibilityDelegate(btnDelegate);

        this.startTimeLayer = findViewById(R.id.write_timetable_start_time_layer);
        this.startTimeLayer.setOnClickListener(this);
        this.startTimeLayer.setAccessibilityDelegate(startTimeDelegate);
        this.endTimeLayer = findViewById(R.id.write_timetable_end_time_layer);
        this.endTimeLayer.setOnClickListener(this);
        this.endTimeLayer.setAccessibilityDelegate(endTimeDelegate);

        this.endClassLayer = findViewById(R.id.write_timetable_end_class_layer);
        this.endClassLayer.setOnClickListener(this);

        findViewById(R.id.write_add).setOnClickListener(this);
        findViewById(R.id.write_cancel).setOnClickListener(this);
        findViewById(R.id.write_content).setOnClickListener(this);
        // Done on the keyboard goes through handleEditorAction.
        contentView2.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        startDateLayer.setOnClickListener(this);
        startDateLayer.setAccessibilityDelegate(startDateDelegate);
        endDateLayer.setOnClickListener(this);
        endDateLayer.setAccessibilityDelegate(endDateDelegate);

        this.fridayCheck = (TintCheckedTextView) findViewById(R.id.write_timetable_friday);
        this.fridayCheck.setOnClickListener(this);
        this.saturdayCheck = (TintCheckedTextView) findViewById(R.id.write_timetable_saturday);
        this.saturdayCheck.setOnClickListener(this);
        this.sundayCheck = (TintCheckedTextView) findViewById(R.id.write_timetable_sunday);
        this.sundayCheck.setOnClickListener(this);
    }

    /**
     * Creates the inline stubs and must run only once. The end time ViewStub is inflated here, and
     * Android lets a ViewStub inflate only once because inflating removes it from the layout.
     */
    private void initPickers() {
        endClassPicker = new WriteStubEndClassTime(this, this, this, this);
        endClassPicker.setUiColor(uiColor);
        endClassPicker.setSelectedListener(this);

        lessonTimeStub = new WriteStubLessonTime(this, this, this, this);
        lessonTimeStub.setUiColor(uiColor);

        lunchTimeStub = new WriteStubLunchTime(this, this, this, this);
        lunchTimeStub.setUiColor(uiColor);

        cleanTimeStub = new WriteStubCleanTime(this, this, this, this);
        cleanTimeStub.setUiColor(uiColor);

        // The reminder stub starts from the calendar's default reminder set in initData.
        reminderStub = new WriteStubReminder(this, this, this, this, null, ReminderUiType.TIMETABLE);
        reminderStub.onCalendarUpdated(calendar);
        reminderStub.setUiColor(uiColor);

        colorGrid = new WriteStubColorGrid(this, this, this, false, this, this);
        colorGrid.setColorId(categoryColor);
        colorGrid.setUiColor(uiColor);
        colorGrid.setOnColorSelectedListener((colorId, color) -> onColorChanged(colorId, color));

        // This one wheel edits both the start and end semester dates; its lunar and all-day
        // options are hidden.
        startDatePicker = new WriteStubWheelDateTimePicker(this, this, this, this, false);
        startDatePicker.setDateTimeChangeListener(dateChangeListener);
        startDatePicker.setLunarVisible(View.GONE);
        startDatePicker.setAllDayVisible(View.GONE);

        ViewStub endTimeStub = findViewById(R.id.write_wheel_date_time_picker_hour_edit_stub);
        View timetablePickerView = endTimeStub.inflate();

        // This one wheel edits both the start and end times, in AM/PM hour-and-minute form.
        endTimePicker = new WriteStubWheelDateTimePicker(this, timetablePickerView, this, this, this, false);
        endTimePicker.setDateTimeChangeListener(timeChangeListener);
        endTimePicker.setDateType(WriteStubWheelDateTimePicker.DateType.AM_PM_HOUR_MIN);
        endTimePicker.setOptionVisible(View.GONE);
        endTimePicker.setUiColor(uiColor);
    }

    /**
     * Only the id is used; the UiColor is derived again from it.
     */
    private void onColorChanged(int colorId, @ColorInt int color) {
        applyThemeColor(colorId);
    }

    /**
     * Puts the calendar's name in the title field and moves the cursor to its end. The watcher
     * reports edits back to this activity.
     */
    private void initContent() {
        contentView2.setText(calendar.name);
        contentView2.addTextChangedListener(new WriteEditTextWatcher(this, this));
        Selection.setSelection(contentView2.getEditableText(), contentView2.getText().toString().length());
    }

    private void initBackPressed() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // cancelEdit closes the topmost open layer, or finishes the screen when nothing is
                // open.
                cancelEdit();
            }
        });
    }

    /**
     * Setup for the first display: unlike changeTimetableType, it applies the type's defaults even
     * though the type has not changed.
     */
    private void applyInitialType(TimetableType timetableType) {
        setFirstClassChecked(timetableType.hasZeroClass());
        setEndDayChecks(timetableType.getEndDayType()); //주말 옵션 디폴트 세팅
        updateTypeVisibility(timetableType);  //하단 UI 셋팅(대학교/고등학교 .... )
        updateTypeSelection(timetableType);  //각 학교별 버튼 색깔 셋팅 (ON/OFF)
        setTimetableType(timetableType);
        applyTimetableType(timetableType);  //각 항목별 디폴트 UI 셋팅
    }

    /**
     * The switch, weekend checks, visible rows and button selection follow the tapped type every
     * time. Tapping the current type again stops there, so stub edits are kept. For a new type,
     * setTimetableType must come before syncTimetableTimes, which reads the default times from
     * timetable.timetableType.
     */
    private void changeTimetableType(TimetableType timetableType) {
        setFirstClassChecked(timetableType.hasZeroClass());
        setEndDayChecks(timetableType.getEndDayType());
        updateTypeVisibility(timetableType);
        updateTypeSelection(timetableType);
        if (timetableType == timetable.timetableType) {
            return;
        }
        setTimetableType(timetableType);
        syncTimetableTimes();
        applyTimetableType(timetableType);
    }

    private void applyThemeColor(int colorId) {
        applyUiColor(AppThemeColorSupport.getUiColor(this, colorId));
    }

    /**
     * Recolors every tinted control, using the category color as the main color and the
     * white-or-text color as the secondary.
     */
    private void applyUiColor(UiColor color) {
        int mainColor = color.getPlainCategoryColor();
        int subColor = color.getWhiteOrTextColor();
        colorGrid.setUiColor(color);
        TintUtils.applyBoldButtonStyle(universityButton, mainColor, subColor);
        TintUtils.applyBoldButtonStyle(highSchoolButton, mainColor, subColor);
        TintUtils.applyBoldButtonStyle(middleSchoolButton, mainColor, subColor);
        TintUtils.applyBoldButtonStyle(elementarySchoolButton, mainColor, subColor);
        firstClassSwitch.setTintColor(mainColor);
        TintCheckedTextView[] endDayViews = {fridayCheck, saturdayCheck, sundayCheck};
        for (int i = 0; i < 3; i++) {
            endDayViews[i].setCheckedTint(mainColor, subColor);
        }
        lessonTimeStub.setUiColor(color);
        lunchTimeStub.setUiColor(color);
        cleanTimeStub.setUiColor(color);
        reminderStub.setUiColor(color);
        endTimePicker.setUiColor(color);
        startDatePicker.setUiColor(color);
    }

    /**
     * Keeps the semester dates but sets their time of day to the type's default start and end
     * times. savedStart and savedEnd get the same values, so a later cancel returns to these
     * defaults.
     */
    private void syncTimetableTimes() {
        Datetime startTime = new Datetime(TimetableTypeTimeExtKt.getStartTimeMillis(timetable.timetableType));
        Datetime endTime = new Datetime(TimetableTypeTimeExtKt.getEndTimeMillis(timetable.timetableType));

        timetable.semesterStartDate = LocalDateTime.of(timetable.semesterStartDate.toLocalDate(), LocalTime.of(startTime.getHourOfDay(), startTime.getMinute()));
        timetable.semesterEndDate = LocalDateTime.of(timetable.semesterEndDate.toLocalDate(), LocalTime.of(endTime.getHourOfDay(), endTime.getMinute()));
        savedStart = LocalDateTime.of(timetable.semesterStartDate.toLocalDate(), LocalTime.of(startTime.getHourOfDay(), startTime.getMinute()));
        savedEnd = LocalDateTime.of(timetable.semesterEndDate.toLocalDate(), LocalTime.of(endTime.getHourOfDay(), endTime.getMinute()));

        setStartDateText(timetable.semesterStartDate);
        setEndDateText(timetable.semesterEndDate);
        setStartTimeText(timetable.semesterStartDate);
        setEndTimeText(timetable.semesterEndDate);
    }

    /**
     * applyWindowInsets runs each time insets are dispatched to the container.
     */
    private void setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(containerView, this::applyWindowInsets);
    }

    /**
     * This reports whether the root window insets show the keyboard as visible.
     */
    private boolean isKeyboardVisible() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(scrollView);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    private void scheduleScrollSave() {
        scrollView.post(this::saveScrollPosition);
    }

    /**
     * Records the y and height that getToolbarHeight and getSelectedPosition report.
     */
    private void saveScrollPosition() {
        savedScrollY = scrollView.getY();
        savedScrollHeight = scrollView.getHeight();
    }

    @Override
    public float getScrollOffset() {
        return anchorView != null ? anchorView.getHeight() : defaultScroll;
    }

    @Override
    public int getSelectedPosition() {
        // The scroll view's height minus the anchor's height when there is an anchor, otherwise
        // the height alone.
        return anchorView != null ? savedScrollHeight - anchorView.getHeight() : savedScrollHeight;
    }

    @Override
    public Handler getHandler() {
        return mainHandler;
    }

    @Override
    public CustomScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public List<View> getChildViews() {
        // Each call builds a new list holding the header and the scroll view, in that order.
        List<View> views = new ArrayList<>();
        views.add(headerView);
        views.add(scrollView);
        return views;
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.TIME_TABLE_ADD;
    }

    /**
     * Inflates the ViewStub with this id, which Android allows only once for each stub.
     */
    @Override
    public View findStubViewById(int stubResId) {
        ViewStub stub = (ViewStub) findViewById(stubResId);
        return stub.inflate();
    }

    @Override
    public View findChildViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public ImageView getImageView(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public ScheduleType getScheduleType() {
        return ScheduleType.FAKE;
    }

    @Override
    public void onResetRequested() {
        // Do nothing.
    }

    @Override
    public void onActionDone() {
        // Do nothing.
    }

    /**
     * Applies setMonth and setDayOfMonth to the given Datetime and returns it. One month/day pair
     * is used when isWeekendDay holds and another when it does not, separately for start and end;
     * the year is not touched.
     */
    private Datetime getDefaultSemesterDate(Datetime time, boolean isStart) {
        time.clone();
        if (isStart) {
            if (isWeekendDay(time)) {
                time.setMonth(8).setDayOfMonth(1);
            } else {
                time.setMonth(2).setDayOfMonth(2);
            }
        } else {
            if (isWeekendDay(time)) {
                time.setMonth(11).setDayOfMonth(31);
            } else {
                time.setMonth(5).setDayOfMonth(30);
            }
        }
        return time;
    }

    private boolean isWeekendDay(Datetime time) {
        // For example, a getMonth value of 6 gives 7 and returns true, while 5 gives 6 and returns
        // false.
        return (time.getMonth() + 1) > 6;
    }

    private void setFirstClassChecked(boolean checked) {
        firstClassSwitch.setChecked(checked);
    }

    /**
     * Only the view matching the type is checked, so the three act as a single choice.
     */
    private void setEndDayChecks(EndDayType endDayType) {
        fridayCheck.setChecked(endDayType == EndDayType.FRIDAY);
        saturdayCheck.setChecked(endDayType == EndDayType.SATURDAY);
        sundayCheck.setChecked(endDayType == EndDayType.SUNDAY);
    }

    /**
     * Later reads of timetable.timetableType, as in syncTimetableTimes and onEndClassSelected, see
     * this value.
     */
    private void setTimetableType(TimetableType timetableType) {
        timetable.timetableType = timetableType;
    }

    /**
     * 설명 : 선택한 타임테이블Type에 따라 목록 최상위 레이아웃을 다르게 보여준다. <br>
     */
    private void updateTypeVisibility(TimetableType timetableType) {
        // University shows the end time row and schools show the end class row, so only one of the
        // two is visible.
        this.endClassLayer.setVisibility(timetableType == TimetableType.UNIVERSITY ? View.GONE : View.VISIBLE);
        this.endTimeLayer.setVisibility(timetableType == TimetableType.UNIVERSITY ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks the view up again instead of using endClassText; both refer to the same id and get the
     * same string as setEndClassLabel.
     */
    private void updateEndClassText(int classCount) {
        TextView endClassTextView = (TextView) findViewById(R.id.write_timetable_end_class);
        endClassTextView.setText(getString(R.string.time_table_picker_class, classCount));
    }

    private void updateTypeSelection(TimetableType timetableType) {
        universityButton.setSelected(timetableType == TimetableType.UNIVERSITY);
        highSchoolButton.setSelected(timetableType == TimetableType.HIGH_SCHOOL);
        middleSchoolButton.setSelected(timetableType == TimetableType.MIDDLE_SCHOOL);
        elementarySchoolButton.setSelected(timetableType == TimetableType.ELEMENTARY_SCHOOL);
    }

    /**
     * The first checked view wins, in the order Friday, Saturday, Sunday. FRIDAY is returned when
     * none is checked.
     */
    private EndDayType getEndDayType() {
        if (fridayCheck.isCheckedState()) {
            return EndDayType.FRIDAY;
        } else if (saturdayCheck.isCheckedState()) {
            return EndDayType.SATURDAY;
        } else if (sundayCheck.isCheckedState()) {
            return EndDayType.SUNDAY;
        }
        return EndDayType.FRIDAY;
    }

    /**
     * Copies the form's state into the given timetable. requestSave passes the field itself, so
     * the parameter and this.timetable are the same object there.
     */
    private Timetable fillTimetable(Timetable timetable) {
        timetable.timetableType = this.timetable.timetableType;
        timetable.endDayType = getEndDayType();
        timetable.includeZeroLesson = firstClassSwitch.isChecked();

        // The start time is stored as text in the compactTime format.
        timetable.displayStartTime = this.timetable.semesterStartDate
                .format(DateTimeFormatters.compactTime);

        if (this.timetable.timetableType == TimetableType.UNIVERSITY) {
            //학기 종료일 - 종료 Time이 00:00(0,0분)일 경우엔 해당 날짜 23:59 로 설정
            LocalDateTime endDate = this.timetable.semesterEndDate;
            if (endDate.getHour() == 0 && endDate.getMinute() == 0) {
                // For example, an end of June 30 00:00 becomes June 30 at LocalTime.MAX.
                endDate = LocalDateTime.of(this.timetable.semesterEndDate.toLocalDate(), LocalTime.MAX);
            }

            timetable.semesterEndDate = endDate;
            timetable.displayEndTime = endDate.format(DateTimeFormatters.compactTime);

            // University timetables have no cleaning slot.
            timetable.cleanAfterLesson = -1;
            timetable.cleanMinute = 0;
        } else {
            // For schools the end is the last class number, zero-padded to four digits, so end
            // class 8 gives 0008.
            timetable.displayEndTime = String.format("%04d", this.timetable.timetableType.getEndClass());

            timetable.cleanAfterLesson = cleanTimeStub.getStubData().getInt(WriteStubCleanTime.KEY_CLEAN_CLASS, -1);
            timetable.cleanMinute = cleanTimeStub.getStubData().getInt(WriteStubCleanTime.KEY_CLEAN_MINUTE, 0);
        }

        // Defaults used when a stub has no value: 60-minute lessons, no rest, and lunch after
        // lesson -1 with 0 minutes.
        timetable.lessonMinute = lessonTimeStub.getStubData().getInt(WriteStubLessonTime.LESSON_MINUTE_KEY, 60);
        timetable.restMinute = lessonTimeStub.getStubData().getInt(WriteStubLessonTime.REST_MINUTE_KEY, 0);
        timetable.lunchAfterLesson = lunchTimeStub.getStubData().getInt(WriteStubLunchTime.LUNCH_CLASS_KEY, -1);
        timetable.lunchMinute = lunchTimeStub.getStubData().getInt(WriteStubLunchTime.LUNCH_MINUTE_KEY, 0);

        return timetable;
    }

    /**
     * Only the first reminder is used. With none, it returns a notification with action NONE and
     * an empty schedule time.
     */
    private EventNotification getNotification() {
        ArrayList<EventNotification> data = reminderStub.getStubData();
        if (data == null || data.isEmpty()) {
            EventNotification eventNotification = new EventNotification();
            eventNotification.setActionType(AlarmActionType.NONE);
            eventNotification.setScheduleTime("");

            return eventNotification;
        }

        return data.get(0);
    }

    /**
     * Logs the save tap first. A blank title stops before fillTimetable changes anything, and a
     * timetable failing isTimetableValid stops after it, each with a toast. Otherwise the confirm
     * dialog opens with a model built from the filled timetable.
     */
    private void requestSave() {
        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
        if (StringUtils.isEmptyOrWhitespace(contentView2.getText().toString().trim())) {
            AppToast.show(getString(R.string.time_table_name_hint), 1);
            return;
        }
        timetable = fillTimetable(timetable);
        if (!isTimetableValid()) {
            AppToast.show(getString(R.string.time_table_over_oneday), 1);
            return;
        }
        FragmentUtils.showDialogFragmentWithDefaultTag(getSupportFragmentManager(),
                TimetableConfirmDialogFragment.newInstance(TimetableUtils.toConfirmModel(timetable)));
    }

    /**
     * 설명 : 타임테이블을 저장한다. <br>
     */
    private void saveTimetable() {
        // The trimmed title becomes the calendar's name.
        String name = contentView2.getText().toString().trim();
        CalendarBO calendarBO = new CalendarBO();
        // The grid's current selection is the color that gets stored.
        categoryColor = colorGrid.getStubData();

        long calId = calendarBO.addTimetableCalendar(name, this.timetable, getNotification().getActionType(), getNotification().getScheduleTime(), categoryColor);
        // Pending sync work is cancelled right after the insert.
        synchronizer.cancelAll();

        // The update event is posted only for a positive id, but the id is stored as the current
        // calendar whatever its value.
        if (calId > 0) {
            EventBusProvider.post(new TimetableEvents.TimetableUpdateEvent(calId));
        }

        TimetableSupport.saveCurrentCalendarId(calId);

        // When this is the only calendar, a first-timetable broadcast goes to the widget.
        if (calendarBO.getAllCalendars().size() == 1) {
            widgetBroadcastManager.sendWidgetBroadcast(this, "com.nhn.android.calendar.intent.action.TIME_TABLE_FIRST_CREATE");
        }

        finish();
    }

    /**
     * 설명 : 타임테이블 유효 범위값이 정상인지 체크<br>
     */
    private boolean isTimetableValid() {
        Datetime startTime = TimetableExtKt.getStartDatetime(timetable);
        // University timetables pass without this check.
        if (timetable.timetableType != TimetableType.UNIVERSITY) {
            int classes = TimetableExtKt.getPeriodNumber(timetable);
            int zeroClass = timetable.includeZeroLesson ? 1 : 0;
            int lessonTime = timetable.lessonMinute;
            int restTime = timetable.restMinute;
            // restCount is the class count minus 2 when cleaning follows the last non-zero class,
            // and minus 3 otherwise.
            int restCount = classes - (timetable.cleanAfterLesson == classes - zeroClass ? 2 : 3);

            // Example: 6 classes, no zero class and no cleaning (-1) give restCount 3. With
            // 45-minute lessons, 10-minute rests and a 50-minute lunch that is 270 + 30 + 50 = 350
            // minutes, so a 9:00 start ends at 14:50.
            Datetime endTimeOfClass = startTime.plusMinutes((lessonTime * classes) + (restTime * restCount) + timetable.lunchMinute + timetable.cleanMinute);
            // Fails when the end lands on another day of the month or after minute 1410. 14:50 is
            // minute 890, so the example passes.
            if (startTime.getDayOfMonth() != endTimeOfClass.getDayOfMonth() || endTimeOfClass.minuteOfDay() > maxMinutesOfDay) {
                return false;
            }
        }
        return true;
    }

    private void setEditFocusable(boolean focused) {
        this.contentView2.setFocusable(focused);
        this.contentView2.setFocusableInTouchMode(focused);
    }

    private void setStartDateText(LocalDateTime dateTime) {
        this.startDateText.setText(dateTime.format(DateTimeFormatters.dateWithWeekday));
    }

    private void setEndDateText(LocalDateTime dateTime) {
        this.endDateText.setText(dateTime.format(DateTimeFormatters.dateWithWeekday));
    }

    private void setStartTimeText(LocalDateTime dateTime) {
        this.startTimeText.setText(dateTime.format(DateTimeFormatters.amPmTime));
    }

    private void setEndTimeText(LocalDateTime dateTime) {
        this.endTimeText.setText(dateTime.format(DateTimeFormatters.amPmTime));
    }

    private void setEndClassLabel(int value) {
        this.endClassText.setText(getString(R.string.time_table_picker_class, value));
    }

    /**
     * Null-safe, so these checks can be called before initPickers.
     */
    private boolean isStartDatePickerShown() {
        return startDatePicker != null && startDatePicker.isPickerVisible();
    }

    /**
     * Reports whether the shared time wheel, endTimePicker, is open.
     */
    private boolean isEndDatePickerShown() {
        return endTimePicker != null && endTimePicker.isPickerVisible();
    }

    private boolean hasEndClassPicker() {
        return endClassPicker != null && endClassPicker.isEditLayerShown();
    }

    /**
     * A stub counts as open when its view exists and is VISIBLE.
     */
    private boolean isLessonTimeVisible() {
        return lessonTimeStub != null && lessonTimeStub.getStubView() != null
                && lessonTimeStub.getStubView().getVisibility() == View.VISIBLE;
    }

    private boolean isLunchTimeVisible() {
        return lunchTimeStub != null && lunchTimeStub.getStubView() != null
                && lunchTimeStub.getStubView().getVisibility() == View.VISIBLE;
    }

    private boolean isCleanTimeVisible() {
        return cleanTimeStub != null && cleanTimeStub.getStubView() != null
                && cleanTimeStub.getStubView().getVisibility() == View.VISIBLE;
    }

    protected boolean isReminderVisible() {
        return reminderStub != null && reminderStub.getStubView() != null
                && reminderStub.getStubView().getVisibility() == View.VISIBLE;
    }

    private boolean isColorGridVisible() {
        return colorGrid != null && colorGrid.getStubView() != null
                && colorGrid.getStubView().getVisibility() == View.VISIBLE;
    }

    /**
     * Calls onStubConfirm on the stub, the same call selectStartDate uses to open the date wheel.
     */
    private void openLessonTimePicker() {
        lessonTimeStub.onStubConfirm();
    }

    private void openLunchTimePicker() {
        lunchTimeStub.onStubConfirm();
    }

    private void openCleanTimePicker() {
        cleanTimeStub.onStubConfirm();
    }

    private void toggleCleanTime(boolean checked) {
        cleanTimeStub.showEditStub(checked);
    }

    /**
     * Returns the date row to its resting look: lines and arrow unselected, texts and titles
     * selected.
     */
    private void resetDateHighlight() {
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

    /**
     * The same for the time row, including the end class label and its title.
     */
    private void resetTimeHighlight() {
        findViewById(R.id.write_timetable_start_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_start_time_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_end_bottom_line)
                .setSelected(false);
        findViewById(R.id.write_timetable_end_time_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_time_arrow).setSelected(false);
        startTimeText.setSelected(true);
        endTimeText.setSelected(true);
        endClassText.setSelected(true);
        findViewById(R.id.write_timetable_start_time_title).setSelected(true);
        findViewById(R.id.write_timetable_end_time_title).setSelected(true);
        findViewById(R.id.write_timetable_end_class_title).setSelected(true);
    }

    /**
     * The row's accessibility node reads its checked state from this switch.
     */
    private void toggleFirstClass() {
        setFirstClassChecked(!firstClassSwitch.isChecked());
    }

    private void selectEndDay(EndDayType endDayType) {
        setEndDayChecks(endDayType);
    }

    /**
     * Each check is true only when that field is the active one and its wheel is open; passing
     * false always makes it false. selectStartDate shows how the pair is used.
     */
    private boolean isStartDateBlocked(boolean isStartPickerOpen) {
        return startDateSelected && isStartPickerOpen && isStartDatePickerShown();
    }

    private boolean isEndDateBlocked(boolean isStartPickerOpen) {
        return endDateSelected && isStartPickerOpen && isStartDatePickerShown();
    }

    private boolean isStartTimeBlocked(boolean isStartPickerOpen) {
        return startTimeSelected && isStartPickerOpen && isEndDatePickerShown();
    }

    private boolean isEndTimeBlocked(boolean isStartPickerOpen) {
        return endTimeSelected && isStartPickerOpen && isEndDatePickerShown();
    }

    /**
     * Opens the shared date wheel on the start date (true) or the end date (false). Tapping the
     * active field again closes the wheel with confirm, and tapping the other field switches the
     * open wheel. Example: while end is being edited, tapping start gives isStartDateBlocked(true)
     * false because start is not active, and isEndDateBlocked(false) false, so the wheel switches
     * to start.
     */
    private void selectStartDate(boolean isStartPickerOpen) {
        if (isStartDateBlocked(isStartPickerOpen) || isEndDateBlocked(!isStartPickerOpen)) {
            closeDatePicker(true);
            return;
        }

        startDateSelected = isStartPickerOpen;
        endDateSelected = !isStartPickerOpen;

        findViewById(R.id.write_timetable_start_top_line).setSelected(startDateSelected);
        findViewById(R.id.write_timetable_start_bottom_line).setSelected(startDateSelected);
        findViewById(R.id.write_timetable_start_date_title).setSelected(startDateSelected);
        findViewById(R.id.write_timetable_end_top_line).setSelected(endDateSelected);
        findViewById(R.id.write_timetable_end_bottom_line).setSelected(endDateSelected);
        findViewById(R.id.write_timetable_end_date_title).setSelected(endDateSelected);
        // The arrow between the two fields is highlighted whichever side is active.
        findViewById(R.id.write_timetable_date_arrow).setSelected(true);
        startDateText.setSelected(startDateSelected);
        endDateText.setSelected(endDateSelected);

        // The snapshot is taken only when the wheel opens, not on a switch between start and end
        // while it is open. Cancel therefore restores the values from before the wheel opened.
        if (!isStartDatePickerShown()) {
            snapshotTimes();
        }
        // Scrolling and passing events to children are turned off before the wheel shows.
        scrollView.setScrollingEnabled(false);
        scrollView.setSendEventToChild(false);

        View dateLayer = findViewById(R.id.write_timetable_date_layer);
        // The wheel is placed from the date row's y position.
        startDatePicker.setStartY(dateLayer.getY());

        // Shows the active field's date in the wheel.
        startDatePicker.setDate((isStartPickerOpen ? TimetableExtKt.getStartDate(timetable) : TimetableExtKt.getEndDate(timetable)));

        // Already open: only the shown date changes.
        if (isStartDatePickerShown()) {
            return;
        }

        startDatePicker.onStubConfirm();
    }

    /**
     * Copies the current start and end so a cancel can put them back.
     */
    private void snapshotTimes() {
        savedStart = LocalDateTime.of(timetable.semesterStartDate.toLocalDate(), timetable.semesterStartDate.toLocalTime());
        savedEnd = LocalDateTime.of(timetable.semesterEndDate.toLocalDate(), timetable.semesterEndDate.toLocalTime());
    }

    private void onTimeFieldSelected() {
    }

    /**
     * The same toggle-and-switch logic as selectStartDate, for the shared time wheel. An open end
     * class list is confirmed first, without its close animation.
     */
    private void selectTimeField(boolean isStartPickerOpen) {
        if (isStartTimeBlocked(isStartPickerOpen) || isEndTimeBlocked(!isStartPickerOpen)) {
            closeTimePicker(true);
            return;
        }

        if (hasEndClassPicker()) {
            applyEndClassPicker(true, false);
        }

        startTimeSelected = isStartPickerOpen;
        endTimeSelected = !isStartPickerOpen;

        findViewById(R.id.write_timetable_start_bottom_line).setSelected(startTimeSelected);
        findViewById(R.id.write_timetable_start_time_bottom_line).setSelected(startTimeSelected);
        findViewById(R.id.write_timetable_start_time_title).setSelected(startTimeSelected);
        findViewById(R.id.write_timetable_end_bottom_line).setSelected(endTimeSelected);
        findViewById(R.id.write_timetable_end_time_bottom_line).setSelected(endTimeSelected);
        findViewById(R.id.write_timetable_end_time_title).setSelected(endTimeSelected);
        findViewById(R.id.write_timetable_time_arrow).setSelected(true);
        startTimeText.setSelected(startTimeSelected);
        endTimeText.setSelected(endTimeSelected);
        // The end class label and title are turned off while a time is edited.
        findViewById(R.id.write_timetable_end_class_title).setSelected(false);
        endClassText.setSelected(false);

        onTimeFieldSelected();

        scrollView.setScrollingEnabled(false);
        scrollView.setSendEventToChild(false);

        View timeLayer = findViewById(R.id.write_timetable_time_layer);
        endTimePicker.setStartY(timeLayer.getY());

        endTimePicker.setDateTime((isStartPickerOpen ? TimetableExtKt.getStartDate(timetable) : TimetableExtKt.getEndDate(timetable)), true);

        if (isEndDatePickerShown()) {
            return;
        }
        // The range is set only on first open. It spans from the time row's top to the picker's
        // height below the row's bottom.
        endTimePicker.setRange(timeLayer.getY(), timeLayer.getY() + timeLayer.getHeight() + endTimePicker.getPickerHeight());
        endTimePicker.onStubConfirm();
    }

    /**
     * Tapping the end class row while its list is open closes it with confirm. An open start time
     * wheel is confirmed first, without its close animation.
     */
    private void selectEndClass() {
        if (hasEndClassPicker()) {
            closeEndClassPicker(true);
            return;
        }

        if (isStartTimeBlocked(true)) {
            applyTimePicker(true, false);
        }

        findViewById(R.id.write_timetable_start_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_start_time_bottom_line).setSelected(false);
        findViewById(R.id.write_timetable_start_time_title).setSelected(false);
        // The end side of the time row is highlighted for the end class.
        findViewById(R.id.write_timetable_end_bottom_line).setSelected(true);
        findViewById(R.id.write_timetable_end_time_bottom_line).setSelected(true);
        findViewById(R.id.write_timetable_end_class_title).setSelected(true);
        findViewById(R.id.write_timetable_time_arrow).setSelected(true);
        startTimeText.setSelected(false);
        endClassText.setSelected(true);

        scrollView.setScrollingEnabled(false);
        scrollView.setSendEventToChild(false);

        View timeLayer = findViewById(R.id.write_timetable_time_layer);
        // The list is anchored below the time row and opens on the type's current end class.
        endClassPicker.setAnchorPosition(timeLayer.getY(), timeLayer.getY() + timeLayer.getHeight() + endClassPicker.getListHeight());
        endClassPicker.setSelectedClass(timetable.timetableType.getEndClass());
        endClassPicker.onStubConfirm();
    }

    // confirm keeps the edited dates, otherwise the snapshot is restored
    private void closeDatePicker(boolean confirm) {
        resetDateHighlight();
        // Clearing both flags means the next tap opens the wheel instead of closing it.
        startDateSelected = false;
        endDateSelected = false;

        if (confirm) {
            savedStart = timetable.semesterStartDate;
            savedEnd = timetable.semesterEndDate;
        } else {
            timetable.semesterStartDate = savedStart;
            timetable.semesterEndDate = savedEnd;
        }

        setStartDateText(timetable.semesterStartDate);
        setEndDateText(timetable.semesterEndDate);

        // Confirm ends with enterEditMode and cancel with updateEditState, the same pair
        // handleAddAction and cancelEdit use for the other stubs.
        if (confirm) {
            startDatePicker.enterEditMode();
        } else {
            startDatePicker.updateEditState();
        }
    }

    private void closeEndClassPicker(boolean confirm) {
        applyEndClassPicker(confirm, true);
    }

    private void closeTimePicker(boolean confirm) {
        applyTimePicker(confirm, true);
    }

    /**
     * Clears the time selection, then either makes the current times the new restore point or
     * restores the saved ones, and refreshes both time texts. isClose is passed on to the wheel's
     * hide or show animation.
     */
    private void applyTimePicker(boolean confirm, boolean isClose) {
        resetTimeHighlight();
        startTimeSelected = false;
        endTimeSelected = false;

        if (confirm) {
            savedStart = timetable.semesterStartDate;
            savedEnd = timetable.semesterEndDate;
        } else {
            timetable.semesterStartDate = savedStart;
            timetable.semesterEndDate = savedEnd;
        }

        setStartTimeText(timetable.semesterStartDate);
        setEndTimeText(timetable.semesterEndDate);

        if (confirm) {
            endTimePicker.hidePickerAnimated(isClose);
        } else {
            endTimePicker.showPickerAnimated(isClose);
        }
    }

    /**
     * The list stashes its choice or reverts to its pending one, and in both cases the type's end
     * class is then set from the list's value.
     */
    private void applyEndClassPicker(boolean confirm, boolean isClose) {
        resetTimeHighlight();

        if (confirm) {
            endClassPicker.stashSelectedClass(isClose);
        } else {
            endClassPicker.applyPendingClass(isClose);
        }

        timetable.timetableType.setEndClass(endClassPicker.getStubData());
    }

    /**
     * Runs the action for a clicked view id; onClick calls it either at once or after the keyboard
     * is dismissed.
     */
    private void handleClick(int id) {
        if (id == R.id.write_cancel) {
            cancelEdit();
        } else if (id == R.id.write_add) {
            handleAddAction();
        } else if (id == R.id.write_content) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
            setEditFocusable(true);
            showKeyboard(contentView2);
        } else if (id == R.id.write_timetable_start_date_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_START);
            selectStartDate(true);
        } else if (id == R.id.write_timetable_end_date_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_END);
            selectStartDate(false);
        } else if (id == R.id.write_timetable_start_time_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TIME_START);
            selectTimeField(true);
        } else if (id == R.id.write_timetable_end_time_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TIME_END);
            selectTimeField(false);
        } else if (id == R.id.write_timetable_end_class_layer) {
            selectEndClass();
        } else if (id == R.id.write_type_university) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLLEGE);
            changeTimetableType(TimetableType.UNIVERSITY);
        } else if (id == R.id.write_type_highschool) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.HIGH_SCHOOL);
            changeTimetableType(TimetableType.HIGH_SCHOOL);
        } else if (id == R.id.write_type_middleschool) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.MIDDLE_SCHOOL);
            changeTimetableType(TimetableType.MIDDLE_SCHOOL);
        } else if (id == R.id.write_type_elementaryschool) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ELEMENTARY_SCHOOL);
            changeTimetableType(TimetableType.ELEMENTARY_SCHOOL);
        } else if (id == R.id.write_timetable_firstclass_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ZERO);
            toggleFirstClass();
        } else if (id == R.id.write_timetable_friday) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.END_DAY);
            selectEndDay(EndDayType.FRIDAY);
        } else if (id == R.id.write_timetable_saturday) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.END_DAY);
            selectEndDay(EndDayType.SATURDAY);
        } else if (id == R.id.write_timetable_sunday) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.END_DAY);
            selectEndDay(EndDayType.SUNDAY);
        } else if (id == R.id.write_timetable_lessontime_view_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CLASS_TIME);
            openLessonTimePicker();
        } else if (id == R.id.write_timetable_lunchtime_view_layer) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.LUNCH);
            openLunchTimePicker();
        } else if (id != R.id.write_timetable_cleantime_view_layer
                && id != R.id.write_cleantime_text_layer) {
            // Reached for any id other than the two clean-time layers. Only the toggle button acts
            // here; the two clean-time layers fall to the else branch, which opens the clean
            // picker.
            if (id == R.id.write_cleantime_toggle_button) {
                toggleCleanTime(true);
            }
        } else {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CLEAN);
            openCleanTimePicker();
        }
    }

    /**
     * Closes the first open layer without keeping its edits, in this order: date wheel, time
     * wheel, end class list, lesson, lunch, clean, reminder, color grid. Wheel edits go back to
     * the snapshot. With nothing open, the lesson, lunch and clean stubs are reset and the screen
     * finishes without saving.
     */
    private void cancelEdit() {
        if (isStartDatePickerShown()) {
            closeDatePicker(false);
        } else if (isEndDatePickerShown()) {
            closeTimePicker(false);
        } else if (hasEndClassPicker()) {
            closeEndClassPicker(false);
        } else if (isLessonTimeVisible()) {
            lessonTimeStub.updateEditState();
        } else if (isLunchTimeVisible()) {
            lunchTimeStub.updateEditState();
        } else if (isCleanTimeVisible()) {
            cleanTimeStub.updateEditState();
        } else if (isReminderVisible()) {
            reminderStub.updateEditState();
        } else if (isColorGridVisible()) {
            // The add button is shown again when the color grid is cancelled.
            addButton.setVisibility(View.VISIBLE);
            colorGrid.updateEditState();
        } else {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
            lessonTimeStub.resetToDefault();
            lunchTimeStub.resetToDefault();
            cleanTimeStub.resetToDefault();
            finish();
        }
    }

    /**
     * Confirms the first open layer, in the same order as cancelEdit. Only when nothing is open
     * does the tap start a save.
     */
    private void handleAddAction() {
        if (isStartDatePickerShown()) {
            closeDatePicker(true);
        } else if (isEndDatePickerShown()) {
            closeTimePicker(true);
        } else if (hasEndClassPicker()) {
            closeEndClassPicker(true);
        } else if (isLessonTimeVisible()) {
            lessonTimeStub.enterEditMode();
        } else if (isLunchTimeVisible()) {
            lunchTimeStub.enterEditMode();
        } else if (isCleanTimeVisible()) {
            cleanTimeStub.enterEditMode();
        } else if (isReminderVisible()) {
            reminderStub.enterEditMode();
        } else if (isColorGridVisible()) {
            colorGrid.enterEditMode();
        } else {
            requestSave();
        }
    }

    /**
     * Title clicks are handled at once so the keyboard can open.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.write_content) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
            setEditFocusable(true);
            showKeyboard(contentView2);
        } else {
            // With the keyboard up, focus is released first and the action runs 100 ms later on
            // the main handler instead of inside this event.
            if (isKeyboardVisible()) {
                refresh();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleClick(id);
                    }
                }, 100);
            } else {
                handleClick(id);
            }
        }
    }

    /**
     * Events pass on only when touch is enabled and at most one pointer is down. Otherwise
     * returning true consumes them, so multi-finger gestures never reach the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchEnabled && event.getPointerCount() <= 1) {
            return super.dispatchTouchEvent(event);
        }
        return true;
    }

}
