/*
 * Shows a bottom sheet that invites the user to join a shared calendar, or a network-disconnected
 * dialog when offline, inside a Compose view hosted by this dialog fragment. onCreateView reads
 * the parcelable participation info from the arguments and branches on the view model's online
 * state. Tapping the join item either shows a syncing toast and closes, or asks the view model to
 * check the calendar path. The resulting existence state then opens the calendar detail or shows a
 * failure toast. Each close in this code goes through dismiss, which first calls the view model's
 * shared-calendar alert.
 */
package com.nhn.android.calendar.feature.calendar.dialog.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarParticipateInfo
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.InviteCalendarJoin
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.feature.calendar.dialog.logic.CalendarParticipateDialogViewModel
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CalendarParticipateDialogFragment : Hilt_CalendarParticipateDialogFragment() {

    /**
     * Read only by sendCalendarSettingEvent, to pick the analytics screen from the stored view
     * settings.
     */
    @Inject
    lateinit var settings: Settings

    /**
     * Used to open the calendar detail once the check reports that the calendar exists.
     */
    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    private val viewModel: CalendarParticipateDialogViewModel by viewModels()

    /**
     * 캘린더 참여 바텀시트를 띄우고, 캘린더 확인 결과에 따라 캘린더로 이동하거나 닫는다
     *
     * @param calendarParticipateInfo 캘린더 참여 정보
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("LongMethod")
    @Composable
    private fun CalendarParticipateModal(
        calendarParticipateInfo: CalendarParticipateInfo,
    ) {
        // Collected here so that the effect keyed on its value further down re-runs each time the
        // check result changes.
        val existenceState = viewModel.existenceState.collectAsStateWithLifecycle()
        val sheetState = rememberCalendarSheetState()

        // Keyed on Unit, so the sheet content is set and shown once when this composable enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            sheetState.showCustom(
                CalendarSheetItem.Custom(
                    content = {
                        InviteCalendarJoin(
                            calendarName = calendarParticipateInfo.calendarName,
                            calendarInviter = calendarParticipateInfo.calendarInviter,
                            onClick = {
                                sendCalendarSettingEvent()

                                if (viewModel.isSyncing.value) {
                                    // While syncing, the path check is skipped: the user is told
                                    // why and the dialog closes at once.
                                    AppToast.showToast(R.string.syncing_calendar_setting_msg)
                                    dismiss()
                                } else {
                                    // The result arrives later through existenceState and is
                                    // handled by the LaunchedEffect keyed on currentState.
                                    viewModel.checkCalendarByPath(calendarParticipateInfo.calendarPath)
                                }
                            },
                        )
                    },
                ),
            )
            sheetState.show()
        }

        // The sheet is composed only while its state reports it visible, so after hide() it leaves
        // composition.
        if (sheetState.isVisible) {
            CalendarModalBottomSheet(
                calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(),
                state = sheetState,
                onDismissRequest = {
                    sheetState.hide()
                    dismiss()
                },
            )
        }

        val currentState by existenceState

        // Restarts on each distinct state value. NOT_YET_CHECKED does nothing, so only a finished
        // check navigates or shows a toast.
        LaunchedEffect(currentState) {
            when (currentState) {
                CalendarParticipateDialogViewModel.CalendarExistenceState.NOT_YET_CHECKED -> Unit

                CalendarParticipateDialogViewModel.CalendarExistenceState.EXIST -> {
                    // The calendar path from the participation info is passed as the accountMid
                    // argument.
                    calendarNavigator.startCalendarDetail(requireContext(), accountMid = calendarParticipateInfo.calendarPath)
                    dismiss()
                }

                CalendarParticipateDialogViewModel.CalendarExistenceState.NOT_EXIST -> {
                    Toast.makeText(
                        context,
                        R.string.fail_to_sync_calendar_setting,
                        Toast.LENGTH_SHORT,
                    ).show()
                    dismiss()
                }
            }
        }
    }

    @Composable
    private fun NetworkDisconnectedDialog() {
        showDialog(
            DialogState.Normal(
                title = UiText.StringResource(R.string.disconnect_network_title),
                message = UiText.StringResource(R.string.disconnect_network_msg),
                hasDismissButton = false,
                confirmText = UiText.StringResource(R.string.cancel),
                onConfirmClick = ::dismiss,
            ),
        )
    }

    /**
     * Every dismissal runs through here, including the offline dialog's confirm button and the
     * missing-argument case in onCreateView, so showSharedCalendarAlert is called before the
     * fragment closes.
     */
    override fun dismiss() {
        viewModel.showSharedCalendarAlert()
        super.dismiss()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // From API 33 (TIRAMISU) the class-typed getParcelable overload is used; older versions
        // fall back to the untyped one, cast to the nullable type.
        val calendarParticipateInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getNonNullArguments().getParcelable(
                ARG_CALENDAR_PARTICIPATE_INFO,
                CalendarParticipateInfo::class.java,
            )
        } else {
            getNonNullArguments().getParcelable<CalendarParticipateInfo?>(ARG_CALENDAR_PARTICIPATE_INFO)
        }

        // Without participation info there is nothing to show, so the fragment closes and returns
        // no view.
        if (calendarParticipateInfo == null) {
            dismiss()
            return null
        }

        return ComposeView(context = requireContext()).apply {
            setContent {
                // The window size class is computed only when the fragment is attached to an
                // activity; otherwise null is passed to the theme.
                CalendarThemeContent(windowSizeClass = activity?.let { calculateWindowSizeClass(it) }) {
                    // A null online state renders nothing until the view model emits true or
                    // false.
                    val onlineState = viewModel.isOnline.collectAsStateWithLifecycle().value ?: return@CalendarThemeContent

                    if (onlineState) {
                        CalendarParticipateModal(calendarParticipateInfo)
                    } else {
                        NetworkDisconnectedDialog()
                    }
                }
            }
        }
    }

    /**
     * Called from the join item's click handler before the syncing check, so the event is sent
     * whether or not the check runs.
     */
    private fun sendCalendarSettingEvent() {
        val lastDualViewType = settings.getLastDualViewType()
        val dayViewType = settings.getDayViewType()

        // Order matters: the last dual view type is checked first, so the day view type decides
        // only when it is neither MONTH nor DUAL. For example, DUAL together with DAY_LIST logs
        // EVENT_DUAL_VIEW.
        val screen = when {
            lastDualViewType == DualViewType.MONTH -> NdsEvents.Screen.EVENT_MONTHLY_VIEW
            lastDualViewType == DualViewType.DUAL -> NdsEvents.Screen.EVENT_DUAL_VIEW
            dayViewType == DayViewType.DAY_LIST -> NdsEvents.Screen.EVENT_LIST_VIEW
            else -> NdsEvents.Screen.EVENT_TIME_VIEW
        }

        Nds.sendEvent(
            screen = screen,
            category = NdsEvents.Category.DIALOG,
            action = NdsEvents.Action.CALENDAR_SETTING,
        )
    }

    companion object {
        private const val ARG_CALENDAR_PARTICIPATE_INFO = "calendarParticipateInfo"

        /**
         * Stores the info under the same key that onCreateView reads back, so fragments built any
         * other way close at once.
         */
        fun newInstance(calendarParticipateInfo: CalendarParticipateInfo): CalendarParticipateDialogFragment {
            return CalendarParticipateDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CALENDAR_PARTICIPATE_INFO, calendarParticipateInfo)
                }
            }
        }
    }
}
