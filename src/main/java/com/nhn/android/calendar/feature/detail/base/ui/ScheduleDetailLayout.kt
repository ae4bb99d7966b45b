/*
 * Builds the schedule detail screen from a set of section views, each created with the shared
 * activity delegate. It wires those views to one ScheduleDetailLayoutViewModel taken from the
 * activity's ViewModelProvider. Construction first binds the scroll listener and then registers
 * every LiveData observer, so the view model is assigned before any public method can reach it.
 * Schedules enter through bindSchedule into the view model, and its per-section states are pushed
 * back out to the matching views. The public methods forward edit-mode, back-press, content and
 * attachment requests to the relevant section views.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider

import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.feature.detail.anniversary.ui.AnniversaryView
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeatView
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailLayoutViewModel
import com.nhn.android.calendar.feature.detail.complete.ui.CompleteView
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.date.ui.ScheduleDateTimeView
import com.nhn.android.calendar.feature.detail.dday.ui.DDayView
import com.nhn.android.calendar.feature.detail.modifier.ui.ModifierView
import com.nhn.android.calendar.feature.detail.respond.ui.RespondInviteeView
import com.nhn.android.calendar.feature.detail.views.ui.CalendarView
import com.nhn.android.calendar.feature.detail.views.ui.ColorView
import com.nhn.android.calendar.feature.detail.views.ui.ContentView
import com.nhn.android.calendar.feature.detail.views.ui.FileView
import com.nhn.android.calendar.feature.detail.views.ui.InviteeView
import com.nhn.android.calendar.feature.detail.views.ui.LinkView
import com.nhn.android.calendar.feature.detail.views.ui.MemoView
import com.nhn.android.calendar.feature.detail.views.ui.PlaceView
import com.nhn.android.calendar.feature.detail.views.ui.ReminderView
import com.nhn.android.calendar.feature.detail.views.ui.RepeatView
import com.nhn.android.calendar.feature.detail.views.ui.ReservationEventTemplateView
import com.nhn.android.calendar.feature.detail.views.ui.SportsEventTemplateView
import com.nhn.android.calendar.feature.detail.views.ui.StickerImageView
import com.nhn.android.calendar.legacy.ui.base.observeOnce

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds no Android views directly. Every section works through the delegate, which also supplies
 * the activity, lifecycle owner, binding and the screen-level view model.
 */
class ScheduleDetailLayout(private val delegate: ScheduleDetailActivityDelegate) {

    /**
     * Assigned in observeViewModel during init. The init block runs at construction, so every
     * public method sees it already set.
     */
    private lateinit var viewModel: ScheduleDetailLayoutViewModel

    /**
     * Makes applyArgument take effect at most once per layout instance. getAndSet checks and marks
     * in one atomic step.
     */
    private val argumentApplied = AtomicBoolean(false)

    /**
     * Section views are field initializers declared above the init block, so Kotlin creates all of
     * them before the listener and observers are attached.
     */
    private val contentView = ContentView(delegate)

    private val stickerImageView = StickerImageView(delegate)

    private val respondInviteeView = RespondInviteeView(delegate)

    private val scheduleDateTimeView = ScheduleDateTimeView(delegate)

    private val placeView = PlaceView(delegate)

    private val memoView = MemoView(delegate)

    private val linkView = LinkView(delegate)

    private val fileView = FileView(delegate)

    private val inviteeView = InviteeView(delegate)

    private val anniversaryRepeatView = AnniversaryRepeatView(delegate)

    private val calendarView = CalendarView(delegate)

    private val colorView = ColorView(delegate)

    private val repeatView = RepeatView(delegate)

    private val reminderView = ReminderView(delegate)

    private val completeView = CompleteView(delegate)

    private val dDayView = DDayView(delegate)

    private val anniversaryView = AnniversaryView(delegate)

    private val modifierView = ModifierView(delegate)

    private val reservationEventTemplateView = ReservationEventTemplateView(delegate)

    private val sportsEventTemplateView = SportsEventTemplateView(delegate)


    /**
     * The divider under the content is GONE whenever either template state holds a value, and
     * VISIBLE only when both are null. For example, reservation non-null and sports null gives
     * GONE. Both template observers call this method, so a change to either state re-checks both.
     */
    private fun updateBottomLine() {
        val isVisible = viewModel.reservationEventTemplateState.value != null || viewModel.sportsEventTemplateState.value != null

        delegate.binding.contentBottomLine.visibility = if (isVisible) View.GONE else View.VISIBLE
    }


    /**
     * Any scroll of the detail scroll view clears an active date/time picker selection.
     */
    private fun bindScrollListener() {
        delegate.binding.scrollView.setOnScrollListener {
            scheduleDateTimeView.clearSelectionIfActive()
        }
    }

