package com.nhn.android.calendar.core.mobile.data.ext

import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.network.CloudUrls
import com.nhn.android.calendar.legacy.model.db.file.File

/** 첨부 [File] 의 경로/URL 에서 추출한 식별자. */
val File.calendarIdOf: String get() = CalDavPathUtils.getCalendarId(calendarPath.orEmpty())
/**
 * resolveUrl needs both ids, parsed from fileUrl, to build the server thumbnail URL.
 */
val File.ownerIdOf: String get() = CloudUrls.getOwnerIdFromUrl(fileUrl)
val File.fileUuidOf: String get() = CloudUrls.getFileUUidFromUrl(fileUrl)

/** 이미지/문서 분류 — [FileUtils] 로 위임. */
fun File.isImage(): Boolean = FileUtils.isImageFile(fileName.orEmpty())
/**
 * A null fileName is classified as an empty name instead of failing.
 */
val File.isDocumentFile: Boolean get() = FileUtils.isDocumentFile(fileName.orEmpty())

fun File.isDocument(): Boolean = isDocumentFile

/**
 * 썸네일 로딩에 사용할 URL. `eventId == 0` 인 첨부는 [File.uriString] 을 그대로
 * 반환하고, 그 외는 [CloudUrls.thumbnail] 로 조립한 URL 을 반환한다.
 */
val File.resolveUrl: String
    get() = if (eventId == 0L) uriString else CloudUrls.thumbnail(ownerIdOf, fileUuidOf)
