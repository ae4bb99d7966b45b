/*
 * Shows a single sticker fragment on a screen whose toolbar takes its colors from the caller.
 * createIntent puts the sticker id and two colors into extras. onCreate inflates the layout,
 * builds the toolbar from those extras and places the fragment made for that id into the
 * sticker_content container. Tapping the toolbar back arrow logs a back event and then closes the
 * screen, while the system back key closes it without logging.
 */
package com.nhn.android.calendar.ui.detail.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.support.theme.UiColor
import com.nhn.android.calendar.ui.base.BaseActivity
import com.nhn.android.calendar.ui.base.ToolbarBuilder
import com.nhn.android.calendar.ui.main.sticker.StickerFragmentFactory
import com.nhn.android.calendar.ui.main.sticker.StickerSource
import databinding.ActivityStickerBinding

class StickerActivity : BaseActivity() {

    private lateinit var binding: ActivityStickerBinding

    companion object {
        private const val KEY_STICKER_ID = "key_sticker_id"
        private const val KEY_BACKGROUND_COLOR = "key_background_color"
        private const val KEY_COMPONENT_COLOR = "key_component_color"

        /**
         * The id and both colors travel only as extras, and setupToolbar and showStickerFragment
         * read these same three keys back, so each one must be set here.
         */
        fun createIntent(context: Context, stickerId: Int, uiColor: UiColor): Intent {
            return Intent(context, StickerActivity::class.java).apply {
                putExtra(KEY_BACKGROUND_COLOR, uiColor.backgroundColor)
                putExtra(KEY_COMPONENT_COLOR, uiColor.componentColor)
                putExtra(KEY_STICKER_ID, stickerId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStickerBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // This must come after setContentView because the builder attaches to the toolbar view
        // inside binding.root.
        setupToolbar()
        showStickerFragment()
    }

    override fun onStart() {
        super.onStart()
        // This rebuilds the toolbar from the same extras every time the screen becomes visible,
        // repeating the setup done in onCreate.
        setupToolbar()
    }

    private fun setupToolbar() {
        val bkColor = requireExtras().getInt(KEY_BACKGROUND_COLOR)
        val cmColor = requireExtras().getInt(KEY_COMPONENT_COLOR)
        // Inside run the builder is the receiver, so the activity is passed as
        // this@StickerActivity. The title and back icon take the component color, and the bar
        // takes the background color.
        ToolbarBuilder().run {
            attachTo(this@StickerActivity, binding.toolbarLayout.toolbar)
            setTitle(getString(R.string.sticker), cmColor)
            setTitleTextSize(R.dimen.toolbar_title_text_size_17sp)
            setBackgroundColor(this@StickerActivity, bkColor)
            setNavigationIcon(R.drawable.ic_top_back, cmColor)
            setNavigationOnClickListener { onToolbarBackClicked(it) }
        }
    }

    private fun StickerActivity.onToolbarBackClicked(it: View) {
        // The event is logged before finish, so it is recorded for taps on the toolbar back arrow.
        trackBackClick()
        finish()
    }

    private fun trackBackClick() {
        NdsLogger.log(
            NdsCodes.NdsEventScreen.EVENT_ADD_STICKER,
            NdsCodes.NdsArea.HEADER,
            NdsCodes.NdsAction.BACK
        )
    }

    private fun showStickerFragment() {
        // The STICKER_ACTIVITY source and the id from the extras decide which fragment the factory
        // builds for this host.
        val stickerId = requireExtras().getInt(KEY_STICKER_ID)
        val fragment = StickerFragmentFactory.createFragment(
            source = StickerSource.STICKER_ACTIVITY,
            stickerId = stickerId
        )

        replaceFragment(R.id.sticker_content, fragment)
    }

    /**
     * This finishes without calling trackBackClick, so only the toolbar arrow produces a back
     * event.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }
}
