/*
 * Main screen that shows the walkthrough while the tutorial is pending and otherwise runs a
 * non-blocking SSO login on every resume; once logged in it shows either a pending migration or
 * the schedule fragment, then sets up location weather, account cleanup, notice checks and the
 * banner. Launch extras can hand off to an editor, pick a calendar view or open another screen.
 * Push extras are stored as a schedule through MainViewModel, and the push screen opens once a row
 * id exists, waiting on a sync dialog and SyncEnd events, or on the passcode screen, when needed.
 * Otto bus events drive the quick-view dim overlay, tutorial completion, coach marks and location
 * weather, and location agreement dialog buttons arrive through the AlertDialogFragment callbacks
 * keyed by a request code.
 */
package com.nhn.android.calendar.ui.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.CalendarRequestCode;
import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.api.weather.WeatherApi;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.banner.MainBanner;
import com.nhn.android.calendar.common.passcode.PasscodeHelper;
import com.nhn.android.calendar.common.permission.AppPermission;
import com.nhn.android.calendar.common.permission.task.LocationPermissionAllowTask;
import com.nhn.android.calendar.db.bo.DeprecatedAccountRemoveBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.http.NaverAgreementManager;
import com.nhn.android.calendar.model.type.NavigatorType;
import com.nhn.android.calendar.support.CalendarLocationManager;
import com.nhn.android.calendar.support.LoginInitialize;
import com.nhn.android.calendar.support.SafeExecuteWrapperRunnable;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.event.CalendarEvent;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.UiUtils;
import com.nhn.android.calendar.support.weather.WeatherApp;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.ui.animation.AnimationSupport;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.coachmark.CoachMarkFinishEvent;
import com.nhn.android.calendar.ui.coachmark.CoachMarkManager;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.main.dialog.MainBannerDialogFragment;
import com.nhn.android.calendar.ui.main.dialog.SyncDialogFragment;
import com.nhn.android.calendar.ui.migration.MigrationFragment;
import com.nhn.android.calendar.ui.migration.MigrationViewModel;
import com.nhn.android.calendar.ui.quick.QuickDimView;
import com.nhn.android.calendar.ui.quick.QuickEvent;
import com.nhn.android.calendar.ui.support.FragmentUtils;
import com.nhn.android.calendar.ui.tutorial.TutorialCompleted;
import com.nhn.android.calendar.ui.tutorial.TutorialPreferences;
import com.nhn.android.calendar.ui.tutorial.WalkThroughFragment;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.callback.SSOLoginCallBack;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * 메인 액티비티
 */
public class MainActivity extends BaseActivity implements AlertDialogFragment.OnButtonClickListener {

    /**
     * Intent extra read in handleIntentExtras into forceLocationUpdate; when extras exist but lack
     * this key, the field becomes false.
     */
    public static final String EXTRA_NEED_TO_FORCE_LOCATION_UPDATE = "needToForceLocationUpdate";

    /**
     * Request code given to the location agreement dialog; the button callbacks act only when they
     * receive this code.
     */
    private static final int REQUEST_CODE_LOCATION_AGREEMENT = 3245;

    public static final String EXTRA_IS_SHOW_SPLASH = "EXTRA_IS_SHOW_SPLASH";

    /**
     * Latest push payload, with NPushArgument.EMPTY meaning none is pending; onSyncEnd retries it
     * while it is still valid, and resetPushArgument puts EMPTY back after the push screen starts
     * or the wait is given up.
     */
    private NPushArgument pushArgument = NPushArgument.EMPTY;
    /**
     * Row id returned by insertNPushSchedule for the current push; only a value above zero counts
     * as saved, see isPushIdSaved.
     */
    private long pushId;
    /**
     * Set when a saved push must wait for the passcode screen; a PASSWORD_ENTER result then starts
     * the push screen, and resetPushArgument clears it.
     */
    private boolean passcodePending;

    private boolean forceLocationUpdate = true;
    /**
     * Makes requestLocationPermission ask at most once per activity instance, whatever the user
     * answered.
     */
    private boolean locationPermissionRequested;
    /**
     * True from showing the location agreement dialog until either of its buttons is clicked.
     */
    private boolean locationDialogShown;
    private NaverNoticeChecker noticeChecker = new NaverNoticeChecker();

