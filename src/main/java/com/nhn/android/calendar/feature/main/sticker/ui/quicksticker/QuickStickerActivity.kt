/*
 * Shows the quick-sticker screen as two fragments in a stacked view whose height is passed in by
 * the caller and then adjusted by the keyboard. onCreate injects dependencies, reads the extras,
 * adds the confirm and main sticker fragments, links a shared view model that drives the bottom
 * layout's fade, and sizes the content. Back presses go to the view model, and every finish() runs
 * a close animation before the activity really ends and a close event is posted.
 */
package com.nhn.android.calendar.feature.main.sticker.ui.quicksticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.interpolator.view.animation.c_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import databinding.QuickStickerBinding

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.base.ui.ViewModelFactory
import com.nhn.android.calendar.feature.base.ui.ViewModelKey
import com.nhn.android.calendar.feature.main.sticker.logic.StickerConfirmViewModel
import com.nhn.android.calendar.feature.main.sticker.ui.StickerEntryType
import com.nhn.android.calendar.feature.main.sticker.ui.StickerEvent
import com.nhn.android.calendar.feature.main.sticker.ui.StickerLayoutUtils
import com.nhn.android.calendar.feature.main.sticker.ui.StickerMainFragment
import com.nhn.android.calendar.support.event.EventBus

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjection

import javax.inject.Inject

import multibinding.IntoMap

class QuickStickerActivity : BaseActivity2() {
    private lateinit var binding: QuickStickerBinding

    private var dualViewHeight = 0

    private var keyboardHeightReturned = false

    private var createFromTutorial = false

    private var backgroundColor: Int = 0

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var stickerConfirmViewModel: StickerConfirmViewModel

    /**
     * Dagger puts StickerConfirmViewModel into the view-model map under its class key, which is
     * how viewModelFactory can build it in initViewModel.
     */
    @Module
    abstract class StickerConfirmViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(StickerConfirmViewModel::class)
        abstract fun bindStickerConfirmViewModel(viewModel: StickerConfirmViewModel): ViewModel

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before anything in
        // the activity uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = QuickStickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadBackgroundColor()
        setStatusBarColor(backgroundColor)

        // The extras are read before the fragments are added because the confirm fragment needs
        // createFromTutorial, and before the height is applied, which uses dualViewHeight.
        readIntentExtras()
        addContentFragments()
        initViewModel()
        observeViewModel()
        applyContentHeight(dualViewHeight)

        setupKeyboardListener()
        setupBottomMargin()
    }

    override fun onDestroy() {
        super.onDestroy()

        removeKeyboardListener()
    }

    /**
     * The keyboard height is added to the content height once, on the first close. For example, an
     * extra of 800 and a 600 px keyboard give 1400 after the first close, and later closes leave
     * it at 1400.
     */
    override fun onKeyboardVisibilityChanged(opened: Boolean, keyboardHeight: Int) {
        super.onKeyboardVisibilityChanged(opened, keyboardHeight)
        if (!opened && !keyboardHeightReturned) {
            dualViewHeight += keyboardHeight
            keyboardHeightReturned = true
        }
        applyContentHeight(dualViewHeight)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        stickerConfirmViewModel.handleBackPressed()
    }

    /**
     * Every finish() call, including one from a fragment, goes through the close animation.
     */
    override fun finish() {
        finishWithAnimation()
    }

    private fun loadBackgroundColor() {
        backgroundColor = ContextUtils.getContextThemeColor(this, R.color.theme_background)
    }

    private fun readIntentExtras() {
        intent.apply {
            createFromTutorial = getBooleanExtra(EXTRA_CREATE_FROM_TUTORIAL, false)
            dualViewHeight = getIntExtra(EXTRA_DUAL_VIEW_HEIGHT, 0)
        }
    }

    private fun addContentFragments() {
        addFragment(R.id.sticker_confirm_content, StickerConfirmFragment.newInstance(createFromTutorial))
        addFragment(
            R.id.sticker_main_content,
            StickerMainFragment.newInstance(
                StickerEntryType.QUICK_STICKER_WRITE,
            ),
        )
    }

    private fun initViewModel() {
        stickerConfirmViewModel = ViewModelProvider(this, viewModelFactory).get(StickerConfirmViewModel::class.java)
    }

    private fun observeViewModel() {
        stickerConfirmViewModel.bottomLayoutVisible().observe(this) { visible ->
            showOrHideBottomLayout(visible)
        }
    }

    private fun setupBottomMargin() {
        // Uses the height from the intent, since this runs before any keyboard event.
        StickerLayoutUtils.setBottomMargin(binding.dualView, dualViewHeight)
    }

    /**
     * A height of 0 means none was passed, so the layout's own height is kept; -1 is MATCH_PARENT
     * for the width.
     */
    private fun applyContentHeight(height: Int) {
        if (height == 0) {
            return
        }
        binding.dualView.layoutParams = LinearLayout.LayoutParams(-1, height)
    }

    /**
     * Runs a 300 ms alpha animation on the bottom layout, with the target alpha chosen by the
     * flag.
     */
    private fun showOrHideBottomLayout(visible: Boolean) {
        binding.bottomLayout.animate()
            .alpha(if (visible) 0f else 1f)
            .setDuration(300L)
            .setInterpolator(c_2())
            .start()
    }

    /**
     * The animated flag is only forwarded in the close event; the close animation runs in both
     * cases. super.finish() is used in the callback because finish() here would start the
     * animation again.
     */
    @JvmOverloads
    fun finishWithAnimation(animated: Boolean = true) {
        StickerLayoutUtils.animateClose(binding.dualView, dualViewHeight) {
            super.finish()
            // Passing 0 and 0 turns off the window transition, since the view has already animated
            // closed.
            overridePendingTransition(0, 0)
            EventBus.post(StickerEvent.StickerCloseEvent(createFromTutorial, animated))
        }
    }

    companion object {
        private const val EXTRA_CREATE_FROM_TUTORIAL = "createFromTutorial"
        private const val EXTRA_DUAL_VIEW_HEIGHT = "dualViewHeight"

        @JvmStatic
        fun newIntent(context: Context, dualViewHeight: Int, createFromTutorial: Boolean): Intent {
            return Intent(context, QuickStickerActivity::class.java).apply {
                putExtra(EXTRA_CREATE_FROM_TUTORIAL, createFromTutorial)
                putExtra(EXTRA_DUAL_VIEW_HEIGHT, dualViewHeight)
            }
        }
    }
}
