package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoNotification;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerHour;
import com.nhn.android.calendar.ui.picker.PickerItem;
import com.nhn.android.calendar.ui.picker.PickerMinute;
import com.nhn.android.calendar.ui.picker.datepicker.WheelDateTimePicker;

public class WriteStubReminderTodo extends WriteStub implements StubListener, OnMonthDateSetListener, OnPickerChangeListener {

    /**
     * Summary row shown in the write form. Clicking it opens the edit layer through handleBack.
     */
    private ViewGroup reminderViewLayer;
    /**
     * 알람 미 설정 시 노출 제목 영역
     */
    private TextView titleText;

    /**
     * 알람 설정 시 노출 요약 영역
     */
    private TextView reminderText;

    /**
     * Stays null until initEditView first runs. enterEditChange and isEditLayerVisible check for
     * null because of this.
     */
    private ViewGroup editLayer = null;

    /**
     * When true, the reminder date is chosen by tab relative to the start date, and the picker
     * shows only the time.
     */
    private boolean repeatable = false;
    /**
     * Each working field below has a saved copy. Confirm copies working to saved, and back copies
     * saved to working.
     */
    private boolean savedReminderEnabled = false;
    private boolean reminderEnabled = false;

    /**
     * Shows the formatted reminder inside the edit layer. It is cleared to an empty string while
     * the reminder is off.
     */
    private TextView reminderEdit;
    private ImageButton clearButton;

    private Button mailButton;
    private Button popupButton;
    private View repeatTabLayout;

    private WriteStubWheelDateTimePicker dateTimePicker;

    private Datetime reminderDateTime = Datetime.nowLegacy().roundToHalfHour();
    /**
     * Kept as a separate clone because reminderDateTime is changed in place (setFromDatetime,
     * setDateFrom, setHour). A shared instance would let unconfirmed edits leak into the saved
     * value.
     */
    private Datetime savedDateTime = reminderDateTime.clone();

    /**
     * Working delivery type. savedReminderType holds the confirmed value.
     */
    private ReminderType reminderType = ReminderType.POPUP;
    private ReminderType savedReminderType = reminderType;

    /**
     * Working date tab. NONE means no tab is chosen, and choosing NONE turns the reminder off.
     */
    private ReminderDateTabType dateTabType = ReminderDateTabType.NONE;
    private ReminderDateTabType savedDateTabType = dateTabType;

    private ImageButton backButton;
    private ImageButton confirmButton;

    private View headerView;

    public WriteStubReminderTodo(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener orientationChangeListener) {
        super(context, activity, writeListener, orientationChangeListener);
        // Builds both layouts at once, so every view field is set before any click can arrive.
        initReminderView();
    }

    @Override
    public void sendClickCodeUpItem() {

    }

    @Override
    public void sendClickCodeDownItem() {

    }

    @Override
    public void editStart() {

    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
        // Redraws so the repeat tabs and the picker mode follow the new flag.
        initReminderView();
    }

    @Override
    public void refreshHeaderTint() {
        super.refreshHeaderTint();
        tintTextPrimary(popupButton);
        tintTextPrimary(mailButton);
    }

    private void refreshEditView() {
        initReminderView();
        // Shared by confirm and back: both redraw from the fields they just set, then close the
        // edit layer.
        hideStub(editLayer);
    }

