/*
 * Lets the user type a time zone query and pick a match, acting as both the view and the
 * user-action target of SettingTimeZoneSearchPresenter. Each edit to the search field goes one of
 * two ways: blank text goes to the adapter's clearSearch, and other text goes to a SearchHandler
 * wrapping the presenter. Results come back through showSearchResults into the adapter. Picking an
 * item posts a TimeZoneSelected event on the event bus and then leaves the screen through the
 * activity's back press. Setup in onViewCreated must register the presenter and build the
 * SearchHandler before any query can be sent.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingBaseFragment
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingTimezoneSearchBinding
import com.nhn.android.calendar.feature.mobile.setting.timezone.logic.SettingTimeZoneSearchPresenter
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.nhn.android.calendar.legacy.search.SearchHandler
import org.apache.commons.lang3.StringUtils

class SettingTimeZoneSearchFragment :
    SettingBaseFragment(),
    SettingTimeZoneSearchContracts.View,
    SettingTimeZoneSearchContracts.UserAction {

    /**
     * Stays null until onViewCreated; the safe call in onSearchQueryChanged drops any query sent
     * before then.
     */
    private var searchHandler: SearchHandler? = null
    private lateinit var binding: FragmentSettingTimezoneSearchBinding

    private val adapter = SettingTimeZoneSearchAdapter(this)

    private val presenter = SettingTimeZoneSearchPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingTimezoneSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPresenter(presenter)
        searchHandler = SearchHandler(presenter)
        // initView runs before setupListeners, so filling the field with the current zone name
        // does not reach the watcher: no search runs and the cancel button is not updated until
        // the user edits.
        initView()
        setupListeners()
    }

    private fun setupListeners() {
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    onSearchQueryChanged(it)
                }
            }
        })
        binding.searchCancel.setOnClickListener {
            clearSearchText()
        }
    }

    private fun onSearchQueryChanged(query: CharSequence?) {
        updateClearButtonVisibility(query)
        if (StringUtils.isBlank(query)) {
            adapter.clearSearch()
        } else {
            // isBlank treats whitespace-only text as empty, so only text with a visible character
            // is searched, passed as is with a null second argument.
            searchHandler?.search(query.toString(), null)
        }
    }

    private fun clearSearchText() {
        // Setting empty text also fires the watcher, which hides the cancel button and clears
        // results; the adapter is then cleared once more directly.
        binding.searchEdit.setText(StringUtils.EMPTY)
        adapter.clearSearch()
    }

    override fun getTitleRes(): Int {
        return R.string.setting_timezone
    }

    private fun initView() {
        setupRecyclerView()
        showSearchKeyboard()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
    }

    override fun onTimeZoneSelected(item: TimeZoneViewInfo) {
        EventBusProvider.post(SettingEvents.TimeZoneSelected(item))
        // Selection ends the screen: the event carries the chosen item, then the back press leaves
        // this fragment.
        callActivityBackPressed()
    }

    override fun showSearchResults(items: ArrayList<TimeZoneViewInfo>, searchKeyword: String) {
        adapter.setSearchResults(searchKeyword, items)
    }

    override fun consumeBackPressed(): Boolean {
        // Hides the keyboard opened by showSearchKeyboard before the base class handles the back
        // press.
        SoftKeyBoardUtils.hideKeyboard(binding.searchEdit)
        return super.consumeBackPressed()
    }

    private fun updateClearButtonVisibility(query: CharSequence?) {
        // INVISIBLE rather than GONE keeps the button's space, so the search row does not shift as
        // the button toggles.
        val visibility = if (StringUtils.isBlank(query)) View.INVISIBLE else View.VISIBLE
        binding.searchCancel.visibility = visibility
    }

    private fun restoreSearchText() {
        binding.searchEdit.setText(presenter.currentTimeZoneName)
    }

    private fun showSearchKeyboard() {
        restoreSearchText()
        // The field is made focusable, including in touch mode, before showKeyboard is called on
        // it.
        binding.searchEdit.isFocusable = true
        binding.searchEdit.isFocusableInTouchMode = true
        SoftKeyBoardUtils.showKeyboard(binding.searchEdit)
    }
}
