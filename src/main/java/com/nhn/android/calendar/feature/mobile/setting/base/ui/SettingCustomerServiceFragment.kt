package com.nhn.android.calendar.feature.mobile.setting.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.feature.mobile.inappbrowser.logic.NaverBrowserSupport
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingCustomerServiceBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingCustomerServiceFragment : Hilt_SettingCustomerServiceFragment() {

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    /**
     * Assigned in onCreateView. It is only read from onViewCreated onward.
     */
    private lateinit var binding: FragmentSettingCustomerServiceBinding

    override fun getTitleRes(): Int = R.string.customer_service

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingCustomerServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context is null once the fragment is detached, so a late click is ignored rather than
        // starting navigation.
        binding.customerService.setOnClickListener { context?.let {
            // The app id is resolved from a fixed key at click time, using the current context.
            calendarNavigator.startHelp(it, NaverBrowserSupport.getAppId(it, "noticeApp"))
        } }
        binding.errorReport.setOnClickListener {
            context?.let {
                calendarNavigator.startReport(it, NaverBrowserSupport.getAppId(it, "calendar"))
            }
        }
        binding.sendError.setOnClickListener { context?.let { calendarNavigator.startCalendarList(it) } }
    }
}
