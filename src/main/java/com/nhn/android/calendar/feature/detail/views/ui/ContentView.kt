/*
 * Binds the schedule detail's content text field and category color swatch to view-model state,
 * and runs an inline event-recommendation flow off what is typed. Construction registers the
 * click, text and length-limit listeners, then obtains RecommendEventViewModel and observes its
 * state and its selected event. bindUiState pushes ContentUiState into the field, and its call to
 * setContentFocusable feeds updateRecommendState, which subscribes a 300 ms debounced text stream
 * and fetches once. A selected recommendation stops the queries, hides the keyboard and hands the
 * event to the shared view model. hintResId, showHint and recommendOpened are mutable state shared
 * by these listeners and observers.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.jakewharton.rxbinding3.widget.textChanges
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.uilogic.viewmodel.ContentViewModel
import com.nhn.android.calendar.core.ui.compose.extension.moveCursorToEnd
import com.nhn.android.calendar.core.ui.compose.extension.setTextIfChanged
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.feature.detail.content.ui.ContentUiState
import com.nhn.android.calendar.feature.detail.recommend.logic.RecommendEventViewModel
import com.nhn.android.calendar.feature.detail.recommend.logic.RecommendUiState
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEvent
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEventFragment
import com.nhn.android.calendar.feature.write.ui.WriteEditText
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Every view is read from delegate.binding in the field initializers, so the binding must already
 * be inflated when this is constructed.
 */
