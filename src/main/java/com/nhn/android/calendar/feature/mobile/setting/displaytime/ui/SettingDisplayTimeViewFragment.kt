/*
 * Lets the user pick the first and last hour shown in the time view from a single shared list. The
 * two labels act as tabs: tapping one refills the adapter with the start or end choices and marks
 * the current value, which the presenter supplies. A row tap writes the hour to the presenter,
 * refreshes both labels, posts a TimeViewDisplayTimeChanged event on the event bus and redraws the
 * list. The adapter's selectedIndex and endHourMode are the state that the fragment and its view
 * holders share.
 */
package com.nhn.android.calendar.feature.mobile.setting.displaytime.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.ui.time.TimeViewDisplayTime
import com.nhn.android.calendar.core.model.date.Hour
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingBaseFragment
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingDisplayTimeViewBinding
import com.nhn.android.calendar.feature.mobile.setting.displaytime.logic.SettingDisplayTimeViewPresenter
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.nhn.android.calendar.legacy.ui.base.RecyclerViewArrayAdapter
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils

class SettingDisplayTimeViewFragment : SettingBaseFragment() {

    /**
     * Assigned in onCreateView, so every method that touches it needs the view to exist first.
     */
    private lateinit var binding: FragmentSettingDisplayTimeViewBinding

    /**
     * Source and store of both hours; each list rebuild and label refresh reads from it rather
     * than from the adapter.
     */
    private val presenter = SettingDisplayTimeViewPresenter()

    private val adapter = DisplayTimeViewAdapter()

    override fun getTitleRes(): Int = R.string.manage_display_time

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingDisplayTimeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        // The start list is shown first, so until the end label is tapped, row taps change the
        // start hour.
        setupRecyclerView()
        updateTimeTexts()
        showStartTimeList()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.settingStartTime
            .setOnClickListener { showStartTimeList() }

        binding.settingEndTime
            .setOnClickListener { showEndTimeList() }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun updateTimeTexts() {
        val startHour = Hour.fromHourOfDay(presenter.getStartHour().hour)
        val endHour = Hour.fromHourOfDay(presenter.getEndHour().hour)
        binding.settingStartTime.text = startHour.formatLabel(requireContext())
        binding.settingEndTime.text = endHour.formatLabel(requireContext())
    }

    private fun showEndTimeList() {
        val endHour = presenter.getEndHour()
        val startHour = presenter.getStartHour()

        // The end choices depend on the current start hour, so they are rebuilt on each switch,
        // and the check mark goes to the end hour's position within that list as found by
        // getIndex.
        val endHours = endHour.getList(startHour)
        adapter.endHourMode = false
        adapter.selectedIndex = TimeViewDisplayTime.Companion.getIndex(endHours, endHour)
        adapter.setItems(endHours)
        binding.recyclerView.scrollToPosition(adapter.selectedIndex)
    }

    private fun showStartTimeList() {
        val startHour = presenter.getStartHour()
        adapter.endHourMode = true
        // The hour's value is used directly as the row position, so the start list's order must
        // line up with that value.
        adapter.selectedIndex = startHour.value
        adapter.setItems(startHour.getList())
        binding.recyclerView.scrollToPosition(adapter.selectedIndex)
    }

    inner class DisplayTimeViewAdapter : RecyclerViewArrayAdapter<TimeViewDisplayTime.Hour>() {

        /**
         * Row position of the checked hour in the current list; every view holder compares against
         * it when it binds.
         */
        var selectedIndex = 0

        /**
         * True while the start list shows, so row taps set the start hour; false while the end
         * list shows.
         */
        var endHourMode = true

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): DisplayTimeViewHolder {
            return ViewUtils.createView(
                parent,
                R.layout.setting_display_time_list_item,
            ).let { DisplayTimeViewHolder(it) }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This adapter only creates DisplayTimeViewHolder, so the cast holds.
            val viewHolder = holder as DisplayTimeViewHolder
            val timeViewDisplayTimeHour = getItem(position)

            viewHolder.bindTimeHour(timeViewDisplayTimeHour)
        }

        inner class DisplayTimeViewHolder(
            itemView: View,
        ) : RecyclerView.ViewHolder(itemView) {

            /**
             * Twelve dp converted to pixels once per holder; only the first row uses it.
             */
            var topMargin =
                DisplayUtils.dpToPx(12f)

            var timeText: TextView

            var checkIcon: Drawable? = null

            @ColorInt
            var subInfoColor = 0

            @ColorInt
            var selectedColor = 0

            init {
                itemView.setOnClickListener { view -> handleClick(view) }

                // The item layout's root must be a TextView, or this cast throws.
                timeText = itemView as TextView
                checkIcon = ThemeResourceUtils.getDrawable(
                    itemView,
                    R.drawable.ic_check
                )

                subInfoColor = ThemeResourceUtils.getColor(itemView, R.color.theme_sub_info)
                selectedColor = ThemeResourceUtils.getColor(itemView, R.color.theme_schedule_name)
            }

            private fun isItemSelected(): Boolean {
                return selectedIndex == bindingAdapterPosition
            }

            private fun handleClick(view: View) {
                // A holder that is not bound to a position has no item, so the click is ignored
                // rather than handing getItem an invalid index.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return
                }

                // Selection and presenter are updated first so the labels read the new hours, and
                // notifyDataSetChanged then redraws every row so the old check mark clears.
                selectedIndex = bindingAdapterPosition
                applySelectedTime()
                updateTimeTexts()
                postTimeChangedEvent()
                notifyDataSetChanged()
            }

            private fun postTimeChangedEvent() {
                EventBusProvider.post(SettingEvents.TimeViewDisplayTimeChanged())
            }

            private fun applySelectedTime() {
                val hour = this@DisplayTimeViewAdapter.getItem(bindingAdapterPosition)
                if (endHourMode) {
                    val endHour = presenter.getEndHour()
                    if (endHour != null) {
                        // endHourMode is set while the start list shows. If the picked start hour is
                        // past the current end hour, the end hour is moved first.
                        if (TimeViewDisplayTime.Companion.isInValidEndHour(hour, endHour)) {
                            val startHour = TimeViewDisplayTime.Companion.selectStartHourAfterValidEndHourReturn(hour, endHour)
                            presenter.setEndHour(startHour)
                        }
                    }

                    presenter.setStartHour(hour)
                } else {
                    // The end list was built from the current start hour, so the picked hour is
                    // stored as is.
                    presenter.setEndHour(hour)
                }
            }

            private fun applyTopMargin() {
                this.itemView.updateLayoutParams<RecyclerView.LayoutParams> {
                    // Holders are recycled across positions, so every row after the first is reset
                    // to 0; for example, position 0 gets dpToPx(12f) truncated to Int and position
                    // 3 gets 0.
                    topMargin = this@DisplayTimeViewHolder.topMargin.toInt().takeIf { this@DisplayTimeViewHolder.bindingAdapterPosition == 0 }
                        ?: 0
                }
            }

            fun bindTimeHour(timeViewDisplayTimeHour: TimeViewDisplayTime.Hour) {

                applyTopMargin()

                val hour = Hour.fromHourOfDay(timeViewDisplayTimeHour.hour)
                timeText.text = hour.formatLabel(requireContext())

                // Color and end drawable are set in both branches so a recycled row never keeps a
                // stale highlight or check mark.
                timeText.setTextColor(if (isItemSelected()) selectedColor else subInfoColor)

                val drawableEnd = if (isItemSelected()) {
                    checkIcon
                } else {
                    null
                }

                timeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    drawableEnd,
                    null,
                )
            }
        }
    }
}
