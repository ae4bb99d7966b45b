/*
 * Edits the weekly class times of one timetable subject on a write screen. It keeps one
 * WriteSubjectTime model per row in subjectTimes and maps each inflated row view to its model
 * through timeItemMap. bindTimetable must run first: it stores the timetable, the allowed day
 * window and the lecture ranges, loads rows from event data or from one millisecond range, and
 * then rebuildTimeList draws them. University timetables get rows with start and end buttons that
 * open an inline wheel picker, and dateTimeChangeListener clamps each change to the day window.
 * Other timetables get a period label that opens a single-choice dialog answered through
 * applyRange. Every row also has a day button that expands a strip of day chips, and a tap made
 * while a picker or strip is open often only closes it.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.common.support.util.ViewUtils;
import com.nhn.android.calendar.core.mobile.data.ext.TimetableExtKt;
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.core.mobile.model.timetable.EndDayType;
import com.nhn.android.calendar.core.mobile.ui.extension.RepeatDayTypeExtensionsKt;
import com.nhn.android.calendar.core.model.repeat.RepeatDayType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport;
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory;
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;
import com.nhn.android.calendar.legacy.ui.util.TintUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implements StubListener, but onClick and onStubEvent are empty; row interaction is wired through
 * lambdas set while each row is built.
 */
public class WriteStubSubjectTime extends WriteStub implements StubListener {

    private static final int TYPE_START = 0;

    private static final int TYPE_END = 1;

    /**
     * Request code passed to DialogFactory when the lesson-time single-choice dialog is built in
     * showLessonTimeDialog.
     */
    public static final int REQUEST_CODE = 1000;

    /**
     * Found by id on every rebuildTimeList call and holds the row views as children; null until
     * the first rebuild, which tintSubjectTimes and onThemeChanged check before use.
     */
    private ViewGroup subjectTimeContainer;

    /** 현재 수정 중인 시간 표 item뷰가 담고 있는 시간 표정보 */
    private Timetable timetable;

    /**
     * Created anew each time the picker opens on a row; null until the first university time tap,
     * so callers test it before use.
     */
    private WriteStubWheelDateTimePicker timePicker;

    /**
     * The timePickerContainer of the row that currently hosts the picker; onDateTimeChanged takes
     * its direct parent as the row view to look up in timeItemMap.
     */
    private View timePickerView;

    /**
     * Earliest start and latest end of the timetable's day, set in bindTimetable; the picker
     * listener reads only their hour and minute to clamp choices.
     */
    private DatetimeRange timeRange;

    /**
     * Row view hash to model. It is cleared together with the views in rebuildTimeList, so keys
     * never outlive their rows; getStubData reads its values.
     */
    private final HashMap<Integer, WriteSubjectTime> timeItemMap = new HashMap<>();

    /**
     * Models in display order; rebuildTimeList walks this list, so it decides what is drawn
     * whenever rows are redrawn.
     */
    private final ArrayList<WriteSubjectTime> subjectTimes = new ArrayList<>();

    /**
     * Lecture periods of the timetable. Positions match getRangeLabels and the dialog items, and
     * the first entry is the default for addTimeItem.
     */
    private final ArrayList<DatetimeRange> availableRanges = new ArrayList<>();

    /**
     * Tells onDateTimeChanged whether the wheel edits the start or the end; onStartTimeClick and
     * onEndTimeClick set it before the picker opens.
     */
    private boolean startTimeSelected;

    /**
     * Day layout of the row whose chip strip was last expanded, compared by identity to decide
     * whether a tap collapses that same strip.
     */
    private View selectedDayView;

    private View dayOfWeekContainerView;

    /**
     * True only while the strip of selectedDayView is open; every collapse path resets it to
     * false.
     */
    private boolean dayOfWeekExpanded;

    /** 실제 popup으로 표현될 시간표 표시. */
    private TextView selectedTimeView;

    /**
     * Start button highlighted for the open picker; the click handlers set at most one of this and
     * selectedEndView.
     */
    private View selectedStartView;

    private View selectedEndView;

