/*
 * Shows the program info screen: the current version is put into a formatted string, and two rows
 * open pages through the injected CalendarNavigator.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingProgramInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingProgramInfoFragment : Hilt_SettingProgramInfoFragment() {
    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    private lateinit var binding: FragmentSettingProgramInfoBinding

    override fun getTitleRes(): Int = R.string.setting_info

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingProgramInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The version name fills the format placeholder of the resource string.
        binding.currentVersion.text =
            String.format(
                getString(R.string.formatting_current_recently_version),
                NaverCalendarInfo.getCurrentVersionName(),
            )

        setupClickListeners()
    }

    /**
     * Both listeners return without acting when the fragment has no context, so a tap after
     * detaching does nothing.
     */
    private fun setupClickListeners() {
        with(binding) {
            moveMobileWeb.setOnClickListener {
                calendarNavigator.startHomePage(context ?: return@setOnClickListener)
            }
            showAllApplications.setOnClickListener {
                // The showAllApplications row opens the service terms page.
                calendarNavigator.startServiceTerms(context ?: return@setOnClickListener)
            }
        }
    }
}
