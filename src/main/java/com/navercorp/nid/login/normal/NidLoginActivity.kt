/*
 * Runs a login screen where the user signs in with ID and password, with a passkey, or, when
 * DeviceUtil.isKorean is false and social login is enabled, through an identity provider. onCreate
 * inflates the binding and then calls initData, initView, initObserver and initAccessibility in
 * that order. All four read binding, so they must run after it is set. Password and provider
 * logins go to NidLoginActivityViewModel, whose LiveData reports completion, failure and errors
 * back. Web and provider screens report through activity-result launchers and onActivityResult,
 * and successful logins end in a passkey eligibility check.
 */
package com.navercorp.nid.login.normal

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.idp.IDPCallback
import com.navercorp.nid.idp.IDPLoginContext
import com.navercorp.nid.idp.IDPLoginView
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidActivityLoginBinding
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.viewmodel.NidLoginActivityViewModel
import com.navercorp.nid.login.ui.widget.NidLoginFormView
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NetworkState
import com.navercorp.nid.utils.NidDeviceInfo
import com.navercorp.nid.utils.setAccessibilityInfo
import com.navercorp.nid.webkit.NidWebkitUtil
import java.net.URLEncoder

/**
 * Holds only view-facing state: the binding, keyboard and bubble flags, and lazily built helpers.
 * The result launchers are created as fields because registerForActivityResult must be called
 * before the activity reaches STARTED.
 */
@Keep
@SuppressLint("ClickableViewAccessibility")
class NidLoginActivity : NidActivityBase() {

