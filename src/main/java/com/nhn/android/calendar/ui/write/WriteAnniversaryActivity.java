/*
 * Creates or edits an anniversary schedule: one date picked as solar or lunar (with a leap flag),
 * an optional repetition, reminders, color, calendar and attachments, which saveSchedule packs
 * into an EventData for saveEventData. onCreate builds the views, then initFromExtras fills the
 * date from URL scheme extras, a selected timestamp or the edited event. startDatetime is the
 * working date shared by the picker listener, the header text and the repeat stub; the saved*
 * fields snapshot it so that cancelling the picker restores it. Clicks and back presses first
 * confirm or cancel an open overlay layer before acting on the screen.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.urlscheme.UrlScheme;
import com.nhn.android.calendar.common.urlscheme.UrlSchemeData;
import com.nhn.android.calendar.db.model.Dday;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.ical.rrule.EventRRuleConverter;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.picker.datepicker.WheelDateTimePicker;
import com.nhn.android.calendar.ui.schedule.ScheduleBuilder;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;

import java.util.ArrayList;

/**
 * 기념일 일정일때 사용한다.
 */
public class WriteAnniversaryActivity extends WriteActivity {

    /**
     * Created in onCreate; it takes activity results whose request code it recognizes, deletes
     * attached files in finishWithSave and removes all files in finishWithoutSave.
     */
    private WriteFileAttachmentDelegator attachmentDelegator;
    /**
     * Second date line, visible only in lunar mode, where it shows the solar month and day of the
     * picked lunar date.
     */
    private TextView solarDateView;

    /**
     * Set only by loadEditedEvent from originalStartDate; in edit mode saveSchedule writes it as
     * the event subtitle in ISO date form.
     */
    private Datetime initialDate;
    /**
     * Current mode of the picked date; updateStartDateText re-reads it from the picker, and every
     * branch that reads leap does so only when lunar is true.
     */
    private boolean lunar;
    private boolean leap;
    /**
     * Snapshot of lunar and leap taken at load and on picker confirm, copied back by
     * toggleDatePickerMode(false) on cancel.
     */
    private boolean savedLunar;
    private boolean savedLeap;
    /**
     * Working date, starting today at 01:00; saveSchedule copies it into both the event start and
     * end, so an anniversary is a single moment rather than a range.
     */
    private Datetime startDatetime = Datetime.nowLegacy().setHour(1).setMinute(0);
    /**
     * Each snapshot is a clone so that moving startDatetime does not also move its saved copy.
     */
    private Datetime endDatetime = startDatetime.clone();
    private Datetime savedStartDatetime = startDatetime.clone();
    private Datetime savedEndDatetime = endDatetime.clone();

    /**
     * Created in initViews, which onCreate runs before any init path that uses it; only
     * isRepeatLayerShown checks it for null.
     */
    private WriteStubAnniversaryRepeat repeatStub2;

    /**
     * Runs the delayed handleClick that onClick posts after hiding the keyboard.
     */
    private Handler handler = new Handler();

