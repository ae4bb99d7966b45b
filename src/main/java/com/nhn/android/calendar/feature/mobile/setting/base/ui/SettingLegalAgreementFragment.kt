package com.nhn.android.calendar.feature.mobile.setting.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingLegalAgreementBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingLegalAgreementFragment : Hilt_SettingLegalAgreementFragment() {

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    /**
     * Lateinit, set in onCreateView. Touching it earlier throws.
     */
    private lateinit var binding: FragmentSettingLegalAgreementBinding

    override fun getTitleRes(): Int = R.string.setting_legal_agreement_title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingLegalAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound here because binding is only set once onCreateView has run.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // return@setOnClickListener leaves only the lambda, so a click after detach does nothing
        // instead of crashing.
        binding.legalAgreement.setOnClickListener { calendarNavigator.startBackupRestore(context ?: return@setOnClickListener) }
        binding.privateTreaty.setOnClickListener { calendarNavigator.startPrivateTreaty(context ?: return@setOnClickListener) }
        binding.locationAgreement.setOnClickListener { calendarNavigator.startLocationAgreement(context ?: return@setOnClickListener) }
    }
}
