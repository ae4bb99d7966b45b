/*
 * Keeps the list of weekly class times for a subject being written and renders one row per time.
 * Each time is a WriteSubjectTime in subjectTimes; rows are rebuilt from that list, and each row
 * view is keyed in timeViewMap by its hashCode, which getStubValue reads back. University
 * timetables get start/end buttons with an inline wheel picker and a weekday panel; other
 * timetables get a lesson label chosen from a single-choice dialog, whose choice is applied by
 * updateRangeSelection. loadTimetable must run first, because it sets the timetable, its day range
 * and lesson ranges that every other method reads. Only one picker or weekday panel is meant to be
 * open: a tap while one is open usually just closes it.
 */
package com.nhn.android.calendar.ui.write;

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
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.type.EndDayType;
import com.nhn.android.calendar.model.type.RepeatDayType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.TimezoneUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.picker.PickerFragment;
import com.nhn.android.calendar.ui.picker.datepicker.WheelDateTimePicker;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class WriteStubSubjectTime extends WriteStub implements StubListener {

    private static final int INDEX_OFFSET_ZERO = 0;
    private static final int INDEX_OFFSET_ONE = 1;

    /**
     * Request code the single-choice lesson dialog is created with, so the activity can tell its
     * result apart from other dialogs.
     */
    public static final int REQUEST_CODE_LESSON_TIME_DIALOG = 1000;

    /**
     * Null until populateTimeViews looks it up in the scroll view. Later lookups of
     * R.id.subjectTimeContainer on it match the view's own id first, so they give back this same
     * group, whose children are the rows.
     */
    private ViewGroup subjectTimeContainer;
    /**
     * Row view hashCode to the time it shows. It is cleared and refilled whenever rows are
     * rebuilt, so a time only counts for getStubValue while it has a row on screen.
     */
    private final HashMap<Integer, WriteSubjectTime> timeViewMap = new HashMap<>();
    /**
     * Times the rows are built from. Filled by loadTimetable (one time from millis, or one per
     * bound event) and by addNewTime; the remove handlers take items out of this list and the map
     * together.
     */
    private final ArrayList<WriteSubjectTime> subjectTimes = new ArrayList<>();

    /**
     * Weekday container opened last by onDayOfWeekClicked; dayOfWeekExpanded says whether it is
     * still open, and selectedDayOfWeekView is the label area that opened it.
     */
    private View dayOfWeekPanel;
    private boolean dayOfWeekExpanded;
    private View selectedDayOfWeekView;
    /**
     * The picker container inside the row being edited, and the picker built in it; a new picker
     * is created each time showTimePicker opens one.
     */
    private View timePickerContainer;
    private WriteStubWheelDateTimePicker wheelPicker;

    /**
     * Earliest and latest time of the school day; the wheel listener clamps edited times into it.
     */
    private DatetimeRange timetableRange;
    /**
     * Lesson ranges in order; position i is labelled lesson number startLessonNumber + i.
     */
    private final ArrayList<DatetimeRange> timeRanges = new ArrayList<>();
    private Timetable timetable;
    /**
     * Set by the start/end click handlers before the picker opens, and read by the wheel listener
     * to decide which end of the range a change moves.
     */
    private boolean isStartTimeEdit;

    /**
     * The start or end text last tapped; after a tap at most one of the two is non-null, and both
     * are reset when a second tap closes the picker.
     */
    private View startTimeView;
    private View endTimeView;
    private PickerFragment pickerFragment;
    /**
     * First lesson number used in labels: 0 when the timetable counts a zero lesson, else 1.
     */
    private int startLessonNumber = 1;
    /**
     * Lesson label last tapped; updateRangeSelection writes the chosen lesson into that label's
     * row.
     */
    private TextView selectedTimeView;

    /**
     * Turns wheel changes into the edited row's new times, keeping them inside the school day and
     * the end after the start.
     */
    private final WheelDateTimePicker.OnDateTimeChangeListener wheelChangeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
        @Override
        public void onDateTimeChange(boolean isLunar, int year, int month, int day, int hour, int min) {
            if (wheelPicker.isOptionChecked()) {
                return;
            }

            markEdited();

            // The row is taken as the picker container's parent; if that view is not a keyed row,
            // the change is ignored.
            View selectedView = (View) timePickerContainer.getParent();
            if (selectedView == null) {
                return;
            }

            WriteSubjectTime writeSubjectTime = timeViewMap.get(getViewKey(selectedView));
            if (writeSubjectTime == null) {
                return;
            }

            DatetimeRange datetimeRange = writeSubjectTime.getRange();

            TextView subjectStartTimeView = (TextView) selectedView.findViewById(R.id.startTime);
            TextView subjectEndTimeView = (TextView) selectedView.findViewById(R.id.endTime);

            // Times are compared as minutes since midnight, e.g. 09:30 gives 9 * 60 + 30 = 570.
            int timetableStartMinute = timetableRange.getStart().getHour() * 60 + timetableRange.getStart().getMinute();
            int timetableEndMinute = timetableRange.getEnd().getHour() * 60 + timetableRange.getEnd().getMinute();

            // Moving the start keeps the lesson's length. Example: day 09:00–18:00 (540–1080),
            // lesson 10:00–11:15 (600–675); picking 17:30 gives start 1050 and end 675 - 600 +
            // 1050 = 1125, capped to 1080, so 17:30–18:00.
            if (isStartTimeEdit) {
                int startMinute = hour * 60 + min;
                startMinute = Math.max(startMinute, timetableStartMinute);
                // A start at or after the day end is pulled back to five minutes before it, e.g.
                // 18:10 becomes 17:55.
                startMinute = startMinute < timetableEndMinute ? startMinute : timetableEndMinute - 5;

                int endMinute = datetimeRange.getEnd().getHour() * 60 + datetimeRange.getEnd().getMinute()
                        - (datetimeRange.getStart().getHour() * 60 + datetimeRange.getStart().getMinute()) + startMinute;
                endMinute = endMinute < timetableEndMinute ? endMinute : timetableEndMinute;

                Datetime newStartDate = datetimeRange.getStart().setHour(startMinute / 60).setMinute(startMinute % 60).clone();
                Datetime newEndDate = datetimeRange.getEnd().setHour(endMinute / 60).setMinute(endMinute % 60).clone();

                subjectStartTimeView.setText(newStartDate.formatAmPmTimeLocalized());
                subjectEndTimeView.setText(newEndDate.formatAmPmTimeLocalized());
                // The wheel is reset to the clamped start, so it never shows a time the row did
                // not take.
                wheelPicker.setDatetimeOption(newStartDate, true);
            } else {
                // Moving the end keeps the start. The end is capped at the day end and, if not
                // after the start, set to start + 5: with start 10:00, picking 09:30 gives 10:05.
                int startMinute = datetimeRange.getStart().getHour() * 60 + datetimeRange.getStart().getMinute();
                int endMinute = hour * 60 + min;

                endMinute = endMinute < timetableEndMinute ? endMinute : timetableEndMinute;
                endMinute = endMinute > startMinute ? endMinute : startMinute + 5;

                Datetime newEndDate = datetimeRange.getEnd().setHour(endMinute / 60).setMinute(endMinute % 60).clone();
                wheelPicker.setDatetimeOption(newEndDate, true);

                subjectEndTimeView.setText(newEndDate.formatAmPmTimeLocalized());
            }
        }

        // The picker's other callbacks are left empty; these rows only take hour and minute
        // changes.
        @Override
        public void onAlldayChange(boolean isAllDay) {
        }

        @Override
        public void onTimezoneClicked() {
        }

        @Override
        public void onLunarChange(boolean isLunar) {
        }

        @Override
        public void onTodayClicked() {
        }
    };

    public WriteStubSubjectTime(final Context context, @NonNull final AppCompatActivity activity, final WriteListener writeListener, final OnWriteActivityModeListener activityModeListener) {
        super(context, activity, writeListener, activityModeListener);
    }

    /**
     * Fills a new row's weekday label and panel. The label shows the time's repeat day and opens
     * or closes the panel; one toggle per weekday option is added to the panel, each with weight 1
     * so they share the width equally.
     */
    private void setupDayOfWeekSelector(final View timeItem, final WriteSubjectTime subjectTime) {
        View dayOfWeekLayout = timeItem.findViewById(R.id.dayOfWeekLayout);
        TextView dayOfWeekTextView = (TextView) timeItem.findViewById(R.id.dayOfWeekTextView);
        dayOfWeekTextView.setText(RepeatDayType.getDayOfWeekText(subjectTime.getRepeatDayType()));
        int subInfo15DpColor = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_15);
        int dateDpColor = ThemeResourceUtils.getColor(context, R.color.theme_date);
        TintUtils.applyToggleStyle(dayOfWeekTextView, uiColor.getAccentColor(), subInfo15DpColor, uiColor.getAccentTextColor(), dateDpColor);
        final int timeLayoutHeight = (int) AppComponents.getResources().getDimension(R.dimen.write_subject_time_layout_height);
        final int dayOfWeekContainerHeight = (int) AppComponents.getResources().getDimension(R.dimen.write_subject_day_of_week_height);
        // The row and panel heights are read once here and passed on, so onDayOfWeekClicked can
        // set the touch area of the opened panel.
        dayOfWeekLayout.setOnClickListener((view) -> onDayOfWeekClicked(dayOfWeekTextView, timeLayoutHeight, dayOfWeekContainerHeight, view));

        ViewGroup dayOfWeekContainer = (ViewGroup) timeItem.findViewById(R.id.dayOfWeekContainer);
        final List<Integer> dayOfWeekOptions = getDayOfWeekOptions();
        // All toggles of this row share this list, so selecting one can clear the others.
        final List<TextView> dayOfWeekToggleList = new ArrayList<>();

        int transparentColor = ThemeResourceUtils.getColor(context, R.color.transparent);
        int subInfo20DpColor = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_20);
        int dateAlpha60Color = ThemeResourceUtils.getColor(context, R.color.theme_date_alpha_60);
        for (Integer dayNumber : dayOfWeekOptions) {
            View dayOfWeekView = LayoutInflater.from(context).inflate(R.layout.item_day_of_week, dayOfWeekContainer, false);
            TextView dayOfWeekToggle = (TextView) dayOfWeekView.findViewById(R.id.dayOfWeekToggle);
            dayOfWeekToggle.setText(getDayName(dayNumber));
            dayOfWeekToggleList.add(dayOfWeekToggle);
            TintUtils.applyToggleStyle(dayOfWeekToggle, subInfo20DpColor, transparentColor, dateDpColor, dateAlpha60Color);
            dayOfWeekView.setOnClickListener((view) -> onDayOfWeekToggled(dayOfWeekToggleList, dayOfWeekOptions, dayOfWeekContainer, view));
            ViewUtils.setLinearWeight(dayOfWeekView, 1);
            dayOfWeekContainer.addView(dayOfWeekView);
        }
    }

    /**
     * Opens the lesson list for a non-university row. The tapped label is stored first so the
     * chosen lesson can later be written into the same row.
     */
    private void showLessonTimeDialog(View selectedView) {
        if (activity == null) {
            return;
        }

        if (timetable.isUniversity()) {
            return;
        }

        selectedTimeView = (TextView) selectedView;

        DialogFactory.ofActivity(activity, REQUEST_CODE_LESSON_TIME_DIALOG)
                .createSingleChoicePicker()
                .setTitle(R.string.time_table_lessontime)
                .setStyle(R.style.SubjectTimeDialog)
                .setItems(getRangeLabels())
                .setCheckedItem(getSelectedRangeIndex(selectedView))
                .show();
    }

    /**
     * Opens the wheel picker under a university row, or reuses it. If it is already open in this
     * row, it only switches to the start or end value and moves the highlight; if it is open in
     * another row, this tap just closes it.
     */
    private void showTimePicker(View selectedView, boolean isStartTimeEdit) {
        View timeItem = getItemView(selectedView);
        if (timePickerContainer != null
                && wheelPicker.isPickerVisible()
                && timePickerContainer == timeItem.findViewById(R.id.timePickerContainer)) {
            WriteSubjectTime writeSubjectTime = timeViewMap.get(getViewKey(timeItem));
            if (writeSubjectTime == null) {
                return;
            }

            DatetimeRange timeRange = writeSubjectTime.getRange();
            Datetime subjectTime = isStartTimeEdit ? timeRange.start : timeRange.end;
            wheelPicker.setDatetimeOption(subjectTime, true);
            setStartEndSelected(isStartTimeEdit);
            return;
        }

        // A picker open in another row is closed and all highlights cleared; the user has to tap
        // again to open one here.
        if (closeTimePickerIfOpen()) {
            clearTimeSelection();
            return;
        }

        setStartEndSelected(isStartTimeEdit);

        timePickerContainer = timeItem.findViewById(R.id.timePickerContainer);
        WriteSubjectTime writeSubjectTime = timeViewMap.get(getViewKey(timeItem));
        if (writeSubjectTime == null) {
            return;
        }

        // A fresh picker is built for this row's container, showing only AM/PM, hour and minute,
        // with its option row hidden.
        wheelPicker = new WriteStubWheelDateTimePicker(context, timePickerContainer, activity, writeListener, activityModeListener);
        wheelPicker.setDateType(WriteStubWheelDateTimePicker.DateType.AM_PM_HOUR_MIN);
        wheelPicker.setOnDateTimeChangeListener(wheelChangeListener);
        wheelPicker.setOptionVisibility(View.GONE);

        if (isStartTimeEdit) {
            wheelPicker.setDatetimeOption(writeSubjectTime.getRange().start, true);
        } else {
            wheelPicker.setDatetimeOption(writeSubjectTime.getRange().end, true);
        }

        int subjectTimePickerHeight = (int) AppComponents.getResources().getDimension(R.dimen.write_subject_time_picker_height);
        int timeLayoutHeight = (int) AppComponents.getResources().getDimension(R.dimen.write_subject_time_layout_height);

        // The picker's scroll area runs from the row's top to its bottom plus the picker height,
        // in scroll view coordinates.
        wheelPicker.setScrollPosition(subjectTimeContainer.getY() + timeItem.getY(), subjectTimeContainer.getY() + timeItem.getY() + timeLayoutHeight + subjectTimePickerHeight);

        ViewUtils.setVisibleOrGone(timePickerContainer, true);
        // The scroll height grows so the opened picker can be scrolled into view;
        // closeTimePickerIfOpen shrinks it again.
        writeListener.setExpandScrollHeight();

        // Posted so scrolling runs after the container's new visibility has been laid out.
        writeListener.getScrollView().post(() -> scrollAndUpdatePicker(timeItem));
    }

    private void showAddButton() {
        writeListener.setVisibleAddBtn(true);
    }

    /**
     * Once the last row is removed, hides the divider and shows the empty description, the
     * opposite of what addNewTime does.
     */
    private void updateEmptyState() {
        if (timeViewMap.isEmpty()) {
            ViewUtils.setVisibleOrGone(activity.findViewById(R.id.write_subject_time_divider), false);
            ViewUtils.setVisibleOrGone(activity.findViewById(R.id.write_subject_time_description), true);
        }
    }

    /**
     * Handles a tap on a university row's start or end time. If this row's own weekday panel is
     * open it is closed and the picker opens; if another row's panel was open, this tap only
     * closes it.
     */
    private void onTimeFieldClicked(final View selectedView, final boolean isStartTimeEdit) {
        if (!timetable.isUniversity()) {
            return;
        }

        View timeItem = getItemView(selectedView);

        View dayOfWeekContainer = timeItem.findViewById(R.id.dayOfWeekContainer);
        View dayOfWeekLayout = timeItem.findViewById(R.id.dayOfWeekLayout);
        View dayOfWeekTextView = timeItem.findViewById(R.id.dayOfWeekTextView);
        View dayOfWeekDivider = timeItem.findViewById(R.id.dayOfWeekDivider);

        if (ViewUtils.isViewVisible(selectedDayOfWeekView) && selectedDayOfWeekView == dayOfWeekLayout) {
            dayOfWeekTextView.setSelected(false);
            ViewUtils.setVisibleOrGone(dayOfWeekContainer, false);
            ViewUtils.setVisibleOrGone(dayOfWeekDivider, false);
            dayOfWeekExpanded = false;
            writeListener.getScrollView().setScrollingEnabled(true);
            writeListener.getScrollView().setSendEventToChild(true);
        } else {
            // True means a panel elsewhere was open and has now been collapsed, so the tap stops
            // there.
            final boolean openedPanel = collapseDayOfWeekSelector();
            if (openedPanel) {
                dayOfWeekExpanded = false;
                return;
            }
        }
        showTimePicker(selectedView, isStartTimeEdit);
    }

    private void scrollToViewAfterPicker(final View timeItem) {
        writeListener.getScrollView().post(() -> smoothScrollToView(timeItem));
    }

    /**
     * Removes the start/end highlight from every row.
     */
    private void clearTimeSelection() {
        ViewGroup containerGroup = (ViewGroup) subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        for (int i = 0; i < containerGroup.getChildCount(); i++) {
            View startTimeText = containerGroup.getChildAt(i).findViewById(R.id.startTime);
            View endTimeText = containerGroup.getChildAt(i).findViewById(R.id.endTime);
            startTimeText.setSelected(false);
            endTimeText.setSelected(false);
        }
    }

    /**
     * Weekdays in java.util.Calendar numbering (1 Sunday … 7 Saturday). Monday to Friday always;
     * Saturday is added for a Saturday end, Saturday then Sunday for a Sunday end.
     * onDayOfWeekToggled relies on this order: position i is day i + 2, and position 6 is Sunday.
     */
    private List<Integer> getDayOfWeekOptions() {
        List<Integer> dayOfWeekList = new ArrayList<>(Arrays.asList(2, 3, 4, 5, 6));
        if (timetable.endDayType == EndDayType.SATURDAY) {
            dayOfWeekList.add(7);
        } else if (timetable.endDayType == EndDayType.SUNDAY) {
            dayOfWeekList.add(7);
            dayOfWeekList.add(1);
        }
        return dayOfWeekList;
    }

    private void refreshSubjectTimes() {
        populateTimeViews();
    }

    /**
     * Gives the zero-based position in timeRanges whose start and end times of day match the row.
     * With no row it gives 0; with no match it gives the number of ranges.
     */
    private int getSelectedRangeIndex(View selectedView) {
        View timeItem = getItemView(selectedView);
        WriteSubjectTime writeSubjectTime = timeViewMap.get(getViewKey(timeItem));
        if (writeSubjectTime == null) {
            return 0;
        }

        int i = 0;
        for (DatetimeRange datetimeRange : timeRanges) {
            boolean isSameStartTime = datetimeRange.start.isSameTime(writeSubjectTime.getRange().getStart());
            boolean isSameEndTime = datetimeRange.end.isSameTime(writeSubjectTime.getRange().getEnd());
            if (isSameStartTime && isSameEndTime) {
                return i;
            }
            i++;
        }
        return i;
    }

    /**
     * Fills the lesson-time string resource with the lesson number and the formatted start–end
     * range.
     */
    private String formatRangeLabel(int index, DatetimeRange datetimeRange) {
        return String.format(context.getString(R.string.subject_time_string_format),
                index, DatetimeRange.formatDateRange(datetimeRange.getStart(), datetimeRange.getEnd()));
    }

    /**
     * Looks for the lesson whose times of day match both ends of the time and labels it with its
     * number; with startLessonNumber 0 the first lesson is "0". A time that matches no lesson gets
     * an empty label.
     */
    private String getTimeLabel(WriteSubjectTime subjectTime) {
        int index = startLessonNumber;
        for (DatetimeRange timeRange : timeRanges) {
            boolean isSameStartTime = timeRange.start.isSameTime(subjectTime.getRange().getStart());
            boolean isSameEndTime = timeRange.end.isSameTime(subjectTime.getRange().getEnd());
            if (isSameStartTime && isSameEndTime) {
                return formatRangeLabel(index, timeRange);
            }
            index++;
        }
        return "";
    }

    /**
     * One label per lesson range, numbered from startLessonNumber, in the same order as
     * timeRanges, so a dialog position is also an index into timeRanges.
     */
    private CharSequence[] getRangeLabels() {
        CharSequence[] labels = new CharSequence[timeRanges.size()];
        int index = startLessonNumber;
        int i = 0;
        for (DatetimeRange datetimeRange : timeRanges) {
            labels[i] = formatRangeLabel(index, datetimeRange);
            i++;
            index++;
        }
        return labels;
    }

    /**
     * Maps a Calendar weekday constant to its display name; any other value gives an empty string.
     */
    private String getDayName(final int dayIndex) {
        switch (dayIndex) {
            case Calendar.SUNDAY:
                return context.getString(R.string.sunday_text);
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
            default:
                return "";
        }
    }

    /**
     * Callers pass a view whose grandparent is the row; the row layout has to keep that nesting
     * for lookups in timeViewMap to work.
     */
    private View getItemView(View selectedView) {
        return (View) selectedView.getParent().getParent();
    }

    /**
     * Rows are keyed by hashCode, so lookups must be given the same row view instance that was put
     * in the map.
     */
    private int getViewKey(final View view) {
        return view.hashCode();
    }

    /**
     * Puts the time's start and end on the given weekday in the week of the semester start, as set
     * by Datetime.setDayOfWeek. If that falls before the semester start, both move one week later;
     * otherwise, if the end falls after the semester end, both move one week earlier.
     */
    private DatetimeRange computeRangeForDay(WriteSubjectTime subjectTime, int dayOfWeek) {
        Datetime startTime = timetable.semesterStartDate.clone()
                .setDayOfWeek(dayOfWeek)
                .setTimeFrom(subjectTime.getRange().getStart());
        Datetime endTime = timetable.semesterStartDate.clone()
                .setDayOfWeek(dayOfWeek)
                .setTimeFrom(subjectTime.getRange().getEnd());

        if (startTime.isBefore(timetable.semesterStartDate)) {
            startTime = startTime.plusWeeks(1);
            endTime = endTime.plusWeeks(1);
        } else if (endTime.isAfter(timetable.semesterEndDate)) {
            startTime = startTime.plusWeeks(-1);
            endTime = endTime.plusWeeks(-1);
        }
        return new DatetimeRange(startTime, endTime);
    }

    @Nullable
    private WriteSubjectTime getTimeOf(final View selectedView) {
        return timeViewMap.get(getViewKey(selectedView));
    }

    /**
     * Closes the weekday panel on every row and clears every label's selection. It returns whether
     * any panel was visible; only then are the keyboard, scroll height and scrolling restored,
     * since those were changed when the panel opened.
     */
    private boolean collapseDayOfWeekSelector() {
        boolean hasVisibleDayOfWeek = false;
        ViewGroup containerGroup = (ViewGroup) subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        for (int i = 0; i < containerGroup.getChildCount(); i++) {
            View dayOfWeekContainer = containerGroup.getChildAt(i).findViewById(R.id.dayOfWeekContainer);
            View dayOfWeekDivider = containerGroup.getChildAt(i).findViewById(R.id.dayOfWeekDivider);
            TextView dayOfWeekTextView = (TextView) containerGroup.getChildAt(i).findViewById(R.id.dayOfWeekTextView);
            dayOfWeekTextView.setSelected(false);
            // Once one visible panel is seen the flag stays true; later rows are still collapsed.
            hasVisibleDayOfWeek = !hasVisibleDayOfWeek ? dayOfWeekContainer.getVisibility() == View.VISIBLE : true;
            ViewUtils.setVisibleOrGone(dayOfWeekContainer, false);
            ViewUtils.setVisibleOrGone(dayOfWeekDivider, false);
        }
        if (hasVisibleDayOfWeek) {
            hideKeyboard();
            writeListener.setReduceScrollHeight();
            writeListener.getScrollView().setScrollingEnabled(true);
            writeListener.getScrollView().setSendEventToChild(true);
        }
        return hasVisibleDayOfWeek;
    }

    /**
     * Closes an open picker on a university timetable and undoes its extra scroll height and
     * highlights. It returns true only when a picker was closed.
     */
    private boolean closeTimePickerIfOpen() {
        if (timetable.isUniversity() && isTimePickerShowing()) {
            writeListener.setReduceScrollHeight();
            wheelPicker.cancelPicker(false);
            ViewUtils.setVisibleOrGone(timePickerContainer, false);
            clearTimeSelection();
            return true;
        }
        return false;
    }

    /**
     * Adds a view for every stored time, replacing the children already in the container.
     */
    private void populateTimeViews() {
        subjectTimeContainer = (ViewGroup) writeListener.getScrollView().findViewById(R.id.subjectTimeContainer);
        subjectTimeContainer.setVisibility(View.VISIBLE);
        subjectTimeContainer.removeAllViews();
        // Old rows were just removed, so their keys are dropped too; the loop below adds fresh
        // ones.
        timeViewMap.clear();
        // Runs while the container is empty, so tintTimeViews has no rows to tint; each new row
        // tints itself as it is built.
        refreshHeaderTint();
        for (WriteSubjectTime time : subjectTimes) {
            addTimeView(time);
        }
    }

    /**
     * Builds a non-university row, which shows only a lesson label that opens the lesson dialog
     * and a remove icon.
     */
    private void addSingleTimeView(final WriteSubjectTime subjectTime) {
        ViewGroup containerGroup = (ViewGroup) subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        // Inflated with no parent; the container supplies layout params when the row is added.
        View subjectTimeItemView = LayoutInflater.from(containerGroup.getContext()).inflate(R.layout.item_subject_time, null, false);
        setupDayOfWeekSelector(subjectTimeItemView, subjectTime);
        TextView classTimeTextView = (TextView) subjectTimeItemView.findViewById(R.id.classTime);
        ViewUtils.setVisibleOrGone(classTimeTextView, true);
        classTimeTextView.setText(getTimeLabel(subjectTime));
        classTimeTextView.setOnClickListener(v -> showLessonTimeDialog(v));
        ((ImageView) subjectTimeItemView.findViewById(R.id.removeSubjectItemView))
                .setOnClickListener(v -> removeSingleTimeItem(containerGroup, v));
        containerGroup.addView(subjectTimeItemView);

        timeViewMap.put(subjectTimeItemView.hashCode(), subjectTime);
    }

    /**
     * Builds a university row with tinted start and end time buttons. A tap on either area passes
     * its text view so that view can be highlighted.
     */
    private void addRangeTimeView(final WriteSubjectTime subjectTime) {
        ViewGroup containerGroup = (ViewGroup) subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        View subjectTimeItemView = LayoutInflater.from(containerGroup.getContext()).inflate(R.layout.item_subject_time, null, false);
        setupDayOfWeekSelector(subjectTimeItemView, subjectTime);
        View startTimeLayer = subjectTimeItemView.findViewById(R.id.startTimeLayer);
        TextView startTimeText = (TextView) subjectTimeItemView.findViewById(R.id.startTime);
        View endTimeLayer = subjectTimeItemView.findViewById(R.id.endTimeLayer);
        TextView endTimeText = (TextView) subjectTimeItemView.findViewById(R.id.endTime);
        ViewUtils.setVisibleOrGone(startTimeLayer, true);
        ViewUtils.setVisibleOrGone(endTimeLayer, true);

        int subInfo15DpColor = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_15);
        int dateDpColor = ThemeResourceUtils.getColor(context, R.color.theme_date);
        TintUtils.applyButtonStyle(startTimeText, uiColor.getAccentColor(), subInfo15DpColor, uiColor.getAccentTextColor(), dateDpColor);
        TintUtils.applyButtonStyle(endTimeText, uiColor.getAccentColor(), subInfo15DpColor, uiColor.getAccentTextColor(), dateDpColor);

        startTimeText.setText(subjectTime.getRange().start.formatAmPmTimeLocalized());
        endTimeText.setText(subjectTime.getRange().end.formatAmPmTimeLocalized());

        startTimeLayer.setOnClickListener(v -> onStartTimeClicked(startTimeText, v));
        endTimeLayer.setOnClickListener(v -> onEndTimeClicked(endTimeText, v));
        ((ImageView) subjectTimeItemView.findViewById(R.id.removeSubjectItemView)).setOnClickListener(v -> removeRangeTimeItem(containerGroup, v));

        containerGroup.addView(subjectTimeItemView);

        timeViewMap.put(getViewKey(subjectTimeItemView), subjectTime);
    }

    /**
     * The picker counts as showing only when it exists, has a container, reports itself visible
     * and the container is visible.
     */
    private boolean isTimePickerShowing() {
        return wheelPicker != null
                && timePickerContainer != null
                && wheelPicker.isPickerVisible()
                && timePickerContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * True only for a non-university timetable when the span in whole minutes (integer division of
     * the milliseconds) equals lesson plus rest minutes, e.g. 50 + 10 against 3,600,000 ms = 60.
     */
    private boolean matchesTimetableDuration(Timetable timetable, long startTime, long endTime) {
        return !timetable.isUniversity() && (timetable.lessonMinute + timetable.restMinute) == (endTime - startTime) / (60 * 1000);
    }

    /**
     * Adds a time at the first lesson on Monday, at most 10 in all, and builds its row. With no
     * lesson ranges nothing is added.
     */
    public void addNewTime() {
        if (subjectTimes.size() >= 10) {
            AppToast.showText(String.format(ResourceUtils.getString(R.string.subject_exceeded_day_time), 10));
            return;
        }
        if (timeRanges.isEmpty()) {
            return;
        }
        ViewUtils.setVisibleOrGone(activity.findViewById(R.id.write_subject_time_divider), true);
        ViewUtils.setVisibleOrGone(activity.findViewById(R.id.write_subject_time_description), false);
        markEdited();
        DatetimeRange datetimeRange = timeRanges.get(0).clone();
        WriteSubjectTime newSubjectTime = new WriteSubjectTime(datetimeRange, RepeatDayType.MON);
        // The Monday app code is turned into a weekday, and the first lesson's times are moved
        // onto the semester's Monday.
        newSubjectTime.setDatetimeRange(computeRangeForDay(newSubjectTime, RepeatDayType.getDayOfWeekByRepeatDay(RepeatDayType.MON.getAppCode())));
        subjectTimes.add(newSubjectTime);
        addTimeView(newSubjectTime);
    }

    /**
     * University timetables use start/end rows; every other timetable uses lesson-label rows.
     */
    public void addTimeView(final WriteSubjectTime subjectTime) {
        if (timetable.isUniversity()) {
            addRangeTimeView(subjectTime);
        } else {
            addSingleTimeView(subjectTime);
        }
    }

    @Override
    public void editStart() {
    }

    /**
     * Reads both instants in the Seoul time zone and takes the repeat day from the start's
     * weekday. Only the list is changed; the caller rebuilds the rows.
     */
    protected void addTimeFromMillis(long startTime, long endTime) {
        final Datetime startDate = new Datetime(startTime).setTimeZone(TimezoneUtils.getSeoulTimezone());
        final DatetimeRange datetimeRange = DatetimeRange.of(startDate, new Datetime(endTime).setTimeZone(TimezoneUtils.getSeoulTimezone()));
        RepeatDayType repeatDayType = RepeatDayType.getRepeatDayTypeBy(startDate.getDayOfWeek());
        final WriteSubjectTime newSubjectTime = new WriteSubjectTime(datetimeRange, repeatDayType);
        subjectTimes.add(newSubjectTime);
    }

    /**
     * Must be called before any other method, since it sets the timetable, day range, lesson
     * ranges and first lesson number they read. Lesson ranges are appended to timeRanges.
     */
    protected void loadTimetable(Timetable timetable, List<EventData> eventDataList, long startTime, long endTime, int repeatType, boolean isTimetable) {
        this.timetable = timetable;
        startLessonNumber = !timetable.includeZeroLesson ? 1 : 0;
        timetableRange = new DatetimeRange();
        timetableRange.setStart(timetable.getStartTime());
        timetableRange.setEnd(timetable.getEndTime());
        timeRanges.addAll(timetable.getLessonRanges());

        // The divider shows when there are events to bind or a time comes from the timetable;
        // otherwise the empty description shows.
        boolean isDivShow = !eventDataList.isEmpty() || isTimetable;
        ViewUtils.setVisibleOrGone(activity.findViewById(R.id.write_subject_time_divider), isDivShow);
        ViewUtils.setVisibleOrGone(activity.findViewById(R.id.write_subject_time_description), !isDivShow);

        if (isTimetable) {
            boolean isMinute = matchesTimetableDuration(timetable, startTime, endTime);
            // A span of exactly one lesson plus its rest loses the rest: with 10 rest minutes, 10
            // * 60 * 1000 = 600,000 ms is taken off, so 09:00–10:00 becomes 09:00–09:50.
            addTimeFromMillis(startTime, isMinute ? endTime - ((timetable.restMinute * 60) * 1000) : endTime);
            populateTimeViews();
        } else {
            for (EventData eventData : eventDataList) {
                bindEvent(eventData);
            }
            populateTimeViews();
        }
    }

    @Override
    protected ArrayList<WriteSubjectTime> getStubValue() {
        // A new list of the times that have rows, in the map's iteration order, which is not tied
        // to row order.
        return new ArrayList<>(timeViewMap.values());
    }

    public ViewGroup getSubjectTimeContainer() {
        return subjectTimeContainer;
    }

    /**
     * Adds a time for an event only when it has a repeat rule whose repeat day maps to a
     * RepeatDayType; times are read in the Seoul time zone and the event data stays attached to
     * the time.
     */
    @Override
    protected void bindEvent(EventData eventData) {
        if (eventData == null || eventData.getRepetition() == null || eventData.getRepetition().getRepeatRule() == null) {
            return;
        }
        RepeatDayType repeatDayType = RepeatDayType.getByAppCode(RepetitionUiModelConverter.fromEvent(eventData.getRepetition().getRepeatRule(), eventData.getEvent())
                .getRepeatDayCode());
        if (repeatDayType == null) {
            return;
        }
        Event event = eventData.getEvent();
        DatetimeRange datetimeRange = DatetimeRange.of(
                event.getStartDatetime().setTimeZone(TimezoneUtils.getSeoulTimezone()),
                event.getEndDatetime().setTimeZone(TimezoneUtils.getSeoulTimezone()));
        WriteSubjectTime subjectTime = new WriteSubjectTime(datetimeRange, repeatDayType, eventData);
        subjectTimes.add(subjectTime);
    }

    @Override
    protected void refreshButtons() {
        // University rows only close the picker and clear highlights; other rows let the base
        // class refresh and then rebuild every row.
        if (timetable.isUniversity()) {
            writeListener.setReduceScrollHeight();
            wheelPicker.dismissPicker(false);
            ViewUtils.setVisibleOrGone(timePickerContainer, false);
            clearTimeSelection();
        } else {
            super.refreshButtons();
            refreshSubjectTimes();
        }
    }

    /**
     * If a picker or weekday panel was open, this call only closes it; otherwise the base class
     * enters edit mode and the rows are rebuilt.
     */
    @Override
    protected void enterEditMode() {
        if (closeTimePickerIfOpen()) {
            return;
        }

        if (collapseDayOfWeekSelector()) {
            dayOfWeekExpanded = false;
            return;
        }

        super.enterEditMode();

        refreshSubjectTimes();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStubHidden() {
        // The listener is detached before the reference is dropped, so the fragment no longer
        // calls back into this stub.
        if (pickerFragment != null) {
            pickerFragment.setOnPickerChangeListener(null);
            pickerFragment = null;
        }
        super.onStubHidden();
    }

    @Override
    protected void handleBack() {
        super.handleBack();
    }

    @Override
    protected void onStubShown() {
        super.onStubShown();
    }

    @Override
    protected View getStubView() {
        return null;
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    /**
     * Row colors follow the header colors; until populateTimeViews has found the container there
     * are no rows to tint.
     */
    @Override
    protected void refreshHeaderTint() {
        super.refreshHeaderTint();
        if (subjectTimeContainer == null) {
            return;
        }
        tintTimeViews();
    }

    /**
     * Selects a weekday in a row's panel and moves the time onto that day. A tap on the already
     * selected toggle does nothing.
     */
    private void onDayOfWeekToggled(List<TextView> dayOfWeekToggleList, List<Integer> dayOfWeekList, ViewGroup dayOfWeekContainer, View dayOfWeekItem) {
        TextView dayOfWeekToggle = (TextView) dayOfWeekItem.findViewById(R.id.dayOfWeekToggle);
        if (dayOfWeekToggle.isSelected()) {
            return;
        }
        for (TextView textView : dayOfWeekToggleList) {
            textView.setSelected(false);
        }
        // The toggle was unselected here, so this always selects it.
        dayOfWeekToggle.setSelected(!dayOfWeekToggle.isSelected());

        View timeItem = getItemView(dayOfWeekItem);
        WriteSubjectTime subjectTime = getTimeOf(timeItem);
        if (subjectTime == null) {
            return;
        }

        // Position i of the tapped toggle gives the day: 0 is Monday (2), 5 Saturday (7), 6 Sunday
        // (1). If the item is not found, the default 2 only affects the label text.
        int selectedIndex = 2;
        for (int i = 0; i < dayOfWeekList.size(); i++) {
            if (dayOfWeekContainer.getChildAt(i) == dayOfWeekItem) {

                selectedIndex = i + 2 <= 7 ? i + 2 : 1;
                DatetimeRange dateRange = subjectTime.getRange();

                DatetimeRange newDateRange = computeRangeForDay(subjectTime, selectedIndex);
                // The new dates are written into the time's existing range object, so the row's
                // model changes in place.
                dateRange.setStart(newDateRange.getStart());
                dateRange.setEnd(newDateRange.getEnd());

                RepeatDayType currentOption = RepeatDayType.getRepeatDayTypeBy(selectedIndex);
                subjectTime.setRepeatDayType(currentOption);
                break;
            }
        }
        TextView dayOfWeekTextView = (TextView) timeItem.findViewById(R.id.dayOfWeekTextView);
        dayOfWeekTextView.setText(getDayName(selectedIndex));
        markEdited();
    }

    /**
     * Removes a lesson-label row. The key is read after removeView, which is fine because it
     * depends only on the view instance.
     */
    private void removeSingleTimeItem(ViewGroup containerGroup, View dayOfWeekLayout) {
        View timeItem = getItemView(dayOfWeekLayout);
        containerGroup.removeView(timeItem);

        WriteSubjectTime prevSubjectTime = timeViewMap.get(getViewKey(timeItem));
        subjectTimes.remove(prevSubjectTime);
        timeViewMap.remove(getViewKey(timeItem));

        updateEmptyState();
        showAddButton();
    }

    /**
     * A second tap on the highlighted start while the picker is visible closes the picker through
     * enterEditMode and forgets both highlights; otherwise this start is highlighted and the
     * picker opens for it.
     */
    private void onStartTimeClicked(TextView startTimeText, View selectedView) {
        isStartTimeEdit = true;
        clearTimeSelection();

        if (startTimeView == startTimeText && wheelPicker != null && wheelPicker.isPickerVisible()) {
            enterEditMode();
            startTimeView = null;
            endTimeView = null;
            return;
        }
        startTimeView = startTimeText;
        endTimeView = null;
        // The layer's parent is passed, as onTimeFieldClicked looks two levels above the view it
        // gets.
        onTimeFieldClicked((View) selectedView.getParent(), isStartTimeEdit);
    }

    /**
     * Same as the start handler, for the end time.
     */
    private void onEndTimeClicked(TextView endTimeText, View selectedView) {
        isStartTimeEdit = false;
        clearTimeSelection();

        if (endTimeView == endTimeText && wheelPicker != null && wheelPicker.isPickerVisible()) {
            enterEditMode();
            startTimeView = null;
            endTimeView = null;
            return;
        }

        endTimeView = endTimeText;
        startTimeView = null;
        onTimeFieldClicked((View) selectedView.getParent(), isStartTimeEdit);
    }

    /**
     * Removes a start/end row; its time leaves both the list and the map, and the empty state is
     * shown when none remain.
     */
    private void removeRangeTimeItem(ViewGroup containerGroup, View dayOfWeekLayout) {
        View timeItem = getItemView(dayOfWeekLayout);
        containerGroup.removeView(timeItem);

        WriteSubjectTime prevSubjectTime = timeViewMap.get(getViewKey(timeItem));
        subjectTimes.remove(prevSubjectTime);
        timeViewMap.remove(getViewKey(timeItem));

        updateEmptyState();
        showAddButton();
    }

    /**
     * Opens or closes a row's weekday panel. Any open picker is closed first. A tap on the same
     * expanded row closes its panel; if another row's panel was open, this tap only closes it.
     */
    private void onDayOfWeekClicked(TextView dayOfWeekTextView, int timeLayoutHeight, int dayOfWeekContainerHeight, View dayOfWeekLayout) {
        View timeItem = getItemView(dayOfWeekLayout);

        closeTimePickerIfOpen();

        ViewGroup dayOfWeekContainer = (ViewGroup) timeItem.findViewById(R.id.dayOfWeekContainer);
        View dayOfWeekDivider = timeItem.findViewById(R.id.dayOfWeekDivider);

        if (selectedDayOfWeekView == dayOfWeekLayout && dayOfWeekExpanded) {
            ViewUtils.setVisibleOrGone(dayOfWeekPanel, false);
            ViewUtils.setVisibleOrGone(dayOfWeekDivider, false);
            View dayOfWeekTextView2 = timeItem.findViewById(R.id.dayOfWeekTextView);
            dayOfWeekTextView2.setSelected(false);
            dayOfWeekExpanded = false;

            writeListener.getScrollView().setScrollingEnabled(true);
            writeListener.getScrollView().setSendEventToChild(true);
            return;
        }

        final boolean openedPanel = collapseDayOfWeekSelector();
        if (openedPanel) {
            dayOfWeekExpanded = false;
            return;
        }

        selectedDayOfWeekView = dayOfWeekLayout;
        dayOfWeekPanel = dayOfWeekContainer;

        hideKeyboard();

        dayOfWeekExpanded = true;

        ViewUtils.setVisibleOrGone(dayOfWeekContainer, true);
        ViewUtils.setVisibleOrGone(dayOfWeekDivider, true);
        dayOfWeekTextView.setSelected(true);

        WriteSubjectTime writeSubjectTime = timeViewMap.get(getViewKey(timeItem));
        if (writeSubjectTime != null) {
            // The toggle to preselect is found by the repeat day's ordinal used as a child index,
            // so the enum order must match the toggle order.
            View dayOfWeekItemView = dayOfWeekContainer.getChildAt(writeSubjectTime.getRepeatDayType().ordinal());
            if (dayOfWeekItemView != null) {
                dayOfWeekItemView.setSelected(true);
            }
        }

        // While the panel is open, the scroll view's child area is the row plus the panel, and
        // scrolling is turned off; the collapse paths turn it back on.
        writeListener.getScrollView().setChildArea(subjectTimeContainer.getY() + timeItem.getY(), subjectTimeContainer.getY() + timeItem.getY() + timeLayoutHeight + dayOfWeekContainerHeight);

        writeListener.setExpandScrollHeight();

        writeListener.getScrollView().setScrollingEnabled(false);
        writeListener.getScrollView().setSendEventToChild(false);
    }

    /**
     * Runs once the opened picker is laid out: it queues the scroll to the row, then calls the
     * picker's handleBack.
     */
    private void scrollAndUpdatePicker(final View timeItem) {
        scrollToViewAfterPicker(timeItem);
        wheelPicker.handleBack();
    }

    /**
     * Scrolls so the row sits one row height below the top: container y 400, row y 200 and height
     * 100 give 500.
     */
    private void smoothScrollToView(final View timeItem) {
        writeListener.getScrollView().smoothScrollTo(0, (int) (subjectTimeContainer.getY() + timeItem.getY() - timeItem.getHeight()));
    }

    /**
     * Highlights whichever of the remembered start or end views is being edited and unhighlights
     * the other.
     */
    private void setStartEndSelected(boolean isStartTimeEdit) {
        if (startTimeView != null) {
            startTimeView.setSelected(isStartTimeEdit);
        }

        if (endTimeView != null) {
            endTimeView.setSelected(!isStartTimeEdit);
        }
    }

    /**
     * Any change to a time switches the screen to edit mode and shows the add button.
     */
    private void markEdited() {
        activityModeListener.setActivityMode(OnWriteActivityModeListener.WriteActivityMode.EDIT);
        writeListener.setVisibleAddBtn(true);
    }

    /**
     * Reapplies accent colors to every row's weekday label, and to the start and end buttons on
     * university timetables.
     */
    private void tintTimeViews() {
        if (subjectTimeContainer == null) {
            return;
        }
        int subInfo15DpColor = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_15);
        int dateDpColor = ThemeResourceUtils.getColor(context, R.color.theme_date);
        ViewGroup containerGroup = (ViewGroup) subjectTimeContainer.findViewById(R.id.subjectTimeContainer);
        for (int i = 0; i < containerGroup.getChildCount(); i++) {
            View timeItem = containerGroup.getChildAt(i);
            TextView dayOfWeekTextView = (TextView) timeItem.findViewById(R.id.dayOfWeekTextView);
            TintUtils.applyToggleStyle(dayOfWeekTextView, uiColor.getAccentColor(), subInfo15DpColor, uiColor.getAccentTextColor(), dateDpColor);

            if (timetable.isUniversity()) {
                TextView startTimeText = (TextView) timeItem.findViewById(R.id.startTime);
                TextView endTimeText = (TextView) timeItem.findViewById(R.id.endTime);
                TintUtils.applyButtonStyle(startTimeText, uiColor.getAccentColor(), subInfo15DpColor, uiColor.getAccentTextColor(), dateDpColor);
                TintUtils.applyButtonStyle(endTimeText, uiColor.getAccentColor(), subInfo15DpColor, uiColor.getAccentTextColor(), dateDpColor);
            }
        }
    }

    /**
     * Applies a lesson picked in the dialog to the last tapped label's row. lessonIndex is a
     * zero-based position in timeRanges, so it must be in range. Only the times of day are copied;
     * the row's dates stay. E.g. picking lesson 3 with numbering from 1 means index 2.
     */
    void updateRangeSelection(int lessonIndex) {
        if (selectedTimeView != null) {
            View timeItem = getItemView(selectedTimeView);
            DatetimeRange timeRange = timeRanges.get(lessonIndex).clone();
            WriteSubjectTime subjectTime = timeViewMap.get(getViewKey(timeItem));
            if (subjectTime == null) {
                return;
            }
            DatetimeRange subjectRange = subjectTime.getRange();

            Datetime startDatetime = subjectRange.getStart().setTimeFrom(timeRange.getStart());
            Datetime endDatetime = subjectRange.getEnd().setTimeFrom(timeRange.getEnd());

            subjectRange.setStart(startDatetime);
            subjectRange.setEnd(endDatetime);

            selectedTimeView.setText(getRangeLabels()[lessonIndex]);
            showAddButton();
        }
    }
}
