/*
 * Builds a date-and-time picker from seven wheels (leap, year, month, day, AM/PM, hour, minute)
 * plus all-day, lunar, today and time-zone buttons. The constructor inflates the layout, binds the
 * views, installs the adapters and attaches one shared change, click and scroll listener to every
 * wheel. Wheel positions are indices; helper methods turn them into a year offset from the active
 * solar or lunar range, a 1-based month and day, a 0–23 hour and a 5-minute step. Programmatic
 * updates switch the shared listening flag off, so wheel moves made by the picker itself are not
 * reported, while user changes are clamped to the supported range and passed to the
 * OnDateTimeChangeListener. Toggling lunar mode swaps the year range, shows or hides the leap
 * wheel and always turns all-day on.
 */
package com.nhn.android.calendar.legacy.ui.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDatetimeExtKt;
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelChangedListener;
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelClickedListener;
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelScrollListener;
import com.nhn.android.calendar.legacy.ui.picker.wheel.WheelView;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.AbstractWheelTextAdapter;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.NumericWheelAdapter;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;
import com.nhn.android.calendar.legacy.ui.util.TintUtils;

import timber.log.Timber;

/**
 * Acts as click listener for the today and time-zone buttons, and as the fallback for the all-day
 * and lunar buttons when no external listener is set.
 */
public class WheelDateTimePicker extends LinearLayout implements View.OnClickListener {
    /**
     * Index 0 is the plain lunar month and index 1 the leap month; updateLeapWheel shrinks it to
     * one item when the lunar year and month have no leap month.
     */
    private WheelView leapWheel;
    /**
     * Index 0 is the first year of the active range, solar or lunar, so the same index stands for
     * different years once updateYearRange switches the range.
     */
    private WheelView yearWheel;
    /**
     * Cyclic wheel whose index is month - 1, from 0 for the first month to 11 for the last.
     */
    private WheelView monthWheel;
    /**
     * Index is day - 1; the item count comes from the OneMonthDayWheelAdapter's year and month.
     */
    private WheelView dayWheel;
    /**
     * Index 0 is AM and 1 is PM; hourFromIndices adds 12 for PM.
     */
    private WheelView ampmWheel;
    /**
     * Indices 0..10 show 1..11 and index 11 shows 12, which hourFromIndices maps to hour 0 or 12
     * depending on AM/PM.
     */
    private WheelView hourWheel;
    /**
     * Each index is a 5-minute step, so index 7 is 35 minutes.
     */
    private WheelView minWheel;

    /**
     * Each margin view is hidden and shown together with the wheel it belongs to by the
     * set...Visibility methods.
     */
    private MarginView leapMargin;
    private MarginView yearMargin, monthMargin, ampmMargin;
    private MarginView hourMargin, minMargin;
    /**
     * Outer spacers whose width setAllDay sets to 50dp in all-day mode and 15dp otherwise.
     */
    private MarginView leftMargin;
    private MarginView rightMargin;

    /**
     * rootContainer receives the background color and the picker width; optionContainer holds the
     * buttons.
     */
    public View rootContainer;
    public View optionContainer;
    public View wheelContainer;
    public View optionPanel;

    /**
     * The selected state of allDayButton and lunarButton is the picker's all-day and lunar mode;
     * isLunar and getLunarType read lunarButton.isSelected().
     */
    public Button allDayButton, lunarButton;
    public Button timeZoneButton;
    public Button todayButton;

    /**
     * While null, the change and click listeners do nothing and onClick only logs.
     */
    private OnDateTimeChangeListener dateTimeListener;

    /**
     * Last applied color index; -1 lets the first setOptionColor call apply its styles unless the
     * index itself is -1.
     */
    private int optionColor = -1;
    /**
     * When true, setTimeZoneVisibility returns at once, so setAllDay no longer shows or hides the
     * time-zone button.
     */
    private boolean timeZoneOverridden = false;
    /**
     * Guard against re-entry: every method that moves wheels itself sets it false first, and the
     * change and click listeners act only while it is true.
     */
    private boolean listening = true;
    /**
     * Selects which analytics screen the scroll and click listeners report to; other types send
     * nothing except ANNIVERSARY on year and month taps.
     */
    private WriteType writeType = WriteType.EVENT;
    /**
     * Wheel indices captured by onScrollingStarted and compared in onScrollingFinished to tell
     * whether a scroll actually moved the wheel.
     */
    int yearIndex, monthIndex, dayIndex, ampmIndex, hourIndex, minuteIndex;
    /**
     * Leap wheel indices: DEFAULT_INDEX selects the plain lunar month, ALTERNATE_INDEX the leap
     * month.
     */
    private static final int DEFAULT_INDEX = 0;
    private static final int ALTERNATE_INDEX = 1;
    /**
     * When set, these replace the built-in toggleAllDay and toggleLunar for their buttons; when
     * null the click falls through to onClick.
     */
    private AllDayButtonClickListener allDayListener;
    private LunarButtonClickListener lunarListener;