    /**
     * The order decides the source when several extras are present: a URL scheme type wins over a
     * selected timestamp, and with neither, initDefault loads the edited event or keeps the
     * defaults in new mode. Both checks accept a null bundle and return false.
     */
    private void initFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (isScheduleTypeUrl(extras)) {
            initFromUrlScheme(extras);
        } else if (hasSelectedDate2(extras)) {
            initFromTimestamp(extras);
        } else {
            initDefault();
        }
    }

    /**
     * Puts the attachment layer directly after the D-day layer in the D-day layer's parent. The
     * index is read after removeView, so with children [attachment, dday, x] removal gives [dday,
     * x], index 0 + 1 = 1, and the result is [dday, attachment, x].
     */
    private void moveAttachmentLayerBelowDday() {
        View ddayLayer = findViewById(R.id.write_dday_layer);
        ViewGroup parent = (ViewGroup) ddayLayer.getParent();

        LinearLayout attachmentLayout = findViewById(R.id.write_file_attachment_layer);
        parent.removeView(attachmentLayout);
        parent.addView(attachmentLayout, parent.indexOfChild(ddayLayer) + 1);
    }

    /**
     * Turns the repeat layer's model into a Repetition whose rrule comes from EventRRuleConverter,
     * setting pendingEvent's composition type and repeatEndYmd first because the converter reads
     * pendingEvent. saveSchedule calls this after setting the start date and a provisional
     * repeatEndYmd, which is overridden when a model exists; with no model the event keeps
     * repeatEndYmd equal to its start and gets an empty Repetition.
     */
    @NonNull
    private Repetition buildRepetition() {
        RepetitionUiModel repeatLayerData = repeatStub2.getRepetitionUiModel();
        if (repeatLayerData == null) {
            return new Repetition();
        }

        // Daily repetition uses composition NONE; any other type is REPEAT and is pinned to the
        // start date's month and day, e.g. getMonth() 4 and day 14 give repeat month 5, day 14.
        if (repeatLayerData.getRepeatTypeValue() == RepeatType.DAILY) {
            pendingEvent.repeatCompositionType = RepeatCompositionType.NONE;
        } else {
            pendingEvent.repeatCompositionType = RepeatCompositionType.REPEAT;
            repeatLayerData.setRepeatMonth(startDatetime.getMonth() + 1);
            repeatLayerData.setRepeatDay(startDatetime.getDayOfMonth());
        }

        // Unlimited repetition stores the infinite maximum date as the end; otherwise the end date
        // chosen in the repeat stub is used.
        if (repeatLayerData.isUnlimitedRepeatValue()) {
            pendingEvent.repeatEndYmd = SupportDateTime.getInfiniteMaximum();
        } else {
            pendingEvent.repeatEndYmd = repeatStub2.getRepeatEndDate();
        }

        Repetition repetition = new Repetition();
        repetition.setRrule(EventRRuleConverter.convert(repeatLayerData, pendingEvent).toString());

        return repetition;
    }

    /**
     * Cancels only the first open layer in this order: picker, repeat, calendar, reminder, color.
     * Cancelling the picker restores the last snapshot of date and lunar flags.
     */
    private void handleBackPressed() {
        if (isPickerShown()) {
            toggleDatePickerMode(false);
        } else if (isRepeatLayerShown()) {
            repeatStub2.cancel();
        } else if (isCalendarStubShown()) {
            calendarStub.cancel();
        } else if (isReminderStubShown()) {
            reminderStub.cancel();
        } else if (isColorStubShown()) {
            colorStub.cancel();
        }
    }

    /**
     * Runs from onClick, possibly delayed until the keyboard is gone. The add button confirms an
     * open layer instead of saving, and cancel closes an open layer instead of leaving; the remove
     * button is checked separately and goes to the base handler.
     */
    private void handleClick(View v) {
        int id = v.getId();

        if (id == R.id.write_calendar_view_layer) {
            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CALENDAR);
            refreshStubs();
        } else if (id == R.id.write_start_date_layer) {
            showDatePicker();
        } else if (id == R.id.write_add) {
            if (isLayerOpen()) {
                applyOpenLayer();
            } else {
                saveSchedule();
                Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
            }
        } else if (id == R.id.write_cancel) {
            if (isLayerOpen()) {
                handleBackPressed();
            } else {
                super.onClick(v);
            }
        }

        if (id == R.id.write_remove_button) {
            super.onClick(v);
        }
    }

    /**
     * Returns without saving when editing is not allowed, when a save already happened (isSaved),
     * or when attachments exceed the upload limit, in which case a toast shows the limit.
     */
    private void saveSchedule() {
        if (!EditorController.canEdit(this, null, false)) {
            return;
        }

        if (isSaved) {
            return;
        }

        if (viewModel.isUploadLimitOver(getAttachmentList())) {
            AppToast.showText(getString(R.string.upload_file_limit_over, viewModel.getUploadLimit()));
            return;
        }

        // In edit mode the stored event is cloned so fields this screen doesn't set survive, then
        // it moves to the selected calendar; the schedule path is rewritten only if the calendar
        // path changed and the old path occurs in it, e.g. origin "/a" and new "/b" turn "/a/12"
        // into "/b/12".
        if (!isNewMode()) {
            pendingEvent = eventData.getEvent().clone();

            String originPath = calendarBo.getCalendar(pendingEvent.calendarId).path;
            pendingEvent.calendarId = calendar.calendarId;

            if (!originPath.equals(calendar.path) && pendingEvent.schedulePath.contains(originPath)) {
                pendingEvent.schedulePath = pendingEvent.schedulePath.replace(originPath, calendar.path);
            }
        }

        // Content is trimmed first, so a whitespace-only title also falls back to the
        // empty-content string.
        String content = contentEdit.getText().toString().trim();
        pendingEvent.content = TextUtils.isEmpty(content) ? getString(R.string.content_empty) : content;
        pendingEvent.scheduleType = ScheduleType.ANNIVERSARY;
        pendingEvent.dateType = resolveDateType();
        stickerId = StickerUtils.normalizeStickerId(stickerId);
        pendingEvent.stickerId = stickerId;
        pendingEvent.endTimezone = pendingEvent.startTimezone = timezoneSetting.timezone;
        pendingEvent.lastUpdateDatetime = new Datetime().toString();

        // Start and end both come from startDatetime; repeatEndYmd starts equal to the end and
        // buildRepetition may replace it.
        pendingEvent.startDatetime = startDatetime.clone();
        pendingEvent.endDatetime = startDatetime.clone();
        pendingEvent.repeatEndYmd = pendingEvent.endDatetime.clone();

        // When editing in lunar mode the date type is recomputed from the start date's lunar form,
        // overriding resolveDateType; a failed lunar conversion counts as not leap, giving LUNAR.
        if (!isNewMode()) {
            pendingEvent.subtitle = initialDate.formatIsoDate();

            if (wheelPicker.isLunarMode()) {
                boolean isLeap;

                try {
                    isLeap = pendingEvent.startDatetime.toLunar().isLeap();
                } catch (Exception ignored) {
                    isLeap = false;
                }

                pendingEvent.dateType = (isLeap) ? EventDateType.LEAP : EventDateType.LUNAR;
            }
        }

        pendingEvent.categoryColorId = colorStub.getStubValue();

        EventDetail detail = new EventDetail();
        detail.writer = AuthHelper.getAccount().getLoginId();

        Repetition repetition = buildRepetition();

        Dday dday = new Dday();
        dday.selected = isTimezoneChanged();

        // notifications stays null when there is no reminder stub; a non-empty list sets the
        // notification flag, an empty one leaves it unchanged.
        ArrayList<EventNotification> notifications = null;
        if (reminderStub != null) {
            notifications = reminderStub.getStubValue();
            if (notifications.size() > 0) {
                pendingEvent.notification = true;
            }
        }

        // files is an empty list, not null, when there is no attachment layer; includeFile is set
        // only for a non-empty list.
        ArrayList<File> files = new ArrayList<>();

        if (attachmentLayer != null) {
            files = attachmentLayer.getAllFiles();
            if (!files.isEmpty()) {
                pendingEvent.includeFile = true;
            }
        }

        // Event, detail, repetition, D-day, notifications and files are assembled into one
        // EventData, passed through ScheduleBuilder.buildFromEventData and then saved.
        EventData data = new EventData();
        data.setEvent(pendingEvent);
        data.setDetail(detail);
        data.setRepetition(repetition);
        data.setDday(dday);
        data.setNotifications(notifications);
        data.setFiles(files);

        ScheduleBuilder.buildFromEventData(data);

        saveEventData(data);
    }

    /**
     * Called from onStart; the repeat type is restored in the stub only in read-only mode.
     */
    private void restoreRepeatSelection() {
        if (isReadOnlyMode()) {
            repeatStub2.restoreRepeatType();
        }
    }

    /**
     * A missing schedule shows a toast and finishes, returning before any field is read. SOLAR
     * events leave lunar and leap as they were, false unless set earlier. After copying dates and
     * flags the values are snapshotted so a later picker cancel returns to the loaded event, the
     * picker is set to the lunar or solar form of the start date, and the repeat stub is bound to
     * the event.
     */
    private void loadEditedEvent() {
        if (isNullSchedule()) {
            AppToast.showToast(R.string.get_schedule_failed, Toast.LENGTH_LONG);
            finish();

            return;
        }

        Event event = eventData.getEvent();
        EventDateType dateType = event.dateType;
        startDatetime.setDateFrom(event.getStartDatetime());
        endDatetime.setFromDatetime(event.getEndDatetime());
        initialDate = originalStartDate.clone();
        if (dateType == EventDateType.LUNAR) {
            lunar = true;
            leap = false;
        } else if (dateType == EventDateType.LEAP) {
            lunar = true;
            leap = true;
        }

        savedStartDatetime = startDatetime.clone();
        savedEndDatetime = endDatetime.clone();
        savedLunar = lunar;
        savedLeap = leap;

        if (lunar) {
            LunarDatetime lunarDatetime = startDatetime.toLunar();
            LunarType lunarType = leap ? LunarType.LEAP : LunarType.LUNAR;
            wheelPicker.setLunarDateTime(lunarDatetime.getYear(), lunarDatetime.getMonth(), lunarDatetime.getDay(), startDatetime.getHour(), startDatetime.getMinute(), true, lunarType);
        } else {
            wheelPicker.setDatetimeFull(startDatetime, true, LunarType.NOT_LUNAR);
        }

        applyLunarMode(lunar);
        repeatStub2.bindEventData(eventData);
    }

    /**
     * Only reached when the key is present, so the -1 default is not used from initFromExtras. The
     * timestamp, read in the calendar's time zone, becomes originalStartDate and gives the working
     * date.
     */
    private void initFromTimestamp(Bundle extras) {
        long timestamp = extras.getLong("selectedDateToTimestamp", -1);
        originalStartDate = new Datetime(timestamp, CalendarTime.getInstance().getTimeZone());

        startDatetime.setDateFrom(originalStartDate);
        updateStartDateText(startDatetime);
    }

    private void initDefault() {
        if (isNewMode()) {
            return;
        }
        loadEditedEvent();
    }

    /**
     * Uses the URL's title and start time, falling back to now when the start is 0, and sets the
     * time to 01:00 like the field default. The URL supplies only the lunar flag, so leap keeps
     * its value; values are snapshotted before the picker is loaded so a picker cancel returns
     * here.
     */
    private void initFromUrlScheme(Bundle extras) {
        UrlSchemeData urlData = buildUrlSchemeData(extras);
        contentEdit.setText(urlData.getTitle());
        long startMillis = urlData.getStartMillis();
        if (startMillis == 0) {
            startMillis = System.currentTimeMillis();
        }
        startDatetime.withMillis(startMillis).setHour(1).setMinute(0);
        lunar = urlData.isLunar();
        savedStartDatetime = startDatetime.clone();
        savedEndDatetime = endDatetime.clone();
        savedLunar = lunar;
        savedLeap = leap;
        if (lunar) {
            LunarDatetime lunarDatetime = startDatetime.toLunar();
            LunarType lunarType = leap ? LunarType.LEAP : LunarType.LUNAR;
            wheelPicker.setLunarDateTime(lunarDatetime.getYear(), lunarDatetime.getMonth(), lunarDatetime.getDay(), startDatetime.getHour(), startDatetime.getMinute(), true, lunarType);
        } else {
            wheelPicker.setDatetimeFull(startDatetime, true, LunarType.NOT_LUNAR);
        }
        applyLunarMode(lunar);
    }

    /**
     * LEAP needs both lunar mode and a picker value whose lunar form is leap; otherwise the mode
     * alone picks LUNAR or SOLAR.
     */
    private EventDateType resolveDateType() {
        if (wheelPicker.isLunarMode() && wheelPicker.getStubValue().toLunar().isLeap()) {
            return EventDateType.LEAP;
        }

        return wheelPicker.isLunarMode() ? EventDateType.LUNAR : EventDateType.SOLAR;
    }

    /**
     * Must run before initFromExtras, since the init paths reach solarDateView and repeatStub2
     * through updateStartDateText; repeatStub2 is created before the first updateStartDateText
     * call for the same reason.
     */
    private void initViews() {
        solarDateView = findViewById(R.id.write_anniversary_start_appendix_solar_date);
        wheelPicker.setAllDayVisibility(View.GONE);
        wheelPicker.setOnDateTimeChangeListener(dateTimeChangeListener);
        repeatStub2 = new WriteStubAnniversaryRepeat(this, this, this, this);
        updateStartDateText(startDatetime);
        setClickListeners();
    }

    private boolean hasSelectedDate2(Bundle extras) {
        return (extras != null) && extras.containsKey("selectedDateToTimestamp");
    }

    /**
     * True when any overlay, including the year picker, is open; add, cancel and back then act on
     * the layer instead of the screen.
     */
    private boolean isLayerOpen() {
        return isPickerShown() || isRepeatLayerShown() || isCalendarStubShown() || isReminderStubShown()
                || isColorStubShown() || isYearPickerShown();
    }

    private boolean isRepeatLayerShown() {
        return repeatStub2 != null && repeatStub2.isLayerShown();
    }

    private boolean isPickerShown() {
        return wheelPicker != null && wheelPicker.isPickerVisible();
    }

    private boolean isDateFrameLayer() {
        return getViewerLayer().getId() == R.id.write_date_frame_layer;
    }

    /**
     * All five views send clicks to this activity's onClick.
     */
    private void setClickListeners() {
        findViewById(R.id.write_add).setOnClickListener(this);
        findViewById(R.id.write_cancel).setOnClickListener(this);
        findViewById(R.id.write_start_date_layer).setOnClickListener(this);
        findViewById(R.id.write_calendar_view_layer).setOnClickListener(this);
        findViewById(R.id.write_remove_button).setOnClickListener(this);
    }

    /**
     * 선택한 날짜를 텍스트에 표시
     */
    private void updateStartDateText(Datetime selectedDate) {
        // Also copies the date into startDatetime, hands it to the repeat stub and refreshes the
        // lunar field from the picker, so each header refresh keeps these in step.
        startDatetime.setDateFrom(selectedDate);
        repeatStub2.setStartDatetime(startDatetime);

        String stringFormat = "";
        String solarDateString = "";

        lunar = wheelPicker.isLunarMode();
        // Lunar mode puts the lunar label, lunar date and weekday in the main line and the solar
        // month.day in the appendix after a "  |  " separator; solar mode shows the full date and
        // hides the appendix. The local lunar below shadows the boolean field.
        if (lunar) {
            stringFormat += getString(R.string.lunar);

            LunarDatetime lunar = selectedDate.toLunar();
            stringFormat += lunar.formatLeafDateString();
            stringFormat += selectedDate.formatWeekdayShort();

            solarDateView.setVisibility(View.VISIBLE);

            solarDateString += "  |  ";
            solarDateString += getString(R.string.solar);
            solarDateString += " ";
            solarDateString += selectedDate.formatMonthDotDayPadded();
        } else {
            stringFormat += selectedDate.formatFullDate();
            solarDateView.setVisibility(View.GONE);
        }

        TextView startDateText = findViewById(R.id.write_start_date_text);
        startDateText.setText(stringFormat);
        solarDateView.setText(solarDateString);
    }

    /**
     * The header is rebuilt from the picker's current value rather than startDatetime, so the
     * start date follows what the picker shows.
     */
    private void applyLunarMode(boolean lunar) {
        repeatStub2.setLunar(lunar);

        Datetime stubValue = wheelPicker.getStubValue();
        updateStartDateText(stubValue);
    }

    /**
     * The picker's scroll offset is the date frame's Y. If the picker is already visible the click
     * confirms it, snapshotting the current values. Otherwise the picker is loaded with
     * startDatetime, taking the leap type from the date's own lunar form rather than the leap
     * field, and page scrolling and child event delivery are turned off.
     */
    private void showDatePicker() {
        wheelPicker.setScrollXOffset(findViewById(R.id.write_date_frame_layer).getY());
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE);

        if (isPickerShown()) {
            toggleDatePickerMode(true);
            return;
        }

        if (wheelPicker.isLunarMode()) {
            LunarDatetime lunarDatetime = startDatetime.toLunar();
            LunarType lunarType = lunarDatetime.isLeap() ? LunarType.LEAP : LunarType.LUNAR;
            wheelPicker.setLunarDateTime(lunarDatetime.getYear(), lunarDatetime.getMonth(), lunarDatetime.getDay(), startDatetime.getHour(), startDatetime.getMinute(), true, lunarType);
        } else {
            wheelPicker.setDatetimeFull(startDatetime, true, LunarType.NOT_LUNAR);
        }
        setScrollEnabled(false);
        setSendEventToChild(false);
        wheelPicker.handleBack();
    }

    /**
     * Confirm counterpart of handleBackPressed, checking layers in the same order.
     */
    private void applyOpenLayer() {
        if (isPickerShown()) {
            toggleDatePickerMode(true);
        } else if (isRepeatLayerShown()) {
            repeatStub2.confirm();
        } else if (isCalendarStubShown()) {
            calendarStub.confirm();
        } else if (isReminderStubShown()) {
            reminderStub.confirm();
        } else if (isColorStubShown()) {
            colorStub.confirm();
        }
    }

    /**
     * true confirms: the current date and flags become the snapshot and the picker enters edit
     * mode. false cancels: the snapshot is copied back, the picker is reset to it in lunar or
     * solar form and its buttons refreshed. Both paths rebuild the header from startDatetime.
     */
    @Override
    protected void toggleDatePickerMode(boolean isToggleOn) {
        if (isToggleOn) {
            savedStartDatetime = startDatetime.clone();
            savedEndDatetime = endDatetime.clone();
            savedLunar = lunar;
            savedLeap = leap;
        } else {
            // Restoring clones keeps the snapshot separate, so a second cancel returns the same
            // values.
            startDatetime = savedStartDatetime.clone();
            endDatetime = savedEndDatetime.clone();
            lunar = savedLunar;
            leap = savedLeap;
            if (lunar) {
                LunarDatetime lunarDatetime = startDatetime.toLunar();
                LunarType lunarType = leap ? LunarType.LEAP : LunarType.LUNAR;
                wheelPicker.setLunarDateTime(lunarDatetime.getYear(), lunarDatetime.getMonth(), lunarDatetime.getDay(), startDatetime.getHour(), startDatetime.getMinute(), true, lunarType);
            } else {
                wheelPicker.setDatetimeFull(startDatetime, true, LunarType.NOT_LUNAR);
            }
        }

        updateStartDateText(startDatetime);

        if (isToggleOn) {
            wheelPicker.enterEditMode();
        } else {
            wheelPicker.refreshButtons();
        }
    }

    /**
     * Applies the theme to the header, each stub, the picker and the done tint; the status bar
     * gets the pressed color, with the palette flag false when getThemedColor returns -1.
     */
    @Override
    protected void applyThemeColor(UiColor uiColor) {
        super.applyThemeColor(uiColor);
        themeColor = uiColor;

        setHeaderColor(uiColor.getPressedColor());

        colorStub.setThemeColor(uiColor);
        calendarStub.setThemeColor(uiColor);
        reminderStub.setThemeColor(uiColor);
        wheelPicker.setThemeColor(uiColor);
        wheelPicker.refreshHeaderTint();
        reminderStub.refreshHeaderTint();
        repeatStub2.setThemeColor(uiColor);
        repeatStub2.refreshHeaderTint();

        setDoneTint(uiColor.getPressedColor());

        int selectedPalette = uiColor.getThemedColor();
        boolean isColorPalette = selectedPalette != -1;
        ApiCompatUtils.setStatusBarColor(this, uiColor.getPressedColor(), isColorPalette);
    }

    @Override
    protected UiColor getUiColor(int schedulePalette) {
        return AppThemeColorSupport.getUiColor(this, schedulePalette);
    }

    @Override
    protected void saveEventData(EventData data) {
        super.saveEventData(data);
    }

    @Override
    protected void removeSchedule(int scheduleId) {
        // RESULT_OK is set after the base removal so the caller receives it.
        super.removeSchedule(scheduleId);
        setResult(RESULT_OK);
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        // Edit mode reports the management screen, new mode the add screen.
        if (!isNewMode()) {
            return NdsEvents.Screen.MENU_ANNIVERSARY_MANAGEMENT;
        }
        return NdsEvents.Screen.ANNIVERSARY_ADD;
    }

    @Override
    public void sendClickCodeDownItem() {

    }

    @Override
    public void sendClickCodeUpItem() {

    }

    @Override
    protected void onPreSaveHook() {
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
    }

    @Override
    protected void onFinishCleanupHook() {
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CALENDAR);
    }

    @Override
    protected void onBeforeFinishHook() {
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
    }

    @Override
    protected void onContentFocusHook() {
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
    }

    @Override
    protected void onDoneToggleHook() {
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DDAY_WIDGET);
    }

    @Override
    protected void onBeforeCopyDialogHook() {
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DELETE);
    }

    @Override
    protected boolean isScheduleTypeUrl(@Nullable Bundle extras) {
        // Requires a "type" extra equal to the anniversary URL scheme parameter; a null bundle or
        // a missing key gives false.
        return (extras != null) && extras.containsKey("type")
                && extras.getString("type").equals(UrlScheme.Param.ANNIVERSARY_TYPE.toString());
    }

    @Override
    protected void onBeforeCalendarHook() {
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.STICKER);
    }

    @Override
    protected void finishWithSave() {
        // The delegator deletes attached files before the base save-finish runs.
        attachmentDelegator.deleteAttachedFiles();
        super.finishWithSave();
    }

    /**
     * 수정 모드일 때 기존의 날짜를 가져오기 위해 custom 함수 정의
     */
    @Override
    protected void initOriginalStartDate() {
        // Edit mode starts from startDate, new mode from the current time; the base method runs
        // afterwards with that value set.
        if (!isNewMode()) {
            originalStartDate.setFromDatetime(startDate);
        } else {
            originalStartDate.setFromDatetime(Datetime.nowLegacy());
        }

        super.initOriginalStartDate();
    }

    @Override
    public WriteType getWriteType() {
        return WriteType.toWriteType(ScheduleType.ANNIVERSARY);
    }

    @Override
    public int getTitleResId() {
        return R.string.write_anniversary;
    }

    /**
     * Order matters: views and repeatStub2 come first, the delegator exists before the attachment
     * layer is moved, and the schedule type is set before initFromExtras fills the date. Event bus
     * registration is paired with unregistering in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusProvider.register(this);

        initViews();
        attachmentDelegator = new WriteFileAttachmentDelegator(this, NdsEvents.Screen.ANNIVERSARY_ADD);
        moveAttachmentLayerBelowDday();

        setScheduleType(ScheduleType.ANNIVERSARY);
        initFromExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // While the repeat layer is open at start, text editing is turned off.
        if (isRepeatLayerShown()) {
            setEditable(false);
        }

        restoreRepeatSelection();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes the delegator recognizes go to it; all others go to the base class.
        if (attachmentDelegator.isFileRequestCode(requestCode)) {
            attachmentDelegator.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // An open layer consumes back; only with none open does the base handling run.
        if (isLayerOpen()) {
            handleBackPressed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(final View v) {
        // Tapping the title field enables editing and opens the keyboard without going through
        // handleClick. Other clicks, when the keyboard is visible, hide it and run handleClick 100
        // ms later through handler; otherwise they run at once.
        if (v.getId() == contentEdit.getId()) {
            setEditable(true);
            showKeyboard(contentEdit);
            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
            return;
        }

        if (isKeyboardVisible()) {
            hideKeyboard();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleClick(v);
                }
            }, 100);
        } else {
            handleClick(v);
        }
    }

    @Override
    protected void finishWithoutSave() {
        // The base finish runs first, then the delegator removes all files.
        super.finishWithoutSave();
        attachmentDelegator.removeAllFiles();
    }

    @Override
    public void setCancelButton() {
        // Skipped while the picker is shown.
        if (isPickerShown()) {
            return;
        }
        super.setCancelButton();
    }

    /**
     * Picker callbacks; only date and lunar changes act, the other handlers are empty.
     */
    private WheelDateTimePicker.OnDateTimeChangeListener dateTimeChangeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
        @Override
        public void onTimezoneClicked() {
        }

        @Override
        public void onTodayClicked() {
        }

        @Override
        public void onDateTimeChange(boolean isLeap, int year, int month, int day, int hour, int minute) {
            // A picked date may not pass a set repeat end: if it is after the end, a toast shows
            // and the picker is reset to the end date in solar form with year-month-day fields,
            // the lunar check restored when lunar is on. The leap flag still comes from the
            // callback, and the result becomes startDatetime and the header.
            Datetime datetime = wheelPicker.getStubValue();
            if (repeatStub2.isRepeatEndSet() && datetime.isAfterMode(repeatStub2.getRepeatEndDate(), true)) {
                // 반복은 기간외로는 설정할 수 없도록 처리
                AppToast.showText(
                        getString(R.string.invalid_date_range), Toast.LENGTH_SHORT);

                datetime = repeatStub2.getRepeatEndDate().clone();
                wheelPicker.setDatetimeFull(datetime, true, LunarType.NOT_LUNAR);

                wheelPicker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
                if (lunar) {
                    wheelPicker.setLunarChecked(lunar);
                }
            }

            setVisibleAddBtn(true);
            leap = isLeap;
            startDatetime.setDateFrom(datetime);
            updateStartDateText(startDatetime);
        }

        @Override
        public void onAlldayChange(boolean isChecked) {
        }

        // Shows the add button and re-renders from the picker; the parameter shadows the lunar
        // field, which updateStartDateText refreshes from the picker.
        @Override
        public void onLunarChange(boolean lunar) {
            setVisibleAddBtn(true);

            applyLunarMode(lunar);
        }
    };

}
