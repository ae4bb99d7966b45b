/*
 * Lets the user create, view, edit or delete a timetable subject together with its weekly
 * class-time events. onInitialized finds the views and builds the time, color, reminder and memo
 * stubs, then bindSubjectData loads the timetable, calendar, event and subject from the intent
 * extras and fills the form. Saving writes the subject row first so its id can be stored on each
 * event, then adds, edits or deletes one repeating event per time entry and starts a sync. Back,
 * cancel and confirm first close whichever reminder, color or memo panel is open; only with none
 * open do they finish or save.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.Editor;
import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.core.mobile.deeplink.UrlScheme;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils;
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.repeat.RepeatType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableSupport;
import com.nhn.android.calendar.feature.write.logic.SubjectEditUtilsKt;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.database.bo.SubjectBO;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.event.UiUpdater;
import com.nhn.android.calendar.legacy.event.timetable.TimetableEvents;
import com.nhn.android.calendar.legacy.ical.EventRRuleConverter;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.db.event.EventDetail;
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition;
import com.nhn.android.calendar.legacy.model.db.subject.Subject;
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment;
import com.nhn.android.calendar.legacy.ui.util.TintUtils;
import com.nhn.android.calendar.support.util.WriteEditTextWatcher;
import com.nhn.android.calendar.work.mobile.sync.SyncManager;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * The fields eventId, savedEventId, subject and eventDataList are filled by bindSubjectData and
 * reused later by saveSubject and deleteSubject, so both act on the state loaded when the screen
 * was bound.
 */
@AndroidEntryPoint
public class WriteSubjectActivity extends Hilt_WriteSubjectActivity implements ItemPickerDialogFragment.OnItemClickListener {

    /**
     * Filled through WriteSubjectActivity_GeneratedInjector; in this class it is used only by
     * hasStickerConflict.
     */
    @Inject
    StickerRepository stickerRepository;

    /**
     * Used by saveSubject to add and edit schedules, and by deleteSubject for each loaded event.
     */
    @Inject
    ScheduleRepository scheduleRepository;

    /**
     * Intent boolean passed on to the time stub's bindTimetable; when absent it reads as false.
     */
    private static final String CREATE_FROM_TIME_DRAW_KEY = "createFromTimeDraw";

    /**
     * Main-looper handler for the 150 ms delayed show of the remove button and for the refresh
     * posted by onClick, so both run after the current click handling returns.
     */
    private final Handler handler2 = new Handler(Looper.getMainLooper());

    private final SubjectBO subjectBo = new SubjectBO();
    private final ScheduleBO scheduleBo2 = new ScheduleBO();

    private View layoutContainer2;
    private View headerView2;

    private WriteStubSubjectTime subjectTimeStub;
    private EditText classroomEditText;
    private EditText teacherEditText;

    private ImageView removeButton2;

    private Timetable timetable;
    private Subject subject;

    /**
     * Events already stored for this subject, sorted by start and then end; saveSubject compares
     * them with the stub's time list to find events to delete, and deleteSubject walks them.
     */
    private final List<EventData> eventDataList = new ArrayList<>();

    /**
     * Id of the event the screen was opened on; bindSubjectData treats values above 0 as an
     * existing event, and saveSubject takes the add-only path only when it is -1.
     */
    private long eventId = -1;
    /**
     * Holds the subject id, taken from the event's subjectId or returned by addSubject; -1 means
     * no subject row is stored yet.
     */
    private long savedEventId = -1;

