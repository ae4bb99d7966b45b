/*
 * Converts between the legacy File model and FileResource, and builds LocalUploadFile records from
 * either one. It also chooses the URL a file should be shown from.
 */
package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.mobile.data.ext.calendarIdOf
import com.nhn.android.calendar.core.mobile.data.ext.fileUuidOf
import com.nhn.android.calendar.core.mobile.data.ext.ownerIdOf
import com.nhn.android.calendar.core.mobile.database.file.model.LocalUploadFile
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.core.mobile.network.CloudUrls
import com.nhn.android.calendar.legacy.model.db.file.File

/**
 * Legacy nulls are normalised here. Missing path, schedule id, URL and name become empty strings,
 * and a missing fileType becomes IMAGE.
 */
internal fun File.toFileResource(): FileResource {
    return FileResource(
        eventId = eventId,
        calendarPath = calendarPath ?: "",
        scheduleId = scheduleId ?: "",
        fileUrl = fileUrl ?: "",
        fileName = fileName ?: "",
        fileSize = fileSize,
        isLocalUploadFile = isLocalUpload,
        contentUri = uriString,
        fileType = fileType ?: FileType.IMAGE
    )
}

/**
 * The UUID, calendar id and owner id come from the fileUuidOf, calendarIdOf and ownerIdOf
 * extension properties, not from stored fields. isDeleted defaults to false.
 */
internal fun FileResource.toUploadFile(isDeleted: Boolean = false): LocalUploadFile {
    return LocalUploadFile(
        fileUri = fileUrl,
        fileUUID = fileUuidOf,
        fileName = fileName,
        calendarId = calendarIdOf,
        ownerId = ownerIdOf,
        deleted = isDeleted
    )
}

/**
 * Same record as the FileResource overload, but null fileUrl or fileName from the legacy model
 * become empty strings.
 */
internal fun File.toUploadFile(isDeleted: Boolean = false): LocalUploadFile {
    return LocalUploadFile(
        fileUri = this.fileUrl ?: "",
        fileUUID = fileUuidOf,
        fileName = this.fileName ?: "",
        calendarId = calendarIdOf,
        ownerId = ownerIdOf,
        deleted = isDeleted
    )
}

/**
 * An eventId of exactly 0L selects contentUri, and any other id selects fileUrl.
 */
internal fun FileResource.resolveUrl(): String {
    return if (eventId == 0L) contentUri else fileUrl
}

/**
 * Builds the thumbnail address from the owner id and file UUID that CloudUrls extracts from
 * fileUrl. The URL must therefore be in a form CloudUrls can parse.
 */
internal fun FileResource.thumbnailUrl(): String {
    val ownerId = CloudUrls.getOwnerIdFromUrl(fileUrl)
    val fileUUid = CloudUrls.getFileUUidFromUrl(fileUrl)
    return CloudUrls.thumbnail(ownerId, fileUUid)
}
