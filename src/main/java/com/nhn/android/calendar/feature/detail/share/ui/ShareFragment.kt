/*
 * Hosts the event share screen: it wraps the inflated binding in a ShareLayoutImpl, passes the
 * event and date from viewModel to shareViewModel, and renders the state and one-shot UI events
 * that come back. Layout clicks return through onEvent to shareViewModel, which closes the loop.
 * shareLayout is lateinit and is set in onCreateView, so the observers registered in onViewCreated
 * can rely on it.
 */
package com.nhn.android.calendar.feature.detail.share.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nhn.android.calendar.databinding.FragmentScheduleDetailShareBinding
import com.nhn.android.calendar.feature.detail.share.logic.ShareViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareFragment : Hilt_ShareFragment(), ShareLayout.Listener {

    private lateinit var shareLayout: ShareLayout

    private val shareViewModel: ShareViewModel by viewModels()

    private fun loadShareContent() {
        // A missing calendar or calendarId falls back to 0 and does not stop loading; only a
        // missing event or date leaves the screen.
        val calendarId = viewModel.calendar?.calendarId?.toInt() ?: 0
        val event = viewModel.eventData
        val date = viewModel.selectedDate

        if (event == null || date == null) {
            callActivityBackPressed()
        } else {
            shareViewModel.showEventData(calendarId, event, date)
        }
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        shareViewModel.shareLayoutState.observe(viewLifecycleOwner) { renderState(it) }
        shareViewModel.uiEvents.observe(viewLifecycleOwner) { handleUiEvent(it) }
    }

    private fun renderState(state: ShareLayoutState?) {
        state ?: return

        shareLayout.setState(state)
    }

    private fun handleUiEvent(event: ShareViewModel.UiEvent?) {
        event ?: return

        when (event) {
            is ShareViewModel.UiEvent.NavigateUp -> callActivityBackPressed()

            is ShareViewModel.UiEvent.UpdateEventDetailShortUrl ->
                viewModel.updateMemo(event.url)
        }

        // Clearing after handling keeps a redelivered value from navigating back or updating the
        // memo a second time.
        shareViewModel.clearUiEvent()
    }

    override fun onEvent(shareLayoutEvent: ShareLayoutEvent) {
        shareViewModel.handleLayoutEvent(shareLayoutEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentScheduleDetailShareBinding.inflate(
            layoutInflater,
            container,
            false,
        )

        shareLayout = ShareLayoutImpl(binding = binding)
        shareLayout.setListener(this)

        return shareLayout.getView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Loading before observing still works, because LiveData hands its latest value to a newly
        // added observer.
        loadShareContent()
        observeViewModel()
    }
}
