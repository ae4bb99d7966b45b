/*
 * Shows the briefing coach mark as a full-screen overlay with a tooltip placed below the toolbar.
 * onViewCreated loads the pixel dimensions that the insets listener's pre-draw callback later
 * reads. The edge-to-edge handler pads the decor view by the system bar insets. Before the next
 * draw, it sets the tooltip's top margin from those insets, the toolbar height and the current
 * dual view type. Tapping anywhere dismisses the overlay and sends a cancel event.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.coachmark.R
import com.nhn.android.calendar.feature.mobile.coachmark.databinding.FragmentBriefingCoachMarkBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
internal class BriefingCoachMarkFragment : Hilt_BriefingCoachMarkFragment() {

    @Inject
    internal lateinit var settingRepository: SettingRepository

    private lateinit var binding: FragmentBriefingCoachMarkBinding
    /**
     * These stay 0 until initDimensions runs, and a margin computed before then would leave out
     * the toolbar and tip offsets.
     */
    private var tipTopMargin = 0
    private var toolbarHeight = 0
    private var tipHeight = 0

    override fun applyEdgeToEdge(window: Window) {
        val decorView: View = window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, windowInsets ->
            val paddingInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Only the top and bottom padding follow the insets, and the existing left and right
            // padding is kept.
            view.setPadding(
                view.paddingLeft,
                paddingInsets.top,
                view.paddingRight,
                paddingInsets.bottom)

            // The margin is computed in a pre-draw callback because the callback needs the decor
            // view's measured height. A new callback is added on each insets dispatch.
            OneShotPreDrawListener.add(view) {
                // Outside day and month views the tooltip is pushed down by a share of the free height.
                val topPadding: Int =
                    if ((settingRepository.getDualViewType() == DualViewType.DAY) || (settingRepository.getDualViewType() == DualViewType.MONTH)) {
                        // In day and month views the tooltip sits at toolbarHeight plus
                        // tipTopMargin.
                        0
                    } else {
                        ((decorView.height - paddingInsets.top - paddingInsets.bottom - toolbarHeight) * TIP_TOP_POSITION_RATIO).roundToInt()
                    }

                (binding.toolTip.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Example: in another view type with decor height 2400, insets 100 and 50, and
                    // toolbar 150, the free height is 2100 and 2100 × 0.42 = 882, giving a margin
                    // of 150 + tipTopMargin + 882.
                    topMargin = toolbarHeight + tipTopMargin + topPadding
                }.also {
                    // The params are reassigned so the view picks up the changed margin.
                    binding.toolTip.layoutParams = it
                }
            }
            // The insets are returned unchanged so child views still receive them.
            windowInsets
        }
    }

    private fun initDimensions() {
        tipTopMargin = resources.getDimensionPixelSize(R.dimen.briefing_tool_tip_top_margin)
        toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        tipHeight = resources.getDimensionPixelSize(R.dimen.briefing_tool_tip_height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatusBar(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBriefingCoachMarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDimensions()
        // Any tap on the overlay counts as cancelling the briefing guide.
        view.setOnClickListener {
            dismissFragment()
            Nds.sendEvent(NdsEvents.Screen.COACH_MARK, NdsEvents.Category.GUIDE_BRIEF, NdsEvents.Action.CANCEL)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = BaseCoachMarkFragment.putCoachMark(
            BriefingCoachMarkFragment(), CoachMarkManager.CoachMark.BRIEFING
        )

        /**
         * The share of the height below the toolbar by which the tooltip is pushed down.
         */
        private const val TIP_TOP_POSITION_RATIO = 0.42f
    }
}
