/*
 * Hilt module installed in the singleton component. It binds SearchResultActions to
 * DefaultSearchResultActions, so any request for the interface receives an injected default
 * implementation.
 */
package com.nhn.android.calendar.feature.common.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.feature.mobile.search.SearchResultActions;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
@StabilityInferred(
   parameters = 1
)
public abstract class SearchResultActionsModule {
   public static final int $stable = 0;

   @Binds
   @NotNull
   public abstract SearchResultActions bindSearchResultActions(@NotNull DefaultSearchResultActions impl);
}
