package com.nhn.android.calendar.feature.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.Editor;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler;
import com.nhn.android.calendar.core.mobile.config.model.HabitTemplate;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity;
import com.nhn.android.calendar.feature.main.day.ui.model.ScheduleScreenState;
import com.nhn.android.calendar.feature.main.day.ui.model.TodoOrHabitScreenState;
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailActivity;
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState;
import com.nhn.android.calendar.feature.mobile.habit.detail.ui.HabitActivity;
import com.nhn.android.calendar.feature.mobile.habit.report.ui.HabitReportActivity;
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteActivity;
import com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity;
import com.nhn.android.calendar.feature.write.ui.WriteTimetableActivity;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeExtKt;
import com.nhn.android.calendar.legacy.model.ui.SubjectUIResource;
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.ui.EditorStartController;

import java.time.LocalDate;

public class ActivityStartSupport {

    /**
     * Id for a schedule that has no id; createScheduleIntent adds eventId only for ids of zero or
     * more, so -1 sends no eventId extra.
     */
    private static final int NO_ID = -1;

    public static void startTodoAdd(Context context, Datetime date, ActivityResultLauncher<Intent> launcher) {
        // The Datetime is converted to a LocalDate for the add screen, and unlike startTodoEdit no
        // editor check runs first.
        launcher.launch(TodoWriteActivity.getTodoAddIntent(context, DatetimeExtKt.toLocalDate3(date)));
    }

