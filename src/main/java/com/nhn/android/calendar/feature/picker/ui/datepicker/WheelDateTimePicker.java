/*
 * A LinearLayout picker that inflates a wheel layout and turns wheel indices into a calendar date
 * and time, in solar or lunar mode. It has leap, year, month, day, AM/PM, hour and minute wheels,
 * plus all-day, lunar, today and timezone buttons. The constructor must run inflate,
 * assignResources, initWheels and setListeners in that order, because each step uses what the one
 * before it set up. Wheel changes go through wheelChangedListener, which works out the new values,
 * adjusts the dependent leap and day wheels, clamps to DateRange and reports to
 * OnDateTimeChangeListener. The shared notifyEnabled flag is cleared by programmatic setters so
 * that wheel callbacks fired during those updates are ignored. Scroll and click listeners also
 * send NdsLogger events chosen by writeType.
 */
package com.nhn.android.calendar.feature.picker.ui.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.NdsEvents.EditAction;
import com.nhn.android.calendar.common.nds.NdsEvents.NdsAction;
import com.nhn.android.calendar.common.nds.NdsEvents.NdsEventScreen;
import com.nhn.android.calendar.common.nds.NdsLogger;
import com.nhn.android.calendar.feature.picker.ui.datepicker.wheel.OnWheelChangedListener;
import com.nhn.android.calendar.feature.picker.ui.datepicker.wheel.OnWheelItemClickListener;
import com.nhn.android.calendar.feature.picker.ui.datepicker.wheel.OnWheelScrollListener;
import com.nhn.android.calendar.feature.picker.ui.datepicker.wheel.WheelView;
import com.nhn.android.calendar.feature.picker.ui.datepicker.wheel.adapters.NumericWheelAdapter;
import com.nhn.android.calendar.feature.support.ui.ViewColorHelper;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.date.DateRange;
import com.nhn.android.calendar.support.date.LunarConverter;
import com.nhn.android.calendar.support.theme.OptionColorTheme;
import com.nhn.android.calendar.support.util.DisplayUtils;

import lunar.LunarType;
import lunardate.LunarCalendar;
import lunardate.LunarDate;
import timber.log.Timber;
import write.EventAction;

/**
 * The today and timezone buttons call onClick directly. The all-day and lunar buttons first go
 * through onAllDayButtonClick and onLunarButtonClick, which may hand the click to an external
 * listener instead.
 */
public class WheelDateTimePicker extends LinearLayout implements View.OnClickListener {

    /**
     * When set, this listener receives all-day button clicks in place of the built-in toggleAllDay
     * behaviour.
     */
    public interface OnAllDayClickListener {
        void onAllDayClick();
    }

    private OnAllDayClickListener allDayClickListener;

    /**
     * When set, this listener receives lunar button clicks in place of the built-in toggleLunar
     * behaviour.
     */
    public interface OnLunarClickListener {
        void onLunarClick();
    }

    private OnLunarClickListener lunarClickListener;

    /**
     * Used only as the starting year of the day adapter, together with month 2. The first setDate
     * or setDateTime call replaces it.
     */
    private static final int DEFAULT_YEAR_FROM = 2000;

    /**
     * Step of the minute wheel. The wheel holds 0, 5 … 55, which is 12 items. getMinuteFromIndex
     * multiplies an index by this value and setTimeItems divides by it, so 37 minutes becomes
     * index 7, which shows 35.
     */
    private static final int DEFAULT_MIN_UNIT = 5;

    /**
     * The two AM/PM wheel indices, 0 for AM and 1 for PM. The hour-wheel handler swaps between
     * them when the hour crosses 11↔12.
     */
    private static final int INDEX_ZERO = 0;

    private static final int INDEX_ONE = 1;

    private MarginView leapMargin;

    /**
     * Index 0 means the regular lunar month and index 1 the leap month. updateLeapAdapter shrinks
     * the item count to 1 when the chosen lunar month has no leap variant.
     */
    private WheelView leapWheel;

    private MarginView yearMargin;

    private WheelView yearWheel;

    private MarginView monthMargin;

    private WheelView monthWheel;

    private WheelView dayWheel;

    private MarginView ampmMargin;

    private WheelView ampmWheel;

    private MarginView hourMargin;

    private WheelView hourWheel;

    private MarginView minMargin;

    private WheelView minWheel;

    private MarginView leftMargin;

    private MarginView rightMargin;

    public View rootContainer;

    public View optionContainer;

    public View optionLayout;

    public View pickerContainer;

    public Button allDayButton;

    public Button lunarButton;

    public Button todayButton;

    public Button timezoneButton;

    /**
     * These indices are snapshots taken in onScrollingStarted. onScrollingFinished compares them
     * with the wheel's final position and logs an analytics event only if the position moved.
     */
    int selectedYearIndex;

    int selectedMonthIndex;

    int selectedDayIndex;

    int selectedAmPmIndex;

    int selectedHourIndex;

    int selectedMinuteIndex;

    /**
     * Caches the last option colour applied, so that setOptionColor can skip repeated calls with
     * the same theme colour. It starts at -1.
     */
    private int optionColor = -1;

    /**
     * When true, setTimeZoneVisibility ignores every call, so the timezone button's visibility is
     * left to outside code.
     */
    private boolean timeZoneHidden = false;

    /**
     * Re-entrancy guard. Programmatic updates clear it while they move wheels, and the wheel
     * changed and click listeners do nothing while it is false, so one change does not cascade
     * into listener callbacks.
     */
    private boolean notifyEnabled = true;

    /**
     * Receiver of every date, time and option change. onClick returns early when it is null, and
     * the wheel listeners skip their work.
     */
    private OnDateTimeChangeListener dateTimeChangeListener;

    /**
     * Chooses which analytics screen the scroll and click listeners log against: EVENT or
     * ANNIVERSARY.
     */
    private EventAction writeType = EventAction.EVENT;

    public WheelDateTimePicker(Context context) {
        this(context, null);
    }

    public WheelDateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelDateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated with this view as its parent, so the findViewById calls in
        // assignResources resolve against the inflated children.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wheel_date_time_picker, this, true);