    @BindView(R.id.dim_background)
    QuickDimView dimBackground;

    @Inject
    WeatherApi weatherApi;

    private MainViewModel mainViewModel;
    private MigrationViewModel migrationViewModel;

    public boolean isLocationDialogShown() {
        return locationDialogShown;
    }

    /**
     * Returns false in every case, so showScheduleFragment never takes its early return.
     */
    private boolean isContentShown() {
        return false;
    }

    @Override
    protected boolean isExitConfirmEnabled() {
        return true;
    }

    @Override
    protected void showPermissionDenied(AppPermission permission) {
        // A denied location permission stops location updates and skips the base class handling;
        // other permissions keep the base handling.
        if (permission == AppPermission.LOCATION) {
            CalendarLocationManager.getInstance().stopLocation();
            return;
        }
        super.showPermissionDenied(permission);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // a second launcher start on top of an existing task just closes itself
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && StringUtils.equals(intentAction, Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.main_activity);
        // View models are created first because the extras handlers below call mainViewModel.
        initViewModels();
        observeViewModels();

        // Runs after setContentView so ButterKnife can find dim_background in the layout; from
        // here until onDestroy the subscriber methods can receive bus events.
        initBindingsAndBus();
        NaverCalendarInfo.setServiceNoAuth(false);

        handleIntentExtras();
        handleLaunchExtras();
        // While the tutorial is pending only the walkthrough is added; resumeStartup also waits
        // until then.
        if (TutorialPreferences.getInstance().isNeedToTutorial()) {
            showWalkThrough();
        }
    }

    private void initViewModels() {
        // SavedStateViewModelFactory lets MainViewModel take a saved state handle; the migration
        // view model uses the default factory.
        mainViewModel = ViewModelProviders.of(this, new SavedStateViewModelFactory(getApplication(),
            this)).get(MainViewModel.class);
        migrationViewModel = ViewModelProviders.of(this).get(MigrationViewModel.class);
    }

    private void observeViewModels() {
        mainViewModel.getBannerLiveData().i(this, this::showMainBanner);
        migrationViewModel.getActionLiveData().i(this, this::onMigrationAction);
    }

    @Override
    public void onPositiveClicked(int requestCode, String clickedButtonText) {
        // 사용합시다 클릭
        if (requestCode == REQUEST_CODE_LOCATION_AGREEMENT) {
            // Positive button: asks NaverAgreementManager for the location agreement state with
            // the view model's listener, then tells subscribers the dialog closed and clears both
            // location flags.
            NaverAgreementManager.getInstance().requestLocationAgreementState(this,
                mainViewModel.getLocationAgreementListener(), true, true);
            EventBusProvider.post(new CalendarEvents.LocationAgreementDialogCloseEvent());
            locationDialogShown = false;
            forceLocationUpdate = false;
        }
    }

    @Override
    public void onNegativeClicked(int requestCode) {
        // 취소 클릭
        if (requestCode == REQUEST_CODE_LOCATION_AGREEMENT) {
            // Negative button: location updates stop and the close event is posted, but
            // forceLocationUpdate keeps its value.
            CalendarLocationManager.getInstance().stopLocation();
            locationDialogShown = false;
            EventBusProvider.post(new CalendarEvents.LocationAgreementDialogCloseEvent());
        }
    }

