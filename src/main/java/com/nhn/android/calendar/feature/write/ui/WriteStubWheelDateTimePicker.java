/*
 * Wraps a WheelDateTimePicker as an inline panel on the write screen that expands and collapses by
 * animating its height. The picker is found either under a given root view or in a stub looked up
 * through writeListener. Binding applies theme colours and registers a one-shot layout listener
 * that measures the full height, then hides the picker unless it should start visible. Opening
 * goes onStubConfirm, applyDateTypeLayout, animatePickerOpen: the wheels are chosen by dateType,
 * the height grows from 0 to the measured value, parent scrolling is turned off and the touch
 * range is recorded. Closing reverses this and turns scrolling back on. getStubData reads the
 * wheels back into a Datetime.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.feature.control.ui.HeightEvaluator;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDatetimeExtKt;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;

/**
 * (Event) 날짜/시간 선택
 */
public class WriteStubWheelDateTimePicker extends WriteStub implements StubListener {

    /**
     * ALL matches no case in applyDateTypeLayout, so the wheels keep whatever visibility and
     * layout they already had.
     */
    private DateType dateType = DateType.ALL;
    private float startY;
    /**
     * -1 means not yet computed; applyDateTypeLayout replaces it with the picker's bottom edge the
     * first time it runs.
     */
    private float endY = -1;
    private WriteType writeType;

    public enum DateType {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH_DAY_AM_PM_HOUR_MIN, AM_PM_HOUR_MIN
    }

    private WheelDateTimePicker picker;
    /**
     * Stays 0 until the first global layout has measured the picker; animatePickerOpen checks for
     * this.
     */
    private int pickerHeight;
    /**
     * Read by the layout listener to decide whether the picker stays shown after being measured.
     */
    boolean initiallyVisible;

    /**
     * Has no writeListener, so the given writeType is kept and every scroll view call in this
     * class is skipped.
     */
    public WriteStubWheelDateTimePicker(final Context context, final AppCompatActivity activity,
            final View root, final WriteType writeType, boolean initiallyVisible) {
        super(context, activity, null, null);
        WriteType writeType2 = WriteType.EVENT;
        this.writeType = writeType;
        this.initiallyVisible = initiallyVisible;
        bindPicker(root);
    }

    /**
     * Binds to a picker under the given root; the write type comes from writeListener when one is
     * given, else EVENT.
     */
    public WriteStubWheelDateTimePicker(final Context context, final View root, final AppCompatActivity activity,
            final WriteListener writeListener, final OnWriteActivityModeListener writePageListener,
            boolean initiallyVisible) {
        super(context, activity, writeListener, writePageListener);
        writeType = WriteType.EVENT;
        if (this.writeListener != null) {
            writeType = this.writeListener.getWriteType();
        }
        this.initiallyVisible = initiallyVisible;
        bindPicker(root);
    }

    /**
     * Looks the picker up in a stub obtained from writeListener instead of taking a root view.
     */
    public WriteStubWheelDateTimePicker(final Context context, final AppCompatActivity activity,
            final WriteListener writeListener, final OnWriteActivityModeListener writePageListener,
            boolean initiallyVisible) {
        super(context, activity, writeListener, writePageListener);
        writeType = WriteType.EVENT;
        if (this.writeListener != null) {
            writeType = this.writeListener.getWriteType();
        }
        this.initiallyVisible = initiallyVisible;
        initPickerStub();
    }

    private void setPickerVisible(boolean isAnimationEnabled) {

        // Gives scrolling and touch events back to the parent scroll view before the picker
        // collapses.
        if (writeListener != null) {
            writeListener.getScrollView().setScrollingEnabled(true);
            writeListener.getScrollView().setSendEventToChild(true);
        }

        closeWheelPicker();

        animatePickerClose(isAnimationEnabled);
    }

    private void initPickerStub() {
        final View stubView;
        if (picker == null) {
            stubView = writeListener.findStubViewById(R.id.write_wheel_date_time_picker_edit_stub);
            bindPicker(stubView);
        }
    }

