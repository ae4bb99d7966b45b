/*
 * Drives passkey sign-in, passkey registration and the decision whether to offer a passkey prompt,
 * and reports each outcome through LiveData. authByPasskey and createPasskey each run a fixed
 * chain of use cases on a scope whose exception handler turns any thrown failure into an errorCode
 * value, so a failed step emits an error code instead of a result. Every use case is built on one
 * shared passkey repository. A successful sign-in or enrollment updates the stored success record
 * before its result is posted. getPasskeyEligibility runs synchronous gate checks and leaves the
 * final answer to a collector that calls back later.
 */
package com.navercorp.nid.login.passkey.ui.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidSdk
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.usecase.CreatePasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.EnrollPasskeyCredentials
import com.navercorp.nid.login.passkey.domain.usecase.FetchAuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.FetchRegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.GetPasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.GetPasskeyEligibility
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialOptions
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialRequest
import com.navercorp.nid.login.passkey.domain.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.login.passkey.domain.usecase.VerifyCredential
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class PasskeyViewModel : ViewModel() {

    companion object {
        const val TAG = "PasskeyViewModel"
    }

    /**
     * Set only by parseIntent from the is_after_join extra, and stays false until then.
     */
    var isAfterJoin = false
        private set

    /**
     * Set to true when authByPasskey starts and never reset here, so it stays true even if sign-in
     * fails.
     */
    var isStartedPasskeyAuth = false
        set(value) {
            field = value
        }

    /**
     * Becomes true only through setOpenPasskeyPageAfterWebViewClose; nothing here sets it back to
     * false.
     */
    var showPasskeyPageAfterWebViewClose = false
        private set

    /**
     * The use-case initializers below read .value, so the repository is created during
     * construction and all of them share one instance.
     */
    private val passkeyRepositoryLazy = lazy { PasskeyRepositoryFactory() }
    /**
     * Resolved only on the non-join branch of getPasskeyEligibility, so it is created on first
     * need.
     */
    private val loginRepositoryLazy = lazy { LoginRepositoryFactory() }

    internal val fetchRegistrationRequest = FetchRegistrationRequestJson(passkeyRepositoryLazy.value)

    internal val publicKeyCredentialRequest = GetPublicKeyCredentialRequest(passkeyRepositoryLazy.value)

    internal val createPasskeyCredential = CreatePasskeyCredential(passkeyRepositoryLazy.value)

    internal val enrollPasskeyCredentials = EnrollPasskeyCredentials(passkeyRepositoryLazy.value)

    internal val fetchAuthenticationRequest =
        FetchAuthenticationRequestJson(passkeyRepositoryLazy.value)

    internal val publicKeyCredentialOptions =
        GetPublicKeyCredentialOptions(passkeyRepositoryLazy.value)

    internal val getPasskeyCredential = GetPasskeyCredential(passkeyRepositoryLazy.value)

    internal val verifyCredential = VerifyCredential(passkeyRepositoryLazy.value)

    private val _errorCode = MutableLiveData<Int>()
    val errorCode: LiveData<Int>
        get() = _errorCode

    // Failed coroutines report a passkey error code; network failures map to the authentication network error
    private val scope = viewModelScope + object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NidNelo.error(TAG, exception)
            // Example: an UnknownHostException raised during createPasskey still maps to the
            // authentication network error code, and any other non-passkey exception becomes -1.
            val code = when (exception) {
                is PasskeyException -> exception.code
                is UnknownHostException -> PasskeyErrorType.PASSKEY_NETWORK_ERROR_WHEN_AUTHENTICATION.code
                else -> -1
            }
            _errorCode.value = code
        }
    }

    private val _enrolledPasskey = MutableLiveData<Boolean>()
    val enrolledPasskey: LiveData<Boolean>
        get() = _enrolledPasskey

    private val _verifyCredentialResult = MutableLiveData<VerifyCredentialResult>()
    val verifyCredentialResult: LiveData<VerifyCredentialResult>
        get() = _verifyCredentialResult

    internal val passkeyEligibility = GetPasskeyEligibility(passkeyRepositoryLazy.value)
    private val managePasskeySuccessRecord =
        ManagePasskeySuccessRecord(passkeyRepositoryLazy.value)

    fun authByPasskey(activityContext: Context) {
        NidLog.d(TAG, "authByPasskey()")
        isStartedPasskeyAuth = true
        scope.launch {
            // Each step needs the previous step's output; the request JSON is kept because
            // verification sends it again along with the credential.
            val authRequestJson = fetchAuthenticationRequest.fromSdk()
            val option = publicKeyCredentialOptions(authRequestJson)
            val passkey =
                getPasskeyCredential(activityContext, option)
            val verified = verifyCredential.fromSdk(
                authenticationRequestJson = authRequestJson,
                credentialResponse = passkey
            )

            // The success record update is issued before the result is posted.
            if (verified.isSuccess) {
                updatePasskeySuccessRecord(true)
            }

            // Posted whether or not verification succeeded; a thrown exception skips this line and
            // sets errorCode instead.
            _verifyCredentialResult.value = verified
        }
    }

    fun createPasskey(activityContext: Context) {
        NidLog.d(TAG, "createPasskey()")
        scope.launch {
            // The registration JSON is fetched once and used both to build the creation request
            // and to enroll the new credential.
            val registrationRequestJson = fetchRegistrationRequest.fromSdk()
            val publicKeyCredentialCreationRequest = publicKeyCredentialRequest(
                registrationRequestJson
            )
            val passkeyCredential = createPasskeyCredential(
                activityContext,
                publicKeyCredentialCreationRequest
            )
            val enrollResult =
                enrollPasskeyCredentials.fromSdk(registrationRequestJson, passkeyCredential)

            if (enrollResult.isSuccess) {
                updatePasskeySuccessRecord(true)
            }

            // Posts false when enrollment returns unsuccessfully; a thrown exception posts nothing
            // here and sets errorCode instead.
            _enrolledPasskey.value = enrollResult.isSuccess
        }
    }

    fun fetchPasskeySuccessRecord(): Boolean {
        return managePasskeySuccessRecord.fetch()
    }

    /**
     * The isAfterJoin parameter shadows the property set by parseIntent, so only the argument
     * chooses the branch, and it defaults to false.
     */
    fun getPasskeyEligibility(
        entryPoint: NidLoginEntryPoint = NidLoginEntryPoint("undefined"),
        isAfterJoin: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        NidNelo.info(TAG, """
            getPasskeyEligibility()
            isAfterJoin: $isAfterJoin
            referrer: ${entryPoint.referrer}
        """.trimIndent())
        // Gates run in order, and the first failing one calls back false synchronously and stops;
        // for example, when this check fails the bridge flag is never read.
        if (!NidSystemInfo.isDeviceLocked()) {
            NidNelo.info(TAG, "getPasskeyEligibility()\nisDeviceLocked: false")
            return callback(false)
        }
        if (!NidSdk.isPasskeyBridgeAllowed()) {
            NidNelo.info(TAG, "getPasskeyEligibility()\nisPasskeyBridgeAllowed: false")
            return callback(false)
        }
        // The after-join path skips the same-environment, SNS and referrer checks and goes
        // straight to the collector.
        if (isAfterJoin) {
            scope.launch {
                PasskeyNudgeAfterJoinCollector(
                    viewModel = this@PasskeyViewModel,
                    onResult = callback
                ).collect()
            }
        } else {
            if (!loginRepositoryLazy.value.loadSameLoginEnvironment()) {
                NidNelo.info(TAG, "getPasskeyEligibility()\nisSameLoginEnvironment: false")
                return callback(false)
            }
            loginRepositoryLazy.value.loadLastTryLoginType().let { lastTryLoginType ->
                if (lastTryLoginType == LoginType.SNS_LOGIN) {
                    NidNelo.info(TAG, """
                        getPasskeyEligibility()
                        lastTryLoginType : $lastTryLoginType
                    """.trimIndent())
                    return callback(false)
                }
            }
            val referrerWhiteList = listOf("my_profile_info",
                "naver_app_settings",
                "my"
            )
            // The whitelist applies only inside the search app; for example, the default referrer
            // "undefined" is not listed, so a caller there without an entry point is rejected.
            if (AppUtil.isNaverSearchApp() && !referrerWhiteList.contains(entryPoint.referrer)) {
                NidNelo.info(TAG, """
                    getPasskeyEligibility()
                    referrer: ${entryPoint.referrer}
                    not contained in whitelist: $referrerWhiteList
                """.trimIndent())
                return callback(false)
            }
            // Passing the checks does not by itself mean eligible; the collector decides and
            // invokes the callback later.
            scope.launch {
                PasskeyNudgeAfterLoginCollector(
                    viewModel = this@PasskeyViewModel,
                    onResult = callback
                ).collect()
            }
        }
    }

    fun parseIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // A missing extra yields false, while a null intent returns earlier and leaves the
        // previous value.
        isAfterJoin = intent.getBooleanExtra("is_after_join", false)
    }

    fun setOpenPasskeyPageAfterWebViewClose() {
        showPasskeyPageAfterWebViewClose = true
    }

    /**
     * Called with true after a successful sign-in or enrollment, and public so other callers can
     * set it too.
     */
    fun updatePasskeySuccessRecord(success: Boolean) {
        managePasskeySuccessRecord.update(success)
    }
}
