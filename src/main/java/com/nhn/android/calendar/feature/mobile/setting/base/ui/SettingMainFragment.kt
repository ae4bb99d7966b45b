/*
 * Builds the main settings screen. It inflates one binding and fills each row from
 * SettingPresenter and three view models. Row taps toggle switches, open single-choice pickers or
 * show child screens with showFragment. Switch changes are saved through the presenter and then
 * announced with EventBusProvider posts, refreshEventSender or UiUpdater, and most actions also
 * send an NDS event. Picker and alert results come back through onItemSelected and
 * onButtonPositive, keyed by the request-code constants. While registered on the event bus
 * (onCreate to onDestroy), Otto events re-read single rows, and sync progress stays visible until
 * a SyncEnd event arrives.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.naver.common.sdk.mobile.uns.UNSNoticeCenter
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.util.NotificationUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.config.remote.CalendarRemoteConfig
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.model.sync.FullSyncRange
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.permission.isGranted
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.account.ui.SettingCalendarAccountFragment
import com.nhn.android.calendar.feature.mobile.setting.base.logic.SettingPresenter
import com.nhn.android.calendar.feature.mobile.setting.base.logic.SettingViewModel
import com.nhn.android.calendar.feature.mobile.setting.color.ui.SettingColorManagementFragment
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingMainBinding
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.SettingDeveloperOptionsFragment
import com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic.SettingDevicePhotoLinkViewModel
import com.nhn.android.calendar.feature.mobile.setting.devicephoto.ui.SettingDevicePhotoLinkFragment
import com.nhn.android.calendar.feature.mobile.setting.displaytime.ui.SettingDisplayTimeViewFragment
import com.nhn.android.calendar.feature.mobile.setting.passwordlock.ui.SettingPasswordLockFragment
import com.nhn.android.calendar.feature.mobile.setting.pep.logic.SettingPepViewModel
import com.nhn.android.calendar.feature.mobile.setting.pep.ui.SettingPepFragment
import com.nhn.android.calendar.feature.mobile.setting.sticker.ui.SettingStickerFragment
import com.nhn.android.calendar.feature.mobile.setting.theme.ui.ThemeSettingFragment
import com.nhn.android.calendar.feature.mobile.setting.timezone.ui.SettingTimeZoneFixFragment
import com.nhn.android.calendar.legacy.event.CalendarEvent
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.nhn.android.calendar.legacy.event.UiUpdater
import com.nhn.android.calendar.legacy.location.CalendarLocationManager
import com.nhn.android.calendar.legacy.location.NaverAgreementManager
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Request codes of the dialogs below; each is ten more than the one before.
 */
private const val SHORT_DELAY_MILLIS = 500

/**
 * Request code of the week start day picker; onItemSelected routes it to onWeekStartDaySelected.
 */
private const val MEDIUM_DELAY_MILLIS = 510

/**
 * Request code of the sync period picker; onItemSelected routes it to onSyncRangeSelected.
 */
private const val LONG_DELAY_MILLIS = 520

/**
 * Request code of the full-range warning dialog, the only code onButtonPositive acts on.
 */
private const val EXTRA_LONG_DELAY_MILLIS = 530

/**
 * settingLoginInfo uses this alpha while sync is idle and DIMMED_ALPHA while it is not.
 */
private const val FULL_SCALE = 1f

private const val DIMMED_ALPHA = 0.3f

