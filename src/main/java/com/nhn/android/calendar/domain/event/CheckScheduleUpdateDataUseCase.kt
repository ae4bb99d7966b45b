/*
 * Checks whether a schedule can be saved to the server. The checks run in a fixed order: network,
 * login state, ongoing login, repeat range, attachment count, memo length, then the sticker. The
 * first check that fails decides the result. Limits come from settings use cases, with built-in
 * fallbacks when those yield nothing. Each result builds its user-facing message from string
 * resources each time it is read.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.domain.setting.GetDescriptionMaxLengthUseCase
import com.nhn.android.calendar.core.mobile.domain.setting.GetFileMaxCountUseCase
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUpdateData
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * 일정 서버 저장/수정을 위한 유효성 체크
 */
class CheckScheduleUpdateDataUseCase @Inject constructor(
    private val getFileMaxCount: GetFileMaxCountUseCase,
    private val getDescriptionMaxLength: GetDescriptionMaxLengthUseCase,
    private val stickerRepository: StickerRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<ScheduleUpdateData, CheckScheduleUpdateDataUseCase.Result>(ioDispatcher) {

    /**
     * If the setting use case yields no value, getOrNull returns null and the limit falls back to
     * 10 files.
     */
    private suspend fun fetchFileMaxCount() = getFileMaxCount(Unit).getOrNull() ?: 10

    /**
     * The fallback length is 10000 when the setting is unavailable.
     */
    private suspend fun fetchDescriptionMaxLength() = getDescriptionMaxLength(Unit).getOrNull() ?: 10000

    /**
     * The comparison is strict, so a count equal to the limit passes; with a limit of 10, 10 files
     * pass and 11 fail.
     */
    private suspend fun isInvalidFileCount(fileCount: Int) = fetchFileMaxCount() < fileCount

    /**
     * Length is String.length, so it counts UTF-16 chars; a limit of 10000 rejects a memo of 10001
     * chars.
     */
    private suspend fun isInvalidDescriptionLength(description: String) = fetchDescriptionMaxLength() < description.length

    /**
     * Only repeating save targets are checked. When an original exists and either side uses the
     * EXCEPT composition type, the check is skipped. Otherwise the repeat is invalid when its end
     * is before its start.
     */
    private fun isInvalidRepeat(data: ScheduleUpdateData): Boolean {
        val original = data.original?.event
        val saveTarget = data.saveTarget.event

        return when {
            !saveTarget.isRepeat -> false
            original != null &&
                (original.repeatCompositionType == RepeatCompositionType.EXCEPT ||
                    saveTarget.repeatCompositionType == RepeatCompositionType.EXCEPT) -> false
            else -> saveTarget.repeatEndDatetime.isBefore(saveTarget.start, true)
        }
    }

    private fun isLoginOngoing() = LoginSupport.isLogInOngoing()

    private fun isNotLoggedIn() = !LoginSupport.isLoggedIn()

    private fun isNetworkDisconnected(): Boolean {
        return NetworkUtils.isNetworkNotConnected(CalendarApplication.context)
    }

    /**
     * Returns true only when the sticker id differs from the original's and the repository's
     * isStickerAvailable returns true for it. With no original, any sticker id other than null
     * counts as changed.
     */
    private fun isExpiredSticker(data: ScheduleUpdateData): Boolean {
        val stickerId = data.saveTarget.event.stickerId
        val originalStickerId = data.original?.event?.stickerId
        return originalStickerId != stickerId && stickerRepository.isStickerAvailable(stickerId)
    }

    /**
     * The order of the branches sets priority; for example, with no network and no login, only
     * NoNetworkConnected is reported.
     */
    override suspend fun execute(data: ScheduleUpdateData): Result {
        return when {
            isNetworkDisconnected() -> Result.NoNetworkConnected
            isNotLoggedIn() -> Result.NotLoggedIn
            isLoginOngoing() -> Result.LoginOngoing
            isInvalidRepeat(data) -> Result.InvalidRepeat

            isInvalidFileCount(data.saveTarget.files.size) -> {
                // The limit is fetched again here to build the message, so the settings use case
                // runs twice on this path.
                Result.InvalidFileCount(fetchFileMaxCount())
            }

            isInvalidDescriptionLength(data.saveTarget.eventDetail.memoContent) -> {
                Result.InvalidDescriptionLength(fetchDescriptionMaxLength())
            }

            // The negation is what makes Success the default result; ExpiredSticker is returned
            // only when isExpiredSticker is true.
            !isExpiredSticker(data) -> Result.Success
            else -> Result.ExpiredSticker
        }
    }

    sealed class Result {
        /**
         * The message is resolved through ResourceUtils each time it is read, not when the result
         * is created.
         */
        abstract val message: String

        object Success : Result() {
            override val message: String
                get() = ""
        }

        object ExpiredSticker : Result() {
            override val message: String
                get() = ResourceUtils.getString(R.string.sticker_toast_invalid)
        }

        object NoNetworkConnected : Result() {
            override val message: String
                get() = ResourceUtils.getString(R.string.disconnect_network_message)
        }

        object NotLoggedIn : Result() {
            override val message: String
                get() = ResourceUtils.getString(R.string.login_failed_message)
        }

        object LoginOngoing : Result() {
            override val message: String
                get() = ResourceUtils.getString(R.string.login_on_going)
        }

        object InvalidRepeat : Result() {
            override val message: String
                get() = ResourceUtils.getString(R.string.invalid_repeat_end_than_start_date)
        }

        /**
         * The value held here is the allowed maximum length, not the memo's actual length, and it
         * fills the message's format argument.
         */
        class InvalidDescriptionLength(private val descriptionLength: Int) : Result() {
            override val message: String
                get() = ResourceUtils.getString(R.string.description_max_length, descriptionLength.toString())
        }

        /**
         * The value held here is the maximum allowed file count, not the number of files attached.
         */
        class InvalidFileCount(private val fileCount: Int) : Result() {
            override val message: String
                get() = ResourceUtils.getString(R.string.upload_file_limit_over, fileCount.toString())
        }
    }
}
