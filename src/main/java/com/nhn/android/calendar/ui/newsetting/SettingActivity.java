/*
 * Hosts the settings screens in one content container. The intent's start view picks the first
 * fragment, showFragment pushes later screens, and each back-stack change is forwarded to
 * whichever fragment is then in the container. The activity also runs the account flows. Before it
 * opens the login-info screen it remembers the current login id. On return, a logged-out user gets
 * local data wiped and is sent to login, and a changed id refreshes the session, widgets and
 * settings. A login that still leaves the user logged out cancels and closes the activity.
 */
package com.nhn.android.calendar.ui.newsetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.SettingsRefresher;
import com.nhn.android.calendar.common.auth.AuthManager;
import com.nhn.android.calendar.common.log.LogCodes;
import com.nhn.android.calendar.data.settings.AppSettings;
import com.nhn.android.calendar.database.CalendarDbManager;
import com.nhn.android.calendar.PasswordRequestCode;
import com.nhn.android.calendar.support.LoginSession;
import com.nhn.android.calendar.support.util.StringUtils2;
import com.nhn.android.calendar.support.sync.SyncManager;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.common.Navigator;
import com.nhn.android.calendar.ui.main.ScreenMode;
import com.nhn.android.calendar.ui.main.MainScreen;
import com.nhn.android.calendar.ui.widget.WidgetUpdater;

public class SettingActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Intent extra key for a StartView name; createIntent writes it and showStartView reads it.
     */
    private static final String START_VIEW_EXTRA = "startView";

    /**
     * Stores the enum's name so that showStartView can rebuild it with valueOf.
     */
    public static Intent createIntent(Context context, StartView startView) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra(START_VIEW_EXTRA, startView.name());
        return intent;
    }

    @BindView(R.id.toolbar_container)
    ViewGroup toolbarContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ToolbarController toolbarController;
    @BindView(R.id.setting_layout) View layout;
    @BindView(R.id.header_line)
    View headerLine;
    @BindView(R.id.content_layout)
    View contentLayout;
    private String loginEmail;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initToolbar();
        showStartView();
        // Removing before adding keeps this activity from being registered twice as a listener.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    protected void showStartView() {
        String startViewName = getIntent().getStringExtra(START_VIEW_EXTRA);
        // A missing or empty extra falls back to MAIN; a name that matches no StartView makes
        // valueOf throw IllegalArgumentException.
        if (StringUtils2.isEmpty(startViewName)) {
            startViewName = StartView.MAIN.name();
        }
        StartView startView = StartView.valueOf(startViewName);
        setFragment(R.id.content_layout, startView.createFragment());
    }

    private void initToolbar() {
        toolbarController = new ToolbarControllerImpl();
        toolbarController.init(this, toolbarContainer);
        toolbarController.setNavigationIcon(R.drawable.ic_cancel);
        toolbarController.setNavigationOnClickListener((v) -> {
        });
        toolbarController.setTitle(R.string.setting, Color.BLACK);
        toolbarController.setTitleTextSize(R.dimen.setting_main_title_text_size);
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public LogCodes.ScreenCode getToolbarType() {
        // Reports the main screen's code only in DUAL screen mode, otherwise NONE.
        if (AppSettings.getInstance().getScreenMode() == ScreenMode.DUAL) {
            return MainScreen.getScreenCode();
        }
        return LogCodes.ScreenCode.NONE;
    }

    public void showFragment(Fragment fragment) {
        pushFragment(R.id.content_layout, fragment);
    }

    @Override
    public void onBackStackChanged() {
        // Expects the fragment in content_layout to be a SettingBaseFragment whenever the back
        // stack changes; any other type fails the cast.
        SettingBaseFragment fragment = (SettingBaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_layout);
        fragment.onBackStackChanged();
    }

    public ViewGroup getToolbarContainer() {
        return toolbarContainer;
    }

    public View getLayout() {
        return layout;
    }

    public View getHeaderLine() {
        return headerLine;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the login-info screen that loadLoginInfo opened, after loginEmail was
        // captured.
        if (requestCode == PasswordRequestCode.LOGIN_INFO.getCode()) {
            // Logged out there: reset settings, clear the database, stop sync and refresh widgets
            // before asking for login again, whose result comes back through the LOGIN branch.
            if (!AuthManager.getInstance().isLoggedIn()) {
                AppSettings.reset();
                CalendarDbManager.getInstance().clearAll();
                SyncManager.getInstance().stop();
                WidgetUpdater.update(getApplicationContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
                launchLogin();
            } else if (isEmailChanged()) {
                LoginSession.onUserChanged(loginEmail);
                WidgetUpdater.update(getApplicationContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
                LoginSession.onUserSwitched();

                SettingsRefresher.refresh(this);
            }
        } else if (requestCode == PasswordRequestCode.LOGIN.getCode()) {
            // The account is reloaded before the check so that isLoggedIn sees the outcome of the
            // login screen.
            AuthManager.reloadAccount();
            if (AuthManager.getInstance().isLoggedIn()) {
                WidgetUpdater.update(getApplicationContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
                if (AuthManager.getInstance().isNewUser()) {
                    LoginSession.onNewUserLogin();
                }
            } else {
                // Still not logged in, so the caller gets RESULT_CANCELED and settings close.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void launchLogin() {
        AuthManager.getInstance().login(this, PasswordRequestCode.LOGIN.getCode());
    }

    void loadLoginInfo() {
        // The id is captured before the screen starts so that isEmailChanged can compare against
        // it when the result arrives.
        loginEmail = AuthManager.getInstance().getLoginId();
        Navigator.startLoginInfo(this, PasswordRequestCode.LOGIN_INFO.getCode());
    }

    /**
     * Returns false when no id was captured or the current id is empty. The comparison ignores
     * case, so "A@x" against "a@x" is not a change.
     */
    private boolean isEmailChanged() {
        if (loginEmail == null) {
            return false;
        }

        if (TextUtils.isEmpty(AuthManager.getInstance().getLoginId())) {
            return false;
        }

        return !AuthManager.getInstance().getLoginId().equalsIgnoreCase(loginEmail);
    }

    void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public ToolbarController getToolbarController() {
        return toolbarController;
    }

}
