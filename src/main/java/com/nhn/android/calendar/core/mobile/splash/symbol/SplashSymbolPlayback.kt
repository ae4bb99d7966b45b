package com.nhn.android.calendar.core.mobile.splash.symbol

import android.content.Context

import com.nhn.android.calendar.core.mobile.splash.SplashSlot

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * One instance holds started and claimed for the whole process.
 */
@Singleton
class SplashSymbolPlayback @Inject constructor(
    private val loader: SplashSymbolLoader,
) {
    private val mutableState = MutableStateFlow<SplashSymbolState>(SplashSymbolState.Idle)
    val state: StateFlow<SplashSymbolState> = mutableState.asStateFlow()

    private var started: Boolean = false

    // 재생 창구 선점 여부 — 한 런에 한 오버레이만 재생되도록 한다.
    private var claimed: Boolean = false

    // 오버레이가 재생 중이면 true — awaitNotPlaying 은 false 가 될 때까지 기다린다.
    private val playing = MutableStateFlow(false)

    /**
     * True only between load starting and its success or failure callback.
     */
    val isLoading: Boolean get() = mutableState.value == SplashSymbolState.Loading

    fun markPlaying() {
        playing.value = true
    }

    fun clearPlaying() {
        playing.value = false
    }

    suspend fun awaitNotPlaying() {
        // Returns immediately when not playing; otherwise suspends until clearPlaying.
        playing.first { it.not() }
    }

    /** 심볼 로딩을 한 번만 시작한다. 이미 시작했으면 false. */
    fun load(context: Context, slot: SplashSlot): Boolean {
        // Later calls change nothing, even after Failed, so a failed load is never retried.
        if (started) return false
        started = true
        mutableState.value = SplashSymbolState.Loading

        loader.load(
            context = context,
            resId = slot.symbol,
            onLoaded = { mutableState.value = SplashSymbolState.Ready(it) },
            onFailed = { throwable ->
                Timber.w(throwable, "스플래시 로띠: %s 를 불러오지 못해 재생하지 않음", slot.name)
                mutableState.value = SplashSymbolState.Failed
            },
        )
        return true
    }

    /** 재생 창구 선점. 로딩을 시작했고 아직 선점된 적이 없으면 true — 한 런에 한 오버레이만 재생된다. */
    fun claimPlayback(): Boolean =
        if (started && claimed.not()) {
            // Never reset, so every later claim returns false.
            claimed = true
            true
        } else {
            false
        }

}
