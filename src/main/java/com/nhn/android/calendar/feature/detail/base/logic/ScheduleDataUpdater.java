/*
 * Declares the write side of the schedule detail screen: one setter per editable part of a
 * schedule, plus calls that commit, reset or mark the edit and bind it to a delegate. Most updates
 * take a single value, while updateEditTypeWithResult and updateVisibilityWithResult also report a
 * boolean through a callback. DefaultImpls supplies the default for updateCalendar's updateView
 * flag, which is true when the caller leaves it out.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor;
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData;
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption;
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink;
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatData;
import com.nhn.android.calendar.feature.detail.data.ui.EditStatus;
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData;
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEvent;
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.file.File;
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee;
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair;
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScheduleDataUpdater {

    /**
     * The callback receives a Boolean result from the implementation rather than a return value.
     */
    void updateEditTypeWithResult(boolean withResult, @NotNull Function1<? super Boolean, Unit> callback);

    void updateVisibilityWithResult(boolean isBusy, @NotNull Function1<? super Boolean, Unit> callback);

    /**
     * Set title to schedule on view model.
     *
     * @param title title of schedule
     */
    void updateTitle(@NotNull String title);

    void updateLocationName(@NotNull String name);

    void updateInvitees(@NotNull List<Invitee> invitees);

    void updateFiles(@NotNull List<File> files);

    /**
     * subject may be null, unlike memo and url.
     */
    void updateSubject(@Nullable String subject);

    void updateMemo(@NotNull String memo);

    void updateUrl(@NotNull String url);

    void updateCategoryColor(@NotNull CategoryColor categoryColor);

    void updateAnniversaryRepeat(@NotNull AnniversaryRepeatData anniversaryRepeatData);

    /**
     * Update the calendar which includes this schedule.
     *
     * @param calendar   changed calendar
     * @param updateView should update ui or not
     */
    void updateCalendar(@NotNull Calendar calendar, boolean updateView);

    void updateEditStatus(@NotNull EditStatus status);

    void updateAlarm(@NotNull AlarmSetPair pair);

    void updateEditType(@NotNull EditType editType);

    void updateReminder(@NotNull ReminderData reminderData);

    void updateEditScope(@NotNull EditType editType);

    void setColorId(int colorId);

    void updatePlace(@NotNull PlaceInfo place);

    void updateTimeZone(@NotNull TimeZoneViewInfo timezone);

    void updateDateTime(@NotNull DateTimePickerData data);

    void updateEndDateTime(@NotNull DateTimePickerData data);

    void updateEndDate(@NotNull DateTimePickerData data);

    void attachFile(@NotNull File file);

    void updateUploadedFiles(@NotNull List<FileUploadResult> results);

    void updateLink(@NotNull ScheduleLink scheduleLink);

    void updateRecommendEvent(@NotNull RecommendEvent event);

    /**
     * repetition may be null, while endOption is always required.
     */
    void updateRepeat(@Nullable RepetitionUiModel repetition, @NotNull RepeatEndOption endOption);

    void clearLocation();

    /**
     * apply, reset and markUpdated take no arguments, so they act on the state the implementation
     * already holds.
     */
    void apply();

    void reset();

    void markUpdated();

    /**
     * Binds the delegate this updater works with; ScheduleDetailViewModelDelegate itself extends
     * this interface.
     */
    void bindDelegate(@NotNull ScheduleDetailViewModelDelegate delegate);

    void refreshSchedule();

    @NotNull
    String getScheduleText();

    final class DefaultImpls {
        /**
         * i is a bitmask of omitted arguments and obj a marker that must be null.
         */
        public static void updateCalendar(ScheduleDataUpdater scheduleDataUpdater, Calendar argument, boolean updateView, int i, Object obj) {
            if (obj != null) {
                // A non-null marker signals a super call, which this path rejects.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateCalendar");
            } else {
                // Bit 2 marks updateView as omitted; example: i = 2 forces updateView to true
                // whatever was passed, while i = 0 forwards the given value.
                if ((i & 2) != 0) {
                    updateView = true;
                }
                scheduleDataUpdater.updateCalendar(argument, updateView);
            }
        }
    }
}
