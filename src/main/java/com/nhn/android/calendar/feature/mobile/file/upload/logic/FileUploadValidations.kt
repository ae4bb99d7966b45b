/*
 * Checks one picked file just before upload and returns the first failure reason, or null when it
 * may be uploaded. The checks run in a fixed order: a missing network is reported before any file
 * problem. The remote quota is fetched only after every local check passes.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic

import android.content.Context
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.caldav.CloudQuota
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.file.UploadFileFilter
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType
import com.nhn.android.calendar.legacy.database.bo.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

/** 업로드 직전에 수행하는 파일별 업로드 가능 조건 확인 */
internal class FileUploadValidations @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    @param:Named("Caldav") private val calDavApi: CalDavApiClient,
    private val settings: Settings,
) {

    @WorkerThread
    fun validateUpload(
        bytes: FileBytes,
        calendarId: String,
        item: FilePickerItem,
    ): FileUploadFailType? {
        val raw = (bytes as? FileBytes.Loaded)?.bytes
        // Zero size and failed compression both yield UPLOAD_FAIL before the byte check, so a
        // NotExist item with a positive size ends up as FILE_NOT_EXIST.
        return when {
            !isNetworkAvailable() -> FileUploadFailType.NETWORK_UNAVAILABLE
            item.isZeroSize() -> FileUploadFailType.UPLOAD_FAIL
            bytes is FileBytes.CompressFailed -> FileUploadFailType.UPLOAD_FAIL
            raw.isEmptyBytes() -> FileUploadFailType.FILE_NOT_EXIST
            item.isUnsupportedType() -> FileUploadFailType.NOT_SUPPORT_TYPE
            else -> {
                // Non-null here because the isEmptyBytes branch above already caught null bytes.
                val loadedBytes = raw!!
                if (loadedBytes.isOverFileSize()) {
                    FileUploadFailType.FILE_SIZE_OVER
                } else {
                    checkStorageCapacity(calendarId, loadedBytes)
                }
            }
        }
    }

    private fun ByteArray?.isEmptyBytes(): Boolean = this == null || isEmpty()

    /**
     * The limit is exclusive: a file exactly caldavFileMaxSize bytes long passes.
     */
    private fun ByteArray.isOverFileSize(): Boolean = settings.caldavFileMaxSize < size

    private fun FilePickerItem.isZeroSize(): Boolean = fileSize <= 0

    private fun FilePickerItem.isUnsupportedType(): Boolean = !UploadFileFilter.isAllowedFileExtension(fileName)

    private fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkConnected(appContext)

    private fun fetchCloudQuota(spaceId: String): CloudQuota? = calDavApi.fetchCloudQuota(spaceId)

    private fun checkStorageCapacity(
        calendarId: String,
        raw: ByteArray,
    ): FileUploadFailType? {
        // A missing quota or an unknown used amount skips the capacity check and lets the upload
        // proceed.
        val quota = fetchCloudQuota(calendarId) ?: return null
        if (quota.isQuotaUnknown()) return null
        val usedQuota = quota.usedQuota!!
        // For example, 900 used plus a 200-byte file against 1000 assigned gives 1100 > 1000, so
        // the upload is refused; a total of exactly 1000 passes.
        return if (usedQuota + raw.size > quota.assignedQuota) {
            FileUploadFailType.STORAGE_CAPACITY_OVER
        } else {
            null
        }
    }

    private fun CloudQuota.isQuotaUnknown(): Boolean = usedQuota == null
}
