package com.nhn.android.calendar.work.mobile.theme

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.mobile.domain.theme.exception.ThemeException
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeAssetPackSource
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetAppWidgetIdsUsingWidgetThemeUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetInstalledThemeCatalogItemUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetInstalledWidgetThemeUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetThemeDetailUseCase
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetWidgetThemeDetailUseCase
import com.nhn.android.calendar.core.mobile.theme.ThemeAssetInstaller
import com.nhn.android.calendar.core.mobile.theme.model.ThemeInstallState
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace
import com.nhn.android.calendar.core.mobile.widget.core.ImageCalendarWidgetRefresher
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import kotlinx.coroutines.CancellationException
import timber.log.Timber
import javax.inject.Inject

/**
 * 설치된 테마의 신규 버전 존재 여부를 확인하고 자동 재설치하는 WorkManager Worker.
 *
 * 입력 데이터로 [theme_id][KEY_THEME_ID]와 [type][KEY_TYPE]을 전달받는다.
 * 1. 로컬 캐시에서 설치 버전([getCachedVersion])을 조회한다. 미설치면 성공 종료.
 * 2. 서버에서 최신 버전([fetchAssetPackSource])을 조회해 버전을 비교한다.
 * 3. 서버 버전 > 로컬 버전이면 [ThemeAssetInstaller.install]로 재설치한다.
 * 4. Install 성공 시 위젯 타입인 경우 해당 테마를 사용하는 위젯을 즉시 갱신한다
 *    ([onInstalled]).
 * 5. Install 실패 시 [getRetryResult]로 재시도 여부를 결정한다(최대 3회).
 *
 * 예외 처리:
 * - `CancellationException`은 재시도 없이 즉시 전파한다.
 * - `ExpiredException`은 성공 처리로 조기 종료한다.
 * - 그 외 예외는 재시도 대상으로 본다.
 * - 위젯 갱신 실패는 로깅만 하고 성공 반환한다.
 */
