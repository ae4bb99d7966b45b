/*
 * Hosts the settings screen: a fixed list of rows plus one detail page at a time, shown as a
 * fragment in an overlay container. Row taps run through onClick, which opens a page with
 * showPage, starts another activity, or toggles location. Pages call back through resetPage, which
 * removes the fragment and refreshes every row from AppSettings, AuthManager and AppInfo. Login
 * results come back in onActivityResult; when the signed-in account changes or is lost, user data
 * is wiped and MainActivity restarts in a fresh task. onDestroy repeats that account check for
 * exits that skipped the result path.
 */
package com.nhn.android.calendar.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.CalendarBaseActivity;
import com.nhn.android.calendar.DensityUtils;
import com.nhn.android.calendar.MainActivity;
import com.nhn.android.calendar.PasswordRequestCode;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.AppInfo;
import com.nhn.android.calendar.common.DateTimeSettings;
import com.nhn.android.calendar.common.FeatureFlags;
import com.nhn.android.calendar.common.auth.AuthManager;
import com.nhn.android.calendar.common.passcode.PasscodeNavigator;
import com.nhn.android.calendar.common.permission.PermissionType;
import com.nhn.android.calendar.common.permission.checker.PermissionChecker;
import com.nhn.android.calendar.common.permission.checker.PermissionHelperImpl;
import com.nhn.android.calendar.data.settings.AppSettings;
import com.nhn.android.calendar.db.CalendarDbManager;
import com.nhn.android.calendar.location.LocationRequester;
import com.nhn.android.calendar.support.LocationHelper;
import com.nhn.android.calendar.support.LoginSession;
import com.nhn.android.calendar.support.cache.CacheManager;
import com.nhn.android.calendar.support.cache.DataCacheManager;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.event.LocationEvents;
import com.nhn.android.calendar.support.resource.ResourceHelper;
import com.nhn.android.calendar.support.sync.SyncManager;
import com.nhn.android.calendar.ui.toast.ToastHelper;
import com.nhn.android.calendar.ui.widget.WidgetUpdater;
import com.nhn.android.navernotice.NaverNoticeArchiveActivity;
import com.nhn.pwe.android.common.stats.PWENclicksManager;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

/**
 * Settings screen that shows at most one detail page over its row list, tracked by currentFragment
 * and the static currentPage. It implements SettingPageListener so pages can close themselves
 * through resetPage.
 */
@Deprecated
public class SettingViewActivity extends CalendarBaseActivity implements View.OnClickListener, SettingPageListener {
    public static final String FRAGMENT_ACTIVITY_TAG = "setting_view_fragment_activity";
    /**
     * Static, so it is shared by every instance and readable through isExternalAccountPage without
     * an activity reference. showPage sets it and removeCurrentFragment clears it back to null.
     */
    private static SettingPage currentPage = null;

    /**
     * Null means only the row list is showing; onBackPressed then finishes the activity instead of
     * closing a page.
     */
    private Fragment currentFragment;

    private View loginInfoContainer;
    private View programInfoContainerForNaver;
    private View programInfoContainerForWorks;
    private View legalAgreementContainer;

    private ToggleButton gpsToggle;
    /**
     * Login id captured when the login-info row is tapped while signed in. It stays null
     * otherwise, which makes isLoginIdChanged report no change.
     */
    private String previousLoginId;

    final List<String> broadcastActions = Arrays.asList(
            "com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE",
            "com.nhn.android.calendar.intent.action.CHANGE_TODO",
            "com.nhn.android.calendar.intent.action.REFRESH",
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.CHANGE_CALENDAR_COLOR",
            "com.nhn.android.calendar.intent.action.CHANGE_CALENDAR_VISIBILITY",
            "com.nhn.android.calendar.intent.action.FONT_SIZE_CHANGE",
            "com.nhn.android.calendar.intent.action.REFRESH");

    private AppSettings config = new AppSettings();
    /**
     * One filter instance, filled by createIntentFilter each time onStart registers the receiver.
     */
    private IntentFilter intentFilter = new IntentFilter();

    /**
     * Set once the login-info result finds the user signed out. From then on, repeated LOGIN_INFO
     * results are ignored and onDestroy skips its own account-change wipe.
     */
    boolean loginRefreshing = false;
    /**
     * Marks that an account change has already wiped data and restarted MainActivity, so onDestroy
     * does not do it a second time.
     */
    private boolean accountChanged = false;

