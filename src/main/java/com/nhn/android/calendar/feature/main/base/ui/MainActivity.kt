/*
 * Hosts the app's main schedule screen and routes every way of entering it. onCreate holds a
 * splash screen until the skin theme has loaded, splash playback ends, or five seconds pass. It
 * drops a launcher start that lands on an existing task, then reads intent extras for push
 * notifications, shared and subscribed calendars, web pages and navigation targets. Each resume
 * runs an SSO login whose result picks migration or the main content, and only then does a single
 * collector dispatch the view model's starting alerts one at a time. Event-bus callbacks for sync
 * end, foreground, background and quick views feed the same pending push and alert state.
 */
package com.nhn.android.calendar.feature.main.base.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.WorkerThread
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.naver.common.sdk.mobile.uns.UNSNoticeCenter
import com.naver.common.sdk.mobile.uns.dialog.UNSNoticeDialogButtonType
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.SSOLoginCallback
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.Editor
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.urlscheme.OpenWebCalManager
import com.nhn.android.calendar.core.common.support.SafeExecuteWrapperRunnable
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.extension.ellipsize
import com.nhn.android.calendar.core.common.support.extension.isWebUrl
import com.nhn.android.calendar.core.common.support.util.UiUtils
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.appicon.AppIconStarter
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.appsflyer.InAppEvents
import com.nhn.android.calendar.core.mobile.appsflyer.OneLinkHandler
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.config.OpenWebPageUrlValidator
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.datastore.PostNotificationPermissionRequestPreference
import com.nhn.android.calendar.core.mobile.deeplink.UrlScheme
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeState
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.navigation.contract.AIScheduleWriteContract
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.navigation.navigator.EditorNavigationError
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.permission.AppPermissionResourceUtils
import com.nhn.android.calendar.core.mobile.permission.isGranted
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolCoordinator
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlert
import com.nhn.android.calendar.core.mobile.ui.animation.AnimationSupport
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.isNightMode
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.core.mobile.ui.quick.QuickEvent
import com.nhn.android.calendar.core.model.schedule.NavigatorType
import com.nhn.android.calendar.core.model.setting.ExternalAccountAuthFailAlert
import com.nhn.android.calendar.core.noti.fcm.model.FcmType
import com.nhn.android.calendar.core.noti.fcm.model.isShareCalendarEventUpdated
import com.nhn.android.calendar.databinding.MainActivityBinding
import com.nhn.android.calendar.feature.calendar.dialog.ui.CalendarParticipateDialogFragment
import com.nhn.android.calendar.feature.common.ui.ActivityStartSupport
import com.nhn.android.calendar.feature.main.MainViewModel
import com.nhn.android.calendar.feature.main.dialog.ui.SyncDialogFragment
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode
import com.nhn.android.calendar.feature.mobile.migration.logic.MigrationViewModel
import com.nhn.android.calendar.feature.mobile.migration.ui.MigrationFragment
import com.nhn.android.calendar.feature.mobile.passcode.PasscodeHelper
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.event.AppEvents
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.location.CalendarLocationManager
import com.nhn.android.calendar.legacy.location.NaverAgreementManager
import com.nhn.android.calendar.legacy.location.WeatherApp
import com.nhn.android.calendar.legacy.ui.AppSnackbar
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.legacy.ui.util.TodoWriteResultSnackBarUtils
import com.nhn.android.calendar.support.LoginInitialize
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

/**
 * Also receives AlertDialogFragment button callbacks; the three handlers below act only on
 * LOCATION_DIALOG_REQUEST_CODE and ignore any other request code.
 */
@AndroidEntryPoint
open class MainActivity : LegacyMainActivity(), AlertDialogFragment.OnButtonClickListener {
    /**
     * Its state is read by the splash keep condition and by applyEdgeToEdge. The keep condition is
     * installed before super.onCreate, where Hilt injects fields, so shouldKeepSplashScreen checks
     * isInitialized before touching it.
     */
    @Inject
    lateinit var skinThemeStateReader: SkinThemeStateReader

    @Inject
    lateinit var appIconStarter: AppIconStarter

    /**
     * Used three times in the lifecycle: handleLaunch in onCreate, isPlaybackActive while the
     * splash is polled, and playSplash before the starting alerts are observed.
     */
    @Inject
    lateinit var splashSymbolCoordinator: SplashSymbolCoordinator

    @Inject
    lateinit var openWebCalManager: OpenWebCalManager

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    /**
     * Its migration flag decides between MigrationFragment and the main content, and its action
     * LiveData drives the screens once migration starts and ends.
     */
    private val migrationViewModel by viewModels<MigrationViewModel>()

    private val mainViewModel by viewModels<MainViewModel>()

