/*
 * Shows a QA menu for the Santa promotion and runs one of four actions chosen by list position.
 * Dependencies come from a Hilt entry point, looked up against the application context because
 * this object is not injected. The first action picks a demo mode: it clears the promotion
 * preference, stores the mode and restarts the app at once. The second calls disableSanta on the
 * repository inside the activity's coroutine scope. The third and fourth clear stored promotion
 * data, then restart only after the user confirms a result dialog that cannot be cancelled.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.nhn.android.calendar.core.mobile.common.AppUtils
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.datastore.CalendarSantaPromotionPreference
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.domain.promotion.CalendarSantaPromotionRepository
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch

/**
 * 산타 프로모션 QA 개발자 옵션.
 *
 * `calendarSantaPromotionDemo` 값과 메뉴 선택으로 QA 한다:
 * - `"off"` : 데모 OFF. NRC 상태로 동작 (기본값).
 * - `"with_pep"` : PEP 심볼 포함 데모.
 * - `"with_pep_nudge"` : PEP 넛지 포함 데모.
 * - `"without_pep"` : 산타 버튼만 노출하는 데모.
 */
internal object CalendarSantaPromotionQaOptions {

    /**
     * Installed in SingletonComponent, so EntryPoints.get can hand singleton-scoped bindings to
     * code that Hilt does not construct.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface CalendarSantaPromotionQaEntryPoint {
        fun promotionPreference(): CalendarSantaPromotionPreference
        fun promotionRepository(): CalendarSantaPromotionRepository
        fun developerOptionPreferences(): DeveloperOptionPreferences
    }

    /**
     * This is a getter, not a stored field, so every read calls EntryPoints.get again.
     * chooseTransitionMode reads it once into a local and reuses that for both dependencies.
     */
    private val entryPoint: CalendarSantaPromotionQaEntryPoint
        get() = EntryPoints.get(
            ContextLocator.getApplicationContext(),
            CalendarSantaPromotionQaEntryPoint::class.java,
        )