    /**
     * Factories for the launch intent; the extras written here are what initData later hands to
     * viewModel.parseIntent.
     */
    @Keep
    companion object {
        const val TAG = "NidLoginActivity"

        /**
         * These keys are public constants for callers; the factories below write their own literal
         * key strings instead.
         */
        const val INTENT_IS_EXPOSURE_ID_WHEN_NORMAL_LOGIN = "is_exposure_id_when_normal_login"
        const val INTENT_FULL_URL = "full_url"
        const val INTENT_LANDING_URL = "landing_url"

        /**
         * Only the enabled case sets extras: is_id_field_enable becomes true and is_auth_only
         * false. With false no extras are added at all, so is_id_field_enable is absent rather
         * than false.
         */
        fun getIntent(
            context: Context,
            isIdFieldEnable: Boolean,
        ): Intent {
            return if (isIdFieldEnable) {
                Intent(context, NidLoginActivity::class.java).apply {
                    putExtra("is_id_field_enable", true)
                    putExtra("is_auth_only", false)
                }
            } else {
                getDefaultIntent(context)
            }
        }

        /**
         * Writes every extra unconditionally, so a null id, title, text or referrer is stored as a
         * null-valued extra. Example: getIntent(ctx, false, "user", null, "Wrong", true) yields
         * is_id_field_enable=false, is_auth_only=true and error_msg_text "Wrong".
         */
        fun getIntent(
            context: Context,
            isIdFieldEnable: Boolean,
            id: String?,
            errorMsgTitle: String?,
            errorMsgText: String?,
            isAuthOnly: Boolean,
            loginReferrer: String? = null,
        ): Intent {
            return Intent(context, NidLoginActivity::class.java).apply {
                putExtra("id", id)
                putExtra("error_msg_title", errorMsgTitle)
                putExtra("error_msg_text", errorMsgText)
                putExtra("is_id_field_enable", isIdFieldEnable)
                putExtra("is_auth_only", isAuthOnly)
                putExtra("login_referrer", loginReferrer)
            }
        }

        /**
         * Bare intent with no extras; the single-flag factory uses it when the ID field is not
         * enabled.
         */
        fun getDefaultIntent(context: Context): Intent {
            return Intent(context, NidLoginActivity::class.java)
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy. binding throws NullPointerException if read
     * outside that window, which is why the delayed callbacks use _binding?. instead.
     */
    private var _binding: NidActivityLoginBinding? = null
    val binding: NidActivityLoginBinding get() = _binding!!

    internal val viewModel: NidLoginActivityViewModel by viewModels()
    internal val passkeyViewModel: PasskeyViewModel by viewModels()

    /**
     * Anchored to passkeyButton and built on first use, so it must not be touched before the
     * binding exists.
     */
    internal val focusBubble by lazy { PasskeyFocusBubble(binding.passkeyButton) }

    /**
     * Last keyboard state seen by keyboardListener, so each open and each close is handled once
     * per transition.
     */
    private var isKeyboardOpen = false
    /**
     * Limits the passkey focus bubble to one showing per activity instance; once set it is never
     * reset.
     */
    private var isShowedFocusBubble = false

    /**
     * Created lazily and passed into every view-model login call.
     */
    internal val broadcastSender: NidBroadcastSender by lazy { NidBroadcastSender(this) }

    /**
     * True only when accessibility is on and touch exploration is enabled; requestErrorMsgFocus
     * uses it to decide whether to move focus onto the error text.
     */
    internal fun isAccessibilityServiceActive(): Boolean {
        val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return am.isEnabled && am.isTouchExplorationEnabled
    }

    /**
     * Shows the text this error code resolves to for this context. A null or empty text leaves the
     * current error view untouched rather than clearing it.
     */
    fun setErrorMessage(loginErrorCode: LoginErrorCode) {
        val errorMsg = loginErrorCode.getValue(this)
        if (!errorMsg.isNullOrEmpty()) {
            binding.textErrorMessage.run {
                isVisible = true
                text = errorMsg
            }
            requestErrorMsgFocus()
        }
    }

    /**
     * Clears any previous error first, so a call where both arguments are null or empty ends with
     * the error view hidden.
     */
    internal fun setErrorMessage(
        title: String?,
        text: String?,
    ) {
        removeErrorMessage()

        if ((!title.isNullOrEmpty() || !text.isNullOrEmpty())) {
            // A newline joins the parts only when both are present. Example: title "Login failed"
            // and text "Check ID" give "Login failed\nCheck ID"; a null title with text "Check ID"
            // gives "Check ID".
            val message = if (!title.isNullOrEmpty() && !text.isNullOrEmpty()) {
                "$title\n$text"
            } else {
                "${title.orEmpty()}${text.orEmpty()}"
            }
            if (message.isNotEmpty()) {
                binding.textErrorMessage.run {
                    isVisible = true
                    this.text = message
                }
                requestErrorMsgFocus()
            }
        }
    }

    /**
     * 사용자 브라우저에 쿠키가 존재하면 단말에 저장하고 있는 쿠키의 정상여부를
     * 체크하고(실패시 Exception) , 다른 기기에서 로그인해서 해당 기기에서 쿠키를
     * 갱신한 경우라도 정상 쿠키를 받아오게 된다.
     */
    private fun checkCookieOnActivityStarted() {
        // Refreshes only when a cookie already exists. onRequestStart shows the progress
        // indicator, and both a result and an exception hide it.
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            NaverNidConnection.refreshCookie(
                this,
                null, false,
                "start_activity",
                object : CommonConnectionCallBack() {
                    override fun onExceptionOccured(e: Exception?) {
                        super.onExceptionOccured(e)
                        hideProgress()
                    }

                    override fun onRequestStart() {
                        super.onRequestStart()
                        showProgress("")
                    }

                    override fun onResult(data: ResponseData?) {
                        super.onResult(data)
                        hideProgress()
                        val result = LoginResult().apply {
                            setResponseData(data)
                        }
                        // A non-empty in-app view URL in the response opens a web view activity;
                        // with no URL the refresh ends silently.
                        val url = result.mLoginResultInfo?.mInAppViewUrl
                        if (!url.isNullOrEmpty()) {
                            NLoginGlobalUIManager.startWebviewActivity(this@NidLoginActivity, url, false)
                        }
                    }
                },
                LoginDefine.TIMEOUT,
            )
        }
    }

    /**
     * Both fields are read before the password field is cleared, so the captured password still
     * reaches tryNormalLogin or the popup's first button. The two account-manager checks run in
     * order, and either one can stop here with a popup.
     */
    private fun executeLogin() {
        NidLog.d(TAG, "executeLogin()")

        val id = binding.loginForm.id()
        val password = binding.loginForm.password()

        // 아직 저장이 끝나지 않았을 수 있기 때문에 강제로 저장 동작
        (getSystemService(AutofillManager::class.java) as AutofillManager).run {
            // Commits only when the system AutofillManager is enabled and the SDK flag allows it,
            // the same condition initData uses to turn autofill on.
            if (isEnabled && NaverLoginSdk.isEnableAutofill()) {
                commit()
            }
        }

        // 패스워드 필드 비우기
        binding.loginForm.removePassword()

        // 에러메세지 비우기
        removeErrorMessage()

        // 심플아이디 계정 등록할 수 있는지 체크
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(this, id)) {
            // The ID cannot be added as a simple-login account, so the attempt ends here with an
            // alert and no network call.
            NidSimpleAlertPopup(this).show()
            return
        }

        // 내부 메모리에 등록된 authenticator가 없는 경우
        if (!NidAccountManager.isAnyAuthenticatorOnInternalMem(this)) {
            // With no authenticator in internal memory, the user chooses. The first button logs in
            // anyway with the captured credentials, and the second opens this app's details page
            // in system settings.
            val msg = binding.root.context.getString(R.string.nloginglobal_simple_id_disappeared_when_reboot)
            showPopup(
                msg,
                R.string.nloginglobal_common_just_login,
                { _, _ -> tryNormalLogin(id, password, isAddIdAuthOnly = viewModel.isAuthOnly) },
                R.string.nloginglobal_simple_use_simple_signin,
                { _, _ ->
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        this.data = Uri.parse("package:$packageName")
                    }.also {
                        startActivity(it)
                    }
                },
            )
            return
        }

