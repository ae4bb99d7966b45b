/*
 * Turns a schedule's edit type and repetition rule into one message held in messageLiveData, which
 * observers render. Each call to updateRepeatData cancels the previous job and then launches a new
 * one on viewModelScope. The checks run in a fixed order. Editing only this occurrence gives the
 * fixed edit notice. A missing event, an empty or NONE repetition, or an anniversary clears the
 * message. Otherwise the rule becomes a UI model, an end option is chosen, and RepeatMessageUtils
 * builds the rule text.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import com.nhn.android.calendar.legacy.ui.repeat.RepeatMessageUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 반복 데이터의 변화를 감지해 적절한 메시지 노출
 */
@HiltViewModel
internal class RepeatMessageViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    /**
     * Keeps the running update so the next call can cancel it; null before the first call.
     */
    private var updateJob: Job? = null
    /**
     * Null means there is no message to show. It is assigned only inside viewModelScope
     * coroutines, which run on the main thread as LiveData.value requires.
     */
    val messageLiveData: MutableLiveData<RepeatMessage?> = MutableLiveData()
    /**
     * 메시지를 즉시 보여줄지 여부
     */
    var showMessage = true


    /**
     * RepeatMessage 를 갱신
     */
    fun updateRepeatData(item: ScheduleUiData) {
        // Drops any update still pending, so only the most recent item's result reaches
        // messageLiveData.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            // Editing a single occurrence shows the fixed notice whatever the rule is, so the rule
            // is never parsed on this path.
            if (item.editType == EditType.THIS) {
                messageLiveData.value = RepeatMessage.RepeatEditMessage(ResourceUtils.getString(R.string.repeat_edit_this))
                return@launch
            }

            val event = item.eventDataRef?.event
            if (event == null) {
                messageLiveData.value = null
                return@launch
            }

            // A null or empty rrule and a NONE composition type are both treated as no repetition.
            val rrule = item.eventDataRef?.repetition?.rrule
            // 반복이 없는 이벤트
            if (rrule.isNullOrEmpty() || event.repeatCompositionType == RepeatCompositionType.NONE) {
                messageLiveData.value = null
                return@launch
            }

            // 기념일의 경우는 반복메시지를 별도로 가질 수 없다.
            if (event.scheduleType == ScheduleType.ANNIVERSARY) {
                // Any message set before is cleared.
                messageLiveData.value = null
                return@launch
            }

            // The solar/lunar flag decides both how the end date is converted below and how
            // RepeatMessageUtils phrases the message.
            val currentDateTime = event.start
            val isSolar = event.isSolar
            val isLunar = !isSolar

            // entity -> uimodel
            val repetitionModel = RepetitionUiModelConverter.createForEvent(
                rrule, event.eventId, event.isAnniversary, event.start
            )

            val endDateTime = event.repeatEndDatetime

            // 기본적으로 아래 condition true 인지, endDateTime이 SupportDateTime.infiniteDateTime 과 다른지 다 비교해야함.
            // RRULE 에는 종료일이 있지만 endDateTime 이 무한대인 경우는 로그만 남긴다.
            if (repetitionModel.isRepeatEndDateExist && endDateTime == SupportDateTime.infiniteDateTime) {
                Timber.i("rrule 종료일은 설정되었지만 repeatEndDate가 무한대인 비정상 케이스 발생. RRule : $rrule")
            }

            // An end date counts only when the rule has one and the stored end is not the infinite
            // value. For example, a rule with an end date but an infinite stored end falls through
            // to the count branch or to None.
            val isRepeatEndDateSet = repetitionModel.isRepeatEndDateExist && endDateTime != SupportDateTime.infiniteDateTime
            // Branches are tried in order: lunar date, solar date, then count. For example, a rule
            // with no end date and repeatCount 5 gives CountEndOption(5), and a count of 0 gives
            // None.
            val repeatEndOption = when {
                // lunar end date
                isRepeatEndDateSet && isLunar -> {
                    // The stored end date is converted from its calendar into a lunar date so
                    // lunar events state their end in lunar terms.
                    val lunarEndDateTime = LunarDatetimeFactory.toLunar(endDateTime.calendar)
                    RepeatEndOption.LunarDateEndOption(lunarEndDateTime)
                }
                // solar end date
                isRepeatEndDateSet -> {
                    RepeatEndOption.SolarDateEndOption(endDateTime!!)
                }
                // count end option
                repetitionModel.repeatCount > 0 -> RepeatEndOption.CountEndOption(repetitionModel.repeatCount)
                else -> RepeatEndOption.None
            }

            messageLiveData.value = RepeatMessage.RepeatRuleMessage(
                RepeatMessageUtils.getRepeatMessage(
                    appContext,
                    repetitionModel,
                    currentDateTime!!,
                    repeatEndOption,
                    isLunar
                )
            )
        }
    }

    /**
     * Two kinds of message: the generated rule description, and the fixed notice for editing a
     * single occurrence.
     */
    sealed class RepeatMessage {

        data class RepeatRuleMessage(val ruleMessage: String) : RepeatMessage()

        data class RepeatEditMessage(val editMessage: String) : RepeatMessage()
    }
}
