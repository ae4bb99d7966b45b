/*
 * Provides the seasonal branding QA screen in developer options. A top menu opens one of three
 * single-choice dialogs, for the app icon, the splash animation and the seasonal theme, or a
 * read-only status dialog. Each choice dialog preselects the current forced value, writes the
 * chosen override and then restarts the process. The dependencies come from Hilt entry points on
 * the application context. buildStatusReport is public and only formats the three status snapshots
 * it is given into one text.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.core.mobile.appicon.AppIconQaEntryPoint
import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot
import com.nhn.android.calendar.core.mobile.appicon.AppIconStatus
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeQaEntryPoint
import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeSlot
import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeStatus
import com.nhn.android.calendar.core.mobile.splash.SplashQaEntryPoint
import com.nhn.android.calendar.core.mobile.splash.SplashSlot
import com.nhn.android.calendar.core.mobile.splash.SplashStatus
import dagger.hilt.EntryPoints
import java.time.temporal.ChronoUnit
import kotlin.system.exitProcess

/**
 * 개발자 옵션에서 시즌 브랜딩 QA 를 할 때 쓰는 화면이다.
 *
 * 앱 아이콘, 스플래시 로띠, 시즌 테마의 "강제 모드" 메뉴를 보여 주고,
 * 현재 적용 상태를 텍스트로 보여 준다. 강제 모드 값을 바꾸면 앱을 다시 시작한다.
 */
object SeasonalBrandingQaOptions {
    /**
     * This is a getter, not a stored field, so every access looks up the entry point again. The
     * object keeps no reference to it between calls.
     */
    private val appIconQaEntryPoint: AppIconQaEntryPoint
        get() = EntryPoints.get(ContextLocator.getApplicationContext(), AppIconQaEntryPoint::class.java)

    private val splashQaEntryPoint: SplashQaEntryPoint
        get() = EntryPoints.get(ContextLocator.getApplicationContext(), SplashQaEntryPoint::class.java)

    private val seasonalThemeQaEntryPoint: SeasonalThemeQaEntryPoint
        get() = EntryPoints.get(ContextLocator.getApplicationContext(), SeasonalThemeQaEntryPoint::class.java)

