/*
 * Converts the results of passkey network calls into domain value objects. Every method checks
 * whether its `NidApiResult` is `Success`. If it is, the method copies fields from the response
 * DTO and swaps each null for a fixed default: `""` for strings, `false` for flags, `0` for result
 * codes, `-1L` for numbers inside options and an empty list for lists. Any other result becomes a
 * value built wholly from defaults. The object holds no state, so its methods are independent and
 * can be called in any order.
 */
package com.navercorp.nid.login.passkey.data.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse
import com.navercorp.nid.login.passkey.domain.vo.AppId
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationExtensionsClientInputs
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationExtensionsLargeBlobInputs
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticatorSelectionCriteria
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialCreationOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialDescriptor
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialParameters
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRequestOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRpEntity
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialUserEntity
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult

/**
 * Has no fields; each conversion depends only on its argument, so the same input always maps to an
 * equal output.
 */
internal object PasskeyMapper {

    /**
     * The nudge flag is true only when the call succeeded and the response flag is literally true;
     * a null flag counts as false.
     */
    fun toPasskeyEligibility(apiResult: NidApiResult<PasskeyEligibilityResponse>): PasskeyEligibility =
        if (apiResult is NidApiResult.Success) {
            PasskeyEligibility(
                isPasskeyNudgeTarget = apiResult.data.isPasskeyNudgeTarget ?: false,
            )
        } else {
            // A failed or otherwise non-success result gives the same false as a succeeded "not a
            // target" reply, so callers cannot tell an error from ineligibility through this
            // value.
            PasskeyEligibility(isPasskeyNudgeTarget = false)
        }

    /**
     * Copies the enrollment reply field by field; null strings become `""`, a null success becomes
     * false and a null result code becomes 0.
     */
    fun toEnrollPasskeyResult(apiResult: NidApiResult<EnrollPasskeyResultResponse>): EnrollPasskeyResult =
        if (apiResult is NidApiResult.Success) {
            EnrollPasskeyResult(
                result = apiResult.data.result.orEmpty(),
                status = apiResult.data.status.orEmpty(),
                success = apiResult.data.success ?: false,
                resultCode = apiResult.data.resultCode ?: 0,
                resultMessage = apiResult.data.resultMessage.orEmpty(),
            )
        } else {
            // Because 0 and `""` are also what a successful reply with missing fields yields,
            // `success == false` is the only field that marks this branch.
            EnrollPasskeyResult(
                result = "",
                status = "",
                success = false,
                resultCode = 0,
                resultMessage = "",
            )
        }

    /**
     * Builds the nested creation options for registering a passkey; each level of the DTO may be
     * null, and safe calls make every missing level fall through to leaf defaults instead of
     * throwing.
     */
    fun toRegistrationRequestJson(apiResult: NidApiResult<RegistrationRequestJsonResponse>): RegistrationRequestJson {
        return if (apiResult is NidApiResult.Success) {
            // If `result` is null then `creationOptions` is null too, so every option below takes
            // its default while the top-level status fields are still copied.
            val result = apiResult.data.result
            val creationOptions = result?.publicKeyCredentialCreationOptions

            // The fixed values here are the `-1L` timeout when none is sent and
            // `authenticatorAttachment`, which is always `"platform"` and never read from the
            // response. A missing appId still becomes an `AppId` holding `""` rather than a null.
            // The creation options are stored in the parameter named
            // `publicKeyCredentialRequestOptions`.
            RegistrationRequestJson(
                status = apiResult.data.status.orEmpty(),
                success = apiResult.data.success ?: false,
                resultCode = apiResult.data.resultCode ?: 0,
                resultMessage = apiResult.data.resultMessage.orEmpty(),
                username = result?.username.orEmpty(),
                requestId = result?.requestId.orEmpty(),
                publicKeyCredentialRequestOptions = NidPublicKeyCredentialCreationOptions(
                    rp = NidPublicKeyCredentialRpEntity(
                        name = creationOptions?.rp?.name.orEmpty(),
                        id = creationOptions?.rp?.id.orEmpty(),
                    ),
                    user = NidPublicKeyCredentialUserEntity(
                        name = creationOptions?.user?.name.orEmpty(),
                        id = creationOptions?.user?.id.orEmpty(),
                        displayName = creationOptions?.user?.displayName.orEmpty(),
                    ),
                    challenge = creationOptions?.challenge.orEmpty(),
                    pubKeyCredParams = creationOptions?.pubKeyCredParams?.map {
                        // Each algorithm entry keeps its order; a missing alg becomes `-1L`, so
                        // `{type: "public-key", alg: null}` maps to type `"public-key"`, alg -1. A
                        // null list becomes an empty list.
                        NidPublicKeyCredentialParameters(
                            type = it.type.orEmpty(),
                            alg = it.alg ?: -1L,
                        )
                    } ?: emptyList(),
                    timeout = creationOptions?.timeout ?: -1L,
                    excludeCredentials = creationOptions?.excludeCredentials?.map {
                        // Each excluded credential keeps its id and type, or `""` when they are
                        // missing; a null transports list becomes empty, and so does a null
                        // `excludeCredentials` list.
                        NidPublicKeyCredentialDescriptor(
                            type = it.type.orEmpty(),
                            id = it.id.orEmpty(),
                            transports = it.transports ?: emptyList(),
                        )
                    } ?: emptyList(),
                    authenticatorSelection = NidAuthenticatorSelectionCriteria(
                        authenticatorAttachment = "platform",
                        residentKey = creationOptions?.authenticatorSelection?.residentKey.orEmpty(),
                        requireResidentKey = creationOptions?.authenticatorSelection?.requireResidentKey ?: false,
                        userVerification = creationOptions?.authenticatorSelection?.userVerification.orEmpty(),
                    ),
                    hints = creationOptions?.hints ?: emptyList(),
                    attestation = creationOptions?.attestation.orEmpty(),
                    attestationFormats = creationOptions?.attestationFormats ?: emptyList(),
                    extensions = AuthenticationExtensionsClientInputs(
                        credProps = creationOptions?.extensions?.credProps ?: false,
                        appId = AppId(creationOptions?.extensions?.appId?.id.orEmpty()),
                        largeBlob = AuthenticationExtensionsLargeBlobInputs(
                            support = creationOptions?.extensions?.largeBlob?.support.orEmpty(),
                            read = creationOptions?.extensions?.largeBlob?.read ?: false,
                            write = creationOptions?.extensions?.largeBlob?.write.orEmpty(),
                        ),
                        uvm = creationOptions?.extensions?.uvm ?: false,
                    ),
                ),
            )
        } else {
            // Any non-success result carries `NidPublicKeyCredentialCreationOptions.empty()` in
            // place of options built from response data.
            RegistrationRequestJson(
                status = "",
                success = false,
                resultCode = 0,
                resultMessage = "",
                username = "",
                requestId = "",
                publicKeyCredentialRequestOptions = NidPublicKeyCredentialCreationOptions.empty(),
            )
        }
    }

