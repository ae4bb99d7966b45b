/*
 * Shows a time zone search screen: the field is prefilled from the view model's time zone info,
 * and typed text goes to the view model as a debounced query stream whose results fill a list.
 * LiveData observers and the adapter are set up in onCreate, so they exist before onViewCreated
 * wires the views, starts the query stream and requests the initial info. Picking a result,
 * pressing back and confirming each end in hideKeyboard.
 */
package com.nhn.android.calendar.feature.detail.timezone.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.widget.textChanges
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.model.search.SearchResultItem
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import com.nhn.android.calendar.databinding.FragmentScheduleDetailTimezoneBinding
import com.nhn.android.calendar.feature.detail.timezone.logic.TimeZoneViewModel
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class TimeZoneFragment : Hilt_TimeZoneFragment() {

    private val timeZoneViewModel by viewModels<TimeZoneViewModel>()

    private lateinit var binding: FragmentScheduleDetailTimezoneBinding
    private lateinit var tzAdapter: TimeZoneAdapter
    private lateinit var tzId: String

    /**
     * Hides the keyboard and then calls callActivityBackPressed, so every way off the screen runs
     * the same two steps.
     */
    private fun hideKeyboard() {
        SoftKeyBoardUtils.hideKeyboard(binding.timeZoneEdit)
        callActivityBackPressed()
    }

    private fun setupRecyclerView() = binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = tzAdapter
    }

    private fun bindInputListeners() {
        // Each text change reaches the view model only after the field has been quiet for
        // DEBOUNCE_DELAY, so quickly typing "Asi" sends a single query for "Asi" instead of three.
        timeZoneViewModel.observeTimeZone(createDebouncedTextChanges())

        binding.timeZoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // The confirm button is only offered while the query is empty
                binding.clearButton.isVisible = !s.isNullOrEmpty()
                binding.toolbarBinding.toolBarConfirm.isInvisible = !s.isNullOrEmpty()
            }
        })
        // Clearing the text also runs afterTextChanged, which hides the clear button again.
        binding.clearButton.setOnClickListener(::onClearClicked)
    }

    private fun onClearClicked(view: View) {
        binding.toolbarBinding.toolBarConfirm.isVisible = true
        binding.timeZoneEdit.setText("")
    }

    private fun observeViewModel() {
        // Observing with the fragment's lifecycle means values arrive only once it is started, by
        // which point binding has been inflated.
        timeZoneViewModel.timeZoneInfo.observe(this, ::onTimeZoneInfoChanged)
        timeZoneViewModel.timeZoneListLiveData.observe(this, ::onSearchResultChanged)
        // The adapter must be built here because setupRecyclerView in onViewCreated attaches it
        // and would fail on an uninitialised lateinit.
        tzAdapter = TimeZoneAdapter(::onTimeZoneSelected)
    }

    private fun onTimeZoneInfoChanged(timeZone: TimeZoneViewInfo?) {
        timeZone?.let {
            SoftKeyBoardUtils.showKeyboard(binding.timeZoneEdit)
            // Setting the text fires the watcher and the debounced stream, so the loaded id also
            // becomes the first search query.
            binding.timeZoneEdit.setText(it.timeZoneId)
            // Puts the cursor after the text; a null id places it at 0.
            binding.timeZoneEdit.setSelection(it.timeZoneId?.length ?: 0)
        }
    }

    private fun onSearchResultChanged(result: SearchResultItem<TimeZoneViewInfo>) {
        // The adapter gets both the results and the keyword that produced them.
        tzAdapter.setItems(result.items, result.searchKeyword)
    }

    private fun onTimeZoneSelected(timeZone: TimeZoneViewInfo) {
        viewModel.updateTimeZone(timeZone)
        hideKeyboard()
    }

    private fun loadTimeZoneData() {
        timeZoneViewModel.loadTimeZoneInfo(tzId)
    }

    private fun setupClickListeners() {
        binding.toolbarBinding.toolBarUp.setOnClickListener(::onToolbarBackClicked)
        binding.toolbarBinding.toolBarConfirm.setOnClickListener(::onConfirmClicked)
    }

    private fun onToolbarBackClicked(view: View) {
        hideKeyboard()
    }

    private fun onConfirmClicked(view: View) {
        viewModel.clearLocation()
        hideKeyboard()
    }

    private fun createDebouncedTextChanges(): Observable<CharSequence> {
        return binding.timeZoneEdit.textChanges()
            .debounce(DEBOUNCE_DELAY, TimeUnit.MILLISECONDS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current clock's zone id when the argument is missing.
        tzId = getNonNullArguments().getString(TZ_ID_KEY, AppClock.clock.zone.id)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScheduleDetailTimezoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        bindInputListeners()
        // Runs after bindInputListeners so the prefilled text passes through the watcher and the
        // query stream.
        loadTimeZoneData()
        setupRecyclerView()
    }

    companion object {
        private const val TZ_ID_KEY = "tzId"
        private const val DEBOUNCE_DELAY = 300L

        /**
         * Stores the id under TZ_ID_KEY, which onCreate reads back.
         */
        fun newInstance(tzId: String): TimeZoneFragment = TimeZoneFragment().apply {
            arguments = Bundle().apply {
                putString(TZ_ID_KEY, tzId)
            }
        }
    }

}
