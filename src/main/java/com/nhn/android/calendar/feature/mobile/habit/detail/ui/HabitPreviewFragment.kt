/*
 * Shows a read-only preview of the habit being created and lets the user start it. Every field is
 * rendered from a HabitDetailViewModel scoped to the host activity, so the draft state does not
 * belong to this fragment. Six sub-model flows are each collected against the view lifecycle and
 * written into their own view. The overall uiState colors the start button, shows pending error
 * toasts, and navigates back through the host once the state becomes Saved. The start button
 * checks the network before asking the view model to save, and back navigation is guarded by the
 * exiting flag.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.ui.extension.setVisible
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorUtils
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.databinding.FragmentHabitPreviewBinding
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * 습관 만들기 진입 이후 최종 [미리보기] 화면입니다.
 * 지금까지 사용자가 선택한 제목, 스티커, 시간, 반복 요일, 기간, 리마인드 정보를 한 화면에서
 * 확인합니다.
 */
@Suppress("MagicNumber")
@AndroidEntryPoint
class HabitPreviewFragment : Hilt_HabitPreviewFragment() {

    /**
     * Scoped to the activity rather than this fragment, so the draft survives this fragment being
     * popped or recreated.
     */
    private val habitViewModelLazy: HabitDetailViewModel by activityViewModels()
    /**
     * Lazy so that requireContext is only called on first use, which happens inside render
     * callbacks after the view exists.
     */
    private val uiTextMakerLazy: HabitDetailUiTextMaker by lazy {
        HabitDetailUiTextMaker(requireContext())
    }

    // 화면 자체 상태
    private var exiting = false

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentHabitPreviewBinding

    override fun getNdsScreen(): NdsEvents.Screen =
        NdsEvents.Screen.HABIT_PREVIEW