    private boolean locationPermissionRequested = false;
    private PermissionChecker locationPermissionChecker = new PermissionHelperImpl();

    /**
     * Registered in onStart and unregistered in onStop, so it only receives broadcasts while the
     * screen is visible.
     */
    private BroadcastReceiver changeReceiver = new ChangeReceiver(this);

    /**
     * Shows the page by replacing the container's content, tagged with the page's tag so
     * findFragment can locate it later. If createFragment returns null, nothing is committed and
     * the container's visibility is left unchanged.
     */
    private void showPage(SettingPage newPage) {
        // add new fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        currentFragment = createFragment(newPage);
        currentPage = newPage;
        if (currentFragment != null) {
            findViewById(R.id.setting_fragment_container).setVisibility(View.VISIBLE);
            transaction.replace(R.id.setting_fragment_container, currentFragment, currentPage.getTag());
            transaction.commit();
        }
    }

    private void setNewBadgeVisible(boolean visible) {
        findViewById(R.id.setting_notice_new_badge).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Null-safe check. A missing fragment counts as not editing.
     */
    private boolean isTimezoneFixEditing(TimezoneFixFragment timezoneFixFragment) {
        return null != timezoneFixFragment && timezoneFixFragment.isEditing();
    }

    /**
     * Returns the fragment already attached under the page's tag if there is one; otherwise builds
     * one for the seven supported pages and returns null for any other page. Only newly built
     * fragments get this activity as page listener here. Reused fragments keep the listener they
     * already had.
     */
    private Fragment createFragment(SettingPage page) {
        Fragment fragment = (SettingFragment) findFragment(page);
        if (null != fragment) {
            return fragment;
        }

        if (page == SettingPage.HELP) {
            fragment = HelpFragment.newInstance();
        } else if (page == SettingPage.PROGRAM_INFO) {
            fragment = ProgramInfoFragment.newInstance();
        } else if (page == SettingPage.ALARM) {
            fragment = AlarmFragment.newInstance();
        } else if (page == SettingPage.TIMEZONE_FIX) {
            fragment = TimezoneFixFragment.newInstance();
        } else if (page == SettingPage.RECENT_SYNC) {
            fragment = RecentSyncFragment.newInstance();
        } else if (page == SettingPage.EXTERNAL_ACCOUNT) {
            fragment = ExternalAccountFragment.newInstance();
        } else if (page == SettingPage.LEGAL_AGREEMENT) {
            fragment = LegalAgreementFragment.newInstance();
        } else {
            return null;
        }

        SettingFragment settingFragment = ((SettingFragment) fragment);
        settingFragment.setPageListener(this);
        return settingFragment;
    }

    /**
     * Maps a page to the tag used for lookup. Only HELP, PROGRAM_INFO, ALARM, TIMEZONE_FIX,
     * RECENT_SYNC and EXTERNAL_ACCOUNT are mapped. LEGAL_AGREEMENT and any other page return null,
     * so createFragment builds a new legal-agreement fragment each time it is shown.
     */
    private Fragment findFragment(SettingPage page) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SettingPage tag;
        if (page == SettingPage.HELP) {
            tag = SettingPage.HELP;
        } else if (page == SettingPage.PROGRAM_INFO) {
            tag = SettingPage.PROGRAM_INFO;
        } else if (page == SettingPage.ALARM) {
            tag = SettingPage.ALARM;
        } else if (page == SettingPage.TIMEZONE_FIX) {
            tag = SettingPage.TIMEZONE_FIX;
        } else if (page == SettingPage.RECENT_SYNC) {
            tag = SettingPage.RECENT_SYNC;
        } else if (page == SettingPage.EXTERNAL_ACCOUNT) {
            tag = SettingPage.EXTERNAL_ACCOUNT;
        } else {
            return null;
        }

        return fragmentManager.findFragmentByTag(tag.getTag());
    }

    /**
     * True only while the external-account page is the current page of any instance, since
     * currentPage is static.
     */
    public static boolean isExternalAccountPage() {
        return null != currentPage && currentPage == SettingPage.EXTERNAL_ACCOUNT;
    }

    /**
     * Refreshes every row from stored state. It runs in onStart and after a page closes, so
     * changes made inside pages or other activities show up.
     */
    private void updateAllViews() {
        updateLoginInfo();
        updateVersionText();
        updateAlarmText();
        updatePasswordText();
        updateTimezoneFixText();
        updateSyncDate();
        updateGpsToggle();
    }

