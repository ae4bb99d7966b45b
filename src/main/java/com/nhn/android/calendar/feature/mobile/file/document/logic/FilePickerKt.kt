/*
 * Reads MediaStore's DATE_TAKEN column as text and converts it to a Long, giving 0 when it isn't
 * numeric.
 */
package com.nhn.android.calendar.feature.mobile.file.document.logic

import android.database.Cursor
import android.provider.MediaStore

import androidx.annotation.VisibleForTesting

import com.nhn.android.calendar.core.common.database.readStringByColumn

@VisibleForTesting
internal fun Cursor.parseDateTaken(): Long =
    readStringByColumn(MediaStore.Images.Media.DATE_TAKEN)
        .toLongOrNull() ?: 0L
