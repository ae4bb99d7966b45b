/*
 * Hosts the search screen: it places a SearchResultFragment in the content area, reads keywords
 * from an editor and overlays a SearchFilterFragment panel on request. Every text change goes to
 * the OnSearchKeywordChangedListener registered through setKeywordChangedListener, or to a shared
 * no-op listener if none is registered. A searching flag, reset on empty text or clear, limits the
 * TITLE analytics event to the first non-empty keyword of each typing stretch. The filter panel is
 * shown only from the callback that runs after the keyboard is hidden.
 */
package com.nhn.android.calendar.feature.search.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.enableEdgeToEdge
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.feature.mobile.search.R
import com.nhn.android.calendar.feature.mobile.search.databinding.SearchActivityBinding
import com.nhn.android.calendar.feature.search.ui.filter.SearchFilterFragment
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint
import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    private lateinit var binding: SearchActivityBinding

    /**
     * True from the first non-empty keyword until the text becomes empty or is cleared;
     * setSearching lets callers change it too.
     */
    private var searching = false

    /**
     * Starts as the shared no-op instance, so onKeywordChanged and clearKeyword can call it before
     * any listener is registered.
     */
    private var keywordChangedListener: OnSearchKeywordChangedListener =
        NO_OP_LISTENER

    override fun getNdsScreen(): Screen = Screen.MENU_SEARCH

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the content view is set; applyEdgeToEdgeInsets
        // later handles insets on the content and filter layouts.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // The binding is assigned above first, since each of these setup steps reads it.
        showResultFragment()
        setupEditor()
        setupListeners()
        applyEdgeToEdgeInsets()
    }

    private fun setupEditor() {
        binding.searchKeywordEditor.apply {
            setBackPressListener { hideKeyboardAndExit() }
            // hideKeyboardAndExit only hides the keyboard and clears focus, so the activity stays
            // open. Returning false also leaves the action to the editor's default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboardAndExit()
                }
                false
            }
            SoftKeyBoardUtils.showKeyboardWithDelayed(this)
        }
    }

    private fun setupListeners() {
        binding.apply {
            searchKeywordEditor.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Also runs for the programmatic setText("") in clearKeyword, so clearing passes
                // through onKeywordChanged with empty text.
                override fun afterTextChanged(text: Editable?) {
                    text?.let {
                        onKeywordChanged(it.toString())
                    }
                }
            })
            searchClear.setOnClickListener { clearKeyword() }
            searchFilter.setOnClickListener { openFilter() }
            searchCancel.setOnClickListener { exitSearch() }
        }
    }

    /**
     * Unlike hideKeyboardAndExit, this closes the activity after starting the keyboard hide, and
     * logs CANCEL.
     */
    private fun exitSearch() {
        hideKeyboardAndExit()
        finish()
        Nds.sendEvent(
            getNdsScreen(),
            Category.SEARCH_BAR,
            Action.CANCEL,
        )
    }

    private fun clearKeyword() {
        // setText triggers onKeywordChanged("") first, which already sends an empty keyword to the
        // listener and resets searching; onCancel follows.
        binding.searchKeywordEditor.setText("")
        hideKeyboardAndExit()
        keywordChangedListener.onCancel()
        Nds.sendEvent(
            getNdsScreen(),
            Category.SEARCH_BAR,
            Action.TITLE_CLEAR,
        )
        setSearching(false)
    }

    private fun openFilter() {
        // The filter panel is added only in the callback that runs after the keyboard is hidden.
        SoftKeyBoardUtils.hideKeyboardWithDelayAction(
            binding.searchKeywordEditor,
            ::showFilterPanel,
        )
        Nds.sendEvent(
            getNdsScreen(),
            Category.SEARCH_BAR,
            Action.FILTER,
        )
    }

    private fun onKeywordChanged(text: CharSequence) {
        // The clear button uses isBlank while the searching check uses isEmpty: for "   " the
        // button is hidden, yet the TITLE event is sent and searching becomes true.
        binding.searchClear.visibility = if (StringUtils.isBlank(text)) View.INVISIBLE else View.VISIBLE
        keywordChangedListener.onSearchKeywordChanged(text.toString())

        if (searching.not() && StringUtils.isEmpty(text).not()) {
            Nds.sendEvent(getNdsScreen(), Category.SEARCH_BAR, Action.TITLE)
            setSearching(true)
        }
        if (StringUtils.isEmpty(text)) {
            setSearching(false)
        }
    }

    private fun applyEdgeToEdgeInsets() {
        binding.searchContentLayout.applyInsetsAsPadding()
        binding.searchFilterLayout.applyInsetsAsPadding()
    }

    private fun hideKeyboardAndExit() {
        SoftKeyBoardUtils.hideKeyboardWithDelayAction(
            binding.searchKeywordEditor,
            { binding.searchKeywordEditor.clearFocus() },
        )
    }

    private fun showResultFragment() {
        FragmentUtils.replaceFragmentWithDefaultTag(
            supportFragmentManager,
            R.id.content_layout,
            SearchResultFragment()
        )
    }

    private fun showFilterPanel() {
        // Fragment transactions are not allowed once state is saved, so in that case the panel is
        // left hidden.
        if (supportFragmentManager.isStateSaved) return
        binding.searchFilterLayout.visibility = View.VISIBLE
        // When a SearchFilterFragment is already added, popBackStackImmediate() runs first; a new instance is added
        // either way.
        if (FragmentUtils.isFragmentAddedByClass(supportFragmentManager, SearchFilterFragment::class.java)) {
            supportFragmentManager.popBackStackImmediate()
        }
        addFragment(
            R.id.search_filter_layout,
            SearchFilterFragment()
        )
    }

    /**
     * Does nothing unless the panel is visible and the activity is alive with unsaved state;
     * popBackStack here is asynchronous, unlike the immediate pop in showFilterPanel.
     */
    fun hideFilterPanel() {
        if (binding.searchFilterLayout.visibility == View.VISIBLE &&
            !isFinishing &&
            !isDestroyed &&
            !supportFragmentManager.isStateSaved
        ) {
            supportFragmentManager.popBackStack()
            binding.searchFilterLayout.visibility = View.GONE
        }
    }

    fun setKeywordChangedListener(searchKeywordChangedListener: OnSearchKeywordChangedListener) {
        keywordChangedListener = searchKeywordChangedListener
    }

    fun setSearching(searching: Boolean) {
        this.searching = searching
    }

    interface OnSearchKeywordChangedListener {
        fun onSearchKeywordChanged(keyword: String)

        fun onCancel()
    }

    companion object {

        private val NO_OP_LISTENER = object : OnSearchKeywordChangedListener {
            override fun onSearchKeywordChanged(keyword: String) {}

            override fun onCancel() {}
        }
    }
}