    private void updateTimezoneFixText() {
        boolean on = config.getBoolean(AppSettings.TIMEZONE_FIX_ENABLED);
        TextView timezoneFix = (TextView) findViewById(R.id.setting_timezone_fix_on_off);
        timezoneFix.setText(getString(on ? R.string.on : R.string.off));
    }

    private void updateAlarmText() {
        boolean on = config.getBoolean(AppSettings.ALARM_ENABLED);
        TextView alarm = (TextView) findViewById(R.id.setting_alarm_on_off);
        alarm.setText(getString(on ? R.string.on : R.string.off));
    }

    /**
     * An empty or missing stored sync time leaves the previous text in place. Otherwise the stored
     * string is parsed with DATE_FORMAT and rendered in the timezone from DateTimeSettings.
     */
    final void updateSyncDate() {
        String lastSyncTime = config.getString(AppSettings.LAST_SYNC_TIME);
        if (TextUtils.isEmpty(lastSyncTime)) {
            return;
        }

        String syncDate = new CalendarDate(lastSyncTime, DateTimeSettings.DATE_FORMAT)
                .withTimeZone(DateTimeSettings.getInstance().getTimeZone())
                .toString();

        TextView syncDateTextView = (TextView) findViewById(R.id.setting_sync_date);
        syncDateTextView.setText(syncDate);
    }

    /**
     * Reflects the stored GPS flag rather than the live permission state. gpsToggle must already
     * be bound, which onCreate does before onStart calls this.
     */
    private void updateGpsToggle() {
        boolean gpsEnabled = config.getBoolean(AppSettings.GPS_ENABLED);
        gpsToggle.setChecked(gpsEnabled);
    }

    private void updatePasswordText() {
        boolean passcodeEnabled = PasscodeNavigator.isPasscodeEnabled();
        TextView password = (TextView) findViewById(R.id.setting_password_on_off);
        password.setText(getResources().getString(passcodeEnabled ? R.string.on : R.string.off));
    }

    /**
     * The format receives the installed version name first. The second value is that same name
     * when the current version code is at least the minimum code, and the default version name
     * otherwise. For example, a current code of 100 with a minimum of 120 shows the default name
     * second. Both program-info rows get the text because onCreate decides which one is visible.
     */
    private void updateVersionText() {
        String currentVersion;
        if (AppInfo.getCurrentVersionCode() >= AppInfo.getMinimumVersionCode()) {
            currentVersion = AppInfo.getVersionName();
        } else {
            currentVersion = AppInfo.getDefaultVersionName();
        }
        String versionText = String.format(getString(R.string.formatting_current_recently_version),
                AppInfo.getVersionName(), currentVersion);

        TextView programInfo = (TextView) findViewById(R.id.setting_program_version_for_naver);
        programInfo.setText(versionText);

        programInfo = (TextView) findViewById(R.id.setting_program_version_for_works);
        programInfo.setText(versionText);
    }

    /**
     * The login id is written both as the visible text and inside the container's accessibility
     * description.
     */
    private void updateLoginInfo() {
        TextView loginInfo = (TextView) findViewById(R.id.setting_login_info);
        loginInfo.setText(AuthManager.getInstance().getLoginId());
        loginInfoContainer.setContentDescription(getString(
                R.string.accessibility_login_info, AuthManager.getInstance().getLoginId()));
    }

