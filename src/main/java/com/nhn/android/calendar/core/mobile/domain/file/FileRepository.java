/*
 * Declares read access to files that are looked up by a long id: one suspending load, plus
 * non-suspending calls that return counts or lists.
 */
package com.nhn.android.calendar.core.mobile.domain.file;

import com.nhn.android.calendar.core.mobile.model.file.FileResource;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileRepository {
    /**
     * Suspending: the list comes back through the Continuation, so callers on the Java side get an
     * Object back.
     */
    @Nullable
    Object loadFiles(long id, @NotNull Continuation<? super List<FileResource>> continuation);

    @NotNull
    Map<Long, Integer> getFileCountsByIds(@NotNull List<Long> ids);

    int countFiles(long id);

    @NotNull
    List<FileResource> getFiles(long id);
}
