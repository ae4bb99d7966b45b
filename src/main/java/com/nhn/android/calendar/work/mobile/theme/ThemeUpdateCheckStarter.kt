/*
 * Schedules theme update-check work, either for the selected home skin theme or for the selected
 * widget themes. Every entry point funnels into enqueue. enqueue builds a one-time request that
 * carries the theme id and type under ThemeInstallWorker's input keys, requires a network
 * connection and is tagged by type. It then hands the request to WorkDispatcher under a unique
 * name built from the type and theme id. Failures while reading selections or enqueueing are
 * logged rather than thrown, while coroutine cancellation in the suspend variants is rethrown.
 */
package com.nhn.android.calendar.work.mobile.theme

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetDistinctSelectedWidgetThemeIdsUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveSelectedSkinThemeIdUseCase
import com.nhn.android.calendar.work.common.WorkDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import timber.log.Timber

class ThemeUpdateCheckStarter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val observeSelectedSkinThemeId: ObserveSelectedSkinThemeIdUseCase,
    private val getDistinctSelectedWidgetThemeIds: GetDistinctSelectedWidgetThemeIdsUseCase,
) {

    suspend fun start() {
        try {
            // first() takes only the current selected skin theme id; if it is null, nothing is
            // enqueued.
            val themeId = observeSelectedSkinThemeId().first() ?: return
            enqueue(
                type = ThemeInstallType.HOME,
                themeId = themeId,
            )
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps the caller's coroutine cancellable; without this the
            // Throwable branch would swallow it.
            throw e
        } catch (e: Throwable) {
            Timber.w(e, "ThemeUpdateCheckStarter.start 실패")
        }
    }

    /**
     * Enqueues a home theme by an explicit id, skipping the selection lookup.
     */
    fun startHomeTheme(themeId: String) {
        try {
            enqueue(
                type = ThemeInstallType.HOME,
                themeId = themeId,
            )
        } catch (e: Throwable) {
            Timber.w(e, "ThemeUpdateCheckStarter.start(themeId) 실패")
        }
    }

    suspend fun startWidgetThemes() {
        try {
            // One request is enqueued per distinct selected widget theme id; an empty list
            // enqueues nothing, and an exception mid-loop leaves earlier requests enqueued.
            getDistinctSelectedWidgetThemeIds().forEach { themeId ->
                enqueue(
                    type = ThemeInstallType.WIDGET,
                    themeId = themeId,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.w(e, "ThemeUpdateCheckStarter.startWidgetTheme 실패")
        }
    }

    fun startWidgetTheme(themeId: String) {
        try {
            enqueue(
                type = ThemeInstallType.WIDGET,
                themeId = themeId,
            )
        } catch (e: Throwable) {
            Timber.w(e, "ThemeUpdateCheckStarter.startWidgetTheme(themeId) 실패")
        }
    }

    private fun enqueue(
        type: ThemeInstallType,
        themeId: String,
    ) {
        // The unique name combines type and theme id, so repeated calls for the same pair share
        // one unique work name, while different themes get separate work.
        WorkDispatcher.enqueueKeep(
            context = context,
            uniqueWorkName = getUniqueWorkName(type = type, themeId = themeId),
            request = buildWorkRequest(type = type, themeId = themeId),
        )
    }

    private fun buildWorkRequest(
        type: ThemeInstallType,
        themeId: String,
    ): OneTimeWorkRequest {
        // Uses ThemeInstallWorker's key constants so the scheduled worker reads the same keys; the
        // type is stored as its value string.
        val inputData = workDataOf(
            ThemeInstallWorker.THEME_ID_KEY to themeId,
            ThemeInstallWorker.TYPE_KEY to type.value,
        )

        // All requests for one type share the same tag, so work of that type can be found across
        // every theme id. The exponential backoff starts at 10 seconds and doubles on each retry:
        // 10 s, 20 s, 40 s.
        return OneTimeWorkRequestBuilder<ThemeUpdateCheckWorker>()
            .setInputData(inputData)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build(),
            )
            .addTag(getCheckWorkName(type))
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10_000L,
                TimeUnit.MILLISECONDS,
            )
            .build()
    }

    companion object {
        const val HOME_UPDATE_CHECK_NAME = "theme_update_check"
        const val WIDGET_UPDATE_CHECK_NAME = "widget_theme_update_check"

        /**
         * The "::" separator and the distinct prefixes keep home and widget names apart for the
         * same theme id.
         */
        private const val HOME_UNIQUE_PREFIX = "$HOME_UPDATE_CHECK_NAME::"
        private const val WIDGET_UNIQUE_PREFIX = "$WIDGET_UPDATE_CHECK_NAME::"

        fun getCheckWorkName(type: ThemeInstallType): String {
            return when (type) {
                ThemeInstallType.HOME -> HOME_UPDATE_CHECK_NAME
                ThemeInstallType.WIDGET -> WIDGET_UPDATE_CHECK_NAME
            }
        }

        /**
         * For example, HOME with theme id "abc" gives "theme_update_check::abc", and WIDGET gives
         * "widget_theme_update_check::abc".
         */
        fun getUniqueWorkName(
            type: ThemeInstallType,
            themeId: String,
        ): String {
            return when (type) {
                ThemeInstallType.HOME -> "$HOME_UNIQUE_PREFIX$themeId"
                ThemeInstallType.WIDGET -> "$WIDGET_UNIQUE_PREFIX$themeId"
            }
        }
    }
}
