/*
 * Decides whether a habit briefing can be shown and, if so, passes a Habit screen state to the
 * inherited showState. check needs a logged-in account, then loads the current habit on the io
 * scheduler and delivers it on the main thread to loadHabit. loadHabit builds the briefing text
 * from the habit's content and completion rate. A missing habit or an error ends in finishBriefing
 * instead.
 */
package com.nhn.android.calendar.briefing

import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.data.loader.ScheduleUiResourceLoader
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.domain.briefing.BriefingHabit
import com.nhn.android.calendar.domain.briefing.GetBriefingHabitUseCase
import com.nhn.android.calendar.feature.mobile.dayview.briefing.BriefingTextManager
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HabitBriefing(briefingManager: BriefingManager) : BriefingCase(briefingManager) {

    /**
     * Built once per instance from dependencies fetched through the Hilt entry point on the
     * application context, so the Hilt singleton component must exist before a HabitBriefing is
     * constructed.
     */
    private val habitUseCase = EntryPoints.get(
        ContextLocator.getApplicationContext(),
        HabitBriefingEntryPoint::class.java,
    ).run {
        GetBriefingHabitUseCase(
            ScheduleUiResourceLoader(),
            habitRepository,
            calendarRepository,
            selectedCalendarHandler,
        )
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HabitBriefingEntryPoint {
        val habitRepository: HabitRepository
        val calendarRepository: CalendarRepository
        val selectedCalendarHandler: SelectedCalendarHandler
    }

    override fun check() {
        logMessage("check habit")
        if (!NidLoginManager.isLoggedIn()) {
            logStop("no login")
            return
        }

        // When the use case yields no habit, finishBriefing runs on the io thread and nothing is
        // emitted, so loadHabit is not called in that case.
        Single.create<BriefingHabit> { emitter ->
            habitUseCase.loadCurrentHabit().getOrNull()?.let(emitter::onSuccess) ?: finishBriefing()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::loadHabit) { exception ->
                logFormatted("error %s", exception.message)
                // Errors are logged with their message and end the briefing on the main thread.
                finishBriefing()
            }.also(::addDisposable)
    }

    private fun loadHabit(briefingHabit: BriefingHabit?) {
        briefingHabit?.let {
            showState(
                BriefingScreenState.Habit(
                    content = BriefingTextManager.createHabitBriefingText(it.content, it.completionRate),
                    backgroundColor = R.color.briefing_default_color,
                    habitEventId = it.habitId,
                ),
            )
        } ?: run {
            finishBriefing()
        }
    }
}
