/*
 * Builds the first repeat-settings layout state for a repetition that has just been switched to
 * monthly or yearly, running on the injected default dispatcher. execute asks RepeatOptionMapUtils
 * for the ordered option map of the model's repeat type, start date and calendar kind. It then
 * picks the key whose parsed month, week and day agree with the repetition model and resolves the
 * end option through GetRepeatEndOptionUseCase. It packs everything into a RepeatLayoutState.
 * Callers normally enter through invokeMonthlyOrYearly, which wraps plain arguments into
 * Parameters and returns a Result.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrDefault
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.GetRepeatEndOptionUseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.repeat.RepeatWeekType
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.ui.repeat.RepeatOptionMapUtils
import com.nhn.android.calendar.legacy.ui.util.RepeatItemHelper
import kotlinx.coroutines.CoroutineDispatcher
import org.apache.commons.lang3.StringUtils
import timber.log.Timber
import javax.inject.Inject

class InitRepeatTypeToMonthlyOrYearlyUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val getRepeatEndOptionUseCase: GetRepeatEndOptionUseCase,
) : CoroutinesUseCase<InitRepeatTypeToMonthlyOrYearlyUseCase.Parameters, RepeatLayoutState>(
    defaultDispatcher,
) {

    data class Parameters(
        val uiColor: UiColor,
        val repetitionUiModel: RepetitionUiModel,
        val isLunar: Boolean,
        val repeatStartDatetime: Datetime,
        val repeatEndDatetime: Datetime,
    )

    /**
     * The option map is built from repetitionUiModel.repeatType itself, so the model must already
     * carry MONTHLY or YEARLY; any other type makes findMatchingKey throw
     * IllegalArgumentException.
     */
    override suspend fun execute(parameters: Parameters): RepeatLayoutState {
        val repeatOptionMap =
            RepeatOptionMapUtils.getRepeatOptionMap(
                repeatType = parameters.repetitionUiModel.repeatType,
                repeatStart = parameters.repeatStartDatetime,
                isLunar = parameters.isLunar,
            )

        val key = findMatchingKey(repeatOptionMap, parameters.repetitionUiModel, parameters.isLunar)

        /**
         * A failed end-option lookup does not fail the whole state: getOrDefault degrades it to
         * RepeatEndOption.None.
         */
        val repeatEndOption =
            getRepeatEndOptionUseCase(
                GetRepeatEndOptionUseCase.Parameters(
                    repetitionUiModel = parameters.repetitionUiModel,
                    repeatEndDate = parameters.repeatEndDatetime,
                    isLunar = parameters.isLunar,
                )
            ).getOrDefault(RepeatEndOption.None)

        return RepeatLayoutState(
            uiColor = parameters.uiColor,
            isLunar = parameters.isLunar,
            repetitionUiModel = parameters.repetitionUiModel,
            repeatStartDatetime = parameters.repeatStartDatetime,
            repeatEndOption = repeatEndOption,
            repeatOptionMap = repeatOptionMap,
            selectedOptionKey = key,
        )
    }

    /**
     * Arguments are passed positionally in Parameters order (color, model, lunar flag, start,
     * end), so swapping the two Datetime arguments would silently exchange start and end.
     */
    suspend fun invokeMonthlyOrYearly(
        color: UiColor,
        repeatModel: RepetitionUiModel,
        isLunarCalendar: Boolean,
        startDatetime: Datetime,
        endDatetime: Datetime,
    ): Result<RepeatLayoutState> =
        invoke(
            Parameters(
                color,
                repeatModel,
                isLunarCalendar,
                startDatetime,
                endDatetime,
            ),
        )

    /**
     * Returns the option-map key that describes the same occurrence pattern as repeatModel,
     * comparing it with the fields RepeatItemHelper parses out of each key. Keys are scanned in
     * the LinkedHashMap's insertion order, so the first matching key wins, and an unmatched model
     * falls back to the first key.
     */
    private fun findMatchingKey(
        repeatOptionMap: LinkedHashMap<String, String>,
        repeatModel: RepetitionUiModel,
        isLunarCalendar: Boolean,
    ): String {
        val month = repeatModel.repeatMonth
        // The week is turned into its week code because that is the form compared against the
        // repeatWeek parsed from each key.
        val week = RepeatWeekType.getWeekCode(repeatModel.repeatWeek)
        val day = repeatModel.repeatDay

        var key =
            when (repeatModel.repeatType) {
                // Only week and day are compared here; the month is not checked for monthly keys.
                RepeatType.MONTHLY ->
                    repeatOptionMap.keys.find {
                        val repeatMonthWeekDay =
                            RepeatItemHelper.getRepeatMonthWeekDay(
                                repeatOptionKey = it,
                                repeatType = RepeatType.MONTHLY,
                            )
                        repeatMonthWeekDay.repeatWeek == week &&
                                repeatMonthWeekDay.repeatDay == day
                    }

                RepeatType.YEARLY -> {
                    // For lunar yearly repetition nothing is compared: the first key in the map is
                    // taken as is.
                    if (isLunarCalendar) {
                        repeatOptionMap.keys.first()
                    } else {
                        // Solar yearly keys must agree on month as well as week and day, so a key
                        // for the same weekday in another month is skipped.
                        repeatOptionMap.keys.find {
                            val repeatMonthWeekDay =
                                RepeatItemHelper.getRepeatMonthWeekDay(
                                    repeatOptionKey = it,
                                    repeatType = RepeatType.YEARLY,
                                )
                            repeatMonthWeekDay.repeatMonth == month &&
                                    repeatMonthWeekDay.repeatWeek == week &&
                                    repeatMonthWeekDay.repeatDay == day
                        }
                    }
                }

                else -> throw IllegalArgumentException(
                    "Only Monthly, Yearly Repeat types can produce repeat option map",
                )
            }

        // No option matches the repeat model: log it and fall back to the first option.
        if (key == null) {
            Timber.i("invalid repeat (type=${repeatModel.repeatType}, month=$month, week=$week , day=$day, key=${StringUtils.join(repeatOptionMap.keys, ",")}")
            // keys.first() throws NoSuchElementException on an empty map, so this fallback, like
            // the lunar branch, needs the option map to hold at least one key.
            key = repeatOptionMap.keys.first()
        }

        return key
    }
}
