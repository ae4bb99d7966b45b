/*
 * Dagger factory for StartingAlertFlowManagerImpl. Each get() builds a new instance through the
 * no-argument constructor, while the factory itself is one shared object.
 */
package com.nhn.android.calendar.core.mobile.start.alert.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartingAlertFlowManagerImpl_Factory implements Factory<StartingAlertFlowManagerImpl> {
	@Override
	public StartingAlertFlowManagerImpl get() {
		return newInstance();
	}

	public static StartingAlertFlowManagerImpl_Factory getInstance() { return InstanceHolder.INSTANCE; }

	public static StartingAlertFlowManagerImpl newInstance() {
		return new StartingAlertFlowManagerImpl();
	}

	/**
	 * The shared factory is created only when getInstance first runs, because the JVM initializes
	 * this holder class lazily.
	 */
	private static final class InstanceHolder {
		static final StartingAlertFlowManagerImpl_Factory INSTANCE = new StartingAlertFlowManagerImpl_Factory();
	}
}
