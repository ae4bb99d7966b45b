/*
 * Renders the accept, tentative and reject cards for an invited user and forwards taps to the
 * respond view model. Init registers the observers, then the click listeners. bindUiState toggles
 * visibility, asks the view model to load the current reply status and tints the cards. Card
 * selection then follows replyStatusLiveData, and a reply result shows a toast and finishes the
 * activity.
 */
package com.nhn.android.calendar.feature.detail.respond.ui

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.android.material.card.MaterialCardView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.databinding.LayoutRespondInviteeBinding
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailDialogs
import com.nhn.android.calendar.feature.detail.respond.logic.RespondInviteeViewModel
import com.nhn.android.calendar.feature.detail.views.ui.BaseDetailView
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

class RespondInviteeView(delegate: ScheduleDetailActivityDelegate) : BaseDetailView(delegate) {
    private val binding: LayoutRespondInviteeBinding = delegate.binding.respondInviteeLayout
    private val acceptCard: MaterialCardView = delegate.binding.respondInviteeLayout.respondInviteeAccept
    private val tentativeCard: MaterialCardView = delegate.binding.respondInviteeLayout.respondInviteeTentative
    private val rejectCard: MaterialCardView = delegate.binding.respondInviteeLayout.respondInviteeReject

    /**
     * Assigned in observeViewModel during init, so it is set before bindUiState can use it.
     */
    lateinit var respondInviteeViewModel: RespondInviteeViewModel

    init {
        observeViewModel()
        bindClickListeners(activity)
    }

    private fun bindClickListeners(activity: FragmentActivity) {
        // Accept and tentative post the reply at once, for the event held by the detail view
        // model.
        acceptCard.setOnClickListener {
            viewModel.onJoinAnswerAccept()
            respondInviteeViewModel.postReply(viewModel.eventData?.event, ReplyStatus.ACCEPT, null)
        }
        tentativeCard.setOnClickListener {
            viewModel.onQuitClick()
            respondInviteeViewModel.postReply(viewModel.eventData?.event, ReplyStatus.TENTATIVE, null)
        }
        // Reject posts no reply here; it calls onJoinAnswerDecline and opens the reject-invitation
        // dialog.
        rejectCard.setOnClickListener {
            viewModel.onJoinAnswerDecline()
            ScheduleDetailDialogs.showRejectInvitationDialog(activity)
        }
    }

    /**
     * Selected, pressed and focused all map to color. The empty state set matches any state, so it
     * must stay last, because ColorStateList uses the first entry that matches.
     */
    private fun createColorStateList(@ColorInt color: Int, @ColorInt unselectedColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )

        val colors = intArrayOf(color, color, color, unselectedColor)

        return ColorStateList(states, colors)
    }

    private fun observeViewModel() {
        respondInviteeViewModel = obtainViewModel(RespondInviteeViewModel::class.java)
        // Each reply result shows the message chosen from its result and status, then closes the
        // detail screen.
        respondInviteeViewModel.replyLiveData.observe(activity) { result ->
            AppToast.showToast(
                respondInviteeViewModel.getReplyMessageRes(result.result, result.replyStatus)
            )
            activity.finish()
        }
        // Exactly one card is selected for ACCEPT, TENTATIVE or REJECT; any other status clears
        // all three.
        respondInviteeViewModel.replyStatusLiveData.observe(activity) { status ->
            acceptCard.isSelected = status == ReplyStatus.ACCEPT
            tentativeCard.isSelected = status == ReplyStatus.TENTATIVE
            rejectCard.isSelected = status == ReplyStatus.REJECT
        }
    }

    fun bindUiState(uiState: RespondInviteeUiState) {
        with(binding.root) {
            isVisible = uiState.isVisible

            val event = uiState.event
            val calendar = uiState.calendar

            // The status loads only when the panel is visible and both event and calendar exist.
            if (uiState.isVisible && event != null && calendar != null) {
                respondInviteeViewModel.loadReplayStatus(event, calendar, uiState.inviteeList)
            }

            if (uiState.isVisible) {
                val context = binding.root.context
                // A selected, pressed or focused card gets a categoryColor background and
                // whiteOrTextColor text; any other card gets a transparent background and theme
                // body text.
                val uiColorModel = AppThemeColorSupport.getUiColor(this, uiState.colorId, true)
                val backgroundColors = context.run {
                    createColorStateList(
                        color = uiColorModel.categoryColor,
                        unselectedColor = getColor(R.color.transparent),
                    )
                }
                val textColors = context.run {
                    createColorStateList(
                        color = uiColorModel.whiteOrTextColor,
                        unselectedColor = getColor(R.color.theme_text_body),
                    )
                }

                // All three cards share the same ColorStateList instances; each card's own state
                // picks the color shown.
                binding.respondInviteeAccept.setCardBackgroundColor(backgroundColors)
                binding.respondInviteeTentative.setCardBackgroundColor(backgroundColors)
                binding.respondInviteeReject.setCardBackgroundColor(backgroundColors)

                binding.acceptText.setTextColor(textColors)
                binding.tentativeText.setTextColor(textColors)
                binding.rejectText.setTextColor(textColors)
            }
        }
    }
}
