package com.nhn.android.calendar.core.keybox

import android.content.Context
import com.nhn.android.calendar.core.keybox.internal.CipherV2Keybox
import timber.log.Timber

/**
 * `CipherV2Keybox` 초기화 헬퍼.
 *
 * `runCatching` 으로 감싸 예외가 발생하더라도 호출 측으로 전파되지 않게 한다.
 */
object KeyboxInitializer {

    fun init(context: Context) {
        runCatching {
            // The application context is passed rather than the caller's. A failure is only
            // logged.
            CipherV2Keybox.init(context.applicationContext)
        }.onFailure { exception ->
            Timber.tag("CipherV2").w(exception, "CipherV2Keybox.init 실패")
        }
    }
}
