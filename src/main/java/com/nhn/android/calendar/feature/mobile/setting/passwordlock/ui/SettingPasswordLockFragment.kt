/*
 * Shows the password lock setting: a switch that mirrors the stored lock state and, while the lock
 * is on, a passcode-change link with its description. Tapping the switch does not change the state
 * directly; it opens the passcode manage or release screen. The result that screen sends back
 * through onActivityResult then updates the switch, shows or hides the link, and posts a change
 * event. onCreateView must assign binding before onViewCreated reads the presenter state.
 */
package com.nhn.android.calendar.feature.mobile.setting.passwordlock.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode
import com.nhn.android.calendar.feature.mobile.passcode.PasscodeHelper
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingBaseFragment
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingPasswordLockBinding
import com.nhn.android.calendar.feature.mobile.setting.passwordlock.logic.SettingPasswordLockPresenter
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.SettingEvents

class SettingPasswordLockFragment : SettingBaseFragment() {
    private val presenter =
        SettingPasswordLockPresenter()

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentSettingPasswordLockBinding

    override fun getTitleRes(): Int =
        R.string.setting_lock

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingPasswordLockBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the initial switch and link state from the presenter. Through
        // updatePasswordLockStatus, this also posts a lock-changed event every time the view is
        // created.
        updatePasswordLockStatus(presenter.isPasswordLockEnabled())
        setupClickListeners()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only result code 101 from the manage request turns the lock on. Any other code leaves
        // the switch as it was.
        if (requestCode == CalendarRequestCode.PASSWORD_MANAGE.code &&
            resultCode == 101
        ) {
            updatePasswordLockStatus(true)
        }
        // Independent of the check above: result code 102 from the release request turns the lock
        // off.
        if (requestCode == CalendarRequestCode.PASSWORD_RELEASE.code &&
            resultCode == 102
        ) {
            updatePasswordLockStatus(false)
        }
    }

    /**
     * Keeps the switch, the link visibility and the bus event in step. It runs when the view is
     * created and after each accepted passcode result.
     */
    private fun updatePasswordLockStatus(isEnabled: Boolean) {
        binding.settingPasswordLock.isChecked = isEnabled
        updateLinksVisibility(isEnabled)
        EventBusProvider.post(SettingEvents.PasscordLockChanged())
    }

    private fun setupClickListeners() {
        binding.passwordChange.setOnClickListener {
            PasscodeHelper.startPasscodeChangeFromFragment(this)
        }
        binding.settingPasswordLock.setOnClickListener {
            // The switch keeps the stored state until the passcode screen reports a result
            val isEnabled = presenter.isPasswordLockEnabled()
            // The click has already flipped the switch. For example, with the stored value false
            // the switch shows true here, and this line puts it back to false.
            binding.settingPasswordLock.isChecked = isEnabled
            // A stored "off" starts the manage flow, which can turn the lock on. A stored "on"
            // starts the release flow.
            if (!isEnabled) {
                // 켜졌을 때
                PasscodeHelper.startPasscodeManageFromFragment(this)
            } else {
                // 꺼졌을 때
                PasscodeHelper.startPasscodeReleaseFromFragment(this)
            }
        }
    }

    /**
     * The change link and its description are visible only while the lock is enabled.
     */
    private fun updateLinksVisibility(isEnabled: Boolean) {
        ViewUtils.setVisibility(binding.passwordChange, isEnabled)
        ViewUtils.setVisibility(binding.passwordChangeDes, isEnabled)
    }
}
