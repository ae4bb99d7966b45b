/*
 * Shows the latest notice in a dialog or opens the notice list in an in-app browser, and each
 * fails with UNSNoticeNotInitializedException until UNSNoticeInitializer.init has run. The dialog
 * path marks the activity as shown, fetches on a background coroutine and shows the dialog on the
 * main thread. It resets the shown state when there is no notice, when an error occurs or when the
 * dialog is destroyed.
 */
package com.naver.common.feature.mobile.uns

import android.app.Activity
import android.content.Context
import com.naver.common.feature.mobile.uns.dialog.UNSNoticeDialog
import com.naver.common.feature.mobile.uns.dialog.UNSNoticeDialogButtonType
import com.naver.common.feature.mobile.uns.dialog.UNSNoticeDialogState
import com.naver.common.feature.mobile.uns.exception.UNSNoticeNotInitializedException
import com.naver.common.feature.mobile.uns.inappbrowser.InAppBrowserActivity
import com.naver.common.multiplatform.uns.di.getGetLatestNoticeUseCase
import com.naver.common.multiplatform.uns.di.getGetNoticeListWebUrlUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UNSNoticeCenter {
    @JvmStatic
    @JvmOverloads
    fun showLatestNoticeIfExists(
        activity: Activity,
        onComplete: (Result<Unit>) -> Unit = {},
        onDialogButtonClick: (UNSNoticeDialogButtonType) -> Unit = { _ -> },
    ) {
        if (!isInitialized()) {
            onComplete(Result.failure(UNSNoticeNotInitializedException()))
            return
        }

        // If this activity is already marked shown, the call returns without invoking onComplete;
        // marking it before the fetch also blocks repeat calls while the request is running.
        if (UNSNoticeDialogState.isNoticeDialogShown(activity)) {
            return
        }
        UNSNoticeDialogState.setNoticeDialogShown(activity)

        // The scope is made per call and not stored; onComplete from the no-notice and failure
        // branches runs on a Default worker thread.
        CoroutineScope(Dispatchers.Default).launch {
            runCatching {
                // The first call gets the use case, and the second runs it.
                val result = getGetLatestNoticeUseCase()()

                // Resetting lets a later call fetch again; no notice counts as success.
                if (result == null) {
                    UNSNoticeDialogState.reset()
                    onComplete(Result.success(Unit))
                    return@launch
                }

                UNSNoticeDialogState.setNoticeDialogShown(activity)

                // onComplete then receives the dialog's own result when the dialog is destroyed.
                withContext(Dispatchers.Main) {
                    UNSNoticeDialog.show(
                        activity = activity,
                        noticeId = result.id,
                        popupTitle = result.title,
                        popupMessage = result.message ?: "",
                        noticeType = result.type.name,
                        packageName = result.appUpdateLink,
                        isAppVersionOutdated = result.isForceUpdate,
                        onClicked = onDialogButtonClick,
                        onDestroy = {
                            UNSNoticeDialogState.reset()
                            onComplete(it)
                        },
                    )
                }
            }.onFailure { error ->
                val exception = error as? Exception
                    ?: Exception("Unexpected error: ${error.message}", error)

                // Clearing here keeps a failed fetch from blocking every later call.
                UNSNoticeDialogState.reset()

                onComplete(Result.failure(exception))
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showNoticeList(
        context: Context,
        onComplete: (Result<Unit>) -> Unit = {},
    ) {
        if (!isInitialized()) {
            onComplete(Result.failure(UNSNoticeNotInitializedException()))
            return
        }

        // Runs on the caller's thread; success means the browser was launched, not that it was
        // closed.
        runCatching {
            val url = getGetNoticeListWebUrlUseCase()()

            InAppBrowserActivity.show(context, url)
        }.onSuccess {
            onComplete(Result.success(Unit))
        }.onFailure { error ->
            val exception = error as? Exception
                ?: Exception("Unexpected error: ${error.message}", error)

            onComplete(Result.failure(exception))
        }
    }

    private fun isInitialized(): Boolean = UNSNoticeInitializer.isInitialized
}
