/*
 * Deletes, on the cloud server, the uploaded files that the local database lists for deletion.
 * `execute` reads that list from `LocalUploadFileDeleteBO`, sends one cloud delete request per
 * file, and passes each file that succeeded back to the same BO. The requests run on a shared
 * fixed thread pool, and `execute` returns before they finish.
 */
package com.nhn.android.calendar.sync.flow.file

import android.annotation.SuppressLint

import com.nhn.android.calendar.api.cloud.CloudApi
import com.nhn.android.calendar.common.auth.AuthHelper
import com.nhn.android.calendar.db.bo.LocalUploadFileDeleteBO
import com.nhn.android.calendar.support.dagger.AppInjector
import com.nhn.android.calendar.sync.SyncResult
import com.nhn.android.calendar.sync.flow.SyncFlow

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.concurrent.Executors

import javax.inject.Inject

import io.reactivex.Flowable

class LocalUploadFileDeleteSyncFlow : SyncFlow<Unit> {

    @Inject
    lateinit var cloudApi: CloudApi

    private val localUploadFileDeleteBO: LocalUploadFileDeleteBO = LocalUploadFileDeleteBO()

    init {
        // Field injection must happen at construction, because `execute` uses `cloudApi` and fails
        // with an uninitialized-property error without it.
        AppInjector.component.inject(this)
    }

    @SuppressLint("CheckResult")
    override fun execute(): SyncResult<Unit> {
        // `subscribeOn` moves the whole iteration onto one worker of the pool, so one call deletes
        // its files one after another. Concurrency of up to five threads comes only from
        // overlapping calls. The first thrown exception, such as a network error from the blocking
        // `execute()`, goes to `Timber::d` and ends the stream, so the remaining files are not
        // attempted in that run.
        Flowable.fromIterable(localUploadFileDeleteBO.localUploadFiles)
            .subscribeOn(DELETE_SCHEDULER)
            .subscribe({ file ->
                val execute =
                    cloudApi.delete(
                        AuthHelper.getAuth().loginId,
                        file.calendarId,
                        file.ownerId,
                        file.fileUUID,
                        file.fileName
                    ).execute()

                // A non-2xx response is skipped without an exception, so the loop goes on to the
                // next file.
                if (execute.isSuccessful) {
                    localUploadFileDeleteBO.addLocalUploadFile(file)
                }
            }, Timber::d)

        // This is an empty result built at once, so it says nothing about how many deletions
        // succeeded.
        return SyncResult()
    }

    companion object {
        private const val ALLOWED_PARALLEL_MAX = 5
        /**
         * The pool lives in the companion object, so every instance and every call shares these
         * five threads.
         */
        private val DELETE_SCHEDULER = Schedulers.from(Executors.newFixedThreadPool(ALLOWED_PARALLEL_MAX))
    }
}
