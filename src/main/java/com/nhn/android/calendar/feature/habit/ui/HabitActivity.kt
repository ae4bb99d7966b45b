package com.nhn.android.calendar.feature.habit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.AppResource
import com.nhn.android.calendar.core.mobile.data.repository.habit.model.HabitTemplate
import com.nhn.android.calendar.di.TodayProvider
import com.nhn.android.calendar.feature.base.ui.BaseActivity
import com.nhn.android.calendar.feature.base.ui.ViewModelKey
import com.nhn.android.calendar.feature.detail.base.ui.ActivityDetailHelper
import com.nhn.android.calendar.feature.habit.logic.HabitViewModel
import com.nhn.android.calendar.support.extensions.isNightMode
import com.nhn.android.calendar.support.extensions.replaceFragment
import com.nhn.android.calendar.support.extensions.replaceFragmentWithAnimation
import com.nhn.android.calendar.support.util.StatusBarUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import dagger.Binds
import dagger.Module
import databinding.ActivityHabitBinding
import java.time.LocalDate

/**
 * 습관한줄 입력/상세 진입점.
 *
 * [onCreate]에서 [loadHabit] 후 [showHabitFragment]로 습관한줄 화면을 보여준다.
 * 실제 UI 는 `HabitFragment`가 담당한다.
 */
class HabitActivity : BaseActivity() {

    private lateinit var binding: ActivityHabitBinding

    private val viewModel: HabitViewModel by viewModels()

    /**
     * Reads -1 when the extra is absent, as it is for intents built by createTemplateIntent and
     * createCopyIntent.
     */
    private val habitEventId: Long
        get() = intent.getLongExtra(EXTRA_HABIT_EVENT_ID, -1)

    /**
     * Falls back to today when no date extra is present, as with createEventIntent. The getter
     * re-reads the intent on every access.
     */
    private val date: LocalDate
        get() = intent.getSerializableExtra(EXTRA_DATE) as? LocalDate ?: TodayProvider.today()

    private val template: HabitTemplate?
        get() = intent.getParcelableExtra(EXTRA_HABIT_TEMPLATE)

    private val copyTemplate: LocalizedHabitTemplate?
        get() = intent.getParcelableExtra(EXTRA_HABIT_COPY_TEMPLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here leaves binding uninitialized, so none of the steps below may run in that
        // case.
        if (shouldFinishEarly()) return

        initBinding()
        applyStatusBarTheme()
        // The view model is asked to load before HabitFragment is placed in the container.
        loadHabit()
        if (savedInstanceState == null) showHabitFragment()
    }

    // --- Init chain ---

    private fun shouldFinishEarly(): Boolean =
        ActivityDetailHelper.shouldFinish(activity = this)

    private fun initBinding() {
        binding = ActivityHabitBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private fun applyStatusBarTheme() {
        val isNightMode = resources.isNightMode
        // The last argument is true only outside night mode.
        StatusBarUtils.applyStatusBarColor(
            this,
            getColor(AppResource.ColorRes.theme_background),
            !isNightMode,
        )
    }

    private fun loadHabit() {
        // template 은 현재 로캘 문장으로 변환해 넘기고, 없으면 copyTemplate 을 그대로 넘긴다(둘 다 없으면 null).
        val rendered = template?.let { HabitTemplateLocalizer.localize(it, this) } ?: copyTemplate
        viewModel.load(habitEventId, date, rendered)
    }

    private fun showHabitFragment() {
        // Installs a fresh HabitFragment in the container on a first launch; on re-creation the
        // restored fragments are kept.
        replaceFragment(this, binding.container.id, HabitFragment())
    }

    // --- Navigation ---

    // 미리보기 화면으로 전환한다.
    fun showPreviewFragment() {
        replaceFragmentWithAnimation(
            activity = this,
            containerViewId = binding.container.id,
            fragment = HabitPreviewFragment(),
            enter = AppResource.AnimResIds.enter_habit_preview,
            exit = AppResource.AnimResIds.exit_habit_detail,
            popEnter = AppResource.AnimResIds.enter_habit_detail,
            popExit = AppResource.AnimResIds.exit_habit_preview,
        )
    }

    // --- Public API ---

    /**
     * 종료 결과를 편집 id 와 함께 RESULT_OK 로 내보내고 종료한다.
     */
    fun finishWithEditedId(habitEventId: Long) {
        // Callers read the edited id from the result Intent under EXTRA_EDITED_HABIT_EVENT_ID.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_EDITED_HABIT_EVENT_ID, habitEventId))
        finish()
    }

    /** RESULT_OK 로 종료한다. */
    fun finishOk() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Because these keys are private, outside code can refer to them only through the factory
         * methods below.
         */
        private const val EXTRA_HABIT_EVENT_ID = "HabitEventId"
        private const val EXTRA_DATE = "Date"
        private const val EXTRA_HABIT_TEMPLATE = "HabitTemplate"
        private const val EXTRA_HABIT_COPY_TEMPLATE = "HabitCopyTemplate"

        // 결과 Intent 에 편집된 습관 일정 id 를 싣는 extra key.
        const val EXTRA_EDITED_HABIT_EVENT_ID = "EditedHabitEventId"

        /**
         * 습관 일정 id 로 화면을 여는 Intent 를 만든다.
         */
        @JvmStatic
        fun createEventIntent(context: Context, habitEventId: Long): Intent =
            Intent(context, HabitActivity::class.java)
                .putExtra(EXTRA_HABIT_EVENT_ID, habitEventId)

        /**
         * [template]으로 새 습관을 만드는 Intent 를 만든다. [template]이 null 이면 template extra 를 싣지 않는다.
         */
        @JvmStatic
        fun createTemplateIntent(context: Context, date: LocalDate, template: HabitTemplate?): Intent {
            // No event id is set here, so habitEventId reads -1 for this intent.
            val intent = Intent(context, HabitActivity::class.java)
                .putExtra(EXTRA_DATE, date)
            // Leaving the extra out makes template read null, so loadHabit falls back to
            // copyTemplate. This intent never sets copyTemplate either.
            if (template != null) intent.putExtra(EXTRA_HABIT_TEMPLATE, template)
            return intent
        }

        /**
         * 이미 렌더된 문장([LocalizedHabitTemplate])으로 복사 생성하는 Intent 를 만든다.
         * [template]이 null 이면 copyTemplate extra 를 싣지 않는다.
         */
        @JvmStatic
        internal fun createCopyIntent(context: Context, date: LocalDate, template: LocalizedHabitTemplate?): Intent {
            val intent = Intent(context, HabitActivity::class.java)
                .putExtra(EXTRA_DATE, date)
            if (template != null) intent.putExtra(EXTRA_HABIT_COPY_TEMPLATE, template)
            return intent
        }
    }

    @Module
    abstract class HabitActivityModule {
        @bh.d_2
        @ViewModelKey(HabitViewModel::class)
        @Binds
        abstract fun bindViewModel(viewModel: HabitViewModel): ViewModel
    }
}
