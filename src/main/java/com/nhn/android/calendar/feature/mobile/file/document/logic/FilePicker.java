/*
 * Defines how the app picks images and files. An implementation says whether it handles a request
 * code and whether a grant result counts as granted. It turns an activity result Intent into
 * FilePickerItem entries and can request permission. It can open an image picker, optionally
 * limited to one bucket. DefaultImpls adds a static helper that calls openImagePicker with a null
 * bucket when the caller left that argument defaulted.
 */
package com.nhn.android.calendar.feature.mobile.file.document.logic;

import android.content.Intent;

import com.nhn.android.calendar.core.mobile.file.image.Image;
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem;
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FilePicker {

    boolean handlesRequest(int requestCode);

    boolean isPermissionGranted(int requestCode, int grantResult);

    @NotNull
    List<FilePickerItem> getPickedItems(int requestCode, @Nullable Intent data);

    void requestPermission(@NotNull PermissionActivity activity);

    void openImagePicker(@NotNull PermissionActivity activity, int requestCode, @Nullable Long bucketId);

    @NotNull
    FilePickerItem toFilePickerItem(@NotNull Image image);

    final class DefaultImpls {

        /**
         * Calls openImagePicker with a null bucketId when bit 4 of the mask marks it as defaulted.
         */
        public static void openImagePicker(FilePicker filePicker, PermissionActivity activity, int requestCode,
                Long bucketId, int mask, Object object) {
            // Any non-null final argument throws; the helper supports only direct calls.
            if (object != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: openImagePicker");
            } else {
                // With mask 4 (or any mask with that bit set), bucketId becomes null even if a
                // value was passed. With mask 0, the given bucketId is forwarded unchanged.
                if ((mask & 4) != 0) {
                    bucketId = null;
                }

                filePicker.openImagePicker(activity, requestCode, bucketId);
            }
        }
    }
}
