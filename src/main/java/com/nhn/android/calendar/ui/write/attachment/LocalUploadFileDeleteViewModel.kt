/*
 * Forwards attachment deletion requests to LocalUploadFileDeleteBO, wrapping each call in a
 * Completable whose result no caller observes. deleteFiles starts one separate Completable per
 * file. Its work and that of deleteAllFiles run on the io scheduler without the caller waiting.
 */
package com.nhn.android.calendar.ui.write.attachment

import android.annotation.SuppressLint
import com.nhn.android.calendar.db.bo.LocalUploadFileDeleteBO
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.ui.base.BaseViewModel
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class LocalUploadFileDeleteViewModel : BaseViewModel() {

    private val localUploadFileDeleteBO by lazy {
        LocalUploadFileDeleteBO()
    }

    fun deleteFiles(fileList: List<File>) {
        fileList.forEach {
            deleteFile(it)
        }
    }

    @SuppressLint("CheckResult")
    private fun deleteFile(file: File) {
        Completable.fromCallable { localUploadFileDeleteBO.addFromFile(file) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    @SuppressLint("CheckResult")
    fun deleteAllFiles() {
        Completable.fromCallable { localUploadFileDeleteBO.setDeletedFlagForAll() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun removeFile(file: File, deleted: Boolean) {
        // No subscribeOn is applied here, so the save runs synchronously on the thread that calls
        // removeFile before it returns.
        Completable.fromCallable { localUploadFileDeleteBO.saveDeleteState(file, deleted) }
            .subscribe()
    }
}
