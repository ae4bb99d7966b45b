package com.nhn.android.calendar.core.mobile.domain.pep.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.config.repository.RemoteConfigRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAllCalendarListUseCase
import com.nhn.android.calendar.core.mobile.domain.pep.repository.PepRepository
import com.nhn.android.calendar.core.mobile.model.pep.CalendarPepNudgeResource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetPepNudgeUseCase @Inject constructor(
    private val getAllCalendarListUseCase: GetAllCalendarListUseCase,
    private val isAiRecommendationEnabledUseCase: IsAiRecommendationEnabledUseCase,
    private val pepRepository: PepRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, CalendarPepNudgeResource?>(ioDispatcher) {

    /**
     * Any thrown error other than cancellation returns null, the same result as having no nudge. Remote config is checked
     * first, so nothing else is queried when it is off.
     */
    override suspend fun execute(parameters: Unit): CalendarPepNudgeResource? {
        return try {
            when {
                !remoteConfigRepository.isEnabled() -> null
                // Only an explicit false blocks the nudge. A null result falls through, and the
                // nudge is still fetched.
                isAiRecommendationEnabledUseCase(Unit).getOrNull() == false -> null
                else -> {
                    // If the list is null, the restricted list is also null, and the visibility
                    // check below never blocks.
                    val allCalendars = getAllCalendarListUseCase(Unit).getOrNull()
                    val reservationRestrictedCalendars =
                        allCalendars?.subscribeCalendarResources?.filter { it.isReservationRestricted }
                    val hasVisibleCalendar = reservationRestrictedCalendars?.any {
                        it.isReservationRestricted && it.visible
                    }

                    // No nudge when there are restricted calendars but none of them is visible
                    when {
                        !reservationRestrictedCalendars.isNullOrEmpty() && hasVisibleCalendar == false -> null
                        else -> pepRepository.getNudge()?.run {
                            // isShownAtOnce is replaced by the repository's stored value for this nudge
                            // id.
                            copy(isShownAtOnce = pepRepository.isNudgeShown(key))
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }
}
