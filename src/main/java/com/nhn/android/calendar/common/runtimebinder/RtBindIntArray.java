/*
 * Marks a field that RtResourcesBinder fills by reflection with the int array of this array
 * resource; runtime retention makes it readable there.
 */
package com.nhn.android.calendar.common.runtimebinder;

import androidx.annotation.ArrayRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RtBindIntArray {
    @ArrayRes int value();
}
