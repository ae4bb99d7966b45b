/*
 * Decides whether the Santa promotion is visible and whether its tooltip may be shown, by
 * combining stored preference flows with a remote enable flag and a developer demo setting. Two
 * observer flows derive these booleans, while the suspend methods write preference changes on the
 * IO dispatcher. The date captured at construction limits the tooltip to that day.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.datastore.CalendarSantaPromotionPreference
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.domain.promotion.CalendarSantaPromotionRepository
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * processStartDate defaults to today() evaluated once, when the instance is built.
 */
internal class DefaultCalendarSantaPromotionRepository(
    private val preferenceProvider: Provider<CalendarSantaPromotionPreference>,
    private val promotionEnabledFlow: () -> Flow<Boolean>,
    private val demoModeFlow: () -> Flow<String>,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val today: () -> LocalDate,
    private val processStartDate: LocalDate = today(),
) : CalendarSantaPromotionRepository {

    /**
     * Wires the primary constructor to remote config, the developer demo preference and the system
     * date.
     */
    @Inject
    constructor(
        preferenceProvider: Provider<CalendarSantaPromotionPreference>,
        developerOptionPreferences: DeveloperOptionPreferences,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ) : this(
        preferenceProvider = preferenceProvider,
        promotionEnabledFlow = { MobileRemoteConfig.calendarSantaPromotionEnabledFlow },
        demoModeFlow = { developerOptionPreferences.observeCalendarSantaPromotionDemo() },
        ioDispatcher = ioDispatcher,
        today = { LocalDateSupport.today() },
    )

    /**
     * Calls the provider on each access, so the preference is obtained only when a method uses it.
     */
    private val preference: CalendarSantaPromotionPreference
        get() = preferenceProvider.get()

    override fun observeSantaEnabled(): Flow<Boolean> = flow {
        // Null lastDate gives null != false, which is true, so a never-shown tooltip counts as
        // eligible. A lastDate equal to today gives false. Example: count 2, shown yesterday, FAB
        // not clicked, same process day → true.
        emitAll(
            combine(
                preference.tooltipExposureCountFlow,
                preference.lastTooltipExposureDateFlow,
                preference.fabClickedFlow,
            ) { count, lastDate, fabClicked ->
                // Only on the day the process started, before a FAB click, within the exposure limit, once a day
                today() == processStartDate &&
                    !fabClicked &&
                    count < MAX_TOOLTIP_EXPOSURE_COUNT &&
                    lastDate?.isBefore(today()) != false
            },
        )
    }

    /**
     * Unit is returned explicitly so the function returns Unit whatever recordTooltipExposure
     * returns.
     */
    override suspend fun showSantaPromotion() = withContext(ioDispatcher) {
        preference.recordTooltipExposure(today())
        Unit
    }

    /**
     * Storing the maximum makes count < MAX_TOOLTIP_EXPOSURE_COUNT false, so observeSantaEnabled
     * emits false from then on.
     */
    override suspend fun disableSanta() = withContext(ioDispatcher) {
        preference.setTooltipExposureCount(MAX_TOOLTIP_EXPOSURE_COUNT)
    }

    override suspend fun hideSantaPromotion() = withContext(ioDispatcher) {
        preference.hide()
    }

    override suspend fun enableSanta() = withContext(ioDispatcher) {
        preference.markFabClicked()
    }

    override suspend fun clearSantaPromotion() = withContext(ioDispatcher) {
        preference.setLastAppearanceMotionDate(today())
    }

    /**
     * True when no date is stored or it is before today. After clearSantaPromotion it is false for
     * the rest of that day.
     */
    override suspend fun isSantaPromotionShown(): Boolean = withContext(ioDispatcher) {
        preference.getLastAppearanceMotionDate()
            ?.let { lastDate -> lastDate < today() } ?: true
    }

    /**
     * Example: remote flag false, demo "on", not hidden → true. Any demo value other than "off"
     * counts as on.
     */
    override fun observeSantaVisible(): Flow<Boolean> = flow {
        emitAll(
            combine(
                promotionEnabledFlow(),
                demoModeFlow(),
                preference.hiddenFlow,
            ) { promotionEnabled, demoMode, hidden ->
                (promotionEnabled || demoMode != DEMO_MODE_OFF) && !hidden
            },
        )
    }

    private companion object {
        private const val DEMO_MODE_OFF = "off"
        private const val MAX_TOOLTIP_EXPOSURE_COUNT = 3
    }
}