    /**
     * Scrolling listener for date selects
     */
    private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        // Analytics go only to EVENT writes, and only when the wheel has left the position
        // recorded when its scroll started. The leap wheel sends nothing.
        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (yearWheel == wheel) {
                if (yearIndex != yearWheel.getCurrentItem() && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_YEAR);
                }
            } else if (monthWheel == wheel) {
                if (monthIndex != monthWheel.getCurrentItem() && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_DATE);
                }
            } else if (dayWheel == wheel) {
                if (dayIndex != dayWheel.getCurrentItem() && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_DATE);
                }
            } else if (ampmWheel == wheel) {
                if (ampmIndex != ampmWheel.getCurrentItem() && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                }
            } else if (hourWheel == wheel) {
                if (hourIndex != hourWheel.getCurrentItem() && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                }
            } else if (minWheel == wheel) {
                if (minuteIndex != minWheel.getCurrentItem() && writeType == WriteType.EVENT) {
                    Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                }
            }
        }

        // Records the wheel's index before the user scrolls; the leap wheel matches no branch, so
        // nothing is recorded for it.
        @Override
        public void onScrollingStarted(WheelView wheel) {
            if (yearWheel == wheel) {
                yearIndex = yearWheel.getCurrentItem();
            } else if (monthWheel == wheel) {
                monthIndex = monthWheel.getCurrentItem();
            } else if (dayWheel == wheel) {
                dayIndex = dayWheel.getCurrentItem();
            } else if (ampmWheel == wheel) {
                ampmIndex = ampmWheel.getCurrentItem();
            } else if (hourWheel == wheel) {
                hourIndex = hourWheel.getCurrentItem();
            } else if (minWheel == wheel) {
                minuteIndex = minWheel.getCurrentItem();
            }
        }
    };

    /**
     * True only while clickListener's setCurrentItem call runs, because it is cleared as soon as
     * that call returns; isClickPending exposes it.
     */
    private boolean clickPending = false;
    /**
     * Sends analytics for EVENT (all wheels except leap) and ANNIVERSARY (year and month only),
     * then scrolls to the tapped item. listening is off meanwhile, so change callbacks fired
     * inside setCurrentItem are ignored.
     */
    private OnWheelClickedListener clickListener = new OnWheelClickedListener() {
        @Override
        public void onClicked(WheelView wheel, int itemIndex) {
            Timber.d("onItemClicked %s, %b", dateTimeListener, listening);
            if (dateTimeListener != null) {
                if (listening) {
                    clickPending = true;
                    listening = false;

                    if (yearWheel == wheel) {
                        if (writeType == WriteType.EVENT) {
                            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_YEAR);
                        } else if (writeType == WriteType.ANNIVERSARY) {
                            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_YEAR);
                        }
                    } else if (monthWheel == wheel) {
                        if (writeType == WriteType.EVENT) {
                            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_DATE);
                        } else if (writeType == WriteType.ANNIVERSARY) {
                            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_DATE);
                        }
                    } else if (dayWheel == wheel) {
                        if (writeType == WriteType.EVENT) {
                            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_DATE);
                        }
                    } else if (ampmWheel == wheel) {
                        if (writeType == WriteType.EVENT) {
                            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                        }
                    } else if (hourWheel == wheel) {
                        if (writeType == WriteType.EVENT) {
                            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                        }
                    } else if (minWheel == wheel) {
                        if (writeType == WriteType.EVENT) {
                            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_CHANGE_TIME);
                        }
                    }

                    wheel.setCurrentItem(itemIndex, true);
                    clickPending = false;
                    listening = true;
                }
            }
        }
    };

    /**
     * The month argument is 0-based, as Datetime uses it. Returns null when the date lies inside
     * the supported range for the current calendar type, otherwise the violated bound. Before
     * returning a bound it also moves the month wheel and rebuilds the day wheel for it, so the
     * wheels are already corrected when the caller reads the result.
     */
    private Datetime clampToRange(int year, int month, int day) {
        Datetime datetime = new Datetime().setYear(year).setMonth(month).setDayOfMonth(day);
        // Both bounds depend only on solar versus lunar; leap and plain lunar dates share the
        // lunar limits.
        Datetime min = getLunarType() == LunarType.NOT_LUNAR ? SupportDateTime
            .getMinDateTime() : SupportDateTime.getMinLunarDateTime();
        Datetime max = getLunarType() == LunarType.NOT_LUNAR ? SupportDateTime
            .getMaxDateTime() : SupportDateTime.getMaxLunarDateTime();
        if (datetime.isBefore(min, true)) {
            int minYear = min.getYear();
            int minMonth = min.getMonth();
            int minDay = min.getDayOfMonth();
            // syncMonthWheel takes the 0-based month as a wheel index, while clampDayOfMonth wants
            // a 1-based month, hence the + 1.
            minMonth = syncMonthWheel(minMonth);
            minDay = clampDayOfMonth(minYear, minMonth + 1, minDay);
            return new Datetime().setYear(minYear).setMonth(minMonth).setDayOfMonth(minDay);
        } else if (datetime.isAfter(max, true)) {
            int maxYear = max.getYear();
            int maxMonth = max.getMonth();
            int maxDay = max.getDayOfMonth();
            maxMonth = syncMonthWheel(maxMonth);
            maxDay = clampDayOfMonth(maxYear, maxMonth + 1, maxDay);
            return new Datetime().setYear(maxYear).setMonth(maxMonth).setDayOfMonth(maxDay);
        }
        return null;
    }

    /**
     * Maps a day wheel index to a 1-based day, wrapping by the adapter's item count: with 30
     * items, index 29 gives 30 and index 30 gives 1. An empty adapter returns 1 so the modulo
     * never divides by zero.
     */
    private int dayFromIndex(int index) {
        OneMonthDayWheelAdapter dayAdapter = (OneMonthDayWheelAdapter) dayWheel.getViewAdapter();
        if (dayAdapter.getItemsCount() == 0) {
            return 1;
        }
        return (index + dayAdapter.getItemsCount()) % dayAdapter.getItemsCount() + 1;
    }

    /**
     * Combines both indices into a 0–23 hour. Examples: AM with index 11 gives 0, PM with index 11
     * gives 12, AM with index 0 gives 1, PM with index 2 gives 12 + 3 = 15.
     */
    private int hourFromIndices(int ampmIndex, int hourIndex) {
        int ampm = (ampmIndex == 0) ? 0 : 12;
        int hour = hourIndex % 12;
        return ampm + ((hour == 11) ? 0 : hour + 1);
    }

    /**
     * NOT_LUNAR uses the solar maximum; both LUNAR and LEAP use the lunar maximum.
     */
    private int maxYear(LunarType lunarType) {
        if (lunarType == LunarType.NOT_LUNAR) {
            return SupportDateTime.getMaxDateTime().getYear();
        } else {
            return SupportDateTime.getMaxLunarDateTime().getYear();
        }
    }

    /**
     * Lowest year of the range; index 0 of the year wheel is this year for the matching calendar
     * type.
     */
    private int minYear(LunarType lunarType) {
        if (lunarType == LunarType.NOT_LUNAR) {
            return SupportDateTime.getMinDateTime().getYear();
        } else {
            return SupportDateTime.getMinLunarDateTime().getYear();
        }
    }

    /**
     * Index 7 gives 35; the + 12 keeps index -1 at 55 instead of a negative minute.
     */
    private int minuteFromIndex(int index) {
        return (index + 12) % 12 * 5;
    }

    /**
     * Index 0 gives 1 and 11 gives 12; an index of -1 wraps to 12.
     */
    private int monthFromIndex(int index) {
        return (index + 12) % 12 + 1;
    }

    /**
     * Adds the first year of the range for the current lunar state, so the result is correct only
     * while the year adapter holds that same range.
     */
    private int yearFromIndex(int index) {
        return index + minYear(getLunarType());
    }

    private void advanceDay(int year, int month, int day) {
        int nextDay = day + 1;
        int nextMonth = month;
        int nextYear = year;

        if (Datetime.daysInMonth(year, month) <= nextDay) {
            nextDay = 1;
            nextMonth++;
            if (nextMonth > 12) {
                nextYear++;
                setYearWheelItem(nextYear);
                yearWheel.invalidateWheel(false);
                nextMonth = 1;
            }
            setMonthWheelItem(nextMonth - 1);
            monthWheel.invalidateWheel(false);
        }
        updateDayWheel(nextYear, nextMonth, nextDay, getLunarType());
        dayWheel.invalidateWheel(false);
    }

    /**
     * Installs one adapter per wheel. The year adapter starts on the solar range and is changed
     * later by updateYearRange. The day adapter starts on a fixed year and month until
     * updateDayWheel calls setYearMonth. The leap adapter starts with two items and
     * updateLeapWheel resizes it to one or two.
     */
    private void setupWheelAdapters() {
        NumericWheelAdapter yearAdapter;
        AbstractWheelTextAdapter leapAdapter = new ResourceWheelAdapter(getContext(),
            new int[] { R.string.lunar, R.string.leap_short });
        leapAdapter.setTitle("음력 양력 설정");
        leapWheel.setViewAdapter(leapAdapter);
        yearAdapter = new NumericWheelAdapter(getContext(), minYear(LunarType.NOT_LUNAR),
            maxYear(LunarType.NOT_LUNAR));
        yearAdapter.setTitle("연도 설정");
        yearAdapter.setUnitLabel("년");
        yearWheel.setViewAdapter(yearAdapter);
        AbstractWheelTextAdapter monthAdapter = new MonthWheelAdapter(getContext());
        monthAdapter.setTitle("월 설정");
        monthWheel.setViewAdapter(monthAdapter);
        AbstractWheelTextAdapter dayAdapter = new OneMonthDayWheelAdapter(getContext(), 2000, 2);
        dayAdapter.setTitle("일 설정");
        dayWheel.setViewAdapter(dayAdapter);
        AbstractWheelTextAdapter ampmAdaptr = new ResourceWheelAdapter(getContext(),
            new int[] { R.string.week_time_am, R.string.week_time_pm });
        ampmAdaptr.setTitle("오전 오후 설정");
        ampmWheel.setViewAdapter(ampmAdaptr);
        // Twelve entries 1..12, matching hourFromIndices where index 11 is the "12" label.
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(getContext(), 1, 12);
        hourAdapter.setTitle("시간 설정");
        hourAdapter.setUnitLabel("시");
        hourAdapter.setTwelveHourFormat(true);
        hourWheel.setViewAdapter(hourAdapter);
        // 0 to 55 in steps of 5 gives twelve entries, the same count minuteFromIndex assumes with
        // its modulo 12.
        AbstractWheelTextAdapter minAdapter = new NumericWheelAdapter(getContext(), 0, 55, "%02d", 5);
        minAdapter.setTitle("분 설정");
        minAdapter.setUnitLabel("분");
        minWheel.setViewAdapter(minAdapter);

        // Month, day, hour and minute wrap around; leap, year and AM/PM stop at their ends.
        monthWheel.setCyclic(true);
        dayWheel.setCyclic(true);
        hourWheel.setCyclic(true);
        minWheel.setCyclic(true);
    }

    /**
     * Every wheel shares the same three listener objects, which branch on the wheel passed in; the
     * all-day and lunar buttons go through handlers that prefer an external listener.
     */
    private void setupListeners() {
        leapWheel.addChangeListener(changeListener);
        yearWheel.addChangeListener(changeListener);
        monthWheel.addChangeListener(changeListener);
        dayWheel.addChangeListener(changeListener);
        ampmWheel.addChangeListener(changeListener);
        hourWheel.addChangeListener(changeListener);
        minWheel.addChangeListener(changeListener);

        leapWheel.addClickListener(clickListener);
        yearWheel.addClickListener(clickListener);
        monthWheel.addClickListener(clickListener);
        dayWheel.addClickListener(clickListener);
        ampmWheel.addClickListener(clickListener);
        hourWheel.addClickListener(clickListener);
        minWheel.addClickListener(clickListener);

        leapWheel.addScrollListener(scrollListener);
        yearWheel.addScrollListener(scrollListener);
        monthWheel.addScrollListener(scrollListener);
        dayWheel.addScrollListener(scrollListener);
        ampmWheel.addScrollListener(scrollListener);
        hourWheel.addScrollListener(scrollListener);
        minWheel.addScrollListener(scrollListener);

        allDayButton.setOnClickListener(this::onAllDayClick);
        lunarButton.setOnClickListener(this::onLunarClick);
        todayButton.setOnClickListener(this);
        timeZoneButton.setOnClickListener(this);
    }

    /**
     * Must run before setupWheelAdapters and setupListeners, which dereference every field it
     * assigns.
     */
    private void bindViews() {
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
        timeZoneButton = (Button) findViewById(R.id.timezone);

        wheelContainer = findViewById(R.id.wheel_date_time_picker_container);
        optionPanel = findViewById(R.id.wheel_date_time_picker_option);
    }

    /**
     * Any index other than 0 counts as the leap month.
     */
    private boolean isLeapIndex(int index) {
        return index != 0;
    }

    /**
     * With an external listener the picker's own toggleAllDay is not run; otherwise onClick
     * dispatches on the view id.
     */
    private void onAllDayClick(View view) {
        if (allDayListener != null) {
            allDayListener.onAllDayButtonClick();
        } else {
            onClick(view);
        }
    }

    private void onLunarClick(View view) {
        if (lunarListener != null) {
            lunarListener.onLunarButtonClick();
        } else {
            onClick(view);
        }
    }

    /**
     * Moves the date wheels to today without notifying or animating, then reports the resulting
     * wheel values once. In lunar mode today is converted to a lunar date with its leap flag; if
     * the conversion returns null the wheels stay put but the current values are still reported.
     * Time wheels are left unchanged.
     */
    private void selectToday() {
        Datetime now = new Datetime();
        if (isLunar()) {
            LunarDatetime lunarDate = now.toLunarDatetime();
            if (lunarDate != null) {
                applyDateSilently(lunarDate.getYear(), lunarDate.getMonth(), lunarDate.getDay(),
                    lunarDate.isLeap() ? LunarType.LEAP : LunarType.LUNAR);
            }
        } else {
            // Datetime months are 0-based, so + 1 gives the 1-based month applyDateSilently
            // expects.
            applyDateSilently(now.getYear(), now.getMonth() + 1, now.getDayOfMonth(),
                getLunarType());
        }

        // Values are read back from the wheels because the silent updates send no change events.
        boolean isLeap = isLeapIndex(leapWheel.getCurrentItem());
        int year = yearFromIndex(yearWheel.getCurrentItem());
        int month = monthFromIndex(monthWheel.getCurrentItem());
        int day = dayFromIndex(dayWheel.getCurrentItem());
        int hour = getCurrentHour();
        int minute = minuteFromIndex(minWheel.getCurrentItem());
        // dateTimeListener is not null-checked here; onClick, the only caller, returns early when
        // it is null.
        dateTimeListener.onDateTimeChanged(isLeap, year, month, day, hour, minute);

        dateTimeListener.onTodaySelected();
    }

    /**
     * Takes a 1-based month, caps day at the month's length for the current calendar type,
     * rebuilds the day wheel and returns the capped day. Example: solar 2023, month 2, day 31
     * gives 28 days, so the day becomes 28; day 15 is kept.
     */
    private int clampDayOfMonth(int year, int month, int day) {
        LunarType lunarType = getLunarType();
        int numDays = (lunarType == LunarType.NOT_LUNAR) ? Datetime.daysInMonth(year, month)
            : LunarDatetimeFactory.getDaysInMonth(year, month, lunarType == LunarType.LEAP);

        // Equality gives the same result either way; only a day past the month's end is changed.
        if (numDays <= day) {
            day = numDays;
        }
        updateDayWheel(year, month, day, getLunarType());
        dayWheel.invalidateWheel(false);
        return day;
    }

    /**
     * Recomputes the leap wheel for the new date, keeping the leap choice only if that lunar month
     * has a leap variant, and returns the resulting choice.
     */
    private boolean updateLeapFromDate(int year, int month, int day) {
        boolean leap = updateLeapWheel(year, month, day, getLunarType());
        leapWheel.invalidateWheel(true);
        return leap;
    }

    /**
     * The month here is a 0-based wheel index and is returned unchanged for chaining.
     */
    private int syncMonthWheel(int month) {
        setMonthWheelItem(month);
        monthWheel.invalidateWheel(false);
        return month;
    }

    /**
     * Only the adapter range changes; the year wheel keeps its index, so the displayed year shifts
     * by the difference between the ranges unless the caller corrects it.
     */
    private void updateYearRange(LunarType lunarType) {
        updateYearAdapterRange(minYear(lunarType), maxYear(lunarType));
        yearWheel.invalidateWheel(true);
    }

    /**
     * Takes a 1-based month and day. The year index uses type's range, so the year adapter must
     * already hold that range (setLunar or updateYearRange first). Each setCurrentItem may notify
     * the change listener, so callers switch listening off beforehand.
     */
    private void applyDate(int year, int month, int day, LunarType type) {
        monthWheel.setCurrentItem(month - 1);
        yearWheel.setCurrentItem(year - minYear(type));
        updateLeapWheel(year, month, day, type);
        updateDayWheel(year, month, day, type);
    }

    /**
     * Same positioning as applyDate, but every wheel is moved without change notification or
     * animation.
     */
    private void applyDateSilently(int year, int month, int day, LunarType type) {
        monthWheel.setCurrentItemWithoutNotifyAndAnimation(month - 1);
        yearWheel.setCurrentItemWithoutNotifyAndAnimation(year - minYear(type));
        updateLeapWheelSilently(year, month, day, type);
        updateDayWheelSilently(year, month, day, type);
    }

    /**
     * Points the day adapter at the new year and month and selects day - 1. The wheel is
     * invalidated only when the year or month differs from the adapter's current one, since only
     * then can the labels and item count change.
     */
    private void updateDayWheel(int year, int month, int day, LunarType type) {
        OneMonthDayWheelAdapter adapter = (OneMonthDayWheelAdapter) dayWheel.getViewAdapter();
        int oldYear = adapter.getYear();
        int oldMonth = adapter.getMonth();
        if (oldYear != year || oldMonth != month) {
            dayWheel.invalidateWheel(true);
        }
        adapter.setYearMonth(year, month, type);
        if (dayWheel.getCurrentItem() != day - 1) {
            dayWheel.setCurrentItem(day - 1);
        }
    }

    /**
     * Unlike updateDayWheel it always calls setYearMonth without invalidating and moves the wheel
     * without notification or animation.
     */
    private void updateDayWheelSilently(int year, int month, int day, LunarType type) {
        OneMonthDayWheelAdapter adapter = (OneMonthDayWheelAdapter) dayWheel.getViewAdapter();
        adapter.setYearMonth(year, month, type);
        if (dayWheel.getCurrentItem() != day - 1) {
            dayWheel.setCurrentItemWithoutNotifyAndAnimation(day - 1);
        }
    }

    /**
     * Year offset between the lunar and solar ranges' first years; toggleLunar uses it to keep the
     * same year under the new range.
     */
    private int getDiffMinYearFromLunarToSolar() {
        return SupportDateTime.getMinLunarDateTime().getYear()
            - SupportDateTime.getMinDateTime().getYear();
    }

    /**
     * In lunar mode leap wheel index 0 gives LUNAR and any other index LEAP; outside lunar mode
     * the leap wheel is ignored.
     */
    private LunarType getLunarType() {
        if (isLunar()) {
            return leapWheel.getCurrentItem() == 0 ? LunarType.LUNAR : LunarType.LEAP;
        } else {
            return LunarType.NOT_LUNAR;
        }
    }

    /**
     * Gives the leap wheel two items when the lunar year and month have a leap month and one
     * otherwise, then selects the leap item only if LEAP was asked for and exists. Example: type
     * LEAP for a month without a leap variant falls back to DEFAULT_INDEX and returns false.
     */
    private boolean updateLeapWheel(int year, int month, int day, LunarType type) {
        boolean isLeap = type == LunarType.LEAP;
        boolean isLunarLeap = LunarDatetimeFactory.hasLeapMonth(year, month);
        ResourceWheelAdapter adapter = (ResourceWheelAdapter) leapWheel.getViewAdapter();
        int numItems = isLunarLeap ? 2 : 1;
        if (numItems != adapter.getItemsCount()) {
            adapter.setItemCount(numItems);
            leapWheel.invalidateWheel(true);
        }
        if (isLeap && !isLunarLeap) {
            isLeap = false;
        }
        int item = isLeap ? ALTERNATE_INDEX : DEFAULT_INDEX;
        if (leapWheel.getCurrentItem() != item) {
            leapWheel.setCurrentItem(item);
        }
        return isLeap;
    }

    /**
     * Same rules as updateLeapWheel, but the selection moves without notification or animation;
     * the item-count change still invalidates the wheel.
     */
    private boolean updateLeapWheelSilently(int year, int month, int day, LunarType type) {
        boolean isLeap = type == LunarType.LEAP;
        boolean isLunarLeap = LunarDatetimeFactory.hasLeapMonth(year, month);
        ResourceWheelAdapter adapter = (ResourceWheelAdapter) leapWheel.getViewAdapter();
        int numItems = isLunarLeap ? 2 : 1;
        if (numItems != adapter.getItemsCount()) {
            adapter.setItemCount(numItems);
            leapWheel.invalidateWheel(true);
        }
        if (isLeap && !isLunarLeap) {
            isLeap = false;
        }
        int currentItem = isLeap ? ALTERNATE_INDEX : DEFAULT_INDEX;
        if (leapWheel.getCurrentItem() != currentItem) {
            leapWheel.setCurrentItemWithoutNotifyAndAnimation(currentItem);
        }

        return isLeap;
    }

    /**
     * Splits a 0–23 hour into AM/PM and hour index. Example: 15:37 gives PM, 15 % 12 = 3 so hour
     * index 2, and minute index 37 / 5 = 7, which reads back as 35. Hours 0 and 12 both map to
     * index 11.
     */
    private void setTimeWheels(int hour, int minute) {
        ampmWheel.setCurrentItem(hour < 12 ? 0 : 1);
        // Integer division truncates to the lower 5-minute step; the minute is not rounded.
        minWheel.setCurrentItem(minute / 5);
        hour = hour % 12;
        if (hour == 0) {
            hourWheel.setCurrentItem(11);
        } else {
            hourWheel.setCurrentItem(hour - 1);
        }
    }

    /**
     * Changes only the adapter's bounds; the caller invalidates the wheel.
     */
    private void updateYearAdapterRange(int startYear, int endYear) {
        ((NumericWheelAdapter) yearWheel.getViewAdapter()).setRange(startYear, endYear);
    }

    /**
     * The argument is a 0-based month index; the call is skipped when the wheel is already there.
     */
    private void setMonthWheelItem(int month) {
        if (monthWheel.getCurrentItem() != month) {
            monthWheel.setCurrentItem(month);
        }
    }

    private void setYearWheelItem(int year) {
        if (yearWheel.getCurrentItem() != year) {
            yearWheel.setCurrentItem(year - minYear(getLunarType()));
        }
    }

    /**
     * Rounds the minutes for toggleAllDay: 0 stays on the hour, 1..30 becomes :30, and 31..59
     * moves to the next hour's :00, so 14:10 gives 14:30 and 14:45 gives 15:00.
     */
    private Datetime normalizeDay(Datetime datetime) {
        int minute = datetime.getMinute();
        if (minute == 0) {
            return datetime.setMinute(0);
        } else if (minute > 30) {
            return datetime.setMinute(0).addHours(1);
        } else {
            return datetime.setMinute(30);
        }
    }

    private void retreatDay(int year, int month, int day) {
        int nextDay = day - 1;
        int nextMonth = month;
        int nextYear = year;

        if (nextDay <= 0) {
            nextDay = Datetime.daysInMonth(year, month);
            nextMonth--;
            if (nextMonth < 1) {
                nextYear--;
                setYearWheelItem(nextYear);
                yearWheel.invalidateWheel(false);
                nextMonth = 12;
            }
            setMonthWheelItem(nextMonth - 1);
            monthWheel.invalidateWheel(false);
        }
        updateDayWheel(nextYear, nextMonth, nextDay, getLunarType());
        dayWheel.invalidateWheel(false);
    }

    /**
     * Handles user changes: reads all current values, recomputes the ones affected by the changed
     * wheel, corrects dependent wheels, clamps dates to the supported range and reports the
     * result. Nothing happens without a listener or while listening is false.
     */
    private OnWheelChangedListener changeListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue, boolean fitScroll) {
            if (dateTimeListener != null) {
                if (listening) {
                    // Switched off for the whole handler, so the leap, day, month and AM/PM
                    // corrections made below do not re-enter this method.
                    listening = false;

                    // Update date, hour, minute changing values
                    boolean isLeap = isLeapSelected();
                    int year = getCurrentYear();
                    int month = getCurrentMonth();
                    int day = getCurrentDay();
                    int hour = getCurrentHour();
                    int minute = getCurrentMinute();

                    // A change between plain and leap month can change the month length, so the
                    // day is clamped again.
                    if (leapWheel == wheel) {
                        isLeap = isLeapIndex(newValue);
                        day = clampDayOfMonth(year, month, day);
                    } else if (yearWheel == wheel) {
                        year = yearFromIndex(newValue);
                        isLeap = updateLeapFromDate(year, month, day);
                        day = clampDayOfMonth(year, month, day);
                    } else if (monthWheel == wheel) {
                        month = monthFromIndex(newValue);
                        isLeap = updateLeapFromDate(year, month, day);
                        day = clampDayOfMonth(year, month, day);
                    } else if (dayWheel == wheel) {
                        day = dayFromIndex(newValue);
                        isLeap = updateLeapFromDate(year, month, day);
                    } else if (ampmWheel == wheel) {
                        hour = hourFromIndices(newValue, hourWheel.getCurrentItem());
                    } else if (hourWheel == wheel) {
                        // Index 10 shows 11 and index 11 shows 12, so moving between them crosses
                        // noon or midnight: 11 AM scrolled to 12 gives PM and hour 12.
                        int currentAmPm = ampmWheel.getCurrentItem();
                        boolean needToChange = false;
                        // Crossing between 11 and 12 o'clock flips AM/PM
                        if (oldValue == 10 && newValue == 11) {
                            currentAmPm = (currentAmPm == 0) ? 1 : 0;
                            needToChange = true;
                        } else if (oldValue == 11 && newValue == 10) {
                            currentAmPm = (currentAmPm == 0) ? 1 : 0;
                            needToChange = true;
                        }

                        if (needToChange) {
                            // The AM/PM wheel's own change callback is ignored because listening
                            // is false here.
                            ampmWheel.setCurrentItem(currentAmPm, true);
                        }

                        hour = hourFromIndices(currentAmPm, newValue);
                        if (hour == 0 && currentAmPm == 0) {
                            year = getCurrentYear();
                            month = getCurrentMonth();
                            day = getCurrentDay();
                        }
                        if (oldValue == 11 && ((newValue == 0 && currentAmPm == 0) || (newValue == 10 && currentAmPm == 1))) {
                            year = getCurrentYear();
                            month = getCurrentMonth();
                            day = getCurrentDay();
                        }

                    } else if (minWheel == wheel) {
                        minute = minuteFromIndex(newValue);
                    }

                    // Only date wheels can push the date outside the supported range; time and
                    // leap changes skip the check.
                    if (yearWheel == wheel || monthWheel == wheel || dayWheel == wheel) {
                        // clampToRange works with 0-based months, so the month is converted down
                        // here and back up when reading the result.
                        Datetime clampedDate = clampToRange(year, month - 1, day);
                        if (clampedDate != null) {
                            year = clampedDate.getYear();
                            month = clampedDate.getMonth() + 1;
                            day = clampedDate.getDayOfMonth();
                        }
                    }

                    // Wheels are corrected in either case, but the listener hears only about
                    // changes the wheel flags with fitScroll.
                    if (fitScroll) {
                        dateTimeListener.onDateTimeChanged(isLeap, year, month, day, hour, minute);
                    }
                    listening = true;
                }
            }
        }
    };

    public WheelDateTimePicker(Context context) {
        this(context, null);
    }

    public WheelDateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated into this view before bindViews can find the
     * children, and adapters and listeners need the bound wheels.
     */
    public WheelDateTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The inflated layout is attached to this LinearLayout, so findViewById on this view finds
        // its children.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wheel_date_time_picker, this, true);
        bindViews();
        setupWheelAdapters();
        setupListeners();
        setContentDescription("날짜 피커");
    }

    public boolean isClickPending() {
        return clickPending;
    }

    /**
     * True when the leap wheel is on any index other than 0; the wheel's visibility is not
     * considered.
     */
    public boolean isLeapSelected() {
        return isLeapIndex(leapWheel.getCurrentItem());
    }

    /**
     * Lunar mode is the lunar button's selected state.
     */
    public boolean isLunar() {
        return lunarButton.isSelected();
    }

    public boolean isTimeZoneOverridden() {
        return timeZoneOverridden;
    }

    /**
     * True while any of the seven wheels is still scrolling.
     */
    public boolean isAnyWheelScrolling() {
        return (leapWheel.isScrolling() || yearWheel.isScrolling() || monthWheel.isScrolling() || dayWheel.isScrolling() || ampmWheel.isScrolling() || hourWheel.isScrolling() || minWheel.isScrolling());
    }

    /**
     * Flips all-day mode with listening off. Turning all-day off while in lunar mode converts the
     * lunar date back to solar and leaves lunar mode, then sets the time wheels to the current
     * time rounded by normalizeDay. Requires a non-null dateTimeListener, which is always called
     * at the end.
     */
    public void toggleAllDay() {
        allDayButton.setSelected(!allDayButton.isSelected());
        listening = false;
        boolean isAllDay = allDayButton.isSelected();
        setAllDay(isAllDay);
        boolean lunarButtonClick = false;
        if (!isAllDay) {
            if (isLunar()) {
                // The date must be read while lunar is still selected, because yearFromIndex adds
                // the lunar range's first year.
                int year = yearFromIndex(yearWheel.getCurrentItem());
                int month = monthFromIndex(monthWheel.getCurrentItem());
                int day = dayFromIndex(dayWheel.getCurrentItem());
                boolean isLeap = leapWheel.getCurrentItem() == 1;
                LunarDatetime lunarDate = new LunarDatetime(year, month, day, isLeap);
                lunarButton.setSelected(false);
                // Lunar is off now, so getLunarType returns NOT_LUNAR and the year range becomes
                // solar before applyDate computes the solar year index.
                updateYearRange(getLunarType());
                setLeapVisibility(View.GONE);
                Datetime solarDate = LunarDatetimeExtKt.toDatetime(lunarDate);
                applyDate(solarDate.getYear(), solarDate.getMonth() + 1, solarDate.getDayOfMonth(), getLunarType());
                lunarButtonClick = true;
            }

            // Example: at 09:10 the wheels are set to 09:30; at 09:45 they are set to 10:00.
            Datetime now = normalizeDay(Datetime.now());
            int hour = now.getHourOfDay();
            int minute = now.getMinute();
            setTimeWheels(hour, minute);
        }

        // The second argument is true only when leaving all-day also turned lunar mode off.
        dateTimeListener.onAllDayStateChanged(isAllDay, lunarButtonClick);
        listening = true;
    }

    /**
     * Flips lunar mode, converts the shown date to the other calendar and always switches all-day
     * on. The year range is swapped first, so the year is read from the old index with a
     * correction.
     */
    public void toggleLunar() {
        lunarButton.setSelected(!lunarButton.isSelected());

        listening = false;
        updateYearRange(getLunarType());

        boolean date = true;
        // After the range swap the old index no longer maps to the old year. Using D for the lunar
        // minus solar first year: entering lunar, index i meant solarMin + i and yearFromIndex(i -
        // D) = lunarMin + i - D = solarMin + i; leaving lunar, index i + D gives back lunarMin +
        // i.
        int year = yearFromIndex(yearWheel.getCurrentItem()
            + getDiffMinYearFromLunarToSolar() * (isLunar() ? -1 : 1));
        int month = monthFromIndex(monthWheel.getCurrentItem());
        int day = dayFromIndex(dayWheel.getCurrentItem());
        setAllDay(date);
        if (isLunar()) {
            setLeapVisibility(View.VISIBLE);
            // Datetime takes a 0-based month; if toLunarDatetime returns null the wheels keep
            // their solar values while lunar mode stays on.
            LunarDatetime lunarDate = new Datetime(year, month - 1, day).toLunarDatetime();
            if (lunarDate != null) {
                applyDate(lunarDate.getYear(), lunarDate.getMonth(), lunarDate.getDay(),
                    lunarDate.isLeap() ? LunarType.LEAP : LunarType.LUNAR);
            }
        } else {
            setLeapVisibility(View.GONE);
            // Read from the leap wheel, which still holds the lunar choice; hiding it does not
            // change its index.
            boolean isLeap = leapWheel.getCurrentItem() == 1;
            Datetime solarDate = LunarDatetimeExtKt.toDatetime(new LunarDatetime(year, month, day, isLeap));
            applyDate(solarDate.getYear(), solarDate.getMonth() + 1, solarDate.getDayOfMonth(),
                getLunarType());
        }

        dateTimeListener.onLunarStateChanged(isLunar());
        listening = true;
    }

    /**
     * setLunar runs before applyDate so the year adapter already has the range that applyDate's
     * year index assumes. All moves happen with listening off, so no change is reported.
     */
    public void setDateTimeWithAllDay(int year, int month, int day, int hour, int minute, boolean allday, LunarType lunarType) {
        listening = false;
        setAllDay(allday);
        setLunar(lunarType);
        applyDate(year, month, day, lunarType);
        setTimeWheels(hour, minute);
        listening = true;
    }

    /**
     * Does not touch lunar mode or the year range; lunarType should match the range last installed
     * by setLunar, since the year index is computed from it.
     */
    public void setDateTime(int year, int month, int day, int hour, int minute, LunarType lunarType) {
        listening = false;
        applyDate(year, month, day, lunarType);
        setTimeWheels(hour, minute);
        listening = true;
    }

    public WheelView getAmpmWheel() {
        return ampmWheel;
    }

    /**
     * These getters decode the current wheel indices; getCurrentYear depends on the current lunar
     * state through yearFromIndex.
     */
    public int getCurrentDay() {
        return dayFromIndex(dayWheel.getCurrentItem());
    }

    public int getCurrentHour() {
        return hourFromIndices(ampmWheel.getCurrentItem(), hourWheel.getCurrentItem());
    }

    public int getCurrentMinute() {
        return minuteFromIndex(minWheel.getCurrentItem());
    }

    public int getCurrentMonth() {
        return monthFromIndex(monthWheel.getCurrentItem());
    }

    public int getCurrentYear() {
        return yearFromIndex(yearWheel.getCurrentItem());
    }

    public WheelView getDayWheel() {
        return dayWheel;
    }

    /**
     * Same result as getCurrentHour.
     */
    public int getHour() {
        return hourFromIndices(ampmWheel.getCurrentItem(), hourWheel.getCurrentItem());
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
        return minuteFromIndex(minWheel.getCurrentItem());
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
     * Skips the wheel update when the hour and minute already match; the minute comparison uses
     * the 5-minute value the wheel holds, so 10:37 never matches.
     */
    public void setHourMinute(int hour, int minute) {
        if (hour == getHour() && minute == getMinute()) {
            return;
        }

        setHourMinuteSilently(hour, minute);
    }

    /**
     * Sets the time wheels with listening off, so the listener is not called.
     */
    public void setHourMinuteSilently(int hour, int minute) {
        listening = false;
        setTimeWheels(hour, minute);
        listening = true;
    }

    /**
     * Dispatches the four buttons by id; with no dateTimeListener every click is dropped after
     * logging, since the toggles and selectToday call the listener unconditionally.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (dateTimeListener == null) {
            Timber.d("listener is null");
        } else if (id == R.id.allday) {
            toggleAllDay();
        } else if (id == R.id.lunar) {
            toggleLunar();
        } else if (id == R.id.today) {
            selectToday();
        } else if (id == R.id.timezone) {
            dateTimeListener.onTimeZoneClick();
        }
    }

    /**
     * Shows or hides all time wheels and the time-zone button together and widens the outer
     * margins in all-day mode. The selected state is written only when it differs.
     */
    public void setAllDay(boolean isAllDay) {
        if (isAllDay != allDayButton.isSelected()) {
            allDayButton.setSelected(isAllDay);
        }

        if (isAllDay) {
            setAmPmVisibility(View.GONE);
            setHourVisibility(View.GONE);
            setMinVisibility(View.GONE);
            setTimeZoneVisibility(View.GONE);
            // Widths are in dp; setLeftMargin and setRightMargin convert them to pixels.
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

    public void setAllDayButtonClickListener(AllDayButtonClickListener allDayListener) {
        this.allDayListener = allDayListener;
    }

    public void setAllDayVisibility(int visibility) {
        allDayButton.setVisibility(visibility);
    }

    public void setAmPmMarginVisibility(int visibility) {
        ampmMargin.setVisibility(visibility);
    }

    /**
     * The wheel and its margin share one visibility value; the other set...Visibility pairs follow
     * the same pattern.
     */
    public void setAmPmVisibility(int visibility) {
        ampmWheel.setVisibility(visibility);
        setAmPmMarginVisibility(visibility);
    }

    /**
     * Colors the inner root container instead of this view itself.
     */
    @Override
    public void setBackgroundColor(int color) {
        rootContainer.setBackgroundColor(color);
    }

    /**
     * Changes only the button's selected state; unlike setLunar it does not switch the year range
     * or the leap wheel.
     */
    public void setCheckLunar(boolean checked) {
        lunarButton.setSelected(checked);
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

    public void setLayoutBackgroundColor(int color) {
        wheelContainer.setBackgroundColor(color);
    }

    public void setLeapMarginVisibility(int visibility) {
        leapMargin.setVisibility(visibility);
    }

    public void setLeapVisibility(int visibility) {
        leapWheel.setVisibility(visibility);
        setLeapMarginVisibility(visibility);
    }

    /**
     * Writes the width into the view's existing layout params after converting dp to pixels.
     */
    public void setLeftMargin(float dpSize) {
        leftMargin.getLayoutParams().width = (int) DisplayUtils.dpToPx(dpSize);
    }

    /**
     * Selects the lunar button, installs the matching year range and shows the leap wheel for any
     * lunar type. The wheels keep their indices, so applyDate is expected to follow.
     */
    public void setLunar(LunarType lunarType) {
        lunarButton.setSelected(lunarType != LunarType.NOT_LUNAR);
        updateYearRange(getLunarType());
        if (lunarType == LunarType.NOT_LUNAR) {
            setLeapVisibility(View.GONE);
        } else {
            setLeapVisibility(View.VISIBLE);
        }
    }

    public void setLunarButtonClickListener(LunarButtonClickListener lunarListener) {
        this.lunarListener = lunarListener;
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

    public void setMonthMarginVisibility(int visibility) {
        monthMargin.setVisibility(visibility);
    }

    public void setMonthVisibility(int visibility) {
        monthWheel.setVisibility(visibility);
        setMonthMarginVisibility(visibility);
    }

    /**
     * Once true, the time-zone button's visibility is no longer changed by this picker.
     */
    public void setNeedToChangeTimeZoneVisibilityFromOuter(boolean need) {
        timeZoneOverridden = need;
    }

    public void setOnDateTimeChangeListener(OnDateTimeChangeListener listener) {
        this.dateTimeListener = listener;
    }

    /**
     * Returns early when the color index matches the last one applied. The all-day, lunar and
     * time-zone buttons use the plain category color, the today button the full category color.
     */
    public void setOptionColor(UiColor itemColor) {
        if (optionColor == itemColor.getColorIndex()) {
            return;
        }
        optionColor = itemColor.getColorIndex();
        int accentColor = itemColor.getPlainCategoryColor();
        int textColor = itemColor.getWhiteOrTextColor();
        TintUtils.applyBoldButtonStyle(allDayButton, accentColor, textColor);
        TintUtils.applyBoldButtonStyle(lunarButton, accentColor, textColor);
        TintUtils.applyBoldButtonStyle(timeZoneButton, accentColor, textColor);
        TintUtils.applyBoldButtonStyle(todayButton, itemColor.getCategoryColor(), textColor);
    }

    public void setOptionVisibility(int visibility) {
        optionContainer.setVisibility(visibility);
    }

    /**
     * The value is passed through dpToPx before it becomes the root container's width.
     */
    public void setPickerWidth(int pixel) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rootContainer
            .getLayoutParams();
        param.width = (int) DisplayUtils.dpToPx(pixel);
        rootContainer.setLayoutParams(param);
    }

    public void setRightMargin(float dpSize) {
        rightMargin.getLayoutParams().width = (int) DisplayUtils.dpToPx(dpSize);
    }

    /**
     * Applies the line color to all wheels and to every margin view, so the selection line runs
     * across the gaps too.
     */
    public void setSelectedLineColor(int resId) {
        leapWheel.setSelectedLineColor(resId);
        yearWheel.setSelectedLineColor(resId);
        monthWheel.setSelectedLineColor(resId);
        dayWheel.setSelectedLineColor(resId);
        ampmWheel.setSelectedLineColor(resId);
        hourWheel.setSelectedLineColor(resId);
        minWheel.setSelectedLineColor(resId);
        leapMargin.setSelectedLineColor(resId);
        yearMargin.setSelectedLineColor(resId);
        monthMargin.setSelectedLineColor(resId);
        ampmMargin.setSelectedLineColor(resId);
        hourMargin.setSelectedLineColor(resId);
        minMargin.setSelectedLineColor(resId);
        leftMargin.setSelectedLineColor(resId);
        rightMargin.setSelectedLineColor(resId);
    }

    /**
     * Passes the color to each wheel's adapter, which draws the item text.
     */
    public void setSelectedTextColor(int resId) {
        leapWheel.getViewAdapter().setTextColor(resId);
        yearWheel.getViewAdapter().setTextColor(resId);
        monthWheel.getViewAdapter().setTextColor(resId);
        dayWheel.getViewAdapter().setTextColor(resId);
        ampmWheel.getViewAdapter().setTextColor(resId);
        hourWheel.getViewAdapter().setTextColor(resId);
        minWheel.getViewAdapter().setTextColor(resId);
    }

    public void setShadowColor(int resId) {
        leapWheel.setShadowColor(resId);
        yearWheel.setShadowColor(resId);
        monthWheel.setShadowColor(resId);
        dayWheel.setShadowColor(resId);
        ampmWheel.setShadowColor(resId);
        hourWheel.setShadowColor(resId);
        minWheel.setShadowColor(resId);
    }

    /**
     * Ignored entirely while timeZoneOverridden is true.
     */
    public void setTimeZoneVisibility(int visibility) {
        if (timeZoneOverridden) {
            return;
        }
        timeZoneButton.setVisibility(visibility);
    }

    /**
     * Affects only which analytics events the scroll and click listeners send.
     */
    public void setWriteType(WriteType writeType) {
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
     * Stops each wheel that is currently scrolling; wheels at rest are not touched.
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
     * When set, replaces the picker's own all-day toggle; the host decides what the button does.
     */
    public interface AllDayButtonClickListener {
        void onAllDayButtonClick();
    }

    /**
     * When set, replaces the picker's own lunar toggle.
     */
    public interface LunarButtonClickListener {
        void onLunarButtonClick();
    }

    /**
     * Host callbacks; every one is invoked only while a listener is set.
     */
    public interface OnDateTimeChangeListener {
        /**
         * Month and day are 1-based, hour is 0–23 and minute is a multiple of 5; year and month
         * are lunar values in lunar mode.
         */
        void onDateTimeChanged(boolean isLeap, int year, int month, int day, int hour, int minute);

        void onLunarStateChanged(boolean isLunar);

        void onTimeZoneClick();

        /**
         * lunar is true when turning all-day off also ended lunar mode.
         */
        void onAllDayStateChanged(boolean isAllDay, boolean lunar);

        /**
         * Called after onDateTimeChanged has reported today's date.
         */
        void onTodaySelected();
    }
}
