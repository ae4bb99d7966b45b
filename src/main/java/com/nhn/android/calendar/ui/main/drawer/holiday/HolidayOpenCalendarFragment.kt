/*
 * Full-screen dialog that lists holiday calendars from a HolidayOpenCalendarViewModel scoped to
 * the activity. onViewCreated gets the view model, sets up the toolbar and the list, asks for a
 * refresh and then observes holidayListLiveData. Values from holidayListLiveData reach the adapter
 * through showList. Subscribe clicks in the adapter go to the view model's openCalendarLiveData.
 * The toolbar and retry actions log a screen event before they act.
 */
package com.nhn.android.calendar.ui.main.drawer.holiday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents.Action
import com.nhn.android.calendar.common.nds.NdsEvents.Category
import com.nhn.android.calendar.common.nds.NdsEvents.Screen
import com.nhn.android.calendar.support.extensions.setVisible
import com.nhn.android.calendar.legacy.ui.dialog.FullScreenDialogFragment

class HolidayOpenCalendarFragment : FullScreenDialogFragment() {

    private lateinit var viewModel: HolidayOpenCalendarViewModel

    private lateinit var adapter: HolidayOpenCalendarAdapter

    private fun setupRecyclerView() {
        val data = viewModel.openCalendarLiveData
        // The adapter writes subscription changes straight into this view model LiveData.
        adapter = HolidayOpenCalendarAdapter(data)

        requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
            .apply {
                // Inside apply the bare name adapter is the RecyclerView property, so the fragment
                // field needs the qualified this.
                adapter = this@HolidayOpenCalendarFragment.adapter
                layoutManager = LinearLayoutManager(this@HolidayOpenCalendarFragment.context)
            }

        requireView()
            .findViewById<AppCompatImageView>(R.id.retry)
            .setOnClickListener {
                logScreenEvent(Category.LIST, Action.REFRESH)
                refreshCalendars()
            }
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .apply {
                setNavigationIcon(R.drawable.ic_top_cancel)
                setNavigationOnClickListener {
                    logScreenEvent(Category.HEADER, Action.BACK)
                    dismiss()
                }

                title = ""
            }
    }

    private fun initViewModel() {
        activity?.let {
            // Scoping to the activity shares this view model with other screens of that activity;
            // viewModel stays unset if there is no activity.
            viewModel = ViewModelProviders.of(it)[HolidayOpenCalendarViewModel::class.java]
        }
    }

    private fun observeData() {
        // The observer is bound to the fragment's lifecycle and calls showList, which needs
        // adapter to be assigned already.
        viewModel.holidayListLiveData.observe(this, Observer {
            showList(it)
        })
    }

    private fun logScreenEvent(
        category: Category,
        actionType: Action
    ) {
        Nds.logEvent(
            Screen.MENU_SUBSCRIBE,
            category,
            actionType
        )
    }

    private fun showList(list: HolidayOpenCalendarList) {
        val items = list.items
        adapter.updateItems(items, list.legalAnniversaryPosition)

        // The list and the empty view are shown one at a time, depending on whether any items
        // arrived.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisible(items.isNotEmpty())

        requireView().findViewById<ConstraintLayout>(R.id.emptyView).setVisible(items.isEmpty())
    }

    private fun refreshCalendars() {
        viewModel.refreshCalendarList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_holiday_open_calendar, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // postValue can be called from any thread and notifies observers of the shared view model
        // after this dialog is destroyed.
        viewModel.booleanLiveData.postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewModel and adapter are lateinit, so they must be assigned before refreshCalendars and
        // observeData use them.
        initViewModel()

        setupToolbar()

        setupRecyclerView()

        refreshCalendars()

        observeData()
    }
}