    private void bindPicker(final View stubView) {

        // The picker is looked up and given its write type only once, but theme colours and a new
        // layout listener are applied on every call.
        if (picker == null) {
            picker = stubView.findViewById(R.id.wheel_date_picker);

            if (writeListener != null) {
                writeType = writeListener.getWriteType();
            }
            this.picker.setWriteType(writeType);
        }

        onThemeChanged();
        addLayoutListener();

    }

    private void hidePicker() {
        picker.setVisibility(View.GONE);
    }

    private void collapsePicker() {
        closeWheelPicker();
    }

    private void applyRange(float startY, float endY) {
        setRange(startY, endY);
    }

    private void expandPicker() {
        // Stops any moving wheel, shows the picker, and stops the parent scroll view from
        // scrolling or passing touches to children, so drags move the wheels.
        closeWheelPicker();
        picker.setVisibility(View.VISIBLE);

        if (writeListener != null) {
            writeListener.getScrollView().setScrollingEnabled(false);
            writeListener.getScrollView().setSendEventToChild(false);
        }
    }

    private void closeWheelPicker() {
        // Halts a wheel that is still flinging, so its value settles before the picker changes
        // size.
        if (picker.isAnyWheelScrolling()) {
            picker.stopScrolling();
        }
    }

    private void addLayoutListener() {
        picker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Forces VISIBLE for one pass so getMeasuredHeight returns the full height even if
                // the picker started hidden.
                picker.setVisibility(View.VISIBLE);
                pickerHeight = picker.getMeasuredHeight();
                if (!initiallyVisible) {
                    picker.setVisibility(View.GONE);
                }
                // Removes itself, so each registered listener measures once.
                DisplayUtils.removeGlobalLayoutListener(picker, this);
            }
        });
    }

    public void setDateTimeChangeListener(WheelDateTimePicker.OnDateTimeChangeListener dateTimeChangeListener) {
        if (picker != null) {
            picker.setOnDateTimeChangeListener(dateTimeChangeListener);
        }
    }

    @Override
    protected void onThemeChanged() {
        super.onThemeChanged();
        // Colours come from the current theme resources; the option colour uses uiColor from the
        // base class.
        final int backgroundColor = ContextCompat.getColor(context, R.color.theme_cal_sub);
        final int shadowColor = ContextCompat.getColor(context, R.color.theme_cal_sub_alpha_50);
        final int selectedLineColor = ContextCompat.getColor(context, R.color.theme_line_sub_info_alpha_40);
        final int selectedTextColor = ContextCompat.getColor(context, R.color.theme_date);

        picker.setBackgroundColor(backgroundColor);
        picker.setSelectedLineColor(selectedLineColor);
        picker.setSelectedTextColor(selectedTextColor);
        picker.setShadowColor(shadowColor);
        picker.setOptionColor(uiColor);
    }

    public void setLunarDate(final int year, final int month, final int day, final int hour, final int min,
            final LunarType lunarType) {
        picker.setDateTime(year, month, day, hour, min, lunarType);
    }

    public void setLunarDateWithLeap(final int year, final int month, final int day, final int hour,
            final int min, final boolean isLeap, final LunarType lunarType) {
        picker.setDateTimeWithAllDay(year, month, day, hour, min, isLeap, lunarType);
    }

    public void setDate(Datetime datetime) {
        setDateTime(datetime, false);
    }

    public void setDateWithLunar(Datetime datetime, LunarType lunarType) {
        // Datetime months start at 0 and picker months start at 1, so Datetime month 2 is passed
        // as 3.
        setLunarDate(
                datetime.getYear(),
                datetime.getMonth() + 1,
                datetime.getDayOfMonth(),
                datetime.getHourOfDay(),
                datetime.getMinute(),
                lunarType
        );
    }

    public void setDateTime(Datetime datetime, boolean isLunar) {
        if (isLunar) {
            setDateWithLunar(datetime, LunarType.NOT_LUNAR);
        } else {
            setDateTimeInternal(datetime, true, LunarType.NOT_LUNAR);
        }
    }

    public void setDateTimeInternal(Datetime datetime, boolean isAllDay, LunarType lunarType) {
        setLunarDateWithLeap(
                datetime.getYear(),
                datetime.getMonth() + 1,
                datetime.getDayOfMonth(),
                datetime.getHourOfDay(),
                datetime.getMinute(),
                isAllDay,
                lunarType
        );
    }

    public void setHourMinute(Datetime datetime) {
        picker.setHourMinute(datetime.getHourOfDay(), datetime.getMinute());
    }

    public void showPickerAnimated(boolean isAnimationEnabled) {
        setPickerVisible(isAnimationEnabled);
    }

    public void hidePickerAnimated(boolean isAnimationEnabled) {
        setPickerVisible(isAnimationEnabled);
    }

    public void animatePickerClose(boolean isAnimationEnabled) {
        setMode(OnWriteStubModeListener.WriteStubMode.VIEW);
        // Shrinks the height from pickerHeight to 0 over 300 ms, stopping the wheels at the start
        // and hiding the picker at the end; with animation off, both steps run at once and the
        // animator is never started.
        ValueAnimator anim = ValueAnimator.ofObject(new HeightEvaluator(picker), pickerHeight, 0);
        anim.setDuration(300);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                collapsePicker();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hidePicker();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        if (isAnimationEnabled) {
            anim.start();
        } else {
            collapsePicker();
            hidePicker();
        }

    }

    public void animatePickerOpen(final float startY, final float endY, boolean isAnimationEnabled) {
        // Marks the panel as being edited and clears focus from the write form before expanding.
        setMode(OnWriteStubModeListener.WriteStubMode.EDIT_INIT);
        if (writeListener != null) {
            clearFocus();
        }

        // With no measured height there is nothing to animate, so the picker is shown directly.
        if (pickerHeight <= 0) {
            isAnimationEnabled = false;
        }

        ValueAnimator anim = ValueAnimator.ofObject(new HeightEvaluator(picker), 0, pickerHeight);
        anim.setDuration(300);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                expandPicker();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The touch range is recorded only after the picker reaches full height, so it
                // covers the expanded area.
                applyRange(startY, endY);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        if (isAnimationEnabled) {
            anim.start();
        } else {
            expandPicker();
            applyRange(startY, endY);
        }
    }

    public int getCurrentDay() {
        return picker.getCurrentDay();
    }

    public int getCurrentHour() {
        return picker.getCurrentHour();
    }

    @Override
    public void onStubEvent() {

    }

    public int getCurrentMinute() {
        return picker.getCurrentMinute();
    }

    public int getCurrentMonth() {
        return picker.getCurrentMonth();
    }

    public int getCurrentYear() {
        return picker.getCurrentYear();
    }

    public int getPickerHeight() {
        return pickerHeight;
    }

    public WheelDateTimePicker getPicker() {
        return picker;
    }

    public boolean isLunarSelected() {
        return picker.isLunar();
    }

    @Override
    protected void bindEventData(EventData eventData) {
    }

    public boolean isLeapMonth() {
        return picker.isLeapSelected();
    }

    public boolean isLunarChecked() {
        return picker.isLunar();
    }

    public boolean isPickerVisible() {
        return picker.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void updateEditState() {
        showPickerAnimated(true);
    }

    public void applyDateTypeLayout(boolean isAnimationEnabled) {

        // Each case sets only the wheels it names; a later call with another type does not undo
        // the rest, so wheels hidden by one type can stay hidden under the next.
        switch (dateType) {
            case AM_PM_HOUR_MIN:
                picker.setLunarVisibility(View.GONE);
                picker.setLeapVisibility(View.GONE);
                picker.setYearVisibility(View.GONE);
                picker.setMonthVisibility(View.GONE);
                picker.setDayVisibility(View.GONE);
                picker.setAmPmMarginVisibility(View.GONE);
                picker.setHourMarginVisibility(View.GONE);
                picker.setMinMarginVisibility(View.GONE);
                // MATCH_PARENT width with weight 1 makes the three time wheels share the row
                // equally once the date wheels are gone; one params object is shared by all three.
                LinearLayout.LayoutParams wrapParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                picker.getAmpmWheel().setLayoutParams(wrapParam);
                picker.getHourWheel().setLayoutParams(wrapParam);
                picker.getMinWheel().setLayoutParams(wrapParam);
                break;

            case YEAR_MONTH_DAY:
                picker.setAmPmVisibility(View.GONE);
                picker.setHourVisibility(View.GONE);
                picker.setMinVisibility(View.GONE);
                break;

            case YEAR_MONTH_DAY_AM_PM_HOUR_MIN:
                picker.setLeapVisibility(View.GONE);
                picker.setYearVisibility(View.VISIBLE);
                picker.setMonthVisibility(View.VISIBLE);
                picker.setDayVisibility(View.VISIBLE);
                picker.setAmPmVisibility(View.VISIBLE);
                picker.setHourVisibility(View.VISIBLE);
                picker.setMinVisibility(View.VISIBLE);
                // WRAP_CONTENT width returns the time wheels to their natural size beside the
                // visible date wheels.
                LinearLayout.LayoutParams fixedParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                picker.getAmpmWheel().setLayoutParams(fixedParam);
                picker.getHourWheel().setLayoutParams(fixedParam);
                picker.getMinWheel().setLayoutParams(fixedParam);
                break;
        }

        // Computed only while still -1, so it keeps its first value unless setRange changes it;
        // for example, a picker at y 400 with height 600 gives 1000.
        if (endY == -1) {
            endY = picker.getY() + picker.getMeasuredHeight();
        }

        // Opens using the stored startY, which setStartY or setRange must have set beforehand,
        // otherwise it is 0.
        animatePickerOpen(startY, endY, isAnimationEnabled);
    }

    @Override
    protected void enterEditMode() {
        hidePickerAnimated(true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected Object getStubData() {
        // Lunar mode builds a LunarDatetime from year, month, day and leap flag only, so the hour
        // and minute wheels are not included; solar mode passes month minus 1, turning picker
        // month 3 into Datetime month 2.
        if (isLunarChecked()) {
            LunarDatetime lunarDatetime = new LunarDatetime(getCurrentYear(), getCurrentMonth(), getCurrentDay(), isLeapMonth());
            return LunarDatetimeExtKt.toDatetime(lunarDatetime);
        }
        return new Datetime(getCurrentYear(), getCurrentMonth() - 1, getCurrentDay(), getCurrentHour(), getCurrentMinute());
    }

    @Override
    protected View getStubView() {
        return picker;
    }

    public void setAllDayVisible(final int visibility) {
        if (picker != null) {
            picker.setAllDayVisibility(visibility);
        }
    }

    public void setLunarChecked(final boolean isChecked) {
        picker.setCheckLunar(isChecked);
        picker.toggleLunar();
    }

    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    @Override
    protected boolean isCloseable() {
        // The picker panel reports itself as not closeable, unlike the share panel.
        return false;
    }

    public void setLunarVisible(final int visibility) {
        picker.setLunarVisibility(visibility);
    }

    public void setOptionVisible(final int visibility) {
        picker.setOptionVisibility(visibility);
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    @Override
    protected void onStubConfirm() {
        // Confirming lays out the wheels for the current dateType and opens the picker with
        // animation.
        applyDateTypeLayout(true);
    }

    public void setTimeZoneVisible(final int visibility) {
        picker.setTimeZoneVisibility(visibility);
    }

    public void setRange(float startY, float endY) {
        // Stores the range so later opens reuse it and forwards it to the scroll view as the touch
        // range when a listener exists.
        this.startY = startY;
        this.endY = endY;

        if (writeListener != null) {
            writeListener.getScrollView().setTouchRange(startY, endY);
        }
    }
}