    /**
     * The first call pops the back stack, sets exiting and reports the press as handled. Because
     * exiting is never reset here, every later call returns false without popping again.
     */
    override fun consumeBackPressed(): Boolean {
        return if (!exiting) {
            popBackStack()
            exiting = true
            true
        } else {
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentHabitPreviewBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before the flows start, so collectors never write into an unconfigured
        // binding.
        setupViews()
        observeUiFlows()
    }

    private fun setupViews() {
        setupToolbar()
        setupFooterButton()
    }

    private fun setupToolbar() {
        viewBinding.toolbar.apply {
            this.setNavigationIcon(R.drawable.ic_top_back)

            setNavigationOnClickListener {
                // Reuses consumeBackPressed, so a second tap does not pop twice. The analytics
                // event is still sent on every tap.
                consumeBackPressed()
                Nds.sendEvent(
                    screen = NdsEvents.Screen.HABIT_PREVIEW,
                    category = NdsEvents.Category.HEADER,
                    action = NdsEvents.Action.BACK,
                )
            }
        }
    }

    private fun setupFooterButton() {
        viewBinding.previewStart.setOnClickListener {
            Nds.sendEvent(
                screen = NdsEvents.Screen.HABIT_PREVIEW,
                category = NdsEvents.Category.FOOTER,
                action = NdsEvents.Action.START,
            )

            // Skipped when the fragment is detached and context is null.
            context?.let {
                Appsflyer.sendAppEvent(it, "af_habit_submit")
            }

            // Both analytics events have already been sent even if this check stops the save.
            if (showDialogIfNetworkDisconnected()) return@setOnClickListener
            // The result of the save is not returned here; it arrives later through uiState, and a
            // Saved state is handled in handleDetailState.
            habitViewModelLazy.saveNewHabitIfNeeded()
        }
    }

    /**
     * Shows the disconnected-network dialog and returns true when there is no network.
     */
    private fun showDialogIfNetworkDisconnected(): Boolean {
        // Returns false when connected, so the caller goes on to save.
        if (NetworkUtils.isNetworkConnected(context)) return false
        DialogFactory.ofFragment(this, 0)
            .createDialogBuilder()
            .setTitle(R.string.disconnect_network_title)
            .setMessage(R.string.disconnect_network_message)
            .show()
        return true
    }

    private fun observeUiFlows() {
        observeUiState()
        observeUiModels()
    }

    /**
     * The flows emit independently and in no fixed order. Each render touches only its own view,
     * so no ordering between them is needed.
     */
    private fun observeUiModels() = habitViewModelLazy.subModels.run {
        title.collectLatestInLifecycle(viewLifecycleOwner, collect = ::renderTitle)
        sticker.collectLatestInLifecycle(viewLifecycleOwner, collect = ::renderSticker)
        timeUiState.collectLatestInLifecycle(viewLifecycleOwner, collect = ::renderTime)
        repeatDaysUiState.collectLatestInLifecycle(viewLifecycleOwner, collect = ::renderRepeatDays)
        periodUiState.collectLatestInLifecycle(viewLifecycleOwner, collect = ::renderPeriod)
        reminderUiState.collectLatestInLifecycle(viewLifecycleOwner, collect = ::renderReminder)
    }

    private fun observeUiState() {
        // Collected separately from the sub-models, so color, errors and navigation react only to
        // the aggregate state.
        habitViewModelLazy.uiState.collectLatestInLifecycle(viewLifecycleOwner, collect = ::handleDetailState)
    }

    private fun renderPeriod(period: HabitDetailViewModel.HabitPeriodUiState) {
        viewBinding.previewTargetPeriod.text = uiTextMakerLazy.formatDateRange(
            habitStartDate = period.startDate,
            habitEndDate = period.endDate,
        )
    }

    private fun renderTitle(title: HabitDetailViewModel.HabitTitleUiState) {
        // A blank title such as "  " becomes the content_empty string, while a null title stays
        // null and clears the text.
        val titleText = title.title?.ifBlank {
            getString(R.string.content_empty)
        }
        viewBinding.previewName.setText(titleText)
    }

    private fun renderReminder(remind: HabitDetailViewModel.HabitReminderUiState) {
        viewBinding.previewNotification.apply {
            setText(
                uiTextMakerLazy.formatReminder(remind.reminderOptionValue),
            )
            // The reminder text is set even when the view is hidden, so it is already current if
            // it becomes visible.
            visibility = if (remind.isHabitReminderExist) View.VISIBLE else View.GONE
        }
    }

    private fun renderRepeatDays(repeatDays: HabitDetailViewModel.HabitRepeatDaysUiState) {
        // Sorting makes the display independent of selection order; for example, days picked as
        // [3, 1] are formatted as [1, 3].
        viewBinding.previewRepeat.text = uiTextMakerLazy.formatRepeatDays(
            repeatDays = repeatDays.repeatDays.sorted(),
        )
    }

    private fun renderSticker(stickerId: Int) {
        // An id that StickerManager cannot find returns early, leaving the previous image and
        // visibility unchanged.
        StickerManager.getInstance().findSticker(stickerId) ?: return
        viewBinding.previewSticker.let {
            // 501번 스티커는 표시하지 않는다
            it.setVisible(stickerId != 501)
            // The image is loaded even when the view is hidden.
            StickerImageLoader.loadSticker(Glide.with(it), it, stickerId)
        }
    }

    private fun renderTime(time: HabitDetailViewModel.HabitTimeUiState) {
        viewBinding.previewTimeRange.text =
            if (!time.isAllTimeSelected) {
                uiTextMakerLazy.formatTimeRange(time.startTime, time.endTime)
            } else {
                getString(R.string.not_selected_habit)
            }
    }

    private fun handleDetailState(state: HabitDetailUiState) {
        // Any other state leaves the screen unchanged.
        if (state is HabitDetailUiState.HabitDetailUiModel) {
            applyCategoryColor(state)
            showUiModelErrors(state)
        } else if (state is HabitDetailUiState.Saved) {
            notifySaved()
        }
    }

    /**
     * Does nothing if the activity does not implement HabitFragmentHost.
     */
    private fun notifySaved() {
        (activity as? HabitFragmentHost)?.navigateBack()
    }

    private fun applyCategoryColor(uiModel: HabitDetailUiState.HabitDetailUiModel) {
        // The button color follows the habit's calendar index.
        val colorInt = CategoryColorUtils.getColorIntForCategory(uiModel.habitCalendarIndex)
        viewBinding.previewStart.setColor(colorInt)
    }

    private fun showUiModelErrors(uiModel: HabitDetailUiState.HabitDetailUiModel) {
        // Each error in the list becomes one toast, in list order. The shown messages are then
        // consumed in the view model.
        if (uiModel.errorMessages.isEmpty()) return

        uiModel.errorMessages.forEach { uiText ->
            AppToast.showToastText(uiText.text.asString(requireContext()))
        }
        // Passes exactly the list that was just shown, so the view model knows which messages were
        // displayed.
        habitViewModelLazy.consumeErrorMessages(uiModel.errorMessages)
    }
}