        assignResources();
        initWheels();
        setListeners();
    }

    /**
     * Solar unless the lunar button is selected; in lunar mode the leap wheel picks LUNAR or
     * LEAP_LUNAR. Year offsets and day counts depend on this value, so the lunar button state must
     * be updated before anything that reads it.
     */
    private LunarType getLunarType() {
        if (isLunarSelected()) {
            return leapWheel.getCurrentItem() == 0 ? LunarType.LUNAR : LunarType.LEAP_LUNAR;
        }
        return LunarType.SOLAR;
    }

    private void assignResources() {
        rootContainer = findViewById(R.id.wheel_date_time_picker_root_container);
        leapWheel = (WheelView) findViewById(R.id.leap);
        yearWheel = (WheelView) findViewById(R.id.year);
        monthWheel = (WheelView) findViewById(R.id.month);
        dayWheel = (WheelView) findViewById(R.id.day);
        ampmWheel = (WheelView) findViewById(R.id.ampm);
        hourWheel = (WheelView) findViewById(R.id.hour);
        minWheel = (WheelView) findViewById(R.id.min);
        leapMargin = (MarginView) findViewById(R.id.leap_margin);
        yearMargin = (MarginView) findViewById(R.id.year_margin);
        monthMargin = (MarginView) findViewById(R.id.month_margin);
        ampmMargin = (MarginView) findViewById(R.id.ampm_margin);
        hourMargin = (MarginView) findViewById(R.id.hour_margin);
        minMargin = (MarginView) findViewById(R.id.min_margin);
        leftMargin = (MarginView) findViewById(R.id.left_margin);
        rightMargin = (MarginView) findViewById(R.id.right_margin);
        optionContainer = findViewById(R.id.wheel_date_time_picker_option_container);
        allDayButton = (Button) findViewById(R.id.allday);
        lunarButton = (Button) findViewById(R.id.lunar);
        todayButton = (Button) findViewById(R.id.today);
        timezoneButton = (Button) findViewById(R.id.timezone);
        pickerContainer = findViewById(R.id.wheel_date_time_picker_container);
        optionLayout = findViewById(R.id.wheel_date_time_picker_option);
    }

    /**
     * Gap between the first lunar year and the first solar year. toggleLunar uses it to keep the
     * same calendar year when the year wheel's base year changes.
     */
    private int getDiffMinYearFromLunarToSolar() {
        return DateRange.getLunarMinDate().getYear() - DateRange.getSolarMinDate().getYear();
    }

    /**
     * The year wheel's index 0 is this year. getYearFromIndex and setDate add or subtract it.
     */
    private int getMinYear(LunarType lunar) {
        return lunar == LunarType.SOLAR ? DateRange.getSolarMinDate().getYear() : DateRange.getLunarMinDate().getYear();
    }

    private int getMaxYear(LunarType lunar) {
        return lunar == LunarType.SOLAR ? DateRange.getSolarMaxDate().getYear() : DateRange.getLunarMaxDate().getYear();
    }

    /**
     * The year wheel starts with the solar range. The hour adapter shows 1..12, so index 11 is
     * "12". Only month, day, hour and minute are cyclic, and the index helpers wrap them with
     * modulo.
     */
    private void initWheels() {
        leapWheel.setViewAdapter(new StringIdWheelAdapter(getContext(), new int[]{R.string.lunar, R.string.leap_short}));
        yearWheel.setViewAdapter(new NumericWheelAdapter(getContext(), getMinYear(LunarType.SOLAR), getMaxYear(LunarType.SOLAR)));
        monthWheel.setViewAdapter(new MonthWheelAdapter(getContext()));
        dayWheel.setViewAdapter(new DayWheelAdapter(getContext(), DEFAULT_YEAR_FROM, 2));
        ampmWheel.setViewAdapter(new StringIdWheelAdapter(getContext(), new int[]{R.string.week_time_am, R.string.week_time_pm}));
        hourWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 12));
        minWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 0, 60 - DEFAULT_MIN_UNIT, "%02d", DEFAULT_MIN_UNIT));

        monthWheel.setCyclic(true);
        dayWheel.setCyclic(true);
        hourWheel.setCyclic(true);
        minWheel.setCyclic(true);
    }

    /**
     * All seven wheels share the same three listeners. Each listener tells the wheels apart by
     * reference identity.
     */
    private void setListeners() {
        leapWheel.addChangingListener(wheelChangedListener);
        yearWheel.addChangingListener(wheelChangedListener);
        monthWheel.addChangingListener(wheelChangedListener);
        dayWheel.addChangingListener(wheelChangedListener);
        ampmWheel.addChangingListener(wheelChangedListener);
        hourWheel.addChangingListener(wheelChangedListener);
        minWheel.addChangingListener(wheelChangedListener);

        leapWheel.addClickingListener(wheelItemClickListener);
        yearWheel.addClickingListener(wheelItemClickListener);
        monthWheel.addClickingListener(wheelItemClickListener);
        dayWheel.addClickingListener(wheelItemClickListener);
        ampmWheel.addClickingListener(wheelItemClickListener);
        hourWheel.addClickingListener(wheelItemClickListener);
        minWheel.addClickingListener(wheelItemClickListener);

        leapWheel.addScrollingListener(wheelScrollListener);
        yearWheel.addScrollingListener(wheelScrollListener);
        monthWheel.addScrollingListener(wheelScrollListener);
        dayWheel.addScrollingListener(wheelScrollListener);
        ampmWheel.addScrollingListener(wheelScrollListener);
        hourWheel.addScrollingListener(wheelScrollListener);
        minWheel.addScrollingListener(wheelScrollListener);

        allDayButton.setOnClickListener(this::onAllDayButtonClick);
        lunarButton.setOnClickListener(this::onLunarButtonClick);
        todayButton.setOnClickListener(this);
        timezoneButton.setOnClickListener(this);
    }

    /**
     * Logs date or time edits made by drag-scrolling, for the EVENT write type only. The leap
     * wheel is not tracked.
     */
    private OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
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
                selectedMinuteIndex = minWheel.getCurrentItem();
            }
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (yearWheel == wheel) {
                if (selectedYearIndex != yearWheel.getCurrentItem()) {
                    if (writeType == EventAction.EVENT) {
                        NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_YEAR);
                    }
                }

            } else if (monthWheel == wheel) {
                if (selectedMonthIndex != monthWheel.getCurrentItem()) {
                    if (writeType == EventAction.EVENT) {
                        NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_DATE);
                    }
                }
            } else if (dayWheel == wheel) {
                if (selectedDayIndex != dayWheel.getCurrentItem()) {
                    if (writeType == EventAction.EVENT) {
                        NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_DATE);
                    }
                }
            } else if (ampmWheel == wheel) {
                if (selectedAmPmIndex != ampmWheel.getCurrentItem()) {
                    if (writeType == EventAction.EVENT) {
                        NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_TIME);
                    }
                }
            } else if (hourWheel == wheel) {
                if (selectedHourIndex != hourWheel.getCurrentItem()) {
                    if (writeType == EventAction.EVENT) {
                        NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_TIME);
                    }
                }
            } else if (minWheel == wheel) {
                if (selectedMinuteIndex != minWheel.getCurrentItem()) {
                    if (writeType == EventAction.EVENT) {
                        NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_TIME);
                    }
                }
            }
        }
    };

    /**
     * True only while a clicked item is being selected inside onItemClicked. isItemClicking
     * exposes it, so callers can tell click-driven changes from scroll-driven ones.
     */
    private boolean itemClicking = false;

    /**
     * Handles taps on a wheel item. It acts only when a change listener exists and notifyEnabled
     * is true. It clears notifyEnabled around selectItem, so any onChanged callback that arrives
     * while selectItem runs is ignored. Unlike the scroll listener, year and month taps also log
     * for ANNIVERSARY.
     */
    private OnWheelItemClickListener wheelItemClickListener = new OnWheelItemClickListener() {
        @Override
        public void onItemClicked(WheelView wheel, int itemIndex) {
            Timber.d("onItemClicked %s, %b", dateTimeChangeListener, notifyEnabled);
            if (dateTimeChangeListener != null) {
                if (notifyEnabled) {
                    itemClicking = true;
                    notifyEnabled = false;
                    if (yearWheel == wheel) {
                        if (writeType == EventAction.EVENT) {
                            NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_YEAR);
                        } else if (writeType == EventAction.ANNIVERSARY) {
                            NdsLogger.sendEvent(NdsEventScreen.ANNIVERSARY_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_YEAR);
                        }

                    } else if (monthWheel == wheel) {
                        if (writeType == EventAction.EVENT) {
                            NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_DATE);
                        } else if (writeType == EventAction.ANNIVERSARY) {
                            NdsLogger.sendEvent(NdsEventScreen.ANNIVERSARY_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_DATE);
                        }
                    } else if (dayWheel == wheel) {
                        if (writeType == EventAction.EVENT) {
                            NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_DATE);
                        }
                    } else if (ampmWheel == wheel) {
                        if (writeType == EventAction.EVENT) {
                            NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_TIME);
                        }
                    } else if (hourWheel == wheel) {
                        if (writeType == EventAction.EVENT) {
                            NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_TIME);
                        }
                    } else if (minWheel == wheel) {
                        if (writeType == EventAction.EVENT) {
                            NdsLogger.sendEvent(NdsEventScreen.EVENT_ADD, EditAction.EDIT, NdsAction.DATE_CHANGE_TIME);
                        }
                    }
                    // Animates the tapped wheel to the tapped index. The flags are reset right
                    // after this call.
                    wheel.selectItem(itemIndex, true);
                    itemClicking = false;
                    notifyEnabled = true;
                }
            }
        }
    };

    /**
     * Central change handler. It starts from the values every wheel currently shows, swaps in
     * newValue for the wheel that moved and refreshes the wheels that depend on it. Date changes
     * are clamped to DateRange. The listener is told only when the change comes from scrolling.
     */
    private OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue, boolean wheelScrolling) {
            if (dateTimeChangeListener != null) {
                if (notifyEnabled) {
                    notifyEnabled = false;
                    boolean changedLeap = isLeapSelected();
                    int changedYear = getCurrentYear();
                    int changedMonth = getCurrentMonth();
                    int changedDay = getCurrentDay();
                    int changedHour = getCurrentHour();
                    int changedMinute = getCurrentMinute();
                    // Leap and regular lunar months can differ in length, so the day count is
                    // recomputed and the day is clamped to it.
                    if (leapWheel == wheel) {
                        changedLeap = isLeapIndex(newValue);
                        changedDay = updateDayWheel(changedYear, changedMonth, changedDay);
                    } else if (yearWheel == wheel) {
                        changedYear = getYearFromIndex(newValue);
                        changedLeap = updateLeapWheelForDate(changedYear, changedMonth, changedDay);
                        changedDay = updateDayWheel(changedYear, changedMonth, changedDay);
                    } else if (monthWheel == wheel) {
                        changedMonth = getMonthFromIndex(newValue);
                        changedLeap = updateLeapWheelForDate(changedYear, changedMonth, changedDay);
                        changedDay = updateDayWheel(changedYear, changedMonth, changedDay);
                    } else if (dayWheel == wheel) {
                        changedDay = getDayFromIndex(newValue);
                        changedLeap = updateLeapWheelForDate(changedYear, changedMonth, changedDay);
                    } else if (ampmWheel == wheel) {
                        changedHour = getHourFromIndex(newValue, hourWheel.getCurrentItem());
                    } else if (hourWheel == wheel) {
                        int oldAmPm = ampmWheel.getCurrentItem();
                        // Index 10 shows 11 and index 11 shows 12, so crossing between them flips
                        // AM/PM like a clock passing 12. From 11 AM (AM/PM 0, index 10) to index
                        // 11, AM/PM becomes 1 and the hour is getHourFromIndex(1, 11) = 12, which
                        // is noon.
                        if ((oldValue == 10 && newValue == 11)
                                || (oldValue == 11 && newValue == 10)) {
                            int switchedAmPmIndex = oldAmPm == INDEX_ZERO ? INDEX_ONE : INDEX_ZERO;
                            ampmWheel.selectItem(switchedAmPmIndex, true);
                            oldAmPm = switchedAmPmIndex;
                        }
                        changedHour = getHourFromIndex(oldAmPm, newValue);

                        if (changedHour == 0) {
                            if (oldAmPm == 0) {
                                changedYear = getCurrentYear();
                                changedMonth = getCurrentMonth();
                                changedDay = getCurrentDay();
                            }
                        }

                        if (oldValue == 11 && (newValue == 0 && oldAmPm == 0 || newValue == 10 && oldAmPm == 1)) {
                            changedYear = getCurrentYear();
                            changedMonth = getCurrentMonth();
                            changedDay = getCurrentDay();
                        }
                    } else if (minWheel == wheel) {
                        changedMinute = getMinuteFromIndex(newValue);
                    }

                    // Only date wheels can leave the allowed range. clampToDateRange takes a
                    // zero-based month, so the month is shifted by one in and out. A null result
                    // means the date was already in range.
                    if (yearWheel == wheel || monthWheel == wheel || dayWheel == wheel) {
                        CalendarDate calendarDate = clampToDateRange(changedYear, changedMonth - 1, changedDay);
                        if (calendarDate != null) {
                            changedYear = calendarDate.getYear();
                            changedMonth = calendarDate.getMonth() + 1;
                            changedDay = calendarDate.getDayOfMonth();
                        }
                    }
                    // Programmatic moves still refresh dependent wheels, but only user scrolling
                    // reports onDateTimeChanged.
                    if (wheelScrolling) {
                        dateTimeChangeListener.onDateTimeChanged(changedLeap, changedYear, changedMonth, changedDay, changedHour, changedMinute);
                    }

                    notifyEnabled = true;
                }
            }
        }
    };

    public boolean isItemClicking() {
        return itemClicking;
    }

    public boolean isLeapSelected() {
        return isLeapIndex(leapWheel.getCurrentItem());
    }

    /**
     * Any non-zero leap wheel index counts as the leap month.
     */
    private boolean isLeapIndex(int index) {
        return index != 0;
    }

    public boolean isLunarSelected() { // 음력 버튼 선택 여부
        return lunarButton.isSelected();
    }

    public boolean isNeedToChangeTimeZoneVisibilityFromOuter() {
        return timeZoneHidden;
    }

    /**
     * True while any of the seven wheels is still moving.
     */
    public boolean isWheelScrolling() {
        return leapWheel.isScrolling()
                || yearWheel.isScrolling()
                || monthWheel.isScrolling()
                || dayWheel.isScrolling()
                || ampmWheel.isScrolling()
                || hourWheel.isScrolling()
                || minWheel.isScrolling();
    }

    /**
     * Sets the wheels to today without notifications or animation, reads them back and reports
     * onDateTimeChanged and then onTodayClicked. Its only caller is onClick, after its null check.
     * In lunar mode today is first converted to a lunar date; if that conversion returns null, the
     * wheels stay put but the current values are still reported. The time wheels are not touched.
     */
    private void moveToToday() {
        CalendarDate calendarDate = new CalendarDate();
        if (isLunarSelected()) {
            LunarDate lunarDate = calendarDate.toLunar();
            if (lunarDate != null) {
                setDateWithoutNotify(lunarDate.getYear(), lunarDate.getMonth(), lunarDate.getDay(), lunarDate.isLeapMonth() ? LunarType.LEAP_LUNAR : LunarType.LUNAR);
            }
        } else {
            // CalendarDate months are zero-based, hence +1. Passing getLunarType() here yields
            // SOLAR, because the lunar button is not selected in this branch.
            setDateWithoutNotify(calendarDate.getYear(), calendarDate.getMonth() + 1, calendarDate.getDayOfMonth(), getLunarType());
        }
        boolean selectedLeap = isLeapSelected();
        int selectedYear = getYearFromIndex(yearWheel.getCurrentItem());
        int selectedMonth = getMonthFromIndex(monthWheel.getCurrentItem());
        int selectedDay = getDayFromIndex(dayWheel.getCurrentItem());
        int hourOfDay = getCurrentHour();
        int minute = getMinuteFromIndex(minWheel.getCurrentItem());
        dateTimeChangeListener.onDateTimeChanged(selectedLeap, selectedYear, selectedMonth, selectedDay, hourOfDay, minute);
        dateTimeChangeListener.onTodayClicked();
    }

    /**
     * Flips all-day mode and shows or hides the time wheels. Turning all-day off while in lunar
     * mode converts the shown lunar date to solar and leaves lunar mode. The time wheels are then
     * set to now, rounded by roundToHalfHour. The listener learns whether lunar mode was dropped.
     */
    public void toggleAllDay() { // 종일 버튼 클릭
        allDayButton.setSelected(!allDayButton.isSelected());
        // 휠 변경 알림을 잠시 막는다.
        notifyEnabled = false;
        boolean checkedAllDay = allDayButton.isSelected();
        setAllDay(checkedAllDay);

        boolean lunarChanged = false;

        if (!checkedAllDay) {
            if (isLunarSelected()) { // lunar 체크시
                // The year must be read before the lunar button is deselected, because
                // getYearFromIndex adds the lunar minimum year only while lunar mode is on.
                int changedYear = getYearFromIndex(yearWheel.getCurrentItem());
                int changedMonth = getMonthFromIndex(monthWheel.getCurrentItem());
                int changedDay = getDayFromIndex(dayWheel.getCurrentItem());
                boolean selectedLeap = this.leapWheel.getCurrentItem() == 1;
                LunarDate lunarDate = new LunarDate(changedYear, changedMonth, changedDay, selectedLeap);
                // Deselecting first makes getLunarType() return SOLAR, so both updateYearRange and
                // setDate below use the solar year base.
                lunarButton.setSelected(false); // 음력 선택 해제
                updateYearRange(getLunarType());
                setLeapVisibility(View.GONE);
                CalendarDate solarDate = LunarConverter.toSolar(lunarDate);
                setDate(solarDate.getYear(), solarDate.getMonth() + 1, solarDate.getDayOfMonth(), getLunarType());
                lunarChanged = true;
            }
            CalendarDate today = roundToHalfHour(CalendarDate.now());
            setTimeItems(today.getHourOfDay(), today.getMinute());
        }
        dateTimeChangeListener.onAllDayChanged(checkedAllDay, lunarChanged);
        notifyEnabled = true;
    }

    /**
     * Minute 0 is kept. Minutes 1..30 become :30, and 31..59 move to the next hour at :00. For
     * example, 10:12 gives 10:30, 10:30 stays 10:30, and 10:45 gives 11:00.
     */
    private CalendarDate roundToHalfHour(CalendarDate calendarDate) {
        int min = calendarDate.getMinute();
        if (min == 0) {
            return calendarDate.withMinute(0);
        }

        if (min > 30) {
            return calendarDate.withMinute(0).plusHours(1);
        }

        return calendarDate.withMinute(30);
    }

    /**
     * Flips lunar mode, switches the year wheel to the new range, converts the shown date between
     * solar and lunar, and forces all-day mode. The date is converted from the wheels' previous
     * meaning.
     */
    public void toggleLunar() { // 음력 버튼 클릭
        lunarButton.setSelected(!lunarButton.isSelected());
        // 휠 변경 알림을 잠시 막는다.
        notifyEnabled = false;

        LunarType lunarType = getLunarType();

        updateYearRange(lunarType);

        // After updateYearRange, getYearFromIndex uses the new base year, so the index is shifted
        // back by the base difference. Turning lunar on gives (i − (lunarMin − solarMin)) +
        // lunarMin = i + solarMin, which is the solar year the wheel showed before.
        int selectedYear = getYearFromIndex(yearWheel.getCurrentItem() + (isLunarSelected() ? -1 : 1) * getDiffMinYearFromLunarToSolar());
        int selectedMonth = getMonthFromIndex(monthWheel.getCurrentItem());
        int selectedDay = getDayFromIndex(dayWheel.getCurrentItem());
        setAllDay(true);

        if (isLunarSelected()) {
            setLeapVisibility(View.VISIBLE);
            CalendarDate calendarDate = new CalendarDate(selectedYear, selectedMonth - 1, selectedDay);
            LunarDate lunarDate = calendarDate.toLunar();
            if (lunarDate != null) {
                LunarType lunarDateType = lunarDate.isLeapMonth() ? LunarType.LEAP_LUNAR : LunarType.LUNAR;
                setDate(lunarDate.getYear(), lunarDate.getMonth(), lunarDate.getDay(), lunarDateType);
            }
        } else {
            setLeapVisibility(View.GONE);
            // The leap wheel still holds the previous lunar leap choice here, so it decides which
            // lunar month is converted.
            LunarDate lunarDate = new LunarDate(selectedYear, selectedMonth, selectedDay, this.leapWheel.getCurrentItem() == 1);
            CalendarDate solarCalendarDate = LunarConverter.toSolar(lunarDate);
            setDate(solarCalendarDate.getYear(), solarCalendarDate.getMonth() + 1, solarCalendarDate.getDayOfMonth(), getLunarType());
        }

        dateTimeChangeListener.onLunarChanged(isLunarSelected());
        notifyEnabled = true;
    }

    /**
     * Applies date and time with notifications blocked. calMonth is 1-based and hour is 0..23.
     */
    public void setDateTime(int calYear, int calMonth, int calDay, int hour, int min, LunarType lunar) {
        notifyEnabled = false;
        setDate(calYear, calMonth, calDay, lunar);
        setTimeItems(hour, min);
        notifyEnabled = true;
    }

    /**
     * The all-day and lunar state are applied before setDate, so the year wheel already has the
     * right range when its index is set.
     */
    public void setDateTimeWithOptions(int calYear, int calMonth, int calDay, int hour, int min, boolean allDay, LunarType lunar) {
        notifyEnabled = false;
        setAllDay(allDay);
        setLunar(lunar);
        setDate(calYear, calMonth, calDay, lunar);
        setTimeItems(hour, min);
        notifyEnabled = true;
    }

    public WheelView getAmpmWheel() {
        return ampmWheel;
    }

    public int getCurrentDay() {
        return getDayFromIndex(dayWheel.getCurrentItem());
    }

    /**
     * Returns the hour in 0..23, computed from the AM/PM and hour wheel indices. getHour computes
     * the same value.
     */
    public int getCurrentHour() {
        return getHourFromIndex(ampmWheel.getCurrentItem(), hourWheel.getCurrentItem());
    }

    public int getCurrentMinute() {
        return getMinuteFromIndex(minWheel.getCurrentItem());
    }

    public int getCurrentMonth() {
        return getMonthFromIndex(monthWheel.getCurrentItem());
    }

    public int getCurrentYear() {
        return getYearFromIndex(yearWheel.getCurrentItem());
    }

    public WheelView getDayWheel() {
        return dayWheel;
    }

    public int getHour() {
        return getHourFromIndex(ampmWheel.getCurrentItem(), hourWheel.getCurrentItem());
    }

    public WheelView getHourWheel() {
        return hourWheel;
    }

    public View getLeftMargin() {
        return leftMargin;
    }

    public WheelView getMinWheel() {
        return minWheel;
    }

    public int getMinute() {
        return getMinuteFromIndex(minWheel.getCurrentItem());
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
     * Wraps the index into 0..11 before scaling, so index 7 gives 35 and index -1 gives 55.
     */
    private int getMinuteFromIndex(int value) {
        return (value + 12) % 12 * DEFAULT_MIN_UNIT;
    }

    /**
     * Index 0 is January (1) and index -1 wraps to December (12).
     */
    private int getMonthFromIndex(int value) {
        return (value + 12) % 12 + 1;
    }

    /**
     * Adds the first year of the current mode's range, solar or lunar.
     */
    private int getYearFromIndex(int value) {
        return value + getMinYear(getLunarType());
    }

    /**
     * Wraps the index by the adapter's current day count, so with 30 days index 30 gives 1 and
     * index -1 gives 30. A count of zero returns 1 and avoids division by zero.
     */
    private int getDayFromIndex(int value) {
        DayWheelAdapter dayWheelAdapter = (DayWheelAdapter) dayWheel.getViewAdapter();
        if (dayWheelAdapter.getItemsCount() == 0) {
            return 1;
        }
        return (value + dayWheelAdapter.getItemsCount()) % dayWheelAdapter.getItemsCount() + 1;
    }

    /**
     * Hour wheel indices 0..10 stand for 1..11 and index 11 for 12, which maps to 0; PM adds 12.
     * So (AM, 11) = 0 is midnight, (PM, 11) = 12 is noon, and (PM, 0) = 13.
     */
    private int getHourFromIndex(int ampmIndex, int hourOfDayIndex) {
        int offset = ampmIndex == 0 ? 0 : 12;
        int hour = hourOfDayIndex % 12;
        hour = hour == 11 ? 0 : hour + 1;
        return hour + offset;
    }

    /**
     * getMinute returns only multiples of 5, so for a minute such as 37 the check always differs
     * and setTime runs. The wheel then shows 35.
     */
    public void setTimeIfChanged(int hourOfDay, int min) {
        if (hourOfDay != getHour() || min != getMinute()) {
            setTime(hourOfDay, min);
        }
    }

    public void setTime(int hourOfDay, int min) {
        notifyEnabled = false;
        setTimeItems(hourOfDay, min);
        notifyEnabled = true;
    }

    /**
     * Every button action requires a change listener. All-day and lunar clicks arrive here only
     * when no external click listener is set.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        OnDateTimeChangeListener listener = dateTimeChangeListener;
        if (listener == null) {
            Timber.d("listener is null");
            return;
        }

        if (id == R.id.allday) {
            toggleAllDay();
            return;
        }
        if (id == R.id.lunar) {
            toggleLunar();
            return;
        }
        if (id == R.id.today) {
            moveToToday();
            return;
        }
        if (id == R.id.timezone) {
            listener.onTimeZoneClick();
            return;
        }
    }

    private void onAllDayButtonClick(final View view) {
        if (allDayClickListener != null) {
            allDayClickListener.onAllDayClick();
        } else {
            onClick(view);
        }
    }

    private void onLunarButtonClick(final View view) {
        if (lunarClickListener != null) {
            lunarClickListener.onLunarClick();
        } else {
            onClick(view);
        }
    }

    /**
     * Hides the AM/PM, hour, minute and timezone controls in all-day mode and widens the side
     * margins from 15dp to 50dp. setTimeZoneVisibility still respects timeZoneHidden.
     */
    public void setAllDay(boolean allDay) {
        if (allDay != allDayButton.isSelected()) {
            allDayButton.setSelected(allDay);
        }
        if (allDay) {
            setAmPmVisibility(View.GONE);
            setHourVisibility(View.GONE);
            setMinVisibility(View.GONE);
            setTimeZoneVisibility(View.GONE);

            setLeftMargin(50f);
            setRightMargin(50f);
        } else {
            setAmPmVisibility(View.VISIBLE);
            setHourVisibility(View.VISIBLE);
            setMinVisibility(View.VISIBLE);
            setTimeZoneVisibility(View.VISIBLE);

            setLeftMargin(15f);
            setRightMargin(15f);
        }
    }

    public void setAllDayButtonClickListener(OnAllDayClickListener listener) {
        this.allDayClickListener = listener;
    }

    public void setAllDayVisibility(int visibility) {
        allDayButton.setVisibility(visibility);
    }

    public void setAmPmMarginVisibility(int visibility) {
        ampmMargin.setVisibility(visibility);
    }

    public void setAmPmVisibility(int visibility) {
        ampmWheel.setVisibility(visibility);
        setAmPmMarginVisibility(visibility);
    }

    /**
     * Colours the inflated root container rather than this layout itself.
     */
    @Override
    public void setBackgroundColor(int bgColor) {
        rootContainer.setBackgroundColor(bgColor);
    }

    /**
     * Changes only the button state. Unlike setLunar, it does not change the year range or the
     * leap wheel visibility.
     */
    public void setCheckLunar(boolean selected) {
        lunarButton.setSelected(selected);
    }

    public void setDayVisibility(int visibility) {
        dayWheel.setVisibility(visibility);
    }

    public void setHourMarginVisibility(int visibility) {
        hourMargin.setVisibility(visibility);
    }

    public void setHourVisibility(int visibility) {
        hourWheel.setVisibility(visibility);
        setHourMarginVisibility(visibility);
    }

    public void setLayoutBackgroundColor(int bgColor) {
        pickerContainer.setBackgroundColor(bgColor);
    }

    public void setLeapMarginVisibility(int visibility) {
        leapMargin.setVisibility(visibility);
    }

    public void setLeapVisibility(int visibility) {
        leapWheel.setVisibility(visibility);
        setLeapMarginVisibility(visibility);
    }

    /**
     * The width is given in dp and converted to pixels.
     */
    public void setLeftMargin(float width) {
        leftMargin.getLayoutParams().width = (int) DisplayUtils.dpToPx(width);
    }

    /**
     * The button is set before updateYearRange, because getLunarType() reads it. The leap wheel is
     * shown only in lunar modes.
     */
    public void setLunar(LunarType lunar) {
        lunarButton.setSelected(lunar != LunarType.SOLAR);
        updateYearRange(getLunarType());
        if (lunar == LunarType.SOLAR) {
            setLeapVisibility(View.GONE);
        } else {
            setLeapVisibility(View.VISIBLE);
        }
    }

    public void setLunarButtonClickListener(OnLunarClickListener listener) {
        this.lunarClickListener = listener;
    }

    public void setLunarVisibility(int visibility) {
        lunarButton.setVisibility(visibility);
    }

    public void setMinMarginVisibility(int visibility) {
        minMargin.setVisibility(visibility);
    }

    public void setMinVisibility(int visibility) {
        minWheel.setVisibility(visibility);
        setMinMarginVisibility(visibility);
    }

    /**
     * Takes a zero-based month index and moves the wheel only if it differs.
     */
    private void setMonthWheelItem(int newMonthIndex) {
        if (monthWheel.getCurrentItem() != newMonthIndex) {
            monthWheel.setCurrentItem(newMonthIndex);
        }
    }

    public void setMonthMarginVisibility(int visibility) {
        monthMargin.setVisibility(visibility);
    }

    public void setMonthVisibility(int visibility) {
        monthWheel.setVisibility(visibility);
        setMonthMarginVisibility(visibility);
    }

    public void setNeedToChangeTimeZoneVisibilityFromOuter(boolean hidden) {
        this.timeZoneHidden = hidden;
    }

    public void setOnDateTimeChangeListener(OnDateTimeChangeListener listener) {
        this.dateTimeChangeListener = listener;
    }

    /**
     * Applies the theme's normal and selected colours to all four option buttons, unless the same
     * option colour was applied last time.
     */
    public void setOptionColor(OptionColorTheme optionColorTheme) {

        if (this.optionColor == optionColorTheme.getOptionColor()) {
            return;
        }

        this.optionColor = optionColorTheme.getOptionColor();

        ViewColorHelper.setButtonColors(allDayButton, optionColorTheme.getNormalColor(), optionColorTheme.getSelectedColor());
        ViewColorHelper.setButtonColors(lunarButton, optionColorTheme.getNormalColor(), optionColorTheme.getSelectedColor());
        ViewColorHelper.setButtonColors(timezoneButton, optionColorTheme.getNormalColor(), optionColorTheme.getSelectedColor());
        ViewColorHelper.setButtonColors(todayButton, optionColorTheme.getNormalColor(), optionColorTheme.getSelectedColor());
    }

    public void setOptionVisibility(int visibility) {
        optionContainer.setVisibility(visibility);
    }

    /**
     * The root container's layout params must be LinearLayout.LayoutParams, or the cast throws.
     */
    public void setPickerWidth(int widthDP) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rootContainer.getLayoutParams();
        lp.width = (int) DisplayUtils.dpToPx(widthDP);
        rootContainer.setLayoutParams(lp);
    }

    public void setRightMargin(float left) {
        rightMargin.getLayoutParams().width = (int) DisplayUtils.dpToPx(left);
    }

    /**
     * Converts a calendar year to a wheel index by subtracting the current mode's first year.
     */
    private void setYearWheelItem(int newYearIndex) {
        if (yearWheel.getCurrentItem() != newYearIndex) {
            yearWheel.setCurrentItem(newYearIndex - getMinYear(getLunarType()));
        }
    }

    /**
     * Applies the selection line colour to every wheel and every margin view, so the line looks
     * continuous across the row.
     */
    public void setSelectedLineColor(int color) {
        leapWheel.setSelectedLineColor(color);
        yearWheel.setSelectedLineColor(color);
        monthWheel.setSelectedLineColor(color);
        dayWheel.setSelectedLineColor(color);
        ampmWheel.setSelectedLineColor(color);
        hourWheel.setSelectedLineColor(color);
        minWheel.setSelectedLineColor(color);

        leapMargin.setSelectedLineColor(color);
        yearMargin.setSelectedLineColor(color);
        monthMargin.setSelectedLineColor(color);
        ampmMargin.setSelectedLineColor(color);
        hourMargin.setSelectedLineColor(color);
        minMargin.setSelectedLineColor(color);

        leftMargin.setSelectedLineColor(color);
        rightMargin.setSelectedLineColor(color);
    }

    /**
     * The selected text colour is set on each wheel's adapter, which draws the items.
     */
    public void setSelectedTextColor(int color) {
        leapWheel.getViewAdapter().setSelectedTextColor(color);
        yearWheel.getViewAdapter().setSelectedTextColor(color);
        monthWheel.getViewAdapter().setSelectedTextColor(color);
        dayWheel.getViewAdapter().setSelectedTextColor(color);
        ampmWheel.getViewAdapter().setSelectedTextColor(color);
        hourWheel.getViewAdapter().setSelectedTextColor(color);
        minWheel.getViewAdapter().setSelectedTextColor(color);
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

    /**
     * Has no effect while timeZoneHidden is set.
     */
    public void setTimeZoneVisibility(int visibility) {
        if (timeZoneHidden) {
            return;
        }
        timezoneButton.setVisibility(visibility);
    }

    public void setWriteType(EventAction writeType) {
        this.writeType = writeType;
    }

    public void setYearMarginVisibility(int visibility) {
        yearMargin.setVisibility(visibility);
    }

    public void setYearVisibility(int visibility) {
        yearWheel.setVisibility(visibility);
        setYearMarginVisibility(visibility);
    }

    /**
     * Stops only the wheels that are still moving.
     */
    public void stopScrolling() {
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
     * Takes a zero-based month. It builds a date from today with year, month and day replaced,
     * then compares it with the current mode's range. If the date is outside, the month and day
     * wheels are moved to the nearest bound and that bound is returned with a zero-based month.
     * Otherwise it returns null.
     */
    private CalendarDate clampToDateRange(int changedYear, int changedMonth, int changedDay) {
        CalendarDate solar = new CalendarDate().withYear(changedYear).withMonth(changedMonth).withDay(changedDay);
        int year, month, day;
        CalendarDate minDate = getLunarType() == LunarType.SOLAR ? DateRange.getSolarMinDate() : DateRange.getLunarMinDate();
        CalendarDate maxDate = getLunarType() == LunarType.SOLAR ? DateRange.getSolarMaxDate() : DateRange.getLunarMaxDate();

        if (solar.isBefore(minDate, true)) {
            year = minDate.getYear();
            month = minDate.getMonth();
            day = minDate.getDayOfMonth();
            month = updateMonthWheel(month);
            day = updateDayWheel(year, month + 1, day);
            return new CalendarDate().withYear(year).withMonth(month).withDay(day);
        }

        if (solar.isAfter(maxDate, true)) {
            year = maxDate.getYear();
            month = maxDate.getMonth();
            day = maxDate.getDayOfMonth();
            month = updateMonthWheel(month);
            day = updateDayWheel(year, month + 1, day);
            return new CalendarDate().withYear(year).withMonth(month).withDay(day);
        }

        return null;
    }

    /**
     * Takes the month length from the solar or lunar calendar, depending on the current mode, and
     * clamps the day to it. For example, 31 January moved to February of a 28-day year returns 28.
     * The adjusted day is then applied to the day wheel.
     */
    private int updateDayWheel(int changedYear, int changedMonth, int changedDay) {
        LunarType lunar = getLunarType();
        int dayInMonth = lunar == LunarType.SOLAR ? CalendarDate.getDaysInMonth(changedYear, changedMonth) : LunarCalendar.getDaysInMonth(changedYear, changedMonth, lunar == LunarType.LEAP_LUNAR);

        if (dayInMonth <= changedDay) {
            changedDay = dayInMonth;
        }

        updateDayAdapter(changedYear, changedMonth, changedDay, getLunarType());
        dayWheel.invalidateWheel(false);
        return changedDay;
    }

    /**
     * Refreshes the leap wheel for the date and returns whether the leap month ended up selected.
     */
    private boolean updateLeapWheelForDate(int changedYear, int changedMonth, int changedDay) {
        boolean isLeap = updateLeapAdapter(changedYear, changedMonth, changedDay, getLunarType());
        this.leapWheel.invalidateWheel(true);
        return isLeap;
    }

    /**
     * changedMonth is the zero-based wheel index, as clampToDateRange passes it.
     */
    private int updateMonthWheel(int changedMonth) {
        setMonthWheelItem(changedMonth);
        monthWheel.invalidateWheel(false);
        return changedMonth;
    }

    /**
     * Swaps the year adapter to the given mode's year range and redraws the wheel.
     */
    private void updateYearRange(LunarType lunar) {
        setYearRange(getMinYear(lunar), getMaxYear(lunar));
        yearWheel.invalidateWheel(true);
    }

    /**
     * calMonth is 1-based. The leap and day adapters come last because their item counts depend on
     * the year and month just set.
     */
    private void setDate(int calYear, int calMonth, int calDay, LunarType lunar) {
        monthWheel.setCurrentItem(calMonth - 1);
        yearWheel.setCurrentItem(calYear - getMinYear(lunar));
        updateLeapAdapter(calYear, calMonth, calDay, lunar);
        updateDayAdapter(calYear, calMonth, calDay, lunar);
    }

    /**
     * Same steps as setDate, but the wheels move without change callbacks or animation.
     * moveToToday uses this and then reports once itself.
     */
    private void setDateWithoutNotify(int calYear, int calMonth, int calDay, LunarType lunar) {
        monthWheel.setCurrentItemWithoutNotifyAndAnimation(calMonth - 1);
        yearWheel.setCurrentItemWithoutNotifyAndAnimation(calYear - getMinYear(lunar));
        updateLeapAdapterWithoutNotify(calYear, calMonth, calDay, lunar);
        updateDayAdapterWithoutNotify(calYear, calMonth, calDay, lunar);
    }

    /**
     * A change of year or month forces a redraw, because the day labels and count change. The day
     * index is calDay − 1.
     */
    private void updateDayAdapter(int calYear, int calMonth, int calDay, LunarType lunar) {
        DayWheelAdapter dayWheelAdapter = (DayWheelAdapter) dayWheel.getViewAdapter();
        int oldYear = dayWheelAdapter.getYear();
        int oldMonth = dayWheelAdapter.getMonth();
        if (oldYear != calYear || oldMonth != calMonth) {
            dayWheel.invalidateWheel(true);
        }
        dayWheelAdapter.setYearMonth(calYear, calMonth, lunar);
        if (dayWheel.getCurrentItem() != calDay - 1) {
            dayWheel.setCurrentItem(calDay - 1);
        }
    }

    private void updateDayAdapterWithoutNotify(int calYear, int calMonth, int calDay, LunarType lunar) {
        ((DayWheelAdapter) dayWheel.getViewAdapter()).setYearMonth(calYear, calMonth, lunar);
        if (dayWheel.getCurrentItem() != calDay - 1) {
            dayWheel.setCurrentItemWithoutNotifyAndAnimation(calDay - 1);
        }
    }

    /**
     * A month with a leap variant gets two leap items, otherwise one. The leap item is chosen only
     * if LEAP_LUNAR was requested and the month has a leap variant. For example, LEAP_LUNAR for a
     * month without a leap gives 1 item, index 0, and returns false.
     */
    private boolean updateLeapAdapter(int calYear, int calMonth, int calDay, LunarType lunar) {
        boolean isLeap = LunarCalendar.hasLeapMonth(calYear, calMonth);
        StringIdWheelAdapter leapWheelAdapter = (StringIdWheelAdapter) leapWheel.getViewAdapter();
        int newAdapterCount = isLeap ? 2 : 1;
        if (newAdapterCount != leapWheelAdapter.getItemsCount()) {
            leapWheelAdapter.setItemCount(newAdapterCount);
            leapWheel.invalidateWheel(true);
        }
        int newItem = lunar == LunarType.LEAP_LUNAR && isLeap ? 1 : 0;
        if (leapWheel.getCurrentItem() != newItem) {
            leapWheel.setCurrentItem(newItem);
        }
        return newItem != 0;
    }

    /**
     * Same logic as updateLeapAdapter, but the selection moves without notifications or animation.
     */
    private boolean updateLeapAdapterWithoutNotify(int calYear, int calMonth, int calDay, LunarType lunar) {
        boolean isLeap = LunarCalendar.hasLeapMonth(calYear, calMonth);
        StringIdWheelAdapter leapWheelAdapter = (StringIdWheelAdapter) leapWheel.getViewAdapter();
        int newAdapterCount = isLeap ? 2 : 1;
        if (newAdapterCount != leapWheelAdapter.getItemsCount()) {
            leapWheelAdapter.setItemCount(newAdapterCount);
            leapWheel.invalidateWheel(true);
        }
        int newItem = lunar == LunarType.LEAP_LUNAR && isLeap ? 1 : 0;
        if (leapWheel.getCurrentItem() != newItem) {
            leapWheel.setCurrentItemWithoutNotifyAndAnimation(newItem);
        }
        return newItem != 0;
    }

    /**
     * Takes hour 0..23. Minutes are truncated to the 5-minute step. For example, 13:47 gives PM,
     * minute index 9 (45) and hour index 0 (shows 1). Both 0 and 12 map to index 11, which shows
     * 12.
     */
    private void setTimeItems(int hourOfDay, int minute) {
        ampmWheel.setCurrentItem(hourOfDay < 12 ? 0 : 1);
        minWheel.setCurrentItem(minute / DEFAULT_MIN_UNIT);

        hourOfDay %= 12;
        if (hourOfDay == 0) {
            hourWheel.setCurrentItem(11);
        } else {
            hourWheel.setCurrentItem(hourOfDay - 1);
        }
    }

    /**
     * The year wheel's adapter must be a NumericWheelAdapter for this cast.
     */
    private void setYearRange(int start, int end) {
        ((NumericWheelAdapter) yearWheel.getViewAdapter()).setRange(start, end);
    }

    /**
     * Decrements the day. At day 0 the month wheel steps back, and from January the year wheel
     * does too. The day adapter is then refreshed for the result.
     */
    private void moveToPreviousDay(int changedYear, int changedMonth, int changedDay) {
        int dayInMonth;
        changedDay--;
        if (changedDay <= 0) {
            dayInMonth = CalendarDate.getDaysInMonth(changedYear, changedMonth);
            changedMonth--;

            if (changedMonth < 1) {
                changedYear--;
                changedMonth = 12;
                setYearWheelItem(changedYear);
                yearWheel.invalidateWheel(false);
            }

            setMonthWheelItem(changedMonth - 1);
            monthWheel.invalidateWheel(false);
            changedDay = dayInMonth;
        }

        updateDayAdapter(changedYear, changedMonth, changedDay, getLunarType());
        dayWheel.invalidateWheel(false);

    }

    /**
     * Increments the day. When the month rolls over, the month wheel and, past December, the year
     * wheel step forward before the day adapter is refreshed.
     */
    private void moveToNextDay(int changedYear, int changedMonth, int changedDay) {
        changedDay += 1;

        int maxDay = CalendarDate.getDaysInMonth(changedYear, changedMonth);
        if (maxDay <= changedDay) {
            changedDay = 1;
            changedMonth += 1;
            if (changedMonth > 12) {
                changedMonth = 1;
                changedYear += 1;
                setYearWheelItem(changedYear);
                yearWheel.invalidateWheel(false);
            }

            setMonthWheelItem(changedMonth - 1);
            monthWheel.invalidateWheel(false);
        }

        updateDayAdapter(changedYear, changedMonth, changedDay, getLunarType());
        dayWheel.invalidateWheel(false);
    }

    /**
     * Callbacks for picker changes. onDateTimeChanged gets a 1-based month, an hour in 0..23 and a
     * minute that is a multiple of 5. It fires from scroll-driven wheel changes and from
     * moveToToday. The other callbacks fire from the matching button actions.
     */
    public interface OnDateTimeChangeListener {

        void onDateTimeChanged(boolean isLeap, int changedYear, int changedMonth, int changedDay, int changedHour, int changedMinute);

        void onAllDayChanged(boolean isChecked, boolean lunarChanged);

        void onTimeZoneClick();

        void onLunarChanged(boolean isChecked);

        void onTodayClicked();
    }
}
