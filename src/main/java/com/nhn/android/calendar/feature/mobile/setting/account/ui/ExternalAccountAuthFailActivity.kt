/*
 * Tells the user that external-account authentication failed, as a toast or a dialog depending on
 * the presenter's alert setting. onCreate first hides the toolbar, header and content. The toast
 * path finishes at once, while the dialog path waits for a button. A positive answer shows the
 * calendar account settings fragment unless EXTRA_MOVE_TO_SETTING is false, and a negative answer
 * closes the screen.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.os.Bundle
import android.view.View
import com.nhn.android.calendar.core.model.setting.ExternalAccountAuthFailAlert
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.account.logic.ExternalAccountAuthFailPresenter
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory

internal class ExternalAccountAuthFailActivity : SettingActivity(), AlertDialogFragment.OnButtonClickListener {

    private val presenter = ExternalAccountAuthFailPresenter()

    private fun hideViews() {
        getToolbarContainer().visibility = View.GONE
        getHeaderLine().visibility = View.GONE
        getContentLayout().visibility = View.GONE
    }

    private fun shouldMoveToSettings(): Boolean {
        // A missing extra defaults to true, so an intent without it leads to the settings screen.
        return intent.getBooleanExtra(EXTRA_MOVE_TO_SETTING, true)
    }

    private fun isToastAlert(): Boolean {
        return presenter.getAuthFailAlert() == ExternalAccountAuthFailAlert.TOAST
    }

    private fun showAuthFailMessage() {
        if (isToastAlert()) {
            AppToast.showToast(R.string.external_account_auth_fail_toast)
            finish()
        } else {
            showAuthFailDialog()
        }
    }

    private fun showAuthFailDialog() {
        // Dialog id 30 must match the checks in onButtonPositive and onButtonNegative, which route
        // the user's answer.
        DialogFactory.ofActivity(this, 30)
            .createDialogBuilder()
            .setTitle(R.string.external_account_auth_fail_title)
            .setMessage(R.string.external_account_auth_fail_desc)
            .setDefaultButtons()
            .show()
    }

    private fun showContent() {
        if (isFinishing || intent == null) return

        if (!shouldMoveToSettings()) {
            finish()
            return
        }

        // The views hidden in onCreate are restored before the account fragment fills the content
        // layout.
        showViews()
        replaceFragment(R.id.content_layout, SettingCalendarAccountFragment())
    }

    private fun showViews() {
        getToolbarContainer().visibility = View.VISIBLE
        getHeaderLine().visibility = View.VISIBLE
        getContentLayout().visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideViews()
        // onCreate already runs on the UI thread, so runOnUiThread runs the message right away,
        // after the views are hidden.
        runOnUiThread { showAuthFailMessage() }
    }

    /**
     * Overridden to add nothing; showContent adds the content fragment only after a positive
     * answer.
     */
    override fun showInitialFragment() = Unit

    override fun onButtonPositive(dialogId: Int, tag: String?) {
        if (dialogId == 30) {
            showContent()
        }
    }

    override fun onButtonNegative(dialogId: Int) {
        if (dialogId == 30) {
            finish()
        }
    }

    override fun onButtonNeutral(dialogId: Int) = Unit

    companion object {
        const val EXTRA_MOVE_TO_SETTING: String = "move_to_external_account_setting"
    }
}
