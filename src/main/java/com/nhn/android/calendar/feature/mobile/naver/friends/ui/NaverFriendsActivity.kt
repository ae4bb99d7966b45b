/*
 * Shows an in-app browser page for inviting friends to a calendar, reading the calendar name, link
 * and share flag from the launching intent and removing the Share menu entry. When a session key
 * arrives, it passes the key with those arguments to the view model. It then collects the view
 * model's UI state: a failure shows a retry toast, and a success shows the returned message and
 * closes the screen. start() builds the browser intent, points it at this class and adds the
 * extras that readArgs expects.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.NavigationMenu
import com.nhn.android.calendar.feature.mobile.naver.friends.R
import com.nhn.android.calendar.feature.mobile.naver.friends.logic.NaverFriendsUiState
import com.nhn.android.calendar.feature.mobile.naver.friends.logic.NaverFriendsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NaverFriendsActivity : Hilt_NaverFriendsActivity() {

    private lateinit var friendsViewModel: NaverFriendsViewModel
    private lateinit var args: NaverFriendsArgs

    /**
     * A missing extras bundle is replaced by an empty one, so an absent string becomes "" and the
     * flag becomes false instead of throwing.
     */
    private fun readArgs(): NaverFriendsArgs {
        val args = intent.extras ?: Bundle()
        val calendarName: String = args.getString(calendarNameKey) ?: ""
        val link: String = args.getString(linkKey) ?: ""
        val isShareCalendar: Boolean = args.getBoolean(isShareCalendarKey, false)
        return NaverFriendsArgs(calendarName, link, isShareCalendar)
    }

    override fun createNavigationMenus(): List<NavigationMenu> {
        // Copies the base list before changing it; remove does nothing if Share is not in the
        // list.
        val list = super.createNavigationMenus().toMutableList()
        list.remove(NavigationMenu.Share)
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so args is already set when the base class's setup runs.
        args = readArgs()
        super.onCreate(savedInstanceState)

        friendsViewModel = ViewModelProvider(this)[NaverFriendsViewModel::class.java]
        // flowWithLifecycle pauses collection while the lifecycle is below STARTED, and
        // collectLatest cancels handling of an older state when a newer one arrives.
        lifecycleScope.launch {
            friendsViewModel.uiState
                .flowWithLifecycle(lifecycle)
                .collectLatest { state ->
                    when (state) {
                        is NaverFriendsUiState.Loading -> Unit

                        is NaverFriendsUiState.Failed -> {
                            Toast.makeText(
                                applicationContext,
                                R.string.fail_to_invitation_retry_msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        is NaverFriendsUiState.Success -> {
                            Toast.makeText(
                                applicationContext,
                                state.message.asString(applicationContext),
                                Toast.LENGTH_SHORT
                            ).show()
                            // The toast is tied to the application context, so it stays visible
                            // after the screen closes.
                            finish()
                        }
                    }
                }
        }
    }

    /**
     * The view model's reply arrives as a uiState change, which the collector in onCreate handles.
     */
    override fun onNaverFriendsSessionKey(sessionKey: String) {
        Timber.d("onNaverFriendSessionKey $sessionKey")
        // This relies on friendsViewModel having been assigned in onCreate.
        friendsViewModel.sendNaverNoti(sessionKey, args)
    }

    companion object {

        private const val calendarNameKey: String = "calendarName"
        private const val linkKey: String = "link"
        private const val isShareCalendarKey: String = "isShareCalendar"
        private const val maxCount = 10

        fun start(
            context: Context?,
            url: String,
            userAgent: String = "",
            calendarName: String,
            link: String,
            isShareCalendar: Boolean
        ) {
            // With a null context nothing is started.
            context?.also { nonNullContext ->
                val intent = InAppBrowserActivity.getIntent(nonNullContext, url, userAgent).apply {
                    // Changes the target of the intent from getIntent to this subclass and keeps
                    // the extras that getIntent set.
                    setClass(nonNullContext, NaverFriendsActivity::class.java)
                    // These keys must match the ones readArgs reads.
                    putExtra(calendarNameKey, calendarName)
                    putExtra(linkKey, link)
                    putExtra(isShareCalendarKey, isShareCalendar)
                }
                nonNullContext.startActivity(intent)
            }
        }
    }
}
