/*
 * Shows a place search screen: the search field's text, debounced by 300 ms, is handed to
 * PlaceSearchViewModel, whose searchResult updates either fill the adapter's list or show the
 * empty placeholder. Picking a row builds a PlaceInfo, passes it to viewModel.updatePlace and
 * closes the screen, as the cancel button also does. The starting keyword arrives through fragment
 * arguments set by newInstance and is read in onCreate, before onViewCreated wires the views and
 * writes it into the field.
 */
package com.nhn.android.calendar.feature.detail.place.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.widget.textChanges
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.databinding.FragmentScheduleDetailPlaceBinding
import com.nhn.android.calendar.feature.detail.place.logic.PlaceSearchViewModel
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class PlaceSearchFragment : Hilt_PlaceSearchFragment() {

    private val placeViewModel: PlaceSearchViewModel by viewModels()

    private lateinit var binding: FragmentScheduleDetailPlaceBinding
    private lateinit var placeKeyword: String

    /**
     * Runs on a row tap; if the fragment has no context the tap is dropped, so nothing is updated
     * and the screen stays open. The custom address text comes from a string resource, so it needs
     * that context.
     */
    private val adapter = PlaceSearchAdapter { place ->
        context?.let { context ->
            viewModel.updatePlace(
                PlaceInfo.create(
                    code = place.code,
                    name = place.name,
                    address = place.address,
                    tel = place.tel,
                    latitude = place.latitude,
                    longitude = place.longitude,
                    customAddress = context.getString(R.string.write_place_custom_location),
                )
            )
            closeSearch()
        }
    }

    /**
     * Shared by the cancel button and row taps; the keyboard is hidden first, while the search
     * field is still in place.
     */
    private fun closeSearch() {
        SoftKeyBoardUtils.hideKeyboard(binding.placeSearch)
        callActivityBackPressed()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
    }

    private fun bindViews() {
        binding.placeSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.placeSearchClear.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.placeSearchClear.setOnClickListener {
            binding.placeSearch.setText("")
        }
        binding.placeSearchCancel.setOnClickListener {
            closeSearch()
        }
        // Subscribing before setText matters: the keyword written next arrives as a text change,
        // and the 300 ms debounce folds it together with the initial value so one search runs for
        // the starting keyword.
        placeViewModel.observeSearchText(createSearchObservable())

        binding.placeSearch.setText(placeKeyword)
    }

    private fun observeViewModel() {
        placeViewModel.searchResult.observe(
            this,
            { result ->
                val (text, searchResult) = result
                // The placeholder shows only when both the query and the results are empty; a
                // query with no hits still shows the list, so text "abc" with zero results keeps
                // the list visible.
                val emptyResult = text.isEmpty() && searchResult.isEmpty()

                binding.placeSearchEmpty.visibility = if (emptyResult) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (emptyResult) View.GONE else View.VISIBLE

                adapter.updateItems(searchResult, text)
            }
        )
    }

    private fun createSearchObservable(): Observable<CharSequence> {
        return binding.placeSearch
            .textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            // Skip the keyword the adapter is already showing results for; an empty text (the
            // place history) always passes, as the adapter starts with an empty keyword
            .filter { it.isEmpty() || adapter.searchKeyword != it.toString() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModel()

        // A missing key falls back to an empty keyword; it must be set here because bindViews
        // reads it later, from onViewCreated.
        placeKeyword = getNonNullArguments().getString(placeKeywordKey, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScheduleDetailPlaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        setupRecyclerView()
    }

    companion object {
        private const val placeKeywordKey = "placeKeyword"

        fun newInstance(placeKeyword: String): PlaceSearchFragment {
            return PlaceSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(placeKeywordKey, placeKeyword)
                }
            }
        }
    }
}
