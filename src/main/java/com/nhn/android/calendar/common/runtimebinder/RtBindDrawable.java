/*
 * Marks a field that RtResourcesBinder fills by reflection with the theme-resolved drawable of
 * this resource; runtime retention makes it readable there.
 */
package com.nhn.android.calendar.common.runtimebinder;

import androidx.annotation.DrawableRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RtBindDrawable {
    @DrawableRes int value();
}
