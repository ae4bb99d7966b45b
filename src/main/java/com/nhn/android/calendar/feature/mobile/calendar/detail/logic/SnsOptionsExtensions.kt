/*
 * Maps each share option on the calendar detail screen to its NdsEvents action. The when has no
 * else branch, so adding an option means adding a branch here.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic

import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption

internal fun SnsShareOption.toNdsAction(): NdsEvents.Action {
    return when (this) {
        // Several names differ between the two sides, for example KAKAO becomes KAKAOTALK,
        // LINK_COPY becomes LINK and MORE becomes OTHER_APPS.
        SnsShareOption.NAVER -> NdsEvents.Action.FRIENDS
        SnsShareOption.KAKAO -> NdsEvents.Action.KAKAOTALK
        SnsShareOption.LINE -> NdsEvents.Action.LINE
        SnsShareOption.BAND -> NdsEvents.Action.BAND
        SnsShareOption.BLOG -> NdsEvents.Action.BLOG
        SnsShareOption.SMS -> NdsEvents.Action.SMS
        SnsShareOption.LINK_COPY -> NdsEvents.Action.LINK
        SnsShareOption.MORE -> NdsEvents.Action.OTHER_APPS
    }
}
