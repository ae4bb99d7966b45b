/*
 * Hosts two fragments in a bottom panel: a confirm fragment for the selected date and the main
 * sticker fragment in the quick-write route. It reads the panel height and date from the intent,
 * sizes and slides the panel in, and re-sizes it when navigation bar visibility changes. The
 * activity-scoped StickerConfirmViewModel fades the main content while progress is shown and
 * handles back presses. Every finish request first slides the panel out, then really finishes with
 * no window transition.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.common.navigation.NavigationBarSupport
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigatorStartQuickStickerArgs
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.core.mobile.ui.extension.isNightMode
import com.nhn.android.calendar.core.mobile.ui.extension.setNavigationBarIcons
import com.nhn.android.calendar.feature.mobile.sticker.R
import com.nhn.android.calendar.feature.mobile.sticker.StickerMainFragment
import com.nhn.android.calendar.feature.mobile.sticker.StickerStartRoute
import com.nhn.android.calendar.feature.mobile.sticker.databinding.ActivityStickerWriteBinding
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerConfirmViewModel
import com.nhn.android.calendar.legacy.ui.util.StickerAnimationUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate

@AndroidEntryPoint
internal class QuickStickerActivity : Hilt_QuickStickerActivity() {

    private lateinit var binding: ActivityStickerWriteBinding

    /**
     * Assigned in initViewModel during onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var stickerConfirmViewModel: StickerConfirmViewModel

    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * Current panel height in pixels, also used as the slide distance. A value of 0 leaves the
     * layout's own height untouched.
     */
    private var bottomHeight: Int = 0

    /**
     * The height from the intent without any navigation bar extra. Height changes are recomputed
     * from it, so repeated changes don't add up.
     */
    private var baseBottomHeight: Int = 0

    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is always enabled, so the system's default back handling never
                    // runs and back is routed through the view model.
                    stickerConfirmViewModel.finishWithAnimation()
                }
            }
        )
    }

    //region : StickerConfirmViewModel
    private fun showOrHideBottomLayout(visibility: Boolean) {
        // When true, the content fades to alpha 0 so it is hidden while progress shows. When
        // false, it fades back to fully opaque.
        binding.mainContentContainer
            .animate()
            .alpha(if (visibility) 0.0f else 1.0f)
            .setDuration(300L)
            .setInterpolator(LinearOutSlowInInterpolator())
            .start()
    }

    private fun setBottomLayoutHeight(bottomHeight: Int) {
        // 0 means the intent carried no height (the default), so the XML height is kept.
        if (bottomHeight == 0) return

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            bottomHeight
        )
        binding.bottomLayout.layoutParams = params
    }
    //endregion

    //region : Initialization
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        binding = ActivityStickerWriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // In day mode this is true, which gives light navigation bar icons.
        val isDarkNavigationBar = resources.isNightMode().not()
        setNavigationBarIcons(window = window, isLight = isDarkNavigationBar)

        // readIntentArgs must run first, because setupFragments needs selectedDate and the height
        // and animation steps need bottomHeight. initViewModel must also precede observeEvents and
        // the back callback.
        readIntentArgs()
        setupFragments()
        initViewModel()
        observeEvents()
        setBottomLayoutHeight(bottomHeight)
        setNavigationBarListener()
        animateLayoutHeight()
        applyEdgeToEdgeInsets()
        registerBackPressedCallback()
    }

    private fun readIntentArgs() {
        // Without extras, height defaults to 0 and the date falls back to the app's last selected
        // date.
        val args = CalendarNavigatorStartQuickStickerArgs.fromIntent(
            intent = intent,
            dualViewHeightDefaultValue = 0,
            selectedDateDefaultValue = GlobalAppDateHandler.instance.latestSelectedDate.toEpochDay()
        )
        bottomHeight = args.dualViewHeight
        baseBottomHeight = bottomHeight
        selectedDate = LocalDate.ofEpochDay(args.selectedDate)
    }

    private fun initViewModel() {
        stickerConfirmViewModel = ViewModelProvider(this)[StickerConfirmViewModel::class.java]
    }

    private fun observeEvents() {
        stickerConfirmViewModel.progressVisible.observe(this, ::showOrHideBottomLayout)
    }

    private fun applyEdgeToEdgeInsets() {
        binding.root.applyInsetsAsPadding()
    }

    private fun setupFragments() {
        addFragment(
            R.id.sticker_confirm_content,
            StickerConfirmFragment.newInstance(selectedDate.toEpochDay())
        )
        addFragment(
            R.id.sticker_main_content,
            StickerMainFragment.newInstanceWithId(StickerStartRoute.QUICK_STICKER_WRITE)
        )
    }
    //endregion

    //region : Animation
    private fun animateLayoutHeight() {
        // The panel slides in over a distance equal to its own height.
        StickerAnimationUtils.slideInFromOffset(
            binding.bottomLayout,
            bottomHeight
        )
    }
    //endregion

    override fun onNavigationBarVisibilityChanged(isVisible: Boolean, visibleNavBarHeight: Int) {
        super.onNavigationBarVisibilityChanged(isVisible, visibleNavBarHeight)
        // Example: with a base of 600 and a hidden navigation bar of height 48, the panel height
        // becomes 648. When the bar becomes visible, it goes back to 600.
        bottomHeight = baseBottomHeight
        if (isVisible.not()) {
            bottomHeight += visibleNavBarHeight
        }
        setBottomLayoutHeight(bottomHeight)
    }

    @JvmOverloads
    fun animateClose(isCompeted: Boolean = true) {
        // The slide-out runs first, and the activity ends only in its completion callback.
        StickerAnimationUtils.slideToPositionY(binding.bottomLayout, bottomHeight) {
            // Calling super.finish bypasses the overridden finish, which would otherwise start the
            // animation again and loop.
            super.finish()
            // Zero animations suppress the window transition, since the slide has already played.
            overridePendingTransition(0, 0)
        }
    }

    override fun finish() {
        // Any finish call, including from fragments or the view model, goes through the close
        // animation.
        animateClose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with setNavigationBarListener in onCreate.
        NavigationBarSupport.removeOnNavigationBarVisibleChangedListener(this)
    }
}
