/*
 * Hosts the habit event screens as fragments in a single container. onCreate may stop early after
 * a redirect check. Otherwise it inflates the layout, tints the status bar, initializes the view
 * model from intent extras, and shows the detail fragment on first creation only. The companion
 * factories write the extras, and the private getters read them back with defaults.
 * openHabitPreview, finishOk and finishWithEditedId can be called once setup has run; the last one
 * returns the edited id to the caller.
 */
package com.nhn.android.calendar.ui.habit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.R
import com.nhn.android.calendar.date.today
import com.nhn.android.calendar.model.HabitTemplate
import com.nhn.android.calendar.support.extensions.isDarkMode
import com.nhn.android.calendar.support.extensions.showFragment
import com.nhn.android.calendar.support.extensions.showFragmentWithAnimations
import com.nhn.android.calendar.support.util.setStatusBarColor
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.ComposeBaseActivity
import com.nhn.android.calendar.ui.base.ViewModelKey
import com.nhn.android.calendar.ui.detail.DetailRedirectChecker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import databinding.ActivityHabitBinding
import java.time.LocalDate

/**
 * 습관 이벤트를 상세보기/수정하는 화면을 담는 액티비티.
 */
class HabitActivity : ComposeBaseActivity() {

    private val viewModel: HabitViewModel by viewModels()
    /**
     * Assigned only in initBinding, so openHabitPreview and setupEventClickListener must not run
     * when onCreate returned early.
     */
    private lateinit var binding: ActivityHabitBinding

    /**
     * Called only from onCreate when there is no saved state, so at most one detail fragment is
     * added by this activity.
     */
    private fun setupEventClickListener() {
        showFragment(binding.fragmentContainer.id, HabitDetailFragment())
    }

    private fun shouldRedirectToDetail(): Boolean {
        return DetailRedirectChecker.shouldRedirect(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When a redirect applies, none of the steps below run: no content view, no status bar
        // color, and no view model initialization.
        if (shouldRedirectToDetail()) return

        initBinding()
        applyStatusBarColor()
        // Initializes the view model before the detail fragment is attached below. On re-creation
        // the restored fragments are kept.
        loadHabit()
        if (savedInstanceState == null) setupEventClickListener()
    }

    private fun initBinding() {
        binding = ActivityHabitBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun applyStatusBarColor() {
        val background = getColor(R.color.theme_background)
        // Icon brightness follows the dark-mode flag here, whereas the background comes from the
        // theme color resource.
        val isLightBackground = !resources.isDarkMode
        setStatusBarColor(this, background, isLightBackground)
    }

    private fun loadHabit() {
        val habitEventId = getHabitEventIdExtra()
        val date = getDateExtra()
        // A HabitTemplate extra takes precedence and is localized first; the copy template is read
        // only when it is absent. For example, an intent from createEventIdIntent carries neither,
        // so the template is null.
        val template = getTemplateExtra()?.convertToLocalizedTemplate(this)
            ?: getCopyTemplateExtra()

        // When the extras are missing, the id is -1 and the date is today, which are the defaults
        // from the getters below.
        viewModel.initialize(habitEventId, date, template)
    }

    fun openHabitPreview() {
        // Two pairs of animations are passed: the preview enters while the detail exits, and the
        // detail enters while the preview exits.
        showFragmentWithAnimations(
            binding.fragmentContainer.id,
            HabitPreviewFragment(),
            R.anim.enter_habit_preview,
            R.anim.exit_habit_detail,
            R.anim.enter_habit_detail,
            R.anim.exit_habit_preview,
        )
    }

    fun finishOk() {
        setResult(RESULT_OK)
        finish()
    }

    fun finishWithEditedId(editedId: Long) {
        // The key is public so that callers can read the edited id from the result intent.
        setResult(RESULT_OK, Intent().apply { putExtra(EXTRA_EDITED_HABIT_EVENT_ID, editedId) })
        finish()
    }

    /**
     * ViewModel 주입 시 사용할 Dagger 모듈
     */
    @Module
    abstract class HabitViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(HabitViewModel::class)
        abstract fun bindViewModel(viewModel: HabitViewModel): ViewModel
    }

    companion object {
        /**
         * These keys are private, so only the factories below produce extras that the getters can
         * read.
         */
        private const val EXTRA_DATE = "Date"
        private const val EXTRA_HABIT_TEMPLATE = "HabitTemplate"
        private const val EXTRA_HABIT_COPY_TEMPLATE = "HabitCopyTemplate"
        private const val EXTRA_HABIT_EVENT_ID = "HabitEventId"
        const val EXTRA_EDITED_HABIT_EVENT_ID = "EditedHabitEventId"

        @JvmStatic
        fun createTemplateIntent(
            context: Context,
            date: LocalDate,
            template: HabitTemplate?,
        ): Intent {
            return Intent(context, HabitActivity::class.java).apply {
                putExtra(EXTRA_DATE, date)
                // A null template adds no extra, so getTemplateExtra returns null and loadHabit
                // falls back to the copy template.
                template?.let { putExtra(EXTRA_HABIT_TEMPLATE, it) }
            }
        }

        @JvmStatic
        fun createDateIntent(
            context: Context,
            date: LocalDate,
            template: LocalizedHabitTemplate?,
        ): Intent {
            return Intent(context, HabitActivity::class.java).apply {
                putExtra(EXTRA_DATE, date)
                template?.let { putExtra(EXTRA_HABIT_COPY_TEMPLATE, it) }
            }
        }

        @JvmStatic
        fun createEventIdIntent(context: Context, habitEventId: Long): Intent {
            return Intent(context, HabitActivity::class.java).apply {
                putExtra(EXTRA_HABIT_EVENT_ID, habitEventId)
            }
        }
    }

    private fun getTemplateExtra(): HabitTemplate? {
        return intent.getParcelableExtra(EXTRA_HABIT_TEMPLATE)
    }

    private fun getDateExtra(): LocalDate {
        // The safe cast means a missing or non-LocalDate value falls back to today() instead of
        // throwing.
        return intent.getSerializableExtra(EXTRA_DATE) as? LocalDate
            ?: today()
    }

    private fun getHabitEventIdExtra(): Long {
        // -1L marks the case where no event id was passed, for example with the template and date
        // intents.
        return intent.getLongExtra(EXTRA_HABIT_EVENT_ID, -1L)
    }

    private fun getCopyTemplateExtra(): LocalizedHabitTemplate? {
        return intent.getParcelableExtra(EXTRA_HABIT_COPY_TEMPLATE)
    }
}
