/*
 * Drives the repeat setting of an anniversary on the write screen. A compact view layer shows the
 * chosen repeat and, when set, its start–end range; a click on it inflates an edit layer with
 * repeat tabs, an end-date button and a wheel date picker. Edits change the working fields
 * selectedTap, hasEnd and endDatetime, while the saved* fields keep the last confirmed values:
 * back (refreshButtons) restores them, confirm (enterEditMode) overwrites them, and both return to
 * the view layer. bindEvent, setLunar and setStartDatetime feed state in; getRepetitionUiModel,
 * getEndDatetime and isEndEnabled read the result out.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.picker.datepicker.WheelDateTimePicker;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

public class WriteStubAnniversaryRepeat extends WriteStub implements StubListener {
    private View headerView;
    private ViewGroup viewLayer;
    private ViewGroup editLayer;
    private TextView repeatText;
    private TextView endDateText;
    private View endLayer;
    private View tabLayer;
    private View tabMarginTopLayer;
    private View titleView;
    private TextView tapText;
    private ImageButton endClearButton;
    private View pickerTopLine;
    private Button endDateButton;
    /**
     * Start of the anniversary; default end dates are computed from it, and onPickerChange never
     * lets the end fall before it.
     */
    private Datetime startDatetime;
    private Datetime endDatetime;
    /**
     * Confirmed end date, copied back into endDatetime when the user presses back.
     */
    private Datetime savedEndDatetime;

    /**
     * When true, the 100-day and 1000-day tabs are disabled and dates are shown and picked as
     * lunar dates.
     */
    private boolean lunar;
    /**
     * Whether the repeat has an end date; getRepetitionUiModel reports the repetition as unlimited
     * exactly when this is false.
     */
    private boolean hasEnd;
    private boolean savedHasEnd;

    private WriteStubWheelDateTimePicker picker;

    private ImageButton backButton;
    private ImageButton confirmButton;

    /**
     * Working tab selection; savedTap is its confirmed counterpart, restored on back and
     * overwritten on confirm.
     */
    private AnniversaryRepeatTap selectedTap;
    private AnniversaryRepeatTap savedTap;

    private WheelDateTimePicker.OnDateTimeChangeListener dateTimeChangeListener;

    /**
     * Pairs each repeat tab's view id with its label string id; the loops over values() use this
     * declaration order.
     */
    public enum AnniversaryRepeatTap {
        NONE(R.id.write_anniversary_repeat_none, R.string.repeat_none),
        YEARLY(R.id.write_anniversary_repeat_yearly, R.string.repeat_yearly),
        DAILY_100(R.id.write_anniversary_repeat_100, R.string.repeat_100),
        DAILY_1000(R.id.write_anniversary_repeat_1000, R.string.repeat_1000);

        private int strResId;
        private int resourceId;

        AnniversaryRepeatTap(int resourceId, int strResId) {
            this.resourceId = resourceId;
            this.strResId = strResId;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getStrResId() {
            return strResId;
        }
    }

    {
        // Defaults before any event is bound: yearly with no end, and start, end and saved end all
        // equal to now, so a back before any confirm restores these values.
        hasEnd = false;
        savedHasEnd = false;
        startDatetime = Datetime.now();
        endDatetime = startDatetime.clone();
        savedEndDatetime = endDatetime.clone();
        lunar = false;
        selectedTap = savedTap = AnniversaryRepeatTap.YEARLY;

        // Only date changes are forwarded to onPickerChange; the all-day, lunar, today and
        // timezone callbacks are ignored because those controls are hidden or unused here.
        dateTimeChangeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
            @Override
            public void onDateTimeChange(boolean b, int year, int month, int dayOfMonth, int hourOfDay, int minute) {
                onPickerChange(b, year, month, dayOfMonth, hourOfDay, minute);
            }

            @Override
            public void onAlldayChange(boolean bln) {
            }

            @Override
            public void onLunarChange(boolean b) {
            }

            @Override
            public void onTodayClicked() {
            }

            @Override
            public void onTimezoneClicked() {
            }
        };
    }

    public WriteStubAnniversaryRepeat(Context context, AppCompatActivity activity, WriteListener writeListener
            , OnWriteActivityModeListener onWriteActivityModeListener) {
        super(context, activity, writeListener, onWriteActivityModeListener);
        // Only the compact view layer is inflated here; the edit layer and picker are created
        // lazily on the first handleBack.
        ensureViewLayer();
    }

    private void resetView() {
        hideStub(editLayer);
        ensureViewLayer();
    }

    /**
     * The inflation block runs once, guarded by editLayer being null; the rest runs on every open
     * and lays out the end row and tabs from the current hasEnd.
     */
    private void setupEditLayer() {
        if (editLayer == null) {
            View stubView = writeListener.inflateViewStub(R.id.write_anniversary_repeat_edit_stub);

            editLayer = (ViewGroup) stubView.findViewById(R.id.write_anniversary_repeat_edit_layer);
            headerView = stubView.findViewById(R.id.write_header);

            tapText = (TextView) editLayer.findViewById(R.id.write_anniversary_repeat_text);
            endLayer = editLayer.findViewById(R.id.write_anniversary_repeat_end_layer);
            endDateButton = (Button) editLayer.findViewById(R.id.write_anniversary_repeat_end_date_btn);

            // The end button is tinted only when a theme colour has been set.
            if (uiColor != null) {
                tintTextPrimary(endDateButton);
            }

            tabLayer = editLayer.findViewById(R.id.write_anniversary_repeat_tab);
            tabMarginTopLayer = editLayer.findViewById(R.id.write_anniversary_repeat_tab_margin_top_layer);
            endClearButton = (ImageButton) editLayer.findViewById(R.id.write_anniversary_repeat_end_clear);
            endDateText = (TextView) editLayer.findViewById(R.id.write_anniversary_repeat_end_date_text);
            pickerTopLine = editLayer.findViewById(R.id.write_anniversary_date_picker_top_line);
            // The divider above the picker stays hidden until updatePickerForEnd shows the picker.
            setDividerVisibility(View.GONE);

            backButton = (ImageButton) editLayer.findViewById(R.id.write_back);
            confirmButton = (ImageButton) editLayer.findViewById(R.id.write_confirm);

            ViewStub endDatePickerViewStub = (ViewStub) editLayer.findViewById(R.id.write_anniversary_wheel_end_date_edit_stub);
            View endDatePickerLayer = endDatePickerViewStub.inflate();

            picker = new WriteStubWheelDateTimePicker(context, activity, endDatePickerLayer, WriteType.ANNIVERSARY);
            picker.setThemeColor(this.uiColor);
            picker.setAllDayVisibility(View.GONE);
            picker.setLunarVisibility(View.GONE);
            picker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
            picker.setOnDateTimeChangeListener(dateTimeChangeListener);
            picker.refreshHeaderTint();

            editLayer.setOnClickListener(this);
            tapText.setOnClickListener(this);
            endDateButton.setOnClickListener(this);
            endClearButton.setOnClickListener(this);
            endDateText.setOnClickListener(this);
            backButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);

            // Every tab view reports its clicks to onClick, which matches them by view id.
            for (AnniversaryRepeatTap tap : AnniversaryRepeatTap.values()) {
                editLayer.findViewById(tap.getResourceId()).setOnClickListener(this);
            }

            bindHeaderView(stubView);
        }

        // Confirm stays hidden on open until the user changes something.
        setConfirmVisibility(View.INVISIBLE);

        // With an end set, the end row and clear button are shown instead of the end button;
        // onRepeatTextClick closes the picker with animation and keeps the tabs visible.
        if (hasEnd) {
            endLayer.setVisibility(View.VISIBLE);
            endClearButton.setVisibility(View.VISIBLE);
            endDateButton.setVisibility(View.GONE);
            tabLayer.setVisibility(View.VISIBLE);
            tabMarginTopLayer.setVisibility(View.GONE);
            updateEndText(endDatetime);
            updateTapText(selectedTap);
            refreshTapSelection();
            onRepeatTextClick();
        } else {
            // clearEndDate resets endDatetime to the start and makes confirm visible, so confirm
            // is hidden again just after; selectTapById runs with hasEnd false, so it does not
            // recompute the end.
            clearEndDate();
            selectTapById(selectedTap.getResourceId());
            setConfirmVisibility(View.INVISIBLE);
        }
    }

    /**
     * Inflates the view layer once; every call then refreshes its text and visibility, which is
     * why the setters that change state from outside call it.
     */
    private void ensureViewLayer() {
        if (viewLayer == null) {
            View stub = writeListener.inflateViewStub(R.id.write_anniversary_repeat_view_stub);
            viewLayer = (ViewGroup) stub.findViewById(R.id.write_anniversary_repeat_view_layer);
            viewLayer.setOnClickListener(this);

            titleView = viewLayer.findViewById(R.id.write_anniversary_repeat_title);
            repeatText = (TextView) viewLayer.findViewById(R.id.write_anniversary_repeat);

        }
        updateRepeatText(selectedTap);
        updateRepeatVisibility(selectedTap);
    }

    /**
     * In lunar mode the 100-day and 1000-day repeats are unavailable; refreshTapSelection disables
     * their tabs.
     */
    private boolean isDisabledTap(AnniversaryRepeatTap tap) {
        return lunar && (AnniversaryRepeatTap.DAILY_100 == tap || AnniversaryRepeatTap.DAILY_1000 == tap);
    }

    /**
     * Turns the end on and derives a default end from the current endDatetime, which clearEndDate
     * has set to the start. Example (solar): start 2020-03-01 gives 2021-03-01 for YEARLY and
     * 2020-06-09 for DAILY_100. NONE has no case and leaves the end unchanged.
     */
    private void selectEndDate() {
        endLayer.setVisibility(View.VISIBLE);
        endClearButton.setVisibility(View.VISIBLE);
        endDateButton.setVisibility(View.GONE);
        tabLayer.setVisibility(View.GONE);
        tabMarginTopLayer.setVisibility(View.VISIBLE);
        setConfirmVisibility(View.VISIBLE);
        setEndTextSelected(true);
        hasEnd = true;

        switch (selectedTap) {
            case YEARLY:
                if (lunar) {
                    // A lunar yearly end adds one lunar year; if that fails with
                    // CalendarException, the end becomes the solar maximum.
                    try {
                        endDatetime = endDatetime.toLunar().addYearsChecked(1, true, false).toDatetime().clone();
                    } catch (CalendarException e) {
                        endDatetime = SupportDateTime.getSolarMaximum();
                    }
                } else {
                    endDatetime.addYears(1);
                }
                break;
            case DAILY_100:
                endDatetime.addDays(100);
                break;
            case DAILY_1000:
                endDatetime.addDays(1000);
                break;
        }

        // Keeps the end within the supported solar date range before it reaches the picker and the
        // label.
        if (endDatetime.isAfter(SupportDateTime.getSolarMaximum())) {
            endDatetime = SupportDateTime.getSolarMaximum();
        } else if (endDatetime.isBefore(SupportDateTime.getSolarMinimum())) {
            endDatetime = SupportDateTime.getSolarMinimum();
        }

        updatePickerForEnd();
        updateEndText(endDatetime);
    }

    /**
     * Hides the end row, shows the end button and tabs, and closes the picker without animation;
     * the end returns to the start so a later selectEndDate computes from the start again.
     */
    private void clearEndDate() {
        endLayer.setVisibility(View.GONE);
        endClearButton.setVisibility(View.GONE);
        setEndButtonVisibility(View.VISIBLE);
        tabLayer.setVisibility(View.VISIBLE);
        tabMarginTopLayer.setVisibility(View.VISIBLE);
        setConfirmVisibility(View.VISIBLE);
        setEndTextSelected(false);
        updateEndText(null);
        dismissEndPicker(false);
        hasEnd = false;

        endDatetime = startDatetime.clone();
    }

    /**
     * The end date is always loaded as a solar value; lunar display is switched on only in lunar
     * mode, and the divider is shown with the picker.
     */
    private void updatePickerForEnd() {
        picker.setDatetimeFull(endDatetime, true, LunarType.NOT_LUNAR);
        picker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
        if (lunar) {
            picker.setLunarChecked(lunar);
        }
        picker.applyDateType(false);
        setDividerVisibility(View.VISIBLE);
    }

    /**
     * Toggles the picker: an open picker is closed, otherwise the end text is highlighted and the
     * picker shows the end. hasEnd becomes true in both cases.
     */
    private void onEndDateTextClick() {
        if (picker.isPickerVisible()) {
            closeEndPicker();
        } else {
            setEndTextSelected(true);
            updatePickerForEnd();
        }
        hasEnd = true;
    }

    private void onTapClick(int id) {
        selectTapById(id);
        setConfirmVisibility(View.VISIBLE);
    }

    private void onRepeatTextClick() {
        closeEndPicker();
    }

    /**
     * true cancels the picker and false dismisses it; the divider is hidden either way.
     */
    private void dismissEndPicker(boolean isAnimate) {
        setDividerVisibility(View.GONE);
        if (isAnimate) {
            picker.cancelPicker(false);
        } else {
            picker.dismissPicker(false);
        }
    }

    /**
     * Restores the tabs under the end row; the top margin is removed only when an end is set.
     */
    private void closeEndPicker() {
        dismissEndPicker(true);
        setEndTextSelected(false);
        tabLayer.setVisibility(View.VISIBLE);
        if (hasEnd) {
            tabMarginTopLayer.setVisibility(View.GONE);
        }
    }

    private void setConfirmVisibility(int visibility) {
        confirmButton.setVisibility(visibility);
    }

    @Override
    public void editStart() {
    }

    /**
     * null empties the label. In lunar mode the lunar date with leap prefix is followed by the
     * short weekday of the date.
     */
    private void updateEndText(Datetime datetime) {
        if (datetime == null) {
            endDateText.setText("");
            return;
        }
        String endText = "" + ResourceUtils.getString(R.string.write_repeat_end_text) + " ";
        if (lunar) {
            endText += datetime.toLunar().formatLeapPrefixed();
            endText += datetime.formatWeekdayShort();
        } else {
            endText += datetime.formatFullDate();
        }
        endDateText.setText(endText);
    }

    private void updateTapText(AnniversaryRepeatTap tap) {
        String text = ResourceUtils.getString(tap.getStrResId());
        tapText.setText(text);
    }

    /**
     * Reapplies selection and enabled state to all tabs, so toggling lunar mode disables the
     * 100-day and 1000-day tabs.
     */
    private void refreshTapSelection() {
        for (AnniversaryRepeatTap tap : AnniversaryRepeatTap.values()) {
            View view = editLayer.findViewById(tap.getResourceId());
            view.setSelected(tap == selectedTap);
            view.setEnabled(!isDisabledTap(tap));
        }
    }

    private void setEndButtonVisibility(int visibility) {
        endDateButton.setVisibility(visibility);
    }

    /**
     * The parameter lunar shadows the field: the field chooses whether the picked values build a
     * LunarDatetime, and the parameter is passed into it. The solar path passes month minus one to
     * Datetime, while the lunar path passes the month as given.
     */
    private void onPickerChange(boolean lunar, int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        Datetime datetime;

        if (this.lunar) {
            datetime = new LunarDatetime(year, month, dayOfMonth, lunar).toDatetime();
        } else {
            datetime = new Datetime(year, month - 1, dayOfMonth, hourOfDay, minute);
        }

        // A pick before the start is replaced by the start, and the picker wheels are reset to
        // show it.
        if (datetime.isBeforeMode(startDatetime, true)) {
            datetime = startDatetime.clone();
            picker.setDatetimeFull(datetime, true, LunarType.NOT_LUNAR);
            picker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
            if (this.lunar) {
                picker.setLunarChecked(this.lunar);
            }
        }

        // The end takes its date from the picked value, so the label and confirm button are
        // updated right after.
        endDatetime.setDateFrom(datetime);

        updateEndText(endDatetime);
        setConfirmVisibility(View.VISIBLE);
    }

    /**
     * Exactly one of the end text and the repeat text is highlighted at a time.
     */
    private void setEndTextSelected(boolean selected) {
        endDateText.setSelected(selected);
        tapText.setSelected(!selected);
    }

    /**
     * Returns quietly while the edit layer, and so the divider, has not been inflated.
     */
    private void setDividerVisibility(int visibility) {
        if (pickerTopLine == null) {
            return;
        }
        pickerTopLine.setVisibility(visibility);
    }

    /**
     * The tab with the given view id becomes selectedTap. The end button shows only for a non-NONE
     * tab without an end. If an end is set, it is recomputed from the start, e.g. YEARLY with
     * start 2020-03-01 gives 2021-03-01, and capped at the solar maximum. Picking NONE clears the
     * end.
     */
    private void selectTapById(int id) {
        for (AnniversaryRepeatTap tap : AnniversaryRepeatTap.values()) {
            View view = editLayer.findViewById(tap.getResourceId());
            if (id == tap.getResourceId()) {
                selectedTap = tap;
                view.setSelected(true);
                updateTapText(selectedTap);
                setEndButtonVisibility(selectedTap != AnniversaryRepeatTap.NONE && !hasEnd ? View.VISIBLE : View.INVISIBLE);

                if (hasEnd) {
                    if (AnniversaryRepeatTap.YEARLY == selectedTap) {
                        endDatetime = startDatetime.clone().addYears(1);
                    } else if (AnniversaryRepeatTap.DAILY_100 == selectedTap) {
                        endDatetime = startDatetime.clone().addDays(100);
                    } else if (AnniversaryRepeatTap.DAILY_1000 == selectedTap) {
                        endDatetime = startDatetime.clone().addDays(1000);
                    } else if (AnniversaryRepeatTap.NONE == selectedTap) {
                        endDatetime = startDatetime.clone();
                    }

                    if (endDatetime.isAfterMode(SupportDateTime.getSolarMaximum(), true)) {
                        endDatetime = SupportDateTime.getSolarMaximum();
                    }

                    if (selectedTap == AnniversaryRepeatTap.NONE) {
                        clearEndDate();
                        setEndButtonVisibility(View.INVISIBLE);
                    } else {
                        updateEndText(endDatetime);
                    }
                }
            } else {
                view.setSelected(false);
            }
        }
        // Called after the loop so every tab's selected and enabled state also matches the lunar
        // mode.
        refreshTapSelection();
    }

    /**
     * NONE and YEARLY labels get the repeat word appended, while the 100-day and 1000-day labels
     * are placed into a format string. With an end set, a second line shows "start - end" in
     * dotted form, with a lunar prefix and leap bracket in lunar mode.
     */
    private void updateRepeatText(AnniversaryRepeatTap tap) {
        String text = ResourceUtils.getString(tap.getStrResId());

        if (tap != AnniversaryRepeatTap.DAILY_100 && tap != AnniversaryRepeatTap.DAILY_1000) {
            text += " " + ResourceUtils.getString(R.string.repeat);
        } else {
            text = context.getResources().getString(R.string.write_repeat_anniversary_day, text);
        }

        if (hasEnd) {
            text += "\n";
            text += lunar ? ResourceUtils.getString(R.string.lunar) + " " : "";

            if (lunar && startDatetime.toLunar().isLeap()) {
                text += ResourceUtils.getString(R.string.leaf_bracket);
            }

            text += lunar ? startDatetime.toLunar().formatDottedDate() : startDatetime.formatDotDate();
            text += " - ";

            if (lunar && endDatetime.toLunar().isLeap()) {
                text += ResourceUtils.getString(R.string.leaf_bracket);
            }

            text += lunar ? endDatetime.toLunar().formatDottedDate() : endDatetime.formatDotDate();
        }

        repeatText.setText(text);
    }

    /**
     * With no repeat, the title is shown in place of the repeat text.
     */
    private void updateRepeatVisibility(AnniversaryRepeatTap tap) {
        repeatText.setVisibility(tap == AnniversaryRepeatTap.NONE ? View.GONE : View.VISIBLE);
        titleView.setVisibility(tap == AnniversaryRepeatTap.NONE ? View.VISIBLE : View.GONE);
    }

    /**
     * The end covers its whole day.
     */
    public Datetime getEndDatetime() {
        return endDatetime.toEndOfDay();
    }

    /**
     * NONE maps to DAILY with DAILY's app code as the custom value; YEARLY uses a custom value of
     * 1; the 100-day and 1000-day repeats use their own app codes. Unlimited is the inverse of
     * hasEnd.
     */
    @Nullable
    public RepetitionUiModel getRepetitionUiModel() {
        RepeatType repeatType = null;
        int customValue = 0;

        if (selectedTap == AnniversaryRepeatTap.NONE) {
            repeatType = RepeatType.DAILY;
            customValue = repeatType.getAppCode();
        } else if (selectedTap == AnniversaryRepeatTap.YEARLY) {
            repeatType = RepeatType.YEARLY;
            customValue = 1;
        } else if (selectedTap == AnniversaryRepeatTap.DAILY_100) {
            repeatType = RepeatType.DAILY_100;
            customValue = repeatType.getAppCode();
        } else if (selectedTap == AnniversaryRepeatTap.DAILY_1000) {
            repeatType = RepeatType.DAILY_1000;
            customValue = repeatType.getAppCode();
        } else {
            return null;
        }
        return RepetitionUiModel.create(repeatType, customValue, !hasEnd);
    }

    public boolean isEditVisible() {
        return editLayer != null && editLayer.getVisibility() == View.VISIBLE;
    }

    public boolean isEndEnabled() {
        return hasEnd;
    }

    /**
     * Turning lunar on moves a 100-day or 1000-day selection, and its saved copy, to YEARLY,
     * because those tabs are disabled in lunar mode and back must not restore them.
     */
    public void setLunar(boolean lunar) {
        this.lunar = lunar;

        if (lunar && (selectedTap == AnniversaryRepeatTap.DAILY_100 || selectedTap == AnniversaryRepeatTap.DAILY_1000)) {
            savedTap = selectedTap = AnniversaryRepeatTap.YEARLY;
        }

        ensureViewLayer();
    }

    public void disableViewLayer() {
        viewLayer.setEnabled(false);
    }

    /**
     * LUNAR and LEAP date types both set lunar mode. An event with no repetition rule means NONE.
     * The end date is loaded only for a limited, non-NONE repetition; otherwise hasEnd keeps its
     * current value.
     */
    @Override
    protected void bindEvent(EventData eventData) {
        final Event event = eventData.getEvent();

        if (event.dateType == EventDateType.LUNAR || event.dateType == EventDateType.LEAP) {
            lunar = true;
        } else {
            lunar = false;
        }

        if (eventData.getRepetition().getRule() == null) {
            savedTap = selectedTap = AnniversaryRepeatTap.NONE;
            ensureViewLayer();
            return;
        }

        RepetitionUiModel model = RepetitionUiModelConverter.fromEvent(eventData.getRepetition().getRule(), eventData.getEvent());
        // Any repeat type other than the three anniversary ones is shown as NONE.
        switch (model.getRepeatTypeValue()) {
            case YEARLY:
                selectedTap = AnniversaryRepeatTap.YEARLY;
                break;
            case DAILY_100:
                selectedTap = AnniversaryRepeatTap.DAILY_100;
                break;
            case DAILY_1000:
                selectedTap = AnniversaryRepeatTap.DAILY_1000;
                break;
            default:
                selectedTap = AnniversaryRepeatTap.NONE;
                break;
        }

        savedTap = selectedTap;

        if (selectedTap != AnniversaryRepeatTap.NONE && !model.isUnlimitedRepeatValue()) {
            hasEnd = true;
            savedHasEnd = true;
            endDatetime = event.repeatEndYmd.clone();
            savedEndDatetime = endDatetime.clone();
        }
        ensureViewLayer();
    }

    @Override
    protected Object getStubValue() {
        return null;
    }

    @Override
    protected boolean isEditable() {
        return false;
    }

    /**
     * The end follows the start only while no end is set, and the saved end is updated with it so
     * back does not revert it.
     */
    public void setStartDatetime(Datetime datetime) {
        startDatetime = datetime.clone();

        if (!hasEnd) {
            endDatetime = datetime.clone();
            savedEndDatetime = endDatetime.clone();
        }
        ensureViewLayer();
    }

    @Override
    protected View getStubView() {
        return null;
    }

    /**
     * Back button: discards edits by restoring the saved values, closes the picker without
     * animation and returns to the view layer. It uses picker, which exists only after
     * setupEditLayer.
     */
    @Override
    protected void refreshButtons() {
        super.refreshButtons();

        selectedTap = savedTap;
        hasEnd = savedHasEnd;
        endDatetime = savedEndDatetime.clone();

        picker.dismissPicker(false);

        resetView();
    }

    /**
     * Confirm button: the working values become the saved ones, then the picker is cancelled and
     * the view layer is refreshed.
     */
    @Override
    protected void enterEditMode() {
        super.enterEditMode();

        savedTap = selectedTap;
        savedHasEnd = hasEnd;
        savedEndDatetime = endDatetime.clone();

        picker.cancelPicker(false);
        resetView();
    }

    @Override
    public void onClick(View v) {
        // Tab ids go to onTapClick, which also shows confirm; any other id falls through to the
        // chain below.
        int id = v.getId();

        // A click on the already selected tab is ignored
        for (AnniversaryRepeatTap tap : AnniversaryRepeatTap.values()) {
            if (id == selectedTap.getResourceId()) {
                return;
            }

            if (id == tap.getResourceId()) {
                onTapClick(id);
                return;
            }
        }

        // A click on the compact view layer opens the editor through handleBack.
        if (id == R.id.write_anniversary_repeat_view_layer) {
            handleBack();
        } else if (id == R.id.write_anniversary_repeat_text) {
            onRepeatTextClick();
        } else if (id == R.id.write_anniversary_repeat_end_date_text) {
            onEndDateTextClick();
        } else if (id == R.id.write_anniversary_repeat_end_date_btn) {
            selectEndDate();
        } else if (id == R.id.write_anniversary_repeat_end_clear) {
            clearEndDate();
        } else if (id == R.id.write_back) {
            refreshButtons();
        } else if (id == R.id.write_confirm) {
            enterEditMode();
        }
    }

    /**
     * Opens the editor: inflates or refreshes the edit layer, shows it, then logs the repeat-edit
     * event.
     */
    @Override
    protected void handleBack() {
        super.handleBack();

        hideKeyboard();
        setupEditLayer();
        showStubAt(editLayer, this, 0.0F);
        onStubReset();
    }

    /**
     * The analytics event is sent only when the schedule being written is an anniversary.
     */
    @Override
    protected void onStubReset() {
        if (writeListener.getScheduleType() == ScheduleType.ANNIVERSARY) {
            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.REPEAT);
        }
    }

    /**
     * The end button is tinted again with the header, since setupEditLayer tints it only once at
     * inflation.
     */
    @Override
    protected void refreshHeaderTint() {
        super.refreshHeaderTint();

        tintTextPrimary(endDateButton);
    }
}
