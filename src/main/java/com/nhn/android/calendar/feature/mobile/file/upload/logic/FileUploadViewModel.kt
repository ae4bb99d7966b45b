package com.nhn.android.calendar.feature.mobile.file.upload.logic

import android.content.Context
import android.net.Uri
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.core.common.support.Urls
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.database.file.model.LocalUploadFile
import com.nhn.android.calendar.core.mobile.file.image.ImageCompress
import com.nhn.android.calendar.core.mobile.network.CloudUrls
import com.nhn.android.calendar.core.network.api.cloud.CloudApi
import com.nhn.android.calendar.core.network.api.cloud.model.CloudUploadResponse
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult
import com.nhn.android.calendar.legacy.database.bo.LocalUploadFileDeleteBO
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import com.nhn.android.calendar.support.file.FileUniqueKeyGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.functions.Consumer
import java.util.ArrayList
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import timber.log.Timber

@HiltViewModel
internal class FileUploadViewModel @Inject constructor(
    private val cloudApi: CloudApi,
    private val validations: FileUploadValidations,
    private val localUploadFileDeleteBo: LocalUploadFileDeleteBO,
    @ApplicationContext private val appContext: Context,
) : BaseViewModel() {

    /** 파일 업로드 진행 상황(현재 index, 전체 개수)을 통지하는 LiveData */
    private val progressLiveData = MutableLiveData<FileUploadProgress>()

    /** 파일 업로드 실패 사유를 통지하는 LiveData */
    private val failTypeLiveData = MutableLiveData<FileUploadFailType>()

    fun getProgressLiveData() = progressLiveData

    fun getFailTypeLiveData() = failTypeLiveData

    /**
     * 주어진 파일 목록을 업로드한다.
     * 업로드가 끝나면 [onNext]로 [FileUploadCompleted]가 전달되며,
     * 오류가 발생하면 실패 사유가 통지된다.
     *
     * @param items 업로드 대상 로컬 파일 목록
     * @param ownerId 업로드 파일 소유자 계정 ID
     * @param calendarId 일정이 속한 캘린더 ID
     * @param onNext 업로드 완료 결과를 전달받는 콜백
     */
    @MainThread
    fun uploadFiles(
        items: ArrayList<FilePickerItem>,
        ownerId: String,
        calendarId: String,
        onNext: Consumer<FileUploadCompleted>,
    ) {
        // The upload runs off the main thread; the completion goes to onNext and any thrown error
        // goes to onUploadError.
        runAsyncWithErrorHandler(
            { uploadItems(items, ownerId, calendarId) },
            onNext,
            { throwable -> onUploadError(throwable) },
        )
    }

    /** 업로드 중 예외가 발생했을 때 실패 사유를 통지한다. */
    private fun onUploadError(throwable: Throwable) {
        Timber.e(throwable, "file upload failed [errorMessage=${throwable.message}]")
        // postValue lets the error be reported from whichever thread the handler runs on.
        failTypeLiveData.postValue(FileUploadFailType.UPLOAD_FAIL)
    }

    /**
     * 파일 목록을 순차적으로 업로드한다. 각 항목의 진행 상황은 LiveData 로 통지되며,
     * 업로드 결과를 담은 완료 객체가 반환된다.
     */
    @WorkerThread
    private fun uploadItems(
        items: ArrayList<FilePickerItem>,
        ownerId: String,
        calendarId: String,
    ): FileUploadCompleted {
        // total is read once and passed to every step and progress value.
        val total = items.size
        val results = ArrayList<FileUploadResult>()

        // Progress for an index is posted once that index is done, unless its failure aborts the
        // loop, and its result is always null.
        val loopResult = runUploadLoop(
            count = total,
            onProgress = { index -> postProgress(total, index) },
            uploadItem = { index ->
                uploadItemAt(
                    items = items,
                    total = total,
                    index = index,
                    ownerId = ownerId,
                    calendarId = calendarId,
                    results = results,
                )
            },
        )

        // The success count is the size of results, so with 5 items where 2 fail it is 3.
        return FileUploadCompleted(total, results.size, results, loopResult.failures, loopResult.abortType)
    }

    /** 현재 업로드 진행 상황을 LiveData 로 통지한다. */
    private fun postProgress(total: Int, index: Int) {
        // postValue is needed because this runs on a worker thread, where setValue would throw;
        // only the latest pending value may be delivered.
        progressLiveData.postValue(FileUploadProgress(total, index, null))
    }

    /** 단일 항목 업로드를 수행하고, 성공 시 결과 목록에 추가한다. 실패 사유가 있으면 반환한다. */
    @WorkerThread
    private fun uploadItemAt(
        items: ArrayList<FilePickerItem>,
        total: Int,
        index: Int,
        ownerId: String,
        calendarId: String,
        results: ArrayList<FileUploadResult>,
    ): FileUploadFailType? {
        val item = items[index]
        return uploadSingleItem(
            item = item,
            total = total,
            index = index,
            ownerId = ownerId,
            calendarId = calendarId,
            results = results,
        )
    }

    /**
     * 단일 파일 항목 업로드를 수행한다.
     * 실패 시 업로드 오류 유형을 반환하고, 성공 시 업로드 결과를 [results]에 추가한다.
     */
    @WorkerThread
    private fun uploadSingleItem(
        item: FilePickerItem,
        total: Int,
        index: Int,
        ownerId: String,
        calendarId: String,
        results: ArrayList<FileUploadResult>,
    ): FileUploadFailType? {
        // A non-null type from FileUploadFailSimulation ends this item before the file is read,
        // validated or sent.
        FileUploadFailSimulation.findFailType(index, total)?.let {
            return it
        }

        return try {
            val fileBytes = loadFileBytes(item)
            validateFile(fileBytes, calendarId, item)?.let {
                return it
            }
            // Validation has passed at this point, but only a Loaded result carries bytes; any
            // other FileBytes state is reported as UPLOAD_FAIL instead of being sent.
            val loaded = fileBytes as? FileBytes.Loaded ?: return FileUploadFailType.UPLOAD_FAIL
            val progress = uploadItem(loaded.bytes, total, index, item, ownerId, calendarId)
            if (progress.hasNoResult) {
                FileUploadFailType.UPLOAD_FAIL
            } else {
                progress.result?.let { uploadResult ->
                    results.add(uploadResult)
                    saveLocalUploadFile(uploadResult, ownerId, calendarId)
                }
                null
            }
        } catch (e: Exception) {
            // Any exception from reading, compressing, sending or saving becomes this item's
            // UPLOAD_FAIL, so it never reaches onUploadError through this method.
            Timber.e(e, "process upload failed [item=$item]")
            FileUploadFailType.UPLOAD_FAIL
        }
    }

    /** 파일 항목의 바이트를 로드한다. */
    private fun loadFileBytes(item: FilePickerItem): FileBytes {
        return resolveFileBytes(
            item = item,
            compress = { compressImageToBytes(it.contentUri) },
            read = { readUriBytes(it.contentUri) },
        )
    }

    /** URI에서 파일을 읽어 바이트 배열로 반환한다. */
    private fun readUriBytes(uri: Uri) = appContext.contentResolver?.openInputStream(uri)?.buffered()?.use {
        it.readBytes()
    }

    /** 업로드 인증 토큰을 반환한다. */
    private fun getAuthToken() = AuthHelper.getAuth().accessToken.orEmpty()

    /** 이미지를 압축하여 바이트 배열로 반환한다. */
    private fun compressImageToBytes(uri: Uri) = ImageCompress.compressImageToStream(uri)?.toByteArray()

    /** 파일이 업로드 가능한지 검증한다. 실패 시 업로드 오류 유형을 반환한다. */
    private fun validateFile(fileBytes: FileBytes, calendarId: String, item: FilePickerItem) =
        validations.validateUpload(fileBytes, calendarId, item)

    /** 업로드용 멀티파트 파트를 생성한다. */
    private fun createFilePart(fileName: String, mimeType: String, data: ByteArray): MultipartBody.Part {
        val requestBody = data.toRequestBody(mimeType.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", Urls.encode(fileName), requestBody)
    }

    /** 실제 업로드 수행 후 결과를 반환한다. */
    @WorkerThread
    private fun uploadItem(
        fileBytes: ByteArray,
        total: Int,
        index: Int,
        item: FilePickerItem,
        ownerId: String,
        calendarId: String,
    ): FileUploadProgress {
        // A new key is made for every attempt, and the same key is used in the request, the
        // download URL, the thumbnail path and the local record.
        val fileUuid = generateFileUuid()
        // This encoded name is shared by the request parameter and the download URL, so both
        // always match.
        val fileName = Urls.encode(item.fileName)

        val response = sendUploadRequest(fileBytes, item, ownerId, calendarId, fileUuid, fileName)
            .body()

        // A null body, which Retrofit returns for a non-2xx response, counts as a failure and is
        // logged with null code and message.
        if (response?.isSuccess == true) {
            val downloadUrl = CloudUrls.getFileDownloadUrl(ownerId, fileUuid, fileName)
            // A missing size in the response is recorded as 0.
            val resourceSize = response.result?.resourceSize ?: 0
            val thumbnailPath = CloudUrls.thumbnail(ownerId, fileUuid)

            val uploadResult = FileUploadResult(
                pickerItem = item,
                downloadUrl = downloadUrl,
                fileUUID = fileUuid,
                fileSize = resourceSize,
                thumbnailUrl = thumbnailPath,
            )
            return FileUploadProgress(total, index, uploadResult)
        } else {
            logUploadFailure(ownerId, calendarId, fileUuid, fileName, response)
            return FileUploadProgress(total, index, null)
        }
    }

    /** 업로드 실패 시 로그를 남긴다. */
    private fun logUploadFailure(
        ownerId: String,
        calendarId: String,
        fileUuid: String,
        fileName: String,
        response: CloudUploadResponse?,
    ) {
        Timber.w(
            "file upload failed " +
                    "[ownerId=$ownerId\n" +
                    "calendarId=$calendarId\n" +
                    "fileUuid=$fileUuid\n" +
                    "fileName=$fileName\n" +
                    "responseCode=${response?.code}\n" +
                    "responseMessage=${response?.message}]"
        )
    }

    /** 파일 업로드 요청을 전송한다. */
    private fun executeUpload(ownerId: String, calendarId: String, item: FilePickerItem, fileBytes: ByteArray, fileUuid: String, fileName: String): Response<CloudUploadResponse> {
        // The multipart part gets the raw item.fileName because createFilePart encodes it itself;
        // passing the already encoded fileName would encode it twice.
        return cloudApi.upload(
            getAuthToken(),
            calendarId,
            ownerId,
            fileUuid,
            fileName,
            createFilePart(item.fileName, resolveMimeType(item), fileBytes),
        ).execute()
    }

    /** 파일 업로드 요청을 전송하고 응답을 반환한다. */
    @WorkerThread
    private fun sendUploadRequest(
        fileBytes: ByteArray,
        item: FilePickerItem,
        ownerId: String,
        calendarId: String,
        fileUuid: String,
        fileName: String,
    ) = executeUpload(
        calendarId = calendarId,
        ownerId = ownerId,
        item = item,
        fileBytes = fileBytes,
        fileUuid = fileUuid,
        fileName = fileName
    )

    /**
     * 업로드 실패 시 [FileUploadProgress.result]가 `null`로 채워지므로,
     * 결과가 없는지 확인한다.
     */
    private fun FileUploadProgress.hasNoResult() = this.result == null

    /** 업로드 성공 파일을 로컬 업로드 파일 목록에 저장한다. */
    private fun saveLocalUploadFile(uploadResult: FileUploadResult, ownerId: String, calendarId: String) {
        // The local record keeps the raw file name, while downloadUrl holds the encoded one.
        val localUploadFile = LocalUploadFile(
            uploadResult.downloadUrl,
            uploadResult.fileUUID,
            uploadResult.pickerItem.fileName,
            calendarId,
            ownerId,
            false,
        )
        localUploadFileDeleteBo.saveUploadFile(localUploadFile)
    }

    private fun generateFileUuid(): String {
        return FileUniqueKeyGenerator.generateUniqueKey()
    }

    private fun resolveMimeType(item: FilePickerItem): String {
        // A null or empty type from the resolver falls back to "image/jpg" for images, whatever
        // their real format, and to "application/octet-stream" for everything else.
        return appContext.contentResolver?.getType(item.contentUri).let {
            if (it.isNullOrEmpty()) {
                if (item.isImage) {
                    "image/jpg"
                } else {
                    "application/octet-stream"
                }
            } else {
                it
            }
        }
    }
}
