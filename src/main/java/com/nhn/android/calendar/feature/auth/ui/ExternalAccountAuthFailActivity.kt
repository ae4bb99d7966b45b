/*
 * Screen shown after an external account authentication fails. onCreate hides the settings layout,
 * then reports the failure according to the display config. In toast mode it shows a toast and
 * closes at once. Otherwise it shows a dialog: the negative button closes the screen, and the
 * positive button either reveals the external account settings fragment or closes the screen,
 * depending on an intent flag.
 */
package com.nhn.android.calendar.feature.auth.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import dialog.DialogContract.DialogCallback
import com.nhn.android.calendar.AppResource
import com.nhn.android.calendar.feature.common.ui.showToast
import com.nhn.android.calendar.feature.dialog.ui.DialogBuilder
import com.nhn.android.calendar.feature.setting.account.ui.ExternalAccountSettingFragment
import com.nhn.android.calendar.feature.setting.base.ui.SettingActivity
import authfail.AuthFailDisplayType
import authconfig.AuthFailDisplayConfig

@StabilityInferred(parameters = 0)
class ExternalAccountAuthFailActivity : SettingActivity(), DialogCallback {

    /**
     * isToastMode reads the current display type from this config each time it is called.
     */
    private val displayMode = AuthFailDisplayConfig()

    private fun shouldMoveToExternalAccountSetting(): Boolean {
        // If the extra is missing, the default is true, so settings open unless the launcher
        // passes false.
        return intent.getBooleanExtra(EXTRA_KEY_IS_AUTH_OPERATION, true)
    }

    private fun isToastMode(): Boolean {
        return displayMode.currentDisplayType() == AuthFailDisplayType.TOAST
    }

    private fun hideViews() {
        toolbarContainer.isVisible = false
        headerLine.isVisible = false
        contentLayout.isVisible = false
    }

    private fun showViews() {
        toolbarContainer.isVisible = true
        headerLine.isVisible = true
        contentLayout.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The views stay hidden so the settings layout does not show behind the toast or dialog.
        // Only the settings path makes them visible again.
        hideViews()

        // onCreate runs on the main thread, so runOnUiThread executes the block immediately.
        runOnUiThread {
            showFailureMessage()
        }
    }

    private fun showFailureMessage() {
        if (isToastMode()) {
            showToast(AppResource.AppStrings.external_account_auth_fail_toast)
            // Toast mode has no follow-up step, so the activity ends right after showing the
            // toast.
            finish()
        } else {
            showFailureDialog()
        }
    }

    private fun showFailureDialog() {
        // The request code lets the button callbacks below recognise this dialog and ignore any
        // other code.
        DialogBuilder
            .create(this, DIALOG_REQ_CODE_APPROVE_LOAD)
            .defaultButtons()
            .title(AppResource.AppStrings.external_account_auth_fail_title)
            .message(AppResource.AppStrings.external_account_auth_fail_desc)
            .build()
            .show()
    }

    private fun showSettingContent() {
        if (isFinishing || intent == null) {
            return
        }

        // When the flag is false, the positive button only closes the screen.
        if (!shouldMoveToExternalAccountSetting()) {
            finish()
            return
        }

        showViews()

        replaceFragment(AppResource.AppIds.content_layout, ExternalAccountSettingFragment())
    }

    override fun onNegativeClick(requestCode: Int) {
        if (requestCode == DIALOG_REQ_CODE_APPROVE_LOAD) {
            finish()
        }
    }

    override fun onNeutralClick(requestCode: Int) {

    }

    override fun onPositiveClick(requestCode: Int, message: String?) {
        if (requestCode == DIALOG_REQ_CODE_APPROVE_LOAD) {
            showSettingContent()
        }
    }

    override fun showStartView() {
    }

    companion object {
        /**
         * Launchers set this extra to false so the screen closes after the dialog instead of
         * opening settings.
         */
        const val EXTRA_KEY_IS_AUTH_OPERATION = "move_to_external_account_setting"
        private const val DIALOG_REQ_CODE_APPROVE_LOAD = 30
    }
}
