/*
 * Runs the invitee entry screen. Debounced text from the field, picked suggestions, typed
 * addresses and removals all go to InviteeEditViewModel. That model answers with a layout state, a
 * contact-suggestion list, an add-button flag and one-shot events. Each state redraws the
 * snackbars, count label, confirm button, list, contact button and SMS button in one pass, while
 * events clear the field, hand the final list to the shared viewModel or close the screen.
 * Observers are registered in onViewCreated before setupViews builds the adapters; LiveData
 * delivers values only once the view lifecycle is started, which is after that.
 */
package com.nhn.android.calendar.feature.detail.invitee.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.textChanges
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.permission.PermissionAllowTask
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.databinding.FragmentScheduleDetailInviteeBinding
import com.nhn.android.calendar.feature.detail.invitee.logic.InviteeEditViewModel
import com.nhn.android.calendar.feature.invitee.ui.InviteeGroupContactActivity
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.ui.AppSnackbar
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * м°ём„қмһҗ мһ…л Ҙ нҷ”л©ҙ
 */
@AndroidEntryPoint
class InviteeFragment : Hilt_InviteeFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the edit state lives as long as the fragment,
     * not the hosting activity.
     */
    internal val inviteeEditViewModel: InviteeEditViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentScheduleDetailInviteeBinding

    /**
     * Assigned only in setupSuggestionList, which runs only when the fragment has a context.
     */
    lateinit var suggestionAdapter: InviteeSuggestionAdapter

    internal lateinit var listAdapter: InviteeAdapter

    companion object {

        /**
         * Both enums travel as their int code and are read back with AppointmentType.get and
         * EditType.of.
         */
        private const val APPOINTMENT_TYPE_KEY = "appointmentType"
        private const val EDIT_TYPE_KEY = "editType"

        /**
         * The argument bundle written here is what getNonNullArguments reads in observeViewModel
         * and setupInviteeList.
         */
        fun newInstance(editType: EditType, appointmentType: AppointmentType): InviteeFragment {
            val fragment = InviteeFragment()
            val bundle = Bundle().apply {
                putInt(APPOINTMENT_TYPE_KEY, appointmentType.code)
                putInt(EDIT_TYPE_KEY, editType.code)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * inviteeEditViewModel мҙҲкё°нҷ” л°Ҹ кө¬лҸ…
     */
    private fun observeViewModel() {
        // Seeds the edit model with the shared viewModel's current list and edit type, plus the
        // appointment type from the arguments; the EDIT_TYPE_KEY argument is read only by the list
        // adapter.
        inviteeEditViewModel.initialize(
            viewModel.inviteeList,
            AppointmentType.get(getNonNullArguments().getInt(APPOINTMENT_TYPE_KEY)),
            viewModel.editType,
        )

        // Every emission redraws all parts of the screen from one state; a null state is skipped.
        inviteeEditViewModel.layoutState.observe(viewLifecycleOwner) { uiState ->
            uiState ?: return@observe
            showMessages(uiState.errorMessages)
            updateListCount(uiState.countMessage)
            updateConfirmVisibility(uiState.editStatus)
            updateInviteeList(uiState.inviteeList)
            updateContactVisibility(uiState.isInviteeContactVisible)
            updateSaveEnabled(uiState.isSmsEnabled)
        }

        // Each list carries the keyword it was searched with, passed on so the adapter can match
        // items to it.
        inviteeEditViewModel.rawContactsListLiveData.observe(viewLifecycleOwner) { list ->
            suggestionAdapter.updateSuggestions(list.searchKeyword, list.items)
        }

        // A null flag leaves the add button as it is.
        inviteeEditViewModel.addCurrentEditedEmailPossible.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.inviteeAdd.visibility = if (it) View.VISIBLE else View.GONE
        }

        inviteeEditViewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            when (event) {
                is InviteeEditViewModel.UiEvent.ClearEditText -> clearEditText()
                is InviteeEditViewModel.UiEvent.CommitInviteeList -> commitInvitees(event)
                is InviteeEditViewModel.UiEvent.NavigateUp -> closeScreen()
            }
            // Clearing the handled event keeps LiveData from re-delivering it, for example when
            // the view is recreated and observes again.
            inviteeEditViewModel.clearUiEvent()
        }
    }

    /**
     * The keyboard is hidden first because the field usually holds focus while this screen is
     * open.
     */
    private fun closeScreen() {
        SoftKeyBoardUtils.hideKeyboard(binding.inviteeEdit)
        callActivityBackPressed()
    }

    private fun onSuggestionSelected(position: Int) {
        // A null item, such as for a position no longer in the adapter, is ignored.
        val selected = suggestionAdapter.getItem(position) ?: return
        inviteeEditViewModel.validateAndAddInvitee(selected, getCalendarId())
    }

    /**
     * Tapping an invitee opens its profile through the shared viewModel, while deleting goes to
     * the edit model.
     */
    private fun createInviteeSelectListener(): (Invitee) -> Unit {
        return { item: Invitee ->
            viewModel.showInviteeProfileDialog(item)
        }
    }

    private fun createInviteeDeleteListener(): (Invitee) -> Unit {
        return { item: Invitee ->
            inviteeEditViewModel.removeInvitee(item)
        }
    }

    private fun updateConfirmVisibility(status: InviteeLayoutEditStatus) {
        // INVISIBLE keeps the button's space, so the header does not shift between edited and
        // unedited states.
        binding.inviteeConfirm.visibility = if (status == InviteeLayoutEditStatus.EDITED) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun setupSuggestionList(context: Context) {
        suggestionAdapter = InviteeSuggestionAdapter(context)
        binding.inviteeEdit.setAdapter(suggestionAdapter)
        binding.inviteeEdit.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.shape_suggestion_background, null),
        )
        // Picks from the drop-down are routed through onSuggestionSelected, which validates them
        // before adding.
        binding.inviteeEdit.setOnItemClickListener { _, _, position, _ ->
            onSuggestionSelected(position)
        }
    }

    private fun updateContactVisibility(visible: Boolean) {
        // GONE frees the button's space when contacts are not offered.
        binding.inviteeContact.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateInviteeList(list: List<Invitee>) {
        listAdapter.submitList(list)
    }

    private fun setupInviteeList() {
        // The calendar id and edit type name are read once here, so later changes to those shared
        // values do not reach the adapter.
        listAdapter = InviteeAdapter(
            EditType.of(getNonNullArguments().getInt(EDIT_TYPE_KEY)),
            getCalendarId(),
            getEditTypeName(),
            createInviteeSelectListener(),
            createInviteeDeleteListener(),
        )
        binding.inviteeEditList.setAdapter(listAdapter)
    }

    private fun updateSaveEnabled(enabled: Boolean) {
        binding.inviteeEditGroupSms.isEnabled = enabled
    }

    private fun updateListCount(text: UiText?) {
        // A null or empty message hides the label with INVISIBLE, keeping its height in the
        // layout.
        val messageText = text?.asString(binding.root.context) ?: ""
        binding.inviteeListCount.text = messageText
        binding.inviteeListCount.visibility = if (messageText.isEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun showMessages(list: List<UiText>) {
        list.forEach { message ->
            AppSnackbar.showSnackbarText(
                binding.root,
                message.asString(binding.root.context),
                Snackbar.LENGTH_LONG,
            )
        }
        // Messages shown are dropped from the state, so each one shows once; an empty list changes
        // nothing.
        if (list.isNotEmpty()) inviteeEditViewModel.dismissErrorMessages(list)
    }

    /**
     * Typing "abc" with gaps under 300 ms yields one emission, "abc", after the last key.
     */
    private fun createQueryObservable(): Observable<CharSequence> {
        return binding.inviteeEdit.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
    }

    private fun clearEditText() {
        // Setting empty text is itself a text change, so an empty query reaches the edit model
        // after the debounce.
        binding.inviteeEdit.setText("")
    }

    private fun commitInvitees(uiEvent: InviteeEditViewModel.UiEvent.CommitInviteeList) {
        viewModel.updateInvitees(uiEvent.inviteeList)
    }

    private fun getEditTypeName(): String {
        return viewModel.eventDetailContent
    }

    private fun getCalendarId(): String {
        return viewModel.scheduleText
    }

    /**
     * нһҢнҠё л’Өм—җ ліҙмЎ° л¬ёкө¬лҘј 14dpлЎң л¶ҷмқҙкі , к°Җмҡ© нҸӯмқ„ л„ҳмңјл©ҙ м•һл¶Җл¶„мқ„ 18dpлЎң м§Җм •н•ңлӢӨ.
     */
    private fun buildHintText(hintText: String): SpannableStringBuilder {
        // Measures the hint as it will be drawn. The head uses the edit text's own paint, and a
        // copy of that paint at 14 dp measures the extra text. The field's paint itself is
        // left unchanged.
        val currentPaint = binding.inviteeEdit.paint
        val fixPaint = Paint(currentPaint)
        // 14 dp in pixels, e.g. 42 px at density 3, matching the AbsoluteSizeSpan(14, true) put on
        // the extra text.
        fixPaint.textSize = 14f * resources.displayMetrics.density

        val bindText = ResourceUtils.getString(R.string.write_invitee_hint_extra)

        // The extra text is appended only when absent, so a hint that already holds it is not
        // doubled.
        val finalHint = if (hintText.indexOf(bindText) == -1) {
            hintText + bindText
        } else {
            hintText
        }

        val spannable = SpannableStringBuilder(finalHint)
        // For a hint "Name" and an extra text of 10 chars, the 14 dp span covers indexes 4 to 14.
        val extraStartIndex = finalHint.indexOf(bindText)
        val extraEndIndex = extraStartIndex + bindText.length
        spannable.setSpan(
            AbsoluteSizeSpan(14, true),
            extraStartIndex,
            extraEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // The limit is the screen width minus DisplayUtils.dpToPx(126.5f). If that is 1080 - 379.5
        // = 700.5 px, a 600 px head plus a 150 px extra gives 750 px, over the limit, so the head
        // gets an 18 dp span.
        if (currentPaint.measureText(finalHint.substring(0, extraStartIndex))
            + fixPaint.measureText(finalHint.substring(extraStartIndex, extraEndIndex)) > DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(
                126.5f,
            )
        ) {
            // textSize = 18
            spannable.setSpan(
                AbsoluteSizeSpan(18, true),
                0,
                extraStartIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannable
    }

    private fun setupViews() {
        // The debounced query stream is handed to the edit model, which does the subscribing.
        inviteeEditViewModel.observeTextChanges(createQueryObservable())

        // The layout's own hint is rebuilt with the size spans.
        binding.inviteeEdit.hint = buildHintText(binding.inviteeEdit.hint.toString())
        binding.inviteeBack.setOnClickListener {
            closeScreen()
        }
        binding.inviteeConfirm.setOnClickListener {
            // The list is not saved here; the model answers with a CommitInviteeList event,
            // handled in commitInvitees.
            inviteeEditViewModel.commitInvitees()
        }
        binding.inviteeEditGroupSms.setOnClickListener {
            // Each group button makes one call on the shared viewModel, then opens the group
            // contact screen of the matching type.
            viewModel.onLocationClick()
            viewModel.showInviteeGroupContactActivity(InviteeGroupContactActivity.GroupContactType.SMS)
        }
        binding.inviteeEditGroupEmail.setOnClickListener {
            viewModel.onJoinAnswerApprove()
            viewModel.showInviteeGroupContactActivity(InviteeGroupContactActivity.GroupContactType.EMAIL)
        }
        binding.inviteeAdd.setOnClickListener {
            // This button is shown only while addCurrentEditedEmailPossible is true.
            inviteeEditViewModel.addCurrentEditedEmail(getCalendarId())
        }

        setupInviteeList()

        // suggestionAdapter is assigned only on this path.
        context?.let { context ->
            setupSuggestionList(context)
        }

        SoftKeyBoardUtils.showKeyboard(binding.inviteeEdit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentScheduleDetailInviteeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        // Contacts permission is asked only when the host is a PermissionActivity that is not
        // destroyed; the allow callback is empty, so granting runs nothing here.
        if (activity is PermissionActivity && activity?.isDestroyed == false) {
            (activity as PermissionActivity).requestPermission(object : PermissionAllowTask {
                override fun allow(context: Context) {
                }
            }, AppPermission.CONTACTS)
        }

        // Runs after observers are registered, so the adapters exist before LiveData starts
        // delivering.
        setupViews()
    }
}
