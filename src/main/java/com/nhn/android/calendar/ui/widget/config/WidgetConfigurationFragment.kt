/*
 * Runs the configuration screen for one home-screen widget. It pairs Compose settings content with
 * a live preview drawn by a classic AppWidgetHostView, both driven by an activity-scoped view
 * model. onCreate reads the widget id and type from the arguments and sets up the view model.
 * onViewCreated then starts collecting its flows, sets the Compose content and builds the scaled
 * preview host. Preview RemoteViews go straight into the host view. The widget and theme list are
 * merged into an optional theme label that also sets the preview's bottom padding.
 */
package com.nhn.android.calendar.ui.widget.config

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.naver.bonui.foundation.R as BonuiR
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity
import com.nhn.android.calendar.core.common.locale.localize
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.databinding.FragmentWidgetConfigurationBinding
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.preview.WidgetPreview
import com.nhn.android.calendar.ui.widget.support.WidgetBackgroundImageLoader
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class WidgetConfigurationFragment : BaseFragment() {
    /**
     * Assigned only when an activity is attached during onCreate, so every later use relies on
     * that having happened.
     */
    private lateinit var viewModel: WidgetConfigurationViewModel
    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the arguments.
     */
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var widgetType: WidgetType

    private lateinit var binding: FragmentWidgetConfigurationBinding
    /**
     * Created in setupPreview at full widget size and shrunk only visually through its scale.
     */
    private lateinit var widgetPreview: AppWidgetHostView

    private fun initViewModel() {
        activity?.let {
            // Scoping to the activity lets this fragment and the Compose content it hosts share
            // one instance that survives configuration changes.
            viewModel = ViewModelProvider(it).get(WidgetConfigurationViewModel::class.java)
            viewModel.initialize(appWidgetId, widgetType)
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart when it
            // returns. STARTED comes after onViewCreated has run setupPreview.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null emissions are dropped, so the host view is only updated once the view
                    // model has built real RemoteViews.
                    viewModel.previewRemoteViews.filterNotNull().collect { viewState ->
                        updatePreviewRemoteViews(context = context, views = viewState)
                    }
                }

                launch {
                    // combine emits again whenever either the widget or the theme list changes. A
                    // null label, for example after detaching, hides the whole label.
                    combine(viewModel.widgetFlow.filterNotNull(), viewModel.themeUiState) { widget, themeUiState ->
                        context?.let { externalContext ->
                            createThemeLabel(widget, externalContext, themeUiState.themes)
                        }
                    }.collect(::updatePreviewThemeLabel)
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun setComposeView() {
        binding.configComposeView.setContent {
            // The window size class is computed inside composition, so the theme follows size
            // changes; it is null if the fragment has no activity.
            val windowSizeClass = activity?.let { calculateWindowSizeClass(it) }
            CalendarThemeContent(windowSizeClass = windowSizeClass) {
                WidgetConfigContent(
                    widgetType = widgetType,
                    viewModel = viewModel,
                    dialogActions = dialogActions,
                )
            }
        }

        // The snackbar host has its own ComposeView, so it can sit apart from the settings content
        // in the layout.
        binding.snackbarComposeView.setContent {
            val windowSizeClass = activity?.let { calculateWindowSizeClass(it) }
            CalendarThemeContent(windowSizeClass = windowSizeClass) {
                WidgetConfigSnackbarHost(viewModel = viewModel)
            }
        }
    }

    // Only image calendar widgets get a rounded outline scaled to the preview.
    private fun applyPreviewFrameStyle(context: Context, previewScale: Float) {
        if (widgetType != WidgetType.IMAGE_CALENDAR) return

        binding.previewFrame.foreground = GradientDrawable().apply {
            // The radius uses the same factor as the preview, so the outline matches the shrunken
            // widget; a 16px radius at scale 0.75 becomes 12px.
            cornerRadius = WidgetBackgroundImageLoader.getCornerRadius() * previewScale
            setStroke(
                DisplayUtils.dpToPx(1f).toInt(),
                ContextCompat.getColor(context, BonuiR.color.greenNeutralStrokeDivider),
            )
        }
    }

    private fun setupPreview() {
        val applicationContext = context?.applicationContext ?: return
        val previewSize = WidgetPreview.getPreviewSize(applicationContext, widgetType)
        val previewScale = WidgetPreview.getScale(widgetType)

        // The layout params are changed in place, so requestLayout below is needed for the new
        // size to take effect. A 400x200 preview at scale 0.75 makes a 300x150 frame.
        binding.previewFrame.layoutParams.apply {
            width = (previewSize.x * previewScale).toInt()
            height = (previewSize.y * previewScale).toInt()
        }
        applyPreviewFrameStyle(applicationContext, previewScale)
        binding.previewFrame.requestLayout()

        widgetPreview = AppWidgetHostView(applicationContext)
        // The host gets the unscaled size, so the RemoteViews lay out as they would on the home
        // screen before being scaled down.
        binding.previewFrame.addView(
            widgetPreview,
            FrameLayout.LayoutParams(previewSize.x, previewSize.y),
        )
        // A top-left pivot keeps the scaled view inside the frame's corner; the default center
        // pivot would leave it offset from the frame.
        widgetPreview.pivotX = 0f
        widgetPreview.pivotY = 0f
        widgetPreview.scaleX = previewScale
        widgetPreview.scaleY = previewScale
    }

    /**
     * Built as a property initializer, so it exists before setComposeView hands it to the Compose
     * content.
     */
    private val dialogActions = object : WidgetConfigDialogActions {
        override fun onDialogConfirmed() {
            openScheduleView()
        }
    }

    private fun openScheduleView() {
        // The extras ask the delegator activity to open the schedule screen.
        val intent = Intent(context, CalendarDelegatorActivity::class.java)
        intent.putExtra("widgetMode", "targetExecute")
        intent.putExtra("targetNavigatorType", "SCHEDULE")
        startActivity(intent)
    }

    private fun updatePreviewRemoteViews(context: Context?, views: PreviewRemoteViews) {
        if (context == null) return

        // If the system has no provider info for this id, the preview is left unchanged.
        val widgetInfo = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId) ?: return
        widgetPreview.setAppWidget(appWidgetId, widgetInfo)
        // Padding is cleared after setAppWidget, so the preview fills its frame without the host's
        // default widget padding.
        widgetPreview.setPadding(0, 0, 0, 0)
        widgetPreview.updateAppWidget(views)
    }

    private fun updatePreviewPadding(hasThemeLabel: Boolean) {
        // Only the bottom padding changes; when a label is shown it takes that space instead.
        val verticalPadding = if (hasThemeLabel) {
            0
        } else {
            resources.getDimensionPixelSize(R.dimen.widget_preview_background_padding_vertical)
        }
        binding.previewBackground.setPadding(
            binding.previewBackground.paddingLeft,
            binding.previewBackground.paddingTop,
            binding.previewBackground.paddingRight,
            verticalPadding,
        )
    }

    private fun updatePreviewThemeLabel(
        themeLabel: PreviewThemeLabel?,
    ) {
        binding.previewThemeName.text = themeLabel?.name.orEmpty()
        binding.previewThemeName.isVisible = !themeLabel?.name.isNullOrBlank()
        // The artist line gets a "by " prefix. Each line hides when its value is null or blank,
        // and the container shows if either line has text.
        binding.previewThemeArtist.text = themeLabel?.artist?.let { "by $it" }.orEmpty()
        binding.previewThemeArtist.isVisible = !themeLabel?.artist.isNullOrBlank()
        val shouldShowThemeLabel = !themeLabel?.name.isNullOrBlank() || !themeLabel?.artist.isNullOrBlank()
        binding.previewThemeLabel.isVisible = shouldShowThemeLabel
        updatePreviewPadding(shouldShowThemeLabel)
    }

    private fun createThemeLabel(
        widget: Widget,
        context: Context,
        themes: List<WidgetThemeUiModel>,
    ): PreviewThemeLabel? {
        // Returns null for non-image widgets, and when the widget's themeUuid matches no loaded
        // theme, as before the theme list arrives.
        if (widget.widgetType != WidgetType.IMAGE_CALENDAR) return null

        val selectedTheme = themes.firstOrNull { it.id == widget.themeUuid } ?: return null
        return PreviewThemeLabel(
            name = selectedTheme.name.localize(context).takeIf { it.isNotBlank() },
            artist = selectedTheme.artist.localize(context).takeIf { it.isNotBlank() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt falls back to 0 for a missing key.
        appWidgetId = getNonNullArguments().getInt(KEY_APP_WIDGET_ID)
        widgetType = WidgetType.of(getNonNullArguments().getInt(KEY_WIDGET_TYPE))

        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWidgetConfigurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is set up first but only runs after STARTED, by which time the Compose views
        // and preview host exist.
        observeViewModel()
        setComposeView()
        setupPreview()
    }

    private data class PreviewThemeLabel(
        val name: String?,
        val artist: String?,
    )

    companion object {
        /**
         * These keys are shared by newInstance and onCreate and must stay in sync.
         */
        private const val KEY_APP_WIDGET_ID = "appWidgetId"
        private const val KEY_WIDGET_TYPE = "widgetType"

        @JvmStatic
        fun newInstance(appWidgetId: Int, widgetType: Int): WidgetConfigurationFragment {
            return WidgetConfigurationFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_APP_WIDGET_ID, appWidgetId)
                    putInt(KEY_WIDGET_TYPE, widgetType)
                }
            }
        }
    }
}
