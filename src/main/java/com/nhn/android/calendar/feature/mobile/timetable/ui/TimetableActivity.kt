/*
 * Hosts the timetable screen and serves as the presenter's view. Each resume runs the presenter,
 * which swaps the content area between the intro fragment and the timetable fragment through
 * showLoading and hideLoading. Presenter subscriptions are cleared when the activity is destroyed.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.nhn.android.calendar.core.mobile.ui.extension.applyBottomInsetsAsPadding
import com.nhn.android.calendar.feature.mobile.timetable.R
import com.nhn.android.calendar.feature.mobile.timetable.databinding.TimeTableActivityBinding
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetablePresenter
import com.nhn.android.calendar.legacy.ui.base.BaseActivity

class TimetableActivity : BaseActivity(), TimetableContracts.View {

    private lateinit var binding: TimeTableActivityBinding

    private val presenter: TimetablePresenter = TimetablePresenter(this)

    private fun applyEdgeToEdge() {
        binding.root.applyBottomInsetsAsPadding()
    }

    override fun showLoading() {
        // Each call replaces whatever fragment currently fills content_layout.
        replaceFragment(R.id.content_layout, TimetableIntroFragment())
    }

    override fun hideLoading() {
        replaceFragment(R.id.content_layout, TimetableFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = TimeTableActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, because binding is lateinit and reading it earlier
        // throws.
        applyEdgeToEdge()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearDisposables()
    }

    override fun onResume() {
        presenter.execute()
        super.onResume()
    }
}
