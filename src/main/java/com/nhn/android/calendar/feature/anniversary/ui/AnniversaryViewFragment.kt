/*
 * Shows the anniversary list in a RecyclerView with an empty view and a floating add button, and
 * acts as both the presenter's view and the adapter's click handler. The presenter is built with
 * this fragment and reports results through showAnniversaries, which switches between the list and
 * the empty view and hands the list to the adapter. Setup is spread across lifecycle callbacks:
 * onCreate makes the adapter and registers with the event bus, onViewCreated loads dimensions and
 * wires up the list and the button, and onActivityCreated tints the button and starts the first
 * load. Schedule-change and sync-end bus events trigger further loads until onDestroy unregisters.
 */
package com.nhn.android.calendar.feature.anniversary.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.databinding.AnniversaryViewBinding
import com.nhn.android.calendar.feature.anniversary.logic.AnniversaryPresenter
import com.nhn.android.calendar.feature.common.ui.ActivityStartSupport
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.model.ui.Anniversary
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.TintUtils
import com.squareup.otto.Subscribe

/**
 * 기념일 뷰 화면에 대한 클래스입니다.
 */
@StabilityInferred(parameters = 0)
class AnniversaryViewFragment : BaseFragment(), AnniversaryContracts.View, AnniversaryContracts.UserAction {

    /**
     * Assigned in onCreateView, and every later callback that touches views depends on that having
     * run.
     */
    private lateinit var binding: AnniversaryViewBinding

    private val presenter = AnniversaryPresenter(this)

    /**
     * Created in onCreate, before the view exists, and attached to the list in setupRecyclerView.
     */
    private var adapter: AnniversaryAdapter? = null

    var topMargin = 0

    var bottomMargin = 0

    /**
     * Fallback accent used when the presenter has no calendar. loadDimens sets it in
     * onViewCreated, which runs before onActivityCreated reads it.
     */
    var themeColor = 0

    /**
     * Button background and icon tints, chosen in loadAccentColors.
     */
    private var accentColor = 0

    private var accentTextColor = 0

    override fun getNdsScreen(): NdsEvents.Screen = NdsEvents.Screen.ANNIVERSARY

    /**
     * 추가 버튼의 클릭 리스너를 설정합니다.
     */
    private fun bindListeners() {
        binding.floatingWriteButton.setOnClickListener { startAddAnniversary() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The colors must be resolved before applyTint uses them, and the load is started after
        // the button is tinted.
        loadAccentColors()
        applyTint(accentColor, accentTextColor)
        presenter.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createAdapter()
        setPresenter(presenter)
        // Paired with the unregister in onDestroy, so the bus stops calling the subscriber methods
        // once the fragment is destroyed.
        EventBusProvider.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AnniversaryViewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProvider.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadDimens()
        setupRecyclerView()
        bindListeners()
    }

    /**
     * 색상을 적용합니다.
     *
     * @param color 배경에 적용할 색
     * @param resourceId 아이콘에 적용할 색
     */
    private fun applyTint(@ColorInt color: Int, @ColorInt resourceId: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),   // enabled
            intArrayOf(-android.R.attr.state_enabled),  // disabled
            intArrayOf(-android.R.attr.state_checked),  // unchecked
            intArrayOf(android.R.attr.state_pressed)    // pressed
        )

        // The same color is used for every state, so the button background stays the same whether
        // it is enabled, disabled, unchecked or pressed.
        val colors = intArrayOf(color, color, color, color)
        val stateList = ColorStateList(states, colors)
        binding.floatingWriteButton.backgroundTintList = stateList
        TintUtils.tintImage(binding.floatingWriteButton, resourceId)
    }

    /**
     * 리싸이클 뷰의 어댑터를 만듭니다.
     */
    private fun createAdapter() {
        adapter = AnniversaryAdapter(Glide.with(this), this)
    }

    /**
     * 필요한 치수와 색상을 불러옵니다.
     */
    private fun loadDimens() {
        topMargin = resources.getDimensionPixelSize(R.dimen.anniversary_top_margin)
        bottomMargin = resources.getDimensionPixelSize(R.dimen.anniversary_bottom_margin)
        themeColor = ThemeResourceUtils.getColor(this, R.color.anniversary_color)
    }

    override fun onAnniversaryClick(item: Anniversary) {
        // Returns without doing anything when the fragment has no activity. Otherwise the detail
        // screen is opened by event id.
        val anniversaryActivity = (activity as AnniversaryActivity?) ?: return
        anniversaryActivity.showAnniversaryDetail(item.event.eventId)
        // NDS 로깅(클릭 - 기념일 내 기념일 클릭)
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY, NdsEvents.Category.LIST, NdsEvents.Action.ANNIVERSARY_TITLE)
    }

    /**
     * Bus subscriber: any schedule change reloads the list, and the event object itself is not
     * read.
     */
    @Subscribe
    fun onScheduleChanged(scheduleChanged: LegacyCalendarEvents.ScheduleChanged?) {
        presenter.load()
    }

    @Subscribe
    fun onSyncEnd(syncEnd: LegacyCalendarEvents.SyncEnd?) {
        presenter.load()
    }

    override fun showAnniversaries(anniversaries: List<Anniversary>) {
        // Exactly one of the empty view and the list is shown, chosen by whether the list is
        // empty.
        ViewUtils.setVisibility(binding.emptyView, isListEmpty(anniversaries))
        ViewUtils.setVisibility(binding.anniversaryList, !isListEmpty(anniversaries))
        adapter?.setAnniversaries(anniversaries)
    }

    private fun isListEmpty(anniversaries: List<Anniversary>?): Boolean {
        return anniversaries.isNullOrEmpty()
    }

    /**
     * 기념일 추가 화면으로 이동합니다.
     */
    private fun startAddAnniversary() {
        ActivityStartSupport.startAnniversaryDetail(this)
        // NDS 로깅(클릭 - 기념일 추가하기 클릭)
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY, NdsEvents.Category.LIST, NdsEvents.Action.ADD)
    }

    /**
     * 캘린더별로 설정한 색을 기준으로 필요한 색상을 불러옵니다.
     */
    private fun loadAccentColors() {
        // Without a calendar, the accent is the theme color with white icons. Otherwise both
        // colors come from the calendar's colorId.
        val calendar = presenter.calendar
        if (calendar == null) {
            accentColor = themeColor
            accentTextColor = Color.WHITE
        } else {
            val uiColor = AppThemeColorSupport.getUiColor(
                this,
                calendar.colorId
            )
            accentColor = uiColor.plainCategoryColor
            accentTextColor = uiColor.whiteOrTextColor
        }
    }

    /**
     * 리싸이클 뷰를 설정합니다.
     */
    private fun setupRecyclerView() {
        binding.anniversaryList.apply {
            layoutManager = LinearLayoutManager(this@AnniversaryViewFragment.context)
            adapter = this@AnniversaryViewFragment.adapter
            addItemDecoration(AnniversaryDecoration())
        }
    }

    internal inner class AnniversaryDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first item (layout position 0) gets topMargin above it, and every item gets
            // bottomMargin below it. With margins of 16 and 8, the first item is offset 16 on top
            // and 8 below, and the rest 0 and 8.
            outRect.set(0, if (parent.getChildLayoutPosition(view) == 0) topMargin else 0, 0, bottomMargin)
        }
    }

    companion object {
        const val FRAGMENT_TAG = "anniversary_view_fragment"

        /**
         * AnniversaryView Fragment 를 생성합니다.
         */
        fun newInstance(): Fragment {
            // Creates the fragment with no arguments bundle.
            return AnniversaryViewFragment()
        }
    }
}
