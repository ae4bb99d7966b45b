package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndTokenByIDPAccessToken
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndTokenByIdPassword
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithRSAKey
import com.navercorp.nid.login.domain.usecase.processLoginResult
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * ViewModel of the ID/password login screen: what the screen was started with, and the login
 * requests with their outcome (completed, failed with a message, or a page of the login server to
 * open).
 */
class NidLoginActivityViewModel : ViewModel() {

    companion object {
        const val TAG = "NidLoginActivityViewModel"
    }

    private val nidLoginRepository = NidLoginFeatureModule.provideNidLoginRepository()
    private val loginRepository = NidLoginFeatureModule.provideLoginRepository()

    private val _webViewUrl = MutableLiveData<String>()
    val webViewUrl: LiveData<String> get() = _webViewUrl

    private val _isLoginCompleted = MutableLiveData<Boolean>()
    val isLoginCompleted: LiveData<Boolean> get() = _isLoginCompleted

    private val _isLoginFailed = MutableLiveData<Boolean>()
    val isLoginFailed: LiveData<Boolean> get() = _isLoginFailed

    private val _errorMessage = MutableLiveData<LoginErrorCode>()
    val errorMessage: LiveData<LoginErrorCode> get() = _errorMessage

    internal var passedId: String? = null
        private set
    var isAuthOnly = false
        private set
    var isCheckUserStatus = false
        private set
    var fullUrl: String? = null
        private set
    var landingUrl: String? = null
        private set
    var loginEntryPoint = NidLoginEntryPoint("undefined")
        private set

    /** The type of the last login request. */
    var loginType = LoginType.NONE
        private set

    /** The full id the login server answered with on success. */
    var serverId: String? = null
        private set

    /** True once a successful login has opened a page of the login server (a login warning). */
    var isWebViewVisibleAndLoggedIn = false
        private set

    /** Set once the screen has done its first-start work (cookie check, id prefill). */
    var isLoginActivityStarted = false

    /**
     * An exception in a request ends it as an exceptional error on the screen.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        NidNelo.error(TAG, throwable)
        _errorMessage.postValue(LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR)
        _isLoginFailed.postValue(true)
    }

    fun parseIntent(intent: Intent?) {
        intent ?: return
        passedId = intent.getStringExtra("id")
        isAuthOnly = intent.getBooleanExtra("is_auth_only", false)
        isCheckUserStatus = intent.getBooleanExtra("check_userstatus", false)
        fullUrl = intent.getStringExtra("full_url")
        landingUrl = intent.getStringExtra("landing_url")
        intent.getStringExtra("login_referrer")?.let { loginEntryPoint = NidLoginEntryPoint(it) }
    }

    fun getPassedId(): String? = passedId

    /** Clears the login-completed state, before the passkey page opens. */
    fun initLoginCompleted() {
        _isLoginCompleted.value = false
    }

    /**
     * Logs in with id and password and asks for a token too; noCookie (adding an account for
     * token use only) keeps the session as it was.
     */
    fun loginAndGetToken(
        id: String,
        password: String,
        otp: String?,
        locale: String,
        deviceId: String?,
        noCookie: Boolean,
        isAutoLogin: Boolean,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender,
    ) {
        val type = if (noCookie) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN
        loginType = type
        broadcastSender.messageLoginStart(id)
        viewModelScope.launch(exceptionHandler) {
            val login = suspend {
                GetLoginResultAndTokenByIdPassword(nidLoginRepository)(
                    id,
                    password,
                    nidLoginRepository.loadNidRSAKey(),
                    NidAppContext.getCtx().packageName,
                    deviceId,
                    otp,
                    locale,
                    null,
                    false,
                    isAutoLogin,
                    entryPoint,
                )
            }
            val sentKey = nidLoginRepository.loadNidRSAKey().key
            var result = login()
            // The password goes out encrypted with the server's key, which comes with its answers: a
            // device without it (or with an older one) takes the key the refusal brought and sends again.
            result?.rsaKey?.takeIf { it.key.isNotEmpty() && it.key != sentKey && result?.loginInfo?.isLoginSuccess != true }?.let {
                LoginProcessAssociatedWithRSAKey(loginRepository)(it)
                result = login()
            }
            afterLogin(id, type, !noCookie, result, broadcastSender)
        }
    }

    /**
     * Logs in with the access token a social login provider gave.
     */
    fun loginByIdpAccessToken(
        idpType: NidIDPType,
        userId: String?,
        accessToken: String?,
        idToken: String,
        appleOAuthUrl: String?,
        isJoinNeedUpdate: Boolean,
        otp: String?,
        broadcastSender: NidBroadcastSender,
    ) {
        loginType = LoginType.SNS_LOGIN
        broadcastSender.messageLoginStart(userId)
        val data = Intent()
            .putExtra("SNS_NAME", idpType.toString())
            .putExtra("SNS_ID", userId)
            .putExtra("SNS_TOKEN", accessToken)
            .putExtra("SNS_ID_TOKEN", idToken)
            .putExtra("SNS_APPLE_AUTH_URL", appleOAuthUrl)
        viewModelScope.launch(exceptionHandler) {
            val context = NidAppContext.getCtx()
            val result = GetLoginResultAndTokenByIDPAccessToken(nidLoginRepository)(
                "",
                true,
                isJoinNeedUpdate,
                data,
                otp,
                context.packageName,
                context.resources.configuration.locales[0].toString(),
            )
            afterLogin(userId.orEmpty(), LoginType.SNS_LOGIN, true, result, broadcastSender)
        }
    }

    /**
     * Stores what the login server answered and tells the screen: completed, a page to open
     * (a refused login the server explains on a page), or failed with its message.
     */
    private suspend fun afterLogin(
        id: String,
        type: LoginType,
        save: Boolean,
        result: NidLoginResult?,
        broadcastSender: NidBroadcastSender,
    ) {
        val userInfo = result?.userInfo
        val loginInfo = result?.loginInfo
        if (userInfo == null || loginInfo == null) {
            _errorMessage.value = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR
            _isLoginFailed.value = true
            return
        }
        processLoginResult(loginRepository, id, type, save, result, userInfo, loginInfo, broadcastSender)
        val page = loginInfo.inAppUrl?.takeIf { loginInfo.code.isNeedShowWebView && it.isNotEmpty() }
        when {
            loginInfo.isLoginSuccess -> {
                serverId = userInfo.naverFullId
                isWebViewVisibleAndLoggedIn = page != null
                page?.let { _webViewUrl.value = it }
                _isLoginCompleted.value = true
            }
            page != null -> {
                _webViewUrl.value = page
            }
            else -> {
                _errorMessage.value = loginInfo.code.errorCode
                _isLoginFailed.value = true
            }
        }
    }
}
