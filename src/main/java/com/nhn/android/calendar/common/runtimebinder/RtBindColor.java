/*
 * Marks an int field that RtResourcesBinder fills by reflection with the theme-resolved color of
 * this color resource; runtime retention makes it readable there.
 */
package com.nhn.android.calendar.common.runtimebinder;

import androidx.annotation.ColorRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RtBindColor {
    @ColorRes int value();
}
