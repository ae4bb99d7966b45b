/*
 * Shows the invitee section of the schedule detail screen: a row that opens the invitee editor, a
 * flow of chips with one per invitee, and email and SMS group buttons. The host passes an
 * InviteeUiState to updateUiState. That method stores the edit type, sets the enabled and visible
 * flags and hands the invitee data to InviteeViewModel. The view model's LiveData then drives the
 * screen: the count text, the invitee list that rebuilds the chips and section visibility, and the
 * SMS flag. Every click ends in pushFragment with a DepthFragmentInfo target.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.ui.layout.FlowLayout
import com.nhn.android.calendar.core.mobile.ui.theme.UiColorSupport
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.databinding.LayoutDetailInviteeBinding
import com.nhn.android.calendar.databinding.WriteInviteeViewItemBinding
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.invitee.logic.InviteeViewModel
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeUiData
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeUiState
import com.nhn.android.calendar.feature.invitee.ui.InviteeGroupContactActivity
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.TintUtils
import com.nhn.android.calendar.support.util.AccessibilityDelegateUtils

class InviteeView(delegate: ScheduleDetailActivityDelegate) : BaseDetailView(delegate) {

    /**
     * Created in observeViewModel during init, before any other member reads it; updateUiState
     * depends on it already being set.
     */
    private lateinit var inviteeViewModel: InviteeViewModel
    /**
     * Null until the first updateUiState call; updateSectionVisibility compares it with NEW, so a
     * null value counts as not new.
     */
    private var editType: EditType? = null
    private val inviteeBinding: LayoutDetailInviteeBinding = binding.inviteeLayout

    /**
     * The view model has to exist before the click listeners or updateUiState use it, so observing
     * runs first.
     */
    init {
        observeViewModel()
        bindClickListeners()
        initAccessibility()
    }

    private fun observeViewModel() {
        inviteeViewModel = obtainViewModel(InviteeViewModel::class.java)

        inviteeViewModel.countMessage.observe(activity) { message ->
            inviteeBinding.inviteeCount.text = message.asString(inviteeBinding.root.context)
        }

        // A null emission is ignored, leaving the chips and visibility from the last non-null list
        // in place.
        inviteeViewModel.inviteeUiData.observe(activity) { inviteeList ->
            if (inviteeList == null) return@observe
            updateSectionVisibility(inviteeList)
        }

        // Both this observer and updateSectionVisibility write the SMS/mail row's visibility, so
        // whichever runs last decides it.
        inviteeViewModel.smsEnabled.observe(activity) { enabled ->
            if (enabled == null) return@observe
            inviteeBinding.inviteeSmsMailLayout.isVisible = enabled
        }
    }

    private fun bindClickListeners() {
        // In modify mode the open action is handed to showRepeatDialog as a callback instead of
        // running at once.
        inviteeBinding.inviteeRow.setOnClickListener {
            if (isModifyMode()) {
                showRepeatDialog { openInviteeFragment() }
            } else {
                openInviteeFragment()
            }
        }
        inviteeBinding.inviteeGroupEmail.setOnClickListener {
            viewModel.onJoinAnswerApprove()
            openGroupContact(InviteeGroupContactActivity.GroupContactType.EMAIL)
        }
        inviteeBinding.inviteeGroupSms.setOnClickListener {
            viewModel.onLocationClick()
            openGroupContact(InviteeGroupContactActivity.GroupContactType.SMS)
        }
    }

    /**
     * Builds one chip for an invitee; a click on the chip opens that invitee's profile.
     */
    private fun createInviteeChip(data: InviteeUiData): View {
        val itemView = WriteInviteeViewItemBinding.inflate(activity.layoutInflater)
        val nameText = itemView.writeInviteeViewItemName

        // Only the master invitee keeps the compound drawables from the item layout; every other
        // invitee has them cleared.
        if (!data.isMaster) {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        nameText.text = data.resolveName(inviteeBinding.root.context)

        // With a color, a chip background is built from the color index and tinted with the
        // category color, falling back to the default chip shape if none is created; without a
        // color the default shape is used directly.
        val colorInfo = data.uiColor
        if (colorInfo != null) {
            val drawable = UiColorSupport.createChipBackground(activity, colorInfo.colorIndex)
                .also { TintUtils.applyColorFilter(it, colorInfo.categoryColor) }
                ?: ResourcesCompat.getDrawable(activity.resources, R.drawable.shape_chip_rect_default, null)
            nameText.background = drawable
        } else {
            nameText.background = ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.shape_chip_rect_default,
                null,
            )
        }

        itemView.root.apply {
            // FlowLayout needs its own LayoutParams type for its children, so the inflated root's
            // params are replaced.
            layoutParams = FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setOnClickListener {
                openInviteeProfile(data.inviteeInfo)
            }
        }
        return itemView.root
    }

    private fun addInviteeChips(inviteeList: List<InviteeUiData>) {
        // Clearing first keeps chips from piling up when the list is emitted again.
        inviteeBinding.inviteeFlowLayout.removeAllViews()
        inviteeList.forEach { data ->
            val chipView = createInviteeChip(data)
            inviteeBinding.inviteeFlowLayout.addView(chipView)
        }
        // The gone state is posted to the layout's queue, so it is applied after the current pass
        // rather than inside it.
        inviteeBinding.inviteeFlowLayout.post {
            inviteeBinding.inviteeFlowLayout.isGone = inviteeList.isEmpty()
            inviteeBinding.inviteeFlowLayout.postInvalidate()
        }
    }

    private fun openInviteeFragment() {
        viewModel.onInviteAddClick()
        pushFragment(DepthFragmentInfo.Invitee)
    }

    private fun openGroupContact(type: InviteeGroupContactActivity.GroupContactType) {
        pushFragment(DepthFragmentInfo.InviteeGroup(type))
    }

    private fun openInviteeProfile(data: Invitee) {
        pushFragment(DepthFragmentInfo.InviteeProfile(data))
    }

    /**
     * Example: an empty list shows the title and bottom padding, hides the SMS/mail row and chip
     * padding, and ends with the flow layout gone. A non-empty list while editType is NEW hides
     * the SMS/mail row and shows the chip padding instead.
     */
    private fun updateSectionVisibility(inviteeList: List<InviteeUiData>) {
        inviteeBinding.inviteeTitle.isVisible = inviteeList.isEmpty()
        // Must be set before the chip padding below, which reads this view's visibility.
        inviteeBinding.inviteeSmsMailLayout.isVisible = inviteeList.isNotEmpty() && editType != EditType.NEW
        inviteeBinding.bottomPadding.isVisible = inviteeList.isEmpty()
        // The chips get their own bottom padding only when the SMS/mail row is not shown below them
        inviteeBinding.inviteeFlowLayoutBottomPadding.isVisible = inviteeList.isNotEmpty() &&
            !inviteeBinding.inviteeSmsMailLayout.isVisible
        addInviteeChips(inviteeList)
    }

    private fun initAccessibility() {
        // Reports the row to accessibility services as a button so it is announced as clickable.
        AccessibilityDelegateUtils.setAccessibilityClassName(
            inviteeBinding.inviteeRow,
            Button::class.java.name,
        )
        ViewCompat.setImportantForAccessibility(inviteeBinding.inviteeTitle, 4)
    }

    /**
     * editType is stored first, so if updateInviteeData leads to an inviteeUiData emission,
     * updateSectionVisibility reads the current edit type.
     */
    fun updateUiState(uiState: InviteeUiState) {
        editType = uiState.editTypeValue
        inviteeBinding.rootContainer.apply {
            isEnabled = uiState.isEnabledValue
            isVisible = uiState.isVisibleValue
        }
        inviteeBinding.inviteeRow.isEnabled = uiState.isEnabledValue
        inviteeBinding.inviteeGroupEmail.isEnabled = uiState.isEnabledValue
        // The SMS group button follows its own flag, so it can be off while the rest of the
        // section is on.
        inviteeBinding.inviteeGroupSms.isEnabled = uiState.isSmsEnabledValue
        inviteeBinding.inviteeFlowLayout.isEnabled = uiState.isEnabledValue

        val inviteeColor = AppThemeColorSupport.getUiColor(inviteeBinding.root.context, uiState.colorIdValue, true)
        val masterInvitee = uiState.masterInvitee
        val inviteeList = uiState.inviteeItems
        // Data reaches the view model only when the section is visible and both the master and the
        // list exist; otherwise the chips keep their last state.
        if (masterInvitee != null && inviteeList != null && uiState.isVisibleValue) {
            inviteeViewModel.updateInviteeData(
                masterInvitee,
                uiState.isWriteMode,
                inviteeList,
                uiState.appointmentMode,
                uiState.calendarInfo,
                inviteeColor,
            )
        }
    }

    override fun isModifyMode(): Boolean {
        val scheduleType = viewModel.scheduleType2 ?: return false
        val editType = viewModel.editType
        return scheduleType != ScheduleType.TODO && editType == EditType.MODIFY
    }
}
