/*
 * Lays out three round social-login buttons (Google, Line, Facebook) and runs one gated sign-in
 * flow when any of them is tapped. At construction each button gets its icon and click handler
 * from a provider object returned by a fresh view model. On a click the code checks whether
 * another simple-login account may be added, asks the provider whether it is available for the
 * device locale, and may show a terms dialog. It then builds the provider's login intent from the
 * hosting AppCompatActivity and hands it to that provider's launcher. The host injects the three
 * launchers and the toast callback through the setters; they are read only at click time.
 */
package com.navercorp.nid.idp.ui.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.idp.IDPStatusCallback
import com.navercorp.nid.idp.domain.usecase.IDProviderAction
import com.navercorp.nid.idp.ui.viewmodel.NidSocialLoginContainerViewModel
import com.navercorp.nid.idp.ui.widget.NidSocialLoginRoundButton
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.idp.R
import com.navercorp.nid.login.databinding.NidSocialLoginContainerBinding
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.ui.modal.NidLoginModalView
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo

/**
 * The two-argument form generated by JvmOverloads is the one layout inflation calls; attrs is
 * non-nullable, so there is no Context-only constructor.
 */
class NidSocialLoginContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each launcher stays null until its setter runs; a click while it is null still calls login
     * to build the intent but starts nothing.
     */
    private var googleLauncher: ActivityResultLauncher<Intent>? = null
    private var lineLauncher: ActivityResultLauncher<Intent>? = null
    private var facebookLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Receives the provider's error message; while null, such messages are dropped without any
     * feedback.
     */
    private var customToastCallback: NidLoginModalView.CustomToastCallback? = null

    /**
     * Property initialisers run in declaration order before init, so the buttons are inflated and
     * attached to this layout by the time the setup methods run.
     */
    private val binding =
        NidSocialLoginContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The three calls are independent: each touches only its own button and creates its own view
     * model.
     */
    init {
        setupGoogleLogin()
        setupLineLogin()
        setupFacebookLogin()
    }

    /**
     * When the view model returns no Facebook provider, this method leaves the button without an
     * icon or click handler.
     */
    private fun setupFacebookLogin() {
        // Captured here because inside the with block below, this refers to the button, not the
        // container.
        val container = this
        val viewModel = NidSocialLoginContainerViewModel()
        // The provider object is kept by the click lambda, so later clicks reuse this instance
        // rather than asking the view model again.
        viewModel.getFacebookIDP()?.let { facebookIDP ->
            with(binding.facebookLogin) {
                setIcon(
                    facebookIDP.idpInfo().iconResourceIdForRoundedButton,
                    facebookIDP.idpInfo().iconDescription,
                )
                // The handler receives the button (this of with), the provider, the container and
                // the clicked view.
                setClickListener { v -> onFacebookClick(this, facebookIDP, container, v) }
            }
        }
    }

    /**
     * Same pattern as setupFacebookLogin, applied to the Google button.
     */
    private fun setupGoogleLogin() {
        val container = this
        val viewModel = NidSocialLoginContainerViewModel()
        viewModel.getGoogleIDP()?.let { googleIDP ->
            with(binding.googleLogin) {
                setIcon(
                    googleIDP.idpInfo().iconResourceIdForRoundedButton,
                    googleIDP.idpInfo().iconDescription,
                )
                setClickListener { v -> onGoogleClick(this, googleIDP, container, v) }
            }
        }
    }

    /**
     * Same pattern as setupFacebookLogin, applied to the Line button.
     */
    private fun setupLineLogin() {
        val container = this
        val viewModel = NidSocialLoginContainerViewModel()
        viewModel.getLineIDP()?.let { lineIDP ->
            with(binding.lineLogin) {
                setIcon(
                    lineIDP.idpInfo().iconResourceIdForRoundedButton,
                    lineIDP.idpInfo().iconDescription,
                )
                setClickListener { v -> onLineClick(this, lineIDP, container, v) }
            }
        }
    }

    /**
     * Runs the Facebook flow. The Google and Line handlers below take the same steps and differ
     * only in the launcher they use and the tag of the dialog error log.
     */
    private fun onFacebookClick(
        button: NidSocialLoginRoundButton,
        action: IDProviderAction,
        container: NidSocialLoginContainer,
        v: View,
    ) {
        // Stops before any provider call when no further simple-login account may be added,
        // showing the alert popup instead.
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(button.context)) {
            NidSimpleAlertPopup(button.context).show()
            return
        }
        // The availability answer arrives through onResult, and the whole rest of the flow runs
        // inside that callback rather than after this call.
        action.isUnavailable(
            DeviceUtil.getLocale(container.context),
            object : IDPStatusCallback {
                override fun onResult(status: String, message: String, buttonText: String) {
                    // Only the exact status "error" stops the flow; any other value, including an
                    // empty string, goes on to login.
                    if (status == "error") {
                        container.customToastCallback?.notify(message)
                        return
                    }

                    // When the SDK enables the terms popup, login starts only after the user taps
                    // the positive button; otherwise the else branch launches at once.
                    if (NaverLoginSdk.isEnableSocialLoginTermsPopup()) {
                        // The finishing check applies only when the button's context is itself an
                        // Activity; a wrapped context yields null here and skips the check.
                        val activity = button.context as? Activity
                        if (activity != null && activity.isFinishing) {
                            return
                        }

                        // Failures while building or showing the dialog are caught and logged, so
                        // a bad window state does not crash the click.
                        runCatching {
                            AlertDialog.Builder(button.context)
                                .setMessage(R.string.nid_idp_term_message)
                                .setPositiveButton(R.string.nid_idp_term_positive) { di, _ ->
                                    // The view's context wraps the hosting activity
                                    runCatching {
                                        // Both casts throw if the container's context is not a
                                        // ContextThemeWrapper or its base is not an
                                        // AppCompatActivity; runCatching turns that into a log
                                        // entry and no login starts.
                                        val activity = (
                                            container.context as ContextThemeWrapper
                                            ).baseContext as AppCompatActivity
                                        // The provider builds its sign-in intent from the
                                        // activity; the host's launcher callback receives the
                                        // result, not this view.
                                        val intent = action.login(activity)
                                        container.facebookLauncher?.launch(intent)
                                    }.onFailure { e ->
                                        NidNelo.error("NidSocialLoginContainer::launch", e)
                                    }
                                }
                                .setNegativeButton(R.string.nid_idp_term_negative) { di, _ ->
                                    di.dismiss()
                                }
                                .show()
                        }.onFailure { e ->
                            NidNelo.error("NidSocialLoginContainer::initFacebook()", e)
                        }
                    } else {
                        // Same cast, intent and launch as the dialog's positive button, run
                        // immediately because no terms confirmation is required.
                        runCatching {
                            val activity = (
                                container.context as ContextThemeWrapper
                                ).baseContext as AppCompatActivity
                            val intent = action.login(activity)
                            container.facebookLauncher?.launch(intent)
                        }.onFailure { e ->
                            NidNelo.error("NidSocialLoginContainer::launch", e)
                        }
                    }
                }
            },
        )
    }

    /**
     * Google variant of onFacebookClick: identical checks and dialog, launching googleLauncher and
     * logging dialog failures under the Google tag.
     */
    private fun onGoogleClick(
        button: NidSocialLoginRoundButton,
        action: IDProviderAction,
        container: NidSocialLoginContainer,
        v: View,
    ) {
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(button.context)) {
            NidSimpleAlertPopup(button.context).show()
            return
        }
        action.isUnavailable(
            DeviceUtil.getLocale(container.context),
            object : IDPStatusCallback {
                override fun onResult(status: String, message: String, buttonText: String) {
                    if (status == "error") {
                        container.customToastCallback?.notify(message)
                        return
                    }

                    if (NaverLoginSdk.isEnableSocialLoginTermsPopup()) {
                        val activity = button.context as? Activity
                        if (activity != null && activity.isFinishing) {
                            return
                        }

                        runCatching {
                            AlertDialog.Builder(button.context)
                                .setMessage(R.string.nid_idp_term_message)
                                .setPositiveButton(R.string.nid_idp_term_positive) { di, _ ->
                                    // The view's context wraps the hosting activity
                                    runCatching {
                                        val activity = (
                                            container.context as ContextThemeWrapper
                                            ).baseContext as AppCompatActivity
                                        val intent = action.login(activity)
                                        container.googleLauncher?.launch(intent)
                                    }.onFailure { e ->
                                        NidNelo.error("NidSocialLoginContainer::launch", e)
                                    }
                                }
                                .setNegativeButton(R.string.nid_idp_term_negative) { di, _ ->
                                    di.dismiss()
                                }
                                .show()
                        }.onFailure { e ->
                            NidNelo.error("NidSocialLoginContainer::initGoogle()", e)
                        }
                    } else {
                        runCatching {
                            val activity = (
                                container.context as ContextThemeWrapper
                                ).baseContext as AppCompatActivity
                            val intent = action.login(activity)
                            container.googleLauncher?.launch(intent)
                        }.onFailure { e ->
                            NidNelo.error("NidSocialLoginContainer::launch", e)
                        }
                    }
                }
            },
        )
    }

    /**
     * Line variant of onFacebookClick, launching lineLauncher and logging dialog failures under
     * the Line tag.
     */
    private fun onLineClick(
        button: NidSocialLoginRoundButton,
        action: IDProviderAction,
        container: NidSocialLoginContainer,
        v: View,
    ) {
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(button.context)) {
            NidSimpleAlertPopup(button.context).show()
            return
        }
        action.isUnavailable(
            DeviceUtil.getLocale(container.context),
            object : IDPStatusCallback {
                override fun onResult(status: String, message: String, buttonText: String) {
                    if (status == "error") {
                        container.customToastCallback?.notify(message)
                        return
                    }

                    if (NaverLoginSdk.isEnableSocialLoginTermsPopup()) {
                        val activity = button.context as? Activity
                        if (activity != null && activity.isFinishing) {
                            return
                        }

                        runCatching {
                            AlertDialog.Builder(button.context)
                                .setMessage(R.string.nid_idp_term_message)
                                .setPositiveButton(R.string.nid_idp_term_positive) { di, _ ->
                                    // The view's context wraps the hosting activity
                                    runCatching {
                                        val activity = (
                                            container.context as ContextThemeWrapper
                                            ).baseContext as AppCompatActivity
                                        val intent = action.login(activity)
                                        container.lineLauncher?.launch(intent)
                                    }.onFailure { e ->
                                        NidNelo.error("NidSocialLoginContainer::launch", e)
                                    }
                                }
                                .setNegativeButton(R.string.nid_idp_term_negative) { di, _ ->
                                    di.dismiss()
                                }
                                .show()
                        }.onFailure { e ->
                            NidNelo.error("NidSocialLoginContainer::initLine()", e)
                        }
                    } else {
                        runCatching {
                            val activity = (
                                container.context as ContextThemeWrapper
                                ).baseContext as AppCompatActivity
                            val intent = action.login(activity)
                            container.lineLauncher?.launch(intent)
                        }.onFailure { e ->
                            NidNelo.error("NidSocialLoginContainer::launch", e)
                        }
                    }
                }
            },
        )
    }

    /**
     * Makes all three buttons reachable by accessibility services again, undoing
     * clearAccessibilityFocus.
     */
    fun addAccessibilityFocus() {
        binding.googleLogin.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.lineLogin.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.facebookLogin.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Replaces View's behaviour with marking the three buttons as not important for accessibility,
     * so screen readers skip them until addAccessibilityFocus runs.
     */
    override fun clearAccessibilityFocus() {
        binding.googleLogin.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.lineLogin.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.facebookLogin.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Read on every error result, so a replacement callback applies from the next click onward.
     */
    fun setCustomToastCallback(callback: NidLoginModalView.CustomToastCallback) {
        customToastCallback = callback
    }

    /**
     * Passing null leaves the rest of the Facebook click flow intact but nothing is launched; the
     * Google and Line setters behave the same for their buttons.
     */
    fun setFacebookLauncher(launcher: ActivityResultLauncher<Intent>?) {
        facebookLauncher = launcher
    }

    fun setGoogleLauncher(launcher: ActivityResultLauncher<Intent>?) {
        googleLauncher = launcher
    }

    fun setLineLauncher(launcher: ActivityResultLauncher<Intent>?) {
        lineLauncher = launcher
    }
}