    @JvmStatic
    fun show(activity: FragmentActivity) {
        // The order of these items must match the indices in the `when` below. If one is reordered
        // without the other, the menu opens the wrong dialog.
        val items = arrayOf(
            "앱 아이콘 강제 모드",
            "스플래시 로띠 강제 모드",
            "시즌 테마 강제 모드",
            "현재 상태 보기",
        )
        AlertDialog.Builder(activity)
            .setTitle("시즈널 브랜딩 QA 설정")
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                when (which) {
                    0 -> showAppIconDialog(activity)
                    1 -> showSplashDialog(activity)
                    2 -> showSeasonalThemeDialog(activity)
                    3 -> showCurrentStatus(activity)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showAppIconDialog(activity: FragmentActivity) {
        // `choices` and `labels` are built in parallel, so both must use the same filter and
        // order. Index 0 is null (follow the server), then each non-DEFAULT slot in enum order,
        // and DEFAULT comes last. For example, entries DEFAULT, A, B give choices [null, A, B,
        // DEFAULT] and four labels that line up with them.
        val choices = listOf<AppIconSlot?>(null) + AppIconSlot.entries.filter { it != AppIconSlot.DEFAULT } + AppIconSlot.DEFAULT
        val labels = listOf("서버 설정 따름 (기본값)") +
            AppIconSlot.entries.filter { it != AppIconSlot.DEFAULT }.map { "시즌 ON — ${it.name} (${it.remoteName})" } +
            "시즌 OFF — 기본 아이콘"
        // If the current forced value is not found in `choices`, `indexOf` returns -1.
        // `coerceAtLeast(0)` turns that into 0, so "follow server" is preselected instead.
        val checked = choices.indexOf(appIconQaEntryPoint.branding.buildStatus().forced).coerceAtLeast(0)

        AlertDialog.Builder(activity)
            .setTitle("앱 아이콘 강제 모드")
            .setSingleChoiceItems(labels.toTypedArray(), checked) { dialog, which ->
                dialog.dismiss()
                // The tapped label index maps back through `choices`. Picking index 0 stores null,
                // which clears the forced mode.
                appIconQaEntryPoint.overrides.slot = choices[which]
                // The override is written before the restart, so the new value is in place when
                // the app comes back up.
                restartApp(activity)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showSplashDialog(activity: FragmentActivity) {
        // Uses the same layout as the icon dialog, with NONE as the "off" slot placed last.
        val choices = listOf<SplashSlot?>(null) + SplashSlot.entries.filter { it != SplashSlot.NONE } + SplashSlot.NONE
        val labels = listOf("서버 설정 따름 (기본값)") +
            SplashSlot.entries.filter { it != SplashSlot.NONE }.map { "로띠 ON — ${it.name} (${it.remoteName})" } +
            "로띠 OFF — 재생하지 않음"
        val checked = choices.indexOf(splashQaEntryPoint.splashBranding.buildStatus().forced).coerceAtLeast(0)

        AlertDialog.Builder(activity)
            .setTitle("스플래시 로띠 강제 모드")
            .setSingleChoiceItems(labels.toTypedArray(), checked) { dialog, which ->
                dialog.dismiss()
                splashQaEntryPoint.splashOverrides.slot = choices[which]
                restartApp(activity)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showSeasonalThemeDialog(activity: FragmentActivity) {
        // Follows the same pattern, but writes through `setSlot` and reads through
        // `currentStatus()` instead of property access and `buildStatus()`.
        val choices = listOf<SeasonalThemeSlot?>(null) + SeasonalThemeSlot.entries.filter { it != SeasonalThemeSlot.NONE } + SeasonalThemeSlot.NONE
        val labels = listOf("서버 설정 따름 (기본값)") +
            SeasonalThemeSlot.entries.filter { it != SeasonalThemeSlot.NONE }.map { "시즌 ON — ${it.name} (${it.remoteName})" } +
            "시즌 OFF — 기본 배경"
        val checked = choices.indexOf(seasonalThemeQaEntryPoint.seasonalThemeState.currentStatus().forced).coerceAtLeast(0)

        AlertDialog.Builder(activity)
            .setTitle("시즌 테마 강제 모드")
            .setSingleChoiceItems(labels.toTypedArray(), checked) { dialog, which ->
                dialog.dismiss()
                seasonalThemeQaEntryPoint.seasonalThemeOverrides.setSlot(choices[which])
                restartApp(activity)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Fresh snapshots are read from all three sources each time this dialog opens, so the text
     * reflects the current state.
     */
    private fun showCurrentStatus(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setTitle("시즈널 브랜딩 현재 상태")
            .setMessage(
                buildStatusReport(
                    appIconStatus = appIconQaEntryPoint.branding.buildStatus(),
                    splashStatus = splashQaEntryPoint.splashBranding.buildStatus(),
                    seasonalThemeStatus = seasonalThemeQaEntryPoint.seasonalThemeState.currentStatus(),
                ),
            )
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun restartApp(activity: FragmentActivity) {
        // If the package has no launch intent, this returns without restarting. The override
        // written by the caller stays stored.
        val restartIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // NEW_TASK together with CLEAR_TASK starts the launch activity in a new task and clears
        // the activities already in it.
        activity.startActivity(restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // finishAffinity closes this task's activities before the process is killed.
        activity.finishAffinity()
        // Killing the process means the next launch is a cold start, so values picked at startup
        // are read again.
        exitProcess(0)
    }

    fun buildStatusReport(
        appIconStatus: AppIconStatus,
        splashStatus: SplashStatus,
        seasonalThemeStatus: SeasonalThemeStatus,
    ): String {
        // Builds one config section. A valid config lists name, start and end, with end marked as
        // excluded. Otherwise a fallback message shows the raw values in quotes, so empty strings
        // are visible; null fields reach here as empty strings through `orEmpty`.
        fun config(valid: Boolean, name: String, start: String, end: String): String =
            if (valid) "name=$name\nstart=$start\nend=$end (미포함)"
            else "없음 또는 사용 불가 — 서버 설정이 도착하지 않았거나 값이 비었거나 형식이 틀림\n(name='$name', start='$start', end='$end')"

        val serverAppIcon = config(
            valid = appIconStatus.config.isValid,
            name = appIconStatus.config.name.orEmpty(),
            start = appIconStatus.config.start.orEmpty(),
            end = appIconStatus.config.end.orEmpty(),
        )
        val serverSplash = config(
            valid = splashStatus.config.isValid(),
            name = splashStatus.config.name.orEmpty(),
            start = splashStatus.config.start.orEmpty(),
            end = splashStatus.config.end.orEmpty(),
        )
        val serverSeasonalTheme = config(
            valid = seasonalThemeStatus.config.isValid(),
            name = seasonalThemeStatus.config.name.orEmpty(),
            start = seasonalThemeStatus.config.start.orEmpty(),
            end = seasonalThemeStatus.config.end.orEmpty(),
        )
        // Each forced mode falls into one of three cases: null means follow the server, the off
        // slot means forced off, and any other slot means forced on and shows its name.
        val forcedAppIcon = when (val f = appIconStatus.forced) {
            null -> "서버 설정 따름"
            AppIconSlot.DEFAULT -> "시즌 OFF (강제)"
            else -> "시즌 ON (강제) — ${f.name}"
        }
        val forcedSplash = when (val f = splashStatus.forced) {
            null -> "서버 설정 따름"
            SplashSlot.NONE -> "로띠 OFF (강제)"
            else -> "로띠 ON (강제) — ${f.name}"
        }
        val forcedSeasonalTheme = when (val f = seasonalThemeStatus.forced) {
            null -> "서버 설정 따름"
            SeasonalThemeSlot.NONE -> "시즌 OFF (강제)"
            else -> "시즌 ON (강제) — ${f.name}"
        }
        // The time is cut to the minute, so 10:42:37.5 is shown as 10:42, followed by the zone id.
        val now = appIconStatus.now.truncatedTo(ChronoUnit.MINUTES)
        val zone = appIconStatus.zone.id
        // A null current icon is reported as unknown. The message says this is the case when not
        // exactly one alias is enabled.
        val currentSticker = appIconStatus.current?.name ?: "모름 — 켜진 alias 가 하나가 아님"
        val seasonalThemeOption = if (seasonalThemeStatus.optionEnabled) "ON" else "OFF"
        // 보이는 시즌 배경이 없으면, 이번 실행에 시즌 자체가 없는지에 따라 이유를 달리 보여 준다.
        val visibleIllustration = seasonalThemeStatus.visible?.name
            ?: if (seasonalThemeStatus.season == null) {
                "없음 — 이번 실행의 시즌 아님"
            } else {
                "없음 — 일러스트 테마 사용 중이거나 시즈널 배경 효과 OFF"
            }
        // The sections are joined with blank lines in a fixed order, and a closing note says when
        // each kind of change takes effect.
        return "[서버 설정 app_icon]\n$serverAppIcon" +
            "\n\n[서버 설정 splash]\n$serverSplash" +
            "\n\n[서버 설정 theme]\n$serverSeasonalTheme" +
            "\n\n[현재 시각 · 단말 로컬]\n$now ($zone)" +
            "\n\n[켜진 런처 아이콘]\n$currentSticker" +
            "\n\n[앱 아이콘 강제 모드]\n$forcedAppIcon" +
            "\n\n[스플래시 로띠 강제 모드]\n$forcedSplash" +
            "\n\n[시즌 테마 강제 모드]\n$forcedSeasonalTheme" +
            "\n\n[시즈널 배경 효과 옵션]\n$seasonalThemeOption" +
            "\n\n[지금 시즌 배경]\n$visibleIllustration" +
            "\n\n아이콘 · 로띠는 콜드 스타트에만 적용된다. 아이콘을 교체하는 실행에서는 로띠를 건너뛰고, 교체 뒤 다시 뜬 실행에서 재생한다. 시즌 배경은 앱이 시작할 때 한 번 정한다. 값을 바꾸면 앱이 다시 시작된다."
    }
}
