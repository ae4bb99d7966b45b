/*
 * Runs one short URL lookup for each start call. The loading dialog appears first on the calling
 * thread, the lookup runs on an io thread, and handleResult runs on the main thread, where it
 * dismisses the dialog and tells the listener. Dependencies come from a Hilt entry point because
 * the class is built directly. When the context is a LifecycleOwner, destruction disposes the
 * subscription, and then handleResult never runs.
 */
package com.nhn.android.calendar.legacy.ui.task

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.domain.event.GetEventShortUrlUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Named

/**
 * Shows a loading dialog, fetches the short URL for the chosen Action on a background thread,
 * then reports it to the listener. An empty result counts as failure.
 */
class SyncProgressTask(
    private val context: Context,
    private val action: Action,
    private val listener: AsyncCommandListener?,
) {
    private var dialog: Dialog? = null

    /**
     * Resolved once, at construction, from the application's singleton component.
     */
    private val entryPoint: SyncProgressTaskEntryPoint =
        EntryPoints.get(context.applicationContext, SyncProgressTaskEntryPoint::class.java)

    /**
     * For GET_TIMETABLE_URL the argument is the calendar path, for GET_SCHEDULE_URL the event id.
     */
    fun start(argument: String) {
        // Shown before subscribing, so the dialog is up before any result can arrive.
        showLoading()
        val disposable = Single.fromCallable { executeAction(argument) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleResult(it) }, { Timber.e(it); handleResult("") })
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // After disposal neither callback runs, so the dialog is not dismissed and the
                // listener hears nothing.
                disposable.dispose()
            }
        })
    }

    private fun executeAction(argument: String): String {
        return try {
            when (action) {
                Action.GET_TIMETABLE_URL -> entryPoint.calDavApiClient().getTimetableShortUrl(argument)
                Action.GET_SCHEDULE_URL -> {
                    // runBlocking holds the io thread until the suspend call ends. A non-numeric
                    // id makes toLong throw, which ends in "", and so does any result other than
                    // Success.
                    val result = runBlocking { entryPoint.getEventShortUrlUseCase().invoke(argument.toLong()) }
                    (result as? Result.Success)?.data.orEmpty()
                }
            }
        } catch (e: Exception) {
            // Each exception becomes "", which the listener sees as onFailure.
            Timber.d(e)
            ""
        }
    }

    private fun handleResult(result: String?) {
        // dialog is null when the context was not an Activity or was already finishing.
        dialog?.takeIf { it.isShowing }?.dismiss()
        // With no listener, only the dialog is dismissed.
        listener ?: return
        if (result.isNullOrEmpty()) {
            listener.onFailure()
        } else {
            listener.onSuccess(result)
        }
    }

    private fun showLoading() {
        // A non-Activity context or a finishing Activity gets no dialog, but the lookup still
        // runs.
        if (context is Activity && !context.isFinishing) {
            dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).apply {
                setContentView(LayoutInflater.from(context).inflate(R.layout.now_loading, null))
                show()
            }
        }
    }

    interface AsyncCommandListener {
        fun onSuccess(url: String)

        fun onFailure()
    }

    enum class Action {
        GET_TIMETABLE_URL, GET_SCHEDULE_URL
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SyncProgressTaskEntryPoint {
        @Named("Caldav")
        fun calDavApiClient(): CalDavApiClient

        fun getEventShortUrlUseCase(): GetEventShortUrlUseCase
    }
}
