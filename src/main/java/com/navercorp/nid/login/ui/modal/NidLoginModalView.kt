/*
 * Shows the ID and password login form as a bottom sheet dialog fragment. It routes each way of
 * signing in (typed credentials, passkey, Apple, Google and Line identity providers, and web pages
 * for finding an ID or password or signing up) into the fragment-scoped view models, then reports
 * the outcome to the activity-scoped view model as success or cancel. Results from launched
 * activities arrive through the four launchers registered as fields. Login outcomes arrive through
 * LiveData observed in onViewCreated, and both paths end in handleLoginSuccess or a toast. The
 * binding exists only between onCreateView and onDestroyView, and onResume and onPause add and
 * remove the keyboard layout listener and the bottom sheet callback as a pair.
 */
package com.navercorp.nid.login.ui.modal

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.core.R as IDPR
import com.navercorp.nid.core.ext.applyEdgeToEdgeWithSeparateInsetPadding
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.idp.IDPCallback
import com.navercorp.nid.idp.IDPLoginContext
import com.navercorp.nid.idp.IDPLoginView
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidLoginModalViewBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.popup.FindAndSignUpPopupWindow
import com.navercorp.nid.login.ui.viewmodel.NidLoginModalViewModel
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel
import com.navercorp.nid.login.ui.widget.NidLoginFormView
import com.navercorp.nid.login.ui.widget.NidModalHeaderView
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.toast.NidCustomToast
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidDeviceInfo
import java.util.Locale

