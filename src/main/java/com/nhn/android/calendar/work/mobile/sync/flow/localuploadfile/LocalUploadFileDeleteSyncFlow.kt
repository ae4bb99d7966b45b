/*
 * Deletes on the server every file that LocalUploadFileDeleteBO lists, and drops each local record
 * once its server delete succeeds. execute hands the list to an RxJava Flowable on a shared pool
 * and returns an empty SyncResult at once, so callers neither wait for the deletes nor learn their
 * outcome. Each item goes through deleteFile, which makes a blocking CloudApi call.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.localuploadfile

import android.annotation.SuppressLint
import android.content.Context
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.database.file.model.LocalUploadFile
import com.nhn.android.calendar.core.network.api.cloud.CloudApi
import com.nhn.android.calendar.legacy.database.bo.LocalUploadFileDeleteBO
import com.nhn.android.calendar.work.mobile.sync.flow.SyncFlow
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import timber.log.Timber

class LocalUploadFileDeleteSyncFlow(context: Context) : SyncFlow<Unit> {

    private val deleteBO = LocalUploadFileDeleteBO()
    private val cloudApi = context.applicationContext.run {
        EntryPoints.get(this, LocalUploadFileDeleteSyncFlowEntryPoint::class.java).cloudApi()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LocalUploadFileDeleteSyncFlowEntryPoint {
        fun cloudApi(): CloudApi
    }

    @SuppressLint("CheckResult")
    override fun execute(): SyncResult<Unit> {
        // fromIterable emits every record on the single pool thread chosen by subscribeOn, so one
        // run's deletes happen one after another. An exception from any call ends the stream and
        // is logged, and the records not yet reached stay stored.
        Flowable.fromIterable(deleteBO.getAllUploadFiles()).subscribeOn(DELETE_SCHEDULER)
            .subscribe({ deleteFile(it) }, { Timber.d(it) })
        return SyncResult()
    }

    private fun deleteFile(file: LocalUploadFile) {
        // Without an access token the record is kept untouched, so a later run can retry it.
        val auth = AuthHelper.getAuth().accessToken ?: return

        cloudApi.delete(auth, file.calendar, file.owner, file.uuid, file.name).execute().run {
            // Local record is removed only after the server confirmed the deletion
            if (isSuccessful) {
                deleteBO.removeUploadFile(file)
            }
        }
    }

    companion object {
        /**
         * Five threads shared by all instances, because the scheduler lives in the companion
         * object.
         */
        private val DELETE_SCHEDULER = Schedulers.from(Executors.newFixedThreadPool(5))
    }
}