class ContentView(
    delegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(delegate) {

    /**
     * Hint text resource, replaced on each bindUiState and read by updateHint.
     */
    private var hintResId = R.string.content_hint

    /**
     * True while the field is empty; kept so updateHint runs only when emptiness flips, not on
     * every keystroke.
     */
    private var showHint = true

    /**
     * True once the field has been made focusable while recommendations were loading; set by
     * updateRecommendState and cleared when an event is selected, so the next opening subscribes
     * again.
     */
    private var recommendOpened = false

    /**
     * Assigned in observeRecommendState, after initListeners, so listener bodies must not fire
     * before construction finishes.
     */
    private lateinit var recommendEventViewModel: RecommendEventViewModel

    private val contentEditText: WriteEditText = delegate.binding.contentEditText

    private val categoryColorWrapper: FrameLayout = delegate.binding.categoryColorViewWrapper

    private val categoryColorView: View = delegate.binding.categoryColorView

    /**
     * A single drawable instance; bindUiState recolors it and reassigns it as the swatch
     * background, and the cast throws ClassCastException if the resource is not a
     * GradientDrawable.
     */
    private val colorDrawable =
        ResourcesCompat.getDrawable(
            categoryColorView.resources,
            R.drawable.shape_write_color_rectangle,
            null,
        ) as GradientDrawable

    /**
     * Listeners go first; they read recommendEventViewModel only when they fire, after
     * observeRecommendState has assigned it.
     */
    init {
        initListeners()
        observeRecommendState()
    }

    override fun isModifyMode(): Boolean {
        // The SUBJECT write type never counts as modify mode, even with EditType.MODIFY.
        return viewModel.writeType != WriteType.SUBJECT && viewModel.editType == EditType.MODIFY
    }

    internal fun applyArgument(argument: ScheduleDetailArgument) {
        // Anniversaries skip the reset; every other argument re-enables recommendations.
        if (!argument.isAnniversary) {
            recommendEventViewModel.resetOrUpdateUiState(true)
        }
    }

    fun updateRecommendEnabled(recommendEnabled: Boolean) {
        // Drops the current recommendation subscriptions before resetting the state with the new
        // flag.
        clearRecommendEvents()
        recommendEventViewModel.resetOrUpdateUiState(recommendEnabled)
    }

    fun bindUiState(uiState: ContentUiState) {
        colorDrawable.setColor(uiState.scheduleOrCalendarColor)
        categoryColorView.background = colorDrawable
        hintResId = uiState.hintResId
        updateHint()
        // The text is set before setContentFocusable, so a query started there by
        // updateRecommendQuery reads the new content.
        contentEditText.setTextIfChanged(uiState.content)
        setContentFocusable(uiState.isFocusable)
        contentEditText.isEnabled = uiState.isEnabled
        if (uiState.needLastSelection) {
            contentEditText.moveCursorToEnd()
        }
        if (uiState.showKeyboard) {
            // Showing is delayed while hiding is immediate, and both branches run when both flags
            // are set.
            showKeyboardDelayed()
        }
        if (uiState.hideKeyboard) {
            refresh()
        }
    }

    fun showContentKeyboard() {
        SoftKeyBoardUtils.showKeyboard(contentEditText)
    }

    override fun refresh() {
        // Refresh here only hides the soft keyboard; bindUiState and the selection observer rely
        // on that.
        SoftKeyBoardUtils.hideKeyboard(contentEditText)
    }

    /**
     * Looks up the recommendation fragment by its class simple name, the same tag
     * sendRecommendAction uses.
     */
    private val isRecommendFragmentShown: Boolean
        get() = delegate.activity.supportFragmentManager
            .findFragmentByTag(RecommendEventFragment::class.java.simpleName) != null

    private fun clearRecommendEvents() {
        recommendEventViewModel.clearSubscriptions()
    }

    private fun passRecommendEvent(recommendEvent: RecommendEvent) {
        viewModel.updateRecommendEvent(recommendEvent)
    }

    private fun setBackKeyListener() {
        // The back key inside the field tells the recommendation fragment the keyboard went down.
        contentEditText.setOnBackKeyPressedListener {
            sendRecommendAction(Action.RECOMMEND_EVENT_KEYBOARD_DOWN)
        }
    }

    private fun initListeners() {
        contentEditText.setOnClickListener {
            // Checks editType directly rather than isModifyMode, so a SUBJECT in MODIFY still gets
            // the repeat dialog, unlike the color swatch below.
            if (delegate.viewModel.editType == EditType.MODIFY) {
                showRepeatDialog { openRecommendEvent() }
            } else {
                openRecommendEvent()
            }
        }
        observeLengthLimit()
        contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Pushes the recommendation fragment only once: while opened and loading, and only
                // if it is not already in the fragment manager.
                if (recommendOpened && recommendEventViewModel.isLoading && !isRecommendFragmentShown) {
                    pushFragment(DepthFragmentInfo.RecommendEvent)
                }
                // Every edit is forwarded, with null text sent as an empty string.
                viewModel.updateLocationName(editable?.toString() ?: "")
                val length = if (editable == null) 0 else editable.length
                // The hint is shown only while the field is empty
                val hide = length == 0
                // Example: typing the first character gives length 1, hide false, so showHint goes
                // from true to false and the hint is cleared; further characters change nothing.
                if (showHint != hide) {
                    showHint = hide
                    updateHint()
                }
            }
        })
        categoryColorWrapper.setOnClickListener {
            if (isModifyMode()) {
                showRepeatDialog { showColorFragment() }
            } else {
                showColorFragment()
            }
        }
    }

    /**
     * Runs when the recommendation state asks for its layout to be set.
     */
    private fun initRecommendEvent() {
        setBackKeyListener()
        subscribeRecommendQuery()
    }

    private fun observeLengthLimit() {
        val contentViewModel = obtainViewModel(ContentViewModel::class.java)
        // Each emitted maximum replaces all input filters with a single LengthFilter.
        contentViewModel.summaryMaxLength.observe(delegate.lifecycleOwner) { maxLength ->
            contentEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        // The observer is registered before the load is requested.
        contentViewModel.loadSummaryMaxLength()
    }

    private fun showColorFragment() {
        pushFragment(DepthFragmentInfo.Color(true))
    }

    private fun observeRecommendState() {
        recommendEventViewModel = obtainViewModel(RecommendEventViewModel::class.java)
        recommendEventViewModel.uiState.observe(
            delegate.lifecycleOwner,
        ) { uiState: RecommendUiState ->
            if (uiState.needToSetLayout) {
                initRecommendEvent()
            }
        }
        recommendEventViewModel.selectedEvent.observe(
            delegate.lifecycleOwner,
        ) { event: RecommendEvent? ->
            event ?: return@observe
            // Order: stop queries, hide the keyboard, hand over the event, update the schedule
            // state, then reset recommendOpened so the next opening subscribes anew.
            clearRecommendEvents()
            refresh()
            passRecommendEvent(event)
            updateScheduleState()
            recommendOpened = false
        }
    }

    private fun sendRecommendAction(action: Action) {
        val fragment = delegate.activity.supportFragmentManager
            .findFragmentByTag(RecommendEventFragment::class.java.simpleName)
        // Does nothing when no fragment with that tag exists or it is another type.
        if (fragment is RecommendEventFragment) {
            fragment.sendActionIfShown(action)
        }
    }

    /**
     * Opening notifies the view model and fragment, makes the field focusable, which may start
     * queries, and then raises the keyboard.
     */
    private fun openRecommendEvent() {
        viewModel.onExpandClick()
        sendRecommendAction(Action.RECOMMEND_EVENT_TAP_TITLE)
        setContentFocusable(true)
        showKeyboardDelayed()
    }

    // Starts querying recommendations when the field becomes focusable again
    private fun updateRecommendState(recommendOpen: Boolean) {
        // While not loading, nothing changes, not even recommendOpened.
        if (recommendEventViewModel.isNotLoading) {
            return
        }
        // Subscribes and fetches only on a false-to-true change; two focusable(true) calls in a
        // row subscribe once.
        if (recommendOpen && !recommendOpened) {
            subscribeRecommendQuery()
            updateRecommendQuery()
        }
        recommendOpened = recommendOpen
    }

    private fun setContentFocusable(focusable: Boolean) {
        // Both flags are needed for the field to take focus from touch as well as keys.
        contentEditText.isFocusable = focusable
        contentEditText.isFocusableInTouchMode = focusable
        updateRecommendState(focusable)
    }

    private fun updateScheduleState() {
        viewModel.onBookmarkClick()
    }

    private fun updateRecommendQuery() {
        // A null Editable skips the fetch.
        val text = contentEditText.text ?: return
        recommendEventViewModel.fetchRecommendEvents(text)
    }

    private fun subscribeRecommendQuery() {
        recommendEventViewModel.observeTextChanges(createQueryObservable())
    }

    private fun showKeyboardDelayed() {
        SoftKeyBoardUtils.showKeyboardWithDelayed(contentEditText)
    }

    private fun createQueryObservable(): Observable<CharSequence> {
        // Example: typing "a", "b", "c" within 300 ms yields a single emission carrying "abc".
        return contentEditText.textChanges()
            .debounce(300L, TimeUnit.MILLISECONDS)
    }

    private fun updateHint() {
        // An empty string clears the hint while the field has text.
        contentEditText.hint = if (showHint) contentEditText.context.getString(hintResId) else ""
    }
}