class NidLoginModalView : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every `binding!!` in this class depends on
     * being called between those two callbacks.
     */
    internal var binding: NidLoginModalViewBinding? = null

    /**
     * Inflated once in initView and set to null in onDestroyView. Callers use `?.` so that
     * messages arriving after the view is gone are dropped rather than thrown.
     */
    internal var customToast: NidCustomToast? = null

    /**
     * Last keyboard state seen by globalLayoutListener. It lets that listener act only on a
     * change, not on every layout pass.
     */
    private var keyboardShown: Boolean = false

    /**
     * Filled by initData2 from the activity view model. initView then uses passedId to prefill and
     * focus the form and message to show a toast.
     */
    private var passedId: String? = null
    private var message: String? = null
    /**
     * Passed unchanged to loginAndGetToken on each credential login.
     */
    private var isAuthOnly = false

    /**
     * Shared with the host activity. onSuccess, onCancel and openPasskeyBridge here are how the
     * modal hands its result back.
     */
    internal val activityViewModel: NidModalViewActivityViewModel by activityViewModels()

    private val loginViewModel: NidLoginModalViewModel by viewModels()

    internal val passkeyViewModel: PasskeyViewModel by viewModels()

    /**
     * Created on first use and handed to every login call, so all of them report through the same
     * sender instance.
     */
    internal val broadcastSender: NidBroadcastSender by lazy {
        NidBroadcastSender(this)
    }

    /**
     * Read once from NidLoginConfig on first access. When false, handleLoginSuccess sends
     * search-popup entries straight to the guide screen.
     */
    internal val findIdModalFlag: Boolean by lazy {
        NidLoginConfig.isEnableFindIdModal
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The launcher is handed to the IDP view in initView and
     * withdrawn in onDestroyView. On RESULT_OK the IDP view converts the result into an intent for
     * token login. A null conversion shows the "no result" toast, and result codes other than OK
     * and CANCELED are ignored.
     */
    @Suppress("DEPRECATION")
    private val appleLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NidLog.d(
                TAG,
                """
            called appleLoginLauncher()
            resultCode : ${result.resultCode}
        """.trimIndent()
            )

            when (result.resultCode) {
                Activity.RESULT_CANCELED -> {
                    customToast?.show(
                        binding!!.root.context.getString(IDPR.string.nid_idp_cancel)
                    )
                }
                Activity.RESULT_OK -> {
                    val idpIntent =
                        idpLoginView?.getAppleLoginIntent(-1, result.resultCode, result.data)

                    if (idpIntent != null) {
                        NidLog.d(TAG, "appleLoginLauncher() | idpIntent : $idpIntent")

                        val context = requireContext()

                        // Provider logins send a fresh NidAceClient id and the default JVM locale.
                        // Web-driven logins in webBrowserLauncher send DeviceUtil values instead.
                        loginViewModel.loginByIDPAccessToken(
                            isIdpLogin = true,
                            isInstant = false,
                            intent = idpIntent,
                            otp = OTPUtil.getOTP(context),
                            aceUuid = NidAceClient.create(),
                            locale = Locale.getDefault().toString(),
                            broadcastSender = broadcastSender
                        )
                    } else {
                        customToast?.show(
                            binding!!.root.context.getString(IDPR.string.nid_idp_no_result)
                        )
                    }
                }
            }
        }

    /**
     * Same flow as appleLoginLauncher, but the result is converted through getGoogleLoginIntent.
     * On Android 9, Google results come through the callback set in initData2 instead.
     */
    @Suppress("DEPRECATION")
    private val googleLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NidLog.d(
                TAG,
                """
            called appleLoginLauncher()
            resultCode : ${result.resultCode}
        """.trimIndent()
            )

            when (result.resultCode) {
                Activity.RESULT_CANCELED -> {
                    customToast?.show(
                        binding!!.root.context.getString(IDPR.string.nid_idp_cancel)
                    )
                }
                Activity.RESULT_OK -> {
                    val idpIntent = idpLoginView?.getGoogleLoginIntent(-1, result.resultCode, result.data)

                    if (idpIntent != null) {
                        NidLog.d(TAG, "googleLoginLauncher() | intent : $idpIntent")

                        val context = requireContext()

                        loginViewModel.loginByIDPAccessToken(
                            isIdpLogin = true,
                            isInstant = false,
                            intent = idpIntent,
                            otp = OTPUtil.getOTP(context),
                            aceUuid = NidAceClient.create(),
                            locale = Locale.getDefault().toString(),
                            broadcastSender = broadcastSender
                        )
                    } else {
                        customToast?.show(
                            binding!!.root.context.getString(IDPR.string.nid_idp_no_result)
                        )
                    }
                }
            }
        }

    /**
     * Unlike the Apple and Google launchers, this does not branch on resultCode. Cancellation is
     * read from the SNS_IS_CANCELED extra of the converted intent, and a null intent shows the "no
     * result" toast.
     */
    @Suppress("DEPRECATION")
    private val lineLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NidLog.d(
                TAG,
                """
            called lineLoginLauncher()
            resultCode : ${result.resultCode}
        """.trimIndent()
            )

            val idpIntent = idpLoginView?.getLineLoginIntent(-1, result.resultCode, result.data)

            if (idpIntent?.getBooleanExtra("SNS_IS_CANCELED", false) == true) {
                customToast?.show(
                    binding!!.root.context.getString(IDPR.string.nid_idp_cancel)
                )
            } else if (idpIntent != null) {
                NidLog.d(TAG, "lineLoginLauncher() | idpIntent : $idpIntent")

                val context = requireContext()

                loginViewModel.loginByIDPAccessToken(
                    isIdpLogin = true,
                    isInstant = false,
                    intent = idpIntent,
                    otp = OTPUtil.getOTP(context),
                    aceUuid = NidAceClient.create(),
                    locale = Locale.getDefault().toString(),
                    broadcastSender = broadcastSender
                )
            } else {
                customToast?.show(
                    binding!!.root.context.getString(IDPR.string.nid_idp_no_result)
                )
            }
        }

    /**
     * Receives results from every web page this modal opens: the server-driven webViewUrl and the
     * find ID, find password and sign-up pages. A pending passkey page takes priority over every
     * result code. Codes 710 and 711 both trigger token login and differ only in isInstant. Code
     * 720 closes the modal as a success. RESULT_OK continues only when the page reports a login
     * success.
     */
    @Suppress("DEPRECATION")
    private val webBrowserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            NidLog.d(TAG, "webBrowserLauncher | resultCode : ${it.resultCode}")

            if (passkeyViewModel.showPasskeyPageAfterWebViewClose) {
                activityViewModel.openPasskeyBridge(
                    hasWebViewResultSuccess = false
                )
                // Returns before the result code is examined, so a passkey hand-off discards
                // whatever the web page reported.
                return@registerForActivityResult
            }
            when (it.resultCode) {
                710 -> {
                    val context = requireContext()

                    loginViewModel.loginByIDPAccessToken(
                        isIdpLogin = false,
                        isInstant = false,
                        intent = null,
                        otp = OTPUtil.getOTP(context),
                        aceUuid = DeviceUtil.getUniqueDeviceId(requireContext()),
                        locale = DeviceUtil.getLocale(requireContext()),
                        broadcastSender = broadcastSender
                    )
                }
                711 -> {
                    val context = requireContext()

                    loginViewModel.loginByIDPAccessToken(
                        isIdpLogin = false,
                        isInstant = true,
                        intent = null,
                        otp = OTPUtil.getOTP(context),
                        aceUuid = DeviceUtil.getUniqueDeviceId(requireContext()),
                        locale = DeviceUtil.getLocale(requireContext()),
                        broadcastSender = broadcastSender
                    )
                }
                720 -> {
                    dismissAllowingStateLoss()
                    activityViewModel.onSuccess()
                }
                // Shows the page's RESULT_TEXT only when it is present and non-empty. Otherwise
                // the failure is silent.
                NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                    it.data?.getStringExtra("RESULT_TEXT")?.run {
                        if (this.isNotEmpty()) {
                            customToast?.show(this)
                        }
                    }
                }
                Activity.RESULT_OK -> {
                    NidLog.d(TAG, "data : ${it.data}")

                    // Missing data or extras default to false, so RESULT_OK without
                    // IS_LOGIN_SUCCESS does nothing.
                    val isLoginSuccess = it.data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false
                    val isJoinSuccess = it.data?.getBooleanExtra("IS_JOIN_SUCCESS", false) ?: false

                    if (isLoginSuccess) {
                        // 패스키 인증 성공 기록 저장
                        if (passkeyViewModel.isStartedPasskeyAuth) {
                            passkeyViewModel.updatePasskeySuccessRecord(true)
                            passkeyViewModel.isStartedPasskeyAuth = false
                        }

                        // handleLoginSuccess runs only from the eligibility callback, so the modal
                        // closes only after the eligibility check reports back.
                        passkeyViewModel.getPasskeyEligibility(
                            activityViewModel.entryPoint,
                            isJoinSuccess
                        ) {
                            handleLoginSuccess(isJoinSuccess)
                        }
                    }
                }
            }
        }

    // callback
    private val findAndSignUpPopupWindow: FindAndSignUpPopupWindow by lazy {
        // Built on first use with requireContext(), so it must not be touched before the fragment
        // is attached. Its URLs are formatted with LoginDefine.locale and LoginDefine.encType.
        FindAndSignUpPopupWindow(
            requireContext(),
            FindAndSignUpCallback(
                LoginDefine.locale,
                LoginDefine.encType,
                this
            )
        )
    }

    /**
     * 54 dp converted to pixels once, at first use. It is the largest gap below the visible frame
     * that still counts as "no keyboard".
     */
    private val visibleThreshold: Number by lazy {
        DeviceUtil.calcPixelFromDp(54f)
    }

    /**
     * Runs on every layout pass while registered between onResume and onPause. Example: the root
     * view is 2400 px tall and the keyboard raises the visible frame bottom to 1500, so the 900 px
     * gap exceeds the threshold and the keyboard counts as open. Back at 2400 the gap is 0, so it
     * counts as closed and the popup and bubble are dismissed.
     */
    private val globalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            NidLog.d(TAG, "called OnGlobalLayoutListener")

            val visibleFrame = Rect()

            // Safe to unwrap only because the listener is removed in onPause, before onDestroyView
            // clears the binding.
            val binding = this.binding!!

            binding.root.getWindowVisibleDisplayFrame(visibleFrame)

            val bottomHeight = visibleThreshold.toInt()
            val visibleHeight = visibleFrame.bottom

            // The keyboard counts as closed when the space below the visible frame's bottom is at
            // most the threshold, and as open otherwise. Only the change from open to closed does any work.
            if (binding.root.rootView.height - visibleHeight <= bottomHeight) {
                if (keyboardShown) {
                    NidLog.d(TAG, "키보드 닫힘")
                    keyboardShown = false
                    findAndSignUpPopupWindow.dismiss()

                    // 키보드가 닫힐 때 처리
                    focusBubble.dismiss()

                    // On API 33 and higher with an external keyboard attached, focus is
                    // deliberately kept so tab navigation continues after the soft keyboard hides.
                    if (Build.VERSION.SDK_INT >= 33 && NidDeviceInfo.hasExternalKeyboard()) {
                        // 외부 키보드가 있는 경우
                        // 키보드가 닫힌 후에도 탭 포커스 유지
                        // 기존 clearFocus() 로직을 실행하지 않음
                    } else {
                        binding.loginForm.setDisableFocusMode()
                        binding.loginForm.clearFocus()
                    }
                }
            } else {
                if (!keyboardShown) {
                    NidLog.d(TAG, "키보드 열림")
                    keyboardShown = true
                }
            }
        }

    /**
     * Set the first time the bubble is shown and not reset anywhere in this class, so the ID-field
     * bubble is shown at most once per fragment instance.
     */
    private var focusBubbleShown: Boolean = false

    /**
     * Created on first use, capturing the passkey button of the binding that exists at that
     * moment.
     */
    internal val focusBubble: PasskeyFocusBubble by lazy {
        PasskeyFocusBubble(
            context = requireContext(),
            targetView = binding?.passkeyButton
        )
    }

    /**
     * Created on first use as the first child of socialLoginContainer if that child is an
     * IDPLoginView, otherwise null. The lazy keeps the first result, including null.
     */
    private val idpLoginView: IDPLoginView? by lazy {
        binding?.socialLoginContainer?.getChildAt(0) as? IDPLoginView
    }

    /**
     * Found by walking two parents up from the root to a CoordinatorLayout. The lazy keeps the
     * first result, so a null from reading it before the binding exists is never retried.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View>? by lazy {
        val binding = binding ?: return@lazy null

        (binding.root.parent.parent as? CoordinatorLayout)?.run {
            BottomSheetBehavior.from(this)
        }
    }

    /**
     * Paired with skipCollapsed in onCreateDialog. Whenever the sheet still reaches
     * STATE_COLLAPSED, this pushes it straight back to STATE_EXPANDED, so the sheet is only ever
     * fully open or being dismissed.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    NidLog.d(TAG, "Called setState(BottomSheetBehavior.STATE_EXPANDED) again")
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // empty
            }
        }
    }

    // region OnEditorActionListener
    private fun onLoginEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // 키보드 액션 처리
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            val binding = binding!!

            if (binding.loginButton.isEnabled) {
                login()
                true
            } else false
        } else false
    }
    // endregion

    // region setHandleAccessibility
    private fun setHandleAccessibility() {
        // Gives the drag handle an accessibility label and action. Activating it closes the modal
        // as a cancel through onHandleClick.
        binding!!.handle.run {
            setAccessibility(
                getString(R.string.nid_login_modal_view_accessibility_handle)
            ) {
                onHandleClick(it)
            }
        }
    }
    // endregion

    // region initData
    private fun initData2() {
        // Unpacks the triple in order: first is the prefilled ID, second is the message to show,
        // third is the auth-only flag.
        activityViewModel.fetchDataWhenExpiredCase().run {
            passedId = first
            message = second
            isAuthOnly = third
        }

        NidLog.d(
            TAG,
            """
            initData()
            passedId : $passedId
            message : $message
            isAuthOnly : $isAuthOnly
            referrer : ${activityViewModel.entryPoint}
        """.trimIndent()
        )

        // Android 9 에서는 구글 로그인 결과를 콜백으로 받음
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Stored in a static slot on IDPLoginContext that outlives this fragment.
            // onDestroyView sets it back to null. The callback rebuilds the extras (SNS_NAME,
            // SNS_TOKEN, SNS_ID, SNS_ID_TOKEN) that the launcher path would otherwise get from
            // getGoogleLoginIntent.
            IDPLoginContext.googleLoginCallback = object : IDPCallback {
                override fun onSuccess(
                    type: IDPType,
                    accessToken: String?,
                    userId: String?,
                    authorizationCode: String?,
                    profileImageUrl: String?
                ) {
                    val intent = Intent().apply {
                        putExtra("SNS_NAME", type.name)
                        putExtra("SNS_TOKEN", accessToken)
                        putExtra("SNS_ID", userId)
                        putExtra("SNS_ID_TOKEN", authorizationCode)
                    }

                    NidLog.d(TAG, "googleLoginLauncher() | intent : $intent")

                    loginViewModel.loginByIDPAccessToken(
                        isIdpLogin = true,
                        isInstant = false,
                        intent = intent,
                        otp = OTPUtil.getOTP(requireContext()),
                        aceUuid = NidAceClient.create(),
                        locale = Locale.getDefault().toString(),
                        broadcastSender = broadcastSender
                    )
                }

                override fun onFailure(code: Int, message: String?) {
                    // Only code 0 produces a toast. Any other failure code is dropped silently.
                    if (code == 0) {
                        customToast?.run {
                            show(
                                binding!!.root.context.getString(IDPR.string.nid_idp_cancel)
                            )
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region initView
    private fun initView() {
        // runCatching turns a failed inflate into a null toast, and every toast call uses `?.`.
        // The toast then simply never appears instead of crashing the view setup.
        customToast = runCatching {
            binding!!.customToast.inflate() as NidCustomToast
        }.getOrNull()

        customToast?.cancel()

        val binding = binding!!

        with(binding) {
            header.setOption(
                optionType = NidModalViewType.LOGIN,
                callback = object : NidModalHeaderView.Callback {
                    // Rotates the option icon and opens the popup. It clears accessibility focus
                    // from the sheet's controls so screen readers stay inside the popup. The
                    // callback's onDismiss reverses all of this.
                    override fun onClickOption(v: View) {
                        NidLog.d(TAG, "called onClickOption()")

                        NidNClicks.send("modallog.menuopen")

                        // 회전 변환 시작
                        binding.header.setOptionIconRotation(180f)

                        // 팝업 표시
                        findAndSignUpPopupWindow.showAsDropDown(v)

                        binding.handle.clearAccessibilityFocus()
                        binding.header.clearAccessibilityFocus()
                        binding.loginForm.clearAccessibilityFocus()
                        binding.loginButton.clearAccessibilityFocus()
                        idpLoginView?.clearAccessibilityFocus()
                    }
                }
            )
            loginForm.setCallback(
                object : NidLoginFormView.StatusCallback {
                    // The form decides when its input is valid. The login button's enabled state
                    // is the only gate that onLoginEditorAction checks.
                    override fun onDisable() {
                        loginButton.isEnabled = false
                    }

                    override fun onEnable() {
                        loginButton.isEnabled = true
                    }

                    // Shows the soft keyboard and hides the find/sign-up popup, so the popup and
                    // keyboard are not open together.
                    override fun onFocusable(v: View) {
                        NidLog.d(TAG, "called onFocusable()")
                        (binding
                            .root
                            .context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)

                        findAndSignUpPopupWindow.dismiss()
                    }

                    override fun onIdTextFocusable(isFocusable: Boolean) {
                        // The bubble appears only when the ID field gains focus and a passkey
                        // success has been recorded before. Losing focus, or having no record,
                        // dismisses it.
                        if (isFocusable && passkeyViewModel.fetchPasskeySuccessRecord()) {
                            // 툴팁 표시
                            // 최초에 포커스가 들어가면 툴팁 표시 후 포커스 사라지는 전까지는 한번만 띄우도록.
                            if (focusBubbleShown.not()) {
                                focusBubbleShown = true
                                focusBubble.show()
                            }
                        } else {
                            // 포커스 사라지면 툴팁 삭제
                            focusBubble.dismiss()
                        }
                    }
                }
            )

            loginForm.setOnEditorActionListener { textView, actionId, event ->
                onLoginEditorAction(textView, actionId, event)
            }

            passkeyButton.setOnThrottledClickListener {
                // Marking the passkey attempt lets webBrowserLauncher record a passkey success
                // when a later web result reports a login.
                passkeyViewModel.isStartedPasskeyAuth = true
                activityViewModel.openPasskeyBridge(
                    hasWebViewResultSuccess = false
                )
            }

            // Hides the button but keeps its listener, so the passkey path cannot be reached from
            // the screen.
            if (NidSdk.isPasskeyEnabled().not()) {
                binding.passkeyButton.visibility = View.GONE
            }

            loginButton.setText(R.string.nid_login_modal_view_button_text)
            loginButton.setOnClickListener {
                onLoginButtonClick(it)
            }

            // Social login appears only when all three conditions hold: the device is not Korean
            // per DeviceUtil, social login is enabled, and the IDP SDK is initialized. In that
            // case the provider launchers and a toast presenter are handed to the IDP view.
            if (DeviceUtil.isKorean(this@NidLoginModalView.context).not() &&
                NaverLoginSdk.isEnableSocialLogin() &&
                NaverLoginSdk.isIDPInitialized()
            ) {
                socialLoginContainerLayout.visibility = View.VISIBLE

                idpLoginView?.run {
                    if (this is View) {
                        val lp = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        lp.gravity = Gravity.CENTER
                        binding.socialLoginContainer.addView(this, lp)
                    }

                    setAppleLoginLauncher(appleLoginLauncher)
                    setGoogleLoginLauncher(googleLoginLauncher)
                    setLineLoginLauncher(lineLoginLauncher)
                    setToastPresenter { text -> customToast?.show(text) }
                }
            } else {
                socialLoginContainerLayout.visibility = View.GONE
            }

            // A non-empty passed ID prefills the ID field, and a non-empty message is shown once
            // as a toast.
            if (!passedId.isNullOrEmpty()) loginForm.setId(passedId!!)
            if (!message.isNullOrEmpty()) customToast?.show(message!!)

            // Initial focus: with a prefilled ID it goes to the password field. Without one it
            // goes to the passkey button if a passkey success is on record, otherwise to the ID
            // field.
            if (passedId.isNullOrEmpty()) {
                if (passkeyViewModel.fetchPasskeySuccessRecord()) {
                    binding.passkeyButton.requestFocus()
                } else {
                    loginForm.requestFocusIdLayout()
                }
            } else {
                NidLog.d(TAG, "id가 이미 있는 경우 password 창에 포커스")
                loginForm.requestFocusPasswordLayout()
            }

            val autofillManager = requireContext().getSystemService(
                AutofillManager::class.java
            )

            NidLog.d(TAG, "autofillManager.isEnabled  : ${autofillManager.isEnabled}")
            NidLog.d(
                TAG,
                "NaverLoginSdk.isEnableModalViewAutofill  : ${NaverLoginSdk.isEnableModalViewAutofill()}"
            )

            // Autofill is enabled on the form only when the system AutofillManager is enabled and
            // the SDK option allows it. login() applies the same check before committing.
            if (autofillManager.isEnabled &&
                NaverLoginSdk.isEnableModalViewAutofill()
            ) {
                loginForm.setEnableAutofill()
            } else {
                loginForm.setDisableAutofill()
            }
        }
    }
    // endregion

    // region onHandleClick
    private fun onHandleClick(v: View) {
        // Dismisses first, then reports cancel to the activity view model. onConfigurationChanged
        // uses the same order.
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }
    // endregion

    // region onLoginButtonClick
    private fun onLoginButtonClick(v: View) {
        login()
    }
    // endregion

    // region login
    private fun login() {
        // Sends the login click event before any validation, so it is counted even when the login
        // is blocked below.
        NidNClicks.send("modallog.login")

        val binding = binding!!

        // The ID and password are read before removePassword clears the field. The local values
        // are what get sent.
        val id = binding.loginForm.id()
        val password = binding.loginForm.password()

        val autofillManager = requireContext().getSystemService(
            AutofillManager::class.java
        )

        if (autofillManager.isEnabled &&
            NaverLoginSdk.isEnableModalViewAutofill()
        ) {
            // Commits the autofill session so the entered credentials can be offered for saving.
            // It runs only under the same condition initView used to enable autofill.
            autofillManager.commit()
        }

        // Clearing focus and hiding the keyboard here happen before any early return. A blocked
        // attempt still leaves an empty password and a closed keyboard.
        binding.loginForm.removePassword()

        binding.loginForm.clearFocus()

        // 키보드 닫기
        (binding
            .root
            .context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)

        // When the app is installed on external storage, only the toast is shown and no login
        // request is made.
        if (loginViewModel.isInstalledExternalStorage) {
            customToast?.show(
                "현재 앱이 외장 메모리에 설치되어 간편 로그인을 이용할 수 없습니다.\n앱을 내장 메모리로 이동하고 간편 로그인을 이용하시겠습니까?"
            )
        } else {
            // Returns before the button animation starts, so a refused attempt shows no progress.
            if (loginViewModel.isAlreadySimpleLoginMaximum(id)) {
                customToast?.show(
                    binding.root.context.getString(R.string.nid_modal_toast_simple_account_max)
                )

                return
            }

            binding.loginButton.playAnimation()

            val context = binding.root.context

            // The result comes back asynchronously through the LiveData observed in onViewCreated:
            // isLoginCompleted, webViewUrl, errorMessage, isGuideFindIdModal and isLoginFailed.
            loginViewModel.loginAndGetToken(
                id = id,
                password = password,
                deviceId = DeviceUtil.getUniqueDeviceId(context),
                deviceIdAceClient = DeviceUtil.getUniqueDeviceIdAceClient(context),
                otp = OTPUtil.getOTP(context),
                locale = DeviceUtil.getLocale(context),
                isAuthOnly = isAuthOnly,
                referrer = activityViewModel.entryPoint,
                broadcastSender = broadcastSender
            )
        }
    }
    // endregion

    // region override fun

    override fun onCancel(dialog: DialogInterface) {
        // Called when the user cancels the dialog, for example with back or an outside touch. The
        // activity is told the login was cancelled.
        super.onCancel(dialog)
        NidLog.d(TAG, "called onCancel(dialog)")
        activityViewModel.onCancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        NidLog.d(TAG, "called onConfigurationChanged()")
        NidLog.d(TAG, "onConfigurationChanged() | newConfig : $newConfig")

        // Any configuration change, such as rotation, closes the modal and reports a cancel
        // instead of rebuilding the sheet.
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "called onCreate(savedInstanceState)")

        // The theme set here is what `theme` returns in onCreateDialog, so this must run before
        // the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Nid_Theme_BottomSheet_Dialog)
    }
    @Suppress("UseRequireInsteadOfGet")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NidLog.d(TAG, "called onCreateDialog(savedInstanceState)")

        // Starts expanded and skips the collapsed state. bottomSheetCallback pushes back to
        // expanded if collapsed is still reached.
        return BottomSheetDialog(requireContext(), theme)
            .apply {
                behavior.isDraggable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED   // 초기값 EXPANDED
                behavior.skipCollapsed = true       // COLLAPSED 는 건너뜀
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NidLog.d(TAG, "called onCreateView(inflater, container, savedInstanceState)")
        // attachToParent is false because the dialog fragment adds the returned root itself. The
        // binding is stored for later lifecycle callbacks.
        return NidLoginModalViewBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NidLog.d(TAG, "called onDestroyView()")
        // Everything that refers to this view is released here, before the binding is cleared: the
        // popup, the button animation, the IDP launchers, the static Google callback, passkey
        // observers and the toast.
        findAndSignUpPopupWindow.dismiss()

        binding!!.run {
            loginButton.pauseAnimation()
        }
        idpLoginView?.run {
            setAppleLoginLauncher(null)
            setGoogleLoginLauncher(null)
            setLineLoginLauncher(null)
        }
        IDPLoginContext.googleLoginCallback = null

        // These two LiveData were observed with the fragment as owner, which outlives the view.
        // Their observers are removed here so a recreated view does not stack duplicates.
        passkeyViewModel.verifyCredentialResult.removeObservers(this@NidLoginModalView)
        passkeyViewModel.errorCode.removeObservers(this@NidLoginModalView)

        customToast = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        NidLog.d(TAG, "called onPause()")
        // Paired with onResume. Removing the listener here means globalLayoutListener never runs
        // after onDestroyView has cleared the binding.
        binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "called onResume()")
        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NidLog.d(TAG, "called onViewCreated(view, savedInstanceState)")

        // Insets are applied only when the dialog window already exists at this point.
        val decorView = dialog?.window?.decorView
        if (decorView != null) {
            applyEdgeToEdgeWithSeparateInsetPadding(
                decorView,
                contentView = binding!!.contentView
            )
        }

        // Must run before initView, which reads passedId and message to prefill the form and show
        // the toast.
        initData2()
        initView()

        // region LoginViewModel > LiveData Observe

        loginViewModel.isLoginCompleted
            .observe(this@NidLoginModalView) {
                // 화면 사라지지 않게 막기
                setCancelable(false)

                // Called for each emission. Cancelable is turned off first so the sheet cannot be
                // dismissed while the post-login branch runs.
                handleLoginSuccess(it)
            }
        loginViewModel.webViewUrl
            .observe(this@NidLoginModalView) {
                // Opens the server-supplied page. Its outcome returns to webBrowserLauncher like
                // any other web page opened here.
                webBrowserLauncher.launch(it)

                if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                    requireActivity().run {
                        overridePendingTransition(
                            LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                            LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                        )
                    }
                }
            }

        loginViewModel.errorMessage
            .observe(this@NidLoginModalView) { message ->
                when {
                    // Null or empty messages are ignored. Any other message is shown as a toast.
                    !message.isNullOrEmpty() -> {
                        customToast?.show(message)
                    }
                    else -> Unit
                }
            }

        loginViewModel.isGuideFindIdModal
            .observe(this@NidLoginModalView) {
                handleFindIdGuideClick()
            }

        loginViewModel.isLoginFailed
            .observe(this@NidLoginModalView) {
                // Every failed login moves focus back to the password field, which login() has
                // already emptied.
                binding!!.loginForm.requestFocusPasswordLayout()
            }

        passkeyViewModel.verifyCredentialResult
            .observe(this@NidLoginModalView) {
                NidLog.d(TAG, "result : $it")
            }

        passkeyViewModel.errorCode
            .observe(this@NidLoginModalView) {
                NidLog.d(TAG, "errorCode : $it")
            }

        setHandleAccessibility()

        // endregion

        NidNClicks.send("modallog.viewCntIdpw")
    }

    /**
     * Chooses where a successful login goes. Example: entry from the search popup with the find-ID
     * modal flag off and no new sign-up opens the guide. A sign-up, or a first visit, reports
     * success and closes the modal. For a returning visit, auth-always or re-agree also closes the
     * modal. Otherwise the form is locked, the button is hidden and the guide is opened.
     */
    private fun handleLoginSuccess(
        isJoinSuccess: Boolean
    ) {
        NidLog.d(TAG, "called handleLoginSuccess()")

        when {
            findIdModalFlag.not() &&
                activityViewModel.isEntryBySearchPopup &&
                isJoinSuccess.not() -> {
                handleFindIdGuideClick()
            }

            isJoinSuccess || loginViewModel.isVisited.not() -> {
                NidLog.d(TAG, "isJoinSuccess || isVisited.not()")

                activityViewModel.onSuccess()
                dismissAllowingStateLoss()
            }
            else -> {
                NidLog.d(TAG, "else")

                if (loginViewModel.isAuthAlways || loginViewModel.needReAgree) {
                    NidLog.d(TAG, "isAuthAlways || needReAgree")
                    activityViewModel.onSuccess()
                    dismissAllowingStateLoss()
                } else {
                    loginViewModel.hideProgressBar()
                    // Locks the form and hides the login button so the screen cannot start a
                    // second login while the guide opens.
                    binding?.run {
                        loginForm.setDisableEditText()
                        loginButton.visibility = View.GONE
                    }
                    handleFindIdGuideClick()
                }
            }
        }
    }

    // endregion

    private fun handleFindIdGuideClick() {
        // Starts the guide screen, reports success and then dismisses. The order is the reverse of
        // the handle and cancel paths, which dismiss first.
        startActivity(GuideActivity.getIntent(myActivity = requireActivity()))
        activityViewModel.onSuccess()
        dismissAllowingStateLoss()
    }

    /**
     * Builds the popup's callback. The locale and encType are captured once, when the popup is
     * first created, and fill both placeholders of each URL format string.
     */
    private fun FindAndSignUpCallback(
        locale: String,
        encType: String,
        modalView: NidLoginModalView
    ): FindAndSignUpPopupWindow.Callback = object : FindAndSignUpPopupWindow.Callback {
        val urlFormatArg1: String = locale
        val urlFormatArg2: String = encType

        override fun onClickFindId() {
            // Opens the find-ID page through webBrowserLauncher, so a login completed on that page
            // is handled like any other web result.
            webBrowserLauncher.launch(
                NidWebBrowserActivity.getIntent(
                    /* context = */ modalView.requireContext(),
                    /* startUrl = */ String.format(
                        NidAppContext.getString(
                            R.string.nid_url_found_id
                        ),
                        urlFormatArg1,
                        urlFormatArg2
                    ),
                    /* openOnly = */ false
                )
            )

            // Applies the configured forward transition only when LoginDefine enables it. All
            // three page-opening actions share this step.
            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                requireActivity().run {
                    overridePendingTransition(
                        LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                        LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                    )
                }
            }
        }

        override fun onClickFindPassword() {
            webBrowserLauncher.launch(
                NidWebBrowserActivity.getIntent(
                    /* context = */ modalView.requireContext(),
                    /* startUrl = */ String.format(
                        NidAppContext.getString(
                            R.string.nid_url_found_pw
                        ),
                        urlFormatArg1,
                        urlFormatArg2
                    ),
                    /* openOnly = */ false
                )
            )

            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                requireActivity().run {
                    overridePendingTransition(
                        LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                        LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                    )
                }
            }
        }

        // Chooses the real-name sign-up URL when the activity view model's isRealName is set, and
        // the plain sign-up URL otherwise. The page opens through getIntentModalViewOnly rather
        // than getIntent.
        override fun onClickSignUp() {
            webBrowserLauncher.launch(
                NidWebBrowserActivity.getIntentModalViewOnly(
                    context = modalView.requireContext(),
                    startUrl = when {
                        modalView.activityViewModel.isRealName -> {
                            String.format(
                                NidAppContext.getString(
                                    R.string.nid_url_sign_up_is_realname
                                ),
                                urlFormatArg1,
                                urlFormatArg2
                            )
                        }

                        else -> {
                            String.format(
                                NidAppContext.getString(
                                    R.string.nid_url_sign_up
                                ),
                                urlFormatArg1,
                                urlFormatArg2
                            )
                        }
                    },
                    openOnly = false
                )
            )

            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                requireActivity().run {
                    overridePendingTransition(
                        LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                        LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                    )
                }
            }
        }

        override fun onDismiss() {
            NidLog.d(TAG, "called onDismiss()")

            // runCatching absorbs the null binding if the popup is dismissed after onDestroyView,
            // for example by the dismiss call made there.
            kotlin.runCatching {
                binding!!.run {
                    // Resets the icon rotation to 0 and gives accessibility focus back to the
                    // controls that onClickOption took it from.
                    header.setOptionIconRotation(0f)

                    handle.addAccessibilityFocus()
                    header.addAccessibilityFocus()
                    loginForm.addAccessibilityFocus()
                    loginButton.addAccessibilityFocus()

                    // 간편 로그인 텍스트 포커싱
                    idpLoginView?.addAccessibilityFocus()
                }
            }
        }
    }

    /**
     * One-method listener that receives the text to show.
     */
    interface CustomToastCallback {
        fun notify(text: String)
    }

    companion object {
        /**
         * Log tag used by every NidLog call in this class, including those in the anonymous
         * callbacks.
         */
        const val TAG = "NidLoginModalView"
    }
}
