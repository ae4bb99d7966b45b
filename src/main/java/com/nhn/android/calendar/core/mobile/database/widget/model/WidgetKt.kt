/*
 * Tells whether the skin looked up from the widget's skinId is dark.
 */
package com.nhn.android.calendar.core.mobile.database.widget.model

val Widget.isDarkSkin: Boolean
    get() {
        return style.skin.isDarkSkin()
    }
