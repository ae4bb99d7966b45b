/*
 * Opens, shares or downloads a calendar attachment. Before opening or sharing, the media store is
 * checked for a file with the same name and size. If one is found, the action event goes out at
 * once. If not, the stream is fetched through DownloadFileUseCase and saved to the media store,
 * and the action event follows only after a successful save. Progress and failures go out on a
 * second flow: Loading first, then Completed, DownloadFail or FileNotFound. A screen needs to
 * collect both flows. Attachment-count checks against a settings maximum and a background RxJava
 * save of local upload records sit beside this.
 */
package com.nhn.android.calendar.feature.mobile.file.document.logic

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.getOrThrow
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.data.ext.calendarIdOf
import com.nhn.android.calendar.core.mobile.data.ext.fileUuidOf
import com.nhn.android.calendar.core.mobile.data.mapper.toUploadFile
import com.nhn.android.calendar.core.mobile.domain.file.DownloadFileUseCase
import com.nhn.android.calendar.core.mobile.domain.mediastore.MediaStoreRepository
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.core.mobile.network.ApiHeaders
import com.nhn.android.calendar.legacy.database.bo.LocalUploadFileDeleteBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class FileAttachmentViewModel @Inject constructor(
    private val downloadUseCase: DownloadFileUseCase,
    private val settings: Settings,
    private val localFileDeleter: LocalUploadFileDeleteBO,
    private val mediaStoreRepository: MediaStoreRepository,
) : BaseViewModel() {

    /**
     * With default arguments this flow has no replay and no buffer. An event emitted while nothing
     * is collecting is dropped, and emit suspends until every current collector has taken the
     * value.
     */
    private val mutableActionEvents = MutableSharedFlow<FileActionEvent>()
    val actionEvents: SharedFlow<FileActionEvent> = mutableActionEvents.asSharedFlow()

    /**
     * Download events come before any action event from the same call, since downloadAndSave emits
     * Loading first and Completed before running onCompleted.
     */
    private val mutableDownloadEvents = MutableSharedFlow<FileDownloadEvent>()
    val downloadEvents: SharedFlow<FileDownloadEvent> = mutableDownloadEvents.asSharedFlow()

    sealed class FileActionEvent {

        data class ShareFile(val file: File) : FileActionEvent()

        data class OpenFile(val file: File) : FileActionEvent()
    }

    sealed class FileDownloadEvent {

        data object Loading : FileDownloadEvent()

        data object FileNotFound : FileDownloadEvent()

        data class DownloadFail(val file: File) : FileDownloadEvent()

        data class Completed(val file: File) : FileDownloadEvent()
    }

    /**
     * The dispatcher parameter sets where the media-store check, the download and the save run
     * inside viewModelScope, so all of this work is cancelled when the ViewModel is cleared.
     */
    fun openFile(
        context: Context,
        file: File,
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
    ) {
        viewModelScope.launch(dispatcher) {
            if (existsInMediaStore(file)) {
                emitOpenFile(file)
            } else {
                downloadAndSave(context, file) { emitOpenFile(file) }
            }
        }
    }

    /**
     * Shares the same flow as openFile, except that a ShareFile action is emitted instead of
     * OpenFile.
     */
    fun shareFile(
        context: Context,
        file: File,
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
    ) {
        viewModelScope.launch(dispatcher) {
            if (existsInMediaStore(file)) {
                emitShareFile(file)
            } else {
                downloadAndSave(context, file) { emitShareFile(file) }
            }
        }
    }

    fun downloadFile(
        context: Context,
        file: File,
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
    ) {
        // The default onCompleted does nothing, so a plain download emits only download events and
        // never an action event.
        viewModelScope.launch(dispatcher) { downloadAndSave(context, file) }
    }

    /**
     * A match depends only on name and size, not on the URL or UUID. A null fileName is looked up
     * as an empty name.
     */
    private fun existsInMediaStore(file: File): Boolean =
        mediaStoreRepository.isFileExists(file.fileName.orEmpty(), file.fileSize.toLong())

    /**
     * Runs in this order: Loading, fetch, save, Completed, then onCompleted. Each failure path
     * emits exactly one failure event and returns without calling onCompleted.
     */
    suspend fun downloadAndSave(context: Context, file: File, onCompleted: suspend () -> Unit = {}) {
        emitLoading()
        // Building the params is inside runCatching too, so an error while reading headers or auth
        // is reported the same way as a network failure.
        val fileStreamResult = runCatching {
            val params = DownloadFileUseCase.Params(
                loginCookie = ApiHeaders.cookie(),
                userAgent = ApiHeaders.userAgent(),
                naverAppInfo = ApiHeaders.naverAppInfo(),
                userId = AuthHelper.getAuth().userId.orEmpty(),
                calendarId = file.calendarIdOf,
                scheduleId = file.scheduleId,
                fileUrl = file.fileUrl.orEmpty(),
            )
            downloadUseCase(params).getOrThrow()
        }
        fileStreamResult.exceptionOrNull()?.let { e ->
            logDownloadFailure(e, file)
            // Only FileNotFoundException maps to FileNotFound, and that event carries no file.
            // Every other error becomes DownloadFail(file).
            if (e is FileNotFoundException) emitFileNotFound() else emitDownloadFail(file)
            return
        }
        // getOrThrow cannot throw here, because the failure case has already returned.
        saveDownloadedFile(file, fileStreamResult.getOrThrow(), onCompleted)
    }

    private suspend fun saveDownloadedFile(file: File, stream: InputStream, onCompleted: suspend () -> Unit) {
        // A missing fileType is saved as FileType.IMAGE. Exceptions from saveFile are caught and
        // treated as a failed save.
        val isSaved = runCatching { mediaStoreRepository.saveFile(file.fileName.orEmpty(), file.fileSize, file.fileType ?: FileType.IMAGE, stream) }
        // Only a literal true counts as success. A false result and a thrown exception both end in
        // DownloadFail.
        if (isSaved.getOrNull() == true) {
            emitCompleted(file)
            onCompleted()
        } else {
            // A save that reports false without throwing is logged with a fresh Throwable
            logDownloadFailure(isSaved.exceptionOrNull() ?: Throwable(), file)
            emitDownloadFail(file)
        }
    }

    private fun logDownloadFailure(e: Throwable, file: File) {
        Timber.e(
            e,
            "File download is failed. " +
                "\nfileUri : ${file.fileUrl}" +
                " \nfileSize : ${file.fileSize}" +
                " \nfileUUID : ${file.fileUuidOf}" +
                " \ncalendarPath : ${file.calendarPath}" +
                " \nscheduleId : ${file.scheduleId}",
        )
    }

    private suspend fun emitShareFile(file: File) {
        mutableActionEvents.emit(
            FileActionEvent.ShareFile(file)
        )
    }

    private suspend fun emitOpenFile(file: File) {
        mutableActionEvents.emit(
            FileActionEvent.OpenFile(file)
        )
    }

    private suspend fun emitLoading() {
        mutableDownloadEvents.emit(
            FileDownloadEvent.Loading
        )
    }

    private suspend fun emitCompleted(file: File) {
        mutableDownloadEvents.emit(
            FileDownloadEvent.Completed(file)
        )
    }

    private suspend fun emitDownloadFail(file: File) {
        mutableDownloadEvents.emit(
            FileDownloadEvent.DownloadFail(file)
        )
    }

    private suspend fun emitFileNotFound() {
        mutableDownloadEvents.emit(
            FileDownloadEvent.FileNotFound
        )
    }

    /**
     * The Disposable returned by subscribe is not kept, so clearing the ViewModel does not stop a
     * save that is still running.
     */
    fun saveFileAsync(
        file: File,
        isUploadSchedule: Boolean,
    ) {
        // saveLocalFile runs on the IO scheduler, and any error it raises is logged.
        Completable
            .fromCallable { saveLocalFile(file, isUploadSchedule) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { e -> Timber.e(e, "Saving local upload file failed.") })
    }

    /**
     * Example: with a maximum of 10, three files leave 7 slots. An empty list gives 10, the same
     * as the subtraction would. Twelve files would give -2.
     */
    fun getRemainingSlots(fileList: List<File>): Int {
        val maxCount = settings.caldavFileMaxCount

        return if (fileList.isEmpty()) {
            maxCount
        } else {
            maxCount - fileList.size
        }
    }

    /**
     * Returns true once the count reaches the maximum. With a maximum of 10, ten files already
     * count as the limit.
     */
    fun isLimitReached(fileList: List<File>): Boolean {
        val maxCount = settings.caldavFileMaxCount

        return maxCount <= fileList.size
    }

    /**
     * The file is converted with the isUploadSchedule flag, and file.isLocalUpload is passed
     * alongside it. What gets written is then up to localFileDeleter.
     */
    private fun saveLocalFile(
        file: File,
        isUploadSchedule: Boolean,
    ) {
        localFileDeleter.saveUploadFileIfFlagged(file.toUploadFile(isUploadSchedule), file.isLocalUpload)
    }
}