    @JvmStatic
    fun show(activity: FragmentActivity) {
        // The order of these items must match the indices handled in the when below.
        val items = arrayOf<CharSequence>(
            "\uc9c4\uc785\uc810 \ub178\ucd9c (\ub370\ubaa8 \ubaa8\ub4dc \uc120\ud0dd)",
            "\ud234\ud301 3\ud68c \ub178\ucd9c \uc0c1\ud0dc\ub85c \uc124\uc815 (\uc774\ud6c4 \ubbf8\ub178\ucd9c \uac80\uc99d\uc6a9)",
            "\ud234\ud301 \ub178\ucd9c \uc774\ub825 \ucd08\uae30\ud654 (0\ud68c \u00b7 FAB \ud074\ub9ad \uae30\ub85d \ud3ec\ud568)",
            "\uc804\uccb4 \ucd08\uae30\ud654 (\uc228\uae40 \u00b7 \ub4f1\uc7a5 \ubaa8\uc158 \u00b7 \ud234\ud301)",
        )
        AlertDialog.Builder(activity)
            .setTitle("\uc0b0\ud0c0 \ud504\ub85c\ubaa8\uc158 QA \uc124\uc815")
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                // There is no else branch, so an index outside 0..3 does nothing.
                when (which) {
                    0 -> chooseTransitionMode(activity)
                    1 -> exhaustTooltipExposure(activity)
                    2 -> resetTooltipHistory(activity)
                    3 -> resetAllData(activity)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** 데모 모드를 선택하면 프로모션 설정을 비우고 즉시 재시작한다. */
    private fun chooseTransitionMode(activity: FragmentActivity) {
        val entry = entryPoint
        val prefs = entry.developerOptionPreferences()
        // modes and labels are parallel arrays. The index of the tapped label selects the mode
        // string to store.
        val modes = arrayOf("off", "with_pep", "with_pep_nudge", "without_pep")
        val labels = arrayOf<CharSequence>(
            "\ub370\ubaa8 OFF (NRC \uc0c1\ud0dc, \uae30\ubcf8\uac12)",
            "\ub370\ubaa8 \u2014 PEP \uc2ec\ubcfc \ud3ec\ud568",
            "\ub370\ubaa8 \u2014 PEP \ub11b\uc9c0 \ud3ec\ud568",
            "\ub370\ubaa8 \u2014 \uc0b0\ud0c0 \ubc84\ud2bc\ub9cc",
        )
        // A stored value that is not in modes gives an indexOf of -1, which is raised to 0. For
        // example, a stored "abc" leaves the first choice checked.
        val checkedIndex = modes.indexOf(prefs.getCalendarSantaPromotionDemo()).coerceAtLeast(0)
        AlertDialog.Builder(activity)
            .setTitle("\uc0b0\ud0c0 \uc9c4\uc785\uc810 \ub178\ucd9c")
            .setSingleChoiceItems(labels, checkedIndex) { dialog, which ->
                dialog.dismiss()
                // The promotion state is cleared and the new demo mode stored before the restart,
                // so the restarted app starts from empty promotion data under the chosen mode.
                entry.promotionPreference().clear()
                prefs.setCalendarSantaPromotionDemo(modes[which])
                AppUtils.restartApp(activity)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** 툴팁 노출을 소진한 상태로 만들고 결과를 안내한다. */
    private fun exhaustTooltipExposure(activity: FragmentActivity) {
        // The coroutine belongs to the activity's lifecycle. If the activity is destroyed first,
        // the job is cancelled at its next suspension point and the result dialog is not shown.
        activity.lifecycleScope.launch {
            val entry = entryPoint
            entry.promotionRepository().disableSanta()
            showResultDialog(
                activity = activity,
                title = "\ud234\ud301 \uc18c\uc9c4 \uc644\ub8cc",
                message = "\ud234\ud301 \ub178\ucd9c \ud69f\uc218\ub97c 3\ud68c\ub85c \uc124\uc815\ud558\uace0 \uc624\ub298 \ub178\ucd9c \uc774\ub825\uc740 \uc9c0\uc6e0\uc2b5\ub2c8\ub2e4.\n\uba54\uc778 \ud654\uba74\uc5d0 \ub2e4\uc2dc \ub4e4\uc5b4\uac00\ub3c4 \ud234\ud301\uc774 \ub178\ucd9c\ub418\uc9c0 \uc54a\uc544\uc57c \ud569\ub2c8\ub2e4.",
            )
        }
    }

    /** 툴팁 노출 횟수·날짜·FAB 클릭 기록을 초기화하고, 확인을 누르면 재시작한다. */
    private fun resetTooltipHistory(activity: FragmentActivity) {
        // The exposure data is cleared right away, but the restart waits until the user presses
        // OK.
        entryPoint.promotionPreference().clearTooltipExposure()
        showResultDialog(
            activity = activity,
            title = "\ud234\ud301 \uc774\ub825 \ucd08\uae30\ud654 \uc644\ub8cc",
            message = "\ud234\ud301 \ub178\ucd9c \ud69f\uc218(0\ud68c) \u00b7 \ub178\ucd9c \ub0a0\uc9dc \u00b7 FAB \ud074\ub9ad \uae30\ub85d\uc744 \ucd08\uae30\ud654\ud588\uc2b5\ub2c8\ub2e4.\n\ud655\uc778\uc744 \ub204\ub974\uba74 \uc571\uc744 \uc7ac\uc2dc\uc791\ud569\ub2c8\ub2e4. \uba54\uc778 \ud654\uba74\uc5d0\uc11c \ud234\ud301\uc774 \ub2e4\uc2dc \ub178\ucd9c\ub429\ub2c8\ub2e4.",
        ) {
            AppUtils.restartApp(activity)
        }
    }

    /** 프로모션 설정을 모두 초기화하고, 확인을 누르면 재시작한다. */
    private fun resetAllData(activity: FragmentActivity) {
        // This clears the whole promotion preference, not only the tooltip exposure cleared by
        // resetTooltipHistory.
        entryPoint.promotionPreference().clear()
        showResultDialog(
            activity = activity,
            title = "\uc804\uccb4 \ucd08\uae30\ud654 \uc644\ub8cc",
            message = "\uc228\uae40 \u00b7 \ub4f1\uc7a5 \ubaa8\uc158 \ub0a0\uc9dc \u00b7 \ud234\ud301 \uc774\ub825\uc744 \ubaa8\ub450 \ucd08\uae30\ud654\ud588\uc2b5\ub2c8\ub2e4.\n\ud655\uc778\uc744 \ub204\ub974\uba74 \uc571\uc744 \uc7ac\uc2dc\uc791\ud569\ub2c8\ub2e4. \ub4f1\uc7a5 \ubaa8\uc158\ubd80\ud130 \ub2e4\uc2dc \ud655\uc778\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
        ) {
            AppUtils.restartApp(activity)
        }
    }

    /** 결과 안내 다이얼로그 — 확인 콜백이 있으면 취소할 수 없다. */
    private fun showResultDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        onConfirmed: (() -> Unit)? = null,
    ) {
        // When a callback is given, back and outside taps cannot dismiss the dialog, so OK, which
        // runs the callback, is the only way out. Without a callback the dialog can be cancelled,
        // and OK does nothing more.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onConfirmed?.invoke()
            }
            .setCancelable(onConfirmed == null)
            .show()
    }
}
