/*
 * Settings screen where the user turns a fixed time zone on or off and picks the zone. When the
 * view is created, the switch state and label are read from the presenter. Toggling writes the
 * flag, shows or hides the zone views and posts change and refresh events. Tapping the zone opens
 * the search screen, whose pick comes back as a TimeZoneSelected bus event. The pick is held in
 * timeZoneViewInfo and written through the presenter only when its id differs from
 * presenter.timeZoneId.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingTimezoneFixedBinding
import com.nhn.android.calendar.feature.mobile.setting.timezone.logic.SettingTimeZoneFixPresenter
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class SettingTimeZoneFixFragment : Hilt_SettingTimeZoneFixFragment() {

    private lateinit var binding: FragmentSettingTimezoneFixedBinding

    @Inject
    lateinit var refreshEventSender: RefreshEventSender

    /**
     * Latest pick from the search screen. It is null until a pick arrives or after the switch is
     * turned off, and while null nothing is saved.
     */
    private var timeZoneViewInfo: TimeZoneViewInfo? = null

    /**
     * Created with the fragment and attached in onCreate, before initViews reads isCustomTimeZone.
     */
    private val presenter = SettingTimeZoneFixPresenter()

    override fun getTitleRes(): Int = R.string.setting_timezone

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingTimezoneFixedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPresenter(presenter)
        // Registration lives from onCreate to onDestroy, so the subscription outlives the view.
        EventBusProvider.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // 타임존 고정 스위치
        binding.settingTimezoneFix.isChecked = presenter.isCustomTimeZone

        // 선택된 타임존 텍스트
        updateTimeZoneText()

        // 타임존 설정의 상세 View들
        updateTimeZoneDetailVisibility()

        bindListeners()
    }

    private fun bindListeners() {
        // 타임존 고정 활성화 스위치
        binding.settingTimezoneFix.setOnCheckedChangeListener { _, isChecked ->
            presenter.setCustomTimeZone(isChecked)
            presenter.onCustomTimeZoneToggled(isChecked)
            // Turning the switch off drops any pending pick, so onDestroyView has nothing to save.
            if (!isChecked) {
                timeZoneViewInfo = null
            }
            updateTimeZoneDetailVisibility()
            EventBusProvider.post(SettingEvents.TimeZoneFixChanged())
            refreshEventSender.sendRefreshEvent()
        }

        // 타임존 클릭
        binding.settingTimezone.setOnClickListener {
            showFragment(SettingTimeZoneSearchFragment())
        }
    }

    private fun updateTimeZoneText() {
        binding.settingTimezone.text = presenter.loadTimeZoneLabel()
    }

    private fun updateTimeZoneDetailVisibility() {
        ViewUtils.setVisibility(
            listOf(binding.labelTimezone, binding.settingTimezone),
            binding.settingTimezoneFix.isChecked,
        )
    }

    /**
     * Returns true only when a pick is held and its id differs from the presenter's.
     * StringUtils.equals treats null against non-null as different. For example, stored "A" and
     * picked "B" gives true.
     */
    private fun hasTimeZoneChanged(): Boolean {
        if (timeZoneViewInfo == null) {
            return false
        }

        val initialTimeZoneId = presenter.timeZoneId

        if (!StringUtils.equals(initialTimeZoneId, timeZoneViewInfo!!.timeZoneId)) {
            return true
        }

        return false
    }

    private fun saveChangedTimeZone() {
        if (!hasTimeZoneChanged()) {
            return
        }

        presenter.setTimeZone(timeZoneViewInfo!!.timeZoneId)
    }

    override fun onDestroyView() {
        // Final save when the view is torn down. A pick already saved in onTimeZoneSelected is
        // written again only if the presenter's id still differs.
        saveChangedTimeZone()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProvider.unregister(this)
    }

    @Subscribe
    fun onTimeZoneSelected(event: SettingEvents.TimeZoneSelected) {
        // The pick is saved at once, and the label is then formatted from the picked info rather
        // than reloaded through loadTimeZoneLabel.
        timeZoneViewInfo = event.item
        saveChangedTimeZone()

        binding.settingTimezone.text = presenter.formatTimeZoneInfo(timeZoneViewInfo)

        refreshEventSender.sendRefreshEvent()
    }
}
