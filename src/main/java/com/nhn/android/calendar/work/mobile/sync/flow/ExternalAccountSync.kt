/*
 * Runs a CalDAV sync for each external calendar account after the internal sync, refreshing OAuth
 * tokens where needed and saving each account's outcome through ExternalAccountBO. Collaborators
 * come from a Hilt entry point on the application context. Each account gets its own
 * CalDavApiClient, built from a GoogleCalDavConfig of the account being synced. An account's
 * status is set to DOING before ProcessSync runs and ends as DONE or a failure status, with a
 * status-update event posted on the event bus around these changes.
 */
package com.nhn.android.calendar.work.mobile.sync.flow

import android.content.Context

import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.keybox.GoogleClientSecretProvider
import com.nhn.android.calendar.core.mobile.caldav.CalDavEventManager
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApi
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.caldav.config.GoogleCalDavConfig
import com.nhn.android.calendar.core.mobile.caldav.requestbody.GoogleCalDavRequestBody
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType
import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.core.mobile.network.api.google.GoogleAuthApiClient
import com.nhn.android.calendar.core.network.api.google.GoogleAuthApi
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.database.mapper.toExternalAccount
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.CancellationException

import javax.inject.Named

import timber.log.Timber

/**
 * Syncs each external account in list order after the internal sync. It returns internalSyncResult
 * when no account reaches ProcessSync, otherwise the result of the last account that did, marked
 * FAIL_PARTIAL when any account failed.
 */