    /**
     * Status goes through `PasskeyStatus.from` on the raw string. `message`, `resultCode` and
     * `resultMessage` are set to `""` and 0 even on success, so they are not read from this
     * response type.
     */
    fun toVerifyCredentialResult(apiResult: NidApiResult<VerifyCredentialResultResponse>): VerifyCredentialResult =
        if (apiResult is NidApiResult.Success) {
            // Only `result`, `status` and `success` come from the response here; the remaining
            // fields hold constants.
            VerifyCredentialResult(
                result = apiResult.data.result.orEmpty(),
                status = PasskeyStatus.from(apiResult.data.status),
                message = "",
                success = apiResult.data.success ?: false,
                resultCode = 0,
                resultMessage = "",
            )
        } else {
            // A non-success result maps to `PasskeyStatus.NONE`, the same status the web variant
            // uses.
            VerifyCredentialResult(
                result = "",
                status = PasskeyStatus.NONE,
                message = "",
                success = false,
                resultCode = 0,
                resultMessage = "",
            )
        }

    /**
     * Handles the web response, which is mapped differently from `toVerifyCredentialResult`.
     * `status` is always `NONE`, and the response's status string goes into `message` instead.
     * `resultCode` and `resultMessage` are copied, with nulls becoming 0 and `""`.
     */
    fun toVerifyCredentialResultFromWeb(apiResult: NidApiResult<VerifyCredentialResultFromWebResponse>): VerifyCredentialResult =
        if (apiResult is NidApiResult.Success) {
            // Callers reading this result have to look at `message`, not `status`, to see what the
            // server reported.
            VerifyCredentialResult(
                result = apiResult.data.result.orEmpty(),
                status = PasskeyStatus.NONE,
                message = apiResult.data.status.orEmpty(),
                success = apiResult.data.success ?: false,
                resultCode = apiResult.data.resultCode ?: 0,
                resultMessage = apiResult.data.resultMessage.orEmpty(),
            )
        } else {
            // Same all-default value as the non-web failure branch, so the two failures look
            // alike.
            VerifyCredentialResult(
                result = "",
                status = PasskeyStatus.NONE,
                message = "",
                success = false,
                resultCode = 0,
                resultMessage = "",
            )
        }

