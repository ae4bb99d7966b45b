/*
 * Shows the signed-in account and the other saved accounts in a list. From this screen the user
 * can switch to a saved ID by token login, delete a saved ID, add an account or log out. onCreate
 * wires the views and observes the view model. onResume and every login result rebuild the list
 * through updateView, reading fresh state from NidLoginManager and NidAccountManager. Token-login
 * outcomes arrive in loginCallback, which picks a web view, the sign-in screen or an error
 * message. isLoginActivityRequested is a one-shot flag: updateView either uses it to launch login
 * once or finishes the screen.
 */
package com.navercorp.nid.login.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityRequestCode
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidActivityLoginInfoBinding
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.simple.SimpleLoginAdapter
import com.navercorp.nid.login.simple.SimpleLoginItemDecoration
import com.navercorp.nid.login.ui.popup.NidSimpleDeletePopup
import com.navercorp.nid.login.ui.viewmodel.NidLoginInfoActivityViewModel
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NetworkState
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import com.navercorp.nid.utils.setAccessibilityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NidLoginInfoActivity : NidActivityBase() {

    private val viewModel: NidLoginInfoActivityViewModel by viewModels()
    private lateinit var binding: NidActivityLoginInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = NidActivityLoginInfoBinding.inflate(layoutInflater)
        applyEdgeToEdge(binding.root)
        setContentView(binding.root)

        // The flag is read only while logged out; when logged in it stays false, so a later logout
        // seen by updateView finishes the screen instead of opening login.
        if (!NidLoginManager.isLoggedIn()) {
            isLoginActivityRequested = intent.getBooleanExtra(INTENT_RUN_LOGIN_ACTIVITY, false)
        }
        // The view model receives the intent before any view is wired; onAddAccountClicked later
        // passes its getLoginReferrer value on.
        viewModel.parseIntent(intent)

        initView()

        binding.buttonBack.contentDescription = (getString(R.string.nid_login_activity_accessibility_back))
        binding.logo.setAccessibilityInfo("")
        binding.viewAdd.contentDescription = (getString(R.string.nid_simple_add_other_id))
        binding.viewAdd.setAccessibilityButtonInfo()

        initObserver()

        // The global start handler runs only when it is set and its readyStatus is true.
        val globalUIHandlerOnActivityStarted = NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted
        if (null != globalUIHandlerOnActivityStarted && globalUIHandlerOnActivityStarted.readyStatus) {
            globalUIHandlerOnActivityStarted.run(this)
        }
    }

    private fun initView() {
        binding.buttonBack.setOnClickListener(::onBackClicked)

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SimpleLoginItemDecoration())
        }
        binding.viewAdd.setOnClickListener(::onAddAccountClicked)

        // The footer is hidden whenever AppUtil.isNaverApp returns true for this context.
        if (AppUtil.isNaverApp(this)) {
            binding.viewFooter.visibility = View.GONE
        }
    }

    fun initObserver() {
        // The observer is bound to this activity's lifecycle, and each new isUpdateView value
        // redraws from current manager state; the value itself is ignored.
        viewModel.isUpdateView.observe(this) {
            updateView()
        }
    }

    private val loginCallback: NaverLoginConnectionDefaultCallBack = object : NaverLoginConnectionDefaultCallBack(this) {
        override fun onResult(loginType: LoginType?, tag: String?, loginResult: LoginResult?) {
            // A result without a full Naver ID is handled as XID for the superclass and all
            // branching below. A null loginResult therefore also yields XID; otherwise the
            // incoming type is kept.
            val processType = if (loginResult?.mAccountInfo?.mNaverFullId == null) LoginType.XID else loginType
            super.onResult(processType, tag, loginResult)

            // Progress is hidden before the null check, so the dialog from onRequestStart never
            // stays up.
            hideProgress()
            if (loginResult == null) {
                return
            }

            if (loginResult.isLoginSuccess) {
                setResult(RESULT_OK)
            }
            val loginResultInfo = loginResult.mLoginResultInfo
            // The branches are checked in order. A web view URL that must be shown wins even on
            // success; failed TOKEN logins come next, then other failures.
            if (loginResultInfo.mInAppViewUrl != null && loginResultInfo.isNeedShowWebView) {
                NLoginGlobalUIManager.startWebviewActivity(
                    this@NidLoginInfoActivity,
                    loginResult.mLoginResultInfo.mInAppViewUrl,
                    true,
                    true,
                    tag,
                    processType
                )
            } else if (!loginResult.isLoginSuccess && LoginType.TOKEN == processType) {
                val title = loginResultInfo.mResultTitle
                // An empty or null result text falls back to the text of the error code.
                val msg = loginResultInfo.mResultText.takeIf {
                    !it.isNullOrEmpty()
                } ?: loginResult.mLoginResultInfo.mErrorMsgCode.getValue(this@NidLoginInfoActivity)
                // A user cancel only shows a message; every other failed token login reopens the
                // normal sign-in screen with the title and message.
                if (LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR == loginResult.mLoginResultInfo.mErrorMsgCode) {
                    showErrorMessage(title, msg)
                } else {
                    // processType equals TOKEN in this branch, so the non-null assertion holds.
                    val isSimpleLogin = processType!!.isSaveResult.not()
                    NLoginGlobalUIManager.startNormalSignInActivity(
                        this@NidLoginInfoActivity,
                        true,
                        tag,
                        title,
                        msg,
                        true,
                        isSimpleLogin
                    )
                }
            } else if (!loginResult.isLoginSuccess) {
                // Failed simple-login types reopen sign-in; any other failed type logs the result
                // and shows the upgrade-failed message.
                if (processType?.isSimpleLogin == true) {
                    val isSimpleLogin = processType.isSaveResult.not()
                    NLoginGlobalUIManager.startNormalSignInActivity(
                        this@NidLoginInfoActivity,
                        true,
                        tag,
                        loginResultInfo.mResultTitle,
                        loginResultInfo.mResultText,
                        true,
                        isSimpleLogin
                    )
                } else {
                    NidLog.d(TAG, "result:$loginResult")
                    NidLog.d(TAG, "err:" + loginResult.mLoginResultInfo.mErrorMsgCode)
                    showErrorMessage(R.string.nloginglobal_signin_upgrade_to_simple_id_failed)
                }
            } else if (loginResult.isLoginFail) {
                showErrorMessage(loginResultInfo.mResultTitle, loginResultInfo.mResultText)
            } else if (!loginResult.isLoginSuccess && !loginResult.isLoginFail) {
                val errorMessage = loginResult.mLoginResultInfo.mErrorMsgCode
                showErrorMessage(errorMessage)
            }

            // The list is rebuilt after every non-null result, so a switched ID moves to the top.
            updateView()

            if (loginResult.isLoginSuccess) {
                NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(this@NidLoginInfoActivity))

                val globalUIHandlerOnLoginSuccess = NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess
                if (null != globalUIHandlerOnLoginSuccess && globalUIHandlerOnLoginSuccess.readyStatus) {
                    globalUIHandlerOnLoginSuccess.run(this@NidLoginInfoActivity)
                }
            }
        }

        // The progress shown here is cleared by onResult or onExceptionOccured.
        override fun onRequestStart(loginType: LoginType?, tag: String?) {
            super.onRequestStart(loginType, tag)
            showProgress(R.string.nloginglobal_signin_signing_in)
        }

        override fun onExceptionOccured(e: Exception?) {
            super.onExceptionOccured(e)
            hideProgress()
        }
    }

    private val simpleIdCallback = object : NidSimpleIdCallback {
        override fun login(loginId: String) {
            // Switching needs confirmation; only the positive button starts the token login, and
            // there is no negative action.
            showPopup(
                R.string.nloginglobal_simple_change_id_str_desc,
                positiveListener = { dialog, button ->
                    onChangeIdConfirmed(loginId)
                },
                negativeListener = null
            )
        }

        private fun onChangeIdConfirmed(id: String) {
            requestTokenLogin(id, loginCallback)
        }

        override fun delete(id: String, isLogin: Boolean) {
            NidSimpleDeletePopup(
                this@NidLoginInfoActivity, object : NidSimpleDeletePopup.Callback {
                    override fun onClickDelete() {
                        // DeleteTokenCoroutine is built with the login flag and ID, then invoked
                        // on the main dispatcher with the launched scope as its argument.
                        CoroutineScope(Dispatchers.Main).launch {
                            DeleteTokenCoroutine(
                                this@NidLoginInfoActivity,
                                isLogin,
                                id,
                            )(this)
                        }
                    }
                }).show()
        }
    }

    private fun requestTokenLogin(loginId: String, callback: NaverLoginConnectionDefaultCallBack) {
        // A SecurityException can still be thrown after the connectivity check
        if (NetworkState.checkConnectivity(this, true) { connected: Boolean ->
                if (connected) {
                    requestTokenLogin(
                        loginId, callback
                    )
                }
            }) {
            runCatching {
                val context = this
                val sendTag = NidLoginEntryPoint("login_info")

                // The token and token secret are looked up in NidAccountManager for the same ID
                // being logged in.
                NaverLoginConnection.requestLoginByToken(
                    context,
                    loginId,
                    NidAccountManager.getToken(loginId),
                    NidAccountManager.getTokenSecret(loginId),
                    false,
                    sendTag,
                    callback,
                    null
                )
            }.onFailure { throwable: Throwable ->
                if (throwable is SecurityException) {
                    NidLog.w(TAG, throwable)
                    CoroutineScope(Dispatchers.Main).launch {
                        SecurityErrorToastCoroutine(this@NidLoginInfoActivity)()
                    }
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        // The click event is sent before the screen closes.
        NidNClicks.send(NClickCode.SSO_GO_BACK)
        finish()
    }

    private fun onAddAccountClicked(view: View) {
        NidNClicks.send(NClickCode.SSO_NEW_ACCOUNT)

        // An account can be added only while NidAccountManager allows another simple-login
        // account; otherwise an alert popup is shown.
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(this)) {
            NLoginGlobalUIManager.startNormalSignInActivity(
                this,
                true,
                null,
                null,
                null,
                false,
                false,
                viewModel.getLoginReferrer()
            )

        } else {
            NidSimpleAlertPopup(this).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A successful sign-in started from here only shows a toast; the list refreshes in
            // onResume.
            NidActivityRequestCode.SIGN_IN -> {
                if (resultCode == RESULT_OK) {
                    NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(this@NidLoginInfoActivity))
                }
            }
            // Request code 3 closes this screen when it returns RESULT_OK.
            3 -> {
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first redraw uses the current state at once. The ID-list refresh then reaches
        // updateView again through the isUpdateView observer.
        updateView()

        viewModel.updateSimpleLoginIdList(DeviceUtil.getUniqueDeviceId(this))
    }

    override fun onPause() {
        super.onPause()
        // Progress is hidden on pause and destroy, so the dialog never outlives the visible
        // screen.
        hideProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgress()
    }

    /**
     * This flag is set in onCreate and cleared after the first login launch.
     */
    private var isLoginActivityRequested = false
    internal fun updateView() {
        NidLog.d(TAG, "called updateView()")
        NidLog.d(TAG, "updateView() | isLoggedIn : " + NidLoginManager.isLoggedIn())
        NidLog.d(TAG, "updateView() | isLoginActivityRun : $isLoginActivityRequested")
        // Example: the flag is true and the user is logged out. The first updateView opens login
        // and clears the flag. If the user comes back still logged out, onResume's updateView
        // finishes the screen.
        if (!NidLoginManager.isLoggedIn()) {
            if (!isLoginActivityRequested) {
                this@NidLoginInfoActivity.finish()
                return
            }
            NidLoginManager.startLoginActivityFullSpec(this, 100, -1, true, true, true, false, "login_info", null)
            isLoginActivityRequested = false
        }


        // The effective ID goes first, followed by the other accounts with it excluded. For
        // effective A and saved A, B, C the list is A, B, C; with no effective ID it starts empty.
        var effectiveId = NidLoginManager.getEffectiveId()
        val idList = effectiveId?.let {
            mutableListOf(effectiveId)
        } ?: run {
            mutableListOf<String>()
        }
        NidAccountManager.getAccountListWithoutTarget(effectiveId)?.let {
            for (id in it)
                idList.add(id)
        }

        // A new adapter is created on each call, sharing the same switch, delete and logout
        // callbacks.
        val simpleLoginAdapter = SimpleLoginAdapter(this@NidLoginInfoActivity, idList, this.simpleIdCallback, logoutCallback)

        binding.recyclerView.adapter = simpleLoginAdapter

        // -----고객보호센터 정보 활용 안내 문구 보여주기------ //
        binding.viewConfidentIdInfo.visibility = if (NidAccountManager.hasConfidentId().not()) View.GONE else View.VISIBLE
    }

    /**
     * Whatever the logout result, progress is hidden and the screen closes.
     */
    internal val logoutCallback: LogoutEventCallback = object : LogoutEventCallback {
        override fun onLogoutStart() {
            NidLog.d(TAG, "called onLogoutStart")
            showProgress(R.string.nloginglobal_signin_logging_out)
        }

        override fun onLogoutResult(result: Boolean) {
            hideProgress()
            finish()
        }
    }

    companion object {
        const val TAG = "NidLoginInfoActivity"
        const val INTENT_RUN_LOGIN_ACTIVITY = "run_login_activity"

        /**
         * Without extras the login flag reads false, so a logged-out user sees this screen finish
         * at once.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, NidLoginInfoActivity::class.java)
        }

        /**
         * The referrer goes under "login_referrer", together with the flag that onCreate reads.
         */
        fun getIntent(context: Context, needRunLoginActivity: Boolean, loginReferrer: String): Intent {
            return Intent(context, NidLoginInfoActivity::class.java).apply {
                putExtra(INTENT_RUN_LOGIN_ACTIVITY, needRunLoginActivity)
                putExtra("login_referrer", loginReferrer)
            }
        }
    }
}
