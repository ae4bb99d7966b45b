/*
 * Hosts the settings screens as fragments in content_layout, starting with the screen named by an
 * intent extra, or MAIN when that extra is absent. It also runs the login round trips.
 * requestLogin records the current account id before the login-info screen opens, and
 * onActivityResult later compares the signed-in account with that record. When they differ,
 * AppStoreLauncher is launched, and then a calendar sync follows. Each back-stack change asks the
 * fragment now shown to refresh.
 */
package com.nhn.android.calendar.feature.setting.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.nhn.android.calendar.AppStoreLauncher
import com.nhn.android.calendar.AuthType
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.CalendarSync
import com.nhn.android.calendar.common.auth.AuthManager
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.core.common.support.util.StringUtils2
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.base.ui.DefaultToolbarController
import com.nhn.android.calendar.feature.base.ui.ToolbarController
import com.nhn.android.calendar.feature.common.ui.ToastHelper
import com.nhn.android.calendar.preferences.CalendarPreferences
import databinding.SettingActivityBinding

open class SettingActivity : BaseActivity2(), FragmentManager.OnBackStackChangedListener {
    private lateinit var binding: SettingActivityBinding
    /**
     * This is the account id captured by requestLogin. While it is null, no account change is
     * reported.
     */
    var loginInfo: String? = null

    val headerLine: View
        get() = binding.headerLine

    lateinit var toolbarController: ToolbarController
        private set

    val toolbarContainer: ViewGroup
        get() = binding.toolbar.toolbarContainer

    val contentLayout: View
        get() = binding.contentLayout

    private val isAccountChanged: Boolean
        get() {
            if (loginInfo == null) {
                return false
            }
            // Ids are compared case-insensitively, so "Abc" and "abc" count as the same account.
            // An empty current id never counts as a change.
            return !TextUtils.isEmpty(AuthManager.getInstance().getAccountId()) &&
                !AuthManager.getInstance().getAccountId().equals(loginInfo, ignoreCase = true)
        }

    private fun onAccountChanged() {
        if (isAccountChanged) {
            AppStoreLauncher.launch(this)
        }
    }

    private fun setupToolbar() {
        toolbarController = DefaultToolbarController()
        toolbarController.apply {
            setUp(this@SettingActivity, binding.toolbar.toolbarContainer)
            setNavigationIcon(R.drawable.ic_top_cancel)
            setTitle(R.string.setting, ContextUtils.getColor(this@SettingActivity, R.color.theme_date))
            setTitleTextSize(R.dimen.setting_main_title_text_size)
            setTitleTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    fun showFragment(fragment: Fragment?) {
        replaceFragment(R.id.content_layout, fragment)
    }

    open fun showStartView() {
        // A missing or empty extra falls back to MAIN. Any other text must match a StartView
        // constant name exactly, because valueOf throws otherwise. createIntent writes
        // startView.name, so intents built there always match.
        val startViewName = intent.getStringExtra(EXTRA_START_VIEW) ?: ""
        val startView = StartView.valueOf(
            if (StringUtils2.isEmpty(startViewName)) "MAIN" else startViewName
        )
        addFragment(R.id.content_layout, startView.createFragment())
    }

    fun requestLogin() {
        loginInfo = AuthManager.getInstance().getAccountId()
        ToastHelper.showLoginInfo(this, AuthType.LOGIN_INFO.code)
    }

    override fun onBackStackChanged() {
        // This runs after every push or pop and refreshes whichever fragment now occupies
        // content_layout.
        val fragment = supportFragmentManager.findFragmentById(R.id.content_layout) as SettingFragment?
        fragment?.refresh()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the login-info screen, a logged-out user is sent straight to login, and that
        // result returns through the LOGIN branch below. A logged-in user is checked for an
        // account switch and then synced.
        if (requestCode == AuthType.LOGIN_INFO.code) {
            if (!AuthManager.getInstance().isLoggedIn()) {
                startLogin()
            } else {
                onAccountChanged()
                CalendarSync.sync()
            }
        } else if (requestCode == AuthType.LOGIN.code) {
            AuthManager.clear()
            // If the login still leaves no session, the settings screen is cancelled and closed.
            if (!AuthManager.getInstance().isLoggedIn()) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                onAccountChanged()
                CalendarSync.sync()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first because setupToolbar and showStartView both read it.
        binding = SettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CalendarPreferences.instance.setNeedRefresh(false)
        setupToolbar()
        showStartView()
        // Removing the listener before adding it keeps this activity registered only once.
        supportFragmentManager.removeOnBackStackChangedListener(this)
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun startLogin() {
        // This uses AuthType.LOGIN.code so the result is handled by the LOGIN branch of
        // onActivityResult.
        AuthManager.getInstance().login(this, AuthType.LOGIN.code)
    }

    companion object {
        private const val EXTRA_START_VIEW = "startView"

        @JvmStatic
        fun createIntent(context: Context?, startView: StartView): Intent {
            return Intent(context, SettingActivity::class.java).apply {
                putExtra(EXTRA_START_VIEW, startView.name)
            }
        }
    }

}
