/*
 * Shows the day view by placing a timeline or list schedule fragment, chosen from the view model's
 * day view type, into the child fragment manager for the view model's selected date. The first
 * child is placed without animation once the view is created. Later switches come from
 * DayViewTypeChanged events on the event bus, which report the screen and a header switch-view
 * action to Nds and then replace the child with animation. The fragment stays registered on the
 * bus from onCreate until onDestroy.
 */
package com.nhn.android.calendar.feature.main.day.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.databinding.DayViewMainFragmentBinding
import com.nhn.android.calendar.feature.main.base.ui.ScheduleViewAnimationUtils
import com.nhn.android.calendar.feature.main.day.DayMainViewModel
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DayViewMainFragment : Hilt_DayViewMainFragment() {

    private val viewModel: DayMainViewModel by viewModels()

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: DayViewMainFragmentBinding

    private fun sendViewTypeScreen(type: DayViewType) {
        if (type == DayViewType.TIME_LINE) {
            Nds.sendScreen(NdsEvents.Screen.EVENT_TIME_VIEW)
        } else {
            Nds.sendScreen(NdsEvents.Screen.EVENT_LIST_VIEW)
        }
    }

    /**
     * Uses the non-animated replaceView because this only fills the child area when a view is
     * created, not on a user switch.
     */
    private fun showInitialScheduleView() {
        val type = viewModel.getDayViewType()
        ScheduleViewAnimationUtils.replaceView(
            childFragmentManager,
            type,
            DatetimeSupport.fromLocalDate(viewModel.selectedDate.value),
        )
    }

    /**
     * Called from onDayViewTypeChanged, so the animated replacement follows an explicit type
     * change rather than first display.
     */
    private fun switchScheduleView(type: DayViewType) {
        sendViewTypeScreen(type)
        ScheduleViewAnimationUtils.replaceViewWithAnimation(
            childFragmentManager,
            type,
            DatetimeSupport.fromLocalDate(viewModel.selectedDate.value),
        )
    }

    /**
     * Both dual view checks come first, so a MONTH or DUAL dual type yields NONE even when the day
     * type is TIME_LINE.
     */
    override fun getNdsScreen(): NdsEvents.Screen {
        return when {
            // 월간뷰 화면인 경우 일간뷰에서는 NDS에 전송하지 않는다.
            viewModel.getDualViewType() == DualViewType.MONTH -> NdsEvents.Screen.NONE
            // 일간에서 월간/일간 듀얼뷰가 제공되는 경우 일간뷰에서는 NDS에 전송하지 않는다.
            viewModel.getDualViewType() == DualViewType.DUAL -> NdsEvents.Screen.NONE

            viewModel.getDayViewType() == DayViewType.TIME_LINE -> NdsEvents.Screen.EVENT_TIME_VIEW
            else -> NdsEvents.Screen.EVENT_LIST_VIEW

        }
    }

    @Subscribe
    fun onDayViewTypeChanged(event: DayViewEvent.DayViewTypeChanged) {
        // Any type other than TIME_LINE maps to the list screen, the same split used by
        // sendViewTypeScreen and getNdsScreen.
        val screen = when (event.dayViewType) {
            DayViewType.TIME_LINE -> NdsEvents.Screen.EVENT_TIME_VIEW
            else -> NdsEvents.Screen.EVENT_LIST_VIEW
        }

        Nds.sendScreen(screen)
        Nds.sendEvent(
            screen = screen,
            category = NdsEvents.Category.HEADER,
            action = NdsEvents.Action.SWITCH_VIEW
        )
        switchScheduleView(event.dayViewType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets Otto deliver events to the @Subscribe method above; it is undone in
        // onDestroy.
        EventBusProvider.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DayViewMainFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProvider.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so after recreation the child view is placed again for the
        // current selected date.
        showInitialScheduleView()
    }

}
