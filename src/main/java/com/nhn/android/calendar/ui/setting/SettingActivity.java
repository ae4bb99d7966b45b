/*
 * Hosts the settings screens. It builds the toolbar that the settings fragments share, adds the
 * first fragment named by the start-view extra, and has the fragment in the content container
 * restyle that toolbar on each back-stack change. It also handles results from the login-info and
 * login screens: it clears caches, refreshes widgets and reinitializes account data when the user
 * logs out or another account signs in. loginId holds the id captured before login info opens, so
 * the result handler can tell whether the account changed.
 */
package com.nhn.android.calendar.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.nhn.android.calendar.AppUtils;
import com.nhn.android.calendar.CalendarRequestCode;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.preferences.DisposablePreferences;
import com.nhn.android.calendar.support.LoginInitialize;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.weather.WeatherApp;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;

public class SettingActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    /**
     * Intent extra that carries the name of a SettingView constant.
     */
    private static final String EXTRA_START_VIEW = "startView";

    @BindView(R.id.setting_layout) View layout;
    @BindView(R.id.appbar_layout_container) ViewGroup toolbarContainer;
    @BindView(R.id.setting_appbar) Toolbar toolbar;
    @BindView(R.id.header_line) View headerLine;
    @BindView(R.id.content_layout) View contentLayout;

    private ToolbarController toolbarController;
    private String loginId;

    /**
     * Stores the enum name as a string; initStartFragment turns it back into a constant with
     * SettingView.valueOf.
     */
    public static Intent createIntent(Context context, SettingView settingView) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra(EXTRA_START_VIEW, settingView.name());
        return intent;
    }

    /**
     * True only when an id was captured earlier, the current account has a non-empty login id, and
     * the two differ ignoring case. For example, a captured "User" against a current "user" counts
     * as unchanged.
     */
    private boolean hasLoginIdChanged() {
        if (loginId == null) {
            return false;
        }

        if (TextUtils.isEmpty(AuthHelper.getAccount().getLoginId())) {
            return false;
        }

        return !AuthHelper.getAccount().getLoginId().equalsIgnoreCase(loginId);
    }

    /**
     * Runs in onCreate before any fragment is added, because SettingBaseFragment takes this
     * controller in onActivityCreated and calls setupToolbar on it. Each fragment then replaces
     * this cancel icon, bold title and size with its own.
     */
    private void initToolbar() {
        toolbarController = new ToolbarControllerImpl();
        toolbarController.bind(this, toolbarContainer);
        toolbarController.setNavigationIcon(R.drawable.ic_top_cancel);
        toolbarController.setCenterTitle(R.string.setting,
                ThemeResourceUtils.getColorFromActivity(this, R.color.theme_date));
        toolbarController.setTitleTextSize(R.dimen.setting_main_title_text_size);
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void startLoginActivity() {
        AuthHelper.getAccount().startLoginActivityForResult(this, CalendarRequestCode.LOGIN.getCode());
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public View getHeaderLine() {
        return headerLine;
    }

    public View getLayout() {
        return layout;
    }

    public ViewGroup getToolbarContainer() {
        return toolbarContainer;
    }

    public ToolbarController getToolbarController() {
        return toolbarController;
    }

    public void setLoginId(String login) {
        loginId = login;
    }

    /**
     * This is the path SettingBaseFragment.replaceFragment takes to open a new settings page in
     * the content container.
     */
    public void showFragment(final Fragment fragment) {
        addFragment(R.id.content_layout, fragment);
    }

    /**
     * A missing or empty extra opens SettingView.MAIN; a name that matches no constant makes
     * valueOf throw IllegalArgumentException.
     */
    protected void initStartFragment() {
        String startView = getIntent().getStringExtra(EXTRA_START_VIEW);
        if (StringUtils.isEmpty(startView)) {
            startView = SettingView.MAIN.name();
        }
        addActivityFragment(R.id.content_layout, SettingView.valueOf(startView).createFragment());
    }

    /**
     * Records the current login id before launching, so onActivityResult can compare it with the
     * id after the login-info screen returns.
     */
    void requestLoginInfo() {
        loginId = AuthHelper.getAccount().getLoginId();
        ActivityStartSupport.openLoginInfoForResult(this, CalendarRequestCode.LOGIN_INFO.getCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After login info, a logged-out user gets cleared caches, refreshed widgets and the login
        // screen. If the user is still logged in under a different id, the old account's data is
        // cleared, initialization reruns and the main activity is started.
        if (requestCode == CalendarRequestCode.LOGIN_INFO.getCode()) {
            if (!AuthHelper.getAccount().isLoggedIn()) {
                Settings.clearCache();
                WeatherApp.clearCache();
                WidgetBroadcastManager.sendWidgetBroadcast(getApplicationContext(),
                        "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
                startLoginActivity();
            } else if (hasLoginIdChanged()) {
                LoginInitialize.clearAccountData(loginId);
                WidgetBroadcastManager.sendWidgetBroadcast(getApplicationContext(),
                        "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
                LoginInitialize.reinitialize();
                AppUtils.startMainActivity(this);
            }
        } else if (requestCode == CalendarRequestCode.LOGIN.getCode()) {
            // The raw account is restored before isLoggedIn is checked. A login attempt that
            // leaves the user logged out closes settings with RESULT_CANCELED.
            AuthHelper.restoreRawAccount();
            if (AuthHelper.getAccount().isLoggedIn()) {
                WidgetBroadcastManager.sendWidgetBroadcast(getApplicationContext(),
                        "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");

                if (AuthHelper.getAccount().isDifferentUser()) {
                    LoginInitialize.initializeForNewUser();
                }
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * Every fragment placed in the content container must extend SettingBaseFragment, since the
     * found fragment is cast to it before its toolbar is set up.
     */
    @Override
    public void onBackStackChanged() {
        ((SettingBaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_layout)).setupToolbar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Clears the setting-calendar-account flag each time this activity is created.
        DisposablePreferences.getInstance().setActivatedSettingCalendarAccount(false);

        initToolbar();

        initStartFragment();
        // Removing first means this activity is registered at most once as a back-stack listener.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }
}
