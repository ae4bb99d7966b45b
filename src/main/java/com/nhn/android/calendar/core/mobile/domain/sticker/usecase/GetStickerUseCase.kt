/*
 * Loads a sticker by id through the repository, running the call on the injected IO dispatcher
 * rather than on the caller's context.
 */
package com.nhn.android.calendar.core.mobile.domain.sticker.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetStickerUseCase @Inject constructor(
    private val repository: StickerRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * withContext suspends the caller until loadSticker returns, passes its result back unchanged,
     * and rethrows anything it throws.
     */
    suspend fun getSticker(stickerId: Int) = withContext(dispatcher) {
        repository.loadSticker(stickerId)
    }
}
