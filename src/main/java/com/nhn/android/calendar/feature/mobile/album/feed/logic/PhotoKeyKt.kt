/*
 * Builds a text key for a photo from its event id and file URL.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.logic

import com.nhn.android.calendar.core.mobile.model.album.Photo

internal fun Photo.buildPhotoKey() = "eventId - ${eventId}, fileUrl - ${fileUrl}"
