/*
 * Shows a bottom-sheet date picker and returns the chosen date through the fragment-result API of
 * the manager the fragment was added to. The fragment builds a BottomSheetDialog that is pinned
 * expanded once shown, and fills it with a Compose view seeded from the app-wide latest selected
 * datetime. Confirming stores the date as an epoch-day Long under a private key and dismisses,
 * while cancelling dismisses without posting anything. Callers register setDateResultListener or
 * setResultListener on that same FragmentManager to get the value back as a LocalDate.
 */
package com.nhn.android.calendar.legacy.ui.picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.extension.enableEdgeToEdge
import com.nhn.android.calendar.core.mobile.ui.extension.isNightMode
import com.nhn.android.calendar.core.mobile.ui.extension.setStatusBarIcons
import com.nhn.android.calendar.legacy.ui.picker.compose.PickerActionButton
import java.time.LocalDate

class DatePickerBottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.ThemeOverlay_DatePickerBottomSheetDialog

    /**
     * The lock is applied from the show listener, which runs each time the dialog is shown, so the
     * sheet view is looked up only after the dialog is displayed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                lockBottomSheetSwipe(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each time the view is created, the content reads the starting date again through
        // getInitialDate. Cancel is wired straight to dismiss, so a registered listener receives
        // nothing.
        return ComposeView(requireContext()).apply {
            setContent {
                CalendarThemeContent {
                    DatePickerBottomSheetContent(
                        initialDate = getInitialDate(),
                        onCancel = ::dismiss,
                        onConfirm = ::onDateConfirmed,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a dialog window, the edge-to-edge and status-bar setup is skipped. The icon flag
        // passed is the inverse of night mode, so the icons follow the current theme.
        val dialogWindow = getDialogWindow() ?: return

        dialogWindow.enableEdgeToEdge()
        setStatusBarIcons(dialogWindow, !view.resources.isNightMode())
    }

    /**
     * Turns the globally stored datetime into a LocalDate. If its fields do not form a real date,
     * LocalDate.of throws and the picker starts at today instead. For example, month 1 with
     * dayOfMonth 30 becomes month 2, day 30, which fails.
     */
    private fun getInitialDate(): LocalDate {
        return GlobalAppDateHandler.getLatestSelectedDatetime().let {
            runCatching {
                // Datetime months are zero-based
                LocalDate.of(
                    it.year,
                    it.month + 1,
                    it.dayOfMonth,
                )
            }.getOrElse {
                LocalDate.now()
            }
        }
    }

    private fun getDialogWindow(): Window? {
        return dialog?.window
    }

    /**
     * Keeps the sheet open at full height. It starts expanded and ignores the bottom gesture
     * inset. Whenever a drag begins or the sheet collapses, the callback forces it back to
     * expanded, so a downward swipe cannot leave it partly open. If the sheet view is not found,
     * nothing is locked.
     */
    private fun lockBottomSheetSwipe(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet,
        ) ?: return
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isGestureInsetBottomIgnored = true
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    // Slide progress is not needed, because only state changes are corrected.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                },
            )
        }
    }

    /**
     * The date travels as an epoch day, so the day after the epoch is sent as 1. The result is
     * posted before dismiss so that it is queued on the manager while the fragment is still
     * attached.
     */
    private fun onDateConfirmed(date: LocalDate) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_KEY_SELECTED_DATE to date.toEpochDay(),
            ),
        )
        dismiss()
    }

    companion object {
        const val TAG = "DatePickerBottomSheetFragment"

        /**
         * Both keys are private, so the posted bundle is meant to be read only through
         * setDateResultListener.
         */
        private const val REQUEST_KEY = "DatePickerBottomSheetFragmentRequestKey"
        private const val RESULT_KEY_SELECTED_DATE = "ResultKeySelectedDate"

        fun setDateResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onDateSelected: (LocalDate) -> Unit,
        ) {
            // The FragmentManager keeps one listener per request key, so a later registration
            // replaces an earlier one. Delivery is tied to lifecycleOwner, which receives the
            // result only while it is at least started.
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                lifecycleOwner,
            ) { _, bundle ->
                val selectedDate = bundle.getLong(
                    RESULT_KEY_SELECTED_DATE,
                    Long.MIN_VALUE,
                )
                // Long.MIN_VALUE is returned when the bundle lacks the key, and such a bundle is
                // ignored.
                if (selectedDate == Long.MIN_VALUE) return@setFragmentResultListener
                // LocalDate.ofEpochDay throws for days outside LocalDate's range. Such a value is
                // dropped silently and onDateSelected is not called.
                runCatching {
                    LocalDate.ofEpochDay(selectedDate)
                }.onSuccess {
                    onDateSelected(it)
                }
            }
        }

        /**
         * Uses the same key as setDateResultListener, so calling either one replaces a listener
         * set by the other.
         */
        fun setResultListener(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, listener: (LocalDate) -> Unit) {
            setDateResultListener(fragmentManager, lifecycleOwner, listener)
        }
    }
}