@AndroidEntryPoint
internal class SettingMainFragment : Hilt_SettingMainFragment(),
    ItemPickerDialogFragment.OnItemClickListener,
    AlertDialogFragment.OnButtonClickListener {

    /**
     * Assigned in onCreateView and read by every bind, update and event-handler method below.
     */
    private lateinit var binding: FragmentSettingMainBinding
    /**
     * Scoped to this fragment; it supplies themeName and syncIdle.
     */
    private val settingViewModel: SettingViewModel by viewModels()
    /**
     * Activity-scoped, so other fragments of the same activity that ask for this type get the same
     * instance; only pepEnabled is read here.
     */
    private val settingPepViewModel: SettingPepViewModel by activityViewModels()
    /**
     * Activity-scoped like settingPepViewModel; it supplies the linked on/off flow.
     */
    private val devicePhotoLinkViewModel: SettingDevicePhotoLinkViewModel by activityViewModels()

    /**
     * One-shot listener: the first remote config change after a confirmed full-range warning
     * starts sync progress, and the listener then removes itself, so later config changes do
     * nothing here.
     */
    private val remoteConfigListener: CalendarRemoteConfig.RemoteConfigChangedListener = CalendarRemoteConfig.RemoteConfigChangedListener {
        showSyncProgress()
        CalendarRemoteConfig.removeRemoteConfigChangedListener(remoteConfigListener)
    }

    /**
     * Injected by Hilt when the fragment attaches, so it is ready before any view callback uses
     * it.
     */
    @Inject
    lateinit var refreshEventSender: RefreshEventSender

    @Inject
    lateinit var synchronizer: Synchronizer

    /**
     * Created per fragment instance rather than injected; every setting read and write on this
     * screen goes through it.
     */
    private val presenter = SettingPresenter()

    override fun getTitleRes(): Int = R.string.setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the @Subscribe methods below; onDestroy unregisters them, so events are
        // received across view re-creation too.
        EventBusProvider.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAllSettings()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the alarm ON/OFF text follows changes made outside this
        // screen, for example after openNotificationSettings.
        updateAccessibilityAlarm()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProvider.unregister(this)
        // Also removed here in case the warning was confirmed but no config change arrived before
        // the fragment was destroyed.
        CalendarRemoteConfig.removeRemoteConfigChangedListener(remoteConfigListener)
    }

    /**
     * The type is the request code given to DialogFactory: 500 is the month font size, 510 the
     * week start day and 520 the sync range; any other code is ignored.
     */
    override fun onItemSelected(position: Int, type: Int) {
        when (type) {
            SHORT_DELAY_MILLIS -> onMonthFontSizeSelected(position)
            MEDIUM_DELAY_MILLIS -> onWeekStartDaySelected(position)
            LONG_DELAY_MILLIS -> onSyncRangeSelected(position)
        }
    }

    override fun onButtonPositive(requestCode: Int, text: String?) {
        // 530: warning dialog shown when the full sync period is selected
        if (requestCode == EXTRA_LONG_DELAY_MILLIS) {
            // The listener is added before the fetch so that the change the fetch reports reaches
            // it.
            CalendarRemoteConfig.addRemoteConfigChangedListener(remoteConfigListener)
            CalendarRemoteConfig.fetchAndActive()
        }
    }

    /**
     * No dialog of this screen needs an action on the negative or neutral button.
     */
    override fun onButtonNegative(requestCode: Int) {
    }

    override fun onButtonNeutral(requestCode: Int) {
    }

    override fun getNdsScreen(): NdsEvents.Screen = SettingNds.getScreen()

    override fun setupToolbar() {
        // Super runs first so that the icon, typeface and colour set below replace its defaults.
        super.setupToolbar()
        toolbarController.setNavigationIcon(R.drawable.ic_top_cancel)
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD)
        toolbarController.setBackgroundColor(
            ThemeResourceUtils.getColor(this, R.color.greenNeutralBackgroundDefault),
        )
    }

    override fun consumeBackPressed(): Boolean {
        // The cancel event is sent before super handles the press.
        Nds.sendEvent(NdsEvents.Screen.SETTINGS, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)
        return super.consumeBackPressed()
    }

    /**
     * Checks the weather switch and enables weather, first requesting location permission if
     * needed.
     */
    @Subscribe
    fun onLocationWeatherEnabled(event: CalendarEvent.EnableLocationWeather?) {
        enableLocationInform()
    }

    @Subscribe
    fun onLocationPermissionDenied(event: LegacyCalendarEvents.PermissionsDenied) {
        // Only a denied location permission unchecks the weather switch; other permissions are
        // ignored.
        if (event.permission === AppPermission.LOCATION) {
            binding.settingLocationInformAgree.setChecked(false)
        }
    }

    /**
     * Undoes showSyncProgress: the last sync time text is refreshed and the static image replaces
     * the progress indicator.
     */
    @Subscribe
    fun onSyncEnd(endEvent: LegacyCalendarEvents.SyncEnd?) {
        updateVersionText()
        binding.settingSyncProgress.setVisibility(View.INVISIBLE)
        binding.settingSyncProgressImage.setVisibility(View.VISIBLE)
    }

    @Subscribe
    fun onPasscodeLockChanged(eventChanged: SettingEvents.PasscordLockChanged?) {
        updatePasscodeStatus()
    }

    @Subscribe
    fun onTimeViewDisplayTimeChanged(event: SettingEvents.TimeViewDisplayTimeChanged?) {
        updateTimeRangeText()
    }

    @Subscribe
    fun onTimeZoneFixChanged(event: SettingEvents.TimeZoneFixChanged?) {
        updateTimeZoneFixStatus()
    }

    /**
     * Runs once per created view, so every observer here is bound to that view's lifecycle owner
     * and each switch gets its listener after its initial value.
     */
    private fun bindAllSettings() {
        bindScheduleCompleted()
        bindHabitCompleted()
        bindDualViewMode()
        bindMonthScrollType()
        updateFontSizeText()
        updateWeekStartText()
        updateTimeRangeText()
        observeThemeName()
        updatePasscodeStatus()
        updateTimeZoneFixStatus()
        updateVersionText()
        updateSyncRangeText()
        bindLocationInform()
        updateAccountText()
        bindTodayBriefing()
        updateRowVisibility()
        bindRecommendEvent()
        bindBlueSaturday()
        bindDayViewPhoto()
        observeCalendarSyncEnabled()
        observeAiRecommendation()
        observeDevicePhotoLinkOnOff()
        observeDevicePhotoLinkVisible()
        setClickListeners()
    }

    private fun bindScheduleCompleted() {
        // The initial value is set before the change listener is attached, so loading it sends no
        // refresh, UI update or NDS event; every bind method below keeps this order.
        binding.settingScheduleCompleted.setChecked(presenter.isTodoCompleteVisible())
        // A tap anywhere on the row toggles the switch, not only a tap on the switch itself.
        binding.rowScheduleCompleted.setOnClickListener {
            binding.settingScheduleCompleted.toggle()
        }
        binding.settingScheduleCompleted.setOnCheckedChangeListener { isChecked: Boolean ->
            presenter.setTodoCompleteVisible(isChecked)
            refreshEventSender.sendRefreshEvent()
            UiUpdater.update()
            SettingNds.sendEventTaskCompleted()
            binding.rowScheduleCompleted.setContentDescription(
                getNeutralRadioSwitchDescription(
                    getString(R.string.manage_complete_visible),
                    isChecked,
                ),
            )
        }
        // Initial description; the listener only rewrites it when the value changes, so TalkBack
        // reads the current state.
        binding.rowScheduleCompleted.setContentDescription(
            getNeutralRadioSwitchDescription(
                getString(R.string.manage_complete_visible),
                presenter.isTodoCompleteVisible(),
            ),
        )
    }

    private fun bindHabitCompleted() {
        binding.settingHabitCompleted.setChecked(presenter.isHabitCompleteVisible())
        binding.rowHabitCompleted.setOnClickListener {
            binding.settingHabitCompleted.toggle()
        }
        // Same flow as the schedule switch, with the habit setting, label and NDS event.
        binding.settingHabitCompleted.setOnCheckedChangeListener { isChecked ->
            presenter.setHabitCompleteVisible(isChecked)
            refreshEventSender.sendRefreshEvent()
            UiUpdater.update()
            SettingNds.sendHabitCompleted()
            binding.rowHabitCompleted.setContentDescription(
                getNeutralRadioSwitchDescription(
                    getString(R.string.manage_complete_visible_habit),
                    isChecked,
                ),
            )
        }
        binding.rowHabitCompleted.setContentDescription(
            getNeutralRadioSwitchDescription(
                getString(R.string.manage_complete_visible_habit),
                presenter.isHabitCompleteVisible(),
            ),
        )
    }

    private fun bindDualViewMode() {
        binding.settingDualViewModeOnOff.setChecked(presenter.isDualViewModeOn())
        binding.rowDualViewModeOnOff.setOnClickListener {
            binding.settingDualViewModeOnOff.toggle()
        }
        binding.settingDualViewModeOnOff.setOnCheckedChangeListener { isDualViewModeOn ->
            presenter.setDualViewModeOn(isDualViewModeOn)
            // Events are refreshed only when the switch is turned off and
            // presenter.isDayViewFromWeekView() is also false. Turning it on never requests a refresh.
            val refreshEvents = !isDualViewModeOn && !presenter.isDayViewFromWeekView()
            // The event carries both the new mode and whether events must be refreshed, so
            // receivers need not read the presenter.
            EventBusProvider.post(SettingEvents.DualViewModeChanged(isDualViewModeOn, refreshEvents))
            SettingNds.sendEventDualViewOnOff()
            binding.rowDualViewModeOnOff.setContentDescription(
                getNeutralRadioSwitchDescription(
                    getString(R.string.dual_view_mode_on_off),
                    isDualViewModeOn,
                ),
            )
        }
        binding.rowDualViewModeOnOff.setContentDescription(
            getNeutralRadioSwitchDescription(
                getString(R.string.dual_view_mode_on_off),
                presenter.isDualViewModeOn(),
            ),
        )
    }

    private fun bindMonthScrollType() {
        binding.settingMonthViewHorizontalScroll.setChecked(presenter.isMonthViewOrientation())
        binding.rowMonthScrollType.setOnClickListener {
            binding.settingMonthViewHorizontalScroll.toggle()
        }
        // Only an orientation event is posted; no refresh is sent for this switch.
        binding.settingMonthViewHorizontalScroll.setOnCheckedChangeListener { isMonthViewOrientation ->
            presenter.setMonthViewOrientation(isMonthViewOrientation)
            EventBusProvider.post(SettingEvents.OrientationChangedEvent())
            SettingNds.sendEventMonthViewSwipe()
            binding.rowMonthScrollType.setContentDescription(
                getNeutralRadioSwitchDescription(
                    getString(R.string.month_scroll_type_title),
                    isMonthViewOrientation,
                ),
            )
        }
        binding.rowMonthScrollType.setContentDescription(
            getNeutralRadioSwitchDescription(
                getString(R.string.month_scroll_type_title),
                presenter.isMonthViewOrientation(),
            ),
        )
    }

    private fun updateFontSizeText() {
        // When the fragment is detached the old text stays as is.
        val context = context ?: return
        binding.settingMonthFontSize.setText(
            presenter.getMonthFontTitle(context),
        )
    }

    private fun updateWeekStartText() {
        binding.settingStartWeek.setText(
            presenter.getWeekStartDay()
                .title,
        )
    }

    /**
     * Builds "start ~ end" from the two formatted labels; if they are A and B, the text is "A ~
     * B". requireContext throws when detached, so this must run while attached.
     */
    private fun updateTimeRangeText() {
        val startDay = presenter.getStartHour()
        val endDay = presenter.getEndHour()
        val format = String.format(
            Locale.getDefault(),
            "%s ~ %s",
            startDay.formatLabel(requireContext()),
            endDay.formatLabel(requireContext()),
        )
        binding.settingDisplayTime.setText(format)
    }

    private fun observeThemeName() {
        // Collected with the view lifecycle owner, so each new theme name replaces the row text
        // while the view exists.
        settingViewModel.themeName
            .collectLatestInLifecycle(viewLifecycleOwner) { themeName ->
                binding.settingTheme.setText(themeName)
            }
    }

    private fun updatePasscodeStatus() {
        val isPasscodeEnabled = presenter.isPasscodeEnabled()
        // The visible text is fixed "ON"/"OFF", while the content description uses separate
        // resources for accessibility.
        binding.passcodeOnOff.setText(if (isPasscodeEnabled) "ON" else "OFF")
        binding.rowLock.contentDescription = getString(
            if (isPasscodeEnabled) R.string.accessibility_passcode_on else R.string.accessibility_passcode_off,
        )
    }

    private fun updateTimeZoneFixStatus() {
        // Re-run by onTimeZoneFixChanged, so the row follows changes posted while this screen is
        // open.
        val isFixedTimezone = presenter.isFixedTimezone()
        binding.timezoneFixOnOff.setText(if (isFixedTimezone) "ON" else "OFF")
        binding.rowTimezoneFix.contentDescription = getString(
            if (isFixedTimezone) R.string.accessibility_timezone_fix_on else R.string.accessibility_timezone_fix_off,
        )
    }

    private fun updateVersionText() {
        // Shows the last sync time text; onSyncEnd calls it again when a sync finishes.
        binding.settingSync.setText(presenter.getLastSyncTimeText())
    }

    private fun updateSyncRangeText() {
        // The title comes from FullSyncRangeResourceUtils for the stored range; nothing changes
        // when detached.
        val context = context ?: return
        val fullSyncRange = presenter.fullSyncRange
        binding.settingSyncPeriod.setText(
            FullSyncRangeResourceUtils.getTitle(fullSyncRange, context),
        )
    }

    private fun bindLocationInform() {
        binding.settingLocationInformAgree.setChecked(presenter.isWeatherShown())
        binding.rowLocationInformAgree.setOnClickListener {
            binding.settingLocationInformAgree.toggle()
        }
        binding.settingLocationInformAgree.setOnCheckedChangeListener { isChecked ->
            if (!isChecked) {
                disableLocationInform()
            } else {
                NaverAgreementManager.getInstance(
                    requireContext(),
                ).requestLocationAgreementState(true, true, true)
            }
            SettingNds.sendEventWeatherOnOff()
            binding.rowLocationInformAgree.setContentDescription(
                getNeutralRadioSwitchDescription(
                    getString(R.string.using_location_inform_agree),
                    isChecked,
                ),
            )
        }
        binding.rowLocationInformAgree.contentDescription = getNeutralRadioSwitchDescription(
            getString(R.string.using_location_inform_agree),
            presenter.isWeatherShown(),
        )
    }

    private fun updateAccountText() {
        // The version text comes from the presenter with the host activity, which may be null when
        // detached.
        binding.settingSettingInfo.setText(
            presenter.getVersionText(activity),
        )
    }

    private fun bindTodayBriefing() {
        binding.settingTodayBriefing.setChecked(presenter.isTodayBriefing())
        binding.rowTodayBriefing.setOnClickListener {
            binding.settingTodayBriefing.toggle()
        }
        binding.settingTodayBriefing.setOnCheckedChangeListener { isChecked: Boolean ->
            presenter.setTodayBriefing(isChecked)
            EventBusProvider.post(SettingEvents.ShowTodayBriefingChanged())
            SettingNds.sendEventBriefOnOff()
            binding.rowTodayBriefing.setContentDescription(
                getNeutralRadioSwitchDescription(getString(R.string.today_briefing), isChecked),
            )
        }
        binding.rowTodayBriefing.contentDescription = getNeutralRadioSwitchDescription(
            getString(R.string.today_briefing),
            presenter.isTodayBriefing(),
        )
    }

    private fun bindRecommendEvent() {
        binding.settingRecommendEvent.setChecked(presenter.isRecommendEvent())
        binding.rowRecommendEvent.setOnClickListener {
            binding.settingRecommendEvent.toggle()
        }
        // Only saved and logged; no refresh or event is posted for this switch.
        binding.settingRecommendEvent.setOnCheckedChangeListener { isChecked ->
            presenter.setRecommendEvent(isChecked)
            SettingNds.sendEventRecommendEvent()
            binding.rowRecommendEvent.contentDescription = getNeutralRadioSwitchDescription(
                getString(R.string.setting_recommend_event),
                isChecked,
            )
        }
        binding.rowRecommendEvent.contentDescription = getNeutralRadioSwitchDescription(
            getString(R.string.setting_recommend_event),
            presenter.isRecommendEvent(),
        )
    }

    private fun bindBlueSaturday() {
        binding.settingBlueSaturday.setChecked(presenter.isBlueSaturday())
        binding.rowBlueSaturday.setOnClickListener {
            binding.settingBlueSaturday.toggle()
        }
        binding.settingBlueSaturday.setOnCheckedChangeListener { isChecked ->
            presenter.setBlueSaturday(isChecked)
            refreshEventSender.sendRefreshEvent()
            EventBusProvider.post(SettingEvents.BlueSaturdayChanged(isChecked))
            SettingNds.sendEventBlueSaturday()
            binding.rowBlueSaturday.setContentDescription(
                getNeutralRadioSwitchDescription(
                    getString(R.string.setting_saturday_blue),
                    isChecked,
                ),
            )
        }
        binding.rowBlueSaturday.contentDescription = getNeutralRadioSwitchDescription(
            getString(R.string.setting_saturday_blue),
            presenter.isBlueSaturday(),
        )
    }

    private fun bindDayViewPhoto() {
        binding.settingDayViewPhotoVisible.setChecked(presenter.isDayViewPhotoVisible())
        binding.rowDayViewPhotoVisible.setOnClickListener {
            binding.settingDayViewPhotoVisible.toggle()
        }
        // Only saved and logged; no refresh or event is posted for this switch.
        binding.settingDayViewPhotoVisible.setOnCheckedChangeListener { isChecked ->
            presenter.setDayViewPhotoVisible(isChecked)
            SettingNds.sendEventPhotoOnOff()
            binding.rowDayViewPhotoVisible.setContentDescription(
                getNeutralRadioSwitchDescription(
                    getString(R.string.setting_day_view_photo_visible),
                    isChecked,
                ),
            )
        }
        binding.rowDayViewPhotoVisible.contentDescription = getNeutralRadioSwitchDescription(
            getString(R.string.setting_day_view_photo_visible),
            presenter.isDayViewPhotoVisible(),
        )
    }

    private fun observeCalendarSyncEnabled() {
        settingViewModel.syncIdle.observe(viewLifecycleOwner) { syncIdle ->
            if (syncIdle == null) return@observe
            // The login info row is disabled and dimmed to 0.3 while sync is not idle, and it
            // returns to full alpha when idle.
            binding.settingLoginInfo.setEnabled(syncIdle)
            if (syncIdle) {
                binding.settingLoginInfo.alpha = FULL_SCALE
            } else {
                binding.settingLoginInfo.alpha = DIMMED_ALPHA
            }
        }
    }

    private fun observeAiRecommendation() {
        settingPepViewModel.pepEnabled
            .collectLatestInLifecycle(viewLifecycleOwner) { pepEnabled ->
                binding.aiRecommendationOnOff.setText(
                    if (pepEnabled) "ON" else "OFF",
                )
            }
    }

    private fun observeDevicePhotoLinkOnOff() {
        devicePhotoLinkViewModel.getLinkedEnabledFlow()
            .collectLatestInLifecycle(viewLifecycleOwner) { isOn ->
                binding.devicePhotoLinkOnOff.setText(
                    if (isOn) "ON" else "OFF",
                )
            }
    }

    private fun observeDevicePhotoLinkVisible() {
        // The device photo link row is shown or hidden whenever the remote config flow emits a
        // value.
        MobileRemoteConfig.photoAlbumEnabledFlow
            .collectLatestInLifecycle(viewLifecycleOwner) { enabled ->
                ViewUtils.setVisibility(binding.rowDevicePhotoLink, enabled)
            }
    }

    private fun updateRowVisibility() {
        // The developer options row is visible on every build except the one the presenter reports
        // as the real release.
        val displayReleaseButton = !presenter.isReleaseRealBuild()
        ViewUtils.setVisibility(binding.settingDeveloperOptions, displayReleaseButton)
    }

    private fun setClickListeners() {
        binding.settingLoginInfo.setOnClickListener { openLoginInfo() }
        binding.settingNotice.setOnClickListener { openNoticeList() }
        binding.settingCustomerService.setOnClickListener { openCustomerService() }
        binding.rowStartWeek.setOnClickListener { showStartWeekPicker() }
        binding.rowMonthFontSize.setOnClickListener { showMonthFontSizePicker() }
        binding.rowDisplayTime.setOnClickListener { openDisplayTime() }
        binding.rowTheme.setOnClickListener { openTheme() }
        binding.settingDeveloperOptions.setOnClickListener { openDeveloperOptions() }
        binding.rowCategoryColor.setOnClickListener { openColorManagement() }
        binding.rowSyncPeriod.setOnClickListener { showSyncPeriodPicker() }
        binding.rowSync.setOnClickListener { onSyncClicked() }
        binding.rowTimezoneFix.setOnClickListener { openTimeZoneFix() }
        binding.rowLegalAgreement.setOnClickListener { openLegalAgreement() }
        binding.rowSettingInfo.setOnClickListener { openProgramInfo() }
        binding.rowAlarm.setOnClickListener { openNotificationSettings() }
        binding.rowAccountAdd.setOnClickListener { openCalendarAccount() }
        binding.rowSticker.setOnClickListener { openSticker() }
        binding.rowLock.setOnClickListener { openPasswordLock() }
        binding.rowAiRecommendation.setOnClickListener { openAiRecommendation() }
        binding.rowDevicePhotoLink.setOnClickListener {
            // Unlike the other rows, this one sends no NDS event.
            showFragment(SettingDevicePhotoLinkFragment())
        }
    }

    private fun showStartWeekPicker() {
        // The picked position returns through onItemSelected with this code. The NDS event below
        // is sent when the picker opens, not when a day is picked.
        DialogFactory.ofFragment(this, MEDIUM_DELAY_MILLIS)
            .createSingleChoicePicker()
            .setTitle(R.string.manage_start_week)
            .setItems(presenter.getWeekStartDayTitles())
            .setCheckedItems(presenter.getWeekStartIndex())
            .build()

        SettingNds.sendEventStartDayOfWeek()
    }

    private fun onWeekStartDaySelected(position: Int) {
        // The day is applied first, so the text, the event receivers and the refresh all see the
        // new value.
        presenter.applyWeekStartDay(position)
        updateWeekStartText()
        EventBusProvider.post(SettingEvents.WeekStartDayChanged())
        refreshEventSender.sendRefreshEvent()
    }

    private fun showMonthFontSizePicker() {
        // Unlike the other pickers, this one sends its NDS event on selection
        // (onMonthFontSizeSelected), not when it opens.
        val context = context ?: return
        DialogFactory
            .ofFragment(this, SHORT_DELAY_MILLIS)
            .createSingleChoicePicker()
            .setTitle(R.string.month_font_size_title)
            .setItems(presenter.getMonthFontTitles(context))
            .setCheckedItems(presenter.getMonthFontIndex())
            .build()
    }

    private fun onMonthFontSizeSelected(position: Int) {
        presenter.applyMonthFont(position)
        updateFontSizeText()
        EventBusProvider.post(SettingEvents.MonthFontSizeChanged())
        SettingNds.sendEventFontSize()
    }

    private fun showSyncPeriodPicker() {
        // The checked item is the index of the stored range, so the picker opens on the current
        // choice.
        val context = context ?: return
        DialogFactory.ofFragment(this, LONG_DELAY_MILLIS)
            .createSingleChoicePicker()
            .setTitle(R.string.sync_period)
            .setItems(presenter.getFullSyncRangeTitles(context))
            .setCheckedItems(presenter.getFullSyncRangeIndex())
            .build()

        SettingNds.sendEventSyncPeriod()
    }

    private fun onSyncRangeSelected(position: Int) {
        val range = presenter.getFullSyncRangeAt(position)
        // Picking the current range again is ignored, so no warning or sync progress appears.
        if (range == presenter.fullSyncRange) return
        presenter.setFullSyncRange(range)
        applySyncRange(range)
        updateSyncRangeText()
    }

    private fun openColorManagement() {
        showFragment(SettingColorManagementFragment())
        SettingNds.sendEventColorCategory()
    }

    private fun openTheme() {
        showFragment(ThemeSettingFragment())
        SettingNds.sendEventTheme()
    }

    private fun openLoginInfo() {
        (activity as? SettingActivity)?.requestLoginInfo()
        SettingNds.sendEventLoginInfo()
    }

    private fun openNoticeList() {
        context?.let { context ->
            UNSNoticeCenter.showNoticeList(context) { result ->
                result.exceptionOrNull()?.let { exception ->
                    Timber.w("UNS 공지사항 리스트 화면 노출 에러 발생: ${exception.message}")
                }
            }
        }
        SettingNds.sendEventNotice()
    }

    private fun openCustomerService() {
        showFragment(SettingCustomerServiceFragment())
        SettingNds.sendEventCSCenter()
    }

    private fun openProgramInfo() {
        showFragment(SettingProgramInfoFragment())
        SettingNds.sendEventVersion()
    }

    private fun openLegalAgreement() {
        showFragment(SettingLegalAgreementFragment())
        SettingNds.sendEventLegalAgreement()
    }

    private fun openDeveloperOptions() {
        // The only child screen opened without an NDS event.
        showFragment(SettingDeveloperOptionsFragment())
    }

    private fun openNotificationSettings() {
        // When detached, this returns before the NDS event is sent.
        NotificationUtils.showNotificationSetting(context ?: return)
        SettingNds.sendEventNotification()
    }

    private fun updateAccessibilityAlarm() {
        // context may be null here; the presenter receives it as is.
        val isOn = presenter.isNotificationOn(context)
        binding.alarmOnOff.setText(if (isOn) "ON" else "OFF")
        binding.rowAlarm.contentDescription = getString(
            if (isOn) R.string.accessibility_alarm_on else R.string.accessibility_alarm_off,
        )
    }

    private fun openPasswordLock() {
        showFragment(SettingPasswordLockFragment())
        SettingNds.sendEventPassword()
    }

    private fun openAiRecommendation() {
        showFragment(SettingPepFragment())
        SettingNds.sendAiRecommendation()
    }

    private fun openSticker() {
        showFragment(SettingStickerFragment())
        SettingNds.sendEventSticker()
    }

    private fun openCalendarAccount() {
        showFragment(SettingCalendarAccountFragment())
        SettingNds.sendEventAccountAdd()
    }

    private fun onSyncClicked() {
        // When logged out, nothing happens and no NDS event is sent.
        if (!AuthHelper.getAuth().isLoggedIn()) {
            return
        }
        showSyncProgress()
        SettingNds.sendEventSync()
    }

    private fun openTimeZoneFix() {
        showFragment(SettingTimeZoneFixFragment())
        SettingNds.sendEventTimeZone()
    }

    private fun openDisplayTime() {
        showFragment(SettingDisplayTimeViewFragment())
        SettingNds.sendEventTimeViewDisplayTime()
    }

    private fun enableLocationInform() {
        binding.settingLocationInformAgree.setChecked(true)
        val locationPermission = AppPermission.LOCATION
        // Without the permission, weather is enabled only through the callback passed to
        // requestPermission. With it, weather is enabled at once.
        if (!locationPermission.isGranted()) {
            requestPermission({
                CalendarLocationManager.getInstance().enableWeatherIfLoggedIn()
            }, locationPermission)
        } else {
            CalendarLocationManager.getInstance().enableWeatherIfLoggedIn()
        }
    }

    private fun disableLocationInform() {
        binding.settingLocationInformAgree.setChecked(false)
        // The switch is unchecked here as well, so this can be reached from places other than the
        // switch.
        CalendarLocationManager.getInstance().disableWeatherIfLoggedIn()
    }

    private fun applySyncRange(range: FullSyncRange) {
        // Full range (ALL) only shows the warning; sync progress starts after the user confirms
        // and a remote config change arrives. Any other range starts sync progress at once.
        if (range == FullSyncRange.ALL) {
            showSyncPeriodWarning()
        } else {
            showSyncProgress()
        }
    }

    private fun showSyncProgress() {
        // Pending sync work is cancelled before the progress indicator is shown; the indicator
        // stays until onSyncEnd swaps the image back.
        synchronizer.cancelPending()
        binding.settingSyncProgressImage.setVisibility(View.INVISIBLE)
        binding.settingSyncProgress.setVisibility(View.VISIBLE)
    }

    private fun showSyncPeriodWarning() {
        // The positive button returns through onButtonPositive with this code; the negative button
        // does nothing.
        DialogFactory.ofFragment(this, EXTRA_LONG_DELAY_MILLIS)
            .createDialogBuilder()
            .setMessage(R.string.set_max_sync_period)
            .setPositiveButton(R.string.confirm)
            .setNegativeButton(R.string.cancel)
            .show()
    }

    /**
     * Builds the row content description as the label, a comma and a fixed word chosen by
     * isChecked.
     */
    private fun getNeutralRadioSwitchDescription(
        label: String,
        isChecked: Boolean,
    ): String {
        return "$label, ${if (isChecked) "켜짐" else "꺼짐"}"
    }
}