    public static void startTodoEdit(Context context, Long todoId, ActivityResultLauncher<Intent> launcher) {
        if (isEditorUnavailable(context, todoId, ScheduleType.TODO)) {
            return;
        }
        launcher.launch(TodoWriteActivity.getTodoEditIntent(context, todoId));

        // overridePendingTransition needs an Activity, so with any other Context the editor still
        // opens, only without the slide animation.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
        }
    }

    public static void startGeneralScheduleWrite(Fragment fragment, String startDateTime, String endDateTime) {
        // startDateTime and endDateTime reach createScheduleIntent as selectedDate and
        // selectedTime; with id -1 and type GENERAL the default branch puts them under
        // selectedDate and selectedTime, adds no eventId and sets isAnniversary to false.
        fragment.startActivity(createGeneralScheduleIntent(fragment.getContext(), startDateTime, endDateTime));
        // Called after startActivity so that the transition applies to the screen just launched.
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void startScheduleDetailForDate(Fragment fragment, Datetime date) {
        Intent intent = new Intent(fragment.getContext(), ScheduleDetailActivity.class);
        // The date is passed as its toString text under selectedDate.
        intent.putExtra("selectedDate", date.toString());
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void startCopyScheduleWrite(Activity activity, long id, Datetime date) {
        Intent intent = new Intent(activity, ScheduleDetailActivity.class);
        intent.putExtra("isCopyTypeWrite", true);
        intent.putExtra("eventId", id);
        intent.putExtra("selectedDate", date.toString());
        // The current activity is finished before the copy editor starts, so going back does not
        // return to it.
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    // Habits open the habit report; every other type opens its own detail or edit screen.
    private static Intent createScheduleIntent(Context ctx, long id, ScheduleType scheduleType, boolean isRecurrence, String selectedDate, String selectedTime) {
        // Starts empty; each branch either replaces it with a ready intent or sets a class and
        // extras on it.
        Intent intent = new Intent();

        if (scheduleType == ScheduleType.HABIT_ALLDAY || scheduleType == ScheduleType.HABIT_GENERAL) {
            // createHabitReportIntent parses selectedDate with LocalDate.parse, so a habit needs a
            // date here and a null one throws.
            intent = createHabitReportIntent(ctx, id, selectedDate);
        } else if (scheduleType == ScheduleType.DIARY) {
            intent = DiaryDetailActivity.getDiaryStartWithIdIntent(ctx, id, false);
        } else if (scheduleType == ScheduleType.TODO) {
            TodoWriteActivity.setInfoForStartTodoEdit(intent, ctx, id);
        } else if (scheduleType == ScheduleType.ANNIVERSARY) {
            intent.setClass(ctx, ScheduleDetailActivity.class);
            // Anniversaries always open with EditType.ALL and ignore selectedDate and
            // selectedTime.
            intent.putExtra("editType", EditType.ALL.getCode());
            intent.putExtra("eventId", id);
            intent.putExtra("isAnniversary", true);
        } else if (scheduleType == ScheduleType.GENERAL && isRecurrence) {
            intent.setClass(ctx, WriteSubjectActivity.class);
            intent.putExtra("subjectTimeEventId", id);
        } else {
            // Each extra is added only when present; for example id -1 with both strings null
            // yields only isAnniversary false and the ScheduleDetailActivity class.
            if (selectedTime != null) {
                intent.putExtra("selectedTime", selectedTime);
            }
            if (selectedDate != null) {
                intent.putExtra("selectedDate", selectedDate);
            }
            if (id >= 0) {
                intent.putExtra("eventId", id);
            }
            intent.putExtra("isAnniversary", false);
            intent.setClass(ctx, ScheduleDetailActivity.class);
        }
        return intent;
    }

    private static Intent createEventIntent(Context ctx, UIEventResource uiEventResource) {
        long id = uiEventResource.getKey();
        ScheduleType scheduleType = uiEventResource.getType();
        String selectedDate = null;
        if (!(uiEventResource instanceof TodoUIResource)) {
            selectedDate = uiEventResource.getStart().formatIsoDate();
        }

        // A SubjectUIResource is treated as a recurrence, and selectedTime is always null on this
        // path.
        return createScheduleIntent(ctx, id, scheduleType, uiEventResource instanceof SubjectUIResource, selectedDate, null);
    }

    /**
     * Unlike createScheduleIntent, this always targets ScheduleDetailActivity whatever the type;
     * only anniversaries take the EditType.ALL branch.
     */
    private static Intent createScheduleDetailIntent(Context ctx, long eventId, ScheduleType scheduleType, String selectedDate) {
        Intent intent = new Intent();

        intent.setClass(ctx, ScheduleDetailActivity.class);

        if (scheduleType == ScheduleType.ANNIVERSARY) {
            intent.putExtra("editType", EditType.ALL.getCode());
            intent.putExtra("eventId", eventId);
            intent.putExtra("isAnniversary", true);
        } else {
            if (selectedDate != null) {
                intent.putExtra("selectedDate", selectedDate);
            }
            if (eventId >= 0) {
                intent.putExtra("eventId", eventId);
            }
            intent.putExtra("isAnniversary", false);
        }

        return intent;
    }

    private static Intent createGeneralScheduleIntent(Context context, String startDateTime, String endDateTime) {
        return createScheduleIntent(context, NO_ID, ScheduleType.GENERAL, false, startDateTime, endDateTime);
    }

    public static Intent createHabitReportIntent(Context ctx, long id, String date) {
        // date must be text that LocalDate.parse accepts, such as yyyy-MM-dd, or it throws
        // DateTimeParseException.
        return HabitReportActivity.getHabitReportStartIntent(ctx, id, LocalDate.parse(date));
    }

    private static boolean isEditorUnavailable(final Context context, final long id, final ScheduleType redirectType) {
        // A negative id must also pass isValidAppAvailable; every id must then pass
        // isEventViewingAvailable, and true tells the caller to stop.
        if (id < 0) {
            // The second argument tells EditorStartController whether this schedule type maps to
            // an Editor.
            if (!EditorStartController.isValidAppAvailable(context, Editor.toEditor(redirectType) != null, true)) {
                return true;
            }
        }

        return !EditorStartController.isEventViewingAvailable(context, Editor.toEditor(redirectType) != null, true);
    }

    private static boolean isEventEditorUnavailable(final Fragment fragment, final UIEventResource uiEventResource) {
        return isEditorUnavailable(fragment.getContext(), uiEventResource.getKey(), uiEventResource.getType());
    }

    public static void startAnniversaryDetailForResult(Fragment fragment, long instanceId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ScheduleDetailActivity.class);
        intent.putExtra("isAnniversary", true);
        intent.putExtra("eventId", instanceId);
        // The result arrives under requestCode through the fragment's onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void startAnniversaryDetail(Fragment fragment) {
        // Opens the anniversary screen with no eventId, unlike startAnniversaryDetailForResult.
        Intent intent = new Intent(fragment.getContext(), ScheduleDetailActivity.class);
        intent.putExtra("isAnniversary", true);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void startEventDetail(Fragment fragment, UIEventResource uiEventResource) {
        // Returns silently when the editor check fails, so the caller gets no signal that nothing
        // opened.
        if (isEventEditorUnavailable(fragment, uiEventResource)) {
            return;
        }

        Intent intent = createEventIntent(fragment.getContext(), uiEventResource);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * Shared start-and-animate step used by startDiaryDetail and startScheduleDetail.
     */
    private static void startActivityWithTransition(Fragment fragment, Intent intent) {
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    private static void startScheduleForResult(Fragment fragment, long eventId, ScheduleType scheduleType, boolean isRecurrence, String selectedDate, String selectedTime, int requestCode) {
        // Same check and intent choice as startEventDetail, but the screen is started for a result
        // under requestCode.
        if (isEditorUnavailable(fragment.getContext(), eventId, scheduleType)) {
            return;
        }

        Intent intent = createScheduleIntent(fragment.getContext(), eventId, scheduleType, isRecurrence, selectedDate, selectedTime);

        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void startEventForResult(Fragment fragment, UIEventResource uiEventResource, int requestCode) {
        long eventId = uiEventResource.getKey();
        ScheduleType scheduleType = uiEventResource.getType();
        String selectedDate = null;
        if (!(uiEventResource instanceof TodoUIResource)) {
            selectedDate = uiEventResource.getStart().formatIsoDate();
        }

        startScheduleForResult(fragment, eventId, scheduleType, uiEventResource instanceof SubjectUIResource, selectedDate, null, requestCode);
    }

    public static void startDiaryWriteForDate(Activity activity, LocalDate date) {
        // Writing a diary passes true and false to isValidAppAvailable, whereas
        // isEditorUnavailable passes true as its last argument.
        if (!EditorStartController.isValidAppAvailable(activity, true, false)) {
            return;
        }

        if (activity != null) {
            activity.startActivity(DiaryDetailActivity.getDiaryStartWithDateIntent(activity, date));
            activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
        }
    }

    public static void startDiaryWriteForDatetime(Fragment fragment, Datetime datetime) {
        Activity activity = fragment.getActivity();
        // Nothing starts when the fragment has no activity, for example after it is detached.
        if (activity != null) {
            if (!EditorStartController.isValidAppAvailable(activity, true, false)) {
                return;
            }

            activity.startActivity(DiaryDetailActivity.getDiaryStartWithDateIntent(activity, DatetimeExtKt.toLocalDate3(datetime)));
            activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
        }
    }

    public static void startDiaryDetail(Fragment fragment, DiaryUiState diaryUiState) {
        // The diary id goes through the same editor check as other items, and the false argument
        // matches the diary branch of createScheduleIntent.
        if (isEditorUnavailable(fragment.getContext(), diaryUiState.getId(), ScheduleType.DIARY)) {
            return;
        }

        Intent intent = DiaryDetailActivity.getDiaryStartWithIdIntent(fragment.getContext(), diaryUiState.getId(), false);
        startActivityWithTransition(fragment, intent);
    }

    public static void startHabitReport(Fragment fragment, long id) {
        // The report opens on the date last selected in the app, taken from GlobalAppDateHandler,
        // not on a date given by the caller.
        Intent intent = HabitReportActivity.getHabitReportStartIntent(fragment.requireContext(), id, DatetimeExtKt.toLocalDate3(GlobalAppDateHandler.getLatestSelectedDatetime()));
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void startHabitWrite(Fragment fragment, LocalDate selectedDate, @Nullable HabitTemplate habitTemplate) {
        // habitTemplate may be null; it is passed to HabitActivity unchanged.
        Intent intent = HabitActivity.getHabitWriteStartIntent(fragment.requireContext(), selectedDate, habitTemplate);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void startHabitReportFromActivity(Activity activity, long id, String date) {
        Intent intent = createHabitReportIntent(activity, id, date);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void startScheduleDetailFromActivity(Activity activity, long id, String date) {
        // Always treats the id as a GENERAL schedule and, unlike the fragment variants, runs no
        // editor check and applies no transition.
        Intent intent = createScheduleDetailIntent(activity, id, ScheduleType.GENERAL, date);
        activity.startActivity(intent);
    }

    public static void startScheduleDetail(Fragment fragment, ScheduleScreenState scheduleScreenState) {
        if (isEditorUnavailable(fragment.getContext(), scheduleScreenState.getId(), scheduleScreenState.getScheduleType())) {
            return;
        }

        // Schedules with a subject open the subject editor instead of the detail screen.
        if (scheduleScreenState.getHasSubject()) {
            startSubjectWrite(fragment, scheduleScreenState.getId());
        } else {
            startActivityWithTransition(fragment, createScheduleDetailIntent(fragment.getContext(), scheduleScreenState.getId(), scheduleScreenState.getScheduleType(), scheduleScreenState.getSelectedDate()));
        }
    }

    public static void startSubjectWriteFromActivity(Activity activity, long id) {
        WriteSubjectActivity.start(activity, id);
    }

    public static void startSubjectWrite(Fragment fragment, long id) {
        // WriteSubjectActivity.start launches without the slide transition that the other fragment
        // helpers apply.
        WriteSubjectActivity.start(fragment.getContext(), id);
    }

    public static void startTimetableWrite(Fragment fragment, TimetableType timetableType) {
        // Like startSubjectWrite, this runs no editor check and applies no transition.
        WriteTimetableActivity.start(fragment.getContext(), timetableType);
    }

    public static void startTodoOrHabit(Fragment fragment, TodoOrHabitScreenState todoOrHabitScreenState, ActivityResultLauncher<Intent> launcher) {
        if (isEditorUnavailable(fragment.getContext(), todoOrHabitScreenState.getId(), todoOrHabitScreenState.getScheduleType())) {
            return;
        }

        String selectedDate = todoOrHabitScreenState.getSelectedDateText();

        // A missing date text stops the launch after the editor check has already passed, since
        // the habit report needs a date to parse.
        if (selectedDate == null) {
            return;
        }

        if (todoOrHabitScreenState.isHabit()) {
            Intent intent = createHabitReportIntent(fragment.getContext(), todoOrHabitScreenState.getId(), selectedDate);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
        } else {
            startTodoEdit(fragment.getContext(), todoOrHabitScreenState.getId(), launcher);
        }
    }
}
