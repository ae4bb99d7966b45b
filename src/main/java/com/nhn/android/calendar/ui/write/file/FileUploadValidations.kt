/*
 * Checks on a worker thread whether a picked file may be uploaded to a calendar, returning the
 * first failure type found or null when all checks pass. validate runs the local checks in a fixed
 * order and only then requests the cloud quota, so the network call happens only for files that
 * passed the other checks. calDavApi and settings are field-injected and must be set before
 * validate runs.
 */
package com.nhn.android.calendar.ui.write.file

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.api.caldav.CalDavApiClient
import com.nhn.android.calendar.api.caldav.CloudQuota
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.file.UploadFileFilter
import com.nhn.android.calendar.support.util.NetworkUtils
import javax.inject.Inject
import javax.inject.Named

class FileUploadValidations @Inject constructor() {

    /**
     * 저장 공간 확인을 위한 CalDav API client
     */
    @Inject
    @Named("Caldav")
    lateinit var calDavApi: CalDavApiClient

    @Inject
    lateinit var settings: Settings

    private fun checkStorageCapacity(calendarId: String, byteArray: ByteArray): FileUploadFailType? {
        // A null quota from the API skips the capacity check instead of failing it.
        val quota = fetchQuota(calendarId) ?: return null
        if (hasNoQuotaLimit(quota)) return null
        // Example: usage 900, limit 1000 and a 150-byte file give 1050 > 1000, so it fails;
        // reaching exactly the limit passes.
        return if ((quota.usage + byteArray.size) > quota.limit!!) {
            FileUploadFailType.STORAGE_CAPACITY_OVER
        } else {
            null
        }
    }

    private fun fetchQuota(calendarId: String): CloudQuota? {
        return calDavApi.getCloudQuota(calendarId)
    }

    private fun isEmptyFile(item: FilePickerItem): Boolean {
        // Uses the size the picker reported, not the bytes actually read.
        return item.fileSize <= 0
    }

    private fun exceedsSizeLimit(byteArray: ByteArray): Boolean {
        // A file exactly at the max size is allowed; only larger ones fail.
        return settings.getFileMaxSize() < byteArray.size
    }

    private fun hasNoQuotaLimit(cloudQuota: CloudQuota): Boolean {
        return cloudQuota.limit == null
    }

    private fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkAvailable(AppComponents.getContext())
    }

    private fun isEmptyData(byteArray: ByteArray?): Boolean {
        return byteArray == null || byteArray.isEmpty()
    }

    private fun isUnsupportedType(item: FilePickerItem): Boolean {
        return !UploadFileFilter.isAllowedFileName(item.fileName)
    }

    @WorkerThread
    fun validate(byteArray: ByteArray?, calendarId: String, item: FilePickerItem): FileUploadFailType? {
        return when {
            !isNetworkAvailable() -> FileUploadFailType.NETWORK_UNAVAILABLE
            isEmptyFile(item) -> FileUploadFailType.UPLOAD_FAIL
            isEmptyData(byteArray) -> FileUploadFailType.FILE_NOT_EXIST
            isUnsupportedType(item) -> FileUploadFailType.NOT_SUPPORT_TYPE
            // byteArray is non-null here because isEmptyData has already ruled out null.
            exceedsSizeLimit(byteArray!!) -> FileUploadFailType.FILE_SIZE_OVER
            else -> checkStorageCapacity(calendarId, byteArray)
        }
    }
}
