/*
 * Shows the anniversary repeat row and its description text: the view model's repeatData LiveData
 * is observed with the activity as lifecycle owner, and each value rewrites the title. updateUi
 * sets the row's visibility and, when an event is present, asks the view model to load its repeat
 * data, which then arrives through that observer. Tapping the row calls viewModel.onZeroStateClick
 * and pushes the anniversary repeat depth fragment.
 */
package com.nhn.android.calendar.feature.detail.anniversary.ui.repeat

import android.view.View
import android.widget.TextView
import com.nhn.android.calendar.databinding.ActivityScheduleDetailBinding
import com.nhn.android.calendar.databinding.LayoutDetailAnniversaryRepeatBinding
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatData
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatMainViewModel
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.views.ui.BaseDetailView

class AnniversaryRepeatView(
    activityDelegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(activityDelegate) {

    private val binding: LayoutDetailAnniversaryRepeatBinding = delegate.binding.anniversaryRepeatLayout
    private val titleView: TextView = binding.anniversaryRepeatTitle
    /**
     * Assigned in setupViewModel from init, before updateUi or any observer callback can use it.
     */
    private lateinit var anniversaryRepeatMainViewModel: AnniversaryRepeatMainViewModel

    private fun setupViewModel() {
        anniversaryRepeatMainViewModel = obtainViewModel(AnniversaryRepeatMainViewModel::class.java)
        anniversaryRepeatMainViewModel.repeatData.observe(activity) {
            bindRepeatText(it)
        }
    }

    private fun setupClickListener(binding: ActivityScheduleDetailBinding) {
        binding.anniversaryRepeatLayout.root.setOnClickListener {
            onRepeatClicked(it)
        }
    }

    private fun bindRepeatText(data: AnniversaryRepeatData) {
        titleView.text = data.getRepeatDescription(activity)
    }

    private fun onRepeatClicked(view: View) {
        // The repeat tap is logged before the depth fragment is pushed.
        viewModel.onZeroStateClick()
        pushFragment(DepthFragmentInfo.AnniversaryRepeat)
    }

    /**
     * Visibility is applied either way; returns null without loading when eventData is null.
     */
    fun updateUi(uiState: com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeatViewUiState): Unit? {
        binding.root.visibility = when (uiState.isVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        return uiState.eventData?.let { anniversaryRepeatMainViewModel.loadAnniversaryRepeatData(it) }
    }

    /**
     * Runs at construction, so the observer and click listener are in place before the first
     * updateUi call.
     */
    init {
        setupViewModel()
        setupClickListener(delegate.binding)
    }
}
