/*
 * Holds the state of an invitee editing screen as one InviteeLayoutState in layoutState, which is
 * replaced with a copy on every change. Text typed into the email field arrives as an Rx stream
 * and is stored in emailQuery. Each query starts a contact search, and the text also decides
 * whether the typed email can be added. An add is validated by mergeInvitee, then either appends
 * the invitee or an error message, and clears the edit text. initialize must run before any add or
 * remove, because those read the lateinit appointment and edit types. One-shot events go out
 * through uiEvents and are reset with clearUiEvent.
 */
package com.nhn.android.calendar.feature.detail.invitee.logic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.nhn.android.calendar.core.common.support.util.EmailUtil
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.domain.invitee.GetRawContactsUseCase
import com.nhn.android.calendar.core.mobile.domain.invitee.GetSmsEnabledUseCase
import com.nhn.android.calendar.core.mobile.model.search.SearchResultItem
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.contacts.RawContacts
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.domain.invitee.GetInviteeCountMessageUseCase
import com.nhn.android.calendar.domain.invitee.MergeInviteeUseCase
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeLayoutEditStatus
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeLayoutState
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeValidation
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeValidationData
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.ui.base.CoroutinesViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
internal class InviteeEditViewModel @Inject constructor(
    private val getRawContacts: GetRawContactsUseCase,
    private val getInviteeCountMessage: GetInviteeCountMessageUseCase,
    private val mergeInvitee: MergeInviteeUseCase,
    private val getSmsEnabled: GetSmsEnabledUseCase
) : CoroutinesViewModel() {

    /**
     * Set only by initialize; addInvitee and removeInvitee read both, so calling them first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appointmentType: AppointmentType
    private lateinit var editType: EditType

    private val emailQuery = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    /**
     * switchMap drops the previous query's LiveData when the text changes, so results from an
     * older search are no longer delivered.
     */
    val rawContactsListLiveData: LiveData<SearchResultItem<RawContacts>> =
        emailQuery.switchMap { text -> createRawContactsLiveData(text) }
    /**
     * Recomputed on every query and on every search result, though only the text decides the
     * value. combine waits until both flows have emitted, so nothing is published before the first
     * successful search.
     */
    val addCurrentEditedEmailPossible: LiveData<Boolean> =
        combine(emailQuery.asFlow(), rawContactsListLiveData.asFlow()) { text, _ ->
            EmailUtil.isValidEmail(text)
        }.asLiveData()

    val layoutState = MutableLiveData<InviteeLayoutState>(InviteeLayoutState())
    val uiEvents = MutableLiveData<UiEvent>()

    fun initialize(
        inviteeListWithMaster: List<Invitee>,
        appointmentType: AppointmentType,
        editType: EditType
    ) {
        this.appointmentType = appointmentType
        this.editType = editType

        viewModelScope.launch {
            // A failing use case falls back to empty text or false. The contact row shows only for
            // a non-empty list that is not GENERAL and not NEW; for example, a NEW edit with three
            // invitees hides it.
            layoutState.value = InviteeLayoutState(
                appointmentType = appointmentType,
                inviteeList = inviteeListWithMaster,
                countMessage = getInviteeCountMessage(editType, appointmentType, inviteeListWithMaster)
                    .getOrNull() ?: UiText.empty(),
                isSmsEnabled = getSmsEnabled.getSmsEnabled(editType, inviteeListWithMaster).getOrNull() == true,
                isInviteeContactVisible = inviteeListWithMaster.isNotEmpty() &&
                        appointmentType != AppointmentType.GENERAL && editType != EditType.NEW
            )
        }
    }

    /**
     * The subscription is disposed in onCleared. An error is only logged, and it ends this stream.
     */
    fun observeTextChanges(textChanges: Observable<CharSequence>) {
        disposables.add(
            textChanges.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setEmailQuery(it) }, { Timber.d(it) })
        )
    }

    /**
     * Runs the search on the IO dispatcher and emits only on Success. After a failure,
     * rawContactsListLiveData keeps the result of an earlier query.
     */
    private fun createRawContactsLiveData(query: String?) = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        when (val result = getRawContacts(query!!)) {
            is Result.Success -> emit(result.data)
            else -> {
            }
        }
    }

    private fun clearEditText() {
        uiEvents.value = UiEvent.ClearEditText
    }

    private fun appendErrorMessage(text: UiText.FormattedUiText) {
        layoutState.value = layoutState.value?.run {
            // Messages accumulate, and repeats are kept.
            val errorMessages = this.errorMessages + text
            copy(errorMessages = errorMessages)
        }
    }

    private fun addInvitee(invitee: Invitee) {
        // No duplicate check is made here; only the validation result is appended.
        val inviteeList = (inviteeList ?: emptyList()) + invitee
        val countMessage = getInviteeCountMessage(editType, appointmentType, inviteeList)
            .getOrNull() ?: UiText.empty()

        layoutState.value = layoutState.value?.run {
            copy(
                editStatus = InviteeLayoutEditStatus.EDITED,
                inviteeList = inviteeList,
                countMessage = countMessage,
                isSmsEnabled = getSmsEnabled.getSmsEnabled(editType, inviteeList).getOrNull() == true
            )
        }
    }

    /**
     * Matches on email, ignoring case, and only within the last emitted search result.
     */
    private fun findRawContactByName(name: String) = rawContactsListLiveData
        .value
        ?.items
        ?.firstOrNull { it.email.equals(name, ignoreCase = true) }

    private val inviteeList
        get() = layoutState.value?.inviteeList

    private fun setEmailQuery(sequence: CharSequence) {
        emailQuery.value = sequence.toString()
    }

    /** --------------------------------- Interactions --------------------------------- **/

    fun removeInvitee(invitee: Invitee) {
        // List minus removes only the first element equal to invitee.
        val inviteeList = (inviteeList ?: emptyList()) - invitee
        val countMessage = getInviteeCountMessage(editType, appointmentType, inviteeList)
            .getOrNull() ?: UiText.empty()

        layoutState.value = layoutState.value?.run {
            copy(
                editStatus = InviteeLayoutEditStatus.EDITED,
                inviteeList = inviteeList,
                countMessage = countMessage,
                isSmsEnabled = getSmsEnabled.getSmsEnabled(editType, inviteeList).getOrNull() == true
            )
        }
    }

    fun addCurrentEditedEmail(myEmail: String) {
        // Does nothing until some text has been typed.
        val name = emailQuery.value ?: return

        var contacts = findRawContactByName(name)
        if (contacts == null) {
            contacts = RawContacts().also { it.email = name }
        }

        validateAndAddInvitee(contacts, myEmail)
    }

    fun validateAndAddInvitee(rawContacts: RawContacts, myEmail: String) {
        val inviteeData = InviteeValidationData(rawContacts, inviteeList ?: emptyList(), myEmail)
        // If the merge call itself fails, it returns here: no error is shown and the edit text is
        // not cleared.
        val result = mergeInvitee.invokeSafely(inviteeData).getOrNull() ?: return

        when (result) {
            is InviteeValidation.Success -> addInvitee(result.inviteeData)
            is InviteeValidation.Error -> appendErrorMessage(
                UiText.FormattedUiText(
                    "${inviteeData.contacts.email}\n%s",
                    UiText.StringResource(result.messageRes)
                )
            )
        }

        clearEditText()
    }

    fun commitInvitees() {
        // MASTER entries, which initialize receives with the list, are dropped before the list is
        // handed back.
        val inviteeListWithoutMaster = (inviteeList ?: emptyList()).filterNot {
            it.replyStatus == ReplyStatus.MASTER
        }

        // setValue dispatches synchronously, so an active observer sees the commit before
        // NavigateUp; an inactive one sees only NavigateUp.
        uiEvents.value = UiEvent.CommitInviteeList(inviteeListWithoutMaster)
        uiEvents.value = UiEvent.NavigateUp
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    sealed class UiEvent {
        object ClearEditText : UiEvent()
        data class CommitInviteeList(val inviteeList: List<Invitee>) : UiEvent()
        object NavigateUp : UiEvent()
    }

    fun clearUiEvent() {
        // LiveData replays its last value to new observers, so a handled event would fire again
        // unless it is cleared.
        uiEvents.value = null
    }

    fun dismissErrorMessages(errorMessages: List<UiText>) {
        layoutState.value = layoutState.value?.run {
            // Removes, by equality, every entry equal to any given message, including repeats.
            val result = this.errorMessages - errorMessages.toSet()
            copy(errorMessages = result)
        }
    }

}