class ExternalAccountSync(
    externalSyncAccounts: List<SyncAccount>,
    syncRunType: SyncRunType,
    internalSyncResult: SyncResult<Any>,
    context: Context,
) : CoroutineSyncFlow<Any> {
    private val syncAccounts: List<SyncAccount> = externalSyncAccounts
    private val syncRunType: SyncRunType = syncRunType
    private val internalSyncResult: SyncResult<Any> = internalSyncResult
    private val context: Context = context

    /**
     * Each collaborator is looked up through the same singleton-component entry point via
     * applicationContext, which hosts that component.
     */
    private val calDavApi: CalDavApi =
        EntryPoints.get(
            context.applicationContext,
            ExternalAccountSyncEntryPoint::class.java,
        ).getGoogleCalDavApi()
    private val googleAuthApi: GoogleAuthApi =
        EntryPoints.get(
            context.applicationContext,
            ExternalAccountSyncEntryPoint::class.java,
        ).getGoogleAuthApi()
    private val calDavEventManager: CalDavEventManager =
        EntryPoints.get(
            context.applicationContext,
            ExternalAccountSyncEntryPoint::class.java,
        ).getCalDavEventManager()
    private val googleClientSecretProvider: GoogleClientSecretProvider =
        EntryPoints.get(
            context.applicationContext,
            ExternalAccountSyncEntryPoint::class.java,
        ).getGoogleClientSecretProvider()

    private val externalAccountBo = ExternalAccountBO()
    /**
     * Serves both the client-secret availability check and the token refresh in executeSuspend.
     */
    private val googleAuthApiClient = GoogleAuthApiClient(googleAuthApi, googleClientSecretProvider)

    /**
     * A new client is built per account, so each sync carries that account's config and token.
     */
    private fun createCalDavApiClient(config: GoogleCalDavConfig): CalDavApiClient {
        return CalDavApiClient(
            context,
            calDavApi,
            config,
            GoogleCalDavRequestBody(),
            calDavEventManager,
        )
    }

    /**
     * Only FAIL_AUTH maps to AUTH_FAIL; any other non-DONE status, such as FAIL or FAIL_PARTIAL,
     * is stored as SYNC_FAIL.
     */
    private fun SyncAccountStatus.toExternalAuthenticationType(): ExternalAuthenticationType {
        return if (this == SyncAccountStatus.FAIL_AUTH) {
            ExternalAuthenticationType.AUTH_FAIL
        } else {
            ExternalAuthenticationType.SYNC_FAIL
        }
    }

    private fun ExternalAccount.isAuthOrSyncFailed(): Boolean {
        return this.authenticationType == ExternalAuthenticationType.AUTH_FAIL ||
            this.authenticationType == ExternalAuthenticationType.SYNC_FAIL
    }

    /**
     * Access Token 만료 여부를 확인합니다.
     * 만료시각이 현재 시각보다 이전이면 만료된 것입니다.
     */
    private fun isGoogleTokenExpired(
        syncAccount: SyncAccount,
        externalAccount: ExternalAccount,
    ): Boolean {
        // Only Google account types are checked, and every other type reports not expired. A
        // Google account with no expiry throws here, and since this call sits outside the try
        // below, the exception leaves executeSuspend.
        if (syncAccount.matchesType(ExternalAccountType.GOOGLE) ||
            syncAccount.matchesType(ExternalAccountType.GOOGLE_SIGN_IN)
        ) {
            val expireDateTime =
                externalAccount.expireDateTime
                    ?: throw NullPointerException("외부 계정 토큰 만료 시각이 없습니다. accountId=${externalAccount.accountId}")
            if (expireDateTime.isBefore(ZonedDateTimeSupport.now())) {
                return true
            }
        }
        return false
    }

    private fun isNaverAccount(syncAccount: SyncAccount): Boolean {
        return syncAccount.matchesType(ExternalAccountType.NAVER)
    }

    private fun postExternalSyncStatusUpdate() {
        EventBusProvider.post(LegacyCalendarEvents.ExternalSyncStatusUpdate())
    }

    override suspend fun executeSuspend(): SyncResult<Any> {
        // Holds the result of the most recent account sync; starts with the internal sync result
        var syncResult = internalSyncResult
        // With no accounts the internal result is returned untouched, so it is never marked
        // FAIL_PARTIAL.
        if (syncAccounts.isEmpty()) {
            return syncResult
        }

        var hasFailed = false
        syncAccounts.forEach { syncAccount ->
            if (syncAccount.skipStatus == SyncAccount.SkipStatus.SKIP) {
                // return@forEach works as continue: a skipped account keeps its status and no
                // event is posted for it.
                return@forEach
            }

            val externalAccount = syncAccount.account.toExternalAccount()
            var syncTargetAccount: ExternalAccount
            // Naver accounts go through a refresh on every run, while Google accounts do so only
            // once their stored expiry has passed.
            if (isGoogleTokenExpired(syncAccount, externalAccount) || isNaverAccount(syncAccount)) {
                if (!googleAuthApiClient.isClientSecretAvailable(syncAccount)) {
                    Timber.w(
                        "client_secret 을 얻지 못해 외부 계정 동기화를 건너뜀. accountType=%s",
                        syncAccount.account.accountType,
                    )
                    hasFailed = true
                    // An account already in AUTH_FAIL keeps that state and its sync status, so a
                    // missing secret does not turn an auth failure into a sync failure.
                    if (externalAccount.authenticationType != ExternalAuthenticationType.AUTH_FAIL) {
                        syncAccount.status = SyncAccountStatus.FAIL
                        externalAccount.authenticationType = ExternalAuthenticationType.SYNC_FAIL
                        externalAccountBo.updateAccount(externalAccount)
                    }
                    postExternalSyncStatusUpdate()
                    return@forEach
                }

                // The clone receives the new token, while externalAccount stays as loaded for the
                // auth-failure branch just below.
                syncTargetAccount = externalAccount.clone()
                val authExternalAccount = googleAuthApiClient.refreshExternalAccount(syncAccount)
                if (authExternalAccount == null) {
                    hasFailed = true
                    syncAccount.status = SyncAccountStatus.FAIL_AUTH
                    externalAccount.authenticationType = ExternalAuthenticationType.AUTH_FAIL
                    externalAccountBo.updateAccount(externalAccount)

                    postExternalSyncStatusUpdate()
                    return@forEach
                }

                // Store the refreshed token only when it actually changed
                if (syncTargetAccount.accessToken != authExternalAccount.accessToken) {
                    // The token, expiry and authentication type are written together and saved
                    // before the sync, so the stored account already holds the fresh token.
                    syncTargetAccount.accessToken = authExternalAccount.accessToken
                    syncTargetAccount.expireDateTime = authExternalAccount.expireDateTime
                    syncTargetAccount.authenticationType =
                        externalAccountBo.resolveAuthenticationType(syncAccount, isPto = true)

                    externalAccountBo.updateAccount(syncTargetAccount)
                } else {
                    // When the token did not change, the clone is dropped and the loaded account
                    // is synced without a save here.
                    syncTargetAccount = externalAccount
                }
            } else {
                syncTargetAccount = externalAccount
                // A stored failure state is re-resolved in memory only; the DONE or failure branch
                // below saves it with the sync outcome.
                if (externalAccount.isAuthOrSyncFailed()) {
                    externalAccount.authenticationType =
                        externalAccountBo.resolveAuthenticationType(syncAccount, isPto = false)
                }
            }

            // DOING is posted before the sync starts. If ProcessSync throws, the catch below marks
            // the account failed.
            syncAccount.status = SyncAccountStatus.DOING
            postExternalSyncStatusUpdate()
            try {
                // The config is built from syncTargetAccount, so a refreshed token is the one sent
                // to the server.
                val config = GoogleCalDavConfig(syncTargetAccount)
                // syncResult is overwritten on each synced account, so the method returns the
                // result of the last account that reached ProcessSync.
                syncResult = ProcessSync(syncRunType, createCalDavApiClient(config)).executeSuspend()
                val status = syncResult.status
                // Any non-DONE status, FAIL_AUTH included, sets hasFailed and is saved through
                // toExternalAuthenticationType.
                if (status != SyncAccountStatus.DONE) {
                    hasFailed = true
                    syncAccount.status = status
                    syncTargetAccount.authenticationType = syncAccount.status.toExternalAuthenticationType()

                    externalAccountBo.updateAccount(syncTargetAccount)
                    postExternalSyncStatusUpdate()
                } else {
                    syncAccount.status = SyncAccountStatus.DONE

                    // lastSyncDateTime is stamped only on success.
                    syncTargetAccount.lastSyncDateTime = ZonedDateTimeSupport.now()
                    externalAccountBo.updateAccount(syncTargetAccount)
                }
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of recording an account
                // failure; the finally block still posts an update.
                throw ce
            } catch (e: Exception) {
                // Any other failure is logged at debug level, the account is saved as failed, and
                // the loop moves on to the next account.
                Timber.d(e, "")
                hasFailed = true
                syncAccount.status = SyncAccountStatus.FAIL
                syncTargetAccount.authenticationType = ExternalAuthenticationType.SYNC_FAIL
                externalAccountBo.updateAccount(syncTargetAccount)
            } finally {
                // Runs on every exit from the try, cancellation included, so each account that
                // reached DOING ends with an event.
                postExternalSyncStatusUpdate()
            }
        }

        if (hasFailed) {
            // This changes the returned result's status in place. For example, A failing and then
            // B finishing DONE returns B's result as FAIL_PARTIAL. If every account failed before
            // ProcessSync, internalSyncResult itself is the object marked.
            syncResult.status = SyncAccountStatus.FAIL_PARTIAL
        }
        return syncResult
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ExternalAccountSyncEntryPoint {
        @Named("Google")
        fun getGoogleCalDavApi(): CalDavApi

        fun getGoogleAuthApi(): GoogleAuthApi

        fun getGoogleClientSecretProvider(): GoogleClientSecretProvider

        fun getCalDavEventManager(): CalDavEventManager
    }
}
