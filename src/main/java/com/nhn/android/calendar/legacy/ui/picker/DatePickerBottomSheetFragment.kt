package com.nhn.android.calendar.legacy.ui.picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.extension.enableEdgeToEdge
import com.nhn.android.calendar.core.mobile.ui.extension.isNightMode
import com.nhn.android.calendar.core.mobile.ui.extension.setStatusBarIcons
import java.time.LocalDate

class DatePickerBottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.ThemeOverlay_DatePickerBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Runs on show, when the sheet container can be found; if it is not found, swiping
            // stays unlocked.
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

        // There is no window when no dialog exists, so edge-to-edge setup is skipped.
        val dialogWindow = getDialogWindow() ?: return

        dialogWindow.enableEdgeToEdge()
        dialogWindow.setStatusBarIcons(!view.resources.isNightMode())
    }

    private fun getInitialDate(): LocalDate {
        return GlobalAppDateHandler.getLatestSelectedDatetime().let {
            // LocalDate.of throws on out-of-range fields, so an invalid stored date falls back to
            // today.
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
                        // Snapping back to expanded on drag or collapse stops a swipe from
                        // shrinking the sheet.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                },
            )
        }
    }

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

        private const val REQUEST_KEY = "DatePickerBottomSheetFragmentRequestKey"
        private const val RESULT_KEY_SELECTED_DATE = "ResultKeySelectedDate"

        fun setDateResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onDateSelected: (LocalDate) -> Unit,
        ) {
            // Results arrive only if the sheet was shown with this same fragmentManager, since it
            // posts to its parentFragmentManager.
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                lifecycleOwner,
            ) { _, bundle ->
                val selectedDate = bundle.getLong(
                    RESULT_KEY_SELECTED_DATE,
                    Long.MIN_VALUE,
                )
                // Epoch day 0 is a real date (1970-01-01), so Long.MIN_VALUE is the marker for a
                // missing key and such bundles are ignored.
                if (selectedDate == Long.MIN_VALUE) return@setFragmentResultListener
                // ofEpochDay throws for values outside LocalDate's range; such results are dropped
                // and the callback is not called.
                runCatching {
                    LocalDate.ofEpochDay(selectedDate)
                }.onSuccess {
                    onDateSelected(it)
                }
            }
        }
    }
}
