/*
 * Opens the habit screen for writing, editing or copying a habit, driven only by intent extras.
 * onCreate reads an event id, a date and an optional template from the intent and hands them once
 * to HabitDetailViewModel. It then adds HabitDetailFragment into the content container. As
 * HabitFragmentHost it answers fragment navigation: it either finishes, with or without a result,
 * or slides HabitPreviewFragment over the detail. The launch extra keys are private, so the
 * companion's three builders are the way to fill them.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.common.support.extension.getParcelableExtraCompat
import com.nhn.android.calendar.core.common.support.extension.getSerializableExtraCompat
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler
import com.nhn.android.calendar.core.mobile.config.model.HabitTemplate
import com.nhn.android.calendar.core.mobile.model.habit.LocalizedHabitTemplate
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.databinding.ActivityHabitBinding
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel
import com.nhn.android.calendar.legacy.ui.base.ScheduleDetailSupport
import com.nhn.android.calendar.legacy.ui.support.ext.addFragment
import com.nhn.android.calendar.legacy.ui.support.ext.addFragmentWithAnimations
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate

@AndroidEntryPoint
internal class HabitActivity : Hilt_HabitActivity(), HabitFragmentHost {
    private val viewModel: HabitDetailViewModel by viewModels()
    private lateinit var binding: ActivityHabitBinding

    /**
     * True means onCreate must stop at once: nothing is inflated, the view model is not
     * initialized and no fragment is added.
     */
    private fun shouldRedirectToSchedule(): Boolean {
        return ScheduleDetailSupport.finishActivityIfUnsynced(this)
    }

    private fun readCopyTemplate(): LocalizedHabitTemplate? {
        return intent.getParcelableExtraCompat(EXTRA_HABIT_COPY_TEMPLATE, LocalizedHabitTemplate::class.java)
    }

    /**
     * Write and copy intents carry no id, so they read -1 here.
     */
    private fun readHabitEventId(): Long {
        return intent.getLongExtra(EXTRA_HABIT_EVENT_ID, -1)
    }

    /**
     * Edit intents carry no date, so this falls back to the app-wide latest selected date.
     */
    private fun readDate(): LocalDate {
        return intent.getSerializableExtraCompat(EXTRA_DATE, LocalDate::class.java)
            ?: GlobalAppDateHandler.instance.latestSelectedDate
    }

    private fun readTemplate(): HabitTemplate? {
        return intent.getParcelableExtraCompat(EXTRA_HABIT_TEMPLATE, HabitTemplate::class.java)
    }

    private fun initBinding() {
        binding = ActivityHabitBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Each companion builder puts at most one of the two templates. A HabitTemplate is first
     * turned into a LocalizedHabitTemplate, so the view model only ever receives the localized
     * form or null.
     */
    private fun loadHabit() {
        // A write template takes precedence over a copy template.
        viewModel.initialize(
            readHabitEventId(),
            readDate(),
            readTemplate()?.localizeTemplate(this) ?: readCopyTemplate(),
        )
    }

    private fun applyEdgeToEdgeInsets() {
        binding.root.applyInsetsAsPadding()
    }

    private fun showDetailFragment() {
        addFragment(binding.contentLayout.id, HabitDetailFragment())
    }

    /**
     * Copies start, end, sticker, rrule, alarm and target period as they are, and resolves the
     * title for the context's locale.
     */
    private fun HabitTemplate.localizeTemplate(context: Context): LocalizedHabitTemplate {
        return LocalizedHabitTemplate(
            title = getLocalizedTitle(context.getLocale()),
            start = start,
            end = end,
            sticker = sticker,
            rrule = rrule,
            alarm = alarm,
            targetPeriod = targetPeriod,
        )
    }

    companion object {
        private const val EXTRA_HABIT_EVENT_ID = "HabitEventId"
        private const val EXTRA_DATE = "Date"
        private const val EXTRA_HABIT_TEMPLATE = "HabitTemplate"
        private const val EXTRA_HABIT_COPY_TEMPLATE = "HabitCopyTemplate"
        /**
         * Public so the launching screen can read the habit id that openHabit puts in the result
         * intent.
         */
        const val EXTRA_EDITED_HABIT_EVENT_ID = "EditedHabitEventId"

        @JvmStatic
        fun getHabitWriteStartIntent(context: Context, date: LocalDate, habitTemplate: HabitTemplate?): Intent {
            return Intent(context, HabitActivity::class.java).apply {
                putExtra(EXTRA_DATE, date)
                habitTemplate?.let { putExtra(EXTRA_HABIT_TEMPLATE, it) }
            }
        }

        @JvmStatic
        fun getHabitEditStartIntent(context: Context, habitEventId: Long): Intent {
            return Intent(context, HabitActivity::class.java).apply {
                putExtra(EXTRA_HABIT_EVENT_ID, habitEventId)
            }
        }

        @JvmStatic
        fun getHabitCopyStartIntent(
            context: Context,
            date: LocalDate,
            copyTemplate: LocalizedHabitTemplate?,
        ): Intent {
            return Intent(context, HabitActivity::class.java).apply {
                putExtra(EXTRA_DATE, date)
                copyTemplate?.let { putExtra(EXTRA_HABIT_COPY_TEMPLATE, it) }
            }
        }
    }
    /**
     * Reports success with no data, unlike openHabit, which also returns the id.
     */
    override fun navigateBack() {
        setResult(RESULT_OK)
        finish()
    }

    override fun openHabit(habitEventId: Long) {
        val resultIntent = Intent().apply {
            putExtra(EXTRA_EDITED_HABIT_EVENT_ID, habitEventId)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Finishes without setting a result, so the caller gets the default RESULT_CANCELED.
     */
    override fun showEditor() {
        finish()
    }

    /**
     * Adds the preview into the same container above the detail fragment; the pop animations run
     * when it is removed again.
     */
    override fun showPreview() {
        addFragmentWithAnimations(
            containerId = binding.contentLayout.id,
            fragment = HabitPreviewFragment(),
            enterAnim = R.anim.enter_habit_preview,
            exitAnim = R.anim.exit_habit_detail,
            popEnterAnim = R.anim.enter_habit_detail,
            popExitAnim = R.anim.exit_habit_preview,
        )
    }

    /**
     * enableEdgeToEdge runs before super.onCreate so the window is configured before any content
     * exists. Insets are applied last because they need binding, which exists only after
     * initBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        if (shouldRedirectToSchedule()) {
            return
        }
        initBinding()
        loadHabit()
        showDetailFragment()
        applyEdgeToEdgeInsets()
    }
}