    private lateinit var binding: MainActivityBinding

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. A grant marks the prompt as skipped. A denial marks it
     * skipped only when no rationale snackbar was shown, so the snackbar's action can still ask
     * again.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            if (granted) {
                mainViewModel.markNotificationPromptSkipped()
            } else {
                val needRationale = requestPostNotificationRationale()
                if (!needRationale) {
                    showRejectMessage(AppPermission.POST_NOTIFICATION)
                    mainViewModel.markNotificationPromptSkipped()
                }
            }
        }

    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            findScheduleMainFragment()?.contentLayoutOrNull?.let { rootView ->
                TodoWriteResultSnackBarUtils.showSnackbar(result, rootView)
            }
        }

    /**
     * The AI write result is processed only when the schedule fragment is in the content
     * container; otherwise it is dropped.
     */
    private val aiScheduleWriteLauncher =
        registerForActivityResult(AIScheduleWriteContract()) { result ->
            val fragment = findScheduleMainFragment()
            if (fragment != null) {
                AIScheduleWriteResultProcessor.process(result, fragment)
            }
        }

    /**
     * Holds a push argument between arrival and dispatch, while it waits for a sync or for the
     * passcode screen to close. clearPendingNPush resets it to empty.
     */
    private var pendingNPushArgument: NPushArgument = NPushArgument.empty()
    /**
     * Resolved by processNPushEvent. clearPendingNPush does not reset it, so it keeps its last
     * value until the next lookup.
     */
    private var pendingEventId: Long = 0
    /**
     * Local calendar id for a push that carries a server calendar id. A value above 0 means the
     * lookup succeeded, and dispatchPendingNPush prefers it over the push argument.
     */
    private var pendingCalendarId: Long = 0
    /**
     * Set when a resolved push finds the passcode screen open. A PASSWORD_ENTER result then
     * dispatches the push.
     */
    private var hasPendingPasscode = false

    /**
     * Non-null once the starting alert collector is running. observeStartingAlertFlowState uses it
     * to keep to a single collector.
     */
    private var startingAlertJob: Job? = null

    /**
     * Starts true, is overwritten from the launching intent's extra in handleIntentExtras, and is
     * cleared when the location dialog is confirmed.
     */
    private var forceLocationUpdate: Boolean = true

    /**
     * Looks up whatever sits in the content container and returns null when that is not a
     * ScheduleMainFragment, for example before showScheduleFragment has run.
     */
    private fun findScheduleMainFragment(): ScheduleMainFragment? {
        val fragment = supportFragmentManager.findFragmentById(binding.contentLayout.id)
        if (fragment !is ScheduleMainFragment) {
            return null
        }
        return fragment
    }

    /**
     * Re-applies the bar style on every theme emission while the lifecycle is active. Dark bars
     * are used only in night mode with no skin applied; night mode with a SkinThemeState.Applied
     * skin still gets the light style.
     */
    private fun applyEdgeToEdge() {
        skinThemeStateReader.state.collectLatestInLifecycle(this) { themeState ->
            val isDarkTheme =
                resources.isNightMode() &&
                    themeState !is SkinThemeState.Applied
            enableEdgeToEdge(
                navigationBarStyle =
                    if (isDarkTheme) {
                        SystemBarStyle.dark(Color.TRANSPARENT)
                    } else {
                        SystemBarStyle.light(
                            Color.TRANSPARENT,
                            Color.TRANSPARENT,
                        )
                    },
            )
        }
    }

    /**
     * Still handles request codes started through the older result API, next to the launchers
     * above.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (CalendarRequestCode.toCalendarRequestCode(requestCode)) {
            CalendarRequestCode.PASSWORD_ENTER -> {
                // Any other result code returns here and leaves hasPendingPasscode and the pending
                // push untouched.
                if (resultCode != 100) return
                if (hasPendingPasscode) dispatchPendingNPush()
                mainViewModel.saveNeedToModalBanner(true)
            }
            // Returning from the splash re-runs the SSO login so that the login result decides
            // what is shown.
            CalendarRequestCode.SPLASH -> resumeSsoLogin()
            else -> Unit
        }
    }

    /**
     * The order matters: the splash screen must be installed before super.onCreate, and binding
     * must be inflated before setContentView and before any fragment or banner lookup through
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before anything else so the five second splash timeout counts from the very start
        // of creation.
        val splashStartTime = SystemClock.elapsedRealtime()
        val splashScreen = installSplashScreen()
        // The condition is polled until it returns false, so it must stay cheap and must not
        // throw.
        splashScreen.setKeepOnScreenCondition {
            shouldKeepSplashScreen(splashStartTime)
        }
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // A launcher start on top of an existing task only brings that task forward.
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && StringUtils.equals(action, Intent.ACTION_MAIN)) {
                finish()
                return
            }
        }
        // The returned plan's switchIcon flag is passed to the splash coordinator below.
        val iconPlan = appIconStarter.decideAndStart(this, savedInstanceState)
        registerEventBus()
        ensureBindingInflated()

        setContentView(binding.root)
        splashSymbolCoordinator.handleLaunch(
            this,
            savedInstanceState,
            iconPlan.switchIcon,
            PasscodeHelper.isPasscodeLockEnabled(),
        )
        // Clears the starting alerts before the intent handlers below store new participate,
        // calendar name and web page data.
        loadMainViewModelState()
        observeMigrationState()
        NaverCalendarInfo.setNoAuthService(false)
        // Runs the location, delegate-editor and push handling on the launching intent.
        handleIntentExtras()
        startTargetView(intent)
        handleShareCalendarIntent(intent)
        handleSubscribeCalendarIntent(intent)
        handleOpenWebPageUrl(intent)
        setupModalBanner()
        collectOneLinkStates()
    }

    /**
     * Any one of three reasons keeps the splash: injection not done yet, splash playback active,
     * or the theme still loading. The timeout check comes first. Example: at 4999 ms with the
     * theme Loading the splash stays, and at 5000 ms it is released whatever the state.
     */
    private fun shouldKeepSplashScreen(splashStartTime: Long): Boolean {
        val elapsed = SystemClock.elapsedRealtime() - splashStartTime
        if (elapsed >= SPLASH_TIMEOUT_MILLIS) return false
        if (!::skinThemeStateReader.isInitialized) return true
        if (splashSymbolCoordinator.isPlaybackActive) return true
        return skinThemeStateReader.state.value is SkinThemeState.Loading
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    private fun registerEventBus() {
        EventBusProvider.register(this)
    }

    private fun unregisterEventBus() {
        EventBusProvider.unregister(this)
    }

    private fun ensureBindingInflated() {
        binding = MainActivityBinding.inflate(layoutInflater)
    }

    /**
     * Handles a new intent delivered to the running instance. Push, share and subscribe extras are
     * read from the new intent, and sync plus the shared calendar and web page alerts are asked
     * for again so that the newly stored data gets shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNPushExtras(intent.extras)
        handleShareCalendarIntent(intent)
        handleSubscribeCalendarIntent(intent)
        mainViewModel.runSyncIfNeeded()
        mainViewModel.showSharedCalendarAlertIfNeeded()
        handleOpenWebPageUrl(intent)
        mainViewModel.showOpenWebPageAlertIfNeeded()
        if (intent.hasExtra("openWebCalSubPath")) {
            // handleOpenWebCalSubPath reads getIntent(), so the new intent must replace the
            // current one before that alert runs.
            setIntent(intent)
            mainViewModel.showOpenWebCalAlertIfNeeded()
        }
        startTargetView(intent)
    }

    /**
     * The SSO login runs on every resume, and each result goes through handleLoginResult. The main
     * content setup can therefore run again on later resumes.
     */
    override fun onResume() {
        super.onResume()
        resumeSsoLogin()
    }

    override fun isDoubleBackEnabled(): Boolean = true

    @Subscribe
    fun onBackgroundEvent(event: AppEvents.Background) {
        // Ends OneLink handling, so collectOneLinkStates emits no further URL until
        // onOneLinkLandingAction starts it again.
        OneLinkHandler.finishHandlingLink()
    }

    @Subscribe
    fun onForegroundEvent(event: AppEvents.Foreground) {
        // Re-enqueues the UNS notice, OneLink landing and nudge alerts only when no alert is still
        // pending, so a queue already in progress is not disturbed.
        if (event.foreground && !mainViewModel.hasPendingAlert()) {
            mainViewModel.onNewAlertEnqueued(
                listOf(StartingAlert.UNS_NOTICE, StartingAlert.ONELINK_LANDING, StartingAlert.PEP_NUDGE),
            )
        }
    }

    @Subscribe
    fun onQuickDismiss(event: QuickEvent.QuickDismiss?) {
        // The exit animation is started, then the view is hidden right away.
        AnimationSupport.startExitDimAnimation(binding.dimBackground)
        binding.dimBackground.visibility = View.GONE
    }

    @Subscribe
    fun onQuickShown(quickShownEvent: QuickEvent.QuickShown) {
        val rect = quickShownEvent.bounds
        // Dims everything except the quick view's bounds, fading in from 0.0 to 0.88.
        binding.dimBackground.setTargetRect(rect)
        binding.dimBackground.visibility = View.VISIBLE
        AnimationSupport.startEnterDimAnimation(binding.dimBackground, 0.0f, 0.88f)
    }

    /**
     * Stores a page URL for the OPEN_WEB_PAGE alert when its host is in the remote-config allow
     * list.
     */
    private fun handleOpenWebPageUrl(intent: Intent) {
        val url = intent.getStringExtra("openWebPageUrl") ?: return
        // The extra is removed before validation, so a rejected URL is not read again from the
        // same intent.
        intent.removeExtra("openWebPageUrl")

        val isAllowed =
            OpenWebPageUrlValidator.isAllowed(
                url,
                MobileRemoteConfig.openWebPageAllowedHosts.hosts,
            )
        if (!isAllowed) return

        mainViewModel.setOpenWebUrl(url)
    }

    /**
     * Needs both a name and a path; the inviter falls back to an empty string. If either required
     * extra is missing, the method returns before removing any extra. The extras are removed once
     * read so the same intent does not invite twice.
     */
    private fun handleShareCalendarIntent(intent: Intent) {
        val extras = intent.extras ?: return
        val calendarName = extras.getString(KEY_SHARE_CALENDAR_NAME) ?: return
        val calendarPath = extras.getString(KEY_SHARE_CALENDAR_PATH) ?: return
        val inviter = extras.getString(KEY_SHARE_CALENDAR_INVITER) ?: ""
        intent.removeExtra(KEY_SHARE_CALENDAR_NAME)
        intent.removeExtra(KEY_SHARE_CALENDAR_PATH)
        intent.removeExtra(KEY_SHARE_CALENDAR_INVITER)
        mainViewModel.setParticipateInfo(calendarName, calendarPath, inviter)
    }

    /**
     * Stores the subscribed calendar name for the SUBSCRIBE_CALENDAR_TOAST alert and removes the
     * extra so it is used once.
     */
    private fun handleSubscribeCalendarIntent(intent: Intent) {
        val extras = intent.extras ?: return
        val calendarName = extras.getString(KEY_SUBSCRIBE_CALENDAR_NAME) ?: return
        intent.removeExtra(KEY_SUBSCRIBE_CALENDAR_NAME)
        mainViewModel.setCalendarName(calendarName)
    }

    /**
     * Re-targets this activity's own intent at the editor's target class, so the other branches
     * forward all original extras. The delegate string must match an Editor constant name exactly
     * for valueOf. Each branch finishes this activity after starting the editor.
     */
    private fun handleExecuteDelegate(extras: Bundle) {
        val delegate = extras.getString("executeDelegateTarget") ?: return
        val editor: Editor = Editor.valueOf(delegate)
        intent.setClass(this, editor.target)
        when (editor) {
            Editor.ANNIVERSARY -> {
                intent.putExtra("isAnniversary", true)
                startActivity(intent)
                finish()
            }
            Editor.TODO -> {
                startActivity(TodoWriteActivity.getTodoAddIntentFromBundle(applicationContext, extras))
                finish()
            }
            Editor.CALENDAR -> {
                val isCalendarCreation = extras.getBoolean(KEY_IS_SHARE_CALENDAR_CREATION, false)
                // CALENDAR ignores the re-targeted intent and opens calendar detail through the
                // navigator.
                calendarNavigator.startCalendarDetail(this, isCalendarCreation)
                finish()
            }
            Editor.HABIT -> {
                startActivity(
                    ActivityStartSupport.createHabitReportIntent(
                        this,
                        intent.getLongExtra("habitId", -1L),
                        intent.getStringExtra("selectedDate"),
                    ),
                )
                finish()
            }
            else -> {
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * A server calendar id wins over an event push. Both paths start a sync first, so an item not
     * yet stored locally can be found again in onSyncEnd. An argument that is invalid and has no
     * server calendar id is stored but not acted on.
     */
    private fun handleNPushExtras(extras: Bundle?) {
        if (extras == null) return

        pendingNPushArgument = NPushArgument.fromBundle(extras)
        if (pendingNPushArgument.hasServerCalendarId) {
            SyncManager.executeSyncExceptExternal()
            processServerCalendarId()
        } else if (!pendingNPushArgument.isInvalid) {
            SyncManager.executeSyncExceptExternal()
            processNPushEvent(pendingNPushArgument)
        }
    }

    /**
     * Trace: on arrival forceProceed is false, so nothing blocks; an unknown id of 0 shows the
     * sync dialog. When onSyncEnd calls again with forceProceed true, the dialog is still up and
     * the id is still 0, so the push is dropped with a toast. If the id is found instead, say 7,
     * the calendar opens, or waits for the passcode screen to close.
     */
    private fun processServerCalendarId(forceProceed: Boolean = false) {
        pendingCalendarId = mainViewModel.getResourceIdByServerId(pendingNPushArgument.serverCalendarId)

        if (isSyncBlocking(pendingCalendarId, forceProceed)) {
            dismissSyncDialog()
            clearPendingNPush()
            AppToast.showToast(R.string.alarm_calendar_not_exist)
            return
        }

        if (pendingCalendarId > 0) {
            dismissSyncDialog()
            if (PasscodeHelper.isPasscodeActivityOpen()) {
                hasPendingPasscode = true
            } else {
                navigateToPendingCalendar()
            }
        } else {
            showSyncDialog()
        }
    }

    /**
     * Mirrors processServerCalendarId for event pushes. The event id is looked up on every call,
     * so the retry from onSyncEnd sees data the sync just stored.
     */
    private fun processNPushEvent(
        argument: NPushArgument,
        forceProceed: Boolean = false,
    ) {
        pendingEventId = mainViewModel.getPushEventId(argument)

        if (isSyncBlocking(pendingEventId, forceProceed)) {
            dismissSyncDialog()
            clearPendingNPush()
            AppToast.showToast(R.string.alarm_event_not_exist)
            return
        }

        // For a shared calendar update the first pass always waits for a sync, even with a known
        // id. The retry from onSyncEnd, with forceProceed true and an id above 0, lets it through.
        // Other types go straight on once the id is above 0.
        if (!isPendingEventReady(argument) && !isSharedCalendarEvent(argument, forceProceed)) {
            showSyncDialog()
        } else {
            dismissSyncDialog()
            if (PasscodeHelper.isPasscodeActivityOpen()) {
                hasPendingPasscode = true
            } else {
                handleNPushArgument(argument)
            }
        }
    }

    /**
     * True only on the post-sync retry of a shared calendar update whose event was found.
     */
    private fun isSharedCalendarEvent(
        argument: NPushArgument,
        forceProceed: Boolean,
    ): Boolean = pendingEventId > 0 && argument.fcmType.isShareCalendarEventUpdated && forceProceed

    /**
     * A known event that is not a shared calendar update is ready without waiting for a sync.
     */
    private fun isPendingEventReady(argument: NPushArgument): Boolean =
        pendingEventId > 0 && !argument.fcmType.isShareCalendarEventUpdated

    /**
     * Blocks only on the post-sync retry, while the sync dialog is still showing and the id is
     * still unresolved (0 or below).
     */
    private fun isSyncBlocking(
        resourceId: Long,
        forceProceed: Boolean,
    ): Boolean = isSyncDialogShowing() && forceProceed && resourceId <= 0

    private fun isSyncDialogShowing(): Boolean = FragmentUtils.isFragmentAddedByClass(supportFragmentManager, SyncDialogFragment::class.java)

    /**
     * Does nothing if a SyncDialogFragment is already added, so repeated waits show one dialog.
     */
    private fun showSyncDialog() {
        if (isSyncDialogShowing()) return
        val syncDialogFragment = SyncDialogFragment()
        FragmentUtils.addDialogFragmentWithDefaultTag(supportFragmentManager, syncDialogFragment)
    }

    private fun dismissSyncDialog() {
        // Looks the dialog up by its class's simple name used as tag; dismissAllowingStateLoss
        // lets this run after the state has been saved.
        val fragment = supportFragmentManager.findFragmentByTag(SyncDialogFragment::class.java.simpleName)
        if (fragment != null) {
            (fragment as DialogFragment).dismissAllowingStateLoss()
        }
    }

    private fun navigateToPendingCalendar() {
        // Opens the resolved calendar, then clears the pending state so it is not opened twice.
        calendarNavigator.startCalendarDetail(this, calendarId = pendingCalendarId)
        clearPendingNPush()
    }

    private fun handleNPushArgument(argument: NPushArgument) {
        when (argument.fcmType) {
            FcmType.TASK_REMINDER -> ActivityStartSupport.startTodoEdit(this, pendingEventId, startActivityLauncher)
            // A deleted shared calendar event opens nothing, but the pending push is still cleared
            // below.
            FcmType.SHARE_CALENDAR_EVENT_DELETED -> {}
            else -> {
                startActivity(mainViewModel.createPushIntent(this, argument, pendingEventId))
            }
        }
        clearPendingNPush()
    }

    /**
     * The argument, the calendar id and the passcode flag are reset. The event id is reassigned
     * at the next lookup.
     */
    private fun clearPendingNPush() {
        pendingNPushArgument = NPushArgument.empty()
        pendingCalendarId = 0
        hasPendingPasscode = false
    }

    /**
     * Called after the passcode is entered; a resolved calendar takes priority over the stored
     * push argument.
     */
    private fun dispatchPendingNPush() {
        if (pendingCalendarId > 0) {
            navigateToPendingCalendar()
        } else {
            handleNPushArgument(pendingNPushArgument)
        }
    }

    /**
     * Order on the launching intent: the location update flag, then a delegate editor, then push
     * extras. The delegate call may already have finished the activity, and the push extras are
     * still read afterwards.
     */
    private fun handleIntentExtras() {
        val extras = intent.extras ?: return

        forceLocationUpdate = extras.getBoolean(EXTRA_NEED_TO_FORCE_LOCATION_UPDATE, false)
        if (forceLocationUpdate) updateLocationAgreement()

        if (extras.containsKey("executeDelegateTarget")) {
            handleExecuteDelegate(extras)
        }

        handleNPushExtras(extras)
    }

    /**
     * Without targetNavigatorType only resetSelectedDate is honoured, and the method returns
     * before clearNavigatorExtra. The type string must match a NavigatorType constant name for
     * valueOf. After a branch runs, afterFinish can finish the activity, and the type extra is
     * removed so a later call on the same intent does nothing.
     */
    private fun startTargetView(intent: Intent) {
        val extras: Bundle = intent.extras ?: return
        if (!extras.containsKey("targetNavigatorType")) {
            when {
                extras.containsKey("resetSelectedDate") -> mainViewModel.setToday()
                else -> return
            }
            return
        }
        val navigatorType: NavigatorType? =
            extras
                .getString("targetNavigatorType")
                ?.let { NavigatorType.valueOf(it) }
        when (navigatorType) {
            NavigatorType.SCHEDULE -> {
                when {
                    // selectedDate here is read as epoch milliseconds; without it the date falls
                    // back to today.
                    extras.containsKey("selectedDate") ->
                        mainViewModel.setDateFromMillis(extras.getLong("selectedDate"))
                    else -> mainViewModel.setToday()
                }
                mainViewModel.setLastDualViewTypeMonth()
            }
            NavigatorType.SCHEDULE_DUAL -> {
                when {
                    extras.containsKey("selectedDate") ->
                        mainViewModel.setDateFromMillis(extras.getLong("selectedDate"))
                    else -> mainViewModel.setToday()
                }
                mainViewModel.setLastDualViewTypeDual()
            }
            NavigatorType.TODO -> {
                // -1 marks a missing id; only a real id opens the editor and finishes this
                // activity.
                val todoId = extras.getLong("todoId", -1L)
                if (todoId != -1L) {
                    startActivityLauncher.launch(TodoWriteActivity.getTodoEditIntent(this, todoId))
                    finish()
                }
            }
            NavigatorType.SCHEDULE_WRITE ->
                calendarNavigator.startSearchByKeyword(this, LocalDateTimeSupport.now().format(DateTimeFormatters.isoDateTime))
            NavigatorType.TODO_HOME -> calendarNavigator.startCalendarView(this)
            NavigatorType.HABIT -> {
                ActivityStartSupport.startHabitReportFromActivity(
                    this,
                    extras.getLong("habitId"),
                    extras.getString("selectedDate"),
                )
            }
            NavigatorType.SETTING ->
                calendarNavigator.startSetting(
                    this,
                    extras.getString(UrlScheme.Param.SUB_VIEW.toString())
                        ?: "",
                )
            NavigatorType.TIMETABLE -> {
                // A calendar id above 0 is stored as a string setting value before the navigator
                // is called; 0 or a missing id skips the setting.
                val calendarId = extras.getLong("calendarId")
                if (calendarId > 0) {
                    // Written through the shared settings object, which keeps the value after this
                    // activity is gone.
                    AppComponents.getSettings().putSetting(SettingType.TimetableVisible, calendarId.toString())
                }
                calendarNavigator.startAppInfo(this)
            }
            NavigatorType.TODO_WRITE -> {
                // The modal banner is switched off so it does not show over the new writer.
                mainViewModel.saveNeedToModalBanner(false)
                startActivityLauncher.launch(TodoWriteActivity.getTodoAddIntent(this, LocalDateSupport.today()))
            }
            NavigatorType.ANNIVERSARY -> calendarNavigator.startAbout(this)
            NavigatorType.DIARY_HOME -> calendarNavigator.startTodoList(this)
            NavigatorType.DIARY -> ActivityStartSupport.startDiaryWriteForDate(this, LocalDateSupport.today())
            NavigatorType.HABIT_WRITE -> calendarNavigator.startScheduleOnDate(this, LocalDateSupport.today())
            NavigatorType.SCHEDULE_DETAIL -> {
                ActivityStartSupport.startScheduleDetailFromActivity(
                    this,
                    extras.getLong("eventId"),
                    extras.getString("selectedDate"),
                )
            }
            NavigatorType.SUBJECT_DETAIL -> {
                ActivityStartSupport.startSubjectWriteFromActivity(
                    this,
                    extras.getLong("subjectId"),
                )
            }
            NavigatorType.SHARE_CALENDAR_CREATE -> calendarNavigator.startCalendarDetail(this, true)
            NavigatorType.QUICK_STICKER -> {
                // When the setting check fails, a toast is shown instead of the quick sticker.
                if (mainViewModel.isSettingEnabled()) {
                    val remainingHeight = DisplayUtils.getRemainingHeight(this)
                    // Passes the remaining screen height and the epoch day of the last selected
                    // date.
                    calendarNavigator.startQuickSticker(
                        this,
                        remainingHeight,
                        GlobalAppDateHandler.instance.getLatestSelectedDate().toEpochDay(),
                    )
                } else {
                    AppToast.showToastText(ResourceUtils.getString(R.string.sync_no_starts_to_write_normal))
                }
            }
            NavigatorType.AI_WRITE -> {
                mainViewModel.saveNeedToModalBanner(false)
                val inputMode =
                    when (extras.getString("aiWriteMode")) {
                        "voice" -> AIInputMode.VOICE
                        else -> AIInputMode.KEYBOARD
                    }
                calendarNavigator.startEditorWithErrorListener(
                    this,
                    aiScheduleWriteLauncher,
                    inputMode.name,
                    ::processEditorNavigationError,
                )
            }
            null -> Unit
        }
        // afterFinish is read on every navigator branch, including null, so a target can open its
        // screen and close this one.
        if (extras.getBoolean("afterFinish", false)) finish()
        clearNavigatorExtra()
    }

    private fun processEditorNavigationError(error: EditorNavigationError) {
        EditorNavigationErrorProcessor.showError(error, this)
    }

    private fun clearNavigatorExtra() {
        intent.removeExtra("targetNavigatorType")
    }

    /**
     * Syncs only after a fresh login and only when no migration is pending.
     */
    private fun refreshSchedule(isNewLogin: Boolean) {
        if (migrationViewModel.isMigrationFlagSet()) return
        if (!isNewLogin) return
        mainViewModel.runSyncExceptExternal()
    }

    /**
     * Re-drives a waiting push with forceProceed true, which either dispatches it or drops it with
     * a toast through isSyncBlocking. When the pending argument has no server calendar id and is
     * invalid, nothing happens.
     */
    @Subscribe
    fun onSyncEnd(event: LegacyCalendarEvents.SyncEnd?) {
        if (pendingNPushArgument.hasServerCalendarId) {
            processServerCalendarId(forceProceed = true)
        } else if (!pendingNPushArgument.isInvalid) {
            processNPushEvent(pendingNPushArgument, forceProceed = true)
        }
    }

    /**
     * With weather disabled only the view model is asked for the next step. Otherwise the
     * permission is requested and weather refreshed.
     */
    private fun showLocationPermissionAllow() {
        if (!CalendarLocationManager.getInstance().isWeatherEnabled()) {
            mainViewModel.requestLocationPermission()
            return
        }
        requestLocationPermission()
        WeatherApp.update()
    }

    override fun showPermissionExplanation(permission: AppPermission?) {
        // A location explanation disables weather for a logged-in user instead of showing the base
        // explanation, then asks the view model for the next step.
        if (permission == AppPermission.LOCATION) {
            CalendarLocationManager.getInstance().disableWeatherIfLoggedIn()
            mainViewModel.requestLocationPermission()
            return
        }
        super.showPermissionExplanation(permission)
    }

    override fun runAllowTask(permission: AppPermission?) {
        if (permission == AppPermission.LOCATION) {
            mainViewModel.requestLocationPermission()
        }
        super.runAllowTask(permission)
    }

    /**
     * Limits the system location prompt to once per activity instance, since the main content
     * setup can run on each resume.
     */
    private var locationPermissionRequested = false

    private fun requestLocationPermission() {
        // The grant callback enables weather for a logged-in user.
        if (!AppPermission.LOCATION.isGranted() && !locationPermissionRequested) {
            requestPermission(
                { _ ->
                    CalendarLocationManager.getInstance().enableWeatherIfLoggedIn()
                },
                AppPermission.LOCATION,
            )
            locationPermissionRequested = true
        }
        // Asks the view model for the next step only when already granted; a denied request is
        // answered through showPermissionExplanation or runAllowTask.
        if (AppPermission.LOCATION.isGranted()) mainViewModel.requestLocationPermission()
    }

    private fun showScheduleFragment() {
        // Replaces the content container on each call, so a repeated main content setup puts in a
        // new ScheduleMainFragment.
        replaceFragment(R.id.content_layout, ScheduleMainFragment())
    }

    private fun showUnsNoticeIfExists() {
        // The first callback runs when the notice flow ends, with or without an error, and always
        // asks the view model for the next step. The second callback only records which button was
        // tapped.
        UNSNoticeCenter.showLatestNoticeIfExists(
            this,
            { result ->
                result.exceptionOrNull()?.let {
                    Timber.w("UNS 공지사항 팝업 노출 및 동작 에러 발생: ${it.message}")
                }
                mainViewModel.requestUnsNotice()
            },
            { buttonType ->
                when (buttonType) {
                    UNSNoticeDialogButtonType.UPDATE ->
                        Nds.sendEvent(NdsEvents.Screen.UNS_NOTICE, NdsEvents.Category.UNS, NdsEvents.Action.UPDATE)

                    UNSNoticeDialogButtonType.FORCE_UPDATE ->
                        Nds.sendEvent(NdsEvents.Screen.UNS_NOTICE, NdsEvents.Category.UNS, NdsEvents.Action.UPDATE_FORCE)

                    UNSNoticeDialogButtonType.LATER ->
                        Nds.sendEvent(NdsEvents.Screen.UNS_NOTICE, NdsEvents.Category.UNS, NdsEvents.Action.LATER)

                    UNSNoticeDialogButtonType.CONFIRM ->
                        Nds.sendEvent(NdsEvents.Screen.UNS_NOTICE, NdsEvents.Category.UNS, NdsEvents.Action.OK)
                }
            },
        )
    }

    /**
     * Starts OneLink handling so a pending URL can pass the filter in collectOneLinkStates.
     */
    private fun onOneLinkLandingAction() {
        OneLinkHandler.startHandlingLink()
        mainViewModel.requestOneLinkLanding()
    }

    /**
     * A URL is emitted only while OneLink is both initializing and handling a link, and null in
     * any other case is filtered out. distinctUntilChanged stops the same URL from opening twice
     * in a row. Clearing it after opening ends the emission. Example: handling true with
     * initializing false gives null, and nothing opens.
     */
    private fun collectOneLinkStates() {
        combine(
            OneLinkHandler.initializingFlow,
            OneLinkHandler.handlingLinkFlow,
            OneLinkHandler.pendingUrlFlow,
        ) { isInitializing, isHandlingLink, pendingUrl ->
            if (!isInitializing || !isHandlingLink) null else pendingUrl
        }.filterNotNull()
            .distinctUntilChanged()
            .collectLatestInLifecycle(this) { pendingUrl ->
                calendarNavigator.startExternalUrl(this, pendingUrl)
                OneLinkHandler.clearPendingUrl()
            }
    }

    /**
     * The starting alerts are observed only after playSplash returns, so no alert UI competes with
     * the splash. Startup work and the two account checks run right away on the calling thread.
     */
    private fun showExtraUi() {
        lifecycleScope.launch {
            splashSymbolCoordinator.playSplash()
            observeStartingAlertFlowState()
        }
        LoginInitialize.runStartupWork()
        checkExternalAccountAuthFail()
        checkAccountSync()
    }

    private fun observeStartingAlertFlowState() {
        // showExtraUi can run again on later resumes and on migration done; this guard keeps a
        // single collector.
        if (startingAlertJob != null) return
        startingAlertJob =
            mainViewModel.startingAlertEvents
                .collectLatestInLifecycle(this) { event ->
                    when (event?.consumeAlert()) {
                        StartingAlert.UNS_NOTICE -> showUnsNoticeIfExists()
                        StartingAlert.ONELINK_LANDING -> onOneLinkLandingAction()
                        StartingAlert.LOCATION_AGREEMENT -> showLocationAgreementDialog()
                        StartingAlert.LOCATION_PERMISSION -> showLocationPermissionAllow()
                        StartingAlert.PUSH_NOTIFICATION_PERMISSION -> requestPostNotificationPermission()
                        StartingAlert.OPEN_WEB_CAL -> handleOpenWebCalSubPath()
                        StartingAlert.OPEN_WEB_PAGE -> openPendingWebPage()
                        StartingAlert.MOBILE_APP_BANNER -> updateModalBanner()
                        StartingAlert.SHARED_CALENDAR_ALERT -> showCalendarParticipateDialog()
                        StartingAlert.SUBSCRIBE_CALENDAR_TOAST -> showSubscribeCalendarToast()
                        else -> {}
                    }
                }
    }

    private fun checkExternalAccountAuthFail() {
        // Cases: no alert needed resets the stored setting to NONE; a stored NONE shows nothing;
        // TOAST shows a toast; any other stored value opens the external account fail screen.
        mainViewModel.checkExternalAccountAuthFail { executeAlert ->
            when {
                executeAlert.not() -> mainViewModel.setExternalAccountAuthFailAlert(ExternalAccountAuthFailAlert.NONE)
                mainViewModel.getExternalAccountAuthFailAlert() == ExternalAccountAuthFailAlert.NONE -> return@checkExternalAccountAuthFail
                mainViewModel.getExternalAccountAuthFailAlert() == ExternalAccountAuthFailAlert.TOAST -> {
                    AppToast.showToast(R.string.external_account_auth_fail_toast)
                }
                else -> calendarNavigator.startExternalAccountFail(this, true)
            }
        }
    }

    private fun checkAccountSync() {
        // Opens the external account fail screen only when the decryption check says an alert is
        // due.
        mainViewModel.checkExternalAccountDecryptionFailed { executeAlert ->
            if (executeAlert.not()) return@checkExternalAccountDecryptionFailed
            calendarNavigator.startExternalAccountFail(this, true)
        }
    }

    private fun requestPostNotificationPermission(force: Boolean = false) {
        // The permission callback and the snackbar can arrive after the activity is destroyed, so
        // nothing is launched then.
        if (UiUtils.isDestroyed(this)) return
        // Without force, the prompt is skipped when the view model says so. It is recorded as
        // skipped only if the permission is already granted; either way the start alerts go on.
        if (force.not() && mainViewModel.shouldRequestNotificationPermission().not()) {
            if (mainViewModel.hasNotificationPermission()) {
                mainViewModel.markNotificationPromptSkipped()
            }
            mainViewModel.requestPushPermission()
            return
        }
        // Launches the first platform permission of the POST_NOTIFICATION group, then moves the
        // alert queue on without waiting for the answer.
        requestPermissionLauncher.launch(AppPermission.POST_NOTIFICATION.permissions[0])
        mainViewModel.requestPushPermission()
    }

    /**
     * The rationale snackbar stays until tapped, and its action forces the prompt again. Returning
     * true tells the launcher callback not to mark the prompt as skipped.
     */
    private fun requestPostNotificationRationale(): Boolean {
        if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            makeSnackbar(
                AppPermissionResourceUtils.getExplainResId(AppPermission.POST_NOTIFICATION),
                Snackbar.LENGTH_INDEFINITE,
            ).setAction(R.string.btn_ok) { view -> onPostNotificationSnackbarActionClicked(view) }
                .show()
            return true
        }
        return false
    }

    override fun showRejectMessage(permission: AppPermission) {
        // Only notification denials are shown from here, and other permissions produce no message.
        if (permission != AppPermission.POST_NOTIFICATION) return

        val preference = PostNotificationPermissionRequestPreference(this)
        // The stored flag limits the reject message to a single showing across launches.
        if (preference.isRejectMessageShown()) return

        super.showRejectMessage(permission)
        preference.markRejectMessageShown()
    }

    private fun onPostNotificationSnackbarActionClicked(view: View) {
        // force approach of user interaction.
        requestPostNotificationPermission(true)
    }

    /**
     * After login, either the migration fragment is shown and main content waits for migration
     * actions, or the main screen and extra UI come up now.
     */
    private fun setupMigrationOrMain() {
        prepareLoggedInState()
        mainViewModel.refreshNaverAccount()
        mainViewModel.runRefreshAppDate()
        if (migrationViewModel.isMigrationFlagSet()) {
            MigrationFragment.show(supportFragmentManager)
        } else {
            initMainContent()
        }
    }

    private fun initMainContent() {
        showMainScreen()
        showExtraUi()
    }

    private fun showMainScreen() {
        showScheduleFragment()
    }

    private fun loadMainViewModelState() {
        // Only clears the starting alerts; no other view model state is loaded here.
        mainViewModel.clearStartingAlerts()
    }

    private fun prepareLoggedInState() {
        mainViewModel.sendLogIfNewInstallation()
    }

    private fun setupModalBanner() {
        // Either way the banner is dismissed, and the shown flag is passed to the view model
        // before hiding.
        binding.modalBannerComposeView.setOnShownListener { shown ->
            mainViewModel.dismissMobileAppBanner(shown)
            binding.modalBannerComposeView.hide()
        }
        // Web URLs go through the navigator and other links go through an ACTION_VIEW intent. Any
        // exception, including no app to handle the link, is caught, logged, and recorded as not
        // shown.
        binding.modalBannerComposeView.setOnOpenLinkClick { link ->
            runCatching {
                Appsflyer.sendAppEvent(this, "af_promobanner_click", InAppEvents.instance.getCampaignParams(link))
                if (link.isWebUrl()) {
                    calendarNavigator.startExternalUrl(this, link)
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
            }.onFailure {
                Timber.e(it, "프로모션 배너 링크 열기에 실패했습니다.")
                mainViewModel.dismissMobileAppBanner(false)
                binding.modalBannerComposeView.hide()
            }.onSuccess {
                mainViewModel.dismissMobileAppBanner(true)
                binding.modalBannerComposeView.hide()
            }
        }
    }

    private fun updateModalBanner() {
        // When no banner is due it is dismissed as not shown, so the alert still reports back.
        if (mainViewModel.isNeedToModalBanner()) {
            binding.modalBannerComposeView.show()
        } else {
            mainViewModel.dismissMobileAppBanner(false)
        }
    }

    /**
     * Migration start shows the schedule screen, and the splash, starting alerts and account
     * checks wait for migration to finish.
     */
    private fun handleMigrationAction(action: MigrationViewModel.ACTION) {
        when (action) {
            MigrationViewModel.ACTION.MIGRATION_STARTED -> {
                showMainScreen()
            }

            MigrationViewModel.ACTION.MIGRATION_DONE -> {
                showExtraUi()
            }

            else -> {}
        }
    }

    private fun observeMigrationState() {
        // Observed with this activity as owner, so actions arrive only while it is at least
        // started.
        migrationViewModel.actionLiveData.observe(this) { action ->
            handleMigrationAction(action)
        }
    }

    /**
     * With info present the dialog is shown and the info cleared. Only the empty case calls
     * requestSharedCalendarAlert.
     */
    private fun showCalendarParticipateDialog() {
        val participateInfo = mainViewModel.participateInfo
        if (participateInfo == null) {
            mainViewModel.requestSharedCalendarAlert()
            return
        }

        val dialog = CalendarParticipateDialogFragment.newInstance(participateInfo)
        FragmentUtils.showDialogFragmentWithDefaultTag(supportFragmentManager, dialog)
        mainViewModel.clearParticipateInfo()
    }

    private fun showSubscribeCalendarToast() {
        // A stored name gives a snackbar with the name cut to 15 characters, and the name is then
        // cleared. The toast request is sent whether or not a name was stored.
        when (val calendarName = mainViewModel.calendarName) {
            null -> {
                mainViewModel.requestSubscribeCalendarToast()
            }

            else -> {
                val toast =
                    getString(
                        R.string.calendar_subscription_msg,
                        calendarName.ellipsize(15),
                    )
                AppSnackbar.show(binding.root, toast, 0)
                mainViewModel.clearCalendarName()
                mainViewModel.requestSubscribeCalendarToast()
            }
        }
    }

    /**
     * Strips a single leading slash before opening, so "/a/b" becomes "a/b". The extra is removed
     * so it opens once, and the return skips the second request.
     */
    private fun handleOpenWebCalSubPath() {
        intent.getStringExtra("openWebCalSubPath")?.run {
            removePrefix("/").let {
                intent.removeExtra("openWebCalSubPath")
                openWebCalManager.openWebCal(it, this@MainActivity)
                mainViewModel.requestOpenWebCal()
            }
            return
        }
        mainViewModel.requestOpenWebCal()
    }

    /**
     * Opens the stored allowed URL once, clears it, then requests the next alert; with no URL it
     * only requests.
     */
    private fun openPendingWebPage() {
        when (val url = mainViewModel.openWebUrl) {
            null -> {
                mainViewModel.requestOpenWebPage()
            }

            else -> {
                calendarNavigator.startExternalUrl(this, url)
                mainViewModel.setOpenWebUrl(null)
                mainViewModel.requestOpenWebPage()
            }
        }
    }

    /**
     * Records the login state when SSO starts, so a result counts as a new login only if the user
     * was logged out then and is logged in now. The finished callback runs on a worker thread and
     * is posted to the UI thread through the safe wrapper.
     */
    private fun ssoLogin() {
        NidLoginManager.nonBlockingSsoLogin(
            applicationContext,
            object : SSOLoginCallback {
                private var wasLoggedInAtStart = false

                private fun canHandleSsoResult(): Boolean = !wasLoggedInAtStart && isLoggedIn()

                @WorkerThread
                override fun onSSOLoginFinished(
                    success: Boolean,
                    result: LoginResult,
                ) {
                    UiUtils.runOnUiThread(
                        SafeExecuteWrapperRunnable(this@MainActivity) {
                            handleLoginResult(canHandleSsoResult())
                        },
                    )
                }

                override fun onSSOLoginStarted() {
                    wasLoggedInAtStart = isLoggedIn()
                }
            },
        )
    }

    /**
     * Called on every resume and after the splash result.
     */
    private fun resumeSsoLogin() {
        ssoLogin()
    }

    /**
     * When logged out and the login manager is busy, nothing is done, so a second login screen is
     * not opened. Otherwise the login activity starts and OneLink initializing begins, which lets
     * a later landing open its URL.
     */
    private fun handleLoginResult(isNewLogin: Boolean) {
        if (isLoggedIn()) {
            setupMigrationOrMain()
            refreshSchedule(isNewLogin)
        } else {
            if (NidLoginManager.isBusy()) return
            startLoginActivity()
            OneLinkHandler.startInitializing()
        }
    }

    private fun updateLocationAgreement() {
        // Passes the setting state and two true flags; what they control is decided inside the
        // agreement manager.
        NaverAgreementManager.getInstance(this).requestLocationAgreementState(mainViewModel.isSettingEnabled(), true, true)
    }

    override fun onButtonPositive(
        requestCode: Int,
        text: String?,
    ) {
        // Confirming resets settings, requests the agreement again, and clears the forced update
        // flag.
        if (requestCode == LOCATION_DIALOG_REQUEST_CODE) {
            mainViewModel.resetSettings()
            updateLocationAgreement()
            forceLocationUpdate = false
        }
    }

    override fun onButtonNeutral(requestCode: Int) {
        if (requestCode != LOCATION_DIALOG_REQUEST_CODE) return
        mainViewModel.resetSettings()
        // Neutral moves the alert queue on without changing weather.
        mainViewModel.requestLocationAgreement()
    }

    override fun onButtonNegative(requestCode: Int) {
        if (requestCode != LOCATION_DIALOG_REQUEST_CODE) return

        mainViewModel.resetSettings()
        // Negative disables weather for a logged-in user before moving the queue on.
        CalendarLocationManager.getInstance().disableWeatherIfLoggedIn()
        mainViewModel.requestLocationAgreement()
    }

    private fun getAppName(): String {
        // Resolves the app name resource by name at runtime, so the build's own app_name is used.
        val resId = resources.getIdentifier("app_name", "string", packageName)
        return getString(resId)
    }

    private fun showLocationAgreementDialog() {
        // When the first GPS check is not enabled, no dialog is shown and the queue moves on; the
        // dialog's buttons call back through onButtonPositive, onButtonNeutral and
        // onButtonNegative.
        if (mainViewModel.isFirstGpsCheckEnabled()) {
            DialogFactory
                .ofActivity(this, LOCATION_DIALOG_REQUEST_CODE)
                .createDialogBuilder()
                .setTitleRes(R.string.use_location_information_title)
                .setMessage(ResourceUtils.getString(R.string.location_agreement_message, getAppName()))
                .setConfirmCancel()
                .setCancelable(true)
                .show()
            return
        }
        mainViewModel.requestLocationAgreement()
    }

    companion object {
        /**
         * Extra keys other code puts on intents for this activity; each value must match the
         * strings read above.
         */
        const val EXTRA_NEED_TO_FORCE_LOCATION_UPDATE = "needToForceLocationUpdate"
        /**
         * Ties the location dialog to the three button callbacks, which compare this code.
         */
        private const val LOCATION_DIALOG_REQUEST_CODE = 3245
        const val KEY_SHARE_CALENDAR_NAME = "EXTRA_SHARE_CALENDAR_NAME"
        const val KEY_IS_SHARE_CALENDAR_CREATION = "EXTRA_IS_SHARE_CALENDAR_CREATION"
        const val KEY_SHARE_CALENDAR_PATH = "EXTRA_SHARE_CALENDAR_PATH"
        const val KEY_SHARE_CALENDAR_INVITER = "EXTRA_SHARE_CALENDAR_INVITER"
        const val KEY_SUBSCRIBE_CALENDAR_NAME = "EXTRA_SUBSCRIBE_CALENDAR_NAME"
        /**
         * Upper bound in milliseconds for keeping the splash screen on.
         */
        private const val SPLASH_TIMEOUT_MILLIS = 5000L
    }
}
