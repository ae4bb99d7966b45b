/*
 * Runs Google sign-in in a Chrome Custom Tab and returns the access token once the tab redirects
 * back to this activity. The first onResume opens the tab and sets openedCustomTab. Every later
 * resume launches checkCancelledAfterDelay in lifecycleScope instead. A redirect can arrive as the
 * launching intent in onCreate or as a new intent in onNewIntent. It must pass
 * GoogleLoginViewModel.isGoogleLoginIntent, and its parsed token goes to finish(String?), which
 * reports to both IDP callbacks and sets the activity result.
 */
package com.navercorp.nid.idp.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.lifecycleScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.idp.IDPLoginContext
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.idp.R
import com.navercorp.nid.idp.ui.viewmodel.GoogleLoginViewModel
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.popup.NidCustomPopup
import kotlinx.coroutines.launch

internal class NidGoogleLoginActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "NidGoogleLoginActivity"
        private const val RESULT_CODE_NONE = Activity.RESULT_CANCELED
        private const val GOOGLE_CHROME_PACKAGE = "com.android.chrome"
    }

    private val viewModel: GoogleLoginViewModel by viewModels()
    private val backPressedCallback: GoogleLoginBackPressedCallback = GoogleLoginBackPressedCallback(this)

    /**
     * This flag stays false until openCustomTab runs, so the tab is opened only on the first
     * resume.
     */
    private var openedCustomTab = false
    /**
     * Only onNewIntent sets this, and only after the intent passes validation, even if no token is
     * then parsed. The private setter keeps it read-only for other code.
     */
    internal var newIntentReceived: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "called onCreate(savedInstanceState)")
        NidLog.d(TAG, "onCreate(savedInstanceState) | data : ${intent?.data}")

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // This covers a redirect that starts a fresh instance. When parseAccessToken returns null,
        // the activity stays open instead of reporting failure.
        if (GoogleLoginViewModel.isGoogleLoginIntent(intent)) {
            NidLog.d(TAG, "onCreate(savedInstanceState) | intent is validated.")
            viewModel.parseAccessToken(intent)?.let { accessToken -> finish(accessToken) }
        }

        NidLog.d(TAG, "onCreate(savedInstanceState) | isCalledFullView : ${viewModel.isFullView(intent)}")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        NidLog.d(TAG, "called onNewIntent(intent)")

        // An intent that fails validation is ignored and leaves newIntentReceived unchanged.
        if (!GoogleLoginViewModel.isGoogleLoginIntent(intent)) {
            NidLog.d(TAG, "onNewIntent(intent) | intent is not validated.")
            return
        }
        newIntentReceived = true
        NidLog.d(TAG, "onNewIntent(intent) | intent")
        viewModel.parseAccessToken(intent)
            ?.let { accessToken -> finish(accessToken) }
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "called onResume()")

        // After the tab has been shown, for example when the user comes back from it, the check
        // runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        if (openedCustomTab) {
            lifecycleScope.launch {
                this@NidGoogleLoginActivity.checkCancelledAfterDelay()
            }
            return
        }

        openCustomTab()
    }

    /**
     * ChromeCustomTab 을 띄웁니다. 해당 Tab 이 설치되어있지 않으면 설치 유도합니다.
     */
    private fun openCustomTab() {
        NidLog.d(TAG, "called openCustomTab()")

        // The flag is set before the launch, so even a failed launch sends the next resume to the
        // delayed check rather than a second attempt.
        openedCustomTab = true
        val url = GoogleLoginViewModel.getGoogleAuthUrl()
        NidLog.d(TAG, "openCustomTab() | url : $url")
        CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
            .apply {
                // Because the Chrome package is forced, a device without Chrome throws
                // ActivityNotFoundException, which the popup handles. Any other exception is
                // caught with no further action.
                runCatching {
                    intent.setPackage(GOOGLE_CHROME_PACKAGE)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    launchUrl(this@NidGoogleLoginActivity, Uri.parse(url))
                }.onFailure { exception ->
                    if (exception is ActivityNotFoundException) {
                        // The positive button opens Chrome's market listing and keeps the activity
                        // open. The negative button ends through finish(null) as failure 701.
                        NidCustomPopup.Builder(this@NidGoogleLoginActivity)
                            .setMessage(R.string.nid_google_login_popup_chrome_is_not_exist_description)
                            .setPositiveButton(
                                R.string.nid_google_login_popup_chrome_is_not_exist_positive_text,
                            ) { openChromeInMarket() }
                            .setNegativeButton(
                                R.string.nid_google_login_popup_chrome_is_not_exist_negative_text,
                            ) { onChromeInstallDeclined() }
                            .build()
                            .show()
                    }
                }
            }
    }

    /**
     * 정상적으로 accessToken 을 가져왔다면 result 를 OK 로 두고 result extra 에는 accessToken 값을 넣습니다.
     * google login callback 에 결과를 전달합니다.
     */
    fun finish(accessToken: String?) {
        // A null or empty token, for example finish(""), sets a cancelled result and sends
        // onFailure(701, null) to both the IDP callback and googleLoginCallback. Any other token
        // goes to both as onSuccess, with the token in the second slot.
        NidLog.d(TAG, "called finish(accessToken)")

        if (accessToken.isNullOrEmpty()) {
            setResult(RESULT_CODE_NONE)
            IDPLoginContext.instance?.idpCallback?.onFailure(701, null)
            IDPLoginContext.googleLoginCallback?.onFailure(701, null)
        } else {
            IDPLoginContext.instance?.idpCallback?.onSuccess(IDPType.GOOGLE, accessToken, null, null, null)
            IDPLoginContext.googleLoginCallback?.onSuccess(IDPType.GOOGLE, accessToken, null, null, null)

            Intent().apply {
                // Inside apply, this refers to the result Intent, so the qualified reference is
                // needed to read isFullView from the launching intent.
                putExtra("isFullView", viewModel.isFullView(this@NidGoogleLoginActivity.intent))
                putExtra("accessToken", accessToken)
                putExtra("SNS_NAME", "GOOGLE")
                // do not propagate granted uri-permissions
                removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                removeFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                NidLog.d(TAG, "finish(accessToken) | resultIntent : $this")
                NidLog.d(TAG, "finish(accessToken) | resultIntent.extras : ${extras?.keySet()}")
                setResult(RESULT_OK, this)
            }
        }
        // Both branches set their result before this call, which is what lets the caller receive
        // it.
        finish()
    }

    private fun onChromeInstallDeclined() {
        // Declining to install Chrome is reported as a failed login.
        finish(null)
    }

    private fun openChromeInMarket() {
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$GOOGLE_CHROME_PACKAGE")
        )
        // When no app handles market links, only a toast appears, and the activity stays open.
        runCatching {
            startActivity(marketIntent)
        }.onFailure { exception ->
            if (exception is ActivityNotFoundException) {
                NidAppContext.toast(R.string.nid_google_login_market_not_installed)
            }
        }
    }
}