    private void initReminderView() {
        // Inflates the summary stub only once, so later calls just refresh the text.
        if (reminderViewLayer == null) {
            View stub = writeListener.inflateViewStub(R.id.write_todo_reminder_view_stub);
            reminderViewLayer = stub.findViewById(R.id.write_reminder_todo_view_layer);
            reminderViewLayer.setOnClickListener(this);

            titleText = stub.findViewById(R.id.write_reminder_todo_title);
            reminderText = stub.findViewById(R.id.write_reminder_todo);
        }

        // Runs before the lines below because clearButton belongs to the edit layer and is set
        // only there.
        initEditView();

        titleText.setVisibility(reminderEnabled ? View.GONE : View.VISIBLE);
        reminderText.setText(buildReminderSummary());
        setReminderText(formatDateTime(reminderDateTime));
        clearButton.setVisibility(reminderEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Yields "<date time> <type label>", or an empty string while the reminder is off. The title
     * text is shown instead in that case.
     */
    private String buildReminderSummary() {
        if (reminderEnabled == false) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(formatDateTime(reminderDateTime)).append(" ");
        builder.append(reminderType == ReminderType.POPUP ? context.getString(R.string.popup) : context.getString(R.string.mail));
        return builder.toString();
    }

    private String formatDateTime(Datetime date) {
        if (reminderEnabled == false) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        if (repeatable) {
            buffer.append(((TextView) editLayer.findViewById(dateTabType.getResId())).getText().toString().trim());
        } else {
            buffer.append(date.formatFullDate());
        }

        buffer.append(" ");

        // Converts to a 12-hour clock. For example 13 gives 1 and 0 gives 12. isAfterTime(11, 59)
        // then chooses the PM format rather than the AM one.
        int hour = date.getHour() % 12;
        hour = (hour == 0) ? 12 : hour;

        if (date.isAfterTime(11, 59)) {
            buffer.append(String.format(context.getString(R.string.time_pm_string_format), hour, date.getMinute()));
        } else {
            buffer.append(String.format(context.getString(R.string.time_am_string_format), hour, date.getMinute()));
        }

        return buffer.toString();
    }

    private void initEditView() {
        // Inflates the edit stub and wires every listener only once. The steps after this block
        // run on every call.
        if (editLayer == null) {
            View stub = writeListener.inflateViewStub(R.id.write_reminder_todo_edit_stub);

            headerView = stub.findViewById(R.id.write_header);

            editLayer = stub.findViewById(R.id.write_reminder_todo_edit_layer);
            editLayer.setOnClickListener(this);
            // Places the layer at the position the write listener reports. handleBack later moves
            // it to the summary row's Y.
            editLayer.setY(writeListener.getStubPositionY());

            backButton = stub.findViewById(R.id.write_back);
            backButton.setOnClickListener(this);
            confirmButton = stub.findViewById(R.id.write_confirm);
            confirmButton.setOnClickListener(this);

            repeatTabLayout = stub.findViewById(R.id.write_reminder_todo_repeat_tab_layout);
            stub.findViewById(R.id.write_reminder_tab_none).setOnClickListener(this);
            stub.findViewById(R.id.write_reminder_tab_day).setOnClickListener(this);
            stub.findViewById(R.id.write_reminder_tab_before_day).setOnClickListener(this);
            stub.findViewById(R.id.write_reminder_tab_before_week).setOnClickListener(this);

            // The picker lives in a nested stub inside the edit layout and is inflated here,
            // together with its parent.
            ViewStub dateTimePickerStub = (ViewStub) stub.findViewById(R.id.write_reminder_todo_wheel_date_time_picker_edit_stub);
            View pickerRoot = dateTimePickerStub.inflate();
            dateTimePicker = new WriteStubWheelDateTimePicker(context, activity, pickerRoot, writeListener.getWriteType());
            dateTimePicker.setOptionVisibility(View.GONE);
            dateTimePicker.setOnDateTimeChangeListener(dateTimeChangeListener);

            reminderEdit = stub.findViewById(R.id.write_reminder_todo_edit);
            clearButton = stub.findViewById(R.id.write_reminder_todo_clear);
            popupButton = stub.findViewById(R.id.write_reminder_todo_popup_btn);
            mailButton = stub.findViewById(R.id.write_reminder_todo_mail_btn);

            reminderEdit.addTextChangedListener(textWatcher);
            reminderEdit.setOnClickListener(this);
            clearButton.setOnClickListener(this);
            popupButton.setOnClickListener(this);
            mailButton.setOnClickListener(this);

            bindHeaderView(stub);
        }

        if (reminderEnabled == false && writeListener.getStartDate() != null) {
            reminderDateTime = writeListener.getStartDate().clone();
            savedDateTime = reminderDateTime.clone();
        }
        // Reapplies the type, picker mode and repeat tabs from the current fields. updateRepeatTab
        // can call selectDateTab, which can change the date and the enabled flag.
        selectReminderType(reminderType);
        updatePickerMode();
        updateRepeatTab();

        refreshHeaderTint();
    }

    private boolean isEditLayerVisible() {
        return editLayer != null && editLayer.getVisibility() == View.VISIBLE;
    }

    /**
     * Receives wheel picker changes. A change made while the edit layer is hidden updates the time
     * but does not turn the reminder on.
     */
    private WheelDateTimePicker.OnDateTimeChangeListener dateTimeChangeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
        @Override
        public void onDateTimeChange(boolean isAllDay, int year, int month, int dayOfMonth, int hourOfDay, int minute) {

            if (isEditLayerVisible()) {
                reminderEnabled = true;
            }

            // The listener's month is shifted down by one for the Datetime constructor. The
            // existing instance is then updated in place.
            Datetime newDatetime = new Datetime(year, month - 1, dayOfMonth, hourOfDay, minute);
            reminderDateTime.setFromDatetime(newDatetime);

            // When the reminder is on and no tab is chosen yet, the first change picks the
            // on-the-day tab.
            if (reminderEnabled && dateTabType == ReminderDateTabType.NONE) {
                dateTabType = ReminderDateTabType.ONDAY;
                highlightDateTab(dateTabType);
            }

            setReminderText(formatDateTime(reminderDateTime));
            clearButton.setVisibility(reminderEnabled ? View.VISIBLE : View.INVISIBLE);
            // Confirm is hidden while the reminder is off after a picker change.
            setConfirmVisibility(reminderEnabled ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onLunarChange(boolean isLunar) {

        }

        @Override
        public void onAlldayChange(boolean isAllday) {

        }

        @Override
        public void onTimezoneClicked() {

        }

        @Override
        public void onTodayClicked() {

        }
    };

    /**
     * Turns the reminder off and leaves the date unchanged. The picker is dismissed only if a
     * repeating reminder was on. Confirm is shown so that clearing can be saved.
     */
    private void clearReminder() {
        if (reminderEnabled) {

            if (repeatable) {
                dateTimePicker.dismissPicker(false);
            }
        }
        reminderEnabled = false;

        clearButton.setVisibility(View.INVISIBLE);

        dateTabType = ReminderDateTabType.NONE;
        highlightDateTab(dateTabType);

        reminderEdit.setText(formatDateTime(reminderDateTime));
        setConfirmVisibility(View.VISIBLE);
    }

    private void selectDateTab(ReminderDateTabType tabType) {
        dateTabType = tabType;
        reminderEnabled = tabType != ReminderDateTabType.NONE;

        if (reminderEnabled) {
            dateTimePicker.applyDateType(false);
        } else {
            dateTimePicker.dismissPicker(false);
        }

        highlightDateTab(tabType);
        applyDateTab(tabType);
    }

    /**
     * The buttons are always updated. Confirm is shown only when the type actually changes, so
     * reapplying the same type during setup leaves confirm as it was.
     */
    private void selectReminderType(ReminderType type) {
        popupButton.setSelected(type == ReminderType.POPUP);
        mailButton.setSelected(type == ReminderType.MAIL);
        if (reminderType != type) {
            reminderType = type;
            setConfirmVisibility(View.VISIBLE);
        }
    }

    /**
     * A null saved date clears the reminder. Otherwise the working date becomes a clone of the
     * saved one.
     */
    private void resetToSaved() {
        if (savedDateTime == null) {
            reminderDateTime = null;
            clearReminder();
        } else {
            reminderDateTime = savedDateTime.clone();
        }

        selectReminderType(savedReminderType);
        selectDateTab(savedDateTabType);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Tab ids are checked first, including the NONE tab, so a tab click never reaches the
        // branches below.
        for (ReminderDateTabType tabType : ReminderDateTabType.values()) {
            if (id == tabType.getResId()) {
                sendDateTabLog(tabType);

                selectDateTab(tabType);
                return;
            }
        }

        if (id == R.id.write_reminder_todo_clear) {
            sendAlarmClearLog();
            clearReminder();
            return;
        }

        if (id == R.id.write_reminder_todo_popup_btn) {
            sendPopupTabLog();
            selectReminderType(ReminderType.POPUP);
            return;
        }

        if (id == R.id.write_reminder_todo_mail_btn) {
            sendMailTabLog();
            selectReminderType(ReminderType.MAIL);
            return;
        }

        // The summary row and the edit layer's back and confirm buttons all arrive here. The edit
        // layer's own background click matches none of these ids, so it does nothing.
        if (id == R.id.write_reminder_todo_view_layer) {
            handleBack();
            return;
        }

        if (id == R.id.write_back) {
            sendCancelLog();
            refreshButtons();
            return;
        }

        if (id == R.id.write_confirm) {
            sendSaveLog();
            enterEditMode();
            return;
        }
    }

    private void sendAlarmClearLog() {
        Nds.sendEvent(NdsEvents.Screen.TASK_ADD_ALARM, NdsEvents.Category.LIST, NdsEvents.Action.ALARM_CLEAR);
    }

    private void sendCancelLog() {
        Nds.sendEvent(NdsEvents.Screen.TASK_ADD_ALARM, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
    }

    private void sendMailTabLog() {
        Nds.sendEvent(NdsEvents.Screen.TASK_ADD_ALARM, NdsEvents.Category.TAB, NdsEvents.Action.MAIL);
    }

    private void sendPopupTabLog() {
        Nds.sendEvent(NdsEvents.Screen.TASK_ADD_ALARM, NdsEvents.Category.TAB, NdsEvents.Action.POPUP);
    }

    /**
     * The NONE tab logs nothing.
     */
    private void sendDateTabLog(ReminderDateTabType tabType) {
        if (tabType == ReminderDateTabType.ONDAY) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD_ALARM, NdsEvents.Category.LIST, NdsEvents.Action.ON_THE_DAY);
            return;
        } else if (tabType == ReminderDateTabType.ONEDAY_AGO) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD_ALARM, NdsEvents.Category.LIST, NdsEvents.Action.ONE_DAY_BEFORE);
            return;
        } else if (tabType == ReminderDateTabType.A_WEEK_AGO) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD_ALARM, NdsEvents.Category.LIST, NdsEvents.Action.A_WEEK_BEFORE);
            return;
        }
    }

    private void sendSaveLog() {
        Nds.sendEvent(NdsEvents.Screen.TASK_ADD_ALARM, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
    }

    /**
     * Replaces the date part and then rounds the minute down to a multiple of 5. For example 10:37
     * becomes 10:35, while 10:35 is kept.
     */
    @Override
    public void onDateSet(Datetime datetime) {

        reminderDateTime.setDateFrom(datetime);

        int minute = reminderDateTime.getMinute() % 5;
        if (minute != 0) {
            reminderDateTime.setMinute(reminderDateTime.getMinute() - minute);
        }

        setReminderText(formatDateTime(reminderDateTime));
        clearButton.setVisibility(View.VISIBLE);
        enterEditChange();
    }

    private void applyDateTab(ReminderDateTabType tabType) {
        if (repeatable == false) {
            return;
        }

        if (tabType == ReminderDateTabType.ONDAY) {
            Datetime startDateTime = writeListener.getStartDate().clone();
            onDateSet(startDateTime);
        } else if (tabType == ReminderDateTabType.ONEDAY_AGO) {
            Datetime startDateTime = writeListener.getStartDate().clone().plusDays(-1);
            onDateSet(startDateTime);
        } else if (tabType == ReminderDateTabType.A_WEEK_AGO) {
            Datetime startDateTime = writeListener.getStartDate().clone().plusDays(-7);
            onDateSet(startDateTime);
        } else {
            clearReminder();
        }
    }

    /**
     * Time wheel callback. A choice made with no tab selected first switches to the on-the-day
     * tab, which also turns the reminder on.
     */
    @Override
    public void onPickerChange(PickerItem hourPicker, PickerItem minPicker) {

        if (dateTabType == ReminderDateTabType.NONE) {
            selectDateTab(ReminderDateTabType.ONDAY);
        }

        PickerHour pickerHour = (PickerHour) hourPicker;
        PickerMinute pickerMinute = (PickerMinute) minPicker;

        reminderDateTime.setHour(pickerHour.getCurrentValue());
        reminderDateTime.setMinute(pickerMinute.getMinuteValue());
        setReminderText(formatDateTime(reminderDateTime));
        clearButton.setVisibility(View.VISIBLE);

        enterEditChange();
    }

    /**
     * Marks as selected only the child of the tab row whose id matches the tab. For NONE, that is
     * the none tab.
     */
    private void highlightDateTab(ReminderDateTabType tabType) {
        ViewGroup tabLayer = editLayer.findViewById(R.id.write_reminder_tab);
        int childCount = tabLayer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View button = tabLayer.getChildAt(i);
            button.setSelected(button.getId() == tabType.getResId());
        }
    }

    private void setReminderText(String str) {
        reminderEdit.setText(str);
    }

    private void updateRepeatTab() {
        repeatTabLayout.setVisibility(repeatable ? View.VISIBLE : View.GONE);

        if (repeatable) {
            // Takes the current tab as the saved tab and reapplies it, so that its date and picker
            // state take effect.
            savedDateTabType = dateTabType;
            selectDateTab(savedDateTabType);
        }
    }

    private void updatePickerMode() {
        if (repeatable) {
            dateTimePicker.setDateType(WriteStubWheelDateTimePicker.DateType.AM_PM_HOUR_MIN);
        } else {
            dateTimePicker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY_AM_PM_HOUR_MIN);
        }
        dateTimePicker.setDatetimeOption(reminderDateTime, true);
        dateTimePicker.applyDateType(false);
    }

    private void setConfirmVisibility(int visibility) {
        confirmButton.setVisibility(visibility);
    }

    protected void loadFromTodo(TodoData data) {
        initEditView();

        repeatable = data.todo.repeatType != RepeatCompositionType.NONE;
        if (data.hasNotification() == false) {
            reminderEnabled = false;
            savedReminderEnabled = false;
            return;
        } else {
            reminderEnabled = true;
            savedReminderEnabled = true;

            reminderDateTime = data.notification.getScheduleDatetime().clone();
            reminderType = data.notification.actionType == AlarmActionType.POPUP ? ReminderType.POPUP : ReminderType.MAIL;

            savedDateTime = reminderDateTime.clone();
            savedReminderType = reminderType;

            if (data.todo.repeatRule != null && repeatable) {
                reminderDateTime = data.notification.getScheduleDatetime();
                dateTabType = detectDateTab(reminderDateTime);

                savedDateTime = reminderDateTime.clone();
                savedDateTabType = dateTabType;
            }
            initReminderView();
        }
    }

    /**
     * Returns ONDAY, ONEDAY_AGO or A_WEEK_AGO when the reminder date, or that date shifted forward
     * by 1 or 7 days, is equal to the start date under isEqualTo(..., true). Otherwise, or when
     * there is no start date, it returns NONE.
     */
    public ReminderDateTabType detectDateTab(Datetime datetime) {
        if (writeListener.getStartDate() == null) {
            return ReminderDateTabType.NONE;
        }
        Datetime startDateTime = writeListener.getStartDate().clone();
        if (datetime.isEqualTo(startDateTime, true)) {
            return ReminderDateTabType.ONDAY;
        } else if (datetime.plusDays(1).isEqualTo(startDateTime, true)) {
            return ReminderDateTabType.ONEDAY_AGO;
        } else if (datetime.plusDays(7).isEqualTo(startDateTime, true)) {
            return ReminderDateTabType.A_WEEK_AGO;
        } else {
            return ReminderDateTabType.NONE;
        }
    }

    @Override
    protected void enterEditChange() {
        // Picker callbacks can arrive before the edit layer exists. In that case there is no
        // confirm button to show.
        if (editLayer != null) {
            setConfirmVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshButtons() {
        super.refreshButtons();
        // Back: throws away working edits by restoring every field from its saved copy.
        reminderDateTime = savedDateTime.clone();
        reminderEnabled = savedReminderEnabled;
        reminderType = savedReminderType;
        dateTabType = savedDateTabType;
        refreshEditView();
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        // Confirm: keeps the working values. The date is cloned because the working instance is
        // later changed in place.
        savedDateTime = reminderDateTime.clone();
        savedReminderEnabled = reminderEnabled;
        savedReminderType = reminderType;
        savedDateTabType = dateTabType;
        refreshEditView();
    }

    @Override
    protected TodoNotification getStubValue() {
        // Returns null while the reminder is off. Otherwise it builds a notification with the time
        // converted to GMT as a string and the matching alarm action.
        TodoNotification result = null;
        if (reminderEnabled) {
            result = new TodoNotification();
            result.scheduleDatetime = reminderDateTime.toTimeZone(CalendarTime.GMT_TIME_ZONE).toString();
            result.actionType = reminderType == ReminderType.POPUP ? AlarmActionType.POPUP : AlarmActionType.MAIL;
        }
        return result;
    }

    @Override
    protected void bindEvent(EventData eventData) {

    }

    @Override
    public void closeStub() {
        super.closeStub();
    }

    @Override
    public void handleBack() {
        super.handleBack();
        onStubReset();

        hideKeyboard3();

        initEditView();

        // Opens the edit layer at the summary row's position. Confirm stays invisible until a
        // change calls setConfirmVisibility or enterEditChange.
        showStubAt(editLayer, this, reminderViewLayer.getY());
        confirmButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStubReset() {
        if (writeListener.getScheduleType() == ScheduleType.TODO) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT);
        }
    }

    @Override
    protected void onStubShown() {
    }

    @Override
    protected ViewGroup getStubView2() {
        return editLayer;
    }

    /**
     * Delivery type. It maps one to one to AlarmActionType when saving and loading.
     */
    private enum ReminderType {
        POPUP,
        MAIL;
    }

    /**
     * Each tab carries its view id. The id is used to match clicks, to highlight the tab and to
     * read its label into the formatted date.
     */
    private enum ReminderDateTabType {
        NONE(R.id.write_reminder_tab_none),
        ONDAY(R.id.write_reminder_tab_day),
        ONEDAY_AGO(R.id.write_reminder_tab_before_day),
        A_WEEK_AGO(R.id.write_reminder_tab_before_week);

        private final int resId;

        ReminderDateTabType(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }
}
