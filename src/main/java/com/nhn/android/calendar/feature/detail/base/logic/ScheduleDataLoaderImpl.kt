/*
 * Loads the data for a schedule detail screen and publishes it through a view-model delegate.
 * onLoadRequested turns the intent action and extras into a ScheduleDetailArgument and picks a
 * loader based on its create mode. Most loaders launch on the delegate's scope, call a
 * GetScheduleDataUseCase method and pass a success to applyResult. applyResult validates the data,
 * then either publishes it or posts the check result to resultLiveData. Publishing stores the data
 * on the delegate, posts a copied or created version to scheduleUiDataLiveData, and starts a
 * background lookup that fills invitee mobile numbers. bindLoaderDelegate must be called before
 * any load.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import android.os.Bundle
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrDefault
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.deeplink.UrlScheme
import com.nhn.android.calendar.core.mobile.deeplink.UrlSchemeData
import com.nhn.android.calendar.core.mobile.domain.invitee.SetMobileNumberUseCase
import com.nhn.android.calendar.domain.detail.MakeArgumentUseCase
import com.nhn.android.calendar.domain.event.CheckScheduleUiDataUseCase
import com.nhn.android.calendar.domain.event.CopyOrCreateScheduleDataUseCase
import com.nhn.android.calendar.domain.event.GetCopiedScheduleDataByMenuUseCase
import com.nhn.android.calendar.domain.event.GetScheduleDataUseCase
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailCreateMode
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ScheduleDataLoaderImpl @Inject constructor(
    private val makeArgument: MakeArgumentUseCase,
    private val getScheduleData: GetScheduleDataUseCase,
    private val getCopiedScheduleDataByMenu: GetCopiedScheduleDataByMenuUseCase,
    private val copyOrCreateScheduleData: CopyOrCreateScheduleDataUseCase,
    private val checkScheduleUiData: CheckScheduleUiDataUseCase,
    private val setMobileNumber: SetMobileNumberUseCase,
) : ScheduleDataLoader {

    /**
     * bindLoaderDelegate must run before any other method here, or reading this property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegate: ScheduleDetailViewModelDelegate

    /**
     * Runs checkScheduleUiData on the loaded data. A null check result is dropped with no update.
     * Success publishes the data, but only if it is non-null. Any other result type goes to
     * resultLiveData for the delegate to handle.
     */
    private fun applyResult(
        result: Result.Success<ScheduleUiData?>,
        needToCheck: Boolean,
    ) {
        val checkResult = checkScheduleUiData.checkScheduleUiData(result.data, needToCheck).getOrNull()
        when (checkResult) {
            null -> Unit
            is CheckScheduleUiDataUseCase.Result.Success -> result.data?.publish()
            else -> delegate.resultLiveData.value = checkResult
        }
    }

    /**
     * Mutates invitees in place, writing the mapped number into nickname when an invitee's email
     * is a key. It returns true if at least one matched, so the caller knows to re-emit. Example:
     * given {"a@x" to "010"} and invitees a@x and b@x, only a@x changes, and the result is true.
     */
    private fun fillInviteeMobileNumbers(
        data: ScheduleUiData,
        emailToNumber: Map<String, String>,
    ): Boolean {
        var updated = false
        data.allInvitees.forEach { invitee ->
            val number = emailToNumber[invitee.email] ?: return@forEach
            invitee.nickname = number
            updated = true
        }
        return updated
    }

    private fun resetScheduleUiData() {
        // Re-emits the displayed data with refreshFields cleared instead of reloading it. If
        // nothing is displayed, null is posted again.
        delegate.scheduleUiDataLiveData.value = delegate.scheduleUiDataLiveData.value?.copy(refreshFields = null)
    }

    private fun isViewAppointmentHost(uriHost: String?): Boolean {
        return UrlScheme.Host.VIEW_APPOINTMENT.toString() == uriHost
    }

    private fun loadAiScheduleData(
        data: EventData,
        argument: ScheduleDetailArgument,
    ) {
        // Loads only when the delegate holds no data yet. Otherwise the existing data is
        // re-emitted, which avoids repeating a load that already succeeded. The copy and by-id
        // paths below follow the same rule.
        if (delegate.currentScheduleUiData == null) {
            loadScheduleFromEvent(data, argument)
        } else {
            resetScheduleUiData()
        }
    }

    private fun loadCopiedScheduleUiData(
        eventId: Long,
        argument: ScheduleDetailArgument,
    ) {
        if (delegate.currentScheduleUiData == null) {
            // Copied data is posted straight to the LiveData, skipping applyResult and publish. It
            // is not checked, delegate.scheduleUiData is not set, and no invitee number lookup
            // starts. A failed call posts null.
            delegate.scope.launch {
                delegate.scheduleUiDataLiveData.value =
                    getCopiedScheduleDataByMenu.getCopiedScheduleDataByMenu(eventId, argument).getOrDefault(null)
            }
        } else {
            resetScheduleUiData()
        }
    }

    private fun loadInviteeMobileNumbers(data: ScheduleUiData) {
        // Works on clones, so setMobileNumber's changes do not touch the loaded data until they
        // are copied back below. With no invitees, no coroutine is launched.
        val invitees = data.allInvitees.map(Invitee::clone)
        if (invitees.isEmpty()) return
        delegate.scope.launch {
            setMobileNumber(invitees)
            // Only invitees given a non-empty nickname form the map. A null email becomes an
            // empty-string key, and for duplicate emails the last invitee wins.
            val emailToNumber = invitees
                .filter { !it.nickname.isNullOrEmpty() }
                .associate { it.email.orEmpty() to it.nickname.orEmpty() }
            if (emailToNumber.isEmpty()) return@launch
            // The delegate's stored data is filled in place without emitting anything.
            delegate.currentScheduleUiData?.let { current ->
                fillInviteeMobileNumbers(current, emailToNumber)
            }
            val displayed = delegate.scheduleUiDataLiveData.value ?: return@launch
            // Re-emits only when an invitee actually changed, asking for just the invitee list to
            // refresh.
            if (fillInviteeMobileNumbers(displayed, emailToNumber)) {
                delegate.scheduleUiDataLiveData.value = displayed.copy(refreshFields = listOf(RefreshField.InviteeList))
            }
        }
    }

    private fun loadScheduleById(
        eventId: Long,
        argument: ScheduleDetailArgument,
    ) {
        if (delegate.currentScheduleUiData == null) {
            // A null refreshFields is passed to getScheduleDataById for this initial load.
            loadSchedule(eventId, null, argument)
        } else {
            resetScheduleUiData()
        }
    }

    private fun loadScheduleFromWriteUrlScheme(
        data: UrlSchemeData,
        argument: ScheduleDetailArgument,
    ) {
        delegate.scope.launch {
            val result = getScheduleData.getScheduleDataByWriteUrlScheme(data, argument)
            if (result is Result.Success) {
                // Write-URL-scheme data is always checked.
                applyResult(result, true)
            }
        }
    }

    private fun loadScheduleFromEvent(
        data: EventData,
        argument: ScheduleDetailArgument,
    ) {
        delegate.scope.launch {
            val result = getScheduleData.getScheduleDataForAIEdit(data, argument)
            if (result is Result.Success) {
                // AI-edit data is never checked.
                applyResult(result, false)
            }
        }
    }

    private fun loadScheduleFromUrlScheme(
        uId: String,
        uriHost: String,
        exDate: String,
        argument: ScheduleDetailArgument,
    ) {
        delegate.scope.launch {
            val result = getScheduleData.getScheduleDataByUrlScheme(uId, exDate, argument)
            if (result is Result.Success) {
                // Checking is requested only when the URL host equals VIEW_APPOINTMENT.
                applyResult(result, isViewAppointmentHost(uriHost))
            }
        }
    }

    /**
     * Order matters here. The raw data is stored on the delegate first, and then the
     * copy-or-create result is posted, with null posted on failure. The number lookup runs on the
     * raw data, not on the posted copy.
     */
    private fun ScheduleUiData.publish() {
        delegate.scheduleUiData = this
        delegate.scheduleUiDataLiveData.value =
            copyOrCreateScheduleData.copyOrCreateSchedule(this, scheduleDetailArgument).getOrNull()
        loadInviteeMobileNumbers(this)
    }

    override fun bindLoaderDelegate(delegate: ScheduleDetailViewModelDelegate) {
        // Must be called before onLoadRequested or loadSchedule, because every other method reads
        // the lateinit delegate.
        this.delegate = delegate
    }

    override fun onLoadRequested(
        action: String?,
        extras: Bundle?,
    ) {
        // A null action is passed as an empty string. If no argument can be built, nothing is
        // loaded and no LiveData changes.
        val argument = makeArgument(action.orEmpty() to extras).getOrNull() ?: return
        when (val createMode = argument.createMode) {
            ScheduleDetailCreateMode.Write -> {
                // Write mode goes through the same id-based path, using the fixed id -1L.
                loadScheduleById(-1L, argument)
            }

            is ScheduleDetailCreateMode.UrlScheme -> {
                loadScheduleFromUrlScheme(
                    createMode.uId,
                    createMode.uriHost,
                    createMode.exceptionDate,
                    argument,
                )
            }

            is ScheduleDetailCreateMode.WriteUrlScheme -> {
                loadScheduleFromWriteUrlScheme(createMode.urlSchemeData, argument)
            }

            is ScheduleDetailCreateMode.Copy -> {
                loadCopiedScheduleUiData(createMode.eventId, argument)
            }

            is ScheduleDetailCreateMode.ReadOrModify -> {
                loadScheduleById(createMode.eventId, argument)
            }

            is ScheduleDetailCreateMode.AIScheduleEdit -> {
                loadAiScheduleData(createMode.targetEventData, argument)
            }

            else -> {
                // Any other create mode loads nothing and sets savingLiveData to true.
                delegate.savingLiveData.value = true
            }
        }
    }

    /**
     * Public entry point that loads by id, with optional refreshFields forwarded to the use case.
     * It is used by both the Write and ReadOrModify paths. Non-success results are ignored.
     */
    override fun loadSchedule(
        eventId: Long,
        refreshFields: List<RefreshField>?,
        argument: ScheduleDetailArgument,
    ) {
        delegate.scope.launch {
            val result = getScheduleData.getScheduleDataById(eventId, argument, refreshFields)
            if (result is Result.Success) {
                applyResult(result, true)
            }
        }
    }
}
