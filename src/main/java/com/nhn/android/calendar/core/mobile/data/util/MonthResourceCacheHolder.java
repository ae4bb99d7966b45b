/*
 * Fetches the MonthResourceCache from the Hilt SingletonComponent through an entry point keyed on
 * the application context from ContextLocator. The lookup runs once per holder, in the field
 * initializer. The application context and the Hilt component must therefore already exist when a
 * holder is constructed.
 */
package com.nhn.android.calendar.core.mobile.data.util;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

public final class MonthResourceCacheHolder {
   @NotNull
   private final MonthResourceCache monthResourceCache = EntryPoints.get(ContextLocator.getApplicationContext(), MonthResourceCacheHolderEntryPoint.class).getMonthResourceCache();

   @NotNull
   public final MonthResourceCache getMonthResourceCache() {
      return this.monthResourceCache;
   }

   @EntryPoint
   @InstallIn({SingletonComponent.class})
   public interface MonthResourceCacheHolderEntryPoint {
      @NotNull
      MonthResourceCache getMonthResourceCache();
   }
}
