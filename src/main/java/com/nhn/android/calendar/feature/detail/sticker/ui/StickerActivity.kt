/*
 * Shows the sticker picker for one schedule in an edge-to-edge screen that hosts
 * StickerMainFragment. Callers build the launch Intent with createIntent, which stores the
 * starting sticker id as an extra. onCreate inflates the binding, sets up the toolbar, adds the
 * fragment with that id, sizes the toolbar and root padding from system-bar insets, and registers
 * back handling. The toolbar's up button logs an Nds back event before finishing, while the system
 * back gesture finishes without logging.
 */
package com.nhn.android.calendar.feature.detail.sticker.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.extension.setHeight
import com.nhn.android.calendar.databinding.ActivityStickerBinding
import com.nhn.android.calendar.feature.mobile.sticker.StickerMainFragment
import com.nhn.android.calendar.feature.mobile.sticker.StickerStartRoute
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class StickerActivity : Hilt_StickerActivity() {

    private lateinit var binding: ActivityStickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars from the start;
        // the padding that keeps content clear of them comes from applyWindowInsets.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityStickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding must be assigned first, because every helper below reads the lateinit
        // binding and would throw before then.
        bindToolbar()
        showStickerFragment()
        applyWindowInsets()
        registerBackPressedCallback()
    }

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle, so it is
     * removed when the activity is destroyed.
     */
    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            },
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs again on every start, so the toolbar title, hidden buttons and up listener are set
        // afresh.
        bindToolbar()
    }

    private fun bindToolbar() {
        binding.toolbarLayout.apply {
            toolBarConfirm.isVisible = false
            toolBarSetting.isVisible = false
            toolBarTitle.text = getString(R.string.sticker)
            toolBarUp.setOnClickListener {
                handleConfirmClick()
            }
        }
    }

    private fun applyWindowInsets() {
        // If toolbar_height resolves to 147 px and the status bar inset is 63 px, the toolbar
        // becomes 210 px tall with 63 px top padding, keeping its 147 px body below the status
        // bar. The root gets bottom padding equal to the navigation bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, compatWindowInsets ->
            val insets = compatWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            val toolBarMinHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
            binding.toolbarLayout.toolBar.setHeight(toolBarMinHeight + insets.top)
            with(binding.toolbarLayout.toolBar) {
                setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
            }
            with(binding.root) {
                setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
            }

            // The insets are returned without being consumed, so child views still receive them.
            compatWindowInsets
        }
    }

    private fun handleConfirmClick() {
        logBackEvent()
        finish()
    }

    private fun logBackEvent() {
        Nds.sendEvent(
            NdsEvents.Screen.EVENT_ADD_STICKER,
            NdsEvents.Category.HEADER,
            NdsEvents.Action.BACK,
        )
    }

    private fun showStickerFragment() {
        // Reads the extra under the same key that createIntent writes.
        val stickerId = safeExtras.getInt(STICKER_ID_KEY)
        addFragment(
            R.id.sticker_content,
            StickerMainFragment.newInstance(
                StickerStartRoute.STICKER_ACTIVITY,
                stickerId,
            ),
        )
    }

    companion object {

        private const val STICKER_ID_KEY = "key_sticker_id"

        @JvmStatic
        fun createIntent(context: Context, stickerId: Int): Intent {
            return Intent(context, StickerActivity::class.java).apply {
                putExtra(STICKER_ID_KEY, stickerId)
            }
        }
    }
}
