/*
 * Fills one RecyclerView row of an account list: the id text, a menu or delete button, the row
 * background, a logged-in icon, accessibility descriptions, and click handlers that send an
 * NClicks code and then call the supplied callbacks. The three-argument bind draws a plain row in
 * which only shared login ids keep the delete button and tapping the row asks to log in with that
 * id. The four-argument bind also reads NidLoginManager's login state and effective id, and opens
 * a NidSimpleMenuPopupWindow whose type depends on whether the id is shared and whether it is the
 * current account.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.setAccessibilityButtonInfo

/**
 * 자동 로그인 목록에 표시되는 개별 항목(Row)을 관리하는 ViewHolder
 */
class SimpleLoginViewHolder(val binding: NidSimpleLoginIdItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TAG = "SimpleLoginViewHolder"
    }

    /**
     * Variant with no logout callback: delete always replaces the menu, the row always uses the
     * logged-out background with the logged icon hidden, and buttonLayout is hidden unless
     * NidAccountManager reports the id as shared.
     */
    fun bind(
        activity: Activity,
        item: String,
        simpleIdCallback: NidSimpleIdCallback,
    ) {
        binding.idText.text = item
        binding.menu.visibility = View.GONE
        binding.delete.visibility = View.VISIBLE
        // The description is a format string filled with the id, so a screen reader announces
        // which id the button refers to.
        binding.buttonLayout.contentDescription =
            String.format(
                binding.root.context.getString(R.string.nid_simple_login_view_accessibility_delete_id),
                item,
            )
        binding.buttonLayout.setAccessibilityButtonInfo()
        binding.root.setAccessibilityButtonInfo()
        binding.root.contentDescription = item
        if (!NidAccountManager.isSharedLoginId(item)) {
            binding.buttonLayout.visibility = View.GONE
        }
        binding.layout2.background = (
            AppCompatResources.getDrawable(
                activity,
                R.drawable.nid_simple_login_item_logout_background,
            )
        )
        binding.loggedIcon.visibility = View.INVISIBLE
        // The hosting activity type chooses between the SSI and SSO click codes, so the same row
        // reports differently inside NidLoginActivity.
        val isNidLoginActivity = activity is NidLoginActivity
        binding.layout2.setOnClickListener {
            NidNClicks.send(if (isNidLoginActivity) NClickCode.SSI_ACCOUNT_LIST else NClickCode.SSO_ACCOUNT_LIST)
            simpleIdCallback.login(item)
        }
        binding.buttonLayout.setOnClickListener {
            NidNClicks.send(if (isNidLoginActivity) NClickCode.SSI_ACCOUNT_DELETE else NClickCode.SSO_ACCOUNT_DELETE)
            simpleIdCallback.delete(item, false)
        }
    }

    /**
     * Variant with logout support that picks one of four layouts from two checks: whether
     * NidAccountManager reports the id as shared, and whether the id equals the effective id while
     * logged in.
     */
    fun bind(
        activity: Activity,
        item: String,
        simpleIdCallback: NidSimpleIdCallback,
        logoutCallback: LogoutEventCallback,
    ) {
        binding.idText.text = item
        binding.buttonLayout.visibility = View.VISIBLE
        binding.buttonLayout.setAccessibilityButtonInfo()

        // The menu icon replaces delete whenever any account is logged in, not only on the current
        // account's row, and the button's accessibility text switches with it.
        if (NidLoginManager.isLoggedIn()) {
            binding.menu.visibility = View.VISIBLE
            binding.delete.visibility = View.GONE
            binding.buttonLayout.contentDescription =
                binding.root.context.getString(
                    R.string.nid_simple_login_view_accessibility_id_menu,
                    item,
                )
        } else {
            binding.menu.visibility = View.GONE
            binding.delete.visibility = View.VISIBLE
            binding.buttonLayout.contentDescription =
                String.format(
                    binding.root.context.getString(R.string.nid_simple_login_view_accessibility_delete_id),
                    item,
                )
        }
        // The effective id is read once at bind time, so each popup's isLastLoggedIn compares the
        // item with the id current when the row was bound, not when it is tapped.
        val loginId = NidLoginManager.getEffectiveId()
        // One BindPopupCallback, carrying both callbacks, the item and this holder, is shared by
        // whichever popup this row opens.
        val bindPopupCallback = BindPopupCallback(activity, logoutCallback, simpleIdCallback, item, this)
        val context = binding.root.context
        // Non-shared ids: the current account gets a menu button opening a NON_TOKEN popup, and
        // any other id becomes a plain row that logs in when tapped.
        if (!NidAccountManager.isSharedLoginId(item)) {
            // Example: logged in with effective id "abc", the row for "abc" takes this branch and
            // the row for "xyz" takes the else branch; while logged out, every row takes the else
            // branch.
            if (NidLoginManager.isLoggedIn() && item == NidLoginManager.getEffectiveId()) {
                binding.layout2.background =
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.nid_simple_login_id_item_background_logged_in,
                    )
                binding.loggedIcon.visibility = View.VISIBLE
                binding.root.contentDescription =
                    String.format(
                        context.getString(R.string.nid_simple_login_view_accessibility_login_id),
                        item,
                    )

                // Each tap switches the menu image to its "on" drawable and builds a new popup,
                // with no shared-token state (isLoggedIn false, timestamp 0), shown below
                // buttonLayout with offsets -139 and -10.
                binding.buttonLayout.setOnClickListener {
                    NidNClicks.send(NClickCode.SSO_MORE)
                    binding.menu.setImageResource(R.drawable.icon_menu_account_on)
                    val popupData =
                        NidSimpleLoginId(
                            id = item,
                            isLastLoggedIn = loginId == item,
                            isLoggedIn = false,
                            tokenCreatedTimeStamp = 0L,
                        )
                    val simpleLoginView =
                        NidSimpleMenuPopupWindow(
                            activity,
                            NidSimpleMenuPopupWindow.Type.NON_TOKEN,
                            popupData,
                            bindPopupCallback,
                        )
                    simpleLoginView.showAsDropDown(binding.buttonLayout, -139f, -10f)
                }
                // Removing the row listener makes a tap on the current non-shared account do
                // nothing, so a recycled row keeps no earlier login action.
                binding.layout2.setOnClickListener(null)
            } else {
                binding.layout2.background =
                    (
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.nid_simple_login_id_item_background_logged_out,
                        )
                    )
                binding.loggedIcon.visibility = View.INVISIBLE
                // With buttonLayout hidden, the whole row is the only target, and tapping it logs
                // in with this id.
                binding.buttonLayout.visibility = View.GONE

                binding.root.contentDescription = item
                binding.root.setAccessibilityButtonInfo()
                binding.layout2.setOnClickListener {
                    NidNClicks.send(NClickCode.SSO_ACCOUNT_LIST)
                    simpleIdCallback.login(item)
                }
            }
        } else {
            // Shared ids: the current account's menu opens a LOGIN popup carrying the stored token
            // timestamp, and tapping the row itself only shows an already-logged-in toast.
            if (NidLoginManager.isLoggedIn() && item == NidLoginManager.getEffectiveId()) {
                binding.layout2.background =
                    (
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.nid_simple_login_id_item_background_logged_in,
                        )
                    )
                binding.loggedIcon.visibility = View.VISIBLE
                binding.root.contentDescription =
                    String.format(
                        context.getString(R.string.nid_simple_login_view_accessibility_login_id),
                        item,
                    )

                binding.buttonLayout.setOnClickListener {
                    NidNClicks.send(NClickCode.SSO_MORE)
                    binding.menu.setImageResource(R.drawable.icon_menu_account_on)
                    val popupData =
                        NidSimpleLoginId(
                            id = item,
                            isLastLoggedIn = loginId == item,
                            isLoggedIn = true,
                            tokenCreatedTimeStamp = NidAccountManager.getTokenCreatedTimeStamp(item),
                        )

                    val simpleLoginView =
                        NidSimpleMenuPopupWindow(
                            activity,
                            NidSimpleMenuPopupWindow.Type.LOGIN,
                            popupData,
                            bindPopupCallback,
                        )

                    simpleLoginView.showAsDropDown(binding.buttonLayout, -139f, -10f)
                }
                binding.layout2.setOnClickListener {
                    NidNClicks.send(NClickCode.SSO_ACCOUNT_LIST)
                    NidAppContext.toast(R.string.nid_simple_login_popup_already_login)
                }
            } else {
                // Other shared ids keep the menu button, which opens a LOGOUT popup with the
                // stored timestamp, while tapping the row logs in with the id.
                binding.layout2.background =
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.nid_simple_login_id_item_background_logged_out,
                    )
                binding.loggedIcon.visibility = View.INVISIBLE

                binding.root.contentDescription = item
                binding.root.setAccessibilityButtonInfo()
                binding.buttonLayout.setOnClickListener {
                    NidNClicks.send(NClickCode.SSO_MORE)
                    binding.menu.setImageResource(R.drawable.icon_menu_account_on)
                    val popupData =
                        NidSimpleLoginId(
                            id = item,
                            isLastLoggedIn = loginId == item,
                            isLoggedIn = true,
                            tokenCreatedTimeStamp = NidAccountManager.getTokenCreatedTimeStamp(item),
                        )

                    val simpleLoginView =
                        NidSimpleMenuPopupWindow(
                            activity,
                            NidSimpleMenuPopupWindow.Type.LOGOUT,
                            popupData,
                            bindPopupCallback,
                        )

                    simpleLoginView.showAsDropDown(binding.buttonLayout, -139f, -10f)
                }
                binding.layout2.setOnClickListener {
                    NidNClicks.send(NClickCode.SSO_ACCOUNT_LIST)
                    simpleIdCallback.login(item)
                }
            }
        }
    }
}
