/*
 * Holds the date a write screen is editing and shows it in a lazily inflated layer that hosts a
 * DatePickerFragment. Picks made in the picker come back through onDateSet. They are clamped to
 * minDate..maxDate, stored in selectedDate and passed to the registered OnStubDateChangeListener
 * and the write screen's viewer layer. The cached fields (selectedDate, dateStubType, useDateFlag,
 * stubToggled, scheduleType) stand in for the picker until it exists and are pushed into it
 * whenever showDatePicker runs. handleBack hides the layer, then posts expandStub, which scrolls
 * the form to the viewer layer and reveals the stub. onStubHidden(View) scrolls back to the top.
 */
package com.nhn.android.calendar.ui.write;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.ui.picker.DatePickerFragment;

import java.util.TimeZone;

public class WriteStubDate extends WriteStub implements StubListener, OnMonthDateSetListener {

    /**
     * Callback for the date this stub holds; onCanceled is sent from refreshButtons before the
     * layer collapses.
     */
    public interface OnStubDateChangeListener {

        void onChanged(Datetime datetime);

        void onCanceled();
    }

    /**
     * Layer that holds the picker container; stays null until showStubLayer inflates it or
     * showStubWithView supplies one.
     */
    private View stubLayerView = null;

    /**
     * Bounds used by onDateSet to clamp picks; they default to the solar calendar's supported
     * range and are replaced through setDateRange.
     */
    private Datetime minDate = SupportDateTime.getSolarMinimum();
    private Datetime maxDate = SupportDateTime.getSolarMaximum();
    /**
     * A clone of the app-wide selected datetime, so moving the picker never alters the shared
     * CalendarTime value.
     */
    private Datetime selectedDate = CalendarTime.getInstance().getSelectedDatetime().clone();

    private DatePickerFragment datePicker = null;
    /**
     * Handed to the picker only when it is created; onStubHidden clears it.
     */
    private OnToggleDateSetListener toggleListener;

    private OnStubDateChangeListener dateChangeListener;

    private int titleTextColorRes = R.color.navi_plan_title_text;

    private DatePickerFragment.DateStubType dateStubType = DatePickerFragment.DateStubType.NOT_INCLUDE;
    /**
     * Cached lunar flag; isUseDateFlag reads it only while no picker exists.
     */
    private boolean useDateFlag;

    private ScheduleType scheduleType = ScheduleType.ALLDAY;

    private boolean pickerSelectable = true;

    /**
     * Cached all-day toggle, used the same way as useDateFlag but pushed into the picker only on
     * later showDatePicker calls or setStubToggled.
     */
    private boolean stubToggled;

    /**
     * Read only when the picker is created, so enableFullPickerMode must be called before the
     * first showDatePicker to take effect.
     */
    private boolean fullPickerMode = false;

    public WriteStubDate(Context context, AppCompatActivity activity, WriteListener writeListener,
                         OnWriteActivityModeListener listener) {
        super(context, activity, writeListener, listener);

        setTitleTextColorRes(R.color.navi_plan_title_text);
    }

    /**
     * Inflates the layer from its ViewStub on first use, places it at the scroll view's Y plus the
     * write screen's stub offset, makes sure the picker is created or refreshed, then shows it.
     */
    private void showStubLayer() {
        if (this.stubLayerView == null) {
            this.stubLayerView = this.writeListener.<View>inflateViewStub(R.id.write_date_calendar_edit_stub)
                    .findViewById(R.id.write_date_calendar_edit_layer);
        }

        int scrollY = (int) this.writeListener.getScrollView().getY();
        this.stubLayerView.setY(scrollY + this.writeListener.getStubPositionY());
        this.showDatePicker();
        this.stubLayerView.setVisibility(View.VISIBLE);
    }

    /**
     * Despite its name, this refreshes the existing picker from the cached fields and changes no
     * visibility; it does nothing until a layer exists.
     */
    private void hideStubLayerIfShown() {
        if (this.stubLayerView == null) {
            return;
        }
        this.showDatePicker();
    }

