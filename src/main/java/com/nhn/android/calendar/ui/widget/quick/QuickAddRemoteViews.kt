/*
 * Builds the RemoteViews for the quick-add widget: an AI input bar with an optional voice button,
 * plus buttons for events, tasks, habits and diaries. bindWidget first attaches a click
 * PendingIntent to each button, then applies day or night colors and the style's alpha. Each
 * intent comes from an open getter, so a subclass can change the targets and still reuse the
 * binding. Whether the voice button shows is decided on each bind by asking a Hilt-provided speech
 * helper.
 */
package com.nhn.android.calendar.ui.widget.quick

import android.app.PendingIntent
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.resource.getDayColor
import com.nhn.android.calendar.core.mobile.resource.getNightColor
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechRecognitionHelper
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
open class QuickAddRemoteViews(context: Context) :
    PreviewRemoteViews(context, R.layout.widget_quick_add) {

    /**
     * Handles are looked up once at construction through createView for every layout id that later
     * gets a click target, a color or a visibility change. Each bind then reuses them.
     */
    private val backgroundView = createView(R.id.background)
    private val aiInputBarView = createView(R.id.ai_input_bar)
    private val aiInputBarBackgroundView = createView(R.id.ai_input_bar_background)
    private val aiSymbolView = createView(R.id.ai_symbol)
    private val aiInputHintView = createView(R.id.ai_input_hint)
    private val voiceButtonView = createView(R.id.voice_button)
    private val scheduleButtonView = createView(R.id.schedule_button)
    private val scheduleButtonImageView = createView(R.id.schedule_button_image)
    private val scheduleButtonTextView = createView(R.id.schedule_button_text)
    private val todoButtonView = createView(R.id.todo_button)
    private val todoButtonImageView = createView(R.id.todo_button_image)
    private val todoButtonTextView = createView(R.id.todo_button_text)
    private val habitButtonView = createView(R.id.habit_button)
    private val habitButtonImageView = createView(R.id.habit_button_image)
    private val habitButtonTextView = createView(R.id.habit_button_text)
    private val diaryButtonView = createView(R.id.diary_button)
    private val diaryButtonImageView = createView(R.id.diary_button_image)
    private val diaryButtonTextView = createView(R.id.diary_button_text)

    override val widgetType: WidgetType get() = WidgetType.QUICK_ADD

    /**
     * The appWidgetId drives the intent targets, and the widget's style drives colors and alpha.
     */
    override suspend fun bindWidget(widget: Widget) {
        bindButtons(widgetId = widget.appWidgetId)
        setSkinStyle(widget)
    }

    /**
     * Does the same work synchronously inside the suspend call, and the scope is never used to
     * launch anything.
     */
    override suspend fun bindWidgetAsync(widget: Widget, scope: CoroutineScope) {
        bindWidget(widget)
    }

    /**
     * Gives a button's label and icon the same tint.
     */
    private fun setButtonColor(
        textView: SupportRemoteView,
        imageView: SupportRemoteView,
        color: Int,
    ) {
        textView.setTextColor(color)
        imageView.setColorFilter(color)
    }

    /**
     * Picks the night or day variant of each palette color from the skin, so the same color
     * resource ids serve both themes.
     */
    fun setSkinStyle(widget: Widget) {
        val getColor = if (widget.style.skin.isDarkSkin()) {
            ::getNightColor
        } else {
            ::getDayColor
        }

        backgroundView.setColorFilter(
            getColor(context, com.naver.bonui.foundation.R.color.greenNeutralBackgroundDefault)
        )
        aiInputBarBackgroundView.setColorFilter(
            getColor(context, com.naver.bonui.foundation.R.color.greenNeutralBackgroundBaseBasic)
        )
        // The symbol uses the same light drawable for both skins, and only the colors around it
        // change.
        aiSymbolView.setImageResource(
            com.nhn.android.calendar.R.drawable.ic_ai_symbol_light
        )
        // The hint text and the voice icon share the subtle foreground color.
        getColor(context, com.naver.bonui.foundation.R.color.greenNeutralForegroundSubtle3).let { color ->
            aiInputHintView.setTextColor(color)
            voiceButtonView.setColorFilter(color)
        }
        // All four action buttons share the default foreground color for both text and icon.
        getColor(context, com.naver.bonui.foundation.R.color.greenNeutralForegroundDefault).let { color ->
            setButtonColor(scheduleButtonTextView, scheduleButtonImageView, color)
            setButtonColor(todoButtonTextView, todoButtonImageView, color)
            setButtonColor(habitButtonTextView, habitButtonImageView, color)
            setButtonColor(diaryButtonTextView, diaryButtonImageView, color)
        }

        // Style alpha is applied only to the two background layers, after their color filters are
        // set. This method gives no alpha to the buttons, text or icons.
        SupportRemoteViewItemBinder.applyStyleAlpha(backgroundView, widget.style)
        SupportRemoteViewItemBinder.applyStyleAlpha(aiInputBarBackgroundView, widget.style)
    }

    /**
     * Each write intent tags the widget as QUICK_ADD and logs under the ACTION category with its
     * own action; here the action is ADD_DIARY.
     */
    open fun getDiaryIntent(widgetId: Int): PendingIntent =
        WidgetIntents.diaryPendingIntent(
            context = context,
            widgetId = widgetId,
            widgetType = WidgetType.QUICK_ADD,
            eventCategory = NdsEvents.Category.ACTION,
            eventAction = NdsEvents.Action.ADD_DIARY,
        )

    open fun getHabitIntent(widgetId: Int): PendingIntent =
        WidgetIntents.habitWritePendingIntent(
            context = context,
            widgetId = widgetId,
            widgetType = WidgetType.QUICK_ADD,
            eventCategory = NdsEvents.Category.ACTION,
            eventAction = NdsEvents.Action.ADD_HABIT,
        )

    open fun getEventIntent(widgetId: Int): PendingIntent =
        WidgetIntents.scheduleWritePendingIntent(
            context = context,
            widgetType = WidgetType.QUICK_ADD,
            widgetId = widgetId,
            eventCategory = NdsEvents.Category.ACTION,
            eventAction = NdsEvents.Action.ADD_EVENT,
        )

    open fun getTaskIntent(widgetId: Int): PendingIntent =
        WidgetIntents.todoWritePendingIntent(
            context = context,
            widgetId = widgetId,
            widgetType = WidgetType.QUICK_ADD,
            eventCategory = NdsEvents.Category.ACTION,
            eventAction = NdsEvents.Action.ADD_TASK,
        )

    /**
     * Keyboard and voice input open the same AI write flow. They differ only in the inputType
     * string and the logged action.
     */
    open fun getAiInputIntent(widgetId: Int): PendingIntent =
        WidgetIntents.aiWritePendingIntent(
            context = context,
            widgetId = widgetId,
            eventCategory = NdsEvents.Category.ACTION,
            eventAction = NdsEvents.Action.ADD_EVENT_AI,
            inputType = "keyboard"
        )

    open fun getVoiceInputIntent(widgetId: Int): PendingIntent =
        WidgetIntents.aiWritePendingIntent(
            context = context,
            widgetId = widgetId,
            eventCategory = NdsEvents.Category.ACTION,
            eventAction = NdsEvents.Action.ADD_EVENT_VOICE,
            inputType = "voice"
        )

    /**
     * Click targets are set again on every call, so they follow the current getters for this
     * widget id.
     */
    private fun bindButtons(widgetId: Int) {
        aiInputBarView.setOnClickPendingIntent(
            pendingIntent = getAiInputIntent(widgetId)
        )

        // The helper is fetched through an EntryPoint on the application context, because this
        // class is constructed by hand with only a Context.
        val isVoiceInputEnabled = EntryPoints.get(
            context.applicationContext,
            QuickAddRemoteViewsEntryPoint::class.java,
        ).speechRecognitionHelper.isListening()
        // The voice button is shown and given a click target only while the helper reports
        // isListening. Otherwise it is hidden, and this bind sets no intent for it.
        if (isVoiceInputEnabled) {
            voiceButtonView.show()
            voiceButtonView.setOnClickPendingIntent(
                pendingIntent = getVoiceInputIntent(widgetId)
            )
        } else {
            voiceButtonView.hide()
        }

        scheduleButtonView.setOnClickPendingIntent(
            pendingIntent = getEventIntent(widgetId)
        )
        todoButtonView.setOnClickPendingIntent(
            pendingIntent = getTaskIntent(widgetId)
        )
        habitButtonView.setOnClickPendingIntent(
            pendingIntent = getHabitIntent(widgetId)
        )
        diaryButtonView.setOnClickPendingIntent(
            pendingIntent = getDiaryIntent(widgetId)
        )
    }

    /**
     * Exposes the singleton SpeechRecognitionHelper to code that Hilt does not construct.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface QuickAddRemoteViewsEntryPoint {
        val speechRecognitionHelper: SpeechRecognitionHelper
    }
}
