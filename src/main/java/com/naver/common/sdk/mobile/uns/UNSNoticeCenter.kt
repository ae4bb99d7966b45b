package com.naver.common.sdk.mobile.uns

import android.app.Activity
import android.content.Context
import com.naver.common.multiplatform.uns.di.getLatestNoticeUseCase
import com.naver.common.multiplatform.uns.di.getNoticeListWebUrlUseCase
import com.naver.common.sdk.mobile.uns.dialog.UNSNoticeDialog
import com.naver.common.sdk.mobile.uns.dialog.UNSNoticeDialogButtonType
import com.naver.common.sdk.mobile.uns.dialog.UNSNoticeDialogState
import com.naver.common.sdk.mobile.uns.exception.UNSNoticeNotInitializedException
import com.naver.common.sdk.mobile.uns.inappbrowser.InAppBrowserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton class responsible for managing and showing UNS notices.
 *
 * This class provides two primary functionalities:
 * - Displaying the latest available notice as a dialog
 * - Opening the notice list in an in-app browser
 *
 * ## Initialization
 * Before using any functionality, the system must be initialized with [UNSNoticeInitializer.init].
 *
 * ## Threading
 * Dialog operations are executed on the main thread, while the latest notice is fetched on a background dispatcher.
 */
object UNSNoticeCenter {

    /**
     * Shows the latest notice for the given service code, if one exists.
     * If a notice is found, it will be displayed as a dialog UI.
     * If no notice exists, nothing will be shown, and onComplete will be invoked with success.
     * If a failure occurs, onComplete will be invoked with failure.
     *
     * ## Important Notes
     *
     * ### Threading
     * Internally handles thread switching as needed.
     *
     * ### Initialization
     * - [UNSNoticeInitializer.init] must be called and completed before using this API.
     *
     * ### Dialog Blocking Mechanism
     * - For the same Activity, when this function is called while a dialog is displayed,
     *   the call is ignored until the existing dialog is dismissed.
     * - Automatically released when the dialog is dismissed.
     *
     * ### Activity References
     * - After dialog is closed, the callback returns only Result and no Activity is referenced.
     *
     * ### Exception Handling
     * |Exception Type|Situation|Recovery Method|
     * |---|---|---|
     * |[com.naver.common.sdk.mobile.uns.exception.UNSNoticeNotInitializedException]|Notice center used before initialization|Call [UNSNoticeInitializer.init] first|
     *
     * @param activity The activity context used to show the notice dialog
     * @param onComplete Callback that is called after dialog is closed, returns success or failure result
     * @param onDialogButtonClick Callback that is called when a button in the dialog is clicked
     */
    @JvmStatic
    @JvmOverloads
    fun showLatestNoticeIfExists(
        activity: Activity,
        onComplete: (Result<Unit>) -> Unit = {},
        onDialogButtonClick: (UNSNoticeDialogButtonType) -> Unit = {},
    ) {
        // Reported synchronously on the caller's thread, before any coroutine is started.
        if (!isInitialized) {
            onComplete(Result.failure(UNSNoticeNotInitializedException()))
            return
        }
        // Check if a dialog is already shown for the same activity
        if (UNSNoticeDialogState.isNoticeDialogShown(activity)) {
            // An ignored call returns without invoking onComplete.
            return
        }
        UNSNoticeDialogState.setNoticeDialogShown(activity)

        // The fetch runs on the Default dispatcher, off the main thread. On the no-notice and
        // failure paths onComplete is invoked from that background thread.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val notice = getLatestNoticeUseCase()
                if (notice == null) {
                    // Clears any blocking state so a later call is not ignored when there is
                    // nothing to show.
                    UNSNoticeDialogState.reset()
                    onComplete(Result.success(Unit))
                    return@launch
                }

                // Marked before switching to the main thread so that repeated calls for this
                // activity are ignored until the dialog's result callback runs reset().
                UNSNoticeDialogState.setNoticeDialogShown(activity)

                withContext(Dispatchers.Main) {
                    // The dialog is created and shown on the main thread.
                    UNSNoticeDialog.show(
                        activity = activity,
                        noticeId = notice.id,
                        title = notice.title,
                        message = notice.message ?: "",
                        categoryName = notice.type.name,
                        appUpdateLink = notice.appUpdateLink,
                        isForceUpdate = notice.isForceUpdate,
                        onDialogButtonClick = onDialogButtonClick,
                    ) { result ->
                        UNSNoticeDialogState.reset()
                        // State is reset before onComplete runs, so a callback that requests
                        // another notice is not blocked by this dialog.
                        onComplete(result)
                    }
                }
            } catch (e: Throwable) {
                // Without this reset, a failed fetch or show would leave this activity blocked
                // from showing any later notice.
                UNSNoticeDialogState.reset()
                // Non-Exception throwables, such as Errors, are wrapped so the Result always
                // carries an Exception, with the original kept as the cause.
                val exception = when (e) {
                    is Exception -> e
                    else -> Exception(
                        "Unexpected error: ${e.message}",
                        e
                    )
                }
                // Exceptions thrown inside the withContext block also arrive here, so this
                // callback runs on the background dispatcher.
                onComplete(Result.failure(exception))
            }
        }
    }

    /**
     * Opens the notice list page for the given service code in an in-app browser.
     *
     * ## Important Notes
     *
     * ### Initialization
     * - [UNSNoticeInitializer.init] must be called and completed before using this API.
     *
     * ### In-App Browser Behavior
     * - Opens within the app using InAppBrowserActivity.
     *
     * ### Exception Handling
     * |Exception Type|Situation|Recovery Method|
     * |---|---|---|
     * |[com.naver.common.sdk.mobile.uns.exception.UNSNoticeNotInitializedException]|Notice center used before initialization|Call [UNSNoticeInitializer.init] first|
     *
     * @param context Any context (application or activity) used to start the notice list activity
     * @param onComplete Callback that is called with success when the browser opens successfully
     *                   or with failure when an error occurs
     */
    @JvmStatic
    @JvmOverloads
    fun showNoticeList(
        context: Context,
        onComplete: (Result<Unit>) -> Unit = {},
    ) {
        // Reported synchronously on the caller's thread.
        if (!isInitialized) {
            onComplete(Result.failure(UNSNoticeNotInitializedException()))
            return
        }
        // Runs entirely on the caller's thread. Failures from building the URL or starting the
        // activity reach onComplete instead of being thrown.
        runCatching {
            val url = getNoticeListWebUrlUseCase()
            InAppBrowserActivity.show(context, url)
        }.onSuccess {
            onComplete(Result.success(Unit))
        }.onFailure { error ->
            val exception = error as? Exception
                ?: Exception("Unexpected error: ${error.message}", error)
            onComplete(Result.failure(exception))
        }
    }

    /**
     * Read on each access, so it reflects the initializer's current flag.
     */
    private val isInitialized: Boolean get() = UNSNoticeInitializer.isInitialized
}