    private void registerBackCallback() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // While a reminder, color or memo panel is open, back only leaves that panel
                // through cancelEdit and the callback stays active.
                if (isReminderVisible() || isColorStubVisible() || isMemoVisible()) {
                    dispatchCancel(WriteSubjectActivity.this);
                } else {
                    // Disabling this callback first lets onBackPressed reach the next handler
                    // instead of coming back here; cancelEdit then takes its finish branch, since
                    // no panel is open.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    dispatchCancel(WriteSubjectActivity.this);
                }
            }
        });
    }

    private void sortEventDataList(List<EventData> eventDataList) {
        Collections.sort(eventDataList, WriteSubjectActivity::compareEventData);
    }

    /**
     * Opens the editor on an existing event through EditorController; the id goes into the
     * subjectTimeEventId extra that bindSubjectData reads.
     */
    public static void start(Context context, long eventId) {
        Intent intent = new Intent(context, WriteSubjectActivity.class);
        intent.putExtra("subjectTimeEventId", eventId);
        EditorController.startEditor(context, Editor.SUBJECT, intent);
    }

    static void dispatchCancel(WriteSubjectActivity activity) {
        activity.cancelEdit();
    }

    @SuppressLint("SetTextI18n")
    private void bindSubjectData() {
        BaseBundle intentExtras = getIntent().getExtras();
        if (isViewIntent()) {
            // A deep link gives a UID in place of an id. A UID with no stored event finishes the
            // screen.
            String uid = intentExtras.getString(UrlScheme.Param.UID.toString(), "");
            EventData uidEventData = scheduleBo2.getEventDataByKey(uid);
            if (uidEventData == null || uidEventData.getEvent() == null) {
                finish();
                return;
            }
            eventId = uidEventData.getEvent().eventId;
        } else {
            // Without the extra, eventId stays -1 and the screen opens as a new subject.
            eventId = intentExtras.getLong("subjectTimeEventId", -1);
        }
        // Start, end and lesson default to -1 when absent and are only handed on to the time stub.
        long startTime = intentExtras.getLong("subjectStartTime", -1);
        long endTime = intentExtras.getLong("subjectEndTime", -1);
        int lesson = intentExtras.getInt("subjectLesson", -1);
        long calendarId = intentExtras.getLong("calendarId", -1);
        // resolveCalendarId reads eventId, so it must run after eventId is set above.
        calendarId = resolveCalendarId(calendarId);

        boolean createFromTimeDraw = intentExtras.getBoolean(CREATE_FROM_TIME_DRAW_KEY, false);
        timetable = calendarBo.findTimetable(calendarId);
        calendar = calendarBo.getCalendar(calendarId);
        // A missing timetable or calendar is reported as a deleted calendar and the screen closes.
        if (timetable == null || calendar == null) {
            AppToast.showToastWithDuration(R.string.already_deleted_calendar, Toast.LENGTH_SHORT);
            finish();
            return;
        }

        applyEventColor(calendar.colorId);

        // A fresh Event is the default; it is replaced by the stored one when an existing event is
        // opened.
        event = new Event();
        if (eventId > 0) {
            eventData = scheduleBo2.getEventData(eventId);
            if (eventData == null) {
                finish();
                return;
            }

            // A loaded event without its detail ends through finishOnScheduleLoadFailure instead
            // of a plain finish.
            if (isDetailMissing()) {
                WriteActivitySupport.finishOnScheduleLoadFailure(this);
                return;
            }

            event = eventData.getEvent();
            // savedEventId now holds the subject id linked to the event; a link to a subject that
            // no longer exists closes the screen at the check below.
            savedEventId = event.subjectId;
            subject = subjectBo.getSubject(savedEventId);

            if (savedEventId != -1 && subject == null) {
                finish();
                return;
            }
            editType = EditType.MODIFY;
            setSticker(eventData.getEvent().stickerId);
        } else {
            eventData = new EventData();
            eventData.setEvent(event);
            editType = EditType.NEW;
        }

        // New subjects, and events with no linked subject, get an empty Subject tied to this
        // calendar.
        if (subject == null) {
            subject = new Subject();
        }
        subject.setCalendarId(calendar.calendarId);

        TextView calendarTitleView = findViewById(R.id.write_timatable_title);
        calendarTitleView.setText(calendar.name);

        TextView timetableSubtitleView = findViewById(R.id.write_timatable_sub_title);
        // The subtitle shows the semester range as two dot-formatted dates joined by " - ".
        timetableSubtitleView.setText(DatetimeSupport.toDatetime(timetable.semesterStartDate).formatDotDate() + " - " +
                DatetimeSupport.toDatetime(timetable.semesterEndDate).formatDotDate());

        if (event != null) {
            contentEditText.setText(event.content);
            int len = contentEditText.getText() != null ? contentEditText.getText().length() : 0;
            // Puts the cursor after the loaded name.
            Selection.setSelection(contentEditText.getEditableText(), len);
        }

        if (event != null) {
            classroomEditText.setText(event.place);
        }

        // The teacher field exists only for university timetables; other timetables hide its
        // container, and saveSubject skips setTeacher for them.
        if (timetable.isUniversity()) {
            teacherEditText.setText(subject.getTeacher());
        } else {
            findViewById(R.id.write_teacher_container).setVisibility(View.GONE);
        }

        if (subjectTimeStub != null) {
            // With a linked subject, every time event of that subject is loaded; otherwise only
            // the opened event, so the time stub gets one row per stored event.
            if(savedEventId != -1) {
                eventDataList.addAll(scheduleBo2.getSubjectTimeEventDataList(savedEventId));
            } else if(eventId != -1) {
                eventDataList.add(eventData);
            }
            sortEventDataList(eventDataList);
            subjectTimeStub.bindTimetable(timetable, eventDataList, startTime, endTime, lesson, createFromTimeDraw);
        }

        if (colorStub != null) {
            colorStub.bindEventData(eventData);
        } else if (event != null) {
            event.categoryColorId = calendar.colorId;
        }

        if (reminderStub != null) {
            reminderStub.handleEventCalendarChange(eventData, calendarBo.getCalendar(timetable.calendarId));
        }

        // The memo stub is bound only when the event has a detail to show.
        if (memoStub != null && eventData.getEventDetail() != null) {
            memoStub.bindEventData(eventData);
        }

        if (eventId > 0) {
            removeButton2.setVisibility(View.VISIBLE);
        }

        // Stored events open in VIEW mode with the confirm button hidden, unless the mode is
        // already EDIT.
        if (!isNewEvent() && getMode() != OnWriteActivityModeListener.WriteActivityMode.EDIT) {
            onModeChanged(OnWriteActivityModeListener.WriteActivityMode.VIEW);
            findViewById(R.id.write_add).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Must run before bindSubjectData, which uses every field assigned here (see onInitialized).
     */
    private void initViews2() {
        layoutContainer2 = findViewById(R.id.write_layout_container);
        headerView2 = findViewById(R.id.write_header);
        classroomEditText = findViewById(R.id.write_classroom);
        classroomEditText.addTextChangedListener(new WriteEditTextWatcher(this, this));
        classroomEditText.setOnFocusChangeListener(WriteSubjectActivity::onClassroomFocusChanged);
        teacherEditText = findViewById(R.id.write_teacher);
        teacherEditText.addTextChangedListener(new WriteEditTextWatcher(this, this));
        teacherEditText.setOnFocusChangeListener(WriteSubjectActivity::onTeacherFocusChanged);

        // The stubs are built here; applyThemeColor, onContentScrolled and onClick call
        // subjectTimeStub without a null check.
        subjectTimeStub = new WriteStubSubjectTime(this, this, this, this);
        colorStub = new WriteStubColor(this, this, this, WriteType.SUBJECT, this);
        colorStub.setColorCodeListener(this);
        reminderStub = new WriteStubReminder(this, this, this, this, null, ReminderUiType.SUBJECT);
        memoStub = new WriteStubMemo(this, this, this, this);

        removeButton2 = findViewById(R.id.write_remove_button);

        findViewById(R.id.write_classroom).setOnClickListener(this);
        findViewById(R.id.write_add).setOnClickListener(this);
        findViewById(R.id.write_cancel).setOnClickListener(this);
        findViewById(R.id.write_remove_button).setOnClickListener(this);
        findViewById(R.id.write_memo_edit).setOnClickListener(this);
        findViewById(R.id.time_add).setOnClickListener(this);
    }


    /**
     * Looks the id up from eventId when the extra is -10 or any event id above -1 was given, so an
     * opened event's own calendar wins over the extra; a result not above 0 falls back to the
     * saved calendar id. Example: extra 7 with eventId -1 returns 7, while extra -1 with eventId
     * -1 returns loadSavedCalendarId().
     */
    private long resolveCalendarId(long calendarId) {
        if (isNoCalendarId(calendarId) || (eventId > -1)) {
            calendarId = scheduleBo2.getCalendarId(eventId);
        }
        return calendarId > 0 ? calendarId : TimetableSupport.loadSavedCalendarId();
    }

    @NonNull
    private String readSubjectName() {
        // Trimmed, so a name of only spaces reads as empty and saveSubject rejects it; a null
        // Editable also yields an empty name.
        return contentEditText.getText() != null ? contentEditText.getText().toString().trim() : "";
    }

    private boolean isNoCalendarId(long calendarId) {
        return calendarId == -10;
    }

    /**
     * Returns true when the chosen sticker, after revisionStickerId, differs from the sticker
     * already on the opened event and stickerRepository.isStickerAvailable returns true for it;
     * saveSubject then stops with a toast.
     */
    private boolean hasStickerConflict() {
        int revisedStickerId = StickerUtils.revisionStickerId(stickerId);
        // An existing event keeping its current sticker is always accepted.
        boolean isExistingSticker = (eventId > 0) && (eventData != null)
                && (StickerUtils.revisionStickerId(eventData.getEvent().stickerId) == revisedStickerId);
        return !isExistingSticker && stickerRepository.isStickerAvailable(revisedStickerId);
    }

    /**
     * Sends the Nds place event only on gaining focus, not on losing it.
     */
    private static void onClassroomFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE);
        }
    }

    private static void onTeacherFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.LECTURER);
        }
    }

    /**
     * Delete always covers every occurrence, using the code of EditType.ALL.
     */
    private void deleteAllSchedules() {
        this.deleteSubject(EditType.ALL.getCode());
    }

    private WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        // The bottom inset includes the keyboard, so the container is padded above it; the top
        // inset goes to the header, and all other paddings are kept as they are.
        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        int topInset = statusBarInsets.top;
        int bottomInset = statusBarInsets.bottom;
        headerView2.setPadding(
                headerView2.getPaddingLeft(),
                topInset,
                headerView2.getPaddingRight(),
                headerView2.getPaddingBottom()
        );
        layoutContainer2.setPadding(
                layoutContainer2.getPaddingLeft(),
                layoutContainer2.getPaddingTop(),
                layoutContainer2.getPaddingRight(),
                bottomInset
        );
        // Returned unconsumed, so child views still receive the insets.
        return insets;
    }

    private void showRemoveButton2() {
        removeButton2.setVisibility(View.VISIBLE);
    }

    // Orders by start, then by end.
    private static int compareEventData(EventData lhs, EventData rhs) {
        int result = SubjectEditUtilsKt.getDateFieldDifference(lhs.getEvent().getStart(), rhs.getEvent().getStart());
        return (result == 0) ? SubjectEditUtilsKt.getDateFieldDifference(lhs.getEvent().getEnd(), rhs.getEvent().getEnd()) : result;
    }

    /**
     * Confirm first closes an open reminder, color or memo panel by calling its enterEditMode;
     * only with no panel open does it save.
     */
    private void onConfirmClicked() {
        if (isReminderVisible()) {
            reminderStub.enterEditMode();
        } else if (isColorStubVisible()) {
            addButton.setVisibility(View.VISIBLE);
            colorStub.enterEditMode();
        } else if (isMemoVisible()) {
            memoStub.enterEditMode();
        } else {
            saveSubject();
        }
    }

    /**
     * deleteAllSchedules runs only if the user confirms the dialog.
     */
    private void confirmDelete() {
        this.showDeleteConfirmDialog(getString(R.string.subject_editor_content), this::deleteAllSchedules);
    }


    /**
     * Mirrors onConfirmClicked: an open panel is left through updateEditState; otherwise the stubs
     * are reset and the screen finishes without saving.
     */
    private void cancelEdit() {
        if (isReminderVisible()) {
            reminderStub.updateEditState();
        } else if (isColorStubVisible()) {
            colorStub.updateEditState();
        } else if (isMemoVisible()) {
            memoStub.updateEditState();
        } else {
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
            releaseStubs();
            finish();
        }
    }

    private void saveSubject() {
        // Checks run in the order name, time entries, sticker; the first failure shows a toast and
        // nothing is written.
        if (TextUtils.isEmpty(readSubjectName())) {
            AppToast.showToastTextWithDuration(getString(R.string.must_typing_subject), Toast.LENGTH_LONG);
            return;
        }

        if (subjectTimeStub.getStubData().isEmpty()) {
            AppToast.showToastTextWithDuration(getString(R.string.must_select_day_time), Toast.LENGTH_LONG);
            return;
        }

        if (hasStickerConflict()) {
            AppToast.showToastTextWithDuration(getString(R.string.sticker_toast_invalid), Toast.LENGTH_LONG);
            return;
        }

        Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);

        if (timetable.isUniversity()) {
            subject.setTeacher(teacherEditText.getText().toString());
        }

        // The subject row is written before any event so that fillEventFields can store its id as
        // each event's subjectId.
        if (savedEventId == -1) {
            long id = subjectBo.addSubject(subject, AuthHelper.getAuth().getUserId());
            savedEventId = id;
            subject.setSubjectId(savedEventId);
        } else {
            subjectBo.updateSubject(subject);
        }

        // The screen's event is filled on both paths, because fillEventFields copies its
        // categoryColorId into every other event.
        fillEventFields(event);

        // One detail and one notification list are shared by every event written below.
        EventDetail eventDetail = new EventDetail();
        eventDetail.writer = AuthHelper.getAuth().getUserId();
        if (memoStub != null) {
            eventDetail.memoContent = memoStub.getStubData();
        }
        ArrayList<EventNotification> notifications = null;
        if (reminderStub != null) {
            notifications = reminderStub.getStubData();
            if(notifications.size() > 0) {
                event.notificationYn = true;
            }
        }

        EventData tempEventData = new EventData();
        tempEventData.setEventDetail(eventDetail);
        tempEventData.setEventNotifications(notifications);
        List<WriteSubjectTime> timeDataList = subjectTimeStub.getStubData();

        // New subject: the same event and tempEventData are refilled with each time entry's times
        // and repetition and added one at a time. A failed add shows a toast and returns, keeping
        // the schedules added before it and leaving the screen open.
        if (eventId == -1) {

            for (WriteSubjectTime data : timeDataList) {
                fillEventWithTime(event, tempEventData, data);

                if (scheduleRepository.addSchedule(tempEventData, SyncType.PENDING) < 0) {
                    AppToast.showToastTextWithDuration(getString(R.string.save_subject_failed), Toast.LENGTH_SHORT);
                    return;
                }
            }

        } else {

            // Edit path: stored events with no matching time entry are deleted first.
            List<EventData> toDeleteList = SubjectEditUtilsKt.filterOutSubjectEvents(eventDataList, timeDataList);
            for (EventData data : toDeleteList) {
                scheduleBo2.deleteSubjectTimeEvent(data);
            }

            for (WriteSubjectTime data : timeDataList) {

                // Entries with no event become new events built from the shared fields.
                if (SubjectEditUtilsKt.hasNoEvent(data)) {
                    Event e = new Event();
                    fillEventFields(e);
                    fillEventWithTime(e, tempEventData, data);

                    if (scheduleRepository.addSchedule(tempEventData, SyncType.PENDING) < 0) {
                        AppToast.showToastTextWithDuration(getString(R.string.save_subject_failed), Toast.LENGTH_SHORT);
                        return;
                    }
                } else {
                    // Entries backed by a stored event edit it in place; its times are reset only
                    // when isRepetitionChanged reports a change, and the edit covers all
                    // occurrences.
                    EventData targetEventData = data.getOriginEventData();
                    if (targetEventData == null) {
                        continue;
                    }

                    Event e = targetEventData.getEvent();
                    fillEventFields(e);

                    if (SubjectEditUtilsKt.isRepetitionChanged(data)) {
                        applyTimeZone(e, data);
                    }
                    tempEventData.setEvent(e);

                    int action = data.getRepeatDayType().getAppCode();
                    Repetition repetition = createRepetition(action, e);
                    tempEventData.setRepetition(repetition);
                    scheduleRepository.editSchedule(tempEventData, tempEventData, EditType.ALL, SyncType.PENDING);
                }
            }
        }

        // Reached only after every write succeeded; an early return above skips the sync, the
        // sticker history and the UI update.
        SyncManager.executeSyncExceptExternal();

        // Only non-default stickers are recorded in the sticker history.
        if (!StickerUtils.isDefaultSticker(stickerId)) {
            stickerHistoryBo.addHistory(String.valueOf(stickerId));
        }

        UiUpdater.update();

        finish();
    }

    /**
     * Setting both focus flags locks or unlocks the field for keys and touch alike.
     */
    private void setClassroomEditable(boolean focusable) {
        EditText editText = ((EditText) findViewById(R.id.write_classroom));
        editText.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
    }

    private void setContentFocusable(boolean focusable) {
        contentEditText.setFocusable(focusable);
        contentEditText.setFocusableInTouchMode(focusable);
    }

    private void setMemoFocusable(boolean focusable) {
        EditText editText = findViewById(R.id.write_memo_edit);
        editText.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
    }

    private void setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(layoutContainer2, this::applyInsets);
    }


    /**
     * Copies the form into e and also replaces the stickerId field with its revised value, so the
     * history entry in saveSubject uses the revised id. Repeats end at the end of the semester's
     * last day, and the color comes from the screen's event, which onColorCodeSelected updates.
     */
    private void fillEventFields(Event e) {
        e.subjectId = savedEventId;
        e.content = readSubjectName();
        e.place = classroomEditText.getText().toString();
        e.scheduleType = ScheduleType.GENERAL;
        e.calendarId = calendar.calendarId;
        stickerId = StickerUtils.revisionStickerId(stickerId);
        e.stickerId = stickerId;
        e.repeatEndDatetime = DatetimeSupport.toDatetime(timetable.semesterEndDate).setEndOfDay();
        e.repeatCompositionType = RepeatCompositionType.REPEAT;
        e.categoryColorId = event.categoryColorId;
    }

    /**
     * Sets e's times before createRepetition reads e, then places e and its repetition in
     * tempEventData for the addSchedule call that follows.
     */
    private void fillEventWithTime(Event e, EventData tempEventData, WriteSubjectTime data) {
        applyTimeZone(e, data);
        tempEventData.setEvent(e);
        int action = data.getRepeatDayType().getAppCode();
        Repetition repetition = createRepetition(action, e);
        tempEventData.setRepetition(repetition);
    }

    /**
     * Times are read from the object returned by clone() after the Asia/Seoul zone is set on it,
     * and both zone names are stored as Asia/Seoul whatever the device zone is.
     */
    private void applyTimeZone(Event e, WriteSubjectTime data) {
        DatetimeRange datetimeRange = data.getDatetimeRange().clone();
        datetimeRange.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        e.setStart(datetimeRange.getStart());
        e.startTimezone = "Asia/Seoul";
        e.setEnd(datetimeRange.getEnd());
        e.endTimezone = "Asia/Seoul";
    }

    // Subjects repeat weekly on the given day.
    protected Repetition createRepetition(int action, Event e) {
        Repetition repetition = new Repetition();
        // action is the day code from getRepeatDayType().getAppCode(); e is passed to the
        // converter as well, so callers set its times first.
        repetition.setRrule(EventRRuleConverter.create(RepetitionUiModel.create(RepeatType.WEEKLY, 1, -1, false, -1, -1, action), e).toString());
        return repetition;
    }



    /**
     * Besides the base stubs, the time stub is also put back to its defaults.
     */
    @Override
    protected void releaseStubs() {
        super.releaseStubs();
        if (subjectTimeStub != null) {
            subjectTimeStub.resetToDefault();
        }
    }

    @Override
    protected void onContentScrolled() {
        subjectTimeStub.enterEditMode();
    }

    @Override
    protected void onFocusGained() {
        Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
    }


    @Override
    protected void applyThemeColor(UiColor uiColor) {
        super.applyThemeColor(uiColor);
        subjectTimeStub.setUiColor(uiColor);
        subjectTimeStub.onThemeChanged();
        colorStub.setUiColor(uiColor);
        reminderStub.setUiColor(uiColor);
        // Applies the theme to the time, color and reminder stubs and styles the time_add button
        // from the same colors.
        TintUtils.applyBoldButtonStyle((TextView) findViewById(R.id.time_add), uiColor.getPlainCategoryColor(), uiColor.getWhiteOrTextColor());
    }

    /**
     * Shows the button 150 ms later on the main handler; never for new events or before initViews2
     * has found the view.
     */
    @Override
    protected void scheduleRemoveButton() {
        if (removeButton2 == null || editType == EditType.NEW)   return;
        handler2.postDelayed(this::showRemoveButton2, 150);
    }


    /**
     * A categoryColorId of 0 displays the calendar's own color, yet 0 itself is stored on the
     * event, and fillEventFields copies it to every saved event. Example: picking 0 in a calendar
     * whose colorId is 3 shows color 3 while the events keep 0.
     */
    @Override
    public void onColorCodeSelected(int categoryColorId, String sellectedCategoryColor) {
        if (categoryColorId == 0) {
            applyEventColor(calendar.colorId);
        } else {
            applyEventColor(categoryColorId);
        }

        if (this.event != null) {
            this.event.categoryColorId = categoryColorId;
        }
    }

    @Override
    protected void onInitialized() {
        initViews();
        initViews2();
        // bindSubjectData may finish the activity early, but initLayoutSizeListener still runs
        // after it returns.
        bindSubjectData();
        initLayoutSizeListener();
    }

    @Override
    public void onItemSelected(int position, int requestCode) {
        // Picker result for the subject time stub
        if (requestCode == 1000) {
            if (subjectTimeStub != null) {
                subjectTimeStub.applyRange(position);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.write_subject_activity;
    }

    @Override
    public ScheduleType getScheduleType() {
        return ScheduleType.GENERAL;
    }

    @Override
    public WriteType getWriteType() {
        return WriteType.SUBJECT;
    }

    @Override
    public void refreshToolbar() {
       super.refreshToolbar();
    }

    @Override
    protected void hideRemoveButton() {
        if (removeButton2 != null) {
            removeButton2.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMenu() {
        // The classroom field is locked each time the menu is rebuilt, before the base update
        // runs.
        setClassroomEditable(false);
        super.updateMenu();
    }

    @Override
    protected boolean isViewIntent() {
        // A VIEW action marks a deep-link launch, which bindSubjectData resolves by UID.
        return TextUtils.equals(getIntent().getAction(), Intent.ACTION_VIEW);
    }

    @Override
    public void onClick(View view) {
        // Focus clicks return before the refresh below.
        if (view.getId() == R.id.write_content) {
            onFocusGained();
            setContentFocusable(true);
            showKeyboard(contentEditText);
            return;
        }
        else if (view.getId() == R.id.write_classroom) {
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE);
            setClassroomEditable(true);
            showKeyboard(classroomEditText);
            return;
        }
        else if (view.getId() == R.id.write_memo_edit) {
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DESCRIPTION);
            setMemoFocusable(true);
            return;
        }
        else if(view.getId() == R.id.time_add) {
            subjectTimeStub.addTimeItem();
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ADD_TIME);
        }
        // refresh is posted, so it runs after this click and any action below have been handled.
        handler2.post(this::refresh);

        if (view.getId() == R.id.write_cancel) {
            cancelEdit();
        } else if (view.getId() == R.id.write_add) {
            onConfirmClicked();
        } else if (view.getId() == R.id.write_remove_button) {
            // Removal is logged here, but the delete itself waits for the confirmation dialog.
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DELETE);
            confirmDelete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EdgeToEdge.enable precedes super.onCreate; setupWindowInsets after it uses
        // layoutContainer2, which stays null until initViews2 has run.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        registerBackCallback();
        setupWindowInsets();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Existing events, and any open repeat, reminder or color panel, keep the classroom field
        // locked when the screen is shown again.
        if (!isNewEvent()) {
            setClassroomEditable(false);
        }

        if (isRepeatVisible() || isReminderVisible() || isColorStubVisible()) {
            setClassroomEditable(false);
        }
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.SUBJECT_ADD;
    }

    /**
     * type is an EditType code. Each loaded event is passed to isEditable with that type and a
     * CHANGE_SCHEDULE broadcast is sent once per event; then the subject row is deleted if one is
     * stored, a timetable update is posted and the screen closes.
     */
    public void deleteSubject(int type) {
        for (EventData data : eventDataList) {
            scheduleRepository.isEditable(data, EditType.of(type), null);
            CalendarApplication.getBroadcastManager().sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE"));
        }

        if (savedEventId != -1) {
            subjectBo.deleteSubject(savedEventId);
        }

        EventBusProvider.post(new TimetableEvents.TimetableUpdateEvent(timetable.calendarId));
        finish();
    }

    @Override
    public View getFocusedView() {
        // Returns null only if the time stub was never built.
        if (subjectTimeStub != null) {
            return subjectTimeStub.getSubjectTimeContainer();
        } else {
            return null;
        }
    }
}