/**
 * Holds the in-progress selection locally. Only the confirm button passes it out, and cancel
 * discards it. navigationBarsPadding keeps the buttons above the navigation bar, which the
 * edge-to-edge window would otherwise let them overlap.
 */
@Composable
internal fun DatePickerBottomSheetContent(
    initialDate: LocalDate,
    onCancel: () -> Unit,
    onConfirm: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on initialDate, so a new initial date discards the saved selection. The saver keeps the pick
    // across configuration changes as a Long.
    var selectedDate by rememberSaveable(initialDate, stateSaver = createDateSaver()) { mutableStateOf(initialDate) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                shape =
                    RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                    ),
            )
            .background(BonUiTheme.colorScheme.green.neutral.background.default)
            .padding(top = 12.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every scroll change updates selectedDate, which recomposes the picker with the new
        // value.
        ScrollDatePicker(
            selectedDate = selectedDate,
            onDateChange = {
                selectedDate = it
            },
            modifier =
                Modifier
                    .padding(horizontal = 20.dp, vertical = 16.dp)
                    .padding(bottom = 5.dp),
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp,
                    bottom = 20.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons take weight(1f), so they split the row's width evenly around the 8 dp
            // gap.
            PickerActionButton(
                stringResource(R.string.cancel),
                BonUiTheme.colorScheme.green.neutral.foreground.default,
                BonUiTheme.colorScheme.green.neutral.background.default,
                BonUiTheme.colorScheme.green.neutral.stroke.divider,
                BonUiTheme.typoScheme.labelMedium400,
                onCancel,
                Modifier.weight(1f),
            )
            // The lambda reads selectedDate at click time, so the date confirmed is the latest one
            // scrolled to and not the one present at composition.
            PickerActionButton(
                stringResource(R.string.confirm),
                BonUiTheme.colorScheme.green.neutral.foreground.inverted.default,
                BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                Color.Transparent,
                BonUiTheme.typoScheme.labelMedium600,
                { onConfirm(selectedDate) },
                Modifier.weight(1f),
            )
        }
    }
}

@Preview
@Composable
private fun DatePickerBottomSheetContentPreview() {
    // Uses today as the starting date and no-op callbacks, so the buttons do nothing in the
    // preview.
    CalendarThemeContent {
        DatePickerBottomSheetContent(
            initialDate = LocalDate.now(),
            {},
            {},
        )
    }
}

// Saves the date as its epoch day.
private fun createDateSaver(): Saver<LocalDate, Long> {
    // Restoring is the exact inverse of saving. Epoch day 1 is saved as 1 and restored to the same
    // date, so a configuration change keeps the selection unchanged.
    return Saver(
        save = { localDate -> localDate.toEpochDay() },
        restore = { epochDay -> LocalDate.ofEpochDay(epochDay) }
    )
}
