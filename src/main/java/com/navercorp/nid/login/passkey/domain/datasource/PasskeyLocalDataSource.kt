/*
 * Contract for device-side passkey work: building credential requests from JSON text, running them
 * against a Context, and keeping one success flag. PasskeyLocalDataSourceImpl implements it.
 */
package com.navercorp.nid.login.passkey.domain.datasource

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse

/**
 * Passkey credentials on the device, through the platform credential manager.
 */
interface PasskeyLocalDataSource {
    /**
     * Only builds the option; the user sees nothing until getPasskeyCredential runs.
     */
    fun getPublicKeyCredentialOptions(requestJson: String, clientDataContext: ByteArray?): CredentialOption

    fun getPublicKeyCredentialRequest(requestJson: String): CreatePublicKeyCredentialRequest

    /**
     * Suspends until the user completes or dismisses the platform prompt.
     */
    suspend fun createPasskeyCredential(context: Context, createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest): CreatePublicKeyCredentialResponse

    suspend fun getPasskeyCredential(context: Context, getCredentialRequest: GetCredentialRequest): GetCredentialResponse

    /**
     * Stores a single flag that the next call overwrites.
     */
    fun setPasskeySuccessRecord(success: Boolean)

    fun fetchPasskeySuccessRecord(): Boolean
}