        // Reached only when both account checks pass; this is the same call the popup's first
        // button makes.
        tryNormalLogin(id, password, isAddIdAuthOnly = viewModel.isAuthOnly)
    }

    /**
     * Focus on the ID field is requested one second after setup. The _binding?. access makes the
     * delayed task do nothing if the activity is destroyed first.
     */
    private fun initAccessibility() {
        binding.buttonBack.contentDescription = getString(R.string.nid_login_activity_accessibility_back)
        binding.logo.setAccessibilityInfo("")

        binding.loginForm.postDelayed(
            {
                _binding?.loginForm?.requestFocusIdLayout()
            },
            1000,
        )
    }

    /**
     * Parses the launching intent, then configures the form from the view model and from system
     * services.
     */
    private fun initData() {
        viewModel.parseIntent(intent)

        // When NidWebkitUtil.isRealName accepts fullUrl, the found-and-join view is switched to
        // its real-name setting.
        if (NidWebkitUtil.isRealName(viewModel.fullUrl)) {
            binding.viewFoundAndJoin.setRealName(true)
        }

        val sdkInt = Build.VERSION.SDK_INT

        (getSystemService(AutofillManager::class.java) as AutofillManager).run {
            // Autofill is enabled only when the system service is enabled and the SDK flag allows
            // it; otherwise the form disables it explicitly.
            if (isEnabled && NaverLoginSdk.isEnableAutofill()) {
                NidLog.d(TAG, "initView() | isEnableAutofill()")
                binding.loginForm.setEnableAutofill()
            } else {
                binding.loginForm.setDisableAutofill()
            }
        }

        // The Google callback is installed only when SDK_INT equals 28 exactly; on other API
        // levels this method does not set it.
        if (sdkInt == Build.VERSION_CODES.P) { //API 28
            setGoogleLoginCallback()
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, and onDestroy also removes them by hand.
     */
    private fun initObserver() {
        viewModel.webViewUrl.observe(this) { url -> OpenWebBrowserLambda(this).invoke(url) }

        viewModel.isLoginCompleted.observe(this) { isLoginSuccess ->
            if (isLoginSuccess) {
                // A completed login asks for passkey eligibility. Eligible users go to
                // PasskeyBridgeActivity, whose result finishes this activity through
                // passkeyBridgeLauncher; other users finish at once. A false value does nothing.
                passkeyViewModel.getPasskeyEligibility(viewModel.loginEntryPoint) { isEligible ->
                    if (isEligible) {
                        passkeyBridgeLauncher.launch(PasskeyBridgeActivity.getIntent(this, false))
                    } else {
                        finish()
                    }
                }
            }
        }

        // Failure only hides progress; any message arrives separately through errorMessage.
        viewModel.isLoginFailed.observe(this) { isLoginFailed ->
            if (isLoginFailed) {
                hideProgress()
            }
        }

        // The single-argument overload taking a LoginErrorCode handles this, so codes that resolve
        // to no text are ignored.
        viewModel.errorMessage.observe(this) { errorMessage -> setErrorMessage(errorMessage) }

        // Any passkey verification result or error code, whatever its value, only hides progress.
        passkeyViewModel.verifyCredentialResult.observe(this) { _ ->
            hideProgress()
        }

        passkeyViewModel.errorCode.observe(this) { _ ->
            hideProgress()
        }
    }

    private fun initView() {
        binding.buttonBack.run {
            // INVISIBLE rather than GONE keeps the header's space when the back button is hidden.
            visibility = if (LoginDefine.SHOW_TITLE_BACKBTN) View.VISIBLE else View.INVISIBLE
            setOnClickListener {
                NidNClicks.send(NClickCode.LOG_BACK_PRESS)
                finish()
            }
        }

        binding.loginForm.run {
            setNClicks(NClickCode.LOG_INPUT_ID, NClickCode.LOG_INPUT_PW)

            // The keyboard Done action logs in only while the login button is enabled. Returning
            // true consumes the action, and returning false leaves it to the system.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!binding.loginButton.isEnabled) {
                        return@setOnEditorActionListener false
                    }

                    executeLogin()

                    return@setOnEditorActionListener true
                }

                false
            }

            // The form reports validity and focus changes here. onDisable and onEnable keep the
            // login button's enabled state, color and text weight in step.
            callback = object : NidLoginFormView.StatusCallback {
                override fun onDisable() {
                    binding.loginButton.run {
                        isEnabled = false

                        val value = getString(R.string.nid_normal_login_sign_in)
                        val inputData = SpannableString(value)
                        binding.loginButton.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.normal_login_text_sign_in_disabled,
                            ),
                        )
                        // The span covers the whole label; for example, a label of length 7 is
                        // styled from 0 to 7. The weight is NORMAL here and BOLD in onEnable.
                        inputData.setSpan(StyleSpan(Typeface.NORMAL), 0, value.length, 0)
                        text = inputData
                    }
                }

                override fun onEnable() {
                    binding.loginButton.run {
                        isEnabled = true

                        val value = getString(R.string.nid_normal_login_sign_in)
                        val inputData = SpannableString(value)
                        binding.loginButton.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.normal_login_text_sign_in_enabled,
                            ),
                        )
                        inputData.setSpan(StyleSpan(Typeface.BOLD), 0, value.length, 0)
                        text = inputData
                    }
                }

                // Opens the soft keyboard for whichever form view asks for focus, using an
                // implicit request.
                override fun onFocusable(view: View) {
                    NidLog.d(
                        TAG,
                        """
                        onFocusable()
                        view: $view
                    """.trimIndent(),
                    )

                    val imm = binding.root.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }

                // The bubble shows when the ID field gains focus and a past passkey success is
                // recorded, at most once per activity. Losing focus, or having no record,
                // dismisses it.
                override fun onIdTextFocusable(focusable: Boolean) {
                    if (focusable && passkeyViewModel.fetchPasskeySuccessRecord()) {
                        if (isShowedFocusBubble.not()) {
                            isShowedFocusBubble = true
                            focusBubble.show()
                        }
                    } else {
                        focusBubble.dismiss()
                    }
                }
            }

            if (viewModel.getPassedId().isNullOrEmpty().not()) {
                // 전달된 아이디가 있는 경우에는, 패스워드 부분에 포커스를 맞춘다.
                requestFocusPasswordLayout()
            } else if (passkeyViewModel.fetchPasskeySuccessRecord()) {
                // Without a passed ID, a recorded passkey success puts initial focus on the
                // passkey button instead of the ID field.
                binding.passkeyButton.requestFocus()
            } else {
                requestFocusIdLayout()
            }
        }

        binding.loginButton.run {
            // Clearing the transformation method stops the button's default text transformation,
            // such as all-caps, from altering the spanned label the form callbacks set.
            transformationMethod = null
            setOnClickListener {
                // Only the analytics code depends on DeviceUtil.isKorean; the login call is the
                // same either way.
                if (DeviceUtil.isKorean(this@NidLoginActivity)) {
                    NidNClicks.send(NClickCode.LOG_LOGIN_BUTTON)
                } else {
                    NidNClicks.send(NClickCode.LEN_LOGIN_BUTTON)
                }
                executeLogin()
            }
        }

        binding.passkeyButton.run {
            setFullText()
            setOnThrottledClickListener {
                passkeyViewModel.authByPasskey(this@NidLoginActivity)
            }

            // The button is hidden when NidSdk reports passkeys disabled, after its listener has
            // already been set.
            if (NidSdk.isPasskeyEnabled().not()) {
                visibility = View.GONE
            }
        }

        // The provider row is shown only when DeviceUtil.isKorean is false and social login is
        // enabled. This is one of the places that first reads the lazy idpLoginView.
        if (DeviceUtil.isKorean(this) || NaverLoginSdk.isEnableSocialLogin().not()) {
            binding.socialLoginContainer.visibility = View.GONE
        } else {
            binding.socialLoginContainer.visibility = View.VISIBLE

            // A provider view that is also a View is centred inside the container. The three
            // launchers are handed to it whether or not it is a View.
            idpLoginView?.run {
                (this as? View)?.let {
                    // 동적으로 생성된 IDP 버튼을 소셜로그인 컨테이너 뷰에 추가해준다.
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    ).apply { gravity = Gravity.CENTER }
                    binding.socialLoginContainer.addView(it, layoutParams)
                }

                setAppleLoginLauncher(appleLoginLauncher)
                setGoogleLoginLauncher(googleLoginLauncher)
                setLineLoginLauncher(lineLoginLauncher)
            }
        }

        binding.viewFooter.run {
            if (AppUtil.isNaverSearchApp()) {
                visibility = View.GONE
            }
        }
    }

    /**
     * Two sources. With isFromIntent, the provider, tokens and Apple URL come from the intent and
     * are saved as the last attempt. Otherwise the saved attempt is replayed, and isJoinNeedUpdate
     * is passed through unchanged either way.
     */
    private fun processSnsLoginOnActivityResult(
        isFromIntent: Boolean,
        isJoinNeedUpdate: Boolean,
        data: Intent?,
    ) {
        NidLog.d("IDP_ENABLE", "called processSnsLoginOnActivityResult()")
        var idpType: IDPType
        var userId: String?
        var accessToken: String? = null
        var idToken: String?
        var appleOAuthURL: String? = null

        if (isFromIntent) {
            idpType = IDPType.fromString(data?.getStringExtra("SNS_NAME"))
            userId = data?.getStringExtra("SNS_ID")
            idToken = data?.getStringExtra("SNS_ID_TOKEN")
            appleOAuthURL = data?.getStringExtra("SNS_APPLE_AUTH_URL")
            NidLog.d("IDP_ENABLE", "idpType : $idpType")
            NidLog.d("IDP_ENABLE", "snsId : $userId")
            NidLog.d("IDP_ENABLE", "snsIdToken exists : ${!idToken.isNullOrEmpty()}")
            NidLog.d("IDP_ENABLE", "appleOAuthUrl : $appleOAuthURL")

            // The token is URL-encoded as UTF-8; for example, "a+b/c" becomes "a%2Bb%2Fc". On
            // failure it becomes empty and a toast shows the error, and trySnsLogin then rejects
            // it for any provider except APPLE. A missing token leaves it null.
            data?.getStringExtra("SNS_TOKEN")?.let {
                try {
                    accessToken = URLEncoder.encode(it, "UTF-8")
                } catch (e: Throwable) {
                    accessToken = ""
                    NidLog.e(TAG, "encoding failed, msg:${e.message}")
                    NidAppContext.toast("SNS encoding error, msg:${e.message}")
                }
            }

            // 마지막으로 시도한 IDP 정보 저장
            IDPPreferenceManager.INSTANCE.lastTryIdProvider = idpType.toString()
            // The encoded token is what gets saved, so a replay sends it without encoding it
            // again.
            IDPPreferenceManager.INSTANCE.lastTryAccessToken = accessToken
            IDPPreferenceManager.INSTANCE.lastTryUserId = userId
        } else {
            // A replay uses only the three saved values; the ID token is set to empty, and
            // appleOAuthURL stays null.
            idpType = IDPType.fromString(IDPPreferenceManager.INSTANCE.lastTryIdProvider)
            accessToken = IDPPreferenceManager.INSTANCE.lastTryAccessToken
            userId = IDPPreferenceManager.INSTANCE.lastTryUserId
            idToken = ""
        }
        trySnsLogin(idpType, userId, accessToken, idToken, appleOAuthURL, isJoinNeedUpdate)
    }

    /**
     * GONE removes the message's space from the layout, and clearing the text keeps stale content
     * from reappearing.
     */
    private fun removeErrorMessage() {
        binding.textErrorMessage.run {
            isGone = true
            text = ""
        }
    }

    /**
     * Detects the soft keyboard by comparing the visible frame's bottom with the cached screen
     * height. Example: with screenHeight 2400, a bottom of 2400 means closed, while a bottom of
     * 1500 means about 900 pixels are covered, so the keyboard counts as open. The listener is
     * attached in onResume and removed in onPause.
     */
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r) // Root View의 실제 visible 영역

        if (screenHeight <= r.bottom) { // Keyboard closed..
            if (isKeyboardOpen) {
                NidLog.d(TAG, "IME - Keyboard closed.")
                isKeyboardOpen = false

                // API 33 이상에서 외부 키보드가 연결되어 있으면 포커스를 해제하지 않는다.
                if (Build.VERSION.SDK_INT >= 33 && NidDeviceInfo.hasExternalKeyboard()) {
                    return@OnGlobalLayoutListener
                }

                // When the keyboard closes, the form leaves focus mode and drops focus, unless the
                // external-keyboard check above returned first.
                binding.loginForm.run {
                    setDisableFocusMode()
                    clearFocus()
                }
            }
        } else if (!isKeyboardOpen) { // 키보드가 올라와 있다?
            // Opening only sets the flag; nothing in the view changes until the next close.
            NidLog.d(TAG, "IME - Keyboard opened.")
            isKeyboardOpen = true
        }
    }

    /**
     * With touch exploration on, focus moves to the error text one second later, through
     * _binding?. in case the activity is gone by then.
     */
    private fun requestErrorMsgFocus() {
        if (isAccessibilityServiceActive()) {
            binding.textErrorMessage.postDelayed({ _binding?.textErrorMessage?.requestFocus() }, 1000)
        }
    }

    /**
     * Installs a callback on IDPLoginContext that feeds Google results through the same parser as
     * the result intents. It captures this activity, which is why onDestroy sets it back to null.
     */
    @TargetApi(28)
    private fun setGoogleLoginCallback() {
        @Suppress("DEPRECATION")
        IDPLoginContext.googleLoginCallback = object : IDPCallback {
            override fun onSuccess(
                idpType: IDPType,
                token: String?,
                id: String?,
                idToken: String?,
                appleAuthUrl: String?,
            ) {
                // Packs the values under the same keys processSnsLoginOnActivityResult reads, so
                // both entry paths share one parser.
                Intent().apply {
                    putExtra("SNS_NAME", idpType.toString())
                    putExtra("SNS_TOKEN", token)
                    putExtra("SNS_ID", id)
                    putExtra("SNS_ID_TOKEN", idToken)
                    putExtra("SNS_APPLE_AUTH_URL", appleAuthUrl)
                }.also {
                    processSnsLoginOnActivityResult(true, false, it)
                }
            }

            override fun onFailure(resultCode: Int, message: String?) {
                // Each result code maps to a toast. 700 shows the given message, or "SNS error"
                // when it is null; 701 shows nothing; and RESULT_OK arriving as a failure reports
                // no data.
                when (resultCode) {
                    Activity.RESULT_CANCELED -> NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_cancel)
                    700 -> {
                        NidAppContext.toast(message ?: "SNS error")
                    }
                    701 -> return
                    Activity.RESULT_OK -> NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_data)
                    else -> NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_result)
                }
            }
        }
    }

    /**
     * Both flags default to true, and callers in this class pass only isAddIdAuthOnly. A
     * connectivity check runs before the OTP is read or any request is sent.
     */
    private fun tryNormalLogin(
        loginId: String,
        loginPw: String,
        isAutoLogin: Boolean = true,
        isSimpleLogin: Boolean = true,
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

        // 네트워크에 접속할 수 없는 상태 및 에러상황 처리
        if (NetworkState.checkConnectivity(this, true) { flag ->
                if (flag) {
                    // When there is no connectivity the method returns. The lambda re-enters with
                    // identical arguments once the check calls it with true.
                    tryNormalLogin(loginId, loginPw, isAutoLogin, isSimpleLogin, isAddIdAuthOnly)
                }
            }.not()
        ) {
            return
        }

        // The OTP is read fresh on each attempt and sent with the login.
        val otp = OTPUtil.getOTP(this)

        // A non-group ID goes to the view model. DeviceUtil.getLocale's result is passed as the
        // isKorean argument, and deviceId is sent as null.
        if (NaverAccount.isGroupId(loginId).not()) {
            val isKorean = DeviceUtil.getLocale(this)
            viewModel.loginAndGetToken(
                loginId,
                loginPw,
                otp,
                isKorean,
                null, // deviceId
                isAddIdAuthOnly,
                isAutoLogin,
                viewModel.loginEntryPoint,
                broadcastSender,
            )
        } else {
            // 그룹아이디 로그인을 막아두는 or GroupId 로그인을 전면 금지한다.
            if (isAddIdAuthOnly || LoginDefine.USE_GROUP_ID.not()) {
                // Group IDs never reach the view model. When the login is auth-only or
                // USE_GROUP_ID is off, a popup is shown, its text chosen by USE_GROUP_ID; with
                // USE_GROUP_ID on and not auth-only, nothing is shown.
                showPopup(
                    if (LoginDefine.USE_GROUP_ID) {
                        R.string.nloginglobal_signin_group_id_not_available_msg
                    } else {
                        R.string.nid_group_id_not_available_simple_id
                    },
                )
            }
        }
    }

    /**
     * Every provider except APPLE needs a non-empty access token, or a toast ends the attempt.
     * IDPType maps one to one onto NidIDPType, and a null ID token is sent as an empty string.
     */
    private fun trySnsLogin(
        idpType: IDPType,
        userId: String?,
        accessToken: String?,
        idToken: String?,
        appleOAuthURL: String?,
        isJoinNeedUpdate: Boolean,
    ) {
        if ((idpType != IDPType.APPLE) && accessToken.isNullOrEmpty()) {
            NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_token_empty)
            return
        }
        val nidIDPType = when (idpType) {
            IDPType.LINE -> NidIDPType.LINE
            IDPType.GOOGLE -> NidIDPType.GOOGLE
            IDPType.APPLE -> NidIDPType.APPLE
            IDPType.NONE -> NidIDPType.NONE
        }
        val otp = OTPUtil.getOTP(this)
        viewModel.loginByIdpAccessToken(
            nidIDPType,
            userId,
            accessToken,
            idToken ?: "",
            appleOAuthURL,
            isJoinNeedUpdate,
            otp,
            broadcastSender,
        )
    }

    // AndroidX ActivityResult (appleLoginIntent, googleLoginIntent, lineLoginIntent)
    // AndroidX-ActivityResult API 사용
    @SuppressLint("WrongConstant")
    private val appleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { it ->
        when (it.resultCode) {
            // Under RESULT_OK, idpLoginView turns the result into an intent, and a null intent
            // shows the no-data toast. CANCELED shows a cancel toast, 700 a generic error, 701
            // nothing, and any other code a no-result toast.
            Activity.RESULT_OK -> {
                val appleLoginIntent = idpLoginView?.getAppleLoginIntent(Activity.RESULT_OK, it.resultCode, it.data)
                if (appleLoginIntent == null) {
                    NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_data)
                    return@registerForActivityResult
                }
                processSnsLoginOnActivityResult(true, false, appleLoginIntent)
            }
            Activity.RESULT_CANCELED -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_cancel)
            }
            700 -> {
                NidAppContext.toast("SNS error")
            }
            701 -> return@registerForActivityResult
            else -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_result)
            }
        }
    }

    /**
     * Same result handling as the Apple launcher, but through getGoogleLoginIntent.
     */
    @SuppressLint("WrongConstant")
    private val googleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { it ->
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                val googleLoginIntent = idpLoginView?.getGoogleLoginIntent(Activity.RESULT_OK, it.resultCode, it.data)
                if (googleLoginIntent == null) {
                    NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_data)
                    return@registerForActivityResult
                }
                processSnsLoginOnActivityResult(true, false, googleLoginIntent)
            }
            Activity.RESULT_CANCELED -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_cancel)
            }
            700 -> {
                NidAppContext.toast("SNS error")
            }
            701 -> return@registerForActivityResult
            else -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_result)
            }
        }
    }

    /**
     * Same handling again, with one extra case: under RESULT_OK, an intent flagged SNS_IS_CANCELED
     * is treated as a cancel.
     */
    @SuppressLint("WrongConstant")
    private val lineLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { it ->
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                val lineLoginIntent = idpLoginView?.getLineLoginIntent(Activity.RESULT_OK, it.resultCode, it.data)
                // Comparing with true == makes a null intent count as not canceled, so it falls
                // through to the no-data check below.
                if (true == lineLoginIntent?.getBooleanExtra("SNS_IS_CANCELED", false)) {
                    NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_cancel)
                    return@registerForActivityResult
                }
                if (lineLoginIntent == null) {
                    NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_data)
                    return@registerForActivityResult
                }
                processSnsLoginOnActivityResult(true, false, lineLoginIntent)
            }
            Activity.RESULT_CANCELED -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_cancel)
            }
            700 -> {
                NidAppContext.toast("SNS error")
            }
            701 -> return@registerForActivityResult
            else -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_result)
            }
        }
    }

    /**
     * Built lazily by CreateIdpViewLambda and may be null. In that case the provider row stays
     * empty, and each launcher's RESULT_OK branch reports no data.
     */
    private val idpLoginView: IDPLoginView? by lazy {
        CreateIdpViewLambda(this).invoke()
    }

    /**
     * Read once from the default display and cached for the activity's lifetime; keyboardListener
     * compares against this value.
     */
    private val screenHeight: Int by lazy {
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        point.y
    }

    /**
     * A pending passkey-page flag takes priority over every result code. After that, 710 and 711
     * replay the saved provider attempt, an auth-fail code shows the returned title and text, and
     * RESULT_OK sets this activity's result before the eligibility check.
     */
    internal val webBrowserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        NidLog.d(
            TAG,
            """
            webBrowserLauncher
            resultCode: ${result.resultCode}
            data: ${result.data}
        """.trimIndent(),
        )

        if (passkeyViewModel.showPasskeyPageAfterWebViewClose) {
            PasskeyBridgeActivity.getIntent(this, false).run {
                passkeyBridgeLauncher.launch(this)
            }
            return@registerForActivityResult
        }

        // 710 replays the saved attempt with isJoinNeedUpdate false, and 711 replays it with true.
        if (result.resultCode == 710) {
            processSnsLoginOnActivityResult(false, false, null)
        } else if (result.resultCode == 711) {
            processSnsLoginOnActivityResult(false, true, null)
        } else if (result.resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL) {
            val code = result.data?.getStringExtra("RESULT_CODE")
            val resultTitle = result.data?.getStringExtra("RESULT_TITLE")
            val resultText = result.data?.getStringExtra("RESULT_TEXT")
            NidLog.d(TAG, "code: $code, resultText: $resultText")
            setErrorMessage(resultTitle, resultText)
        } else if (result.resultCode == Activity.RESULT_OK) {
            // A success toast is shown only when IS_LOGIN_SUCCESS is present and true.
            result.data?.getBooleanExtra("IS_LOGIN_SUCCESS", false)?.let {
                if (it) {
                    NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(binding.root.context))
                }
            }

            try {
                val from = callingActivity?.className

                NidLog.d(TAG, "onActivityResult() | callingActivity : $from")

                // When the caller is one of the simple-ID screens, the chosen ID is returned under
                // selected_id and fullId. Example: "user1" yields RESULT_OK with isLoginSuccess
                // true; a null or empty ID yields RESULT_CANCELED. Any other caller, including
                // none, gets the web result code as is.
                if ("OAuthLoginAddSimpleIdActivity".equals(from, true) ||
                    "OAuthLoginSelectSimpleIdActivity".equals(from, true) ||
                    from?.contains(".SelectSimpleSignInAccountActivity") == true
                ) {
                    val selectedId = result.data?.getStringExtra("selected_id")

                    NidLog.d(TAG, "onActivityResult() | selectedId : $selectedId")

                    if (selectedId.isNullOrEmpty()) {
                        setResult(RESULT_CANCELED)
                    } else {
                        Intent().apply {
                            putExtra("selected_id", selectedId)
                            putExtra("isLoginSuccess", true)
                            putExtra("fullId", selectedId)
                        }.also {
                            setResult(RESULT_OK, it)
                        }
                    }
                } else {
                    setResult(result.resultCode)
                }
            } catch (e: Throwable) {
                // Any exception while reading the caller or building the result turns the result
                // into RESULT_CANCELED.
                setResult(RESULT_CANCELED)
            }

            // A passkey auth started before this page is recorded as a success once the page
            // returns RESULT_OK. The start flag is then cleared so the success is recorded only
            // once.
            if (passkeyViewModel.isStartedPasskeyAuth) {
                passkeyViewModel.updatePasskeySuccessRecord(true)
                passkeyViewModel.isStartedPasskeyAuth = false
            }

            // Here an ineligible user finishes at once; the matching step in onActivityResult does
            // not finish.
            passkeyViewModel.getPasskeyEligibility(viewModel.loginEntryPoint) { isEligible ->
                if (isEligible) {
                    passkeyBridgeLauncher.launch(PasskeyBridgeActivity.getIntent(this, false))
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Whatever PasskeyBridgeActivity returns, this activity finishes.
     */
    internal val passkeyBridgeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { finish() }

    /**
     * Handles request code 2 only; every other request code is logged and ignored. 710 and 711
     * replay the saved provider attempt, 720 finishes, and an auth-fail code shows the returned
     * error. RESULT_OK runs the eligibility check and then the caller-specific result handling
     * below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        NidLog.d(
            TAG,
            """
            onActivityResult()
            requestCode: $requestCode
            resultCode: $resultCode
            data: $data
        """.trimIndent(),
        )

        if (requestCode != 2) {
            NidLog.d(
                TAG,
                """
                onActivityResult()
                requestCode: $requestCode
                resultCode is not NID_WEB_VIEW, so return.
            """.trimIndent(),
            )
            return
        }

        if (requestCode == 2) {
            NidLog.d(TAG, "onActivityResult(requestCode, resultCode, data) | requestCode is NID_WEB_VIEW")
            when {
                resultCode == 710 -> {
                    NidLog.d(TAG, "onActivityResult()\nresultCode is idpJoinSuccess")
                    processSnsLoginOnActivityResult(false, false, null)
                    return
                }
                resultCode == 711 -> {
                    NidLog.d(TAG, "onActivityResult()\nresultCode is idpJoinNeedUpdate")
                    processSnsLoginOnActivityResult(false, true, null)
                    return
                }
                resultCode == 720 -> {
                    NidLog.d(TAG, "onActivityResult()\nresultCode is idpUpdateSuccess")
                    finish()
                    return
                }
                resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                    val code = data?.getStringExtra("RESULT_CODE")
                    val resultTitle = data?.getStringExtra("RESULT_TITLE")
                    val resultText = data?.getStringExtra("RESULT_TEXT")
                    NidLog.d(
                        TAG,
                        """
                        onActivityResult()
                        resultCode is NID_WEB_VIEW_AUTH_FAIL
                        code: $code
                        resultTitle: $resultTitle
                        resultText: $resultText
                    """.trimIndent(),
                    )
                    setErrorMessage(resultTitle, resultText)
                    return
                }
                resultCode == Activity.RESULT_OK -> {
                    // Missing extras count as false.
                    val isLoginSuccess = data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false
                    val isJoinSuccess = data?.getBooleanExtra("IS_JOIN_SUCCESS", false) ?: false

                    if (isLoginSuccess) {
                        NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(binding.root.context))
                    }

                    NidLog.d(
                        TAG,
                        """
                        onActivityResult()
                        resultCode is COMMON_LOGIN
                        isLoginSuccess: $isLoginSuccess
                        isJoinSuccess: $isJoinSuccess
                    """.trimIndent(),
                    )

                    // 로그인 성공 후 패스키를 생성할 수 있는지 여부 판단을 위해 eligibility 조회
                    passkeyViewModel.getPasskeyEligibility(viewModel.loginEntryPoint, isJoinSuccess) { isEligible ->
                        if (isEligible) {
                            // Only eligible users are sent to the bridge, with isJoinSuccess
                            // passed along. The RESULT_OK block below still runs after this
                            // branch.
                            passkeyBridgeLauncher.launch(PasskeyBridgeActivity.getIntent(this, isJoinSuccess))
                        }
                    }
                }
            }
        }

        // Only request code 2 with RESULT_OK gets here, since every other matched branch returns
        // and unmatched codes fail this check.
        if (resultCode == Activity.RESULT_OK) {
            NidLog.d(TAG, "onActivityResult(requestCode, resultCode, data) | resultCode is COMMON_LOGIN")

            try {
                val from = callingActivity?.className

                NidLog.d(TAG, "onActivityResult() | callingActivity : $from")

                if ("OAuthLoginAddSimpleIdActivity".equals(from, true) ||
                    "OAuthLoginSelectSimpleIdActivity".equals(from, true) ||
                    from?.contains(".SelectSimpleSignInAccountActivity") == true
                ) {
                    val selectedId = data?.getStringExtra("selected_id")

                    NidLog.d(TAG, "onActivityResult() | selectedId : $selectedId")

                    if (selectedId.isNullOrEmpty()) {
                        setResult(RESULT_CANCELED)
                    } else {
                        Intent().apply {
                            putExtra("selected_id", selectedId)
                            putExtra("isLoginSuccess", true)
                            putExtra("fullId", selectedId)
                        }.also {
                            setResult(RESULT_OK, it)
                        }
                    }
                } else {
                    setResult(resultCode)
                }
            } catch (e: Throwable) {
                setResult(RESULT_CANCELED)
            }

            // A global success handler that reports itself ready takes over; otherwise the
            // activity finishes.
            val handler = NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess
            if (handler != null && handler.readyStatus) {
                handler.run(this)
            } else {
                finish()
            }
        }
    }

    /**
     * Switches the logo's size, margins and drawable by screen width in dp. Example: 1536 px at
     * density 2.0 is 768 dp, which counts as a tablet; 1080 px at 2.75 is about 393 dp, which
     * counts as a phone.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val displayMetrics = resources.displayMetrics
        val deviceWidth = displayMetrics.widthPixels / displayMetrics.density // then convert it dp
        if (deviceWidth >= 768f) {
            // Tablet
            binding.logo.run {
                val params = layoutParams
                params.width = DimensionUtil.dpToPx(155f)
                params.height = DimensionUtil.dpToPx(30f)
                layoutParams = params

                // The logo's layout params must be MarginLayoutParams, or this cast throws
                // ClassCastException.
                val wrapperLayoutParam = layoutParams as ViewGroup.MarginLayoutParams
                wrapperLayoutParam.topMargin = DimensionUtil.dpToPx(48f)
                wrapperLayoutParam.bottomMargin = DimensionUtil.dpToPx(48f)
                layoutParams = wrapperLayoutParam

                background = ContextCompat.getDrawable(context, R.drawable.naver_logo_tablet)
            }
        } else {
            // Phone
            binding.logo.run {
                val params = layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params

                val wrapperLayoutParam = layoutParams as ViewGroup.MarginLayoutParams
                wrapperLayoutParam.topMargin = DimensionUtil.dpToPx(18f)
                wrapperLayoutParam.bottomMargin = DimensionUtil.dpToPx(40f)
                layoutParams = wrapperLayoutParam

                background = ContextCompat.getDrawable(context, R.drawable.naver_logo)
            }
        }
    }

    /**
     * requestWindowFeature comes before setContentView, as the platform requires. The init calls
     * follow once binding is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NidLog.i(TAG, "onCreate()")

        // ActionBar 숨기기
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        _binding = NidActivityLoginBinding.inflate(layoutInflater)

        val root = binding.root.apply {
            applyEdgeToEdge(this)
        }

        setContentView(binding.root)

        // Order matters: each init step reads binding, initView installs the form callbacks before
        // initObserver, and initAccessibility schedules focus last.
        initData()
        initView()
        initObserver()
        initAccessibility()

        NidNClicks.send(NClickCode.LOG_LOGIN_ACTIVITY_VIEW_COUNTER)
    }

    override fun onDestroy() {
        super.onDestroy()

        hideProgress()

        // Clears the IDPLoginContext instance, the provider view's launchers and the Google
        // callback so nothing outside keeps referring to this activity. The binding is dropped
        // last.
        IDPLoginContext.instance = null

        viewModel.run {
            webViewUrl.removeObservers(this@NidLoginActivity)
            isLoginCompleted.removeObservers(this@NidLoginActivity)
            isLoginFailed.removeObservers(this@NidLoginActivity)
            errorMessage.removeObservers(this@NidLoginActivity)
        }

        passkeyViewModel.run {
            verifyCredentialResult.removeObservers(this@NidLoginActivity)
            errorCode.removeObservers(this@NidLoginActivity)
        }

        // Reading idpLoginView here creates it if it was never used.
        idpLoginView?.run {
            setAppleLoginLauncher(null)
            setGoogleLoginLauncher(null)
            setLineLoginLauncher(null)
        }
        IDPLoginContext.googleLoginCallback = null

        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Removing the listener here pairs with adding it in onResume, so it is registered at most
        // once.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)

        hideProgress()
    }

    override fun onResume() {
        super.onResume()

        // Each resume adds the listener again and relies on onPause having removed it.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

        // The flag lives in the view model, which outlives configuration changes. The cookie check
        // and ID prefill therefore run once per view-model lifetime, not on every resume.
        if (viewModel.isLoginActivityStarted.not()) {
            viewModel.isLoginActivityStarted = true

            if (viewModel.isCheckUserStatus) {
                checkCookieOnActivityStarted()
            }

            // A passed ID is written into the form only when it is non-empty.
            viewModel.getPassedId()?.run {
                if (isNotEmpty()) {
                    binding.loginForm.setId(this)
                }
            }
        }
    }
}
