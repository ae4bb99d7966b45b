/*
 * Supplies a time value from Google Play services' TrustedTime so it can serve in place of the
 * device clock. initTrustedTimeClient registers this object with TrustedTimeHolder and then
 * requests a client asynchronously. Until the success callback stores that client, getTrustedTime
 * returns null.
 */
package com.nhn.android.calendar.core.mobile.trustedtime

import android.content.Context

import com.google.android.gms.time.TrustedTime
import com.google.android.gms.time.TrustedTimeClient
import com.nhn.android.calendar.core.datetime.TrustedTimeHolder
import com.nhn.android.calendar.core.datetime.TrustedTimeSource

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class GmsTrustedTimeSource @Inject constructor(
    @ApplicationContext private val context: Context,
) : TrustedTimeSource {

    /**
     * Marked volatile because the success listener writes this field from a callback, while
     * getTrustedTime may read it on another thread.
     */
    @Volatile
    private var trustedTimeClient: TrustedTimeClient? = null

    override fun getTrustedTime(): Long? {
        return trustedTimeClient?.computeCurrentUnixEpochMillis()
    }

    fun initTrustedTimeClient() {
        runCatching {
            // Registration comes before the client exists, so readers going through the holder get
            // null until creation succeeds. A failed creation only logs and leaves the field null.
            TrustedTimeHolder.setTrustedTimeSource(this)
            TrustedTime.createClient(context)
                .addOnSuccessListener { client -> trustedTimeClient = client }
                .addOnFailureListener { e -> Timber.w(e, "TrustedTime client 확보 실패") }
        }.onFailure { e ->
            Timber.w(e, "TrustedTimeClient 초기화 중 오류 발생")
        }
    }
}
