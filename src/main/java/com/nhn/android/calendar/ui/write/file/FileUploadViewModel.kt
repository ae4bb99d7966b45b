/*
 * Uploads picked files and images to cloud storage one at a time and reports the outcome through
 * two LiveData streams. uploadFiles passes the work to uploadAll. For each item, uploadAll reads
 * the bytes (compressing images), validates them, sends a multipart request via uploadItem,
 * uploadRequest and executeUpload, and saves each successful upload to the local database. Each
 * successful item's progress goes to progressLiveData, while the first failure sets a fail type on
 * failTypeLiveData and ends the loop. The injector fills the lateinit dependencies in init, so no
 * method may use them before that.
 */
package com.nhn.android.calendar.ui.write.file

import android.net.Uri
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.api.cloud.CloudApi
import com.nhn.android.calendar.api.cloud.CloudUploadResponse
import com.nhn.android.calendar.api.cloud.CloudUrls
import com.nhn.android.calendar.app.applicationContentResolver
import com.nhn.android.calendar.common.auth.AuthHelper
import com.nhn.android.calendar.db.bo.LocalUploadFileDeleteBO
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.model.LocalUploadFile
import com.nhn.android.calendar.support.Urls
import com.nhn.android.calendar.support.dagger.AppInjector
import com.nhn.android.calendar.support.file.FileUniqueKeyGenerator
import com.nhn.android.calendar.support.file.ImageCompress
import com.nhn.android.calendar.ui.base.BaseViewModel
import io.reactivex.functions.Consumer
import java.io.BufferedInputStream
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import timber.log.Timber

private const val UPLOAD_FALLBACK_MIME_TYPE = "application/octet-stream"

private const val IMAGE_JPG_MIME_TYPE = "image/jpg"

