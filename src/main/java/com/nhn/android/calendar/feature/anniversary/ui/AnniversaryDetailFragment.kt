/*
 * Shows one anniversary's detail: a header row for the event and a list of dated milestones below
 * it. The event id comes from arguments in onCreate. Loading is delegated to the presenter from
 * onViewCreated and again whenever the event bus reports a schedule change or the end of a sync.
 * The presenter answers through showAnniversary, showDateInfos or showEmpty. The bus registration
 * lasts from onCreate to onDestroy, while the menu provider lasts from onViewCreated to
 * onDestroyView.
 */
package com.nhn.android.calendar.feature.anniversary.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.databinding.AnniversaryDetailFragmentBinding
import com.nhn.android.calendar.feature.anniversary.logic.AnniversaryDetailPresenter
import com.nhn.android.calendar.feature.common.ui.ActivityStartSupport
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.model.ui.Anniversary
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.squareup.otto.Subscribe

class AnniversaryDetailFragment : BaseFragment(), AnniversaryDetailContracts.View {

    private lateinit var binding: AnniversaryDetailFragmentBinding

    /**
     * Stays 0 until onCreate reads it from the arguments.
     */
    private var eventId: Long = 0

    private val adapter = AnniversaryDetailAdapter()

    private var topPadding: Int = 0

    /**
     * The presenter is built at field initialisation with this fragment as its view, and is handed
     * to the base class in onCreate.
     */
    private val presenter = AnniversaryDetailPresenter(this)

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
            inflater.inflate(R.menu.menu_anniversary, menu)
        }

        override fun onMenuItemSelected(item: MenuItem): Boolean {
            // The edit screen is started for a result so that onActivityResult can close this
            // detail after a successful change. Any other item returns false, leaving it to other
            // handlers.
            if (item.itemId == R.id.menu_anniversary_modify) {
                ActivityStartSupport.startAnniversaryDetailForResult(
                    this@AnniversaryDetailFragment,
                    eventId,
                    REQUEST_MODIFY_EVENT
                )
                Nds.sendEvent(
                    NdsEvents.Screen.ANNIVERSARY_DETAIL,
                    NdsEvents.Category.HEADER,
                    NdsEvents.Action.EDIT
                )
                return true
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setPresenter(presenter)

        // newInstance always stores this key, and Bundle.getLong returns 0 if the key is absent.
        eventId = getNonNullArguments().getLong(ARG_EVENT_ID)

        EventBusProvider.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AnniversaryDetailFragmentBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun getNdsScreen(): NdsEvents.Screen {
        return NdsEvents.Screen.ANNIVERSARY_DETAIL
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBusProvider.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removing the provider here means a recreated view does not add a second copy of the
        // menu.
        activity?.removeMenuProvider(menuProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.addMenuProvider(menuProvider)

        // Read before loading starts, so it is ready when showAnniversary applies it to the header
        // row.
        topPadding =
            resources.getDimensionPixelSize(R.dimen.anniversary_top_item_padding)

        setupRecyclerView()
        // The adapter is attached before loading starts, so showDateInfos always has a list to
        // fill.
        reloadEvent()
    }

    private fun reloadEvent() {
        presenter.loadDateInfo(eventId)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun showAnniversary(event: Anniversary) {
        // This local binding holds the header row's root view and shadows the field, so the
        // padding call uses this.binding explicitly.
        val binding = binding.anniversaryViewListRow.root
        val view = AnniversaryView(binding)

        ViewUtils.setTopPadding(this.binding.anniversaryViewListRow.root, topPadding)

        view.bind(event, Glide.with(this))
        presenter.bindAnniversary(event)
    }

    override fun showDateInfos(items: List<AnniversaryDateInfo>) {
        adapter.setItems(items)
    }

    /**
     * When the presenter finds nothing to show, the detail closes and returns to the previous
     * screen.
     */
    override fun showEmpty() {
        popBackStack()
    }

    /**
     * Otto delivers bus events here while the fragment is registered. Both handlers just reload by
     * event id.
     */
    @Subscribe
    fun onScheduleChanged(event: LegacyCalendarEvents.ScheduleChanged?) {
        reloadEvent()
    }

    @Subscribe
    fun onSyncEnd(event: LegacyCalendarEvents.SyncEnd?) {
        reloadEvent()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the edit screen closes the detail. A cancelled edit leaves
        // it open.
        if (requestCode == REQUEST_MODIFY_EVENT && resultCode == Activity.RESULT_OK) {
            popBackStack()
        }
    }

    companion object {
        private const val ARG_EVENT_ID = "eventId"
        private const val REQUEST_MODIFY_EVENT = 4948

        /**
         * The id travels in the arguments Bundle, so it is restored with the fragment rather than
         * held only in the field.
         */
        fun newInstance(eventId: Long): AnniversaryDetailFragment {
            return AnniversaryDetailFragment().apply {
                val args = Bundle()
                args.putLong(ARG_EVENT_ID, eventId)
                arguments = args
            }
        }
    }
}
