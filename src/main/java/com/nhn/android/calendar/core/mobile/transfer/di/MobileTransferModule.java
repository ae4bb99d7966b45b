/*
 * Tells the dependency graph which concrete class to supply for each of three transfer interfaces:
 * refresh-event sending, Wear response handling and data-layer sending. Installing it in the
 * singleton component makes the bindings available app-wide.
 */
package com.nhn.android.calendar.core.mobile.transfer.di;

import com.nhn.android.calendar.core.mobile.transfer.response.DefaultWearResponseManager;
import com.nhn.android.calendar.core.mobile.transfer.response.WearResponseManager;
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender;
import com.nhn.android.calendar.core.mobile.transfer.sender.DefaultDataLayerSender;
import com.nhn.android.calendar.core.mobile.transfer.sender.DefaultRefreshEventSender;
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface MobileTransferModule {

	/**
	 * A binding needs no body; each request for the interface is served by the injectable default
	 * class named in the parameter.
	 */
	@Binds
	@NotNull RefreshEventSender bindRefreshEventSender(@NotNull DefaultRefreshEventSender refreshEventSender);

	@Binds
	@NotNull WearResponseManager bindWearResponseManager(@NotNull DefaultWearResponseManager wearResponseManager);

	@Binds
	@NotNull DataLayerSender bindDataLayerSender(@NotNull DefaultDataLayerSender dataLayerSender);
}