class ThemeUpdateCheckWorker(
    context: Context,
    params: WorkerParameters,
    private val getThemeDetail: GetThemeDetailUseCase,
    private val getInstalledThemeCatalogItem: GetInstalledThemeCatalogItemUseCase,
    private val getWidgetThemeDetail: GetWidgetThemeDetailUseCase,
    private val getInstalledWidgetTheme: GetInstalledWidgetThemeUseCase,
    private val getAppWidgetIdsUsingWidgetTheme: GetAppWidgetIdsUsingWidgetThemeUseCase,
    private val themeAssetInstaller: ThemeAssetInstaller,
    private val imageCalendarWidgetRefresher: ImageCalendarWidgetRefresher,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Missing or unknown input cannot improve on a rerun, so these cases fail without a retry.
        val themeId = inputData.getString(KEY_THEME_ID) ?: return Result.failure()
        val type = ThemeInstallType.fromValue(inputData.getString(KEY_TYPE)) ?: return Result.failure()

        return try {
            // A theme that is not installed locally has nothing to update, so the work ends as
            // success and is not retried.
            val cachedVersion = getCachedVersion(type, themeId) ?: return Result.success()
            val source = fetchAssetPackSource(type, themeId)
            // An equal version counts as up to date, so only a strictly newer server version
            // triggers a reinstall.
            if (source.version <= cachedVersion) return Result.success()

            // Only terminal states are kept and the last one wins. If the flow completes without
            // Installed or Failed, this stays null and falls through to a retry.
            var finalState: ThemeInstallState? = null
            themeAssetInstaller.install(
                source,
                type.toStorageNamespace(),
            ).collect { state ->
                if (state is ThemeInstallState.Installed || state is ThemeInstallState.Failed) {
                    finalState = state
                }
            }

            // Copied into a local val because a var captured by the collect lambda cannot be
            // smart-cast.
            when (val result = finalState) {
                is ThemeInstallState.Installed -> {
                    // Errors other than cancellation are caught inside onInstalled, so a failed
                    // widget refresh still yields success.
                    onInstalled(type, themeId)
                    Result.success()
                }
                is ThemeInstallState.Failed -> {
                    Timber.w(result.cause, "테마 업데이트 재설치 실패 (type=$type)")
                    getRetryResult()
                }
                else -> getRetryResult()
            }
        } catch (e: CancellationException) {
            // Rethrown ahead of the general Throwable catch so cancellation stops the work instead
            // of being turned into a retry or failure result.
            throw e
        } catch (e: ThemeException.ExpiredException) {
            // Expiry ends the check as success, so WorkManager does not retry it.
            Timber.w(e, "서버가 만료로 응답해 업데이트 체크를 종료한다 (type=$type)")
            Result.success()
        } catch (e: Throwable) {
            Timber.w(e, "테마 업데이트 체크 실패 (type=$type)")
            getRetryResult()
        }
    }

    /**
     * 로컬 캐시에 설치된 테마의 버전 번호를 반환한다. 미설치면 null을 반환해
     * 업데이트 체크를 생략한다. 타입별로 서로 다른 캐시(홈 `ThemeCatalogItem.revision`,
     * 위젯 `WidgetThemeResource.versionNumber`)에서 조회한다.
     */
    private suspend fun getCachedVersion(type: ThemeInstallType, themeId: String): Int? = when (type) {
        ThemeInstallType.HOME -> getInstalledThemeCatalogItem(themeId)?.version
        ThemeInstallType.WIDGET -> getInstalledWidgetTheme(themeId)?.version
    }

    /** 서버에서 최신 자산 팩 정보를 조회한다. 타입별로 서로 다른 UseCase를 호출한다. */
    private suspend fun fetchAssetPackSource(type: ThemeInstallType, themeId: String): ThemeAssetPackSource = when (type) {
        // A missing detail fails like any other fetch error and is retried.
        ThemeInstallType.HOME -> checkNotNull(getThemeDetail(themeId)) { "no theme detail for $themeId" }
        ThemeInstallType.WIDGET -> checkNotNull(getWidgetThemeDetail(themeId)) { "no widget theme detail for $themeId" }
    }

    /**
     * 테마 재설치 성공 후 후속 처리를 수행한다. 위젯 타입은 해당 테마를 사용하는 위젯을
     * 즉시 갱신한다. **best-effort**: 실패해도 재설치 자체는 이미 완료되었으므로 예외를
     * 삼키고 로깅한다(Worker는 성공 처리).
     */
    private suspend fun onInstalled(type: ThemeInstallType, themeId: String) {
        // Home themes need no follow-up after a reinstall.
        if (type != ThemeInstallType.WIDGET) return
        try {
            val appWidgetIds = getAppWidgetIdsUsingWidgetTheme(themeId)
            imageCalendarWidgetRefresher.refreshWidgets(appWidgetIds)
        } catch (e: CancellationException) {
            // Cancellation must propagate here too, or the broad catch below would swallow it and
            // the worker would report success.
            throw e
        } catch (e: Throwable) {
            Timber.w(e, "위젯 갱신 신호 전달 실패, 재설치는 완료됨 (type=$type)")
        }
    }

    /** 현재 시도 횟수가 [MAX_RETRY_COUNT] 미만이면 재시도, 이상이면 실패 처리한다. */
    private fun getRetryResult(): Result =
        if (runAttemptCount < MAX_RETRY_COUNT) Result.retry() else Result.failure()

    private fun ThemeInstallType.toStorageNamespace(): ThemeStorageNamespace = when (this) {
        ThemeInstallType.HOME -> ThemeStorageNamespace.HOME
        ThemeInstallType.WIDGET -> ThemeStorageNamespace.WIDGET
    }

    companion object {
        /**
         * These keys must match the ones used when the work's input data is built.
         */
        const val KEY_THEME_ID = "theme_id"
        const val KEY_TYPE = "type"

        /**
         * runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and attempt 3 fails. The work
         * runs at most four times.
         */
        const val MAX_RETRY_COUNT = 3
    }

    /**
     * Worker 의존성을 주입받아 context와 params로 Worker를 생성하는 Factory.
     */
    class Factory @Inject constructor(
        private val getThemeDetail: GetThemeDetailUseCase,
        private val getInstalledThemeCatalogItem: GetInstalledThemeCatalogItemUseCase,
        private val getWidgetThemeDetail: GetWidgetThemeDetailUseCase,
        private val getInstalledWidgetTheme: GetInstalledWidgetThemeUseCase,
        private val getAppWidgetIdsUsingWidgetTheme: GetAppWidgetIdsUsingWidgetThemeUseCase,
        private val themeAssetInstaller: ThemeAssetInstaller,
        private val imageCalendarWidgetRefresher: ImageCalendarWidgetRefresher,
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return ThemeUpdateCheckWorker(
                context = appContext,
                params = params,
                getThemeDetail = getThemeDetail,
                getInstalledThemeCatalogItem = getInstalledThemeCatalogItem,
                getWidgetThemeDetail = getWidgetThemeDetail,
                getInstalledWidgetTheme = getInstalledWidgetTheme,
                getAppWidgetIdsUsingWidgetTheme = getAppWidgetIdsUsingWidgetTheme,
                themeAssetInstaller = themeAssetInstaller,
                imageCalendarWidgetRefresher = imageCalendarWidgetRefresher,
            )
        }
    }
}
