/*
 * Declares one method that maps a Density plus a from value and a to value to a float threshold;
 * it is marked Stable for Compose.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet;

import androidx.compose.material.ExperimentalMaterialApi;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.unit.Density;

import org.jetbrains.annotations.NotNull;

@ExperimentalMaterialApi
@Stable
public interface ThresholdConfig {

    float computeThreshold(@NotNull Density density, float fromValue, float toValue);

}
