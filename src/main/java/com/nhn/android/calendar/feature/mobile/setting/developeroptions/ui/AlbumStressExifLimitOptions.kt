/*
 * Shows a dialog for changing the EXIF sample limit held by the ExifSampleLimitOverride singleton.
 * The number field starts with the current limit. The OK button stays enabled only while the text
 * parses to an integer from 1 to 5000. OK stores that integer, and the neutral button calls
 * resetLimit. Either path then opens a second dialog that reads the limit back. The change lives
 * only in that singleton and is not written to storage here.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.core.mobile.domain.album.recommend.ExifSampleLimitOverride

/**
 * "추천 사진 표본 상한" 개발자 옵션.
 *
 * EXIF 열어볼 장수 상한을 임시로 바꾼다. 다음 계산부터 적용된다.
 *
 * 런타임 only 변경 — 앱을 다시 켜면 기본 500장으로 돌아간다.
 */
internal object AlbumStressExifLimitOptions {

    private const val HORIZONTAL_PADDING_DP = 24
    private const val VERTICAL_PADDING_DP = 8

    /**
     * EXIF 표본 상한 수동 설정 다이얼로그 표시.
     *
     * 입력 범위 1~5000. 빈 값/범위 밖 값은 "확인" 버튼 비활성화.
     * "기본값 500장" 버튼은 override 를 초기화하고 결과 다이얼로그를 표시한다.
     */
    @JvmStatic
    fun show(activity: FragmentActivity) {
        // One EditText is created up front because three places share it: the dialog layout, the
        // OK callback and the text watcher.
        val input = createInputField(activity)

        val dialog = AlertDialog.Builder(activity)
            .setTitle("\ucd94\ucc9c \uc0ac\uc9c4 \ud45c\ubcf8 \uc0c1\ud55c (EXIF \uc5f4\uc5b4\ubcfc \uc7a5\uc218)")
            .setMessage("1~5000 \uc0ac\uc774\uc758 \uc22b\uc790\ub97c \uc785\ub825\ud558\uc138\uc694. \uae30\ubcf8\uac12\uc740 500\uc7a5\uc785\ub2c8\ub2e4.")
            .setView(buildInputLayout(input, activity))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onConfirmLimit(input, activity)
            }
            .setNeutralButton("\uae30\ubcf8\uac12 500\uc7a5") { _, _ ->
                onResetLimit(activity)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()

        // The button is looked up only after show(). Before that call, AlertDialog has not created
        // its buttons and getButton returns null.
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // 입력값 실시간 검증 → "확인" 버튼 활성/비활성
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The text is checked again after every edit. For example, deleting the last digit
            // leaves empty text, toIntOrNull gives null, and OK becomes disabled.
            override fun afterTextChanged(s: Editable?) {
                refreshPositiveButton(positiveButton, input)
            }
        })

        // 초기 입력값 기준으로 버튼 상태 반영
        refreshPositiveButton(positiveButton, input)
    }

    private fun createInputField(activity: FragmentActivity): EditText = EditText(activity).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        setText(ExifSampleLimitOverride.INSTANCE.getLimit().toString())
        // 커서를 끝으로
        setSelection(text.length)
    }

    private fun buildInputLayout(input: EditText, activity: FragmentActivity): FrameLayout {
        // These convert dp to pixels, with toInt truncating. For example, density 2.75 gives 24 ×
        // 2.75 = 66 px horizontally and 8 × 2.75 = 22 px vertically.
        val density = activity.resources.displayMetrics.density
        val padding24 = (HORIZONTAL_PADDING_DP * density).toInt()
        val padding8 = (VERTICAL_PADDING_DP * density).toInt()
        return FrameLayout(activity).apply {
            setPadding(padding24, padding8, padding24, padding8)
            addView(input)
        }
    }

    private fun refreshPositiveButton(button: Button, input: EditText) {
        // Both ends of the range are inclusive. "0" and "5001" disable OK, "0500" parses to 500
        // and is accepted, and a number too large for Int gives null and also disables OK.
        val limitRange = IntRange(1, 5000)
        val value = input.text.toString().toIntOrNull()
        button.isEnabled = value != null && value in limitRange
    }

    private fun onConfirmLimit(input: EditText, activity: FragmentActivity) {
        // A plain toInt() is used because OK is clickable only while refreshPositiveButton has
        // found the text to be a valid in-range integer.
        val newValue = input.text.toString().toInt()
        ExifSampleLimitOverride.INSTANCE.setLimit(newValue)
        showLimitInfo(activity = activity)
    }

    private fun onResetLimit(activity: FragmentActivity) {
        ExifSampleLimitOverride.INSTANCE.resetLimit()
        // The info dialog reads getLimit() after resetLimit(), so it shows whatever value resetLimit()
        // leaves in place.
        showLimitInfo(activity = activity)
    }

    private fun showLimitInfo(
        activity: FragmentActivity,
    ) {
        // The title reads getLimit() when this dialog is built, after setLimit or resetLimit has
        // already run, so it shows the limit that is now in effect.
        AlertDialog.Builder(activity)
            .setTitle("\ud45c\ubcf8 \uc0c1\ud55c ${ExifSampleLimitOverride.INSTANCE.getLimit()}\uc7a5")
            .setMessage("\ub2e4\uc74c \uacc4\uc0b0\ubd80\ud130 \uc801\uc6a9\ub429\ub2c8\ub2e4. \ubcf4\uace0 \uc788\ub358 \ub2ec\uc744 \uc0c8 \uc0c1\ud55c\uc73c\ub85c \ub2e4\uc2dc \uacc4\uc0b0\ud558\ub824\uba74 \uc568\ubc94\uc744 \ub098\uac14\ub2e4 \ub2e4\uc2dc \ub4e4\uc5b4\uc624\uc138\uc694.\n\n\ud310\ub9c8\ub2e4 \uc2e4\uc81c\ub85c \uc4f4 \uc0c1\ud55c\uc740 AlbumPhotoRecommender \ub85c\uadf8\uac00 \ucf1c\uc838 \uc788\uc744 \ub54c\ub9cc(NRC album_photo_recommender_logging) \ud568\uaed8 \ucc0d\ud799\ub2c8\ub2e4.\n\uc571\uc744 \ub2e4\uc2dc \ucf1c\uba74 500\uc7a5\uc73c\ub85c \ub3cc\uc544\uac11\ub2c8\ub2e4.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

}
