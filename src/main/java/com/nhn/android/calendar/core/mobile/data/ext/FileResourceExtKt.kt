package com.nhn.android.calendar.core.mobile.data.ext

import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.network.CloudUrls

/**
 * [FileResource] 의 캘린더 경로 / 파일 URL 에서 추출한 resource identifier 들.
 */
val FileResource.calendarIdOf: String get() = CalDavPathUtils.getCalendarId(calendarPath)
/**
 * Same extraction as the File extensions, so both models derive owner and uuid from their URL in
 * one way.
 */
val FileResource.ownerIdOf: String get() = CloudUrls.getOwnerIdFromUrl(fileUrl)
val FileResource.fileUuidOf: String get() = CloudUrls.getFileUUidFromUrl(fileUrl)
