/*
 * Shows a developer dialog of fixed failure-simulation choices, with the row matching the plan
 * currently stored in FileUploadFailSimulation pre-checked. On OK, it stores the chosen plan
 * there, then shows a second dialog saying whether simulation is on or off. The stored plan is the
 * only shared state, and this object just reads and writes it.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulation
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulationPlan
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulationReason
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulationReason.MIXED
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulationReason.NOT_FOUND
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulationReason.OTHER
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulationReason.STORAGE_OVER
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulationScope
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulationScope.ALL
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadFailSimulationScope.PARTIAL

object FileUploadFailSimulationOptions {
    /**
     * A null plan stands for simulation switched off.
     */
    private data class Choice(val plan: FileUploadFailSimulationPlan?, val label: String)

    /**
     * Row order is the index contract: findCheckedChoiceIndex and onChoiceConfirmed both map
     * dialog positions straight into this list.
     */
    private val choices: List<Choice> = listOf(
        Choice(plan = null, label = "끄기 — 실제로 업로드"),
        Choice(plan(NOT_FOUND, ALL), "파일 없음/읽기 실패 · 전체 실패\n→ \"파일을 찾을 수 없습니다.\""),
        Choice(plan(NOT_FOUND, PARTIAL), "파일 없음/읽기 실패 · 일부 실패\n→ \"일부 파일을 찾을 수 없습니다.\""),
        Choice(plan(OTHER, ALL), "기타 실패 · 전체 실패\n→ \"파일 업로드에 실패했습니다.\""),
        Choice(plan(OTHER, PARTIAL), "기타 실패 · 일부 실패\n→ \"일부 파일 업로드에 실패했습니다.\""),
        Choice(plan(MIXED, ALL), "사유가 복수 개 · 전체 실패\n→ \"파일 업로드에 실패했습니다.\""),
        Choice(plan(MIXED, PARTIAL), "사유가 복수 개 · 일부 실패\n→ \"일부 파일 업로드에 실패했습니다.\""),
        Choice(plan(STORAGE_OVER, ALL), "계정 용량 초과\n→ \"파일 업로드에 실패했습니다.\" / \"계정의 첨부 용량 한도에 도달했습니다.\"")
    )

    private fun plan(reason: FileUploadFailSimulationReason, scope: FileUploadFailSimulationScope) =
        FileUploadFailSimulationPlan(reason, scope)

    /**
     * Returns -1 when no plan equals the stored one, leaving no row checked; a null stored plan
     * matches row 0.
     */
    private fun findCheckedChoiceIndex(): Int {
        val current = FileUploadFailSimulation.getPlan()
        return choices.indexOfFirst { it.plan == current }
    }

    /**
     * Built from choices on each access, so labels keep the same order as the rows they index.
     */
    private val choiceLabels: Array<String> get() = choices.map { it.label }.toTypedArray()

    @JvmStatic
    fun show(activity: FragmentActivity) {
        // The row-click listener is null, so tapping only moves the check; nothing is saved until
        // OK, and Cancel leaves the plan unchanged.
        AlertDialog.Builder(activity)
            .setTitle("사진 첨부 실패 알럿 재현")
            .setSingleChoiceItems(choiceLabels, findCheckedChoiceIndex(), null)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                onChoiceConfirmed(activity, dialog)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun onChoiceConfirmed(activity: FragmentActivity, dialog: DialogInterface) {
        // If no row is checked, this position is -1, getOrNull yields null and the method returns
        // without saving or showing the follow-up dialog.
        val which = (dialog as AlertDialog).listView.checkedItemPosition
        val selected = choices.getOrNull(which) ?: return
        FileUploadFailSimulation.setPlan(selected.plan)
        showReproDialog(activity)
    }

    /**
     * Shows whether the failure simulation is now on or off.
     */
    private fun showReproDialog(activity: FragmentActivity) {
        // Reads the stored plan back rather than using the selection, so the message reflects what
        // was actually saved, including its failureLimit.
        val plan = FileUploadFailSimulation.getPlan()
        val title = if (plan == null) "실패 재현 꺼짐" else "실패 재현 켜짐"
        val message = if (plan == null) {
            "이제부터 사진이 실제로 업로드됩니다."
        } else {
            "사진을 ${plan.failureLimit}장 이상 골라야 이 줄의 알럿이 뜹니다. 모자라면 다른 줄로 떨어집니다.\n\n떨어뜨린 사진은 읽지도 올리지도 않으므로 서버에는 아무것도 올라가지 않습니다. 앱을 다시 켜면 꺼집니다."
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
