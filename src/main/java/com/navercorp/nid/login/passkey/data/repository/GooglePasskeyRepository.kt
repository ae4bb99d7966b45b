/*
 * Adapts a local credential data source and a remote passkey server data source to the
 * PasskeyRepository contract by passing each call straight through and converting any Throwable
 * into a PasskeyException whose type reflects the flow. Registration work maps to
 * PASSKEY_CREATION_FAILED, authentication work maps to PASSKEY_AUTHENTICATION_FAILED, and a
 * cancellation or DOM error from the Credential Manager UI maps to CANCELLATION. A typical flow
 * fetches request JSON from the server, turns it into a Credential Manager option or request, runs
 * the system UI, then posts the result back for verification or enrollment. The success-record and
 * eligibility calls never throw and fall back to harmless defaults instead.
 */
package com.navercorp.nid.login.passkey.data.repository

import android.content.Context

import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException

import com.navercorp.nid.login.passkey.domain.datasource.PasskeyLocalDataSource
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyRemoteDataSource
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult

import okhttp3.RequestBody

/**
 * Holds no state of its own beyond the two injected data sources, and every override wraps exactly
 * one data-source call.
 */
internal class GooglePasskeyRepository(
    private val local: PasskeyLocalDataSource,
    private val remote: PasskeyRemoteDataSource,
) : PasskeyRepository {
    /**
     * 로컬 API
     */
    override fun getPublicKeyCredentialOptions(requestJson: String, clientDataContext: ByteArray?): CredentialOption {
        return try {
            return local.getPublicKeyCredentialOptions(
                requestJson,
                clientDataContext
            )
        } catch (e: Throwable) {
            // The caught Throwable is not passed on here, so callers get only the error type,
            // without a cause or stack trace.
            throw PasskeyException.from(type = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }

    override fun getPublicKeyCredentialRequest(requestJson: String): CreatePublicKeyCredentialRequest {
        return try {
            return local.getPublicKeyCredentialRequest(
                requestJson
            )
        } catch (e: Throwable) {
            // Unlike the option builder above, this keeps the cause and stack trace, so the
            // underlying parsing or building error stays visible to callers.
            throw PasskeyException.from(
                type = PasskeyErrorType.PASSKEY_CREATION_FAILED,
                cause = e,
                stackTraceElements = e.stackTrace
            )
        }
    }

    override suspend fun createPasskeyCredential(context: Context, request: CreatePublicKeyCredentialRequest): CreatePublicKeyCredentialResponse {
        return try {
            return local.createPasskeyCredential(
                context,
                request,
            )
        } catch (e: Throwable) {
            // Exception types decide the outcome: for example, a user dismissing the create sheet
            // raises CreateCredentialCancellationException and ends as CANCELLATION, while any
            // other error becomes a creation failure.
            when (e) {
                is CreateCredentialCancellationException, is CreatePublicKeyCredentialDomException -> {
                    throw PasskeyException.from(
                        type = PasskeyErrorType.CANCELLATION,
                        cause = e,
                        stackTraceElements = e.stackTrace
                    )
                }
                else -> {
                    throw PasskeyException.from(
                        type = PasskeyErrorType.PASSKEY_CREATION_FAILED,
                        cause = e,
                        stackTraceElements = e.stackTrace
                    )
                }
            }
        }
    }

    override suspend fun getPasskeyCredential(context: Context, getCredentialRequest: GetCredentialRequest): GetCredentialResponse {
        return try {
            return local.getPasskeyCredential(
                context,
                getCredentialRequest,
            )
        } catch (e: Throwable) {
            // Uses the same split as credential creation, but neither branch attaches the cause or
            // stack trace.
            when (e) {
                is GetCredentialCancellationException, is GetPublicKeyCredentialDomException -> {
                    throw PasskeyException.from(
                        type = PasskeyErrorType.CANCELLATION
                    )
                }
                else -> {
                    throw PasskeyException.from(
                        type = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED
                    )
                }
            }
        }
    }

    /**
     * Best-effort write: any failure in the local store is swallowed, so callers can never be
     * interrupted by recording a result.
     */
    override fun setPasskeySuccessRecord(success: Boolean) {
        try {
            local.setPasskeySuccessRecord(success)
        } catch (_: Throwable) {
        }
    }

    /**
     * Any read failure returns false, so a broken store looks the same as having no recorded
     * success.
     */
    override fun fetchPasskeySuccessRecord(): Boolean =
        try {
            local.fetchPasskeySuccessRecord()
        } catch (_: Throwable) {
            false
        }

    /**
     * 서버 API
     */
    // ID, PW 를 가진 유저가 현재 생체인증이 가능한 디바이스를 사용하고 있는지 검사합니다.
    override suspend fun getPasskeyEligibility(iaik: String): PasskeyEligibility {
        // A server or network failure yields an ineligible result instead of an exception, so
        // callers simply skip offering a passkey.
        return try {
            remote.getPasskeyEligibility(iaik)
        } catch (e: Throwable) {
            PasskeyEligibility(false)
        }
    }

    // authentication api 에 사용됩니다.
    override suspend fun fetchAuthenticationRequestJson(iaik: String, qi: String?, fromIcon: Boolean?): AuthenticationRequestJson {
        // This overload passes the optional qi and fromIcon values through unchanged and lets the
        // remote source handle nulls.
        return try {
            remote.fetchAuthenticationRequestJson(
                iaik,
                qi,
                fromIcon,
            )
        } catch (e: Throwable) {
            throw PasskeyException.from(type = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }

    // authentication api 에 사용됩니다.
    override suspend fun fetchAuthenticationRequestJson(catcha: String, iaik: String): AuthenticationRequestJson {
        // Same contract as the overload above, keyed by catcha and iaik; every failure becomes an
        // authentication failure without a cause.
        return try {
            remote.fetchAuthenticationRequestJson(catcha, iaik)
        } catch (e: Throwable) {
            throw PasskeyException.from(type = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }

    // 패스키 인증 요청 검증에 사용됩니다.
    override suspend fun verifyCredential(iaik: String, body: RequestBody): VerifyCredentialResult {
        // Sends the credential response body to the server for checking; any failure, including a
        // rejected credential thrown by the remote source, is reported as an authentication
        // failure.
        return try {
            remote.verifyCredential(
                iaik,
                body,
            )
        } catch (e: Throwable) {
            throw PasskeyException.from(
                type = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED,
            )
        }
    }

    // 패스키 인증 요청 검증에 사용됩니다.
    override suspend fun verifyCredential(catcha: String, iaik: String, reqBody: RequestBody): VerifyCredentialResult {
        // The catcha variant reports failures the same way, with no cause attached.
        return try {
            remote.verifyCredential(
                catcha,
                iaik,
                reqBody
            )
        } catch (e: Throwable) {
            throw PasskeyException.from(type = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }

    // 등록 요청 API 에 사용됩니다.
    override suspend fun fetchRegistrationRequestJson(iaik: String, username: String, deviceName: String): RegistrationRequestJson {
        // Forwards the device name and username with iaik; failures keep their cause and stack
        // trace for diagnosis.
        return try {
            remote.fetchRegistrationRequestJson(
                iaik,
                username,
                deviceName,
            )
        } catch (e: Throwable) {
            throw PasskeyException.from(
                type = PasskeyErrorType.PASSKEY_CREATION_FAILED,
                cause = e,
                stackTraceElements = e.stackTrace
            )
        }
    }

    // 등록 요청 API 에 사용됩니다.
    override suspend fun fetchRegistrationRequestJson(): RegistrationRequestJson {
        // The no-argument variant reports failures with the creation type alone, without a cause.
        return try {
            remote.fetchRegistrationRequestJson()
        } catch (e: Throwable) {
            throw PasskeyException.from(type = PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
    }

    // Passkey 등록 요청 검증에 사용됩니다.
    override suspend fun enrollPasskeyCredentials(iaik: String, reqBody: RequestBody): EnrollPasskeyResult {
        // Posts the newly created credential for enrollment; failures keep the original cause and
        // stack trace.
        return try {
            remote.enrollPasskeyCredentials(
                iaik,
                reqBody,
            )
        } catch (e: Throwable) {
            throw PasskeyException.from(
                type = PasskeyErrorType.PASSKEY_CREATION_FAILED,
                cause = e,
                stackTraceElements = e.stackTrace
            )
        }
    }

    // Passkey 등록 요청 검증에 사용됩니다.
    override suspend fun enrollPasskeyCredentials(catcha: String, iaik: String, reqBody: RequestBody): EnrollPasskeyResult {
        // The catcha variant of enrollment drops the cause and reports only the creation failure
        // type.
        return try {
            remote.enrollPasskeyCredentials(
                catcha,
                iaik,
                reqBody,
            )
        } catch (e: Throwable) {
            throw PasskeyException.from(
                type = PasskeyErrorType.PASSKEY_CREATION_FAILED,
            )
        }
    }

}
