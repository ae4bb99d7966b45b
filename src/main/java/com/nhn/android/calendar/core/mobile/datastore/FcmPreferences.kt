/*
 * Keeps a token together with a digest of its owner's user ID, a flag marking that the token still
 * needs syncing, and the time of the last check attempt. saveToken raises the flag whenever the
 * token or the owner differs from what is stored, and only clearSyncPending lowers it.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import android.content.SharedPreferences

import com.nhn.android.calendar.core.common.support.util.ShaCodecUtils

import javax.inject.Inject

private const val KEY_TOKEN = "fcm_token"
private const val KEY_TOKEN_OWNER_HASH = "fcm_token_owner_hash"
private const val KEY_TOKEN_SYNC_PENDING = "fcm_token_sync_pending"
private const val KEY_TOKEN_LAST_CHECK_ATTEMPT_AT = "fcm_token_last_check_attempt_at"

class FcmPreferences @Inject constructor(context: Context) : BasePreferences(context) {

    /** 저장된 FCM 토큰 문자열. 없으면 빈 문자열. */
    fun getToken(): String = getString(KEY_TOKEN, "")

    fun saveToken(token: String, ownerUserId: String): Boolean {
        val ownerHash = ShaCodecUtils.digest256(ownerUserId)
        // This comparison runs before the write: saving the same token for the same user leaves
        // the pending flag unchanged, while a new token or a new user sets it to true.
        val ownerChanged = getString(KEY_TOKEN, "") != token ||
            getString(KEY_TOKEN_OWNER_HASH, "") != ownerHash

        // All three puts go to the editor that is the receiver of this block, so token, digest and
        // flag are committed together.
        return editAndCommit {
            putString(KEY_TOKEN, token)
            putString(KEY_TOKEN_OWNER_HASH, ownerHash)
            if (ownerChanged) {
                putBoolean(KEY_TOKEN_SYNC_PENDING, true)
            }
        }
    }

    /**
     * Only the token is blanked; the owner digest and the pending flag stay as stored.
     */
    fun clearToken(): Boolean = editAndCommit {
        clearTokenEditor(this)
    }

    fun isTokenOwnedBy(userId: String): Boolean {
        val saved = getString(KEY_TOKEN_OWNER_HASH, "")
        // An empty stored digest means no owner is recorded, so this returns false before any
        // saveToken.
        return saved.isNotEmpty() && saved == ShaCodecUtils.digest256(userId)
    }

    /** 토큰의 서버 동기화가 아직 대기 중인지 여부 */
    fun isSyncPending(): Boolean = getBoolean(KEY_TOKEN_SYNC_PENDING, false)

    fun clearSyncPending(): Boolean = editAndCommit {
        clearSyncPendingEditor(this)
    }

    /** 마지막 토큰 확인 시도 시각. 기본값 0. */
    fun getLastCheckAttemptAt(): Long = getLong(KEY_TOKEN_LAST_CHECK_ATTEMPT_AT, 0L)

    fun setLastCheckAttemptAt(attemptAt: Long) {
        putLong(KEY_TOKEN_LAST_CHECK_ATTEMPT_AT, attemptAt)
    }

    private fun clearTokenEditor(editor: SharedPreferences.Editor) {
        editor.putString(KEY_TOKEN, "")
    }

    private fun clearSyncPendingEditor(editor: SharedPreferences.Editor) {
        editor.putBoolean(KEY_TOKEN_SYNC_PENDING, false)
    }
}