    @Override
    public void onNeutralClicked(int requestCode) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the SSO login and the steps after it repeat each time the
        // activity returns to the foreground.
        resumeStartup();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only push extras are read from a new intent; launch and editor delegate extras are
        // handled in onCreate alone.
        if (null == intent || null == intent.getExtras()) {
            return;
        }
        handlePushExtras(intent.getExtras());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the registration made in initBindingsAndBus.
        unregisterEventBus();
    }

    @Subscribe
    public void onQuickDismiss(QuickEvent.QuickDismiss event) {
        // Cancels any running animation on the dim view before hiding it.
        AnimationSupport.cancelAnimation(dimBackground);
        dimBackground.setVisibility(View.GONE);
    }

    @Subscribe
    public void onQuickShown(QuickEvent.QuickShown event) {
        final Rect rect = event.getRect();
        // The overlay gets the bounds carried by the event before it becomes visible and fades in.
        dimBackground.setTargetRect(rect);
        dimBackground.setVisibility(View.VISIBLE);
        AnimationSupport.fadeIn(dimBackground, 0F, 0.88f);
    }

    @Subscribe
    public void onTutorialCompleted(TutorialCompleted e) {
        // resumeStartup returns early while the tutorial is pending, so finishing the tutorial
        // starts the login here.
        loginAfterTutorial();
    }

    @Subscribe
    public void onEnableLocationWeather(CalendarEvent.EnableLocationWeather event) {
        updateLocationWeather();
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd e) {
        // Retries a push that was still waiting for its schedule; after a reset to EMPTY, later
        // sync ends do nothing.
        if (pushArgument.isInvalid()) {
            return;
        }
        handlePushArgument(pushArgument);
    }

    private void showMainBanner(MainBanner mainBanner) {
        // Banners are gated by the view model flag, which the PASSWORD_ENTER result of 100 sets.
        if (!mainViewModel.isNeedToMainBanner()) {
            return;
        }

        FragmentUtils.showDialogWithTagIfAbsent(getSupportFragmentManager(),
            MainBannerDialogFragment.newInstance(mainBanner));
    }

    @Subscribe
    public void onCoachMarkFinished(CoachMarkFinishEvent event) {
        // Only the end of the SCHEDULE coach mark leads to the location agreement dialog.
        if (event.getCoachMark() == CoachMarkManager.CoachMark.SCHEDULE) {
            showLocationAgreementDialog();
        }
    }

    private void unregisterEventBus() {
        EventBusProvider.unregister(this);
    }

    private void showLocationAgreementDialog() {
        // Shown only when the view model reports the guide is needed; after showing, the flag is
        // raised and the view model's settings are reset, and button results come back through
        // onPositiveClicked or onNegativeClicked.
        if (mainViewModel.isLocationGuideNeeded()) {
            DialogFactory.ofActivity(this, REQUEST_CODE_LOCATION_AGREEMENT)
                .createBuilder()
                .setTitle(R.string.use_weather_information_title)
                .setMessage(ResourceUtils.getFormattedString(R.string.location_agreement_message, getAppName()))
                .addDefaultButtons()
                .show();
            locationDialogShown = true;
            mainViewModel.resetSettings();
        }
    }

    private void showScheduleFragment() {
        if (isContentShown()) {
            return;
        }
        addFragment(R.id.content_layout, new ScheduleMainFragment());
    }

    private void updateLocationWeather() {
        // Does nothing while location is disabled; otherwise asks once for the runtime permission
        // and refreshes the weather location.
        if (!CalendarLocationManager.getInstance().isLocationEnabled()) {
            return;
        }
        requestLocationPermission();
        WeatherApp.refreshLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final CalendarRequestCode requestType = CalendarRequestCode.toCalendarRequestCode(requestCode);

        switch (requestType) {
            case SPLASH:
                // Returning from the splash screen continues the same startup as onResume.
                resumeStartup();
                break;
            case PASSWORD_ENTER:
                // Only a PASSWORD_ENTER result code of 100 releases a push held by passcodePending
                // and allows the main banner.
                if (resultCode == 100) {
                    if (passcodePending) {
                        startPushActivity(pushArgument);
                    }
                    mainViewModel.setNeedToMainBanner(true);
                }
                break;
            default:
                break;
        }
    }

    private void resumeStartup() {
        // Nothing starts until the tutorial is done; onTutorialCompleted picks up the login at
        // that point.
        if (TutorialPreferences.getInstance().isNeedToTutorial()) {
            return; // not yet.
        }

        setStatusBarThemeColor();
        loginAfterTutorial();
    }

    private void loginAfterTutorial() {
        requestSsoLogin();
    }

    private void handleIntentExtras() {
        Bundle extras = getIntent()
            .getExtras();
        if (extras == null) {
            return;
        }
        // Defaults to false whenever extras exist, replacing the field's initial true.
        forceLocationUpdate = extras.getBoolean(EXTRA_NEED_TO_FORCE_LOCATION_UPDATE, false);
        // launchEditorDelegate finishes this activity, but no return follows, so push extras in
        // the same bundle are still handled.
        if (hasDelegateTarget(extras)) {
            launchEditorDelegate(extras);
        }
        handlePushExtras(extras);
    }

    private boolean hasDelegateTarget(@NonNull Bundle extras) {
        return extras.containsKey("executeDelegateTarget");
    }

    private void launchEditorDelegate(@NonNull Bundle extras) {
        final String delegateTarget = extras.getString("executeDelegateTarget");
        // Enum.valueOf throws if the extra is missing or names no Editor constant.
        final EditorController.Editor editor = EditorController.Editor.valueOf(delegateTarget);
        final Intent intent = getIntent();
        // Reuses this activity's intent with all its extras, pointed at the editor class; NEW_TASK
        // with CLEAR_TASK starts it in a fresh task replacing the current one, and finish closes
        // this activity.
        intent.setClass(this, editor.getTarget());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void handlePushExtras(@NonNull Bundle pushBundle) {
        // Stored even when invalid; an invalid argument then stands for no pending push.
        pushArgument = NPushArgument.fromBundle(pushBundle);
        if (pushArgument.isInvalid()) {
            return;
        }
        handlePushArgument(pushArgument);
    }

    private void handlePushArgument(@NonNull NPushArgument pushArgument) {
        // Example: a push whose schedule is not yet stored returns 0 with no sync dialog up, so
        // the dialog is shown; on SyncEnd this runs again, and if the id is still 0, sync has
        // stopped and the dialog is up, the dialog closes and the push is dropped. An id above
        // zero closes the dialog and opens the push screen, or waits for the passcode result.
        pushId = mainViewModel.insertNPushSchedule(pushArgument);
        // Gives up only when nothing more can arrive: no saved id, no running sync, and the dialog
        // from an earlier attempt still showing.
        if (pushId == 0L && !mainViewModel.isSyncing() && isSyncDialogShowing()) {
            dismissSyncDialog();
            resetPushArgument();
            return;
        }
        if (isPushIdSaved()) {
            dismissSyncDialog();
            if (PasscodeHelper.isPasscodeEnabled()) {
                passcodePending = true;
                return;
            }
            startPushActivity(pushArgument);
            return;
        }
        // Every other case, including a negative id, waits in the sync dialog for the next
        // SyncEnd.
        showSyncDialog();
    }

    private void showSyncDialog() {
        if (isSyncDialogShowing()) {
            return;
        }
        SyncDialogFragment dialogFragment = new SyncDialogFragment();
        FragmentUtils.showDialogIfAbsent(getSupportFragmentManager(), dialogFragment);
    }

    private void dismissSyncDialog() {
        // Found by the class's simple name as tag; dismissAllowingStateLoss lets this run from bus
        // events even after the activity state has been saved.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SyncDialogFragment.class.getSimpleName());
        if (null == fragment) {
            return;
        }

        ((DialogFragment) fragment).dismissAllowingStateLoss();
    }

    private boolean isSyncDialogShowing() {
        return FragmentUtils.hasFragmentOfClass(getSupportFragmentManager(), SyncDialogFragment.class);
    }

    private boolean isPushIdSaved() {
        return pushId > 0;
    }

    private void startPushActivity(@NonNull NPushArgument pushArgument) {
        // The intent comes from the view model with the saved id, and the pending push is cleared
        // right after it starts.
        Intent intent = mainViewModel.createNPushIntent(pushArgument, pushId);
        startActivity(intent);
        resetPushArgument();
    }

    private void resetPushArgument() {
        pushArgument = NPushArgument.EMPTY;
        passcodePending = false;
    }

    private void handleAccountRemoval() {
        // Removal is skipped when there is nothing to remove or a sync is running; both paths end
        // in checkExternalAccountAuth, here directly or after removal through onAccountRemoved.
        if (!DeprecatedAccountRemoveBO.hasDeprecatedAccount() || SyncManager.isSyncing()) {
            checkExternalAccountAuth();
            return;
        }

        DeprecatedAccountRemoveBO.removeDeprecatedAccounts(this::onAccountRemoved);
    }

    private void onAccountRemoved() {
        // After removal the whole UI is refreshed and the view model's sync is stopped before the
        // external account check.
        UiUpdater.updateAll();
        mainViewModel.stopSync();
        checkExternalAccountAuth();
    }

    private void initializeMainScreen() {
        // Reached from showMainContent after login, or from onMigrationAction once migration is
        // done.
        showLocationAgreementDialog();
        updateLocationWeather();
        LoginInitialize.initialize();
        handleAccountRemoval();
        checkNaverNotice();
        refreshMainData();
    }

    private void loadMigrationFragment() {
        MigrationFragment.newInstance(getSupportFragmentManager());
    }

    private void onMigrationAction(MigrationViewModel.ACTION action) {
        // A started migration only shows the schedule view; the rest of the main screen setup
        // waits for MIGRATION_DONE.
        if (action == MigrationViewModel.ACTION.MIGRATION_STARTED) {
            showScheduleView();
        } else if (action == MigrationViewModel.ACTION.MIGRATION_DONE) {
            initializeMainScreen();
        }
    }

    private void handleLaunchExtras() {
        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        // Without a target navigator, resetSelectedDate alone refreshes the calendar time.
        if (!bundle.containsKey("targetNavigatorType")) {
            if (bundle.containsKey("resetSelectedDate")) {
                mainViewModel.refreshCalendarTime();
            }
            return;
        }

        final NavigatorType targetNavigatorType =
            (NavigatorType) bundle.get("targetNavigatorType");
        if (null == targetNavigatorType) {
            return;
        }

        switch (targetNavigatorType) {
            case SCHEDULE:
                // A selectedDate long moves the calendar there, otherwise the calendar time is
                // refreshed; then the month view is applied, and SCHEDULE_DUAL does the same with
                // the dual view.
                if (bundle.containsKey("selectedDate")) {
                    mainViewModel.moveCalendarTo(bundle.getLong("selectedDate"));
                } else {
                    mainViewModel.refreshCalendarTime();
                }
                mainViewModel.applyMonthView();
                break;
            case SCHEDULE_DUAL:
                if (bundle.containsKey("selectedDate")) {
                    mainViewModel.moveCalendarTo(bundle.getLong("selectedDate"));
                } else {
                    mainViewModel.refreshCalendarTime();
                }
                mainViewModel.applyDualView();
                break;
            case TODO:
                ActivityStartSupport.openTodoList(this);
                break;
            case TIMETABLE: {
                // getLong gives 0 when the key is absent, so only a positive id is stored, as a
                // string, as the last opened timetable.
                long calendarId = bundle.getLong("calendarId");
                if (calendarId > 0) {
                    AppComponents.settings().setString(Settings.PREF_TIMETABLE_LAST_OPEN, String.valueOf(calendarId));
                }
                ActivityStartSupport.openTimetable(this);
                break;
            }
            case ANNIVERSARY:
                ActivityStartSupport.openAnniversary(this);
                break;
            default:
                break;
        }
    }

    private void showWalkThrough() {
        addFragment(R.id.content_layout, new WalkThroughFragment());
    }

    private void requestLocationPermission() {
        // Runtime permissions start at API 23; older versions grant location at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (AppPermission.LOCATION.checkSelfPermissions() || locationPermissionRequested) {
            return;
        }
        runWithPermission(new LocationPermissionAllowTask(), AppPermission.LOCATION);
        // Marked after runWithPermission returns, whatever the user answers.
        locationPermissionRequested = true;
    }

    private void refreshMainData() {
        mainViewModel.requestBanner();
    }

    private void showScheduleView() {
        showScheduleFragment();
    }

    protected void checkNaverNotice() {
        noticeChecker.checkNotice(this);
        // An exception from the count check is swallowed so it cannot stop refreshMainData, which
        // initializeMainScreen calls next; checkNotice above is outside the try.
        try {
            NaverNoticeManager.getInstance().checkNewNoticeCount(this, count -> {
                // A positive count sets the new notice flag and hands a NEW_NOTICE action intent
                // to the local broadcast manager's d method; zero or less clears the flag.
                if (count > 0) {
                    NaverCalendarInfo.setHasNewNotice(true);
                    LocalBroadcastManager.getInstance(CalendarApplication.getContext())
                        .d(new Intent("com.nhn.android.calendar.intent.action.NEW_NOTICE"));
                } else {
                    NaverCalendarInfo.setHasNewNotice(false);
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void initBindingsAndBus() {
        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);
        EventBusProvider.register(this);
    }

    private void checkExternalAccountAuth() {
        // Unlinked accounts get the alert reset to NONE; for linked ones NONE does nothing, TOAST
        // shows a short toast, and any other value opens the external account settings screen.
        if (!mainViewModel.isExternalAccountLinked()) {
            mainViewModel.setExternalAccountAuthFailAlert(Settings.ExternalAccountAuthFailAlert.NONE);
            return;
        }
        if (mainViewModel.getExternalAccountAuthFailAlert() == Settings.ExternalAccountAuthFailAlert.NONE) {
            return;
        }
        if (mainViewModel.getExternalAccountAuthFailAlert() == Settings.ExternalAccountAuthFailAlert.TOAST) {
            AppToast.showShortToast(R.string.external_account_auth_fail_toast);
        } else {
            ActivityStartSupport.openExternalAccountSetting(this, true);
        }
    }

    private void requestSsoLogin() {
        // The callback keeps whether the user was logged in when login started, so the result can
        // tell a fresh login from an existing one.
        NLoginManager.nonBlockingSsoLogin(getApplicationContext(), new SSOLoginCallBack() {

            private boolean loggedInAtStart;

            private boolean isNewlyLoggedIn() {
                // Example: logged out at start and logged in at the end gives true; logged in at
                // both gives false. If onSSOLoginStarted never runs, the field stays false and any
                // logged-in result counts as new.
                return !loggedInAtStart && isUserLoggedIn();
            }

            private void deliverResult() {
                onSsoLoginResult(isNewlyLoggedIn());
            }

            @Override
            public void onSSOLoginStarted() {
                loggedInAtStart = isUserLoggedIn();
            }

            @WorkerThread
            @Override
            public void onSSOLoginFinished(boolean status, LoginResult loginResult) {
                // The finish callback runs on a worker thread, so the result is posted to the UI
                // thread, wrapped with this activity in SafeExecuteWrapperRunnable.
                UiUtils.runOnUiThread(new SafeExecuteWrapperRunnable(MainActivity.this, this::deliverResult));
            }
        });
    }

    private void onSsoLoginResult(boolean newlyLoggedIn) {
        // A logged-out result opens the login activity only when NLoginManager reports it is not
        // busy.
        if (isUserLoggedIn()) {
            onLoginSucceeded();
            requestSyncIfNeeded(newlyLoggedIn);
        } else if (!NLoginManager.isBusy()) {
            startLoginActivity();
        }
    }

    private void onLoginSucceeded() {
        mainViewModel.refreshNaverAccount();
        // A pending migration loads MigrationFragment instead of the main content;
        // onMigrationAction later shows the schedule and, when done, sets up the main screen.
        if (migrationViewModel.hasPendingMigration()) {
            loadMigrationFragment();
        } else {
            showMainContent();
        }
    }

    private void showMainContent() {
        showScheduleView();
        initializeMainScreen();
    }

    private void requestSyncIfNeeded(boolean newlyLoggedIn) {
        // Sync starts only for a fresh login with no migration pending.
        if (migrationViewModel.hasPendingMigration()) {
            return;
        }
        if (!newlyLoggedIn) {
            return;
        }
        mainViewModel.startSync();
    }

    private String getAppName() {
        // Looks up app_name by name at runtime; getIdentifier returns 0 when no such resource
        // exists, and getString then throws Resources.NotFoundException.
        return getString(getResources().getIdentifier("app_name", "string", getPackageName()));
    }

}
