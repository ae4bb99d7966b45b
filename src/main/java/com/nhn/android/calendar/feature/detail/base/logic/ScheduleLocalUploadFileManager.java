/*
 * Declares the upload-file operations the schedule detail logic relies on. Two are Kotlin suspend
 * functions, seen from Java as methods that take a Continuation and return Object, and
 * attachDelegate links the manager to a ScheduleDetailViewModelDelegate.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import com.nhn.android.calendar.legacy.model.db.file.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScheduleLocalUploadFileManager {
    @Nullable
    Object deleteAllUploadFiles(@NotNull Continuation<? super Unit> continuation);
    @Nullable
    Object updateFileDeleteFlag(@NotNull File file, boolean deleted, @NotNull Continuation<? super Unit> continuation);

    void attachDelegate(@NotNull ScheduleDetailViewModelDelegate scheduleDetailViewModelDelegate);
}
