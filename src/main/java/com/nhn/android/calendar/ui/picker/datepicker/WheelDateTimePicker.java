/*
 * Composite date-and-time picker view built from seven wheels (leap/lunar, year, month, day,
 * AM/PM, hour, minute) and four option buttons (all-day, lunar, today, timezone), with small
 * index-arithmetic helpers turning wheel positions into calendar values. One change listener, one
 * click listener and one scroll listener are shared by every wheel and tell wheels apart by
 * reference. The change and click listeners read all wheels, replace the field of the wheel that
 * moved, clamp the day, refresh the leap wheel and report the full date and time through
 * OnDateTimeChangeListener. The listenerEnabled flag is the shared state that ties this together:
 * each programmatic update clears it first, so the listeners ignore the setCurrentItem calls the
 * update makes, and sets it again at the end. The lunar toggle sets the calendar the wheels are
 * read in: the year index counts from the active calendar's minimum year, and while the toggle is
 * checked the month and day wheels hold lunar values.
 */
package com.nhn.android.calendar.ui.picker.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.LunarDatetimeFactory;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelChangedListener;
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelClickedListener;
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelScrollListener;
import com.nhn.android.calendar.legacy.ui.picker.wheel.WheelView;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.NumericWheelAdapter;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.write.WriteType;

import timber.log.Timber;

/**
 * Implements View.OnClickListener for the four option buttons only; wheel events go through the
 * three anonymous listener fields below.
 */
public class WheelDateTimePicker extends LinearLayout implements View.OnClickListener {
    /**
     * Item positions in the AM/PM wheel; they match the order of the two string resources given to
     * its adapter in setupWheelAdapters.
     */
    private static final int AM_INDEX = 0;
    private static final int PM_INDEX = 1;

    /**
     * Index a wheel showed when its scroll began, written by scrollListener.onScrollingStarted and
     * compared when the scroll finishes; the five fields below do the same for their own wheels.
     */
    int selectedYearIndex;

    int selectedMonthIndex;

    int selectedDayIndex;

    int selectedAmPmIndex;

    int selectedHourIndex;

    int selectedMinIndex;

    /**
     * Receives the background colour in setBackgroundColor and the width in setPickerWidth, in
     * place of this view itself.
     */
    private View rootContainer;

    /**
     * Holds the option buttons; shown or hidden as one unit by setOptionVisibility.
     */
    private View optionContainer;

    /**
     * Spacer next to the leap wheel, shown and hidden together with it by setLeapVisibility.
     */
    private MarginView lunarCheckMargin;

    private MarginView yearMargin;

    private MarginView monthMargin;

    private MarginView ampmMargin;

    private MarginView hourMargin;

    private MarginView minMargin;

    /**
     * Side spacers whose widths setAllDay sets to 50dp in all-day mode and 15dp when the time
     * wheels are shown.
     */
    private MarginView leftMargin;

    private MarginView rightMargin;

    /**
     * Index 0 means a plain lunar month and index 1 a leap month; updateLeapAdapter gives it two
     * items only when the selected lunar month has a leap month, otherwise one.
     */
    private WheelView leapWheel;

    /**
     * Index 0 is the minimum year of the active calendar (solar or lunar), so the same index names
     * different years once the lunar toggle changes.
     */
    private WheelView yearWheel;

    /**
     * Cyclic; index 0 is month 1 and index 11 is month 12.
     */
    private WheelView monthWheel;

    /**
     * Cyclic; index is day minus one, and its adapter is rebuilt for the month's length by
     * updateDayAdapter.
     */
    private WheelView dayWheel;

    private WheelView ampmWheel;

    /**
     * Cyclic, twelve items showing 1 to 12, so index 11 stands for 12 o'clock; computeHour24 turns
     * it into a 24-hour value.
     */
    private WheelView hourWheel;

    /**
     * Cyclic, twelve items in steps of five minutes (0, 5, ... 55).
     */
    private WheelView minWheel;

    private ToggleButton allDayToggle;

    private ToggleButton lunarToggle;

    private Button timezoneButton;

    private Button todayButton;

    /**
     * Re-entrancy guard: cleared during every programmatic update and during the handling of a
     * wheel event, so the setCurrentItem calls made along the way do not run the change and click
     * listeners again.
     */
    private boolean listenerEnabled = true;

    /**
     * Receives every change; the wheel listeners and onClick return early when it is null.
     */
    private OnDateTimeChangeListener dateTimeChangeListener;

    /**
     * Analytics events are sent only while this is WriteType.EVENT.
     */
    private WriteType writeType = WriteType.EVENT;

