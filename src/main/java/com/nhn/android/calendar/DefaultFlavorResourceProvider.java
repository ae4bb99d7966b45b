/*
 * Supplies R.drawable.icon as the resource id for FlavorResourceProvider. It holds no state, and
 * the Singleton scope keeps one instance per singleton component.
 */
package com.nhn.android.calendar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.resource.FlavorResourceProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@StabilityInferred(
    parameters = 1
)
public final class DefaultFlavorResourceProvider implements FlavorResourceProvider {
  @Inject
  public DefaultFlavorResourceProvider() {
  }

  @Override
  public int getResourceId() {
    return R.drawable.icon;
  }
}
