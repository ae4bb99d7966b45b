/*
 * Shows a schedule's place on the detail screen and routes every edit to the view model.
 * bindUiState stores the latest PlaceUiState and redraws from it, while the click listeners set up
 * once in init read that stored state when tapped, so they act on whatever was bound last.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import androidx.core.view.isVisible
import com.nhn.android.calendar.databinding.LayoutDetailPlaceBinding
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.place.ui.PlaceUiState

/**
 * The place field of the detail screen: its name, and for a place with a location the map card,
 * which opens the map. Editing goes through the place search depth.
 */
class PlaceView(delegate: ScheduleDetailActivityDelegate) : BaseDetailView(delegate) {

    private val placeBinding: LayoutDetailPlaceBinding = delegate.binding.placeLayout

    private var uiState: PlaceUiState? = null

    init {
        // Not focusable, so a tap never opens the keyboard and only launches the place search.
        placeBinding.placeEdit.isFocusable = false
        placeBinding.placeEdit.setOnClickListener { viewModel.showPlaceSearchFragment() }
        placeBinding.placeSearch.setOnClickListener { viewModel.showPlaceSearchFragment() }
        // Sends the bound place name alone, or null before any bind.
        placeBinding.placeMapImageDelete.setOnClickListener { viewModel.updateSubject(uiState?.placeInfo?.placeName) }
        placeBinding.placeMapLayout.setOnClickListener {
            // Opens the map only when the bound place has both a name and a location, the same
            // condition that makes the card visible.
            uiState?.takeIf { it.hasNameAndLocation }?.let { state -> viewModel.showMapView(state.placeInfo) }
        }
    }

    fun bindUiState(state: PlaceUiState) {
        uiState = state
        placeBinding.root.isVisible = state.isVisible
        placeBinding.placeEdit.setText(state.placeInfo.placeName)
        placeBinding.placeEdit.isEnabled = state.isEnabled
        placeBinding.placeSearch.isVisible = state.isEnabled
        placeBinding.placeMapLayout.isVisible = state.hasNameAndLocation
        placeBinding.placeMapInfoLayout.isVisible = state.hasAnyAddress
        placeBinding.mapName.text = state.placeInfo.mapName
        placeBinding.mapAddress.text = state.placeInfo.mapAddress
        placeBinding.placeMapImageDeleteLayout.isVisible = state.isEnabled && state.hasAnyAddress
    }
}
