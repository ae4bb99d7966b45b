/*
 * Shows a developer dialog that asks for a count, then creates that many dummy diaries going back
 * day by day from today, skipping dates that already have one, and triggers a sync. show builds
 * the input dialog and its positive button hands the count to generateDummyDiaries, which runs the
 * generator in the activity's lifecycleScope behind a progress dialog and ends with a result
 * dialog. The generator comes from the singleton Hilt component through an entry point.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.app.ProgressDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic.DummyDiaryGenerator
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch

object DummyDiaryOptions {

    /**
     * Prefilled count; it lies in 1..MAX_COUNT, so the positive button starts enabled.
     */
    private const val DEFAULT_COUNT = 300
    private const val MAX_COUNT = 3_000
    private const val HORIZONTAL_PADDING_DP = 24
    private const val VERTICAL_PADDING_DP = 8

    /**
     * Entry point into the singleton component, read by resolveGenerator to get a
     * DummyDiaryGenerator without field injection into this object.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DummyDiaryEntryPoint {
        fun provideGenerator(): DummyDiaryGenerator
    }

    @JvmStatic
    fun show(activity: FragmentActivity) {
        val countInput = EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(DEFAULT_COUNT.toString())
            // Places the cursor after the prefilled digits so typing appends rather than inserts
            // at the start.
            setSelection(text.length)
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle("더미 다이어리 생성")
            .setMessage(
                "오늘부터 하루씩 거슬러 올라가며 다이어리가 없는 날짜에 만듭니다. " +
                    "이미 있는 날짜는 건너뜁니다.\n\n" +
                    "모두 저장한 뒤 동기화를 한 번 실행해 서버에 올립니다. 1~$MAX_COUNT 개.",
            )
            .setView(createInputLayout(countInput, activity))
            .setPositiveButton("생성") { _, _ ->
                val count = countInput.text.toString().toInt()
                // Only reachable while the watcher keeps the button enabled, so the text parses to
                // a value in 1..MAX_COUNT.
                generateDummyDiaries(activity, count)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()

        // AlertDialog creates its buttons only once shown, so the button is looked up after
        // show().
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        countInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString().toIntOrNull()
                // Empty or non-numeric text gives null, which is not in the range and disables the
                // button; e.g. 0 and 3001 disable it, 3000 enables it.
                positiveButton.isEnabled = value in 1..MAX_COUNT
            }
        })
    }

    private fun createInputLayout(countInput: EditText, activity: FragmentActivity): FrameLayout {
        val density = activity.resources.displayMetrics.density
        // Converts dp to pixels and truncates; at density 2.0 this gives 48 px sides and 16 px top
        // and bottom.
        val horizontalPadding = (HORIZONTAL_PADDING_DP * density).toInt()
        val verticalPadding = (VERTICAL_PADDING_DP * density).toInt()
        return FrameLayout(activity).apply {
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            addView(countInput)
        }
    }

    private fun generateDummyDiaries(activity: FragmentActivity, count: Int) {
        val progressDialog = ProgressDialog(activity).apply {
            setTitle("더미 다이어리 생성 중")
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = count
            setCancelable(false)
            show()
        }

        activity.lifecycleScope.launch {
            val result = try {
                val generator = resolveGenerator(activity)
                // The progress callback posts to the main thread so the dialog is updated on the
                // UI thread whichever thread invokes it.
                val generated = generator.generate(count, LocalDate.now()) { progress ->
                    activity.runOnUiThread { progressDialog.progress = progress }
                }
                SyncManager.executeSync()
                "생성 ${generated.createdCount}개 (${generated.oldestDate} ~ ${generated.newestDate})" +
                    "\n이미 있어서 건너뛴 날짜 ${generated.skippedCount}개\n\n" +
                    "동기화를 시작했습니다. 완료 여부는 다이어리 상세에서 동기화 실패 표시가 없는지로 확인하세요."
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being shown as a
                // failure message.
                throw e
            } catch (e: Exception) {
                "생성 실패: ${e.message}"
            }
            progressDialog.dismiss()

            AlertDialog.Builder(activity)
                .setTitle("더미 다이어리 생성")
                .setMessage(result)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    private fun resolveGenerator(activity: FragmentActivity): DummyDiaryGenerator =
        EntryPoints.get(activity.applicationContext, DummyDiaryEntryPoint::class.java).provideGenerator()
}
