/*
 * Adds another account for simple login on this device, letting the user authenticate with an ID
 * and password or with a passkey. The view binding exists only from the inflate in onCreate to the
 * reset at the end of onDestroy, so every binding access must fall between them. Both input paths
 * end in loginViewModel.loginAndGetToken, and LiveData observers registered in onCreate react to
 * its completion, failure and error codes. Web view URLs, from the view model or a captcha
 * refresh, open an in-app browser through webBrowserLauncher, whose result shows either error text
 * or a success toast.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.databinding.NidActivitySimpleIdAddBinding
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.viewmodel.NidLoginActivityViewModel
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.utils.DimensionUtil

/**
 * 간편 아이디 추가 Activity
 *
 */
class NidSimpleIdAddActivity : NidActivityBase() {
    /**
     * Backing field for the binding; the non-null getter below throws if it is read before
     * inflation or after onDestroy sets this to null.
     */
    private var _binding: NidActivitySimpleIdAddBinding? = null
    val binding: NidActivitySimpleIdAddBinding get() = _binding!!

    internal val loginViewModel: NidLoginActivityViewModel by viewModels()
    private var passkeyRecordFlag: Boolean = false
    internal val passkeyViewModel: PasskeyViewModel by viewModels()
    private var autofillPending: Boolean = false

