/*
 * Wraps the androidx credentials API for passkeys and adds one stored flag. Two methods only build
 * request objects from WebAuthn JSON text. Two suspend methods pass those objects to a
 * CredentialManager created for the given context, once per call. The flag is written and read
 * through NidPreferenceManager under a single key, and the object itself keeps no state.
 */
package com.navercorp.nid.login.passkey.data.datasource

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyLocalDataSource
import com.navercorp.nid.preference.NidPreferenceManager

/**
 * Passkeys through the platform credential manager; whether the last passkey login went through
 * is kept in the SDK's preferences.
 */
internal class PasskeyLocalDataSourceImpl : PasskeyLocalDataSource {
    /**
     * Builds the option that goes inside a GetCredentialRequest; both arguments are passed to the
     * constructor unchanged, and nothing is shown to the user yet.
     */
    override fun getPublicKeyCredentialOptions(requestJson: String, clientDataContext: ByteArray?): CredentialOption =
        GetPublicKeyCredentialOption(requestJson, clientDataContext)

    override fun getPublicKeyCredentialRequest(requestJson: String): CreatePublicKeyCredentialRequest =
        CreatePublicKeyCredentialRequest(requestJson)

    /**
     * Nothing here catches errors, so credential-manager failures, including the user dismissing
     * the prompt, reach the caller as exceptions; the cast throws ClassCastException if any other
     * response type comes back.
     */
    override suspend fun createPasskeyCredential(
        context: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest,
    ): CreatePublicKeyCredentialResponse =
        CredentialManager.create(context).createCredential(context, createPublicKeyCredentialRequest) as CreatePublicKeyCredentialResponse

    /**
     * Suspends while the platform sign-in prompt is open; GetCredentialException, including its
     * cancellation subtype, is not caught here.
     */
    override suspend fun getPasskeyCredential(context: Context, getCredentialRequest: GetCredentialRequest): GetCredentialResponse =
        CredentialManager.create(context).getCredential(context, getCredentialRequest)

    override fun setPasskeySuccessRecord(success: Boolean) {
        // Overwrites the one stored value, so only the latest call counts.
        NidPreferenceManager.save(KEY_PASSKEY_SUCCESS, success)
    }

    /**
     * Returns false when nothing has been saved yet.
     */
    override fun fetchPasskeySuccessRecord(): Boolean = NidPreferenceManager.load(KEY_PASSKEY_SUCCESS, false)

    companion object {
        // The save and the load share this key; renaming it makes records already saved read as
        // false.
        private const val KEY_PASSKEY_SUCCESS = "passkeySuccessRecord"
    }
}
