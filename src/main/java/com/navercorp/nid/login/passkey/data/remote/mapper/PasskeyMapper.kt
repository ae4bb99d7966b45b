/*
 * Turns passkey authentication and registration API results into domain value objects. Each method
 * branches on the NidApiResult. A Success has its DTO copied field by field into the matching Nid
 * object, a Failure yields an object with empty strings, success false and the empty() options,
 * and an Exception is rethrown. Optional DTO values are replaced by defaults (false, empty string
 * or empty list), so those domain fields are given non-null values.
 */
package com.navercorp.nid.login.passkey.data.remote.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticationExtensionsClientInputs
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticationExtensionsLargeBlobInputs
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticatorSelectionCriteria
import com.navercorp.nid.login.passkey.domain.vo.NidPasskeyAppId
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialCreationOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialDescriptor
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialParameters
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRequestOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRpEntity
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialUserEntity
import com.navercorp.nid.login.passkey.domain.vo.NidRegistrationRequestJson

internal object PasskeyMapper {
    /**
     * The return type is inferred from the when: two branches build NidAuthenticationRequestJson
     * and the Exception branch has type Nothing, so a call either returns that object or throws.
     */
    fun toNidAuthenticationRequestJson(apiResult: NidApiResult<AuthenticationRequestJson>) = when (apiResult) {
        is NidApiResult.Success -> {
            val apiData = apiResult.data

            // Absent extension values fall back to defaults: credProps, uvm and largeBlob read
            // become false, while the appId id and largeBlob support and write become empty
            // strings. For example, extensions holding only uvm = true map to credProps false, uvm
            // true and an empty appId.
            NidAuthenticationRequestJson(
                status = apiData.status,
                success = apiData.success,
                username = apiData.result.username,
                requestId = apiData.result.requestId,
                publicKeyCredentialRequestOptions = apiData.result.publicKeyCredentialRequestOptions.let {
                    // allowCredentials is copied element by element, keeping order and duplicates,
                    // and a null hints list becomes an empty list. userVerification is read
                    // through apiData.result instead of it, but both refer to the same options
                    // object.
                    NidPublicKeyCredentialRequestOptions(
                        challenge = it.challenge,
                        timeout = it.timeout,
                        rpId = it.rpId,
                        allowCredentials = it.allowCredentials.map { descriptor ->
                            NidPublicKeyCredentialDescriptor(
                                type = descriptor.type,
                                id = descriptor.id,
                                transports = descriptor.transports,
                            )
                        },
                        userVerification = apiData.result.publicKeyCredentialRequestOptions.userVerification,
                        hints = it.hints.orEmpty(),
                        nidAuthenticationExtensionsClientInputs = NidAuthenticationExtensionsClientInputs(
                            credProps = it.extensions.credProps ?: false,
                            nidPasskeyAppId = NidPasskeyAppId(it.extensions.appId?.id ?: ""),
                            largeBlob = NidAuthenticationExtensionsLargeBlobInputs(
                                support = it.extensions.largeBlob?.support ?: "",
                                read = it.extensions.largeBlob?.read ?: false,
                                write = it.extensions.largeBlob?.write ?: "",
                            ),
                            uvm = it.extensions.uvm ?: false,
                        ),
                    )
                },
            )
        }

        is NidApiResult.Failure -> {
            // The Failure payload is not inspected, so the result reports failure only through
            // success false and empty status, username and requestId.
            NidAuthenticationRequestJson(
                status = "",
                success = false,
                username = "",
                requestId = "",
                publicKeyCredentialRequestOptions = NidPublicKeyCredentialRequestOptions.empty(),
            )
        }

        is NidApiResult.Exception -> {
            // The stored throwable goes unchanged to whoever called the mapper, so callers must be
            // ready to catch it.
            throw apiResult.e
        }
    }

    /**
     * Follows the same three-way branching and extension defaults as
     * toNidAuthenticationRequestJson, with creation options in place of request options.
     */
    fun toNidRegistrationRequestJson(apiResult: NidApiResult<RegistrationRequestJson>) = when (apiResult) {
        is NidApiResult.Success -> {
            val apiData = apiResult.data

            NidRegistrationRequestJson(
                status = apiData.status,
                success = apiData.success,
                username = apiData.result.username,
                requestId = apiData.result.requestId,
                publicKeyCredentialCreationOptions = apiData.result.publicKeyCredentialCreationOptions.let {
                    // authenticatorAttachment is set to an empty string here and not read from
                    // authenticatorSelection, while the other selection fields are copied
                    // unchanged. pubKeyCredParams and excludeCredentials keep their order, and
                    // null hints or attestationFormats become empty lists.
                    NidPublicKeyCredentialCreationOptions(
                        rp = NidPublicKeyCredentialRpEntity(
                            name = it.rp.name,
                            id = it.rp.id,
                        ),
                        user = NidPublicKeyCredentialUserEntity(
                            name = it.user.name,
                            id = it.user.id,
                            displayName = it.user.displayName,
                        ),
                        challenge = it.challenge,
                        pubKeyCredParams = it.pubKeyCredParams.map { parameters ->
                            NidPublicKeyCredentialParameters(
                                type = parameters.type,
                                alg = parameters.alg,
                            )
                        },
                        timeout = it.timeout,
                        excludeCredentials = it.excludeCredentials.map { descriptor ->
                            NidPublicKeyCredentialDescriptor(
                                type = descriptor.type,
                                id = descriptor.id,
                                transports = descriptor.transports,
                            )
                        },
                        nidAuthenticatorSelectionCriteria = NidAuthenticatorSelectionCriteria(
                            authenticatorAttachment = "",
                            residentKey = it.authenticatorSelection.residentKey,
                            requireResidentKey = it.authenticatorSelection.requireResidentKey,
                            userVerification = it.authenticatorSelection.userVerification,
                        ),
                        hints = it.hints.orEmpty(),
                        attestation = it.attestation,
                        attestationFormats = it.attestationFormats.orEmpty(),
                        nidAuthenticationExtensionsClientInputs = NidAuthenticationExtensionsClientInputs(
                            credProps = it.extensions.credProps ?: false,
                            nidPasskeyAppId = NidPasskeyAppId(it.extensions.appId?.id ?: ""),
                            largeBlob = NidAuthenticationExtensionsLargeBlobInputs(
                                support = it.extensions.largeBlob?.support ?: "",
                                read = it.extensions.largeBlob?.read ?: false,
                                write = it.extensions.largeBlob?.write ?: "",
                            ),
                            uvm = it.extensions.uvm ?: false,
                        ),
                    )
                },
            )
        }

        is NidApiResult.Failure -> {
            // The Failure payload is ignored here as well, and the options come from
            // NidPublicKeyCredentialCreationOptions.empty().
            NidRegistrationRequestJson(
                status = "",
                success = false,
                username = "",
                requestId = "",
                publicKeyCredentialCreationOptions = NidPublicKeyCredentialCreationOptions.empty(),
            )
        }

        is NidApiResult.Exception -> {
            // Like the authentication mapper, this branch has type Nothing, so the inferred return
            // type stays NidRegistrationRequestJson.
            throw apiResult.e
        }
    }
}