    /**
     * Uses commitAllowingStateLoss so the removal still goes through if state has already been
     * saved. It resets both currentFragment and the static currentPage, then hides the overlay
     * container.
     */
    private void removeCurrentFragment() {
        if (currentFragment == null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(currentFragment);
        transaction.commitAllowingStateLoss();
        currentFragment = null;
        currentPage = null;
        findViewById(R.id.setting_fragment_container).setVisibility(View.GONE);
    }

    /**
     * Checks the toggle before any permission answer arrives. On Android M and later without
     * location permission it asks for it, and a negative outcome reaches handlePermissionResult,
     * which unchecks it again. Otherwise location is enabled right away.
     */
    private void enableLocation() {
        gpsToggle.setChecked(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !PermissionType.LOCATION.isGranted()) {
            requestPermission(locationPermissionChecker, PermissionType.LOCATION);
        } else {
            LocationHelper.getInstance().enable();
        }
    }

    private void disableLocation() {
        gpsToggle.setChecked(false);
        LocationHelper.getInstance().disable();
    }

    /**
     * Besides the change and refresh actions, it also listens for SYNC_END and LOGOUT. The actions
     * are added to the shared intentFilter field, which is then returned for registration.
     */
    private IntentFilter createIntentFilter() {
        intentFilter.addAction("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.CHANGE_TODO");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.REFRESH");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.CHANGE_CONFIG");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.CHANGE_CALENDAR_COLOR");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.CHANGE_CALENDAR_VISIBILITY");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.FONT_SIZE_CHANGE");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.SYNC_END");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.LOGOUT");

        return intentFilter;
    }

    /**
     * False when no id was captured (the row was not tapped while signed in) or the current id is
     * empty (signed out). The comparison ignores case, so "User" against "user" is no change,
     * while "user1" against "user2" is.
     */
    private boolean isLoginIdChanged() {
        if (previousLoginId == null) {
            return false;
        }
        if (TextUtils.isEmpty(AuthManager.getInstance().getLoginId())) {
            return false;
        }
        return !AuthManager.getInstance().getLoginId().equalsIgnoreCase(previousLoginId);
    }

    /**
     * Wipes settings, database and both caches, then stops sync before broadcasting
     * CHANGE_USER_ID. The session is cleared last, after listeners have been told.
     */
    private void clearUserData() {
        AppSettings.clear();
        CalendarDbManager.getInstance().clearAll();
        CacheManager.getInstance().clear();
        DataCacheManager.getInstance().clear();
        SyncManager.getInstance().stop();

        LocalBroadcastManager.getInstance(CalendarApplication.getContext())
                .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_USER_ID"));

        LoginSession.clearSession();
    }

    /**
     * Clears the whole task, so this screen and everything below it are gone, and MainActivity
     * starts without the splash.
     */
    private void startMainActivity() {
        Intent intent = new Intent(SettingViewActivity.this, MainActivity.class);
        intent.putExtra("EXTRA_IS_SHOW_SPLASH", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    final void requestLogin() {
        AuthManager.getInstance()
                .requestLogin(this, PasswordRequestCode.LOGIN.getCode());
    }

    /**
     * For LOCATION, always turns the toggle and location off. A toast about the never-ask state
     * appears only when locationPermissionRequested is false and the system no longer offers a
     * rationale. Other permission types go to the base class.
     */
    @Override
    protected void handlePermissionResult(PermissionType type) {
        if (type == PermissionType.LOCATION) {
            if (!locationPermissionRequested &&
                    !shouldShowRationale(PermissionType.LOCATION.getName())) {
                showToast(R.string.permission_never_ask_location, -1);
            }

            disableLocation();
        } else {
            super.handlePermissionResult(type);
        }
    }

    /**
     * Event-bus callback that enables location the same way a direct toggle does when Play
     * services are missing.
     */
    @Subscribe
    public void onLocationEnableEvent(LocationEvents.LocationEnableEvent event) {
        enableLocation();
    }

    /**
     * Handles results for the two login request codes. Other codes are mapped by
     * PasswordRequestCode.fromCode and match no case here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PasswordRequestCode passwordRequestCode = PasswordRequestCode.fromCode(requestCode);
        switch (passwordRequestCode) {
            // After a login attempt, a signed-in user refreshes widgets, wipes data if AuthManager
            // asks for a reset, and restarts MainActivity. A failed login finishes this screen
            // with RESULT_CANCELED.
            case LOGIN:
                AuthManager.resetLoginState();

                if (AuthManager.getInstance().isLoggedIn()) {
                    WidgetUpdater.update(getApplicationContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");

                    if (AuthManager.getInstance().needsDataReset()) {
                        clearUserData();
                    }
                    startMainActivity();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case LOGIN_INFO:
                // Once a sign-out has already been handled and a fresh login requested, later
                // login-info results are ignored.
                if (loginRefreshing) {
                    return;
                }

                // Signed out from the login-info screen: settings and database are cleared and
                // sync stops before the login request. The LOGIN result then restarts
                // MainActivity.
                if (!AuthManager.getInstance().isLoggedIn()) {
                    loginRefreshing = true;
                    AppSettings.clear();
                    CalendarDbManager.getInstance().clearAll();
                    SyncManager.getInstance().stop();

                    WidgetUpdater.update(getApplicationContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");

                    requestLogin();
                    return;
                }

                // Same user under a different id: previousLoginId is stored first, then data is
                // wiped and MainActivity restarts. accountChanged keeps onDestroy from repeating
                // this.
                if (isLoginIdChanged()) {
                    accountChanged = true;
                    LoginSession.saveLoginId(previousLoginId);
                    WidgetUpdater.update(getApplicationContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
                    clearUserData();

                    startMainActivity();
                }
                break;
        }
    }

    /**
     * With no page open, back finishes the activity. Timezone-fix cancels an edit in progress
     * before closing, and the external-account page handles back itself while attached. Every
     * other page is closed with resetPage. If the page cannot be found by tag, back does nothing.
     */
    @Override
    public void onBackPressed() {

        if (currentFragment == null) {
            finish();
            return;
        }

        if (null != currentPage) {
            if (currentPage == SettingPage.TIMEZONE_FIX) {
                TimezoneFixFragment timezoneFixFragment = ((TimezoneFixFragment) findFragment(currentPage));
                if (null == timezoneFixFragment) {
                    return;
                }

                if (isTimezoneFixEditing(timezoneFixFragment)) {
                    timezoneFixFragment.cancelEditing();
                    return;
                } else {
                    timezoneFixFragment.closePage();
                }
            } else if (currentPage == SettingPage.EXTERNAL_ACCOUNT) {
                ExternalAccountFragment fragment = ((ExternalAccountFragment) findFragment(currentPage));
                if (null == fragment) {
                    return;
                }
                if (fragment.isAdded()) {
                    fragment.handleBack();
                    return;
                }
            }

            resetPage();
        }
    }

    /**
     * Dispatches on the tapped view's id. Most branches send a click code through
     * PWENclicksManager, then act and return.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.setting_password_container) {
            PWENclicksManager.getSharedInstance().sendData("set.sec");
            PasscodeNavigator.open(this);
            return;
        }

        if (id == R.id.setting_notice_container) {
            PWENclicksManager.getSharedInstance().sendData("set.ann");
            Intent intent = new Intent(this, NaverNoticeArchiveActivity.class);
            startActivity(intent);

            AppInfo.setNoticeChecked(false);
            return;
        }

        if (id == R.id.setting_login_info_container) {
            if (AuthManager.getInstance().isLoggedIn()) {
                PWENclicksManager.getSharedInstance().sendData("set.login");
                // Captured before the login-info screen opens so the result handler and onDestroy
                // can detect a switched account.
                previousLoginId = AuthManager.getInstance().getLoginId();
                AuthManager.getInstance().requestLoginInfo(this, PasswordRequestCode.LOGIN_INFO.getCode());
            } else {
                AuthManager.getInstance().startLogin();
            }
            return;
        }

        if (id == R.id.setting_help_container) {
            PWENclicksManager.getSharedInstance().sendData("set.help");
            showPage(SettingPage.HELP);
            return;
        }

        if (id == R.id.setting_program_info_container_for_naver ||
                id == R.id.setting_program_info_container_for_works) {
            PWENclicksManager.getSharedInstance().sendData("set.pro");
            showPage(SettingPage.PROGRAM_INFO);
            return;
        }

        if (id == R.id.setting_alarm_container) {
            PWENclicksManager.getSharedInstance().sendData("set.noti");
            showPage(SettingPage.ALARM);
            return;
        }

        if (id == R.id.setting_timezone_fix_container) {
            PWENclicksManager.getSharedInstance().sendData("set.timezone");
            showPage(SettingPage.TIMEZONE_FIX);
            return;
        }

        // Ignored while signed out; otherwise it asks the database manager to sync.
        if (id == R.id.setting_sync_button) {
            if (!AuthManager.getInstance().isLoggedIn()) {
                return;
            }

            PWENclicksManager.getSharedInstance().sendData("set.sync");
            CalendarDbManager.getInstance().requestSync();
            return;
        }

        if (id == R.id.setting_sync_period_container) {
            PWENclicksManager.getSharedInstance().sendData("set.syncd");
            showPage(SettingPage.RECENT_SYNC);
            return;
        }

        // A checked toggle turns location off. Otherwise, with Play services available,
        // LocationRequester handles the request; without them location is enabled directly. Either
        // way, a toast follows if system location services are off.
        if (id == R.id.setting_location_gps_container) {
            if (gpsToggle.isChecked()) {
                disableLocation();
            } else {
                if (DensityUtils.isPlayServiceAvailable()) {
                    LocationRequester.getInstance().request(this, true, true, true);
                } else {
                    enableLocation();
                }

                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!LocationHelper.getInstance().isLocationEnabled(locationManager)) {
                    ToastHelper.show(this, ResourceHelper.getString(R.string.check_the_location_setting), Toast.LENGTH_SHORT);
                }
            }
        }

        if (id == R.id.setting_external_account_container) {
            showPage(SettingPage.EXTERNAL_ACCOUNT);
            return;
        }

        if (id == R.id.setting_sticker_container) {
            Intent intent = new Intent(this, SettingStickerManagementActivity.class);
            intent.putExtra("extra_sticker_management_type", SettingStickerManagementActivity.Mode.VIEW);
            startActivity(intent);
            // Zero animation resources suppress the transition into the sticker screen.
            overridePendingTransition(0, 0);
            return;
        }

        if (id == R.id.setting_back) {
            finish();
            return;
        }

        if (id == R.id.setting_legal_agreement_container) {
            showPage(SettingPage.LEGAL_AGREEMENT);
            return;
        }
    }

    /**
     * Binds every row to onClick. The notice row is shown only when its feature flag is on. In
     * works mode the works program-info row replaces the other one and the legal-agreement row is
     * hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_view);

        findViewById(R.id.setting_header).setBackgroundColor(getResources().getColor(R.color.white));

        // Bound here because updateGpsToggle and the location methods use it from onStart onward.
        gpsToggle = (ToggleButton) findViewById(R.id.setting_location_gps_on_off);

        bindClick(R.id.setting_back, this);

        if (FeatureFlags.isNoticeEnabled()) {
            View noticeContainer = bindClick(R.id.setting_notice_container, this);
            noticeContainer.setVisibility(View.VISIBLE);
        }
        loginInfoContainer = bindClick(R.id.setting_login_info_container, this);
        bindClick(R.id.setting_help_container, this);
        bindClick(R.id.setting_alarm_container, this);
        bindClick(R.id.setting_password_container, this);
        bindClick(R.id.setting_timezone_fix_container, this);
        bindClick(R.id.setting_sync_period_container, this);
        bindClick(R.id.setting_sync_button, this);
        bindClick(R.id.setting_location_gps_container, this);
        bindClick(R.id.setting_external_account_container, this);
        bindClick(R.id.setting_sticker_container, this);
        programInfoContainerForNaver = bindClick(R.id.setting_program_info_container_for_naver, this);
        programInfoContainerForWorks = bindClick(R.id.setting_program_info_container_for_works, this);
        legalAgreementContainer = bindClick(R.id.setting_legal_agreement_container, this);

        legalAgreementContainer.setVisibility(DensityUtils.isWorksMode() ? View.GONE : View.VISIBLE);
        programInfoContainerForNaver.setVisibility(DensityUtils.isWorksMode() ? View.GONE : View.VISIBLE);
        programInfoContainerForWorks.setVisibility(DensityUtils.isWorksMode() ? View.VISIBLE : View.GONE);
    }

    /**
     * Catches an account switch that was not handled in onActivityResult, for example when the
     * activity is destroyed before the LOGIN_INFO result arrives. It is skipped when a sign-out
     * refresh or an earlier wipe already ran.
     */
    @Override
    protected void onDestroy() {
        if (!loginRefreshing && !accountChanged) {
            if (isLoginIdChanged()) {
                accountChanged = true;
                WidgetUpdater.update(getApplicationContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
                clearUserData();
                startMainActivity();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume so the badge reflects notices read in
        // NaverNoticeArchiveActivity.
        setNewBadgeVisible(AppInfo.hasUnreadNotice());
    }

    /**
     * Rows are refreshed before the receiver is registered. The registration is paired with the
     * unregister in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateAllViews();
        LocalBroadcastManager.getInstance(this).registerReceiver(changeReceiver, createIntentFilter());
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeReceiver);
        super.onStop();
    }

    /**
     * Called by pages through SettingPageListener and by onBackPressed. It closes the current page
     * and refreshes the rows it may have changed.
     */
    @Override
    public void resetPage() {
        removeCurrentFragment();
        updateAllViews();
    }
}
