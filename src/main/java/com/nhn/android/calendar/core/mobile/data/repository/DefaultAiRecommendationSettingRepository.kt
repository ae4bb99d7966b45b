package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.domain.pep.repository.AiRecommendationSettingRepository
import com.nhn.android.calendar.legacy.database.bo.Settings
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * [AiRecommendationSettingRepository]의 기본 구현체.
 *
 * 메모리 캐시는 두지 않으며 매번 [Settings.isAiRecommendation]를 직접 읽어 진실의 원천을
 * 단일화합니다.
 *
 * 변경 알림은 [MutableSharedFlow]로 브로드캐스트합니다 (`replay = 0`, `extraBufferCapacity = 1`,
 * `onBufferOverflow = DROP_OLDEST`). 새로 구독한 수집자에게 과거 값을 재생하지 않으므로, 신규
 * 구독자는 [observeEnabled]의 초기 emit으로 현재값을 받습니다.
 *
 * @property settings AI 추천 여부를 저장하는 설정.
 */
class DefaultAiRecommendationSettingRepository @Inject constructor(
    private val settings: Settings,
) : AiRecommendationSettingRepository {

    /**
     * Signals carry no value, so dropping older ones is harmless because collectors reread the
     * setting. With one buffer slot and DROP_OLDEST, emit therefore never suspends.
     */
    private val settingChanges = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override suspend fun isEnabled(): Boolean = settings.isAiRecommendation

    override fun observeEnabled(): Flow<Boolean> = flow {
        coroutineScope {
            // emit must run in the flow's own coroutine, so the IO-side producer hands values over
            // through this channel instead.
            val channel = Channel<Boolean>()
            // 현재값을 먼저 보내고, 이후 변경 알림마다 다시 읽어 보낸다.
            launch(Dispatchers.IO) {
                // The current value is read only once subscribed, so later changes always signal.
                // A newer change cancels a send still waiting on a slow collector.
                settingChanges
                    .onSubscription { emit(Unit) }
                    .collectLatest { channel.send(isEnabled()) }
            }
            emitAll(channel)
        }
    }

    override suspend fun setEnabled(enabled: Boolean) {
        settings.isAiRecommendation = enabled
        // Write first so collectors rereading on this signal see the new value.
        settingChanges.emit(Unit)
    }
}
