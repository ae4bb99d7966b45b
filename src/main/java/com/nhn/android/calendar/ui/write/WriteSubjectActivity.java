/*
 * Lets the user create, view, edit or delete a timetable subject, stored as one Subject record
 * plus one weekly-repeating event per class time. The static start helpers pack intent extras and
 * open the editor. initStubs builds the views and panels, then loadSubjectData reads the extras,
 * resolves the calendar and timetable, and fills the form and time stub from stored events.
 * saveSubject writes the subject first, then inserts, updates or removes events by comparing
 * eventDataList with the time stub's rows; every event repeats weekly until the semester's last
 * day. Back and save clicks first close whichever panel is open, and only then cancel or save.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.fragment.FragmentType;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.nds.NdsEvents.Action;
import com.nhn.android.calendar.common.nds.NdsEvents.Category;
import com.nhn.android.calendar.common.urlscheme.UrlScheme;
import com.nhn.android.calendar.db.bo.SubjectBO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.db.model.Subject;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.Schedule;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.ical.rrule.EventRRuleConverter;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.support.util.WriteEditTextWatcher;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.ItemPickerDialogFragment;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerFragment;
import com.nhn.android.calendar.ui.picker.PickerHour;
import com.nhn.android.calendar.ui.picker.PickerOneMinute;
import com.nhn.android.calendar.ui.schedule.ScheduleBuilder;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.timetable.TimeRange;
import com.nhn.android.calendar.ui.timetable.TimetableEvents;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class WriteSubjectActivity extends WriteActivity implements ItemPickerDialogFragment.OnItemClickListener {

    /**
     * Intent extra flag set only by startFromTimeDraw; loadSubjectData reads it back with a false
     * default and hands it to the time stub.
     */
    private static final String CREATE_FROM_TIME_DRAW_KEY = "createFromTimeDraw";

    private WriteStubSubjectTime subjectTimeStub;
    private EditText classroomEdit;
    private EditText teacherEdit;
    private ImageView removeButton2;
    /**
     * Bound to the main looper so the delayed remove-button reveal and the keyboard dismissal run
     * on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Timetable timetable;
    private Subject subject;
    /**
     * -1 means no stored event is being edited. It is set in loadSubjectData and decides whether
     * saveSubject takes the pure insert path or the compare-and-update path.
     */
    private long editEventId = -1;
    /**
     * -1 means the subject row does not exist yet; saveSubject then creates it and stores the
     * returned id here.
     */
    private long subjectId = -1;
    private final SubjectBO subjectBO = new SubjectBO();

    /**
     * Stored events of the subject being edited, sorted by start and then end time. saveSubject
     * compares it with the current time rows, and saveWithEditType removes every entry.
     */
    private List<EventData> eventDataList = new ArrayList<EventData>();

    /**
     * Opens the editor on an existing time event; the last argument is true only for a positive
     * id, so 0 or -1 both pass false.
     */
    public static void startForEvent(@NonNull Context context, final long eventId) {
        Intent intent = new Intent(context, WriteSubjectActivity.class);
        intent.putExtra("subjectTimeEventId", eventId);
        EditorController.startEditor(context, EditorController.Editor.SUBJECT, intent, (eventId > 0));
    }

    /**
     * Passes only the timetable type's code under "timetableType" and always passes true as the
     * last argument.
     */
    public static void startForTimetable(@NonNull Context context, TimetableType timetableType) {
        Intent intent = new Intent(context, WriteSubjectActivity.class);
        intent.putExtra("timetableType", timetableType.getCode());
        EditorController.startEditor(context, EditorController.Editor.SUBJECT, intent, true);
    }

    /**
     * Merges the calendar day of curDate with the times of day from timeRange. For a drawn range
     * of 9:00 to 10:00 on day D, it sends a start of 9:00 on D and an end of 10:00 on D, plus the
     * lesson number.
     */
    public static void startFromTimeDraw(@NonNull Context context,
            @NonNull Datetime curDate, TimeRange timeRange) {
        Intent intent = new Intent(context, WriteSubjectActivity.class);

        int year = curDate.getYear();
        int month = curDate.getMonth();
        int day = curDate.getDayOfMonth();

        // Day, month and year are set from values read from curDate, so the time of day kept in
        // the range stays unchanged.
        Datetime startTime = timeRange.getDatetimeRange().getStart()
                .setDayOfMonth(day)
                .setMonth(month)
                .setYear(year);

        Datetime endTime = timeRange.getDatetimeRange().getEnd()
                .setDayOfMonth(day)
                .setMonth(month)
                .setYear(year);

        // Both times travel as epoch milliseconds; loadSubjectData reads them with -1 as the
        // default when the extras are missing.
        intent.putExtra("subjectStartTime", startTime.getTimeMillis());
        intent.putExtra("subjectEndTime", endTime.getTimeMillis());
        intent.putExtra("subjectLesson", timeRange.getLesson());
        intent.putExtra(CREATE_FROM_TIME_DRAW_KEY, true);

        EditorController.startEditor(context, EditorController.Editor.SUBJECT, intent, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run after initDateViews, because it writes into classroomEdit, teacherEdit,
     * subjectTimeStub and removeButton2. Any missing calendar, timetable, event or subject ends
     * the screen early, so every later step can rely on these being loaded.
     */
    private void loadSubjectData() {
        Bundle bundle = getIntentExtras();
        // A VIEW intent carries the event's UID as a URL parameter, with "" as the default, and
        // the event id is looked up from it; other launches pass the id directly.
        if (isViewAction()) {
            String uid = bundle.getString(UrlScheme.Param.UID.toString(), "");
            editEventId = scheduleBo.getEventDataByUid(uid).getEvent().eventId;
        } else {
            editEventId = bundle.getLong("subjectTimeEventId", -1);
        }

        // These stay -1 unless the screen was opened from a time draw; they are only forwarded to
        // the time stub.
        long subjectStartTime = bundle.getLong("subjectStartTime", -1);
        long subjectEndTime = bundle.getLong("subjectEndTime", -1);
        int lessonSeq = bundle.getInt("subjectLesson", -1);

        long calendarId = bundle.getLong("calendarId", -1);

        boolean isCreateFromTimeDraw = bundle.getBoolean(CREATE_FROM_TIME_DRAW_KEY, false);

        // Decided after editEventId is known, because resolveCalendarId prefers the edited event's
        // own calendar.
        calendarId = resolveCalendarId(calendarId);

        timetable = calendarBo.getTimetable(calendarId);
        calendar = calendarBo.getCalendar(calendarId);
        // A deleted calendar or timetable shows a toast and finishes; the return stops any later
        // step from using the null values.
        if (timetable == null || calendar == null) {
            AppToast.showRes(R.string.already_deleted_calendar, 0);
            finish();
            return;
        }

        // The header starts with the calendar's colour; a category colour picked later replaces it
        // through onCategoryColorSelected.
        applyCategoryColor(calendar.colorId);

        // A blank Event is used for new subjects; when editing it is replaced by the stored event,
        // so shared fields are copied from that event.
        editSchedule = new Event();
        if (editEventId > 0) {
            eventData = scheduleBo.getEventData(editEventId);

            // A stored event that can no longer be loaded closes the screen without a message.
            if (eventData == null) {
                finish();
                return;
            }

            if (isRemovedSchedule()) {
                WriteActivitySupport.showScheduleFailedAndFinish(this);
                return;
            }
            editSchedule = eventData.getEvent();

            // A subject id of -1 means the event is not tied to a subject. A real id whose subject
            // row cannot be found ends the screen.
            subjectId = editSchedule.subjectId;
            subject = subjectBO.getSubjectById(subjectId);

            if (subjectId != -1 && subject == null) {
                finish();
                return;
            }

            // The edited event's sticker is restored so fillEventFields writes it back unchanged
            // unless the user picks another one.
            editType = EditType.MODIFY;
            setStickerId(eventData.getEvent().stickerId);
        } else {
            // For a new subject the blank editSchedule is wrapped so the colour, reminder and memo
            // stubs have an EventData to bind to.
            eventData = new EventData();
            eventData.setEvent(editSchedule);
            editType = EditType.NEW;
        }

        // Guarantees a Subject object so setCalendarId here and setTeacher in saveSubject always
        // have a target.
        if (subject == null) {
            subject = new Subject();
        }
        subject.setCalendarId(calendar.calendarId);

        ((TextView) findViewById(R.id.write_timatable_title)).setText(calendar.name);

        ((TextView) findViewById(R.id.write_timatable_sub_title)).setText(
                timetable.semesterStartDate.formatDotDate() + " - " + timetable.semesterEndDate
                        .formatDotDate());

        if (editSchedule != null) {
            contentEdit.setText(editSchedule.content);
            // Puts the cursor after the last character of the loaded subject name.
            Selection.setSelection(contentEdit.getEditableText(),
                    contentEdit.getText().toString().length());
        }

        if (editSchedule != null) {
            classroomEdit.setText(editSchedule.place);
        }

        // The teacher field is shown only for university timetables, and saveSubject reads the
        // teacher only in that case as well.
        if (timetable.isUniversity()) {
            teacherEdit.setText(subject.getTeacher());
        } else {
            findViewById(R.id.write_teacher_container).setVisibility(View.GONE);
        }

        if (subjectTimeStub != null) {
            // Editing a subject loads all of its time events. A lone event without a subject
            // contributes only itself. A new subject adds nothing, so the stub starts from the
            // time-draw extras.
            if (subjectId != -1) {
                eventDataList.addAll(subjectBO.getSubjectTimeEvents(subjectId));
            } else if (editEventId != -1) {
                //기존 시간 표 단건 조회
                eventDataList.add(eventData);
            }

            // Sorted before the stub receives the list, so its rows follow start-time order.
            sortEventDataList(eventDataList);
            subjectTimeStub.loadTimetable(timetable, eventDataList, subjectStartTime,
                    subjectEndTime, lessonSeq, isCreateFromTimeDraw);
        }

        // Without a colour stub, the event takes the calendar colour directly.
        if (colorStub != null) {
            colorStub.bindEvent(eventData);
        } else if (editSchedule != null) {
            editSchedule.categoryColorId = calendar.colorId;
        }

        if (reminderStub != null) {
            // The calendar is fetched again, by the timetable's calendar id, for the reminder
            // defaults.
            reminderStub.applyEventAlarm(eventData, calendarBo.getCalendar(timetable.calendarId));
        }

        if (memoStub != null && eventData.getDetail() != null) {
            memoStub.bindEvent(eventData);
        }

        // The delete button is shown only when a stored event is opened.
        if (editEventId > 0) {
            removeButton2.setVisibility(View.VISIBLE);
        }

        // Existing subjects open read-only in VIEW mode with the save button hidden, unless the
        // activity is already in EDIT mode.
        if (!isNewMode()) {
            if (getActivityMode() != OnWriteActivityModeListener.WriteActivityMode.EDIT) {
                setActivityMode(OnWriteActivityModeListener.WriteActivityMode.VIEW);
                findViewById(R.id.write_add).setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Uses the edited event's calendar when the id is the -10 marker or editEventId is above -1,
     * and falls back to the selected timetable calendar when the result is 0 or below. Example: a
     * new subject with no calendarId extra has -1 and -1, so neither condition holds; -1 is at
     * most 0, so the selected calendar is used. Editing event 42 uses
     * scheduleBo.getCalendarId(42).
     */
    private long resolveCalendarId(long calendarId) {
        if (isDefaultCalendarId(calendarId) || editEventId > -1) {
            calendarId = scheduleBo.getCalendarId(editEventId);
        }

        if (calendarId <= 0) {
            calendarId = Timetable.getSelectedCalendarId();
        }
        return calendarId;
    }

    @Override
    protected void toggleDatePickerMode(boolean activateMode) {
        // Entering picker mode switches the time stub to edit mode; leaving it only redraws the
        // stub's buttons.
        if (activateMode) {
            subjectTimeStub.enterEditMode();
        } else {
            subjectTimeStub.refreshButtons();
        }
    }

    protected WriteType getDefaultWriteType() {
        return WriteType.SUBJECT;
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Checks open panels in a fixed order: date picker, reminder, colour, memo. It closes the
     * first one found. Only when none is open does it log a cancel, release the stubs and finish.
     */
    private void handleBackPressed() {
        if (isDatePickerShown()) {
            dateStub.refreshButtons();
            hideDateStub();
        } else if (isReminderStubShown()) {
            reminderStub.refreshButtons();
        } else if (isColorStubShown()) {
            colorStub.refreshButtons();
        } else if (isMemoStubShown()) {
            memoStub.refreshButtons();
        } else {
            Nds.sendEvent(getNdsScreen(), Category.HEADER, Action.CANCEL);
            releaseStubs();
            finish();
        }
    }

    @Override
    protected void applyThemeColor(UiColor uiColor) {
        super.applyThemeColor(uiColor);

        // Assumes initDateViews has already created subjectTimeStub, colorStub and reminderStub,
        // since none are null-checked here.
        subjectTimeStub.setThemeColor(uiColor);
        subjectTimeStub.refreshHeaderTint();
        colorStub.setThemeColor(uiColor);
        reminderStub.setThemeColor(uiColor);
        setHeaderColor(uiColor.getPressedColor());

        TintUtils.applyButtonTextStyle((TextView) findViewById(R.id.time_add), uiColor.getPressedColor(), uiColor.getThemedColor());
        // Any themed colour other than white asks for the dark status-bar variant.
        boolean needDarkTheme = uiColor.getThemedColor() != Color.WHITE;
        ApiCompatUtils.setStatusBarColor(this, uiColor.getPressedColor(), needDarkTheme);
    }

    @Override
    public void onStubAnimationStart() {
        // Keeps the classroom field from taking focus while a panel animates in; tapping the field
        // makes it focusable again through onClick.
        setClassroomFocusable(false);
        super.onStubAnimationStart();
    }

    @Override
    public void onCategoryColorSelected(int colorId, String stubColorValue) {
        // Colour id 0 shows the calendar colour. The 0 itself is still stored on editSchedule, and
        // fillEventFields copies it to every saved event.
        if (colorId == 0) {
            applyCategoryColor(calendar.colorId);
        } else {
            applyCategoryColor(colorId);
        }
        if (editSchedule != null) {
            editSchedule.categoryColorId = colorId;
        }
    }

    @Override
    protected void releaseStubs(){
        super.releaseStubs();
        // The time stub is not released by the parent class, so it is notified here in addition.
        if (subjectTimeStub != null) {
            subjectTimeStub.onStubHidden();
        }
    }

    @Override
    protected boolean isViewAction() {
        return TextUtils.equals(getIntent().getAction(), Intent.ACTION_VIEW);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Classroom focus is blocked for existing events and whenever a repeat, reminder or colour
        // panel is visible.
        if (!isNewMode()) {
            setClassroomFocusable(false);
        }

        if (isRepeatStubShown() || isReminderStubShown() || isColorStubShown()) {
            setClassroomFocusable(false);
        }
    }

    @Override
    protected void scheduleRemoveButtonShow() {
        // The remove button comes back after 150 ms, and only when a stored event is being edited.
        if (removeButton2 != null && editType != EditType.NEW) {
            mainHandler.postDelayed(() -> showRemoveButton2(), 150);
        }
    }

    @Override
    protected void hideRemoveButtonLayer() {
        if (removeButton2 != null) {
            removeButton2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onContentFocusHook() {
        Nds.sendEvent(getNdsScreen(), Category.EDIT, Action.TITLE);
    }

    @Override
    public void onClick(View view) {
        // Taps on the name, classroom and memo fields return early and keep the keyboard. time_add
        // adds a row and falls through. All other taps dismiss the keyboard and then handle
        // cancel, save or delete.
        final int viewId = view.getId();
        if (viewId == R.id.write_content) {
            onContentFocusHook();
            setEditable(true);
            showKeyboard(contentEdit);
            return;
        } else if (viewId == R.id.write_classroom) {
            Nds.sendEvent(getNdsScreen(), Category.EDIT, Action.PLACE);
            setClassroomFocusable(true);
            showKeyboard(classroomEdit);
            return;
        } else if (viewId == R.id.write_memo_edit) {
            Nds.sendEvent(getNdsScreen(), Category.EDIT, Action.DESCRIPTION);
            setMemoEnabled(true);
            return;
        } else if (viewId == R.id.time_add) {
            subjectTimeStub.addNewTime();
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, Category.EDIT, Action.ADD_TIME);
        }

        // Posted rather than called directly, so the dismissal runs after the current click has
        // been handled.
        mainHandler.post(() -> dismissKeyboard());

        if (viewId == R.id.write_cancel) {
            handleBackPressed();
        } else if (viewId == R.id.write_add) {
            onSaveClicked();
        } else if (viewId == R.id.write_remove_button) {
            Nds.sendEvent(getNdsScreen(), Category.EDIT, Action.DELETE);
            showRemoveOptions();
        }
    }

    private void dismissKeyboard() {
        hideKeyboard();
    }

    /**
     * After the user confirms, the whole subject is deleted with EditType.ALL.
     */
    private void showRemoveOptions() {
        showRemoveDialog(getString(R.string.subject_editor_content),
                new OnOkClickCallback() {
                    @Override
                    public void run() {
                        saveWithEditType(EditType.ALL.getCode());
                    }
                });
    }

    /**
     * Each loaded event is turned into a Schedule and removed with the given edit type and its own
     * repeat exception value. The subject row is then deleted if it exists, and a timetable update
     * is posted for its calendar. For a new subject the list is empty and subjectId is -1, so
     * nothing is deleted.
     */
    public void saveWithEditType(int editType) {
        Schedule sche = null;
        for (EventData eventData : eventDataList) {
            sche = ScheduleBuilder.buildFromEventData(eventData);
            scheduleBo.remove(sche, EditType.of(editType), sche.getRepeatExceptionValue());
        }

        if (subjectId != -1) {
            subjectBO.deleteSubject(subjectId);
        }

        EventBusProvider.post(new TimetableEvents.TimetableUpdateEvent(timetable.calendarId));

        finish();
    }

    private boolean hasMultipleTimes(List<WriteSubjectTime> writeSubjectTimes) {
        // True only for two or more time rows.
        return writeSubjectTimes.size() > 1;
    }

    @Override
    public void onItemClicked(int position, int requestCode) {
        // Request code 1000 carries the picked position to the time stub's range selection; other
        // codes are ignored.
        if (requestCode == 1000) {
            if (subjectTimeStub != null) {
                subjectTimeStub.updateRangeSelection(position);
            }
        }
    }

    @Override
    public void setCancelButton() {
        super.setCancelButton();
    }

    private void onSaveClicked() {
        // Mirrors handleBackPressed: an open panel is confirmed and closed first, and the colour
        // panel also shows the save button again. Only with no panel open does a save happen.
        if (isDatePickerShown()) {
            dateStub.enterEditMode();
            hideDateStub();
        } else if (isReminderStubShown()) {
            reminderStub.enterEditMode();
        } else if (isColorStubShown()) {
            addButton.setVisibility(View.VISIBLE);
            colorStub.enterEditMode();
        } else if (isMemoStubShown()) {
            memoStub.enterEditMode();
        } else {
            saveSubject();
        }
    }

    private boolean isDatePickerShown() {
        // Counts as shown only when the stub and its view exist and the view is VISIBLE.
        return dateStub != null
                && dateStub.getStubView2() != null
                && dateStub.getStubView2().getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onBeforeCalendarHook() {
        Nds.sendEvent(getNdsScreen(), Category.EDIT, Action.STICKER);
    }

    private void showRemoveButton2() {
        removeButton2.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the text fields, panels and remove button and routes their clicks to onClick.
     * initStubs runs it before loadSubjectData, which depends on these objects.
     */
    private void initDateViews() {
        classroomEdit = (EditText) findViewById(R.id.write_classroom);
        classroomEdit.addTextChangedListener(new WriteEditTextWatcher(this, this));
        // Focus on the classroom or teacher field only logs an event; editing itself is tracked by
        // WriteEditTextWatcher.
        classroomEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Nds.sendEvent(getNdsScreen(), Category.EDIT, Action.PLACE);
            }
        });
        teacherEdit = (EditText) findViewById(R.id.write_teacher);
        teacherEdit.addTextChangedListener(new WriteEditTextWatcher(this, this));
        teacherEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Nds.sendEvent(getNdsScreen(), Category.EDIT, Action.LECTURER);
            }
        });
        subjectTimeStub = new WriteStubSubjectTime(this, this, this , this);
        colorStub = new WriteStubColor(this, this, this, WriteType.SUBJECT, this);
        colorStub.setColorSelectedListener(this);
        reminderStub = new WriteStubReminder(this, this, this, this,
                WriteStubReminder.ReminderStubType.SUBJECT);
        memoStub = new WriteStubMemo(this, this, this, this);
        removeButton2 = (ImageView) findViewById(R.id.write_remove_button);

        findViewById(R.id.write_classroom).setOnClickListener(this);
        findViewById(R.id.write_add).setOnClickListener(this);
        findViewById(R.id.write_cancel).setOnClickListener(this);
        findViewById(R.id.write_remove_button).setOnClickListener(this);
        findViewById(R.id.write_memo_edit).setOnClickListener(this);
        findViewById(R.id.time_add).setOnClickListener(this);
    }

    private void setClassroomFocusable(boolean isFocusable){
        // Both focus flags are switched together so the field behaves the same for touch and for
        // key input.
        EditText classroomEditText = (EditText) findViewById(R.id.write_classroom);
        classroomEditText.setFocusable(isFocusable);
        classroomEditText.setFocusableInTouchMode(isFocusable);
    }

    /**
     * The subject name must not be blank after trimming, and at least one time row is needed;
     * otherwise a toast is shown and nothing is written.
     */
    private void saveSubject() {
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            AppToast.showText(getString(R.string.must_typing_subject), 1);
            return;
        }

        if (subjectTimeStub.getStubValue().isEmpty()) {
            AppToast.showText(getString(R.string.must_select_day_time), 1);
            return;
        }

        Nds.sendEvent(getNdsScreen(), Category.HEADER, Action.SAVE);

        if (timetable.isUniversity()) {
            subject.setTeacher(teacherEdit.getText().toString());
        }

        // The subject row is written first so its id is available when fillEventFields copies it
        // into each event.
        if (subjectId == -1) {
            subjectId = subjectBO.createSubject(subject);
            subject.setSubjectId(subjectId);
        } else {
            subjectBO.updateSubject(subject);
        }

        // editSchedule collects the shared form values once; on the new-subject path it becomes
        // the event for every inserted time.
        fillEventFields(editSchedule);

        // One detail object, holding the logged-in writer and the memo, and one reminder list are
        // shared by every event written during this save.
        EventDetail detail = new EventDetail();
        detail.writer = AuthHelper.getAccount().getLoginId();
        if (memoStub != null) {
            detail.memoContent = memoStub.getStubValue();
        }

        ArrayList<EventNotification> notifications = null;
        if (reminderStub != null) {
            notifications = reminderStub.getStubValue();
            if (notifications.size() > 0) {
                editSchedule.notification = true;
            }
        }

        // One EventData is reused throughout; each insert or update first replaces its event and
        // repetition.
        EventData eventData = new EventData();
        eventData.setDetail(detail);
        eventData.setNotifications(notifications);

        List<WriteSubjectTime> writeSubjectTimes = subjectTimeStub.getStubValue();

        if (editEventId == -1) {
            // One insert per time row. On the first failure a toast appears and the method returns
            // without finishing the screen; rows inserted before the failure are not removed here.
            for (WriteSubjectTime writeSubjectTime : writeSubjectTimes) {
                fillEventWithTime(editSchedule, eventData, writeSubjectTime);

                if (scheduleBo.insert(eventData, SyncType.PENDING) < 0) {
                    AppToast.showText(getString(R.string.save_subject_failed), 0);
                    return;
                }
            }
        } else {
            //삭제
            List<EventData> needToBeEventDataList = SubjectEditUtilsKt.filterOutSubjectEvents(eventDataList, writeSubjectTimes);

            // Stored events that filterOutSubjectEvents selects from eventDataList against the
            // current rows are removed one by one before any additions or updates.
            for (EventData needToDeleteEventData : needToBeEventDataList) {
                subjectBO.removeSubjectTimeEvent(needToDeleteEventData);
            }

            //추가 및 수정
            for (WriteSubjectTime writeSubjectTime : writeSubjectTimes) {
                // Rows flagged as added get a fresh Event with the shared fields and their own
                // time, and are inserted.
                if (SubjectEditUtilsKt.isAddedSubjectTime(writeSubjectTime)) {
                    //새로 추가
                    Event newEvent = new Event();

                    fillEventFields(newEvent);
                    fillEventWithTime(newEvent, eventData, writeSubjectTime);

                    if (scheduleBo.insert(eventData, SyncType.PENDING) < 0) {
                        AppToast.showText(getString(R.string.save_subject_failed), 0);
                        return;
                    }
                } else {
                    //수정 (시간이 수정된 경우도 포함)
                    EventData targetEventData = writeSubjectTime.getEventData();
                    // Rows without a stored event are skipped here.
                    if (targetEventData == null) {
                        continue;
                    }
                    // The shared fields are always refreshed. The time is rewritten only for rows
                    // flagged as modified. The weekly repetition is rebuilt every time from the
                    // row's weekday. The same EventData is passed as both arguments, with
                    // EditType.ALL.
                    Event event = targetEventData.getEvent();
                    fillEventFields(event);
                    if (SubjectEditUtilsKt.isModifiedSubjectTime(writeSubjectTime)) {
                        applyTimeRange(event, writeSubjectTime);
                    }
                    eventData.setEvent(event);
                    eventData.setRepetition(buildRepetition(writeSubjectTime.getRepeatDayType().getAppCode(), event));
                    scheduleBo.update(eventData, eventData, EditType.ALL, SyncType.PENDING);
                }
            }
        }

        // Sync is requested only after all writes succeed; an early return above skips it, as well
        // as the sticker history and the finish.
        SyncManager.requestSync();

        // Only a non-default sticker is added to the sticker history.
        if (!StickerUtils.isDefaultSticker(stickerId)) {
            stickerHistoryBo.addHistory(String.valueOf(stickerId));
        }
        UiUpdater.update();

        finish();
    }

    private void fillEventFields(@NonNull final Event event) {
        // The stickerId field receives the normalised value, so later events in the same save
        // reuse it. The repeat end is the end of the semester's last day, and the colour comes
        // from editSchedule, so a chosen colour reaches every event.
        event.subjectId = subjectId;
        event.content = contentEdit.getText().toString().trim();
        event.place = classroomEdit.getText().toString();
        event.scheduleType = ScheduleType.GENERAL;
        event.calendarId = calendar.calendarId;
        event.stickerId = StickerUtils.normalizeStickerId(stickerId);
        stickerId = event.stickerId;
        event.repeatEndYmd = timetable.semesterEndDate.toEndOfDay();
        event.repeatCompositionType = RepeatCompositionType.REPEAT;
        event.categoryColorId = editSchedule.categoryColorId;
    }

    private void fillEventWithTime(final @NonNull Event event,
            final @NonNull EventData data,
            final @NonNull WriteSubjectTime writeSubjectTime) {
        // Time, event and weekly repetition are set together, so the repetition rule is built from
        // the event's final start time.
        applyTimeRange(event, writeSubjectTime);

        data.setEvent(event);
        data.setRepetition(buildRepetition(writeSubjectTime.getRepeatDayType().getAppCode(), event));
    }

    private void sortEventDataList(final List<EventData> eventDataList) {
        // Orders by start time and breaks ties by end time, both compared through
        // compareSubjectDateTime.
        Collections.sort(
                eventDataList,
                (o1, o2) -> {
                    int dateCompare = SubjectEditUtilsKt.compareSubjectDateTime(o1.getEvent().getStartDatetime(), o2.getEvent().getStartDatetime());
                    if (dateCompare != 0) {
                        return dateCompare;
                    } else {
                        return SubjectEditUtilsKt.compareSubjectDateTime(o1.getEvent().getEndDatetime(), o2.getEvent().getEndDatetime());
                    }
                }
        );
    }

    private void applyTimeRange(final @NonNull Event event,
            final @NonNull WriteSubjectTime writeTime) {
        // The row's range is cloned and moved to the Asia/Seoul zone, and both event time-zone
        // fields are set to the same ID.
        DatetimeRange range = writeTime.getRange().clone();
        range.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        event.setStartDatetime(range.getStart());
        event.startTimezone = "Asia/Seoul";

        event.setEndDatetime(range.getEnd());
        event.endTimezone = "Asia/Seoul";
    }

    private void hideDateStub() {
    }

    protected Repetition buildRepetition(final int dayOfWeek, final @NonNull Event event) {
        // Builds a weekly rule with interval 1 on the given app weekday code, then converts it to
        // an RRULE string using the event's own dates.
        Repetition repetition = new Repetition();
        RepetitionUiModel rep = RepetitionUiModel
                .createWithDetails(RepeatType.WEEKLY, 1, true, -1, -1, dayOfWeek);
        repetition.setRrule(EventRRuleConverter.convert(rep, event).toString());
        return repetition;
    }

    @Override
    protected void initStubs() {
        // Order matters: the common views and panels must exist before loadSubjectData fills them.
        initCommonViews();
        initDateViews();
        loadSubjectData();
        setupSizeListener();
    }

    /** 코드 & NDS */
    @Override
    public void sendClickCodeUpItem() {
    }

    @Override
    public void sendClickCodeDownItem() {
    }

    @Override
    public PickerFragment getTimePickerFragment(final int layoutId, final String tag,
            final Datetime datetime, final OnPickerChangeListener onPickerChangeListener) {
        // Replaces the given container with a new picker tagged "picker_fragment"; commit
        // schedules the change rather than applying it at once.
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        final PickerFragment pickerFragment = new PickerFragment();

        final float widthPx = DisplayUtils.dpToPxScaled(21);
        final float heightPx = DisplayUtils.dpToPxScaled(34);

        // 0 is passed to both wheels as their first argument.
        final int amNum = 0;

        final PickerHour pickerHour = new PickerHour(amNum, datetime.getHour());
        // The minute wheel receives the minute divided by 5, so 9:35 gives index 7 and 9:38 also
        // gives 7.
        final PickerOneMinute pickerOneMinute = new PickerOneMinute(amNum,
                datetime.getMinute() / 5);
        // 24 and 60 go to the picker together with the TIMETABLE fragment type.
        pickerFragment.configure(pickerHour, pickerOneMinute, widthPx, heightPx, 24, 60,
                FragmentType.TIMETABLE);
        pickerFragment.setOnPickerChangeListener(onPickerChangeListener);

        ft.replace(layoutId, pickerFragment, "picker_fragment");
        ft.show(pickerFragment);
        ft.commit();

        return pickerFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.write_subject_activity;
    }

    @Override
    public int getTitleResId() {
        return R.string.timetable_write;
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.SUBJECT_ADD;
    }

    @Override
    public ScheduleType getScheduleType() {
        return ScheduleType.GENERAL;
    }

    @Override
    public View getViewerLayer() {
        // Returns null until initDateViews has created the time stub.
        if (subjectTimeStub != null) {
            return subjectTimeStub.getSubjectTimeContainer();
        }
        return null;
    }

    @Override
    public WriteType getWriteType() {
        return WriteType.SUBJECT;
    }

    private boolean isDefaultCalendarId(final long calendarId) {
        // -10 is the marker for which resolveCalendarId looks up the edited event's calendar.
        return (calendarId == -10);
    }
}