    /**
     * Created on first use and given this activity's lifecycle; the same instance is passed to
     * every login call on this screen.
     */
    internal val broadcastSender by lazy {
        NidBroadcastSender.instance(this, lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the soft keyboard hidden when the window opens; focus is moved by code below
        // instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        _binding = NidActivitySimpleIdAddBinding.inflate(layoutInflater)

        applyEdgeToEdge(binding.root)
        setContentView(binding.root)

        // The flag lives in a view model obtained by viewModels(), which outlives configuration
        // changes, so the initial focus choice happens once rather than on every recreation; a
        // stored passkey success record puts focus on the passkey button, otherwise on the ID
        // field.
        if (!loginViewModel.isLoginActivityStarted()) {
            loginViewModel.setLoginActivityStarted(true)
            if ((passkeyViewModel.fetchPasskeySuccessRecord())) {
                binding.passkeyButton.requestFocus()
            } else {
                binding.loginForm.requestFocusIdLayout()
            }
        }

        loginViewModel.parseIntent(intent)
        passkeyRecordFlag = passkeyViewModel.fetchPasskeySuccessRecord()

        // Autofill is enabled only when the system AutofillManager is enabled and the SDK setting
        // allows it; addSimpleId2 repeats the same check before committing the autofill session.
        if (getSystemService(AutofillManager::class.java).run { isEnabled && NaverLoginSdk.isEnableAutofill() }) {
            NidLog.d(TAG, "initView() | isEnableAutofill()")
            binding.loginForm.setEnableAutofill()
        } else {
            binding.loginForm.setDisableAutofill()
        }

        initView()

        loginViewModel.webViewUrl.observe(this) { url ->
            NidWebBrowserHelper.openInAppBrowser(this, url, webBrowserLauncher)
        }
        // Success closes the screen; false keeps it open and returns focus to the password field
        // for another try.
        loginViewModel.isLoginCompleted.observe(this) { isSuccess ->
            if (isSuccess) {
                finish()
            } else {
                binding.loginForm.focusPassword()
            }
        }
        loginViewModel.isLoginFailed.observe(this) {
            if (it) {
                binding.loginForm.focusPassword()
            }
        }
        // Shows the code's text if it maps to any, then refocuses the password field.
        loginViewModel.errorMessage.observe(this) { errorCode ->
            setErrorMessage(errorCode)
            binding.loginForm.focusPassword()
        }

        // Turns a verified passkey credential into a FIDO login that only authenticates for adding
        // an account, with the credential id as encryptId and the result's locale as device name;
        // handlePasskeyButtonClick sends the same arguments.
        passkeyViewModel.verifyCredentialResult.observe(this) { result ->
            loginViewModel.loginAndGetToken(
                encryptId = result.id,
                passKeyResponseData = result.token,
                otpNum = null,
                deviceName = result.locale,
                loginType = LoginDefine.LOGIN_TYPE_FIDO,
                isAddSimpleId = false,
                autoLogin = false,
                isAddIdAuthOnly = true,
                broadcastSender = broadcastSender,
            )
        }
        passkeyViewModel.errorCode.observe(this) {
            setErrorMessage(it)
        }
        initAccessibility()
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    internal val webBrowserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NidLog.d(
                TAG,
                """
                    webBrowserLauncher
                    resultCode: ${result.resultCode}
                    data: ${result.data}
                """.trimIndent(),
            )
            val data = result.data
            when (result.resultCode) {
                // Title and text come from the result extras; with no data both are null, the
                // combined message is empty and the error view stays hidden.
                NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                    val code = data?.getStringExtra("RESULT_CODE")
                    val resultTitle = data?.getStringExtra("RESULT_TITLE")
                    val resultText = data?.getStringExtra("RESULT_TEXT")

                    NidLog.d(TAG, "code: $code, resultText: $resultText")

                    // 오류 메시지를 표시한다.
                    setErrorMessage(resultTitle, resultText)
                }
                Activity.RESULT_OK -> {
                    // Missing data and a missing extra both count as not successful, so no toast
                    // appears.
                    val isLoginSuccess = data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false
                    if (isLoginSuccess) {
                        NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(binding.root.context))
                    }
                }
                else -> {
                    // 따로 처리하는 경우가 없음으로 여기서 종료 한다.
                }
            }
        }

    private fun focusIdLayout() {
        binding.loginForm.requestFocusIdLayout()
    }

    /**
     * A single Runnable instance, so onDestroy can remove exactly the object that was posted.
     */
    private val focusIdLayoutRunnable = Runnable { focusIdLayout() }

    private fun initAccessibility() {
        binding.buttonBack.contentDescription =
            getString(R.string.nid_login_activity_accessibility_back)
        // Moves focus to the ID field one second after creation, on every creation, after the
        // first-start focus choice above.
        binding.loginForm.postDelayed(focusIdLayoutRunnable, 1000L)
    }

    private fun initView() {
        // back 버튼
        binding.buttonBack.setOnClickListener { finish() }

        binding.loginForm.apply {
            setNClicks(
                idActionCode = NClickCode.LOG_INPUT_ID,
                passwordActionCode = NClickCode.LOG_INPUT_PW,
            )

            // IME Done submits only while the login button is enabled; returning true consumes the
            // action, false leaves it to default handling.
            setOnEditorActionListener { _, actionId, _ ->
                val isLoginButtonActive = this@NidSimpleIdAddActivity.binding.loginButton.isEnabled
                if ((actionId == EditorInfo.IME_ACTION_DONE) && isLoginButtonActive) {
                    addSimpleId2()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            setCallback(
                object : LoginFormCallback() {
                    override fun onIntentCaptcha(captchaRefreshUrl: RefreshUrl?) {
                        super.onIntentCaptcha(captchaRefreshUrl)
                        // A null holder or null URL does nothing beyond the super call; otherwise
                        // the captcha page uses the same launcher, so its result goes through the
                        // same handling.
                        captchaRefreshUrl?.refreshUrl?.let { url ->
                            NidWebBrowserHelper.openInAppBrowser(
                                this@NidSimpleIdAddActivity,
                                url,
                                webBrowserLauncher,
                            )
                        }
                    }
                },
            )
        }

        binding.loginButton.run {
            // Clearing the transformation method shows the label exactly as set, without
            // transformations such as all-caps from button styles.
            transformationMethod = null
            setOnClickListener { addSimpleId2() }
        }

        binding.passkeyButton.apply {
            setFullText()
            setOnThrottledClickListener { handlePasskeyButtonClick(this) }
        }
        // The button is wired first and hidden afterwards when passkeys are disabled.
        if (!NidSdk.isPasskeyEnabled()) {
            binding.passkeyButton.visibility = View.GONE
        }
    }

    /**
     * The button itself is the lifecycle owner of the passkey flow; success sends the same FIDO
     * login as the verifyCredentialResult observer, and failure shows the error code's text.
     */
    private fun handlePasskeyButtonClick(button: PasskeyButton) {
        button.startLoginWithPasskey(
            activity = this,
            lifecycleOwner = button,
            onPasskeySuccess = { verifyCredentialResult ->
                loginViewModel.loginAndGetToken(
                    encryptId = verifyCredentialResult.id,
                    passKeyResponseData = verifyCredentialResult.token,
                    otpNum = null,
                    deviceName = verifyCredentialResult.locale,
                    loginType = LoginDefine.LOGIN_TYPE_FIDO,
                    isAddSimpleId = false,
                    autoLogin = false,
                    isAddIdAuthOnly = true,
                    broadcastSender = broadcastSender,
                )
            },
            onPasskeyFailure = { setErrorMessage(it) },
            nClickCode = NClickCode.LOG_PASSKEY,
        )
    }

    /** 간편아이디 추가 버튼 -> 로그인 처리 */
    private fun addSimpleId2() {
        NidLog.d(TAG, "called addSimpleId()")

        // Both values are read before removePassword clears the field, so the captured password is
        // the one sent.
        val id = binding.loginForm.id()
        val password = binding.loginForm.password()

        val autofillManager = getSystemService(AutofillManager::class.java)
        if (autofillManager.isEnabled && NaverLoginSdk.isEnableAutofill()) {
            // Committing before the password field is cleared lets the autofill service see the
            // entered values.
            autofillManager.commit()
        }

        binding.loginForm.removePassword()
        // Clears any message left by a previous attempt.
        binding.textErrorMessage.visibility = View.GONE
        binding.textErrorMessage.text = ""

        // If the account limit is reached for this ID, only the alert popup is shown and no login
        // request is made.
        val canAddSimpleLoginId = NidAccountManager.isAbleAddingSimpleLoginAccount(this, id)

        if (!canAddSimpleLoginId) {
            // 계정한도 초과
            NidSimpleAlertPopup(this).show()
            return
        }

        // Without an authenticator on internal memory, a popup offers logging in normally anyway
        // or opening the system settings; both branches return, so the normal login below does not
        // also run.
        val isAuthenticatorOnMem = NidAccountManager.isAnyAuthenticatorOnInternalMem(this)
        // 간편로그인계정 auth : 기기재부팅 대응
        if (!isAuthenticatorOnMem) {
            val msgId = R.string.nloginglobal_simple_id_disappeared_when_reboot
            // 아쉬워요(다시 로그인)
            val ngegId = R.string.nloginglobal_common_just_login

            // 간편로그인 사용하기
            val simpleSigninId = R.string.nloginglobal_simple_use_simple_signin

            showPopup(
                binding.root.context.getString(msgId),
                ngegId,
                { _, _ ->
                    tryNormalLogin(
                        id,
                        password,
                        isAutoLogin = false,
                        isSimpleLogin = false,
                        isAddIdAuthOnly = true,
                    )
                },
                simpleSigninId,
                { _, _ ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package URI points the settings screen at this app's own details page.
                    intent.data = Uri.parse("package:" + packageName)
                    startActivity(intent)
                },
            )
            return
        }
        // Authenticator present: log in directly with the captured credentials.
        tryNormalLogin(
            id,
            password,
            isAutoLogin = false,
            isSimpleLogin = false,
            isAddIdAuthOnly = true,
        )
    }

    /**
     * Sends the login request unless the ID is a group ID, in which case a popup explains that it
     * cannot be used.
     */
    private fun tryNormalLogin(
        id: String,
        password: String,
        isAutoLogin: Boolean,
        isSimpleLogin: Boolean,
        isAddIdAuthOnly: Boolean,
    ) {
        NidLog.d(
            TAG,
            """
            tryNormalLogin()
            isAutoLogin: $isAutoLogin
            isSimpleLogin: $isSimpleLogin
            isAddIdAuthOnly: $isAddIdAuthOnly
        """.trimIndent(),
        )

        val isGroupId = NaverAccount.isGroupId(id)
        if (isGroupId.not()) {
            val locale = DeviceUtil.getLocale(this)
            // Arguments are positional, so their order must match loginAndGetToken's parameter
            // list exactly.
            loginViewModel.loginAndGetToken(
                id,
                password,
                null,
                locale,
                null,
                isAddIdAuthOnly,
                isAutoLogin,
                NidLoginEntryPoint("add_account"),
                broadcastSender,
            )
        } else {
            // Both callers in addSimpleId2 pass isAddIdAuthOnly true, so from this screen this
            // early return is not taken and a group ID always ends in a popup.
            if (!isAddIdAuthOnly &&
                LoginDefine.USE_GROUP_ID
            ) {
                // 로그인 용도이고 그룹아이디를 사용할 수 있으면 팝업 없이 종료
                return
            }
            // 그룹아아디는 로그인 불가능
            val msgId =
                if (LoginDefine.USE_GROUP_ID) {
                    // The message depends on whether group IDs are usable at all.
                    R.string.nloginglobal_signin_group_id_not_available_msg
                } else {
                    R.string.nid_group_id_not_available_simple_id
                }
            showPopup(msgId)
        }
    }

    // 특정 에러코드에 해당하는 메시지를 보여줌.
    fun setErrorMessage(errorCode: LoginErrorCode) {
        // A code that maps to null or empty text leaves the error view as it was, hidden or still
        // showing an older message.
        val errorMsg = errorCode.getValue(this)
        if (errorMsg.isNullOrEmpty().not()) {
            binding.textErrorMessage.visibility = View.VISIBLE

            // 오류 메시지를 표시한다.
            binding.textErrorMessage.text = errorMsg
        }
    }

    // 오류 메시지를 표시한다.
    fun setErrorMessage(
        resultTitle: String?,
        resultText: String?,
    ) {
        // The view is reset before the new message is built. Title "A" and text "B" give "A\nB";
        // title "A" with null text gives "A"; both null give an empty message and the view stays
        // hidden.
        showErrorMessage(resultTitle, resultText)
        binding.textErrorMessage.visibility = View.GONE
        binding.textErrorMessage.text = ""

        val message =
            if (resultTitle.isNullOrEmpty().not() && resultText.isNullOrEmpty().not()) {
                resultTitle + "\n" + resultText
            } else {
                resultTitle.orEmpty() + resultText.orEmpty()
            }
        if (message.isNotEmpty()) {
            binding.textErrorMessage.visibility = View.VISIBLE
            binding.textErrorMessage.text = message
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val displayMetrics = resources.displayMetrics
        // Converts pixels to dp; for example 1536 px at density 2.0 gives 768 dp, which counts as
        // wide.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density

        if (dpWidth >= 768f) {
            // wide
            binding.logo.run {
                // The changed params are reassigned so the view lays out again; the margin step
                // casts to MarginLayoutParams, which throws if the logo's parent supplies another
                // params type.
                val layoutParams = layoutParams
                layoutParams.width = DimensionUtil.dpToPx(155F)
                layoutParams.height = DimensionUtil.dpToPx(30F)
                this.layoutParams = layoutParams
                (this.layoutParams as ViewGroup.MarginLayoutParams).run {
                    topMargin = DimensionUtil.dpToPx(48F)
                    bottomMargin = DimensionUtil.dpToPx(48F)
                    binding.logo.layoutParams = this
                }
                this.background =
                    ContextCompat.getDrawable(
                        this.context,
                        R.drawable.naver_logo_tablet,
                    )
            }
        } else {
            // narrow
            binding.logo.run {
                // Narrow layout wraps the logo to its drawable's size with smaller top margin and
                // the phone logo drawable; this runs only when the activity receives
                // onConfigurationChanged, otherwise the inflated layout stays.
                this.layoutParams = this.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                this.layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = DimensionUtil.dpToPx(18F)
                    bottomMargin = DimensionUtil.dpToPx(40F)
                }
                this.background = ContextCompat.getDrawable(this.context, R.drawable.naver_logo)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        NidLog.d(TAG, "called onPause()")
        // Hides any progress indicator once the screen leaves the foreground.
        hideProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        NidLog.d(TAG, "called onDestroy()")

        hideProgress()

        // Removes all observers registered in onCreate with this activity as owner.
        loginViewModel.webViewUrl.removeObservers(this)
        loginViewModel.isLoginCompleted.removeObservers(this)
        loginViewModel.isLoginFailed.removeObservers(this)
        loginViewModel.errorMessage.removeObservers(this)
        passkeyViewModel.verifyCredentialResult.removeObservers(this)
        passkeyViewModel.errorCode.removeObservers(this)

        // Cancels the delayed focus runnable if still pending; this must come before the binding
        // is cleared, since the binding getter throws afterwards.
        binding.loginForm.removeCallbacks(focusIdLayoutRunnable)

        _binding = null
    }

    companion object {
        /**
         * Tag for every log line of this screen.
         */
        const val TAG = "NidSimpleIdAddActivity"
    }
}
