/*
 * Opens the write screen for a schedule item. Every public method ends in openScheduleForResult,
 * which checks with EditorController that the item's editor may be opened, and also created when
 * the item is new. It then picks the activity and extras from the schedule type. It starts that
 * activity for a result only when a request code was given and the context is an Activity.
 */
package com.nhn.android.calendar.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.write.WriteAnniversaryActivity;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.ui.write.WriteSubjectActivity;
import com.nhn.android.calendar.ui.write.WriteTodoActivity;

@Deprecated
public class ViewerController {

    /**
     * Passed by the methods that want no result back.
     */
    private static final int NO_REQUEST_CODE = -1;

    private static boolean canStartForResult(final Context context, final int requestCode) {
        // startActivityForResult exists only on Activity, so any other Context falls back to
        // startActivity even when a code was given.
        return requestCode != NO_REQUEST_CODE && context instanceof Activity;
    }

    public static void openSchedule(final Context context,
                              final long id,
                              final ScheduleType eventType,
                              final boolean isSubject,
                              final String selectedDate,
                              final String selectedTime) {
        openScheduleForResult(context, id, eventType, isSubject, selectedDate, selectedTime, NO_REQUEST_CODE);
    }

    public static void openScheduleForResult(final Context context,
                                             final long id,
                                             final ScheduleType eventType,
                                             final boolean isSubject,
                                             final String selectedDate,
                                             final String selectedTime,
                                             final int requestCode) {
        // A negative id marks a new item, so creation rights are checked before the open check;
        // either refusal returns silently without starting anything.
        if (id < 0 && !EditorController.canCreate(context, EditorController.Editor.toEditor(eventType), true)) {
            return;
        }

        if (!EditorController.canOpen(context, EditorController.Editor.toEditor(eventType), true)) {
            return;
        }

        Intent intent = new Intent();

        if (eventType == ScheduleType.TODO) {
            intent.setClass(context, WriteTodoActivity.class);
            // The id is put as given, even when negative; only the event branch below leaves it
            // out for negative ids.
            intent.putExtra("todoId", id);
        } else if (eventType == ScheduleType.ANNIVERSARY) {
            intent.setClass(context, WriteAnniversaryActivity.class);
            intent.putExtra("editType", EditType.ALL.getCode());
            intent.putExtra("eventId", id);
        } else if (eventType == ScheduleType.GENERAL && isSubject) {
            intent.setClass(context, WriteSubjectActivity.class);
            intent.putExtra("isWriteMode", false);
            intent.putExtra("subjectTimeEventId", id);
        } else {
            // Date and time are added only when non-null, and eventId only when id is at least 0,
            // so openGeneralEvent's id of -1 opens WriteEventActivity with no eventId and just the
            // chosen date and time.
            if (selectedTime != null) {
                intent.putExtra("selectedTime", selectedTime);
            }
            if (selectedDate != null) {
                intent.putExtra("selectedDate", selectedDate);
            }
            if (id >= 0) {
                intent.putExtra("eventId", id);
            }
            intent.setClass(context, WriteEventActivity.class);
        }

        // Example: requestCode 5 from an Activity uses startActivityForResult. The same call from
        // a non-Activity Context, or NO_REQUEST_CODE from anywhere, uses startActivity, so no
        // result comes back.
        if (canStartForResult(context, requestCode)) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openScheduleResource(final Context context, final UIEventResource eventResource, final String selectedDate) {
        // Passes null for the time, so only the selected date can reach the event screen.
        openSchedule(context, eventResource.getKey(), eventResource.getType(), eventResource.isSubject(), selectedDate, null);
    }

    public static void openGeneralEvent(final Context context,
                                         final String selectedDate,
                                         final String selectedTime) {
        // The id of -1 marks a new item, which triggers the canCreate check.
        openSchedule(context, -1, ScheduleType.GENERAL, false, selectedDate, selectedTime);
    }

    public static void openScheduleResourceForResult(final Context context,
                                                     final UIEventResource eventResource,
                                                     final String selectedDate,
                                                     final int requestCode) {
        openScheduleForResult(context, eventResource.getKey(), eventResource.getType(), eventResource.isSubject(), selectedDate, null, requestCode);
    }

}