    /**
     * Records a wheel's index at scroll start and compares it at scroll end, so one analytics
     * event is sent per finished scroll rather than one per index passed.
     */
    private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            if (yearWheel == wheel) {
                selectedYearIndex = yearWheel.getCurrentItem();
            } else if (monthWheel == wheel) {
                selectedMonthIndex = monthWheel.getCurrentItem();
            } else if (dayWheel == wheel) {
                selectedDayIndex = dayWheel.getCurrentItem();
            } else if (ampmWheel == wheel) {
                selectedAmPmIndex = ampmWheel.getCurrentItem();
            } else if (hourWheel == wheel) {
                selectedHourIndex = hourWheel.getCurrentItem();
            } else if (minWheel == wheel) {
                selectedMinIndex = minWheel.getCurrentItem();
            }
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Sends an event only if the wheel ended on a different index than it started from;
            // returning to the start index sends nothing. The leap wheel has no branch here, so
            // scrolling it sends no event.
            if (yearWheel == wheel) {
                final int index = yearWheel.getCurrentItem();
                if (selectedYearIndex != index && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_YEAR);
                }
            } else if (monthWheel == wheel) {
                final int index = monthWheel.getCurrentItem();
                if (selectedMonthIndex != index && writeType == WriteType.EVENT) {
                    // Month and day changes share the DATE_CHANGE_DATE action; AM/PM, hour and
                    // minute share DATE_CHANGE_TIME.
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_DATE);
                }
            } else if (dayWheel == wheel) {
                final int index = dayWheel.getCurrentItem();
                if (selectedDayIndex != index && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_DATE);
                }
            } else if (ampmWheel == wheel) {
                final int index = ampmWheel.getCurrentItem();
                if (selectedAmPmIndex != index && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                }
            } else if (hourWheel == wheel) {
                final int index = hourWheel.getCurrentItem();
                if (selectedHourIndex != index && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                }
            } else if (minWheel == wheel) {
                final int index = minWheel.getCurrentItem();
                if (selectedMinIndex != index && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                }
            }

        }
    };

    /**
     * True only while clickListener is running, so a listener callback can ask isHandlingClick
     * whether the change came from a tap.
     */
    private boolean handlingClick = false;

    /**
     * Handles a tap on a wheel item: computes the date and time the wheels will show once the
     * tapped item is selected, moves the wheel there and reports the values.
     */
    private OnWheelClickedListener clickListener = new OnWheelClickedListener() {
        @Override
        public void onItemClicked(WheelView wheel, int itemIndex) {
            // Skips taps with no receiver and taps that arrive while another update is still
            // running.
            if (dateTimeChangeListener == null || !listenerEnabled) {
                return;
            }

            // Clearing listenerEnabled here keeps changeListener from also handling the
            // setCurrentItem call at the end and the wheel moves made by the helpers below.
            handlingClick = true;
            listenerEnabled = false;

            // Starts from the values all wheels show now; only the field of the tapped wheel is
            // replaced, using itemIndex instead of the wheel's current item.
            boolean isLeap = isLeapSelected();
            int year = getCurrentYear();
            int month = getCurrentMonth();
            int day = getCurrentDay();
            int hour24 = getCurrentHour();
            int min = getCurrentMinute();

            if (leapWheel == wheel) {
                isLeap = isLeapIndex(itemIndex);
                // retreatDay caps the day at the month's length and rebuilds the day wheel, e.g.
                // day 30 in a 29-day month becomes 29.
                day = retreatDay(year, month, day);
            } else if (yearWheel == wheel) {
                year = getYearFromIndex(itemIndex);
                // Changing the year or month can add or remove the leap option, so the leap wheel
                // is rebuilt and its resulting selection becomes the reported leap flag.
                isLeap = updateLeapFromDate(year, month, day);
                day = retreatDay(year, month, day);
                if (writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_YEAR);
                }
            } else if (monthWheel == wheel) {
                month = getMonthFromIndex(itemIndex);
                isLeap = updateLeapFromDate(year, month, day);
                day = retreatDay(year, month, day);
                if (writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_DATE);
                }
            } else if (dayWheel == wheel) {
                day = getDayFromIndex(itemIndex);
                isLeap = updateLeapFromDate(year, month, day);
                if (writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_DATE);
                }
            } else if (ampmWheel == wheel) {
                // The tapped AM/PM index is combined with the hour wheel's current index; e.g. PM
                // with hour index 2 (showing 3) gives 15.
                hour24 = computeHour24(itemIndex, hourWheel.getCurrentItem());
                if (writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                }
            } else if (hourWheel == wheel) {
                int ampm = ampmWheel.getCurrentItem();
                hour24 = computeHour24(ampm, itemIndex);
                if (writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                }
            } else if (minWheel == wheel) {
                min = getMinuteFromIndex(itemIndex);
                if (writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                }
            }

            // Animates the tapped wheel to the item; because listenerEnabled is still false, the
            // change event this produces is ignored.
            wheel.setCurrentItem(itemIndex, true);
            dateTimeChangeListener.onDateTimeChange(isLeap, year, month, day, hour24, min);

            // Restores both flags only after the listener callback returns, so isHandlingClick is
            // true while onDateTimeChange runs.
            handlingClick = false;
            listenerEnabled = true;
        }
    };

    /**
     * Handles every index change of a wheel, whether by scrolling or by setCurrentItem, while
     * listenerEnabled is true.
     */
    private OnWheelChangedListener changeListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (dateTimeChangeListener == null || !listenerEnabled) {
                return;
            }

            // Cleared before any wheel is moved below, so the AM/PM flip and the helpers'
            // setCurrentItem calls do not re-enter this listener.
            listenerEnabled = false;

            boolean isLeap = isLeapSelected();
            int year = getCurrentYear();
            int month = getCurrentMonth();
            int day = getCurrentDay();
            int hour24 = getCurrentHour();
            int min = getCurrentMinute();

            // Month length depends on whether the leap month is chosen, so the day is capped again
            // after the leap wheel moves.
            if (leapWheel == wheel) {
                isLeap = isLeapIndex(newValue);
                day = retreatDay(year, month, day);
            } else if (yearWheel == wheel) {
                year = getYearFromIndex(newValue);
                isLeap = updateLeapFromDate(year, month, day);
                day = retreatDay(year, month, day);
            } else if (monthWheel == wheel) {
                month = getMonthFromIndex(newValue);
                isLeap = updateLeapFromDate(year, month, day);
                day = retreatDay(year, month, day);
            } else if (dayWheel == wheel) {
                day = getDayFromIndex(newValue);
                isLeap = updateLeapFromDate(year, month, day);
            } else if (ampmWheel == wheel) {
                // Moving the AM/PM wheel keeps the hour index, e.g. hour index 8 (showing 9) goes
                // from 9 to 21 when moved to PM.
                hour24 = computeHour24(newValue, hourWheel.getCurrentItem());
            } else if (hourWheel == wheel) {
                int ampm = ampmWheel.getCurrentItem();

                // Crossing between 11 and 12 o'clock flips AM/PM
                if ((oldValue == 10 && newValue == 11) || (oldValue == 11 && newValue == 10)) {
                    // Indices 10 and 11 show 11 and 12. Example: at 11 AM (index 10, AM) scrolling
                    // to index 11 flips to PM and computeHour24(PM, 11) gives 12; scrolling back
                    // flips to AM and gives 11.
                    ampm = (ampm == AM_INDEX) ? PM_INDEX : AM_INDEX;
                    // This animated move is ignored by this listener because listenerEnabled is
                    // false.
                    ampmWheel.setCurrentItem(ampm, true);
                }
                hour24 = computeHour24(ampm, newValue);

                // Matches 12 AM, computeHour24 giving 0; the date is taken from the wheels as they
                // stand.
                if (hour24 == 0 && ampm == AM_INDEX) {
                    year = getCurrentYear();
                    month = getCurrentMonth();
                    day = getCurrentDay();
                }

                // Matches leaving 12 o'clock midnight: from index 11 to index 0 while AM (12 AM to
                // 1 AM), or from index 11 to index 10 after the flip above turned AM into PM (12
                // AM to 11 PM).
                if (oldValue == 11
                    && ((newValue == 0 && ampm == AM_INDEX) || (newValue == 10 && ampm == PM_INDEX))) {
                    year = getCurrentYear();
                    month = getCurrentMonth();
                    day = getCurrentDay();
                }
            } else if (minWheel == wheel) {
                min = getMinuteFromIndex(newValue);
            }

            // Only date-wheel changes are checked against the supported date range.
            // resolveDatetime takes a zero-based month, hence month - 1, and returns null when the
            // date is already inside the range.
            if ((yearWheel == wheel) || (monthWheel == wheel) || (dayWheel == wheel)) {
                Datetime resolvedDatetime = resolveDatetime(year, month - 1, day);

                if (resolvedDatetime != null) {
                    year = resolvedDatetime.getYear();
                    // Converts the zero-based month of the clamped date back to the one-based
                    // month reported to the listener.
                    month = resolvedDatetime.getMonth() + 1;
                    day = resolvedDatetime.getDayOfMonth();
                }
            }

            // The month reported is 1 to 12, the hour 0 to 23 and the minute a multiple of 5.
            dateTimeChangeListener.onDateTimeChange(isLeap, year, month, day, hour24, min);
            listenerEnabled = true;
        }
    };

    public WheelDateTimePicker(Context context) {
        this(context, null);
    }

    public WheelDateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the picker layout into this view; findViews must run before the adapter and
     * listener setup because both use the wheel fields it fills.
     */
    public WheelDateTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wheel_date_time_picker, this, true);

        findViews();
        setupWheelAdapters();

        registerListeners();
    }

    /**
     * Converts an AM/PM index and an hour-wheel index to a 24-hour value. Index 11 shows 12 and
     * maps to 0, others map to index + 1; e.g. (AM, 11) gives 0, (AM, 0) gives 1, (PM, 11) gives
     * 12 and (PM, 10) gives 23.
     */
    private int computeHour24(int ampm, int hour) {
        int hour24 = (ampm == AM_INDEX) ? 0 : 12;

        hour = hour % 12;
        hour = (hour == 11) ? 0 : hour + 1;

        hour24 += hour;

        return hour24;
    }

    /**
     * Wraps the index by the number of days in the adapter and adds one. With 30 days: index 0
     * gives 1, index 29 gives 30, index 30 gives 1 and index -1 gives 30. An empty adapter yields
     * day 1 rather than dividing by zero.
     */
    private int getDayFromIndex(int index) {
        OneMonthDayWheelAdapter dayAdapter = (OneMonthDayWheelAdapter) dayWheel.getViewAdapter();
        if (dayAdapter.getItemsCount() == 0) {
            return 1;
        }
        return (index + dayAdapter.getItemsCount()) % dayAdapter.getItemsCount() + 1;
    }

    /**
     * The last supported year of the solar range, or of the lunar range for either lunar type.
     */
    private int getMaxYear(LunarType lunarType) {
        return (lunarType == LunarType.NOT_LUNAR) ? SupportDateTime.getSolarMaxDatetime().getYear() : SupportDateTime.getLunarMaxDatetime().getYear();
    }

    /**
     * Five minutes per index, wrapped to twelve items: index 7 gives 35 and index 13 gives 5.
     */
    private int getMinuteFromIndex(int index) {
        return (index % 12) * 5;
    }

    private int getMinYear(LunarType lunarType) {
        return (lunarType == LunarType.NOT_LUNAR) ? SupportDateTime.getSolarMinDatetime().getYear() : SupportDateTime.getLunarMinDatetime().getYear();
    }

    /**
     * Wraps the index into twelve months and makes it one-based: index 0 gives 1, index 11 gives
     * 12, index -1 gives 12.
     */
    private int getMonthFromIndex(int index) {
        return ((index + 12) % 12) + 1;
    }

    /**
     * Offsets by the minimum year of the calendar active now, read through getLunarType from the
     * lunar toggle and leap wheel.
     */
    private int getYearFromIndex(int index) {
        return index + getMinYear(getLunarType());
    }

    /**
     * Lets an OnDateTimeChangeListener tell a tap-driven change from a scroll-driven one while
     * onDateTimeChange runs.
     */
    public boolean isHandlingClick() {
        return handlingClick;
    }

    public boolean isLeapSelected() {
        return isLeapIndex(leapWheel.getCurrentItem());
    }

    /**
     * Any index other than 0 counts as the leap month.
     */
    private boolean isLeapIndex(int index) {
        if (index == 0) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isLunarChecked() {
        return lunarToggle.isChecked();
    }

    /**
     * 하나의 WheelView라도 움직이고 있을 경우 true 리턴, 움직이고 있지 않을 경우 false 리턴
     */
    public boolean isAnyWheelScrolling() {
        return (leapWheel.isScrolling() || yearWheel.isScrolling() || monthWheel.isScrolling() || dayWheel.isScrolling()
            || ampmWheel.isScrolling() || hourWheel.isScrolling() || minWheel.isScrolling());
    }

    private void advanceDay(int year, int month, int day) {
        day++;
        if (Datetime.getDaysInMonth(year, month) <= day) {
            day = 1;
            month++;
            if (month > 12) {
                month = 1;
                year++;
                setYearWheelItem(year);
                yearWheel.invalidateWheel(false);
            }
            setMonthWheelItem(month - 1);
            monthWheel.invalidateWheel(false);
        }
        updateDayAdapter(year, month, day, getLunarType());
        dayWheel.invalidateWheel(false);

    }

    /**
     * The casts rely on the inflated layout holding WheelView, MarginView, ToggleButton and Button
     * views under these ids.
     */
    private void findViews() {
        rootContainer = findViewById(R.id.wheel_date_time_picker_root_container);
        leapWheel = (WheelView) findViewById(R.id.leap);
        yearWheel = (WheelView) findViewById(R.id.year);
        monthWheel = (WheelView) findViewById(R.id.month);
        dayWheel = (WheelView) findViewById(R.id.day);
        ampmWheel = (WheelView) findViewById(R.id.ampm);
        hourWheel = (WheelView) findViewById(R.id.hour);
        minWheel = (WheelView) findViewById(R.id.min);

        lunarCheckMargin = (MarginView) findViewById(R.id.leap_margin);
        yearMargin = (MarginView) findViewById(R.id.year_margin);
        monthMargin = (MarginView) findViewById(R.id.month_margin);
        ampmMargin = (MarginView) findViewById(R.id.ampm_margin);
        hourMargin = (MarginView) findViewById(R.id.hour_margin);
        minMargin = (MarginView) findViewById(R.id.min_margin);

        leftMargin = (MarginView) findViewById(R.id.left_margin);
        rightMargin = (MarginView) findViewById(R.id.right_margin);

        optionContainer = findViewById(R.id.wheel_date_time_picker_option_container);
        allDayToggle = (ToggleButton) findViewById(R.id.allday);
        lunarToggle = (ToggleButton) findViewById(R.id.lunar);
        todayButton = (Button) findViewById(R.id.today);
        timezoneButton = (Button) findViewById(R.id.timezone);
    }

    /**
     * Moves the date wheels to today in the calendar the lunar toggle shows and reports the
     * result; the time wheels are left as they are. Datetime months are zero-based, hence the + 1,
     * while lunar months are passed one-based as they come.
     */
    private void selectToday() {
        listenerEnabled = false;
        Datetime datetime = new Datetime();
        if (isLunarChecked()) {
            LunarDatetime lunar = datetime.toLunar();
            setDate(lunar.getYear(), lunar.getMonth(), lunar.getDay(), lunar.isLeap() ? LunarType.LEAP : LunarType.LUNAR);
        } else {
            setDate(datetime.getYear(), datetime.getMonth() + 1, datetime.getDayOfMonth(), getLunarType());
        }

        // Reads back from the wheels rather than reusing today's values, so the report matches
        // what setDate actually selected.
        boolean isLeap = isLeapIndex(leapWheel.getCurrentItem());
        int year = getYearFromIndex(yearWheel.getCurrentItem());
        int month = getMonthFromIndex(monthWheel.getCurrentItem());
        int day = getDayFromIndex(dayWheel.getCurrentItem());
        int hour24 = getCurrentHour();
        int min = getMinuteFromIndex(minWheel.getCurrentItem());
        dateTimeChangeListener.onDateTimeChange(isLeap, year, month, day, hour24, min);
        dateTimeChangeListener.onTodayClicked();
        listenerEnabled = true;
    }

    /**
     * Caps the day at the number of days in the given one-based month of the active calendar,
     * rebuilds the day wheel for that month and returns the day used, e.g. day 31 in a 30-day
     * month returns 30.
     */
    private int retreatDay(int year, int month, int day) {
        LunarType lunarType = getLunarType();
        int dayOfMonth = 0;
        if (lunarType == LunarType.NOT_LUNAR) {
            dayOfMonth = Datetime.getDaysInMonth(year, month);
        } else {
            dayOfMonth = LunarDatetimeFactory.getDaysInMonth(year, month, lunarType == LunarType.LEAP);
        }

        if (dayOfMonth <= day)
            day = dayOfMonth;
        updateDayAdapter(year, month, day, getLunarType());
        dayWheel.invalidateWheel(false);

        return day;
    }

    private void retreatMonth(int year, int month, int day) {
        day--;
        if (day <= 0) {
            day = Datetime.getDaysInMonth(year, month);
            month--;
            if (month < 1) {
                month = 12;
                year--;
                setYearWheelItem(year);
                yearWheel.invalidateWheel(false);
            }
            setMonthWheelItem(month - 1);
            monthWheel.invalidateWheel(false);
        }
        updateDayAdapter(year, month, day, getLunarType());
        dayWheel.invalidateWheel(false);

    }

    /**
     * Rebuilds the leap wheel for the given date and returns whether the leap month is selected
     * afterwards.
     */
    private boolean updateLeapFromDate(int year, int month, int day) {
        boolean ret = updateLeapAdapter(year, month, day, getLunarType());
        leapWheel.invalidateWheel(true);
        return ret;
    }

    /**
     * The year adapter starts with the solar range and is replaced by refreshYearRange when the
     * calendar changes. The day adapter is built for a placeholder month until setDate rebuilds
     * it. The leap, year and AM/PM wheels are not cyclic.
     */
    private void setupWheelAdapters() {
        leapWheel.setViewAdapter(new ResourceWheelAdapter(getContext(), new int[] { R.string.lunar, R.string.leap_short }));
        final int minYear = getMinYear(LunarType.NOT_LUNAR);
        final int maxYear = getMaxYear(LunarType.NOT_LUNAR);
        yearWheel.setViewAdapter(new NumericWheelAdapter(getContext(), minYear, maxYear));
        monthWheel.setViewAdapter(new MonthWheelAdapter(getContext()));
        dayWheel.setViewAdapter(new OneMonthDayWheelAdapter(getContext(), 2000, 2));
        ampmWheel.setViewAdapter(new ResourceWheelAdapter(getContext(), new int[] { R.string.week_time_am,
            R.string.week_time_pm }));
        hourWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 12));
        // Twelve items, 0 to 55 in steps of 5, matching the arithmetic in getMinuteFromIndex and
        // setTimeWheels.
        minWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 0, 55, "%02d", 5));

        monthWheel.setCyclic(true);
        dayWheel.setCyclic(true);
        hourWheel.setCyclic(true);
        minWheel.setCyclic(true);
    }

    /**
     * Takes and returns a zero-based month index, selecting it on the month wheel.
     */
    private int applyMonth(int month) {
        setMonthWheelItem(month);
        monthWheel.invalidateWheel(false);
        return month;
    }

    /**
     * setYearRange takes the maximum first and the minimum second.
     */
    private void refreshYearRange(LunarType lunarType) {
        setYearRange(getMaxYear(lunarType), getMinYear(lunarType));
        yearWheel.invalidateWheel(true);
    }

    /**
     * Takes a one-based month. The year index is counted from the minimum year of the lunarType
     * passed in, and the leap and day adapters are rebuilt from the arguments rather than from the
     * wheels.
     */
    private void setDate(int year, int month, int day, LunarType lunarType) {
        monthWheel.setCurrentItem(month - 1);
        yearWheel.setCurrentItem(year - getMinYear(lunarType));

        updateLeapAdapter(year, month, day, lunarType);
        updateDayAdapter(year, month, day, lunarType);
    }
    
    // Clamps the date to the supported range; returns null when it is already inside
    private Datetime resolveDatetime(int year, int month, int day) {
        // The month here is zero-based, as passed by changeListener.
        Datetime inputDatetime = new Datetime().setYear(year).setMonth(month).setDayOfMonth(day);
        
        Datetime minDatetime = (getLunarType() == LunarType.NOT_LUNAR) ? SupportDateTime.getSolarMinDatetime() : SupportDateTime.getLunarMinDatetime();
        Datetime maxDatetime = (getLunarType() == LunarType.NOT_LUNAR) ? SupportDateTime.getSolarMaxDatetime() : SupportDateTime.getLunarMaxDatetime();
        
        if (inputDatetime.isBeforeMode(minDatetime, true)) {
            year = minDatetime.getYear();
            month = minDatetime.getMonth();
            day = minDatetime.getDayOfMonth();

            // Selects the boundary month on the wheel; retreatDay takes a one-based month, hence
            // month + 1, and also rebuilds the day wheel for it.
            month = applyMonth(month);
            day = retreatDay(year, month + 1, day);

            // The returned month is still zero-based; changeListener adds one.
            return new Datetime().setYear(year).setMonth(month).setDayOfMonth(day);
        }
        
        if (inputDatetime.isAfterMode(maxDatetime, true)) {
            year = maxDatetime.getYear();
            month = maxDatetime.getMonth();
            day = maxDatetime.getDayOfMonth();

            month = applyMonth(month);
            day = retreatDay(year, month + 1, day);

            return new Datetime().setYear(year).setMonth(month).setDayOfMonth(day);
        }
        
        return null;
    }

    /**
     * Rebuilds the day list for the given one-based month and selects index day - 1;
     * setCurrentItem is skipped when that index is already selected.
     */
    private void updateDayAdapter(int year, int month, int day, LunarType lunarType) {
        OneMonthDayWheelAdapter dayAdapter = ((OneMonthDayWheelAdapter) dayWheel.getViewAdapter());

        dayAdapter.setDate(year, month, lunarType);

        int dayIndex = day - 1;
        if (dayWheel.getCurrentItem() != dayIndex) {
            dayWheel.setCurrentItem(dayIndex);
        }
    }

    /**
     * The leap wheel shows two items only when the lunar month has a leap month. Index 1 is chosen
     * only when both the month has one and lunarType is LEAP; e.g. LEAP for a month without a leap
     * month selects index 0 and returns false.
     */
    private boolean updateLeapAdapter(int year, int month, int day, LunarType lunarType) {
        boolean hasLeap = LunarDatetimeFactory.hasLeapMonth(year, month);
        ResourceWheelAdapter leapAdapter = (ResourceWheelAdapter) leapWheel.getViewAdapter();
        final int leapCount = hasLeap ? 2 : 1;
        if (leapCount != leapAdapter.getItemsCount()) {
            leapAdapter.setItemCount(leapCount);
            leapWheel.invalidateWheel(true);
        }

        int leapIndex = (hasLeap && lunarType == LunarType.LEAP) ? 1 : 0;
        if (leapWheel.getCurrentItem() != leapIndex) {
            leapWheel.setCurrentItem(leapIndex);
        }

        return leapIndex != 0;
    }

    /**
     * Every wheel shares the same three listener instances; each listener finds the source wheel
     * by comparing references.
     */
    private void registerListeners() {
        leapWheel.addChangedListener(changeListener);
        yearWheel.addChangedListener(changeListener);
        monthWheel.addChangedListener(changeListener);
        dayWheel.addChangedListener(changeListener);
        ampmWheel.addChangedListener(changeListener);
        hourWheel.addChangedListener(changeListener);
        minWheel.addChangedListener(changeListener);

        leapWheel.addClickedListener(clickListener);
        yearWheel.addClickedListener(clickListener);
        monthWheel.addClickedListener(clickListener);
        dayWheel.addClickedListener(clickListener);
        ampmWheel.addClickedListener(clickListener);
        hourWheel.addClickedListener(clickListener);
        minWheel.addClickedListener(clickListener);

        leapWheel.addScrollListener(scrollListener);
        yearWheel.addScrollListener(scrollListener);
        monthWheel.addScrollListener(scrollListener);
        dayWheel.addScrollListener(scrollListener);
        ampmWheel.addScrollListener(scrollListener);
        hourWheel.addScrollListener(scrollListener);
        minWheel.addScrollListener(scrollListener);

        allDayToggle.setOnClickListener(this);
        lunarToggle.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        timezoneButton.setOnClickListener(this);
    }

    /**
     * Minute 0 stays, minutes 1 to 30 become :30 and 31 to 59 move to the next hour at :00; e.g.
     * 10:10 becomes 10:30 and 10:45 becomes 11:00. The result of each setter is assigned back to
     * inputTime.
     */
    private Datetime roundToHalfHour(Datetime inputTime) {
        int minutes = inputTime.getMinute();

        if (minutes == 0) {
            inputTime = inputTime.setMinute(0);
        } else if (minutes > 30) {
            inputTime = inputTime.setMinute(0).addHours(1);
        } else {
            inputTime = inputTime.setMinute(30);
        }
        return inputTime;
    }

    /**
     * Sets the wheels without notifying the listener; the month is one-based and the lunar toggle
     * and all-day state are left as they are.
     */
    public void setDateTime(int year, int month, int day, int hour24, int minute, LunarType lunarType) {
        listenerEnabled = false;
        setDate(year, month, day, lunarType);

        setTimeWheels(hour24, minute);

        listenerEnabled = true;
    }
    
    /**
     * setLunar runs before setDate so the lunar toggle and year range already match the calendar
     * whose minimum year setDate uses for the year index. No listener callback is made.
     */
    public void setDateTimeWithOptions(int year, int month, int day, int hour24, int minute, boolean isAllDay, LunarType lunarType) {
        listenerEnabled = false;
        
        setAllDay(isAllDay);
        setLunar(lunarType);
        setDate(year, month, day, lunarType);
        setTimeWheels(hour24, minute);

        listenerEnabled = true;
    }

    /**
     * Example: 0:37 selects AM, hour index 11 (12) and minute index 7 (35); 13:00 selects PM and
     * hour index 0 (1). Minutes that are not a multiple of five fall back to the lower step.
     */
    private void setTimeWheels(int hour24, int minute) {
        ampmWheel.setCurrentItem(hour24 < 12 ? AM_INDEX : PM_INDEX);
        minWheel.setCurrentItem(minute / 5);

        final int hour = hour24 % 12;
        if (hour == 0) {
            hourWheel.setCurrentItem(11);
        } else {
            hourWheel.setCurrentItem(hour - 1);
        }
    }

    /**
     * Takes a zero-based month index.
     */
    private void setMonthWheelItem(int month) {
        if (monthWheel.getCurrentItem() != month) {
            monthWheel.setCurrentItem(month);
        }
    }

    /**
     * Takes a calendar year and turns it into an index from the active calendar's minimum year.
     */
    private void setYearWheelItem(int year) {
        if (yearWheel.getCurrentItem() != year) {
            yearWheel.setCurrentItem(year - getMinYear(getLunarType()));
        }
    }

    /**
     * The parameter order is maximum then minimum, while the adapter takes minimum then maximum.
     */
    private void setYearRange(int maxYear, int minYear) {
        ((NumericWheelAdapter) yearWheel.getViewAdapter()).setRange(minYear, maxYear);
    }

    /**
     * Difference between the first lunar and the first solar year; used to re-base the year index
     * when the calendar changes, since index 0 names a different year in each.
     */
    private int getDiffMinYearFromLunarToSolar() {
        return SupportDateTime.getLunarMinDatetime().getYear() - SupportDateTime.getSolarMinDatetime().getYear();
    }

    /**
     * Derived on each call from the lunar toggle and the leap wheel; no calendar type is stored.
     */
    private LunarType getLunarType() {
        LunarType lunarType = LunarType.NOT_LUNAR;
        if (isLunarChecked()) {
            lunarType = leapWheel.getCurrentItem() == 0 ? LunarType.LUNAR : LunarType.LEAP;
        }
        return lunarType;
    }

    /**
     * Switches the wheels to the calendar the lunar toggle shows now, converting the selected date
     * into it, and reports through onLunarChange.
     */
    public void toggleLunarCalendar() {
        listenerEnabled = false;

        // The year range switches to the new calendar first, but the year wheel's index is still
        // counted from the old calendar's minimum year.
        refreshYearRange(getLunarType());

        int diffMinYears = getDiffMinYearFromLunarToSolar();
        // Re-bases the index: subtract the difference when turning lunar on, add it when turning
        // it off. For example, with a solar minimum of 1900 and a lunar minimum of 1901, index 100
        // meant 2000; turning lunar on reads index 99 + 1901 = 2000.
        int year = getYearFromIndex(yearWheel.getCurrentItem() + diffMinYears * (isLunarChecked() ? -1 : 1));
        int month = getMonthFromIndex(monthWheel.getCurrentItem());
        int day = getDayFromIndex(dayWheel.getCurrentItem());
        // Switching calendars always turns all-day on; onClick likewise turns lunar off when
        // all-day is turned off, so lunar dates are only edited without a time.
        setAllDay(true);
        if (isLunarChecked()) {
            setLeapVisibility(View.VISIBLE);
            // Datetime takes a zero-based month, hence month - 1; the lunar result is passed to
            // setDate one-based.
            LunarDatetime lunar = new Datetime(year, month - 1, day).toLunar();
            setDate(lunar.getYear(), lunar.getMonth(), lunar.getDay(), lunar.isLeap() ? LunarType.LEAP : LunarType.LUNAR);
        } else {
            setLeapVisibility(View.GONE);
            LunarType type = LunarType.LUNAR;
            // The leap wheel still holds the lunar choice made before the toggle was turned off,
            // so it decides whether the converted date was a leap month.
            if (leapWheel.getCurrentItem() == 1) {
                type = LunarType.LEAP;
            }

            Datetime datetime = new LunarDatetime(year, month, day, type == LunarType.LEAP).toDatetime();
            setDate(datetime.getYear(), datetime.getMonth() + 1, datetime.getDayOfMonth(), getLunarType());
        }

        dateTimeChangeListener.onLunarChange(isLunarChecked());

        listenerEnabled = true;
    }

    /**
     * Nothing happens without a listener, not even the toggle's side effects on the wheels.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (dateTimeChangeListener == null) {
            Timber.d("listener is null");
            return;
        }

        if (id == R.id.allday) {
            listenerEnabled = false;
            boolean isAllDay = ((ToggleButton) v).isChecked();
            setAllDay(isAllDay);

            // Turning all-day off while lunar is on converts the lunar date to solar and unchecks
            // lunar, then sets the time wheels to now.
            if (!isAllDay) {
                if (isLunarChecked()) {

                    lunarToggle.setChecked(false);
                    setLeapVisibility(View.GONE);

                    // The year index is still counted from the lunar minimum, so the difference is
                    // added to read it as a solar year, as in toggleLunarCalendar.
                    int year = getYearFromIndex(yearWheel.getCurrentItem() + getDiffMinYearFromLunarToSolar());
                    int month = getMonthFromIndex(monthWheel.getCurrentItem());
                    int day = getDayFromIndex(dayWheel.getCurrentItem());
                    LunarType type = LunarType.LUNAR;
                    if (leapWheel.getCurrentItem() == 1) {
                        type = LunarType.LEAP;
                    }

                    Datetime datetime = new LunarDatetime(year, month, day, type == LunarType.LEAP).toDatetime();
                    // Runs after the toggle is unchecked, so getLunarType returns NOT_LUNAR and
                    // the solar range is applied.
                    refreshYearRange(getLunarType());
                    setDate(datetime.getYear(), datetime.getMonth() + 1, datetime.getDayOfMonth(), getLunarType());
                }

                // The time wheels start at the current time rounded by roundToHalfHour, e.g. 14:20
                // becomes 14:30.
                Datetime today = Datetime.nowLegacy();
                today = roundToHalfHour(today);
                setTimeWheels(today.getHour(), today.getMinute());
            }

            dateTimeChangeListener.onAlldayChange(isAllDay);

            listenerEnabled = true;
        } else if (id == R.id.lunar) {
            toggleLunarCalendar();
        } else if (id == R.id.today) {
            selectToday();
        } else if (id == R.id.timezone) {
            dateTimeChangeListener.onTimezoneClicked();
        }
    }

    /**
     * Updates the toggle only when its state differs, then hides or shows the AM/PM, hour and
     * minute wheels and the timezone button and widens or narrows the side spacers. It does not
     * notify the listener.
     */
    public void setAllDay(boolean allDay) {
        if (allDay != allDayToggle.isChecked()) {
            allDayToggle.setChecked(allDay);
        }

        if (allDay) {
            setAmPmVisibility(View.GONE);
            setHourVisibility(View.GONE);
            setMinVisibility(View.GONE);
            setTimeZoneVisibility(View.GONE);
            setLeftMargin(50);
            setRightMargin(50);
        } else {
            setAmPmVisibility(View.VISIBLE);
            setHourVisibility(View.VISIBLE);
            setMinVisibility(View.VISIBLE);
            setTimeZoneVisibility(View.VISIBLE);
            setLeftMargin(15);
            setRightMargin(15);
        }
    }

    /**
     * Hiding the all-day toggle gives the lunar toggle a left margin taken from the
     * write_activity_row_margin dimension.
     */
    public void setAllDayVisibility(int visibility) {
        allDayToggle.setVisibility(visibility);
        if (visibility == View.GONE) {
            LayoutParams layoutParams = (LayoutParams) lunarToggle.getLayoutParams();
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.write_activity_row_margin);
            lunarToggle.setLayoutParams(layoutParams);
        }
    }

    public void setAmPmMarginVisibility(int visibility) {
        ampmMargin.setVisibility(visibility);
    }

    /**
     * Each wheel visibility setter also applies the same visibility to that wheel's spacer.
     */
    public void setAmPmVisibility(int visibility) {
        ampmWheel.setVisibility(visibility);
        setAmPmMarginVisibility(visibility);
    }

    public WheelView getAmpmWheel() {
        return ampmWheel;
    }

    /**
     * Colours the root container instead of this view.
     */
    @Override
    public void setBackgroundColor(int color) {
        rootContainer.setBackgroundColor(color);
    }

    /**
     * Changes only the toggle state; unlike setLunar it leaves the year range and the leap wheel's
     * visibility as they are.
     */
    public void setCheckLunar(boolean check) {
        lunarToggle.setChecked(check);
    }

    public int getCurrentDay() {
        return getDayFromIndex(dayWheel.getCurrentItem());
    }

    /**
     * Example: PM with hour index 11 gives 12, AM with hour index 11 gives 0.
     */
    public int getCurrentHour() {
        return computeHour24(ampmWheel.getCurrentItem(), hourWheel.getCurrentItem());
    }

    public int getCurrentMinute() {
        return getMinuteFromIndex(minWheel.getCurrentItem());
    }

    public int getCurrentMonth() {
        return getMonthFromIndex(monthWheel.getCurrentItem());
    }

    /**
     * The year depends on the active calendar, since the index is counted from its minimum year.
     */
    public int getCurrentYear() {
        return getYearFromIndex(yearWheel.getCurrentItem());
    }

    public WheelView getDayWheel() {
        return dayWheel;
    }

    public void setDayVisibility(int visibility) {
        dayWheel.setVisibility(visibility);
    }

    public WheelView getHourWheel() {
        return hourWheel;
    }

    public void setHourMarginVisibility(int visibility) {
        hourMargin.setVisibility(visibility);
    }

    public void setHourVisibility(int visibility) {
        hourWheel.setVisibility(visibility);
        setHourMarginVisibility(visibility);
    }

    public void setLeapMarginVisibility(int visibility) {
        lunarCheckMargin.setVisibility(visibility);
    }

    public void setLeapVisibility(int visibility) {
        leapWheel.setVisibility(visibility);
        setLeapMarginVisibility(visibility);
    }

    public View getLeftMargin() {
        return leftMargin;
    }

    public WheelView getMinWheel() {
        return minWheel;
    }

    public WheelView getMonthWheel() {
        return monthWheel;
    }

    public View getRightMargin() {
        return rightMargin;
    }

    public WheelView getYearWheel() {
        return yearWheel;
    }

    /**
     * Converts the dp width to pixels and writes it into the spacer's existing layout params.
     */
    public void setLeftMargin(float widthDP) {
        leftMargin.getLayoutParams().width = (int) DisplayUtils.dpToPx(widthDP);
    }

    /**
     * The toggle is set first so getLunarType reflects the new calendar when the year range is
     * refreshed; LUNAR versus LEAP then follows the leap wheel's current item, not the argument.
     */
    public void setLunar(LunarType lunarType) {
        lunarToggle.setChecked(lunarType != LunarType.NOT_LUNAR);
        refreshYearRange(getLunarType());

        if (lunarType == LunarType.NOT_LUNAR) {
            setLeapVisibility(View.GONE);
        } else {
            setLeapVisibility(View.VISIBLE);
        }
    }

    public void setLunarVisibility(int visibility) {
        lunarToggle.setVisibility(visibility);
    }

    public void setMinMarginVisibility(int visibility) {
        minMargin.setVisibility(visibility);
    }

    public void setMinVisibility(int visibility) {
        minWheel.setVisibility(visibility);
        setMinMarginVisibility(visibility);
    }

    public void setMonthMarginVisibility(int visibility) {
        monthMargin.setVisibility(visibility);
    }

    public void setMonthVisibility(int visibility) {
        monthWheel.setVisibility(visibility);
        setMonthMarginVisibility(visibility);
    }

    public void setOnDateTimeChangeListener(OnDateTimeChangeListener listener) {
        dateTimeChangeListener = listener;
    }

    /**
     * Applies the same pressed and themed colours to all four option buttons.
     */
    public void setOptionColor(UiColor uiColor) {
        TintUtils.applyButtonTextStyle(allDayToggle, uiColor.getPressedColor(), uiColor.getThemedColor());
        TintUtils.applyButtonTextStyle(lunarToggle, uiColor.getPressedColor(), uiColor.getThemedColor());
        TintUtils.applyButtonTextStyle(timezoneButton, uiColor.getPressedColor(), uiColor.getThemedColor());
        TintUtils.applyButtonTextStyle(todayButton, uiColor.getPressedColor(), uiColor.getThemedColor());
    }

    public void setOptionVisibility(int visibility) {
        optionContainer.setVisibility(visibility);
    }

    /**
     * @param width
     *            dp 単位
     */
    public void setPickerWidth(int width) {
        LayoutParams layoutParams = (LayoutParams) rootContainer.getLayoutParams();
        layoutParams.width = (int) DisplayUtils.dpToPx(width);
        rootContainer.setLayoutParams(layoutParams);
    }

    public void setRightMargin(float widthDP) {
        rightMargin.getLayoutParams().width = (int) DisplayUtils.dpToPx(widthDP);
    }

    /**
     * Applies the colour to all seven wheels and all eight spacers so the selection line runs
     * across the whole picker.
     */
    public void setSelectedLineColor(int color) {
        leapWheel.setSelectedLineColor(color);
        yearWheel.setSelectedLineColor(color);
        monthWheel.setSelectedLineColor(color);
        dayWheel.setSelectedLineColor(color);
        ampmWheel.setSelectedLineColor(color);
        hourWheel.setSelectedLineColor(color);
        minWheel.setSelectedLineColor(color);

        lunarCheckMargin.setSelectedLineColor(color);
        yearMargin.setSelectedLineColor(color);
        monthMargin.setSelectedLineColor(color);
        ampmMargin.setSelectedLineColor(color);
        hourMargin.setSelectedLineColor(color);
        minMargin.setSelectedLineColor(color);

        leftMargin.setSelectedLineColor(color);
        rightMargin.setSelectedLineColor(color);
    }

    /**
     * Sets the colour on each wheel's adapter.
     */
    public void setSelectedTextColor(int color) {
        leapWheel.getViewAdapter().setTextColor(color);
        yearWheel.getViewAdapter().setTextColor(color);
        monthWheel.getViewAdapter().setTextColor(color);
        dayWheel.getViewAdapter().setTextColor(color);
        ampmWheel.getViewAdapter().setTextColor(color);
        hourWheel.getViewAdapter().setTextColor(color);
        minWheel.getViewAdapter().setTextColor(color);
    }

    public void setShadowColor(int color) {
        leapWheel.setShadowColor(color);
        yearWheel.setShadowColor(color);
        monthWheel.setShadowColor(color);
        dayWheel.setShadowColor(color);
        ampmWheel.setShadowColor(color);
        hourWheel.setShadowColor(color);
        minWheel.setShadowColor(color);
    }

    public void setTimeZoneVisibility(int visibility) {
        timezoneButton.setVisibility(visibility);
    }

    /**
     * Only WriteType.EVENT sends the analytics events from the wheel listeners.
     */
    public void setWriteType(WriteType type) {
        this.writeType = type;
    }

    public void setYearMarginVisibility(int visibility) {
        yearMargin.setVisibility(visibility);
    }

    public void setYearVisibility(int visibility) {
        yearWheel.setVisibility(visibility);
        setYearMarginVisibility(visibility);
    }

    /**
     * 휠이 움직이고 있다면 취소시킨다.
     */
    public void cancelScrolling() {
        if (leapWheel.isScrolling()) {
            leapWheel.stopScrolling();
        }

        if (yearWheel.isScrolling()) {
            yearWheel.stopScrolling();
        }

        if (monthWheel.isScrolling()) {
            monthWheel.stopScrolling();
        }

        if (dayWheel.isScrolling()) {
            dayWheel.stopScrolling();
        }

        if (ampmWheel.isScrolling()) {
            ampmWheel.stopScrolling();
        }

        if (hourWheel.isScrolling()) {
            hourWheel.stopScrolling();
        }

        if (minWheel.isScrolling()) {
            minWheel.stopScrolling();
        }
    }

    /**
     * Receives the picker's changes; the wheel listeners, onClick, selectToday and
     * toggleLunarCalendar are the callers.
     */
    public interface OnDateTimeChangeListener {
        void onAlldayChange(boolean isChecked);

        /**
         * The first argument, named isUp, receives the leap-month flag; month is 1 to 12, hour24
         * is 0 to 23 and min is a multiple of 5.
         */
        void onDateTimeChange(boolean isUp, int year, int month, int day, int hour24, int min);

        /**
         * Called after the wheels have been converted to the calendar the toggle now shows.
         */
        void onLunarChange(boolean isChecked);

        void onTimezoneClicked();

        /**
         * Called right after onDateTimeChange has reported today's date.
         */
        void onTodayClicked();
    }
}
