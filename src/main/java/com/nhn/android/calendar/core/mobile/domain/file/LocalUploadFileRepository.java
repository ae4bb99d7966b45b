/*
 * Declares suspending write operations on locally stored upload-file records, each of which
 * completes with Unit and no other result.
 */
package com.nhn.android.calendar.core.mobile.domain.file;

import android.annotation.SuppressLint;

import com.nhn.android.calendar.core.mobile.model.file.FileResource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LocalUploadFileRepository {
    /**
     * Suppresses the CheckResult lint warning for this declaration only, and does not change
     * behaviour.
     */
    @SuppressLint("CheckResult")
    @Nullable
    Object removeDeleteIfNotTrash(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateDeleteFlag(@NotNull FileResource file, boolean isDelete, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateAllDeleteAsDeleted(@NotNull List<FileResource> files, @NotNull Continuation<? super Unit> continuation);
}
