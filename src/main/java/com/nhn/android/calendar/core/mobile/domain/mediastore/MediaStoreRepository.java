/*
 * Declares path-based file storage. Saving writes an InputStream of a given length and FileType
 * and can throw FileNotFoundException. Preparing a path returns a File paired with a Uri, and
 * registering a file accepts an optional title. Path lookup, existence checks and deletion each
 * take an expected size along with the name or path.
 */
package com.nhn.android.calendar.core.mobile.domain.mediastore;

import android.net.Uri;

import com.nhn.android.calendar.core.mobile.model.file.FileType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaStoreRepository {

    boolean saveFile(
            @NotNull String path,
            int length,
            @NotNull FileType fileType,
            @NotNull InputStream inputStream
    ) throws FileNotFoundException;

    @NotNull
    Pair<File, Uri> prepareFile(@NotNull String path);

    void registerFile(@NotNull File file, @Nullable String title);

    @NotNull
    String getFilePath(@NotNull String name, long expectedSize);

    boolean isFileExists(@NotNull String path, long expectedSize);

    void deleteFile(@NotNull String path, long expectedSize);
}