    /**
     * Only onDateTimeChanged reacts; the other callbacks do nothing here.
     */
    private final WheelDateTimePicker.OnDateTimeChangeListener dateTimeChangeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {

        @Override
        public void onTimeZoneClick() {
        }

        @Override
        public void onAllDayStateChanged(boolean allday, boolean animate) {
        }

        @Override
        public void onLunarStateChanged(boolean isLunar) {
        }

        @Override
        public void onTodaySelected() {
        }

        @Override
        public void onDateTimeChanged(boolean isLunar, int year, int month, int day, int hour, int minute) {
            // A lunar pick is ignored, so the row stays unchanged.
            if (timePicker.isLunarSelected()) {
                return;
            }

            // Any wheel movement marks the screen as edited, even when the clamping below lands on
            // the old time.
            switchToEditMode();

            // The container's parent is the row view, whose hash is the map key; a detached
            // container means the row is gone, so nothing is updated.
            View parent = (View) timePickerView.getParent();
            if (parent == null) {
                return;
            }

            WriteSubjectTime timeItem = timeItemMap.get(getViewKey(parent));
            if (timeItem == null) {
                return;
            }

            DatetimeRange range = timeItem.getDatetimeRange();
            TextView startTimeView = (TextView) parent.findViewById(R.id.startTime);
            TextView endTimeView = (TextView) parent.findViewById(R.id.endTime);

            // Day window in minutes after midnight, e.g. 09:00 to 18:00 gives 540 and 1080.
            int rangeMinutesStart = timeRange.getStart().getHourOfDay() * 60 + timeRange.getStart().getMinute();
            int rangeMinutesEnd = timeRange.getEnd().getHourOfDay() * 60 + timeRange.getEnd().getMinute();

            int selectedTimeMinute = hour * 60 + minute;

            // Moving the start keeps the row's lesson length when it fits. With window 540..1080
            // and a 60-minute row, a pick of 10:00 (600) gives 600..660, while 17:30 (1050) would
            // end at 1110, past 1080, so the end is clamped to 1080.
            if (startTimeSelected) {
                // Picks before the window snap to its start, e.g. 07:00 (420) becomes 540; a pick
                // at or past the window end becomes 1075, five minutes before it.
                int startTime = Math.max(selectedTimeMinute, rangeMinutesStart);

                if (startTime >= rangeMinutesEnd) {
                    startTime = rangeMinutesEnd - 5;
                }

                int end = rangeMinutesEnd;

                int endMinuteByLessonMinute
                        = (range.getEnd().getHourOfDay() * 60 + range.getEnd().getMinute())
                        - (range.getStart().getHourOfDay() * 60 + range.getStart().getMinute()) + startTime;

                if (endMinuteByLessonMinute < rangeMinutesEnd) {
                    end = endMinuteByLessonMinute;
                }

                // Only hour and minute are set, so the row's dates are kept. The wheel is reset to
                // the clamped start so it shows the clamped value rather than the raw pick.
                Datetime startDate = range.getStart().setHour(startTime / 60).setMinute(startTime % 60).clone();
                Datetime endDate = range.getEnd().setHour(end / 60).setMinute(end % 60).clone();

                startTimeView.setText(startDate.formatTime12Ampm());
                endTimeView.setText(endDate.formatTime12Ampm());

                timePicker.setDateTime(startDate, true);
            } else {
                // Moving the end never passes the window end and never reaches the row's start:
                // with a start of 600, a pick of 09:30 (570) gives 605, and 19:00 (1140) gives
                // 1080.
                int rangeMinutesStartByTimeItem
                        = range.getStart().getHourOfDay() * 60 + range.getStart().getMinute();

                int end = Math.min(selectedTimeMinute, rangeMinutesEnd);
                end = end <= rangeMinutesStartByTimeItem ? rangeMinutesStartByTimeItem + 5 : end;

                Datetime endDate = range.getEnd().setHour(end / 60).setMinute(end % 60).clone();

                timePicker.setDateTime(endDate, true);

                endTimeView.setText(endDate.formatTime12Ampm());
            }
        }
    };

    /**
     * First number in lesson labels: 0 when the timetable has a zero lesson, otherwise 1.
     * bindTimetable sets it.
     */
    private int labelStartIndex = 1;

    public WriteStubSubjectTime(Context context, @NonNull AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener activityModeListener) {
        super(context, activity, writeListener, activityModeListener);
    }

    /**
     * Runs from a post on the scroll view, so the newly shown picker has been laid out before the
     * row is scrolled into view; then it calls the picker's onStubConfirm.
     */
    private void showPickerAt(View timeView) {
        scrollViewIntoView(timeView);
        timePicker.onStubConfirm();
    }

    /**
     * Target y is container y + row y - row height, so the row stays one row height below the top,
     * e.g. 400 + 120 - 60 = 460.
     */
    private void scrollToView(View view) {
        writeListener.getScrollView().smoothScrollTo(0, (int) (subjectTimeContainer.getY() + view.getY() - view.getHeight()));
    }

    /**
     * Highlights one of the remembered start and end buttons and clears the other; a null one is
     * skipped.
     */
    private void setStartEndSelection(boolean isStartSelected) {
        if (selectedStartView != null) {
            selectedStartView.setSelected(isStartSelected);
        }
        if (selectedEndView != null) {
            selectedEndView.setSelected(!isStartSelected);
        }
    }

    /**
     * Asks the activity for edit mode and flags unsaved changes; every user change to a row calls
     * it.
     */
    private void switchToEditMode() {
        activityModeListener.onModeChanged(OnWriteActivityModeListener.WriteActivityMode.EDIT);
        writeListener.setEditChanged(true);
    }

    /**
     * Re-applies theme colors to the rows on screen: each row's day button and, for university
     * timetables, its start and end buttons, with the same colors addStartEndTimeItem uses.
     */
    private void tintSubjectTimes() {
        if (subjectTimeContainer == null) {
            return;
        }

        int normal = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_15);
        int press = ThemeResourceUtils.getColor(context, R.color.theme_date);

