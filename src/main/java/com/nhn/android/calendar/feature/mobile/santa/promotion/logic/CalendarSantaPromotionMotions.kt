package com.nhn.android.calendar.feature.mobile.santa.promotion.logic

import com.nhn.android.calendar.feature.mobile.santa.promotion.logic.CalendarSantaPromotionMotionRulesKt.isIdleAndEnabled
import com.nhn.android.calendar.feature.mobile.santa.promotion.logic.CalendarSantaPromotionMotionRulesKt.isPendingAndEnabled
import com.nhn.android.calendar.feature.mobile.santa.promotion.logic.CalendarSantaPromotionMotionRulesKt.resolveMotionFlag

/** The intro plays while the button is appearing and shown, once its composition is loaded. */
fun shouldPlayIntroMotion(isHidden: Boolean, isAppearing: Boolean, isCompositionLoaded: Boolean): Boolean =
    isPendingAndEnabled(isHidden, isAppearing, isCompositionLoaded)

/** The button motion plays after the appearance, while shown, once its composition is loaded. */
fun shouldPlayButtonMotion(isHidden: Boolean, isAppearing: Boolean, isCompositionLoaded: Boolean): Boolean =
    isIdleAndEnabled(isHidden, isAppearing, isCompositionLoaded)

/**
 * No speech bubble while appearing. After an intro it waits for the button motion to finish,
 * otherwise it shows once the button motion has started.
 */
fun shouldShowTooltipMotion(
    isAppearing: Boolean,
    isIntroStarted: Boolean,
    isButtonStarted: Boolean,
    isButtonFinished: Boolean,
): Boolean = resolveMotionFlag(isAppearing, isIntroStarted, isButtonStarted, isButtonFinished)