    /**
     * Builds the options used to request an existing passkey; status handling follows
     * `toVerifyCredentialResult`, with `PasskeyStatus.from` applied and the message and code
     * fields fixed to `""` and 0.
     */
    fun toAuthenticationRequestJson(apiResult: NidApiResult<AuthenticationRequestJsonResponse>): AuthenticationRequestJson {
        return if (apiResult is NidApiResult.Success) {
            val result = apiResult.data.result
            // A null `result` makes `requestOptions` null, so the challenge and rpId become `""`,
            // the timeout becomes `-1L` and the lists become empty.
            val requestOptions = result?.publicKeyCredentialRequestOptions

            // `username` and `requestId` come from the same nested `result` as the options, and
            // default to `""` when it is missing.
            AuthenticationRequestJson(
                status = PasskeyStatus.from(apiResult.data.status),
                message = "",
                success = apiResult.data.success ?: false,
                resultCode = 0,
                resultMessage = "",
                username = result?.username.orEmpty(),
                requestId = result?.requestId.orEmpty(),
                options = NidPublicKeyCredentialRequestOptions(
                    challenge = requestOptions?.challenge.orEmpty(),
                    timeout = requestOptions?.timeout ?: -1L,
                    rpId = requestOptions?.rpId.orEmpty(),
                    allowCredentials = requestOptions?.allowCredentials?.map {
                        // Allowed credentials are mapped the same way as excluded credentials
                        // during registration: missing strings become `""`, and missing lists
                        // become empty.
                        NidPublicKeyCredentialDescriptor(
                            type = it.type.orEmpty(),
                            id = it.id.orEmpty(),
                            transports = it.transports ?: emptyList(),
                        )
                    } ?: emptyList(),
                    userVerification = requestOptions?.userVerification.orEmpty(),
                    extensions = AuthenticationExtensionsClientInputs(
                        credProps = requestOptions?.extensions?.credProps ?: false,
                        appId = AppId(requestOptions?.extensions?.appId?.id.orEmpty()),
                        largeBlob = AuthenticationExtensionsLargeBlobInputs(
                            support = requestOptions?.extensions?.largeBlob?.support.orEmpty(),
                            read = requestOptions?.extensions?.largeBlob?.read ?: false,
                            write = requestOptions?.extensions?.largeBlob?.write.orEmpty(),
                        ),
                        uvm = requestOptions?.extensions?.uvm ?: false,
                    ),
                ),
            )
        } else {
            // Non-success gives `NidPublicKeyCredentialRequestOptions.empty()` and status `NONE`,
            // with `success` false.
            AuthenticationRequestJson(
                status = PasskeyStatus.NONE,
                message = "",
                success = false,
                resultCode = 0,
                resultMessage = "",
                username = "",
                requestId = "",
                options = NidPublicKeyCredentialRequestOptions.empty(),
            )
        }
    }

    /**
     * Web counterpart of `toAuthenticationRequestJson`. It builds the options the same way, but
     * puts the status string into `message`, always uses `NONE` as status, and copies `resultCode`
     * and `resultMessage`.
     */
    fun toAuthenticationRequestJsonFromWeb(apiResult: NidApiResult<AuthenticationRequestJsonFromWebResponse>): AuthenticationRequestJson {
        return if (apiResult is NidApiResult.Success) {
            val result = apiResult.data.result
            // The nested option mapping below repeats the non-web method line for line, so a
            // change to one of these methods likely needs the same change in the other.
            val requestOptions = result?.publicKeyCredentialRequestOptions

            AuthenticationRequestJson(
                status = PasskeyStatus.NONE,
                message = apiResult.data.status.orEmpty(),
                success = apiResult.data.success ?: false,
                resultCode = apiResult.data.resultCode ?: 0,
                resultMessage = apiResult.data.resultMessage.orEmpty(),
                username = result?.username.orEmpty(),
                requestId = result?.requestId.orEmpty(),
                options = NidPublicKeyCredentialRequestOptions(
                    challenge = requestOptions?.challenge.orEmpty(),
                    timeout = requestOptions?.timeout ?: -1L,
                    rpId = requestOptions?.rpId.orEmpty(),
                    allowCredentials = requestOptions?.allowCredentials?.map {
                        // Same descriptor mapping as above: null type or id becomes `""`, and null
                        // transports becomes an empty list.
                        NidPublicKeyCredentialDescriptor(
                            type = it.type.orEmpty(),
                            id = it.id.orEmpty(),
                            transports = it.transports ?: emptyList(),
                        )
                    } ?: emptyList(),
                    userVerification = requestOptions?.userVerification.orEmpty(),
                    extensions = AuthenticationExtensionsClientInputs(
                        credProps = requestOptions?.extensions?.credProps ?: false,
                        appId = AppId(requestOptions?.extensions?.appId?.id.orEmpty()),
                        largeBlob = AuthenticationExtensionsLargeBlobInputs(
                            support = requestOptions?.extensions?.largeBlob?.support.orEmpty(),
                            read = requestOptions?.extensions?.largeBlob?.read ?: false,
                            write = requestOptions?.extensions?.largeBlob?.write.orEmpty(),
                        ),
                        uvm = requestOptions?.extensions?.uvm ?: false,
                    ),
                ),
            )
        } else {
            // Identical to the non-web failure value, so callers cannot tell from the result which
            // endpoint failed.
            AuthenticationRequestJson(
                status = PasskeyStatus.NONE,
                message = "",
                success = false,
                resultCode = 0,
                resultMessage = "",
                username = "",
                requestId = "",
                options = NidPublicKeyCredentialRequestOptions.empty(),
            )
        }
    }
}
