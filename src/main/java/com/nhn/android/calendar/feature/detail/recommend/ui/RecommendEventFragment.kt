/*
 * Shows a list of recommended events over part of a host activity's screen, using a view model
 * shared with that activity. When the list is shown, the host's bottom line is hidden and its
 * scroll view stops scrolling; hiding the list restores both. onViewCreated builds the adapter
 * first, then observes recommendEvents, which toggles visibility and fills the adapter, then asks
 * the view model to load visible calendar ids. Picking an event writes it to selectedEvent and
 * hides the list. Tapping emptyView or calling sendActionIfShown logs an Nds event and also hides
 * the list.
 */
package com.nhn.android.calendar.feature.detail.recommend.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView
import com.nhn.android.calendar.databinding.FragmentRecommendEventBinding
import com.nhn.android.calendar.feature.detail.recommend.logic.RecommendEventViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Consumer

@AndroidEntryPoint
class RecommendEventFragment : Hilt_RecommendEventFragment() {

    lateinit var binding: FragmentRecommendEventBinding

    lateinit var listAdapter: RecommendEventAdapter

    /**
     * Scoped to the activity, so the selectedEvent written here is the same instance other
     * fragments of that activity see.
     */
    private val recommendEventViewModel: RecommendEventViewModel by activityViewModels()

    /**
     * Hides the content before logging, so every action sent through here also closes the list.
     */
    private fun sendNdsAction(action: NdsEvents.Action) {
        setContentVisible(false)
        Nds.sendEvent(
            NdsEvents.Screen.EVENT_ADD,
            NdsEvents.Category.EDIT,
            action,
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The consumer passed here runs when an event is picked: it hides the list and
            // publishes the event as selectedEvent.
            listAdapter = RecommendEventAdapter(
                Glide.with(this),
                createEventConsumer(),
            )
            adapter = listAdapter
        }
    }

    private fun observeRecommendEvents() {
        recommendEventViewModel.run {
            // An empty or null list hides the content while still clearing the adapter; a
            // non-empty one shows it.
            recommendEvents.observe(viewLifecycleOwner) { events ->
                setContentVisible(CollectionUtils.isNotEmpty(events))
                listAdapter.setItems(events)
            }
            // Loading starts only after the observer above is registered.
            loadVisibleCalendarIds()
        }
    }

    private fun bindCloseButton() {
        binding.emptyView.setOnClickListener {
            sendNdsAction(NdsEvents.Action.RECOMMEND_EVENT_CLOSE_LAYER)
        }
    }

    private fun createEventConsumer(): Consumer<RecommendEvent> = Consumer {
        setContentVisible(visible = false)
        recommendEventViewModel.selectedEvent.value = it
    }

    private fun setBottomLineVisible(visible: Boolean) {
        activity?.findViewById<View>(R.id.content_bottom_line)?.let {
            ViewUtils.setInvisibility(it, !visible)
        }
    }

    private fun setScrollEnabled(enable: Boolean) {
        activity?.findViewById<CustomScrollView>(R.id.scrollView)?.let {
            it.isScrollingEnabled = enable
        }
    }

    /**
     * Host controls move opposite to the list: visible=true shows root, makes the bottom line
     * invisible and disables scrolling; visible=false does the reverse.
     */
    private fun setContentVisible(visible: Boolean) {
        ViewUtils.setVisibility(binding.root, visible)
        setBottomLineVisible(!visible)
        setScrollEnabled(!visible)
    }

    /**
     * Logs nothing when the root is GONE or the adapter holds no items; otherwise logs the action
     * and hides the list.
     */
    fun sendActionIfShown(action: NdsEvents.Action) {
        if (binding.root.visibility == View.GONE) return
        if (listAdapter.itemCount > 0) {
            sendNdsAction(action)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRecommendEventBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        listAdapter.disposeSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observer runs, because the observer calls
        // listAdapter.setItems.
        setupRecyclerView()
        observeRecommendEvents()
        bindCloseButton()
    }
}