    /**
     * Toggles content recommendation first. It then applies anniversary mode using the current
     * detail from the delegate's view model, and finally passes the same flag to the date/time
     * view.
     */
    fun setEditMode(enabled: Boolean) {
        contentView.updateRecommendEnabled(enabled)

        val detail = delegate.viewModel.value()

        viewModel.applyAnniversaryMode(enabled, detail)

        scheduleDateTimeView.updateViewModelFlag(enabled)
    }

    /**
     * Returns false only when a date/time picker selection was open and has just been cleared. In
     * every other case, including when the delegate is active, it returns true and changes
     * nothing.
     */
    fun handleBackPressed(): Boolean {
        if (delegate.isActive()) {
            return true
        }
        if (scheduleDateTimeView.isPickerSelecting()) {
            scheduleDateTimeView.clearSelectionIfActive()
            return false
        }

        return true
    }

    fun getAttachedImage(): Image? {
        return fileView.cameraImage
    }

    /**
     * Binds the schedule before setting the reservation template from the same item and the
     * delegate's activity.
     */
    fun bindSchedule(item: ScheduleUiData) {
        viewModel.bindSchedule(item)
        viewModel.setReservationTemplate(item, delegate.activity)
    }

    fun resetContent() {
        contentView.showContentKeyboard()
    }

    /**
     * Only clears an active date/time picker selection, the same step the scroll listener runs.
     * Nothing here moves the scroll position.
     */
    fun scrollToTop() {
        scheduleDateTimeView.clearSelectionIfActive()
    }

    fun clearAttachments() {
        fileView.clearCameraImage()
    }

    fun clearContent() {
        contentView.refresh()
    }

    /**
     * A second or later call sees the previous true from getAndSet and returns without touching
     * the content view.
     */
    internal fun applyArgument(argument: ScheduleDetailArgument) {
        if (argumentApplied.getAndSet(true)) {
            return
        }
        contentView.applyArgument(argument)
    }

    /**
     * Uses the same picker check that handleBackPressed relies on.
     */
    fun isDateTimeExpanded(): Boolean {
        return scheduleDateTimeView.isPickerSelecting()
    }

    /**
     * The view model is scoped to the activity, so any other requester of this class from the same
     * activity's provider gets this same instance.
     */
    private fun observeViewModel() {
        val owner = delegate.lifecycleOwner
        viewModel = ViewModelProvider(delegate.activity).get(
            ScheduleDetailLayoutViewModel::class.java,
        )

        // Observers are tied to the delegate's lifecycle owner, so LiveData delivers states only
        // while that owner is active and drops them once it is destroyed.
        viewModel.contentState.observe(owner) { state -> contentView.bindUiState(state) }
        viewModel.stickerState.observe(owner) { state -> stickerImageView.bindUiState(state) }
        viewModel.dateTimeState.observe(owner) { state -> scheduleDateTimeView.bindUiState(state) }
        viewModel.placeState.observe(owner) { state -> placeView.bindUiState(state) }
        viewModel.fileState.observe(owner) { state -> fileView.updateUiState(state) }
        viewModel.colorState.observe(owner) { state -> colorView.render(state) }
        viewModel.calendarState.observe(owner) { state -> calendarView.render(state) }
        viewModel.reminderState.observe(owner) { state -> reminderView.bindUiState(state) }
        viewModel.repeatState.observe(owner) { state -> repeatView.bindUiState(state) }
        viewModel.respondInviteeState.observe(owner) { state -> respondInviteeView.bindUiState(state) }
        viewModel.memoState.observe(owner) { state -> memoView.bindUiState(state) }
        viewModel.linkState.observe(owner) { state -> linkView.updateUiState(state) }
        viewModel.inviteeState.observe(owner) { state -> inviteeView.updateUiState(state) }
        viewModel.anniversaryState.observe(owner) { state -> anniversaryView.bindUiState(state) }
        viewModel.dDayState.observe(owner) { state -> dDayView.render(state) }
        viewModel.anniversaryRepeatState.observe(owner) { state -> anniversaryRepeatView.updateUi(state) }
        viewModel.completeState.observe(owner) { state -> completeView.bindUiState(state) }
        // Registered through observeOnce rather than observe, unlike every other state here.
        viewModel.modifierState.observeOnce(owner) { state -> modifierView.setUiState(state) }
        viewModel.reservationEventTemplateState.observe(owner) { state ->
            reservationEventTemplateView.bindUiState(state)
            updateBottomLine()
        }
        viewModel.sportsEventTemplateState.observe(owner) { state ->
            sportsEventTemplateView.bindUiState(state)
            updateBottomLine()
        }

        // Passed to the date/time view only after all observers are registered.
        scheduleDateTimeView.setLayoutViewModel(viewModel)
    }

    /**
     * Runs after all field initializers. The section views therefore exist when bindScrollListener
     * and observeViewModel attach to them, and viewModel is set before construction finishes.
     */
    init {
        bindScrollListener()
        observeViewModel()
    }
}