class FileUploadViewModel @Inject constructor(
) : BaseViewModel() {

    /**
     * Filled by the injection call in init, not by the constructor, which takes no parameters.
     */
    @Inject
    lateinit var cloudApi: CloudApi

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var validations: FileUploadValidations

    @Inject
    lateinit var localUploadFileDeleteBO: LocalUploadFileDeleteBO

    val progressLiveData = MutableLiveData<FileUploadProgress>()

    val failTypeLiveData = MutableLiveData<FileUploadFailType>()

    private val FileUploadProgress.isResultMissing: Boolean
        get() = result == null

    private val FilePickerItem.isImageItem: Boolean
        get() = isImage

    init {
        // Must run during construction, because every upload step reads the lateinit fields set
        // here.
        AppInjector.getComponent().inject(this)
    }

    private fun logUploadFailure(
        ownerId: String,
        calendarId: String,
        fileUuid: String,
        fileName: String,
        body: CloudUploadResponse?
    ) {
        Timber.e(
            """file upload failed [ownerId=$ownerId
calendarId=$calendarId
fileUuid=$fileUuid
fileName=$fileName
responseCode=${body?.responseCode}
responseMessage=${body?.responseMessage}]"""
        )
    }

    @WorkerThread
    private fun uploadAll(
        items: ArrayList<FilePickerItem>,
        ownerId: String,
        calendarId: String
    ): FileUploadCompleted {

        // Counts only items that were fully uploaded and saved, since the loop breaks on the first
        // failure.
        var successCount = 0
        val totalCount = items.size
        val uploadResults = mutableListOf<FileUploadResult>()

        // Stops at the first item that fails validation, upload or throws, so later items are
        // never attempted.
        for ((index, item) in items.withIndex()) {
            try {
                val byteArray = readItemBytes(item)

                val failType = validateItem(byteArray, calendarId, item)
                if (failType != null) {
                    // A validation failure ends the whole batch rather than skipping just this
                    // item.
                    failTypeLiveData.m(failType)
                    break
                }

                val progress = uploadItem(
                    byteArray = byteArray!!,
                    totalCount = totalCount,
                    index = index,
                    item = item,
                    ownerId = ownerId,
                    calendarId = calendarId
                )

                if (progress.isPending()) {
                    failTypeLiveData.m(FileUploadFailType.UPLOAD_FAIL)
                    break
                }

                // Only results that carry a FileUploadResult are kept and written to the database.
                progress.result?.let {
                    uploadResults.add(it)
                    saveLocalUploadFile(it, calendarId, ownerId)
                }

                progressLiveData.m(progress)
                successCount++

            } catch (e: Exception) {
                Timber.e(e, "process upload failed [item=$item]")
                failTypeLiveData.m(FileUploadFailType.UPLOAD_FAIL)
                break
            }
        }

        // failCount also counts items never attempted: with 5 items and a failure on the third,
        // successCount is 2 and failCount is 3.
        return FileUploadCompleted(
            loadSize = totalCount,
            successCount = successCount,
            failCount = totalCount - successCount,
            uploadResults = uploadResults
        )
    }

    private fun readUriBytes(uri: Uri): ByteArray? {
        val resolver = applicationContentResolver() ?: return null
        // Returns null, not an exception, when no resolver is available or the URI cannot be
        // opened.
        val inputStream = resolver.openInputStream(uri) ?: return null
        // Wraps the stream only if it is not already buffered, and use closes it after all bytes
        // are read.
        return (if (inputStream is BufferedInputStream) inputStream
        else BufferedInputStream(inputStream)).use { it.readBytes() }
    }

    private fun readItemBytes(item: FilePickerItem): ByteArray? {
        // Empty items produce null bytes, which are then passed to validation.
        if (item.isEmpty) return null
        // Images are sent as compressed bytes, and all other files as their raw content.
        return if (item.isImageItem) compressImage(item.uri) else readUriBytes(item.uri)
    }

    private fun targetUserId(): String = AuthHelper.getAuth().loginId

    @WorkerThread
    private fun uploadItem(
        byteArray: ByteArray,
        totalCount: Int,
        index: Int,
        item: FilePickerItem,
        ownerId: String,
        calendarId: String
    ): FileUploadProgress {
        // Each attempt gets a new key, which names the file in the upload request, the download
        // URL and the thumbnail URL.
        val fileUuid = generateFileUuid()
        // The URL-encoded name is used both in the request and in the download URL built on
        // success.
        val fileName = Urls.encode(item.fileName)
        val body = uploadRequest(byteArray, item, ownerId, calendarId, fileUuid, fileName).body()

        // Success requires a non-null body whose isSuccess is true, so a null body also counts as
        // a failure.
        return if (body?.isSuccess == true) {
            val downloadUrl = CloudUrls.getDownloadUrl(ownerId, fileUuid, fileName)
            FileUploadProgress(
                totalCount = totalCount,
                index = index,
                result = FileUploadResult(
                    pickerItem = item,
                    downloadUrl = downloadUrl,
                    fileUUID = fileUuid,
                    fileSize = body?.result?.fileSize ?: 0,
                    thumbNailUrl = CloudUrls.getThumbnailUrl(ownerId, fileUuid)
                )
            )
        } else {
            logUploadFailure(ownerId, calendarId, fileUuid, fileName, body)
            // A null result marks this progress as a failed upload for the caller.
            FileUploadProgress(totalCount, index = index, result = null)
        }
    }

    private fun executeUpload(
        calendarId: String,
        ownerId: String,
        item: FilePickerItem,
        byteArray: ByteArray,
        fileUuid: String,
        fileName: String
    ): Response<CloudUploadResponse> {
        // execute() blocks until the server responds, so this must run off the main thread.
        return cloudApi.upload(
            targetUserId = targetUserId(),
            calendarId = calendarId,
            ownerId = ownerId,
            fileUUID = fileUuid,
            fileName = fileName,
            filePart = buildFilePart(
                item.fileName,
                resolveMimeType(item),
                byteArray
            )
        ).execute()
    }


    @WorkerThread
    private fun uploadRequest(
        byteArray: ByteArray,
        item: FilePickerItem,
        ownerId: String,
        calendarId: String,
        fileUuid: String,
        fileName: String
    ): Response<CloudUploadResponse> {
        return executeUpload(
            calendarId = calendarId,
            ownerId = ownerId,
            item = item,
            byteArray = byteArray,
            fileUuid = fileUuid,
            fileName = fileName
        )
    }

    /**
     *
     * @param items 업로드할 이미지 및 파일들
     * @param ownerId 업로드할 파일들을 사용할 캘린더 소유자Id;
     * @param calendarId 업로드할 파일을 사용할 캘린더Id
     */
    @MainThread
    fun uploadFiles(
        items: ArrayList<FilePickerItem>,
        ownerId: String,
        calendarId: String,
        onNext: Consumer<FileUploadCompleted>
    ) {
        // Runs uploadAll, delivers its FileUploadCompleted to onNext, and sends any thrown error
        // to the handler below.
        subscribeWithErrorHandler(
            {
                uploadAll(
                    items = items,
                    ownerId = ownerId,
                    calendarId = calendarId
                )
            },
            onNext,
            {
                Timber.e("file upload failed [errorMessage=${it.message}]")
                // Errors that escape uploadAll report the same UPLOAD_FAIL type as failures inside
                // the loop.
                failTypeLiveData.m(FileUploadFailType.UPLOAD_FAIL)
            },
        )
    }

    private fun validateItem(
        byteArray: ByteArray?,
        calendarId: String,
        item: FilePickerItem
    ): FileUploadFailType? = validations.validate(byteArray, calendarId, item)

    private fun buildFilePart(
        fileName: String,
        mimeType: String,
        byteArray: ByteArray
    ): MultipartBody.Part = MultipartBody.Part.createFormData(
        "file",
        Urls.encode(fileName),
        byteArray.toRequestBody(mimeType.toMediaTypeOrNull())
    )

    private fun generateFileUuid(): String = FileUniqueKeyGenerator.generate()

    private fun resolveMimeType(item: FilePickerItem): String {
        // Treats a null type from the resolver as empty, so both cases fall through to the
        // fallback.
        val mimeType = applicationContentResolver()?.getType(item.uri).orEmpty()
            .ifEmpty {
                // With no resolvable type, an image is sent as image/jpg and a PDF, for example,
                // as application/octet-stream.
                if (item.isImage) IMAGE_JPG_MIME_TYPE
                else UPLOAD_FALLBACK_MIME_TYPE
            }

        return mimeType
    }

    private fun compressImage(uri: Uri): ByteArray? =
        ImageCompress.compressImageToStream(uri)?.toByteArray()

    // 업로드가 완료된 파일들을 캘린더 오너 별로 DB 저장.
    private fun saveLocalUploadFile(
        uploadResult: FileUploadResult,
        calendarId: String,
        ownerId: String
    ) {
        // Stores the unencoded picker file name, while the download URL holds the encoded one, and
        // always marks the record as not deleted.
        localUploadFileDeleteBO.addLocalUploadFile(
            LocalUploadFile(
                downloadUrl = uploadResult.downloadUrl,
                fileUuid = uploadResult.fileUUID,
                fileName = uploadResult.pickerItem.fileName,
                calendarId = calendarId,
                ownerId = ownerId,
                isDeleted = false
            )
        )
    }
}