        ViewGroup subjectTimeItemContainer = subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        for (int i = 0; i < subjectTimeItemContainer.getChildCount(); i++) {
            View itemView = subjectTimeItemContainer.getChildAt(i);

            TextView dayOfWeekToggle = itemView.findViewById(R.id.dayOfWeek);
            TintUtils.applyRoundToggleStyle(
                    dayOfWeekToggle,
                    uiColor.getPlainCategoryColor(),
                    normal,
                    uiColor.getWhiteOrTextColor(),
                    press
            );

            if (timetable.isUniversity()) {
                TextView startTimeView = itemView.findViewById(R.id.startTime);
                TextView endTimeView = itemView.findViewById(R.id.endTime);

                TintUtils.applyRoundButtonStyle(
                        startTimeView,
                        uiColor.getPlainCategoryColor(),
                        normal,
                        uiColor.getWhiteOrTextColor(),
                        press
                );
                TintUtils.applyRoundButtonStyle(
                        endTimeView,
                        uiColor.getPlainCategoryColor(),
                        normal,
                        uiColor.getWhiteOrTextColor(),
                        press
                );
            }
        }
    }

    /**
     * Sets the day label and its toggle style and wires the tap that expands the chip strip. It
     * then inflates one equally weighted chip per day from getDayOfWeekList. The heights read here
     * are passed on so onDayOfWeekClick can set the touch range.
     */
    private void bindDayOfWeek(View itemView, WriteSubjectTime timeItem) {
        View dayOfWeekLayout = itemView.findViewById(R.id.dayOfWeekLayout);
        TextView dayOfWeekTextView = itemView.findViewById(R.id.dayOfWeek);
        dayOfWeekTextView.setText(RepeatDayTypeExtensionsKt.getRepeatDayTypeText(timeItem.getRepeatDayType(), itemView.getContext()));

        int normal = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_15);
        int press = ThemeResourceUtils.getColor(context, R.color.theme_date);

        TintUtils.applyRoundToggleStyle(
                dayOfWeekTextView,
                uiColor.getPlainCategoryColor(),
                normal,
                uiColor.getWhiteOrTextColor(),
                press
        );

        int dayOfWeekLayoutHeight = (int) AppComponents.getResources().getDimension(R.dimen.write_subject_time_layout_height);
        int dayOfWeekContainerHeight = (int) AppComponents.getResources().getDimension(R.dimen.write_subject_day_of_week_height);
        dayOfWeekLayout.setOnClickListener(view -> onDayOfWeekClick(dayOfWeekTextView, dayOfWeekLayoutHeight, dayOfWeekContainerHeight, view));

        ViewGroup dayOfWeekContainer = itemView.findViewById(R.id.dayOfWeekContainer);
        // Chips follow this list, Monday first, which onDayChipClick relies on when it turns a
        // chip position back into a Calendar day.
        List<Integer> dayOfWeekList = getDayOfWeekList();

        // Shared by every chip listener of this row, so a tap can clear the row's other chips.
        List<TextView> dayOfWeekToggleList = new ArrayList<>();

        int transparentColor = ThemeResourceUtils.getColor(context, R.color.transparent);
        int normalColor = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_20);
        int touchColor = ThemeResourceUtils.getColor(context, R.color.theme_date_alpha_60);

        for (Integer dayOfWeek : dayOfWeekList) {
            View dayOfWeekItemView = LayoutInflater.from(context).inflate(R.layout.item_day_of_week, dayOfWeekContainer, false);
            TextView dayOfWeekToggle = dayOfWeekItemView.findViewById(R.id.dayOfWeekToggle);
            dayOfWeekToggle.setText(getDayName(dayOfWeek));
            dayOfWeekToggleList.add(dayOfWeekToggle);

            TintUtils.applyRoundToggleStyle(
                    dayOfWeekToggle,
                    normalColor,
                    transparentColor,
                    press,
                    touchColor
            );

            dayOfWeekItemView.setOnClickListener(view
                    -> onDayChipClick(dayOfWeekToggleList, dayOfWeekList, dayOfWeekContainer, view));
            ViewUtils.setWeight(dayOfWeekItemView, 1);
            dayOfWeekContainer.addView(dayOfWeekItemView);
        }
    }

    /**
     * Only non-university rows use the dialog. The tapped label is kept so applyRange can update
     * it, and the checked item is the row's current period.
     */
    private void showLessonTimeDialog(View view) {
        if (activity == null || timetable.isUniversity()) {
            return;
        }

        selectedTimeView = (TextView) view;
        DialogFactory.ofActivity(activity, REQUEST_CODE).createSingleChoicePicker()
                .setTitle(R.string.time_table_lessontime)
                .setStyle(R.style.SubjectTimeDialog)
                .setItems(getRangeLabels())
                .setCheckedItems(findRangeIndex(view))
                .build();
    }

    /**
     * Three cases. If the picker is already open on this row, it only moves to the start or end
     * time. If a university picker is open elsewhere, it is closed and the tap stops there.
     * Otherwise a fresh picker is built in this row's container, set to the row's time, given a
     * touch band and scrolled to.
     */
    private void showTimePicker(
            final View view, boolean isStartTimeClicked
    ) {
        View parent = getItemView(view);

        if (timePickerView != null
                && timePicker.isPickerVisible()
                && timePickerView == parent.findViewById(R.id.timePickerContainer)) {
            WriteSubjectTime timeItem = timeItemMap.get(getViewKey(parent));
            if (timeItem == null) {
                return;
            }

            DatetimeRange range = timeItem.getDatetimeRange();

            Datetime datetime = isStartTimeClicked ? range.start : range.end;
            timePicker.setDateTime(datetime, true);
            setStartEndSelection(isStartTimeClicked);
        } else {
            if (hideTimePicker()) {
                clearTimeSelection();
                return;
            }

            setStartEndSelection(isStartTimeClicked);

            timePickerView = parent.findViewById(R.id.timePickerContainer);

            WriteSubjectTime timeItem = timeItemMap.get(getViewKey(parent));

            if (timeItem == null) {
                return;
            }

            // A new picker for each opening ties it to this row's container; the listener finds
            // the row again through timePickerView's parent.
            timePicker = new WriteStubWheelDateTimePicker(
                    context, timePickerView, activity, writeListener, activityModeListener, false
            );

            timePicker.setDateType(WriteStubWheelDateTimePicker.DateType.AM_PM_HOUR_MIN);
            timePicker.setDateTimeChangeListener(dateTimeChangeListener);
            timePicker.setOptionVisible(View.GONE);

            if (isStartTimeClicked) {
                timePicker.setDateTime(timeItem.getDatetimeRange().start, true);
            } else {
                timePicker.setDateTime(timeItem.getDatetimeRange().end, true);
            }

            // The band runs in scroll view coordinates from the row top down past the row header
            // and the picker height.
            int timeHeight = (int) AppComponents.getResources().getDimension(R.dimen.write_subject_time_picker_height);
            int timeHeaderHeight = (int) AppComponents.getResources().getDimension(R.dimen.write_subject_time_layout_height);

            timePicker.setRange(
                    subjectTimeContainer.getY() + parent.getY(),
                    subjectTimeContainer.getY() + parent.getY() + timeHeaderHeight + timeHeight);

            ViewUtils.setVisibility(timePickerView, true);
            writeListener.onSaveRequested();
            // Posted so the scroll happens after the picker container has been laid out.
            writeListener.getScrollView().post(() -> showPickerAt(parent));
        }

    }

    private void notifyEditChanged() {
        writeListener.setEditChanged(true);
    }

    /**
     * Only the empty case is handled: with no rows left the divider is hidden and the hint text
     * shown; addTimeItem does the reverse.
     */
    private void updateEmptyState() {
        if (timeItemMap.isEmpty()) {
            ViewUtils.setVisibility((View) activity.findViewById(R.id.write_subject_time_divider), false);
            ViewUtils.setVisibility((View) activity.findViewById(R.id.write_subject_time_description), true);
        }
    }

    /**
     * Only university rows open a picker. If this row's own strip is open, it is closed and the
     * picker opens in the same tap; if another row's strip was open, the tap only closes it.
     */
    private void onTimeFieldClick(View view, boolean isStartTimeClicked) {
        if (!timetable.isUniversity()) {
            return;
        }
        View parent = getItemView(view);
        View dayOfWeekContainerView = parent.findViewById(R.id.dayOfWeekContainer);
        View dayOfWeekLayoutView = parent.findViewById(R.id.dayOfWeekLayout);
        View dayOfWeekButtonView = parent.findViewById(R.id.dayOfWeek);
        View dayOfWeekDivider = parent.findViewById(R.id.dayOfWeekDivider);

        if (ViewUtils.isVisible(selectedDayView) && selectedDayView == dayOfWeekLayoutView) {
            dayOfWeekButtonView.setSelected(false);
            ViewUtils.setVisibility(dayOfWeekContainerView, false);
            ViewUtils.setVisibility(dayOfWeekDivider, false);
            dayOfWeekExpanded = false;
            writeListener.getScrollView().setScrollingEnabled(true);
            writeListener.getScrollView().setSendEventToChild(true);
        } else if (collapseDayOfWeekViews()) {
            dayOfWeekExpanded = false;
            return;
        }

        showTimePicker(
                view, isStartTimeClicked);
    }

    private void scrollViewIntoView(View view) {
        // Posted so the row's position is read after pending layout.
        writeListener.getScrollView().post(() -> scrollToView(view));
    }

    /**
     * Removes the highlight from every start and end button; selectedStartView and selectedEndView
     * are left as they are.
     */
    private void clearTimeSelection() {
        ViewGroup subjectTimeItemContainer = subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        for (int i = 0; i < subjectTimeItemContainer.getChildCount(); i++) {
            View startTimeView = subjectTimeItemContainer.getChildAt(i).findViewById(R.id.startTime);
            View endTimeView = subjectTimeItemContainer.getChildAt(i).findViewById(R.id.endTime);
            startTimeView.setSelected(false);
            endTimeView.setSelected(false);
        }
    }

    /**
     * Monday to Friday always, plus Saturday for SATURDAY and both weekend days for SUNDAY; any
     * other end type keeps five days.
     */
    private List<Integer> getDayOfWeekList() {
        List<Integer> dayOfWeekList = new ArrayList<>(Arrays.asList(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY));
        if (timetable.endDayType == EndDayType.SATURDAY) {
            dayOfWeekList.add(Calendar.SATURDAY);
        } else if (timetable.endDayType == EndDayType.SUNDAY) {
            dayOfWeekList.add(Calendar.SATURDAY);
            dayOfWeekList.add(Calendar.SUNDAY);
        }
        return dayOfWeekList;
    }

    /**
     * Redraws every row from subjectTimes.
     */
    private void refreshTimeItems() {
        rebuildTimeList();
    }

    /**
     * Finds the first lecture range whose start and end times of day both match the row, to use as
     * the checked dialog item; returns 0 when the view has no row model.
     */
    private int findRangeIndex(View view) {
        View itemView = getItemView(view);
        WriteSubjectTime writeSubjectTime = timeItemMap.get(getViewKey(itemView));
        if (writeSubjectTime == null) {
            return 0;
        }

        int index = 0;
        for (DatetimeRange range : availableRanges) {
            boolean isStartMatch = range.start.isSameTime(writeSubjectTime.getDatetimeRange().getStart());
            boolean isEndMatch = range.end.isSameTime(writeSubjectTime.getDatetimeRange().getEnd());
            if (isStartMatch && isEndMatch) {
                return index;
            }
            index++;
        }
        return index;
    }

    /**
     * Fills the subject_time_string_format resource with the lesson number and the short
     * start-to-end text.
     */
    private String formatTimeLabel(int index, DatetimeRange range) {
        return String.format(context.getString(R.string.subject_time_string_format), index,
                DatetimeRange.formatShortRange(range.getStart(), range.getEnd()));
    }

    /**
     * Numbering starts at labelStartIndex, so the first range reads 0 with a zero lesson and 1
     * otherwise; a row that matches no range gets an empty label.
     */
    private String getTimeLabel(WriteSubjectTime writeSubjectTime) {
        int index = labelStartIndex;
        for (DatetimeRange range : availableRanges) {
            boolean isStartMatch = range.start.isSameTime(writeSubjectTime.getDatetimeRange().getStart());
            boolean isEndMatch = range.end.isSameTime(writeSubjectTime.getDatetimeRange().getEnd());

            if (isStartMatch && isEndMatch) {
                return formatTimeLabel(index, range);
            }
            index++;
        }
        return "";
    }

    /**
     * Same numbering as getTimeLabel, one label per range in list order, so a dialog position maps
     * straight to availableRanges.
     */
    private CharSequence[] getRangeLabels() {
        CharSequence[] labels = new CharSequence[availableRanges.size()];
        int index = labelStartIndex;
        int pos = 0;

        for (DatetimeRange range : availableRanges) {
            labels[pos] = formatTimeLabel(index, range);

            pos++;
            index++;
        }
        return labels;
    }

    /**
     * Any value outside the seven Calendar days gives an empty string.
     */
    private String getDayName(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return context.getString(R.string.monday_text);
            case Calendar.TUESDAY:
                return context.getString(R.string.tuesday_text);
            case Calendar.WEDNESDAY:
                return context.getString(R.string.wednessday_text);
            case Calendar.THURSDAY:
                return context.getString(R.string.thursday_text);
            case Calendar.FRIDAY:
                return context.getString(R.string.friday_text);
            case Calendar.SATURDAY:
                return context.getString(R.string.saturday_text);
            case Calendar.SUNDAY:
                return context.getString(R.string.sunday_text);
            default:
                return "";
        }
    }

    /**
     * The tapped control sits two levels below the row view; the layout must keep that depth or a
     * wrong view becomes the map key.
     */
    private View getItemView(View view) {
        return (View) view.getParent().getParent();
    }

    /**
     * 행위의 주체가 되는 item view를 map상의 key로 쓸 수 있게 해주는 method.
     * 시간 표 item view가 map내에 존재 하는지 검사 할 때 쓰임.
     */
    private int getViewKey(View view) {
        // Keys are valid only while the row view that made them stays on screen; rebuildTimeList
        // clears the map together with the views.
        return view.hashCode();
    }

    /**
     * Places the row's times of day on the given Calendar day, starting from the semester start
     * date. If the start lands before the semester start it moves one week later; otherwise, if
     * the end lands after the semester end, one week earlier. Only one shift is tried.
     */
    private DatetimeRange createRangeForDay(WriteSubjectTime timeItem, int dayOfWeek) {
        Datetime newStartDatetime = DatetimeSupport.toDatetime(timetable.semesterStartDate).clone()
                .setDayOfWeek(dayOfWeek)
                .setTimeFrom(timeItem.getDatetimeRange().getStart());
        Datetime newEndDatetime = DatetimeSupport.toDatetime(timetable.semesterStartDate).clone()
                .setDayOfWeek(dayOfWeek)
                .setTimeFrom(timeItem.getDatetimeRange().getEnd());

        if (newStartDatetime.isBefore(DatetimeSupport.toDatetime(timetable.semesterStartDate))) {
            newStartDatetime = newStartDatetime.plusWeeks(1);
            newEndDatetime = newEndDatetime.plusWeeks(1);
        } else if (newEndDatetime.isAfter(DatetimeSupport.toDatetime(timetable.semesterEndDate))) {
            newStartDatetime = newStartDatetime.plusWeeks(-1);
            newEndDatetime = newEndDatetime.plusWeeks(-1);
        }

        return new DatetimeRange(newStartDatetime, newEndDatetime);
    }

    @Nullable
    private WriteSubjectTime findTimeItem(View view) {
        return timeItemMap.get(getViewKey(view));
    }

    /**
     * Closes every row's chip strip and deselects every day button. It returns true if any strip
     * was open, and only then clears focus, ends the hide and turns scrolling and child events
     * back on.
     */
    private boolean collapseDayOfWeekViews() {
        ViewGroup subjectTimeItemContainer = subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        boolean isCollapsed = false;
        for (int i = 0; i < subjectTimeItemContainer.getChildCount(); i++) {
            View dayOfWeekContainer = subjectTimeItemContainer.getChildAt(i).findViewById(R.id.dayOfWeekContainer);
            View dayOfWeekDivider = subjectTimeItemContainer.getChildAt(i).findViewById(R.id.dayOfWeekDivider);
            TextView dayOfWeekButton = subjectTimeItemContainer.getChildAt(i).findViewById(R.id.dayOfWeek);

            dayOfWeekButton.setSelected(false);
            isCollapsed = isCollapsed || dayOfWeekContainer.getVisibility() == View.VISIBLE;
            ViewUtils.setVisibility(dayOfWeekContainer, false);
            ViewUtils.setVisibility(dayOfWeekDivider, false);
        }

        if (isCollapsed) {
            clearFocus();
            writeListener.onHideFinished();
            writeListener.getScrollView().setScrollingEnabled(true);
            writeListener.getScrollView().setSendEventToChild(true);
        }
        return isCollapsed;
    }

    /**
     * Acts only for university timetables with a visible picker. It returns true when it closed
     * one, and callers then end the current tap there.
     */
    private boolean hideTimePicker() {
        if (timetable.isUniversity() && isTimePickerShowing()) {
            writeListener.onHideFinished();
            timePicker.hidePickerAnimated(false);
            ViewUtils.setVisibility(timePickerView, false);
            clearTimeSelection();
            return true;
        }

        return false;
    }

    /**
     * Looks up the container again, themes it, then replaces its views with one for each entry of
     * subjectTimes.
     */
    private void rebuildTimeList() {
        // The container is fetched again rather than reused, then shown and emptied; the map is
        // cleared because its keys belong to the removed views.
        subjectTimeContainer = writeListener.getScrollView().findViewById(R.id.subjectTimeContainer);
        subjectTimeContainer.setVisibility(View.VISIBLE);
        subjectTimeContainer.removeAllViews();
        timeItemMap.clear();

        // Theming runs before rows are added, so tintSubjectTimes finds no rows here; each row is
        // styled as it is built.
        onThemeChanged();

        for (WriteSubjectTime timeItem : subjectTimes) {
            addTimeItemView(timeItem);
        }
    }

    /**
     * Row for non-university timetables: a period label that opens the lesson dialog takes the
     * place of start and end buttons.
     */
    private void addSingleTimeItem(WriteSubjectTime time) {
        final ViewGroup subjectTimeItemContainer = subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        View itemView = LayoutInflater.from(subjectTimeItemContainer.getContext()).inflate(R.layout.item_subject_time, null, false);

        bindDayOfWeek(itemView, time);

        TextView classTime = itemView.findViewById(R.id.classTime);
        ViewUtils.setVisibility(classTime, true);
        classTime.setText(getTimeLabel(time));

        // 시간 선택 popup 표시
        classTime.setOnClickListener(this::showLessonTimeDialog);

        ImageView delete = itemView.findViewById(R.id.delete);
        delete.setOnClickListener(view -> removeTimeItem(subjectTimeItemContainer, view));

        subjectTimeItemContainer.addView(itemView);
        // Same key getViewKey produces, since it also uses hashCode.
        timeItemMap.put(itemView.hashCode(), time);
    }

    /**
     * Row for university timetables: the start and end layers show 12-hour times and open the
     * inline picker.
     */
    private void addStartEndTimeItem(WriteSubjectTime time) {
        final ViewGroup subjectTimeItemContainer = subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        View itemView = LayoutInflater.from(subjectTimeItemContainer.getContext()).inflate(R.layout.item_subject_time, null, false);

        bindDayOfWeek(itemView, time);

        View startLayer = itemView.findViewById(R.id.startTimeLayer);
        TextView startTimeView = itemView.findViewById(R.id.startTime);
        View endLayer = itemView.findViewById(R.id.endTimeLayer);
        TextView endTimeView = itemView.findViewById(R.id.endTime);

        ViewUtils.setVisibility(startLayer, true);
        ViewUtils.setVisibility(endLayer, true);

        int normal = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_15);
        int press = ThemeResourceUtils.getColor(context, R.color.theme_date);

        TintUtils.applyRoundButtonStyle(
                startTimeView,
                uiColor.getPlainCategoryColor(),
                normal,
                uiColor.getWhiteOrTextColor(),
                press
        );
        TintUtils.applyRoundButtonStyle(
                endTimeView,
                uiColor.getPlainCategoryColor(),
                normal,
                uiColor.getWhiteOrTextColor(),
                press
        );

        startTimeView.setText(time.getDatetimeRange().start.formatTime12Ampm());
        endTimeView.setText(time.getDatetimeRange().end.formatTime12Ampm());
        startLayer.setOnClickListener(view -> onStartTimeClick(startTimeView, view));
        endLayer.setOnClickListener(view -> onEndTimeClick(endTimeView, view));

        ImageView delete = itemView.findViewById(R.id.delete);
        delete.setOnClickListener(view -> removeStartEndTimeItem(subjectTimeItemContainer, view));

        subjectTimeItemContainer.addView(itemView);
        timeItemMap.put(getViewKey(itemView), time);
    }

    private boolean isTimePickerShowing() {
        // All four must hold, so a picker whose container has been hidden counts as closed.
        return timePicker != null
                && timePickerView != null
                && timePicker.isPickerVisible() && timePickerView.getVisibility() == View.VISIBLE;
    }

    /**
     * True for non-university timetables when the span is exactly one lesson plus its rest, e.g.
     * 50 + 10 minutes for 3,600,000 ms.
     */
    private boolean isDurationMatch(Timetable timetable, long startMillis, long endMillis) {
        return !timetable.isUniversity() && timetable.lessonMinute + timetable.restMinute == (endMillis - startMillis) / (60 * 1000L);
    }

    @Override
    protected View getStubView() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStubEvent() {

    }

    @Override
    protected ArrayList<WriteSubjectTime> getStubData() {
        // A copy of the map values, so only rows now on screen are included and the order is the
        // HashMap's, not the display order.
        return new ArrayList<>(timeItemMap.values());
    }

    @Override
    protected void bindEventData(EventData eventData) {
        // An event adds a row only when its repetition rule yields a known repeat day. Times are
        // read in the Seoul zone, and the row is only stored; rebuildTimeList draws it.
        if (eventData == null || eventData.getRepetition() == null || eventData.getRepetition().getRrule() == null) {
            return;
        }

        Event event = eventData.getEvent();

        RepeatDayType repeatDayType = RepeatDayType.getByAppCode(RepetitionUiModelConverter.createForEvent(
                eventData.getRepetition().getRrule(), event.eventId, event.isAnniversary(), event.start)
                .getRepeatDay());

        if (repeatDayType == null) {
            return;
        }

        DatetimeRange range = DatetimeRange.create(event.getStart().withTimeZone(TimezoneUtils.getSeoulZone()), event.getEnd().withTimeZone(TimezoneUtils.getSeoulZone()));
        WriteSubjectTime timeItem = new WriteSubjectTime(range, repeatDayType, eventData);

        subjectTimes.add(timeItem);
    }

    @Override
    protected void updateEditState() {
        // University timetables only close the picker and clear highlights, keeping the rows;
        // others run the base behavior and redraw every row.
        if (timetable.isUniversity()) {
            writeListener.onHideFinished();
            if (timePicker != null) {
                timePicker.hidePickerAnimated(false);
            }
            ViewUtils.setVisibility(timePickerView, false);
            clearTimeSelection();
        } else {
            super.updateEditState();
            refreshTimeItems();
        }
    }

    public ViewGroup getSubjectTimeContainer() {
        return subjectTimeContainer;
    }

    @Override
    protected void enterEditMode() {
        // A tap that closes an open picker or chip strip stops there; only when neither was open
        // does it enter edit mode and redraw.
        if (hideTimePicker()) {
            return;
        }

        if (collapseDayOfWeekViews()) {
            dayOfWeekExpanded = false;
            return;
        }

        super.enterEditMode();

        refreshTimeItems();
    }

    public void addTimeItem() {
        // At most 10 rows, with a toast naming the limit; with no lecture ranges nothing is added.
        if (subjectTimes.size() >= 10) {
            AppToast.showToastText(String.format(ResourceUtils.getString(R.string.subject_exceeded_day_time), 10));
            return;
        }

        if (availableRanges.isEmpty()) {
            return;
        }

        ViewUtils.setVisibility((View) activity.findViewById(R.id.write_subject_time_divider), true);
        ViewUtils.setVisibility((View) activity.findViewById(R.id.write_subject_time_description), false);

        switchToEditMode();

        // A new row takes the first range's times on Monday, placed by createRangeForDay, and is
        // appended without a full rebuild.
        DatetimeRange range = availableRanges.get(0).clone();
        RepeatDayType repeatDayType = RepeatDayType.MON;
        WriteSubjectTime timeItem = new WriteSubjectTime(range, repeatDayType);
        timeItem.setDatetimeRange(createRangeForDay(timeItem, RepeatDayType.getDayOfWeekByRepeatDay(repeatDayType.getAppCode())));
        subjectTimes.add(timeItem);

        addTimeItemView(timeItem);
    }

    public void addTimeItemView(WriteSubjectTime time) {
        if (timetable.isUniversity()) {
            addStartEndTimeItem(time);
        } else {
            addSingleTimeItem(time);
        }
    }

    protected void addTimeItemFromRange(long startMillis, long endMillis) {
        // The repeat day comes from the start's weekday in the Seoul zone; the row is stored but
        // not drawn.
        Datetime startDatetime = new Datetime(startMillis).withTimeZone(TimezoneUtils.getSeoulZone());
        Datetime endDatetime = new Datetime(endMillis).withTimeZone(TimezoneUtils.getSeoulZone());

        DatetimeRange range = DatetimeRange.create(startDatetime, endDatetime);
        RepeatDayType repeatDayType = RepeatDayType.getRepeatDayTypeBy(startDatetime.getDayOfWeek());

        WriteSubjectTime timeItem = new WriteSubjectTime(range, repeatDayType);

        subjectTimes.add(timeItem);
    }

    protected void bindTimetable(
            Timetable timetable, List<EventData> timeEventDataList, long startMillis, long endMillis, int selectedDayOfWeek, boolean isChangeMode
    ) {
        // Most other methods read timetable, so this must run before them.
        this.timetable = timetable;

        this.labelStartIndex = timetable.includeZeroLesson ? 0 : 1;

        timeRange = new DatetimeRange();
        timeRange.setStart(TimetableExtKt.getStartDatetime(timetable));
        timeRange.setEnd(TimetableExtKt.getEndDatetime(timetable));

        availableRanges.addAll(TimetableExtKt.getLectureRanges(timetable));

        // The divider shows and the hint hides when there are events or the screen is in change
        // mode.
        boolean enableSubjectTimeContainer = !timeEventDataList.isEmpty() || isChangeMode;
        ViewUtils.setVisibility((View) activity.findViewById(R.id.write_subject_time_divider), enableSubjectTimeContainer);
        ViewUtils.setVisibility((View) activity.findViewById(R.id.write_subject_time_description), !enableSubjectTimeContainer);

        if (isChangeMode) {
            // Change mode builds one row from the given millis and ignores event data. A span of
            // one full lesson plus rest loses the rest, e.g. 50 + 10 minutes ends 600,000 ms
            // earlier.
            long actualEndTime = isDurationMatch(timetable, startMillis, endMillis)
                    ? endMillis - timetable.restMinute * 60000 : endMillis;
            addTimeItemFromRange(startMillis, actualEndTime);
            rebuildTimeList();
            return;
        }

        // Otherwise each event may add a row, and then all rows are drawn once.
        for (EventData eventData : timeEventDataList) {
            bindEventData(eventData);
        }

        rebuildTimeList();
    }

    @Override
    protected void onStubConfirm() {
        super.onStubConfirm();
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    @Override
    protected void onStubShow() {
        super.onStubShow();
    }

    private void removeTimeItem(ViewGroup subjectTimeItemContainer, View view) {
        View itemView = getItemView(view);

        subjectTimeItemContainer.removeView(itemView);

        // The model is read by the row's key before that key leaves the map, and it is also
        // removed from subjectTimes so a rebuild does not bring it back.
        WriteSubjectTime removedTimeItem = timeItemMap.get(getViewKey(itemView));
        subjectTimes.remove(removedTimeItem);
        timeItemMap.remove(getViewKey(itemView));

        updateEmptyState();
        notifyEditChanged();
    }

    private void onStartTimeClick(TextView startTimeView, View view) {
        // Set first because the picker listener reads it. A second tap on the same start while the
        // picker is visible closes it through enterEditMode and forgets both buttons.
        startTimeSelected = true;
        clearTimeSelection();

        if (selectedStartView == startTimeView && timePicker != null && timePicker.isPickerVisible()) {
            enterEditMode();
            selectedStartView = null;
            selectedEndView = null;
            return;
        }

        selectedStartView = startTimeView;
        selectedEndView = null;

        // Passes the layer's parent; getItemView then climbs two more levels to the row.
        onTimeFieldClick((View) view.getParent(), true);
    }

    private void onEndTimeClick(TextView endTimeView, View view) {
        // Mirror of onStartTimeClick for the end button, with the start flag cleared.
        startTimeSelected = false;
        clearTimeSelection();

        if (selectedEndView == endTimeView && timePicker != null && timePicker.isPickerVisible()) {
            enterEditMode();
            selectedStartView = null;
            selectedEndView = null;
            return;
        }

        selectedEndView = endTimeView;
        selectedStartView = null;

        onTimeFieldClick((View) view.getParent(), false);
    }

    private void removeStartEndTimeItem(ViewGroup subjectTimeItemContainer, View view) {
        View itemView = getItemView(view);

        subjectTimeItemContainer.removeView(itemView);
        // Same removal order as removeTimeItem, for university rows.
        WriteSubjectTime timeItem = timeItemMap.get(getViewKey(itemView));
        subjectTimes.remove(timeItem);
        timeItemMap.remove(getViewKey(itemView));

        updateEmptyState();
        notifyEditChanged();
    }

    private void onDayOfWeekClick(TextView dayOfWeekButton, int dayOfWeekLayoutHeight, int dayOfWeekContainerHeight, View dayOfWeekLayoutView) {
        View parent = getItemView(dayOfWeekLayoutView);

        // Any open picker is closed first, so picker and chip strip are never open together.
        hideTimePicker();

        ViewGroup dayOfWeekContainer = parent.findViewById(R.id.dayOfWeekContainer);
        View dayOfWeekDivider = parent.findViewById(R.id.dayOfWeekDivider);

        // Tapping the day button of the row whose strip is open collapses it and stops.
        if (selectedDayView == dayOfWeekLayoutView && dayOfWeekExpanded) {
            ViewUtils.setVisibility(dayOfWeekContainerView, false);
            ViewUtils.setVisibility(dayOfWeekDivider, false);
            parent.findViewById(R.id.dayOfWeek).setSelected(false);
            dayOfWeekExpanded = false;
            writeListener.getScrollView().setScrollingEnabled(true);
            writeListener.getScrollView().setSendEventToChild(true);
            return;
        }

        // If another row's strip was open, the tap only collapses it.
        if (collapseDayOfWeekViews()) {
            dayOfWeekExpanded = false;
            return;
        }

        // Otherwise this row's strip opens with its current day's chip selected, and the scroll
        // view gets the row's band as touch range with scrolling and child events turned off.
        selectedDayView = dayOfWeekLayoutView;
        dayOfWeekContainerView = dayOfWeekContainer;

        clearFocus();
        dayOfWeekExpanded = true;

        ViewUtils.setVisibility(dayOfWeekContainer, true);
        ViewUtils.setVisibility(dayOfWeekDivider, true);
        dayOfWeekButton.setSelected(true);

        WriteSubjectTime timeItem = timeItemMap.get(getViewKey(parent));

        if (timeItem != null) {
            // The chip is picked by the repeat day's ordinal, so that enum's order must match the
            // chip order from getDayOfWeekList.
            View view = dayOfWeekContainer.getChildAt(timeItem.getRepeatDayType().ordinal());
            if (view != null) {
                view.setSelected(true);
            }
        }

        // The band runs in scroll view coordinates from the row top through the day layout and
        // chip strip heights.
        writeListener.getScrollView().setTouchRange(subjectTimeContainer.getY() + parent.getY(), subjectTimeContainer.getY() + parent.getY() + dayOfWeekLayoutHeight + dayOfWeekContainerHeight);
        writeListener.onSaveRequested();
        writeListener.getScrollView().setScrollingEnabled(false);
        writeListener.getScrollView().setSendEventToChild(false);
    }

    private void onDayChipClick(List<TextView> dayOfWeekToggleList, List<Integer> dayOfWeekList, ViewGroup dayOfWeekContainer, View view) {
        TextView clickedDayOfWeekToggle = view.findViewById(R.id.dayOfWeekToggle);
        // Tapping the chip that is already selected does nothing; otherwise only the tapped chip
        // stays selected.
        if (clickedDayOfWeekToggle.isSelected()) {
            return;
        }

        for (TextView child : dayOfWeekToggleList) {
            child.setSelected(false);
        }

        clickedDayOfWeekToggle.setSelected(!clickedDayOfWeekToggle.isSelected());
        View parent = getItemView(view);
        WriteSubjectTime timeItem = findTimeItem(parent);

        if (timeItem == null) {
            return;
        }

        // Chip position i maps to Calendar day i + 2: Monday 2 at position 0, Friday 6 at 4,
        // Saturday 7 at 5, and position 6 gives 8, which wraps to Sunday 1. If no chip matches,
        // Monday stays as the label.
        int selectedDayOfWeek = 2;
        for (int i = 0; i < dayOfWeekList.size(); i++) {
            if (dayOfWeekContainer.getChildAt(i) == view) {
                selectedDayOfWeek = i + 2;
                selectedDayOfWeek = selectedDayOfWeek > Calendar.SATURDAY ? Calendar.SUNDAY : selectedDayOfWeek;

                DatetimeRange range = timeItem.getDatetimeRange();
                DatetimeRange newRange = createRangeForDay(timeItem, selectedDayOfWeek);
                // The row's existing range object is updated in place with the new dates.
                range.setStart(newRange.getStart());
                range.setEnd(newRange.getEnd());
                timeItem.setRepeatDayType(RepeatDayType.getRepeatDayTypeBy(selectedDayOfWeek));
                break;
            }
        }

        TextView dayOfWeekTextView = parent.findViewById(R.id.dayOfWeek);
        dayOfWeekTextView.setText(getDayName(selectedDayOfWeek));

        switchToEditMode();
    }

    @Override
    protected void onThemeChanged() {
        super.onThemeChanged();

        // Rows are tinted only once the container has been found.
        if (subjectTimeContainer == null) {
            return;
        }

        tintSubjectTimes();
    }

    /**
     * `which` is a position in availableRanges and in getRangeLabels alike. It must be below
     * availableRanges.size(). Only the time of day is taken from the chosen range, while the
     * item's own date is kept through setTimeFrom.
     */
    void applyRange(int which) {
        // Without a remembered period label nothing happens.
        if (selectedTimeView != null) {
            View parent = getItemView(selectedTimeView);

            DatetimeRange range = availableRanges.get(which).clone();
            WriteSubjectTime timeItem = timeItemMap.get(getViewKey(parent));

            if (timeItem == null) {
                return;
            }

            DatetimeRange itemRange = timeItem.getDatetimeRange();
            itemRange.setStart(itemRange.getStart().setTimeFrom(range.getStart()));
            itemRange.setEnd(itemRange.getEnd().setTimeFrom(range.getEnd()));

            // The label text comes from the dialog's own list, so it matches the chosen entry
            // exactly.
            selectedTimeView.setText(getRangeLabels()[which]);

            notifyEditChanged();
        }
    }

}
