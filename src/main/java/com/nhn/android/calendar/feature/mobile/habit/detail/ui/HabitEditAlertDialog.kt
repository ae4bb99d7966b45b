/*
 * Builds and shows a three-choice alert for editing a habit, handing AlertDialogFragment's builder
 * a styled title, message and button labels. showAlertDialog is the only public entry; each
 * private builder wraps one resource string in a SpannableStringBuilder and lays spans over it.
 * All text, colours and sizes come from the given fragment's resources, so the fragment must be
 * attached when showAlertDialog is called. The only part that varies by caller is the title,
 * chosen through the HabitEditAlertType's alertTitleResId.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment

object HabitEditAlertDialog {

    /**
     * Passed with the fragment to AlertDialogFragment.Builder.of, so this dialog is known by this
     * code to whoever receives its button choice.
     */
    const val REQUEST_CODE = 101

    /**
     * The register label becomes the positive button, edit becomes the negative one and cancel the
     * neutral one; any code that handles the result must read the choice with this mapping in
     * mind.
     */
    fun showAlertDialog(fragment: Fragment, habitEditAlertType: HabitEditAlertType) {
        AlertDialogFragment.Builder.of(fragment, REQUEST_CODE)
            .setTitle(buildTitleText(fragment, habitEditAlertType))
            .setMessage(buildAlertMessage(fragment))
            .setPositiveText(buildRegisterButtonText(fragment))
            .setNegativeText(buildEditButtonText(fragment))
            .setNeutralText(buildCancelButtonText(fragment))
            .show()
    }

    /**
     * Both spans run from 0 to length, so the whole title is bold and drawn at the title
     * dimension's pixel size, whatever text the type's resource holds.
     */
    private fun buildTitleText(
        fragment: Fragment,
        type: HabitEditAlertType,
    ) = SpannableStringBuilder(fragment.getString(type.alertTitleResId)).apply {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge outside the span;
        // nothing is inserted here, so the flag only matters if the builder is edited later.
        setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            AbsoluteSizeSpan(fragment.resources.getDimensionPixelSize(R.dimen.habit_detail_alert_title_text_size)),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The only button label made bold, which sets the register action apart from edit and cancel;
     * all three labels share the theme_date colour and the button text size.
     */
    private fun buildRegisterButtonText(fragment: Fragment) =
        SpannableStringBuilder(fragment.getString(R.string.habit_edit_alert_register)).apply {
            setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(fragment.resources, R.color.theme_date, null)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(fragment.resources.getDimensionPixelSize(R.dimen.habit_detail_alert_message_button_text_size)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /**
     * Same colour and size as the register label but with no bold span.
     */
    private fun buildEditButtonText(fragment: Fragment) =
        SpannableStringBuilder(fragment.getString(R.string.habit_edit_alert_edit)).apply {
            setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(fragment.resources, R.color.theme_date, null)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(
                    fragment.resources.getDimensionPixelSize(R.dimen.habit_detail_alert_message_button_text_size),
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

    /**
     * Styled exactly like the edit label; the text comes from the shared R.string.cancel resource.
     */
    private fun buildCancelButtonText(fragment: Fragment) =
        SpannableStringBuilder(fragment.getString(R.string.cancel)).apply {
            setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        fragment.resources,
                        R.color.theme_date,
                        null,
                    ),
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                AbsoluteSizeSpan(
                    fragment.resources.getDimensionPixelSize(
                        R.dimen.habit_detail_alert_message_button_text_size,
                    ),
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

    /**
     * The whole message is first made grey at the button text size, then one phrase inside it is
     * made red and bold.
     */
    private fun buildAlertMessage(fragment: Fragment) = SpannableStringBuilder(
        fragment.getString(R.string.habit_edit_alert_message),
    ).apply {
        val boldMessage = fragment.getString(R.string.habit_edit_alert_message_bold)
        val greyColor = ResourcesCompat.getColor(fragment.resources, R.color.theme_sub_info, null)
        val redColor = ResourcesCompat.getColor(fragment.resources, R.color.theme_legal_holiday, null)
        val buttonTextSize =
            fragment.resources.getDimensionPixelSize(R.dimen.habit_detail_alert_message_button_text_size)

        // The case-sensitive search finds only the first occurrence, so the message resource must
        // contain the bold phrase exactly as written; if it starts at 10 and is 6 characters long,
        // the red and bold spans cover indices 10 up to 16, exclusive.
        val startIndex = indexOf(boldMessage, ignoreCase = false)
        val endIndex = startIndex + boldMessage.length

        setSpan(
            AbsoluteSizeSpan(buttonTextSize),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The grey span is added before the red one, so on the phrase's range the later red span
        // is the one drawn, while the rest of the text stays grey.
        setSpan(ForegroundColorSpan(greyColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