    /**
     * Notifies the listener before asking the write screen to redraw its viewer layer, so the
     * viewer can read the new value.
     */
    private void notifyDateChanged(Datetime date) {
        if (this.dateChangeListener != null) {
            this.dateChangeListener.onChanged(date);
        }

        this.writeListener.setViewerLayerData();
    }

    /**
     * The first call builds the fragment, applies every cached setting and places it in the
     * date_picker_fragment container. commitAllowingStateLoss lets the transaction go through even
     * after the activity saved its state. Later calls resync only the selected date, stub type,
     * lunar flag, all-day toggle and schedule style. Title color, full mode and selectability
     * therefore take effect only at creation or through their own setters.
     */
    private void showDatePicker() {
        if (this.datePicker == null) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            this.datePicker = new DatePickerFragment();
            if (this.fullPickerMode) {
                this.datePicker.markViewPeriod();
            }
            this.datePicker.setSelectedDatetime(this.selectedDate);
            this.datePicker.setTitleTextColor(this.titleTextColorRes);
            this.datePicker.setBackgroundColor(R.color.white);
            this.datePicker.setDateStubType(this.dateStubType);
            this.datePicker.setOnToggleDateSetListener(this.toggleListener);
            this.datePicker.setLunarChecked(this.useDateFlag);
            this.datePicker.setOnDateSetListener(this);
            this.datePicker.applyScheduleTypeStyle(this.scheduleType);
            this.datePicker.setSelectable(this.pickerSelectable);

            fragmentTransaction.replace(R.id.date_picker_fragment, this.datePicker, "date_picker_fragment");
            fragmentTransaction.show(datePicker);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            this.datePicker.setSelectedDatetime(this.selectedDate);
            this.datePicker.setDateStubType(this.dateStubType);
            this.datePicker.setLunarChecked(this.useDateFlag);
            this.datePicker.setAllDayChecked(this.stubToggled);
            this.datePicker.applyScheduleTypeStyle(this.scheduleType);
        }
    }

    protected void setEndDateFromTodo(TodoData todoData) {
        if (!TextUtils.isEmpty(todoData.todo.endDate)) {
            this.selectedDate = todoData.todo.getEnd();
            this.notifyDateChanged(todoData.todo.getEnd());
        }
    }

    @Override
    protected View getStubView2() {
        return this.stubLayerView;
    }

    /**
     * In timetable mode a clone is returned with its zone set to Asia/Seoul, so the stored
     * selectedDate keeps its own zone; other modes get the field itself.
     */
    @Override
    protected Datetime getStubValue() {
        if (this.writeListener.getWriteType() == WriteType.TIMETABLE) {
            return this.selectedDate.clone().setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        }
        return this.selectedDate;
    }

    @Override
    public void editStart() {

    }

    /**
     * showStubLayer is run first so the layer is inflated, positioned and its picker synced before
     * it is set GONE.
     */
    public void hideStub() {
        this.hideKeyboard3();

        this.showStubLayer();

        this.stubLayerView.setVisibility(View.GONE);
    }

    /**
     * Enters EDIT_INIT mode, grows the scroll area and locks scrolling, then animates scrollY to
     * the expand view's top over 200 ms. Only when the animation ends is the layer shown and the
     * current date re-sent, so listeners see it after the scroll settles.
     */
    public void expandStub(final ViewGroup expandView) {
        this.setWriteStubMode(OnWriteStubModeListener.WriteStubMode.EDIT_INIT);

        this.writeListener.setExpandScrollHeight();
        this.writeListener.getScrollView().setScrollingEnabled(false);

        ValueAnimator animator = ObjectAnimator.ofInt(this.writeListener.getScrollView(),
                "scrollY", (int) expandView.getY());
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                WriteStubDate.this.writeListener.onStubAnimationStart();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                WriteStubDate.this.stubLayerView.setVisibility(View.VISIBLE);
                WriteStubDate.this.notifyDateChanged(WriteStubDate.this.selectedDate);
                WriteStubDate.this.writeListener.onStubAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        animator.start();
    }

    /**
     * Prefers the picker's year, which may differ from selectedDate while the user is browsing;
     * falls back to selectedDate before the picker exists.
     */
    public int getSelectedYear() {
        if (this.datePicker == null) {
            return this.selectedDate.getYear();
        }

        return this.datePicker.getYear();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Reads live state from the picker once it exists, otherwise the value cached by
     * setStubToggled.
     */
    public boolean isDatePickerToggled() {
        if (this.datePicker == null) {
            return this.stubToggled;
        }

        return this.datePicker != null && this.datePicker.isAllDayChecked();
    }

    public boolean isUseDateFlag() {
        if (this.datePicker == null) {
            return this.useDateFlag;
        }

        return this.datePicker != null && this.datePicker.isLunarChecked();
    }

    /**
     * Adopts a layer supplied by the caller instead of the inflated one, resets the stub type to
     * NOT_INCLUDE and refreshes the picker with the new date before showing the layer.
     */
    public void showStubWithView(View stubLayerView, Datetime selectedDate) {
        this.stubLayerView = stubLayerView;

        this.dateStubType = DatePickerFragment.DateStubType.NOT_INCLUDE;

        this.selectedDate = selectedDate;

        this.hideKeyboard3();
        this.hideStubLayerIfShown();

        this.stubLayerView.setVisibility(View.VISIBLE);
    }

    /**
     * handleBack both hides the stub and re-expands it, which pushes the new date into the picker
     * and re-notifies listeners.
     */
    public void setDateAndRefresh(Datetime selectedDate) {
        this.selectedDate = selectedDate;
        handleBack();
    }

    /**
     * Changing the stub type also resets the schedule style to ALLDAY.
     */
    public void setDateStubType(DatePickerFragment.DateStubType dateStubType) {
        this.dateStubType = dateStubType;
        this.scheduleType = ScheduleType.ALLDAY;

        handleBack();
    }

    public void setDateStubAndSchedule(DatePickerFragment.DateStubType dateStubType, ScheduleType scheduleType, boolean angleRange) {
        this.dateStubType = dateStubType;
        this.scheduleType = scheduleType;
        // Dereferences datePicker without a check, so this must only run after showDatePicker has
        // created it.
        this.datePicker.setTopBorderHidden(angleRange);

        handleBack();
    }

    /**
     * Does nothing before the picker exists; otherwise it updates the picker, the cached date and
     * the listeners together.
     */
    public void setPickerDateAndNotify(Datetime datetime) {
        if (this.datePicker == null) {
            return;
        }

        this.datePicker.setSelectedDatetime(datetime);
        this.selectedDate = datetime;

        this.notifyDateChanged(datetime);
    }

    public void setStubToggled(boolean stubToggled) {
        this.stubToggled = stubToggled;
        if (this.datePicker != null) {
            this.datePicker.setAllDayChecked(stubToggled);
        }
    }

    public void enableFullPickerMode() {
        this.fullPickerMode = true;
    }

    public void setDateRange(Datetime minDate, Datetime maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    /**
     * Replaces this stub as the picker's date listener, which bypasses the clamping in onDateSet.
     * A null argument is ignored, and the picker must already exist.
     */
    public void setMonthDateListener(OnMonthDateSetListener dateSetListener) {
        if (dateSetListener == null) {
            return;
        }

        this.datePicker.setOnDateSetListener(dateSetListener);
    }

    /**
     * Cancel path: the listener gets onCanceled, then the layer collapses; enterEditMode collapses
     * without that call.
     */
    @Override
    protected void refreshButtons() {
        super.refreshButtons();

        if (this.dateChangeListener != null) {
            this.dateChangeListener.onCanceled();
        }

        this.onStubHidden(this.stubLayerView);
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();

        this.onStubHidden(this.stubLayerView);
    }

    public void setUseDateFlag(boolean useDateFlag) {
        this.useDateFlag = useDateFlag;

        if (this.datePicker != null) {
            this.datePicker.setLunarChecked(useDateFlag);
        }
    }

    /**
     * Only scrolls the picker's view to the date; selectedDate and listeners are left untouched.
     */
    public void setPickerDate(Datetime datetime) {
        if (this.datePicker == null) {
            return;
        }
        this.datePicker.scrollToDatetime(datetime);
    }

    public void setDateChangeListener(OnStubDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    public void setTitleTextColorRes(int titleTextColorRes) {
        this.titleTextColorRes = titleTextColorRes;
    }

    /**
     * Only anniversaries take their date from the bound event; other write types keep the current
     * selection.
     */
    @Override
    protected void bindEvent(EventData eventData) {
        if (this.writeListener.getWriteType() == WriteType.ANNIVERSARY) {
            this.selectedDate = eventData.getEvent().getStart();
            this.notifyDateChanged(this.selectedDate);
        }
    }

    protected void onTimetableBound(Timetable timetable) {
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    /**
     * Cached so a picker created later starts with this setting.
     */
    public void setPickerSelectable(boolean selectable) {
        this.pickerSelectable = selectable;

        if (this.datePicker == null) {
            return;
        }

        this.datePicker.setSelectable(selectable);
    }

    public void setPickerFlag(boolean flag) {
        if (this.datePicker == null) {
            return;
        }

        this.datePicker.setYearPickerChecked(flag);
    }

    /**
     * Drops both listeners, so later date changes notify nobody until new ones are registered.
     */
    @Override
    public void onStubHidden() {
        super.onStubHidden();

        this.toggleListener = null;
        this.dateChangeListener = null;
    }

    /**
     * The back button is updated only while the activity is alive. The stub is then hidden, and
     * expandStub is posted to the UI handler so it runs after the current message finishes rather
     * than inside this call.
     */
    @Override
    protected void handleBack() {
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.writeListener != null) {
                this.writeListener.setBackButton();
            }
        }

        this.hideStub();

        this.writeListener.getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                WriteStubDate.this.expandStub((ViewGroup) WriteStubDate.this.writeListener.getViewerLayer());
            }
        });
    }

    @Override
    protected void onStubShown() {
        super.onStubShown();
    }

    /**
     * Switches to VIEW mode and hides the keyboard even when layer is null. With a layer, it hides
     * the layer and unlocks scrolling, animates the scroll back to 0, and shrinks the scroll
     * height in a post after the animation ends.
     */
    @Override
    public void onStubHidden(View layer) {
        this.setWriteStubMode(OnWriteStubModeListener.WriteStubMode.VIEW);
        this.hideKeyboard3();

        if (layer == null) {
            return;
        }

        layer.setVisibility(View.INVISIBLE);
        this.writeListener.getScrollView().setScrollingEnabled(true);

        ValueAnimator animator = ObjectAnimator.ofInt(this.writeListener.getScrollView(),
                "scrollY", 0);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (WriteStubDate.this.writeListener != null) {
                            WriteStubDate.this.writeListener.setReduceScrollHeight();
                        }
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        animator.start();
    }

    /**
     * Clamps the picked date to the range and writes the clamped value back into the picker. If
     * maxDate is exceeded, a new Datetime copy of maxDate is used, and timetable mode also shows
     * the out-of-range toast. If the pick is before minDate, the minDate object itself becomes the
     * selection.
     */
    @Override
    public void onDateSet(Datetime datetime) {
        if (datetime.isAfterMode(this.maxDate, true)) {
            datetime = new Datetime(this.maxDate);
            this.datePicker.setSelectedDatetime(datetime);

            if (this.writeListener.getWriteType() == WriteType.TIMETABLE) {
                SupportDateTime.showOutOfRangeToast();
            }

        } else if (datetime.isBeforeMode(this.minDate, true)) {
            datetime = this.minDate;
            this.datePicker.setSelectedDatetime(datetime);
        }

        this.selectedDate = datetime;
        this.notifyDateChanged(datetime);
    }
}
